/*
 * Lets a user create, edit or copy an inspection notice made of a title, body text, attached
 * documents and selected people, then save it as a draft or save and publish it. open passes the
 * notice id and copy flag. initView builds the lists and adapters that initListener, fillData and
 * onActivityResult later change, so it must run before them. With an id, loadDetail fetches the
 * notice and fillData fills the form, while picker and people-selection results come back through
 * onActivityResult. uploadAndSubmit checks the form and uploads newly picked local files, then
 * submitInspect posts one multipart request with the fields, people grouped by department, file
 * entries and removed file ids.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddPublishInspectPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 *考察发布-添加、编辑
 */
public class AddPublishInspectActivity extends BaseActivity2 {

    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Id of the notice being edited or copied; null when adding a new one.
     */
    private String inspectId;
    /**
     * True when an existing notice serves as a template for a new one: the form is filled from it,
     * but no id is sent on submit.
     */
    private boolean isCopy;
    /**
     * Paths of local documents picked on this screen; they are uploaded on submit, unlike
     * attachedFiles, which already exist on the server.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Display list shared with fileAdapter: names of attachedFiles first, then names of
     * selectedDocPaths, in that order. The delete listener and onActivityResult both rely on this
     * layout to map a row back to its source list.
     */
    private List<String> fileNames;
    /**
     * Shared with peopleAdapter, so it is changed in place and never replaced.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddMeetingManagePeopleAdapter peopleAdapter;
     private AddMeetingManageFileAdapter fileAdapter;
    /**
     * A null inspectId means add; a non-null id with isCopy false means edit, and with isCopy true
     * means copy.
     */
    public static void open(Context context,String inspectId,boolean isCopy){
        Intent intent=new Intent(context, AddPublishInspectActivity.class);
        intent.putExtra("id",inspectId);
        intent.putExtra("isCopy",isCopy);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        inspectId=getIntent().getStringExtra("id");
        isCopy=getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
         tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Delete is offered only when editing an existing notice; adding and copying both show the
        // "add" title.
        if(inspectId==null||isCopy){
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }else{
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }

        // The header commit button is shown here, and its click saves and publishes with status
        // "1".
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // These lists must exist before initListener and initData run, since the delete listener
        // and fillData write into them.
        attachedFiles = new ArrayList<>();
        removedFileIds=new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        fileNames=new ArrayList<>();
        fileAdapter=new AddMeetingManageFileAdapter(this,fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // People are shown five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this,5, RecyclerView.VERTICAL,false));
        employees = new ArrayList<>();
        peopleAdapter=new AddMeetingManagePeopleAdapter(this,selectedPeople);
        rvPeople.setAdapter(peopleAdapter);

    }

    @Override
    public void initListener() {
        // Splits a deleted row position using the fileNames layout. Positions below
        // attachedFiles.size() are server files; the rest index selectedDocPaths after that size
        // is subtracted. With 2 server files and 3 picked files, position 3 removes
        // selectedDocPaths index 1. A removed server file's id is remembered so submitInspect can
        // send it as a deletion.
        fileAdapter.setOnDeleteListener(new AddMeetingManageFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                 if(position<=attachedFiles.size()-1){
                    removedFileIds.add(attachedFiles.get(position).fileId);
                    attachedFiles.remove(position);
                }else{
                    selectedDocPaths.remove(position-attachedFiles.size());
                }
                // fileNames is trimmed at the same position so it stays aligned with the two
                // source lists.
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddMeetingManagePeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        // The current selection goes to the picker as JSON; request code 100 is matched in
        // onActivityResult.
        peopleAdapter.setOnPeopleAddListener(new AddMeetingManagePeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onAdd() {
                Intent in=new Intent(AddPublishInspectActivity.this,SelectDeptPeopleStep1Activity.class);
                in.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(in,100);
            }
        });
    }

    @Override
    public void initData() {
        // Runs for both edit and copy, since both start from an existing notice.
        if(inspectId!=null) {
            loadDetail();
        }
    }

    /**
     * Fetches the notice by id from the service built on UrlUtil.getQuestionUrl2() and fills the
     * form; errors only show a toast with the exception message.
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(),inspectId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        handleData(data);
                    }
                    public void handleData(NoticeBean2.Data data) {
                         fillData(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Content type sent with every save. It stays "27" for new notices and is replaced by the
     * loaded notice's ctype, even when that is null, in which case the ctype part is left out.
     */
    private String contentType="27";
    /**
     * Appends server files to attachedFiles and fileNames in the same order, keeping fileNames'
     * server-first layout, and turns each employee record into the selection bean the people
     * adapter shows.
     */
    private void fillData(NoticeBean2.Data data) {
        if(data==null){
            return;
        }
        if(data.title!=null){
            etTitle.setText(data.title);
        }
        if(data.content!=null){
            etContent.setText(data.content);
        }
        contentType=data.ctype;
        if(data.files!=null&&data.files.size()>0){
            attachedFiles.addAll(data.files);
            for(int i=0;i<data.files.size();i++){
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if(data.empList!=null&&data.empList.size()>0){
            for(int i=0;i<data.empList.size();i++){
                BaseSelectPeopleBean bean=new BaseSelectPeopleBean();
                bean.userId=data.empList.get(i).eid;
                bean.userName=data.empList.get(i).ename;
                bean.userHead=data.empList.get(i).eheadpic;
                bean.deptId=data.empList.get(i).deptId;
                bean.deptName=data.empList.get(i).deptName;
                bean.companyname = data.empList.get(i).companyname;
                bean.company = data.empList.get(i).company;
                selectedPeople.add(bean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The two save buttons differ only in the status they pass: tv_commit sends "1" (save and
     * publish) and tv_save sends "0" (save only).
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_select_file, R.id.tv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                uploadAndSubmit("1");
                break;
            case R.id.tv_delete:
                deleteInspect();
                break;
            case R.id.tv_save:
                uploadAndSubmit("0");
                 break;
            case R.id.tv_select_file:
                // Storage permission is requested through the helper class; its result comes back
                // in onRequestPermissionsResult.
                AddPublishInspectPermissions.requestStoragePermission(this);
                break;
        }
    }

    /**
     * Removes the notice by id and closes the screen on success; reachable only when editing,
     * since the delete button is hidden otherwise.
     */
    private void deleteInspect() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .removeNoticeList(Constants.getToken(), Constants.getSid(),inspectId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleSuccess(noDataBean);
                    }
                    public void handleSuccess(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(),"删除成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Title and content must both be non-blank after trimming. Only newly picked local files count
     * toward the limit of 1024*1024*10 = 10,485,760 bytes; server files already attached are not
     * measured.
     */
    private void uploadAndSubmit(String status) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> fileList = new ArrayList<>();
        long totalSize=0;
        for(int i=0;i<selectedDocPaths.size();i++){
            File file=new File(selectedDocPaths.get(i));
             fileList.add(file);
            totalSize+=file.length();
        }
        if(totalSize>1024*1024*10){
             Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each local file is uploaded, and submitInspect runs once the count of successful results
        // equals the count of files. With three files, it runs from the third onSuccess; a failure
        // just shows its message.
        if(fileList.size()>0) {
            List<UploadFileBean> fileBeans=new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, fileList);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    fileBeans.add(data);
                    if(fileBeans.size()==fileList.size()) {
                        submitInspect(status,fileBeans);
                    }
                }

                @Override
                public void onFailed(String msg) {
                     Toast.makeText(MyApplication.getmContext(),msg,Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            // Nothing new to upload, so the form is sent right away with no uploaded files.
            submitInspect(status,null);
        }
     }

    private String peopleJson;
    /**
     * num is the status "0" or "1" and is sent in the part named isAnonymous; fileList holds the
     * upload results, or null when nothing was uploaded.
     */
    private void submitInspect(String num,List<UploadFileBean> fileList) {
          RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // The id part is sent only when editing, so a copy is submitted without the template
        // notice's id.
        RequestBody id =inspectId!=null&&!isCopy? RequestBody.create(MediaType.parse("multipart/form-data"), inspectId):null;
        RequestBody isAnonymous = RequestBody.create(MediaType.parse("multipart/form-data"), num);

        String title = etTitle.getText().toString().trim();
        String contentStr = etContent.getText().toString().trim();
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), contentStr);
        RequestBody ctype = contentType != null ? RequestBody.create(MediaType.parse("multipart/form-data"), contentType) : null;

        List<BaseCommitPeopleBean> baseCommitPeopleBeans = new ArrayList<>();
        // 使用 LinkedHashMap 来保持插入顺序
        Map<String, BaseCommitPeopleBean> departmentMap = new LinkedHashMap<>();
        // Groups people by deptId into one entry per department; each entry's department and
        // company fields come from the first person seen in it. For people A in d1, B in d2 and C
        // in d1, the result is d1 with options [A, C], followed by d2 with [B].
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean selectPeople = selectedPeople.get(i);
            if (departmentMap.containsKey(selectPeople.deptId)) {
                departmentMap.get(selectPeople.deptId).options.add(new BaseCommitPeopleBean.EList(selectPeople.userId, selectPeople.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = selectPeople.deptId;
                baseCommitPeopleBean.deptName = selectPeople.deptName;
                baseCommitPeopleBean.company = selectPeople.company;
                baseCommitPeopleBean.companyname = selectPeople.companyname;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(selectPeople.userId, selectPeople.userName));
                departmentMap.put(selectPeople.deptId, baseCommitPeopleBean);
            }
        }
        baseCommitPeopleBeans.addAll(departmentMap.values());
        peopleJson = GsonUtils.toJson(baseCommitPeopleBeans);
        RequestBody emps =  RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // Besides the uploaded files, copy mode also re-sends the template's server files as name
        // and path entries, so the new notice keeps them.
        if(fileList==null){
            fileList=new ArrayList<>();
        }
        // A server file is kept only if its id is not in removedFileIds, checked on the last pass
        // of the inner loop. With files f1 and f2 and f2 removed, only f1 is added.
        if(isCopy&&(removedFileIds!=null&&removedFileIds.size()!=0)){
             for(int i=0;i<attachedFiles.size();i++){
                boolean isRemove=false;
                for(int j=0;j<removedFileIds.size();j++){
                    if(removedFileIds.get(j).equals(attachedFiles.get(i).fileId)){
                        isRemove=true;
                    }
                    if(j==removedFileIds.size()-1&&!isRemove){
                        fileList.add(new UploadFileBean(attachedFiles.get(i).fileName,attachedFiles.get(i).filePath));
                    }
                }
            }
        }else if(isCopy){
             // With no removals, every template file is re-sent.
             for(int i=0;i<attachedFiles.size();i++){
                fileList.add(new UploadFileBean(attachedFiles.get(i).fileName,attachedFiles.get(i).filePath));
            }
         }
        // The docs part stays null when there are no files at all; otherwise it carries the list
        // as JSON.
        RequestBody docs=null;
        if(fileList.size()>0){
            String json=GsonUtils.toJson(fileList);
            docs = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }
         // Every removed server file id goes into delids as a JSON list, whatever the mode; with
         // none, that part is null.
         List<String> delFileIds = new ArrayList<>();
        for(int i=0;i<removedFileIds.size();i++){
            delFileIds.add(removedFileIds.get(i));
        }
        RequestBody delids= delFileIds.size()>0?RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(delFileIds)):null;
        // Posts all parts to saveNoticeList with null for two parts this screen does not fill; on
        // success it shows a toast worded by status and closes the screen.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .saveNoticeList(token, sid, id,isAnonymous, name, content, ctype, null,emps,null,docs,delids)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleSuccess(noDataBean);
                    }
                    public void handleSuccess(NoDataBean data) {
                        if("0".equals(num)){
                            Toast.makeText(MyApplication.getmContext(),"保存成功",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(MyApplication.getmContext(),"保存并发布成功",Toast.LENGTH_SHORT).show();
                        }
                        finish();
                     }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

 

    /**
     * Opens the document picker with at most 10 files and the current local selection preselected,
     * so the returned list is the whole new selection rather than an addition.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10) // 最大文件上传限制
                .setSelectedFiles(selectedDocPaths) // 已选择的文档路径
                .pickFile(this);
    }

    /**
     * Passes the result on to the permission helper, which decides what follows a grant or a
     * denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddPublishInspectPermissions.onStoragePermissionResult(this, requestCode, grantResults);

    }

    /**
     * Server files of the loaded notice still kept in the form; created in initView and filled by
     * fillData.
     */
    private List<NoticeBean2.File> attachedFiles;
      /**
       * Ids of server files the user deleted from the form, collected by the delete listener.
       */
      private List<String> removedFileIds;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // The picker returns the full selection, so both lists are rebuilt: server file names
         // first, then each picked path's text after its last slash. This matches the layout the
         // delete listener expects.
         if (requestCode==FilePickerConst.REQUEST_CODE_DOC&&resultCode==RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            for(int i=0;i<attachedFiles.size();i++){
                fileNames.add(attachedFiles.get(i).fileName);
            }
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for(int i=0;i<selectedDocPaths.size();i++){
                    String name=selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/")+1);
                    String type=name.substring(name.lastIndexOf(".")+1);
                    fileNames.add(name);
            }
             fileAdapter.notifyDataSetChanged();

          } else if (requestCode==100&&resultCode==RESULT_OK) {
            // The people screen returns the whole selection as JSON, and it replaces the current
            // list with new bean copies; a null list leaves the selection empty, since it was
            // cleared first.
            String select = data.getStringExtra("select");
             selectedPeople.clear();
            List<BaseSelectPeopleBean> selectedList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (selectedList != null) {
                for (int i = 0; i < selectedList.size(); i++) {
                    BaseSelectPeopleBean data1 = new BaseSelectPeopleBean();
                    data1.userName = selectedList.get(i).userName;
                    data1.userId = selectedList.get(i).userId;
                    data1.deptId = selectedList.get(i).deptId;
                    data1.deptName = selectedList.get(i).deptName;
                    data1.userHead = selectedList.get(i).userHead;
                    data1.company = selectedList.get(i).company;
                    data1.companyname = selectedList.get(i).companyname;
                    selectedPeople.add(data1);
                }
                peopleAdapter.notifyDataSetChanged();

            }
        }
      }

    /**
     * Wraps each file in a form part named "file" that carries the file's name, in the same order
     * as the input list.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            parts.add(part);
        }
        return parts;
    }

 

    @Override
    public int getLayout() {
        // Reuses the meeting management layout; every id bound above must exist in it.
        return R.layout.activity_add_meeting_manage;
    }

    private List<NoticeBean2.Emp> employees;
}
