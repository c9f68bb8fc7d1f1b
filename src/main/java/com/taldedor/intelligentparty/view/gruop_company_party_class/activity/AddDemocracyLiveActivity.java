/*
 * Lets the user create, edit, copy or delete a notice record made of a title, rich-text content,
 * attachments and a recipient list. open passes a record id and a copy flag. initView picks add or
 * edit mode, and initData loads an existing record through loadData into fillData. Files come from
 * the picker and people from a selection screen, and both return through onActivityResult. Saving
 * runs submit, which validates the form, uploads newly picked files and then calls submitWithFiles
 * to send the multipart save request. The lists files, selectedDocPaths and fileNames stay
 * aligned: names of server files come first, then names of picked local files.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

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
import com.taldedor.intelligentparty.view.democracy.adapter.AddDemocracyLiveFileAdapter;
import com.taldedor.intelligentparty.view.democracy.adapter.AddDemocracyLivePeopleAdapter;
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
import unnamed.GroupCompanyAddDemocracyLivePermissions;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class AddDemocracyLiveActivity extends BaseActivity2 {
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
    // 已有文件列表（含 fileName、filePath，用于回显）
    private List<NoticeBean2.File> files;
    // 已删除的文件 fileId 列表
    private List<String> deletedFileIds;
    /**
     * Id of the record to load; null means a new record. When isCopy is true the record is loaded
     * but saved as a new one, because its id is then not sent.
     */
    private String recordId;
    private AddDemocracyLiveFileAdapter fileAdapter;
    private AddDemocracyLivePeopleAdapter peopleAdapter;
    /**
     * Names shown by fileAdapter. Entries 0 to files.size()-1 mirror files and the rest mirror
     * selectedDocPaths in order; the delete and picker handlers rely on this layout.
     */
    private List<String> fileNames;
    /**
     * Last serialized recipient payload; submit writes it and submitWithFiles writes it again.
     */
    private String peopleJson;
    private boolean isCopy;
    /**
     * Paths of locally picked files not yet uploaded. They are also handed to the picker so it
     * shows them as already chosen.
     */
    private final ArrayList<String> selectedDocPaths = new ArrayList<>();
    private final ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Category sent as ctype. The default holds for new records, the loaded record's ctype
     * replaces it, and the request leaves the field out when it is null.
     */
    private String noticeType = "38";
    /**
     * A null id opens an empty add form. A non-null id with isCopy true loads that record as a
     * template for a new one.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddDemocracyLiveActivity.class);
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
        // Copy mode is shown as an add, because the copy has no record of its own to delete yet.
        if (recordId == null || (isCopy)) {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // Created here so that the asynchronous load started in initData has lists to fill.
        files = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDemocracyLiveFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
        rvPeople.setNestedScrollingEnabled(false);
        // The recipient grid shows five people per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        peopleAdapter = new AddDemocracyLivePeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }
    @Override
    public void initListener() {
        // 文件项删除：已有文件记录其 fileId，新选文件从路径列表中移除
        fileAdapter.setOnDeleteListener(position -> {
            // The position indexes the combined name list. Indices below files.size() are server
            // files, whose ids are kept so the save can ask the server to drop them. With 2 server
            // files and 3 picked ones, position 3 removes selectedDocPaths[1].
            if (position <= files.size() - 1) {
                deletedFileIds.add(files.get(position).fileId);
                files.remove(position);
            } else {
                // 删除新选取的文件
                selectedDocPaths.remove(position - files.size());
            }
            // The name entry is removed in both branches, which keeps fileNames the length of
            // files plus selectedDocPaths.
            fileNames.remove(position);

            fileAdapter.notifyDataSetChanged();
        });
        // 人员项删除
        peopleAdapter.setOnPeopleDeleteListener(position -> {
            selectedPeople.remove(position);
            peopleAdapter.notifyDataSetChanged();
        });
        // 人员添加：跳转选择人员
        peopleAdapter.setOnPeopleAddListener(() -> {
            Intent intent = new Intent(AddDemocracyLiveActivity.this, SelectDeptPeopleStep1Activity.class);
            // The current selection is passed as JSON so the picker can preselect it; the result
            // comes back in onActivityResult under request code 100.
            intent.putExtra("select", GsonUtils.toJson(selectedPeople));
            startActivityForResult(intent, 100);
        });
    }
    @Override
    public void initData() {
        // Only edit and copy modes have a record to fetch.
        if (recordId != null) {
            loadData();
        }
    }
    // 加载已有数据（编辑或复制时）
    private void loadData() {
        // A copy of the shared client built with a different base URL; deleteNotice and
        // submitWithFiles repeat the same setup.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getNoticeById(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback gets an untyped result, which is cast here to the record
                        // payload.
                        handleData((NoticeBean2.Data) o);
                    }
                    public void handleData(NoticeBean2.Data data) {
                        AddDemocracyLiveActivity.this.fillData(data);
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    private void fillData(NoticeBean2.Data data) {
        if (data == null) return;
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content is stored as HTML, so it is parsed into styled text for the editor.
            etContent.setText(Html.fromHtml(data.content));
        }
        // This may set null, which later drops the ctype part from the save request.
        this.noticeType = data.ctype;
        // 回显文件
        if (data.files != null && data.files.size() > 0) {
            // Server files go into files and fileNames in the same order, which the delete
            // handler's index split assumes.
            files.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        // 回显人员
        if (data.empList != null && data.empList.size() > 0) {
            // Each recipient is converted from the server's employee fields into the selection
            // bean used by the grid and by the people picker.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                baseSelectPeopleBean.userId = data.empList.get(i).eid;
                baseSelectPeopleBean.userName = data.empList.get(i).ename;
                baseSelectPeopleBean.userHead = data.empList.get(i).eheadpic;
                baseSelectPeopleBean.deptId = data.empList.get(i).deptId;
                baseSelectPeopleBean.deptName = data.empList.get(i).deptName;
                baseSelectPeopleBean.company = data.empList.get(i).company;
                baseSelectPeopleBean.companyname = data.empList.get(i).companyname;
                selectedPeople.add(baseSelectPeopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }

    }
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Status "1" is save and publish, and "0" below is a plain save; handleSubmit
                // picks its toast from this value.
                submit("1");
                break;
            case R.id.tv_delete:
                deleteNotice();
                break;
            case R.id.tv_save:
                submit("0");
                break;
            case R.id.tv_select_file:
                // File picking goes through the permission helper instead of opening the picker
                // directly.
                GroupCompanyAddDemocracyLivePermissions.memoryWithMc(this);
                break;
        }
    }

    /**
     * The delete view is visible only in edit mode, so recordId is set when this runs.
     */
    private void deleteNotice() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.removeNoticeList(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleDelete((NoDataBean) o);
                    }

                    public void handleDelete(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        AddDemocracyLiveActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    /**
     * Status is "0" or "1". The recipient grouping here only checks that at least one recipient
     * exists; submitWithFiles builds it again for sending.
     */
    private void submit(String status) {
        // 验证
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
        // 处理人员 JSON
        List<BaseCommitPeopleBean> commitPeopleBeans = new ArrayList<>();
        // People are grouped by deptId, one entry per department in order of first appearance. For
        // example A(d1), B(d2), C(d1) become [d1:[A,C], d2:[B]].
        Map<String, BaseCommitPeopleBean> peopleMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean currentPeople = selectedPeople.get(i);
            if (peopleMap.containsKey(currentPeople.deptId)) {
                BaseCommitPeopleBean baseCommitPeopleBean = peopleMap.get(currentPeople.deptId);
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(currentPeople.userId, currentPeople.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = currentPeople.deptId;
                baseCommitPeopleBean.deptName = currentPeople.deptName;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(currentPeople.userId, currentPeople.userName));
                peopleMap.put(currentPeople.deptId, baseCommitPeopleBean);
            }
        }
        commitPeopleBeans.addAll(peopleMap.values());
        // This is empty only when selectedPeople is empty.
        if (commitPeopleBeans.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        peopleJson = GsonUtils.toJson(commitPeopleBeans);
        // 准备列表形式的文件
        List<File> filesList = new ArrayList<>();
        // Only newly picked files count toward the limit; server files already attached are not
        // measured.
        long totalFileSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            filesList.add(file);
            totalFileSize = totalFileSize + file.length();
        }
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, summed over all picked files rather
        // than per file.
        if (totalFileSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (filesList.size() > 0) {
            List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(AddDemocracyLiveActivity.this, filesList);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    // Results are collected in the order the callbacks arrive.
                    uploadFileBeans.add(uploadFileBean);
                    // Saving starts only once successes equal the number of files. An onFailed
                    // call leaves the count short, so the user sees the message and nothing is
                    // saved.
                    if (uploadFileBeans.size() == filesList.size()) {
                        submitWithFiles(status, uploadFileBeans);
                    }
                }
                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(AddDemocracyLiveActivity.this, msg);
                }
            });
        } else {
            // With no new files, the upload step is skipped.
            submitWithFiles(status, null);
        }
    }
    /**
     * Builds every form field as a text part. uploadFileBeans is null when nothing was uploaded.
     */
    private void submitWithFiles(String status, List<UploadFileBean> uploadFileBeans) {
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody recordIdBody = null;
        // The id is sent only when editing. Add and copy leave it out, so the save creates a new
        // record.
        if (recordId != null && (!isCopy)) {
            recordIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), recordId);
        }
        RequestBody statusBody = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody ctype = null;
        // Retrofit skips null part values, so a null noticeType sends no ctype field.
        if (noticeType != null) {
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), noticeType);
        }
        // 构建人员列表
        List<BaseCommitPeopleBean> commitPeopleBeans = new ArrayList<>();
        Map<String, BaseCommitPeopleBean> peopleMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean currentPeople = selectedPeople.get(i);
            if (peopleMap.containsKey(currentPeople.deptId)) {
                BaseCommitPeopleBean baseCommitPeopleBean = peopleMap.get(currentPeople.deptId);
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(currentPeople.userId, currentPeople.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = currentPeople.deptId;
                baseCommitPeopleBean.deptName = currentPeople.deptName;
                // This grouping also carries the company fields, which submit's pre-check did not
                // need.
                baseCommitPeopleBean.company = currentPeople.company;
                baseCommitPeopleBean.companyname = currentPeople.companyname;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(currentPeople.userId, currentPeople.userName));
                peopleMap.put(currentPeople.deptId, baseCommitPeopleBean);
            }
        }
        commitPeopleBeans.addAll(peopleMap.values());
        peopleJson = GsonUtils.toJson(commitPeopleBeans);
        RequestBody empList = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);
        // 准备列表形式的文件
        List<File> filesList = new ArrayList<>();
        // Sums the current paths again against the same 10,485,760-byte limit.
        long totalFileSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            filesList.add(file);
            totalFileSize = totalFileSize + file.length();
        }
        if (totalFileSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // 构建已删除文件 id 的 JSON
        RequestBody removeFileIdsBody = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        // When uploads happened, this is the same list the upload callbacks filled, so copied
        // server files are appended to it.
        List<UploadFileBean> uBeans = uploadFileBeans == null ? new ArrayList<>() : uploadFileBeans;
        // 复制时，将回显的文件当作上传文件一并提交
        if (isCopy && deletedFileIds != null && deletedFileIds.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                boolean deleted = false;
                for (int j = 0; j < deletedFileIds.size(); j++) {
                    if (deletedFileIds.get(j).equals(files.get(i).fileId)) {
                        deleted = true;
                    }

                    if (j == deletedFileIds.size() - 1 && !deleted) {
                        uBeans.add(new UploadFileBean(files.get(i).fileName, files.get(i).filePath));
                    }

                }
            }

        } else if (isCopy) {
            for (int i = 0; i < files.size(); i++) {
                uBeans.add(new UploadFileBean(files.get(i).fileName, files.get(i).filePath));
            }
        }
        RequestBody uploadFilesBody = null;
        // No file list is sent when there are neither new uploads nor copied files.
        if (uBeans.size() > 0) {
            String json = GsonUtils.toJson(uBeans);
            uploadFilesBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.saveNoticeList(
                token, sid, recordIdBody, statusBody, titleBody, contentBody, ctype, null, empList, null, uploadFilesBody, removeFileIdsBody
        ).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleSubmit((NoDataBean) o);
                    }

                    public void handleSubmit(NoDataBean data) {
                        if ("0".equals(status)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }  else  {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }

                        AddDemocracyLiveActivity.this.finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    // 打开文件选择，最多 10 个
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10).setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    /**
     * Wraps each file as a part under the form field "file", named by the file's own name; parts
     * keep the input order.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 以 multipart/form-data 创建请求体
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 创建 MultipartBody.Part，表单字段名为 "file"，file.getName() 为文件名
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the helper that began the request in onViewClicked.
        GroupCompanyAddDemocracyLivePermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces all picked paths. Names are rebuilt with server files first and
        // new ones after, which restores the layout the delete handler depends on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            // 保留原来从网络回显的文件
            for (int i = 0; i < files.size(); i++) {
                fileNames.add(files.get(i).fileName);
            }
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            // 文件名称回显
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // The display name is the text after the last '/', so "/sdcard/a/report.pdf" gives
                // "report.pdf".
                String name = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String substring = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            // The returned selection replaces the current one, copying only the fields the grid
            // and the save use.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> beanList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (beanList != null) {
                for (int i = 0; i < beanList.size(); i++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = beanList.get(i).userName;
                    baseSelectPeopleBean.userId = beanList.get(i).userId;
                    baseSelectPeopleBean.deptId = beanList.get(i).deptId;
                    baseSelectPeopleBean.deptName = beanList.get(i).deptName;
                    baseSelectPeopleBean.userHead = beanList.get(i).userHead;
                    baseSelectPeopleBean.companyname = beanList.get(i).companyname;
                    baseSelectPeopleBean.company = beanList.get(i).company;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }
}
