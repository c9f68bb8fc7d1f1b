/*
 * Creates, edits or copies a meeting report: the screen collects a title, styled content,
 * attachments and recipients, then sends them to the server as multipart form fields. The launch
 * extras meetId, id and isCopy are read in initView and decide the mode; when an id is present,
 * initData fetches that report and fillReport fills the text, the server's attachments
 * (existingFiles) and the recipient list. The file list shown by fileAdapter is a single list of
 * names: its first entries match existingFiles and the rest match selectedDocPaths, and every
 * deletion or picker result keeps these lists in step. Publishing runs submitReport, which
 * validates the input and uploads local files one callback at a time, then calls postReport once
 * every upload has returned; postReport groups recipients by department and submits everything.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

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

import unnamed.AddMeetReportStoragePermission;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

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
     * Absolute paths of documents picked on the device and not yet uploaded; also handed back to
     * the picker so earlier picks show as already selected.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Display names in adapter order: names of server files come first, then names of local picks,
     * so an index below existingFiles.size() always means a server file.
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Attachments that already exist on the server, filled by fillReport.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * Ids of server attachments the user removed, later sent as a JSON array in the removeFileId
     * field.
     */
    private List<String> deletedFileIds;

    /**
     * Recipient list shared by reference with peopleAdapter, so changing it and calling
     * notifyDataSetChanged refreshes the grid.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private List<NoticeBean2.Emp> empList;
    /**
     * Category sent as the types field; it starts as "44" and is replaced by the loaded report's
     * ctype, and if that value is null the field is left out.
     */
    private String ctype="44";

    private String peopleJson;
    /**
     * Id of the report being edited or copied; null means a new report, which skips loading and
     * hides delete.
     */
    private String reportId;
    private String meetId;
    /**
     * When true, the loaded report only serves as a template: no delete button, no id is sent, and
     * kept server files are resent as upload records.
     */
    private boolean isCopy;

    /**
     * Starts the screen for a new report on the given meeting; no "id" extra is set, so nothing is
     * loaded.
     */
    public static void open(Context context,String meetId) {
        Intent intent = new Intent(context, AddMeetReportActivity.class);
        intent.putExtra("meetId",meetId);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_decision_implement;
    }

    @Override
    public void initView() {
        tv_save.setText("发布报告");
        meetId = getIntent().getStringExtra("meetId");
        reportId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Delete is offered only when an existing report is edited in place; a new report or a
        // copy has nothing on the server to delete yet.
        if (reportId == null || isCopy) {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("会议报告");
        }else {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");

        }
        //文件
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
        //人员
        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        empList = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingFiles.size() are server files, the rest are local picks;
                // with 2 existing files and 3 picks, position 3 maps to selectedDocPaths index 1.
                // A server file's id is recorded before removal so the server can be told to drop
                // it.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedDocPaths.remove(position - existingFiles.size());
                }
                // The name is removed at the same position so the names list stays aligned with
                // the two backing lists.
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
                // The current selection goes to the picker as JSON so it can be pre-checked; the
                // result returns to onActivityResult with request code 100.
                Intent intent = new Intent(AddMeetReportActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only edit and copy modes have a report to fetch.
        if (reportId != null) {
            loadReport();
        }
    }

    private void loadReport() {
        // Builds a client on the getQuestionUrl2 base for this call; the progress subscriber hands
        // the parsed result to fillReport, and any error is shown as a toast with its message.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getReportDetail(Constants.getToken(),
                        Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoticeBean2.Data bean) {
                        fillReport(bean);
                    }
                }));
    }

    /**
     * Appends to the file and recipient lists rather than replacing them, so it relies on them
     * being empty, as they are right after initView.
     */
    private void fillReport(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }

        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Stored content is HTML and is shown as styled text; postReport turns it back into
            // HTML with Html.toHtml when reportId is set.
            etContent.setText(Html.fromHtml(data.content));

        }
        // Overwritten even when the server value is null, which then drops the types field on
        // submit.
        this.ctype=data.ctype;
        if (data.files != null && data.files.size() > 0) {
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        // Each server employee becomes a selection bean, so one list serves display, the picker
        // round trip and submission.
        if (data.empList != null && data.empList.size() > 0) {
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



    /**
     * Clicks from the views bound by the generated binder land here and are dispatched by view id;
     * saving publishes with status "1".
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_delete:
                deleteReport();
                break;
            case R.id.tv_save:
                submitReport("1");
                break;
            case R.id.tv_select_file:
                AddMeetReportStoragePermission.checkAndRequestStorage(this);
                break;
        }
    }

    /**
     * Deletes reportId on the server and closes the screen only after success; on error the screen
     * stays open with a toast.
     */
    private void deleteReport() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .deleteReport(Constants.getToken(),
                        Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    /**
     * Checks run in order title, content, recipients, then total size of local files, and the
     * first failure stops with a toast.
     */
    private void submitReport(String type) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<BaseCommitPeopleBean> eLists = new ArrayList<>();
        // Groups recipients by deptId in first-seen order; people in departments A, B, A give two
        // groups, A with two members and B with one. Here the groups only confirm that at least
        // one recipient exists.
        Map<String, BaseCommitPeopleBean> peopleMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean userBean = selectedPeople.get(i);
            if (peopleMap.containsKey(userBean.deptId)) {
                peopleMap.get(userBean.deptId).options.add(new BaseCommitPeopleBean.EList(userBean.userId, userBean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = userBean.deptId;
                baseCommitPeopleBean.deptName = userBean.deptName;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(userBean.userId, userBean.userName));
                peopleMap.put(userBean.deptId, baseCommitPeopleBean);
            }
        }
        eLists.addAll(peopleMap.values());

        if (eLists.size()==0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<File>files=new ArrayList<>();
        long totalFileSize = 0;

        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            totalFileSize += file.length();
        }
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes for all local picks combined, not per
        // file.
        if (totalFileSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each upload reports on its own; postReport runs when the count of successes equals the
        // file count, so with 3 files the third onSuccess triggers it. A failure only shows a
        // toast, so that attempt never reaches postReport.
        if (files.size()>0) {
            final List<UploadFileBean> uploadFileBeans1=new ArrayList<>();
            new UploadFileUtils(this,files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadFileBeans1.add(uploadFileBean);
                    if (uploadFileBeans1.size()==files.size()) {//添加完成
                        postReport(type,uploadFileBeans1);
                    }


                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddMeetReportActivity.this,msg);
                }
            });

        }else {
            //不带文件
            postReport(type,null);
        }

    }
    /**
     * Builds each form field as a multipart/form-data RequestBody; optional fields (id, types,
     * removeFileId, file) stay null when there is nothing to send.
     */
    private void postReport(String type,List<UploadFileBean> uploadFileBeans){
        RequestBody sessionId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id = null;
        // Only an in-place edit sends the report id; a copy is submitted without the source
        // report's id.
        if (reportId != null && !isCopy) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), reportId);

        }
        RequestBody status = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        String titles = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titles)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String contents = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contents)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody mId = RequestBody.create(MediaType.parse("multipart/form-data"),meetId);

        RequestBody title =  RequestBody.create(MediaType.parse("multipart/form-data"), titles);
        // An edited or copied report sends its content as HTML built from the styled text, keeping
        // the formatting loaded by fillReport; a new report sends the trimmed plain text.
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), reportId != null ? Html.toHtml(etContent.getText()) : contents);
        RequestBody types=null;
        if (ctype!=null) {
            types= RequestBody.create(MediaType.parse("multipart/form-data"), ctype);

        }
        // Regroups recipients by department as submitReport does, this time also copying company
        // fields, and serialises the groups to JSON for the elists field.
        List<BaseCommitPeopleBean> eLists = new ArrayList<>();
        Map<String, BaseCommitPeopleBean> peopleMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean userBean = selectedPeople.get(i);
            if (peopleMap.containsKey(userBean.deptId)) {
                peopleMap.get(userBean.deptId).options.add(new BaseCommitPeopleBean.EList(userBean.userId, userBean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = userBean.deptId;
                baseCommitPeopleBean.deptName = userBean.deptName;
                baseCommitPeopleBean.companyname = userBean.companyname;
                baseCommitPeopleBean.company = userBean.company;

                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(userBean.userId, userBean.userName));
                peopleMap.put(userBean.deptId, baseCommitPeopleBean);
            }
        }
        eLists.addAll(peopleMap.values());
        peopleJson = GsonUtils.toJson(eLists);
        RequestBody elists = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        List<File> actFiles = new ArrayList<>();
        long totalFileSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            actFiles.add(file);
            totalFileSize += file.length();
        }

        if (totalFileSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        filesToMultipartBodyParts(actFiles);
        List<String> deletedFileId = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            deletedFileId.add(deletedFileIds.get(i));
        }
        // Removed server file ids go out as one JSON array, only when at least one exists.
        RequestBody removeFileId = null;
        if (deletedFileId.size() > 0) {
            removeFileId = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"),
                    GsonUtils.toJson(deletedFileId));
        }
        // Starts an empty record list when nothing was uploaded so copied server files can still
        // be added below.
        if (uploadFileBeans==null) {
            uploadFileBeans=new ArrayList<>();
        }
        // For a copy, server files the user kept are added as records with their existing path so
        // the new report refers to them without uploading again. A file is added at the last
        // deleted id only if none matched; existing ids [a, b, c] with deleted [b] give records
        // for a and c.
        if (isCopy) {
            List<String> paths=new ArrayList<>();
            if (deletedFileIds==null||deletedFileIds.size()==0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    uploadFileBeans.add(new UploadFileBean(existingFiles.get(i).fileName,existingFiles.get(i).filePath));
                }
            }else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isDelete=false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if(deletedFileIds.get(j).equals(existingFiles.get(i).fileId)){
                            isDelete=true;
                        }
                        if (j==deletedFileIds.size()-1&&!isDelete) {
                            uploadFileBeans.add(new UploadFileBean(existingFiles.get(i).fileName,existingFiles.get(i).filePath));
                        }
                    }
                }
            }

        }
        RequestBody file = null;
        // The file field carries the JSON list of name and path records and is sent only when at
        // least one record exists.
        if (uploadFileBeans.size()>0) {
            String uploadBeanStr=GsonUtils.toJson(uploadFileBeans);
            file = RequestBody.create(MediaType.parse("multipart/form-data"), uploadBeanStr);
        }
        // Arguments passed as null leave those form fields unset.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .saveReport(
                        sessionId,
                        sid,
                        id,
                        status,
                        title,
                        content,
                        types,
                        null,
                        elists,
                        file,
                        removeFileId, null, null, mId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean bean) {
                        // Status "0" shows the save message and any other status the publish
                        // message; both then close the screen.
                        if ("0".equals(type)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                }));
    }



    /**
     * Opens the document picker with at most 10 selections, pre-selecting the current local picks;
     * the result arrives in onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickDocuments() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the storage helper together with this activity.
        AddMeetReportStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole selection, so the local lists are rebuilt: server file
        // names first, then one name per picked path, keeping positions aligned with onDelete.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            // 处理返回的文档路径
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            // 设置给Adapter
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // The name is the part after the last slash, so "/sdcard/Download/plan.pdf"
                // becomes "plan.pdf".
                String fileName = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();


        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String resultStr = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(resultStr, BaseSelectPeopleBean.class);
            if (null != beans) {
                for (int i = 0; i < beans.size(); i++) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = beans.get(i).userName;
                    bean.userId = beans.get(i).userId;
                    bean.deptId = beans.get(i).deptId;
                    bean.deptName = beans.get(i).deptName;
                    bean.userHead = beans.get(i).userHead;
                    bean.companyname = beans.get(i).companyname;
                    bean.company = beans.get(i).company;
                    selectedPeople.add(bean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a form part named "file", using the file's own name as the filename;
     * order follows the input, and an empty list gives an empty result.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    "file",
                    file.getName(),
                    requestBody
            );
            parts.add(part);
        }
        return parts;
    }

}
