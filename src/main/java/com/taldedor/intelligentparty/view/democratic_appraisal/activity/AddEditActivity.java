/*
 * Runs a form screen that adds, edits or copies a record made of a title, HTML-rendered content,
 * file attachments and chosen recipients, then sends it as multipart text fields. initView reads
 * the "id" and "isCopy" extras to pick edit or add mode. When an id is present, initData fetches
 * the record and fillForm seeds existingFiles, fileNames and selectedPeople. fileNames is one
 * display list: server files first, then newly picked local paths, and both the delete listener
 * and onActivityResult depend on that order. Saving validates the form, uploads new files through
 * UploadFileUtils, and then submitForm groups recipients by department, builds attachment JSON and
 * calls saveNotice.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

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

import retrofit2.Retrofit;

import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.DemocraticAppraisalAddEditPermissions;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;

/**
 * 民主评议新增/编辑界面
 */
public class AddEditActivity extends BaseActivity2 {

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
     * Display names for the file list: the first existingFiles.size() entries match existingFiles
     * and the rest match selectedFilePaths, in the same order.
     */
    private List<String> fileNames;
    /**
     * Local paths picked in the file picker; they are also handed back to the picker as its
     * preselection, so reopening it edits this set.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private AddDecisionImplementFileAdapter fileAdapter;
    // 接收 人员
    private String peopleJson;
    /**
     * Initialised in initView but not read anywhere in this class.
     */
    private List<NoticeBean2.Emp> emps;
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Null means a brand-new record; when it is set, the record is loaded and either edited or
     * used as a template for a copy.
     */
    private String recordId;
    // 内容类型
    private String ctype = "12";
    /**
     * Server-side attachments of the loaded record that the user has not removed yet.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * fileIds of server attachments removed in the UI; sent to the server when editing and used to
     * filter existingFiles when copying.
     */
    private List<String> deletedFileIds;
    private int type;
    /**
     * When true, the loaded record only pre-fills the form: no delete button, and recordId is not
     * sent, so saving creates a new record.
     */
    private boolean copy;

