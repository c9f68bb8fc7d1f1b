/*
 * Shows the detail of one notice, fetched by the id passed in the intent extra "id", and lets the
 * user open its attachments. initView wires a 4-column attachment grid to the `files` list, and
 * initData starts the load. showNotice then fills the text views and the WebView and appends the
 * attachments. Tapping an attachment stores its index and asks IntegrityResultDetailPermissions
 * for storage permission. openSelectedFile later reads that index. openFile looks for a copy of
 * the file in the external storage root, opens it in EnclosureDetailActivity if found, and
 * otherwise downloads it there first, asking for confirmation when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.IntegrityResultDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class IntegrityConstructionResultDetailActivity extends BaseActivity2 {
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
     * Adapter over `files`. The same list instance is shared, so changes to `files` appear in the
     * grid after notifyDataSetChanged.
     */
    private NoticeDetailFileAdapter fileAdapter;
    private List<NoticeBean2.File> files;
    /**
     * Index of the last tapped attachment. It is kept across the permission request, which
     * completes asynchronously, so openSelectedFile can use it later.
     */
    private int selectedFileIndex;
    /**
     * Set only by showNotice after a successful load. openFile does nothing while this is still
     * null.
     */
    private NoticeBean2.Data notice;
    /**
     * May be null if the launching intent had no "id" extra. It is passed to getNoticeById
     * unchanged.
     */
    private String noticeId;

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_construction_result_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        noticeId = intent.getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        // Disabling nested scrolling lets the grid scroll together with the surrounding layout
        // instead of on its own.
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        files = new ArrayList<>();
        // The cast succeeds because `files` was just created as an ArrayList. The adapter keeps
        // this list, so showNotice must mutate it rather than replace it.
        fileAdapter = new NoticeDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) files);
        rvFile.setAdapter(fileAdapter);

    }

    @Override
    public void initData() {
        loadNotice();
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The index is stored before requesting permission because the permission result
                // arrives later, outside this callback.
                selectedFileIndex = position;
                IntegrityResultDetailPermissions.requestStoragePermission(IntegrityConstructionResultDetailActivity.this);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to the permission helper together with the grant results for
        // that request code.
        IntegrityResultDetailPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    private void loadNotice() {
        // Builds a copy of the shared Retrofit instance that points at UrlUtil.getQuestionUrl2(),
        // then creates the API from it.
        PartyApiService api = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // ProgressSubscriber is given this activity as its context. On success the callback
        // renders the data; on failure it shows the exception message in a short toast and leaves
        // the views unchanged.
        api.getNoticeById(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNotice(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each field is checked for null on its own, so a missing title, date or publisher leaves that
     * view's layout default in place. A null notice returns before anything is stored.
     */
    private void showNotice(NoticeBean2.Data notice) {
        if (notice == null)
            return;
        this.notice = notice;
        if (notice.title != null)
            tvNoticeTitle.setText(notice.title);

        if (notice.content != null) {
            // The same HTML is shown twice: parsed into the TextView, and after
            // StringUtils.handleWebviewText in the WebView.
            tvContent.setText(Html.fromHtml(notice.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            String htmlData = StringUtils.handleWebviewText(notice.content);
            // A null base URL and the explicit UTF-8 encoding are passed, and the HTML is loaded
            // as data rather than from a URL.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        }
        if (notice.date != null)
            tvTime.setText(notice.date);
        if (notice.publisher != null)
            tvName.setText(notice.publisher);
        if (notice.files != null) {
            // Appends to the list, which is empty when initView creates it.
            files.addAll(notice.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count comes from the list, so a notice without files shows 0.
        tvFile.setText("文档(" + files.size() + ")");
    }

    /**
     * `index` must be a valid position in notice.files. It comes from the adapter position or from
     * selectedFileIndex.
     */
    private void openFile(int index) {
        if (notice != null && notice.files != null) {
            //判断文件是否存在，存在直接打开
            String ss = notice.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : notice.files.get(index).filePath.substring(notice.files.get(index).filePath.lastIndexOf("."));
            // For a path "a/b.pdf", `ss` is ".pdf", and for "a/b" it is "". The local name is
            // MD5Util.md5Encryption of the path plus "." plus `ss`. The same expression is rebuilt
            // in both download calls and in the open branch, so all three must stay identical for
            // the existence check to find a downloaded file.
            if (!FileUtils.isFileExists(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + ss)) {
                //查看文件
                if (NetworkUtil.isWifi(this)) {
                    //当前wifi环境 直接下载
                    downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(index).filePath,
                            MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + ss);
                } else {
                    //当前非wifi环境 给出提示
                    new AlertDialog.Builder(this).setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Runs only when the positive button is pressed. The negative
                                    // button has a null listener, so cancelling just closes the
                                    // dialog.
                                    downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(index).filePath,
                                            MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + ss);
                                }
                            }).show();
                }
            } else {
                // Cache hit: the local file path is handed to EnclosureDetailActivity in the "url"
                // extra without any network request.
                Intent intent1 = new Intent(this, EnclosureDetailActivity.class);
                intent1.putExtra("url", android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                        MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + ss);
                startActivity(intent1);
            }
        }
    }

    private void downloadFile(String url, String fileName) {
        // The dialog cannot be dismissed by the user. Both download callbacks dismiss it, so it
        // stays up until the download completes or fails.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
        // Copy of the directory captured by the download listener. It builds the same path that
        // openFile checks, so a completed download is found on the next tap.
        final String finalDirPath3 = dirPath;
        Log.e("finalDirPath3", finalDirPath3);
        // The file is written to dirPath/fileName. The "downloadTest" tag identifies the request
        // in AndroidNetworking, which can cancel requests by tag.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress updates are ignored, so the dialog shows no percentage.
                    @Override
                    public void onProgress(long bytesReadCount, long totalBytes) {
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the downloaded file the same way as the cache-hit branch in openFile.
                Intent intent = new Intent(IntegrityConstructionResultDetailActivity.this, EnclosureDetailActivity.class);
                intent.putExtra("url", finalDirPath3 + "/" + fileName);
                startActivity(intent);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Shows a fixed failure message; the ANError details are not shown.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
