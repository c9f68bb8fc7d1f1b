/*
 * Shows one competition notice at a time and lets the user step through notices, see who took part
 * and open attached documents. Each page click calls loadNotice, which asks the notice service for
 * one page; on a non-empty reply it stores the new page number and passes the first record to
 * bindNotice, which fills the text views, the WebView and the two grids. Tapping a document stores
 * its index and requests storage permission, and openCurrentFile later hands that index to
 * openFile. openFile either shows a copy already on external storage or downloads one, asking
 * first when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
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
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.FileOpenUtil;
import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToBeFirstScanPermissionHelper;
import unnamed.ToastUtils;

/**
 * initListener reads fileAdapter, which initView creates, so initView must run first or
 * registering the listener would hit a null adapter.
 */
public class ToBeFirestScanActivity extends BaseActivity2 {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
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
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.ll_pageup)
    LinearLayout llPageup;
    @BindView(R.id.ll_pagedown)
    LinearLayout llPagedown;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Page number of the notice now shown. 0 means nothing has loaded yet, so the first load asks
     * for page 1. It changes only after a request returns at least one record, so a failed or
     * empty page leaves it unchanged.
     */
    private int pageIndex = 0;
    /**
     * These lists are handed to the two adapters in initView, and bindNotice changes them in place
     * and then notifies. They must not be reassigned after the adapters are built.
     */
    private List<NoticeBean2.Emp> empList;
    private List<NoticeBean2.File> fileList;
    private NoticeDetailParticipationAdapter participationAdapter;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Index of the document tapped last, kept across the permission request so openCurrentFile can
     * open it afterwards. It points into notice.files, which bindNotice copies into fileList.
     */
    private int selectedFileIndex;
    /**
     * The record bound last. openFile reads its files, so before the first successful load it is
     * null and tapping a document opens nothing.
     */
    private NoticeBean2.Data notice;

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("争先创优");
        tvCommit.setTextColor(getResources().getColor
                (R.color.colorPrimary));
        tvCommit.setText("列表");
        tvCommit.setVisibility(View.VISIBLE);

        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are shown five per row. Nested scrolling is turned off for this grid and
        // for the document grid below.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        empList = new ArrayList<>();
        // The cast holds because empList was created as an ArrayList on the line above.
        participationAdapter = new NoticeDetailParticipationAdapter(this, (ArrayList<NoticeBean2.Emp>) empList);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {

            @Override
            public void openFile(int position) {
                // Only the index is stored here; the file is opened later through openCurrentFile.
                selectedFileIndex = position;
                ToBeFirstScanPermissionHelper.requestStoragePermission(ToBeFirestScanActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Starts at page 1, because pageIndex is 0 and a page-down load asks for pageIndex + 1.
        loadNotice(true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_to_be_first_scan_detail;
    }

    @OnClick({R.id.iv_back, R.id.ll_pageup, R.id.ll_pagedown,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Opens the list screen on top of this one, so this activity stays in the back
                // stack.
                ToBeFirestScanActivity.this.startActivity(new Intent(this, ToBeFirstActivity.class));
                break;
            case R.id.ll_pageup:
                // Asks for the previous page; loadNotice refuses this while on page 1.
                loadNotice(false);
                break;
            case R.id.ll_pagedown:
                loadNotice(true);
                break;
        }
    }

    public void openCurrentFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome to the same helper that made the storage request.
        ToBeFirstScanPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Fetches one notice page and shows it. pageDown true asks for pageIndex + 1, false for
     * pageIndex - 1, and going back is refused while pageIndex is below 2. Example: on page 3,
     * page up asks for 2, and a non-empty reply sets pageIndex to 2. The next page up asks for 1.
     * A third one shows the 'already newest' toast without sending a request.
     */
    private void loadNotice(boolean pageDown) {
        if (!pageDown && pageIndex < 2) {
            ToastUtils.show(this, "已经是最新一篇");
            return;
        }
        // 向后翻页时只有请求到数据才前移页码
        int page;
        if (pageDown) {
            page = pageIndex + 1;
        } else {
            page = pageIndex - 1;
        }
        // Builds a Retrofit instance from the shared client with another base URL on each call.
        // Type "22" matches C_TYPE in the search screen, and only the first record of the reply is
        // used.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .getNoticeRecordListPaged(Constants.getToken(), Constants.getSid(), 2, "22", page, 1)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        // A null or empty reply means there is no such page. pageIndex is kept, so
                        // the current notice stays on screen and the user can still step back.
                        if (data != null && data.size() > 0) {
                            pageIndex = page;
                            bindNotice(data.get(0));
                        } else {
                            ToastUtils.show(ToBeFirestScanActivity.this, "已经是最后一篇");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the page number and the notice on screen stay as they were.
                        // The message is shown using the application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Copies each non-null field into the views, so a null field keeps what the previous notice
     * showed. A null participant or file list also keeps the previous entries, but the count
     * labels are always rewritten from the current list sizes.
     */
    private void bindNotice(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        notice = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The content goes both into the TextView, with its HTML turned into styled text, and
            // into the WebView after StringUtils.handleWebviewText has processed it.
            tvContent.setText(Html.fromHtml(data.content));
            WebSettings webSettings = webView.getSettings();
            //设置WebView属性，能够执行Javascript脚本
            webSettings.setJavaScriptEnabled(true);
            //加载需要显示的网页
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.empList != null) {
            empList.clear();
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The label count comes from the list size; for example, three participants give "参与人(3)".
        tvParticipation.setText("参与人(" + empList.size() + ")");
        if (data.files != null) {
            fileList.clear();
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + fileList.size() + ")");

    }

    /**
     * Opens attachment number position of the bound notice, and returns without doing anything if
     * there is no notice or no file list. The local name is the MD5 of the server path plus the
     * extension part. downloadFile saves to the same external-storage directory under the same
     * name. So a document downloaded once passes the existence check on later taps and opens in
     * EnclosureDetailActivity with no new download.
     */
    private void openFile(final int position) {
        if (notice == null || notice.files == null) {
            return;
        }
        // suffix is the text from the last "." of filePath, or empty when the path has no dot.
        String suffix = notice.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : notice.files.get(position).filePath.substring(notice.files.get(position).filePath.lastIndexOf("."));
        String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + suffix;

        if (FileUtils.isFileExists(destPath)) {
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", destPath);
            startActivity(intent);
        } else {
            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and choosing
            // cancel just closes it without downloading.
            if (NetworkUtil.isWifi(this)) {
                // The download URL is the server path appended to UrlUtil.getHeaderImgBaseUrl().
                downloadFile(UrlUtil.getHeaderImgBaseUrl() + notice.files.get(position).filePath, MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + suffix);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                downloadFile(UrlUtil.getHeaderImgBaseUrl() + notice.files.get(position).filePath, MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + suffix);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 下载文件 再打开
     */
    private void downloadFile(String url, final String fileName) {
        // The user cannot dismiss the dialog, so it stays until one of the two download callbacks
        // closes it.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();//构造下载路径
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());

        Log.e("finalDirPath3", dirPath);
        // Saves into the external storage root under fileName. A finished download is opened with
        // FileOpenUtil, whereas a copy already on disk goes to EnclosureDetailActivity.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                    }
                })// 进度监听
                .startDownload(new DownloadListener() {//下载完成监听
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        FileOpenUtil.openFile(ToBeFirestScanActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(final ANError anError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A failed download only shows a toast, and nothing is opened.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
