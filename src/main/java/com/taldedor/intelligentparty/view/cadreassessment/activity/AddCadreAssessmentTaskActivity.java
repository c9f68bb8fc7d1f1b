/*
 * Screen for creating or editing a notice that has a title, content and file attachments. With an
 * "id" extra it fetches matching notices and fills the form from the first one, remembering that
 * notice's files. The adapter's fileNames list holds existing file names first and newly picked
 * file names after them, and the delete listener relies on that order. Submitting checks title and
 * content, limits picked files to 10 MB in total, and uploads them through UploadFileUtils. It
 * then posts form parts carrying the upload results and the deleted file ids as JSON.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import unnamed.AddCadreAssessmentTaskPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddCadreAssessmentTaskActivity extends BaseActivity2 {

    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private AddDecisionImplementFileAdapter fileAdapter;

    /**
     * Local paths chosen in the file picker. Their names follow the existing names in fileNames,
     * so index i here is adapter position existingFiles.size() + i. The list is also given back to
     * the picker as the preselection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private List<String> fileNames;

    /**
     * The "id" extra. It filters the list request and is sent back as the puid part; when null,
     * nothing is loaded.
     */
    private String taskId;

    /**
     * The "ctype" extra, passed to the list request and, when present, to the save request.
     */
    private String contentType;

    /**
     * Id of the notice actually loaded; only fillTask sets it. It is sent as the id part and stays
     * null when nothing was loaded.
     */
    private String loadedId;

    /**
     * Server-side files of the loaded notice, index-aligned with the first existingFiles.size()
     * entries of fileNames.
     */
    private List<NoticeBean2.File> existingFiles;

    /**
     * Ids of existing files the user removed, collected over all deletions and sent with the save.
     */
    private List<String> deletedFileIds;

    @Override

    public void initView() {
        taskId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("ctype");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // fillTask sets the edit title itself once a notice is loaded.
        if (loadedId != null) {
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
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Example: with 2 existing files and 3 picked ones, position 1 records
                // existingFiles[1].fileId for deletion, and position 3 removes
                // selectedFilePaths[1]. fileNames loses the same position either way, so all three
                // lists stay aligned.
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

    @Override
    public void initData() {
        if (taskId != null) {
            loadTask();
        }
    }

    /**
     * Requests notices for the current user filtered by contentType and taskId. Only the first
     * item returned is used, and a null or empty result leaves the form blank.
     */
    private void loadTask() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeList(Constants.getUid(), Constants.getUtype(),
                        contentType, 1, 1, taskId, "1", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast without a check, so the service has to emit a List of
                        // NoticeBean2.Data.
                        handleResult((List<NoticeBean2.Data>) o);
                    }

                    public void handleResult(List<NoticeBean2.Data> data) {
                        if (data != null) {
                            if (data.size() > 0) {
                                fillTask(data.get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillTask(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        loadedId = data.id;
        tvTitle.setText("编辑");
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The stored content is HTML rendered into the edit field, so the text read back on
            // submit is the rendered plain text without the markup.
            etContent.setText(android.text.Html.fromHtml(data.content));
        }

        if (data.files != null) {
            if (data.files.size() > 0) {
                // Existing files are added to existingFiles and fileNames in the same order,
                // keeping fileNames[i] aligned with existingFiles[i].
                existingFiles.addAll(data.files);
                for (int i = 0; i < data.files.size(); i++) {
                    fileNames.add(data.files.get(i).fileName);
                }
                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_decision_implement_feedback;
    }


    /**
     * Back closes the screen, file selection goes through AddCadreAssessmentTaskPermissions, and
     * the feedback control submits with "1".
     */
    @OnClick({R.id.iv_back, R.id.tv_feedback, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_file:
                AddCadreAssessmentTaskPermissions.requestStoragePermission(this);
                break;
            case R.id.tv_feedback:
                submitFeedback("1");
                break;
            default:
                break;
        }
    }

    /**
     * Stops with a toast when the trimmed title or content is empty, or when the picked files
     * total more than 10 MB. With no picked files, the save is posted right away without file
     * data.
     */
    private void submitFeedback(final String isTemporary) {

        RequestBody uuid = RequestBody.create(MediaType.parse("multipart/form-data"),
                Constants.getUid());
        RequestBody utype = RequestBody.create(MediaType.parse("multipart/form-data"),
                Constants.getUtype());

        RequestBody puid = null;
        if (taskId != null) {
            puid = RequestBody.create(MediaType.parse("multipart/form-data"),
                    taskId);
        }

        RequestBody id = null;
        if (loadedId != null) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"),
                    loadedId);
        }

        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        //获取内容
        String toString = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(toString)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String toString2 = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(toString2)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"), toString);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), toString2);

        RequestBody ctype = null;
        if (contentType != null) {
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }

        long size = 0;
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            size = size + file.length();
        }
        //计算在一起总大小
        if (size > (10 * 1024 * 1024)) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        List<MultipartBody.Part> partFiles = filesToMultipartBodyParts(files);
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            builder.append(deletedFileIds.get(i)).append(",");
        }
        RequestBody deleteFiles = null;
        if (deletedFileIds.size() > 0) {
            builder.substring(0, builder.length() - 1);
        }
        if (builder.length() > 0) {
            deleteFiles = RequestBody.create(MediaType.parse("multipart/form-data"), builder.toString());
        }

        // Each successful upload is collected, in callback order. The save is posted only once the
        // count reaches files.size(), so after any failure it shows the error and the save is not
        // posted.
        if (files.size() > 0) {
            final List<UploadFileBean> data = new ArrayList<>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    data.add(uploadFileBean);
                    if (data.size() == files.size()) {
                        postFeedback(isTemporary, data);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    Toast.makeText(MyApplication.getmContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            postFeedback(isTemporary, null);
        }
    }

    /**
     * Builds every form part again from the current fields, re-reading and trimming title and
     * content. Uploaded file beans and deleted ids are each sent as a JSON array only when
     * non-empty, and as null otherwise. For example, deleting ids a and b sends ["a","b"]. On
     * success it shows a message and closes the screen.
     */
    private void postFeedback(String isTemporary, List<UploadFileBean> data) {
        RequestBody uuid = RequestBody.create(MediaType.parse("multipart/form-data"),
                Constants.getUid());
        RequestBody utype = RequestBody.create(MediaType.parse("multipart/form-data"),
                Constants.getUtype());

        RequestBody puid = null;
        if (taskId != null) {
            puid = RequestBody.create(MediaType.parse("multipart/form-data"),
                    taskId);
        }

        RequestBody id = null;
        if (loadedId != null) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"),
                    loadedId);
        }

        // The name part always carries "1".
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        //获取内容
        String toString = etTitle.getText().toString().trim();
        String toString2 = etContent.getText().toString().trim();
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"), toString);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), toString2);

        RequestBody ctype = null;
        if (contentType != null) {
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }
        RequestBody files = null;
        if (data != null && data.size() > 0) {
            String dataToJson = GsonUtils.toJson(data);
            files = RequestBody.create(MediaType.parse("multipart/form-data"),
                    dataToJson);
        }
        List<String> deleteDatas = new ArrayList<>();

        for (int i = 0; i < deletedFileIds.size(); i++) {
            deleteDatas.add(deletedFileIds.get(i));
        }
        RequestBody deleteFiles = null;
        if (deleteDatas.size() > 0) {
            String dataToJson = GsonUtils.toJson(deleteDatas);
            deleteFiles = RequestBody.create(MediaType.parse("multipart/form-data"),
                    dataToJson);
        }

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .saveNotice(uuid, utype, id, title, content, ctype, puid, name, files, deleteFiles)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    public void handleResult(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "反馈成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Opens the picker for up to 10 documents with the current picks preselected; onActivityResult
     * handles what comes back.
     */
    public void selectFiles() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    /**
     * Passes the storage permission result on to AddCadreAssessmentTaskPermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddCadreAssessmentTaskPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * 处理用户选择的图片或文件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole selection, so picked paths and names are rebuilt from
        // scratch: existing server file names first, then the last segment of each picked path.
        // For example, /sdcard/a/report.pdf shows as report.pdf. Existing files deleted earlier
        // stay gone because they were removed from existingFiles.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC) {
            if (resultCode == RESULT_OK) {
                selectedFilePaths.clear();
                fileNames.clear();
                for (int i = 0; i < existingFiles.size(); i++) {
                    fileNames.add(existingFiles.get(i).fileName);
                }
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                for (int i = 0; i < selectedFilePaths.size(); i++) {
                    String path = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                    String format = path.substring(path.lastIndexOf(".") + 1);
                    fileNames.add(path);
                }
                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Makes one part per file under the form field "file", using the file's own name; an empty
     * list gives an empty result.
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
