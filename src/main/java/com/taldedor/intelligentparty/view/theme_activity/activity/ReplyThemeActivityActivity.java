/*
 * Loads, edits and submits a report for one theme, and can delete the theme. initView builds the
 * file and people lists. initData fetches the existing record when a theme id was passed to open,
 * and fillData copies its title, content, files and people into the views. The file list mixes two
 * sources in a fixed order: server files in existingFiles come first, then newly picked local
 * paths in selectedDocPaths, with fileNames holding one display name per row in that order. Saving
 * checks the text fields and uploads the new files one at a time. Once every upload has returned a
 * bean, submitReply sends one multipart request with people grouped by department and the ids of
 * removed server files.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ReplyThemeActivityPermissions;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * The base class drives the lifecycle hooks. initView runs before initListener and initData,
 * because both of those use the adapters and lists that initView creates.
 */
public class ReplyThemeActivityActivity extends BaseActivity2 {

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
     * Theme id read from the "id" extra. When it is null, loadData is skipped and submitReply
     * leaves the id part null.
     */
    private String themeId;
    /**
     * Id of the first record returned by loadData, sent as the informationId part. It stays null
     * when the server returns no record.
     */
    private String dataId;
    /**
     * Files already attached on the server. They occupy the first existingFiles.size() rows of the
     * file list.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * Local paths of newly picked files, shown after the existing files. The same list is handed
     * back to the picker as its preselection.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Row labels for the file adapter. Row i maps to existingFiles[i] when i <
     * existingFiles.size(), otherwise to selectedDocPaths[i - existingFiles.size()].
     */
    private List<String> fileNames;

    /**
     * fileId of each server file the user removed, joined with commas into the deletedFilesBody
     * part on submit.
     */
    private List<String> deletedFileIds;
    /**
     * Shared by reference with peopleAdapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddDecisionImplementFileAdapter fileAdapter;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Starts as "19", the same type loadData requests, and is replaced by the loaded record's
     * ctype. When that value is null, the thems part is left null.
     */
    private String ctype = "19";
    private String deptJson;
    /**
     * Passes the theme id under the "id" key that initView reads. A null id opens an empty form
     * with nothing loaded.
     */
    public static void open(Context mContext,String themeId){
        Intent intent = new Intent(mContext,ReplyThemeActivityActivity.class);
        intent.putExtra("id",themeId);

        mContext.startActivity(intent);
    }



