/*
 * Lets the user create or edit a report with a title, rich-text content, file attachments and a
 * list of recipients, then submit it to the server or delete it. initView builds the file and
 * people lists. initData loads an existing report when an "id" extra is present, and fillForm
 * copies that report into the form, filling existingFiles, fileNames and selectedPeople. The file
 * list shows server files first and newly picked local paths after them, so fileNames must stay
 * aligned with existingFiles followed by selectedDocPaths. Saving first uploads any picked files
 * through UploadFileUtils. submitReport then posts one multipart request with the form fields,
 * recipients grouped by department, the upload results and the ids of removed server files.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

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

import unnamed.FourGoodGroupSendReportPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class SendReportActivity extends BaseActivity2 {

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
     * Id from the "id" extra. When it is set, initData loads that report, submitReport sends it as
     * the pid part, and deleteReport removes it.
     */
    private String reportId;
    /**
     * Id of the first record returned by loadReport. When it is non-null, submitReport sends it as
     * the id part; when it is null, that part is left out.
     */
    private String reportEditId;
    private int type;

    /**
     * Attachments already on the server. They fill the first existingFiles.size() rows of
     * fileNames.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * fileIds of server attachments the user removed, collected by the delete listener and sent by
     * submitReport in the fileIds part.
     */
    private List<String> deletedFileIds;
    /**
     * Local paths of newly picked files, shown after the server files in fileNames. This list is
     * also handed back to the picker so earlier picks stay selected.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Display names that back fileAdapter: server file names first, then the names of picked
     * files.
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    private List<NoticeBean2.Emp> existingEmps;
    /**
     * Recipients shown by peopleAdapter. It is filled from the loaded report or from the people
     * picker result, and grouped by department on submit.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Category sent as the ctype2 part. It starts as "25", the same category loadReport queries,
     * and fillForm replaces it with the loaded report's value.
     */
    private String ctype = "25";
    /**
     * JSON of the department-grouped recipients, rebuilt on each call to submitReport.
     */
    private String peopleJson;

    /**
     * Reads the intent extras and sets up the header and both lists. Each adapter holds the same
     * list instance that later code changes, so these lists must only be cleared or changed in
     * place and never reassigned.
     */
    @Override
    public void initView() {
        reportId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("添加");
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The top commit button is hidden, so submission starts from tv_save, which runs the same
        // path in onViewClicked.
        tvCommit.setVisibility(View.GONE);


        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);


        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        existingEmps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);

    }

    /**
     * Wires the delete and add callbacks of both adapters. It needs the adapters that initView
     * creates, so it must run after initView.
     */
    @Override
    public void initListener() {

        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingFiles.size() are files already on the server; the rest are newly picked
                if (position <= (existingFiles.size() - 1)) {
                    // The server id is recorded before the entry is removed so submitReport can
                    // send it. For example, with 2 server files and 3 picked ones, position 1
                    // removes server file 1, and position 3 removes picked path 3 - 2 = 1.
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedDocPaths.remove(position - existingFiles.size());
                }
                // fileNames is trimmed at the same position in both branches, which keeps its two
                // parts aligned with existingFiles and selectedDocPaths.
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
                Intent intent = new Intent(SendReportActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is passed as JSON so the picker starts from it. The
                // picker's answer comes back in onActivityResult under request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });

    }


    /**
     * A report is fetched only when the screen was opened with an "id" extra; otherwise the form
     * starts empty.
     */
    @Override
    public void initData() {

        if (reportId != null) {
            loadReport();
        }


    }


    /**
     * Queries the record linked to reportId through a Retrofit client built on
     * UrlUtil.getQuestionUrl2(). The result arrives in the ResultCallback, where only the first
     * record is used.
     */
    private void loadReport() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getNoticeListByReply(Constants.getToken(), Constants.getSid(),
                "25", 1, 1, reportId, "2", true)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<List<NoticeBean2.Data>>(this, new ResultCallback<List<NoticeBean2.Data>>() {

                    @Override
                    public void onNext(List<NoticeBean2.Data> datas) {

                        // A null or empty result leaves the form blank and reportEditId null, so a
                        // later submit sends no id part.
                        if (datas != null && datas.size() > 0) {
                            reportEditId = datas.get(0).id;
                            fillForm(datas.get(0));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }


    /**
     * Sets the header to edit mode when reportEditId is set, then copies the record into the form.
     * The content is parsed as HTML, so any markup from the server shows as styled text rather
     * than raw tags.
     */
    private void fillForm(NoticeBean2.Data data) {
        if (!TextUtils.isEmpty(reportEditId)) {
            tvTitle.setText("编辑");
        }else{
            tvTitle.setText("添加");
        }
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            etContent.setText(Html.fromHtml(data.content));
        }
        // This overwrites the default "25" even when the record's ctype is null. In that case
        // submitReport builds no ctype2 part.
        ctype = data.ctype;

        if (data.files != null && data.files.size() > 0) {
            // Server files go into existingFiles and fileNames in the same order. This keeps the
            // index mapping the delete listener relies on.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }

        if (data.empList != null && data.empList.size() > 0) {
            // Each employee is turned into the BaseSelectPeopleBean shape that the people picker
            // and adapter use. Loaded and picked recipients are then grouped the same way in
            // submitReport.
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


    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_send_report;
    }

    /**
     * Click dispatch for the views bound in SendReportActivity_ViewBinding. Save and commit both
     * submit with status "1".
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_select_file, R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                uploadFilesThenSubmit("1");
                break;
            case R.id.tv_commit:
                uploadFilesThenSubmit("1");
                break;
            case R.id.tv_select_file:
                // File picking is routed through FourGoodGroupSendReportPermissions rather than
                // calling pickFiles directly. onRequestPermissionsResult passes the grant result
                // back to that helper.
                FourGoodGroupSendReportPermissions.memoryWithMc(this);
                break;
            case R.id.tv_delete:
                deleteReport();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes reportId on the server and closes the screen on success. On failure a toast shows
     * the error message and the screen stays open.
     */
    private void deleteReport() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.removeNoticeList(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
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
     * Checks the title and content, checks the total size of the picked files, and uploads those
     * files if there are any. Only then does it call submitReport with the upload results. Server
     * files that are already attached are not uploaded again.
     */
    private void uploadFilesThenSubmit(String status) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> fileList = new ArrayList<>();
        // Only picked files are counted. A path that no longer exists adds 0, because
        // File.length() returns 0 for a missing file.
        long attachmentSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            fileList.add(file);
            attachmentSize = attachmentSize + file.length();
        }
        // The limit is 10 MiB in total, that is 1024 * 1024 * 10 = 10,485,760 bytes. For example,
        // three 4 MiB files (12,582,912 bytes) are rejected before anything is uploaded.
        if (attachmentSize > 1024 * 1024 * 10) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        if (fileList.size() > 0) {
            // Upload results are collected in the order their callbacks arrive.
            final List<UploadFileBean> uploadedFiles = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, fileList);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadedFiles.add(uploadFileBean);
                    // Submit once every picked file has been uploaded
                    if (uploadedFiles.size() == fileList.size()) {
                        submitReport(status, uploadedFiles);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // After a failed upload the count can no longer reach fileList.size(), so
                    // submitReport is not called; the user has to save again.
                    ToastUtils.show(SendReportActivity.this, msg);
                }
            });
        } else {
            // With no new files, the report is submitted without an attachment part.
            submitReport(status, null);
        }

    }


    /**
     * Builds every text part and posts saveNoticeWithReply. audit becomes the ast part. A part
     * left null is skipped by Retrofit: id for a new report, pid without reportId, ctype2 without
     * a category, fileIds when nothing was removed, and attachment when nothing was uploaded.
     */
    private void submitReport(String audit, List<UploadFileBean> uploadedFiles) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id;
        if (reportEditId != null) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), reportEditId);
        } else {
            id = null;
        }
        RequestBody ast;
        ast = RequestBody.create(MediaType.parse("multipart/form-data"), audit);

        // Title and content are read again here, after any uploads have finished, so the values
        // sent are the ones in the fields at that moment.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String contentStr = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody pid = reportId == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), reportId);
        RequestBody brief = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), contentStr);
        // Always "2", the same literal that loadReport passes to the reply query.
        RequestBody ctype1 = RequestBody.create(MediaType.parse("multipart/form-data"), "2");
        RequestBody ctype2 = null;
        if (ctype != null) {
            ctype2 = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }


        // Group the selected people by department
        List<BaseCommitPeopleBean> peopleBeans = new ArrayList();
        // A LinkedHashMap keeps departments in the order their first member appears. For example,
        // people A(d1), B(d2) and C(d1) give [d1: A, C] then [d2: B]. People with equal deptId
        // share one entry.
        Map<String, BaseCommitPeopleBean> commitPeopleBeanMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean baseSelectPeopleBean = selectedPeople.get(i);
            if (commitPeopleBeanMap.containsKey(baseSelectPeopleBean.deptId)) {
                commitPeopleBeanMap.get(baseSelectPeopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = baseSelectPeopleBean.deptId;
                baseCommitPeopleBean.deptName = baseSelectPeopleBean.deptName;
                baseCommitPeopleBean.companyname = baseSelectPeopleBean.companyname;
                baseCommitPeopleBean.company = baseSelectPeopleBean.company;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
                commitPeopleBeanMap.put(baseCommitPeopleBean.deptId, baseCommitPeopleBean);
            }
        }
        peopleBeans.addAll(commitPeopleBeanMap.values());

        // elist1 is built even when no recipients are selected, so the elist argument is always
        // present.
        peopleJson = GsonUtils.toJson(peopleBeans);
        RequestBody elist1 = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // Applies the same 10 MiB limit over the picked files as uploadFilesThenSubmit.
        List<File> fileList = new ArrayList<>();
        long attachmentSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            fileList.add(file);
            attachmentSize = attachmentSize + file.length();
        }
        if (attachmentSize > 1024 * 1024 * 10) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        String fileIdsStr = "";
        StringBuilder builder = new StringBuilder();
        // Each removed id is followed by a comma. For example, ids 7 and 9 build "7,9,". The
        // fileIds part is created only when at least one id was added.
        for (int i = 0; i < deletedFileIds.size(); i++) {
            builder.append(deletedFileIds.get(i)).append(",");
        }
        if (deletedFileIds.size() > 0) {
            fileIdsStr = builder.substring(0, builder.length() - 1);
        }
        RequestBody fileIds = null;
        if (builder != null && builder.length() > 0) {
            fileIds = RequestBody.create(MediaType.parse("multipart/form-data"), builder.toString());
        }
        RequestBody attachment = null;
        if (uploadedFiles != null && uploadedFiles.size() > 0) {
            // All upload results are sent together as one JSON string in the attachment part.
            String attachmentStr = GsonUtils.toJson(uploadedFiles);
            attachment = RequestBody.create(MediaType.parse("multipart/form-data"), attachmentStr);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.saveNoticeWithReply(token, sId, id, ast, brief, content, ctype2, null, elist1, attachment, fileIds, pid, ctype1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        // An audit value of "0" shows the saved message and any other value shows
                        // the published message. Either way the screen then closes.
                        if ("0".equals(audit)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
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
     * Opens the document picker with at most 10 picks and the current picks preselected. The
     * result returns through onActivityResult with FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the generated helper that made the
        // permission request.
        FourGoodGroupSendReportPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    /**
     * Handles two results: picked documents and picked people (request 100). A cancelled pick or
     * any other request code leaves all state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker returns the whole selection, not only the new picks, so both lists are
            // rebuilt: server names first, then picked names. This restores the alignment the
            // delete listener needs.
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // The name is the text after the last '/'. For example, "/sdcard/Docs/plan.pdf"
                // becomes "plan.pdf".
                String name = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String suffix = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String selectedPeopleJson = data.getStringExtra("select");
            // The picker result replaces the whole recipient list, and each entry is copied field
            // by field into a new bean.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectedPeopleJson, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = list.get(i).userName;
                    baseSelectPeopleBean.userId = list.get(i).userId;
                    baseSelectPeopleBean.deptId = list.get(i).deptId;
                    baseSelectPeopleBean.deptName = list.get(i).deptName;
                    baseSelectPeopleBean.userHead = list.get(i).userHead;
                    baseSelectPeopleBean.companyname = list.get(i).companyname;
                    baseSelectPeopleBean.company = list.get(i).company;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a form-data part named "file" that carries the file's own name. The
     * output has the same order and size as the input, and an empty input gives an empty list.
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
