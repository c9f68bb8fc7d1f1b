/*
 * Edits, submits or deletes a reply made of a title, content, attached files and a set of selected
 * people. When opened with an id, loadData fetches the matching record and fillData copies it into
 * the form. existingFiles holds files already on the server and filePaths holds newly picked ones;
 * together they back the fileNames list that fileAdapter shows, existing names first. Saving runs
 * submit, which uploads the new files and calls commitReply once every upload has answered.
 * commitReply then sends the form fields, the people grouped by department, the upload results and
 * the ids of removed existing files as multipart parts.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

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

import rx.Observable;

import unnamed.ApiService;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.ReplyPermissionHelper;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * initView must run before initListener, because the listeners are set on the adapters that
 * initView creates.
 */
public class ReplyActivity2 extends BaseActivity2 {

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
     * Id from the launching intent; when null, nothing is loaded and no id part is sent on commit.
     */
    private String replyId;
    /**
     * Server ids of existing files the user deleted, sent as a JSON array on commit.
     */
    private List<String> removedFileIds;
    /**
     * Last people payload built by commitReply.
     */
    private String peopleJson;
    /**
     * Paths of newly picked files, in the same order as their names after the existing ones in
     * fileNames.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Files already on the server; index i here matches index i in fileNames.
     */
    private List<NoticeBean2.File> existingFiles;
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Display list shared with fileAdapter: names of existingFiles first, then names of filePaths,
     * so any position below existingFiles.size() points at an existing file.
     */
    private List<String> fileNames;
    /**
     * Shared with peopleAdapter, so edits to this list show after refresh().
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private List<NoticeBean2.Emp> emps;
    /**
     * Id of the first record returned by loadData; sent as its own part only when set.
     */
    private String noticeId;
    /**
     * Category code sent on commit; fillData replaces it with the loaded record's ctype, which may
     * leave it null and drop that part.
     */
    private String contentType = "46";

