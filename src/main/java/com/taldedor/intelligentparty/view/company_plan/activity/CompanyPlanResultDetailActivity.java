/*
 * Loads one reply by the "id" extra and shows its title, publisher, date, HTML content and
 * attached files. initData calls loadDetail, which fetches the record behind a progress subscriber
 * and passes it to showDetail. Tapping a file stores its position and starts a storage-permission
 * request. The result is forwarded through onRequestPermissionsResult, and openSelectedFile opens
 * the stored position. openFile looks for a copy in external storage named from the MD5 of the
 * file path. It opens that copy, or else downloads the file, asking first when not on Wi-Fi, and
 * opens it when the download completes.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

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

import unnamed.ApiService;
import unnamed.CompanyPlanResultDetailPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CompanyPlanResultDetailActivity extends BaseActivity2 {
    private List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;
    private String noticeId;
    /**
     * Null until the detail loads. openFile returns early while it is null.
     */
    private NoticeBean2.Data notice;
    /**
     * Holds the tapped position while the permission request is in progress, for openSelectedFile
     * to use.
     */
    private int selectedFileIndex;

    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_result_detail;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),
                0);
        tvTitle.setText("详情");
        // The file grid does not take part in nested scrolling, so the enclosing scrolling parent
        // handles scrolling.
        rvFile.setNestedScrollingEnabled(false);
        // Files are laid out four to a row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                // The file is not opened here. Opening waits for the permission outcome, and the
                // position is kept in selectedFileIndex.
                CompanyPlanResultDetailPermissions.requestStoragePermission(CompanyPlanResultDetailActivity.this);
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

    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the permissions helper.
        CompanyPlanResultDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    private void loadDetail() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class)
                .getNoticeById(Constants.getToken(),
                        Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(NoticeBean2.Data data) {
        // A null response leaves the screen as it is, and notice stays unset, so files cannot be
        // opened.
        if (data == null) {
            return;
        }
        notice = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if(data.content != null){
            // The same content is rendered twice: as styled text in tvContent and as a page in the
            // WebView below.
            tvContent.setText(Html.fromHtml(data.content));
            // 使用WebView加载显示内容
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(true);
            String htmlData = StringUtils.handleWebviewText(data.content);
            // The content goes through StringUtils first and is loaded with no base URL.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8",null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.files != null) {
            // Files are added to the list the adapter holds, then the grid is redrawn.
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The header always shows the count, for example "文档(3)" for three files or "文档(0)" when
        // none arrive.
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    private void openFile(int index) {
        // Guards against a tap before the detail has loaded or a record without files.
        if (notice == null || notice.files == null) {
            return;
        }
        // The suffix runs from the last dot and includes it, e.g. "a/b.pdf" gives ".pdf". A path
        // with no dot gives an empty suffix.
        String suffixFile = notice.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : notice.files.get(index).filePath.substring(notice.files.get(index).filePath.lastIndexOf("."));
        // The local name is built the same way for this existence check, the download and the open
        // intent. All three must stay in step or cached files will not be found.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/" + MD5Util.
                md5Encryption(notice.files.get(index).filePath) + "." + suffixFile)) {
            // On Wi-Fi the download starts at once. Otherwise the user must confirm before it uses
            // mobile data.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(index).filePath,
                        MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + suffixFile);
            } else {
                // The negative button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(this).setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // index and suffixFile are captured from openFile, so the dialog
                                // downloads the file that was tapped.
                                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(index).filePath,
                                        MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + suffixFile);
                            }
                        })
                        .show();
            }
        } else {
            // A cached copy opens in EnclosureDetailActivity with its absolute path in the "url"
            // extra. A fresh download opens through FileOpenUtil instead.
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/" + MD5Util.
                    md5Encryption(notice.files.get(index).filePath) + "." + suffixFile);
            startActivity(intent);
        }
    }

    private void downloadFile(String downloadUrl, String filePath) {
        //创建Dialog
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        // The user cannot dismiss the dialog. Only the completion and error callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        // A local copy of the directory for use inside the download callback.
        String finalDirPath3 = dirPath;
        // Saves the file as filePath inside dirPath. filePath is the MD5-based name that openFile
        // checks for on later taps.
        AndroidNetworking.download(downloadUrl, dirPath, filePath)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is received but not shown.
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // Closes the blocking dialog before handing off, so it does not stay over the
                // opened file.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the file at the same path it was saved to.
                FileOpenUtil.openFile(CompanyPlanResultDetailActivity.this, finalDirPath3 + "/" + filePath);
            }

            @Override
            public void onError(ANError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the dialog is closed and a short message is shown. No file is opened.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }

        });
    }
}
