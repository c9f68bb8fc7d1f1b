/*
 * Runs a form for creating, editing or copying a notice record made of a title, rich-text content,
 * attached documents and a set of people. open() passes a record id and copy flag; initView builds
 * the two lists, initData fills them from the server through loadDetail and fillDetail, and the
 * adapter callbacks plus onActivityResult keep the on-screen lists in step with their backing
 * data. On save or publish, submit checks the fields and uploads newly picked local files, then
 * submitWithFiles merges them with the remaining server files, groups people by department and
 * posts everything through saveNotice. The file list shows server files first and local picks
 * after them, and both the delete handler and the picker result handler depend on that order.
 */
package com.taldedor.intelligentparty.view.research.activity;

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
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.research.adapter.AddResearchManageFileAdapter;
import com.taldedor.intelligentparty.view.research.adapter.AddResearchManagePeopleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.FilePickerPermissionHelper;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddResearchManageActivity extends BaseActivity2 {
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Display list for fileAdapter: indexes 0 to serverFiles.size() - 1 hold server file names and
     * the rest hold local file names, so fileNames, serverFiles and localFilePaths must always
     * change together.
     */
    private List<String> fileNames;
    /**
     * Absolute paths of documents picked on this device that have not been uploaded yet; also
     * handed back to the picker as its preselection.
     */
    private ArrayList<String> localFilePaths = new ArrayList<>();
    /**
     * Shared with peopleAdapter and always changed in place (cleared and refilled, never
     * reassigned), so the adapter keeps working on this same list.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddResearchManageFileAdapter fileAdapter;
    private AddResearchManagePeopleAdapter peopleAdapter;
    /**
     * JSON of the selected people grouped by department, rebuilt on every submit.
     */
    private String selectedDeptsJson;
    /**
     * Null when creating; when copying it is set to null just before saving so the server treats
     * the save as a new record.
     */
    private String recordId;
    /**
     * Fixed type code sent with every save from this screen.
     */
    private String noticeType = "8";
    private boolean isCopy;

    /**
     * Attachments already stored on the server for the loaded record, in the same order as the top
     * of fileNames.
     */
    private List<NoticeBean2.File> serverFiles;
    /**
     * Ids of server files the user removed from the list.
     */
    private List<String> deletedFileIds;
    private List<NoticeBean2.Emp> empList;

    /**
     * Pass a null id to create, an id with isCopy false to edit in place, or an id with isCopy
     * true to prefill from an existing record and save the result as a new one.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddResearchManageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_meeting_manage;
    }

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Delete and the edit title apply only when an existing record is edited in place; a copy
        // will be saved as new, so it gets the add title and no delete button.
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

        serverFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        fileNames = new ArrayList<>();
        // The cast holds because fileNames is created as an ArrayList on the line above.
        fileAdapter = new AddResearchManageFileAdapter(this, (ArrayList<String>) fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // People are shown five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this,5,LinearLayoutManager.VERTICAL,false));
        empList = new ArrayList<>();
        peopleAdapter = new AddResearchManagePeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddResearchManageFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Server files come first in the list, locally picked files follow
                if (pos <= serverFiles.size() - 1) {
                    deletedFileIds.add(serverFiles.get(pos).fileId);
                    serverFiles.remove(pos);
                } else {
                    localFilePaths.remove(pos - serverFiles.size());
                }
                // Removing the same index from fileNames keeps the display list aligned with the
                // two backing lists.
                fileNames.remove(pos);
                fileAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddResearchManagePeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int pos) {
                selectedPeople.remove(pos);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddResearchManagePeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddResearchManageActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is sent as JSON so the picker starts from it; the new
                // selection comes back under request code 100 in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only edit and copy launches have an existing record to load.
        if (recordId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Detail and delete use a client rebuilt on the getQuestionUrl2 base URL, while saving
        // uses getQuestionUrl.
        Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService api = retrofit2.create(PartyApiService.class);
        api.getNoticeDetail(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o2) {
                        // The cast assumes getNoticeDetail emits a NoticeBean2.Data.
                        NoticeBean2.Data data = (NoticeBean2.Data) o2;
                        onData(data);
                    }

                    public void onData(NoticeBean2.Data data) {
                        fillDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends rather than replaces, so it expects the lists to be empty, as they are right after
     * initView; it runs before the user adds anything only if the response arrives first.
     */
    private void fillDetail(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The stored content is HTML and is shown as styled text; submit later reads it back
            // as plain text through getText().toString().
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.files != null && data.files.size() > 0) {
            // Server files are added to serverFiles and fileNames in the same order, which creates
            // the index alignment the delete handler uses.
            serverFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each employee from the server is copied into the selection bean used by the
                // people adapter and the picker.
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

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Save sends type 0 and publish sends type 1; the same value later picks the
                // success message.
                submit(0);
                break;
            case R.id.tv_commit:
                submit(1);
                break;
            case R.id.tv_delete:
                deleteRecord();
                break;
            case R.id.tv_select_file:
                // File picking goes through the permission helper, which also receives the
                // permission result in onRequestPermissionsResult.
                FilePickerPermissionHelper.pickFileWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Deletes the record by recordId and closes the screen on success; the button is visible only
     * when editing an existing record in place.
     */
    private void deleteRecord() {
        Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService api = retrofit2.create(PartyApiService.class);
        api.deleteNotice(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o2) {
                        NoDataBean b = (NoDataBean) o2;
                        onDeleted(b);
                    }

                    public void onDeleted(NoDataBean b) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void submit(int type) {
        // Title and content must be non-blank after trimming; the first one that fails shows a
        // toast and stops the save.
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
        // Only local files count toward the size limit; files already on the server are not
        // measured.
        for (int i = 0; i < localFilePaths.size(); i++) {
            File file = new File(localFilePaths.get(i));
            files.add(file);
            totalSize += file.length();
        }

        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, so three 4 MB local files (about 12.6
        // million bytes) are rejected before any upload starts.
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        if (files.size() > 0) {
            List<UploadFileBean> uploaded = new ArrayList<>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean result) {
                    // Results are counted as they arrive; the save is sent only when the count
                    // reaches the number of local files.
                    uploaded.add(result);
                    // Submit once every local file has been uploaded
                    if (uploaded.size() == files.size()) {
                        submitWithFiles(type, uploaded);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no local files the save goes straight to submitWithFiles with no upload
            // results.
            submitWithFiles(type, null);
        }
    }

    private void submitWithFiles(int type, List<UploadFileBean> uploaded) {
        List<UploadFileBean> files = uploaded;
        // Remaining server files are added after the new uploads, described by name and stored
        // path, so the saved record keeps them without uploading them again.
        if (serverFiles != null && serverFiles.size() > 0) {
            if (files == null) {
                files = new ArrayList<>();
            }
            for (int i = 0; i < serverFiles.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                bean.name = serverFiles.get(i).getFileName();
                bean.contentSourcePath = serverFiles.get(i).getFilePath();
                files.add(bean);
            }
        }

        // The id is cleared here, after any uploads, so a copy is saved as a new record.
        if (isCopy) {
            recordId = null;
        }

        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        // Group the selected people by department
        List<BaseCommitPeopleBean> commitBeans = new ArrayList<>();
        // The LinkedHashMap groups people by deptId and keeps departments in the order they first
        // appear. For people A in d1, B in d2 and C in d1 the result is [d1: A, C] and [d2: B];
        // each department's name and company come from its first person.
        LinkedHashMap<String, BaseCommitPeopleBean> deptMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (deptMap.containsKey(bean.deptId)) {
                deptMap.get(bean.deptId).options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean dept = new BaseCommitPeopleBean();
                dept.deptId = bean.deptId;
                dept.deptName = bean.deptName;
                dept.company = bean.company;
                dept.companyname = bean.companyname;
                dept.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                deptMap.put(bean.deptId, dept);
            }
        }
        commitBeans.addAll(deptMap.values());
        selectedDeptsJson = GsonUtils.toJson(commitBeans);

        // With no new or remaining files the files argument is null instead of an empty JSON
        // array.
        String fileJson = (files != null && files.size() > 0) ? GsonUtils.toJson(files) : null;

        Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService api = retrofit2.create(PartyApiService.class);
        // Arguments are positional: recordId (null means create), title, content, the type code,
        // the grouped people JSON, the files JSON and the save or publish type.
        api.saveNotice(Constants.getToken(), Constants.getSid(),
                recordId, title, content,
                noticeType, selectedDeptsJson,
                null, null, fileJson, type,
                null, null,
                null, null, 1, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o2) {
                        AddPartyBuildNoticeResultBean b = (AddPartyBuildNoticeResultBean) o2;
                        onSaved(b);
                    }

                    public void onSaved(AddPartyBuildNoticeResultBean b) {
                        // type 0 shows the saved message and type 1 the saved and published
                        // message; either way the screen closes.
                        if (type == 0) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Opens the document picker with up to 10 files and the current local picks preselected; the
     * result comes back in onActivityResult with FilePickerConst.REQUEST_CODE_DOC.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(localFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the helper that started the file picking.
        FilePickerPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234: documents picked, 100: people selected
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Because the picker is started with the current local picks, its result is the full
            // new local selection; fileNames is rebuilt with server names first and local names
            // after them, which restores the order the delete handler depends on.
            localFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < serverFiles.size(); i++) {
                fileNames.add(serverFiles.get(i).fileName);
            }
            if (data != null) {
                // The picker returns its selected paths under the SELECTED_DOCS key.
                localFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < localFilePaths.size(); i++) {
                // The display name is the text after the last slash, so "/sdcard/Docs/plan.pdf"
                // gives "plan.pdf".
                String name = localFilePaths.get(i).substring(localFilePaths.get(i).lastIndexOf("/") + 1);
                String format = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String select = data.getStringExtra("select");
            // The whole selection is replaced by the picker's result, with each entry copied field
            // by field into a new bean.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = list.get(i).userName;
                    bean.userId = list.get(i).userId;
                    bean.deptId = list.get(i).deptId;
                    bean.deptName = list.get(i).deptName;
                    bean.userHead = list.get(i).userHead;
                    bean.company = list.get(i).company;
                    bean.companyname = list.get(i).companyname;
                    selectedPeople.add(bean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a form part named "file" that carries the file's own name and a
     * multipart/form-data body; an empty list gives an empty list.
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
