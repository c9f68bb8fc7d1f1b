/*
 * Form screen that creates or edits an audit instruction: an "auditId" extra selects edit mode and
 * loads the stored record, while "toAuditId" and "toAuditType" extras tie a new record to a
 * business item. The user enters a title and content, picks one approver and a priority in
 * separate activities, and attaches files after a permission check. Those choices return through
 * onActivityResult into approverId, priority and selectedFiles. Save and commit set submitType and
 * call validateAndSubmit, which uploads the picked files first and only then calls submitAudit to
 * send an add or update request and close the screen.
 */
package com.taldedor.intelligentparty.view.audit_system.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddAuditSystemPermissions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import droidninja.filepicker.FilePickerBuilder;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加、编辑审核指示
 */
public class AddAuditSystemActivity extends BaseActivity2 {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.tv_audit_header)
    TextView tvAuditHeader;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.iv_audit_header)
    ImageView ivAuditHeader;
    @BindView(R.id.tv_priority)
    TextView tvPriority;

    /**
     * Request code checked in onActivityResult for the branch that reads picked documents from the
     * "SELECTED_DOCS" extra.
     */
    private int INTO_REQUEST_CODE = 234;
    /**
     * Display names shown by fileAdapter, filled either from picked file paths or from the loaded
     * record's file list.
     */
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    /**
     * Full local paths; startFileSelection preselects them and validateAndSubmit uploads them.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();//已选/被选待上传的附件
    private String toAuditId;//关联业务id
    private int toAuditType;//关联业务类型
    /**
     * Takes 1, 2 or 3, each mapped to one of the three labels in tvPriority; a new record starts
     * at 1.
     */
    private int priority = 1;//优先级
    /**
     * Set by the click handler before validateAndSubmit, because the request sends it and the
     * success toast is chosen by it.
     */
    private int submitType;// 1提交审核 0保存并指示

    private String auditId;//审核指示主键（编辑需要）
    private String title;
    private String content;
    /**
     * Submission requires this. It comes from the selected person, or from the loaded detail's
     * approver.
     */
    private String approverId;//审核人id
    /**
     * Holds at most one person; it goes to the people picker as JSON under "select".
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();//审核负责人（显示头像用）
    private static final int REQ_PEOPLE_SELECT = 1;
    private static final int REQ_PRIORITY_SELECT = 2;

    @Override
    public int getLayout() {
        return R.layout.activity_add_audit_system;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        fileNames = new ArrayList<>();
        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);

        // toAuditType is read only when toAuditId is present, so without it the type stays 0.
        toAuditId = getIntent().getStringExtra("toAuditId");
        if (toAuditId != null) {
            toAuditType = getIntent().getIntExtra("toAuditType", 0);
        }

        auditId = getIntent().getStringExtra("auditId");
        if (auditId == null) {
            tvTitle.setText("添加");
        } else {
            tvTitle.setText("修改");
        }

        // In add mode delete is hidden, and save is hidden when the record is created from a
        // business item; in edit mode only delete is made visible and save keeps its layout
        // visibility.
        if (auditId == null) {
            tvDelete.setVisibility(View.GONE);
            if (toAuditId != null) {
                // 添加审核（业务创建时）
                tvSave.setVisibility(View.GONE);
            } else {
                // 添加审核系统（审核系统中界面创建者）
                tvSave.setVisibility(View.VISIBLE);
            }
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
        // The underline flag is ORed in so the paint's existing flags are kept.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Only edit mode loads the stored record; add mode starts with an empty form.
        if (auditId != null) {
            loadAuditDetail();
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_delete, R.id.iv_back, R.id.tv_upload_file, R.id.ll_audit_people, R.id.ll_priority, R.id.tv_commit_audit})
    public void onViewClicked(View view) {
        //隐藏输入框的键盘
        hideKeyboard(etTitle);
        hideKeyboard(etContent);

        switch (view.getId()) {
            case R.id.tv_save:
                submitType = 0;
                validateAndSubmit();
                break;
            case R.id.tv_delete:
                // Deletion runs only after the user confirms; the cancel button just closes the
                // dialog.
                new AlertDialog.Builder(this).setMessage("确定要删除吗？")
                        .setPositiveButton("确定", (dialog, which) -> deleteAudit())
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_upload_file:
                //检查权限
                AddAuditSystemPermissions.requestPermissions(this);
                break;
            case R.id.ll_audit_people:
                //选人
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON under "select", and the reply is read
                // back from the same key.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, REQ_PEOPLE_SELECT);//跳转到添加负责人Activity
                break;
            case R.id.ll_priority://选优先级
                intent = new Intent(this, AuditSystemPriorityActivity.class);
                // The current priority is sent under "urgencyStatus", the same key the result is
                // read from.
                intent.putExtra("urgencyStatus", priority);
                startActivityForResult(intent, REQ_PRIORITY_SELECT);
                break;
            case R.id.tv_commit_audit:
                submitType = 1;
                validateAndSubmit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_PEOPLE_SELECT && resultCode == RESULT_OK) {
            if (data != null) {

                String select = data.getStringExtra("select");
                try {
                    // Cleared before parsing, so an empty result or a parse error leaves
                    // selectedPeople empty while approverId keeps its earlier value.
                    selectedPeople.clear();
                    List<BaseSelectPeopleBean> selected = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    if (selected != null && selected.size() > 0) {
                        // Only one approver is kept: when several are picked, a long toast
                        // explains that the first one, the one displayed, is used.
                        if (selected.size() > 1) {
                            Toast.makeText(MyApplication.getmContext(), "审核人只能选择一个,选择多人时,以显示的人员作为负责人", Toast.LENGTH_LONG).show();
                        }
                        selectedPeople.add(selected.get(0));
                        approverId = selected.get(0).userId;

                        String userName = selected.get(0).userName;
                        String userHead = selected.get(0).userHead;

                        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
                        String BASE_URL_PRODUCE = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                        // A null avatar, or one already containing the scheme, is loaded as is;
                        // any other value is treated as a relative path and prefixed with the
                        // stored base URL, so "head/1.png" becomes BASE_URL_PRODUCE +
                        // "head/1.png".
                        if (userHead == null || userHead.contains(Constants.getScheme())) {
                            Glide.with(this).load(userHead).apply(options).into(ivAuditHeader);
                        } else {
                            Glide.with(this).load(BASE_URL_PRODUCE + userHead).apply(options).into(ivAuditHeader);
                        }
                        if (userName != null) {
                            tvAuditHeader.setText(userName);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or load error is only printed, leaving the state as it was after
                    // the clear.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == INTO_REQUEST_CODE && resultCode == RESULT_OK) {
            // Both lists are rebuilt from the picker's full selection, so names loaded from a
            // stored record also drop out of the displayed list.
            selectedFiles.clear();
            fileNames.clear();
            if (data != null) {
                //已选择的附件
                selectedFiles.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }

            for (int m = 0; m < selectedFiles.size(); m++) {
                String filePath = selectedFiles.get(m);
                // The name is the text after the last '/', so "/sdcard/docs/plan.pdf" gives
                // "plan.pdf"; with no '/', lastIndexOf returns -1 and the whole path is kept.
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);

                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();

        } else if (requestCode == REQ_PRIORITY_SELECT && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra falls back to 1; a value outside 1 to 3 is stored but leaves the
                // label unchanged.
                priority = data.getIntExtra("urgencyStatus", 1);
                if (priority == 1) {
                    tvPriority.setText("正常");
                } else if (priority == 2) {
                    tvPriority.setText("紧急");
                } else if (priority == 3) {
                    tvPriority.setText("非常紧急");
                }
            }
        }
    }

    /**
     * 查询审核指示详情
     */
    private void loadAuditDetail() {
        // Fetches the record for auditId and hands it to fillPageData; a failure only shows a
        // toast.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).getAuditInformationDetail(auditId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onNext(Object o) {
                        AuditSystemBean.PageData pageData = (AuditSystemBean.PageData) o;
                        onPageData(pageData);
                    }

                    public void onPageData(AuditSystemBean.PageData pageData) {
                        fillPageData(pageData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 将详情数据绑定到控件上
     */
    private void fillPageData(AuditSystemBean.PageData data) {
        // Each field is applied only when present, so missing values keep the form's current
        // state.
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The content is parsed as HTML and shown as styled text.
            etContent.setText(Html.fromHtml(data.content));
        }
        // The approver is taken from the record's approver, and only when it has a realName.
        if (data.approver != null && data.approver.realName != null) {
            approverId = data.approver.userId;
            tvAuditHeader.setText(data.approver.realName);
        }
        // The record carries priority as the strings "1" to "3"; any other value leaves both the
        // label and the current priority unchanged.
        if ("1".equals(data.priority)) {
            tvPriority.setText("正常");
            priority = 1;
        } else if ("2".equals(data.priority)) {
            tvPriority.setText("紧急");
            priority = 2;
        } else if ("3".equals(data.priority)) {
            tvPriority.setText("非常紧急");
            priority = 3;
        }
        if (data.fileList != null && data.fileList.size() > 0) {
            // Only the names of stored attachments are listed; they are not added to
            // selectedFiles, so submit does not upload them again.
            for (int m = 0; m < data.fileList.size(); m++) {
                String fileName = data.fileList.get(m).file_name;
                if (fileName != null) {
                    fileNames.add(fileName);
                }
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除审核指示
     */
    private void deleteAudit() {
        // On success the user is told and the activity closes; the returned Integer is not used
        // beyond the cast.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).deleteAuditInformation(auditId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onNext(Object o) {
                        Integer integer = (Integer) o;

                        onDeleted(integer);
                    }

                    public void onDeleted(Integer integer) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        AddAuditSystemActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 对数据的验证
     */
    private void validateAndSubmit() {
        // Checks run in the order title, content, approver; the first failure shows a toast and
        // stops, and the trimmed title and content stay in fields for submitAudit.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入审核标题", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入审核内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (approverId == null) {
            Toast.makeText(this, "请选择审核人", Toast.LENGTH_SHORT).show();
            return;
        }

        //上传附件
        List<File> files = new ArrayList<>();
        for (int m = 0; m < selectedFiles.size(); m++) {
            files.add(new File(selectedFiles.get(m)));
        }
        if (files.size() > 0) {//进行附件上传

            List<UploadFileBean> uploaded = new ArrayList<>();

            //执行上传
            UploadFileUtils utils = new UploadFileUtils(this, files);
            // Each successful upload is collected, and submitAudit runs once the count reaches the
            // number of files; with 3 files it fires on the third onSuccess. A failure only shows
            // its message, so that attempt submits nothing.
            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploaded.add(uploadFileBean);
                    if (uploaded.size() == files.size()) {//已全部上传完毕
                        //上传完后再提交
                        submitAudit(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {//直接提交
            // With no files, null is passed and the request carries no file JSON.
            submitAudit(null);
        }
    }

    private void submitAudit(List<UploadFileBean> files) {
        String fileJson = null;
        // Each uploaded file becomes a BaseFileBean holding its server path and name, and the list
        // is sent as one JSON string; otherwise fileJson stays null.
        if (files != null && files.size() > 0) {//封装新上传的附件
            List<BaseFileBean> fileList = new ArrayList<>();

            for (int m = 0; m < files.size(); m++) {
                BaseFileBean baseFileBean = new BaseFileBean();
                baseFileBean.file_path = files.get(m).contentSourcePath;
                baseFileBean.file_name = files.get(m).name;

                fileList.add(baseFileBean);
            }
            fileJson = GsonUtils.toJson(fileList);
        }
        // A null auditId means a new record and uses the add request; otherwise the same fields
        // plus auditId go to the update request.
        if (auditId == null) {
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(PartyApiService.class).addAuditInformation(title, content, priority, fileJson, toAuditId, toAuditType, submitType, approverId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object o) {
                            Integer integer = (Integer) o;

                            onSaved(integer);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error only a toast is shown and the form stays open for another
                            // try.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onSaved(Integer integer) {
                            // submitType 0 shows the saved message and 1 the submitted-for-review
                            // message; both then close the screen.
                            if (submitType == 0) {
                                Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getmContext(), "提交审核成功", Toast.LENGTH_SHORT).show();
                            }
                            finish();
                        }
                    });
        } else {
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(PartyApiService.class)
                    .updateAuditInformation(auditId, title, content, priority, fileJson, toAuditId, toAuditType, submitType, approverId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object o) {
                            Integer integer = (Integer) o;

                            onSaved(integer);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void onSaved(Integer integer) {
                            if (submitType == 0) {
                                Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(MyApplication.getmContext(), "提交审核成功", Toast.LENGTH_SHORT).show();
                            }
                            finish();
                        }
                    });
        }
    }

    /**
     * 开始选择文件
     */
    public void startFileSelection() {
        // Opens the picker allowing up to 10 files, with the current paths preselected.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFiles).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //根据权限检查结果选择是否进行下一步操作
        AddAuditSystemPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * 隐藏EditText键盘
     */
    private void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when the manager
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
