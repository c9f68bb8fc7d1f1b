/*
 * Shows one supervision report and lets the user open its attachments. The report is fetched by
 * the id in the launching Intent through getNoticeReadStatus, and showData fills the text views,
 * the web view and the file grid from it. Tapping a file stores its position and hands off to
 * SuperviseReportDetailPermissions, while openSelectedFile opens the stored position. openFile
 * looks for a local copy named from the MD5 of the server path: it opens that copy if present,
 * otherwise it downloads first (straight away on Wi-Fi, after a confirm dialog on other networks).
 * The commit button opens DemocracyLiveReportActivity with the same id.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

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
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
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
import unnamed.SuperviseReportDetailPermissions;

public class SuperviseReportDetailActivity extends BaseActivity2 {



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

    /**
     * Taken from the Intent's "id" extra and used both for the detail request and as the "id"
     * extra passed on by the commit button.
     */
    private String reportId;

    /**
     * Filled only from reportData.files, so a grid position indexes the same entry in
     * reportData.files, which openFile relies on.
     */
    private List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Kept in a field because the tap does not open the file directly. openSelectedFile reads it
     * later.
     */
    private int selectedFilePosition;
    /**
     * Stays null until a non-null response arrives, so openFile does nothing before then.
     */
    private NoticeBean2.Data reportData;//详情中对应的原始数据

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        reportId = getIntent().getStringExtra("id");
        //附件
        fileList = new ArrayList<>();
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // A tap on a file does not open it here. It only records the position and passes the
        // activity to SuperviseReportDetailPermissions.memoryWithMc.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFilePosition = position;
                SuperviseReportDetailPermissions.memoryWithMc(SuperviseReportDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        //获取数据
        loadData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_supervise_report_detail;
    }

    /**
     * Both buttons share one handler. The view id chooses between closing the page and starting
     * the report activity with reportId.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                Intent intent = new Intent(this, DemocracyLiveReportActivity.class);
                intent.putExtra("id", reportId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Public so it can be called from outside the activity; it opens whatever position the last
     * file tap stored.
     */
    public void openSelectedFile() {
        openFile(selectedFilePosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on unchanged to SuperviseReportDetailPermissions, together with the
        // request code and grant results.
        SuperviseReportDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    private void loadData() {
        // Builds a one-off Retrofit with the question base URL and asks for the report by token,
        // sid and reportId.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getNoticeReadStatus(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(SuperviseReportDetailActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Assumes the response object is a NoticeBean2.Data; any other type makes
                        // this cast throw.
                        showData((NoticeBean2.Data) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));//网络请求
    }

    /**
     * Records the response in reportData before the null check, so a null response also leaves
     * reportData null.
     */
    private void showData(NoticeBean2.Data which_match) {
        reportData = which_match;
        if (which_match == null) {
            return;
        }
        reportData = which_match;
        if (which_match.title != null) {
            tvNoticeTitle.setText(which_match.title);
        }
        if (which_match.content != null) {
            // The same HTML goes to two places: rendered as styled text in tvContent, and, after
            // StringUtils.handleWebviewText, loaded into the web view with JavaScript on and no
            // base URL.
            tvContent.setText(Html.fromHtml(which_match.content));
            //设置背景颜色
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            //启用JavaScript
            webView.getSettings().setJavaScriptEnabled(true);
            //显示的数据
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(which_match.content), "text/html", "utf-8", null);
        }
        if (which_match.date != null) {
            tvTime.setText(which_match.date);
        }
        if (which_match.publisher != null) {
            tvName.setText(which_match.publisher);
        }
        if (which_match.files != null) {
            // Files are appended to whatever fileList already holds and the grid is then
            // refreshed.
            fileList.addAll(which_match.files);
            fileAdapter.notifyDataSetChanged();
        }
        // Written even when files is null, so a report without attachments shows "文档(0)".
        tvFile.setText("文档(" + fileList.size() + ")");
    }


    //打开文件
    private void openFile(final int position) {
        if (reportData != null) {
            if (reportData.files != null) {
                // The suffix is the text from the last "." onward, e.g. "docs/plan.pdf" gives
                // ".pdf", or empty when the path has no dot.
                final String suffix = reportData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : reportData.files.get(position).filePath.substring(reportData.files.get(position).filePath.lastIndexOf("."));
                // The local name depends only on the server path, so the same attachment always
                // maps to the same file in external storage.
                String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(reportData.files.get(position).filePath) + "." + suffix;
                if (!FileUtils.isFileExists(localPath)) {//文件不存在
                    if (NetworkUtil.isWifi(SuperviseReportDetailActivity.this)) {
                        // Downloads to the same directory under the same MD5-plus-suffix name used
                        // for localPath, so the next tap on this file takes the existing-file
                        // branch.
                        downloadFile(UrlUtil.getJavaImgUrl() + reportData.files.get(position).filePath, MD5Util.md5Encryption(reportData.files.get(position).filePath) + "." + suffix);//下载附件
                    } else {
                        // On other networks the download waits for the user; cancelling leaves
                        // nothing downloaded and nothing opened.
                        new AlertDialog.Builder(SuperviseReportDetailActivity.this)
                                .setTitle("友情提示")
                                .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        downloadFile(UrlUtil.getJavaImgUrl() + reportData.files.get(position).filePath, MD5Util.md5Encryption(reportData.files.get(position).filePath) + "." + suffix);//下载附件

                                    }
                                })
                                .show();
                    }
                } else {//文件已存在
                    //直接打开文件
                    FileOpenUtil.openFile(SuperviseReportDetailActivity.this, localPath);
                }
            }
        }
    }

    /**
     * Shows a progress dialog that cannot be dismissed by the user, saves the file to external
     * storage under the given name, and opens it from there. The dialog is closed on both success
     * and failure.
     */
    private void downloadFile(String url, final String name) {
        final XProgressDialog progressDialog = new XProgressDialog(SuperviseReportDetailActivity.this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        final String fileName = name;
        // The tag lets this request be found among AndroidNetworking's requests, for example to
        // cancel it.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                        //文件下载的进度值
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the downloaded file from the directory and name passed to the
                        // download, which is the same path openFile checks for next time.
                        FileOpenUtil.openFile(SuperviseReportDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Only a fixed "download failed" message is shown; the ANError details are
                        // not displayed.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

}
