/*
 * Lets the user create or edit one report reply with a title, content and file attachments, then
 * either save it or save and publish it. When the launching intent carries an "id" extra, initData
 * loads that record and fillData puts its text and existing attachments into the form, while new
 * files come from a document picker into selectedPaths. fileNames drives the attachment list and
 * is built with the names of oldFiles first, then those of selectedPaths, and the delete handler
 * relies on that order. The menu popup sets publishFlag and calls submit, which validates the text
 * and uploads new files; saveReply then sends the record with old and new attachment descriptions
 * and finishes with RESULT_OK.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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

import unnamed.AddDivideWorkReportDetailReplyPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddDivideWorkReportDetailReplyActivity extends BaseActivity2 {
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
    private String title;
    private String content;
    /**
     * Record id from the launching intent; null means a new record, and it is passed as it is to
     * addNoticeList in both cases.
     */
    private String detailId;
    /**
     * 0 for save only and 1 for save and publish; the popup sets it before submit, and the save
     * callback reads it again to choose the toast.
     */
    private int publishFlag;
    /**
     * Attachments already stored for the loaded record; their names occupy positions 0 to size-1
     * of fileNames.
     */
    private List<NoticeBean2.File> oldFiles;
    private AddFileAdapter fileAdapter;
    private XProgressDialog progressDialog;
    /**
     * fileAdapter holds this same list, so every add, clear or remove here must be followed by
     * notifyDataSetChanged to show up.
     */
    private List<String> fileNames = new ArrayList<>();
    /**
     * businessType and status are never changed in this class and are sent unchanged with every
     * save request.
     */
    private int businessType = 55;
    /**
     * Taken from the launching intent and passed through to the save request.
     */
    private String noticeId;
    private int status = 1;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);
        oldFiles = new ArrayList<>();
        detailId = getIntent().getStringExtra("id");
        noticeId = getIntent().getStringExtra("noticeId");
        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);
        // The header shows the add label when no id was passed and the edit label otherwise.
        if (detailId == null) {
            tvTitle.setText("添加");
        } else {
            tvTitle.setText("修改");
        }
        // ORing keeps the existing paint flags and only adds the underline.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rvFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tempNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);
    }

    private List<String> tempNames;

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Positions past the old files belong to newly picked paths, offset by the old
                // count: with 2 old files and 3 new ones, pos 3 removes selectedPaths index 1,
                // while pos 1 removes oldFiles index 1.
                if (pos > oldFiles.size() - 1) {
                    selectedPaths.remove(pos - oldFiles.size());
                } else {
                    // An old file removed here is no longer re-sent by saveReply, so saving drops
                    // it from the record.
                    oldFiles.remove(pos);
                }
                // fileNames shares those positions, so it is trimmed at the same pos to keep the
                // two orders aligned.
                fileNames.remove(pos);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Only an edit has a record to load; a new record starts with an empty form.
        if (detailId != null) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Builds a Retrofit from the shared client with the question base URL and fetches the
        // record by id along with the token and sid.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), detailId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The callback receives the result as Object; this cast expects the
                        // service to deliver NoticeBean2.Data.
                        NoticeBean2.Data data = (NoticeBean2.Data) t;
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillData(NoticeBean2.Data data) {
        // Each null field is skipped, so a partial record leaves those inputs empty.
        if (data == null) return;
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content is stored as HTML and shown as styled text.
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.files != null) {
            // Old files go into both lists together, which keeps the old-first order that the
            // delete handler relies on.
            oldFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_branch_construction_manage_special_manage_detail_task;
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showPopup(view);
                break;
            case R.id.tv_upload_file:
                // Handled through the permissions helper class; the outcome of its permission
                // request returns through onRequestPermissionsResult.
                AddDivideWorkReportDetailReplyPermissions.memoryWithMc(this);
                break;
        }
    }

    /**
     * Absolute paths of newly picked files that are not yet uploaded; the picker is seeded with
     * this list and each picker result replaces it.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker was opened with the current selection, so its result is the full new
            // selection and replaces the old one; fileNames is rebuilt with old names first to
            // keep the positions the delete handler expects.
            selectedPaths.clear();
            fileNames.clear();
            for (int i = 0; i < oldFiles.size(); i++) {
                fileNames.add(oldFiles.get(i).fileName);
            }
            if (data != null) {
                // The picker returns the chosen paths under the SELECTED_DOCS key.
                selectedPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedPaths.size(); i++) {
                // The name is the text after the last slash: /sdcard/docs/plan.pdf gives plan.pdf,
                // and a path with no slash gives lastIndexOf -1, so the whole string is kept.
                String fileName = selectedPaths.get(i).substring(selectedPaths.get(i).lastIndexOf("/") + 1);
                String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    public void selectFiles() {
        // Allows at most 10 picked files per selection; passing selectedPaths keeps earlier picks
        // marked.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedPaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to the permissions helper class.
        AddDivideWorkReportDetailReplyPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    private void showPopup(View v) {
        final ListPopupWindow popup = new ListPopupWindow(this);
        // The item position maps directly to publishFlag: position 0 saves, position 1 saves and
        // publishes.
        final String[] items = {"保存", "保存并发布"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed first, so the popup is gone before any validation toast or the
                // progress dialog appears.
                popup.dismiss();
                if (position == 0) {
                    publishFlag = 0;
                    submit();
                } else if (position == 1) {
                    publishFlag = 1;
                    submit();
                }
            }
        });
        // The popup size is given as 120 by 100 dp and converted to pixels.
        popup.setWidth(DimensionUtil.dip2px(this, 120));
        popup.setHeight(DimensionUtil.dip2px(this, 100));
        popup.setAnchorView(v);
        popup.setModal(true);
        popup.show();
    }

    private void submit() {
        // Both fields are trimmed, so input made only of spaces counts as empty and stops the save
        // with a toast.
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
        // Only newly picked paths are uploaded; old files are already stored and are added back
        // later in saveReply.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            files.add(new File(selectedPaths.get(i)));
        }
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        if (files.size() > 0) {
            //文件上传，先传文件，等所有文件都上传成功了，再将上传成功的文件保存
            final List<UploadFileBean> uploaded = new ArrayList<>();
            // Each success is added to uploaded, and the record is saved only when that count
            // reaches the number of files; with 3 files, the third success triggers saveReply. A
            // failed upload never adds to the count, so nothing is saved in that case.
            new UploadFileUtils(this, files)
                    .uploadFiles(new UploadFileUtils.Callback() {
                        @Override
                        public void onSuccess(UploadFileBean result) {
                            uploaded.add(result);
                            if (uploaded.size() == files.size()) {
                                //所有文件都上传成功了
                                progressDialog.dismiss();
                                saveReply(uploaded);
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            // Checked first because the dialog may already have been dismissed by
                            // an earlier callback.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            progressDialog.dismiss();
            // Nothing to upload. A null list tells saveReply() to send only the existing
            // attachments.
            saveReply(null);
        }
    }

    private void saveReply(List<UploadFileBean> list) {
        // A null list means no new uploads. The remaining old files are re-sent after any new
        // uploads, using their stored name and path.
        if (oldFiles.size() > 0) {
            if (list == null) {
                list = new ArrayList<>();
            }
            for (int i = 0; i < oldFiles.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                bean.name = oldFiles.get(i).getFileName();
                bean.contentSourcePath = oldFiles.get(i).getFilePath();
                list.add(bean);
            }
        }
        String jsonAttachment = null;
        // With no new uploads and no old files, the list is null and jsonAttachment stays null, so
        // the request carries no attachment data.
        if (list != null && list.size() > 0) {
            jsonAttachment = GsonUtils.toJson(list);
        }
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .addNoticeList(Constants.getToken(), Constants.getSid(), detailId, title, content, publishFlag, businessType, noticeId, status, jsonAttachment)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        NoticeResultBean bean = (NoticeResultBean) t;
                        // The toast text depends on whether this save also published the record.
                        if (publishFlag == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存并提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                        Intent intent = new Intent();
                        // Reports success to the activity that started this screen before closing
                        // it.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