    /**
     * Starts the screen for an existing reply; initView reads the "id" extra put here.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, ReplyActivity2.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        replyId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Keeps the existing paint flags and adds an underline so the text reads as a link.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("提交材料");

        existingFiles = new ArrayList<>();
        removedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The cast holds because fileNames is created as an ArrayList just above; the adapter
        // keeps this same list, so later edits show after refresh().
        fileAdapter = new AddDecisionImplementFileAdapter(this, (ArrayList<String>) fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // People are laid out five per row.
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
                // Positions map onto the two backing lists in order. Example: with 2 existing and
                // 3 new files, positions 0 and 1 are existing files whose ids are recorded for
                // removal.
                if (position <= existingFiles.size() - 1) {
                    // remember the id of the already uploaded file before dropping it
                    removedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    // Example: with 2 existing files, position 3 maps to filePaths index 1.
                    int index = position - existingFiles.size();
                    filePaths.remove(index);
                }
                // Removed from the display list after the branch above, so the existing/new split
                // used there still matches the position.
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
                Intent intent = new Intent(ReplyActivity2.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the picker as JSON; its answer returns under
                // request code 100 and replaces the whole selection.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // A new reply has no id, so the form starts empty.
        if (replyId != null) {
            loadData();
        }
    }

    private void loadData() {
        Retrofit retrofit = RetrofitClient.getRetrofit();
        // Builds a copy of the shared Retrofit client with a different base URL; the shared client
        // is left as it is.
        Retrofit newRetrofit = retrofit.newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        ApiService service = newRetrofit.create(ApiService.class);

        final String status = "1";

        // Filters by replyId and status "1"; only the first entry of the result is used.
        Observable<List<NoticeBean2.Data>> dataObservable =
                service.getNoticeListByReply(Constants.getToken(), Constants.getSid(), "46",
                1, 1, replyId, status, false)
                .compose(new SchedulerTransformer<>());
        // A raw Subscriber, so onNext receives Object and casts it to the list type.
        dataObservable.subscribe(new Subscriber() {
            @Override
            public void onNext(Object data) {
                handleList((List<NoticeBean2.Data>) data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            public void handleList(List<NoticeBean2.Data> list) {
                // On a null or empty list, the form stays blank and noticeId stays null.
                if (list != null && list.size() > 0) {
                    noticeId = list.get(0).id;
                    fillData(list.get(0));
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
            // Content arrives as HTML; Html.fromHtml turns it into styled text for the editor.
            etContent.setText(Html.fromHtml(data.content));
        }
        contentType = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            // Existing files go into existingFiles and fileNames in the same order, keeping the
            // index match the delete listener relies on.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        if (data.empList != null && data.empList.size() > 0) {
            // Each employee is copied into a BaseSelectPeopleBean, so loaded people and people
            // from the picker share one type.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean item = new BaseSelectPeopleBean();
                item.userId = data.empList.get(i).eid;
                item.userName = data.empList.get(i).ename;
                item.userHead = data.empList.get(i).eheadpic;
                item.deptId = data.empList.get(i).deptId;
                item.deptName = data.empList.get(i).deptName;
                item.companyname = data.empList.get(i).companyname;
                item.company = data.empList.get(i).company;
                selectedPeople.add(item);
            }
            peopleAdapter.refresh();
        }
    }



    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.tv_select_file:
                // The picker is not opened here; the storage permission request comes first, and
                // its answer arrives in onRequestPermissionsResult.
                ReplyPermissionHelper.requestStoragePermission(this);

                break;
            case R.id.tv_delete:
                deleteReply();
                break;
        }
    }

    private void deleteReply() {
        // 构造 Retrofit 服务
        Retrofit retrofit = RetrofitClient.getRetrofit();
        Retrofit newRetrofit = retrofit.newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        ApiService service = newRetrofit.create(ApiService.class);

        // 调用 Retrofit
        Observable<NoDataBean> dataObservable = service.removeNoticeList(Constants.getToken(), Constants.getSid(), replyId)
                .compose(new SchedulerTransformer<>());

        // ProgressSubscriber wraps the callback; on success the screen shows a toast and closes.
        dataObservable.subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object data) {
                deleteSucceeded((NoDataBean) data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void deleteSucceeded(NoDataBean bean) {
                Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                ReplyActivity2.this.finish();
            }
        }));
    }

    private void submit() {
        // Checks the form before any file is uploaded, so an invalid form costs no uploads.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        final List<File> files = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            files.add(file);
            fileSize += file.length();
        }
        // The limit covers the total of new files, not each one: 10 * 1024 * 1024 = 10,485,760
        // bytes, so 6 MB plus 5 MB is rejected. Existing server files are not counted.
        if (fileSize > 10 * 1024 * 1024L) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        if (files.size() > 0) {
            // Responses are collected in arrival order, and the commit runs when their count
            // equals files.size(): with 3 files, the third success triggers it. A failed upload
            // only shows its error and adds no entry.
            final List<UploadFileBean> responseList = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    responseList.add(bean);
                    if (responseList.size() == files.size()) {
                        commitReply(responseList);
                    }
                }

                @Override
                public void onFailed(String error) {
                    ToastUtils.show(ReplyActivity2.this, error);
                }
            });
        } else {
            // With no new files, commitReply runs at once and no files part is built.
            commitReply(null);
        }
    }

    private void commitReply(List<UploadFileBean> attachFiles) {
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sidBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());

        // idBody stays null for a new reply; replyIdBody stays null when loadData found no record.
        RequestBody idBody = null;
        if (replyId != null) {
            idBody = RequestBody.create(MediaType.parse("multipart/form-data"), replyId);
        }

        RequestBody replyIdBody = null;
        if (noticeId != null) {
            replyIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }

        // Title and content are read again here and get the same checks as in submit.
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

        String status = "1";
        RequestBody statusBody = RequestBody.create(MediaType.parse("multipart/form-data"), status);

        // Left null when the loaded record had no ctype.
        final RequestBody contentTypeBody;
        if (contentType != null) {
            contentTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        } else {
            contentTypeBody = null;
        }

        List<BaseCommitPeopleBean> allList = new ArrayList<>();
        // Groups people by deptId and keeps departments in order of first appearance. Example:
        // A(d1), B(d2), C(d1) gives [d1: A, C] then [d2: B], with each department's name and
        // company taken from its first person.
        Map<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean item = selectedPeople.get(i);
            if (map.containsKey(item.deptId)) {
                BaseCommitPeopleBean temp = map.get(item.deptId);
                temp.options.add(new BaseCommitPeopleBean.EList(item.userId, item.userName));
            } else {
                BaseCommitPeopleBean temp = new BaseCommitPeopleBean();
                temp.deptId = item.deptId;
                temp.deptName = item.deptName;
                temp.companyname = item.companyname;
                temp.company = item.company;
                temp.options.add(new BaseCommitPeopleBean.EList(item.userId, item.userName));
                map.put(item.deptId, temp);
            }
        }
        allList.addAll(map.values());
        peopleJson = GsonUtils.toJson(allList);
        RequestBody etBody = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);
        RequestBody sourceBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        // Recomputes the total size of new files and applies the same 10,485,760-byte limit as
        // submit.
        List<File> files = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            files.add(file);
            fileSize += file.length();
        }
        if (fileSize > 10 * 1024 * 1024L) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuilder str = new StringBuilder();
        for (int i = 0; i < removedFileIds.size(); i++) {
            str.append(removedFileIds.get(i));
            str.append(",");
        }
        if (removedFileIds.size() > 0) {
            str.substring(0, str.length() - 1);
        }
        // Sent as a JSON array of ids; an empty list gives "[]", so this part is always present.
        String deletedFileNames = GsonUtils.toJson(removedFileIds);
        RequestBody deletedFilesBody = RequestBody.create(MediaType.parse("multipart/form-data"), deletedFileNames);

        // The upload results are sent as JSON only when there are any; otherwise this part stays
        // null.
        RequestBody filesBody = null;
        if (attachFiles != null && attachFiles.size() > 0) {
            String jsonString = GsonUtils.toJson(attachFiles);
            filesBody = RequestBody.create(MediaType.parse("multipart/form-data"), jsonString);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit();
        Retrofit newRetrofit = retrofit.newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        ApiService service = newRetrofit.create(ApiService.class);

        // Argument order must match the parameters of replyNoticeWithStatus.
        Observable<NoDataBean> dataObservable = service.replyNoticeWithStatus(tokenBody, sidBody,
                        replyIdBody, titleBody, contentBody, contentTypeBody, idBody, statusBody,
                        filesBody, deletedFilesBody, sourceBody)
                .compose(new SchedulerTransformer<>());

        dataObservable.subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object data) {
                submitSucceeded((NoDataBean) data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void submitSucceeded(NoDataBean bean) {
                Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                ReplyActivity2.this.finish();
            }
        }));
    }

    public void selectFiles() {
        // Allows up to 10 picks and pre-selects filePaths, so the picker returns the full new
        // selection, not just additions; the result arrives under
        // FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10)
                .setSelectedFiles(filePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission answer to the helper that made the request.
        ReplyPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds both lists from scratch: existing names first, then the picker's full
        // selection, which restores the split the delete listener depends on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            filePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            filePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < filePaths.size(); i++) {
                String path = filePaths.get(i);
                // Takes the text after the last '/'; a path with no slash stays whole, since
                // lastIndexOf returns -1 and the substring starts at 0.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> selected = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (selected != null) {
                for (int i = 0; i < selected.size(); i++) {
                    // Copies each field into a fresh bean.
                    BaseSelectPeopleBean item = new BaseSelectPeopleBean();
                    item.userName = selected.get(i).userName;
                    item.userId = selected.get(i).userId;
                    item.deptId = selected.get(i).deptId;
                    item.deptName = selected.get(i).deptName;
                    item.userHead = selected.get(i).userHead;
                    item.company = selected.get(i).company;
                    item.companyname = selected.get(i).companyname;
                    selectedPeople.add(item);
                }
                peopleAdapter.refresh();
            }
        }
    }

    // 将文件列表转换为 MultipartBody.Part 对象列表
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Each file becomes one part under the form name "file", carrying its own file name.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 创建请求体
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 创建文件部分
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(part);
        }
        return parts;
    }

    @Override
    public int getLayout() {
        // Layout inflated for this screen.
        return R.layout.activity_four_good_group_reply2;
    }
}
