/*
 * Lets the user create, edit or copy an item with a title, content, attached files and chosen
 * people, then save it as a draft, save and publish it, or delete it. When an id is passed in,
 * loadDetail fetches the item and fillData copies it into the fields and lists. submit checks the
 * input, turns everything into multipart parts and sends them in one save request. File state
 * lives in three lists that must stay aligned: fileNames shows existingFiles (server files) first,
 * then localFilePaths (newly picked files); removedFileIds records the server files the user
 * dropped. The listeners and the detail load depend on the lists and adapters that initView
 * creates.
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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.TaskDetailsAddPermissionHelper;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.RetrofitClient;

public class TaskDetailsAddActivity extends BaseActivity2 {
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

    private AddThoughtPublicityFileAdapter fileAdapter;
    /**
     * Absolute paths of newly picked files that are not uploaded yet. They are passed to the
     * picker as already selected, and their order matches the tail of fileNames.
     */
    private ArrayList<String> localFilePaths = new ArrayList<>();
    /**
     * Display names shown by the file adapter. The first existingFiles.size() entries are server
     * files; the rest follow localFilePaths in order. The delete listener depends on this layout
     * to map a position back to its source list.
     */
    private List<String> fileNames;
    private AddThoughtPublicityPeopleAdapter peopleAdapter;
    /**
     * Backs the people adapter, which holds this same list, so changes only need a refresh(). It
     * is regrouped by department in submit.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    /**
     * Item to load; null means a new item. In copy mode the item is still loaded, but this id is
     * not sent on save, so the server stores a new item.
     */
    private String itemId;      //传过来的
    /**
     * Server files of the loaded item that are still kept. Entries are removed here when the user
     * deletes them.
     */
    private List<NoticeBean2.File> existingFiles;
    /**
     * fileIds of server files the user deleted, sent on save as a JSON array.
     */
    private List<String> removedFileIds;
    private List<NoticeBean2.Emp> existingEmps;
    /**
     * fillData overwrites this with the loaded item's ctype. If that value is null, submit sends
     * no ctype part.
     */
    private String ctype = "13";
    /**
     * Read only from the "status" extra, which neither open helper puts. When it is non-null,
     * fillData adds a copy suffix to the loaded title.
     */
    private String status;
    /**
     * When true, the item is loaded from itemId but saved without an id, and kept server files are
     * resent by path.
     */
    private boolean isCopy;

    /**
     * Starts the screen for the given item, or for a new one when itemId is null. isCopy then
     * defaults to false.
     */
    public static void open(Context activity, String itemId) {
        Intent intent = new Intent(activity, TaskDetailsAddActivity.class);
        intent.putExtra("id", itemId);
        activity.startActivity(intent);
    }

    /**
     * Same as open above, but with isCopy true the loaded item is saved as a new copy.
     */
    public static void open(Context activity, String itemId, boolean isCopy) {
        Intent intent = new Intent(activity, TaskDetailsAddActivity.class);
        intent.putExtra("id", itemId);
        intent.putExtra("isCopy", isCopy);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        itemId = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        // A missing isCopy extra reads as false, so plain edits keep their id.
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // 设置下划线
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // 根据是否有id来设置标题和按钮显示
        if (itemId != null&&isCopy==false) {
            // 编辑模式
            tvTitle.setText("添加通知"); // 编辑模式的标题可以在这里修改

        } else {
            // 新增模式
            tvTitle.setText("添加");
        }
        // The commit button reads "save and publish" in every mode; the separate save view stores
        // a draft.
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // Both lists are created here, before any delete callback or detail load can touch them.
        existingFiles = new ArrayList<>();
        removedFileIds = new ArrayList<>();
        // 设置文件适配器
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        fileNames = new ArrayList<>();
        // The adapter keeps a reference to fileNames, so later edits to that list show up only
        // after refresh().
        fileAdapter = new AddThoughtPublicityFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);

        // 设置人员适配器
        rvPeople.setNestedScrollingEnabled(false);
        // People are shown five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        existingEmps = new ArrayList<>();
        peopleAdapter = new AddThoughtPublicityPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        // position indexes fileNames. Example: with 2 server files and 3 local ones, position 1
        // drops server file 1 and records its id, while position 3 maps to local index 3 - 2 = 1.
        fileAdapter.setOnDeleteListener(new AddThoughtPublicityFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {

                // Any position below existingFiles.size() belongs to a server file.
                if (position <= existingFiles.size()-1){
                    // Keeps the id so the save request can ask the server to drop that file.
                    removedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                }else {
                    localFilePaths.remove(position-existingFiles.size());
                }
                // The name is removed after the backing list, so both lists shrink at the same
                // index and stay aligned.
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddThoughtPublicityPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.refresh();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddThoughtPublicityPeopleAdapter.OnPeopleAddListener() {
            @Override
            public void onAdd() {
                // Passes the current selection as JSON so the selector starts from it. The result
                // comes back in onActivityResult under request code 100.
                Intent intent = new Intent(TaskDetailsAddActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        // 如果是编辑模式，加载详情数据
        if (itemId != null) {
            // Runs in copy mode as well, because the copy starts from the loaded item.
            loadDetail();
        }
    }

    /**
     * 加载详情数据
     */
    private void loadDetail() {
        // Builds a service against the getQuestionUrl2 base URL and fetches the item by id with
        // the token and sid. ProgressSubscriber passes the outcome to the callback below.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), itemId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object resulte) {
                        // For this call the result is treated as NoticeBean2.Data.
                        NoticeBean2.Data data = (NoticeBean2.Data) resulte;
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only shows the error message; the form stays empty.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 填充数据
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) return;

        // 填充标题
        if (data.title != null) {
            // A non-null status marks the loaded title as a copy by adding a suffix.
            if (status != null){
                etTitle.setText(data.title+"的副本");
            }else if (status == null){
                etTitle.setText(data.title);
            }

        }

        // 填充内容
        if (data.content != null) {
            etContent.setText(data.content);
        }

        // 填充ctype
        ctype = data.ctype;

        // 填充文件列表
        if (data.files != null && data.files.size() > 0) {
            // Server files are appended to existingFiles and their names to fileNames in the same
            // order, which keeps the index layout the delete listener needs.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }

        // 填充选中的人员
        if (data.empList != null && data.empList.size() > 0) {
            for (int i = 0; i < data.empList.size(); i++) {
                // Each employee is converted into the bean type the people adapter and the
                // selector use, mapping eid to userId, ename to userName and eheadpic to userHead.
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                bean.userId = data.empList.get(i).eid;
                bean.userName = data.empList.get(i).ename;
                bean.userHead = data.empList.get(i).eheadpic;
                bean.deptId = data.empList.get(i).deptId;
                bean.deptName = data.empList.get(i).deptName;
                bean.companyname = data.empList.get(i).companyname;
                bean.company = data.empList.get(i).company;
                selectedPeople.add(bean);
            }
            peopleAdapter.refresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_task_details_add;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit,
            R.id.tv_save, R.id.tv_select_file,
            R.id.tv_delete})
    public void onViewClicked(View view) {
        // tv_commit sends entype "1" and tv_save sends "0"; the success toasts in submit call them
        // "save and publish" and "save".
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submit("1");
                break;
            case R.id.tv_save:
                submit("0");
                break;
            case R.id.tv_select_file:
                // Only asks for storage access here; the picker itself is opened by call().
                TaskDetailsAddPermissionHelper.requestStoragePermission(this);
                break;
            case R.id.tv_delete:
                deleteItem();
                break;
        }
    }

    /**
     * 删除
     */
    private void deleteItem() {
        // Deletes the item by itemId with the same base URL and credentials as the load. On
        // success it shows a toast and closes the screen.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .removeNoticeList(Constants.getToken(), Constants.getSid(), itemId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object resulte) {
                        NoDataBean noDataBean = (NoDataBean) resulte;
                        onDeleted(noDataBean);
                    }

                    public void onDeleted(NoDataBean noDataBean) {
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
     * 提交数据
     */
    private void submit(String entypes) {
        // 获取token
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());

        // 获取sid
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());

        // id stays null for a new item or a copy, so the request carries no item id.
        RequestBody id = null;
        if (itemId != null&&isCopy==false) {
            id = RequestBody.create(MediaType.parse("multipart/form-data"), itemId);
        }

        // "0" saves only and "1" saves and publishes, matching the success toasts.
        RequestBody entype = RequestBody.create(MediaType.parse("multipart/form-data"), entypes);
        // 获取标题
        String title = etTitle.getText().toString().trim();
        // Validation runs before any file work or network call; an empty or whitespace-only title
        // stops the save.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody titleBody = RequestBody.create(MediaType.parse("multipart/form-data"), title);

        // 获取内容
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody contentBody = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        // ctype
        RequestBody ctypeBody = null;
        if (ctype != null) {
            ctypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), ctype);
        }

        // signIds
        RequestBody signIds = null;

        // empList（选中的人员列表）
        List <BaseCommitPeopleBean> saveDatas = new ArrayList <>();
        // Groups people by deptId, keeping the order in which departments first appear. Example:
        // A(d1), B(d2), C(d1) becomes [d1: A, C] and [d2: B].
        LinkedHashMap <String, BaseCommitPeopleBean> map = new LinkedHashMap <>();

        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (map.containsKey(bean.deptId)) {
                BaseCommitPeopleBean entbean = map.get(bean.deptId);
                // Later people in a department already seen are added to that department's
                // existing options.
                entbean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean baseCommitPeopleBean = new BaseCommitPeopleBean();
                baseCommitPeopleBean.deptId = bean.deptId;
                baseCommitPeopleBean.deptName = bean.deptName;
                baseCommitPeopleBean.company = bean.company;
                baseCommitPeopleBean.companyname = bean.companyname;
                baseCommitPeopleBean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                map.put(bean.deptId, baseCommitPeopleBean);
            }
        }
        // The map order becomes the order of the JSON array.
        saveDatas.addAll(map.values());
        // Kept in a field so the last serialized selection stays available after this method
        // returns.
        peopleJson = GsonUtils.toJson(saveDatas);
        RequestBody empListBody = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);

        // 添加文件
        List<File> files = new ArrayList <>();
        // Only newly picked local files count toward the limit; files already on the server do
        // not.
        long fileSize = 0L;  //文件大小,单位byte
        for (int i = 0; i < localFilePaths.size(); i++) {
            File file = new File(localFilePaths.get(i));
            files.add(file);
            fileSize += file.length();
        }
        // The limit is 10*1024*1024 = 10485760 bytes. A total of exactly that size still passes,
        // because the check is strictly greater.
        if (fileSize > (10*1024*1024)){  //如果文档总大小超过10M
            Toast.makeText(this,"上传文档不得超过10M",Toast.LENGTH_SHORT).show();
            return;
        }
        // Each local file becomes one "file" part; an empty list adds no file parts.
        List<MultipartBody.Part> filePart = filesToMultipartBodyParts(files);

        //删除的文件id
        List <String> removedFileIdsRequset = new ArrayList <>();
        for (int i = 0; i < removedFileIds.size(); i++) {
            removedFileIdsRequset.add(removedFileIds.get(i));
        }
        RequestBody removedFileIdList = null;
        // The removal list is sent only when something was removed; otherwise the part stays null.
        if (removedFileIdsRequset.size() > 0) {
            removedFileIdList = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(removedFileIdsRequset));
        }

        //复制文件id集合转换成路径
        RequestBody fileIdList = null;
        // A copy has to reference the source item's files itself, so the paths of kept server
        // files are sent as a JSON array.
        if (isCopy) {
            List <String> fileIdsRequest = new ArrayList <>();
            if (removedFileIds != null && removedFileIds.size() != 0) {
                // For each server file, scans every removed id and decides on the last one.
                // Example: removed ids [x, y] and a file with id z; no match is found by j = 1, so
                // its path is kept.
                for (int i = 0; i < existingFiles.size(); i++) {
                    boolean isPresent = false;
                    for (int j = 0; j < removedFileIds.size(); j++) {
                        if (removedFileIds.get(j).equals(existingFiles.get(i).fileId)) {
                            isPresent = true;
                        }
                        if (j == removedFileIds.size() - 1) {
                            if (!isPresent) {
                                fileIdsRequest.add(existingFiles.get(i).filePath);
                            }
                        }
                    }
                }
            } else {
                // With nothing removed, every server file's path is sent.
                for (int i = 0; i < existingFiles.size(); i++) {
                    fileIdsRequest.add(existingFiles.get(i).filePath);
                }
            }
            // The path list is sent only when non-empty.
            if (fileIdsRequest.size() > 0) {
                fileIdList = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(fileIdsRequest));
            }
        }


        // 调用接口
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .saveNoticeList(token, sid, id, entype, titleBody, contentBody, ctypeBody,
                        signIds, empListBody, filePart, fileIdList, removedFileIdList)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object resulte) {
                        NoDataBean noDataBean = (NoDataBean) resulte;
                        onSubmitted(noDataBean);
                    }

                    public void onSubmitted(NoDataBean noDataBean) {
                        // The toast depends on entypes: "0" means saved, and anything else means
                        // saved and published.
                        if ("0".equals(entypes)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        // The screen closes only after the server accepts the save; on error it
                        // stays open with the user's input.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Holds the department-grouped people JSON from the latest submit.
     */
    private String peopleJson;

    /**
     * Opens the document picker, allowing at most 10 files and pre-selecting the current local
     * paths. The returned list is then the complete local selection.
     */
    public void call() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(localFilePaths)
                .pickFile(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper that handled the storage request.
        TaskDetailsAddPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 234为文档选择器的请求码
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // 清空原有本地文件，但保留已有文件
            localFilePaths.clear();
            // The names are rebuilt from scratch in the order server files first, then local
            // files, to restore the index layout.
            fileNames.clear();
            
            // 重新添加已有文件到文件名列表
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            
            // 添加新选择的文件
            ArrayList<String> images = data.getStringArrayListExtra("SELECTED_DOCS");
            // The picker result replaces the local paths instead of adding to them, since it
            // already includes the files that were pre-selected.
            localFilePaths.addAll(images);
            
            // 添加新文件的文件名
            for (int i = 0; i < localFilePaths.size(); i++) {
                // The name is the text after the last "/": "/sdcard/Download/a.pdf" gives "a.pdf".
                // A path with no "/" gives lastIndexOf -1 + 1 = 0, so the whole string is used.
                String filenameExtension = localFilePaths.get(i).substring(localFilePaths.get(i).lastIndexOf("/") + 1);
                String extension = filenameExtension.substring(filenameExtension.lastIndexOf(".") + 1);
                fileNames.add(filenameExtension);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The selector sends back the whole selection, so selectedPeople is cleared and
            // rebuilt from it instead of being extended.
            String select = data.getStringExtra("select");
            selectedPeople.clear();
            List <BaseSelectPeopleBean> baseSelectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (baseSelectPeopleBeans != null) {
                for (int i = 0; i < baseSelectPeopleBeans.size(); i++) {
                    // Fields are copied into fresh beans, one per returned person.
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
     * Wraps each file as a form part named "file" that carries the file's own name. The returned
     * list has one part per input file, in the same order.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList <>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

}
