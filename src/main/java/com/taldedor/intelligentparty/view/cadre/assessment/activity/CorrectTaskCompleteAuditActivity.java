/*
 * Shows one rectification task's completion details for audit and starts the approve or reject
 * reply. initView reads the task id and commit time from the launching intent and sets up an empty
 * attachment grid, and initData fetches the details by that id. fillDetail then stores measuresId
 * and completeId, fills the text views and adds the attachments to fileList. Tapping an attachment
 * records its index and requests permissions before openFile either opens a stored copy or
 * downloads one. Both reply buttons open the reply page with request code 1, and an OK result from
 * it is handed to this page's own caller before the page finishes.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentFileAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresCompleteDetailBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CorrectTaskCompleteAuditPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 整改任务完成情况审核页面。
 * 展示完成情况详情，并支持落实/驳回。
 */
public class CorrectTaskCompleteAuditActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_correct_deadline)
    TextView tvCorrectDeadline;
    @BindView(R.id.tv_complete_commit_time)
    TextView tvCompleteCommitTime;
    @BindView(R.id.tv_correct_content)
    TextView tvCorrectContent;
    @BindView(R.id.tv_measures_content)
    TextView tvMeasuresContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    /**
     * Taken from the intent's "id" extra and used only as the key of the detail request.
     */
    private String correctTaskId;
    /**
     * Both ids come from the detail response and are passed to the reply page; they stay null
     * until fillDetail has run.
     */
    private String measuresId;
    private String completeId;
    /**
     * Shared by reference with fileAdapter, so fillDetail changes it in place and then notifies
     * the adapter.
     */
    private List<BaseFileBean> fileList;
    private CadreAssessmentFileAdapter fileAdapter;
    /**
     * Set by the adapter callback so the open can resume after the asynchronous permission step.
     */
    private int selectedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_correct_task_complete_audit;
    }

    @Override
    public void initView() {
        tvTitle.setText("落实批复");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        correctTaskId = getIntent().getStringExtra("id");
        String completeCommitTime = getIntent().getStringExtra("completeCommitTime");
        if (completeCommitTime != null) {
            tvCompleteCommitTime.setText(completeCommitTime);
        } else {
            tvCompleteCommitTime.setText("");
        }
        rvFileList.setNestedScrollingEnabled(false);
        // Four columns, laid out vertically; nested scrolling is off so the grid scrolls with its
        // container.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        // Created before any data arrives; initListener dereferences fileAdapter, so it needs
        // initView to have run first.
        fileList = new ArrayList<>();
        fileAdapter = new CadreAssessmentFileAdapter(this, fileList);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new CadreAssessmentFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                selectedFileIndex = position;
                CorrectTaskCompleteAuditPermissions.requestPermissions(CorrectTaskCompleteAuditActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_pass, R.id.tv_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both reply buttons open the same page with the current ids and differ only in the
            // status extra, 4 here and 3 for reject, which the reply page submits and returns
            // unchanged.
            case R.id.tv_pass:
                Intent passIntent = new Intent(CorrectTaskCompleteAuditActivity.this, CorrectTaskCompleteAuditReplyActivity.class);
                passIntent.putExtra("measuresId", measuresId);
                passIntent.putExtra("completeId", completeId);
                passIntent.putExtra("status", 4);
                startActivityForResult(passIntent, 1);
                break;
            case R.id.tv_reject:
                Intent rejectIntent = new Intent(CorrectTaskCompleteAuditActivity.this, CorrectTaskCompleteAuditReplyActivity.class);
                rejectIntent.putExtra("measuresId", measuresId);
                rejectIntent.putExtra("completeId", completeId);
                rejectIntent.putExtra("status", 3);
                startActivityForResult(rejectIntent, 1);
                break;
        }
    }

    /**
     * Opens the attachment at the index last stored by the adapter callback; it is public so it
     * can be invoked from outside this class.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CorrectTaskCompleteAuditPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 closes this page, passing the reply's intent and
        // its status extra on as this page's result; a backed-out reply leaves the reviewer here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /** 请求完成情况详情接口 */
    private void loadDetail() {
        // A Retrofit instance on the Java base URL is built just for this call, and the completion
        // info is requested by correctTaskId.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getRectificationCompleteInfo(correctTaskId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        fillDetail((CorrectMeasuresCompleteDetailBean) object);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Failure only shows the message; the views stay blank and the ids stay
                        // null.
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /** 回填完成情况详情 */
    private void fillDetail(CorrectMeasuresCompleteDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        measuresId = detailBean.measuresId;
        completeId = detailBean.completeId;
        // completeDeadline is read as epoch milliseconds and shown as minute-precision text; a
        // missing value and a null formatting result both give empty text.
        if (detailBean.completeDeadline != null) {
            // 展示整改完成期限
            String dateStrByLong = DateUtil.dateToString(new Date(detailBean.completeDeadline), "yyyy-MM-dd HH:mm");
            if (dateStrByLong != null) {
                tvCorrectDeadline.setText(dateStrByLong);
            } else {
                tvCorrectDeadline.setText("");
            }
        } else {
            tvCorrectDeadline.setText("");
        }
        // Both texts are HTML rendered by Html.fromHtml; a null value leaves the view's existing
        // text.
        if (detailBean.rectificationContent != null) {
            tvCorrectContent.setText(Html.fromHtml(detailBean.rectificationContent));
        }
        if (detailBean.rectificationMeasures != null) {
            tvMeasuresContent.setText(Html.fromHtml(detailBean.rectificationMeasures));
        }
        // Files are appended to whatever fileList already holds; the adapter is notified even when
        // none arrive.
        if (detailBean.returnFiles != null) {
            // 展示完成情况附件
            fileList.addAll(detailBean.returnFiles);
        }
        fileAdapter.notifyDataSetChanged();
    }

    /** 打开并展示完成情况附件 */
    private void openFile(int position) {
        // The extension runs from the path's last dot, dot included, or is empty when there is no
        // dot; "upload/report.pdf" gives ".pdf".
        String fileType = fileList.get(position).file_path.lastIndexOf(".") < 0 ? "" : fileList.get(position).file_path.substring(fileList.get(position).file_path.lastIndexOf("."));
        // Naming the local file by the path's MD5 plus the extension maps each attachment to one
        // fixed file, so a later open finds the earlier download at the storage root.
        String fileName = MD5Util.md5Encryption(fileList.get(position).file_path) + fileType;
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName;

        if (FileUtils.isFileExists(finalDirPath)) {
            FileOpenUtil.openFile(this, finalDirPath);
        } else {
            // Without Wi-Fi a dialog warns about mobile data; only its confirm button starts the
            // download, and cancel does nothing.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path, fileName);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path, fileName);
                            }
                        })
                        .show();
            }
        }
    }

    // 下载文件的方法
    private void downloadFile(String url, String fileName) {
        // The user cannot dismiss the dialog; it closes only in one of the two download callbacks.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // Saves to the storage root under the hashed name from openFile, which is exactly the path
        // its cache check looks for.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        FileOpenUtil.openFile(CorrectTaskCompleteAuditActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On error the dialog closes and a toast reports the failure; nothing is
                        // retried and no file is opened.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
