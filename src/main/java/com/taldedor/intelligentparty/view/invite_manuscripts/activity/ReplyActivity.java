/*
 * Lets the user write or edit a reply (title, content, attached files and a set of people) for the
 * item given by the "id" extra, then submit or delete it. initView builds the file and people
 * lists, and initData loads any existing reply whose files and people fill those lists.
 * onActivityResult merges picker and people-selector results back into the same lists. The file
 * list shows names of existingFiles first and then names of selectedFilePaths, an order that the
 * delete listener and the picker handler both depend on. Submitting validates the text, uploads
 * new local files first, then sends one multipart request with the upload results, the ids of
 * removed server files and the people grouped by department.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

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

import unnamed.InviteManuscriptsReplyPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * Reply to a manuscript invitation.
 */
public class ReplyActivity extends BaseActivity2 {
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Collects the fileId of each previously uploaded file the user removes from the file list.
     * submitForm sends the list as JSON in the existingIds part.
     */
    private List<String> existingFileIds;
    /**
     * Backing list for fileAdapter. It holds the names of existingFiles and then the names of
     * selectedFilePaths, in the same order, so a list position maps into exactly one of the two
     * lists.
     */
    private List<String> fileNames;

    // Archive types offered by the file picker
    private static final String[] archiveExtensions = {".rar", ".zip", ".cab", ".arj", ".lzh", ".ace", ".7-zip", ".tar",
            ".gzip", ".uue", ".bz2", ".jar", ".iso", ".z"};
    /**
     * Absolute paths of local files picked but not yet uploaded. They are also handed back to the
     * picker as its current selection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * People shown in rvPeople and sent with the reply. The people-selector result replaces this
     * list entirely.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Sent as the ctype part. It defaults to "14", the same value loadReply queries with, and a
     * loaded reply overwrites it with its own ctype.
     */
    private String contentType = "14";
    private List<NoticeBean2.Emp> existingEmployees;
    private List<NoticeBean2.File> existingFiles;
    /**
     * Taken from the "id" extra that open() sets. When it is null, nothing is loaded and the
     * target_id part is left out.
     */
    private String targetId;
    /**
     * Id of the loaded reply. When set it goes out as the id part; otherwise that part is null.
     */
    private String replyId;

