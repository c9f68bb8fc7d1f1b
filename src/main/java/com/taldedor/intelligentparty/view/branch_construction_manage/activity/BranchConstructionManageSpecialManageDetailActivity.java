/*
 * Shows one notice's detail (title, publisher, date, HTML body and a grid of attachments) and
 * opens a tapped attachment from a local copy, downloading it first when none exists. initView
 * reads the intent extras and builds the views, initData fetches the notice by id, and showData
 * fills the views and the attachment list that the adapter shares. Opening a file is a chain: a
 * tap stores selectedIndex and asks for permissions, the permission result goes to the helper
 * class, and openSelectedFile reads the stored index. Files are kept under the external storage
 * root, so a second open of the same attachment skips the download.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.SecretaryQuarterlyReportDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BranchConstructionManageSpecialManageDetailPermissions;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

/**
 * Which action buttons appear depends on the jumpItem extra. Each of them starts another screen
 * with the same notice id.
 */
public class BranchConstructionManageSpecialManageDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_file_num)
    TextView tvFileNum;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_task_feedback)
    TextView tvTaskFeedback;
    @BindView(R.id.tv_add_task)
    TextView tvAddTask;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Backs the attachment grid. The adapter holds this same list object, so showData's addAll
     * plus notifyDataSetChanged is enough to redraw it.
     */
    private List<NoticeBean2.File> files;
    private SecretaryQuarterlyReportDetailFileAdapter fileAdapter;
    /**
     * Notice id from the "id" intent extra. It is sent in the detail request and forwarded
     * unchanged to every child screen.
     */
    private String itemId;

    @Override
    public void initView() {
        itemId = getIntent().getStringExtra("id");
        String jump = getIntent().getStringExtra("jumpItem");
        // "1" shows only the task feedback button. "2" shows the add-task button and the commit
        // button relabelled as forward (转发). Any other value, including a missing extra, makes
        // neither visible here.
        if ("1".equals(jump)) {
            tvTaskFeedback.setVisibility(View.VISIBLE);
        } else if ("2".equals(jump)) {
            tvAddTask.setVisibility(View.VISIBLE);

            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setText("转发");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        }
        tvTitle.setText("详情");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        //设置WebView底色透明
        wvContent.setBackgroundColor(Color.TRANSPARENT);
        // The transparent colour alone still leaves a background drawable, so its alpha is zeroed
        // as well so that the page colour shows through.
        wvContent.getBackground().setAlpha(0);
        // Attachments are laid out four per row, top to bottom.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        // The cast works because files was just built as an ArrayList.
        fileAdapter = new SecretaryQuarterlyReportDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) files);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_secretary_quarterly_report_detail;
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new SecretaryQuarterlyReportDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void onFileOpen(int index) {
                // The index must be saved before the permission request starts. The request
                // finishes later, and openSelectedFile reads it from this field.
                selectedIndex = index;
                BranchConstructionManageSpecialManageDetailPermissions.requestPermissions(BranchConstructionManageSpecialManageDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * All four ids lead here. Each button case starts its activity with itemId under "id", and
     * back only finishes this screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_task_feedback, R.id.tv_add_task, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_task_feedback: {
                Intent intent = new Intent(this, BranchConstructionManageSpecialManageDetailReceiveTaskActivity.class);
                intent.putExtra("id", itemId);
                startActivity(intent);
                break;
            }
            case R.id.tv_add_task: {
                Intent intent = new Intent(this, BranchConstructionManageSpecialManageDetailTaskActivity.class);
                intent.putExtra("id", itemId);
                startActivity(intent);
            }
            break;
            case R.id.tv_commit: {
                Intent intent2 = new Intent(this, TranspondActivity.class);
                intent2.putExtra("id", itemId);
                startActivity(intent2);
            }
            break;
        }
    }

    /**
     * Position in files of the attachment last tapped. It stays at 0 until a tap happens.
     */
    private int selectedIndex;
    public void openSelectedFile() {
        openFile(selectedIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the permissions helper, which decides
        // whether to go on.
        BranchConstructionManageSpecialManageDetailPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Builds a Retrofit copy with the question base URL just for this call. It sends token,
        // sid and itemId and passes the result to showData. Errors only show a toast, so the
        // screen keeps its empty views.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(),
                        Constants.getSid(), itemId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<NoticeBean2.Data>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's message as is. The application context is used so
                        // the toast does not depend on this activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 显示数据
     */
    private void showData(NoticeBean2.Data data) {
        // A null payload leaves every view untouched. A null field clears only the title and
        // publisher, while body, date and files keep what they had.
        if (data == null)
            return;
        if (data.title != null)
            tvReportTitle.setText(data.title);
        else
            tvReportTitle.setText("");
        if (data.publisher != null)
            tvPublishName.setText(data.publisher);
        else
            tvPublishName.setText("");
        // The body runs through StringUtils.handleWebviewText and loads as UTF-8 HTML with no base
        // URL.
        if (data.content != null) {
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.files != null)
            files.addAll(data.files);
        // Counts every entry in files, for example "附件(3)" for three attachments.
        tvFileNum.setText("附件(" + files.size() + ")");
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 打开附件
     */
    private void openFile(int index) {

        // The suffix runs from the last dot to the end of the path: "doc/plan.pdf" gives ".pdf",
        // and a path with no dot gives "". The suffix is added to the local name so the file keeps
        // its type.
        int dotIndex = files.get(index).filePath.lastIndexOf(".");
        String suffix = dotIndex < 0 ? "" : files.get(index)
                .filePath.substring(dotIndex);

        // The local name is MD5Util.md5Encryption of the server path plus the suffix, under the
        // external storage root. This matches the name downloadFile saves, so an existing file is
        // opened directly.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(index).filePath) + suffix)) {
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(index).filePath) + suffix);
        } else {
            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and cancelling
            // it does nothing.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + files.get(index).filePath, MD5Util.md5Encryption(files.get(index).filePath) + suffix);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Builds the same URL and local name as the Wi-Fi branch, so both
                                // branches save to one location.
                                downloadFile(UrlUtil.getJavaImgUrl() + files.get(index).filePath, MD5Util.md5Encryption(files.get(index).filePath) + suffix);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 下载文件
     */
    private void downloadFile(String url, String fileName) {

        // The dialog cannot be dismissed by back or outside touches. It blocks the screen until
        // the download completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Must be the same directory that openFile checks, or later opens would not find the saved
        // file.
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        // The request is tagged "downloadTest" at medium priority. The progress callback ignores
        // its values, so the dialog shows no percentage.
        AndroidNetworking.download(url, finalDirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // Both outcomes close the dialog before anything else, so a failure never
                        // leaves the screen blocked.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the saved file by the same directory and name used to request it.
                        FileOpenUtil.openFile(BranchConstructionManageSpecialManageDetailActivity.this, finalDirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure the user sees only a generic toast.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
