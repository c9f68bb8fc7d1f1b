/*
 * Shows one notice fetched by the id in the launching Intent's "id" extra. Its HTML content is
 * rendered both into a TextView and into a WebView, and its attachments are listed in a
 * four-column grid. Tapping an attachment stores its position and hands permission checking to
 * ThemeActivityResultDetailPermissions; permission results are forwarded to that class too.
 * openSelectedFile opens the stored position. openFile looks for a local copy named by the MD5 of
 * the file path in external storage and opens it; otherwise it downloads the file, at once on
 * Wi-Fi or after a confirmation dialog on other networks, and opens it when done.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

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

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ThemeActivityResultDetailPermissions;

public class ThemeActivityResultDetailActivity extends BaseActivity2 {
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
     * Backing list of the file adapter, filled once by showNotice.
     */
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter fileAdapter;

    /**
     * Set only after a non-null response; until then openFile returns without doing anything, so
     * taps before loading finish are ignored.
     */
    private NoticeBean2.Data notice;
    private String noticeId;
    /**
     * Last tapped file position, kept across the permission request and read by openSelectedFile.
     */
    private int selectedFileIndex;
    /**
     * 打开选中的文件
     */
    public void openSelectedFile() {
        // Opens whichever file was tapped last, since a later tap overwrites the stored index.
        openFile(selectedFileIndex);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_result_detail;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        rvFile.setNestedScrollingEnabled(false);
        // Four attachment cells per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // Stored before the check because the open happens later through openSelectedFile,
                // not here.
                selectedFileIndex = position;
                ThemeActivityResultDetailPermissions.checkAndRequest(ThemeActivityResultDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Loaded once; this screen has no refresh, so files are only appended a single time.
        loadNotice();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the permission helper so it can act on the pending file open.
        ThemeActivityResultDetailPermissions.onRequestResult(this, requestCode, grantResults);
    }

    private void loadNotice() {
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(),noticeId)
                .compose(new SchedulerTransformer())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // Unchecked cast; a null result is absorbed by the guard in showNotice.
                        NoticeBean2.Data notice = (NoticeBean2.Data) data;
                        showNotice(notice);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    private void showNotice(NoticeBean2.Data notice) {
        // A null notice leaves every view at its layout default and keeps this.notice null.
        if (notice == null) {
            return;
        }
        this.notice = notice;
        if (notice.title != null) {
            tvNoticeTitle.setText(notice.title);
        }

        if (notice.content != null) {
            // The same HTML feeds both the TextView via Html.fromHtml and the WebView, after
            // StringUtils.handleWebviewText for the latter.
            tvContent.setText(Html.fromHtml(notice.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color)); // 设置背景色
            webView.getSettings().setJavaScriptEnabled(true);
            // With a null base URL, relative links in the content have nothing to resolve against.
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(notice.content), "text/html", "utf-8", null);
        }

        if (notice.date != null) {
            tvTime.setText(notice.date);
        }

        if (notice.publisher != null) {
            tvName.setText(notice.publisher);
        }

        if (notice.files != null) {
            // Appended, not replaced; this is safe only because loadNotice runs once and the list
            // starts empty.
            files.addAll(notice.files);
            fileAdapter.notifyDataSetChanged();
        }
        // Counts the adapter list, so three attachments give "文档(3)" and a notice with null files
        // gives 0.
        tvFile.setText("文档(" + files.size() + ")");

    }

    private void openFile(final int index) {
        // Guards taps before the notice loads and notices without files.
        if (this.notice == null || this.notice.files == null) {
            return;
        }
        //后缀名
        final String extension = this.notice.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : this.notice.files.get(index).filePath.substring(this.notice.files.get(index).filePath
                .lastIndexOf("."));
        //如果本地已有该文件,直接打开
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption
                (this.notice.files.get(index).filePath) + "." + extension)) {
            // The hashed path makes the same attachment map to the same local name on every open.
            // The viewer receives the local absolute path under "url".
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption
                    (this.notice.files.get(index).filePath) + "." + extension);
            startActivity(intent);
        } else {
            //wifi下直接下载,否则先询问用户
            if (NetworkUtil.isWifi(this)) {
                // Remote URL is the image base URL joined with the file path. The local name
                // matches the one the existence check builds, so the next open finds the copy.
                downloadFile(UrlUtil.getJavaImgUrl() + this.notice.files.get(index).filePath, MD5Util.md5Encryption
                        (this.notice.files.get(index).filePath) + "." + extension);
            } else {
                // Off Wi-Fi the user must confirm; cancel closes the dialog and nothing is
                // downloaded.
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // index and extension are captured finals, but notice is read
                                // again when the button is pressed.
                                downloadFile(UrlUtil.getJavaImgUrl() + ThemeActivityResultDetailActivity.this.notice
                                        .files.get(index).filePath, MD5Util.md5Encryption
                                        (ThemeActivityResultDetailActivity.this.notice.files.get(index).filePath) +
                                        "." + extension);
                            }
                        })
                        .show();

            }


        }


    }

    private void downloadFile(String url, final String fileName) {
        // Cannot be dismissed by the user, so it stays until the download completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Saves to the root of external storage, the same directory openFile checks for an
        // existing copy.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);

        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is ignored; the dialog shows no percentage.
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A freshly downloaded file is opened with FileOpenUtil, while an existing
                        // copy goes to EnclosureDetailActivity instead.
                        FileOpenUtil.openFile(ThemeActivityResultDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only a generic message is shown; the ANError details are not surfaced.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
