/*
 * Screen for adding, editing or copying a plan record that has a title, HTML content, attachments
 * and recipients, built on the decision-implement layout and adapters. initView reads the intent
 * extras and builds the two lists, and initData loads an existing record through fillData when an
 * id was passed. Attachments come from two sources: server files in `files` and local paths in
 * `selectedDocPaths`. `fileNames` holds the server names first and the local names after them, so
 * one adapter position maps onto either list. Submitting validates the form, uploads the local
 * files, and after every upload succeeds posts the record with its recipients grouped by
 * department.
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
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.AddCompanyPlanPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * The base class hooks are used in a fixed order: initView must run before initListener, because
 * initListener attaches listeners to the adapters that initView creates.
 */
public class AddCompanyPlanActivity extends BaseActivity2 {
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
     * A null id means add mode. In copy mode the id is only used to prefill the form, and it is
     * cleared before saving.
     */
    private String planId;
    /**
     * When true, the screen opens as "add" even though an id is present, and the save creates a
     * new record.
     */
    private boolean isCopy;

    // 文件相关
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Attachments that already exist on the server, from the loaded record. Entry i lines up with
     * fileNames entry i.
     */
    private List<NoticeBean2.File> files;
    /**
     * Display names shown by fileAdapter: server names first (same order as files), then local
     * names (same order as selectedDocPaths).
     */
    private List<String> fileNames;

    // 人员相关
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private List<NoticeBean2.Emp> emps;

    // 要删除的文件
    private List<String> deletedFileIds; // 保存要删除的文件的ID

    /**
     * Recipients serialized as JSON. It is rebuilt on every submit attempt and sent to saveNotice.
     */
    private String deptJson;
    /**
     * Content type sent with the save. It starts at "33" and is replaced without a check by the
     * loaded record's ctype, so a null ctype replaces it with null.
     */
    private String contentType = "33";

    /**
     * Opens without the isCopy extra, which initView reads as false. A null planId opens the
     * screen in add mode.
     */
    public static void open(Context c, String planId) {
        Intent i = new Intent(c, AddCompanyPlanActivity.class);
        i.putExtra("id", planId);
        c.startActivity(i);
    }

    /**
     * With isCopy true, the record planId is loaded and shown, and saving it creates a new record.
     */
    public static void open(Context c, String planId, boolean isCopy) {
        Intent i = new Intent(c, AddCompanyPlanActivity.class);
        i.putExtra("id", planId);
        i.putExtra("isCopy", isCopy);
        c.startActivity(i);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_decision_implement; // 复用相同的布局
    }

