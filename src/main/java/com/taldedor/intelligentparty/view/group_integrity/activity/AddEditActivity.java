/*
 * Screen for adding, editing or copying a notice with a title, body text, attached documents and
 * chosen people, saved as a draft or saved and published. open() passes the notice id and copy
 * flag; with an id, initData loads the notice and fillData pre-fills the form, existing
 * attachments and people. Attachment state is split across existingFiles (already stored),
 * newFilePaths (picked locally) and deletedFileIds, while fileNames lists existing names first and
 * new ones after for the adapter. On submit, new files are uploaded first, then postNotice sends
 * one multipart request with the form, grouped people and attachment changes.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.GroupIntegrityAddEditPermissions;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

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
     * Display names for rvFile: existing file names come first, newly picked names after, so a row
     * position below existingFiles.size() always belongs to an existing file.
     */
    private List<String> fileNames;
    /**
     * Attachments of the loaded notice; an entry is removed when the user deletes its row.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * Ids of removed existing attachments, sent as a JSON list when editing; in copy mode they are
     * used to leave those files out of the copied attachments.
     */
    private List<String> deletedFileIds;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Local paths of documents picked on this screen; only these are uploaded and counted toward
     * the 10 MB limit.
     */
    private ArrayList<String> newFilePaths = new ArrayList<>();
    private List<NoticeBean2.Emp> existingEmps;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * People shown in rvPeople, filled from the loaded notice or replaced as a whole by the people
     * picker result.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * True when the loaded notice is a template: the form is pre-filled but no notice id or
     * deletion list is sent, and delete is hidden.
     */
    private boolean copyMode;
    private String peopleJson;
    /**
     * Sent as the ctype part; starts at this default and is replaced by the loaded notice's ctype
     * when editing or copying.
     */
    private String contentType = "26";//内容类型
    private String editingId;
    private int pageType;

    /**
     * A null id opens an empty form; a non-null id edits that notice, or copies it when isCopy is
     * true.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_add_edit;
    }

    @Override
    public void initView() {
        editingId = getIntent().getStringExtra("id");
        pageType = getIntent().getIntExtra("type", 0);
        copyMode = getIntent().getBooleanExtra("isCopy", false);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvSelectFile.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Delete is shown only when editing; a copy keeps the source id only for loading, so
        // delete stays hidden.
        if (editingId != null && !copyMode) {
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
        rvFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter gets the same list object, so later changes to fileNames appear after
        // notifyDataSetChanged without passing a new list.
        fileAdapter = new AddDecisionImplementFileAdapter(this, (ArrayList<String>) fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Five people per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        existingEmps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initData() {
        // Both edit and copy load the source notice so the form starts pre-filled.
        if (editingId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Each request builds its own service from the shared Retrofit client, pointed at the base
        // URL from UrlUtil.getQuestionUrl2().
        PartyApiService apiService2 = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        apiService2.getNoticeById(Constants.getToken(), Constants.getSid(), editingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Copies the loaded notice into the form; fields the server leaves null are skipped, so the
     * empty form values remain.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The stored content is HTML and is shown as styled text; on submit
            // getText().toString() sends only the plain characters, not the markup.
            etContent.setText(Html.fromHtml(data.content));
        }

        // May set contentType to null, in which case postNotice omits the ctype part.
        contentType = data.ctype;

        if (data.files != null && data.files.size() > 0) {
            // existingFiles and fileNames are filled in the same order so a row index maps
            // straight to its existing file.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null && data.empList.size() > 0) {
            // Each employee becomes the same bean type the people picker returns, so loaded and
            // newly picked people are handled alike.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                selectPeopleBean.userId = data.empList.get(i).eid;
                selectPeopleBean.userName = data.empList.get(i).ename;
                selectPeopleBean.userHead = data.empList.get(i).eheadpic;
                selectPeopleBean.deptId = data.empList.get(i).deptId;
                selectPeopleBean.deptName = data.empList.get(i).deptName;
                selectPeopleBean.company = data.empList.get(i).company;
                selectPeopleBean.companyname = data.empList.get(i).companyname;
                selectedPeople.add(selectPeopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Maps the row back to its source list: with 2 existing and 3 new files, position
                // 1 records that file's id and drops it from existingFiles, while position 3
                // removes newFilePaths index 3 - 2 = 1. fileNames is trimmed at the same position
                // so both halves stay aligned.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    newFilePaths.remove(position - existingFiles.size());
                }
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
                // The current selection goes to the picker as JSON so it opens pre-selected; the
                // result returns under request code 100.
                Intent intent = new Intent(AddEditActivity.this, SelectDeptPeopleStep1Activity.class);
                String beanStr = GsonUtils.toJson(selectedPeople);
                intent.putExtra("select", beanStr);
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * tv_commit saves and publishes ("1"), tv_save only saves ("0"); tv_save has no field here and
     * is bound only for clicks.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete})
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
                // File picking is routed through GroupIntegrityAddEditPermissions, whose
                // permission results also arrive through onRequestPermissionsResult.
                GroupIntegrityAddEditPermissions.memoryWithMc(this);
                break;
            case R.id.tv_delete:
                deleteNotice();
                break;
        }
    }

    /**
     * Removes the notice with editingId and closes the screen on success; on failure only a toast
     * shows and the screen stays open.
     */
    private void deleteNotice() {
        PartyApiService apiService2 = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        apiService2.removeNoticeList(Constants.getToken(), Constants.getSid(), editingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noticeBean) {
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
     * Validates the form, checks the size of newly picked files, uploads them if any, and only
     * then calls postNotice with the upload results.
     */
    private void submit(final String reqtype) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        final List<File> files = new ArrayList<>();
        long filelength = 0;
        for (int i = 0; i < newFilePaths.size(); i++) {
            File file = new File(newFilePaths.get(i));
            files.add(file);
            filelength += file.length();
        }

        // The limit is 1024 * 1024 * 10 = 10,485,760 bytes summed over newly picked files only;
        // existing attachments are not counted. Files of 6 MB and 5 MB total 11 MB and block the
        // submit.
        if (filelength > 1024 * 1024 * 10) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        if (files.size() > 0) {
            final List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            // Uploads report one success per file; postNotice runs only when the success count
            // reaches files.size(), so with 3 files it fires on the third success. A failure only
            // shows a toast, and no notice is posted for that attempt.
            new UploadFileUtils(AddEditActivity.this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadFileBeans.add(uploadFileBean);
                    if (uploadFileBeans.size() == files.size()) {
                        postNotice(reqtype, uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddEditActivity.this, msg);
                }
            });
        } else {
            // With no new files, null is passed and postNotice starts from an empty attachment
            // list.
            postNotice(reqtype, null);
        }
    }

    /**
     * 保存（type=0）或保存并发布（type=1）。
     */
    private void postNotice(String type, List<UploadFileBean> uploadFileBeans) {
        // Every value travels as its own multipart text part, starting with the session token and
        // sid.
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody idBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // The notice id part stays null for a new notice or a copy and is set only when editing.
        RequestBody nidBody = null;
        if (editingId != null && !copyMode) {
            nidBody = RequestBody.create(MediaType.parse("multipart/form-data"), editingId);
        }
        RequestBody timerBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);

        // The title and content checks repeat those in submit, so this method also rejects an
        // empty form on its own.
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

        RequestBody ctypeBody = null;
        if (contentType != null) {
            ctypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }

        List<BaseCommitPeopleBean> empList = new ArrayList<>();
        // People are grouped by deptId in first-seen order: selecting A (dept 1), B (dept 2), C
        // (dept 1) yields dept 1 with options A and C, then dept 2 with B. Department and company
        // details come from the first person seen in each department.
        LinkedHashMap<String, BaseCommitPeopleBean> groupedPeople = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean peopleBean = selectedPeople.get(i);
            if (groupedPeople.containsKey(peopleBean.deptId)) {
                groupedPeople.get(peopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                BaseCommitPeopleBean bean = new BaseCommitPeopleBean();
                bean.deptId = peopleBean.deptId;
                bean.deptName = peopleBean.deptName;
                bean.companyname = peopleBean.companyname;
                bean.company = peopleBean.company;
                bean.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
                groupedPeople.put(peopleBean.deptId, bean);
            }
        }
        empList.addAll(groupedPeople.values());
        // The grouped list is also kept in peopleJson.
        peopleJson = GsonUtils.toJson(empList);
        RequestBody empListBody = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // The same size check runs again over newFilePaths.
        long filelength = 0;
        List<File> files = new ArrayList<>();
        for (int i = 0; i < newFilePaths.size(); i++) {
            File file = new File(newFilePaths.get(i));
            files.add(file);
            filelength += file.length();
        }

        if (filelength > 1024 * 1024 * 10) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> delLList = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            delLList.add(deletedFileIds.get(i));
        }
        RequestBody delLListBody = null;
        // The deletion part is sent only when at least one existing file was removed from a notice
        // being edited, not copied.
        if (delLList.size() > 0 && !copyMode) {
            // The deletion part is sent only when at least one existing file was removed from a
            // notice being edited, not copied.
            delLListBody = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(delLList));
        }

        // The list starts from the uploaded files; for a copy it also gains the kept existing
        // files, resent by name and path instead of being uploaded again.
        List<UploadFileBean> attachments = uploadFileBeans != null ? uploadFileBeans : new ArrayList<UploadFileBean>();

        if (copyMode) {
            List<UploadFileBean> filesNew = new ArrayList<>();
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    attachments.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            } else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isExist = false;
                    // For each existing file, isExist turns true if any deleted id matches its
                    // fileId; at the last index of deletedFileIds the file is added only if none
                    // matched. With deleted ids [a, b], a file with id c is added when j reaches
                    // 1, while a file with id a is skipped.
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isExist = true;
                        }
                        if (j == deletedFileIds.size() - 1 && !isExist) {
                            attachments.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                        }
                    }
                }
            }
        }

        RequestBody attachmentsBody = null;
        // The attachments part is omitted when there are no attachments.
        if (attachments.size() > 0) {
            String attachmentsJson = GsonUtils.toJson(attachments);
            attachmentsBody = RequestBody.create(MediaType.parse("multipart/form-data"), attachmentsJson);
        }

        PartyApiService apiService2 = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        apiService2.saveNoticeList(typeBody, idBody, nidBody, timerBody, titleBody, contentBody,
                ctypeBody, null, empListBody, null, attachmentsBody, delLListBody)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(AddEditActivity.this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noticeBean) {
                        // Success closes the screen; the toast wording depends on whether the
                        // request only saved ("0") or also published.
                        if ("0".equals(type)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Opens the document picker for up to 10 files, passing newFilePaths as already selected, so
     * its result is the full new selection rather than additions.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(newFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the helper that guards file picking.
        GroupIntegrityAddEditPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked list replaces earlier picks, so fileNames is rebuilt with existing names
        // first and new names after, keeping the order onDelete relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            newFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("SELECTED_DOCS");
            newFilePaths.addAll(stringArrayListExtra);
            for (int i = 0; i < newFilePaths.size(); i++) {
                String s = newFilePaths.get(i);
                // The display name is the text after the last slash, so /storage/docs/report.pdf
                // becomes report.pdf.
                String names = s.substring(s.lastIndexOf("/") + 1);
                String type = names.substring(names.lastIndexOf(".") + 1);
                fileNames.add(names);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> baseSelectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (baseSelectPeopleBeans != null) {
                for (int i = 0; i < baseSelectPeopleBeans.size(); i++) {
                    // Each returned person is copied field by field into a new bean before being
                    // added.
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = baseSelectPeopleBeans.get(i).userName;
                    bean.userId = baseSelectPeopleBeans.get(i).userId;
                    bean.deptId = baseSelectPeopleBeans.get(i).deptId;
                    bean.deptName = baseSelectPeopleBeans.get(i).deptName;
                    bean.userHead = baseSelectPeopleBeans.get(i).userHead;
                    bean.companyname = baseSelectPeopleBeans.get(i).companyname;
                    bean.company = baseSelectPeopleBeans.get(i).company;
                    selectedPeople.add(bean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file in a form-data part named "file" carrying the file's own name; an empty
     * input list yields no parts.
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
