/*
 * Screen for adding or editing a cadre-assessment feedback notice with a title, content and
 * attached files. It is started through open with an id and a copy flag, loads an existing notice
 * when an id is given, and keeps existing server files and newly picked local files in one
 * combined name list shown by the file adapter. On submit it checks the input and the total upload
 * size, uploads the new files one by one through UploadFileUtils, and only after every upload
 * succeeds does postFeedback send the multipart form. File picking goes through a
 * storage-permission helper before the document picker opens.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.content.Context;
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

import unnamed.AddCadreAssessmentTaskFeedbackPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddCadreAssessmentTaskFeedbackActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Notice id from the Intent; when non-null the notice is loaded and its id is sent with the
     * form.
     */
    private String id;
    /**
     * When true, an existing notice is used as the template for a new one: the title reads as
     * adding, no feedbackId is sent, and the kept existing files are sent again by path.
     */
    private boolean isCopy;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Local paths picked in the document picker; in fileNames these always come after the existing
     * files.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Files already stored on the server for the loaded notice; their names fill the first
     * existingFiles.size() slots of fileNames.
     */
    private List<NoticeBean2.File> existingFiles;
    private List<String> fileNames;
    /**
     * Server file ids the user removed, sent as a JSON array so the server can drop them.
     */
    private List<String> deletedFileIds;
    /**
     * Sent unchanged as the time-limit form field; nothing on this screen edits it.
     */
    private String timeLimit = "30";
    /**
     * Read from a "noticeId" extra that open does not set, so it stays null unless another caller
     * supplies it; it is sent as feedbackId only when not copying.
     */
    private String noticeId;

    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddCadreAssessmentTaskFeedbackActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);

        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_cadre_assessment_task_feedback;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        noticeId = getIntent().getStringExtra("noticeId");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Editing means an id is present and this is not a copy; a copy with an id still reads as
        // adding.
        if (id != null && !isCopy) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("保存并发布");
        // The lists must be created here, before initListener and initData use them, because the
        // delete callback and fillData write to them.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter gets the same list object as fileNames, so changes to fileNames followed by
        // refresh() show up without creating a new adapter.
        fileAdapter = new AddDecisionImplementFileAdapter(this, (ArrayList<String>) fileNames);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions map onto the two sources in order: with 2 existing files and 3 picked
                // ones, position 1 deletes existing file 1 and records its id, while position 3
                // removes selectedFilePaths index 3 - 2 = 1.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });
    }

    @Override
    public void initData() {
        // A new notice has no id, so nothing is loaded and the form starts empty.
        if (id != null) {
            loadDetail();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_select_file, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_feedback:
                // The feedback and commit buttons share one submit path and differ only in the
                // state value sent, "0" or "1".
                submit("0");
                break;

            case R.id.tv_commit:
                submit("1");
                break;

            case R.id.tv_select_file:
                // The helper checks the storage permission; picking files happens only after the
                // result is delivered to onRequestPermissionsResult.
                AddCadreAssessmentTaskFeedbackPermissions.requestStoragePermission(this);
                break;
        }
    }

    private void loadDetail() {
        // A copy of the shared Retrofit instance with a different base URL is built for this call,
        // so the global client is left unchanged.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object moduleResponse) {
                        // The callback receives an untyped object, and this cast assumes the
                        // detail response is NoticeBean2.Data.
                        NoticeBean2.Data data = (NoticeBean2.Data) moduleResponse;
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The stored content is HTML, so it is converted to styled text before it is shown.
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.files != null && data.files.size() > 0) {
            // Existing files are appended before fillData adds their names, which keeps
            // existingFiles and the front of fileNames in the same order for delete mapping.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
    }

    private void submit(String status) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());

        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody feedbackId = null;
        if (noticeId != null && !isCopy) {
            feedbackId = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }
        RequestBody noticeId = null;
        if (id != null) {
            noticeId = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        }
        RequestBody state = RequestBody.create(MediaType.parse("multipart/form-data"), status);

        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        String title = etTitle.getText().toString().trim();
        // Validation stops the submit with a toast before anything is uploaded; title and content
        // are trimmed first, so input made only of whitespace counts as empty.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(AddCadreAssessmentTaskFeedbackActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(AddCadreAssessmentTaskFeedbackActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody timeLimitBody = RequestBody.create(MediaType.parse("multipart/form-data"), timeLimit);
        List<File> files = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            fileSize += file.length();
        }
        // The limit covers only newly picked files and equals 10485760 bytes; for example, two
        // files of 6 MB each add up past it and nothing is sent.
        if (fileSize > 10 * 1024 * 1024) {
            Toast.makeText(AddCadreAssessmentTaskFeedbackActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        List<MultipartBody.Part> body = filesToMultipartBodyParts(files);
        RequestBody deleteFiles = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        RequestBody copyFiles = null;
        if (isCopy) {
            List<String> copyFilePath = new ArrayList<>();
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int m = 0; m < existingFiles.size(); m++) {
                    copyFilePath.add(existingFiles.get(m).filePath);
                }
            } else {
                for (int j = 0; j < existingFiles.size(); j++) {
                    boolean isDeleted = false;
                    for (int k = 0; k < deletedFileIds.size(); k++) {
                        if (deletedFileIds.get(k).equals(existingFiles.get(j).fileId)) {
                            isDeleted = true;
                        }
                        if (k == deletedFileIds.size() - 1 && !isDeleted) {
                            copyFilePath.add(existingFiles.get(j).filePath);
                        }
                    }
                }
            }
            if (copyFilePath.size() > 0) {
                copyFiles = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(copyFilePath));
            }
        }
        // Each upload reports back on its own; the form is posted only when the count of successes
        // equals the number of files, for example on the third success when three files were
        // picked.
        if (files.size() > 0) {
            List<UploadFileBean> uploadFiles = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadFiles.add(uploadFileBean);
                    if (uploadFiles.size() == files.size()) {
                        postFeedback(status, uploadFiles);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A failed upload only shows a toast, so the count never reaches files.size()
                    // and postFeedback is not called for this submit.
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new local files the form is posted right away, with no uploaded file list.
            postFeedback(status, null);
        }
    }

    /**
     * Builds and sends the notice form; the title and content are read again from the edit texts,
     * so they reflect the screen at the moment the uploads finish.
     */
    private void postFeedback(String status, List<UploadFileBean> uploadFiles) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // No organization is chosen on this screen, so this field is always sent as null.
        RequestBody organization = null;
        RequestBody feedbackId = null;
        if (noticeId != null && !isCopy) {
            feedbackId = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }
        RequestBody id = null;
        if (this.id != null) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), this.id);
        }
        RequestBody state = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody isFeedBack = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody timeLimitBody = RequestBody.create(MediaType.parse("multipart/form-data"), timeLimit);
        if (uploadFiles == null) {
            uploadFiles = new ArrayList<>();
        }
        // For a copy, the existing files the user kept are added to the file list by name and
        // path, so the new notice refers to the same stored files.
        if (isCopy) {
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int m = 0; m < existingFiles.size(); m++) {
                    uploadFiles.add(new UploadFileBean(existingFiles.get(m).fileName, existingFiles.get(m).filePath));
                }
            } else {
                for (int j = 0; j < existingFiles.size(); j++) {
                    boolean isDeleted = false;
                    // The path is added when the last deleted id has been checked and none
                    // matched: with existing ids A, B, C and deleted [B], A and C are added and B
                    // is skipped.
                    for (int k = 0; k < deletedFileIds.size(); k++) {
                        if (deletedFileIds.get(k).equals(existingFiles.get(j).fileId)) {
                            isDeleted = true;
                        }
                        if (k == deletedFileIds.size() - 1 && !isDeleted) {
                            uploadFiles.add(new UploadFileBean(existingFiles.get(j).fileName, existingFiles.get(j).filePath));
                        }
                    }
                }
            }
        }
        RequestBody filesBody = null;
        // When no files remain, filesBody stays null and the files field is left out of the
        // request.
        if (uploadFiles.size() > 0) {
            String filesJson = GsonUtils.toJson(uploadFiles);
            filesBody = RequestBody.create(MediaType.parse("multipart/form-data"), filesJson);
        }
        RequestBody deleteFiles = null;
        List<String> dFiles = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            dFiles.add(deletedFileIds.get(i));
        }
        // The deleted ids are sent only when at least one file was removed; otherwise the field is
        // null.
        if (dFiles.size() > 0) {
            deleteFiles = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(dFiles));
        }
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .addNoticeListMultipart(token, sid, id, titleBody, contentBody, timeLimitBody, feedbackId, isFeedBack, organization, deleteFiles, state, filesBody)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object moduleResponse) {
                        NoDataBean response = (NoDataBean) moduleResponse;
                        // On success the screen shows a toast and closes itself; on error the
                        // exception message is shown and the form stays open for a retry.
                        Toast.makeText(MyApplication.getmContext(), "反馈成功", Toast.LENGTH_SHORT).show();
                        AddCadreAssessmentTaskFeedbackActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    //选择文件
    public void selectFiles() {
        // The current picks are passed in so the picker opens with them already selected; the
        // limit of 10 applies to picked files, not to existing ones.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission helper receives the result and decides whether the picker can be opened.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddCadreAssessmentTaskFeedbackPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the full new selection, so fileNames is rebuilt as existing names
        // followed by the picked names, keeping the order that onDelete relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            for (int j = 0; j < existingFiles.size(); j++) {
                fileNames.add(existingFiles.get(j).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                String s = selectedFilePaths.get(i);
                // The shown name is the text after the last "/", so "/sdcard/docs/a.pdf" is listed
                // as "a.pdf".
                String fileName = s.substring(s.lastIndexOf("/") + 1);
                fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        }
    }

    /**
     * Wraps each file in its own multipart part under the form field "file", using the file's own
     * name as the filename; an empty list gives no parts.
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
