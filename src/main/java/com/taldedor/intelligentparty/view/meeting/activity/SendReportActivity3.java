/*
 * Runs a form for creating or editing a report with a title, body text, attachments and a set of
 * people, then saves it to the server or deletes it. When the intent carries an "id", initData
 * calls loadReport, and showReport fills the form and records noticeId, the existing attachments
 * and the people. Attachments live in two lists: existing server files in files, then newly picked
 * local paths in newFilePaths. fileNames holds the display names of both in that same order, and
 * deletions are routed by position against that order. On submit, new files are uploaded first,
 * and only after every upload has succeeded does postReport send one multipart save request
 * carrying the people grouped by department, the uploaded file info and the ids of removed
 * attachments.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.SendReportActivity3StoragePermission;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class SendReportActivity3 extends BaseActivity2 {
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
     * Comes from the "id" intent extra. When it is null nothing is loaded and the related-id part
     * is sent as null; deleteReport also sends it as the record to remove.
     */
    private String reportId;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Shared by reference with fileAdapter. The first files.size() entries are names of existing
     * attachments and the rest match newFilePaths index for index, so any change here needs a
     * matching change in those lists and a notifyDataSetChanged.
     */
    private List<String> fileNames;
    /**
     * Also handed to the file picker as its preselection; each picker result replaces this list
     * wholesale.
     */
    private ArrayList<String> newFilePaths = new ArrayList<>();//本地文档地址
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Shared by reference with peopleAdapter, so every mutation is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();//已选择的人员
    /**
     * Starts as "7" and is overwritten by a loaded record's ctype, which can be null; when it is
     * null the ctype part is sent as null.
     */
    private String ctype = "7";
    private List<NoticeBean2.Emp> empList;
    /**
     * Its order matches the leading entries of fileNames.
     */
    private List<NoticeBean2.File> files;//返回的附件
    /**
     * Sent as a JSON array on every save, even when it is empty.
     */
    private List<String> deletedFileIds;//已删除的文件id
    private int type;
    private String peopleJson;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        reportId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("添加");
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Hidden, but the tv_save button is still bound and calls submitReport.
        tvCommit.setVisibility(View.GONE);
        // These lists must exist before the delete listener or showReport touch them.
        files = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        //附件
        rvFile.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFile.setLayoutManager(linearLayoutManager);
        fileNames = new ArrayList<>();
        // The adapter keeps this list instance, so fileNames must never be reassigned, only
        // mutated.
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        //执行人
        rvPeople.setNestedScrollingEnabled(false);
        // Shows the selected people five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPeople.setLayoutManager(gridLayoutManager);
        empList = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below files.size() are existing attachments; for example, with 2
                // existing and 3 new files, position 3 removes newFilePaths index 1.
                if (position <= files.size() - 1) {
                    // The server id is remembered so postReport can send it in the deleted-ids
                    // part.
                    deletedFileIds.add(files.get(position).fileId);
                    files.remove(position);
                } else {
                    //减去已有附件的数量即为新添加的文件所在的位置
                    newFilePaths.remove(position - files.size());
                }
                // Removed last because fileNames spans both lists at the same position.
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
                Intent intent = new Intent(SendReportActivity3.this, SelectDeptPeopleStep1Activity.class);
                // Passes the current selection as JSON so the picker can preselect it. The result
                // returns to onActivityResult under request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only edit mode loads anything; otherwise the form starts empty with the "添加" title.
        if (reportId != null) {
            loadReport();
        }
    }

    //加载已有的报告内容
    private void loadReport() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        // Only the first element of the returned list is used.
        retrofit.create(PartyApiService.class).getNoticeListByReply(
                Constants.getToken(), Constants.getSid(),
                "7",
                1, 1, reportId, "2", true)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        if (list != null && list.size() > 0) {
                            // noticeId must be set before showReport, which reads it to choose the
                            // title. postReport later sends it as the notice-id part.
                            noticeId = list.get(0).id;
                            showReport(list.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the form stays as initView left it.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showReport(NoticeBean2.Data data) {
        // The title is chosen before the null check, so a null record still gets the title
        // updated.
        if (!TextUtils.isEmpty(noticeId)) {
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
            // The content is rendered as HTML, but postReport sends getText().toString(), which
            // drops the formatting spans.
            etContent.setText(Html.fromHtml(data.content));
        }
        this.ctype = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            // Existing files and their names are appended in the same order, which keeps
            // fileNames' prefix aligned with files.
            files.addAll(data.files);
            for (int j = 0; j < data.files.size(); j++) {
                fileNames.add(data.files.get(j).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null && data.empList.size() > 0) {
            // Each server employee is copied into the same bean type the people picker returns, so
            // edits and resubmission work on one model.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean select_peple = new BaseSelectPeopleBean();
                select_peple.userId = data.empList.get(i).eid;
                select_peple.userName = data.empList.get(i).ename;
                select_peple.userHead = data.empList.get(i).eheadpic;
                select_peple.deptId = data.empList.get(i).deptId;
                select_peple.deptName = data.empList.get(i).deptName;
                select_peple.companyname = data.empList.get(i).companyname;
                select_peple.company = data.empList.get(i).company;
                selectedPeople.add(select_peple);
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
            // Both buttons submit with flag "1". postReport shows the publish message for any
            // value other than "0".
            case R.id.tv_commit:
                submitReport("1");
                break;
            case R.id.tv_save:
                submitReport("1");
                break;
            case R.id.tv_delete:
                deleteReport();
                break;
            case R.id.tv_select_file:
                //选取本地文件，选择文档格式 申请文件读写权限
                SendReportActivity3StoragePermission.checkAndRequestStorage(SendReportActivity3.this);
                break;
        }
    }

    private void deleteReport() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        // Identifies the record by reportId. On success the activity shows a toast and closes.
        retrofit.create(PartyApiService.class).removeNoticeList(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_send_report3;
    }

    private String noticeId;

    //发布（提交、暂存）
    private void submitReport(final String isSubmit) {
        // Checked here so that no upload starts when the form is invalid.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<File> selectedFiles = new ArrayList<>();
        long allSize = 0;
        for (int i = 0; i < newFilePaths.size(); i++) {
            File f = new File(newFilePaths.get(i));
            selectedFiles.add(f);
            // File.length() returns 0 for a path that does not exist, so missing files add nothing
            // to the total.
            allSize = allSize + f.length();
        }
        // The limit is 10 × 1024 × 1024 bytes for all new files together; for example, 6 MB plus 5
        // MB is 11 MB and is rejected.
        if (allSize > 10485760) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedFiles.size() > 0) {
            final List<UploadFileBean> beans = new ArrayList<>();
            final UploadFileUtils utils = new UploadFileUtils(this, selectedFiles);
            // Each upload reports separately. beans grows in completion order, and the post fires
            // only when its size equals the number of files.
            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    beans.add(bean);
                    if (beans.size() == selectedFiles.size()) {
                        postReport(isSubmit, beans);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // After a failure the count can never reach the total, so nothing is posted;
                    // the user has to submit again, which re-uploads every file.
                    ToastUtils.show(SendReportActivity3.this, msg);
                }
            });
        } else {
            // With no new files the uploaded-file part is sent as null.
            postReport(isSubmit, null);
        }
    }

    private void postReport(String isSubmit, List<UploadFileBean> filelist) {
        // Every form field goes out as a multipart text body.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody isSubmitBody = null;
        RequestBody noticeIdBody = null;
        RequestBody ctypeBody = null;
        RequestBody titleBody = null;
        RequestBody contentBody = null;
        RequestBody attAndeidsBody;
        RequestBody deletedIdsBody;
        RequestBody fileListBody;

        // Left null when no existing record was loaded.
        if (noticeId != null) {
            noticeIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }


        isSubmitBody = RequestBody.create(MediaType.parse("multipart/form-data"), isSubmit);


        // The title and content are read again because the fields can change while uploads run.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        }

        RequestBody relatedIdBody = reportId == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), reportId);
        RequestBody noticeTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), "2");
        if (ctype != null) {
            ctypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }


        //执行人
        List<BaseCommitPeopleBean> peopleBeanList = new ArrayList<>();
        // Groups people by deptId while keeping first-seen order. For example, A (dept 1), B (dept
        // 2), C (dept 1) become [dept 1: A, C] and [dept 2: B]. A group's department and company
        // names come from its first member.
        LinkedHashMap<String, BaseCommitPeopleBean> hashMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (hashMap.containsKey(bean.deptId)) {
                BaseCommitPeopleBean exisetBean = hashMap.get(bean.deptId);
                exisetBean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean newBean = new BaseCommitPeopleBean();
                newBean.deptId = bean.deptId;
                newBean.deptName = bean.deptName;
                newBean.companyname = bean.companyname;
                newBean.company = bean.company;
                newBean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                hashMap.put(bean.deptId, newBean);
            }
        }
        peopleBeanList.addAll(hashMap.values());
        peopleJson = GsonUtils.toJson(peopleBeanList);
        attAndeidsBody = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // The size is checked again over the same paths, so a post reached straight from
        // submitReport is bounded the same way.
        List<File> selectedFiles = new ArrayList<>();
        long allSize = 0;
        for (int i = 0; i < newFilePaths.size(); i++) {
            File f = new File(newFilePaths.get(i));
            selectedFiles.add(f);
            allSize = allSize + f.length();
        }
        if (allSize > 10485760) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Carries the ids collected by the file delete listener.
        deletedIdsBody = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        String fils = null;
        // Uploaded file info goes out as JSON and is null when nothing was uploaded.
        if (filelist != null && filelist.size() > 0) {
            fils = GsonUtils.toJson(filelist);
            fileListBody = RequestBody.create(MediaType.parse("multipart/form-data"), fils);
        } else {
            fileListBody = null;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        // The argument after ctypeBody is always null here.
        retrofit.create(PartyApiService.class).saveNoticeWithReply(token, sid,
                noticeIdBody,
                isSubmitBody, titleBody, contentBody, ctypeBody, null, attAndeidsBody,
                fileListBody, deletedIdsBody, relatedIdBody, noticeTypeBody)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean postBean) {
                        // The flag chooses the message, and the screen closes either way.
                        if ("0".equals(isSubmit)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    //选择文档
    public void pickFiles() {
        // Allows up to 10 documents. Preselecting newFilePaths makes the result the complete
        // new-file set rather than an addition to it.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(newFilePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //文件读写权限的结果回调
        SendReportActivity3StoragePermission.onRequestPermissionsResult(SendReportActivity3.this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Rebuilds the display list as existing names first, then the new picks, keeping
            // fileNames aligned with files and newFilePaths.
            newFilePaths.clear();
            fileNames.clear();
            for (int j = 0; j < files.size(); j++) {
                fileNames.add(files.get(j).fileName);
            }
            newFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < newFilePaths.size(); i++) {
                // Takes the text after the last "/", so "/sdcard/docs/plan.pdf" shows as
                // "plan.pdf".
                String fileName = newFilePaths.get(i).substring(newFilePaths.get(i).lastIndexOf("/") + 1);
                String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The people picker returns its full selection as JSON under "select", and that
            // replaces the current list.
            String selected = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> selectPeopleBeanList = GsonUtils.fromJsonList(selected, BaseSelectPeopleBean.class);
            if (selectPeopleBeanList != null) {
                for (int j = 0; j < selectPeopleBeanList.size(); j++) {
                    // Copies each parsed person into a fresh bean with the fields that are shown
                    // and submitted.
                    BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                    selectPeopleBean.userName = selectPeopleBeanList.get(j).userName;
                    selectPeopleBean.userId = selectPeopleBeanList.get(j).userId;
                    selectPeopleBean.deptId = selectPeopleBeanList.get(j).deptId;
                    selectPeopleBean.deptName = selectPeopleBeanList.get(j).deptName;
                    selectPeopleBean.userHead = selectPeopleBeanList.get(j).userHead;
                    selectPeopleBean.company = selectPeopleBeanList.get(j).company;
                    selectPeopleBean.companyname = selectPeopleBeanList.get(j).companyname;
                    selectedPeople.add(selectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a form part named "file" that carries the file's own name.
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
