/*
 * Shows one report, fetched by the intent's id, and lets the user open its attachments. initData
 * calls loadNotice; its success callback keeps the result in data, fills title, content, time and
 * publisher, and appends the attachments to the list behind a four-column grid. Tapping a file
 * saves its index in selectPosition and asks for storage permission; the permission helper later
 * calls showReadFile, which passes that index to openFile. openFile opens a local copy named by
 * the MD5 of the file path if one exists, or downloads it first, asking before using a non-Wi-Fi
 * connection.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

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
import unnamed.SuperviseReportDetailStoragePermission;

public class SuperviseReportDetailActivity extends BaseActivity2 {

    /**
     * Taken from the intent; used for the request and handed on unchanged to
     * DemocracyLiveReportActivity.
     */
    private String reportId;
    /**
     * Null until loadNotice succeeds; while it is null, openFile returns at once.
     */
    private NoticeBean2.Data data;
    /**
     * Shared with the adapter and only ever appended to. Its indices match data.files because
     * loadNotice runs only from initData.
     */
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter adapter;
    /**
     * Carries the tapped index across the asynchronous permission request, whose result brings no
     * position with it.
     */
    private int selectPosition;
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
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public int getLayout() {
        return R.layout.activity_supervise_report_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        reportId = getIntent().getStringExtra("id");
        files = new ArrayList<>();
        // Attachments are laid out four per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new NoticeDetailFileAdapter(SuperviseReportDetailActivity.this, files);
        rvFile.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadNotice();
    }

    @Override
    public void initListener() {
        adapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectPosition = position;
                // openFile is not called here; it runs only once the permission helper reaches
                // showReadFile.
                SuperviseReportDetailStoragePermission.checkAndRequestStorage(SuperviseReportDetailActivity.this);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Opens DemocracyLiveReportActivity for this same report id.
                Intent in = new Intent(SuperviseReportDetailActivity.this, DemocracyLiveReportActivity.class);
                in.putExtra("id", reportId);
                startActivity(in);
                break;
        }
    }

    // Invoked by the permissions dispatcher once access is granted
    public void showReadFile() {
        // Uses the index saved by the file listener.
        openFile(selectPosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the user's answer to the helper, which decides whether to go on to showReadFile.
        SuperviseReportDetailStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void loadNotice() {
        // Builds a Retrofit with the question base URL for this one request.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.getNoticeReadStatus(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(SuperviseReportDetailActivity.this,
                        new ResultCallback() {
                            @Override
                            public void onNext(Object o) {
                                showNotice((NoticeBean2.Data) o);
                            }

                            public void showNotice(NoticeBean2.Data data) {
                                // A null payload leaves the screen blank and data null, so file
                                // taps then do nothing.
                                if (data == null) {
                                    return;
                                }
                                // Kept so that openFile can later read the file paths.
                                SuperviseReportDetailActivity.this.data = data;
                                if (data.title != null) {
                                    tvNoticeTitle.setText(data.title);
                                }
                                if (data.content != null) {
                                    // The same content is rendered twice: as HTML-derived text in
                                    // tvContent, and in the WebView after
                                    // StringUtils.handleWebviewText, with JavaScript enabled and
                                    // no base URL.
                                    tvContent.setText(Html.fromHtml(data.content));
                                    webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                                    webView.getSettings().setJavaScriptEnabled(true);
                                    webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
                                }
                                if (data.date != null) {
                                    tvTime.setText(data.date);
                                }
                                if (data.publisher != null) {
                                    tvName.setText(data.publisher);
                                }
                                // The adapter is notified only when attachments arrive.
                                if (data.files != null) {
                                    files.addAll(data.files);
                                    adapter.notifyDataSetChanged();
                                }
                                // The count label is updated even when files is null. For example,
                                // three attachments show 3, and none shows 0.
                                tvFile.setText("文档(" + files.size() + ")");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    /**
     * position is an adapter index into files, which mirrors data.files.
     */
    private void openFile(int position) {
        if (data == null || data.files == null) {
            return;
        }
        // sname is taken from the last "." to the end, dot included, so "a/report.pdf" gives
        // ".pdf". A path with no "." makes sname empty.
        String sname = data.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(position).filePath.substring(data.files.get(position).filePath.lastIndexOf("."));
        // The local name is the MD5 of filePath, then ".", then sname, in the external storage
        // root. For "a/report.pdf" that is the MD5 of the path followed by "." and ".pdf". The
        // check and the download use this same name.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                MD5Util.md5Encryption(data.files.get(position).filePath) + "." + sname)) {
            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and cancelling
            // it does nothing.
            if (NetworkUtil.isWifi(SuperviseReportDetailActivity.this)) {
                // The remote address is UrlUtil.getJavaImgUrl() followed by the stored filePath.
                downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath,
                        MD5Util.md5Encryption(data.files.get(position).filePath) + "." + sname);
            } else {
                new AlertDialog.Builder(SuperviseReportDetailActivity.this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath,
                                        MD5Util.md5Encryption(data.files.get(position).filePath) + "." + sname);
                            }
                        }).show();
            }
        } else {
            // A copy that already exists opens in EnclosureDetailActivity with its local path as
            // the "url" extra. A fresh download opens through FileOpenUtil instead.
            Intent intent = new Intent(SuperviseReportDetailActivity.this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                    MD5Util.md5Encryption(data.files.get(position).filePath) + "." + sname);
            startActivity(intent);
        }
    }

    private void downloadFile(String uil, final String filename) {
        // The dialog cannot be dismissed by the user, so it stays until the download completes or
        // fails.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath;
        // Files are saved directly in the external storage root, the same directory that openFile
        // checks.
        dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() ;

        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        final String finalDirPath = dirPath;
        Log.e("finalDirPath3", dirPath);
        AndroidNetworking.download(uil, dirPath, filename)
                .setTag("downloadTest")               //此次下载请求的Tag 标志
                .setPriority(Priority.MEDIUM)   //下载优先级
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is ignored; the dialog shows no amount.
                    @Override
                    public void onProgress(long totalBytes, long downloadBytes) {
                    }
                })              //获取下载进度监听
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the file from the directory and name it was saved under. A later
                        // tap on the same attachment finds this file and takes the
                        // EnclosureDetailActivity path.
                        FileOpenUtil.openFile(SuperviseReportDetailActivity.this, finalDirPath + "/" + filename);



                    }
                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The list is unchanged, so the user can tap the file again to retry.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });             //下载的状态 成功或失败的监听
    }
}
