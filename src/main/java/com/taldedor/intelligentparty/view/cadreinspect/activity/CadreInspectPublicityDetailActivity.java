/*
 * Shows one notice, found by the id in the launching intent, and lets the user open its
 * attachments. initData requests the notice detail, and the callback fills the title, publisher,
 * date, HTML body and attachment grid. Tapping an attachment saves its index and asks for storage
 * permission; openCurrentFile then opens the file at that index. openFile opens a copy already
 * saved on external storage, or downloads it first and asks before doing so off Wi-Fi, and shows
 * it in EnclosureDetailActivity.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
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

import unnamed.CadreInspectPublicityDetailPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.ApiService;
import com.jaeger.library.StatusBarUtil;

public class CadreInspectPublicityDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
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
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Passed to the adapter when it is built. showNotice adds to this list and then notifies the
     * adapter.
     */
    private List<NoticeBean2.File> fileList;
    private String noticeId;
    /**
     * Null until the detail request succeeds. openFile returns early while it is null.
     */
    private NoticeBean2.Data notice;
    /**
     * Index of the attachment last tapped. It is kept across the permission request so that
     * openCurrentFile can open the same file afterwards.
     */
    private int selectedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_inspect_publicity_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("详情");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        // Null if the launcher gave no id. It is passed unchanged to the detail request.
        noticeId = getIntent().getStringExtra("id");
        fileList = new ArrayList<>();
        // Four attachment cells per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The index is stored before the request because the permission result arrives
                // later, after this callback has returned.
                selectedFileIndex = position;
                CadreInspectPublicityDetailPermissions.requestStoragePermission(CadreInspectPublicityDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNotice();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Opens the attachment chosen in the listener. It relies on selectedFileIndex having been set
     * there and on notice being loaded.
     */
    public void openCurrentFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and the grant results to the permission helper so it can match
        // them to the storage request.
        CadreInspectPublicityDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    private void loadNotice() {
        // A rebuilt copy of the shared Retrofit instance is pointed at the question service URL,
        // and the shared instance keeps its own base URL.
        ApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class);

        service
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNotice(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast with the exception message, using
                        // the application context. The screen keeps its layout defaults.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showNotice(NoticeBean2.Data noticeDetailData) {
        // A null payload leaves notice null, so attachment taps stay no-ops.
        if (noticeDetailData == null) {
            return;
        }

        notice = noticeDetailData;
        if (noticeDetailData.title != null) {
            tvNoticeTitle.setText(noticeDetailData.title);
        }

        // The body goes to the TextView as parsed HTML and to the WebView after handleWebviewText.
        // JavaScript and file access are switched off before loading. With a null base URL the
        // page loads as about:blank, so relative links have nothing to resolve against.
        if (noticeDetailData.content != null) {
            tvContent.setText(Html.fromHtml(noticeDetailData.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(noticeDetailData.content), "text/html", "utf-8", null);
        }

        if (noticeDetailData.date != null) {
            tvTime.setText(noticeDetailData.date);
        }

        if (noticeDetailData.publisher != null) {
            tvName.setText(noticeDetailData.publisher);
        }

        // Files are appended to the list. The count label below uses the list size, so it reads
        // 文档(0) when the notice has no files.
        if (noticeDetailData.files != null) {
            fileList.addAll(noticeDetailData.files);
            fileAdapter.notifyDataSetChanged();
        }

        tvFile.setText("文档(" + fileList.size() + ")");
    }

    private void openFile(int position) {
        if (notice == null || notice.files == null) {
            return;
        }

        // The extension is taken from the last dot in filePath, dot included, or is empty when
        // there is no dot. For example, docs/report.pdf gives .pdf and docs/report gives an empty
        // string.
        String substring = notice.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : notice.files.get(position).filePath.substring(notice.files.get(position).filePath.lastIndexOf("."));
        // The local name is the MD5 of filePath, then a dot, then that extension, placed under the
        // external storage root. Download and open build the same name, so a file downloaded once
        // is found here next time and opens without network use.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + substring)) {
            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and its cancel
            // button does nothing.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(position).filePath,
                        MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + substring);
            } else {
                new AlertDialog.Builder(this).setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The anonymous listener captures position and substring, so the
                                // confirmed download uses the values from when the dialog was
                                // built.
                                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(position).filePath,
                                        MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + substring);
                            }
                        })
                        .show();
            }
        } else {
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + substring);
            startActivity(intent);
        }
    }

    private void downloadFile(String fullUrlPath, String fileName) {
        // The dialog cannot be dismissed by back or by an outside touch, so it stays until the
        // download completes or fails.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final String directory = Environment.getExternalStorageDirectory().getAbsolutePath();
        AndroidNetworking.download(fullUrlPath, directory, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Both outcomes dismiss the dialog first. Completion then opens the saved
                        // file at the same path that openFile checks, and failure shows a toast.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Intent intent = new Intent(MyApplication.getmContext(), EnclosureDetailActivity.class);
                        intent.putExtra("url", directory + "/" + fileName);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
