/*
 * Lets a user add, edit, copy or delete a meeting notice made of a title, content, file
 * attachments and a set of recipients. When started with an id, initData loads the notice and
 * fillForm seeds the text fields, the server attachment list and selectedPeople. With isCopy set,
 * the same data is loaded but the save is sent without the notice id. Attachments live in two
 * lists shown as one: server files in files and newly picked local paths in filePaths, whose names
 * are joined in fileNames for the adapter. Saving checks the text, uploads local files through
 * UploadFileUtils, and only after every upload succeeds calls submitMeeting, which groups
 * recipients by department and posts everything as multipart form fields.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.taldedor.intelligentparty.view.meeting.adapter.AddMeetingManageFileAdapter;
import com.taldedor.intelligentparty.view.meeting.adapter.AddMeetingManagePeopleAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.ApiService;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.AddMeetingManageStoragePermission;

/**
 * Screen state is held in fields and changed by adapter callbacks and activity results. The
 * adapters hold references to fileNames and selectedPeople, so those lists are edited in place and
 * then refresh() is called, rather than being replaced.
 */
public class AddMeetingManageActivity extends BaseActivity2 {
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
     * Notice id from the "id" extra. Null means a brand-new notice; otherwise it is also the id
     * used by the delete call.
     */
    private String meetingId;
    /**
     * Paths of local files picked in this session and not yet uploaded. They fill the tail of
     * fileNames, after the server files.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Display names backing fileAdapter, ordered as every entry of files followed by every entry
     * of filePaths. The delete positions reported by the adapter rely on this order.
     */
    private List<String> fileNames;
    private AddMeetingManageFileAdapter fileAdapter;
    private AddMeetingManagePeopleAdapter peopleAdapter;
    /**
     * Attachments already stored on the server for the loaded notice, filled by fillForm.
     */
    private List<NoticeBean2.File> files;
    /**
     * fileIds of server attachments the user removed, sent as a JSON array in the delFileFlags
     * field.
     */
    private List<String> deletedFileIds;
    private boolean isCopy;
    /**
     * Chosen recipients. The same list instance is given to peopleAdapter, so edits here appear
     * after peopleAdapter.refresh().
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private List<NoticeBean2.Emp> employees;
    private String peopleJson;
    /**
     * Sent as the ctype field. It starts at "6" for new notices and is overwritten by the loaded
     * notice's ctype; if that is null, the field is omitted. It is separate from the save/publish
     * type argument.
     */
    private String commitType ="6";