    @Override
    public void initView() {
        // Must be read here, because initData runs afterwards and decides from this value whether
        // to load.
        themeId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvTitle.setText("汇报");
        // Created before any listener or fillData can touch it; the delete listener indexes into
        // it.
        existingFiles = new ArrayList<>();

        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter holds the fileNames list itself, so edits to fileNames followed by a notify
        // refresh the rows.
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // People are shown as a grid of five avatars per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        empList = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        // Example: with 2 existing files and 1 picked path, position 1 removes existingFiles[1]
        // and records its fileId. Position 2 is past the last existing index, so it removes
        // selectedDocPaths[0].
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {

                //判断删除的是老数据还是新数据
                if (position <= existingFiles.size() - 1) {

                    //用来记录需要删除的原有文件数据id
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);

                } else {
                    selectedDocPaths.remove(position - existingFiles.size());
                }
                // Removing the same position from fileNames in both branches keeps the three lists
                // aligned.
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
                Intent intent = new Intent(ReplyThemeActivityActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON under "select" so the picker starts from
                // it. The result returns under request code 100 to onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // Without a theme id there is nothing to load, and the form starts empty.
        if (themeId != null) {
            loadData();
        }
    }
    private List<NoticeBean2.Emp> empList;
    /**
     * Requests the records under this theme and uses only the first one returned. On error a toast
     * shows the message and the form stays as it is.
     */
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeListByReply(Constants.getToken(), Constants.getSid(), "19", 1, 1, themeId, "1", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> o) {
                        onDataLoaded(o);
                    }

                    private void onDataLoaded(List<NoticeBean2.Data> data) {
                        // A null or empty list leaves the form blank and dataId null.
                        if (data != null && data.size()>0) {

                            dataId = data.get(0).id;
                            fillData(data.get(0));
                        }
                    }
                });
    }

    /**
     * Runs once, right after initView has created empty lists, so the appended server files land
     * at the front of the file list.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) return;
        if (data.title != null) etTitle.setText(data.title);
        // Content arrives as HTML and is shown as styled text. On submit, getText().toString()
        // sends the plain text without the markup.
        if (data.content != null) etContent.setText(Html.fromHtml(data.content));
        // Assigned even when the record's ctype is null, which replaces the default "19".
        ctype = data.ctype;


        // 处理文件
        if (data.files != null && data.files.size() > 0) {

            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }

        if (data.empList != null && data.empList.size() > 0) {

            // Converts each server employee to the selection bean, mapping eid to userId, ename to
            // userName and eheadpic to userHead, so that loaded and newly picked people share one
            // list format.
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
                deleteTheme();
                break;
            case R.id.tv_select_file:
                // File picking starts with the permission check. The grant result comes back
                // through onRequestPermissionsResult.
                ReplyThemeActivityPermissions.checkAndRequest(this);
                break;
        }
    }

    /**
     * Removes the whole theme by themeId. On success it shows a toast and closes the screen; on
     * error it toasts the message and stays open.
     */
    private void deleteTheme() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .removeNoticeList(Constants.getToken(), Constants.getSid(), themeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onDeleted((NoDataBean) o);
                    }

                    private void onDeleted(NoDataBean data) {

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
     * Checks the text fields, then totals the sizes of only the newly picked files against 10 *
     * 1024 * 1024 = 10,485,760 bytes. Existing server files are not counted. Example: picks of 6
     * MB and 5 MB total 11 MB, so the save is refused.
     */
    private void submit() {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(ReplyThemeActivityActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(ReplyThemeActivityActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        //文件总大小不得超过10M
        List<File> files = new ArrayList<>();
        long fileSize = 0;
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            fileSize += file.length();
        }

        if (fileSize > 10 * 1024 * 1024) {
            Toast.makeText(ReplyThemeActivityActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }


        // Each successful upload appends its bean, and submitReply runs only when the count
        // reaches files.size(). For 3 files, the third success triggers it. A failed upload shows
        // its message and the count never reaches the total, so no reply is sent.
        if (files.size() > 0) {
            List<UploadFileBean> fileBeans = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileBean) {
                    fileBeans.add(fileBean);
                    if (fileBeans.size() == files.size()) {
                        submitReply(fileBeans);

                    }
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.show(ReplyThemeActivityActivity.this, message);
                }
            });
        } else {
            // With no new files there is nothing to upload, and the attachments part stays null.
            submitReply(null);
        }
    }


    /**
     * Wraps every field as a multipart text part. Optional parts (id, informationId, thems,
     * deleted files, attachments) stay null when their source value is missing.
     */
    private void submitReply(List<UploadFileBean> fileBeans) {

        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody flag = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody id = null;

        if (themeId != null) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), themeId);
        }
        RequestBody informationId = null;

        if (dataId != null) {
            informationId = RequestBody.create(MediaType.parse("multipart/form-data"), dataId);
        }

        String titleStr = etTitle.getText().toString().trim();

        if (TextUtils.isEmpty(titleStr)) {
            Toast.makeText(ReplyThemeActivityActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String contentStr = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            Toast.makeText(ReplyThemeActivityActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody title = RequestBody.create(MediaType.parse("multipart/form-data"), titleStr);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), contentStr);
        RequestBody values = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        RequestBody thems = null;
        if (ctype != null) {
            thems = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }

        List<BaseCommitPeopleBean> baseCommitPeopleBeanList = new ArrayList<>();

        // A LinkedHashMap keyed by deptId groups people under one entry per department, in the
        // order each department first appears. Example: A(d1), B(d2), C(d1) becomes [d1: A, C],
        // [d2: B]. Department and company names come from the first person seen in that
        // department.
        LinkedHashMap<String, BaseCommitPeopleBean> deptMap = new LinkedHashMap<>();

        //企业+部门+人员
        //根据部门id分组
        for (int z = 0; z < selectedPeople.size(); z++) {


            if (deptMap.containsKey(selectedPeople.get(z).deptId)) {
                List<BaseCommitPeopleBean.EList> eLists = deptMap.get(selectedPeople.get(z).deptId).options;

                BaseCommitPeopleBean.EList eList2 = new BaseCommitPeopleBean.EList(selectedPeople.get(z).userId,
                        selectedPeople.get(z).userName);
                eLists.add(eList2);

            } else {

                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = selectedPeople.get(z).deptId;
                baseCommitPeopleBean.deptName = selectedPeople.get(z).deptName;
                baseCommitPeopleBean.company = selectedPeople.get(z).company;
                baseCommitPeopleBean.companyname = selectedPeople.get(z).companyname;
                BaseCommitPeopleBean.EList eList = new BaseCommitPeopleBean.EList(selectedPeople.get(z).userId,
                        selectedPeople.get(z).userName);
                baseCommitPeopleBean.options.add(eList);
                deptMap.put(selectedPeople.get(z).deptId, baseCommitPeopleBean);
            }
        }

        baseCommitPeopleBeanList.addAll(deptMap.values());

        // The grouped list is serialised to JSON and sent as the deptData part.
        deptJson = GsonUtils.toJson(baseCommitPeopleBeanList);
        RequestBody deptData = RequestBody.create(MediaType.parse("multipart/form-data"), deptJson);

        //文件总大小不得超过10M
        List<File> files = new ArrayList<>();
        long fileSize = 0;

        for (int i = 0; i < selectedDocPaths.size(); i++) {
            File file = new File(selectedDocPaths.get(i));
            files.add(file);
            fileSize += file.length();
        }
        if (fileSize > 10 * 1024 * 1024) {
            Toast.makeText(ReplyThemeActivityActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }


        // 记录要删除的文件
        StringBuilder deletedFilesStr = new StringBuilder();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            deletedFilesStr.append(deletedFileIds.get(i));
            deletedFilesStr.append(",");
        }

        if (deletedFileIds.size() > 0) {
            String deletedIds = deletedFilesStr.substring(0, deletedFilesStr.length() - 1);

        }

        RequestBody deletedFilesBody = null;
        // This part is only built when at least one server file was removed.
        if (deletedFilesStr.length() > 0) {
            deletedFilesBody = RequestBody.create(MediaType.parse("multipart/form-data"), deletedFilesStr.toString());
        }


        RequestBody attachments = null;
        // Attachments are the upload beans as JSON, listed in the order the uploads succeeded.
        if (fileBeans != null && fileBeans.size() > 0) {

            String filesJson = GsonUtils.toJson(fileBeans);
             attachments = RequestBody.create(MediaType.parse("multipart/form-data"), filesJson);
        }

        // Sends all parts in one request. On success it toasts and closes the screen; on error it
        // toasts the message and keeps the form.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .addResourceThought(token, sid, informationId, title, content, thems, id, values, attachments, deletedFilesBody, flag, deptData)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSubmitted((NoDataBean) o);
                    }

                    private void onSubmitted(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }


    /**
     * Allows up to 10 documents and preselects the current picks. The picker therefore returns the
     * full new set, and onActivityResult replaces the old one.
     */
    public void selectFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the permission helper that checkAndRequest started.
        ReplyThemeActivityPermissions.onRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result replaces all new picks. fileNames is rebuilt with existing names
        // first, then the part of each path after the last "/". Example: "/sdcard/docs/report.pdf"
        // becomes "report.pdf".
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedDocPaths.clear();

            fileNames.clear();

            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("SELECTED_DOCS");


            selectedDocPaths.addAll(stringArrayListExtra);
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                String fileName = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The people screen returns the whole selection as JSON under "select". It replaces
            // the current list, and each entry is copied into a fresh bean.
            String stringExtra = data.getStringExtra("select");
            selectedPeople.clear();
            List<BaseSelectPeopleBean> baseSelects = GsonUtils.fromJsonList(stringExtra, BaseSelectPeopleBean.class);
            if (baseSelects != null) {
                for (int i = 0; i < baseSelects.size(); i++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = baseSelects.get(i).userName;
                    baseSelectPeopleBean.userId = baseSelects.get(i).userId;
                    baseSelectPeopleBean.deptId = baseSelects.get(i).deptId;
                    baseSelectPeopleBean.deptName = baseSelects.get(i).deptName;
                    baseSelectPeopleBean.userHead = baseSelects.get(i).userHead;
                    baseSelectPeopleBean.company = baseSelects.get(i).company;
                    baseSelectPeopleBean.companyname = baseSelects.get(i).companyname;
                    selectedPeople.add(baseSelectPeopleBean);

                }
                peopleAdapter.notifyDataSetChanged();
            }

        }
    }

    // 将 List<File> 转换为 List<MultipartBody.Part>
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(part);
        }
        return parts;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reply_theme_activity;
    }
}
