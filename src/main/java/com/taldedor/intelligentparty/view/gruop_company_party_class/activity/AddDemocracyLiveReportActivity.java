/*
 * Screen for adding or editing a democracy-live report made of a title, content and a list of
 * attachments. When the activity is started with an "id" extra, initData loads the first matching
 * record, and fillForm switches the screen to edit mode, keeping the server's report id and its
 * attachments. fileNames backs the attachment list and holds server files first, then locally
 * picked paths; the delete listener and onActivityResult both depend on that order. Submitting
 * first uploads the picked files through UploadFileUtils and waits until every file has reported
 * success. It then sends the form fields, the uploaded file records and the ids of removed server
 * files.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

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

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.GroupCompanyAddDemocracyLiveReportPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddDemocracyLiveReportActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    /**
     * Shows fileNames; refresh is called after every change to that list.
     */
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Display names for the adapter: indexes 0 to existingFiles.size()-1 are server attachments,
     * and the remaining indexes match selectedFilePaths in the same order.
     */
    private List<String> fileNames;
    /**
     * Each entry the user deletes moves its fileId into deletedFileIds.
     */
    private List<NoticeBean2.File> existingFiles;     // 服务器已有附件
    /**
     * Ids of deleted server attachments, sent as one comma-joined string on submit.
     */
    private List<String> deletedFileIds;
    /**
     * Paths returned by the file picker; each pick result replaces them all, and they are handed
     * back to the picker as its current selection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * From the "id" extra; when present it triggers loadDetail and is sent as the id part.
     */
    private String recordId;
    /**
     * Set only by fillForm; the rId part is sent only when this is non-null.
     */
    private String reportId;
    /**
     * From the "ctype" extra; used in both the detail query and the submit.
     */
    private String contentType;

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("ctype");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (reportId != null) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // 附件删除
        fileAdapter.setOnDeleteListener((position) -> {
            // Example: with 2 server files and 3 picked files, position 1 marks server file 1 as
            // deleted, while position 3 removes selectedFilePaths index 3 - 2 = 1.
            if (position <= existingFiles.size() - 1) {
                deletedFileIds.add(existingFiles.get(position).fileId);
                existingFiles.remove(position);
            } else {
                selectedFilePaths.remove(position - existingFiles.size());
            }
            // fileNames is trimmed last so that both branches read positions from the list as it
            // was before the removal.
            fileNames.remove(position);
            fileAdapter.refresh();
        });
    }

    @Override
    public void initData() {
        // Without a record id the form stays empty, ready for a new entry.
        if (recordId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Queries by record id and content type; only the first element of the returned list fills
        // the form.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeListByReply(Constants.getToken(),
                        Constants.getSid(),
                        contentType,
                        1,
                        1,
                        recordId,
                        "1", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The result is cast unchecked to a list of NoticeBean2.Data.
                        handleRecords((List<NoticeBean2.Data>) o);
                    }

                    public void handleRecords(List<NoticeBean2.Data> records) {
                        // A null or empty result leaves the form blank.
                        if (records != null && records.size() > 0) {
                            AddDemocracyLiveReportActivity.this.fillForm(records.get(0));
                        }
                    }
                }));

    }

    private void fillForm(NoticeBean2.Data notice) {
        if (notice == null) {
            return;
        }
        // Stored here so that a later submit includes it as rId.
        this.reportId = notice.id;
        tvTitle.setText("编辑");
        if (notice.title != null) {
            etTitle.setText(notice.title);
        }
        if (notice.content != null) {
            // Content arrives as HTML and is shown as styled text; on submit the field's trimmed
            // plain text is sent.
            etContent.setText(Html.fromHtml(notice.content));
        }
        if (notice.files != null && notice.files.size() > 0) {
            // Server files are appended after any entries already in the list, not swapped in for
            // them.
            existingFiles.addAll(notice.files);
            for (int i = 0; i < notice.files.size(); i++) {
                fileNames.add(notice.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_democracy_live_report;
    }


    @OnClick({R.id.iv_back, R.id.tv_report, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_report:
                // The "1" passes through to submitReport and is sent as the rt part.
                uploadAndReport("1");
                break;
            case R.id.tv_select_file:
                // 选择文件
                GroupCompanyAddDemocracyLiveReportPermissions.memoryWithMc(this);
                break;
        }
    }

    private void uploadAndReport(String type) {
        // Checked before any upload starts, so empty fields never trigger network calls.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 统计所有已选择文件总大小，不得超过10M
        List<File> files = new ArrayList<>();
        // Only local picks are counted, not server files; 10485760 is 10 × 1024 × 1024 bytes.
        long total = 0;
        File f;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            f = new File(selectedFilePaths.get(i));
            files.add(f);
            total = total + f.length();
        }
        if (total > 10485760L) {
            // 总文件大小超过10M，不允许上传
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each success adds one bean, and the report is sent once the count equals the number of
        // local files.
        if (files.size() > 0) {
            List<UploadFileBean> fileIds = new ArrayList<>();
            // 文件上传接口
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean postUploadBean) {
                    // 每个文件上传成功接口回调
                    fileIds.add(postUploadBean);
                    // 判断是否全部上传完成，都上传完成，执行汇报接口调用
                    if (fileIds.size() == files.size()) {
                        // fileIds holds the beans in the order the callbacks arrive.
                        submitReport(type, fileIds);
                    }
                }

                @Override
                public void onFailed(String failedMsg) {
                    // 任一文件上传失败接口回调
                    ToastUtils.show(AddDemocracyLiveReportActivity.this, failedMsg);
                }
            });
        } else {
            // With no local files the list is null, so no file-records part is built.
            submitReport(type, null);
        }
    }

    private void submitReport(String reportType, List<UploadFileBean> fileIds) {
        // Each text field is sent as its own multipart body with this media type.
        String entry = "multipart/form-data";
        RequestBody token = RequestBody.create(MediaType.parse(entry), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse(entry), Constants.getSid());
        RequestBody rt = RequestBody.create(MediaType.parse(entry), reportType);
        // id, rId, ctype, removeFileIds and myFileIds stay null when there is nothing to send.
        RequestBody id = null;
        if (recordId != null) {
            id = RequestBody.create(MediaType.parse(entry), recordId);
        }
        RequestBody rId = null;
        if (reportId != null) {
            rId = RequestBody.create(MediaType.parse(entry), reportId);
        }
        // The record type is always "1" here.
        RequestBody recordType = RequestBody.create(MediaType.parse(entry), "1");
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
        RequestBody title2 = RequestBody.create(MediaType.parse(entry), title);
        RequestBody content2 = RequestBody.create(MediaType.parse(entry), content);
        RequestBody ctype = null;
        if (contentType != null) {
            ctype = RequestBody.create(MediaType.parse(entry), contentType);
        }

        // 统计所有已选择文件总大小，不得超过10M
        List<File> files = new ArrayList<>();
        long total = 0;
        File f;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            f = new File(selectedFilePaths.get(i));
            files.add(f);
            total = total + f.length();
        }
        if (total > 10485760L) {
            // 总文件大小超过10M，不允许上传
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // 已选择的删除文件
        StringBuilder deleteFileIds = new StringBuilder();
        // Example: ids ["a","b"] produce "a,b,", which is then trimmed to "a,b".
        for (int i = 0; i < deletedFileIds.size(); i++) {
            deleteFileIds.append(deletedFileIds.get(i)).append(",");
        }
        if (deletedFileIds.size() > 0) {
            // 去掉末尾的逗号
            deleteFileIds.setLength(deleteFileIds.length() - 1);
        }
        RequestBody removeFileIds = null;
        // With no deletions the part stays null.
        if (deleteFileIds.length() > 0) {
            removeFileIds = RequestBody.create(MediaType.parse(entry), deleteFileIds.toString());
        }

        RequestBody myFileIds = null;
        if (fileIds != null && fileIds.size() > 0) {
            // The uploaded beans are serialized to a single JSON string.
            String sjson = GsonUtils.toJson(fileIds);
            myFileIds = RequestBody.create(MediaType.parse(entry), sjson);
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).
                saveDemocracyLiveReport(token, sid, rId, title2, content2, ctype, id, recordType, myFileIds, removeFileIds, rt)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The result is cast to NoDataBean; its content is not read.
                        handleSubmitResult((NoDataBean) o);
                    }

                    public void handleSubmitResult(NoDataBean o) {
                        // On success the screen shows a toast and closes.
                        Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
                        AddDemocracyLiveReportActivity.this.finish();
                    }
                }));
    }

    /**
     * 选择文件
     */
    public void pickFiles() {
        // Allows at most 10 files and passes the current paths in as the already-selected set.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to the permission helper.
        GroupCompanyAddDemocracyLiveReportPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 文件选择回调
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Local picks are replaced by the picker's full selection, then fileNames is rebuilt
            // with server names first so positions still match the delete listener's split.
            selectedFilePaths.clear();
            fileNames.clear();
            // 服务器附件
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            // 本地选择附件
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the text after the last "/" in the path, or the whole path
                // if it has no "/".
                String name = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.refresh();
        }
    }

    /**
     * 将文件列表转换为适用于Retrofit上传的MultipartBody.Part列表
     *
     * @param files 要上传的文件列表
     * @return 转换后的MultipartBody.Part列表
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // 初始化MultipartBody.Part列表的容量为文件列表的大小
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        // 遍历文件列表，为每个文件创建一个RequestBody和MultipartBody.Part
        for (File file : files) {
            // 创建文件的RequestBody，使用"multipart/form-data"媒体类型
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 创建MultipartBody.Part，用于上传文件
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            // 将创建的Part添加到列表中
            parts.add(part);
        }
        // 返回转换后的MultipartBody.Part列表
        return parts;
    }

}
