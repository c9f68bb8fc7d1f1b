/*
 * Drives a form screen for creating, editing or copying a publicity post with a title, content,
 * attachments and a list of people. An incoming id causes the existing post to be fetched, and its
 * fields prefill the form. Attachments are tracked in two parallel sources: server files already
 * on the post, and local paths picked on the device. The single name list shown on screen puts
 * server files first and picked paths after. Saving groups the chosen people by department and
 * sends one multipart request carrying new files, kept copies and deleted ids. After a successful
 * save or delete, the screen closes.
 */
package com.taldedor.intelligentparty.view.thought.activity;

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
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.thought.adapter.AddThoughtPublicityFileAdapter;
import com.taldedor.intelligentparty.view.thought.adapter.AddThoughtPublicityPeopleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddThoughtPublicityPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 发表思想宣传报道
 */
public class AddThoughtPublicityActivity extends BaseActivity2 {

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
     * Shows fileNames, whose order must stay in step with files followed by selectedDocs so that a
     * row position can be mapped back to its source.
     */
    private AddThoughtPublicityFileAdapter fileAdapter;
    /**
     * Absolute local paths returned by the file picker; only these are uploaded as new file parts.
     */
    private ArrayList<String> selectedDocs = new ArrayList<>();
    private List<String> fileNames;//文档名字集合
    /**
     * Attachments already stored on the server for the loaded post, filled by fillData.
     */
    private List<NoticeBean2.File> files;//附件集合
    /**
     * Ids of server attachments removed in this session, later sent as JSON in the save request.
     */
    private List<String> deletedFileIds;//要删除的附件id集合

    /**
     * People shown in the grid; both the department-people selection screen and the loaded post
     * replace or fill this list.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddThoughtPublicityPeopleAdapter peopleAdapter;
    private List<NoticeBean2.Emp> empList;

    private String publicityId;//思想宣传id
    /**
     * Overwritten by fillData with the loaded post's ctype, which may set it to null so that no
     * ctype part is sent.
     */
    private String ctype = "13";//默认13
    private boolean isCopy;//是否是复制
    private String deptPeopleJson;

    /**
     * Starts the screen; a null id opens an empty add form, while a non-null id loads that post
     * for editing.
     */
    public static void open(Context c, String publicityId) {
        Intent intent = new Intent(c, AddThoughtPublicityActivity.class);
        intent.putExtra("id", publicityId);
        c.startActivity(intent);
    }

    /**
     * With isCopy true the post is loaded and prefilled, but the delete button stays hidden and no
     * id is sent on save.
     */
    public static void open(Context c, String publicityId, boolean isCopy) {
        Intent intent = new Intent(c, AddThoughtPublicityActivity.class);
        intent.putExtra("id", publicityId);
        intent.putExtra("isCopy", isCopy);
        c.startActivity(intent);
    }

