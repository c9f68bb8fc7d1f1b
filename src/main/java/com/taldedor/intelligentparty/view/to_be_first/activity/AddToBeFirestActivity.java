/*
 * Add-or-edit screen for a notice. With an id in the intent it loads the notice's title, content,
 * attachments and participants and shows a delete button; without one it starts blank. Attachments
 * are held as server files already on the notice (noticeFiles) followed by newly picked local
 * paths (selectedDocPaths), and fileNames mirrors that order for the file list adapter.
 * Participants come back from a department people picker and fill a five-column grid. Saving or
 * publishing checks the text, limits the new files' total size, and sends one multipart request
 * with the status, the new files and the ids of removed server files, then closes the screen on
 * success.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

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
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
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

import unnamed.AddToBeFirstPermissionHelper;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddToBeFirestActivity extends BaseActivity2 {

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
     * Id of the notice being edited, or null in add mode; it decides whether delete is visible,
     * whether details are loaded and whether an id part is sent.
     */
    private String noticeId;
    /**
     * Attachments already on the server, shown at the head of the file list; an entry leaves this
     * list when the user deletes it.
     */
    private List<NoticeBean2.File> noticeFiles;
    /**
     * Ids of server files the user deleted; submitNotice joins them with commas, e.g. ["7","9"]
     * becomes "7,9".
     */
    private List<String> fileIds;
    /**
     * Display names for the file list: first one per noticeFiles entry, then one per
     * selectedDocPaths entry, so a list position maps back to exactly one of the two sources.
     */
    private List<String> fileNames;
    /**
     * Local paths of newly picked documents; also handed to the picker so it opens with them
     * preselected.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Current participants, held by reference by the people adapter, so each change must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private List<NoticeBean2.Emp> noticeEmps;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Type code sent on save; 46 unless a loaded notice replaces it, and a null value is passed to
     * the request as null.
     */
    private String ctype = "46";    //默认类型为46

    /**
     * Starts this screen; a null noticeId opens it in add mode.
     */
    public static void open(Context context, String noticeId) {
        Intent intent = new Intent(context, AddToBeFirestActivity.class);
        intent.putExtra("id", noticeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_to_be_first;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Edit mode shows the delete button and the edit title; add mode hides the button and
        // shows the add title.
        if (noticeId != null) {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        //附件列表
        noticeFiles = new ArrayList<>();
        fileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter holds fileNames by reference; every later change to that list is followed by
        // notifyDataSetChanged.
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        //参与人员
        rvPeople.setNestedScrollingEnabled(false);
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        noticeEmps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below noticeFiles.size() are server files, whose id is recorded for
                // removal on save. Later positions are new local files, offset by the server
                // count; e.g. with 2 server files and 3 new ones, position 3 removes
                // selectedDocPaths index 1.
                if (position <= noticeFiles.size() - 1) {   //删除原本就有的
                    fileIds.add(noticeFiles.get(position).fileId);
                    noticeFiles.remove(position);
                } else {    //删除新上传的
                    selectedDocPaths.remove(position - noticeFiles.size());
                }
                // fileNames is cut at the same position so the server-then-local order stays
                // aligned with both lists.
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
                // The picker receives the current selection as JSON under "select" and answers
                // with the same extra under request code 100.
                Intent intent = new Intent(AddToBeFirestActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Only edit mode needs the server copy; add mode starts blank.
        if (noticeId != null) {
            //获取详情
            loadNotice();
        }
    }

    private void loadNotice() {
        // Derives a Retrofit from the shared client with another base URL; delete and save build
        // theirs the same way.
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<NoticeBean2.Data>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNotice(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast and leave the form as it was; the application
                        // context stays valid even if this screen has finished before the
                        // response.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    private void showNotice(NoticeBean2.Data data) {
        if (data == null) return;

        if (data.title != null) etTitle.setText(data.title);
        // Content arrives as HTML and is shown rendered, so the field then holds rendered text,
        // and that text is what submitNotice sends back.
        if (data.content != null) etContent.setText(Html.fromHtml(data.content));
        // Replaces the default type code, possibly with null.
        this.ctype = data.ctype;

        // Server files go first in both noticeFiles and fileNames, the order the delete handler
        // relies on.
        if (data.files != null && data.files.size() > 0) {
            noticeFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }

        if (data.empList != null && data.empList.size() > 0) {
            // Each participant record is copied into the picker's bean type so loaded and picked
            // people share one list and one adapter.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                baseSelectPeopleBean.userId = data.empList.get(i).eid;
                baseSelectPeopleBean.userName = data.empList.get(i).ename;
                baseSelectPeopleBean.userHead = data.empList.get(i).eheadpic;
                baseSelectPeopleBean.deptId = data.empList.get(i).deptId;
                baseSelectPeopleBean.deptName = data.empList.get(i).deptName;
                baseSelectPeopleBean.companyname = data.empList.get(i).companyname;
                baseSelectPeopleBean.company = data.empList.get(i).company;
                selectedPeople.add(baseSelectPeopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One handler for five views: commit sends status "1", save sends status "0", and select-file
     * goes through the storage permission helper.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_delete, R.id.tv_save, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_commit:
                submitNotice("1");
                break;

            case R.id.tv_delete:
                deleteNotice();
                break;

            case R.id.tv_save:
                submitNotice("0");
                break;

            case R.id.tv_select_file:
                AddToBeFirstPermissionHelper.requestStoragePermission(this);
                break;
        }
    }

    private void deleteNotice() {
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Runs only from the delete button, which is visible only in edit mode, so noticeId is set
        // here; success toasts and closes the screen.
        apiService.deleteNotice(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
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
     * Builds one multipart save request; status "0" saves and "1" saves and publishes, and here
     * they differ only in the success toast. Title and content must be non-empty after trimming,
     * otherwise it toasts and returns before any network call.
     */
    private void submitNotice(final String status) {
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        // Only edit mode sends an id part; in add mode this is null.
        RequestBody id = noticeId != null ? RequestBody.create(MediaType.parse("multipart/form-data"), noticeId) : null;
        RequestBody dataStatus = RequestBody.create(MediaType.parse("multipart/form-data"), status);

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
        RequestBody newTitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody newContent = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody newCtype = ctype != null ? RequestBody.create(MediaType.parse("multipart/form-data"), ctype) : null;

        // Groups participants by department in first-seen order: people sharing a deptId are
        // appended to that department's options, e.g. A(d1), B(d2), C(d1) gives d1:[A,C], d2:[B].
        Map<String, BaseCommitPeopleBean> peopleSelcteMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean baseSelectPeopleBean = selectedPeople.get(i);
            if (peopleSelcteMap.containsKey(baseSelectPeopleBean.deptId)) {
                BaseCommitPeopleBean baseCommitPeopleBean = peopleSelcteMap.get(baseSelectPeopleBean.deptId);
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = baseSelectPeopleBean.deptId;
                baseCommitPeopleBean.deptName = baseSelectPeopleBean.deptName;
                baseCommitPeopleBean.companyname = baseSelectPeopleBean.companyname;
                baseCommitPeopleBean.company = baseSelectPeopleBean.company;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
                peopleSelcteMap.put(baseSelectPeopleBean.deptId, baseCommitPeopleBean);
            }
        }

        //附件
        List<File> files = new ArrayList<>();
        // Only newly picked local files count toward the limit; server files are already uploaded.
        long sumfilelength = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            sumfilelength += file.length();
        }
        //文档大小不能超过10M
        if (sumfilelength > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        List<MultipartBody.Part> fileParts = AddToBeFirestActivity.filesToMultipartBodyParts(files);

        StringBuilder sb = new StringBuilder();
        // Each removed id gets a trailing comma and the last one is trimmed; an empty list leaves
        // the builder empty, so targetIds becomes null.
        for (int i = 0; i < fileIds.size(); i++) {
            sb.append(fileIds.get(i)).append(",");
        }
        if (fileIds.size() > 0) {
            sb.setLength(sb.length() - 1);
        }

        RequestBody targetIds = sb.length() > 0 ? RequestBody.create(MediaType.parse("multipart/form-data"), sb.toString()) : null;

        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Arguments follow the service method's order, with two of its parameters passed as null.
        apiService.saveNotice(userId, token, id, dataStatus, newTitle, newContent, newCtype, null, null, fileParts, targetIds)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        if ("0".equals(status)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        // Either status closes the screen after a successful save.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Limits the picker to 10 documents and seeds it with the current local selection, so its
     * result replaces selectedDocPaths as a whole.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths) // 初始化选择
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the storage permission result on to the helper that asked for it.
        AddToBeFirstPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rebuilds fileNames from scratch, server names first and then the names of the returned
        // paths, restoring the order onDelete depends on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();

            for (int i = 0; i < noticeFiles.size(); i++) {
                fileNames.add(noticeFiles.get(i).fileName);
            }

            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                String path = selectedDocPaths.get(i);
                // The name is the part after the last slash, e.g. /sdcard/Download/plan.docx gives
                // plan.docx; a path with no slash is used whole.
                String name = path.substring(path.lastIndexOf("/") + 1);
                String extension = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = list.get(i).userName;
                    baseSelectPeopleBean.userId = list.get(i).userId;
                    baseSelectPeopleBean.deptId = list.get(i).deptId;
                    baseSelectPeopleBean.deptName = list.get(i).deptName;
                    baseSelectPeopleBean.userHead = list.get(i).userHead;
                    baseSelectPeopleBean.company = list.get(i).company;
                    baseSelectPeopleBean.companyname = list.get(i).companyname;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Wraps each file as a form part named "file" with the file's own name as filename; an empty
     * list yields no parts.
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
