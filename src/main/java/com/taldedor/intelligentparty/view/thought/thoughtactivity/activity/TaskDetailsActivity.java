/*
 * Edits a notice-style record: it loads an existing one by id, shows its title, content, attached
 * files and recipients, and saves or deletes it through the API service. The lists are linked.
 * fileNames shows server files (existingFiles) first and then newly picked local paths
 * (selectedDocPaths). The delete listener and onActivityResult both depend on that order. Removed
 * server files collect in deletedFileIds. submit() groups recipients by department, checks the
 * upload size and sends everything as multipart form parts. People come back from a separate
 * picker under request code 100, and documents come from a file picker once storage permission is
 * handled.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.thought.activity.AddThoughtPublicityActivity;
import com.taldedor.intelligentparty.view.thought.adapter.AddThoughtPublicityFileAdapter;
import com.taldedor.intelligentparty.view.thought.adapter.AddThoughtPublicityPeopleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.TaskDetailsPermissionHelper;

public class TaskDetailsActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Null means a new record. It controls the header text, whether initData loads anything, and
     * whether submit sends an id part.
     */
    private String noticeId;
    /**
     * Starts AddThoughtPublicityActivity and passes the id under the "id" extra.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, AddThoughtPublicityActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    /**
     * Absolute paths of locally picked documents. They are also handed back to the picker as the
     * preselection, so each picker result replaces this whole list.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    private AddThoughtPublicityFileAdapter fileAdapter;
    /**
     * Names shown by fileAdapter. Index i below existingFiles.size() is a server file, and every
     * later index maps to selectedDocPaths[i - existingFiles.size()].
     */
    private List<String> fileNames;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    /**
     * Only tested for null in fillData, where a non-null value makes the loaded title get the copy
     * suffix.
     */
    private String status;

    /**
     * Like open(context, id), but also passes isCopy. When it is true, submit sends the record
     * without an id, along with the paths of its kept files.
     */
    public static void open(Context context, String id,boolean isCopy) {
        Intent intent = new Intent(context, AddThoughtPublicityActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_task_details;
    }

    @Override
    public void initView() {
        // isCopy defaults to false when the extra is absent. status stays null unless a caller
        // supplied it.
        noticeId = getIntent().getStringExtra("id");
         status = getIntent().getStringExtra("status");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A copy is treated like a new record for the header, just as submit drops the id part for
        // it.
        if (noticeId == null|| isCopy) {
            tvTitle.setText("添加");
        } else {
            tvTitle.setText("添加通知");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // These lists must exist before the listeners and fillData run, because both index into
        // them and append to them.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddThoughtPublicityFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
        rvPeople.setNestedScrollingEnabled(false);
        // Recipients appear in a grid five columns wide.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        empList = new ArrayList<>();
        // The adapter holds selectedPeople itself, so code changes that list in place and then
        // calls notifyDataSetChanged.
        peopleAdapter = new AddThoughtPublicityPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddThoughtPublicityFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Maps a display position back to its source list. With 2 server files and 3
                // picked files, pos 1 records that server file's id and removes it, while pos 3
                // removes selectedDocPaths[1].
                if (pos <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(pos).fileId);
                    existingFiles.remove(pos);
                } else {
                    selectedDocPaths.remove(pos - existingFiles.size());
                }
                // Removing from fileNames as well keeps its positions aligned with existingFiles
                // followed by selectedDocPaths.
                fileNames.remove(pos);
                fileAdapter.notifyDataSetChanged();
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddThoughtPublicityPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int pos) {
                selectedPeople.remove(pos);
                peopleAdapter.notifyDataSetChanged();
            }
        });
        peopleAdapter.setOnPeopleAddListener(new AddThoughtPublicityPeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(TaskDetailsActivity.this, SelectDeptPeopleStep1Activity.class);
                // Passes the current selection as JSON under SELECT so the picker can start from
                // it. Request code 100 is matched in onActivityResult.
                intent.putExtra(SELECT, GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Without an id there is nothing to fetch, and the form starts empty.
        if (noticeId != null) {
            loadData();
        }
    }

    private void loadData() {
        // Builds a Retrofit instance on the question base URL for each call. ProgressSubscriber
        // shows progress, and any failure only shows the error message as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), noticeId).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillData(NoticeBean2.Data data) {
        // A null payload leaves the form untouched.
        if (data == null) {
            return;
        }
        if (data.title!=null) {
            // Any non-null status value adds the copy suffix to the loaded title.
            if (status!=null) {
                etTitle.setText(data.title+"的副本");
            }else {
                etTitle.setText(data.title);
            }
        }
        if (data.content != null) {
            etContent.setText(data.content);
        }
        // Overwrites the default "13" with the server value. If the server sends null, submit
        // leaves the ctype part out.
        noticeType = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            // Server files are appended to existingFiles and their names to fileNames in the same
            // order, which keeps the index mapping the delete listener relies on.
            existingFiles.addAll(data.files);
            for (int j = 0; j < data.files.size(); j++) {
                fileNames.add(data.files.get(j).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null && data.empList.size() > 0) {
            // Converts each server employee into the same bean shape the people picker returns, so
            // submit groups both kinds the same way.
            for (int j = 0; j < data.empList.size(); j++) {
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                baseSelectPeopleBean.userId = data.empList.get(j).eid;
                baseSelectPeopleBean.userName = data.empList.get(j).ename;
                baseSelectPeopleBean.userHead = data.empList.get(j).eheadpic;
                baseSelectPeopleBean.deptId = data.empList.get(j).deptId;
                baseSelectPeopleBean.deptName = data.empList.get(j).deptName;
                baseSelectPeopleBean.companyname = data.empList.get(j).companyname;
                baseSelectPeopleBean.company = data.empList.get(j).company;
                selectedPeople.add(baseSelectPeopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_delete, R.id.tv_save, R.id.tv_select_file})
    public void onViewClicked(View view) {
        // tv_commit saves with type "1" and tv_save with type "0". The file picker is reached only
        // through the storage-permission helper, whose result comes back in
        // onRequestPermissionsResult.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_file:
                TaskDetailsPermissionHelper.requestStoragePermission(this);
                break;
            case R.id.tv_commit:
                submit("1");
                break;
            case R.id.tv_delete:
                deleteTask();
                break;
            case R.id.tv_save:
                submit("0");
                break;
        }
    }

    private void deleteTask() {
        // Removes the record for noticeId and closes the screen only on success.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .removeNoticeList(Constants.getToken(), Constants.getSid(), noticeId).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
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
     * Set from the "isCopy" extra. When true, submit sends no id and lists the paths of the kept
     * server files in oldFiles.
     */
    private boolean isCopy;
    private void submit(String type) {
        // The token, sid, id and type parts are built before validation, so an empty title or
        // content returns with no request sent.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody id = noticeId == null|| isCopy ? null : RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        RequestBody okType = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // Input is trimmed first, so a title of only spaces counts as empty and stops the save
        // with a toast.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(TaskDetailsActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(TaskDetailsActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody toBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody ctype = null;
        if (noticeType != null) {
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), noticeType);
        }

        // group the selected people by department
        List<BaseCommitPeopleBean> suList = new ArrayList<>();
        // LinkedHashMap keeps departments in first-seen order. For people A(d1), B(d2), C(d1) the
        // payload becomes [d1:{A, C}, d2:{B}]. People whose deptId is null share a single null-key
        // group.
        LinkedHashMap<String, BaseCommitPeopleBean> mapDe = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            BaseCommitPeopleBean deptList = null;
            if (mapDe.containsKey(people.deptId)) {
                deptList = mapDe.get(people.deptId);
                deptList.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
            } else {
                deptList = new BaseCommitPeopleBean();
                deptList.deptId = people.deptId;
                deptList.deptName = people.deptName;
                deptList.company = people.company;
                deptList.companyname = people.companyname;
                deptList.options.add(new BaseCommitPeopleBean.EList(people.userId, people.userName));
                mapDe.put(people.deptId, deptList);
            }
        }
        suList.addAll(mapDe.values());
        // Kept in a field as well as sent as the people part.
        peopleJson = GsonUtils.toJson(suList);
        RequestBody ptype = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        List<File> data = new ArrayList<>();
        // Only newly picked files count toward the limit, since server files are already uploaded.
        // File.length() gives 0 for a path that no longer exists.
        long totalSize = 0L;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            data.add(file);
            totalSize += file.length();
        }
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes in total across all picked files, not
        // per file.
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(TaskDetailsActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        List<MultipartBody.Part> files = filesToMultipartBodyParts(data);

        List<String> fl = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            fl.add(deletedFileIds.get(i));
        }

        RequestBody deleteFile = null;
        // The delete part is sent only when at least one server file was removed.
        if (fl.size() > 0) {
            deleteFile = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(fl));
        }

        RequestBody oldFiles = null;
        // For a copy, the new record reuses server files by path. Any file whose id appears in
        // deletedFileIds is skipped.
        if (isCopy) {
            List<String> oldFlist = new ArrayList<>();
            if (deletedFileIds == null ||deletedFileIds.size()==0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    oldFlist.add(existingFiles.get(i).filePath);
                }
            }else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean flag=false;
                    // A file path is added only on the last pass of the inner loop, and only if no
                    // deleted id matched. With existing ids [a, b, c] and deleted [b], the paths
                    // of a and c are sent.
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)){
                            flag=true;
                        }
                        if (j==deletedFileIds.size()-1&&!flag){
                            oldFlist.add(existingFiles.get(i).filePath);
                        }
                    }
                }
            }
            if (oldFlist.size() > 0) {
                oldFiles = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(oldFlist));
            }
        }
        // The part after ctype is always null here. Optional parts that are still null (id, ctype,
        // oldFiles, deleteFile) are passed as null.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService
                .class).saveNoticeList(token, sid, id, okType, toBody, contentBody, ctype, null, ptype, files, oldFiles, deleteFile)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
            @Override
            public void onNext(NoDataBean noDataBean) {
                // The success toast depends on which button started the save. The screen closes
                // only after the server accepts the request.
                if ("0".equals(type)) {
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

    public void call() {
        // Allows up to 10 documents and preselects the current paths. The result arrives with
        // FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedDocPaths).pickFile(TaskDetailsActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission outcome to the helper, which decides whether the picker opens.
        TaskDetailsPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the full selection, so fileNames is rebuilt as server names followed
        // by the last path segment of each pick. For example, "/sdcard/a/report.pdf" becomes
        // "report.pdf".
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                String filetype = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String type = filetype.substring(filetype.lastIndexOf(".") + 1);
                fileNames.add(filetype);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra(SELECT);
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = list.get(j).userName;
                    baseSelectPeopleBean.userId = list.get(j).userId;
                    baseSelectPeopleBean.deptId = list.get(j).deptId;
                    baseSelectPeopleBean.deptName = list.get(j).deptName;
                    baseSelectPeopleBean.userHead = list.get(j).userHead;
                    baseSelectPeopleBean.company = list.get(j).company;
                    baseSelectPeopleBean.companyname = list.get(j).companyname;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    //	将List<File> 转换成适配okhttp的List<MultipartBody.Part>
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Each file becomes one part under the form field "file", named after the file, in input
        // order. An empty list gives no parts.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    private AddThoughtPublicityPeopleAdapter peopleAdapter;
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Default type sent in the ctype part unless fillData replaces it with the server value.
     */
    private String noticeType = "13";
    private List<NoticeBean2.Emp> empList;
    private String peopleJson;
    private List<NoticeBean2.File> existingFiles;
    private List<String> deletedFileIds;
    /**
     * Extra key used both to send the current selection to the people picker and to read its
     * result.
     */
    private static final String SELECT = "select";

    @BindView(R.id.tv_delete)
    TextView tvDelete;
}
