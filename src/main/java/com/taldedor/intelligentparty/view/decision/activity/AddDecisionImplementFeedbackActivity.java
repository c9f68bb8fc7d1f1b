/*
 * Screen for adding or editing one decision implementation feedback entry, made of a title, rich
 * content and a list of attachments. When an "id" extra is present, initData loads the stored
 * entry and fillForm fills the form and records its server files. The file list then shows those
 * server files first and newly picked local paths after them, and the delete listener and
 * onActivityResult both depend on that order. Saving validates the form and uploads any picked
 * files through UploadFileUtils. It then posts one multipart form carrying the uploaded file
 * records and the ids of removed server files.
 */
package com.taldedor.intelligentparty.view.decision.activity;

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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.AddDecisionImplementFeedbackPermissions;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

/**
 * Description:新增决策落实反馈
 */
public class AddDecisionImplementFeedbackActivity extends BaseActivity2 {
    /**
     * These view fields are filled from the layout ids by the matching binding class, and they are
     * null again after unbind.
     */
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
     * Displays fileNames, so refresh() must follow every change to that list.
     */
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Holds one name per entry of existingFiles first, then one per entry of selectedFilePaths, in
     * the same order, so each list position maps to exactly one of those two lists.
     */
    private List<String> fileNames;
    /**
     * Holds the absolute paths returned by the file picker; only these are uploaded and counted
     * against the size limit.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private String noticeId;
    private String businessType;
    /**
     * Non-null means edit mode: the title reads "edit", the detail is loaded and the id is sent on
     * save.
     */
    private String decisionId;
    private List<NoticeBean2.File> existingFiles;
    /**
     * Collects the fileId values of server attachments the user deleted; they are sent as JSON on
     * every save.
     */
    private List<String> removedFileIds;

    @Override
    public int getLayout() {
        return R.layout.activity_add_decision_implement_feedback;
    }

    @Override
    public void initView() {
        // Any of these extras may be absent; a null value leaves the matching part out of the save
        // request.
        noticeId = getIntent().getStringExtra("noticeId");
        decisionId = getIntent().getStringExtra("id");
        businessType = getIntent().getStringExtra("ctype");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (decisionId != null) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("保存并发布");

        // Created here because the delete listener, fillForm and onActivityResult all read them.
        existingFiles = new ArrayList<>();
        removedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvFile.setLayoutManager(layoutManager);
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingFiles.size() are server files; later ones are shifted
                // into selectedFilePaths. With 2 server files and 3 picked files, position 3
                // removes selectedFilePaths[1].
                if (position <= existingFiles.size() - 1) {
                    removedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
                // Removed last, so that each position counts the same list that was just edited.
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });
    }

    @Override
    public void initData() {
        if (decisionId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Copies the shared Retrofit setup with a different base URL, leaving the shared client
        // unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.getFeedbackDetail(Constants.getToken(), Constants.getSid(), decisionId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object rst) {
                        // The response object is expected to be a NoticeBean2.Data; any other type
                        // makes this cast throw.
                        onData((NoticeBean2.Data) rst);
                    }

                    public void onData(NoticeBean2.Data rst) {
                        fillForm(rst);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only a toast is shown, and the form stays empty.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillForm(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content arrives as HTML and is shown as styled text; on save it is read back through
            // toString(), which sends plain text.
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.files != null && data.files.size() > 0) {
            // Server files are appended to existingFiles and fileNames in the same order, keeping
            // the position mapping used by the delete listener.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); ++i) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_select_file, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // "1" is sent as the status for save and publish, and "0" for a plain save from
                // tv_feedback.
                submit("1");
                break;
            case R.id.tv_feedback:
                submit("0");
                break;
            case R.id.tv_select_file:
                // Picking files waits for storage permission; the answer comes back through
                // onRequestPermissionsResult.
                AddDecisionImplementFeedbackPermissions.requestStoragePermission(this);
                break;
        }
    }

    /**
     * Both fields must be non-blank after trimming. Only newly picked files count toward the 10 MB
     * limit, and server files already attached are ignored.
     */
    private void submit(final String type) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<File> files = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < selectedFilePaths.size(); ++i) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            // Sums the picked files' sizes; File.length() gives 0 for a path that does not exist.
            size += file.length();
        }
        // The limit is 10485760 bytes. Three files of 4 MB add up to 12582912 bytes and are
        // rejected before any upload.
        if (size > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (files.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    uploaded.add(data);
                    // Submission starts only once every file has reported success; if any upload
                    // fails, a toast is shown and nothing is saved.
                    if (uploaded.size() == files.size()) {
                        submitFeedback(type, uploaded);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no picked files the form is posted directly, and an empty list is used in place
            // of null.
            submitFeedback(type, null);
        }
    }

    private void submitFeedback(final String type, List<UploadFileBean> uploaded) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // Optional parts stay null when their extra was absent, so the call receives null for
        // them.
        RequestBody requestBody_noticeId = noticeId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), noticeId) : null;
        RequestBody requestBody_decisionId = decisionId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), decisionId) : null;

        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        RequestBody requestBody_title = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody requestBody_content = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody requestBody_businessType = businessType != null ? RequestBody.create(MediaType.parse("multipart/form-data"), businessType) : null;
        // "status" carries the caller's choice of "1" or "0", while "type" is always "1".
        RequestBody requestBody_status = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody requestBody_type = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        if (uploaded == null) {
            uploaded = new ArrayList<>();
        }
        RequestBody requestBody_attachFileList = null;
        // The attachment list is sent only when files were uploaded, as the JSON of the
        // UploadFileBean records.
        if (uploaded.size() > 0) {
            String attachFileList = GsonUtils.toJson(uploaded);
            requestBody_attachFileList = RequestBody.create(MediaType.parse("multipart/form-data"), attachFileList);
        }

        // Always sent, even when the user removed no server files.
        RequestBody requestBody_removedIds = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(removedFileIds));

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // The arguments must stay in the parameter order of saveFeedback, since every part is a
        // RequestBody and a swap would still compile.
        service.saveFeedback(token,
                sid,
                requestBody_decisionId,
                requestBody_title,
                requestBody_content,
                requestBody_businessType,
                requestBody_noticeId,
                requestBody_type,
                requestBody_attachFileList,
                requestBody_removedIds,
                requestBody_status)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object rst) {
                        onSubmitted((NoDataBean) rst);
                    }

                    public void onSubmitted(NoDataBean rst) {
                        // The toast text depends on type, and the screen closes after either
                        // successful save.
                        if ("1".equals(type)) {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                        AddDecisionImplementFeedbackActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Allows at most 10 files and preselects the current paths, so the picker returns the whole
     * new selection rather than additions.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    /**
     * 文件授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission helper is passed the request code and results and decides how to
        // continue.
        AddDecisionImplementFeedbackPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the lists untouched.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Rebuilds fileNames with the server names first and the picked names after them,
            // replacing the old selection.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); ++i) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); ++i) {
                // Keeps the text after the last slash, so "/sdcard/docs/report.pdf" becomes
                // "report.pdf"; a path without a slash is kept whole.
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        }
    }

    /**
     * Wraps each file in a form part named "file" that carries the file's own name, keeping the
     * input order.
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
