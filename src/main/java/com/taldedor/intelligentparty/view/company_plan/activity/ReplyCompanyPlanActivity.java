/*
 * Lets a user write, edit or delete a progress report tied to a plan. The screen collects a title,
 * content, a list of attachments and a five-column grid of people. When an existing report id is
 * present, it is loaded first. Attachment names are kept in one display list: server files from
 * existingFiles come first, then names of local paths from filePaths, so a position in fileNames
 * maps to one of the two lists by offset. Saving runs submit, which checks the input and uploads
 * new local files, then postReply, which sends one multipart request. initView must run before
 * initListener and initData because it creates the lists and adapters they use.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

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

import unnamed.ApiService;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.ReplyCompanyPlanPermissions;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class ReplyCompanyPlanActivity extends BaseActivity2 {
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
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private AddDecisionImplementFileAdapter fileAdapter;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Absolute paths of newly picked local files. Entry i is shown at fileNames position
     * existingFiles.size() + i. The list is also handed to the picker as its preselection.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Names shown by fileAdapter, which holds this same list. Server file names come first, then
     * local file names; the delete callback relies on that order.
     */
    private List<String> fileNames;
    /**
     * Deleting one of these records its fileId in deletedFileIds, so the server is told at post
     * time.
     */
    private List<NoticeBean2.File> existingFiles; // 原有文件列表
    /**
     * Backs peopleAdapter directly, so changing it and calling notifyDataSetChanged refreshes the
     * grid.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Overwritten by each submit and postReply with the department-grouped JSON.
     */
    private String peopleJson;
    private String planId;
    /**
     * Read from the "renoticeid" extra, which open does not set. When it is absent, the screen
     * creates a new report instead of editing one.
     */
    private String reNoticeId;
    private List<NoticeBean2.Emp> existingEmps; // 原有汇报人员列表
    /**
     * Sent as the business-type form part. fillData replaces it with the loaded report's value,
     * and if that is null the part is sent as null.
     */
    private String ctype="34";
    /**
     * Server file ids removed by the user. postReply joins them with commas into a single form
     * part.
     */
    private List<String> deletedFileIds; // 被删除的文件ID列表

    /**
     * Passes the plan id as the "id" extra. No report id is added, so the delete button stays
     * hidden and no detail is loaded.
     */
    public static void open(Context context,String id){
        Intent intent = new Intent(context,ReplyCompanyPlanActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        planId = getIntent().getStringExtra("id");
        reNoticeId = getIntent().getStringExtra("renoticeid");

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // ORs in the underline flag so the view's other paint flags are kept.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("进度汇报");
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // The delete button only makes sense when editing, because deleteReply needs reNoticeId.
        if(!TextUtils.isEmpty(reNoticeId)){
            tvDelete.setVisibility(View.VISIBLE);
        }

        // 初始化原有数据列表
        existingFiles = new ArrayList<>();
        // These lists must exist before the delete callback in initListener and before fillData
        // touch them.
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvFile.setLayoutManager(linearLayoutManager);
        fileNames = new ArrayList<>();
        // The adapter shares fileNames, so later adds and clears only need a notify to show.
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Five people per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rvPeople.setLayoutManager(manager);

        // 初始化原有人员列表
        existingEmps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // 判断是原有文件还是新添加的文件
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    filePaths.remove(position - existingFiles.size());
                }
                // fileNames is trimmed at the same position so both backing lists stay in step.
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
                // Sends the current selection as JSON so the picker can show it. The answer
                // returns with request code 100, handled in onActivityResult.
                Intent intent = new Intent(ReplyCompanyPlanActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Detail is loaded only when a report id was passed.
        if(reNoticeId!=null){
            // 加载详情数据
            loadDetail();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reply_company_plan_activity;
    }

    private void loadDetail() {
        // Builds a client on the question base URL from the shared Retrofit instance. The loaded
        // report goes to fillData.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(ApiService.class).getNoticeById(Constants.getToken(), Constants.getSid(),reNoticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is shown as a toast carrying the exception message; the form
                        // stays empty.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends the loaded data to the current lists instead of replacing them. Server files are
     * added to existingFiles and fileNames together so their positions match.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if(data.title != null){
            etTitle.setText(data.title);
        }

        if(data.content != null){
            // Content arrives as HTML and is shown as styled text. submit later sends the plain,
            // trimmed text of the field.
            etContent.setText(Html.fromHtml(data.content));
        }

        // Taken as is, even when null.
        ctype = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }

        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each employee becomes a selection bean: eid maps to userId, ename to userName
                // and eheadpic to userHead, along with department and company fields.
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = data.empList.get(i).eid;
                peopleBean.userName = data.empList.get(i).ename;
                peopleBean.userHead = data.empList.get(i).eheadpic;
                peopleBean.deptId = data.empList.get(i).deptId;
                peopleBean.deptName = data.empList.get(i).deptName;
                peopleBean.companyname = data.empList.get(i).companyname;
                peopleBean.company= data.empList.get(i).company;
                selectedPeople.add(peopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * tv_save calls submit(0) and tv_commit calls submit(1). That number reaches the server as the
     * status part.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                submit(0);
                break;
            case R.id.tv_select_file:
                // File picking starts with a storage permission request; its result is forwarded
                // from onRequestPermissionsResult.
                ReplyCompanyPlanPermissions.requestStoragePermission(this);
                break;
            case R.id.tv_delete:
                deleteReply();
                break;
            case R.id.tv_commit:
                submit(1);
                break;
        }
    }

    /**
     * Removes the report named by reNoticeId, then closes the screen once the server answers with
     * success.
     */
    private void deleteReply() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(ApiService.class).removeNoticeList(Constants.getToken(), Constants.getSid(),reNoticeId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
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
     * Runs checks in order: title, content, then total size of new files. New files are uploaded
     * first, and postReply is called only after every upload has reported back.
     */
    private void submit(int terminated) {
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

        List<BaseCommitPeopleBean> peoples = new ArrayList<>();
        // Groups people by deptId in first-seen order. Example: A(d1), B(d2), C(d1) gives [d1:{A,
        // C}, d2:{B}]. postReply rebuilds this grouping with company fields added, and that
        // rebuilt JSON is the one sent.
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (map.containsKey(people.deptId)) {
                map.get(people.deptId).options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
            } else {
                BaseCommitPeopleBean bean = new BaseCommitPeopleBean();
                bean.deptId = people.deptId;
                bean.deptName = people.deptName;
                bean.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
                map.put(people.deptId, bean);
            }
        }
        peoples.addAll(map.values());
        peopleJson = GsonUtils.toJson(peoples);

        List<File> docs = new ArrayList<>();
        long totalSize = 0;
        // Only newly picked local files count toward the limit; server files do not. File.length()
        // returns 0 for a path that no longer exists.
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            docs.add(file);
            totalSize += file.length();
        }
        // The limit is 10 * 1024 * 1024 = 10485760 bytes in total. For example, 6 MB plus 5 MB is
        // rejected.
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // 文件上传处理
        if (docs.size() > 0) {
            UploadFileUtils uploadFileUtils = new UploadFileUtils(ReplyCompanyPlanActivity.this, docs);
            List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            // Results are collected in callback order. postReply fires only when the count equals
            // docs.size(), so any failed upload leaves the count short and nothing is posted.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean ufb) {
                    uploadFileBeans.add(ufb);
                    if (uploadFileBeans.size() == docs.size()) {
                        postReply(terminated,uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(ReplyCompanyPlanActivity.this, msg);
                }
            });
        } else {
            // With no new files, null is passed and no uploaded-files part is built.
            postReply(terminated,null);
        }
    }

    /**
     * Builds every form part from the current screen state and posts it. Optional parts (planId,
     * reNoticeId, bBizType, uploadFiles, deleteFileIdsBody) stay null when their source is missing
     * or empty.
     */
    private void postReply(int sendNotice,List<UploadFileBean> uploadFileBeans) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody planId = null;
        if(this.planId!=null){
            planId = RequestBody.create(MediaType.parse("multipart/form-data"), this.planId);
        }
        RequestBody reNoticeId =null;
        if(this.reNoticeId!=null){
            reNoticeId= RequestBody.create(MediaType.parse("multipart/form-data"), this.reNoticeId);;
        }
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
        // 0 or 1 from the save or commit button, sent as text.
        RequestBody status = RequestBody.create(MediaType.parse("multipart/form-data"), "" + sendNotice);
        RequestBody rtitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody rcontent = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody beanType = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody bBizType = null;
        if(ctype!=null){
            bBizType = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }

        // Same grouping as in submit, but each department's company and companyname come from the
        // first person seen in that department.
        List<BaseCommitPeopleBean> peoples = new ArrayList<>();
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (map.containsKey(people.deptId)) {
                map.get(people.deptId).options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
            } else {
                BaseCommitPeopleBean bean = new BaseCommitPeopleBean();
                bean.deptId = people.deptId;
                bean.deptName = people.deptName;
                bean.companyname = people.companyname;
                bean.company=people.company;
                bean.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
                map.put(people.deptId, bean);
            }
        }
        peoples.addAll(map.values());
        peopleJson = GsonUtils.toJson(peoples);
        RequestBody people = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // Recomputed from the current filePaths just before building the request.
        List<File> docs = new ArrayList<>();
        long totalSize = 0;
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            docs.add(file);
            totalSize += file.length();
        }
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // 拼接被删除的文件ID
        StringBuilder existingFileIds = new StringBuilder();
        // Example: ids [a, b] build "a,b,". Removing the last character gives "a,b". With no ids
        // the builder stays empty and the part is null.
        for (int i = 0; i < deletedFileIds.size(); i++) {
            existingFileIds.append(deletedFileIds.get(i)).append(",");
        }
        if (deletedFileIds.size() > 0) {
            existingFileIds.setLength(existingFileIds.length() - 1);
        }
        RequestBody deleteFileIdsBody = null;
        if (existingFileIds.length() > 0) {
                deleteFileIdsBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                        existingFileIds.toString());
        }

        RequestBody uploadFiles = null;
        if(uploadFileBeans!=null && uploadFileBeans.size()>0){
            // The upload results are sent as a single JSON text part, not as file bodies.
            String fileData = GsonUtils.toJson(uploadFileBeans);
            uploadFiles = RequestBody.create(MediaType.parse("multipart/form-data"),
                    fileData);
        }

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(ApiService.class).submitReply(token, sid,
                        reNoticeId,
                        rtitle, rcontent, bBizType, planId, beanType, uploadFiles,
                        deleteFileIdsBody, status, people)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        // On success the screen closes.
                        Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Allows at most 10 files. The current paths are preselected, so the picker returns the whole
     * new selection, which replaces filePaths.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(filePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReplyCompanyPlanPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the display list from scratch: server names first, then every returned path.
        // This keeps the offset rule used by the delete callback.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            filePaths.clear();
            fileNames.clear();

            // 先添加原有文件
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            // 添加新选择的文件
            ArrayList<String> selectDocs = data.getStringArrayListExtra("SELECTED_DOCS");
            filePaths.addAll(selectDocs);
            for (int i = 0; i < filePaths.size(); i++) {
                // Keeps the text after the last '/'. For example, "/sdcard/a/report.pdf" gives
                // "report.pdf". A path with no '/' is kept whole, since -1 + 1 = 0.
                String name = filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (beans != null) {
                for(int i=0;i<beans.size();i++){
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = beans.get(i).userName;
                    bean.userId = beans.get(i).userId;
                    bean.deptId = beans.get(i).deptId;
                    bean.deptName = beans.get(i).deptName;
                    bean.userHead = beans.get(i).userHead;
                    bean.company = beans.get(i).company;
                    bean.companyname = beans.get(i).companyname;
                    selectedPeople.add(bean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a form part named "file", using the file's own name. Parts come out in
     * the same order as the input.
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
