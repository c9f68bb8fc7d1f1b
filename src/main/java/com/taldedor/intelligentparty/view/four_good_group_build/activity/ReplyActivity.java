/*
 * Lets the user create, edit or delete a reply to the notice whose id arrives in the "id" extra.
 * When an id is present, the existing reply is fetched and its title, content, type, attachments
 * and people fill the form. Documents come from a file picker, which is reached through a
 * permission helper. People come from a selection screen that returns under request code 100.
 * Submitting first uploads newly picked files one at a time, then posts multipart parts that
 * include the ids of removed server files and the people grouped by department. fileNames lists
 * existing attachments first and picked files after them, matching existingFiles and then
 * filePaths.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.FourGoodGroupReplyPermissions;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class ReplyActivity extends BaseActivity2 {
    /**
     * Absolute paths of newly picked documents, in the same order as the tail of fileNames. The
     * list is handed back to the picker as its preselection, and a picker result replaces it
     * completely.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Backing list of fileAdapter, which holds this same instance. Every edit must keep existing
     * file names first and picked file names after them, because the delete listener relies on
     * that split.
     */
    private List<String> fileNames;
    private List<NoticeBean2.Emp> emps;
    private AddDecisionImplementFileAdapter fileAdapter;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Shared by reference with peopleAdapter, so changing this list and calling refresh redraws
     * the grid.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private String peopleJson;
    /**
     * Sent as the ctype part on submit. fillData overwrites it with the loaded reply's value, and
     * if that value is null the part is left out.
     */
    private String ctype = "23";
    /**
     * Comes from the "id" extra. When it is null nothing is loaded, no id part is sent, and delete
     * is sent with a null id.
     */
    private String noticeId;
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
     * Id of the loaded reply record, sent as the dataId part on submit. It stays null when no
     * reply was loaded.
     */
    private String dataId;
    /**
     * Attachments already stored on the server. Deleting one of them moves its fileId into
     * removedFileIds.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * File ids sent on submit as a comma-joined deleteFileIds part.
     */
    private List<String> removedFileIds;

    /**
     * Starts this screen with the notice id placed under the "id" extra, which initView reads
     * back.
     */
    public static void open(Context context, String noticeId) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("id", noticeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_reply;
    }

    @Override
    public void initView() {
        // A missing extra leaves noticeId null, and initData then skips loading.
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Adds the underline flag with a bitwise OR, so flags already set on the paint are kept.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("提交评选结果");
        existingFiles = new ArrayList<>();
        removedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter shows fileNames directly. Deleting a row and receiving picker results both
        // change that list and then call refresh.
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Five-column grid of selected people.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        emps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        // Maps a display position back to its source list. Example with 2 existing files and 3
        // picked: position 3 removes filePaths index 3-2=1, while position 1 removes the second
        // existing file and records its id.
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // existing files are listed first, then the newly picked ones
                if (position <= existingFiles.size() - 1) {
                    // The id is recorded so the server deletes the stored file when the form is
                    // submitted; the removal is local until then.
                    removedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    filePaths.remove(position - existingFiles.size());
                }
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
        // Passes the current selection as JSON under "select" so the selection screen can
        // preselect it. The edited list comes back in onActivityResult under code 100.
        peopleAdapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(ReplyActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        if (noticeId != null)
            loadReply();
    }

    private void loadReply() {
        // Builds a client with its own base URL for this call and asks for the reply with fixed
        // query arguments plus noticeId. A failure is only shown as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class).getNoticeList(Constants.getToken(), Constants.getSid(),
                "23", 1, 1, noticeId, "1", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the emitted value is cast here. A null or
                        // empty list leaves the form blank and dataId null.
                        List<NoticeBean2.Data> result = (List<NoticeBean2.Data>) o;
                        handleData(result);
                    }

                    public void handleData(List<NoticeBean2.Data> result) {
                        if (result != null && result.size() > 0) {
                            // Keeping this id makes the next submit target this record.
                            dataId = result.get(0).id;
                            fillData(result.get(0));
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
            // Stored content is parsed as HTML into styled text. Submit later sends the editor's
            // plain text.
            etContent.setText(Html.fromHtml(data.content));
        }
        // Replaces the default type, even when the loaded value is null.
        ctype = data.ctype;
        if (data.files != null && data.files.size() > 0) {
            // 已存在的文件
            existingFiles.addAll(data.files);
            // Names are appended in the same order as existingFiles, so positions line up with the
            // delete listener. Nothing is cleared first, so the form expects a single load.
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        if (data.empList != null && data.empList.size() > 0) {
            // Each employee becomes a selection bean with the same fields the selection screen
            // returns, so loaded people and newly picked people are handled the same way.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                people.userId = data.empList.get(i).eid;
                people.userName = data.empList.get(i).ename;
                people.userHead = data.empList.get(i).eheadpic;
                people.deptId = data.empList.get(i).deptId;
                people.deptName = data.empList.get(i).deptName;
                people.companyname = data.empList.get(i).companyname;
                people.company = data.empList.get(i).company;
                selectedPeople.add(people);
            }
            peopleAdapter.refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_delete, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                submit();
                break;
            case R.id.tv_delete:
                deleteReply();
                break;
            case R.id.tv_select_file:
                // Document picking starts through the permission helper instead of calling
                // pickFiles directly. The permission answer is forwarded in
                // onRequestPermissionsResult.
                FourGoodGroupReplyPermissions.memoryWithMc(this);
                break;
        }
    }

    /**
     * Deletes using noticeId rather than dataId, behind a progress subscriber. Success closes the
     * screen, and an error only shows its message.
     */
    private void deleteReply() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class).deleteNotice(Constants.getToken(),
                Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(ReplyActivity.this,
                        new ResultCallback() {
                            @Override
                            public void onNext(Object o) {
                                NoDataBean result = (NoDataBean) o;
                                handleResult(result);
                            }

                            public void handleResult(NoDataBean result) {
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
     * Checks that title and content are non-empty, then checks that newly picked files total at
     * most 10*1024*1024 = 10,485,760 bytes. Existing server files do not count: picks of 6 MB and
     * 5 MB (11 MB) are rejected.
     */
    private void submit() {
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
        List<File> files = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            files.add(file);
            size += file.length();
        }
        if (size > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (files.size() > 0) {
            List<UploadFileBean> result = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            // Each success is collected, and submitReply runs once the number collected equals the
            // number of files. A failed upload only shows its message and adds nothing, so it
            // never pushes the count to the total. Beans are kept in arrival order.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    result.add(bean);
                    // submit once every file has been uploaded
                    if (result.size() == files.size()) {
                        submitReply(result);
                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.show(ReplyActivity.this, message);
                }
            });
        } else {
            // With no new files the reply is sent with no attachments part.
            submitReply(null);
        }
    }

    /**
     * Builds every field as a multipart text part. Optional parts (id, dataId, ctype,
     * deleteFileIds, attachments) stay null when their value is absent. Title, content and file
     * size are checked again here before sending.
     */
    private void submitReply(List<UploadFileBean> filesBean) {
        MediaType mType = MediaType.parse("multipart/form-data");
        RequestBody token = RequestBody.create(mType, Constants.getToken());
        RequestBody sid = RequestBody.create(mType, Constants.getSid());
        RequestBody id = null;
        if (noticeId != null) {
            id = RequestBody.create(mType, noticeId);
        }
        RequestBody dataId = null;
        if (this.dataId != null) {
            dataId = RequestBody.create(mType, this.dataId);
        }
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
        RequestBody titleBody = RequestBody.create(mType, title);
        RequestBody contentBody = RequestBody.create(mType, content);
        RequestBody resultBody = RequestBody.create(mType, "1");
        RequestBody ctypeBody = null;
        if (ctype != null)
            ctypeBody = RequestBody.create(mType, ctype);
        List<BaseCommitPeopleBean> peopleBeans = new ArrayList<>();
        // group the selected people by department
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean people = selectedPeople.get(i);
            if (map.containsKey(people.deptId)) {
                map.get(people.deptId).options.add(new BaseCommitPeopleBean.EList(people.userId,
                        people.userName));
            } else {
                BaseCommitPeopleBean bean = new BaseCommitPeopleBean();
                bean.deptId = people.deptId;
                bean.deptName = people.deptName;
                bean.companyname = people.companyname;
                bean.company = people.company;
                bean.options.add(new BaseCommitPeopleBean.EList(people.userId,
                        people.userName));
                map.put(people.deptId, bean);
            }
        }
        peopleBeans.addAll(map.values());
        // An empty selection serialises to an empty JSON array, so the people part is always sent.
        peopleJson = GsonUtils.toJson(peopleBeans);

        RequestBody peopleBody = RequestBody.create(mType, peopleJson);
        RequestBody flagBody = RequestBody.create(mType, "1");
        // These files were already uploaded in submit; here they are rebuilt only to repeat the
        // size check.
        List<File> files = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            files.add(file);
            size += file.length();
        }
        if (size > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins ids with commas and then drops the trailing comma, so ["a","b"] becomes "a,b".
        // With no removals the builder stays empty and the part is omitted.
        StringBuilder fileIds = new StringBuilder();
        for (int i = 0; i < removedFileIds.size(); i++) {
            fileIds.append(removedFileIds.get(i)).append(",");
        }
        if (removedFileIds.size() > 0) {
            fileIds.deleteCharAt(fileIds.length() - 1);
        }
        RequestBody deleteFileIds = null;
        if (fileIds.length() > 0) {
            deleteFileIds = RequestBody.create(mType, fileIds.toString());
        }
        RequestBody attachments = null;
        // The upload results are sent as one JSON text part instead of raw file parts.
        if (filesBean != null && filesBean.size() > 0) {
            String attachmentsJson = GsonUtils.toJson(filesBean);
            attachments = RequestBody.create(mType, attachmentsJson);
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class).submitNotice(token, sid, dataId,
                titleBody, contentBody,
                ctypeBody, id, resultBody, attachments, deleteFileIds, flagBody, peopleBody)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(ReplyActivity.this,
                        new ResultCallback() {
                            @Override
                            public void onNext(Object o) {
                                NoDataBean result = (NoDataBean) o;
                                handleResult(result);
                            }

                            public void handleResult(NoDataBean result) {
                                Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    public void pickFiles() {
        // Allows at most 10 documents and preselects the current picks, so the result is the full
        // new set of picked files.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(filePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the permission helper act on the user's answer, for example by going on to open the
        // picker.
        FourGoodGroupReplyPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234: documents picked
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC) {
            // On success the picked part of the list is rebuilt from scratch. Existing names are
            // re-added first, then each path's name after its last '/', so "/sdcard/docs/plan.pdf"
            // shows as "plan.pdf".
            if (resultCode == RESULT_OK) {
                filePaths.clear();
                fileNames.clear();
                for (int i = 0; i < existingFiles.size(); i++) {
                    fileNames.add(existingFiles.get(i).fileName);
                }
                filePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));

                for (int i = 0; i < filePaths.size(); i++) {
                    String name = filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                    String extension = name.substring(name.lastIndexOf(".") + 1);
                    fileNames.add(name);
                }
                fileAdapter.refresh();
            }
        } else if (requestCode == 100) {
            // The returned selection replaces the old one entirely. Each entry is copied field by
            // field into a new bean before being added.
            if (resultCode == RESULT_OK) {
                String json = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> newList = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                if (newList != null) {
                    for (int i = 0; i < newList.size(); i++) {
                        BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                        people.userName = newList.get(i).userName;
                        people.userId = newList.get(i).userId;
                        people.deptId = newList.get(i).deptId;
                        people.deptName = newList.get(i).deptName;
                        people.userHead = newList.get(i).userHead;
                        people.company = newList.get(i).company;
                        people.companyname = newList.get(i).companyname;
                        selectedPeople.add(people);
                    }
                    peopleAdapter.refresh();
                }
            }
        }
    }

    /**
     * Wraps each file as a form part named "file" that carries the file's own name, in input
     * order. An empty input gives an empty list.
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