    /**
     * Pass a null id to add, an existing id to edit, or an existing id with isCopy true to prefill
     * from that notice and save without its id.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddMeetingManageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_meeting_manage;
    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 添加下划线
        // Copy mode looks like add mode and hides the delete button, because the save will not
        // carry the source id.
        if (meetingId == null || isCopy) {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        files = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The cast holds because fileNames was just created as an ArrayList; the adapter and this
        // activity share that one list.
        fileAdapter = new AddMeetingManageFileAdapter(this, (ArrayList<String>) fileNames);
        rvFile.setAdapter(fileAdapter);
        rvPeople.setNestedScrollingEnabled(false);
        // Recipients show five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        employees = new ArrayList<>();
        peopleAdapter = new AddMeetingManagePeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddMeetingManageFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below files.size() are server attachments, so their fileId is
                // remembered before removal. Other positions are local picks at offset position -
                // files.size(); e.g. with 2 server files and 3 local ones, position 3 removes
                // filePaths[1]. fileNames is then trimmed at the same position to keep the lists
                // aligned.
                if (position <= files.size() - 1) {
                    deletedFileIds.add(files.get(position).fileId);
                    files.remove(position);
                } else {
                    filePaths.remove(position - files.size());
                }
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddMeetingManagePeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.refresh();
            }
        });
        peopleAdapter.setOnPeopleAddListener(new AddMeetingManagePeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddMeetingManageActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the picker as JSON under "select". Request code
                // 100 is matched in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Both edit and copy mode load the source notice.
        if (meetingId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // A Retrofit copy with another base URL is built for each request; newBuilder leaves the
        // shared client from RetrofitClient unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getNoticeById(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data s) {
                        fillForm(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends to the existing lists rather than replacing them, so it expects them empty, as they
     * are after initView. Each empList entry is mapped field by field into a BaseSelectPeopleBean,
     * the same shape the people picker returns.
     */
    private void fillForm(NoticeBean2.Data data) {
        if (data == null) return;
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            etContent.setText(data.content);
        }
        // May set commitType to null when the notice has no ctype.
        commitType = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            files.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        // People
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                people.userId = data.empList.get(i).eid;
                people.userName = data.empList.get(i).ename;
                people.userHead = data.empList.get(i).eheadpic;
                people.deptId = data.empList.get(i).deptId;
                people.deptName = data.empList.get(i).deptName;
                people.companyname = data.empList.get(i).companyname;
                people.company = data.empList.get(i).company;
                selectedPeople.add(people);
            }
            peopleAdapter.refresh();
        }
    }

    /**
     * tv_save sends type "0" (save) and tv_commit sends type "1" (save and publish); handleSaved
     * uses the same values to choose its message.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_commit, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                uploadAndSubmit("0");
                break;
            case R.id.tv_commit:
                uploadAndSubmit("1");
                break;
            case R.id.tv_select_file:
                // No picker is opened here; the storage-permission helper is asked to check and
                // request access.
                AddMeetingManageStoragePermission.checkAndRequestStorage(this);
                break;
            case R.id.tv_delete:
                deleteMeeting();
                break;
        }
    }

    /**
     * Reached only from tv_delete, which initView shows only when meetingId is non-null and not in
     * copy mode.
     */
    private void deleteMeeting() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.deleteNotice(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean s) {
                        handleDeleted(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Closes the screen once the call succeeds; the response body is not read.
     */
    private void handleDeleted(NoDataBean s) {
        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Checks title and content, totals the local file sizes, then either uploads local files first
     * or submits at once. Server attachments are neither counted toward the limit nor uploaded
     * again.
     */
    private void uploadAndSubmit(String type) {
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
        List<File> selectedFiles = new ArrayList();
        final List<UploadFileBean> uploadedFiles = new ArrayList<>();
        long docsSize = 0;
        for (int i = 0; i < filePaths.size(); i++) {
            File tempFile = new File(filePaths.get(i));
            selectedFiles.add(tempFile);
            docsSize = docsSize + tempFile.length();
        }
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes across all picked files. File.length()
        // returns 0 for a path that no longer exists, so such a file adds nothing.
        if (docsSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedFiles.size() > 0) {
            new UploadFileUtils(this, selectedFiles).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean file) {
                    uploadedFiles.add(file);
                    // Submits when the number of successes equals the number of files, e.g. on the
                    // third success of three. A failure only shows a message, so submitMeeting
                    // does not run for that attempt. uploadedFiles holds results in callback
                    // order.
                    if (uploadedFiles.size() == selectedFiles.size()) {
                        // upload success
                        // submit form
                        submitMeeting(type, uploadedFiles);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddMeetingManageActivity.this, msg);
                }
            });
        } else {
            // With no local files, submitMeeting receives null and builds an empty list itself.
            submitMeeting(type, null);
        }


    }

    /**
     * Builds each form field as a RequestBody and posts them all in one multipart call. type is
     * the save/publish flag; uploadedFiles holds descriptors of the files just uploaded, or is
     * null.
     */
    private void submitMeeting(String type, List<UploadFileBean> uploadedFiles) {
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());

        RequestBody noticeId = null;
        // Copy mode leaves the notice id out, so the call does not name the source notice.
        if (meetingId != null && !isCopy) {
            noticeId = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);
        }

        // This local commitType is the save/publish flag and hides the field of the same name; the
        // field this.commitType is sent separately as ctype.
        RequestBody commitType = RequestBody.create(MediaType.parse("multipart/form-data"), type);

        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody titleRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);

        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody contentRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody ctypeRequestBody = null;
        if (this.commitType !=null){
            ctypeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), this.commitType);
        }


        // 如果commitType或者files都没有，就不传了


        List<BaseCommitPeopleBean> peopleList = new ArrayList<>();
        // A LinkedHashMap keyed by deptId groups recipients in first-seen order: A(dept1),
        // B(dept2), C(dept1) becomes [dept1: A, C], [dept2: B]. Department and company names come
        // from the first person seen in each department.
        LinkedHashMap<String, BaseCommitPeopleBean> peopleMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean selectedPeopleBean = selectedPeople.get(i);
            if (peopleMap.containsKey(selectedPeopleBean.deptId)) {
                // 如果包括了同一个部门，那么就添加到已经有的部门的people中
                peopleMap.get(selectedPeopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(selectedPeopleBean.userId, selectedPeopleBean.userName));
            } else {
                // 如果没有包含就新建一个
                BaseCommitPeopleBean tempPeopleDept = new BaseCommitPeopleBean();
                tempPeopleDept.deptId = selectedPeopleBean.deptId;
                tempPeopleDept.deptName = selectedPeopleBean.deptName;
                tempPeopleDept.company = selectedPeopleBean.company;
                tempPeopleDept.companyname = selectedPeopleBean.companyname;
                tempPeopleDept.options.add(new BaseCommitPeopleBean.EList(selectedPeopleBean.userId, selectedPeopleBean.userName));
                peopleMap.put(selectedPeopleBean.deptId, tempPeopleDept);
            }
        }
        peopleList.addAll(peopleMap.values());
        peopleJson = GsonUtils.toJson(peopleList);
        RequestBody peopleRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // 第一步：将filePaths转化成file，并让大小通过判断
        List<File> fileList = new ArrayList<>();
        long docsSize = 0;
        for (int i = 0; i < filePaths.size(); i++) {
            File tempFile = new File(filePaths.get(i));
            fileList.add(tempFile);
            docsSize = docsSize + tempFile.length();
        }
        if (docsSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Always sent, as an empty JSON array when nothing was removed.
        RequestBody delFileFlags = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        List<UploadFileBean> files;
        if (uploadedFiles == null) {
            files = new ArrayList<>();
        } else {
            files = uploadedFiles;
        }
        // In copy mode, server files of the source notice that were not removed are appended to
        // files as name/path pairs, so they are sent along with any new uploads.
        if (isCopy) {
            // 复用重新排布一下files
            List<UploadFileBean> copyfiles = new ArrayList<>();
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int j = 0; j < this.files.size(); j++) {
                    files.add(new UploadFileBean(this.files.get(j).fileName, this.files.get(j).filePath));
                }
            } else {
                for (int i = 0; i < this.files.size(); i++) {
                    boolean isEqual = false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(this.files.get(i).fileId)) {
                            isEqual = true;
                        }
                        // A file is appended only at the last deleted id when none matched; e.g.
                        // files x, y with deletedFileIds [y] adds only x.
                        if (j == deletedFileIds.size() - 1 && !isEqual) {
                            files.add(new UploadFileBean(this.files.get(i).fileName, this.files.get(i).filePath));
                        }
                    }
                }
            }

        }
        RequestBody fileStr = null;
        // The file field stays null when there is nothing to attach.
        if (files.size() > 0) {
            fileStr = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(files));
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The two null arguments fill parameters of the ApiService method that this screen does
        // not set.
        apiService.addNoticeListMultipart(userId, sid, noticeId, commitType, titleRequestBody, contentRequestBody, ctypeRequestBody, null, peopleRequestBody, null, fileStr, delFileFlags)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean s) {
                        handleSaved(type, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Shows a save message or a save-and-publish message depending on type, then closes the
     * screen.
     */
    private void handleSaved(String type, NoDataBean s) {
        if ("0".equals(type)){
            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
        }

        finish();
    }


    /**
     * Allows up to 10 files and pre-checks the current filePaths. The result arrives in
     * onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(filePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the storage-permission helper together with this
        // activity.
        AddMeetingManageStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // filePaths is replaced by the picker's "SELECTED_DOCS" list. fileNames is rebuilt as
        // server names followed by local names, keeping the order onDelete relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            filePaths.clear();
            fileNames.clear();
            for (int i = 0; i < files.size(); i++) {
                fileNames.add(files.get(i).fileName);
            }
            filePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));

            for (int i = 0; i < filePaths.size(); i++) {
                // The name is the text after the last slash, e.g. "/sdcard/doc/plan.pdf" gives
                // "plan.pdf". A path without a slash is used whole, because lastIndexOf returns
                // -1.
                String fileName = filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picker returns the whole selection as JSON, so the list is cleared and rebuilt.
            // Each entry is copied into a new bean holding only the fields this screen uses.
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> peopleList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (peopleList != null) {
                for (int i = 0; i < peopleList.size(); i++) {
                    BaseSelectPeopleBean tempPeople = new BaseSelectPeopleBean();
                    tempPeople.userName = peopleList.get(i).userName;
                    tempPeople.userId = peopleList.get(i).userId;
                    tempPeople.deptId = peopleList.get(i).deptId;
                    tempPeople.deptName = peopleList.get(i).deptName;
                    tempPeople.userHead = peopleList.get(i).userHead;
                    tempPeople.company = peopleList.get(i).company;
                    tempPeople.companyname = peopleList.get(i).companyname;
                    selectedPeople.add(tempPeople);
                }
                peopleAdapter.refresh();
            }
        }
    }


    /**
     * Wraps each file in a multipart part under the form name "file", with the file's own name as
     * filename. The result is sized to the input and keeps its order.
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
