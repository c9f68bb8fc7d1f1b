/*
 * Shows one quarterly report whose id arrives in the launching Intent, and lets the user open its
 * attachments. initView reads the id and builds a four-column grid over fileList, which it shares
 * with fileAdapter. initData then requests the report, and showReportData fills in the title,
 * publisher, date, HTML body and attachment count. Tapping an attachment stores its index in
 * clickedPosition and hands control to QuarterlyReportDetailPermissions, which also receives the
 * permission result; openSelectedFile opens whatever index was stored. openFile reuses a local
 * copy named by the MD5 of the server path plus its suffix, or downloads it first, asking the user
 * to confirm when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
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
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.SecretaryQuarterlyReportDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.QuarterlyReportDetailPermissions;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class SecretaryQuarterlyReportDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_file_num)
    TextView tvFileNum;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    /**
     * The same list instance is handed to fileAdapter in initView, so adding to it and calling
     * notifyDataSetChanged is how the grid refreshes; its indices are the adapter positions that
     * openFile receives.
     */
    private List<NoticeBean2.File> fileList;
    private SecretaryQuarterlyReportDetailFileAdapter fileAdapter;
    //当前点击的文件下标
    private int clickedPosition;
    //当前要查看的报告的id
    private String reportId;

    @Override
    public int getLayout() {
        return R.layout.activity_secretary_quarterly_report_detail;
    }

    @Override
    public void initView() {
        // Null if the launcher put no "id" extra; the value is passed to the request as it is.
        reportId = getIntent().getStringExtra("id");
        tvTitle.setText("详情");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        wvContent.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // Clearing both the color and the background drawable's alpha lets the layout behind the
        // page show through.
        wvContent.getBackground().setAlpha(0);
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        // The cast always succeeds because the value assigned to fileList in the same expression
        // is a new ArrayList.
        fileAdapter = new SecretaryQuarterlyReportDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) (fileList = new ArrayList<>()));
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new SecretaryQuarterlyReportDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void onFileOpen(int position) {
                // The index is kept on the activity because the permission check may finish later
                // in onRequestPermissionsResult, after this listener call has returned.
                SecretaryQuarterlyReportDetailActivity.this.clickedPosition = position;
                QuarterlyReportDetailPermissions.checkAndRequest(SecretaryQuarterlyReportDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadReportDetail();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the same helper that asked for permission,
        // so it can decide whether to go on.
        QuarterlyReportDetailPermissions.onRequestResult(this, requestCode, grantResults);
    }

    /**
     * Opens the attachment at clickedPosition, the index of the last tap in the grid.
     */
    public void openSelectedFile(){
        openFile(clickedPosition);
    }

    private void loadReportDetail(){
        // Rebuilds the shared Retrofit client with the question base URL in place of its own, then
        // calls getNoticeReadStatus with the token, sid and report id; SchedulerTransformer is
        // applied and a ProgressSubscriber tied to this activity delivers either the data or the
        // error to the callback below.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build().create(PartyApiService.class).getNoticeReadStatus(Constants.getToken(), Constants.getSid(),
                reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(SecretaryQuarterlyReportDetailActivity.this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showReportData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show their message as a toast; the screen keeps whatever it
                        // showed before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showReportData(NoticeBean2.Data data) {
        // With null data nothing is rendered, so the attachment label keeps its layout text.
        if(data == null){//有此可能data为空
            return;
        }
        // A null title or publisher clears the field, but a null date or content leaves the old
        // time text and WebView page untouched.
        if(data.title != null){
            tvReportTitle.setText(data.title);
        }else{
            tvReportTitle.setText("");
        }
        if(data.publisher != null){
            tvPublishName.setText(data.publisher);
        }else{
            tvPublishName.setText("");
        }
        if (data.content != null)
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        if(data.date != null){
            tvTime.setText(data.date);
        }
        if(data.files != null){
            // Files are appended, not replaced; for a report with two files the list grows by two.
            fileList.addAll(data.files);
        }
        // The count comes from fileList after the append, e.g. two files give "附件(2)".
        tvFileNum.setText("附件(" + fileList.size() + ")");
        fileAdapter.notifyDataSetChanged();
    }

    //打开文件
    private void openFile(final int position){
        //取出文件后缀名
        final String fileSuffix = fileList.get(position).filePath.lastIndexOf(".") < 0 ? "" : fileList.get(position).filePath.substring(fileList.get(position).filePath.lastIndexOf("."));
        //手机存储路径
        String finalPathWithSuffix = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                MD5Util.md5Encryption(fileList.get(position).filePath) + fileSuffix;
        // The suffix is everything from the last dot of filePath, or "" with no dot (so "a/b.pdf"
        // gives ".pdf"), and the local name is the MD5 of filePath plus that suffix in the
        // external storage root; a file already there is opened without any network call.
        if(!FileUtils.isFileExists(finalPathWithSuffix)){
            // On Wi-Fi the download starts at once; otherwise a dialog asks first, and Cancel does
            // nothing.
            if(NetworkUtil.isWifi(SecretaryQuarterlyReportDetailActivity.this)){
                //wifi环境下直接下载
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).filePath, MD5Util.md5Encryption(fileList.get(position).filePath) + fileSuffix);
            }else{
                //非wifi环境下提示用户是否继续
                new AlertDialog.Builder(SecretaryQuarterlyReportDetailActivity.this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // position is captured as final, so the entry read from fileList
                                // is the one at that index when the user confirms.
                                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).filePath, MD5Util.md5Encryption(fileList.get(position).filePath) + fileSuffix);
                            }
                        }).show();
            }
        }else{
            // A copy from an earlier download exists, so it is opened straight from disk.
            FileOpenUtil.openFile(SecretaryQuarterlyReportDetailActivity.this, finalPathWithSuffix);
        }
    }

    //下载文件
    private void downloadFile(String downloadUrl, final String downloadMD5Name){
        // The dialog cannot be cancelled by back or by an outside touch, so it stays until the
        // download listener dismisses it on success or error.
        final XProgressDialog progressDialog = new XProgressDialog(SecretaryQuarterlyReportDetailActivity.this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show(); // 显示进度条
        // The same external storage root that openFile checks, so a finished download is found as
        // cached on the next tap.
        final String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        // Saves the file under downloadMD5Name in that directory at MEDIUM priority with tag
        // "downloadTest"; the progress callback is empty, so the dialog shows no percentage.
        AndroidNetworking.download(downloadUrl, finalDirPath, downloadMD5Name)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long bytesTotal) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // Both completion paths dismiss the dialog before doing anything else, so
                        // it never outlives the request.
                        if(progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the file by the same directory plus name that it was saved under.
                        FileOpenUtil.openFile(SecretaryQuarterlyReportDetailActivity.this, finalDirPath + "/" + downloadMD5Name);
                    }
                    @Override
                    public void onError(ANError anError) {
                        if(progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A failed download only shows a toast; the next tap on the file tries
                        // again.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
