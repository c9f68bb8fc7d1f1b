/*
 * Lets the user add, edit or copy a record that has a title, content, attachments and recipients,
 * saved through the notice endpoints of the question service. initView reads the launch extras and
 * sets up the file list and the people grid, and initData then loads the source record into the
 * form whenever an id was passed. The file list shows existing server files first, then newly
 * picked local paths, and deletions from either part are tracked so the save can report removed
 * ids. Submitting checks the form, uploads the new local files through UploadFileUtils, and sends
 * the save request only after the upload count matches the file count.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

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

import retrofit2.Retrofit;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.AddCadreAssessmentImplementPermissions;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

/**
 * 添加/编辑干部考核督办
 */
public class AddCadreAssessmentImplementActivity extends BaseActivity2 {
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    /**
     * Display names behind the file adapter. Index i below existingFiles.size() stands for
     * existingFiles.get(i), and a higher index stands for selectedFilePaths at i minus that size.
     * Every change to the backing lists has to keep this order.
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    /**
     * Handed to the picker as the preselected files, and replaced as a whole when the picker
     * returns.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>(); // 已选的文件
    private List<NoticeBean2.File> existingFiles; // 系统中已经存在的文件
    /**
     * Also filled in copy mode, where it only decides which original files are carried over to the
     * copy.
     */
    private List<String> removedFileIds; // 编辑时删除的文件id
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private String recordId; // 传过来的话代表修改
    private boolean isCopy; // 是否复制过来的
    /**
     * Recipients shown in the people grid. The list is changed in place with clear, add and
     * remove, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private int type;
    /**
     * Last recipient JSON built by submit or submitWithFiles.
     */
    private String deptListJson;
    /**
     * Category sent with every save. It starts at this default, and fillForm replaces it with the
     * loaded record's value, which may be null; the ctype part is then left out.
     */
    private String ctype = "28";

