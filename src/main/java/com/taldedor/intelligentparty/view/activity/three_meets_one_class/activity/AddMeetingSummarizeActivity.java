/*
 * Screen for writing or editing a text entry attached to a meeting, plus file attachments, sent to
 * the server as multipart form data. Intent extras set the mode: jump_type "1" starts empty and
 * "2" loads the existing entry first, while content_type "1" selects the feedback endpoints and
 * wording and any other value the experience ones. Attachments are kept as two parts: server files
 * already on the entry and local paths picked on the device. Removing a server file records its
 * id. On confirm, the text, the new files and the removed ids go out in one request, and the
 * screen closes on success.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.AddMeetingFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.AddMeetingFileBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddMeetingSummarizePermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.StringUtils2;

/**
 * 添加会议总结
 */
public class AddMeetingSummarizeActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;
    /**
     * "1" means add and "2" means edit; it picks the title and the success or failure message, and
     * only "2" triggers loading existing data.
     */
    private String jumpType;
    private String summaryId;
    private String meetingId;
    /**
     * "1" routes loading and saving to the feedback endpoints; any other value goes to the
     * experience endpoints.
     */
    private String contentType;
    private AddMeetingFileAdapter fileAdapter;
    /**
     * List shown in the grid: the entries of originalFileList come first, followed by one entry
     * per path in selectedPaths, in the same order, which is what lets a grid position be mapped
     * back to either list.
     */
    private List<AddMeetingFileBean> fileList = new ArrayList<>();
    /**
     * Server-side attachments still kept; its size marks where the newly picked files start in
     * fileList.
     */
    private List<AddMeetingFileBean> originalFileList = new ArrayList<>();
    // 保存被删除的文件ID
    private List<String> deletedFileIds = new ArrayList<>();
    /**
     * Local paths of newly picked documents; also handed back to the picker as the preselection,
     * and each becomes an "add_file" part on confirm.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_meeting_summarize;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        meetingId = getIntent().getStringExtra("meeting_id");
        jumpType = getIntent().getStringExtra("jump_type");
        summaryId = getIntent().getStringExtra("summary_id");
        contentType = getIntent().getStringExtra("content_type");
        // In edit mode the title changes but the hint set in the layout is left as is.
        if (jumpType.equals("1")) {
            if (contentType.equals("1")) {
                tv_title.setText("添加反馈");
                etContent.setHint("反馈内容");
            } else {
                tv_title.setText("添加心得体会");
                etContent.setHint("心得体会内容");
            }
        } else if (jumpType.equals("2")) {
            if (contentType.equals("1")) {
                tv_title.setText("修改反馈");
            } else {
                tv_title.setText("修改心得体会");
            }
            // The detail request starts before fileAdapter is created below, which is why
            // fillSummary checks the adapter for null before refreshing it.
            loadSummaryDetail();
        }

        rv_enclosure.setNestedScrollingEnabled(false);
        // Attachments are laid out four per row in a vertical grid.
        rv_enclosure.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileAdapter = new AddMeetingFileAdapter(this, fileList);
        fileAdapter.setOnDeleteListener(new AddMeetingFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below originalFileList.size() are server files, the rest new picks.
                // Example with 2 server files and 1 pick: deleting position 1 records
                // fileList[1]'s id and removes original index 1; deleting position 2 removes
                // selectedPaths index 2 - 2 = 0.
                if (position < originalFileList.size()) {
                    // 删除原有文件
                    deletedFileIds.add(fileList.get(position).id);
                    originalFileList.remove(position);
                } else {
                    // 删除新增文件
                    selectedPaths.remove(position - originalFileList.size());
                }
                // fileList is trimmed last because the id above is read from fileList at the same
                // position before removal.
                fileList.remove(position);
                if (fileAdapter != null) {
                    fileAdapter.refresh();
                }
            }
        });
        rv_enclosure.setAdapter(fileAdapter);
    }

    /**
     * Token and sid come from stored preferences, defaulting to empty strings, and the base URL
     * from the stored "URL_THREE_MEETS_ONE_CLASS" value; a fresh Retrofit instance is built on
     * that URL for each call.
     */
    private void loadSummaryDetail() {
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        String url = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        if (contentType.equals("1")) {
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(url)
                    .build()
                    .create(PartyApiService.class)
                    .getFeedbackDetail(
                            token,
                            sid,
                            summaryId,
                            meetingId
                    )
                    .compose(new SchedulerTransformer<>())
                    .subscribe(
                            new ProgressSubscriber(AddMeetingSummarizeActivity.this, new ResultCallback() {
                                @Override
                                public void onNext(Object o) {
                                    // The result is cast straight to MeetingSummarizeDetailBean
                                    // and handed to fillSummary.
                                    onResult((MeetingSummarizeDetailBean) o);
                                }

                                public void onResult(MeetingSummarizeDetailBean data) {
                                    fillSummary(data);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed load closes the screen, so an edit never starts
                                    // from a blank form.
                                    toast("加载失败");
                                    finish();
                                }
                            })
                    );
        } else {
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(url)
                    .build()
                    .create(PartyApiService.class)
                    .getExperienceDetail(
                            token,
                            sid,
                            summaryId,
                            meetingId
                    )
                    .compose(new SchedulerTransformer<>())
                    .subscribe(
                            new ProgressSubscriber(AddMeetingSummarizeActivity.this, new ResultCallback() {
                                @Override
                                public void onNext(Object o) {
                                    onResult((MeetingSummarizeDetailBean) o);
                                }

                                public void onResult(MeetingSummarizeDetailBean data) {
                                    fillSummary(data);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    toast("加载失败");
                                    finish();
                                }
                            })
                    );
        }
    }

    /**
     * A null bean changes nothing; null text or a null file list is skipped on its own, so text
     * can fill without attachments and the other way round.
     */
    private void fillSummary(MeetingSummarizeDetailBean data) {
        if (data != null && data.summary_details != null) {
            etContent.setText(data.summary_details);
        }
        if (data != null && data.summary_files != null) {
            for (int i = 0; i < data.summary_files.size(); i++) {
                MeetingSummarizeDetailBean.File file = data.summary_files.get(i);
                fileList.add(new AddMeetingFileBean(
                        file.file_id,
                        file.file_name,
                        file.file_path,
                        file.file_ext
                ));
            }
            // After loading, originalFileList mirrors fileList entry for entry, setting the
            // boundary used by the delete listener.
            originalFileList.addAll(fileList);
            if (fileAdapter != null) {
                fileAdapter.refresh();
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * No presenter is used; the screen calls the API service directly.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_select_file)
    public void selectFile() {
        // This only asks for storage permission through AddMeetingSummarizePermissions; the picker
        // itself is opened by openFilePicker.
        AddMeetingSummarizePermissions.requestStoragePermission(this);
    }

    // 打开文件选择器
    public void openFilePicker() {
        // Passing selectedPaths as the preselection means the picker returns the complete new set,
        // not just additions, so onActivityResult replaces the picked files rather than appending.
        // At most 10 documents can be chosen.
        FilePickerBuilder.getInstance().setMaxCount(10) // 最大10个文档
                .setSelectedFiles(selectedPaths)
                .pickFile(this);
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Content is trimmed, so text made only of spaces counts as empty and stops the submit
        // with a type-specific toast.
        String content = etContent.getText().toString().trim();
        if (content == null || StringUtils2.isEmpty(content)) {
            if (contentType.equals("1")) {
                toast("请填写反馈内容");
            } else {
                toast("请填写心得体会内容");
            }
            return;
        }
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        RequestBody requestTokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody requestSidBody = RequestBody.create(MediaType.parse("multipart/form-data"), sid);
        // Either id body stays null when the matching intent extra was absent.
        RequestBody requestSummaryIdBody = null;
        if (summaryId != null) {
            requestSummaryIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), summaryId);
        }
        RequestBody requestMeetingIdBody = null;
        if (meetingId != null) {
            requestMeetingIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);
        }
        RequestBody requestContentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            files.add(new File(selectedPaths.get(i)));
        }
        // 将删除的文件ID转换为JSON数组字符串
        String deletedIdsJson = GsonUtils.toJson(deletedFileIds);
        RequestBody deletedIdsBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                deletedIdsJson
        );

        List<MultipartBody.Part> fileParts = filesToMultipartBodyParts(files, "add_file");
        String url = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        // Both endpoints receive the same parts in the same order; only the method called differs.
        if (contentType.equals("1")) {
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(url)
                    .build()
                    .create(PartyApiService.class)
                    .saveFeedback(
                            requestTokenBody, requestSidBody,
                            requestMeetingIdBody, requestSummaryIdBody,
                            requestContentBody, fileParts,
                            deletedIdsBody
                    )
                    .compose(new SchedulerTransformer<>())
                    .subscribe(
                            new ProgressSubscriber(AddMeetingSummarizeActivity.this, new ResultCallback() {
                                @Override
                                public void onNext(Object o) {
                                    onResult((NoDataBean) o);
                                }

                                public void onResult(NoDataBean data) {
                                    // Success shows an add or edit message from jumpType and
                                    // closes the screen.
                                    if (jumpType.equals("1")) {
                                        toast("添加成功");
                                    } else {
                                        toast("修改成功");
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the screen stays open with its text and
                                    // attachments, so the user can submit again.
                                    if (jumpType.equals("1")) {
                                        toast("添加失败");
                                    } else {
                                        toast("修改失败");
                                    }
                                }
                            })
                    );
        } else {
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(url)
                    .build()
                    .create(PartyApiService.class)
                    .saveExperience(
                            requestTokenBody, requestSidBody,
                            requestMeetingIdBody, requestSummaryIdBody,
                            requestContentBody, fileParts,
                            deletedIdsBody
                    )
                    .compose(new SchedulerTransformer<>())
                    .subscribe(
                            new ProgressSubscriber(AddMeetingSummarizeActivity.this, new ResultCallback() {
                                @Override
                                public void onNext(Object o) {
                                    onResult((NoDataBean) o);
                                }

                                public void onResult(NoDataBean data) {
                                    if (jumpType.equals("1")) {
                                        toast("添加成功");
                                    } else {
                                        toast("修改成功");
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (jumpType.equals("1")) {
                                        toast("添加失败");
                                    } else {
                                        toast("修改失败");
                                    }
                                }
                            })
                    );
        }
    }

    /**
     * Builds one part per file under the same form key, keeping list order and using each file's
     * name as the upload filename; an empty list yields an empty list. File contents are read when
     * the request body is written, not here.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String key) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData(key, file.getName(), requestBody));
        }
        return parts;
    }


    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful document pick with data is handled; any other result leaves both lists
        // untouched.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK && data != null) {
            // 获取选择的文档路径
            ArrayList<String> selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
            // fileList is rebuilt as the server files followed by the new picks, keeping the order
            // the delete listener depends on.
            selectedPaths.clear();
            fileList.clear();
            selectedPaths.addAll(selectedDocs);
            fileList.addAll(originalFileList);
            for (int i = 0; i < selectedPaths.size(); i++) {
                // Name is the text after the last "/" and extension the text after the last ".";
                // "/docs/plan.pdf" gives "plan.pdf" and "pdf", while a name with no dot such as
                // "readme" gives "readme" as its own extension.
                String fileName = selectedPaths.get(i).substring(selectedPaths.get(i).lastIndexOf("/") + 1);
                String fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileList.add(new AddMeetingFileBean(
                        fileName,
                        fileExt
                ));
            }
            if (fileAdapter != null) {
                fileAdapter.refresh();
            }
        }
    }

    /**
     * The permission outcome is passed on to AddMeetingSummarizePermissions together with this
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddMeetingSummarizePermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
