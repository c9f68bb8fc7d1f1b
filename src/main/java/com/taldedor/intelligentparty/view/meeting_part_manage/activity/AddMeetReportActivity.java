/*
 * Creates, edits, copies or deletes a meeting report made of a title, rich-text content, attached
 * documents and recipients, all stored through a notice service. The intent extras meetId, id and
 * isCopy choose the mode: initView builds the two lists, initData loads an existing report by id,
 * and fillData merges it into existingFiles, fileNames and selectedPeople. fileNames is the one
 * display list: existing server files come first, then locally picked paths from selectedDocs in
 * the same order, so an adapter position maps onto one of the two lists. Publishing runs
 * saveOrPublish, which validates the form, uploads the new files and, once enough uploads succeed,
 * calls submitReport to send the multipart fields. Existing files that the user removes are
 * tracked by id in deletedFileIds.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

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

import unnamed.AddMeetReportPartManageStoragePermission;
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
 * 添加会议报告
 */
public class AddMeetReportActivity extends BaseActivity2 {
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

    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Absolute paths picked in the file picker; they are also handed back to the picker as its
     * preselection, and their names sit after the existing files in fileNames.
     */
    private ArrayList<String> selectedDocs = new ArrayList<>();//选择的文档
    private AddDecisionImplementFileAdapter fileAdapter;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();//选择的人
    /**
     * Display names for fileAdapter: indexes 0 to existingFiles.size()-1 are existing files, and
     * later indexes follow selectedDocs in order.
     */
    private List<String> fileNames;
    private List<NoticeBean2.Emp> emps;
    private String meetId;
    /**
     * Id of the report being edited or copied; when it is null the screen is in create mode and
     * loadData returns at once.
     */
    private String reportId;
    /**
     * Files already attached to the loaded report; they are never re-uploaded, only kept, deleted
     * by id, or resent as records in copy mode.
     */
    private List<NoticeBean2.File> existingFiles;//已有的文件
    private List<String> deletedFileIds;//删除的文件id
    private String peopleJson;
    /**
     * When true the report is loaded like an edit, but it is submitted without an id and its kept
     * files are resent, so a new report results.
     */
    private boolean isCopy;

    /**
     * Category sent with the report; fillData replaces it with the loaded report's value, and if
     * that value is null no ctype part is built.
     */
    private String ctype = "51";

    /**
     * Starts the screen in create mode for the given meeting, because no "id" extra is set.
     */
    public static void open(Context context, String meetId) {
        Intent intent = new Intent(context, AddMeetReportActivity.class);
        intent.putExtra("meetId", meetId);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_decision_implement;
    }