    @Override
    public void initView() {
        publicityId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Delete is offered only when editing an existing post, so it is hidden for a new post and
        // for a copy.
        if (publicityId == null || isCopy) {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        // The lists and adapters are created here because initListener registers callbacks on both
        // adapters and would fail if they were still null.
        files = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddThoughtPublicityFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Five people per row in the grid.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        empList = new ArrayList<>();
        peopleAdapter = new AddThoughtPublicityPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddThoughtPublicityFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below files.size() are server attachments, and their ids are queued
                // for deletion. Later positions are picked docs, offset by the server count.
                // Example: with 2 server files and 3 picked docs, position 3 removes selectedDocs
                // index 1.
                if (position <= files.size() - 1) {
                    deletedFileIds.add(files.get(position).fileId);
                    files.remove(position);
                } else {
                    selectedDocs.remove(position - files.size());
                }
                // Removing from fileNames at the same position keeps the displayed list aligned
                // with files followed by selectedDocs.
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddThoughtPublicityPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddThoughtPublicityPeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onAdd() {
                // The current selection goes to the picker as JSON so it opens preselected. The
                // result comes back under request code 100 and is handled in onActivityResult.
                Intent intent=new Intent(AddThoughtPublicityActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });

    }

    @Override
    public void initData() {
        // Only an existing or copied post is fetched; a new post starts blank.
        if (publicityId != null) {
            loadData();
        }
    }


    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getThoughtPublicityDetail(Constants.getToken(), Constants.getSid(), publicityId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data date) {
                        fillData(date);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the form stays as it is and only the error message is shown.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends to files, fileNames and selectedPeople rather than replacing them, so it assumes
     * those lists are still empty when the data arrives.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            etContent.setText(data.content);
        }
        this.ctype = data.ctype;

        //附件文档
        if (data.files != null && data.files.size() > 0) {
            files.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                // Server file names are added before any picked docs, which keeps the ordering
                // that the delete listener relies on.
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }

        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Converts each employee from the detail response into the same bean type that the
                // selection screen uses, so both sources share one list.
                BaseSelectPeopleBean b=new BaseSelectPeopleBean();
                b.userId=data.empList.get(i).eid;
                b.userName=data.empList.get(i).ename;
                b.userHead=data.empList.get(i).eheadpic;
                b.deptId=data.empList.get(i).deptId;
                b.deptName=data.empList.get(i).deptName;
                b.companyname=data.empList.get(i).companyname;
                b.company=data.empList.get(i).company;
                this.selectedPeople.add(b);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getLayout() {
        // The screen inflates the activity_add_meeting_manage layout, which must contain every id
        // bound by the view binding.
        return R.layout.activity_add_meeting_manage;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_file:
                // The permission helper checks storage access before any picking happens; its
                // result arrives back through onRequestPermissionsResult.
                AddThoughtPublicityPermissions.checkAndRequest(this);
                break;

            case R.id.tv_save:
                // Status "0" saves without publishing, and "1" saves and publishes; the same value
                // selects the success toast.
                saveThought("0");
                break;

            case R.id.tv_commit:
                saveThought("1");
                break;

            case R.id.tv_delete:
                deleteThought();
                break;

        }
    }


    /**
     * Sends the current publicityId. The button is visible only in edit mode, so the id is
     * non-null there.
     */
    private void deleteThought() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .deleteThoughtPublicity(Constants.getToken(), Constants.getSid(), publicityId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // Closes the screen only after the server confirms the deletion.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * 储存思想宣传
     */
    private void saveThought(String status) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody version = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());

        RequestBody pid = null;
        // For a new post or a copy, no id part is built, so the request carries no existing post
        // id.
        if (publicityId != null && isCopy == false) {
            pid = RequestBody.create(MediaType.parse("multipart/form-data"), publicityId);
        }

        RequestBody stus = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody title = null, content = null, ctypebd = null;
        //标题
        String titleText = etTitle.getText().toString().trim();
        // Validation runs after the token, version and status bodies are built. An empty title or
        // content returns early and nothing is sent.
        if (TextUtils.isEmpty(titleText)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        //内容
        String contentText = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentText)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        title = RequestBody.create(MediaType.parse("multipart/form-data"), titleText);
        content = RequestBody.create(MediaType.parse("multipart/form-data"), contentText);

        if (ctype != null) {
            ctypebd = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }


