/*
 * Shows one report fetched by the "id" extra. loadData requests the report, and showData stores it
 * in reportData and fills the title, publisher and date, the content as HTML in both a TextView
 * and a WebView, and a four-column file grid. Tapping a file stores its position in openFileIdx
 * and hands off to GroupCompanySuperviseReportDetailPermissions, with permission results forwarded
 * through onRequestPermissionsResult; openSelectedFile then opens the stored position. openFile
 * shows a copy already in external storage or downloads it first, asking for confirmation when not
 * on Wi-Fi. The commit button opens DemocracyLiveReportActivity for the same report id.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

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

import unnamed.RetrofitClient;
import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.GroupCompanySuperviseReportDetailPermissions;
import unnamed.FileOpenUtil;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

/**
 * 详情
 */
public class SuperviseReportDetailActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    /**
     * The id from the launching Intent, used for the detail request and passed on to the live
     * report screen.
     */
    private String reportId;
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * The last loaded report. openFile reads file paths from here, not from the adapter's list,
     * and does nothing while it is null.
     */
    private NoticeBean2.Data reportData;
    /**
     * Position of the last tapped file, kept in a field so that it outlasts the permission request
     * between the tap and openSelectedFile.
     */
    private int openFileIdx;

    @Override
    public int getLayout() {
        return R.layout.activity_supervise_report_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        reportId = getIntent().getStringExtra("id");

        //文档
        files = new ArrayList<>();
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // A tap only records the index and starts the permission step; the file is not opened
        // here.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int idx) {
                openFileIdx = idx;
                GroupCompanySuperviseReportDetailPermissions.memoryWithMc(SuperviseReportDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                //实时上报
                Intent goIntent = new Intent(this, DemocracyLiveReportActivity.class);
                // The report id this screen was opened with is forwarded under the same "id" key.
                goIntent.putExtra("id", reportId);
                startActivity(goIntent);
                break;
        }
    }

    public void openSelectedFile() {
        openFile(openFileIdx);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first; then the request code and grant results go to the permissions helper.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GroupCompanySuperviseReportDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    private void loadData() {
        // Same request pattern as the meeting screen: the shared Retrofit client with the question
        // service base URL, sending the token, the sid and reportId. The result goes to showData,
        // and a failure goes to a toast.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .getNoticeReadStatus(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showData(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        // Stored before any field check, so openFile can use the files even when other fields are
        // missing.
        reportData = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The content is shown twice: as parsed HTML in tvContent, and in the WebView with
            // JavaScript enabled after StringUtils.handleWebviewText processes it. The WebView
            // load uses no base URL, so relative links have nothing to resolve against.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);//js使能够生效
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.files != null) {
            // Files are appended to the existing list rather than replacing it.
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count is written even when data.files is null, in which case it reads 文档(0).
        tvFile.setText("文档(" + files.size() + ")");
    }

    /**
     * 打开文件，本地不存在时先下载
     *
     * @param idx 文件在列表中的位置
     */
    private void openFile(int idx) {
        // Returns quietly when nothing has loaded yet. idx is used directly as an index into
        // reportData.files, so it must lie within that list.
        if (reportData == null || reportData.files == null) {
            return;
        }
        // fileLastName is the suffix from the last "." of the server path, dot included, or empty
        // when the path has no dot; for example, "doc/a.pdf" gives ".pdf".
        String fileLastName = reportData.files.get(idx).filePath.lastIndexOf(".") < 0 ? "" : reportData.files.get(idx).filePath.substring(reportData.files.get(idx).filePath.lastIndexOf("."));
        // The local name is the MD5 of the server path, then ".", then that suffix, placed in the
        // external storage root. The same server file therefore always maps to the same local
        // path, which is how a later tap finds it.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(reportData.files.get(idx).filePath) + "." + fileLastName;
        boolean isExist = FileUtils.isFileExists(filePath);
        if (isExist) {
            //文件存在
            Intent textIntent = new Intent(this, EnclosureDetailActivity.class);
            // An existing copy opens in EnclosureDetailActivity with its local path under "url",
            // whereas a fresh download is opened through FileOpenUtil.
            textIntent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(reportData.files.get(idx).filePath) + "." + fileLastName);
            startActivity(textIntent);
        } else {
            //文件不存在
            if (NetworkUtil.isWifi(this)) {
                // On Wi-Fi the download starts at once from getJavaImgUrl plus the server path,
                // saved under the same name the existence check looked for.
                downloadFile(UrlUtil.getJavaImgUrl() + reportData.files.get(idx).filePath, MD5Util.md5Encryption(reportData.files.get(idx).filePath) + "." + fileLastName);
            } else {
                // Off Wi-Fi a dialog asks first: cancel does nothing, and confirm starts the same
                // download as the Wi-Fi branch.
                new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadFile(UrlUtil.getJavaImgUrl() + reportData.files.get(idx).filePath, MD5Util.md5Encryption(reportData.files.get(idx).filePath) + "." + fileLastName);
                    }
                }).show();
            }
        }
    }

    /**
     * 下载文件
     */
    private void downloadFile(String url, String fileName) {
        // Neither the back key nor an outside touch can dismiss this dialog, so it stays up until
        // the download completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        Log.e("dirpath:", finalDirPath);
        Log.e("安装路径", finalDirPath);
        String finalDirPath3 = finalDirPath;
        Log.e("finalDirPath3", finalDirPath);

        String finalDirPath2 = finalDirPath3;
        // Saves into the external storage root under fileName. The progress callback is left
        // empty, so the dialog shows no percentage.
        AndroidNetworking.download(url, finalDirPath2, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // This path matches filePath in openFile, so the next tap on the same file takes
                // the cached branch.
                FileOpenUtil.openFile(SuperviseReportDetailActivity.this, finalDirPath2 + "/" + fileName);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Any download error shows only this generic toast after the dialog is closed.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
