/*
 * Lets the user add, edit, copy or delete a notice made of a title, content, file attachments and
 * recipients, and sends it to the server as multipart form fields. initView reads the id and copy
 * flag from the launching intent, and initData loads the detail only when an id is present;
 * fillForm then seeds existingFiles, fileNames and selectedPeople from the response. fileNames
 * lists existing attachment names first and newly picked file names after them, and the delete
 * listener and onActivityResult both depend on that order. Saving runs submit, which validates the
 * input and uploads new files, and then send, which builds the request once every upload has
 * reported success.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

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
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.morality_classroom.adapter.AddDemocracyLiveFileAdapter;
import com.taldedor.intelligentparty.view.morality_classroom.adapter.AddDemocracyLivePeopleAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddDemocracyLiveStoragePermission;
import unnamed.ApiService;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * The mode is fixed by detailId and isCopy for the life of the screen: no id means add, an id with
 * isCopy means a new notice built from an old one, and an id without it means editing in place.
 */
public class AddDemocracyLiveActivity extends BaseActivity2 {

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
     * Absolute paths of newly picked files, in picker order; only these are size-checked and
     * uploaded, and their positions come after the existing ones in fileNames.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Display names shown by fileAdapter; position p refers to existingFiles when p is less than
     * existingFiles.size(), and to selectedDocPaths at p minus that size otherwise.
     */
    private List<String> fileNames;
    private AddDemocracyLiveFileAdapter fileAdapter;
    /**
     * The same list object is handed to peopleAdapter, so it is always changed in place and
     * followed by notifyDataChanged rather than replaced.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddDemocracyLivePeopleAdapter peopleAdapter;

    private List<NoticeBean2.File> existingFiles; // 已存在的附件列表
    /**
     * Sent as a JSON array on every save, and in copy mode also used to filter which existing
     * attachments are carried forward.
     */
    private List<String> removedFileIds; // 修改删除的原有附件id

    /**
     * Overwritten by both submit and send with the latest grouped recipient JSON.
     */
    private String peopleJson;
    private String detailId;  // 详情id
    /**
     * Used as is when no detail is loaded; fillForm replaces it with the loaded notice's value,
     * and if that value is null send leaves the ctype field null.
     */
    private String ctype = "39"; // 消息类型
    private boolean isCopy; // 是否复制