    @Override
    public void initView() {
        tv_save.setText("发布报告");
        // meetId is later sent as a form field, and submitReport builds a part from it directly.
        meetId = getIntent().getStringExtra("meetId");
        reportId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(AddMeetReportActivity.this);
        StatusBarUtil.setColor(AddMeetReportActivity.this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Delete is offered only when editing a stored report, since create and copy modes have no
        // server record of their own to remove.
        if (reportId == null || isCopy == true) {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("党课报告");
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }

        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are shown five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        emps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            // Maps a display position onto the right list: with 2 existing files and 3 picked
            // ones, position 1 records existingFiles[1]'s id for deletion, while position 3
            // removes selectedDocs[3 - 2] = selectedDocs[1].
            @Override
            public void onDelete(int position) {
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedDocs.remove(position - existingFiles.size());
                }
                // The display name is removed after the backing entry, which keeps fileNames
                // aligned with existingFiles followed by selectedDocs.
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
                Intent intent = new Intent(AddMeetReportActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * The response reaches onNext already cast to NoticeBean2.Data; errors only show the message,
     * so the form stays empty.
     */
    private void loadData() {
        if (reportId == null) {
            return;
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class).getNoticeById(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onNext(Object data) {
                        handleData((NoticeBean2.Data) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void handleData(NoticeBean2.Data data) {
                        fillData(data);
                    }
                }));
    }

    /**
     * Appends to the lists without clearing them first, so it relies on being called once, on
     * freshly built lists.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null)
            return;
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content is stored as HTML and shown as styled text; submitReport turns it back into
            // HTML with Html.toHtml whenever reportId is set.
            etContent.setText(Html.fromHtml(data.content));
        }
        ctype = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        // Loaded recipients are converted into the same bean type the picker returns, so saving
        // groups them the same way as newly picked people.
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = data.empList.get(i).eid;
                peopleBean.userName = data.empList.get(i).ename;
                peopleBean.userHead = data.empList.get(i).eheadpic;

                peopleBean.deptId = data.empList.get(i).deptId;
                peopleBean.deptName = data.empList.get(i).deptName;
                peopleBean.companyname = data.empList.get(i).companyname;
                peopleBean.company = data.empList.get(i).company;
                selectedPeople.add(peopleBean);
            }
            peopleAdapter.refresh();
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_save, R.id.tv_select_file, R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                deleteReport();
                break;
            case R.id.tv_save:
                // The save button always publishes ("1"); the "0" save path only changes the
                // success message in submitReport.
                saveOrPublish("1");//1发布 0保存
                break;
            case R.id.tv_select_file:
                // Picking files first goes through the storage permission helper;
                // onRequestPermissionsResult forwards the grant results back to it.
                AddMeetReportPartManageStoragePermission.checkAndRequestStorage(this);
                break;
        }
    }

    /**
     * 删除报告
     */
    private void deleteReport() {
        // Removes the report by reportId and closes the screen on success; the button is only
        // visible when reportId is set and isCopy is false.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class).removeNoticeList(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onNext(Object data) {
                        handleResult((NoDataBean) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void handleResult(NoDataBean body) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    private void saveOrPublish(String isIssue) {
        // Validation runs before any upload, so an empty title or content never causes network
        // traffic.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(AddMeetReportActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(AddMeetReportActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        long fileSize = 0;
        List<BaseCommitPeopleBean> jsonList = new ArrayList<>();//根据部门筛选成Bean的list
        // Groups recipients by deptId in first-seen order: A (dept 1), B (dept 2), C (dept 1)
        // gives dept 1 with [A, C] and then dept 2 with [B]; this pass is only used to refuse an
        // empty recipient set.
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean peopleBean = selectedPeople.get(i);
            if (map.containsKey(peopleBean.deptId)) {
                BaseCommitPeopleBean peopleBean2 = map.get(peopleBean.deptId);
                peopleBean2.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                BaseCommitPeopleBean peopleBean2 = new BaseCommitPeopleBean();
                peopleBean2.deptId = peopleBean.deptId;
                peopleBean2.deptName = peopleBean.deptName;
                peopleBean2.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
                map.put(peopleBean.deptId, peopleBean2);
            }
        }
        jsonList.addAll(map.values());
        if (jsonList.size() == 0) {
            Toast.makeText(AddMeetReportActivity.this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedDocs.size(); i++) {
            File file = new File(selectedDocs.get(i));
            files.add(file);
            fileSize = fileSize + file.length();
        }
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes summed over newly picked files only;
        // existing files are not counted.
        if (fileSize > 10 * 1024 * 1024) {
            Toast.makeText(AddMeetReportActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Upload results are collected, and submitReport runs only when the number of successes
        // equals the number of files; onFailed just shows the message and does not submit.
        if (files.size() > 0) {
            List<UploadFileBean> list = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(AddMeetReportActivity.this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileResponseBean) {
                    list.add(fileResponseBean);
                    if (list.size() == files.size()) {
                        submitReport(isIssue, list);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddMeetReportActivity.this, msg);
                }
            });
        } else {
            submitReport(isIssue, null);
        }
    }

    /**
     * Sends every field as a multipart text part, adds the upload records and the ids of deleted
     * files, and closes the screen on success.
     */
    private void submitReport(String isIssue, List<UploadFileBean> list) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id = null;
        // An id part exists only when editing; create and copy send none, so the server stores a
        // new report.
        if (reportId != null && isCopy == false) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), reportId);
        }
        RequestBody issue = RequestBody.create(MediaType.parse("multipart/form-data"), isIssue);
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(AddMeetReportActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(AddMeetReportActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody meetId = RequestBody.create(MediaType.parse("multipart/form-data"), this.meetId);
        RequestBody title2 = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        // For edit or copy (reportId set) the styled editor text is sent as HTML, while a new
        // report sends the plain trimmed text.
        RequestBody content2 = RequestBody.create(MediaType.parse("multipart/form-data"), reportId != null ? Html.toHtml(etContent.getText()) : content);
        RequestBody ctype = null;
        if (this.ctype != null) {
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), this.ctype);
        }
        List<BaseCommitPeopleBean> jsonList = new ArrayList<>();//根据部门筛选成Bean的list
        // The same department grouping as in saveOrPublish, but it also carries company and
        // companyname; the result is sent as the recipient JSON.
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean peopleBean = selectedPeople.get(i);
            if (map.containsKey(peopleBean.deptId)) {
                BaseCommitPeopleBean peopleBean2 = map.get(peopleBean.deptId);
                peopleBean2.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                BaseCommitPeopleBean peopleBean2 = new BaseCommitPeopleBean();
                peopleBean2.deptId = peopleBean.deptId;
                peopleBean2.deptName = peopleBean.deptName;
                peopleBean2.company = peopleBean.company;
                peopleBean2.companyname = peopleBean.companyname;
                peopleBean2.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
                map.put(peopleBean.deptId, peopleBean2);
            }
        }
        jsonList.addAll(map.values());
        peopleJson = GsonUtils.toJson(jsonList);
        RequestBody empJson = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        List<File> files = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < selectedDocs.size(); i++) {
            File file = new File(selectedDocs.get(i));
            files.add(file);
            fileSize = fileSize + file.length();
        }
        if (fileSize > 10 * 1024 * 1024) {
            Toast.makeText(AddMeetReportActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        filesToMultipartBodyParts(files);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            ids.add(deletedFileIds.get(i));
        }
        // Deleted existing-file ids are sent as a JSON array only when there are any; otherwise
        // the argument stays null.
        RequestBody delJson = null;
        if (ids.size() > 0) {
            delJson = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(ids));
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // A copy does not own the source report's files, so each existing file that was not
        // deleted is added again as a (name, path) record next to the new uploads.
        if (isCopy == true) {
            List<String> fileds = new ArrayList<>();
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    list.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            } else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean hasSave = false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            hasSave = true;
                        }
                        // On the last deleted id, the file is kept only if no id matched: with
                        // deleted [a] and existing [a, b], only b is added.
                        if (j == deletedFileIds.size() - 1 && hasSave == false) {
                            list.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                        }
                    }
                }
            }
        }
        // Upload records and kept copy files go out together as one JSON list, and the part is
        // left null when the list is empty.
        RequestBody dataList = null;
        if (list.size() > 0) {
            String data = GsonUtils.toJson(list);
            dataList = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class).saveNoticeListForMeeting(token, sid, id, issue, title2, content2,
                        ctype, null, empJson, null, dataList, delJson, meetId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onNext(Object data) {
                        handleResult((NoDataBean) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void handleResult(NoDataBean body) {
                        // "0" means saved and anything else means published; the text is chosen
                        // from the isIssue that was passed in.
                        if ("0".equals(isIssue)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                }));
    }

    /**
     * 文件选择
     */
    public void openImagePicker() {
        FilePickerBuilder imagePicker = FilePickerBuilder.getInstance();
        imagePicker.setMaxCount(10).setSelectedFiles(selectedDocs).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddMeetReportPartManageStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole selection, so selectedDocs is replaced and fileNames is
        // rebuilt with existing names first to keep positions aligned.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocs.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedDocs.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedDocs.size(); i++) {
                String path = selectedDocs.get(i);
                // The name is the text after the last '/': "/sdcard/docs/plan.pdf" gives
                // "plan.pdf".
                String fileName = path.substring(selectedDocs.get(i).lastIndexOf("/") + 1);
                String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                    peopleBean.userName = list.get(i).userName;
                    peopleBean.userId = list.get(i).userId;
                    peopleBean.deptId = list.get(i).deptId;
                    peopleBean.deptName = list.get(i).deptName;
                    peopleBean.userHead = list.get(i).userHead;
                    peopleBean.company = list.get(i).company;
                    peopleBean.companyname = list.get(i).companyname;
                    selectedPeople.add(peopleBean);
                }
                peopleAdapter.refresh();
            }
        }
    }

    /**
     * Wraps each file as a form part named "file", using the file's own name and a
     * multipart/form-data body; the result keeps the order of the input list.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> bodyParts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            bodyParts.add(part);
        }
        return bodyParts;
    }
}
