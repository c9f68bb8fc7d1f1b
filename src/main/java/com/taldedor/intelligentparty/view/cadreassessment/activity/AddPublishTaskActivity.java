/*
 * Screen for adding, editing, copying or deleting a task with a title, content, attached files and
 * recipients grouped by department. initView reads the intent extras to choose between edit and
 * add mode, and initData loads an existing task through getNoticeDetail into the same lists the
 * user then edits. Files already on the server live in files, newly picked local paths live in
 * selectedFilePaths, and fileNames shows both, server files first, so one adapter position maps
 * onto either list. Saving validates the form, uploads any picked files, and only after every
 * upload has succeeded builds and sends the saveNotice multipart request.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementPeopleAdapter;
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.AddPublishTaskPermissions;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class AddPublishTaskActivity extends BaseActivity2 {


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
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Non-null means an existing task was opened. When isCopy is false it switches the screen to
     * edit mode and is sent as the id part on save.
     */
    private String taskId; // 任务id
    /**
     * True when the loaded task is only a template: its content and files are reused, but the save
     * creates a new task.
     */
    private boolean isCopy; // 是不是 复制
    private int type;
    /**
     * Read from the intent but never put by open, so it stays null for screens opened through that
     * method. When set, it is sent as its own part on save.
     */
    private String noticeId;

    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Display names in a fixed order: every entry of files first, then every entry of
     * selectedFilePaths. The delete listener and onActivityResult depend on this order.
     */
    private List<String> fileNames;
    /**
     * Files already attached on the server, filled by bindData and shrunk by the delete listener.
     */
    private List<NoticeBean2.File> files;

    /**
     * Local paths returned by the file picker. Only these are uploaded and counted against the
     * size limit.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    private AddDecisionImplementPeopleAdapter peopleAdapter;

    private String peopleJson; // 多个人的信息json

    /**
     * Default content type for new tasks. bindData overwrites it with the loaded value, which may
     * be null; the content-type part is then left out of the request.
     */
    private String contentType = "29";
    /**
     * Ids of server files the user removed. In edit mode they are sent so the server drops them;
     * in copy mode they only filter which original files are carried over.
     */
    private List<String> deletedFileIds; // 已删除的原始文件id集合

    /**
     * Only id, isCopy and type are put here.
     */
    public static void open(Context context, String id, boolean isCopy, String type) {
        Intent open = new Intent(context, AddPublishTaskActivity.class);
        open.putExtra("id", id); // 任务id
        open.putExtra("isCopy", isCopy); // 是否 复制任务
        open.putExtra("type", type);
        context.startActivity(open);
    }

    @Override
    public void initView() {

        taskId = getIntent().getStringExtra("id"); // 任务id
        noticeId = getIntent().getStringExtra("noticeId"); // 通知任务id
        isCopy = getIntent().getBooleanExtra("isCopy", false); // 是否 复制任务
        type = getIntent().getIntExtra("type", 0);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // Edit mode needs both an id and no copy flag. A copy loads the source task but saves as a
        // new one, so it gets the add title and no delete button.
        if (taskId != null && !isCopy) {
            tvDelete.setVisibility(View.VISIBLE); // 显示删除按钮
            tvTitle.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);// 隐藏删除按钮
            tvTitle.setText("添加");
        }

        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);


        files = new ArrayList<>();

        // 已删除的原始文件id集合
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(AddPublishTaskActivity.this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(AddPublishTaskActivity.this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(AddPublishTaskActivity.this, 5, GridLayoutManager.VERTICAL, false));
        peopleAdapter = new AddDecisionImplementPeopleAdapter(AddPublishTaskActivity.this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);

    }

    @Override
    public void initListener() {

        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below files.size() are server files, because fileNames lists them
                // first. For example, with 2 server files and 3 picked files, position 3 removes
                // selectedFilePaths index 1.
                if (position <= files.size() - 1) {
                    deletedFileIds.add(files.get(position).fileId); // 记录删除的文件id
                    files.remove(position);
                } else {
                    selectedFilePaths.remove(position - files.size());
                }
                // fileNames is trimmed at the same position so it stays aligned with files
                // followed by selectedFilePaths.
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.refresh();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddPublishTaskActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is passed as JSON so the picker can show it already
                // checked. The result comes back under request code 100 in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });

    }

    @Override
    public void initData() {

        // Without an id the form starts empty. Copies also load, so their content and files can be
        // reused.
        if (taskId != null) {
            loadTaskData();
        }

    }


    private void loadTaskData() {

        // A new service is built against the question base URL for each call instead of using the
        // client's default base URL.
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        apiService.getNoticeDetail(
                Constants.getToken(),
                Constants.getSid(),
                taskId

        )
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<NoticeBean2.Data>(AddPublishTaskActivity.this, new ResultCallback<NoticeBean2.Data>() {

                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        bindData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }

    /**
     * Appends to files, fileNames and selectedPeople, which are still empty here because
     * loadTaskData runs only from initData.
     */
    private void bindData(NoticeBean2.Data data) {

        if (data == null) return;

        // 绑定标题
        if (data.title != null) {
            etTitle.setText(data.title);
        }

        // 绑定内容
        if (data.content != null) {

            // Content arrives as HTML and is shown as styled text. submit later sends the editor's
            // plain text.
            etContent.setText(Html.fromHtml(data.content));

        }

        // Assigned even when null, in which case later saves omit the content type.
        contentType = data.ctype;

        // 绑定文件
        if (data.files != null && data.files.size() > 0) {
            // Server files go into files and fileNames in the same order, which keeps the index
            // mapping that the delete listener relies on.
            files.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }


        // 绑定接收人
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each employee entry becomes the same selection bean that the people adapter and
                // the picker exchange.
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = data.empList.get(i).eid;
                peopleBean.userName = data.empList.get(i).ename;
                peopleBean.userHead = data.empList.get(i).eheadpic;

                peopleBean.deptId = data.empList.get(i).deptId;
                peopleBean.deptName = data.empList.get(i).deptName;

                peopleBean.company = data.empList.get(i).company;
                peopleBean.companyname = data.empList.get(i).companyname;

                selectedPeople.add(peopleBean);
            }

            peopleAdapter.refresh();
        }

    }


    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_select_file, R.id.tv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_back:
                finish();
                break;

            // 保存并且提交
            case R.id.tv_commit:
                // Status "1" saves and publishes, while tv_save sends "0". Both go through the
                // same validation and request.
                submit("1"); // 添加或者编辑
                break;

            // 选择文件
            case R.id.tv_select_file:
                // The permission helper decides when openFilePicker runs.
                // onRequestPermissionsResult hands the grant result back to it.
                AddPublishTaskPermissions.requestStoragePermission(this);
                break;

            // 删除任务
            case R.id.tv_delete:
                deleteTask();
                break;

            // 保存
            case R.id.tv_save:
                submit("0"); // 添加或者编辑
                break;
        }
    }


    /**
     * The delete button is visible only in edit mode, so taskId is set whenever this runs. On
     * success the screen closes.
     */
    private void deleteTask() {

        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);

        apiService.deleteNotice(
                Constants.getToken(),
                Constants.getSid(),
                taskId

        )
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(AddPublishTaskActivity.this, new ResultCallback<NoDataBean>() {

                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }


    /**
     * Returns early with a toast on a blank title, blank content, no recipients, or picked files
     * over 10 MB. Otherwise it hands off to submitWithFiles, either directly or after the uploads,
     * and that method builds and sends the actual request.
     */
    private void submit(String status) {


        final RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        final RequestBody contactId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id = null; // id 编辑的话加上
        if (taskId != null && !isCopy) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), taskId);
        }
        if (noticeId != null) {
            RequestBody noticeIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }
        final RequestBody final_status = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        final RequestBody final_type = RequestBody.create(MediaType.parse("multipart/form-data"), "2");

        // 标题
        String title = etTitle.getText().toString().trim();
        // The title is trimmed first, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(AddPublishTaskActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 内容
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(AddPublishTaskActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final RequestBody final_title = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        final RequestBody final_content = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        // 内容类型
        RequestBody final_contentType = null;
        if (contentType != null) {
            final_contentType = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }


        // 接收人 eList
        List<BaseCommitPeopleBean> eLists = new ArrayList<>();
        // Groups recipients by deptId in first-seen department order. For example, A(d1), B(d2),
        // C(d1) yields [d1:{A,C}, d2:{B}]. People with a null deptId share one group, because
        // LinkedHashMap accepts a null key.
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {

            BaseSelectPeopleBean peopleBean = selectedPeople.get(i);


            if (map.containsKey(peopleBean.deptId)) {
                map.get(peopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = peopleBean.deptId;
                baseCommitPeopleBean.deptName = peopleBean.deptName;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));

                map.put(peopleBean.deptId, baseCommitPeopleBean);
            }

        }

        eLists.addAll(map.values());

        // This is empty only when nobody is selected, since each person creates or joins a group.
        if (eLists.size() == 0) {
            Toast.makeText(AddPublishTaskActivity.this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }

        peopleJson = GsonUtils.toJson(eLists);
        final RequestBody final_eList = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // 要上传的文件
        List<File> files = new ArrayList<>();
        long totalFileSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            totalFileSize += file.length();
        }
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, summed over newly picked files only.
        // Server files are not counted, and File.length gives 0 for a path that no longer exists.
        if (totalFileSize > 10 * 1024 * 1024) {
            Toast.makeText(
                    AddPublishTaskActivity.this,
                    "上传文档不得超过10M",
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }
        // 上传文件
        final List<MultipartBody.Part> parts = filesToMultipartBodyParts(files);

        // 删除的原始文件
        RequestBody final_deleted = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));

        //  复制操作时，上传原始文件
        RequestBody final_attachment = null;
        // Collects the paths of original files the user kept. The inner loop checks every deleted
        // id and decides only on its last pass, so a file is kept when no deleted id matches it.
        if (isCopy) {
            List<String> attachment = new ArrayList<>();
            if (deletedFileIds != null && deletedFileIds.size() != 0) {
                for (int i = 0; i < this.files.size(); i++) {
                    boolean isDeleted = false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(this.files.get(i).fileId)) {
                            isDeleted = true;
                        }
                        if (j == deletedFileIds.size() - 1) {
                            if (!isDeleted) {
                                attachment.add(this.files.get(i).filePath);
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < this.files.size(); i++) {
                    attachment.add(this.files.get(i).filePath);
                }
            }

            if (attachment.size() > 0) {
                final_attachment = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(attachment));
            }
        }

        // Each successful upload is collected, and once the count equals the number of picked
        // files the save continues with those results. A failure only shows a toast, so the count
        // never reaches the total and no save is sent.
        if (parts.size() > 0) {
            final List<UploadFileBean> uploadedFile = new ArrayList<>();
            new UploadFileUtils(AddPublishTaskActivity.this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadedFile.add(uploadFileBean);
                    if (uploadedFile.size() == files.size()) {
                        submitWithFiles(status, uploadedFile);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            submitWithFiles(status, null);
        }
    }

    /**
     * selectedFiles holds the upload results, or null when nothing new was picked. In copy mode
     * the kept originals are appended as name/path pairs so the new task references them too.
     * Recipients are regrouped here, this time also carrying the company fields.
     */
    private void submitWithFiles(String status, List<UploadFileBean> selectedFiles) {

        final RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        final RequestBody contactId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id = null; // id 编辑的话加上
        if (taskId != null && !isCopy) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), taskId);
        }
        RequestBody noticeIdBody = null;
        if (noticeId != null) {
            noticeIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }
        final RequestBody final_status = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        final RequestBody final_type = RequestBody.create(MediaType.parse("multipart/form-data"), "2");

        // 标题
        String title = etTitle.getText().toString().trim();

        // 内容
        String content = etContent.getText().toString().trim();
        final RequestBody final_title = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        final RequestBody final_content = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        // 内容类型
        RequestBody final_contentType = null;
        if (contentType != null) {
            final_contentType = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }


        // 接收人 eList
        List<BaseCommitPeopleBean> eLists = new ArrayList<>();
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {

            BaseSelectPeopleBean peopleBean = selectedPeople.get(i);
            if (map.containsKey(peopleBean.deptId)) {
                map.get(peopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = peopleBean.deptId;
                baseCommitPeopleBean.deptName = peopleBean.deptName;
                baseCommitPeopleBean.company = peopleBean.company;
                baseCommitPeopleBean.companyname = peopleBean.companyname;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));

                map.put(peopleBean.deptId, baseCommitPeopleBean);
            }

        }

        eLists.addAll(map.values());

        peopleJson = GsonUtils.toJson(eLists);
        final RequestBody final_eList = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // 要上传的文件
        if (selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }

        //  复制操作时，上传原始文件
        if (isCopy) {
            // Uses the same last-pass check as submit: an original is appended only when no
            // deleted id equals its fileId.
            if (deletedFileIds != null && deletedFileIds.size() != 0) {
                for (int i = 0; i < files.size(); i++) {
                    boolean isDeleted = false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(files.get(i).fileId)) {
                            isDeleted = true;
                        }
                        if (j == deletedFileIds.size() - 1) {
                            if (!isDeleted) {
                                selectedFiles.add(new UploadFileBean(files.get(i).fileName, files.get(i).filePath));
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < files.size(); i++) {
                    selectedFiles.add(new UploadFileBean(files.get(i).fileName, files.get(i).filePath));
                }
            }
        }

        RequestBody final_filesJson;
        // With no uploads and no carried-over originals, the file list part is sent as null.
        if (selectedFiles.size() > 0) {
            String uploadFileBeanJson = GsonUtils.toJson(selectedFiles);
            final_filesJson = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFileBeanJson);
        } else {
            final_filesJson = null;
        }

        // 删除的原始文件
        List<String> deleted = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            deleted.add(deletedFileIds.get(i));
        }
        RequestBody final_deleted = null;
        // Deleted ids are sent only when editing. A copy leaves the originals on the source task
        // and has already excluded removed files from the file list.
        if (deleted.size() > 0 && !isCopy) {
            final_deleted = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deleted));
        }

        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        // id stays null when adding or copying, which is how the server call is told to create
        // rather than update.
        apiService.saveNotice(
                version,
                contactId,
                id,
                final_title,
                final_content,
                final_status,
                final_contentType,
                final_eList,
                null,
                final_filesJson,
                final_deleted,
                noticeIdBody,
                final_type


        )
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(AddPublishTaskActivity.this, new ResultCallback<NoDataBean>() {

                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_SHORT).show();
                        // On success the screen closes, while errors keep the form open so the
                        // user can retry.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }


    /**
     * Allows at most 10 picks. Passing selectedFilePaths preselects the current picks, and the
     * picker returns the whole selection, which onActivityResult uses to replace them.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(AddPublishTaskActivity.this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_cadre_assessment_implement;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddPublishTaskPermissions.onStoragePermissionResult(AddPublishTaskActivity.this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns the full selection, so the local paths are replaced and fileNames is
        // rebuilt: server file names first, then the picked names, matching the delete listener's
        // index rule.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < files.size(); i++) {
                fileNames.add(files.get(i).fileName);
            }
            ArrayList<String> addedFiles = data.getStringArrayListExtra("SELECTED_DOCS");
            selectedFilePaths.addAll(addedFiles);
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                String path = selectedFilePaths.get(i);
                // The name is the part after the last slash; for example, /sdcard/docs/report.pdf
                // gives report.pdf.
                String name = path.substring(path.lastIndexOf("/") + 1);
                String type = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {

            // Request code 100 is the people picker started from the add listener, and its JSON
            // result replaces the whole selection.
            String select = data.getStringExtra("select");

            // 已选人员
            selectedPeople.clear();

            // Each field is copied into a new bean. If parsing yields null, the selection stays
            // cleared.
            List<BaseSelectPeopleBean> peopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (peopleBeans != null) {
                for (int i = 0; i < peopleBeans.size(); i++) {
                    BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                    peopleBean.userName = peopleBeans.get(i).userName;
                    peopleBean.userId = peopleBeans.get(i).userId;
                    peopleBean.deptId = peopleBeans.get(i).deptId;
                    peopleBean.deptName = peopleBeans.get(i).deptName;
                    peopleBean.userHead = peopleBeans.get(i).userHead;
                    peopleBean.companyname = peopleBeans.get(i).companyname;
                    peopleBean.company = peopleBeans.get(i).company;
                    selectedPeople.add(peopleBean);
                }

                peopleAdapter.refresh();
            }

        }

    }

    /**
     * 将文件转换成MultipartBody.Part对象，用于网络请求
     *
     * @param files 文件列表
     * @return 转换后的MultipartBody.Part列表
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every part uses the form name "file" and the file's own name as its filename, so an
            // empty input list gives an empty result.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }


}
