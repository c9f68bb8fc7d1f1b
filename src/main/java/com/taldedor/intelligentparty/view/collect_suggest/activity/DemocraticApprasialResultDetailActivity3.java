/*
 * Displays one notice fetched by the intent's "id" extra and lets the user open its attached
 * documents. loadDetail requests the notice, and showNotice fills the header fields, renders the
 * content and appends the attachments to the list shared with the file adapter, storing the notice
 * for later. Tapping an attachment runs openFile, which uses the stored notice to build a local
 * file name from the path's hash and extension. It opens the local copy if present; otherwise
 * downloadFile fetches it, after a prompt when not on Wi-Fi. A finished download opens the same
 * viewer activity with the saved path.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

import unnamed.FileUtils;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class DemocraticApprasialResultDetailActivity3 extends BaseActivity2 {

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
     * Id of the notice to load, taken from the "id" intent extra.
     */
    private String noticeId;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Backing list shared with fileAdapter; showNotice appends to it and then notifies the
     * adapter.
     */
    private List<NoticeBean2.File> files;
    /**
     * Set by showNotice once a non-null result arrives; openFile does nothing while this is still
     * null.
     */
    private NoticeBean2.Data notice;

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");

        // Lets the attachment grid scroll with its parent instead of on its own, and the next line
        // lays the attachments out four per row.
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // The adapter reports a tapped position; the qualified call reaches the activity's private
        // openFile rather than this listener method of the same name.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                DemocraticApprasialResultDetailActivity3.this.openFile(position);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_result_detail3;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted value is cast to a single notice; any other type would raise
                        // ClassCastException here.
                        onResult((NoticeBean2.Data) o);
                    }

                    void onResult(NoticeBean2.Data result) {
                        showNotice(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 展示详情
     */
    private void showNotice(NoticeBean2.Data data) {
        // A null result leaves the screen unchanged and notice unset, so attachments cannot be
        // opened.
        if (data == null) {
            return;
        }
        notice = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The same HTML is shown twice: parsed into styled text in tvContent, and loaded into
            // the WebView after StringUtils.handleWebviewText processes it, with JavaScript turned
            // off.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings mSettings = webView.getSettings();
            mSettings.setJavaScriptEnabled(false);
            String htmlText2 = StringUtils.handleWebviewText(data.content);
            // With a null base URL, relative links in the content are not resolved against any
            // host.
            webView.loadDataWithBaseURL(null, htmlText2, "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.files != null) {
            // Files are appended rather than replacing the list, so the count below reflects every
            // file added so far.
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The attachment count is shown even when the notice has no files, e.g. "(0)".
        tvFile.setText("文档(" + files.size() + ")");
    }

    /**
     * 查看文件详情
     */
    private void openFile(int position) {
        if (notice == null || notice.files == null) {
            return;
        }
        // Takes the extension from the last dot in the path, dot included: "docs/plan.pdf" gives
        // ".pdf", and a path without any dot gives "".
        String rs = notice.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : notice.files.get(position).filePath.substring(notice.files.get(position).filePath.lastIndexOf("."));
        //查询本地文档
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) + rs)) {
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) + rs);
            startActivity(intent);
        } else {
            if (NetworkUtil.isWifi(this)) {
                // The server file URL is the image base URL joined with the stored relative path.
                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(position).filePath,
                        MD5Util.md5Encryption(notice.files.get(position).filePath) + rs);
            } else {
                // Off Wi-Fi the download waits for confirmation; cancelling does nothing.
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(position).filePath,
                                        MD5Util.md5Encryption(notice.files.get(position).filePath) + rs);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 文档下载
     */
    private void downloadFile(String downloadUrl, final String fileName) {
        // A non-cancelable dialog keeps the user on this screen until the download completes or
        // fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // dirPath is the same directory the file is written to, so the path later passed to the
        // viewer matches the downloaded file.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        String finalDirPath3 = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath3);
        // Saves to finalDirPath3 under fileName; the tag labels this request in the networking
        // library.
        AndroidNetworking.download(downloadUrl, finalDirPath3, fileName).setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress updates are ignored.
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // The dialog is dismissed only if it is still showing before the viewer
                        // starts.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(DemocraticApprasialResultDetailActivity3.this, EnclosureDetailActivity.class);
                        // Opens the downloaded file the same way openFile opens an existing local
                        // copy.
                        intent.putExtra("url", dirPath + "/" + fileName);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A failure only shows a toast, and the viewer is not started.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
