/*
 * Activity form that adds a report entry, or edits one it loads, with a title, a content body and
 * file attachments. When the "id" extra is present, getNoticeListByReply fetches the entry and
 * fillForm fills the fields and lists its server files. fileNames backs the adapter: server files
 * come first and picked paths follow, and existingFiles, selectedFilePaths and deletedFileIds are
 * kept in line with it. On submit the form is validated and new files are capped at 10 MiB in
 * total. Each new file is uploaded through UploadFileUtils, then postReport sends multipart fields
 * with the upload results as JSON and the removed file ids joined by commas.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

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

import retrofit2.Retrofit;

import unnamed.ApiService;
import unnamed.AddDemocracyLiveReportStoragePermission;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddDemocracyLiveReportActivity extends BaseActivity2 {
    /**
     * Taken from the "id" extra; a non-null value starts the load in initData and is sent as the
     * replyId part.
     */
    private String reportId;
    /**
     * Assigned only in fillForm, from the loaded entry's id; when non-null it is sent as the Id
     * part.
     */
    private String editId;
    /**
     * Taken from the "ctype" extra; used both in the load query and as the ctype part on submit.
     */
    private String contentType;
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
     * Backing list of the adapter, holding existingFiles names first and then picked file names,
     * so list position i maps to existingFiles[i] when i < existingFiles.size(), otherwise to
     * selectedFilePaths[i - existingFiles.size()].
     */
    private List<String> fileNames;
    private List<NoticeBean2.File> existingFiles;
    /**
     * fileIds of server files the user removed, sent on submit so they can be dropped from the
     * entry.
     */
    private List<String> deletedFileIds;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Paths from the file picker, which are the only files uploaded; passed back to the picker as
     * its preselection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_democracy_live_report;
    }

    @Override
    public void initView() {
        reportId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("ctype");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // ORs in the underline flag so the flags the view already has are kept.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        if (editId != null) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }

        // Created here because the delete listener and fillForm add to and remove from these
        // lists.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter keeps this same list, so changes to fileNames take effect after
        // notifyDataSetChanged.
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int item) {
                // Uses the index mapping of fileNames: with 2 server files and 3 picked files,
                // item 1 records existingFiles[1].fileId and removes it, while item 3 removes
                // selectedFilePaths[1].
                if (item <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(item).fileId);
                    existingFiles.remove(item);
                } else {
                    selectedFilePaths.remove(item - existingFiles.size());
                }
                // Removed in both branches so fileNames stays aligned with the two source lists.
                fileNames.remove(item);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        if (reportId != null) {
            loadReportData();
        }
    }

    private void loadReportData() {
        // newBuilder keeps the shared client's setup and only replaces the base URL.
        final Retrofit.Builder builder = RetrofitClient.getRetrofit().newBuilder();
        builder.baseUrl(UrlUtil.getQuestionUrl2());
        ApiService apiService = builder.build().create(ApiService.class);

        // Asks for the entry tied to reportId; only the first returned item is used.
        apiService.getNoticeListByReply(Constants.getToken(), Constants.getSid(),
                        contentType, 1, 1, reportId, "1",
                        false)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        onDataLoaded((List<NoticeBean2.Data>) o);
                    }

                    public void onDataLoaded(List<NoticeBean2.Data> data) {
                        // A null or empty result leaves the form blank, as for a new entry.
                        if (data != null && data.size() > 0) {
                            fillForm(data.get(0));
                        }
                    }
                }));
    }

    private void fillForm(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }

        // Setting editId here makes the next submit send an Id part.
        this.editId = data.id;
        tvTitle.setText("编辑");

        if (data.title != null) {
            etTitle.setText(data.title);
        }

        if (data.content != null) {
            // Content is stored as HTML and shown as styled text; toString() on submit sends the
            // plain text.
            etContent.setText(Html.fromHtml(data.content));
        }

        if (data.files != null && data.files.size() > 0) {
            // Server files are appended after any names already in fileNames.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_report, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_report:
                // Every submit from this screen uses type "1".
                submitReport("1");
                break;
            case R.id.tv_select_file:
                // Permission handling is delegated; the outcome returns through
                // onRequestPermissionsResult.
                AddDemocracyLiveReportStoragePermission.checkAndRequestStorage(this);
                break;
        }
    }

    /**
     * 提交汇报
     */
    private void submitReport(String type) {
        // 标题必填验证
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 内容必填验证
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        final List<File> fileList = new ArrayList<>();
        // Sums only newly picked files; server files do not count against the limit.
        long fileLength = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList.add(file);
            fileLength += file.length();
        }

        // 10 * 1024 * 1024 = 10485760 bytes, so two 6 MB files (about 12.6 million bytes) are
        // rejected before any upload.
        if (fileLength > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        if (fileList.size() > 0) {
            final List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, fileList);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean b) {
                    uploadFileBeans.add(b);
                    // Counts successes rather than waiting in order, so postReport runs exactly
                    // once, after the last of N uploads succeeds; a failure only shows its
                    // message, and the report is not posted.
                    if (uploadFileBeans.size() == fileList.size()) {
                        postReport(type, uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddDemocracyLiveReportActivity.this, msg);
                }
            });

        } else {
            // With no new files, the post goes out with no uploaded-file JSON.
            postReport(type, null);
        }
    }

    /**
     * 提交汇报到服务器
     */
    private void postReport(String type, List<UploadFileBean> uploadFileBeans) {
        // Each field is a separate form-data text part built from a plain string.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody SID = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // replyId, Id and ctype stay null when reportId, editId or contentType is null.
        RequestBody replyId = null;
        RequestBody Id = null;
        RequestBody levelStr = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        String title = "";
        String conText = "";
        RequestBody Title;
        RequestBody conTextRequestBody;

        RequestBody ctype = null;
        if (reportId != null) {
            replyId = RequestBody.create(MediaType.parse("multipart/form-data"), reportId);
        }
        if (editId != null) {
            Id = RequestBody.create(MediaType.parse("multipart/form-data"), editId);
        }
        // Title and content are checked again here, after uploads, against the current field text.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        conText = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(conText)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Title = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        conTextRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), conText);

        if (contentType != null) {
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }

        // Repeats the size check on the current selection.
        final List<File> fileList = new ArrayList<>();
        long fileLength = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList.add(file);
            fileLength += file.length();
        }

        if (fileLength > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins ids with commas, e.g. ["a","b"] gives "a,b"; the trailing comma is cut only when
        // something was appended.
        StringBuilder sb = new StringBuilder(1024);
        for (int i = 0; i < deletedFileIds.size(); i++) {
            sb.append(deletedFileIds.get(i)).append(",");
        }
        if (deletedFileIds.size() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // Stays null when no server file was removed.
        RequestBody delRId = sb.length() > 0 ? RequestBody.create(MediaType.parse("multipart/form-data"), sb.toString()) : null;
        RequestBody fileRId = null;
        if (uploadFileBeans != null && uploadFileBeans.size() > 0) {
            // Upload results are serialized with Gson into one JSON text part.
            String json = GsonUtils.toJson(uploadFileBeans);
            fileRId = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }
        final Retrofit.Builder builder = RetrofitClient.getRetrofit().newBuilder();
        builder.baseUrl(UrlUtil.getQuestionUrl2());
        ApiService apiService = builder.build().create(ApiService.class);

        apiService.submitDemocracyLiveReport(
                        token, SID, Id,
                        Title, conTextRequestBody, ctype,
                        replyId, levelStr,
                        fileRId, delRId, typeBody)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        onReportSuccess((NoDataBean) o);
                    }

                    public void onReportSuccess(NoDataBean noDataBean) {
                        // On success, shows a toast and closes the screen.
                        Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }


    /**
     * 打开文件选择
     */
    public void openFilePicker() {
        // Allows up to 10 files and preselects the current picks, so the result replaces the
        // selection instead of adding to it.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the permission helper, which decides what follows.
        AddDemocracyLiveReportStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FilePickerConst.REQUEST_CODE_DOC) {
            if (resultCode == RESULT_OK) {
                // Rebuilds both lists: server file names go back in first to restore the index
                // mapping, and removed server files stay out because they already left
                // existingFiles.
                selectedFilePaths.clear();
                fileNames.clear();
                for (int i = 0; i < existingFiles.size(); i++) {
                    fileNames.add(existingFiles.get(i).fileName);
                }
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                for (int i = 0; i < selectedFilePaths.size(); i++) {
                    String filePath = selectedFilePaths.get(i);
                    // Keeps the text after the last '/', or the whole path if it has none.
                    String name = filePath.substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                    String ext = name.substring(name.lastIndexOf(".") + 1);
                    fileNames.add(name);
                }
                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a multipart part named "file", using File.getName() as the file name;
     * output order matches input order.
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
