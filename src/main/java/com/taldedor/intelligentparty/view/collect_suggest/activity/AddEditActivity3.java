/*
 * Lets the user create, copy or edit a record with a title, rich-text content, attachments and
 * selected people, then save it or save and publish it. open() passes the record id and copy flag,
 * and when an id is present initData fetches the detail and fillForm loads its files and people
 * into the lists shown by the two adapters. New files come from the file picker and people from
 * SelectDeptPeopleStep1Activity, both through onActivityResult. Saving runs uploadAndSubmit, which
 * uploads newly picked files first and only then calls submit, which merges them with kept server
 * files, groups people by department and posts the record.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.AddEditActivity3Permissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class AddEditActivity3 extends BaseActivity2 {
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Null means a new record. With isCopy set it still loads the source record, and submit clears
     * it so the save is sent without an id.
     */
    private String recordId;
    private boolean isCopy;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Display names for the file list, ordered as every entry of existingFiles followed by every
     * path in selectedDocPaths. The delete listener and onActivityResult both rely on this order
     * to map a row back to its source list.
     */
    private List<String> fileNames;
    /**
     * Absolute paths of newly picked files. They are also handed back to the picker as its
     * preselection, and each pick result replaces the whole set.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private List<NoticeBean2.Emp> emps;
    /**
     * Server attachments the user has not removed. In submit they are re-sent alongside new
     * uploads.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * Collects the fileId of each server attachment removed from the file list.
     */
    private List<String> deletedFileIds;
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Category sent with saveNotice; fillForm replaces this default with the loaded record's
     * value.
     */
    private String ctype = "48";
    private int type;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    private String peopleJson;

    /**
     * A null id opens add mode. An id with isCopy false opens edit mode. An id with isCopy true
     * loads that record as the template for a new one.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddEditActivity3.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",0);
        isCopy = getIntent().getBooleanExtra("isCopy",false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A copy is saved as a new record, so like a fresh record it gets the add title and no
        // delete button.
        if (recordId == null||isCopy) {
           tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }else {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }
        // This button calls uploadAndSubmit(1) to save and publish, while tv_save calls it with 0
        // to save only.
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        emps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Rows below existingFiles.size() are server files and the rest are picked files.
                // Example: with 2 server files and 3 picked ones, position 3 maps to picked index
                // 3 - 2 = 1.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    int newFileIndex = position - existingFiles.size();
                    selectedDocPaths.remove(newFileIndex);
                }
                // fileNames is trimmed by the same position after the source list, which keeps it
                // aligned with existingFiles followed by selectedDocPaths.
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
                Intent intent = new Intent(AddEditActivity3.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is sent as JSON so the picker opens with it. The chosen
                // list comes back in onActivityResult under request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only edit and copy modes have an id to load; add mode starts with empty lists.
        if (recordId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Detail and delete calls use the getQuestionUrl2 base, while submit uses getQuestionUrl.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getNoticeDetail(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object response) {
                // The callback delivers the response as Object, and this cast expects the detail
                // payload.
                NoticeBean2.Data data = (NoticeBean2.Data) response;
                fillForm(data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void fillForm(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if(data.title != null){
            etTitle.setText(data.title);
        }
        if(data.content != null){
            // Content arrives as HTML and is shown as styled text. On save, getText().toString()
            // sends back the plain text without markup.
            etContent.setText(Html.fromHtml(data.content));
        }
        ctype = data.ctype;
        // 附件
        if (data.files != null && data.files.size() > 0) {
            // Server files go into existingFiles and their names into fileNames in the same order,
            // which the delete mapping needs.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        // 人员
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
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


    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_delete,R.id.tv_save,R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                uploadAndSubmit(1);
                break;
            case R.id.tv_save:
                uploadAndSubmit(0);
                break;
            case R.id.tv_select_file:
                // Storage access is requested through AddEditActivity3Permissions. The answer
                // arrives in onRequestPermissionsResult, which forwards it to the same helper.
                AddEditActivity3Permissions.requestStoragePermission(this);
                break;
            case R.id.tv_delete:
                deleteRecord();
                break;
        }
    }


    /**
     * Deletes the loaded record by recordId; the delete button is visible only in edit mode. On
     * success it shows a toast and closes the screen.
     */
    private void deleteRecord() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.deleteNotice(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object response) {
                onSuccess((NoDataBean) response);
            }

            public void onSuccess(NoDataBean response) {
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
     * type is 1 for save and publish and 0 for save only. It reaches saveNotice unchanged and also
     * picks the success toast.
     */
    private void uploadAndSubmit(int type) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only newly picked files are counted and uploaded; server files are referenced, not
        // uploaded again.
        final List<File> uploadFiles = new ArrayList<>();
        long totalSize = 0L;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            uploadFiles.add(file);
            totalSize += file.length();
        }
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes across all picked files. Example: three
        // 4 MB files total 12,582,912 bytes, so the save stops here.
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }


        if (uploadFiles.size() > 0) {
            final ArrayList<com.taldedor.intelligentparty.bean.UploadFileBean> uploadFileBeans = new ArrayList<>();
            // onSuccess fires once per uploaded file. Results are collected until their count
            // equals the number of files, so submit runs once, after the last upload.
            new UploadFileUtils(this, uploadFiles).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadFileBeans.add(uploadFileBean);
                    if (uploadFileBeans.size() == uploadFiles.size()) {
                        submit(type, uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.show(AddEditActivity3.this, message);
                }
            });
        } else {
            submit(type, null);
        }
    }

    private void submit(int type, List<UploadFileBean> uploadFileBeans) {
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

        List<BaseCommitPeopleBean> baseCommitPeopleBeans = new ArrayList<>();
        // Groups people by deptId, and the LinkedHashMap keeps departments in first-seen order.
        // Example: A in d1, B in d2 and C in d1 give d1 with A and C, then d2 with B.
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        int size = selectedPeople.size();
        for (int i = 0; i < size; i++) {
            BaseSelectPeopleBean peopleBean = selectedPeople.get(i);
            if (map.containsKey(peopleBean.deptId)) {
                BaseCommitPeopleBean commit = map.get(peopleBean.deptId);
                commit.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                BaseCommitPeopleBean commit = new BaseCommitPeopleBean();
                commit.deptId = peopleBean.deptId;
                commit.deptName = peopleBean.deptName;
                commit.companyname = peopleBean.companyname;
                commit.company = peopleBean.company;
                commit.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
                map.put(peopleBean.deptId, commit);
            }
        }
        baseCommitPeopleBeans.addAll(map.values());
        peopleJson = GsonUtils.toJson(baseCommitPeopleBeans);

        final List<File> uploadFiles = new ArrayList<>();
        long totalSize = 0L;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            uploadFiles.add(file);
            totalSize += file.length();
        }
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // 复制是新增
        if (isCopy){
            recordId = null;
        }

        // Kept server files are appended after new uploads as beans carrying only a name and a
        // path. When nothing was uploaded, a new list is created to hold them.
        if (existingFiles != null && existingFiles.size() > 0) {

            if(uploadFileBeans == null){
                uploadFileBeans = new ArrayList<>();
            }

            for (int i = 0; i < existingFiles.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                bean.name = existingFiles.get(i).getFileName();
                bean.contentSourcePath = existingFiles.get(i).getFilePath();
                uploadFileBeans.add(bean);
            }
        }

        // Stays null when there are no files at all, so the request carries no file JSON.
        String filesJson = null;
        if(uploadFileBeans != null && uploadFileBeans.size() > 0){
            filesJson = GsonUtils.toJson(uploadFileBeans);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Sends recordId (null for add or copy), the trimmed title and content, ctype, peopleJson,
        // filesJson and the save mode.
        apiService.saveNotice(Constants.getToken(), Constants.getSid(), recordId, title, content, ctype,
                peopleJson, null, null, filesJson, type, null, null, null, null, 1, null)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object response) {
                onSuccess((AddPartyBuildNoticeResultBean) response);
            }

            public void onSuccess(AddPartyBuildNoticeResultBean response) {
                // The toast reports a plain save for type 0 and a publish otherwise, and then the
                // screen closes.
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
     * Allows up to 10 files and preselects the current paths. onActivityResult treats what comes
     * back as the full replacement set.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedDocPaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddEditActivity3Permissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked paths are replaced, and fileNames is rebuilt as server names followed by
        // picked names, restoring the order the delete listener relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // The name is the text after the last slash; for example, /storage/docs/report.pdf
                // gives report.pdf.
                String name = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String nameType = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (beans != null) {
                for (int i = 0; i < beans.size(); i++) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = beans.get(i).userName;
                    bean.userId = beans.get(i).userId;
                    bean.deptId = beans.get(i).deptId;
                    bean.deptName = beans.get(i).deptName;
                    bean.userHead = beans.get(i).userHead;
                    bean.company = beans.get(i).company;
                    bean.companyname = beans.get(i).companyname;
                    selectedPeople.add(bean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    // 将 List<File> 转换为 List<MultipartBody.Part>
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        MediaType mediaType = MediaType.parse("multipart/form-data");

        for (File file : files) {
            RequestBody requestBody = RequestBody.create(mediaType, file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    "file",
                    file.getName(),
                    requestBody);
            parts.add(part);
        }

        return parts;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_add_edit3;
    }
}
