/*
 * Form screen for creating, editing or copying a plan with a title, content, attached documents
 * and recipients. When it is started with an id, it loads that plan into the form. Server files
 * are kept apart from newly picked ones so that removals can be reported by file id. Saving checks
 * the fields, uploads any newly picked files first, then sends one multipart save request whose
 * status part is "0" for a plain save or "1" for save and publish. People and documents are chosen
 * in other screens and come back through onActivityResult, which replaces the current selection.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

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

import unnamed.AddCompanyPlanPermissions2;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddCompanyPlanActivity extends BaseActivity2 {

    /**
     * Id from the launch intent. Null means a new plan. When isCopy is set, the loaded plan serves
     * only as a template, so the save request carries no id.
     */
    private String planId;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Rows of the file list: names of existingFiles first, in order, then names of
     * selectedFilePaths, in order. onDelete relies on this layout to map a row back to the list it
     * came from.
     */
    private List<String> fileNames;
    /**
     * Local paths of newly picked documents. The picker is handed this list, so each new pick
     * starts from the current selection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private List<NoticeBean2.File> existingFiles;
    /**
     * Ids of server files the user removed from the list. They are sent with the save as a JSON
     * array.
     */
    private List<String> deletedFileIds;

    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    /**
     * Built over selectedPeople itself, so changing that list and then notifying refreshes the
     * grid.
     */
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private List<NoticeBean2.Emp> existingPeople;
    //被选中的人员
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;

    //内容的类型
    private String contentType = "45";

    //接收人按部门分组后的json
    private String peopleJson;

    /**
     * 用于打开的方法 新建和编辑
     *
     * @param context
     * @param id      传此值时表示编辑，不传表示新建
     */
    public static void open(Context context, String id) {
        // A null id opens an empty form. isCopy is not put in the intent, so it reads as false.
        Intent intent = new Intent(context, AddCompanyPlanActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 用于复制时的调用
     *
     * @param isCopy 为true时才认为是复制
     */
    public static void open(Context context, String id, boolean isCopy) {
        // The plan is still loaded by id to fill the form, but submitPlan leaves the id out when
        // isCopy is true.
        Intent intent = new Intent(context, AddCompanyPlanActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    //记录此次编辑是不是对复制的任务进行编辑
    private boolean isCopy;


    @Override
    public int getLayout() {
        return R.layout.activity_add_decision_implement;
    }

    @Override
    public void initView() {
        // Both extras must be read before the header is set up, because together they decide
        // between add mode and edit mode.
        planId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A copy is shown like a new plan, with no delete button. Only a plain edit of an existing
        // id can delete.
        if (planId == null || isCopy) {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        // Both lists start empty, so a new plan saves with no kept server files and no deletions.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        //资料文件的数量以及初始化
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
        //执行人的数量以及初始化
        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are shown five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        existingPeople = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Rows below existingFiles.size() are server files; their id is recorded before
                // removal. Later rows index selectedFilePaths shifted back by that count. For
                // example, with 2 existing files, row 3 removes selectedFilePaths index 1. The
                // same row is then dropped from fileNames to keep the two layouts aligned.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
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
                Intent intent = new Intent(AddCompanyPlanActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON so the picker can start with it. The
                // answer comes back under request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Runs for both edit and copy, since only planId is checked.
        if (planId != null) {
            loadPlan();
        }
    }

    private void loadPlan() {
        // Fetches the plan detail by planId from the base URL given by UrlUtil.getQuestionUrl2().
        // On success the result is cast to NoticeBean2.Data and copied into the form. On error the
        // message is toasted and the form stays as it is.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), planId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        NoticeBean2.Data taskData = (NoticeBean2.Data) data;
                        fillForm(taskData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillForm(NoticeBean2.Data data) {
        // A null result leaves the form empty.
        if (data == null) {
            return;
        }

        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content is stored as HTML and shown styled. On save, toString() on the editable text
            // yields plain text without the markup.
            etContent.setText(Html.fromHtml(data.content));
        }
        // Replaces the default type even with null. In that case submitPlan leaves the ctype part
        // out.
        contentType = data.ctype;

        if (data.files != null && data.files.size() > 0) {
            // Each server file is appended to existingFiles and fileNames together, in the same
            // order, so row indexes match what onDelete expects.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null && data.empList.size() > 0) {
            // Each stored recipient becomes a selection bean. It is then shown in the grid and
            // grouped on save exactly like a person picked in this session.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                bean.userId = data.empList.get(i).eid;
                bean.userName = data.empList.get(i).ename;
                bean.userHead = data.empList.get(i).eheadpic;
                bean.deptId = data.empList.get(i).deptId;
                bean.deptName = data.empList.get(i).deptName;
                bean.company = data.empList.get(i).company;
                bean.companyname = data.empList.get(i).companyname;
                selectedPeople.add(bean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_select_file, R.id.tv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_file:
                // Picking files goes through the storage permission helper first, not straight to
                // the picker.
                AddCompanyPlanPermissions2.requestStoragePermission(this);
                break;
            case R.id.tv_save:
                // The save button sends status "0" and the commit button sends "1". Both go
                // through the same checks and upload.
                validateAndUpload("0");
                break;
            case R.id.tv_commit:
                validateAndUpload("1");
                break;
            case R.id.tv_delete:
                deletePlan();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the plan by planId, toasts and closes on success. The button is visible only in
     * plain edit mode, so planId is set here.
     */
    private void deletePlan() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .deletePlan(Constants.getToken(), Constants.getSid(), planId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        NoDataBean result = (NoDataBean) data;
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
     * Checks, in order: title, content, at least one recipient, and the total size of newly picked
     * files. The first failure toasts and stops. After that, new files are uploaded before
     * anything is saved.
     */
    private void validateAndUpload(final String status) { // status:0-保存 1-保存并发布
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        List<BaseCommitPeopleBean> baseCommitBeans = new ArrayList<>();
        //用于保存接收人的部门id 这是一个键值对的结合
        LinkedHashMap<String, BaseCommitPeopleBean> deptMap = new LinkedHashMap<>();
        //遍历接收人集合
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean b = selectedPeople.get(i);
            //键值对中是否已经包含了该接收人的部门
            if (deptMap.containsKey(b.deptId)) {
                //获取该部门已选中的接收人
                BaseCommitPeopleBean pc = deptMap.get(b.deptId);
                //接收人 将正在操作的接收人写入集合中
                pc.options.add(new BaseCommitPeopleBean.EList(b.userId, b.userName));
            } else { //键值对中不包含该接收人的部门则新建该部门键值对，并将正在操作的接收人写入
                BaseCommitPeopleBean pc = new BaseCommitPeopleBean();
                pc.deptId = b.deptId;
                pc.deptName = b.deptName;
                pc.options.add(new BaseCommitPeopleBean.EList(b.userId, b.userName));
                deptMap.put(b.deptId, pc);
            }
        }
        // The grouping here only serves the recipient check: zero groups happens exactly when
        // selectedPeople is empty.
        baseCommitBeans.addAll(deptMap.values());

        if (baseCommitBeans.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }

        //附件
        final List<File> files = new ArrayList<>();
        //用于验证文件大小
        long temp = 0;
        // Only newly picked files count toward the limit; files already on the server add nothing.
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            temp += file.length();
        }

        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, summed over all picked files. A 6 MB
        // file plus a 5 MB file is therefore rejected.
        if (temp > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        //下面要检测一下,如果有文件的话,就先上传文件
        if (files.size() > 0) {
            // Upload results are gathered in arrival order. The save starts only when the count
            // equals the number of files, that is, after every upload has succeeded. A failure
            // toasts its message, the count never reaches the total, and no save is sent.
            final List<UploadFileBean> fileHelpers = new ArrayList<>();
            UploadFileUtils fileUtil = new UploadFileUtils(this, files);
            fileUtil.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    fileHelpers.add(uploadFileBean);
                    if (fileHelpers.size() == files.size()) {
                        submitPlan(status, fileHelpers);
                    }
                }

                @Override
                public void onFailed(String s) {
                    ToastUtils.show(AddCompanyPlanActivity.this, s);
                }
            });
        } else {
            // With no new files the save goes straight out. The null is replaced by an empty list
            // in submitPlan.
            submitPlan(status, null);
        }
    }

    /**
     * Builds every form part and sends savePlan. The title, content and size checks run again here
     * with the same messages.
     */
    private void submitPlan(String status, List<UploadFileBean> fileHelpers) { // status:0-保存 1-保存并发布
        // The part named sid carries the token and uid carries Constants.getSid(). Their order in
        // the savePlan call must match these names.
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody uid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id;
        //注意这一块，如果是复制进行编辑的话，id需要为空，此刻相当于新建。
        if (planId == null || isCopy) {
            id = null;
        } else {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), planId);
        }
        RequestBody state = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody subject = RequestBody.create(MediaType.parse("multipart/form-data"), title);

        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        // Retrofit leaves out a part whose value is null, so a missing content type is simply not
        // sent. The same applies to id, deletefiles and filesJsonBody.
        RequestBody ctype=null;
        if (contentType != null) {
            ctype=RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }

        List<BaseCommitPeopleBean> baseCommitBeans = new ArrayList<>();
        //用于保存接收人的部门id 这是一个键值对的结合
        LinkedHashMap<String, BaseCommitPeopleBean> deptMap = new LinkedHashMap<>();
        //遍历接收人集合
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean b = selectedPeople.get(i);
            //键值对中是否已经包含了该接收人的部门
            if (deptMap.containsKey(b.deptId)) {
                //获取该部门已选中的接收人
                BaseCommitPeopleBean pc = deptMap.get(b.deptId);
                //接收人 将正在操作的接收人写入集合中
                pc.options.add(new BaseCommitPeopleBean.EList(b.userId, b.userName));
            } else { //键值对中不包含该接收人的部门则新建该部门键值对，并将正在操作的接收人写入
                // Each department gets one entry, taking deptName, company and companyname from
                // the first person seen in it. LinkedHashMap keeps first-seen order. For example,
                // A(d1), B(d2), C(d1) yields [d1: A, C] then [d2: B].
                BaseCommitPeopleBean pc = new BaseCommitPeopleBean();
                pc.deptId = b.deptId;
                pc.deptName = b.deptName;
                pc.company=b.company;
                pc.companyname=b.companyname;
                pc.options.add(new BaseCommitPeopleBean.EList(b.userId, b.userName));
                deptMap.put(b.deptId, pc);
            }
        }
        baseCommitBeans.addAll(deptMap.values());
        //接收人的jsonbody实体
        peopleJson = GsonUtils.toJson(baseCommitBeans);
        // The serialized groups are also kept in peopleJson.
        RequestBody peopleRB = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        List<File> files = new ArrayList<>();
        long temp = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            temp += file.length();
        }

        // Same 10,485,760-byte limit on newly picked files.
        if (temp > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        //如果当前需要删除的文件，那么需要加入此参数
        List<String> deleteFileList = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            deleteFileList.add(deletedFileIds.get(i));
        }
        RequestBody deletefiles = null;
        // Sent only when at least one server file was removed.
        if (deleteFileList.size() > 0) {
            String networkFileIds = GsonUtils.toJson(deleteFileList);
            deletefiles = RequestBody.create(MediaType.parse("multipart/form-data"), networkFileIds);
        }
        if (fileHelpers == null) {
            fileHelpers = new ArrayList<>();
        }

        // A copy is saved without an id, so files kept from the source plan are listed by name and
        // path next to the new uploads.
        if (isCopy) {
            //说明此时为复制操作
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                //说明此时没有删除文件
                for (int i = 0; i < existingFiles.size(); i++) {
                    fileHelpers.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            } else {
                // A kept file is added only when the scan reaches the last deleted id without a
                // match. For example, existingFiles f1, f3 with deletedFileIds [f2] adds both f1
                // and f3.
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isExistence = false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isExistence = true;
                        }
                        if (j == deletedFileIds.size() - 1 && !isExistence) {
                            fileHelpers.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                        }
                    }
                }
            }
        }
        RequestBody filesJsonBody = null;
        // The file list part is sent only when there is at least one upload or kept file.
        if (fileHelpers.size() > 0) {
            String networkFileIds = GsonUtils.toJson(fileHelpers);
            filesJsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), networkFileIds);
        }

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .savePlan(sid, uid, id, state, subject, contentBody, ctype, null, peopleRB,
                        null, filesJsonBody, deletefiles)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        NoDataBean result = (NoDataBean) data;
                        // The success toast follows the status, and both cases then close the
                        // screen. Errors only toast and leave the form open.
                        if ("0".equals(status)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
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
     * Opens the document picker with at most 10 files, starting from the current picks. Its result
     * returns to onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void selectFiles() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission helper decides from grantResults what happens after the storage request.
        AddCompanyPlanPermissions2.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole new selection, so both lists are rebuilt: existing server
        // file names first, then the picked ones. This restores the row order that onDelete relies
        // on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }

            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                String path = selectedFilePaths.get(i);
                // The shown name is the text after the last slash; for example
                // "/storage/docs/report.pdf" becomes "report.pdf".
                String title = path.substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String temp = title.substring(title.lastIndexOf(".") + 1);
                if (temp.equals("pdf")) {
                    fileNames.add(title);
                } else {
                    fileNames.add(title);
                }
            }
            fileAdapter.notifyDataSetChanged();
        }
        else  if (requestCode == 100 && resultCode == RESULT_OK) {
            // The recipient picker's JSON replaces selectedPeople completely. Each bean is copied
            // field by field into a new object.
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (beans == null) {
                return;
            }
            for (int i = 0; i < beans.size(); i++) {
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

    /**
     * Wraps each file in a multipart part named "file", with its own file name and form-data media
     * type, keeping the input order.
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
