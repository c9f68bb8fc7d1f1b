/*
 * Lets the user add or edit a reply to a meeting and posts it as multipart form fields. It reads
 * the meeting id and content type from the intent, fetches the first matching reply to prefill the
 * title, content and attachments, and then waits for the user to submit. The adapter shows one
 * name list, fileNames, whose first entries match existingFiles (attachments already on the
 * server) and whose remaining entries match selectedFilePaths (newly picked local files). The
 * delete and pick handlers both keep that order. On submit, newly picked files are uploaded first,
 * and postFeedback sends their descriptors together with the ids of removed server files.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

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

import unnamed.AddMeetingManageFeedbackStoragePermission;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddMeetingManageFeedbackActivity extends BaseActivity2 {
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
     * Only fillData assigns this, from the loaded record. A non-null value switches the header to
     * the edit label and adds the review id part to the submit request.
     */
    private String feedbackId;
    private String meetingId;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Backing list of the adapter. Positions 0 to existingFiles.size()-1 are server attachments,
     * and later positions are local picks in selectedFilePaths order.
     */
    private List<String> fileNames;
    /**
     * Created at declaration because openFilePicker passes it to the picker as the current
     * selection, and onActivityResult refills it in place.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Server attachments the user has not removed; its fileId values feed deletedFileIds when the
     * user deletes an entry.
     */
    private List<NoticeBean2.File> existingFiles ;
    /**
     * Ids of removed server attachments. postFeedback always sends them as a JSON field, even when
     * the list is empty.
     */
    private List<String> deletedFileIds ;
    private String contentType;

    @Override
    public int getLayout() {
        return R.layout.activity_add_meeting_manage_feedback;
    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("ctype");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Only fillData sets feedbackId, so fillData is what normally changes this label once a
        // loaded record has an id.
        if (feedbackId != null) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }
        // The delete listener and fillData add to and remove from these lists, so they must exist
        // before either of them runs.
        existingFiles =new ArrayList<>();
        deletedFileIds =new ArrayList<>();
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
                // Maps a combined list position to one of the two backing lists. With 2 existing
                // files and 3 picked files, position 1 removes existingFiles[1] and records its
                // fileId. Position 3 removes selectedFilePaths[3 - 2 = 1]. Removing the same
                // position from fileNames afterwards keeps all three lists aligned.
                if (position<=existingFiles.size()-1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                }else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }

                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Without a meeting id nothing is fetched and the form starts empty in add mode.
        if (meetingId != null) {
            loadFeedback();
        }
    }

    private void loadFeedback() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeListByReply(Constants.getToken(), Constants.getSid(), contentType, 1, 1,
                        meetingId, "1", false).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<List<NoticeBean2.Data>>(this, new ResultCallback<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        // Only the first returned item is used to prefill the form; an empty or
                        // null list leaves the form blank.
                        if (data != null && data.size() > 0) {
                            fillData(data.get(0));
                        }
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
        feedbackId = data.id;
        if (feedbackId != null) {
            tvTitle.setText("编辑");
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            etContent.setText(Html.fromHtml(data.content));
        }
        // Server files are copied into existingFiles, and their names are appended to fileNames in
        // the same order, so adapter positions line up with the existingFiles indexes used by the
        // delete listener.
        if (data.files != null && data.files.size() > 0) {
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_feedback, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feedback:
                submitFeedback();
                break;
            case R.id.tv_select_file:
                AddMeetingManageFeedbackStoragePermission.checkAndRequestStorage(AddMeetingManageFeedbackActivity.this);
                break;
        }

    }

    /**
     * Validates the trimmed title and content, checks the total size of the picked files, and
     * uploads them before posting. Existing server files are not counted or re-uploaded.
     */
    private void submitFeedback() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        long length =0L;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            length += file.length();
        }
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes of combined size. For example, three 4
        // MB files total 12 MB and stop the submit with a toast.
        if (length > 10 * 1024 * 1024L) {
            Toast.makeText(AddMeetingManageFeedbackActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each successful upload adds one descriptor, and postFeedback runs only when the count
        // equals the number of files. After a failure the user sees a toast and this attempt never
        // posts.
        if (files.size() > 0) {
            List<UploadFileBean> uploaded =new ArrayList<>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploaded.add(bean);
                    if (uploaded.size()==files.size()){
                        postFeedback(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddMeetingManageFeedbackActivity.this, msg);
                }
            });
        }else {
            // With no new files, null is passed so the files part is left out of the request.
            postFeedback(null);
        }
    }

    /**
     * Builds every form field as a multipart/form-data text body and calls the submit endpoint.
     * Optional ids become null parts when absent, so the request carries them only when they are
     * set.
     */
    private void postFeedback(List<UploadFileBean> uploadFileBeans) {
        RequestBody sign = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // Present only after fillData has loaded an existing reply, which marks the request as an
        // edit.
        RequestBody reviewId = feedbackId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), feedbackId) : null;
        RequestBody meetingIdBody = meetingId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), meetingId) : null;
        RequestBody device = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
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
        RequestBody title1 = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody content1 = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody ctype =contentType!=null?RequestBody.create(MediaType.parse("multipart/form-data"), contentType):null;
        List<File> fileList = new ArrayList<>();
        long length =0L;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList.add(file);
            length += file.length();
        }
        if (length > 10 * 1024 * 1024L) {
            Toast.makeText(AddMeetingManageFeedbackActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody deletedFileIds1 = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        RequestBody files1 = null ;
        // New file descriptors are serialized to one JSON text field rather than sent as file
        // parts.
        if (uploadFileBeans!=null&&uploadFileBeans.size()>0) {
            String filesJson = GsonUtils.toJson(uploadFileBeans);
            files1 = RequestBody.create(MediaType.parse("multipart/form-data"), filesJson);
        }
        RequestBody flag =RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .submitFeedbackMultipart(sign, sid, reviewId, title1, content1, ctype, meetingIdBody, device, files1, deletedFileIds1,flag).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        // On success the activity closes; on error it stays open with the form
                        // intact so the user can retry.
                        Toast.makeText(MyApplication.getmContext(), "回复成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Opens the document picker with at most 10 selections and the current picks preselected. The
     * result arrives in onActivityResult and replaces the whole pick list.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the storage-permission helper, which handles the
        // select-file request started in onViewClicked.
        AddMeetingManageFeedbackStoragePermission.onRequestPermissionsResult(AddMeetingManageFeedbackActivity.this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234: result of the document picker
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Rebuilds fileNames from scratch, with existing server names first and then the new
            // picks, to keep the position order the delete listener relies on.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the text after the last slash; for example,
                // "/storage/docs/report.pdf" becomes "report.pdf".
                String substring = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String substring1 = substring.substring(substring.lastIndexOf(".") + 1);
                fileNames.add(substring);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Wraps each file in a multipart part under the form name "file", using the file's own name as
     * the filename. Parts come back in the input order.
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
