/*
 * Lets the user write a report (title, content, attachments and a set of people) tied to a record
 * id passed in the launching intent, then save or delete it through the question service. initView
 * sets up two lists: fileNames mirrors remoteFiles first and then selectedDocPaths, and
 * selectedPeople backs the people grid. initData loads the existing entry, if there is one, and
 * prefills title, content, files and people. Saving validates the text, uploads local files, and
 * then posts one multipart request. That request carries the new file records, the ids of removed
 * remote files and the people grouped by department.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

import rx.Subscriber;
import android.app.Activity;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.ApiService;
import unnamed.DemocraticAppraisalReplyPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * Extras, views and list state are read in initView, so initView must run before initListener and
 * initData, because both use the adapters and lists it creates.
 */
public class ReplyActivity extends com.taldedor.intelligentparty.base.BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;

    /**
     * Absolute paths of locally picked files. They always sit after the remote files in fileNames,
     * so a row index minus remoteFiles.size() gives the index into this list.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * The list passed to peopleAdapter. It is mutated in place and followed by
     * notifyDataSetChanged, so it must never be reassigned.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Id of the first entry returned by loadData. It stays null when nothing was loaded, and
     * commitReply then sends no data id part.
     */
    private String dataId;

    private List<NoticeBean2.Emp> emps;
    private String peopleJson;
    private String recordId;
    /**
     * Starts as "12" but is overwritten by the loaded entry's ctype. If that value is null, no
     * ctype part is sent.
     */
    private String ctype="12";

    /**
     * Entry point; the id is read back as recordId in initView, and loading only happens when it
     * is non-null.
     */
    public static void open(Context context,String id) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_reply;

    }

    /**
     * Files already stored on the server for the loaded entry. Their names occupy the first
     * remoteFiles.size() rows of fileNames.
     */
    private List<NoticeBean2.File> remoteFiles;
    /**
     * Ids of remote files the user removed. commitReply joins them with commas, so ["a","b"]
     * becomes "a,b".
     */
    private List<String> fileIds;

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvTitle.setText("汇报");

        remoteFiles = new ArrayList<>();
        fileIds = new ArrayList<>();


        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        fileNames = new ArrayList<>();
        // The adapter receives fileNames itself, so every later add, remove or clear on fileNames
        // must be followed by notifyDataSetChanged.
        fileAdapter = new AddDecisionImplementFileAdapter(this, (ArrayList<String>) fileNames);
        rvFile.setAdapter(fileAdapter);


        rvPeople.setNestedScrollingEnabled(false);
        // Shows selected people five per row in a vertical grid.
        rvPeople.setLayoutManager(new GridLayoutManager(this,5,LinearLayoutManager.VERTICAL,false));
        emps = new ArrayList<>();

        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);        rvPeople.setAdapter(peopleAdapter);


    }

    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Rows below remoteFiles.size() are server files. Removing one records its id so
                // the server can drop it on save. Example: 2 remote and 3 local files, deleting
                // row 3 removes selectedDocPaths index 1.
                if (position <= remoteFiles.size() - 1) {
                    String fileId = remoteFiles.get(position).fileId;
                    remoteFiles.remove(position);
                    fileIds.add(fileId);
                } else {
                    selectedDocPaths.remove(position - remoteFiles.size()); //指针要往前指remoteFiles.size()个位置
                }
                // fileNames is trimmed at the same position so it stays aligned with remoteFiles
                // followed by selectedDocPaths.
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });


        peopleAdapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(ReplyActivity.this, SelectDeptPeopleStep1Activity.class);
                // Passes the current selection as JSON so the picker can preselect it. The result
                // returns under request code 100 and is handled in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        if (recordId!=null){

            loadData();
        }
    }

    /**
     * Builds a client against the question base URL and fetches a single entry for recordId. Only
     * the first element of a non-empty result is used; an empty or null list leaves the form
     * blank.
     */
    private void loadData() {

            Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getQuestionUrl2())
                    .build();
            ApiService apiService = retrofit.create(ApiService.class);

            apiService.getNoticeListByReply(Constants.getToken(),Constants.getSid(),"12",1,1,recordId,"1",false).compose(new SchedulerTransformer<List<NoticeBean2.Data>>()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Object t) {
                    // The raw Subscriber hands back Object, so the list type is restored by a
                    // cast.
                    handleList((List<NoticeBean2.Data>)t);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }

                private void handleList(List<NoticeBean2.Data> list) {
                    if (list!=null && list.size()>0){
                        dataId = list.get(0).id;
                        showData(list.get(0));

                    }
                }
            });
    }

    /**
     * Fills the form from a loaded entry. Files and people are appended to the existing lists
     * without clearing, so calling this twice would duplicate rows.
     */
    private void showData(NoticeBean2.Data dataBean) {
        if (dataBean==null)
            return;

        if (dataBean.title!=null){
            etTitle.setText(dataBean.title);
        }
        if (dataBean.content!=null){
            // Content arrives as HTML and is shown as styled text. On submit it is read back as
            // plain text through getText().toString().
            etContent.setText(Html.fromHtml(dataBean.content));
        }
        this.ctype = dataBean.ctype;
        if (dataBean.files!=null && dataBean.files.size()>0){
            remoteFiles.addAll(dataBean.files);
            for (int i = 0; i< dataBean.files.size(); i++){
                fileNames.add(dataBean.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }

        if (dataBean.empList!=null && dataBean.empList.size()>0){
            for (int i = 0; i< dataBean.empList.size(); i++){
                // Converts each server employee into the same bean type the picker uses, so loaded
                // and newly picked people share one list and one commit path.
                BaseSelectPeopleBean noticeBean= new BaseSelectPeopleBean();
                noticeBean.userId =dataBean.empList.get(i).eid;
                noticeBean.userName  =dataBean.empList.get(i).ename ;
                noticeBean.userHead = dataBean.empList.get(i).eheadpic;
                noticeBean.deptId = dataBean.empList.get(i).deptId;
                noticeBean.deptName = dataBean.empList.get(i).deptName;
                noticeBean.company = dataBean.empList.get(i).company;
                noticeBean.companyname = dataBean.empList.get(i).companyname;

                selectedPeople.add(noticeBean);
            }
            peopleAdapter.notifyDataSetChanged();

        }
    }


    @OnClick({R.id.iv_back, R.id.tv_select_file,R.id.tv_save,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
               deleteReply();
                break;
            case R.id.tv_save:
                    submitReply();

                break;
            case R.id.tv_select_file: // 选择附件
                // Attachment picking goes through the permission helper rather than opening the
                // picker directly.
                DemocraticAppraisalReplyPermissions.memoryWithMc(ReplyActivity.this);

                break;
        }
    }

    /**
     * Deletes the entry identified by recordId. On success it shows a toast and closes the screen;
     * on failure it only shows the error message.
     */
    private void deleteReply() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        apiService.deleteNotice(Constants.getToken(),Constants.getSid(),recordId).compose(new SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                NoDataBean bean = (NoDataBean) o;
                Toast.makeText(MyApplication.getmContext(),"删除成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Rejects blank title or content, then enforces a combined local file size limit of
     * 10*1024*1024 = 10485760 bytes before any upload starts.
     */
    private void submitReply() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())){
            Toast.makeText(ReplyActivity.this,"标题不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())){
            Toast.makeText(ReplyActivity.this,"内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        List<File> files = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            size += file.length();
        }
        if (size > 10*1024*1024) {//这里判断一下用户选择的文件总大小不能超过10m
            Toast.makeText(ReplyActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each file is uploaded by UploadFileUtils. commitReply runs only once the count of
        // successes equals the number of files, so a single failure means nothing is committed and
        // only a toast is shown.
        if (files.size() > 0) {
            List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils fileUtils = new UploadFileUtils(this, files);
            fileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploaded.add(bean);
                    if (uploaded.size() == files.size()) {
                        commitReply(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(ReplyActivity.this, msg);
                }
            });
        } else {
            // With no local files, the commit goes straight ahead and no uploaded file JSON part
            // is sent.
            commitReply(null);
        }
    }

    /**
     * Builds every form part and calls saveReply. It repeats the title, content and size checks
     * itself, so it stops early whenever any of them fails, whether reached directly or from the
     * upload callback.
     */
    private void commitReply(List<UploadFileBean> uploaded) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // recordId is sent as the plan id, and dataId identifies the loaded entry. Either part is
        // left null when its value is null.
        RequestBody planId = null;
        if (recordId!=null){
            planId = RequestBody.create(MediaType.parse("multipart/form-data"), recordId);

        }
        RequestBody dataIdRequestBody = null;
        if (dataId!=null){
            dataIdRequestBody =RequestBody.create(MediaType.parse("multipart/form-data"), dataId);

        }
        String  title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)){
                Toast.makeText(ReplyActivity.this,"标题不能为空",Toast.LENGTH_SHORT).show();
                return;
        }
        String  content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
                Toast.makeText(ReplyActivity.this,"内容不能为空",Toast.LENGTH_SHORT).show();
                return;
        }
        RequestBody titleRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody newsRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        RequestBody   ctypeRequestBody = null;
        if (ctype!=null){
            ctypeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"),ctype);
        }
        List<BaseCommitPeopleBean> baseCommitPeopleBeans = new ArrayList<>();
        // Groups people by deptId in first-seen order. Example: A(d1), B(d2), C(d1) gives
        // [d1:{A,C}, d2:{B}], which is serialized as the people JSON.
        Map<String, BaseCommitPeopleBean> baseCommitPeopleBeanMap = new LinkedHashMap<>();

        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean basePeopleBean = selectedPeople.get(i);
            if (baseCommitPeopleBeanMap.containsKey(basePeopleBean.deptId)) {  // 已经存在同一个部门的，加入这个部门的选项
                BaseCommitPeopleBean lastPeopleBean = baseCommitPeopleBeanMap.get(basePeopleBean.deptId);
                lastPeopleBean.options.add(new BaseCommitPeopleBean.EList(basePeopleBean.userId, basePeopleBean.userName));
            } else {  // 新增部门
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = basePeopleBean.deptId;
                baseCommitPeopleBean.deptName = basePeopleBean.deptName;
                baseCommitPeopleBean.company = basePeopleBean.company;
                baseCommitPeopleBean.companyname = basePeopleBean.companyname;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(basePeopleBean.userId, basePeopleBean.userName));
                baseCommitPeopleBeanMap.put(basePeopleBean.deptId, baseCommitPeopleBean);
            }
        }
        baseCommitPeopleBeans.addAll(baseCommitPeopleBeanMap.values());
        peopleJson = GsonUtils.toJson(baseCommitPeopleBeans);



        RequestBody  taskCnameRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        RequestBody  typeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        List<File> files = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            size += file.length();
        }
        if (size > 10*1024*1024) {//这里判断一下用户选择的文件总大小不能超过10m
            Toast.makeText(ReplyActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }


        StringBuilder fileIdsSB = new StringBuilder();
        for (int i = 0; i < fileIds.size(); i++) {
            String s = fileIds.get(i);
            fileIdsSB.append(s);
            fileIdsSB.append(",");
        }
        // The trailing comma is dropped only when ids exist, and the part is sent only when at
        // least one removed remote id was collected.
        String fileIdsString = "";
        if (fileIds.size() > 0) {
            fileIdsString = fileIdsSB.substring(0, fileIdsSB.length() - 1);
        }
        RequestBody fileIdsRequestBody = null;
        if (fileIdsSB.length() > 0) {
            fileIdsRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileIdsString);
        }

        RequestBody fileJsonRequestBody = null;
        // Metadata for newly uploaded files goes as one JSON string; local files themselves are
        // not attached to this request.
        if (uploaded != null && uploaded.size() > 0) {
            String fileJson = GsonUtils.toJson(uploaded);
            fileJsonRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileJson);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        // On success it shows a toast and closes the screen; on error it shows the message and the
        // form stays as it is.
        apiService.saveReply(token, sid,dataIdRequestBody,titleRequestBody,contentRequestBody,ctypeRequestBody,planId, newsRequestBody,fileJsonRequestBody,fileIdsRequestBody, typeRequestBody,
                taskCnameRequestBody).compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                NoDataBean bean = (NoDataBean) o;
                Toast.makeText(MyApplication.getmContext(),"汇报成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }));



    }

    /**
     * Allows up to 10 files of any type and preselects the current local paths. The result
     * replaces selectedDocPaths entirely in onActivityResult.
     */
    public void openFilePicker() {
        //不限类型，限制选择数量
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the generated permission helper so it can continue the
        // pending action.
        DemocraticAppraisalReplyPermissions.onRequestPermissionsResultWithMI(ReplyActivity.this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds fileNames as remote names followed by picked names, keeping the index mapping
        // that the delete listener relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i< remoteFiles.size(); i++){
                fileNames.add(remoteFiles.get(i).fileName);
            }

            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));

            for(int j=0;j<selectedDocPaths.size();j++){
                // Keeps the text after the last slash, so "/sdcard/docs/report.pdf" is listed as
                // "report.pdf".
                String fileName = selectedDocPaths.get(j).substring(selectedDocPaths.get(j).lastIndexOf("/")+1);
                String type = fileName.substring(fileName.lastIndexOf(".")+1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();

        }else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String stringExtra = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> peopleBeans = GsonUtils.fromJsonList(stringExtra,BaseSelectPeopleBean.class);
            if (peopleBeans!=null){
                for (int i = 0; i < peopleBeans.size(); i++) {
                    BaseSelectPeopleBean noticeBean= new BaseSelectPeopleBean();
                    noticeBean.userName=peopleBeans.get(i).userName;
                    noticeBean.userId=peopleBeans.get(i).userId;
                    noticeBean.deptId=peopleBeans.get(i).deptId;
                    noticeBean.deptName=peopleBeans.get(i).deptName;
                    noticeBean.userHead = peopleBeans.get(i).userHead;
                    noticeBean.companyname = peopleBeans.get(i).companyname;
                    noticeBean.company = peopleBeans.get(i).company;
                    selectedPeople.add(noticeBean);
                }
                peopleAdapter.notifyDataSetChanged();

            }

        }
    }

    /**
     * Wraps each file as a form-data part named "file" that carries the file's own name. The
     * returned list has one part per file, in input order.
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
