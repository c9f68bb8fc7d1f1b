/*
 * Shows one reply read-only. It loads the reply by the id from the intent and fills the title, the
 * content (both as text and in a WebView with JavaScript off), the date, the publisher and a
 * four-column grid of attachments. Tapping an attachment stores its index and starts a
 * storage-permission check; reopenSelectedFile opens the file at the stored index. Files are
 * cached at the external storage root under the MD5 of their server path plus the extension. A
 * cached file opens at once; otherwise it is downloaded first, with a confirmation dialog when the
 * device is not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import android.content.DialogInterface;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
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
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementFeedbackDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.MeetingFeedbackDetailStoragePermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class MeetingFeedbackDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;

    private String feedbackId;
    private DecisionImplementFeedbackDetailFileAdapter fileAdapter;
    /**
     * Shared with the adapter; showFeedback appends the loaded attachments and then refreshes the
     * adapter.
     */
    private List<NoticeBean2.File> files;

    /**
     * Holds the tapped position across the permission request, since the file is opened later
     * through reopenSelectedFile rather than inside the click handler.
     */
    private int selectedFileIndex;
    /**
     * openFile reads attachment paths from this record. While it is null, before the load
     * succeeds, taps on files do nothing.
     */
    private NoticeBean2.Data feedback;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_feedback_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("回复详情");
        feedbackId = getIntent().getStringExtra("id");

        files = new ArrayList<>();
        // Four attachment cells per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileAdapter = new DecisionImplementFeedbackDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);

    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new DecisionImplementFeedbackDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int index) {
                selectedFileIndex = index;
                MeetingFeedbackDetailStoragePermission.checkAndRequestStorage(MeetingFeedbackDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadFeedback();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Opens the file the user last tapped, using the index stored by the open-file listener.
     */
    public void reopenSelectedFile() {
            openFile(selectedFileIndex);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MeetingFeedbackDetailStoragePermission.onRequestPermissionsResult(MeetingFeedbackDetailActivity.this, requestCode, grantResults);
    }
    /**
     * Fetches the reply by feedbackId and hands the result to showFeedback; a failure only shows
     * the error message.
     */
    private void loadFeedback() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeReadStatus(Constants.getToken(), Constants.getSid(), feedbackId).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoticeBean2.Data>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showFeedback(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showFeedback(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        feedback = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The content goes both to the TextView, parsed as HTML, and to the WebView after
            // StringUtils processing, with JavaScript disabled.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content),
                    "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.files != null) {
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count is always set, so a reply without files shows a count of 0.
        tvFile.setText("文档(" + files.size() + ")");
    }

    private void openFile(int index) {
        if (feedback == null || feedback.files == null) {
            return;
        }
        // The extension keeps its leading dot because substring starts at lastIndexOf("."). For
        // example, "docs/report.pdf" gives ".pdf", and a path with no dot gives "". The local name
        // is the MD5 of the path, then ".", then this value.
        String substring = feedback.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : feedback.files.get(index).filePath.substring(feedback.files.
                get(index).filePath.lastIndexOf("."));
        // The cache check, the download and the open call all build the same local name, so a
        // second tap on a downloaded file finds it and skips the network.
        boolean isExit = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                MD5Util.md5Encryption(feedback.files.get(index).filePath) + "." + substring);
        if (!isExit) {
            boolean wifi = NetworkUtil.isWifi(this);

            // On Wi-Fi the download starts immediately. Otherwise the user must confirm, and
            // cancelling does nothing.
            if (wifi) {
                downloadFile(UrlUtil.getJavaImgUrl() + feedback.files.get(index).filePath, MD5Util
                        .md5Encryption(feedback.files.get(index).filePath) + "." + substring);
            } else {
                new AlertDialog.Builder(this).setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + feedback.files.get(index).filePath, MD5Util
                                        .md5Encryption(feedback.files.get(index).filePath) + "." + substring);
                            }
                        })
                        .show();
            }
        } else {
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                    MD5Util.md5Encryption(feedback.files.get(index).filePath) + "." + substring);
        }
    }

    /**
     * Shows a modal progress dialog that cannot be cancelled, saves the download to the external
     * storage root under fileName, and opens the file when the download completes. The dialog is
     * dismissed on both completion and error.
     */
    private void downloadFile(String url, String fileName) {
        XProgressDialog xProgressDialog = new XProgressDialog(this, "加载中..", 2);
        xProgressDialog.setCancelable(false);
        xProgressDialog.setCanceledOnTouchOutside(false);
        xProgressDialog.show();
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);

        // Progress callbacks are ignored; only completion and error change the UI.
        AndroidNetworking.download(url, finalDirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM)
                .build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {

            }
        })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                        }
                        FileOpenUtil.openFile(MeetingFeedbackDetailActivity.this, finalDirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();

                    }
                });

    }
}
