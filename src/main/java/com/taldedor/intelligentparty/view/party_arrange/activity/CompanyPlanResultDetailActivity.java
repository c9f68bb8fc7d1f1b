/*
 * Shows one feedback entry in detail and lets the user open its attached files. initData calls
 * loadDetail, which fetches the entry by the id from the Intent and passes it to showNotice, which
 * fills the title, publisher, date, HTML content and file grid and keeps the entry in notice.
 * Tapping a file calls openFile, which reads that stored entry, so files only open after a
 * successful load. A file already saved in external storage under a name derived from the MD5 of
 * its path is opened directly; otherwise downloadFile fetches it, asking first when not on Wi-Fi,
 * and opens it once the download completes.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * Description: 企业计划任务反馈详情
 */
public class CompanyPlanResultDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Shared with fileAdapter; showNotice appends to it and notifies the adapter.
     */
    private List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Taken from the "id" extra and sent to getNoticeById as the entry to load.
     */
    private String planId;
    /**
     * Null until showNotice receives data, and openFile returns early while it is null.
     */
    private NoticeBean2.Data notice;

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_result_detail;
    }

    @Override
    public void initView() {
        planId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        rvFile.setNestedScrollingEnabled(false);
        // Four columns per row; nested scrolling is off so the grid scrolls with its parent
        // instead of on its own.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // The adapter reports a position in fileList, which openFile uses as an index into
        // notice.files, the list fileList was filled from.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                CompanyPlanResultDetailActivity.this.openFile(position);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), planId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNotice(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showNotice(NoticeBean2.Data noticeData) {
        // A null entry leaves the screen unchanged and notice unset.
        if (noticeData == null) {
            return;
        }
        notice = noticeData;
        if (noticeData.title != null) {
            tvNoticeTitle.setText(noticeData.title);
        }
        if (noticeData.content != null) {
            // The content is rendered twice: as spanned text in tvContent and as a page in the
            // WebView after StringUtils.handleWebviewText.
            tvContent.setText(Html.fromHtml(noticeData.content));

            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            // 支持js
            webView.getSettings().setJavaScriptEnabled(true);
            // With a null base URL, the page is loaded from the string alone, as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(noticeData.content.toString()), "text/html", "utf-8", null);
        }
        if (noticeData.date != null) {
            tvTime.setText(noticeData.date);
        }
        if (noticeData.publisher != null) {
            tvName.setText(noticeData.publisher);
        }
        if (noticeData.files != null) {
            // Files are appended, not replaced; loadDetail runs only from initData, so the list is
            // filled once.
            fileList.addAll(noticeData.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count label reads, for example, "文档(3)" for three files, and 0 when the entry has no
        // files.
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    //检测本地文件是否存在，存在则打开，否则下载
    private void openFile(int position) {
        // No entry or no file list means there is nothing to open.
        if (notice == null || notice.files == null) {
            return;
        }

        String fileNamePrefix = notice.files.get(position).filePath;
        // Everything from the last dot on, e.g. "a/b.pdf" gives ".pdf"; a path without a dot gives
        // "".
        String fileName = fileNamePrefix.lastIndexOf(".") < 0 ? "" : fileNamePrefix.substring(fileNamePrefix.lastIndexOf("."));
        // The local path is the external storage root plus the MD5 of filePath, ".", and fileName;
        // the same string is rebuilt for the download and the open, and they must match or the
        // cache is never hit.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + fileName)) {
            // On Wi-Fi the download starts at once; otherwise it waits for the dialog's confirm
            // button, and cancel does nothing.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(position).filePath, MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + fileName);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The position and fileName captured here are the ones that were
                                // tapped, so confirming later still downloads that file.
                                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(position).filePath, MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + fileName);
                            }
                        }).show();
            }
        } else {
            // A cached file is shown through EnclosureDetailActivity with its absolute path in
            // "url", while a freshly downloaded one goes through FileOpenUtil instead.
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + fileName);
            startActivity(intent);
        }
    }


    //从服务器下载文件到本地

    private void downloadFile(String serverPath, String filename) {
        // Not cancellable by back or outside touch, so it stays until the download's complete or
        // error callback dismisses it.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Files are saved directly in the external storage root, the same directory openFile
        // checks for a cached copy.
        String finalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", finalPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", finalPath);
        // Queued with the tag "downloadTest" at medium priority; the progress listener ignores its
        // updates.
        AndroidNetworking.download(serverPath, finalPath, filename)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadBytes, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the saved file from the same directory and name that the download
                        // wrote.
                        FileOpenUtil.openFile(CompanyPlanResultDetailActivity.this, finalPath + "/" + filename);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure the dialog is closed and a short message shown; nothing is
                        // retried.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
