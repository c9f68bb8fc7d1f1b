/*
 * Screen for creating, editing or copying a theme activity with a title, rich-text content,
 * attached documents and a set of chosen people. An "id" extra makes it load the saved record into
 * the form. When "isCopy" is also set, the record is still loaded but is saved as a new one.
 * Attachments are tracked in three parallel structures: saved files in existingFiles, newly picked
 * paths in selectedFilePaths, and fileNames, which lists saved names first and then picked names.
 * Saving first uploads the picked files, then posts one multipart form with the fields, the people
 * grouped by department, the uploaded file metadata and the ids of any removed saved files.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import unnamed.AddThemeActivityPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddThemeActivityActivity extends BaseActivity2 {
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
     * Names shown in rvFile. This list always holds the names of existingFiles in order, followed
     * by the file names from selectedFilePaths, so any list position can be mapped back to its
     * source.
     */
    private List<String> fileNames;
    /**
     * Absolute paths of documents picked on this screen and not yet uploaded. They are handed to
     * the picker as its preselection, and each picker result replaces them wholesale.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private AddDecisionImplementFileAdapter fileAdapter;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private List<NoticeBean2.Emp> existingEmployees;
    /**
     * Attachments already stored on the server for the loaded record. When one is removed from the
     * list, its fileId moves into deletedFileIds.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * Server ids of saved attachments that the user removed. They are sent as a JSON array in
     * del_file_ids on save.
     */
    private List<String> deletedFileIds;
    /**
     * Opens the screen in edit mode for the given id, or in add mode when id is null.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, AddThemeActivityActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * With isCopy true, the record for id is loaded to prefill the form. saveTheme then sends no
     * qid and the delete action stays hidden, so the save creates a new record.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddThemeActivityActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }
    /**
     * Null in add mode. It is read once in initView from the "id" extra.
     */
    private String themeId;
    private boolean isCopy;
    /**
     * People shown in rvPeople. The adapter holds this same list, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    @Override
    public void initView() {
        themeId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Edit mode applies only when an id exists and the screen is not a copy. Only then are the
        // delete action and the edit title shown.
        if (themeId != null && !isCopy) {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // These lists must exist before initListener and fillForm touch them.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
//        rvFile
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
//        rvPeople
        rvPeople.setNestedScrollingEnabled(false);
        // Shows five people per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        existingEmployees = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // the list shows the already saved files first, then the newly picked ones
                if (position <= existingFiles.size() - 1) {
                    // Example: with two saved files and three picked ones, position 1 removes
                    // saved file 1 and records its id. Position 3 removes selectedFilePaths index
                    // 1 (3 - 2).
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
                // fileNames is trimmed at the same position so it stays aligned with existingFiles
                // followed by selectedFilePaths.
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
                // The current selection is passed as JSON under "select" so the picker can start
                // from it. The answer comes back in onActivityResult with request code 100.
                Intent intent = new Intent(AddThemeActivityActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only edit and copy modes have a record to load.
        if (themeId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // A service is built per call from the shared Retrofit client, with the base URL from
        // UrlUtil.getQuestionUrl2. Delete and save build theirs the same way.
        PartyApiService api = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        api.getThemeActivityDetail(Constants.getToken(), Constants.getSid(), themeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>()).subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
            @Override
            public void onNext(NoticeBean2.Data data) {
                onLoaded(data);
            }

            public void onLoaded(NoticeBean2.Data data) {
                fillForm(data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Copies a loaded record into the form and its backing lists. It appends to existingFiles,
     * fileNames and selectedPeople rather than replacing them, so it relies on those lists still
     * being empty.
     */
    private void fillForm(NoticeBean2.Data data) {
        if (data == null) return;
        if (data.title != null) etTitle.setText(data.title);
        if (data.content != null) {
            // The stored content is HTML and is displayed as styled text. saveTheme later sends
            // the field's plain text, without markup.
            etContent.setText(Html.fromHtml(data.content));
        }
        // Replaces the default content type. A null ctype makes saveTheme leave pctype out.
        contentType = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            // Saved files go into existingFiles and fileNames in the same order, which keeps the
            // position mapping used by the delete listener.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each server employee is converted to the same bean shape the people picker
                // returns, so loaded and picked people are handled alike.
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                bean.userId = data.empList.get(i).eid;
                bean.userName = data.empList.get(i).ename;
                bean.userHead = data.empList.get(i).eheadpic;
                bean.deptId = data.empList.get(i).deptId;
                bean.deptName = data.empList.get(i).deptName;
                bean.companyname = data.empList.get(i).companyname;
                bean.company = data.empList.get(i).company;
                selectedPeople.add(bean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_delete, R.id.tv_save, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // tv_save sends status "0" and tv_commit sends "1". The status is posted as
                // pstatus and also chooses the success toast.
                submit("0");
                break;
            case R.id.tv_commit:
                submit("1");
                break;
            case R.id.tv_delete:
                deleteTheme();
                break;
            case R.id.tv_select_file:
                // File picking goes through the permission helper first.
                AddThemeActivityPermissions.checkAndRequest(this);
                break;
        }
    }

    /**
     * Deletes the loaded record by themeId and closes the screen on success. It is reachable only
     * from tvDelete, which is visible only in edit mode.
     */
    private void deleteTheme() {
        PartyApiService api = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        api.deleteThemeActivity(Constants.getToken(), Constants.getSid(), themeId)
                .compose(new SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
            @Override
            public void onNext(NoDataBean data) {
                onDeleted(data);
            }

            public void onDeleted(NoDataBean data) {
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
     * Validates the form, uploads newly picked files if there are any, then calls saveTheme with
     * their metadata. Title and content must be non-empty after trimming. The picked files
     * together must not exceed 10 * 1024 * 1024 = 10485760 bytes; saved files do not count toward
     * this limit.
     */
    private void submit(String s) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        long totalSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            // File.length returns 0 for a path that does not exist, so such a file adds nothing to
            // the total.
            totalSize += file.length();
        }
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (files.size() > 0) {
            List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            // Uploads report back one file at a time. Each success is collected, and saveTheme
            // runs when the count equals the number of files, e.g. on the third success of three
            // files. onFailed only shows its message and adds nothing to the collected list.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileBean) {
                    uploadFileBeans.add(fileBean);
                    if (uploadFileBeans.size() == files.size()) {
                        AddThemeActivityActivity.this.saveTheme(s, uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.show(AddThemeActivityActivity.this, message);
                }
            });
        } else {
            // With nothing new to upload, the save goes straight out with no upload metadata.
            saveTheme(s, null);
        }
    }

    /**
     * Default content type, replaced in fillForm by the loaded record's ctype.
     */
    private String contentType = "19";

    /**
     * Builds every form field as a multipart text part and posts them together. qid is set only
     * when editing, so add and copy create a new record. People are grouped by department into the
     * empList JSON, and removed saved files go in del_file_ids. pfiles carries the uploaded files
     * plus, for copies, the saved files that were kept. Null is passed for any field without a
     * value.
     */
    private void saveTheme(String s, List<UploadFileBean> uploadFileBeans) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody qid = null;
        if (themeId != null && !isCopy) {
            qid = RequestBody.create(MediaType.parse("multipart/form-data"), themeId);
        }
        RequestBody pstatus = RequestBody.create(MediaType.parse("multipart/form-data"), s);
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        RequestBody ptitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody pcontent = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody pctype = null;
        if (contentType != null) {
            pctype = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }
        // 构建empList
        List<BaseCommitPeopleBean> commitPeopleBeans = new ArrayList<>();
        // The LinkedHashMap keeps departments in first-seen order. Example: people A (dept 1), B
        // (dept 2) and C (dept 1) become [dept 1: A, C] and [dept 2: B].
        Map<String, BaseCommitPeopleBean> groupedMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (groupedMap.containsKey(bean.deptId)) {
                BaseCommitPeopleBean group = groupedMap.get(bean.deptId);
                group.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean group = new BaseCommitPeopleBean();
                group.deptId = bean.deptId;
                group.deptName = bean.deptName;
                group.companyname = bean.companyname;
                group.company = bean.company;
                group.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                groupedMap.put(bean.deptId, group);
            }
        }
        commitPeopleBeans.addAll(groupedMap.values());
        String empListJson = GsonUtils.toJson(commitPeopleBeans);
        RequestBody pempList = RequestBody.create(MediaType.parse("multipart/form-data"), empListJson);
        RequestBody fullList = null;
        List<File> files = new ArrayList<>();
        long totalSize = 0;
        // Applies the same 10485760-byte limit as submit to the picked paths.
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            totalSize += file.length();
        }
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody del_file_ids = null;
        List<String> fileIds = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            fileIds.add(deletedFileIds.get(i));
        }
        // del_file_ids is sent only when at least one saved file was removed.
        if (fileIds.size() > 0) {
            String fileIdsJson = GsonUtils.toJson(fileIds);
            del_file_ids = RequestBody.create(MediaType.parse("multipart/form-data"), fileIdsJson);
        }
        // submit passes null when nothing was uploaded. An empty list lets the copied files below
        // still be added.
        if (uploadFileBeans == null) {
            uploadFileBeans = new ArrayList<>();
        }
        // a copy re-sends the existing files that were not removed
        if (isCopy) {
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    uploadFileBeans.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            } else {
                // Each saved file is kept unless its fileId matches an entry in deletedFileIds;
                // the add happens on the last pass of the inner loop. Example: with saved files f1
                // and f2 and f1 deleted, only f2 is added.
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isDel = false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isDel = true;
                        }
                        if (j == deletedFileIds.size() - 1 && !isDel) {
                            uploadFileBeans.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                        }
                    }
                }
            }
        }
        RequestBody pfiles = null;
        // pfiles is sent only when at least one uploaded or carried-over file exists.
        if (uploadFileBeans.size() > 0) {
            String uploadJson = GsonUtils.toJson(uploadFileBeans);
            pfiles = RequestBody.create(MediaType.parse("multipart/form-data"), uploadJson);
        }
        // do saving
        PartyApiService api = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // Arguments follow the service method's parameter order. The eighth one is passed as null.
        api.saveThemeActivity(token, sid, qid, pstatus, ptitle, pcontent, pctype, null, pempList, fullList, pfiles, del_file_ids)
                .compose(new SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
            @Override
            public void onNext(NoDataBean data) {
                onSaved(data);
            }

            public void onSaved(NoDataBean data) {
                // Status "0" gets the save message and any other status gets the save-and-publish
                // message. In both cases the screen then closes.
                if ("0".equals(s)) {
                    Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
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
     * Opens the document picker for at most 10 files, preselecting the current picks. The result
     * arrives in onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the helper that started the request.
        AddThemeActivityPermissions.onRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234: documents picked, 100: people selected
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker returns the whole selection, so earlier picks are replaced. fileNames is
            // rebuilt with saved names first to keep the position mapping.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                String path = selectedFilePaths.get(i);
                // The display name is the text after the last slash, e.g. /sdcard/Download/a.pdf
                // gives a.pdf.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String selectedStr = data.getStringExtra("select");
            // The people picker returns the full selection as JSON, so the list is replaced rather
            // than merged. Each entry is copied field by field into a new bean.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> selectedPeopleBeans = GsonUtils.fromJsonList(selectedStr, BaseSelectPeopleBean.class);
            if (selectedPeopleBeans != null) {
                for (int i = 0; i < selectedPeopleBeans.size(); i++) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = selectedPeopleBeans.get(i).userName;
                    bean.userId = selectedPeopleBeans.get(i).userId;
                    bean.deptId = selectedPeopleBeans.get(i).deptId;
                    bean.deptName = selectedPeopleBeans.get(i).deptName;
                    bean.userHead = selectedPeopleBeans.get(i).userHead;
                    bean.company = selectedPeopleBeans.get(i).company;
                    bean.companyname = selectedPeopleBeans.get(i).companyname;
                    selectedPeople.add(bean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a multipart part named "file", using the file's own name as the filename.
     * The result has one part per input file, in the same order.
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

    @Override
    public int getLayout() {
        // Uses the decision implementation layout, which supplies every view bound here, including
        // tv_save and iv_back.
        return R.layout.activity_add_decision_implement;
    }
}
