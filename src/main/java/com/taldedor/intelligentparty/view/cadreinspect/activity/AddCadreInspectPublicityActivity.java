/*
 * Form screen for creating or editing a publicity notice with a title, HTML-rendered content and
 * attachments. The intent extra "id" selects edit mode, and in that mode loadDetail fetches the
 * record and fillForm fills in the fields and the files already on the server. The attachment list
 * the user sees, fileNames, has server files first and locally picked paths after them, and the
 * delete handler relies on that order. Submitting checks the fields, hands picked files to
 * UploadFileUtils, and once every upload has reported success sends one multipart save request,
 * then closes on success.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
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
import rx.Observable;

import unnamed.AddCadreInspectPublicityPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddCadreInspectPublicityActivity extends BaseActivity2
{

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
     * Sent as the classify field of every save request from this screen.
     */
    private String type = "43";

    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Display list shared with fileAdapter. Indexes below files.size() mirror files, and the rest
     * mirror selectedFiles in the same order.
     */
    private List<String> fileNames;

    /**
     * Paths returned by the file picker. They are passed back to the picker so earlier choices
     * stay selected.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();
    /**
     * Attachments already stored on the server, filled in by fillForm.
     */
    private List<NoticeBean2.File> files;
    /**
     * Ids of server attachments the user removed, sent with the save request.
     */
    private List<String> deletedFileIds;
    /**
     * A non-null value means an existing record is being edited. It is sent as the id part.
     */
    private String recordId;
    /**
     * Optional. When present it is sent as the roomId part.
     */
    private String noticeId;

    @Override
    public int getLayout()
    {
        return R.layout.activity_add_cadre_inspect_publicity;
    }

    @Override
    public void initView()
    {
        noticeId = getIntent().getStringExtra("noticeId");
        recordId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (recordId != null) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("保存并发布");

        files = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener()
    {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Already uploaded files come first in the list, newly selected ones after them
                if (position <= files.size() - 1) {
                    // A server file is recorded by id so the save request can delete it remotely.
                    deletedFileIds.add(files.get(position).fileId);
                    files.remove(position);
                } else {
                    // Offset by files.size(). For example, with 2 server files, position 3 maps to
                    // selectedFiles index 1.
                    selectedFiles.remove(position - files.size());
                }
                // Removing at the same position keeps fileNames aligned with files followed by
                // selectedFiles.
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData()
    {
        // Only edit mode has a record to load.
        if (recordId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        final Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        Observable<BaseHttpResult<NoticeBean2.Data>> dataObservable = service.getNoticeReadStatus(Constants.getToken(),
                Constants.getSid(), recordId);
        dataObservable.compose(new SchedulerTransformer<NoticeBean2.Data>()).subscribe(new ProgressSubscriber<>(this, new
                ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoticeBean2.Data obj) {
                        // Server files are appended to files and fileNames together, which keeps
                        // the server-first order the delete handler expects.
                        fillForm(obj);
                    }
                }));
    }

    /**
     * Returns early on null data. Stored content is treated as HTML and rendered with
     * Html.fromHtml, so markup is not shown as text.
     */
    private void fillForm(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.files != null && data.files.size() > 0) {
            files.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_feedback, R.id.tv_select_file})
    public void onViewClicked(View view) {
        // Commit saves with status "1", feedback saves with "0", and selecting a file first goes
        // through the storage-permission helper.
        switch (view.getId()) {
            case R.id.tv_commit:
                submit("1");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feedback:
                submit("0");
                break;
            case R.id.tv_select_file:
                AddCadreInspectPublicityPermissions.requestStoragePermission(this);
                break;
        }
    }

    /**
     * Title and content must be non-empty after trimming. Only newly picked files are uploaded,
     * while server files stay as they are unless listed in deletedFileIds.
     */
    private void submit(final String submitType) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<File> fileList = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < selectedFiles.size(); i++) {
            File file = new File(selectedFiles.get(i));
            fileList.add(file);
            // File.length() returns 0 for a path that does not exist, so such a file adds nothing
            // to the total.
            size = size + file.length();
        }

        // 10 MB limit for all selected files together
        if (size > 10485760) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        if (fileList.size() > 0) {
            // Collects one result per successful upload. The save request goes out only when the
            // count equals the number of files, so any failed upload stops the save. For example,
            // if 2 of 3 uploads succeed, 2 never equals 3 and only the error toast is shown.
            final List<UploadFileBean> fileJsonList = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, fileList);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    fileJsonList.add(uploadFileBean);
                    if (fileJsonList.size() == fileList.size()) {
                        submitNotice(submitType, fileJsonList);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            submitNotice(submitType, null);
        }
    }

    /**
     * Wraps each field as a form-data body. The id, roomId, file JSON and delete-id parts stay
     * null when there is nothing to send, and user id and name are always null.
     */
    private void submitNotice(String submitType, List<UploadFileBean> fileJsonList) {
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sidBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody roomIdBody = null;
        if (noticeId != null) {
            roomIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }
        RequestBody partyBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getPartyId());
        RequestBody statusBody = RequestBody.create(MediaType.parse("multipart/form-data"), submitType);
        RequestBody idList = null;
        if (recordId != null) {
            idList = RequestBody.create(MediaType.parse("multipart/form-data"), recordId);
        }
        RequestBody sourceTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "2");
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody classifyTextBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody userIdBody = null;
        RequestBody userNameBody = null;

        // Turns null into an empty list so the size check below can run without a null test.
        if (fileJsonList == null) {
            fileJsonList = new ArrayList<>();
        }
        RequestBody fileJsonBody = null;
        if (fileJsonList.size() > 0) {
            String fileJson = GsonUtils.toJson(fileJsonList);
            fileJsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileJson);
        }

        // Copies the removed ids and encodes them as one JSON array in a single part.
        List<String> deleteIds = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            deleteIds.add(deletedFileIds.get(i));
        }
        RequestBody deleteIdsBody = null;
        if (deleteIds.size() > 0) {
            deleteIdsBody = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deleteIds));
        }
        final Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // The arguments are matched by position to the service method's parameters, so their order
        // must follow its signature.
        Observable<BaseHttpResult<NoDataBean>> dataObservable = service.saveNoticeWithReply(tokenBody, sidBody, idList, statusBody, titleBody, contentBody, classifyTextBody, userIdBody, userNameBody, fileJsonBody,
                deleteIdsBody, roomIdBody, sourceTypeBody);
        dataObservable.compose(new SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber<>(this, new
                ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean obj) {
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only after the server confirms the save. On error it
                        // stays open with the user's input.
                        finish();
                    }
                }));
    }

    public void pickFiles() {
        // Allows at most 10 picks and pre-selects the current selection, so the picker returns the
        // full new selection.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFiles).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the permission helper, which decides whether file picking can
        // continue.
        AddCadreInspectPublicityPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the document picker started in pickFiles()
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker returns the whole selection, so both lists are rebuilt rather than
            // appended to, which avoids duplicates. Server names go first to keep the server-first
            // order.
            selectedFiles.clear();
            fileNames.clear();
            for (int i = 0; i < files.size(); i++) {
                fileNames.add(files.get(i).fileName);
            }
            selectedFiles.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFiles.size(); i++) {
                // The display name is the text after the last '/'. For example,
                // "/sdcard/docs/report.pdf" becomes "report.pdf".
                String fileName = selectedFiles.get(i).substring(selectedFiles.get(i).lastIndexOf("/") + 1);
                String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one form-data part per file, all under the field name "file" with the file's own
     * name. The output keeps the input order.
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
