/*
 * Lets the user create, edit or copy a record made of a title, content, attached documents and a
 * set of people, then sends it to the server. initView reads the launch extras to choose add or
 * edit mode and a category code. initData loads the existing record when an id is given, and
 * fillDetail seeds the shared lists existingFiles, fileNames and selectedPeople. The file picker
 * and the people picker return through onActivityResult, which rebuilds those lists. Saving checks
 * the text, uploads only newly picked files, merges them with the kept server files, groups people
 * by department and posts everything in one call.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import rx.Subscriber;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddDecisionImplementPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddDecisionImplementActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    private AddDecisionImplementFileAdapter fileAdapter;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private String ctype;
    private int type;
    /**
     * Local paths of files picked in this session. Their positions in fileNames come after all
     * existing server files.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Display names behind the file list. Entries 0 to existingFiles.size()-1 are server files,
     * and the rest match selectedFilePaths in order. The delete listener maps positions by this
     * split, so every change must keep both sides aligned.
     */
    private List<String> fileNames;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private List<NoticeBean2.File> existingFiles;   // 原有文件列表（来自详情）
    /**
     * Ids of server files the user has removed from the list.
     */
    private List<String> deletedFileIds;
    /**
     * A null value means a new record. When copying, saveDecision clears it just before sending,
     * so the server receives no id.
     */
    private String recordId;

    @Override
    public int getLayout() {
        return R.layout.activity_add_decision_implement;
    }

    /**
     * A non-null recordId opens edit mode. If isCopy is also true, the record is loaded but saved
     * as a new one.
     */
    public static void open(Context context, String recordId, boolean isCopy, String type) {
        context.startActivity(new Intent(context, AddDecisionImplementActivity.class)
                .putExtra("id", recordId)
                .putExtra("isCopy", isCopy)
                .putExtra("type", type)
        );
    }

    private boolean isCopy;
    private String peopleJson;

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        type = getIntent().getIntExtra("type", 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Delete is offered only when editing an existing record, not when adding or copying.
        if (recordId != null && !isCopy) {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }
        // The category code comes from type only for new records; for edit and copy, fillDetail
        // replaces ctype with the server's value. For example, type 2 gives "5", and any value
        // outside 0 to 3 leaves ctype null.
        if (recordId == null) {
            if (type == 0) {
                ctype = "3";
            } else if (type == 1) {
                ctype = "4";
            } else if (type == 2) {
                ctype = "5";
            } else if (type == 3) {
                ctype = "9054";
            }
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Selected people are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingFiles.size() belong to server files: the file's id is
                // recorded and the file leaves existingFiles. Any other position is a new file.
                // For example, with 2 existing and 3 new files, position 3 removes
                // selectedFilePaths index 1.
                if (position <= existingFiles.size() - 1) {
                    // 记录被删除的原有附件ID
                    NoticeBean2.File file = existingFiles.get(position);
                    deletedFileIds.add(file.fileId);
                    existingFiles.remove(position);
                } else {
                    // 新增附件，从 selectedFilePaths 中移除
                    selectedFilePaths.remove(position - existingFiles.size());
                }
                // The name is removed at the same position, which keeps the existing/new split in
                // fileNames aligned with the two backing lists.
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
                Intent intent = new Intent(AddDecisionImplementActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is passed as JSON so the picker can preselect it. The
                // result comes back under request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // New records have nothing to load.
        if (recordId != null)
            loadDetail();
    }


    private void loadDetail() {
        // Fetches the record with the session token and sid. On success the data goes to
        // fillDetail; on error the message is shown as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getNoticeById(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        fillDetail(data);
                    }
                }));
    }

    /**
     * Appends to existingFiles, fileNames and selectedPeople, so it relies on them being empty, as
     * they are right after initView. A null response leaves the form blank.
     */
    private void fillDetail(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        // 标题、内容（内容用 fromHtml 解析）
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content arrives as HTML and is shown as styled text. On save, the field's plain text
            // is sent.
            etContent.setText((Html.fromHtml(data.content)));
        }

        // 类型
        this.ctype = data.ctype;

        // 文件
        if (data.files != null && data.files.size() > 0) {
            // Server files go first, which matches the position rule used by the delete listener
            // and by onActivityResult.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }

        // 人员
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each employee is turned into the same bean the people picker returns, so
                // saveDecision can group both sources by deptId in one way.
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
            peopleAdapter.refresh();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_select_file, R.id.tv_commit,R.id.tv_save,R.id.tv_delete})
    public void onViewClicked(View view) {
        // tv_save calls uploadAndSave with 0 (save) and tv_commit calls it with 1 (save and
        // publish). Picking files first goes through the storage permission request.
        switch (view.getId()) {
            case R.id.tv_delete:
                deleteDecision();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                uploadAndSave(0);
                break;
            case R.id.tv_commit:
                uploadAndSave(1);
                break;
            case R.id.tv_select_file:
                AddDecisionImplementPermissions.requestStoragePermission(this);
                break;

        }
    }

    private void deleteDecision() {
        // Removes the record by recordId. This can only run in edit mode because tvDelete is
        // hidden otherwise. The screen closes on success.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).removeNoticeList(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    /**
     * The parameter type is 0 to save or 1 to publish, and it hides the field of the same name.
     * Both title and content must be non-empty after trimming.
     */
    private void uploadAndSave(int type) {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 1. 先上传文件（只处理新增文件）
        List<File> files = new ArrayList<>();
        long totalSize = 0;
        // Only newly picked paths are measured and uploaded, because existing server files are
        // already stored.
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            totalSize += file.length();
        }
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, summed over the new files only. For
        // example, three 4 MB files total 12 MB and block the save.
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (files.size() > 0) {
            List<UploadFileBean> uploadedFiles = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            // Each successful upload adds one entry, and saveDecision runs only when the count
            // reaches files.size(). A failed upload therefore shows a toast and nothing is saved.
            // Entries follow completion order.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileInfo) {
                    uploadedFiles.add(fileInfo);
                    if (uploadedFiles.size() == files.size()) {
                        saveDecision(type, uploadedFiles);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new files, null is passed. saveDecision then builds the list from kept
            // server files alone, or sends no file JSON at all.
            saveDecision(type, null);
        }
    }

    private void saveDecision(int type, List<UploadFileBean> uploadedFileInfos) {
        // 1. 构建最终文件列表（新增 + 原有未删除）
        List<UploadFileBean> finalFileList = uploadedFileInfos;
        // When server files remain, they are appended after the uploads as name and path pairs.
        // For example, 1 upload plus 2 kept files gives 3 entries. With none kept, the list stays
        // as uploaded, which may be null.
        if (existingFiles.size()>0){
            finalFileList = uploadedFileInfos==null?new ArrayList<>():uploadedFileInfos;
            for (int i = 0; i < existingFiles.size(); i++) {
                UploadFileBean uploadFileBean = new UploadFileBean();
                uploadFileBean.name = existingFiles.get(i).fileName;
                uploadFileBean.contentSourcePath = existingFiles.get(i).filePath;
                finalFileList.add(uploadFileBean);
            }
        }

        // 2. 转 JSON 传给后端
        String finalFileJson = null;
        // finalFileJson stays null when there are no files of either kind.
        if (finalFileList!=null){
            finalFileJson = GsonUtils.toJson(finalFileList);
        }
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        List<BaseCommitPeopleBean> treeList = new ArrayList<>();
        // LinkedHashMap keeps departments in the order they first appear. For example, A (dept 1),
        // B (dept 2) and C (dept 1) give [dept 1: A, C] and [dept 2: B]. Each department's name
        // and company come from its first person.
        Map<String, BaseCommitPeopleBean> deptMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean p = selectedPeople.get(i);

            if (deptMap.containsKey(p.deptId)) {
                // 部门已存在，直接添加到 options
                deptMap.get(p.deptId).options.add(new BaseCommitPeopleBean.EList(p.userId, p.userName));
            } else {
                // 部门不存在，新建一个节点
                BaseCommitPeopleBean dept = new BaseCommitPeopleBean();
                dept.deptId = p.deptId;
                dept.deptName = p.deptName;
                dept.company = p.company;
                dept.companyname = p.companyname;
                dept.options.add(new BaseCommitPeopleBean.EList(p.userId, p.userName));
                deptMap.put(p.deptId, dept);
            }
        }
        treeList.addAll(deptMap.values());

        peopleJson = GsonUtils.toJson(treeList);

        // 3. 调用保存接口
        if (isCopy){
            // A copy is saved as a new record by sending a null id.
            recordId = null;
        }
        // Arguments are positional: token, sid, recordId, title, content, ctype, peopleJson, the
        // file JSON and the save type are filled in. The other slots are null or the constant 2.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class).addDecisionImplement(
                Constants.getToken(),
                Constants.getSid(),
                recordId,
                title,
                content,
                ctype,
                peopleJson,
                null,
                null,
                finalFileJson,//文件
                type,
                null,
                null,
                null,
                null,
                2,
                null
        )
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Only success matters here. The toast text depends on whether the user
                        // saved or published, and then the screen closes.
                        AddPartyBuildNoticeResultBean resultBean = (AddPartyBuildNoticeResultBean) o;
                        if (type == 0) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors stay on screen longer and keep the form open, so the user can try
                        // again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Opens the document picker with a limit of 10 files. Current new paths are preselected, so
     * the result is the whole new selection rather than an addition to it.
     */
    public void openImageSelector() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission helper receives the result and decides whether file picking goes ahead.
        AddDecisionImplementPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the complete new selection, so both lists are rebuilt. Server file
        // names go first, then the new names, which keeps the index split the delete listener
        // relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            // 先添加原有文件名称
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            // 添加新选择的文件
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i1 = 0; i1 < selectedFilePaths.size(); i1++) {
                // The display name is the text after the last "/". For example,
                // "/sdcard/Docs/plan.pdf" gives "plan.pdf".
                String name = selectedFilePaths.get(i1).substring(selectedFilePaths.get(i1).lastIndexOf("/") + 1);
                String subName = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String stringExtra = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> ulist = GsonUtils.fromJsonList(stringExtra, BaseSelectPeopleBean.class);
            if (ulist != null) {
                for (int i1 = 0; i1 < ulist.size(); i1++) {
                    BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                    people.userName = ulist.get(i1).userName;
                    people.userId = ulist.get(i1).userId;
                    people.deptId = ulist.get(i1).deptId;
                    people.deptName = ulist.get(i1).deptName;
                    people.userHead = ulist.get(i1).userHead;
                    people.company = ulist.get(i1).company;
                    people.companyname = ulist.get(i1).companyname;
                    selectedPeople.add(people);
                }
                peopleAdapter.refresh();
            }
        }
    }


    /**
     * Builds one part per file, in input order, using the file's own name as the upload filename.
     * An empty list gives an empty result.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 使用通用MIME类型
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
            );
            // 字段名固定为"file"
            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    "file",  // 统一字段名
                    file.getName(),
                    requestBody
            );
            parts.add(part);
        }
        return parts;
    }

}