        //整理参加人员数据
        List<BaseCommitPeopleBean> list=new ArrayList<>();
        // LinkedHashMap keeps departments in the order they are first seen. Example: A in d1, B in
        // d2 and C in d1 become [d1:{A,C}, d2:{B}]. Null deptIds are grouped under one null key.
        Map<String, BaseCommitPeopleBean> map=new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean= selectedPeople.get(i);
            if(map.containsKey(bean.deptId)){
                map.get(bean.deptId).options.add(new BaseCommitPeopleBean.EList(bean.userId,bean.userName));
            }else{
                BaseCommitPeopleBean bean1=new BaseCommitPeopleBean();
                bean1.deptId=bean.deptId;
                bean1.deptName=bean.deptName;
                bean1.company=bean.company;
                bean1.companyname=bean.companyname;
                bean1.options.add(new BaseCommitPeopleBean.EList(bean.userId,bean.userName));
                map.put(bean.deptId,bean1);
            }
        }
        list.addAll(map.values());
        deptPeopleJson=GsonUtils.toJson(list);
        // Always sent, even when no people are selected, in which case the JSON is an empty array.
        RequestBody deptPeople =RequestBody.create(MediaType.parse("multipart/form-data"), deptPeopleJson);





        //上传文件
        List<File> filesList = new ArrayList<>();
        // Only newly picked local files count toward the limit; server attachments are not
        // measured. A missing file reports length 0.
        long total = 0;
        for (int i = 0; i < selectedDocs.size(); i++) {
            File f = new File(selectedDocs.get(i));
            filesList.add(f);
            long filelength = f.length();
            total = total + filelength;
        }
        // The limit is 10 * 1024 * 1024 = 10485760 bytes across all picked docs together, not per
        // file.
        if (total > (10 * 1024 * 1024)) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        List<MultipartBody.Part> filesBody = filesToMultipartBodyParts(filesList);
        List<String> mFileIds = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            mFileIds.add(deletedFileIds.get(i));
        }
        RequestBody deletefileBody = null;
        // The deletion list is omitted entirely when it is empty, rather than sent as an empty
        // JSON array.
        if (mFileIds.size() > 0) {
            deletefileBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    GsonUtils.toJson(mFileIds));
        }

        RequestBody copyFilesBody = null;
        if (isCopy) {
            List<String> copyFiles = new ArrayList<>();
            // For a copy, the server paths of kept attachments are sent so they can be attached to
            // the new post. With no deletions, every loaded file is kept.
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int i = 0; i < files.size(); i++) {
                    copyFiles.add(files.get(i).filePath);
                }
            } else {
                // A file is kept only if, once the last deleted id has been checked, none of them
                // matched its fileId. Example: files f1 and f2 with f2's id deleted leave only
                // f1's path.
                for (int i = 0; i < files.size(); i++) {
                    boolean isCopy2 = false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(files.get(i).fileId)) {
                            isCopy2 = true;
                        }
                        if (j == deletedFileIds.size() - 1 && !isCopy2) {
                            copyFiles.add(files.get(i).filePath);
                        }
                    }
                }
            }
            if (copyFiles.size() > 0)
                copyFilesBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                        GsonUtils.toJson(copyFiles));
        }



        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .saveThoughtPublicity(token, version, pid, stus, title, content, ctypebd, null,
                        deptPeople, filesBody, copyFilesBody, deletefileBody)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        if ("0".equals(status))
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * Caps the picker at 10 documents and preselects the current picks; the picker replaces the
     * whole selection rather than adding to it.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocs)
                .pickFile(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the permission helper, which decides whether picking can go
        // ahead.
        AddThoughtPublicityPermissions.onRequestResult(this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A picker result replaces all picked docs. fileNames is rebuilt as server names followed
        // by the new picks' names, so removed server files stay removed.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocs.clear();
            fileNames.clear();
            for (int i = 0; i < files.size(); i++) {
                fileNames.add(files.get(i).fileName);
            }
            ArrayList<String> temp = intent.getStringArrayListExtra("SELECTED_DOCS");
            selectedDocs.addAll(temp);

            int j = 0;
            for (; j < selectedDocs.size(); j++) {
                // The displayed name is the part after the last "/", or the whole path if there is
                // no "/".
                String fileName = selectedDocs.get(j).substring(selectedDocs.get(j).lastIndexOf("/") + 1);
                String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }else if(requestCode == 100 && resultCode == RESULT_OK){
            String select=intent.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list= GsonUtils.fromJsonList(select,BaseSelectPeopleBean.class);
            // If the JSON cannot be parsed into a list, the selection has already been cleared but
            // the grid is not refreshed.
            if(list!=null){
                for (int i = 0; i < list.size(); i++) {
                    BaseSelectPeopleBean b=new BaseSelectPeopleBean();
                    b.userName=list.get(i).userName;
                    b.userId=list.get(i).userId;
                    b.deptId=list.get(i).deptId;
                    b.deptName=list.get(i).deptName;
                    b.userHead=list.get(i).userHead;
                    b.company=list.get(i).company;
                    b.companyname=list.get(i).companyname;
                    selectedPeople.add(b);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Wraps each file as a multipart part under the form field name "file", using the file's own
     * name. An empty list yields no parts.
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
