/*
 * Shows a reply form for the record whose id arrives in the "id" extra. When an id is present, the
 * record is fetched and its title, content, attached files and people fill the form. The user can
 * then change attachments and recipients, delete the record, or save. The file list shows the
 * record's server files first and newly picked local files after them, and the delete and picker
 * handlers depend on that order. Saving checks the fields, uploads the new files, waits until
 * every upload has succeeded, then sends one multipart request with the file info, the removed
 * file ids and the people grouped by department.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

import rx.Subscriber;
import android.app.Activity;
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
import unnamed.ReplyActivity3Permissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class ReplyActivity3 extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
     * Adapter over fileNames; it shows the names and reports delete taps by list position.
     */
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Display names, in two runs: existingFiles' names first, then the picked local files' names.
     * The position of each name must match the index rules in the delete listener.
     */
    private List<String> fileNames;
    /**
     * Local paths picked in this session only. They are the only files uploaded and the only ones
     * counted toward the size limit.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * The same list object is handed to peopleAdapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Server files still attached to the record. Index i here is also index i in fileNames.
     */
    private List<NoticeBean2.File> existingFiles;
    private List<NoticeBean2.Emp> employees;
    /**
     * Ids of server files the user removed. They are sent as one comma-separated removeIds part on
     * save.
     */
    private List<String> deletedFileIds;
    private String peopleJson;
    /**
     * Starts as "48" and is replaced by the loaded record's ctype. If that ctype is null, no ctype
     * part is sent.
     */
    private String category = "48";
    /**
     * Id from the launching intent. It drives loading and deletion and is sent as replyToId.
     */
    private String questionId;
    /**
     * Id of the record returned by loadQuestion, sent as resourceihId. It stays null when nothing
     * was loaded.
     */
    private String dataId;

    /**
     * Launches the screen. A null id skips loading, and save then sends no replyToId.
     */
    public static void open(Context context, String id) {
        Intent starter = new Intent(context, ReplyActivity3.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        questionId = getIntent().getStringExtra("id");

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // OR-ing the underline flag into the current flags keeps the flags already set.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("回复");

        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter holds fileNames itself, so later edits to that list appear after refresh().
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Recipients are laid out in five columns.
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
                // Maps a display position to its backing list. Example: with 2 server files and 3
                // picked files, position 1 removes server file 1 and records its id. Position 3
                // removes picked path 3 - 2 = 1.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - existingFiles.size());
                }
                // fileNames is trimmed in every case so it stays aligned with the two backing
                // lists.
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
                Intent intent = new Intent(ReplyActivity3.this, SelectDeptPeopleStep1Activity.class);
                // Sends the current selection as JSON so the picker can start from it. The result
                // comes back in onActivityResult under the same request code, 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // With no id there is nothing to load and the form starts empty.
        if (questionId != null) {
            loadQuestion();
        }
    }

    private void loadQuestion() {
        // Builds a one-off Retrofit client from the shared one with the question base URL.
        // deleteQuestion and submitReply build theirs the same way.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        // Asks for records matching questionId. Only the first record returned is used.
        apiService.getQuestionList(Constants.getToken(),
                Constants.getSid(),
                "48",
                1, 1,
                questionId,
                "1", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object datas) {
                        // The emitted value is cast unchecked to the record list type.
                        onDataLoaded((List<NoticeBean2.Data>) datas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void onDataLoaded(List<NoticeBean2.Data> datas) {
                        // An empty or null result leaves the form blank and dataId null.
                        if (datas != null && datas.size() > 0) {
                            dataId = datas.get(0).id;
                            fillData(datas.get(0));
                        }
                    }
                });
    }

    private void fillData(NoticeBean2.Data data) {
        if (data == null) return;

        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The stored content is HTML and is rendered here. Save sends the field's text as a
            // string, not the markup.
            etContent.setText(Html.fromHtml(data.content));
        }
        // Assigned even when ctype is null, which drops the ctype part on save.
        category = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            // Server files go into existingFiles and their names into fileNames in the same order,
            // which keeps the two aligned.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        // Each returned Emp is converted to the same bean type the people picker returns, so both
        // sources share one list.
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = data.empList.get(i).eid;
                peopleBean.userName = data.empList.get(i).ename;
                peopleBean.userHead = data.empList.get(i).eheadpic;
                peopleBean.deptId = data.empList.get(i).deptId;
                peopleBean.deptName = data.empList.get(i).deptName;
                peopleBean.companyname = data.empList.get(i).companyname;
                peopleBean.company = data.empList.get(i).company;
                selectedPeople.add(peopleBean);
            }
            peopleAdapter.refresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_reply3;
    }

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_save, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                deleteQuestion();
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.tv_select_file:
                // Storage permission is asked for first. The result is passed on in
                // onRequestPermissionsResult.
                ReplyActivity3Permissions.requestStoragePermission(this);
                break;
        }
    }

    /**
     * Deletes the record by questionId. On success it shows a toast and closes the screen.
     */
    private void deleteQuestion() {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        apiService.deleteQuestion(Constants.getToken(),
                Constants.getSid(),
                questionId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        onSuccess((NoDataBean) data);
                    }

                    public void onSuccess(NoDataBean data) {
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
     * Rejects a title or content that is empty after trimming. It then sums the byte lengths of
     * the newly picked files against 10 * 1024 * 1024 = 10,485,760 bytes. Server files already
     * attached do not count toward that total.
     */
    private void submit() {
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
            totalSize += file.length();
        }
        if (totalSize > (1024 * 1024 * 10)) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // With new files, saving waits for their uploads. Without them, it goes straight to
        // submitReply with no file list.
        if (files.size() > 0) {
            // 保存上传的文件信息
            List<UploadFileBean> uploadedFiles = new ArrayList<>();

            // 初始化文件上传工具
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);

            // 上传文件
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                // Called once per file that uploads. Results are stored in the order the callbacks
                // arrive. The reply is sent only when the count reaches files.size(). Example:
                // with 3 files, only the third success triggers submitReply.
                @Override
                public void onSuccess(UploadFileBean response) {
                    // 添加上传成功的文件信息
                    uploadedFiles.add(response);

                    // 检查是否所有文件都已上传
                    if (uploadedFiles.size() == files.size()) {
                        // 所有文件上传成功后提交
                        submitReply(uploadedFiles);
                    }
                }

                // After a failure the count never reaches the total, so nothing is saved. Only the
                // message is shown.
                @Override
                public void onFailed(String message) {
                    // 上传失败处理
                    ToastUtils.show(ReplyActivity3.this, message);
                }
            });
        } else {
            // 没有文件需要上传，直接提交
            submitReply(null);
        }
    }

    /**
     * Builds every form field as a multipart text part. Optional parts stay null, and Retrofit
     * leaves null parts out of the request.
     */
    private void submitReply(List<UploadFileBean> uploadedFiles) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody replyToId = null;
        RequestBody resourceihId = null;
        if (questionId != null) {
            replyToId = RequestBody.create(MediaType.parse("multipart/form-data"), questionId);
        }
        if (dataId != null) {
            resourceihId = RequestBody.create(MediaType.parse("multipart/form-data"), dataId);
        }
        // The fields are checked again here because this method can run later, after the
        // asynchronous uploads finish.
        String titleStr = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"), titleStr);
        String contentStr = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), contentStr);
        RequestBody status = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody ctype = null;
        if (category != null) {
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), category);
        }

        List<BaseCommitPeopleBean> list = new ArrayList<>();
        // Groups people by deptId and keeps each department in the order it first appears.
        // Example: A(d1), B(d2), C(d1) gives [d1: A, C] and [d2: B]. A null deptId is valid as a
        // key and forms its own group.
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean baseSelectPeopleBean = selectedPeople.get(i);
            if (map.containsKey(baseSelectPeopleBean.deptId)) {
                BaseCommitPeopleBean baseCommitPeopleBean = map.get(baseSelectPeopleBean.deptId);
                baseCommitPeopleBean.options.add(
                        new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName)
                );
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = baseSelectPeopleBean.deptId;
                baseCommitPeopleBean.deptName = baseSelectPeopleBean.deptName;
                baseCommitPeopleBean.company = baseSelectPeopleBean.company;
                baseCommitPeopleBean.companyname = baseSelectPeopleBean.companyname;
                baseCommitPeopleBean.options.add(
                        new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName)
                );
                map.put(baseSelectPeopleBean.deptId, baseCommitPeopleBean);
            }
        }
        list.addAll(map.values());
        // The grouped list is serialized to JSON and sent as the people part.
        peopleJson = GsonUtils.toJson(list);
        RequestBody people = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);
        RequestBody force = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        List<File> files = new ArrayList<>();
        long totalSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            totalSize += file.length();
        }
        if (totalSize > (1024 * 1024 * 10)) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the removed ids with commas and then cuts the trailing comma. Example: ids 7 and 9
        // give "7,9". With no ids, no removeIds part is sent.
        StringBuilder deleteFiles = new StringBuilder();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            deleteFiles.append(deletedFileIds.get(i)).append(",");
        }
        if (deletedFileIds.size() > 0) {
            deleteFiles.setLength(deleteFiles.length() - 1);
        }
        RequestBody removeIds = null;
        if (deleteFiles.length() > 0) {
            removeIds = RequestBody.create(MediaType.parse("multipart/form-data"), deleteFiles.toString());
        }
        RequestBody fileList = null;
        // The upload responses are sent as a JSON array. When there were no new files, the
        // fileList part is omitted.
        if (uploadedFiles != null && uploadedFiles.size() > 0) {
            String jsonString = GsonUtils.toJson(uploadedFiles);
            fileList = RequestBody.create(MediaType.parse("multipart/form-data"), jsonString);
        }

        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        // Arguments are passed by position, so this order must match the saveReply declaration in
        // PartyApiService.
        apiService.saveReply(token,
                sid,
                resourceihId,
                title,
                content,
                ctype,
                replyToId,
                status,
                fileList,
                removeIds,
                force,
                people)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        onSuccess((NoDataBean) data);
                    }

                    public void onSuccess(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "回复成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Allows up to 10 files and passes the current paths in as preselected. The picker's result is
     * therefore the full new selection, not an addition to it.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)   // 已选中的文件路径
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant result is passed to the permission helper, which decides what to do after
        // permission is granted or refused.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 将授权结果交给权限处理类
        ReplyActivity3Permissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces all earlier picks. fileNames is rebuilt as the server names
        // followed by the new names, keeping the order the delete listener relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Keeps the part after the last '/'. Example: "/sdcard/Docs/plan.pdf" gives
                // "plan.pdf".
                String string = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String substring = string.substring(string.lastIndexOf(".") + 1);
                fileNames.add(string);
            }
            fileAdapter.refresh();

        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The people picker returns the whole selection as JSON. It replaces the current list,
            // and each bean is copied field by field.
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> baseSelectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (baseSelectPeopleBeans != null) {
                for (int i = 0; i < baseSelectPeopleBeans.size(); i++) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.userName = baseSelectPeopleBeans.get(i).userName;
                    bean.userId = baseSelectPeopleBeans.get(i).userId;
                    bean.deptId = baseSelectPeopleBeans.get(i).deptId;
                    bean.deptName = baseSelectPeopleBeans.get(i).deptName;
                    bean.userHead = baseSelectPeopleBeans.get(i).userHead;
                    bean.company = baseSelectPeopleBeans.get(i).company;
                    bean.companyname = baseSelectPeopleBeans.get(i).companyname;
                    selectedPeople.add(bean);
                }
                peopleAdapter.refresh();
            }
        }
    }

    /**
     * 将 List<File> 转换为 List<MultipartBody.Part>
     *
     * @param files 文件列表
     * @return 可用于 Retrofit 的 MultipartBody.Part 列表
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Wraps each file as a form part named "file", using the file's own name. The result list
        // has the same size and order as the input.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (File file : files) {
            // 创建 RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 创建 MultipartBody.Part
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }

        return parts;
    }
}
