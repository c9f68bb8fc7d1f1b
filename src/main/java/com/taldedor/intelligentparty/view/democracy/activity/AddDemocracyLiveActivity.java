/*
 * Screen for writing a record with a title, body text, file attachments and a list of recipients.
 * It can add a new record, edit a stored one, or copy a stored one into a new record. The launch
 * extras pick the mode: no id means add, an id alone means edit, and an id with the copy flag
 * means copy. In edit and copy mode, loadDetail fills the form through fillForm. Attachments come
 * from two sources, files already on the server (existingFiles) and newly picked local paths
 * (selectedFilePaths), and fileNames lists both in that order for the list adapter. Saving goes
 * through submit, which validates the form and uploads any local files, then submitForm, which
 * posts one multipart request and closes the screen.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddDemocracyLivePermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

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

    private AddDemocracyLiveFileAdapter fileAdapter;
    private AddDemocracyLivePeopleAdapter peopleAdapter;
    /**
     * Display names for the attachment list, given to fileAdapter and changed in place followed by
     * notifyDataSetChanged. Names of existingFiles come first, then one per selectedFilePaths
     * entry. So an index below existingFiles.size() is a server file, and any later index maps to
     * a local path once that size is subtracted.
     */
    private ArrayList<String> fileNames;
    /**
     * Paths of locally picked files that are not yet uploaded. Each picker result replaces the
     * whole list, and the list is passed back to the picker as its preselection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Recipients shown in the people grid, kept as a flat list and grouped by deptId only when
     * saving.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Id from the launch intent. When non-null a stored record is loaded, and together with isCopy
     * it decides between edit and copy.
     */
    private String democracyId;
    private boolean isCopy;
    private String peopleJson;
    /**
     * Sent as the content type part. It starts as "11" for a new record and is replaced by the
     * loaded record's ctype; if that is null, the part is left out of the request.
     */
    private String contentType = "11";
    /**
     * Ids of server files the user removed from the list. They are sent as a JSON array on every
     * save, which is an empty array when none were removed.
     */
    private List<String> deletedFileIds;
    /**
     * Server files of the loaded record that are still kept in the form, index-aligned with the
     * head of fileNames.
     */
    private List<NoticeBean2.File> existingFiles;

    /**
     * 打开页面
     */
    public static void open(Context context,String id,boolean isCopy) {
        // Edit mode needs a non-null id with isCopy false. An id with isCopy true loads that
        // record but saves it without its id.
        Intent intent = new Intent(context, AddDemocracyLiveActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_meeting_manage;
    }


    /*
     *  初始化界面
     * */
    @Override
    public void initView() {
        democracyId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // ORs the underline flag into the current paint flags, so any flags already set on the
        // text stay intact.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Only edit mode shows delete. Add and copy both save without a record id, so there is no
        // stored record to delete.
        if (democracyId != null && !isCopy){
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        }else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }

        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // Both lists start empty; fillForm fills existingFiles and onDelete moves entries from
        // existingFiles into deletedFileIds.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDemocracyLiveFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Five columns per row in the recipient grid.
        rvPeople.setLayoutManager(new GridLayoutManager(this,5,LinearLayoutManager.VERTICAL,false));
        peopleAdapter = new AddDemocracyLivePeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);

    }


    /**
     * 文件删除、人员删除与添加监听
     */
    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDemocracyLiveFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingFiles.size() are server files, so their id is queued for
                // removal. Later positions are local picks: with 2 server files, position 3
                // removes selectedFilePaths index 1.
                if (position<=existingFiles.size()-1){
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position-existingFiles.size());
                }
                // fileNames is trimmed at the same position in both cases, which keeps it aligned
                // with existingFiles followed by selectedFilePaths.
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();

            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddDemocracyLivePeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onPeopleDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddDemocracyLivePeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onPeopleAdd() {
                Intent intent = new Intent(AddDemocracyLiveActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is sent as JSON under the same "select" key that
                // onActivityResult reads back for request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * 初始化数据
     */

    @Override
    public void initData() {
        // Runs for both edit and copy, because copy also starts from the stored record.
        if (democracyId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Builds a Retrofit service for the UrlUtil base URL on each call. The result is cast to
        // NoticeBean2.Data and passed to fillForm, and an error shows the throwable's message.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getDemocracyLiveDetail(Constants.getToken(),Constants.getSid(),democracyId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleData((NoticeBean2.Data) o);
                    }

                    public void handleData(NoticeBean2.Data data) {
                        fillForm(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * tv_save sends status "0" and tv_commit sends "1"; both go through the same submit path.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_commit, R.id.tv_select_file, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                submit("0");
                break;
            case R.id.tv_commit:
                submit("1");
                break;
            case R.id.tv_select_file:
                // File selection is routed through AddDemocracyLivePermissions, which also
                // receives the permission result forwarded in onRequestPermissionsResult.
                AddDemocracyLivePermissions.memoryWithMc(this);
                break;
            case R.id.tv_delete:
                deleteDemocracy();
                break;
        }
    }

    /**
     * Deletes the record by democracyId and is called only from tv_delete, which is visible only
     * in edit mode. On success the screen closes; on error the message is shown and the screen
     * stays open.
     */
    private void deleteDemocracy() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .deleteDemocracyLive(Constants.getToken(),Constants.getSid(),democracyId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(AddDemocracyLiveActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleDeleted((NoDataBean) o);
                    }

                    public void handleDeleted(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(),"删除成功",Toast.LENGTH_SHORT).show();
                        AddDemocracyLiveActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * First stage of a save. It checks the title and content, requires at least one recipient and
     * caps the total size of new local files. It then uploads those files and hands the upload
     * results to submitForm.
     */
    private void submit(String type) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this,"标题不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this,"内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // People are grouped here to check that at least one recipient exists. submitForm rebuilds
        // the grouping, with company fields added, for the actual request.
        List<BaseCommitPeopleBean> entityList = new ArrayList<>();
        LinkedHashMap<String, BaseCommitPeopleBean> groupedByDeptId = new LinkedHashMap<>();
        //有序分组。同一个deptId加入同一个bean，保持首次出现的顺序。
        for (int i = 0; i < selectedPeople.size(); i++) {
            // For people A in d1, B in d2 and C in d1, this yields d1 with [A, C] and then d2 with
            // [B].
            BaseSelectPeopleBean person = selectedPeople.get(i);
            if (groupedByDeptId.containsKey(person.deptId)) {
                // 如果已存在deptId的条目，则将人员加入现有的BaseCommitPeopleBean
                BaseCommitPeopleBean existingBean = groupedByDeptId.get(person.deptId);
                existingBean.options.add(new BaseCommitPeopleBean.EList(person.userId, person.userName));
            } else {
                // 如果不存在，则创建新的BaseCommitPeopleBean并添加到映射中
                BaseCommitPeopleBean newBean = new BaseCommitPeopleBean();
                newBean.deptId = person.deptId;
                newBean.deptName = person.deptName;
                newBean.options.add(new BaseCommitPeopleBean.EList(person.userId, person.userName));
                groupedByDeptId.put(person.deptId, newBean);
            }

        }

        entityList.addAll(groupedByDeptId.values());



        // Empty only when no people are selected, because every person either creates a group or
        // joins one.
        if (entityList.size() == 0) {
            Toast.makeText(this,"请选择接收人",Toast.LENGTH_SHORT).show();
            return;
        }


        //entityList 是有序的，输出也是确定的。
        peopleJson = GsonUtils.toJson(entityList);

        List<File> files = new ArrayList<>();
        // Only new local files count toward the limit; server files already attached are not
        // measured.
        long imageSum =0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            imageSum = imageSum + file.length();
        }

        // The limit is 10*1024*1024 = 10,485,760 bytes, summed over all new files rather than per
        // file.
        if (imageSum > 10*1024*1024){
            Toast.makeText(this,"上传文档不得超过10M",Toast.LENGTH_SHORT).show();
            return;
        }

        if (files.size()>0){

            // Collects the upload callbacks. submitForm is called when the number of successes
            // reaches files.size(); onFailed only shows the message.
            List<UploadFileBean> beanList = new ArrayList<>();

            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileBean) {
                    beanList.add(fileBean);
                    if (beanList.size() == files.size()){
                        submitForm(type,beanList);
                    }

                }
                @Override
                public void onFailed(String message) {
                    ToastUtils.show(AddDemocracyLiveActivity.this, message);
                }

            });

        } else {
            // With no new files, the request carries only existing or copied file references.
            submitForm(type,null);
        }

    }

    /**
     * Builds every field as a multipart/form-data text part and posts them all in one
     * saveDemocracyLive call.
     */
    private void submitForm(final String type, List<UploadFileBean> beanList) {
        /*
         * TOKEN
         * */
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"),Constants.getToken());
        /*
         * SID
         * */
        RequestBody sidBody = RequestBody.create(MediaType.parse("multipart/form-data"),Constants.getSid());
        /*
         * 任务ID (编辑时使用)
         * */
        RequestBody ledishidBody = null;
        // The record id is sent only in edit mode. In add and copy mode the part is null, so no
        // stored record is referenced.
        if (democracyId != null && !isCopy){
            ledishidBody = RequestBody.create(MediaType.parse("multipart/form-data"),democracyId);
        }
        /*
         * 0 暂存  1发布
         * */
        RequestBody statusBody = RequestBody.create(MediaType.parse("multipart/form-data"),type);
        /*
         * 标题
         * */
        String titleValue = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titleValue)) {
            Toast.makeText(this,"标题不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"),titleValue);

        /*
         * 内容
         * */
        String contentValue = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentValue)) {
            Toast.makeText(this,"内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"),contentValue);

        /*
         * 内容类型
         * */
        RequestBody contentTypeBody = null;
        if (contentType != null) {
            contentTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"),contentType);
        }

        /*
         * 参与人 json字符串
         * */
        List<BaseCommitPeopleBean> entityList = new ArrayList<>();
        // Same deptId grouping as in submit, except each new group also takes company and
        // companyname from its first member.
        LinkedHashMap<String, BaseCommitPeopleBean> groupedByDeptId = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean person = selectedPeople.get(i);
            if (groupedByDeptId.containsKey(person.deptId)) {
                // 如果已存在deptId的条目，则将人员加入现有的BaseCommitPeopleBean
                BaseCommitPeopleBean existingBean = groupedByDeptId.get(person.deptId);
                existingBean.options.add(new BaseCommitPeopleBean.EList(person.userId, person.userName));
            } else {
                // 如果不存在，则创建新的BaseCommitPeopleBean并添加到映射中
                BaseCommitPeopleBean newBean = new BaseCommitPeopleBean();
                newBean.deptId = person.deptId;
                newBean.deptName = person.deptName;
                newBean.companyname =person.companyname;
                newBean.company =person.company;
                newBean.options.add(new BaseCommitPeopleBean.EList(person.userId, person.userName));
                groupedByDeptId.put(person.deptId, newBean);
            }
        }
        entityList.addAll(groupedByDeptId.values());

        peopleJson = GsonUtils.toJson(entityList);
        RequestBody attendeesBody = RequestBody.create(MediaType.parse("multipart/form-data"),peopleJson);
        /*
         * 文件
         * */
        List<File> files = new ArrayList<>();
        long imageSum =0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            imageSum = imageSum + file.length();
        }

        if (imageSum > 10*1024*1024){
            Toast.makeText(this,"上传文档不得超过10M",Toast.LENGTH_SHORT).show();
            return;
        }

        /*
         * 要删除的文件ID
         * */
        RequestBody removeBody = RequestBody.create(MediaType.parse("multipart/form-data"),GsonUtils.toJson(deletedFileIds));

        // beanList is null when submit had no files to upload. Using an empty list lets copied
        // file references be added below.
        if (beanList == null){
            beanList = new ArrayList<>();
        }
        /*
         * 文件JSON字符串
         * */
        RequestBody fileListBody;
        /*
         * 如果是复制则将原文件赋值
         * */
        if (isCopy){
            // In copy mode the kept server files are added as name/path entries, so the new record
            // lists them next to any new uploads.
            if (deletedFileIds == null || deletedFileIds.size() == 0){
                for (int i = 0; i <existingFiles.size() ; i++) {
                    beanList.add(new UploadFileBean(existingFiles.get(i).fileName,existingFiles.get(i).filePath));
                }
            }else {
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isDeleted = false;
                    // An existing file is added once, when j reaches the last deleted id, and only
                    // if no id in deletedFileIds matched it. For example, with deletedFileIds [x,
                    // y], a file with id z is added when j is 1.
                    for (int j = 0; j < deletedFileIds.size(); j++) {
                        if (deletedFileIds.get(j).equals(existingFiles.get(i).fileId)){
                            isDeleted = true;
                        }
                        if (j == deletedFileIds.size()-1 && isDeleted == false){
                            beanList.add(new UploadFileBean(existingFiles.get(i).fileName,existingFiles.get(i).filePath));
                        }
                    }
                }
            }

        }
        // With no uploads and nothing copied, the file list part is null rather than an empty JSON
        // array.
        if (beanList.size() > 0){
            String beans = GsonUtils.toJson(beanList);
            fileListBody = RequestBody.create(MediaType.parse("multipart/form-data"),beans);
        }else {
            fileListBody = null;
        }


        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .saveDemocracyLive(tokenBody,sidBody,ledishidBody,statusBody,titleBody,contentBody,contentTypeBody,null,attendeesBody,null,fileListBody,removeBody)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(AddDemocracyLiveActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleSaved((NoDataBean) o);
                    }

                    public void handleSaved(NoDataBean data) {

                        // Type "0" gets the save message and any other type gets the
                        // save-and-publish message; both then close the screen.
                        if ("0".equals(type)){
                            Toast.makeText(MyApplication.getmContext(),"保存成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(MyApplication.getmContext(),"保存并发布成功",Toast.LENGTH_SHORT).show();
                        }

                        AddDemocracyLiveActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Opens the document picker with a limit of 10 files, preselecting the current local paths.
     * onActivityResult then treats the returned list as the whole new local selection.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance().setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to AddDemocracyLivePermissions with the activity and
        // request code.
        AddDemocracyLivePermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A picker result rebuilds fileNames from scratch: server file names first, then the
        // returned paths. This restores the order that onDelete's index split relies on.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear(); // 清空之前的选择，如果需要替换之前的选择
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            // 获取选中的文档列表
            ArrayList<String> docs = data.getStringArrayListExtra("SELECTED_DOCS");
            selectedFilePaths.addAll(docs);

            //添加选中文件的文件名
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the text after the last '/', so "/sdcard/a/report.pdf" gives
                // "report.pdf".
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();

        } else if(requestCode == 100 && resultCode == RESULT_OK){
            String selectPeopleData = data.getStringExtra("select");
            // The previous selection is cleared before parsing, so a non-null reply fully replaces
            // the recipients.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectPeopleData, BaseSelectPeopleBean.class);

            if (list != null){
                for (int i = 0; i < list.size(); i++) {
                    /**
                     *
                     * 只提取的信息：姓名、照片、ID、部门、单位
                     *
                     */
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
                peopleAdapter.notifyDataSetChanged();
            }


        }

    }

    /*
    * 回显数据
    * */
    private void fillForm(NoticeBean2.Data data){
        // Called from the detail request; a null payload leaves the form as it was.
        if (data == null) return;

        if (data.title != null){
            etTitle.setText(data.title);
        }

        if (data.content != null){
            // Stored content is HTML and is rendered into the field as styled text. submitForm
            // later reads the field back as plain text.
            etContent.setText(Html.fromHtml(data.content));
        }

        // Taken as is, even when null.
        contentType = data.ctype;

        if (data.files != null && data.files.size()>0){
            // Server files go into existingFiles and their names into fileNames in the same order,
            // which the index split in onDelete depends on.
            existingFiles.addAll(data.files);
            for (int j = 0; j < data.files.size(); j++) {
                fileNames.add(data.files.get(j).fileName);
            }

            fileAdapter.notifyDataSetChanged();
        }

        if (data.empList != null && data.empList.size()>0){
            for (int j = 0; j <data.empList.size(); j++){
                // Maps each stored participant's eid, ename and eheadpic onto the same
                // BaseSelectPeopleBean fields that the people picker fills. This way, grouping at
                // save time treats loaded and picked people alike.
                BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                people.userId = data.empList.get(j).eid;
                people.userName =data.empList.get(j).ename;
                people.userHead =data.empList.get(j).eheadpic;
                people.deptId = data.empList.get(j).deptId;
                people.deptName = data.empList.get(j).deptName;
                people.companyname =data.empList.get(j).companyname;
                people.company =data.empList.get(j).company;
                selectedPeople.add(people);
            }

            peopleAdapter.notifyDataSetChanged();
        }


    }

    /**
     * 将文件列表转换为用于多部分请求的Part列表。
     *
     * @param files 要转换的文件列表。
     * @return List<MultipartBody.Part> 对应于输入文件列表的Part列表。
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // 初始化一个空的Part列表，预设大小与文件列表相同
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        // 遍历文件列表
        for (File file : files) {
            // 为每个文件创建RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // 创建Part并添加到Part列表中
            // 注意：这里使用"file"作为表单字段的名称，并设置文件名
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }

        // 返回构建好的Part列表
        return parts;
    }


}
