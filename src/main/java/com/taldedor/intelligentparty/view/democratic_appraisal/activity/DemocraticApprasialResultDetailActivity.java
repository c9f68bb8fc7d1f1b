/*
 * Shows one notice, fetched by the id passed in the intent, and lets the user open its
 * attachments. initData calls loadDetail, and bindData stores the response in detail, fills the
 * text views and WebView, and adds the attachments to the grid's list. Tapping an attachment
 * records selectedIndex and hands control to DemocraticAppraisalResultDetailPermissions. The
 * permission result is passed to the same helper. openFile opens a cached copy under external
 * storage if one exists; otherwise it downloads the file, first asking for confirmation when not
 * on Wi-Fi, and opens EnclosureDetailActivity with the local path.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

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

import androidx.annotation.NonNull;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DemocraticAppraisalResultDetailPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DemocraticApprasialResultDetailActivity extends BaseActivity2 {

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
     * Keeps the tapped attachment's position from the tap until openSelectedFile, which takes no
     * argument.
     */
    private int selectedIndex;

    private String id;
    /**
     * Stays null until bindData runs; openFile does nothing while it is null.
     */
    private NoticeBean2.Data detail;
    /**
     * Shared with fileAdapter, so attachments are added in place and the adapter is then notified.
     */
    private List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_result_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("详情");

        rvFile.setNestedScrollingEnabled(false);
        // Attachments are shown four per row. Nested scrolling is off so the grid scrolls with the
        // page instead of on its own.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        // The cast holds because fileList is created as an ArrayList just above.
        fileAdapter = new NoticeDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) fileList);
        rvFile.setAdapter(fileAdapter);


    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int index) {
                // The index is stored before the permission helper is called, because
                // openSelectedFile later reads it from this field.
                selectedIndex = index;
                DemocraticAppraisalResultDetailPermissions.memoryWithMc(DemocraticApprasialResultDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Opens the attachment that was last tapped, through openFile.
     */
    public void openSelectedFile() {
        openFile(selectedIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results go to the same helper class that the attachment tap
        // uses.
        DemocraticAppraisalResultDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }


    /**
     * 获取信息详情
     */
    private void loadDetail() {
        // Fetches the single notice by id; only a successful result reaches bindData, and errors
        // are shown as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data dataBean) {
                        onDataLoaded(dataBean);
                    }

                    public void onDataLoaded(NoticeBean2.Data dataBean) {
                        bindData(dataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * 数据绑定到对应变量中
     */
    private void bindData(NoticeBean2.Data dataBean) {
        // With a null response the views keep their layout defaults and detail stays null.
        if (dataBean == null) {
            return;
        }
        // detail is stored before any view is filled, so openFile can use the attachment list even
        // if some text fields are null.
        detail = dataBean;
        // 标题
        if (dataBean.title != null) {
            tvNoticeTitle.setText(dataBean.title);
        }

        // 内容
        if (dataBean.content != null) {
            // The same HTML is shown twice: as styled text in tvContent, and in the WebView after
            // StringUtils.handleWebviewText, loaded with a null base URL and JavaScript turned on.
            tvContent.setText(Html.fromHtml(dataBean.content));

            // webview
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true); // 支持js
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(dataBean.content), "text/html", "utf-8", null);
        }

        // 时间
        if (dataBean.date != null) {
            tvTime.setText(dataBean.date);
        }

        // 发表人
        if (dataBean.publisher != null) {
            tvName.setText(dataBean.publisher);
        }

        // 附件
        if (dataBean.files != null) {
            // Attachments are added to the list the adapter already holds, then the grid is
            // redrawn.
            fileList.addAll(dataBean.files);
            fileAdapter.notifyDataSetChanged();
        }

        // The label shows the list size, e.g. three attachments give "文档(3)", and "文档(0)" when
        // files is null.
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    /**
     * 打开文件 （1先检查本地缓存是否存在 2再查看否网络此刻）
     *
     * @param index 表示打开那个文件,从0开始
     */
    private void openFile(int index) {

        // The suffix starts at the last '.' of filePath. The cache name is the MD5 of filePath,
        // then the suffix. downloadFile saves under the same name in the same directory,
        // so a finished download is found on the next open.
        if (detail != null && detail.files != null) {
            // 后缀
            String endfileName = detail.files.get(index).filePath.lastIndexOf(".") >= 0 ? detail.files.get(index).filePath.substring(detail.files.get(index).filePath.lastIndexOf(".")) : "";
            // 检查本地是否有文件缓存
            if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(detail.files.get(index).filePath) + endfileName)) {
                // Cache hit: EnclosureDetailActivity opens the local file right away, with the
                // path in the "url" extra, and nothing is downloaded.
                Intent detailIntent = new Intent(DemocraticApprasialResultDetailActivity.this, EnclosureDetailActivity.class);
                detailIntent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(detail.files.get(index).filePath) + endfileName);
                startActivity(detailIntent);
            } else {
                // 本地不存在缓存文件
                if (NetworkUtil.isWifi(this)) {
                    // On Wi-Fi the download starts at once. The URL is UrlUtil.getJavaImgUrl()
                    // plus the stored filePath, and the save name is the same MD5-plus-suffix name
                    // the cache check used.
                    downloadFile(UrlUtil.getJavaImgUrl() + detail.files.get(index).filePath, MD5Util.md5Encryption(detail.files.get(index).filePath) + endfileName);
                } else {
                    // Off Wi-Fi the user has to confirm first; the negative button has no
                    // listener, so choosing it just closes the dialog.
                    new AlertDialog.Builder(DemocraticApprasialResultDetailActivity.this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the index passed to openFile, which the anonymous listener
                            // keeps.
                            downloadFile(UrlUtil.getJavaImgUrl() + detail.files.get(index).filePath, MD5Util.md5Encryption(detail.files.get(index).filePath) + endfileName);
                        }
                    }).show();
                }
            }
        }

    }


    /**
     * Shows a blocking progress dialog, downloads url into the external storage root as fileName,
     * and opens the viewer only once the download completes.
     */
    private void downloadFile(String url, String fileName) {
        XProgressDialog progressDialog;
        progressDialog = new XProgressDialog(this, "加载中..", 2);
        // Both cancel routes are turned off, so the dialog stays until one of the download
        // callbacks closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        File uploadFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        String dirPath = uploadFile.getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        File finalCacheDir3 = Environment.getExternalStorageDirectory();
        // finalDirPath3 is the directory used for both the download and the viewer path. It
        // matches the one openFile checks, so a finished download counts as a cache hit on the
        // next open.
        String finalDirPath3 = finalCacheDir3.getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath3);

        // The progress callback is empty, so the dialog shows only a spinner with its text and no
        // percentage.
        AndroidNetworking.download(url, finalDirPath3, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long currentBytes, long totalBytes) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // The dialog is closed in both the success and the error callback, so it never
                // stays open after the download ends.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // 下载成功后才跳转
                Intent successIntent = new Intent(DemocraticApprasialResultDetailActivity.this, EnclosureDetailActivity.class);
                // The viewer path is the download directory plus fileName, the exact place
                // AndroidNetworking was told to save the file.
                successIntent.putExtra("url", finalDirPath3 + "/" + fileName);
                startActivity(successIntent);

            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure only a toast appears; the viewer does not open and no cached file is
                // created.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();

            }
        });
    }


}