    @Override
    public void initView() {
        targetId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // Keeps the existing paint flags and adds underlining to the select-file text.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvTitle.setText("\u63d0\u4ea4\u7a3f\u4ef6");

        existingFiles = new ArrayList<>();
        existingFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvFile.setLayoutManager(linearLayoutManager2);

        fileNames = new ArrayList<>();
        // fileNames is changed in place everywhere below, and each change is followed by
        // fileAdapter.refresh().
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Five people per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false);
        rvPeople.setLayoutManager(gridLayoutManager);
        existingEmployees = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_manuscripts_reply;
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Existing server files come first in the list, newly selected local files after them
                if(position<=existingFiles.size()-1){
                    // Example: with 2 server files and 3 local files, position 1 records
                    // existingFiles[1].fileId for deletion, while position 3 removes
                    // selectedFilePaths[1]. The id is read before the remove because removing
                    // shifts the later entries.
                    existingFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                }else{
                    selectedFilePaths.remove(position-existingFiles.size());
                }
                // Both branches remove the same position from fileNames, which keeps it aligned
                // with existingFiles followed by selectedFilePaths.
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
                // The current selection goes to the selector as JSON. The result comes back to
                // onActivityResult under request code 100.
                Intent selectedIntent = new Intent(ReplyActivity.this, SelectDeptPeopleStep1Activity.class);
                selectedIntent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(selectedIntent, 100);
            }
        });
    }

    @Override
    public void initData() {

        // Without an id there is no reply to fetch, so the form starts empty.
        if(targetId!=null) {
            loadReply();
        }

    }

    // Loads an existing reply for the given target
    private void loadReply() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeList(Constants.getToken(),Constants.getSid(), "14",1,1,targetId, "1", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Each emission is cast to a list of NoticeBean2.Data, and only its first
                        // entry is used.
                        List<NoticeBean2.Data> items = (List<NoticeBean2.Data>) o;
                        handleData(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleData(List<NoticeBean2.Data> list) {

                        // A null or empty result leaves the form empty and replyId null, so a
                        // later submit sends no id part.
                        if(list != null && list.size() > 0) {
                            replyId = list.get(0).id;
                            fillReply(list.get(0));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Copies a loaded reply into the form. The HTML content is rendered to styled text, files are
     * appended to existingFiles with their names in fileNames, and people are converted to
     * BaseSelectPeopleBean and appended to selectedPeople.
     */
    private void fillReply(NoticeBean2.Data data) {
        if(data == null) return;
        if(data.title != null) etTitle.setText(data.title);
        if(data.content != null) etContent.setText(Html.fromHtml(data.content));
        // If the reply has no ctype this becomes null, and submitForm then sends no ctype part.
        contentType = data.ctype;

        if(data.files != null && data.files.size() > 0) {
            this.existingFiles.addAll(data.files);
            for (int j = 0; j < data.files.size(); j++) {
                // Names are appended at this point, while fileNames holds only server files, which
                // keeps server files ahead of any local ones.
                fileNames.add(data.files.get(j).fileName);
            }
            fileAdapter.refresh();
        }


        if(data.empList!= null && data.empList.size()>0) {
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
            peopleAdapter.refresh();
        }

    }


    /**
     * Routes the four bound clicks: back closes the screen, delete removes the reply, save submits
     * it and select-file starts file picking.
     */
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_save, R.id.tv_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                deleteReply();
                break;
            case R.id.tv_save:
                submitReply();
                break;
            case R.id.tv_select_file:
                // File picking starts with a storage permission request instead of opening the
                // picker directly. onRequestPermissionsResult forwards the outcome to the same
                // helper.
                InviteManuscriptsReplyPermissions.requestStoragePermission(this);


                break;

        }
    }

    /**
     * Sends removeNoticeList with targetId, not replyId, and closes the screen on success. On
     * error it shows the message and stays open.
     */
    private void deleteReply() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .removeNoticeList(Constants.getToken(), Constants.getSid(), targetId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this,new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean item = (NoDataBean) o;
                        handleResult(item);
                    }

                    public void handleResult(NoDataBean item) {
                        Toast.makeText(MyApplication.getmContext(), "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }

    // Validates the form, uploads newly selected files and then submits the reply
    private void submitReply() {

        // Text is trimmed before the emptiness check, so input made only of whitespace is
        // rejected.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            return;
        }

        // Collects one upload result per successful file, in the order the uploads complete.
        final List<UploadFileBean> finalIds = new ArrayList<>();
        final List<java.io.File> files = new ArrayList<java.io.File>();
        long totalSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            // File.length() gives 0 for a path that no longer exists, so such a file adds nothing
            // to the total.
            java.io.File file = new java.io.File(selectedFilePaths.get(i));
            files.add(file);
            totalSize = totalSize + file.length();
        }

        // 10 MB limit
        if (totalSize > 10485760) {
            Toast.makeText(this, "\u4e0a\u4f20\u6587\u6863\u4e0d\u5f97\u8d85\u8fc710M", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no new local files the form goes out at once with null file data.
        if(files.size() > 0) {
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    finalIds.add(uploadFileBean);
                    // Submit once every file has been uploaded
                    if(finalIds.size() == files.size()) {
                        submitForm(finalIds);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A failure only shows msg. It neither submits nor clears finalIds, so the
                    // count check above decides whether submitForm ever runs.
                    ToastUtils.show(ReplyActivity.this, msg);
                }
            });
        } else {
            submitForm(null);
        }
    }

    /**
     * The department-grouped people JSON from the latest submitForm call.
     */
    private String peopleJson;
    /**
     * Wraps each field as a multipart/form-data RequestBody and posts all of them in one
     * addReplyMultipart call. The optional parts id, target_id, ctype and files stay null when
     * their source is null. On success it shows a toast and finishes the screen.
     */
    private void submitForm(List<UploadFileBean> fileData) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody ijesskey = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody target_id = null;
        if (targetId != null) 	target_id = RequestBody.create(MediaType.parse("multipart/form-data"), targetId);
        RequestBody id = null;
        if (replyId != null) id = RequestBody.create(MediaType.parse("multipart/form-data"), replyId);

        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            return;
        }
        String contentStr = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            Toast.makeText(this, "\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody tiltle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), contentStr);

        // rSource and flag are always sent as "1".
        RequestBody rSource = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody ctype = null;
        if (contentType != null)ctype = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);

        // Group the selected people by department
        List<BaseCommitPeopleBean> targetList = new ArrayList<>();
        // LinkedHashMap keeps departments in the order they first appear. Example: people A(d1),
        // B(d2), C(d1) give [d1: {A, C}, d2: {B}].
        LinkedHashMap<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();

        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean baseSelectPeopleBean = selectedPeople.get(i);
            // A null deptId is a valid LinkedHashMap key, so all people without a department share
            // one group.
            if (map.containsKey(baseSelectPeopleBean.deptId)) {
                map.get(baseSelectPeopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
            } else {
                // A new group takes its department and company fields from the first person seen
                // in that department.
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = baseSelectPeopleBean.deptId;
                baseCommitPeopleBean.deptName = baseSelectPeopleBean.deptName;
                baseCommitPeopleBean.companyname = baseSelectPeopleBean.companyname;
                baseCommitPeopleBean.company = baseSelectPeopleBean.company;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
                map.put(baseSelectPeopleBean.deptId, baseCommitPeopleBean);
            }
        }

        targetList.addAll(map.values());

        // Serialized as a list of department objects, each with its options list of user id and
        // name pairs.
        this.peopleJson = GsonUtils.toJson(targetList);
        RequestBody targets = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);
        RequestBody flag = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        List<File> fileList = new ArrayList<>();

        long totalSize = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList.add(file);
            totalSize = totalSize + file.length();
        }
        if (totalSize > 10485760) {
            Toast.makeText(this, "\u4e0a\u4f20\u6587\u6863\u4e0d\u5f97\u8d85\u8fc710M", Toast.LENGTH_SHORT).show();
            return;
        }


        String delIds = "";
        for (int i = 0; i < existingFileIds.size(); i++) {
            delIds = delIds + existingFileIds.get(i);
            delIds = delIds + ",";

        }
        if (existingFileIds.size() > 0) {
            delIds = delIds.substring(0, delIds.length() - 1);
        }

        // Sends the ids of removed server files as a JSON array. This part is sent even when no
        // file was removed.
        RequestBody existingIds = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(existingFileIds));
        RequestBody files = null;
        // The files part carries the upload results as JSON only when there are any. The null
        // passed on the no-upload path leaves it out.
        if (fileData != null && fileData.size() > 0) {
            String fileJson = GsonUtils.toJson(fileData);
            files = RequestBody.create(MediaType.parse("multipart/form-data"), fileJson);
        }

        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .addReplyMultipart(token, ijesskey, id, tiltle, content, ctype, target_id, rSource, files, existingIds, flag)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this,new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean item = (NoDataBean) o;
                        handleResult(item);
                    }

                    public void handleResult(NoDataBean item) {
                        Toast.makeText(MyApplication.getmContext(), "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }

    /**
     * Opens the file picker.
     */
    public void selectFiles() {
        int remainingFiles = 10;
        FilePickerBuilder.getInstance()
                .setMaxCount(remainingFiles)
                .setSelectedFiles(selectedFilePaths)
                .addFileSupport("ZIP", archiveExtensions, R.drawable.icon_file_unknown)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets the base class see the result, then hands the grant results to the permission
        // helper that handles the select-file request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InviteManuscriptsReplyPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234: documents picked, 100: people selected
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Local paths are replaced by the new selection, and fileNames is rebuilt with server
            // file names first and local names after, restoring the order onDelete relies on.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int j = 0; j < existingFiles.size(); j++) {
                fileNames.add(existingFiles.get(j).fileName);
            }
            // Reads the picked paths from the "SELECTED_DOCS" extra.
            ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_DOCS");
            selectedFilePaths.addAll(paths);
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Takes the part after the last '/', so "/sdcard/a/report.pdf" gives "report.pdf".
                // A path with no '/' is used whole because lastIndexOf returns -1.
                String ss = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String extension = ss.substring(ss.lastIndexOf(".") + 1);

                fileNames.add(ss);
            }

            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The selector returns the full selection as JSON, so selectedPeople is cleared and
            // then rebuilt field by field into new beans.
            String selectJson = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> items = GsonUtils.fromJsonList(selectJson, BaseSelectPeopleBean.class);
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = items.get(i).userName;
                    baseSelectPeopleBean.userId = items.get(i).userId;
                    baseSelectPeopleBean.deptId = items.get(i).deptId;
                    baseSelectPeopleBean.deptName = items.get(i).deptName;
                    baseSelectPeopleBean.userHead = items.get(i).userHead;
                    baseSelectPeopleBean.company = items.get(i).company;
                    baseSelectPeopleBean.companyname = items.get(i).companyname;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.refresh();
            }
        }
    }


    // Wraps each file in a multipart "file" part
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<java.io.File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (java.io.File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Starts this screen for the given id. A null id opens an empty form that loads nothing.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
