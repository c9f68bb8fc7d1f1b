/*
 * Drives a screen for creating or editing a report with a title, content, attached documents and a
 * set of selected people. When the launching intent carries an "id" extra, initData fetches that
 * report and fillData fills the form, the server-side attachments and the people; without the
 * extra the form starts empty. Attachments live in two ordered parts: server files in files, then
 * newly picked local paths in selectedDocPaths. fileNames mirrors both, in that order, for the
 * file adapter. Submitting validates the form and uploads any local files through UploadFileUtils.
 * Once every upload has succeeded, postReport sends one multipart saveReport request with the
 * people grouped by department.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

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

import unnamed.IntegritySendReportPermissions;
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
     * Names shown by fileAdapter. The first files.size() entries belong to server files and the
     * rest follow selectedDocPaths index for index. The delete listener and onActivityResult both
     * depend on this alignment.
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Local paths picked in the file picker. They are handed back to the picker as its
     * preselection, so reopening it starts from the current picks.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Attachments that already exist on the server, copied from the loaded report.
     */
    private List<NoticeBean2.File> files;
    /**
     * Ids of server files the user removed. postReport sends them as one comma-joined field.
     */
    private List<String> deletedFileIds;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private List<NoticeBean2.Emp> emps;
    /**
     * People shown by peopleAdapter. Every change to this list is followed by
     * peopleAdapter.refresh().
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Sent as the ctype field. fillData replaces it with the loaded report's value. If that value
     * is null, postReport sends no ctype part.
     */
    private String ctype = "37";
    private int type;
    /**
     * Taken from the "id" extra. A non-null value makes initData load the report. It is also the
     * id used by deleteReport and the pdid part in postReport.
     */
    private String reportId;
    /**
     * Id of the first record returned by loadReport. A non-null value is sent as the id part, and
     * fillData uses it to pick the header text.
     */
    private String dataId;
    private String peopleJson;

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_construction_send_report;
    }

    @Override
    public void initView() {
        // Read here because initData runs its null check on reportId to decide whether to load
        // anything.
        reportId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("添加");
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The commit view is hidden, so tv_save is the visible way into submitReport. Both views
        // reach the same case in onViewClicked.
        tvCommit.setVisibility(View.GONE);

        files = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Selected people are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        emps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // A position below files.size() is a server file: its id is queued for deletion
                // and it is dropped from files. Any higher position indexes selectedDocPaths after
                // subtracting files.size(). Example: with 2 server files and 3 local picks,
                // position 3 removes selectedDocPaths[1]. Removing the same position from
                // fileNames keeps the two lists aligned.
                if (position <= files.size() - 1) {
                    deletedFileIds.add(files.get(position).fileId);
                    files.remove(position);
                } else {
                    selectedDocPaths.remove(position - files.size());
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
                Intent intent = new Intent(SendReportActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the selector as JSON under "select". The
                // replacement comes back in onActivityResult under request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {

        // Only an existing report, identified by reportId, needs loading. A new one starts with
        // empty lists.
        if(reportId!=null){
            loadReport();
        }
    }

    private void loadReport() {
        // Builds a Retrofit client against the question base URL and requests the report by
        // reportId. Only the first element of a non-empty result is used.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getReportList(Constants.getToken(), Constants.getSid(), "37", 1, 1, reportId, "2", true)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new ProgressSubscriber<List<NoticeBean2.Data>>(this, new ResultCallback<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        if (list != null && list.size() > 0) {
                            // dataId is assigned before fillData because fillData reads it to
                            // choose the header text.
                            dataId = list.get(0).id;
                            fillData(list.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillData(NoticeBean2.Data data) {
        if (!TextUtils.isEmpty(dataId)) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }
        if (data == null) {
            return;
        }

        if (data.title != null) {
            etTitle.setText(data.title);
        }

        if (data.content != null) {
            etContent.setText(data.content);
        }

        // Overwrites the default with the loaded value, including null.
        ctype = data.ctype;

        if (data.files != null && data.files.size() > 0) {
            // Server files and their names are appended in the same order, which keeps fileNames
            // aligned with files.
            files.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }

        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each Emp is converted into a BaseSelectPeopleBean. Loaded people then have the
                // same shape as those returned by the selector, which postReport groups by deptId.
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

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_delete, R.id.tv_commit, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:

                deleteReport();
                break;
            case R.id.tv_commit:
            case R.id.tv_save:
                // Both save and commit submit with status "1". postReport shows one toast for "0"
                // and another for every other value.
                submitReport("1");
                break;
            case R.id.tv_select_file:
                // Asks for storage permission through the helper. The result comes back through
                // onRequestPermissionsResult, which forwards it to the same helper.
                IntegritySendReportPermissions.requestStoragePermission(this);
                break;
        }
    }

    /**
     * Removes the report identified by reportId and closes the screen on success. On failure it
     * shows the error message and stays open.
     */
    private void deleteReport() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .removeReport(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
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
     * Checks the title and content first, then sums the byte sizes of the local picks only; server
     * files are not counted. Example: 6 MB + 5 MB = 11534336 bytes, which exceeds 10 * 1024 * 1024
     * = 10485760, so the submit stops with a toast.
     */
    private void submitReport(String status) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<File> fileList = new ArrayList<>();
        long totalSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            fileList.add(file);
            totalSize += file.length();
        }

        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }


        // Each successful upload adds its bean to uploaded. postReport runs only when that count
        // equals fileList.size(). If any upload fails, a toast is shown and the count never
        // reaches the total, so no save request is sent.
        if (fileList.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(SendReportActivity.this, fileList);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploaded.add(bean);
                    if (uploaded.size() == fileList.size()) {
                        postReport(status, uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(SendReportActivity.this, msg);
                }
            });
        } else {
            // With no local picks, null is passed, so postReport adds no file part.
            postReport(status, null);
        }
    }

    private void postReport(String status, List<UploadFileBean> uploadFileBeans) {
        RequestBody requestbody_token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody requestbody_sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody requestbody_id = null;
        if (dataId != null) {
            requestbody_id = RequestBody.create(MediaType.parse("multipart/form-data"), dataId);
        }
        RequestBody requestBody_status = RequestBody.create(MediaType.parse("multipart/form-data"), status);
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
        RequestBody requestBody_pdid = null;
        if (reportId != null) {
            requestBody_pdid = RequestBody.create(MediaType.parse("multipart/form-data"), reportId);
        }

        RequestBody requestbody_title = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody requestbody_content = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody requestbody_type = RequestBody.create(MediaType.parse("multipart/form-data"), "2");

        RequestBody requestbody_ctype = null;
        if (ctype != null) {
            requestbody_ctype = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }


        // group the selected people by department
        List<BaseCommitPeopleBean> peopleList = new ArrayList<>();
        // LinkedHashMap keeps departments in the order their first member appears. Example:
        // A(dept1), B(dept2), C(dept1) becomes [dept1:{A,C}, dept2:{B}]. The department and
        // company names for each group come from that group's first member.
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (map.containsKey(bean.deptId)) {
                BaseCommitPeopleBean baseCommitPeopleBean = map.get(bean.deptId);
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = bean.deptId;
                baseCommitPeopleBean.deptName = bean.deptName;
                baseCommitPeopleBean.companyname = bean.companyname;
                baseCommitPeopleBean.company = bean.company;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                map.put(bean.deptId, baseCommitPeopleBean);
            }
        }

        peopleList.addAll(map.values());
        peopleJson = GsonUtils.toJson(peopleList);

        RequestBody requestbody_empList = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        final List<File> fileList = new ArrayList<>();
        long totalSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            fileList.add(file);
            totalSize += file.length();
        }

        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }


        // Joins the removed server file ids with commas and trims the trailing one: ["a","b"]
        // gives "a,b". An empty list sends no delfileid part.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            sb.append(deletedFileIds.get(i)).append(",");
        }

        if (deletedFileIds.size() > 0) {
            sb.setLength(sb.length() - 1);
        }
        RequestBody requestbody_delfileid = null;
        if (sb.length() > 0) {
            requestbody_delfileid = RequestBody.create(MediaType.parse("multipart/form-data"), sb.toString());
        }

        RequestBody requestbody_file = null;
        if (uploadFileBeans != null && uploadFileBeans.size() > 0) {
            // The beans returned by the uploads are sent together as one JSON string in the file
            // part.
            String json = GsonUtils.toJson(uploadFileBeans);
            requestbody_file = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }

        // The arguments follow saveReport's parameter order. The two literal nulls fill parameters
        // this screen never sends.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .saveReport(requestbody_token,
                        requestbody_sid,
                        requestbody_id,
                        requestBody_status,
                        requestbody_title,
                        requestbody_content,
                        requestbody_ctype,
                        null,
                        requestbody_empList,
                        requestbody_file,
                        requestbody_delfileid,
                        requestBody_pdid,
                        requestbody_type,
                        null)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        if ("0".equals(status)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        }
                        // Closes the screen after the success toast, whatever the status.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Allows at most 10 documents and preselects the current picks. The result arrives in
     * onActivityResult with FilePickerConst.REQUEST_CODE_DOC.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the helper that issued the storage permission request.
        IntegritySendReportPermissions.handlePermissionResult(this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234 is the file picker's result and 100 the people selector's. A cancelled pick changes
        // nothing.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker returns the whole selection, so the local part is rebuilt from scratch.
            // Server file names are re-added first and the new picks are appended after them,
            // restoring the files-then-local order that the delete listener relies on.
            selectedDocPaths.clear();
            fileNames.clear();
            for (int k = 0; k < files.size(); k++) {
                fileNames.add(files.get(k).fileName);
            }

            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int k = 0; k < selectedDocPaths.size(); k++) {
                String filePath = selectedDocPaths.get(k);
                // The display name is the text after the last slash: "/sdcard/Docs/a.pdf" gives
                // "a.pdf". A path with no slash gets -1 + 1 = 0 and keeps the whole string.
                int lastSlashIndex = filePath.lastIndexOf("/");
                String fileName = filePath.substring(lastSlashIndex + 1);

                String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String jsonString = data.getStringExtra("select");

            // The selector's result replaces the old selection entirely. The list is cleared
            // before parsing, so a null parse result leaves no one selected.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> baseSelectPeopleBeans = GsonUtils.fromJsonList(jsonString, BaseSelectPeopleBean.class);
            if (baseSelectPeopleBeans != null) {
                for (int j = 0; j < baseSelectPeopleBeans.size(); j++) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = baseSelectPeopleBeans.get(j).userName;
                    bean.userId = baseSelectPeopleBeans.get(j).userId;
                    bean.deptId = baseSelectPeopleBeans.get(j).deptId;
                    bean.deptName = baseSelectPeopleBeans.get(j).deptName;
                    bean.userHead = baseSelectPeopleBeans.get(j).userHead;
                    bean.companyname = baseSelectPeopleBeans.get(j).companyname;
                    bean.company = baseSelectPeopleBeans.get(j).company;
                    selectedPeople.add(bean);
                }
                peopleAdapter.refresh();
            }
        }

    }

    /**
     * Wraps each file as a multipart part under the form name "file", using the file's own name as
     * the filename. The output keeps the input order.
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