    /**
     * A null id means add. A non-null id with isCopy false means edit. With isCopy true the record
     * is loaded but saved without its id.
     */
    public static void open(Context context, String id, boolean isCopy, String type) {
        Intent intent = new Intent(context, AddCadreAssessmentImplementActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        type = getIntent().getIntExtra("type", 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(AddCadreAssessmentImplementActivity.this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        // Delete is offered only for a real edit, because a copy has a source id but no record of
        // its own.
        if (recordId == null || isCopy) {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        existingFiles = new ArrayList<>();
        removedFileIds = new ArrayList<>();
        // Nested scrolling is turned off so the list moves with the surrounding page instead of
        // scrolling on its own.
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingFiles.size() are server files, so their id is queued for
                // deletion. Any other position is shifted down by that size to reach the matching
                // local path. For example, with 2 existing files, position 3 removes
                // selectedFilePaths[1].
                if (position <= existingFiles.size() - 1) {
                    removedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
                // fileNames is trimmed at the same position, so the combined index stays aligned
                // with the two backing lists.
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
                Intent intent = new Intent(AddCadreAssessmentImplementActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is passed as JSON so the people picker can start from it.
                // The result comes back to onActivityResult under request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                AddCadreAssessmentImplementActivity.this.startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Edit and copy both load the source record; a plain add starts empty.
        if (recordId != null) { // 编辑
            loadDetail();
        }
    }

    private void loadDetail() {
        // A Retrofit instance rebuilt with the question service base URL. deleteRecord and
        // submitWithFiles build the same one.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.getNoticeDetail(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onLoaded((NoticeBean2.Data) o);
                    }

                    public void onLoaded(NoticeBean2.Data info) {
                        // 填充数据
                        fillForm(info);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A load failure only shows the message, and the form stays empty.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends the loaded files and people to the current lists rather than replacing them.
     */
    private void fillForm(NoticeBean2.Data info) {
        if (info == null) {
            return;
        }
        if (info.title != null) {
            etTitle.setText(info.title);
        }
        if (info.content != null) {
            // The stored content is HTML and is shown as styled text. submit later sends the
            // field's plain text.
            etContent.setText(Html.fromHtml(info.content));
        }
        // Copied even when null, which then drops the ctype part from the save.
        ctype = info.ctype;
        if (info.files != null && info.files.size() > 0) {
            // existingFiles and fileNames grow together, so each server file keeps the same index
            // in both lists.
            existingFiles.addAll(info.files);
            for (int i = 0; i < info.files.size(); i++) {
                fileNames.add(info.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (info.empList != null && info.empList.size() > 0) {
            for (int i = 0; i < info.empList.size(); i++) {
                // Maps each loaded recipient's fields onto a selection bean, so the grid and the
                // department grouping treat loaded people exactly like picked ones.
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                baseSelectPeopleBean.userId = info.empList.get(i).eid;
                baseSelectPeopleBean.userName = info.empList.get(i).ename;
                baseSelectPeopleBean.userHead = info.empList.get(i).eheadpic;
                baseSelectPeopleBean.deptId = info.empList.get(i).deptId;
                baseSelectPeopleBean.deptName = info.empList.get(i).deptName;
                baseSelectPeopleBean.company = info.empList.get(i).company;
                baseSelectPeopleBean.companyname = info.empList.get(i).companyname;
                selectedPeople.add(baseSelectPeopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_cadre_assessment_implement;
    }

    /**
     * tv_commit saves with sendstate "1" and tv_save with "0". Both run the same validation and
     * upload path.
     */
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_commit, R.id.tv_select_file, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submit("1");
                break;
            case R.id.tv_save:
                submit("0");
                break;
            case R.id.tv_select_file:
                // File picking starts with a storage permission request, whose result is routed
                // back through onRequestPermissionsResult.
                AddCadreAssessmentImplementPermissions.requestStoragePermission(this);
                break;
            case R.id.tv_delete:
                deleteRecord();
                break;
        }
    }

    /**
     * Deletes the record identified by recordId; the button is visible only in edit mode. On
     * success it shows a toast and closes the screen.
     */
    private void deleteRecord() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.deleteNotice(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onDeleted((NoDataBean) o);
                    }

                    public void onDeleted(NoDataBean info) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * First stage of a save. It checks title, content, recipients and the total size of new files,
     * uploads the new local files, and then hands off to submitWithFiles. Any failed check shows a
     * toast and returns before any network call.
     */
    private void submit(String sendstate) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id = null;
        if (recordId != null && !isCopy) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), recordId);
        }
        RequestBody sendState = RequestBody.create(MediaType.parse("multipart/form-data"), sendstate);
        String title = etTitle.getText().toString().trim();
        // The text is trimmed, so a whitespace-only title counts as empty.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        RequestBody ctypebody = null;
        if (ctype != null) {
            ctypebody = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }

        List<BaseCommitPeopleBean> deptList = new ArrayList<>();
        // Keying a LinkedHashMap by deptId groups recipients per department in the order each
        // department first appears. For example, people A(d1), B(d2), C(d1) become [d1:{A,C},
        // d2:{B}].
        Map<String, BaseCommitPeopleBean> mapOptionBean = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (mapOptionBean.containsKey(people.deptId)) {
                // 已经有了
                mapOptionBean.get(people.deptId).options.add(
                        new BaseCommitPeopleBean.EList(people.userId, people.userName)
                );
            } else {
                // 没有
                BaseCommitPeopleBean listBean = new BaseCommitPeopleBean();
                listBean.deptId = people.deptId;
                listBean.deptName = people.deptName;
                listBean.options.add(
                        new BaseCommitPeopleBean.EList(people.userId, people.userName)
                );
                mapOptionBean.put(people.deptId, listBean);
            }
        }
        deptList.addAll(mapOptionBean.values());
        // Empty only when no recipient is selected.
        if (deptList.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        deptListJson = GsonUtils.toJson(deptList);
        RequestBody reciver = RequestBody.create(MediaType.parse("multipart/form-data"), deptListJson);
        List<File> fileList = new ArrayList<>();
        // Only newly picked local files count toward the limit of 10*1024*1024 = 10485760 bytes,
        // and existing server files are not measured. File.length() returns 0 for a path that does
        // not exist.
        long fileSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList.add(file);
            fileSize += file.length();
        }
        if (fileSize > (10 * 1024 * 1024)) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        List<MultipartBody.Part> requestFilesList = filesToMultipartBodyParts(fileList);
        RequestBody removeFiles = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(removedFileIds)); // 删除
        if (isCopy) {
            // 需要把原有的文件上传过去
            List<String> oldFilePath = new ArrayList<>();
            if (removedFileIds == null || removedFileIds.size() == 0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    oldFilePath.add(existingFiles.get(i).filePath);
                }
            } else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isDelete = false;
                    for (int j = 0; j < removedFileIds.size(); j++) {
                        if (removedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isDelete = true;
                        }
                        if (j == removedFileIds.size() - 1) {
                            if (!isDelete) {
                                oldFilePath.add(existingFiles.get(i).filePath);
                            }
                        }
                    }
                }
            }
            if (oldFilePath.size() > 0) {
                RequestBody addFiles = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(oldFilePath)); // 新增
            }
        }
        // 开始上传文件
        if (fileList.size() > 0) {
            // Results are collected as uploads succeed. The save is sent from onSuccess only once
            // the number of results equals the number of files; onFailed just shows the message.
            List<UploadFileBean> finalFilePaths = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, fileList);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    finalFilePaths.add(uploadFileBean);
                    if (finalFilePaths.size() == fileList.size()) {
                        submitWithFiles(sendstate, finalFilePaths);
                    }
                }

                @Override
                public void onFailed(String errMsg) {
                    Toast.makeText(MyApplication.getmContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new files the save goes straight out, and the null list becomes an empty one
            // in submitWithFiles.
            submitWithFiles(sendstate, null);
        }
    }

    /**
     * Builds and sends the save request. Title and content are read again from the fields, not
     * passed in from submit. The id part is sent only in edit mode, so add and copy send no id.
     */
    private void submitWithFiles(String sendstate, List<UploadFileBean> finalFilePaths) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id = null;
        if (recordId != null && !isCopy) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), recordId);
        }
        RequestBody sendState = RequestBody.create(MediaType.parse("multipart/form-data"), sendstate);
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        RequestBody ctypebody = null;
        if (ctype != null) {
            ctypebody = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }
        RequestBody bgbody = null;

        // Same department grouping as submit, but each department entry also carries company and
        // companyname, taken from the first person seen in that department.
        List<BaseCommitPeopleBean> deptList2 = new ArrayList<>();
        Map<String, BaseCommitPeopleBean> mapOptionBean = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (mapOptionBean.containsKey(people.deptId)) {
                // 已经有了
                mapOptionBean.get(people.deptId).options.add(
                        new BaseCommitPeopleBean.EList(people.userId, people.userName)
                );
            } else {
                // 没有
                BaseCommitPeopleBean listBean = new BaseCommitPeopleBean();
                listBean.deptId = people.deptId;
                listBean.deptName = people.deptName;
                listBean.companyname = people.companyname;
                listBean.company = people.company;
                listBean.options.add(
                        new BaseCommitPeopleBean.EList(people.userId, people.userName)
                );
                mapOptionBean.put(people.deptId, listBean);
            }
        }
        deptList2.addAll(mapOptionBean.values());
        deptListJson = GsonUtils.toJson(deptList2);
        RequestBody reciver = RequestBody.create(MediaType.parse("multipart/form-data"), deptListJson);
        if (finalFilePaths == null) {
            finalFilePaths = new ArrayList<>();
        }
        // In copy mode the original files are appended as name/path pairs after any uploaded ones.
        // A file is kept only if its id is absent from removedFileIds, and the check is made when
        // the inner loop reaches the last removed id.
        if (isCopy) {
            if (removedFileIds == null || removedFileIds.size() == 0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    finalFilePaths.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            } else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isDelete = false;
                    for (int j = 0; j < removedFileIds.size(); j++) {
                        if (removedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isDelete = true;
                        }
                        if (j == removedFileIds.size() - 1) {
                            if (!isDelete) {
                                finalFilePaths.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                            }
                        }
                    }
                }
            }
        }

        RequestBody affix = null;
        // affix is left out when there are neither uploaded nor carried-over files.
        if (finalFilePaths.size() > 0) {
            String json = GsonUtils.toJson(finalFilePaths);
            affix = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }

        List<String> idList = new ArrayList<>();
        for (int i = 0; i < removedFileIds.size(); i++) {
            idList.add(removedFileIds.get(i));
        }
        RequestBody delAffixids = null;
        // delAffixids is left out when nothing was removed, and in copy mode, where the removed
        // ids belong to the original record.
        if (idList.size() > 0 && !isCopy) {
            delAffixids = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(idList));
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // Arguments are positional and follow the service's save signature. The tenth part is
        // always passed as null.
        service.saveNotice(token, sid, id, sendState, titleBody, contentBody, ctypebody, bgbody, reciver, null, affix, delAffixids)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSubmitted((NoDataBean) o);
                    }

                    public void onSubmitted(NoDataBean info) {
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Opens the document picker for at most 10 files, preselecting the local paths already chosen.
     * The limit covers new local files only, since server files are never passed in.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the permission helper that started the request.
        AddCadreAssessmentImplementPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the complete local selection, so the local part of the list is
        // rebuilt. fileNames becomes the existing server names followed by the last path segment
        // of each picked path. For example, "/sdcard/a/report.pdf" is shown as "report.pdf".
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            for (int j = 0; j < existingFiles.size(); j++) {
                fileNames.add(existingFiles.get(j).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                String selectedFilePath = selectedFilePaths.get(i);
                String fileName = selectedFilePath.substring(selectedFilePath.lastIndexOf("/") + 1);
                String fileSuffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String selectPeople = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectPeople, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = list.get(j).userName;
                    baseSelectPeopleBean.userId = list.get(j).userId;
                    baseSelectPeopleBean.deptId = list.get(j).deptId;
                    baseSelectPeopleBean.deptName = list.get(j).deptName;
                    baseSelectPeopleBean.userHead = list.get(j).userHead;
                    baseSelectPeopleBean.companyname = list.get(j).companyname;
                    baseSelectPeopleBean.company = list.get(j).company;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a form part called "file" that carries the file's own name, keeping the
     * input order.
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
