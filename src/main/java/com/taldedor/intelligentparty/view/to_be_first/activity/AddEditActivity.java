/*
 * Lets a user create, edit, copy or delete a record with a title, a body, attachments and a set of
 * people. open() passes an id and a copy flag, initView picks add or edit mode from them, and
 * initData loads the record through loadDetail into fillForm, which fills existingFiles, fileNames
 * and selectedPeople. Attachments live in parallel lists: fileNames holds server files first and
 * then local picks, so an index below existingFiles.size() maps to existingFiles and the rest map
 * to filePaths. Saving first uploads the local files, waits until the count of successful uploads
 * equals the file count, and then calls submitNotice, which adds the server files, groups people
 * by department and posts the form.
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

import androidx.annotation.Nullable;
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
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import unnamed.RetrofitClient;
import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.AddEditPermissionHelper;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

/**
 * Overrides the getLayout, initView, initListener and initData hooks; initListener reads
 * fileAdapter and peopleAdapter, so it must run after initView has created them.
 */
public class AddEditActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;                 // 顶部标题
    @BindView(R.id.tv_commit)
    TextView tvCommit;                // 提交/保存按钮
    @BindView(R.id.et_title)
    VoiceEditText etTitle;            // 标题输入框
    @BindView(R.id.et_content)
    VoiceEditText etContent;          // 内容输入框
    @BindView(R.id.rv_file)
    RecyclerView rvFile;              // 已选附件列表
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;            // 选择文件按钮
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;            // 已选人员列表
    @BindView(R.id.tv_delete)
    TextView tvDelete;                // 删除按钮

    /**
     * Null means a new record; a non-null id loads that record. In copy mode the id is used only
     * for loading and is set to null in submitNotice just before posting.
     */
    private String itemId;                       // 记录ID，编辑时使用
    private int type;                            // 类型
    /**
     * When true and an id is given, the loaded record serves as a template: the screen shows add
     * mode and hides the delete button.
     */
    private boolean isCopy;                      // 是否为复制操作
    /**
     * Local paths picked in this session. Only these files are uploaded and counted against the 10
     * MB limit, and each picker result replaces the whole list.
     */
    private ArrayList<String> filePaths = new ArrayList<>();                      // 已选文件路径列表
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();   // 已选人员列表
    private AddDecisionImplementFileAdapter fileAdapter;                          // 文件列表适配器
    /**
     * Server files from fillForm. They fill the first existingFiles.size() slots of fileNames, in
     * the same order.
     */
    private List<NoticeBean2.File> existingFiles;                                 // 编辑时已有的文件
    /**
     * fileAdapter holds this same list instance, so it is changed in place and then refreshed.
     * Example: 2 existing files and 3 picked files give 5 names, and position 3 maps to filePaths
     * index 1.
     */
    private List<String> fileNames;                                               // 文件名列表（用于展示）
    private AddDecisionImplementPeopleAdapter peopleAdapter;   // 人员列表适配器
    private List<NoticeBean2.Emp> empList;                     // 编辑时已有的人员列表
    /**
     * Sent as the ctype field. fillForm replaces the "46" default with the loaded record's value.
     */
    private String contentType = "46";   // 内容类型（ctype）
    /**
     * Receives the fileId of each server file removed through the file adapter's delete action.
     */
    private List<String> deletedFileIds;                       // 编辑时已删除的文件ID列表
    /**
     * Rebuilt on every submitNotice call from selectedPeople, grouped by department.
     */
    private String peopleJson; // 选中人员的JSON字符串

    //启动方法
    public static void open(Context context, String id, boolean isCopy) {
        // Sets only the "id" and "isCopy" extras. Pass a null id to create a new record.
        Intent intent = new Intent(context, AddEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_add_edit2;
    }

    @Override
    public void initView() {
        // 获取传递的参数
        itemId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        isCopy = getIntent().getBooleanExtra("isCopy", false);

        // 设置状态栏透明
        StatusBarUtil.setTranslucent(this);
        // 设置状态栏颜色为白色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Bitwise OR adds the underline flag and keeps the text view's other paint flags.
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // 根据itemId和isCopy判断是添加还是编辑，设置对应的标题
        if (itemId != null && !isCopy) {
            // Delete is offered only for a true edit: an id is present and the screen is not
            // copying.
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        // These lists are created before initData runs the load, so fillForm and the delete
        // listener always find non-null lists.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        // 初始化附件列表
        // 设置 RecyclerView 不可嵌套滚动
        rvFile.setNestedScrollingEnabled(false);
        // 设置 RecyclerView 的布局管理器
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Must stay the same instance for the life of the screen, because the adapter keeps a
        // reference to it.
        fileNames = new ArrayList<>();
        // 设置 RecyclerView 的适配器
        rvFile.setAdapter(fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames));

        // 初始化人员列表
        // 设置 RecyclerView 不可嵌套滚动
        rvPeople.setNestedScrollingEnabled(false);
        // 设置 RecyclerView 的布局管理器为网格布局，每行5个元素
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        // 初始化 empList 列表
        empList = new ArrayList<>();
        // 设置 RecyclerView 的适配器
        rvPeople.setAdapter(peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople));
    }

    @Override
    public void initListener() {
        // 设置文件列表适配器的删除监听器
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int delPos) {
                // A position below existingFiles.size() is a server file, so its id is recorded
                // and it leaves existingFiles. Any other position is a local pick at offset delPos
                // minus that size; with 2 existing files, delPos 3 removes filePaths[1]. fileNames
                // is then trimmed at the same position so all three lists stay aligned.
                if (delPos <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(delPos).fileId);
                    existingFiles.remove(delPos);
                } else {
                    filePaths.remove(delPos - existingFiles.size());
                }
                fileNames.remove(delPos);
                fileAdapter.refresh();
            }
        });

        // 设置人员列表适配器的删除监听器
        peopleAdapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int delPos) {
                // selectedPeople is the list the adapter shows, so removing an entry and
                // refreshing updates the grid.
                selectedPeople.remove(delPos);
                peopleAdapter.refresh();
            }
        });

        // 设置人员列表适配器的添加监听器
        peopleAdapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent i = new Intent(AddEditActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON under "select". Request code 100 is
                // matched in onActivityResult when the people picker returns.
                i.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(i, 100);
            }
        });
    }

    @Override
    public void initData() {
        // 如果itemId不为空，则加载详细数据
        if (itemId != null) {
            // Runs in both edit and copy mode, because copy mode also supplies an id.
            loadDetail();
        }
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // newBuilder copies the shared Retrofit with a different base URL and leaves the shared
        // instance unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit();
        // 动态修改URL
        Retrofit newRetrofit = retrofit.newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        ApiService apiService = newRetrofit.create(ApiService.class);

        // Fetches the record by itemId using the token and sid from Constants. Success goes to
        // fillForm; on failure the error message is shown and the form keeps its initial empty
        // state.
        apiService.getNoticeDetail(Constants.getToken(),
                        Constants.getSid(),
                        itemId
                )
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        // 处理响应结果
                        fillForm(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 根据detailData填充表单数据
     */
    private void fillForm(NoticeBean2.Data detailData) {
        // Null data leaves the form as initView set it up.
        if (detailData == null) {
            return;
        }
        // 设置标题、内容
        if (detailData.title != null) {
            etTitle.setText(detailData.title);
        }
        if (detailData.content != null) {
            // Stored content is HTML and is shown as styled text. Submitting reads
            // getText().toString(), which sends the text without the markup.
            etContent.setText(Html.fromHtml(detailData.content));
        }
        // Copied even when null, replacing the "46" default.
        this.contentType = detailData.ctype;
        // 设置文件列表
        if (detailData.files != null && detailData.files.size() > 0) {
            // Appends to the existing lists and adds names in the same order, so fileNames index i
            // matches existingFiles index i for every server file.
            existingFiles.addAll(detailData.files);
            for (int i = 0; i < detailData.files.size(); i++) {
                fileNames.add(detailData.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        // 设置人员列表
        if (detailData.empList != null && detailData.empList.size() > 0) {
            for (int i = 0; i < detailData.empList.size(); i++) {
                // Maps each server employee, field by field, to the selection bean that the grid,
                // the people picker and submitNotice use.
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = detailData.empList.get(i).eid;
                peopleBean.userName = detailData.empList.get(i).ename;
                peopleBean.userHead = detailData.empList.get(i).eheadpic;
                peopleBean.deptId = detailData.empList.get(i).deptId;
                peopleBean.deptName = detailData.empList.get(i).deptName;
                peopleBean.companyname = detailData.empList.get(i).companyname;
                peopleBean.company = detailData.empList.get(i).company;
                selectedPeople.add(peopleBean);
            }
            peopleAdapter.refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_save, R.id.tv_select_file, R.id.tv_delete}) // 使用OnClick注解设置点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish(); // 点击返回键，关闭当前页面
                break;
            case R.id.tv_commit:
                // 1 means save and publish, the title-bar button; tv_save passes 0 to save only.
                submit(1); // 点击提交按钮，提交表单
                break;
            case R.id.tv_save:
                submit(0); // 点击保存按钮，保存表单
                break;
            case R.id.tv_select_file:
                // 点击选择文件按钮，请求外部存储权限
                AddEditPermissionHelper.requestStoragePermission(this);
                break;
            case R.id.tv_delete:
                deleteNotice(); // 点击删除按钮，删除通知
                break;
        }
    }

    /**
     * 删除通知
     */
    private void deleteNotice() {
        // Deletes the record under its current itemId. The button is visible only in edit mode,
        // where itemId is non-null.
        Retrofit retrofit = RetrofitClient.getRetrofit();
        // 动态修改URL
        Retrofit newRetrofit = retrofit.newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        ApiService apiService = newRetrofit.create(ApiService.class);

        apiService.deleteNotice(Constants.getToken(),
                        Constants.getSid(),
                        itemId
                )
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        // 处理响应结果
                        handleResult(bean);
                    }

                    private void handleResult(NoDataBean bean) {
                        // Any successful response counts as a deletion; the bean is not inspected
                        // before the screen closes.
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
     * 提交或保存通知内容
     *
     * @param status 通知状态（0-保存，1-保存并发布）
     */
    private void submit(int status) {
        // Title and body must be non-blank after trimming before any upload starts.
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
        // 限制文件上传大小不超过10M
        long totalFileSize = 0;
        // Only newly picked files are measured; existing server files do not count. Example: 4 MB
        // plus 7 MB is 11 MB, which exceeds 10485760 bytes and stops here. File.length() returns 0
        // for a path that does not exist.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            files.add(file);
            totalFileSize += file.length();
        }
        // 如果总文件大小超过10M，则提示不能超过10M
        if (totalFileSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (files.size() > 0) {
            // The upload callback captures this list, and each successful upload adds one bean.
            List<UploadFileBean> uploadFileBeanList = new ArrayList<>();

            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadFileBeanList.add(uploadFileBean);
                    // Submission fires once, when the number of successes equals the file count.
                    // Beans are kept in the order onSuccess is called. A failure only shows its
                    // message, so after any failed upload submitNotice is not called from here.
                    if (uploadFileBeanList.size() == files.size()) {
                        // 所有文件上传成功，触发后续的提交操作
                        submitNotice(status, uploadFileBeanList);
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    ToastUtils.show(AddEditActivity.this, errorMessage);
                }
            });
        } else {
            // 没有需要上传的文件，直接提交
            submitNotice(status, null);
        }
    }

    /**
     * 验证内容并提交通知
     *
     * @param status 状态
     */
    private void submitNotice(int status, List<UploadFileBean> fileBeans) {
        // 验证标题和内容是否为空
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
        // 处理选中的人员
        List<BaseCommitPeopleBean> baseCommitPeopleBeans = new ArrayList<>();
        // Keyed by deptId, so people are grouped into one entry per department in first-seen
        // order. Example: A(d1), B(d2), C(d1) gives [d1:{A,C}, d2:{B}]. The company and department
        // names of each group come from the first person seen in it, and a null deptId is a valid
        // key that collects everyone without one.
        LinkedHashMap<String, BaseCommitPeopleBean> hashMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean person = selectedPeople.get(i);
            if (hashMap.containsKey(person.deptId)) {
                BaseCommitPeopleBean personBean = hashMap.get(person.deptId);
                BaseCommitPeopleBean.EList list = new BaseCommitPeopleBean.EList(person.userId, person.userName);
                personBean.options.add(list);
            } else {
                BaseCommitPeopleBean personBean = new BaseCommitPeopleBean();
                personBean.deptId = person.deptId;
                personBean.deptName = person.deptName;
                personBean.company = person.company;
                personBean.companyname = person.companyname;
                BaseCommitPeopleBean.EList list = new BaseCommitPeopleBean.EList(person.userId, person.userName);
                personBean.options.add(list);
                hashMap.put(person.deptId, personBean);
            }
        }
        baseCommitPeopleBeans.addAll(hashMap.values());
        // An empty selection turns into an empty JSON array, not null.
        peopleJson = GsonUtils.toJson(baseCommitPeopleBeans);
        // 限制文件上传大小不超过10M
        long totalFileSize = 0;
        List<File> files = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            files.add(file);
            totalFileSize += file.length();
        }
        // 如果总文件大小超过10M，则提示不能超过10M
        if (totalFileSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        // 处理已有文件
        if (existingFiles.size() > 0) {
            // With no uploads fileBeans is null and a new list is made. Otherwise the existing
            // files are appended after the uploaded beans in the same list.
            if (fileBeans == null) {
                fileBeans = new ArrayList<>();
            }
            for (int i = 0; i < existingFiles.size(); i++) {
                UploadFileBean fileBean = new UploadFileBean();
                // Existing files are sent again by name and stored path only, without being
                // uploaded.
                fileBean.name = existingFiles.get(i).getFileName();
                fileBean.contentSourcePath = existingFiles.get(i).getFilePath();
                fileBeans.add(fileBean);
            }
        }

        // A copy is posted without the source id. From here on itemId stays null for the rest of
        // this screen's life.
        if (isCopy) {
            itemId = null;
        }

        // 将文件列表转换为Json字符串
        String mContentFile = (fileBeans != null && fileBeans.size() > 0) ? GsonUtils.toJson(fileBeans) : null;

        Retrofit retrofit = RetrofitClient.getRetrofit();
        // 动态修改URL
        Retrofit newRetrofit = retrofit.newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build();
        ApiService apiService = newRetrofit.create(ApiService.class);

        // All arguments are positional. The nulls and the constant 1 fill further parameters of
        // addPartyBuildNotice, so keep their order when changing this call.
        apiService.addPartyBuildNotice(Constants.getToken(),
                        Constants.getSid(),
                        itemId,
                        title,  // 标题
                        content, // 内容
                        contentType, // ctype
                        peopleJson, // 人员
                        null,
                        null,
                        mContentFile,  // 已经上传的文件
                        status, // 状态
                        null,
                        null,
                        null,
                        null,
                        1,
                        null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<AddPartyBuildNoticeResultBean>() {
                    @Override
                    public void onNext(AddPartyBuildNoticeResultBean bean) {
                        // 处理响应结果
                        handleResult(bean);
                    }

                    private void handleResult(AddPartyBuildNoticeResultBean bean2) {
                        // status is captured from the enclosing call: 0 shows the save message,
                        // and any other value shows the save-and-publish message.
                        if (status == 0) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * 选择文件
     */
    public void pickFiles() {
        // Passing filePaths preselects the earlier picks, and onActivityResult replaces them with
        // the result. The limit of 10 applies only to local picks; server files are held
        // separately.
        FilePickerBuilder.getInstance()
                .setMaxCount(10) // 最多选择10个文件
                .setSelectedFiles(filePaths) // 已选择的文件路径
                .pickFile(this); // 开始选择文件
    }

    // 重写方法，处理权限请求的结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the helper that made the storage request.
        AddEditPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    // 重写方法，处理Activity返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // fileNames is rebuilt from existingFiles and then the new picks, which keeps the
            // index split the delete listener relies on. Example: 1 existing file and 2 picks give
            // [e0, p0, p1].
            filePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            // 接收从文件选择器返回的文件路径
            filePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));

            for (int i = 0; i < filePaths.size(); i++) {
                // The name is the text after the last '/'. With no slash, lastIndexOf returns -1
                // and the whole path is kept.
                String fileName = filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh(); // 刷新适配器
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Request 100 is the people picker. Its "select" extra holds a JSON list of selection
            // beans.
            String select = data.getStringExtra("select");

            // The selection is cleared first. The grid is refreshed only when parsing yields a
            // list.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> baseSelectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (baseSelectPeopleBeans != null) {
                for (int i = 0; i < baseSelectPeopleBeans.size(); i++) {
                    // Copies only the fields that the grid and submitNotice read into fresh beans.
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
     * 将文件列表转换为MultipartBody.Part列表，以便用于网络请求中的文件上传
     *
     * @param files 待转换为Part的文件列表
     * @return 转换后的Part列表
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Each file becomes a part named "file", with the file's own name as filename and
        // multipart/form-data as the body type. An empty input gives an empty list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
