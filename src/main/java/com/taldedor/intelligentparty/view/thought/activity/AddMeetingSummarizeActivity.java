/*
 * Lets the user add or edit either a feedback entry or an experience write-up for a meeting, with
 * attached files. initView reads the meeting, jump, summary and content-type extras from the
 * intent. A jump_type of "2" fetches the stored entry, and its files fill both displayFiles and
 * existingFiles. The grid adapter shows displayFiles: existing files come first and newly picked
 * paths from selectedPaths follow, and the delete handler relies on that boundary. confirm uploads
 * the picked files; confirm2Net then merges uploads and existing files into one JSON list and
 * posts it with the text to the save endpoint chosen by content_type.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import unnamed.StringUtils2;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.AddMeetingFileBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;
import com.taldedor.intelligentparty.view.thought.adapter.AddMeetingFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.AddMeetingSummarizePermissions2;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

/**
 * 三会一课添加反馈/添加心得体会
 */
public class AddMeetingSummarizeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText etContent;//心得体会内容/反馈内容
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;

    private AddMeetingFileAdapter adapter;

    private String meetingId;//会议id
    private String summaryId;//讨论记录id
    private String jumpType;//1标识新增反馈／填写心得体会 2修改反馈／填写心得体会
    private String contentType;//1反馈 其他心得体会

    //显示列表用的数据源（包含已有接口数据+新选择的文件）
    private List<AddMeetingFileBean> displayFiles = new ArrayList<>();
    /**
     * Files already stored for this entry, in the same order as the start of displayFiles. Its
     * size is the index boundary the delete handler uses to tell stored files from newly picked
     * ones.
     */
    private List<AddMeetingFileBean> existingFiles = new ArrayList<>();
    /**
     * Ids of stored files the user removed, collected by the delete handler.
     */
    private List<String> deletedIds = new ArrayList<>();

    /**
     * Paths returned by the file picker, in the same order as the displayFiles entries that follow
     * the stored files. The list is also handed back to the picker as its pre-selection.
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

        // jump_type "1" sets only the title and hint, and "2" sets the title and fetches the
        // stored entry. Any other value, including a missing extra, keeps the layout defaults and
        // loads nothing.
        if ("1".equals(jumpType)){
            if ("1".equals(contentType)){
                tv_title.setText("添加反馈");
                etContent.setHint("反馈内容");
            }else {
                tv_title.setText("添加心得体会");
                etContent.setHint("心得体会内容");
            }

        }else if ("2".equals(jumpType)){

            if ("1".equals(contentType)){
                tv_title.setText("修改反馈");
            }else {
                tv_title.setText("修改心得体会");
            }

            loadDetail();
        }

        rv_enclosure.setNestedScrollingEnabled(false);
        // A vertical grid of four columns, not reversed; nested scrolling is off so the grid
        // scrolls with its parent.
        rv_enclosure.setLayoutManager(new GridLayoutManager(AddMeetingSummarizeActivity.this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new AddMeetingFileAdapter(this, displayFiles);

        adapter.setOnDeleteListener(new AddMeetingFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {

                // Positions below existingFiles.size() are stored files. For example, with 2
                // stored and 3 picked files, position 1 records that file's id and removes
                // existingFiles[1], while position 3 removes selectedPaths[3 - 2 = 1].
                if (position < existingFiles.size()){
                    deletedIds.add(displayFiles.get(position).id);
                    existingFiles.remove(position);
                }else {
                    selectedPaths.remove(position-existingFiles.size());
                }

                // displayFiles is trimmed last, so the id lookup above still reads the entry at
                // the original position.
                displayFiles.remove(position);

                if (adapter != null)
                    adapter.refresh();
            }
        });

        rv_enclosure.setAdapter(adapter);
    }

    /**
     * 加载详情
     */
    private void loadDetail() {

        // Both detail requests use the credentials saved under "token" and "sid" (empty string if
        // absent) and the getMeetingUrl2 base URL. The save calls instead use Constants and
        // getMeetingUrl.
        String token = SpUtils.getString(this,"token","");
        String sid = SpUtils.getString(this,"sid","");

        if ("1".equals(contentType)){


            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getMeetingUrl2())
                    .build()
                    .create(PartyApiService.class)
                    .getFeedbackDetail(token,sid,summaryId,meetingId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            showDetail((MeetingSummarizeDetailBean) o);

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed load closes the screen, so an edit never starts from an
                            // empty form.
                            toast("加载失败");
                            finish();
                        }
                    }));

        }else {


            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getMeetingUrl2())
                    .build()
                    .create(PartyApiService.class)
                    .getExperienceDetail(token,sid,summaryId,meetingId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            showDetail((MeetingSummarizeDetailBean) o);

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            toast("加载失败");
                            finish();
                        }
                    }));
        }
    }

    private void showDetail(MeetingSummarizeDetailBean bean){

        if (bean != null && bean.summary_details != null){
            // summary_details is parsed as HTML, so markup shows as styled text; on save only the
            // plain text from getText().toString() is sent.
            etContent.setText(Html.fromHtml(bean.summary_details));
        }

        if (bean != null && bean.summary_files != null){
            for (int i = 0; i < bean.summary_files.size(); i++){
                MeetingSummarizeDetailBean.File file = bean.summary_files.get(i);
                // Stored files use the four-argument constructor, which carries the server id and
                // path; picked files use the two-argument one.
                displayFiles.add(new AddMeetingFileBean(file.file_id,file.file_name,file.file_path,file.file_ext));
            }

            // existingFiles is copied wholesale from displayFiles, so the two match index for
            // index at the start of the grid, as the delete handler expects.
            existingFiles.addAll(displayFiles);

            if (adapter != null){
                adapter.refresh();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {

        // The text is checked here, before any upload starts, and confirm2Net checks it again.
        if (StringUtils2.isEmpty(etContent.getText().toString().trim())){

            if ("1".equals(contentType)){
                toast("请填写反馈内容");
            }else {
                toast("请填写心得体会内容");
            }
            return;
        }

        final List<File> files = new ArrayList<>();
        // Only newly picked paths are uploaded; stored files are merged later in confirm2Net.
        for (int i = 0; i < selectedPaths.size(); i++){
            files.add(new File(selectedPaths.get(i)));
        }

        if (files.size()>0){

            final List<UploadFileBean> uploaded = new ArrayList<>();

            UploadFileUtils utils = new UploadFileUtils(this, files);

            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean data) {

                    // Uploads report one at a time, and confirm2Net fires only when the success
                    // count reaches the file count; for example, 3 files need 3 onSuccess calls.
                    // If any upload fails, the count never reaches files.size(), so nothing is
                    // submitted and only the message is shown.
                    uploaded.add(data);

                    if (uploaded.size() == files.size()){
                        confirm2Net(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddMeetingSummarizeActivity.this,msg);
                }
            });

        }else {

            // Passing null tells confirm2Net there were no new uploads.
            confirm2Net(null);
        }
    }

    /**
     * @param uploaded 新上传的文件，为null时使用已有文件
     */
    public void confirm2Net(List<UploadFileBean> uploaded){

        String contentEt = etContent.getText().toString().trim();

        if (StringUtils2.isEmpty(contentEt)){

            if ("1".equals(contentType)){
                toast("请填写反馈内容");
            }else {
                toast("请填写心得体会内容");
            }
            return;
        }

        //已有文件接在新上传文件之后
        if (existingFiles.size() > 0){

            // With no new uploads, a fresh list is created so the stored files alone can still be
            // sent.
            if (uploaded == null){
                uploaded = new ArrayList<>();
            }

            for (int i = 0; i < existingFiles.size(); i++){

                // A stored file becomes an UploadFileBean with only name and contentSourcePath
                // (its stored url) set, placed after the new uploads.
                UploadFileBean fileBean = new UploadFileBean();
                fileBean.name = existingFiles.get(i).name;
                fileBean.contentSourcePath = existingFiles.get(i).url;
                uploaded.add(fileBean);
            }
        }

        // files_id stays null when there are no files at all, so an entry without attachments
        // sends null rather than an empty JSON array.
        String files_id = null;

        if (uploaded != null && uploaded.size() > 0){
            files_id = GsonUtils.toJson(uploaded);
        }

        // The two save calls order their arguments differently: saveFeedback passes the content
        // before summaryId, while saveExperience passes summaryId first.
        if ("1".equals(contentType)){

            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getMeetingUrl())
                    .build()
                    .create(PartyApiService.class)
                    .saveFeedback(Constants.getToken(), Constants.getSid(), meetingId, contentEt,summaryId, 1, files_id)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                        @Override
                        public void onNext(Object o) {
                            onSubmitResult((NoDataBean) o);
                        }

                        public void onSubmitResult(NoDataBean bean) {

                            // jumpType chooses the add or the edit success message, and the screen
                            // then closes.
                            if ("1".equals(jumpType)){
                                toast("添加成功");
                            }else {
                                toast("修改成功");
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            // On failure the screen stays open with the text and files intact, so
                            // the user can submit again.
                            if (jumpType.equals("1")){
                                toast("添加失败");
                            }else{
                                toast("修改失败");
                            }
                        }
                    }));

        }else {

            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getMeetingUrl())
                    .build()
                    .create(PartyApiService.class)
                    .saveExperience(Constants.getToken(), Constants.getSid(), meetingId,summaryId, contentEt,1, files_id)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                        @Override
                        public void onNext(Object o) {
                            onSubmitResult((NoDataBean) o);
                        }

                        public void onSubmitResult(NoDataBean bean) {

                            if ("1".equals(jumpType)){
                                toast("添加成功");
                            }else {
                                toast("修改成功");
                            }
                            finish();
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            if (jumpType.equals("1")){
                                toast("添加失败");
                            }else{
                                toast("修改失败");
                            }
                        }
                    }));

        }
    }

    /**
     * Builds one multipart form part per file. Every part goes under the same field name
     * partFiles, with the file's own name and the media type multipart/form-data. An empty list
     * gives an empty result.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String partFiles) {

        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (File file : files) {
            // 构建RequestBody
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // 构建MultipartBody.Part
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData(partFiles, file.getName(), requestBody);

            parts.add(part);
        }

        return parts;
    }

    /**
     * Cancel and back both just close the screen without saving.
     */
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        finish();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    // 申请权限后打开文档选择器

    @OnClick(R.id.ll_select_file)
    public void selectFile() {

        // Goes through AddMeetingSummarizePermissions2 before any picker is opened. Its result
        // comes back through onRequestPermissionsResult below.
        AddMeetingSummarizePermissions2.checkAndRequest(this);
    }

    /**
     * Caps the selection at 10 files and pre-selects selectedPaths, so reopening the picker shows
     * the earlier choices. The picker's result comes back in onActivityResult.
     */
    public void openFilePicker() {

        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedPaths)
                .pickFile(this);
    }

    // 处理返回结果

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only document-picker results that are OK and carry data are handled; if the user
        // cancels, the previous selection stays.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");

            // The picker returns the full selection, so both lists are rebuilt rather than
            // appended to: stored files first, then each picked path.
            selectedPaths.clear();
            displayFiles.clear();

            selectedPaths.addAll(selectedDocs);

            //已有文件（编辑时）+新选择的
            displayFiles.addAll(existingFiles);

            for (int i = 0; i < selectedPaths.size(); i++){

                String url = selectedPaths.get(i);
                // For example, "/sdcard/Download/plan.v2.pdf" gives the name "plan.v2.pdf" and the
                // extension "pdf". A name without a dot gives the whole name as the extension,
                // because lastIndexOf returns -1.
                String name = url.substring(selectedPaths.get(i).lastIndexOf("/")+1);
                String ext = name.substring(name.lastIndexOf(".")+1);

                displayFiles.add(new AddMeetingFileBean(name,ext));
            }

            if (adapter != null){
                adapter.refresh();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant result is forwarded to the same helper that selectFile used to make the
        // request.
        AddMeetingSummarizePermissions2.onRequestResult(this, requestCode, grantResults);
    }
}
