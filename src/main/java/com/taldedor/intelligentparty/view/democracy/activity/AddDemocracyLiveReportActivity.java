/*
 * Lets the user add a report for the item named by the "id" extra, or edit the report already
 * filed for it. When an id is given, it loads the first matching report and fills the title, the
 * HTML-rendered content and the attached file names, and keeps the report key in editId. One
 * adapter shows files from two sources in a fixed order: existing server files first, then locally
 * picked paths. existingFiles, selectedFilePaths, fileNames and deletedFileIds must stay aligned
 * with that order. Submitting checks the text and the total size of the picked files, uploads
 * them, and sends all fields, the upload results and the ids of removed server files in one
 * multipart save request.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddDemocracyLiveReportPermissions;
import unnamed.ApiService;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddDemocracyLiveReportActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    /**
     * Read from the "id" intent extra in initView. When non-null it starts the load of an existing
     * report and is sent as democracyFileId on save.
     */
    private String democracyId;
    /**
     * The "ctype" extra, used in the list query and, when present, sent as a form field on save.
     */
    private String contentType;
    /**
     * Set only by fillReportData from the loaded report. When non-null the save request carries an
     * id part; otherwise that part is null.
     */
    private String editId;
    /**
     * Server-side attachments of the loaded report; they fill the first existingFiles.size() rows
     * of the file list.
     */
    private List<NoticeBean2.File> existingFiles;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Backing list of the adapter: names of existingFiles first, then names of selectedFilePaths,
     * in the same order.
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Ids of existing attachments the user removed, sent as JSON with every save.
     */
    private List<String> deletedFileIds;
    /**
     * Local paths from the file picker. Created at declaration, unlike the other lists, and
     * replaced as a whole on each pick.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_democracy_live_report;
    }

    @Override
    public void initData() {
        // 如果有ID，加载已有汇报信息
        if (democracyId != null) {
            loadReportData();
        }
    }

    /**
     * Builds a Retrofit client on the question base URL, asks for this item's report list and uses
     * only its first element. A null or empty list leaves the form blank and editId null, so a
     * later save has no id part. Errors show as a toast.
     */
    private void loadReportData() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .getReportList(Constants.getToken(), Constants.getSid(), contentType, 1, 1, democracyId, "1", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> models) {
                        if (models != null && models.size() > 0) {
                            fillReportData(models.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillReportData(NoticeBean2.Data detail) {
        if (detail == null) return;
        
        // 设置主键ID
        editId = detail.id;
        tvTitle.setText("编辑");
        
        // 填充标题
        if (detail.title != null) {
            etTitle.setText(detail.title);
        }
        
        // 填充内容
        if (detail.content != null) {
            // Content is stored as HTML and rendered to styled text here; submit later reads it
            // back as plain text through toString.
            etContent.setText(Html.fromHtml(detail.content));
        }
        
        // 填充已有文件
        if (detail.files != null && detail.files.size() > 0) {
            // Server files are appended here, ahead of any picked names added afterwards, which
            // the delete listener's position split depends on.
            existingFiles.addAll(detail.files);
            for (int i = 0; i < detail.files.size(); i++) {
                fileNames.add(detail.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        democracyId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("ctype");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // 设置文件选择按钮样式为下划线
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        
        // 设置标题
        if (editId != null) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }

        // These lists are created here, not at declaration, so the delete listener, fillReportData
        // and onActivityResult must only run after initView.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter holds this same fileNames list, so changing it and calling
        // notifyDataSetChanged refreshes the rows.
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingFiles.size() are server files, whose id is queued for
                // deletion. Higher positions map into selectedFilePaths after subtracting that
                // count: with 2 existing and 3 picked files, position 3 removes picked path index
                // 1. fileNames is trimmed at the same position so every list stays aligned.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_report, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_report:
                // The only submit path passes "1" as the sfwc value.
                submitReport("1");
                break;
            case R.id.tv_select_file:
                // Selection goes through the permission helper rather than calling selectFiles
                // directly; the permission result is forwarded in onRequestPermissionsResult.
                AddDemocracyLiveReportPermissions.memoryWithMc(this);
                break;
        }
    }

    private void submitReport(String sfwc) {
        // An empty trimmed title or content is rejected with a toast before any size check or
        // upload.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 处理文件上传
        List<File> fileList = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList.add(file);
            fileSize += file.length();
        }
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes for all picked files together. For
        // example, files of 6 MB and 5 MB are rejected as a pair, even though each would pass
        // alone.
        if (fileSize > 1024 * 1024 * 10) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        
        if (fileList.size() > 0) {
            final List<UploadFileBean> finalFileList = new ArrayList<>();
            // Each successful upload adds one result, and doSubmit runs once the result count
            // equals the number of files. onFailed only shows the message.
            new UploadFileUtils(this, fileList).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    finalFileList.add(uploadFileBean);
                    if (finalFileList.size() == fileList.size()) {
                        doSubmit(sfwc, finalFileList);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    ToastUtils.show(AddDemocracyLiveReportActivity.this, errorMsg);
                }
            });
        } else {
            // With no picked files the save goes out at once, without an addFiles part.
            doSubmit(sfwc, null);
        }
    }

    /**
     * Every field is sent as a text part typed multipart/form-data. The optional parts id,
     * democracyFileId, contentType and addFiles are passed to saveReport as null when their source
     * is absent.
     */
    private void doSubmit(String sfwc, List<UploadFileBean> fileList) {
        // 构建RequestBody
        RequestBody sign = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody random = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        
        // 处理ID字段
        RequestBody democracyFileId = null;
        RequestBody id = null;
        RequestBody deptFlag = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        
        if (democracyId != null) {
            democracyFileId = RequestBody.create(MediaType.parse("multipart/form-data"), democracyId);
        }
        if (editId != null) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), editId);
        }
        
        // 处理表单字段
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody sfwcBody = RequestBody.create(MediaType.parse("multipart/form-data"), sfwc);
        RequestBody contentTypeBody = null;
        if (contentType != null) {
            contentTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }
        
        // 校验所选文件大小
        List<File> fileList_temp = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList_temp.add(file);
            fileSize += file.length();
        }
        if (fileSize > 1024 * 1024 * 10) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // 处理删除文件ID列表
        RequestBody deleteFileIds = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        
        // 处理文件上传参数
        RequestBody addFiles = null;
        if (fileList != null && fileList.size() > 0) {
            // The upload results are serialized to JSON as the addFiles field; this request
            // carries no file bytes.
            String filesJson = GsonUtils.toJson(fileList);
            addFiles = RequestBody.create(MediaType.parse("multipart/form-data"), filesJson);
        }
        
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .saveReport(sign, random, id, titleBody, contentBody, contentTypeBody, democracyFileId, deptFlag, addFiles, deleteFileIds, sfwcBody)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean models) {
                        // On success the screen closes. On error it stays open and keeps the
                        // entered data.
                        Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
                        AddDemocracyLiveReportActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Opens the document picker for up to 10 files and preselects the current picks; the selection
     * comes back in onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void selectFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the permission helper so it can act on the request it
        // started.
        AddDemocracyLiveReportPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker returns the whole selection, so picked paths and names are rebuilt from
            // scratch: existing names first, then one name per picked path, in the order the
            // delete listener relies on.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The name is the text after the last '/', so "/storage/docs/plan.pdf" gives
                // "plan.pdf". A path with no '/' is kept whole, because lastIndexOf returns -1 and
                // the substring starts at 0.
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String fileOld = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps each file as a form part named "file", using the file's own name as the filename; the
     * result has one part per input file, in input order.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
