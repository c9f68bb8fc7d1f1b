/*
 * Shows one submitted topic: the title names its participant, the content renders as HTML in a
 * transparent WebView, and attachments appear in a four-column grid. The detail is loaded once
 * from the Java backend using the id extra. Tapping an attachment stores its position and asks for
 * storage permission, and retryOpenPendingFile then opens that entry. Opening reuses a local copy
 * named by the MD5 of the attachment path plus its extension, or first downloads it to the
 * external storage root. The download starts silently on Wi-Fi and after a confirm dialog
 * otherwise, and the file is then handed to FileOpenUtil.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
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
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.IssuesCollectionCollectDetailFileAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCommitResultBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.IssuesCollectionDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class IssuesCollectionCollectDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    private IssuesCollectionCollectDetailFileAdapter fileAdapter;
    /**
     * Backing list of the attachment adapter, filled in place by showDetail.
     */
    private List<IssuesCommitResultBean.EnclosuresBean> enclosures;

    /**
     * Read from the id intent extra and sent as the last argument of the detail request.
     */
    private String issuesId;
    private String userId;

    @Override
    public int getLayout() {
        return R.layout.activity_issues_collection_collect_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        // A transparent background plus zero alpha lets the screen background show through the
        // HTML content.
        wvContent.setBackgroundColor(Color.TRANSPARENT);
        wvContent.getBackground().setAlpha(0);

        issuesId = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");

        enclosures = new ArrayList<>();
        fileAdapter = new IssuesCollectionCollectDetailFileAdapter(this, enclosures);
        // Attachments are laid out four per row.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new IssuesCollectionCollectDetailFileAdapter.OpenFileListener() {
            @Override
            public void onOpen(int position) {
                // Only the most recent tap is kept, so a second tap before the first file is
                // opened replaces the pending position.
                pendingPosition = position;
                IssuesCollectionDetailPermissions.requestStoragePermission(IssuesCollectionCollectDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Index into enclosures of the attachment waiting on permission; it defaults to 0.
     */
    private int pendingPosition;

    // 获得存储权限后打开所选附件
    public void retryOpenPendingFile() {
        openFile(pendingPosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to the permissions helper.
        IssuesCollectionDetailPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    private void loadDetail() {
        Log.e("tag", UrlUtil.getBaseUrlJava());
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        // The first two arguments are sent as null; only issuesId identifies the topic.
        retrofit.create(PartyApiService.class).getIssueCollectDetail(null, null, issuesId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<IssuesCommitResultBean>() {
                    @Override
                    public void onNext(IssuesCommitResultBean o) {
                        showDetail(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void showDetail(IssuesCommitResultBean detail) {
        // A null response leaves the screen empty without showing an error.
        if(detail == null) return;
        // For participant X, the title reads X的议题.
        tvTitle.setText(detail.participantName + "的议题");
        if(!TextUtils.isEmpty(detail.content)) {
            // Content is passed through StringUtils.handleWebviewText and loaded with no base URL.
            // Empty content leaves the WebView blank.
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(detail.content), "text/html", "utf-8", null);
        }
        if(detail.enclosures != null && detail.enclosures.size() > 0) {
            // Attachments are appended to the list rather than replacing it.
            enclosures.addAll(detail.enclosures);
        }
        // Counts the list after appending: three attachments show 附件(3), and none shows 附件(0).
        tvFile.setText("附件(" + enclosures.size() + ")");
        fileAdapter.notifyDataSetChanged();
    }

    private void openFile(int position) {
        String imgPath = enclosures.get(position).path;
        // The extension includes the dot. A path ending in report.pdf yields .pdf, and a path with
        // no dot yields an empty suffix.
        String suffix = imgPath.lastIndexOf(".") < 0 ? "" : imgPath.substring(imgPath.lastIndexOf("."));
        // Hashing the remote path gives each attachment a stable local name, so the same path
        // always maps to the same file and is downloaded only once while that file exists.
        String outPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(enclosures.get(position).path) + suffix;
        boolean isExists = FileUtils.isFileExists(outPath);
        if(!isExists) { // 本地不存在的文件，开始下载
            // On Wi-Fi the download starts immediately; on other connections the user is first
            // asked to confirm the data use.
            if(NetworkUtil.isWifi(this)) {  // wifi无提示下载
                downloadFile(UrlUtil.getJavaImgUrl() + enclosures.get(position).path, MD5Util.md5Encryption(enclosures.get(position).path) + suffix);
            } else { // 非wifi提示消耗流量，是否继续下载
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads enclosures when the button is pressed, so position must
                                // still be valid when the dialog is confirmed.
                                downloadFile(UrlUtil.getJavaImgUrl() + enclosures.get(position).path, MD5Util.md5Encryption(enclosures.get(position).path) + suffix);
                            }
                        })
                        .show();
            }
        } else { // 本地存在的文件直接打开
            FileOpenUtil.openFile(this, outPath);
        }
    }

    // 下载文件
    private void downloadFile(String downloadUrl, final String fileName) {
        // The dialog cannot be dismissed by the back key or by touches outside it, so it stays up
        // until the download completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // Saves to dirPath/fileName, which equals the outPath built in openFile, so later opens
        // find the file and skip the download. The source URL is the Java image base URL followed
        // by the attachment path.
        AndroidNetworking.download(downloadUrl, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // Dismissed on both success and failure, so the screen is not left blocked
                        // after either outcome.
                        if (progressDialog!=null&&progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // Opens the just-written file from the same path it was saved to.
                        FileOpenUtil.openFile(IssuesCollectionCollectDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog!=null&&progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only a generic failure toast is shown; the ANError details are not
                        // displayed.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
