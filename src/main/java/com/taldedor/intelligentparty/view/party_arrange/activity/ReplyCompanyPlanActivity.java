/*
 * Lets the user write a reply with a title, body, attached files and a list of selected people,
 * then save it as a draft or publish it. When started with a "renoticeid" extra, it loads that
 * reply, shows its server attachments and people, and enables deleting it. One file list mixes
 * server attachments and newly picked local paths, and its index layout must be kept in sync with
 * the backing lists. On submit, local files are uploaded first. Only when every upload has
 * reported success is the multipart reply request built, with people grouped by department.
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ReplyCompanyPlanPermissions2;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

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

    /**
     * Taken from the "id" extra and sent as the planId part only when non-null.
     */
    private String planId;

    /**
     * Display list for fileAdapter; the first serverFiles.size() entries are server attachment
     * names in serverFiles order, and the rest mirror selectedFilePaths in order.
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;

    /**
     * Attachments already on the server, filled from the loaded detail; they are never uploaded
     * again.
     */
    private List<NoticeBean2.File> serverFiles;
    /**
     * Ids of server attachments the user removed; joined with commas into the fileIds part on
     * submit.
     */
    private List<String> serverFileIds;

    /**
     * Local paths from the document picker; also handed back to the picker so the current choice
     * is preselected.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    /**
     * The same list instance is rendered by peopleAdapter, so every change here must be followed
     * by notifyDataSetChanged.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private List<NoticeBean2.Emp> empList;

    /**
     * Id of an existing reply; when present it drives loadDetail, the delete button and the
     * renoticeid part on submit.
     */
    private String renoticeId;
    private String peopleJson;
    /**
     * Default type sent on submit; showData overwrites it with the loaded value, and if that is
     * null the ctype part is left out.
     */
    private String ctype = "49";

    /**
     * Only "id" is put here, so renoticeId stays null and the screen opens for a new reply.
     */
    public static void open(Context activity, String id) {
        Intent intent = new Intent(activity, ReplyCompanyPlanActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        planId = getIntent().getStringExtra("id");
        renoticeId = getIntent().getStringExtra("renoticeid");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("任务提交");
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // The delete button stays hidden unless there is an existing reply to delete.
        if (!TextUtils.isEmpty(renoticeId)) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        //选中的文件列表
        serverFiles = new ArrayList<>();
        serverFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        //讨论人列表
        rvPeople.setNestedScrollingEnabled(false);
        // People render in a five-column grid.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        empList = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below serverFiles.size() are server files, the rest are local; e.g.
                // with 2 server files and 3 local ones, position 3 removes local index 1.
                if (position <= serverFiles.size() - 1) {
                    // The id is recorded before removal so the server can be told about the
                    // removed attachment.
                    serverFileIds.add(serverFiles.get(position).fileId);
                    serverFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - serverFiles.size());
                }
                // Removed last so the index mapping above still holds while the backing lists are
                // trimmed.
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
                Intent intent = new Intent(ReplyCompanyPlanActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes over as JSON so the picker can preselect it; the
                // result returns under request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only an existing reply has details to load; a new one starts empty.
        if (renoticeId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {

        // A Retrofit instance is rebuilt per call with the question base URL; ProgressSubscriber
        // hands the parsed result to onNext, and errors appear as a toast of the exception
        // message.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getReplyDetail(Constants.getToken(), Constants.getSid(), renoticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showData((NoticeBean2.Data) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends to the file and people lists instead of replacing them, so the server entries come
     * first in fileNames.
     */
    private void showData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Stored content is HTML and is shown styled; on submit, getText().toString() sends
            // only the plain text.
            etContent.setText(Html.fromHtml(data.content));
        }
        // Assigned even when null, which drops the ctype part on submit.
        ctype = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            serverFiles.addAll(data.files);
            for (int j = 0; j < data.files.size(); j++) {
                fileNames.add(data.files.get(j).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        // Each Emp is copied field by field into a BaseSelectPeopleBean, so the adapter, the
        // people picker and submitPlan all work on one bean type.
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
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
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reply_company_plan_activity;
    }

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_commit, R.id.tv_save, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                deletePlan();
                break;
            case R.id.tv_commit:
            case R.id.tv_save:
                // Status 1 means publish (tv_commit), 0 means save as draft (tv_save).
                submit(view.getId() == R.id.tv_commit ? 1 : 0);
                break;
            case R.id.tv_select_file:
                // Storage access goes through the permission helper; its result is forwarded from
                // onRequestPermissionsResult.
                ReplyCompanyPlanPermissions2.requestStoragePermission(this);
                break;
        }
    }

    /**
     * 删除保存的计划
     */
    private void deletePlan() {

        // Deletes the loaded reply by renoticeId, using the same Retrofit setup as loadDetail.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .deleteReply(Constants.getToken(), Constants.getSid(), renoticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showDelete((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDelete(NoDataBean data) {
        // The response body is not inspected; any successful emission counts as deleted and closes
        // the screen.
        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 提交数据
     */
    private void submit(int status) {
        // Checked before any upload so that no files are sent for a reply that cannot be
        // submitted.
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

        // Only local picks count toward the cap; e.g. 6 MB + 5 MB = 11,534,336 bytes, which
        // exceeds 10,485,760 (10 × 1024 × 1024), so nothing is sent.
        List<File> files = new ArrayList<>();
        long length = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            length += file.length();
        }
        if (length > 10485760) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // Local files are uploaded before the reply itself, and their returned metadata becomes
        // the md part.
        if (files.size() > 0) {
            List<UploadFileBean> uploads = new ArrayList<>();
            UploadFileUtils utils = new UploadFileUtils(this, files);
            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    uploads.add(data);
                    // submitPlan runs once, when the count of successes reaches the file count;
                    // after any failure only a toast appears, so that attempt never submits.
                    if (uploads.size() == files.size()) {
                        submitPlan(status, uploads);
                    }
                }

                @Override
                public void onFailed(String error) {
                    ToastUtils.show(ReplyCompanyPlanActivity.this, error);
                }
            });
        } else {
            // With no local files there is nothing to upload, and the metadata part is omitted.
            submitPlan(status, null);
        }
    }

    /**
     * Builds every text field as a multipart body and sends the reply; optional parts stay null
     * when their value is absent.
     */
    private void submitPlan(int status, List<UploadFileBean> files) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody planIdPart = null;
        if (planId != null) {
            planIdPart = RequestBody.create(MediaType.parse("multipart/form-data"), planId);
        }
        RequestBody renoticeidPart = null;
        if (renoticeId != null) {
            renoticeidPart = RequestBody.create(MediaType.parse("multipart/form-data"), renoticeId);
        }
        // The fields are read again at send time, so the same non-empty checks are repeated here.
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
        RequestBody statusPart = RequestBody.create(MediaType.parse("multipart/form-data"), status + "");
        RequestBody titlePart = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentPart = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        // A constant flag of "1" is sent with every submission.
        RequestBody flagkPart = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody ctypePart = null;
        if (ctype != null) {
            ctypePart = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }

        List<BaseCommitPeopleBean> emp_list = new ArrayList<>();
        // Groups people by deptId in first-seen order; e.g. A(d1), B(d2), C(d1) becomes [d1:{A,C},
        // d2:{B}]. A null deptId is a valid LinkedHashMap key, so such people form one group.
        Map<String, BaseCommitPeopleBean> emap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            if (emap.containsKey(selectedPeople.get(i).deptId)) {
                // Later people in an already-seen department only add a user entry; the department
                // and company fields come from the first person seen.
                emap.get(selectedPeople.get(i).deptId).options.add(new BaseCommitPeopleBean.EList
                        (selectedPeople.get(i).userId, selectedPeople.get(i).userName));
            } else {
                BaseCommitPeopleBean commitPeopleBean = new BaseCommitPeopleBean();
                commitPeopleBean.deptId = selectedPeople.get(i).deptId;
                commitPeopleBean.deptName = selectedPeople.get(i).deptName;
                commitPeopleBean.companyname = selectedPeople.get(i).companyname;
                commitPeopleBean.company = selectedPeople.get(i).company;
                commitPeopleBean.options.add(new BaseCommitPeopleBean.EList(selectedPeople.get(i).userId, selectedPeople.get(i).userName));
                emap.put(selectedPeople.get(i).deptId, commitPeopleBean);
            }
        }
        emp_list.addAll(emap.values());

        peopleJson = GsonUtils.toJson(emp_list);
        RequestBody peoplePart = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // Applies the same 10,485,760-byte cap over the local paths again before sending.
        List<File> files1 = new ArrayList<>();
        long length = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files1.add(file);
            length += file.length();
        }
        if (length > 10485760) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins removed server ids and drops the trailing comma; e.g. ["a","b"] becomes "a,b". An
        // empty list gives no fileIds part.
        StringBuilder fileIds = new StringBuilder();
        for (int j = 0; j < serverFileIds.size(); j++) {
            fileIds.append(serverFileIds.get(j));
            fileIds.append(",");
        }
        if (serverFileIds.size() > 0) {
            fileIds.deleteCharAt(fileIds.length() - 1);
        }
        RequestBody fileIdsPart = null;
        if (fileIds.length() > 0) {
            fileIdsPart = RequestBody.create(MediaType.parse("multipart/form-data"), fileIds.toString());
        }
        RequestBody mdPart = null;
        // Metadata from the uploads is sent as one JSON text part rather than as file bodies.
        if (files != null && files.size() > 0) {
            String mdJson = GsonUtils.toJson(files);
            mdPart = RequestBody.create(MediaType.parse("multipart/form-data"), mdJson);
        }
        // The arguments are positional, so their order must match the submitReply declaration.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .submitReply(token, sid, renoticeidPart, titlePart, contentPart, ctypePart, planIdPart, flagkPart, mdPart, fileIdsPart, statusPart, peoplePart)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showSubmit((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showSubmit(NoDataBean data) {
        // As with delete, the response body is ignored; success shows a toast and closes the
        // screen.
        Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 将 List<File> 转换为 List<MultipartBody.Part>
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Each file becomes a form part named "file" carrying its own file name; the list is
        // presized to the input count.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Opens the document picker with at most 10 picks and the current local paths preselected; the
     * result returns with FilePickerConst.REQUEST_CODE_DOC.
     */
    public void selectPeople() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReplyCompanyPlanPermissions2.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            //选择文件
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < serverFiles.size(); i++) {
                fileNames.add(serverFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                String paths = selectedFilePaths.get(i);
                // The display name is the text after the last "/"; with no slash, lastIndexOf
                // gives -1 and the whole path is used.
                int start = paths.lastIndexOf("/");
                String fileName = paths.substring(start + 1);
                String screen = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            // The returned selection replaces the old one entirely; each entry is copied into a
            // fresh bean holding only the fields listed below.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = list.get(i).userName;
                    bean.userId = list.get(i).userId;
                    bean.deptId = list.get(i).deptId;
                    bean.deptName = list.get(i).deptName;
                    bean.userHead = list.get(i).userHead;
                    bean.companyname = list.get(i).companyname;
                    bean.company = list.get(i).company;
                    selectedPeople.add(bean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }
}
