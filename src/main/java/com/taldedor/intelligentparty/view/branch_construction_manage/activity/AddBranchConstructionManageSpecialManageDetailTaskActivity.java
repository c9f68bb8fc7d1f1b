/*
 * Form screen for adding or editing a record with a title, rich content and file attachments; an
 * "id" extra switches it into edit mode. In edit mode initData fetches the record, and fillForm
 * puts its attachments into existingFiles and their names into displayNames. Tapping the upload
 * text goes through a permission helper, and onActivityResult rebuilds the list from the files the
 * picker returns. The shared rule is that displayNames holds the existingFiles names first, then
 * the selectedPaths names, in the same order; the delete handler maps adapter positions back
 * through this order. The save menu sets saveMode, submit checks the form and uploads only the new
 * files, and saveNotice sends the old and new attachments together as JSON.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.bean.NoticeResultBean;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.AddBranchConstructionManageSpecialManageDetailTaskPermissions;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddBranchConstructionManageSpecialManageDetailTaskActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    /**
     * 0 for the plain save item and 1 for save-and-publish; set by the menu right before submit
     * and sent as-is to the server.
     */
    private int saveMode;
    private String title;
    /**
     * This exact list instance is handed to the adapter, so it must be changed in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<String> displayNames = new ArrayList<>();
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    private XProgressDialog progressDialog;
    private int noticeType = 49;
    /**
     * Taken from the launching intent and only forwarded in the save request.
     */
    private String noticeId;
    private int sourceType = 1;
    private String content;
    /**
     * Null means a new record; when present it triggers loadData and identifies the record in the
     * save request.
     */
    private String editId;
    /**
     * Attachments the server already has; they stay at the front of displayNames and are re-sent
     * on save without uploading again.
     */
    private List<NoticeBean2.File> existingFiles;

    /**
     * Local paths of newly picked documents; it is also passed back to the picker as the current
     * selection.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_branch_construction_manage_special_manage_detail_task;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        existingFiles = new ArrayList<>();
        // editId must be read here because initData checks it to decide whether to load.
        editId = getIntent().getStringExtra("id");
        noticeId = getIntent().getStringExtra("noticeId");
        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);
        if (editId == null) {
            tvTitle.setText("添加");
        } else {
            tvTitle.setText("修改");
        }
        // ORs in the underline flag so the paint keeps any flags it already has.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // 附件适配器
        rvFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, displayNames);
        rvFileList.setAdapter(fileAdapter);

    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Positions past the existing block belong to new picks. Example: 2 existing and 3
                // picked files give 5 names; pos 3 removes selectedPaths index 1, while pos 1
                // removes existingFiles index 1.
                if (pos > (existingFiles.size() - 1)) {
                    selectedPaths.remove(pos - existingFiles.size());
                } else {
                    existingFiles.remove(pos);
                }
                // Removing the same position from displayNames keeps it aligned with the two
                // source lists.
                displayNames.remove(pos);
                fileAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData() {
        if (editId != null) {
            loadData();
        }
    }

    /**
     * 数据回显
     */
    private void loadData() {
        // Builds a client on the question base URL for this single call; the token and sid from
        // Constants go with the record id.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class).getNoticeById(Constants.getToken(), Constants.getSid(), editId).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        handleData((NoticeBean2.Data) result);
                    }

                    public void handleData(NoticeBean2.Data result) {
                        fillForm(result);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Load failures only show a toast, so the form stays empty and editable.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillForm(NoticeBean2.Data data) {
        // A null payload leaves the form as it is.
        if (data == null) return;
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content comes back as HTML and is shown as styled text rather than raw tags.
            etContent.setText(Html.fromHtml(data.content));
        }
        // 附件
        if (data.files != null) {
            // Files are appended, so the ordering rule holds only while both lists start empty, as
            // they do on the single load.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                displayNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showSaveMenu(view);
                break;
            case R.id.tv_upload_file:
                AddBranchConstructionManageSpecialManageDetailTaskPermissions.requestPermissions(AddBranchConstructionManageSpecialManageDetailTaskActivity.this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker returns the whole selection (it was given selectedPaths as preselected),
            // so both lists are rebuilt instead of appended to, which avoids duplicates.
            selectedPaths.clear();
            displayNames.clear();
            // Existing names go back in first to restore the existing-then-new order the delete
            // handler relies on.
            int ex = existingFiles.size();
            for (int i = 0; i < ex; i++) {
                displayNames.add(existingFiles.get(i).fileName);
            }
            if (data != null) { //  获取选择的文档路径
                selectedPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            // 显示选择的文档文件名
            for (int i = 0; i < selectedPaths.size(); i++) {
                // Shows only the part after the last slash. Example: "/storage/docs/report.pdf"
                // becomes "report.pdf"; a path with no slash stays whole because lastIndexOf
                // returns -1.
                String name = selectedPaths.get(i).substring(selectedPaths.get(i).lastIndexOf("/") + 1);
                String format = name.substring(name.lastIndexOf(".") + 1);
                displayNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开文件选择器
     */
    public void openFilePicker() {
        // Allows at most 10 documents and preselects the current picks, so reopening the picker
        // shows them checked.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedPaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the generated permission helper, which decides what runs
        // next.
        AddBranchConstructionManageSpecialManageDetailTaskPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * 显示保存菜单
     */
    private void showSaveMenu(View anchorView) {
        final ListPopupWindow popup = new ListPopupWindow(this);
        String[] menuItems = {"保存", "保存并发布"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                menuItems
        );
        popup.setAdapter(adapter);

        // The popup is dismissed before submitting; position 0 saves with mode 0 and position 1
        // with mode 1.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (position == 0) {
                saveMode = 0;
                submit();
            } else if (position == 1) {
                saveMode = 1;
                submit();
            }
        });

        // Width and height are given in dp and converted to pixels for this screen's density.
        popup.setWidth(DimensionUtil.dip2px(this, 120.0F)); // 设置菜单宽度
        popup.setHeight(DimensionUtil.dip2px(this, 100)); // 设置菜单高度
        popup.setAnchorView(anchorView); // 关键：设置锚点视图
        popup.setModal(true); // 模态弹窗
        popup.show();
    }


    private void submit() {
        // Both fields are trimmed, so text made only of whitespace is rejected like empty text.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // 收集新选择的文件
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            files.add(new File(selectedPaths.get(i)));
        }
        // The dialog covers the upload phase and is dismissed before saveNotice, which shows its
        // own progress.
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        if (files.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploaded.add(bean);
                    // Each success adds one bean, and the save fires once the count matches.
                    // Example: with 3 files, saveNotice runs after the third onSuccess, with beans
                    // in callback order.
                    if (uploaded.size() == files.size()) {
                        progressDialog.dismiss();
                        saveNotice(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A failed upload stops the save; the picks stay, so a retry uploads every new
                    // file again.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new files the save goes ahead straight away with no fresh uploads.
            progressDialog.dismiss();
            saveNotice(null);
        }
    }

    private void saveNotice(List<UploadFileBean> uploaded) {
        // Existing attachments are always sent back, ahead of any new uploads. They are
        // converted to the same bean shape as fresh uploads.
        if (existingFiles.size() > 0) {
            List<UploadFileBean> fresh = uploaded;
            uploaded = new ArrayList<>();
            for (int i = 0; i < existingFiles.size(); i++) {
                UploadFileBean file = new UploadFileBean();
                file.name = existingFiles.get(i).getFileName();
                file.contentSourcePath = existingFiles.get(i).getFilePath();
                uploaded.add(file);
            }
            if (fresh != null) {
                uploaded.addAll(fresh);
            }
        }
        // The parameter stays null when there are no attachments at all. Example: 2 existing and 1
        // fresh give a JSON array of 3 beans, existing ones first.
        String paramFile = null;
        if (uploaded != null && uploaded.size() > 0) {
            paramFile = GsonUtils.toJson(uploaded);
        }
        // editId is null for a new record; saveMode, noticeType, noticeId and sourceType go along
        // with the trimmed title and content.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class).addNoticeList(Constants.getToken(), Constants.getSid(), editId, title, content, saveMode, noticeType, noticeId, sourceType, paramFile)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((NoticeResultBean) result);
                    }

                    public void handleResult(NoticeResultBean result) {
                        // saveMode still holds the value the menu set, so the toast matches the
                        // chosen action.
                        if (saveMode == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存并提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                        // The caller gets RESULT_OK with an empty intent; no data is passed back.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the form intact, so the user can
                        // save again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

}
