/*
 * Screen for creating or editing a report. The user enters a title and content, attaches documents
 * and picks people, and the activity then uploads any new local files and posts everything as a
 * multipart form. When an "id" extra is present, initData fetches the matching record, and
 * fillReport fills in the title, the content, the files already on the server and the chosen
 * people. The file list keeps server files first and newly picked local files after them, and both
 * the delete listener and onActivityResult rely on that order to map a row back to existingFiles
 * or selectedFilePaths. uploadAndSubmit uploads the local files first and calls submitReport only
 * once every upload has succeeded.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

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
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.SendReportPermissionHelper;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

/**
 * Layout, click routing and view lookup come through the BaseActivity2 hooks (initView,
 * initListener, initData, getLayout) and the ButterKnife bindings declared below.
 */
public class SendReportActivity2 extends BaseActivity2 {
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
     * Row labels for the file list, with server files first and picked local files after them;
     * fileAdapter holds this same list, so changes show after refresh().
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    //文件列表
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    //人员列表
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private String deptJson;
    /**
     * Starts as "47" and is replaced by the loaded record's ctype; the ctype part is left out of
     * the save request when this is null.
     */
    private String ctype = "47";
    /**
     * editId comes from the loaded record and is sent as the edit id; reportId comes from the
     * intent and is used for loading, deleting and the id part.
     */
    private String editId, reportId;
    private List<NoticeBean2.Emp> existingEmps;
    /**
     * Attachments already on the server; index i here is row i of fileNames.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * Server file ids the user removed, sent comma-joined when saving.
     */
    private List<String> deletedFileIds;
    private int reportType;

    @Override
    public void initView() {
        // reportId is null when no "id" extra was given, and initData then skips loading, leaving
        // an empty form.
        reportId = getIntent().getStringExtra("id");
        reportType = getIntent().getIntExtra("type", 0);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // OR-ing in the underline flag keeps the view's existing paint flags.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvTitle.setText("添加");
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // tv_commit starts hidden; tv_save runs the same submit path.
        tvCommit.setVisibility(View.GONE);

        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Five people per row in the selection grid.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        existingEmps = new ArrayList<>();

        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Rows below existingFiles.size() are server files and are recorded for deletion;
                // later rows are local picks, offset by that size. Example: with 2 server files
                // and 3 picks, row 3 removes selectedFilePaths index 1.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
                // The label is removed after the backing entry so the row order still matches
                // existingFiles followed by selectedFilePaths.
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
                Intent intent = new Intent(SendReportActivity2.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON, and the reply comes back under request
                // code 100 in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        if (reportId != null) {
            loadReport();
        }
    }