    @Override
    public void initView() {
        planId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy",false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The delete button only appears when editing an existing record; copying counts as
        // adding.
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
        files = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // fileNames is handed to the adapter and then changed in place, followed by
        // notifyDataSetChanged, so it must stay the same list object.
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are shown as a vertical grid of five columns.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        emps = new ArrayList<>();
        // selectedPeople is handed to the adapter and later cleared and refilled in place.
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below files.size() are server files, and higher ones are local picks.
                // Example: two server files and two local files give names [s0, s1, l0, l1];
                // position 3 maps to selectedDocPaths index 3 - 2 = 1.
                if (position <= files.size() - 1) {
                    // The id of the removed server file is recorded before the entry is dropped
                    // from files.
                    deletedFileIds.add(files.get(position).fileId);
                    files.remove(position);
                } else {
                    int index = position - files.size();
                    selectedDocPaths.remove(index);
                }
                // The name is removed at the same position in both branches, which keeps fileNames
                // aligned with the two source lists.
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
                // The current selection goes to the picker as JSON so it can start preselected.
                // The result comes back under request code 100 in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // This runs in copy mode too, so a copy starts filled with the source record's data.
        if (planId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Derives a Retrofit instance whose base URL comes from getQuestionUrl2. The save call
        // uses getQuestionUrl instead.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        unnamed.PartyApiService apiService = retrofit.create(unnamed.PartyApiService.class);
        String token = Constants.getToken();
        String deviceId = Constants.getSid();
        // ProgressSubscriber wraps the callback. A result goes through onNext to fillData; an
        // error shows its message as a toast.
        apiService.getNoticeDetail(token, deviceId, planId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoticeBean2.Data planDetailBean) {
                        onData(planDetailBean);
                    }

                    public void onData(NoticeBean2.Data data) {
                        fillData(data);
                    }
                }));
    }

    /**
     * Appends to the existing lists instead of replacing them, so the loaded data is merged into
     * whatever is already there.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The content is stored as HTML and rendered as styled text. On save, the field's
            // plain text is read back and sent.
            etContent.setText(Html.fromHtml(data.content));
        }
        contentType = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            files.addAll(data.files);
            // Names are added in the same order as files, which keeps the position mapping used by
            // the delete listener valid.
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null && data.empList.size() > 0) {
            // Each server employee is converted into the selection bean shape used by both the
            // people picker and submit.
            for (int i = 0; i < data.empList.size(); i++) {
                NoticeBean2.Emp emp = data.empList.get(i);
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                bean.userId = (emp.eid);
                bean.userName = (emp.ename);
                bean.userHead = emp.eheadpic;
                bean.deptId = (emp.deptId);
                bean.deptName = (emp.deptName);
                bean.company = emp.company;
                bean.companyname = emp.companyname;
                selectedPeople.add(bean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // tv_commit passes 1 and tv_save passes 0 as the isSave flag, which is forwarded to
            // saveNotice.
            case R.id.tv_commit:
                // 发布提交
                submitPlan(1);
                break;
            case R.id.tv_save:
                // 暂存提交
                submitPlan(0);
                break;
            case R.id.tv_select_file:
                // 选择文件
                AddCompanyPlanPermissions.requestStoragePermission(this);
                break;
            case R.id.tv_delete:
                // 删除
                deletePlan();
                break;
        }
    }

    /**
     * Reachable only through tvDelete, which is visible only when editing an existing, non-copied
     * record, so planId is set here.
     */
    private void deletePlan() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        unnamed.PartyApiService apiService = retrofit.create(unnamed.PartyApiService.class);
        String token = Constants.getToken();
        String deviceId = Constants.getSid();
        apiService.deleteNotice(token, deviceId, planId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        onDeleted(noDataBean);
                    }

                    public void onDeleted(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // On success the screen closes right after the toast.
                        finish();
                    }
                }));
    }

    /**
     * The checks run in this order: title, content, at least one recipient, total size of the
     * local files. Only then does the upload start, or the save directly when there are no local
     * files.
     */
    private void submitPlan(int isSave) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 处理接收人
        List<BaseCommitPeopleBean> peopleList = new ArrayList<>();
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            // Groups people by deptId in first-seen order. Example: A (d1), B (d2), C (d1) gives
            // [d1: {A, C}, d2: {B}].
            if (map.containsKey(people.deptId)) {
                BaseCommitPeopleBean bean = map.get(people.deptId);
                bean.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
            } else {
                BaseCommitPeopleBean bean = new BaseCommitPeopleBean();
                bean.deptId = people.deptId;
                bean.deptName = people.deptName;
                bean.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
                map.put(people.deptId, bean);
            }
        }
        peopleList.addAll(map.values());
        // An empty selection stops submission here, before any upload.
        if (peopleList.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        // This JSON has no company fields. submitPlanWithFiles rebuilds it with them before
        // sending.
        deptJson = GsonUtils.toJson(peopleList);

        // 待上传的文件
        List<File> uploadFiles = new ArrayList<>();

        // Only local picks are counted, not server files. The limit is 10 × 1024 × 1024 = 10485760
        // bytes, and File.length() returns 0 for a path that does not exist.
        long fileSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            uploadFiles.add(file);
            fileSize += file.length();
        }
        // 判断文件大小
        if (fileSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        if (uploadFiles.size() > 0) {
            List<UploadFileBean> uploadFileFileBeans = new ArrayList<>();
            UploadFileUtils util = new UploadFileUtils(this, uploadFiles);
            util.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    // Each success is counted, and the save starts only when the count reaches the
                    // number of files. With three files, the third success triggers it. If any
                    // upload fails, the count never reaches the total, so this attempt does not
                    // save.
                    uploadFileFileBeans.add(bean);
                    if (uploadFileFileBeans.size() == uploadFiles.size()) {
                        // 全部上传完成后提交
                        submitPlanWithFiles(isSave, uploadFileFileBeans);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddCompanyPlanActivity.this, msg);
                }
            });
        } else {
            // With no local files, null goes on as the upload list.
            submitPlanWithFiles(isSave, null);
        }
    }

    /**
     * Checks title and content again, rebuilds the recipients including company and companyname,
     * and checks the size again before the request is made. It does not check for an empty
     * recipient list.
     */
    private void submitPlanWithFiles(int isSave, List<UploadFileBean> files1){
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

        // 构建接收人
        List<BaseCommitPeopleBean> peopleList = new ArrayList<>();
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (map.containsKey(people.deptId)) {
                BaseCommitPeopleBean bean = map.get(people.deptId);
                bean.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
            } else {
                BaseCommitPeopleBean bean = new BaseCommitPeopleBean();
                bean.deptId = people.deptId;
                bean.deptName = people.deptName;
                bean.company = people.company;
                bean.companyname = people.companyname;
                bean.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
                map.put(people.deptId, bean);
            }
        }
        peopleList.addAll(map.values());
        deptJson = GsonUtils.toJson(peopleList);

        // 待上传的文件
        List<File> uploadFiles1 = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            uploadFiles1.add(file);
            fileSize += file.length();
        }
        // 判断文件大小
        if (fileSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // 复制时作为新记录提交
        if (isCopy) {
            // Clearing the id makes the server treat the save as a new record. The field stays
            // null for the rest of this screen.
            planId = null;
        }

        List<UploadFileBean> additives;
        // Existing server files are added as beans holding a name and source path. When uploads
        // happened, they are appended to that same upload result list.
        if (files.size() > 0) {
            if (files1 == null) {
                additives = new ArrayList<>();
            } else {
                additives = files1;
            }
            // 已有附件一并提交
            for (int i = 0; i < files.size(); i++) {
                UploadFileBean bean=new UploadFileBean();
                bean.name=files.get(i).fileName;
                bean.contentSourcePath=files.get(i).filePath;
                additives.add(bean);
            }
        } else {
            additives = files1;
        }
        // Sends null instead of an empty JSON array when nothing is attached.
        String additivesJson = additives != null && additives.size() > 0 ? GsonUtils.toJson(additives) : null;
        // Uses the base URL from getQuestionUrl, unlike the detail and delete calls.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        String token = Constants.getToken();
        String deviceId = Constants.getSid();

        // The arguments are positional: id, title, content, contentType, recipients JSON,
        // attachments JSON and isSave sit at the positions shown, with the other slots passed as
        // fixed values.
        partyApiService.saveNotice(token, deviceId, planId, title, content, contentType,
                deptJson, null, null, additivesJson, isSave,  null,  null,  null,  null,  2, null)
                .compose(new SchedulerTransformer<AddPartyBuildNoticeResultBean>())
                .subscribe(new ProgressSubscriber<AddPartyBuildNoticeResultBean>(this, new ResultCallback<AddPartyBuildNoticeResultBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(AddPartyBuildNoticeResultBean bean) {
                        onSaved(bean);
                    }

                    public void onSaved(AddPartyBuildNoticeResultBean bean) {
                        // The screen closes before the success toast, which is shown through the
                        // application context.
                        finish();
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_LONG).show();
                    }
                }));
    }

    //打开文件选择器
    public void openFilePicker() {
        // Allows up to 10 files and preselects the current local picks. The result comes back as
        // REQUEST_CODE_DOC in onActivityResult.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedDocPaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The storage permission result is passed on to the permissions helper after the framework
        // handles it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限结果处理
        AddCompanyPlanPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds fileNames from scratch: server names first, then the new local names. Example:
        // files [a] plus picks [/x/b.pdf] gives [a, b.pdf].
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i < files.size(); i++) {
                fileNames.add(files.get(i).fileName);
            }
            // The picker returns the full selection, including the preselected paths, so replacing
            // the list does not lose earlier picks.
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // Takes the text after the last '/'. A path with no '/' gives lastIndexOf -1 + 1 =
                // 0 and keeps the whole string.
                String name = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String suffix = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("select");
            selectedPeople.clear();
            // selectedPeople is already cleared. If the parsed list is null, it stays empty and
            // the adapter is not notified.
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Copies each parsed bean field by field into a new bean.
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

    //将本地文件转换为MultipartBody.Part进行上传。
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
