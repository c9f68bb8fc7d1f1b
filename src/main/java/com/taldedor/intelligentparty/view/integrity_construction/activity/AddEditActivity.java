/*
 * Runs a screen that adds, edits or copies a notice with a title, content, attachments and
 * recipients. The extras read in initView pick the mode. With no id it creates a notice. With an
 * id it loads the notice through loadDetail and fillForm. With isCopy it also loads the notice but
 * saves the result as a new one. Attachments are tracked in three lists: existingFiles holds files
 * already on the server, selectedFilePaths holds local picks, and fileNames lists existing names
 * first and then new ones, so one adapter position maps into either list. Saving runs submit, then
 * an upload through UploadFileUtils when there are new files, then sendNotice, which calls
 * saveNoticeList with state "0" to save or "1" to save and publish.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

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

import retrofit2.Retrofit;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.IntegrityAddEditPermissions;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.RetrofitClient;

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

    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * The adapter holds this same list instance, so it must only be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<String> fileNames; // 文件名列表（展示用，包含已有文档）
    private List<NoticeBean2.File> existingFiles; // 已有文档列表

    /**
     * Passed to the picker as the preselection, so the picker hands back the whole chosen set,
     * which onActivityResult uses to replace this list.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>(); // 新文档路径

    private String noticeId;

    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    private String receiverJson;
    /**
     * Used for new notices; fillForm overwrites it with the server's ctype, and a null value there
     * makes sendNotice leave the ctype part out.
     */
    private String contentType = "35";
    private int type;
    private boolean isCopy; // 是否为复制操作

    /**
     * Ids of server files the user removed in this session; sendNotice sends them as a JSON array
     * only when editing, not copying.
     */
    private List<String> deletedFileIds; // 被删除的已有文档ID列表
    private List<NoticeBean2.Emp> existingEmps;

    /**
     * Pass a null id to create a notice; pass an id with isCopy true to use that notice as a
     * template for a new one.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // A missing extra gives null here, which initView and initData treat as add mode.
        noticeId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        isCopy = getIntent().getBooleanExtra("isCopy", false);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        
        // 根据模式设置标题和删除按钮
        if (noticeId == null || isCopy) {
            // 新增或复制模式
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        } else {
            // 编辑模式
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }
        
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The cast holds because fileNames is created as an ArrayList on the line above.
        fileAdapter = new AddDecisionImplementFileAdapter(this, (ArrayList<String>) fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Shows recipients as a five-column grid.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        existingEmps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        // Positions below existingFiles.size() are server files and the rest are new picks,
        // matching the order in which fileNames is filled.
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // 判断是删除已有文档还是新选择的文档
                if (position <= existingFiles.size() - 1) {
                    // 删除的是已有文档，记录其ID
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    // 删除的是新选择的文档
                    int selectedIndex = position - existingFiles.size();
                    // With 2 existing files and 3 new ones, position 3 gives selectedIndex 1, the
                    // second new path.
                    selectedFilePaths.remove(selectedIndex);
                }
                // Removing from fileNames last, at the same position, keeps it aligned with the
                // two backing lists.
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
                // The current selection goes to the picker as JSON under "select"; its answer
                // comes back under request code 100 in onActivityResult.
                String json = GsonUtils.toJson(selectedPeople);
                intent.putExtra("select", json);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Edit and copy both load the stored notice, because both have an id.
        if (noticeId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Each request builds its own Retrofit from the shared client with the base URL changed;
        // deleteNotice and sendNotice do the same.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        retrofit.create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The callback's result is cast to NoticeBean2.Data and its fields are
                        // copied into the form.
                        NoticeBean2.Data bean = (NoticeBean2.Data) data;
                        handleData(bean);
                    }

                    public void handleData(NoticeBean2.Data data){
                        fillForm(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Appends to the file and people lists instead of replacing them, so it relies on running
     * once, from initData, while those lists are still empty.
     */
    private void fillForm(NoticeBean2.Data data) {
        if (data == null) return;
        if (data.title != null) etTitle.setText(data.title);
        // Html.fromHtml turns the stored markup into styled text; on save the field's plain text
        // is sent, so the markup is not sent back.
        if (data.content != null) etContent.setText(Html.fromHtml(data.content));
        
        // 保存类型信息
        contentType = data.ctype;
        
        // 处理附件
        if (data.files != null && data.files.size() > 0) {
            // Server files are added in the same order as their names, so adapter positions index
            // existingFiles directly.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        
        // 处理接收人
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each server recipient is turned into the selection bean used by the people
                // adapter and by the picker.
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                bean.userId = data.empList.get(i).eid;
                bean.userName = data.empList.get(i).ename;
                bean.userHead = data.empList.get(i).eheadpic;
                bean.deptId = data.empList.get(i).deptId;
                bean.deptName = data.empList.get(i).deptName;
                // 复制接收人中的公司信息（如果有）
                bean.companyname = data.empList.get(i).companyname;
                bean.company = data.empList.get(i).company;
                selectedPeople.add(bean);
            }
            peopleAdapter.refresh();
        }
    }

    /**
     * Save sends state "0" and commit sends "1". The file button goes through
     * IntegrityAddEditPermissions, and its permission result comes back in
     * onRequestPermissionsResult.
     */
    @OnClick({R.id.tv_save, R.id.tv_commit, R.id.iv_back, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                deleteNotice();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_file:
                IntegrityAddEditPermissions.requestStoragePermission(this);
                break;
            case R.id.tv_save:
                submit("0");
                break;
            case R.id.tv_commit:
                submit("1");
                break;
        }
    }

    /**
     * The delete button is visible only in edit mode, where noticeId is set; on success the screen
     * closes.
     */
    private void deleteNotice() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        retrofit.create(PartyApiService.class)
                .removeNoticeList(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        NoDataBean bean = (NoDataBean) data;
                        onDeleted(bean);
                    }

                    public void onDeleted(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Checks run in order: title, content, recipients, then total size. The first failure shows a
     * toast and returns before any network call.
     */
    private void submit(String state) {
        // 校验标题和内容
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 处理接受人
        List<BaseCommitPeopleBean> xlist = new ArrayList<>();
        // Groups people by deptId and keeps departments in the order first seen, for example
        // A(d1), B(d2), C(d1) gives [d1:{A,C}, d2:{B}]. Here the result only decides whether any
        // recipient exists; sendNotice builds the JSON it sends again.
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (map.containsKey(bean.deptId)) {
                BaseCommitPeopleBean bean2 = map.get(bean.deptId);
                bean2.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean bean2 = new BaseCommitPeopleBean();
                bean2.deptId = bean.deptId;
                bean2.deptName = bean.deptName;
                bean2.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                map.put(bean.deptId, bean2);
            }
        }
        xlist.addAll(map.values());
        if (xlist.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        receiverJson = GsonUtils.toJson(xlist);

        // 处理附件
        List<File> files = new ArrayList<>();
        // Only newly picked files count toward the limit; existing server files do not.
        long totalSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File f = new File(selectedFilePaths.get(i));
            files.add(f);
            totalSize += f.length();
        }
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes, and only a larger total is rejected.
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // 有新文档时先上传，无新文档时直接发送
        if (files.size() > 0) {
            // Upload results are collected in callback order. sendNotice runs once the count
            // equals the number of files, so if one upload fails, onFailed shows a toast and
            // nothing is sent.
            List<UploadFileBean> resultFiles = new ArrayList<>();

            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    resultFiles.add(uploadFileBean);
                    // 所有文件上传完成
                    if (resultFiles.size() == files.size()) {
                        sendNotice(state, resultFiles);
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.show(AddEditActivity.this, message);
                }
            });
        } else {
            // 没有新文档，直接发送
            sendNotice(state, null);
        }
    }

    private void sendNotice(String state, List<UploadFileBean> fileBeans) {
        // Each text field is wrapped as its own multipart body.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody soleId = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        
        // 复制操作时不传noticeId，保存与发布都要传noticeId
        RequestBody noticeIdBody = null;
        if (noticeId != null && !isCopy) {
            noticeIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }

        RequestBody stateBody = RequestBody.create(MediaType.parse("multipart/form-data"), state);

        // Title and content are read from the fields again at send time, so text edited while
        // uploads were running is what gets sent.
        String noticeTitle = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(noticeTitle)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String noticeContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(noticeContent)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeTitle);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeContent);
        
        // 类型
        RequestBody ctypeBody = null;
        // A null ctype, which fillForm can copy from the server, leaves this part null.
        if (contentType != null) {
            ctypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }

        // 构造 receiverJson（无论发布还是保存都需要）
        List<BaseCommitPeopleBean> xlist = new ArrayList<>();
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (map.containsKey(bean.deptId)) {
                BaseCommitPeopleBean bean2 = map.get(bean.deptId);
                bean2.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean bean2 = new BaseCommitPeopleBean();
                bean2.deptId = bean.deptId;
                bean2.deptName = bean.deptName;
                // Unlike the grouping in submit, this one also copies company and companyname from
                // the first person of each department.
                bean2.companyname = bean.companyname;
                bean2.company = bean.company;
                bean2.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                map.put(bean.deptId, bean2);
            }
        }
        xlist.addAll(map.values());
        receiverJson = GsonUtils.toJson(xlist);
        RequestBody receiverBody = RequestBody.create(MediaType.parse("multipart/form-data"), receiverJson);

        List<File> newFiles = new ArrayList<>();
        // 新选择的文档
        long totalSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File f = new File(selectedFilePaths.get(i));
            newFiles.add(f);
            totalSize += f.length();
        }
        // Applies the same 10,485,760-byte limit as submit.
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // 被删除的已有文档ID列表
        RequestBody deleteIdBody = null;
        List<String> removeList = new ArrayList<>();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            removeList.add(deletedFileIds.get(i));
        }
        if (removeList.size() > 0 && !isCopy) {
            // The delete-id part is built only when at least one existing file was removed from a
            // notice being edited, not copied.
            deleteIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(removeList));
        }

        // 文档信息列表
        List<UploadFileBean> fileList;
        // fileBeans is null when nothing was uploaded; otherwise the upload result list is reused,
        // and in copy mode it is appended to below.
        if (fileBeans == null) {
            fileList = new ArrayList<>();
        } else {
            fileList = fileBeans;
        }
        
        // noticeList：复制时处理已有文件
        if (isCopy) {
            List<UploadFileBean> fileBeanList = new ArrayList<>();
            // In copy mode the existing server files are sent again as name and path entries,
            // because the new notice has none of its own. The inner loop adds a file at the last j
            // only if no deleted id matched; for example, existing ids [x, y] with deleted [z]
            // adds both x and y when j is 0.
            if (deletedFileIds == null || deletedFileIds.size() == 0) {
                for (int i = 0; i < existingFiles.size(); i++) {
                    fileList.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                }
            } else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isDeleted = false;
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isDeleted = true;
                        }
                        if (j == deletedFileIds.size() - 1 && !isDeleted) {
                            fileList.add(new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
                        }
                    }
                }
            }
        }
        
        RequestBody newFileBody = null;
        // The file list part is sent only when at least one file entry exists.
        if (fileList.size() > 0) {
            String filesJson = GsonUtils.toJson(fileList);
            newFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), filesJson);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        // Argument order must match the saveNoticeList declaration. The two null arguments fill
        // parameters this screen does not use.
        retrofit.create(PartyApiService.class)
                .saveNoticeList(token, soleId, noticeIdBody, stateBody, titleBody, contentBody, ctypeBody, null, receiverBody, null, newFileBody,deleteIdBody)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        NoDataBean bean = (NoDataBean) data;
                        onSaved(bean);
                    }

                    public void onSaved(NoDataBean data) {
                        // The state chosen in onViewClicked decides which success message is shown
                        // before the screen closes.
                        if ("0".equals(state)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Allows up to 10 files and preselects the current paths, so the returned list is the full new
     * selection.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper decides from the request code and grant results whether to go on to file
        // picking.
        IntegrityAddEditPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234：文档选择结果
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // 重新选择：清空之前选择的新文档，但保留已有文档
            selectedFilePaths.clear();
            // fileNames is rebuilt from scratch: existing server names first, then the new picks,
            // which keeps the position mapping used by the delete listener.
            fileNames.clear();

            // 重新添加已有文档名称
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }

            // 添加新选择的文档
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                String name = selectedFilePaths.get(i);
                // Keeps only the name after the last slash, for example "/storage/docs/report.pdf"
                // gives "report.pdf".
                name = name.substring(name.lastIndexOf("/") + 1);
                String end = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String json = data.getStringExtra("select");
            // The picker's answer replaces the whole selection; each person is copied field by
            // field into a new bean.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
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
                peopleAdapter.refresh();
            }
        }
    }

    /**
     * Builds one form part named "file" per file, using the file's own name as the upload
     * filename.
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
        // The layout must contain every id bound in the generated binding class, or binding fails.
        return R.layout.activity_integrity_construction_add_edit;
    }
}
