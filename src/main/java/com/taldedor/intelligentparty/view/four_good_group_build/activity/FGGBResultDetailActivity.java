/*
 * Shows one notice's detail and its attachments for the id passed in the "id" extra. initData
 * fetches the detail. bindNotice fills in the title, publisher, date and content, rendering the
 * content both as HTML text and in the WebView, and appends the attachments to a four-column grid.
 * Tapping an attachment stores its position and hands control to the permission helper;
 * openSelectedFile then opens that position. openFile opens an existing local copy in
 * EnclosureDetailActivity or downloads it first: straight away on Wi-Fi, and after a confirmation
 * dialog otherwise. downloadFile opens the file once it is saved.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

import unnamed.FileUtils;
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

import unnamed.FourGoodGroupResultDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class FGGBResultDetailActivity extends BaseActivity2 {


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
     * Shares fileList with this activity; the adapter reads the list that bindNotice fills.
     */
    private NoticeDetailFileAdapter fileAdapter;
    private List<NoticeBean2.File> fileList;
    /**
     * Carries the tapped position across the asynchronous permission request, since
     * openSelectedFile takes no argument.
     */
    private int selectedFileIndex;
    /**
     * Null until the detail response arrives; openFile returns early while it is null.
     */
    private NoticeBean2.Data notice;

    private String noticeId;

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_result_detail;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        rvFile.setNestedScrollingEnabled(false);
        // Four columns, filled row by row from the top.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        fileList = new ArrayList<>();
        // The adapter keeps fileList, so bindNotice only appends to it and then notifies.
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // Stored before the permission call so openSelectedFile opens the right entry
                // whenever it runs.
                selectedFileIndex = position;
                FourGoodGroupResultDetailPermissions.memoryWithMc(FGGBResultDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        // Only the back arrow is bound; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 权限通过后打开所选文件
     */
    public void openSelectedFile() {
        // Opens whatever position the last tap stored; with no tap yet, selectedFileIndex holds
        // its default of 0.
        openFile(selectedFileIndex);
    }

    /**
     * 将权限申请结果交给权限处理类
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, then the request code and grant results are passed on; the permissions
        // array itself is not forwarded.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FourGoodGroupResultDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    private void loadDetail() {
        // Builds a copy of the shared Retrofit with its base URL replaced; the shared instance is
        // untouched.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onNext(Object o) {
                        // The emitted value is cast to a single NoticeBean2.Data and ends up in
                        // bindNotice.
                        onNoticeLoaded((NoticeBean2.Data) o);
                    }

                    public void onNoticeLoaded(NoticeBean2.Data noticeBean) {
                        bindNotice(noticeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears; the views keep their layout defaults
                        // and notice stays null.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void bindNotice(NoticeBean2.Data noticeBean) {
        // A null body leaves notice unset, so attachment taps stay inert.
        if (noticeBean == null) {
            return;
        }

        notice = noticeBean;

        if (noticeBean.title != null) {
            tvNoticeTitle.setText(noticeBean.title);
        }
        if (noticeBean.content != null) {
            // The content goes to both views: tvContent gets the HTML parsed into styled text, and
            // the WebView gets the string returned by StringUtils.handleWebviewText.
            tvContent.setText(Html.fromHtml(noticeBean.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(true);
            String result = StringUtils.handleWebviewText(noticeBean.content);
            // A null base URL makes the WebView use about:blank as the page's base.
            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
        }
        if (noticeBean.date != null) {
            tvTime.setText(noticeBean.date);
        }
        if (noticeBean.publisher != null) {
            tvName.setText(noticeBean.publisher);
        }

        if (noticeBean.files != null) {
            // Only a non-null attachment list is added, and then the grid is redrawn from
            // fileList.
            fileList.addAll(noticeBean.files);
            fileAdapter.notifyDataSetChanged();
        }

        // Counts the whole list: three attachments give "文档(3)", and none give "文档(0)".
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    private void openFile(final int index) {
        if (notice == null || notice.files == null) {
            return;
        }

        // The extension is taken from the last '.', dot included. A path with no '.' makes
        // the extension empty.
        final String extension = notice.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : notice.files.get(index).filePath.substring(notice.files.get(index).filePath.lastIndexOf("."));
        // The local name is the storage root, "/", the MD5 of the server path, "." and the
        // extension. The downloads and the open below use the same expression, so a file fetched
        // once is found here the next time.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + extension)) {
            // 如果没有下载过，先下载
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(index).filePath, MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + extension);
            } else {
                // 弹框提醒
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs later from the dialog, which is why index and extension are
                                // final and captured by the listener.
                                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(index).filePath, MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + extension);
                            }
                        })
                        .show();
            }

            // Opening after a download is left to downloadFile's completion callback.
            return;
        }


        // A local copy already exists, so it opens without any network access.
        Intent intent = new Intent(this, EnclosureDetailActivity.class);
        intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + extension);
        startActivity(intent);
    }

    private void downloadFile(String url, final String fileName) {
        // xProgressDialog加载中..
        final XProgressDialog progressDialog;
        // The dialog cannot be dismissed by back or by an outside touch, so it stays until one of
        // the download callbacks closes it.
        progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // dirPath is the same storage root that openFile checks, so the saved file matches the
        // path it looks for next time.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();//获取存储根目录路径
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);

        // Saves url as dirPath/fileName; the tag and the medium priority are set on the networking
        // library's request.
        AndroidNetworking
                .download(url, dirPath, fileName)
                .setTag("downloadTest").setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // 关闭加载弹框
                        Log.e("555", "完成");
                        // isShowing is checked before dismissing, so a dialog that is already gone
                        // is left alone.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The path passed is dirPath + "/" + fileName, the same path openFile
                        // builds for an existing copy.
                        Intent intent = new Intent(FGGBResultDetailActivity.this, EnclosureDetailActivity.class);
                        intent.putExtra("url", dirPath + "/" + fileName);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Every download failure shows the same fixed message; the error's details
                        // are not shown.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
