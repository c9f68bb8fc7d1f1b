/*
 * Shows a form for replying to a notice with a title, HTML-rendered content, attached documents
 * and a grid of selected people. When a notice id is passed in, it fetches the existing answer,
 * fills the form and keeps that answer's record id, type value and server files. Files from the
 * picker and people from a selection screen are merged into the same lists. Server files come
 * first in the file list, then picked paths, and deletions depend on that order. Saving checks the
 * fields, caps picked documents at 10 MB, uploads each file, and sends one multipart request only
 * after every upload succeeds.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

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

import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.IntegrityReplyPermissions;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;

/**
 *
 * 提交名单
 */

public class ReplyActivity extends BaseActivity2 {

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
     * Names shown by the file list, with existing server files first and then picked files. A
     * position in this list therefore indexes existingFiles first and, past its size,
     * selectedDocPaths.
     */
    private List<String> fileNames;
    private AddDecisionImplementFileAdapter fileAdapter;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Absolute paths chosen in the document picker. They are handed back to the picker as the
     * preselection, and only these files are size-checked and uploaded on save.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * People shown in the grid. Any change to this list is followed by
     * peopleAdapter.notifyDataSetChanged() so the grid redraws.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private List<NoticeBean2.Emp> emps;
    private String peopleJson;
    private String noticeId;
    /**
     * Id of the loaded answer record, taken from the first fetched item. It stays null when
     * nothing was loaded, and then submit sends no record-id part.
     */
    private String recordId;
    /**
     * The default type value is replaced by the loaded record's ctype even if that is null, in
     * which case submit omits the ctype part.
     */
    private String ctype = "36";

    private List<NoticeBean2.File> existingFiles; // 已存在的文件
    /**
     * Serialized on every save, so with no deletions Gson still sends an empty JSON array.
     */
    private List<String> removedFileIds; // 已删除的文件


    /**
     * Passes the notice id under the "id" extra. initView reads it back, and a null id makes
     * initData skip the fetch.
     */
    public static void open(Context context, String noticeId) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("id", noticeId);
        context.startActivity(intent);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_integrity_construction_reply;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(ReplyActivity.this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // 设置下划线
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("提交名单");
        // These lists must exist before the delete listener or fillNotice touches them.
        existingFiles = new ArrayList<>();
        removedFileIds = new ArrayList<>();

        // 初始化文件列表
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        // 初始化人员列表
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
                // Maps a combined position onto the two sources. With 2 existing files and 3
                // picked ones, position 1 removes existing file 1 and records its id. Position 3
                // removes selectedDocPaths index 3 - 2 = 1.
                if (position <= existingFiles.size() - 1) {
                    // 记录被删除的已有文件ID
                    removedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedDocPaths.remove(position - existingFiles.size());
                }
                // fileNames mirrors the combined order, so it is trimmed at the same position in
                // both branches.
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
                Intent intent = new Intent(ReplyActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON under "select". Request code 100 is
                // matched in onActivityResult to read the new selection back.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Without a notice id the form starts empty, and save sends neither a notice-id nor a
        // record-id part.
        if (noticeId != null) {
            loadNotice();
        }
    }

    private void loadNotice() {
        // A service is built on a different base URL than the shared client. deleteNotice and
        // submit repeat the same pattern.
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        // Only the notice id varies in this query; the rest are fixed arguments passed as written.
        apiService.getNoticeAnswerList(Constants.getToken(), Constants.getSid(), "36", 1, 1, noticeId, "1", false)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A fetch error only shows a toast and leaves the form empty and editable.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        handleNotices(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleNotices(List<NoticeBean2.Data> data) {
                        // An empty or null result leaves recordId null, so a later save sends no
                        // record-id part.
                        if (data == null || data.size() <= 0) {
                            return;
                        }
                        recordId = data.get(0).id;
                        fillNotice(data.get(0));
                    }
                });
    }