    /**
     * Passing a null id opens an empty add form; the "type" extra read in initView is not set
     * here, so it falls back to 0.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        recordId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        copy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Edit mode needs both an id and copy == false; a copy shows the add title and cannot be
        // deleted.
        if (recordId != null && !copy) {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        // Created before the adapters and listeners so that initListener and fillForm can rely on
        // them being non-null.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        // 初始化文件列表
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
        // 初始化人员列表
        rvPeople.setNestedScrollingEnabled(false);
        // Recipient avatars are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        emps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Maps an adapter position onto the two backing lists. For example, with 2
                // existing files and 3 picked files, position 3 removes selectedFilePaths[1].
                // Removing an existing file records its fileId so the server can drop it. The
                // matching fileNames entry is removed afterwards so the prefix alignment holds.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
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
                // Request code 100 is matched in onActivityResult; the current selection goes
                // along as JSON so the picker can show it preselected.
                Intent intent = new Intent(AddEditActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only existing records are fetched; in add mode the form starts empty.
        if (recordId != null) {
            loadData();
        }
    }

    private void loadData() {
        // Derives a client with a different base URL from the shared Retrofit instance, leaving
        // the shared one unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.getNoticeDetail(Constants.getToken(), Constants.getSid(), recordId).
                compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Relies on the subscriber delivering a NoticeBean2.Data for this
                        // endpoint.
                        NoticeBean2.Data data = (NoticeBean2.Data) o;
                        onData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onData(NoticeBean2.Data data) {
                        fillForm(data);
                    }
                }));
    }

    private void fillForm(NoticeBean2.Data data) {
        if (data == null) return;

        // 填充标题
        if (null != data.title) {
            etTitle.setText(data.title);
        }
        if (null != data.content) {
            etContent.setText(Html.fromHtml(data.content));
        }
        // Replaces the default "12" with the server value; if that value is null, submitForm
        // leaves the ctype part out.
        ctype = data.ctype;
        // 填充附件
        if (null != data.files && data.files.size() > 0) {
            // Appends to existingFiles and fileNames in the same order, which keeps the two lists'
            // indices aligned.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        if (null != data.empList && data.empList.size() > 0) {
            // Converts server employee entries into the same bean shape that the people picker
            // returns, so both sources can be merged and submitted the same way.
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
            peopleAdapter.refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
            case R.id.tv_commit:
                // tv_save sends "0" (save only) and tv_commit sends "1" (save and publish);
                // onSubmitted uses the same value to choose its toast.
                uploadAttachmentsAndSubmit(view.getId() == R.id.tv_save ? "0" : "1");
                break;
            case R.id.tv_select_file:
                // File picking goes through the permission helper; onRequestPermissionsResult
                // forwards the grant results back to it.
                DemocraticAppraisalAddEditPermissions.memoryWithMc(this);
                break;
            case R.id.tv_delete:
                deleteData();
                break;
            default:
                break;
        }

    }

    /**
     * Deletes the loaded record by recordId and closes the screen on success; the button is
     * visible only in edit mode, so recordId is set here.
     */
    private void deleteData() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.deleteNotice(Constants.getToken(), Constants.getSid(), recordId).
                compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean data = (NoDataBean) o;
                        onDeleted(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDeleted(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    /**
     * Validates the form, enforces the size limit, uploads any new local files, and only then
     * submits. Only newly picked files count toward the limit; existing server attachments are not
     * measured.
     */
    private void uploadAttachmentsAndSubmit(String submitType) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        List<File> files = new ArrayList<>();
        long totalLength = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File upFile = new File(selectedFilePaths.get(i));
            files.add(upFile);
            totalLength += upFile.length();
        }
        // Limit is 10 * 1024 * 1024 = 10,485,760 bytes; for example, picks of 6 MB and 5 MB total
        // 11 MB and are rejected before anything is uploaded.
        if (totalLength > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // UploadFileUtils reports each file separately, so results are collected and submitForm
        // runs once, when the count reaches files.size(). Entries follow callback order. On any
        // failure only a message is shown and nothing is submitted.
        if (files.size() > 0) {
            List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploaded.add(uploadFileBean);
                    if (uploaded.size() == files.size()) {
                        submitForm(submitType, uploaded);
                    }
                }

                @Override
                public void onFailed(String string) {
                    ToastUtils.show(AddEditActivity.this, string);
                }
            });
        } else {
            submitForm(submitType, null);
        }
    }

    /**
     * Builds every form field as a text RequestBody. isPublish is "0" or "1", and uploaded2 holds
     * the upload results for new files, or null when none were picked.
     */
    private void submitForm(String isPublish, List<UploadFileBean> uploaded2) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // The id is sent only when editing; for a new record or a copy the part is null, so the
        // server receives no existing id.
        RequestBody recordId1 = recordId != null && !copy ? RequestBody.create(MediaType.parse("multipart/form-data"), recordId) : null;
        RequestBody isPublish1 = RequestBody.create(MediaType.parse("multipart/form-data"), isPublish);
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
        RequestBody title1 = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody content1 = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody ctype1 = null;
        if (ctype != null) {
            ctype1 = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }
        RequestBody isAll = null;
        ArrayList<BaseCommitPeopleBean> mEList = new ArrayList<>();
        // Groups recipients by deptId, keeping departments in first-seen order. For example,
        // A(d1), B(d2), C(d1) becomes [d1: A, C] and [d2: B], each entry carrying its department
        // and company data.
        LinkedHashMap<String, BaseCommitPeopleBean> deptEmplMap = new LinkedHashMap<>();

        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (deptEmplMap.containsKey(bean.deptId)) {
                deptEmplMap.get(bean.deptId).options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean eEEBean = new BaseCommitPeopleBean();
                eEEBean.deptId = bean.deptId;
                eEEBean.deptName = bean.deptName;
                eEEBean.company = bean.company;
                eEEBean.companyname = bean.companyname;
                eEEBean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                deptEmplMap.put(bean.deptId, eEEBean);
            }
        }
        mEList.addAll(deptEmplMap.values());
        peopleJson = GsonUtils.toJson(mEList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);
        // 创建文件 MultipartBody.Part 列表
        List<File> files = new ArrayList<>();
        long totalLength = 0;
        // Repeats the 10 MB check from uploadAttachmentsAndSubmit against the same
        // selectedFilePaths.
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File upFile = new File(selectedFilePaths.get(i));
            files.add(upFile);
            totalLength += upFile.length();
        }
        if (totalLength > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        List<MultipartBody.Part> fileParts = filesToMultipartBodyParts(files);
        List<String> fds = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            fds.add(deletedFileIds.get(i));
        }
        RequestBody deletedFileIds1 = null;
        // Sent only when something was removed from a record being edited, not copied; otherwise
        // the part stays null.
        if (fds.size() > 0 && !copy) {
            // Sent only when something was removed from a record being edited, not copied.
            // Otherwise the part stays null.
            deletedFileIds1 = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(fds));
        }
        // 合并已上传和新上传的文件列表
        List<UploadFileBean> uploaded;
        // uploaded2 is null when there were no new files, so an empty list is used and copy mode
        // can still add entries.
        if (uploaded2 == null) {
            uploaded = new ArrayList<>();
        } else {
            uploaded = uploaded2;
        }
        // 拷贝事件时 增加已上传文件
        if (copy) {
            // A copy does not re-upload the source's attachments; instead it re-sends each kept
            // existing file as a name/path bean, skipping any whose fileId is in deletedFileIds.
            List<UploadFileBean> nfsl = new ArrayList<>();
            if (null != deletedFileIds && deletedFileIds.size() != 0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean hasFileId = false;
                    // existingFiles[i] is added once, on the last index of deletedFileIds, and
                    // only if no id matched. For example, existing [f1, f2] with deleted [f1] adds
                    // only f2.
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            hasFileId = true;
                        }
                        if (j == deletedFileIds.size() - 1 && !hasFileId) {
                            uploaded.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                        }
                    }
                }
            } else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    uploaded.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            }
        }
        RequestBody filesJson = null;
        // The files JSON part is left null when there are neither uploaded nor copied attachments.
        if (uploaded.size() > 0) {
            // 把上传返回的信息转JSON
            String filesJsonStr = GsonUtils.toJson(uploaded);
            filesJson = RequestBody.create(MediaType.parse("multipart/form-data"), filesJsonStr);
        }
        // 创建 Retrofit 实例
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);

        // Passes the parts in the order saveNotice declares; isAll and the argument after
        // requestBody are passed as null.
        service.saveNotice(token, userId, recordId1, isPublish1, title1,
                content1, ctype1, isAll, requestBody, null, filesJson, deletedFileIds1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean noticeBean = (NoDataBean) o;
                        onSubmitted(noticeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onSubmitted(NoDataBean noticeBean) {
                        if ("0".equals(isPublish)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_add_edit;
    }

    // 在点击 tvSelectFile 时调用此方法
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths) // 传递已选择的文件路径列表
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DemocraticAppraisalAddEditPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds fileNames from scratch: first the kept server files, then the picker's full
        // result. This keeps the index mapping used by the delete listener intact.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            ArrayList<String> selectedFilePaths = data.getStringArrayListExtra("SELECTED_DOCS");
            this.selectedFilePaths.addAll(selectedFilePaths);
            for (int i = 0; i < this.selectedFilePaths.size(); i++) {
                // Takes the text after the last "/", e.g. "/sdcard/docs/report.pdf" gives
                // "report.pdf"; a path with no "/" is kept whole.
                String fName = this.selectedFilePaths.get(i).substring(this.selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String type = fName.substring(fName.lastIndexOf(".") + 1);
                fileNames.add(fName);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Replaces the whole recipient selection with the picker's JSON result, copying each
            // field into a new bean.
            String people = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> peopleBeans = GsonUtils.fromJsonList(people, BaseSelectPeopleBean.class);
            if (null != peopleBeans) {
                for (int i = 0; i < peopleBeans.size(); i++) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = peopleBeans.get(i).userName;
                    bean.userId = peopleBeans.get(i).userId;
                    bean.deptId = peopleBeans.get(i).deptId;
                    bean.deptName = peopleBeans.get(i).deptName;
                    bean.userHead = peopleBeans.get(i).userHead;
                    bean.companyname = peopleBeans.get(i).companyname;
                    bean.company = peopleBeans.get(i).company;
                    selectedPeople.add(bean);
                }
                peopleAdapter.refresh();
            }
        }
    }

    /**
     * Turns each file into a multipart part named "file", using the file's own name as the
     * filename.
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