    /**
     * Pass a null detailId to open the add screen; a non-null id loads that notice, as a template
     * for a new one when isCopy is true, or for editing when it is false.
     */
    public static void open(Context context, String detailId, boolean isCopy) {
        Intent intent = new Intent(context, AddDemocracyLiveActivity.class);
        intent.putExtra("id", detailId);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        detailId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // 给"选择附件"添加下划线
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Delete is offered only when editing, because in add and copy mode there is no saved
        // notice of this screen's own to remove.
        if (detailId == null || isCopy) {//申请或复制
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        } else {//编辑
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        // 初始化存储列表
        existingFiles = new ArrayList<>();
        removedFileIds = new ArrayList<>();

        // 初始化附件列表
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        this.fileAdapter = new AddDemocracyLiveFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        // 初始化人员列表
        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        this.peopleAdapter = new AddDemocracyLivePeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        // 设置删除监听
        fileAdapter.setOnDeleteListener(new AddDemocracyLiveFileAdapter.OnDeleteListener() {
            // Example: with 2 existing files and 3 picked ones, position 1 removes an existing
            // file and records its id, while position 3 removes selectedDocPaths index 1 (3 minus
            // 2); either way the matching name is then dropped from fileNames.
            @Override
            public void onDelete(int position) {
                // 判断是原有附件还是新附件
                if (position <= (existingFiles.size() - 1)) {
                    // 原有附件
                    removedFileIds.add(existingFiles.get(position).fileId);
                    // Removing the entry keeps existingFiles aligned with the front of fileNames
                    // for later deletions.
                    existingFiles.remove(position);
                } else {
                    // 新选择的附件
                    int newFileIndex = position - existingFiles.size();
                    selectedDocPaths.remove(newFileIndex);
                }
                fileNames.remove(position);
                fileAdapter.notifyDataChanged();
            }
        });

        // 设置删除监听
        peopleAdapter.setOnPeopleDeleteListener(new AddDemocracyLivePeopleAdapter.OnPeopleDeleteListener() {

            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataChanged();
            }
        });

        // 设置添加监听
        peopleAdapter.setOnPeopleAddListener(new AddDemocracyLivePeopleAdapter.OnAddListener() {

            @Override
            public void onAdd() {
                // The current selection is passed as JSON so the picker starts from it; the result
                // comes back in onActivityResult under request code 100.
                Intent intent = new Intent(AddDemocracyLiveActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_meeting_manage;
    }

    @Override
    public void initData() {
        // In add mode there is nothing to load, so the form starts empty.
        if (detailId != null) {
            loadDetail();
        }
    }

    // 加载详情数据
    private void loadDetail() {
        // A client bound to a separate base URL is built for each request; send and deleteNotice
        // build the same one.
        ApiService apiService = RetrofitClient.getRetrofit().newBuilder().
                baseUrl(UrlUtil.getQuestionUrl2()).
                build().create(ApiService.class);
        // The session token and sid go with the id; the callback runs through ProgressSubscriber
        // and fills the form on success.
        apiService.getNoticeDetail(Constants.getToken(), Constants.getSid(), detailId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(AddDemocracyLiveActivity.this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data detailData) {
                        // 填充表单数据
                        fillForm(detailData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the form stays empty but can still be filled in and saved.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    // 填充表单数据
    private void fillForm(NoticeBean2.Data data) {
        if (data == null) return;

        // 设置标题和内容
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        // Content is stored as HTML, so it is parsed into styled text here, and submit later reads
        // it back as plain text through toString.
        if (data.content != null) {
            // 处理HTML内容
            etContent.setText(Html.fromHtml(data.content));
        }

        // 设置消息类型
        ctype = data.ctype;

        // 处理附件
        if (data.files != null && data.files.size() > 0) {
            // Loaded attachments are appended to existingFiles and fileNames at matching
            // positions, which the delete index arithmetic relies on.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataChanged();
        }

        // 处理接收人
        if (data.empList != null && data.empList.size() > 0) {
            // Each employee record is copied into the same bean type the people picker returns, so
            // the grid and the picker share one shape.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                people.userId = data.empList.get(i).eid;
                people.userName = data.empList.get(i).ename;
                people.userHead = data.empList.get(i).eheadpic;
                people.deptId = data.empList.get(i).deptId;
                people.deptName = data.empList.get(i).deptName;
                people.company = data.empList.get(i).company;
                people.companyname = data.empList.get(i).companyname;
                selectedPeople.add(people);
            }
            peopleAdapter.notifyDataChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_delete, R.id.tv_save, R.id.tv_select_file})
    public void onViewClicked(View view) {
        // tv_save sends isPush "0" (save only) and tv_commit sends "1" (save and publish); send
        // uses the same value to choose its success message.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                submit("0");
                break;
            case R.id.tv_commit:
                submit("1");
                break;
            case R.id.tv_select_file:
                // File picking goes through the storage permission check, whose answer comes back
                // through onRequestPermissionsResult.
                AddDemocracyLiveStoragePermission.checkAndRequestStorage(this);
                break;
            case R.id.tv_delete:
                deleteNotice();
                break;
        }
    }

    /**
     * Deletes the notice named by detailId; the button is visible only in edit mode, where
     * detailId is set. On success a toast is shown and the screen closes.
     */
    private void deleteNotice() {
        ApiService apiService = RetrofitClient.getRetrofit().newBuilder().
                baseUrl(UrlUtil.getQuestionUrl2()).
                build().create(ApiService.class);
        apiService.deleteNotice(Constants.getToken(), Constants.getSid(), detailId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(AddDemocracyLiveActivity.this, new ResultCallback<NoDataBean>() {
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
     * Checks run in this order: title, content, at least one recipient, then a total of at most
     * 10485760 bytes (10 MiB) across newly picked files; the first failure shows a toast and
     * stops. Existing attachments do not count toward the limit.
     */
    private void submit(String isPush) {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            Toast.makeText(AddDemocracyLiveActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(AddDemocracyLiveActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<BaseCommitPeopleBean> list = new ArrayList<>();

        // Recipients are grouped by department in first-seen order, so people A (d1), B (d2) and C
        // (d1) become d1 with A and C, then d2 with B. Here the result only proves the list is not
        // empty; send rebuilds it with company fields.
        LinkedHashMap<String, BaseCommitPeopleBean> itemInfoKeyValue = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (itemInfoKeyValue.containsKey(people.deptId)) {
                itemInfoKeyValue.get(people.deptId).options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
                continue;
            }
            BaseCommitPeopleBean item = new BaseCommitPeopleBean();
            item.deptId = people.deptId;
            item.deptName = people.deptName;
            item.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
            itemInfoKeyValue.put(people.deptId, item);
        }
        list.addAll(itemInfoKeyValue.values());

        if (list.size() == 0) {
            Toast.makeText(AddDemocracyLiveActivity.this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        peopleJson = GsonUtils.toJson(list);

        // 计算最新上传的所有附件是否超过10M
        List<File> files = new ArrayList<>();
        // Only newly picked paths are measured, and File.length gives 0 for a path that does not
        // exist.
        long totalSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            totalSize += file.length();
        }
        int maxSizeInBytes = 10 * 1024 * 1024; // 10M
        if (totalSize > maxSizeInBytes) {
            Toast.makeText(AddDemocracyLiveActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uploads report back asynchronously; each success is collected, and send runs only when
        // the count equals the number of files, so after a failure send is not called and only the
        // message is shown.
        if (files.size() > 0) { //有附件先上传附件
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(AddDemocracyLiveActivity.this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploaded.add(uploadFileBean);
                    if (uploaded.size() == files.size()) {
                        send(isPush, uploaded);
                    }
                }

                @Override
                public void onFailed(String failMsg) {
                    ToastUtils.show(AddDemocracyLiveActivity.this, failMsg);
                }
            });
        } else { // 无附件直接提交
            send(isPush, null);
        }
    }

    /**
     * 发送添加修改或复制接口
     * 发送add/edit/copy
     *
     * @param isPush
     */
    private void send(String isPush, List<UploadFileBean> newFileList) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // eid is created only when editing; in add and copy mode it stays null so the save carries
        // no existing id.
        RequestBody eid = null;
        if (detailId != null && !isCopy)
            eid = RequestBody.create(MediaType.parse("multipart/form-data"), detailId);

        RequestBody isPush1 = RequestBody.create(MediaType.parse("multipart/form-data"), isPush);

        String title1 = etTitle.getText().toString().trim();
        // Title and content are read again from the inputs, so they match what submit just
        // validated.
        String type = etContent.getText().toString().trim();
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"), title1);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody ctype = null;
        if (this.ctype != null)
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), this.ctype);

        RequestBody peopleJson = null;
        RequestBody files = null;

        // Built like the grouping in submit, but each department entry also carries company and
        // companyname, taken from the first member seen in that department.
        List<BaseCommitPeopleBean> list = new ArrayList<>();
        LinkedHashMap<String, BaseCommitPeopleBean> itemInfoKeyValue = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (itemInfoKeyValue.containsKey(people.deptId)) {
                itemInfoKeyValue.get(people.deptId).options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
                continue;
            }
            BaseCommitPeopleBean item = new BaseCommitPeopleBean();
            item.deptId = people.deptId;
            item.deptName = people.deptName;
            item.companyname = people.companyname;
            item.company = people.company;
            item.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
            itemInfoKeyValue.put(people.deptId, item);
        }
        list.addAll(itemInfoKeyValue.values());

        this.peopleJson = GsonUtils.toJson(list);
        peopleJson = RequestBody.create(MediaType.parse("multipart/form-data"), this.peopleJson);

        List<File> fileList = new ArrayList<>();
        long totalSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            fileList.add(file);
            totalSize += file.length();
        }
        int maxSizeInBytes = 10 * 1024 * 1024; // 10M
        if (totalSize > maxSizeInBytes) {
            Toast.makeText(AddDemocracyLiveActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // 处理已删除的原有附件ID
        RequestBody deleteIds = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                GsonUtils.toJson(removedFileIds)
        );

        // An empty list lets the copy step below add existing attachments even when nothing new
        // was uploaded.
        if (newFileList == null) {
            newFileList = new ArrayList();
        }

        // In copy mode existing attachments are sent again as name and path entries next to the
        // uploaded ones, skipping any whose id is in removedFileIds.
        if (isCopy) { //如果是复制把之前的也上传更新
            if (removedFileIds == null || removedFileIds.size() == 0) { //没有删除任何附件,把之前的附件上传到数据库
                for (int i = 0; i < existingFiles.size(); i++) {
                    newFileList.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            } else {
                //有一些附件被删除，所以附件不会全都上传
                for (int i = 0; i < existingFiles.size(); i++) {
                    // The inner loop decides on its last pass: a file is added only if no removed
                    // id equals its fileId. Example: existing ids a, b, c with removed b adds a
                    // and c.
                    boolean isFind = false;
                    for (int j = 0; j < removedFileIds.size(); j++) {
                        if (removedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isFind = true;
                        }
                        if (j == removedFileIds.size() - 1) {
                            if (!isFind) {
                                newFileList.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                            }
                        }
                    }
                }
            }
        }

        // Uploaded entries and carried-forward ones go out together as one JSON array; with none
        // at all the field stays null.
        if (newFileList != null && newFileList.size() > 0) { //有附件时提交附件信息
            String s = GsonUtils.toJson(newFileList);
            files = RequestBody.create(MediaType.parse("multipart/form-data"), s);
        } else {
            files = null;
        }

        ApiService apiService = RetrofitClient.getRetrofit().newBuilder().
                baseUrl(UrlUtil.getQuestionUrl2()).
                build().create(ApiService.class);
        // Success shows a toast and closes the screen; an error only shows its message, leaving
        // the form as it was for another try.
        apiService.saveNotice(token, sid, eid, isPush1, title, content, ctype, null, peopleJson, null, files, deleteIds)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(AddDemocracyLiveActivity.this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        if ("0".equals(isPush)) { //保存
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else { //保存并发布
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }


                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Opens the document picker for up to 10 files with the current picks preselected, because
     * onActivityResult replaces the whole new-file list with what the picker returns.
     */
    public void pickFile() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the storage permission helper, which continues the flow
        // started by tv_select_file.
        AddDemocracyLiveStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the full selection, so fileNames is rebuilt with existing names first
        // and then each picked path's text after its last slash; for example /sdcard/Docs/plan.pdf
        // is shown as plan.pdf.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                String s = selectedDocPaths.get(i);
                String s1 = selectedDocPaths.get(i);
                int index = s1.lastIndexOf("/");
                String substring = s.substring(index + 1);
                int index1 = substring.lastIndexOf(".");
                String substring1 = substring.substring(index1 + 1);
                fileNames.add(substring);
            }
            fileAdapter.notifyDataChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            // Each parsed entry is copied into a fresh bean with the seven fields this screen
            // uses.
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                    people.userName = list.get(i).userName;
                    people.userId = list.get(i).userId;
                    people.deptId = list.get(i).deptId;
                    people.deptName = list.get(i).deptName;
                    people.userHead = list.get(i).userHead;
                    people.companyname = list.get(i).companyname;
                    people.company = list.get(i).company;
                    selectedPeople.add(people);
                }
                peopleAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Wraps each file as a form part named "file" with its own name as the filename and a
     * multipart/form-data media type; parts keep the input order.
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