    private void loadReport() {
        // Builds a client on the question base URL and asks for the record matching reportId; the
        // result is cast to a list of NoticeBean2.Data.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), "47", 1, 1, reportId, "2", true)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(SendReportActivity2.this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        onListLoaded((List<NoticeBean2.Data>) result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onListLoaded(List<NoticeBean2.Data> data) {
                        if (data != null) {
                            // Only the first record is used, and editId is set before fillReport,
                            // which reads it to choose the title.
                            if (data.size() > 0) {
                                editId = data.get(0).id;
                                fillReport(data.get(0));
                            }
                        }
                    }
                }));
    }

    private void fillReport(NoticeBean2.Data report2) {
        // Titles the screen "edit" when a record id is known and "add" otherwise.
        if (!TextUtils.isEmpty(editId)) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }
        if (report2 == null) return;
        if (report2.title != null)
            etTitle.setText(report2.title);
        if (report2.content != null)
            etContent.setText(Html.fromHtml(report2.content));
        // May set ctype to null, which drops the ctype part from the save request.
        ctype = report2.ctype;
        if (report2.files != null && report2.files.size() > 0) {
            // Server files go into existingFiles and fileNames in the same order, so the delete
            // listener's index arithmetic holds.
            existingFiles.addAll(report2.files);
            for (int i = 0; i < report2.files.size(); i++) {
                fileNames.add(report2.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }

        // Server people are converted to BaseSelectPeopleBean so the grid, the selection screen
        // and submitReport all work with one type.
        if (report2.empList != null && report2.empList.size() > 0) {
            for (int i = 0; i < report2.empList.size(); i++) {
                BaseSelectPeopleBean item = new BaseSelectPeopleBean();
                item.userId = report2.empList.get(i).eid;
                item.userName = report2.empList.get(i).ename;
                item.userHead = report2.empList.get(i).eheadpic;
                item.deptId = report2.empList.get(i).deptId;
                item.deptName = report2.empList.get(i).deptName;
                item.companyname = report2.empList.get(i).companyname;
                item.company = report2.empList.get(i).company;
                selectedPeople.add(item);
            }
            peopleAdapter.refresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_send_report2;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Both tv_commit and tv_save submit with status "1".
                uploadAndSubmit("1");
                break;
            case R.id.tv_save:
                uploadAndSubmit("1");
                break;
            case R.id.tv_select_file:
                // File picking goes through the storage permission helper rather than opening the
                // picker directly.
                SendReportPermissionHelper.requestStoragePermission(this);
                break;
            case R.id.tv_delete:
                // 删除
                deleteReport();
                break;
        }
    }

    private void deleteReport() {
        // Deletes the record by reportId, then shows a toast and closes the screen on success.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .deleteNotice(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(SendReportActivity2.this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        onDeleted((NoDataBean) result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDeleted(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    private void uploadAndSubmit(String status) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> selectedFileList = new ArrayList<>();
        long fileSize = 0;
        // Adds up only the newly picked local files; server attachments do not count toward the
        // limit, and File.length() gives 0 for a path that does not exist.
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            selectedFileList.add(file);
            fileSize += file.length();
        }
        // 10485760 is 10 × 1024 × 1024 bytes; for example, picks of 6 MB and 5 MB (11534336 bytes)
        // are rejected before any upload.
        if (fileSize > 10485760) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedFileList.size() > 0) {
            List<UploadFileBean> fileBeanList = new ArrayList<>();
            UploadFileUtils utils = new UploadFileUtils(this, selectedFileList);
            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean reportFile) {
                    // Results are collected in the order the callbacks arrive. Submission starts
                    // only when the count reaches the number of files, so a single failure shows
                    // its message and nothing is saved.
                    fileBeanList.add(reportFile);
                    if (fileBeanList.size() == selectedFileList.size()) {
                        submitReport(status, fileBeanList);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(SendReportActivity2.this, msg);
                }
            });
        } else {
            // With no new local files, the save goes straight out with no upload list.
            submitReport(status, null);
        }
    }

    /**
     * @param status "0"是保存 "1"是发布
     */
    private void submitReport(String status, List<UploadFileBean> uploadedFiles) {
        // Each form value is sent as its own multipart text part; optional parts stay null when
        // there is no value.
        RequestBody paramToken = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody paramSId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody paramEditId = null;
        if (editId != null)
            paramEditId = RequestBody.create(MediaType.parse("multipart/form-data"), editId);
        RequestBody paramStatus = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        String title = etTitle.getText().toString().trim();
        // Checked again here because submitReport runs later, after uploads finish.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody paramId = reportId == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), reportId);
        RequestBody paramTitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody paramContent = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody paramType = RequestBody.create(MediaType.parse("multipart/form-data"), "2");
        RequestBody paramCtype = null;
        if (ctype != null)
            paramCtype = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);

        List<BaseCommitPeopleBean> peopleBeanList = new ArrayList<>();
        // Groups people by deptId while keeping the order each department first appears. Example:
        // A(d1), B(d2), C(d1) becomes [d1 {A, C}, d2 {B}].
        Map<String, BaseCommitPeopleBean> peopleMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean personBean = selectedPeople.get(i);
            if (peopleMap.containsKey(personBean.deptId)) {
                BaseCommitPeopleBean bean = peopleMap.get(personBean.deptId);
                bean.options.add(new BaseCommitPeopleBean.EList(personBean.userId, personBean.userName));
            } else {
                BaseCommitPeopleBean bean = new BaseCommitPeopleBean();
                bean.deptId = personBean.deptId;
                bean.deptName = personBean.deptName;
                bean.companyname = personBean.companyname;
                bean.company = personBean.company;
                bean.options.add(new BaseCommitPeopleBean.EList(personBean.userId, personBean.userName));
                peopleMap.put(personBean.deptId, bean);
            }
        }
        peopleBeanList.addAll(peopleMap.values());

        // The grouped departments go out as a JSON string in the executor part.
        deptJson = GsonUtils.toJson(peopleBeanList);
        RequestBody paramExecutor = RequestBody.create(MediaType.parse("multipart/form-data"), deptJson);
        List<File> selectedFileList = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            selectedFileList.add(file);
            fileSize += file.length();
        }
        // Applies the same 10 × 1024 × 1024 byte limit as uploadAndSubmit.
        if (fileSize > 10485760) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the removed server file ids with commas and drops the trailing comma, so ["a",
        // "b"] becomes "a,b"; with no ids, the part stays null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            sb.append(deletedFileIds.get(i)).append(",");
        }
        if (deletedFileIds.size() > 0)
            sb.deleteCharAt(sb.length() - 1);
        RequestBody deletedFileId = null;
        if (sb.length() > 0)
            deletedFileId = RequestBody.create(MediaType.parse("multipart/form-data"), sb.toString());
        RequestBody uploadFiles = null;
        // The beans returned by the uploads go out as one JSON part instead of raw file bytes.
        if (uploadedFiles != null && uploadedFiles.size() > 0) {
            String fileJson = GsonUtils.toJson(uploadedFiles);
            uploadFiles = RequestBody.create(MediaType.parse("multipart/form-data"), fileJson);
        }
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .saveNoticeWithReply(paramToken, paramSId, paramEditId, paramStatus, paramTitle, paramContent, paramCtype, null, paramExecutor, uploadFiles, deletedFileId, paramId, paramType)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(SendReportActivity2.this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        onSaveSuccess((NoDataBean) data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onSaveSuccess(NoDataBean data) {
                        // Status "0" shows the saved message; any other status shows the published
                        // message.
                        if ("0".equals(status))
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    /**
     * Allows up to 10 documents and passes the current paths in as the starting selection; the
     * picker's answer arrives in onActivityResult under REQUEST_CODE_DOC.
     */
    public void chooseFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to the helper that handles the storage request made in
        // onViewClicked.
        SendReportPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole selection, so the local paths are replaced and the labels
        // rebuilt with server files first, as the delete listener expects.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Keeps the part after the last slash, so "/sdcard/docs/plan.pdf" shows as
                // "plan.pdf".
                String path = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String ext = path.substring(path.lastIndexOf(".") + 1);
                fileNames.add(path);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> people = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (people != null) {
                for (int i = 0; i < people.size(); i++) {
                    BaseSelectPeopleBean item = new BaseSelectPeopleBean();
                    item.userName = people.get(i).userName;
                    item.userId = people.get(i).userId;
                    item.deptId = people.get(i).deptId;
                    item.deptName = people.get(i).deptName;
                    item.userHead = people.get(i).userHead;
                    item.company = people.get(i).company;
                    item.companyname = people.get(i).companyname;
                    selectedPeople.add(item);
                }
                peopleAdapter.refresh();
            }
        }
    }

    /**
     * Wraps each file as a form-data part named "file", using the file's own name and a
     * multipart/form-data body.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody fileRq = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRq);
            parts.add(part);
        }
        return parts;
    }
}