    /**
     * Content arrives as HTML and is rendered into the editor, but save reads it back as the
     * editor's plain text. Server files are appended to existingFiles and fileNames in the same
     * order so their positions line up. Employees are converted into BaseSelectPeopleBean, the
     * same shape the selection screen returns.
     */
    private void fillNotice(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            etContent.setText(Html.fromHtml(data.content));
        }
        ctype = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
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
            peopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * All four click targets are wired to this method by the binding class.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_file:
                // File picking is gated behind storage permission. onRequestPermissionsResult
                // forwards the answer back to the same helper.
                IntegrityReplyPermissions.requestStoragePermission(ReplyActivity.this);
                break;
            case R.id.tv_save:
                uploadAndSubmit();
                break;
            case R.id.tv_delete:
                // Deletion is keyed by noticeId, not by recordId.
                deleteNotice();
                break;
        }
    }


    /**
     * On success it shows a toast and closes the screen. On error it only shows a toast and the
     * screen stays open.
     */
    private void deleteNotice() {
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        apiService.deleteNoticeAnswer(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean data) {
                        handleDeleted(data);
                    }

                    public void handleDeleted(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    private void uploadAndSubmit() {
        // 检查标题
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 检查内容
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        // Only newly picked files are counted; existing server files are not part of the sum.
        long sum = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            sum += file.length();
        }

        // 文件总大小超过10M，不能上传
        if (sum > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (files.size() > 0) {
            List<UploadFileBean> uploadFileBeanList = new ArrayList<>();
            // Each file reports success separately, and submit runs once the collected count
            // reaches the number of files. With 3 files it fires on the third success. A failure
            // only shows a toast, so the count never reaches the total and nothing is submitted.
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    uploadFileBeanList.add(data);
                    if (uploadFileBeanList.size() == files.size()) {
                        submit(uploadFileBeanList);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    ToastUtils.show(ReplyActivity.this, msg);
                }
            });
        } else {
            // With no new files, submit gets null and the add-list part is left out.
            submit(null);
        }

    }

    /**
     * Builds every form field as a RequestBody. Parts for noticeId, recordId, ctype and new
     * uploads stay null when that data is missing. The title, content and size checks are repeated
     * here before anything is sent.
     */
    private void submit(List<UploadFileBean> uploads) {

        // 将文本参数转换为RequestBody
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sidBody = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody noticeIdBody = null;
        if (noticeId != null) {
            noticeIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        }
        RequestBody recordIdBody = null;
        if (recordId != null) {
            recordIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), recordId);
        }

        // 检查标题
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 检查内容
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody sourceBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody ctypeBody = null;
        if (ctype != null) {
            ctypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }
        List<BaseCommitPeopleBean> peopleBeans = new ArrayList<>();
        // Groups people by deptId while keeping departments in order of first appearance. For A
        // (dept 1), B (dept 2) and C (dept 1), this gives dept 1 with A and C, then dept 2 with B.
        // Department and company names come from the first person seen in each department.
        LinkedHashMap<String, BaseCommitPeopleBean> deptPeoplesMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean peopleBean = selectedPeople.get(i);
            if (deptPeoplesMap.containsKey(peopleBean.deptId)) {
                deptPeoplesMap.get(peopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = peopleBean.deptId;
                baseCommitPeopleBean.deptName = peopleBean.deptName;
                baseCommitPeopleBean.companyname = peopleBean.companyname;
                baseCommitPeopleBean.company = peopleBean.company;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(peopleBean.userId, peopleBean.userName));
                deptPeoplesMap.put(peopleBean.deptId, baseCommitPeopleBean);
            }
        }
        peopleBeans.addAll(deptPeoplesMap.values());
        peopleJson = GsonUtils.toJson(peopleBeans);
        RequestBody peoplesBody = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);
        RequestBody statusBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        List<File> files = new ArrayList<>();
        long sum = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            sum += file.length();
        }

        // 文件总大小超过10M，不能上传
        if (sum > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // The removed-ids list is always sent, even when empty.
        RequestBody removeListBody = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(removedFileIds));

        RequestBody addListBody = null;
        // Uploaded file descriptions are serialized in callback completion order.
        if (uploads != null && uploads.size() > 0) {
            addListBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"),
                            GsonUtils.toJson(uploads));
        }

        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        // Sends eleven parts in the order the service method takes them. On success it shows a
        // toast and closes the screen.
        apiService.replyNoticeWithStatus(tokenBody, sidBody, recordIdBody, titleBody, contentBody, ctypeBody,
                        noticeIdBody, sourceBody, addListBody, removeListBody, statusBody)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean data) {
                        handleSubmitted(data);
                    }

                    public void handleSubmitted(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));

    }


    /**
     * Opens the document picker with at most 10 files and the current paths preselected. The
     * result returns under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedDocPaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission helper receives the raw result to act on.
        IntegrityReplyPermissions.handlePermissionResult(ReplyActivity.this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole selection, not just additions, so the list is rebuilt.
        // Picked paths and names are cleared, existing file names are re-added first, then picked
        // names follow, keeping the order the delete listener relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            // 获取选中的文档路径
            ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_DOCS");
            selectedDocPaths.addAll(paths);
            // 更新 UI 显示
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // The name is the text after the last "/", so "/sdcard/a/report.pdf" gives
                // "report.pdf". A path without "/" keeps the whole string, because lastIndexOf
                // returns -1.
                String fileName = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> peopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (peopleBeans != null) {
                for (int i = 0; i < peopleBeans.size(); i++) {
                    // Each person is copied field by field into a new bean before it is added to
                    // the grid list.
                    BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                    peopleBean.userName = peopleBeans.get(i).userName;
                    peopleBean.userId = peopleBeans.get(i).userId;
                    peopleBean.deptId = peopleBeans.get(i).deptId;
                    peopleBean.deptName = peopleBeans.get(i).deptName;
                    peopleBean.userHead = peopleBeans.get(i).userHead;
                    peopleBean.company = peopleBeans.get(i).company;
                    peopleBean.companyname = peopleBeans.get(i).companyname;
                    selectedPeople.add(peopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * 将 List<File> 转换为 List<MultipartBody.Part>
     *
     * @param files List<File> 类型的列表
     * @return List<MultipartBody.Part> 类型的列表
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Each file becomes a form part named "file" carrying its own file name. The result has
        // one part per input file, in the same order, and an empty input gives an empty list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (File file : files) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(part);
        }

        return parts;
    }
}
