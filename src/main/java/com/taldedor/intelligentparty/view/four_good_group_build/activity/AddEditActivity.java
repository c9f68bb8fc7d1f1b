/*
 * Screen for creating, editing or copying a record made of a title, rich-text content, attached
 * files and a list of selected people. open passes a record id and a copy flag. With an id, the
 * record is loaded and fillData prefills the form; without the copy flag, the screen edits that
 * record and can delete it. Saving validates the form, uploads newly picked files, and only after
 * every upload succeeds does submitForm send each field as a multipart part. The file list shows
 * files already on the server first, then newly picked local paths, and the two sources are kept
 * in step by index.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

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

import unnamed.FourGoodGroupAddEditPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddEditActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Absolute paths of files picked on this device that have not been uploaded yet; they follow
     * the server files in fileNames.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Display names for rvFile: first one entry per existingFiles item, then one per
     * selectedFilePaths item, so a list index maps to exactly one source.
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Server files of the loaded record that the user has not removed.
     */
    private List<NoticeBean2.File> existingFiles;
    private List<NoticeBean2.Emp> employees;
    /**
     * Id of the record passed to open; null means a blank new record.
     */
    private String recordId;
    /**
     * When true, the loaded record serves only as a template: no id is sent, so saving creates a
     * new record, and the server files that were kept are resent as file entries.
     */
    private boolean isCopy;
    private int type;
    /**
     * Sent as the content-flag part. It is replaced by the loaded record's ctype, which may be
     * null, and then that part is left out.
     */
    private String category = "23";
    /**
     * fileId of each server file the user removed; sent on save as a JSON list.
     */
    private List<String> deletedFileIds;
    private String peopleJson;

    /**
     * orgId becomes the record id extra and issue becomes the copy flag.
     */
    public static void open(Context ctx,String orgId, boolean issue) {
        Intent intent = new Intent(ctx, AddEditActivity.class);
        intent.putExtra("id", orgId);
        intent.putExtra("isCopy", issue);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_add_edit;
    }

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The delete button and the edit title appear only for an existing record that is not
        // being copied; new and copied records show the add title.
        if (recordId != null && !isCopy) {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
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
        // People are shown five to a row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        employees = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // position indexes fileNames, whose first existingFiles.size() entries are server
                // files. With 2 server files and 3 picked files, position 1 removes a server file
                // and records its id, while position 3 removes selectedFilePaths index 1.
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
                Intent intent = new Intent(AddEditActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is sent as JSON so the picker opens with these people
                // already chosen; the answer comes back in onActivityResult under request code
                // 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only an existing or copied record has data to load; a new record starts empty.
        if (recordId != null) {
            loadData();
        }
    }

    private void loadData() {
        // The shared Retrofit client is copied with a different base URL; every request in this
        // screen builds its client the same way.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        retrofit.create(PartyApiService.class)
                .getFourGoodGroupDetail(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoticeBean2.Data>(this, new ResultCallback<NoticeBean2.Data>() {
            public void onNext(NoticeBean2.Data s) {
                handleData(s);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void handleData(NoticeBean2.Data data) {
                fillData(data);
            }
        }));
    }

    private void fillData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content arrives as HTML and is shown as styled text; submitForm reads it back with
            // toString, which drops the markup.
            etContent.setText(Html.fromHtml(data.content));
        }
        this.category = data.ctype;
        //加载文件
        if (data.files != null && data.files.size() > 0) {
            // Server files are added to existingFiles and fileNames in the same order, and the
            // delete listener's index mapping depends on that.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        //加载人员
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each employee is turned into the same bean type the people picker returns, so
                // loaded people and picked people are handled the same way.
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

    @OnClick({R.id.tv_delete, R.id.tv_select_file, R.id.tv_save, R.id.tv_commit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                deleteRecord();
                break;
            case R.id.tv_select_file:
                // File picking goes through FourGoodGroupAddEditPermissions rather than opening
                // the picker directly; its permission results are forwarded in
                // onRequestPermissionsResult.
                FourGoodGroupAddEditPermissions.memoryWithMc(this);
                break;
            case R.id.tv_save:
                // "0" saves, "1" saves and publishes. The value is sent as status and picks the
                // success message.
                uploadAndSubmit("0");
                break;
            case R.id.tv_commit:
                uploadAndSubmit("1");
                break;
        }
    }

    /**
     * Deletes the record with recordId and closes the screen on success; a failure only shows a
     * toast.
     */
    private void deleteRecord() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        retrofit.create(PartyApiService.class)
                .deleteFourGoodGroup(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
            public void onNext(NoDataBean s) {
                handleResult(s);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void handleResult(NoDataBean noDataBean) {
                Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }));
    }

    /**
     * The category parameter carries the save status and shadows the field of the same name. The
     * size check covers only newly picked files: 4 MB plus 7 MB is 11 MB, more than 10485760 bytes
     * (10 × 1024 × 1024), so nothing is uploaded.
     */
    private void uploadAndSubmit(final String category) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<File> files = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            size += file.length();
        }
        if (size > 10485760L) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each upload reports separately. submitForm runs only when the number of successful
        // results equals the number of files, so if any upload fails its message is shown and the
        // form is never sent.
        if (files.size() > 0) {
            final List<UploadFileBean> uploads = new ArrayList<>();
            final UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploads.add(bean);
                    if (uploads.size() == files.size()) {
                        submitForm(category, uploads);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddEditActivity.this, msg);
                }
            });
        } else {
            // With no new files, the form is sent at once with no upload list.
            submitForm(category, null);
        }
    }

    /**
     * Checks the title, the content and the total file size again, then builds one multipart part
     * per field. id is included only when editing, so new and copied records are sent without one.
     */
    private void submitForm(String category, List<UploadFileBean> uploads) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id = null;
        if (recordId != null && !isCopy) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), recordId);
        }
        // The status "0" or "1" goes in the ctype part, while the record's own category goes in
        // contentFlagBody.
        RequestBody ctype = RequestBody.create(MediaType.parse("multipart/form-data"), category);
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

        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody contentFlagBody = null;
        if (this.category != null) {
            contentFlagBody = RequestBody.create(MediaType.parse("multipart/form-data"), this.category);
        }
        List<BaseCommitPeopleBean> peopleBeans = new ArrayList<>();
        // People are grouped by department in the order each department first appears. For A in
        // d1, B in d2 and C in d1, the result is [d1: A, C] followed by [d2: B].
        Map<String, BaseCommitPeopleBean> listMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean data = selectedPeople.get(i);
            if (listMap.containsKey(data.deptId)) {
                listMap.get(data.deptId).options.add(new BaseCommitPeopleBean.EList(data.userId, data.userName));
            } else {
                BaseCommitPeopleBean item = new BaseCommitPeopleBean();
                item.deptId = data.deptId;
                item.deptName = data.deptName;
                item.companyname = data.companyname;
                item.company = data.company;
                item.options.add(new BaseCommitPeopleBean.EList(data.userId, data.userName));
                listMap.put(data.deptId, item);
            }
        }
        peopleBeans.addAll(listMap.values());
        peopleJson = GsonUtils.toJson(peopleBeans);
        RequestBody requestPeople = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);
        List<File> files = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            size += file.length();
        }
        if (size > 10485760L) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody requestDelete = null;
        List<String> deletedIds = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            deletedIds.add(deletedFileIds.get(i));
        }
        // The deletion list is sent only when at least one server file was removed from a record
        // being edited, not copied. Otherwise the part is null.
        if (deletedIds.size() > 0 && !isCopy) {
            requestDelete = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedIds));
        }
        List<UploadFileBean> fileList;
        if (uploads == null) {
            fileList = new ArrayList<>();
        } else {
            // fileList may be the same list that collected the upload results, so the copy branch
            // below appends to that list.
            fileList = uploads;
        }
        //复制时接口返回的文件也要一并提交
        if (isCopy) {
            // In edit mode, server files are not resent; only the deletion list tells the server
            // what changed.
            List<UploadFileBean> fileCopyList = new ArrayList<>();
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    fileList.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            } else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isFind = false;
                    // A server file is added only when the inner loop reaches the last deleted id
                    // without finding a match. With server files f1, f2 and f3 and deleted ids
                    // [f2], f1 and f3 are resent.
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isFind = true;
                        }
                        if (j == deletedFileIds.size() - 1 && !isFind) {
                            fileList.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                        }
                    }
                }
            }
        }
        RequestBody reFiles = null;
        // With no files of either kind, this part stays null.
        if (fileList.size() > 0) {
            String json = GsonUtils.toJson(fileList);
            reFiles = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        // Retrofit leaves out null part arguments, so the two literal nulls and any null parts
        // built above are not sent.
        retrofit.create(PartyApiService.class)
                .saveFourGoodGroup(token, sid, id, ctype, titleBody, contentBody, contentFlagBody, null,
                        requestPeople, null, reFiles,requestDelete)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
            public void onNext(NoDataBean s) {
                handleResult(s);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void handleResult(NoDataBean noDataBean) {
                // category here is the parameter: "0" reports a plain save and any other value
                // reports save and publish. The screen closes in both cases.
                if ("0".equals(category)) {
                    Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
        }));
    }

    /**
     * Opens the document picker for up to ten files with the current paths preselected, so the
     * result is the whole new selection rather than an addition to it.
     */
    public void openImagePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results to the same helper that guards file picking.
        FourGoodGroupAddEditPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker returns the full selection, so the paths and names are rebuilt: server
            // file names come first to keep the index mapping, then the newly picked paths.
            selectedFilePaths.clear();
            fileNames.clear();
            //保留已有文件
            for(int j=0;j<existingFiles.size();j++){
                fileNames.add(existingFiles.get(j).fileName);
            }
            ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_DOCS");
            selectedFilePaths.addAll(paths);
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the part after the last slash, so /sdcard/Download/plan.docx
                // gives plan.docx.
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String selectStr = data.getStringExtra("select");
            // The returned selection replaces the old one, and each entry is copied into a new
            // bean with the fields this screen uses.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(selectStr, BaseSelectPeopleBean.class);
            if (beans != null) {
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
                peopleAdapter.refresh();
            }
        }
    }

    /**
     * Wraps each file as a multipart part named file, using the file's own name; the returned list
     * keeps the input order.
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
