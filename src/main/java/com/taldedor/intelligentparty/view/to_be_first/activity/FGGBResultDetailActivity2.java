/*
 * Shows one notice, fetched by the "id" intent extra, and lets the user open its attached files.
 * initView builds a four-column file grid whose adapter shares the files list, and initData
 * fetches the notice through Retrofit. showNotice then fills the views and appends the attachments
 * to that list. A file tap stores its index and asks for storage permission, and openSelectedFile
 * opens the stored index. openFile reuses a copy already in external storage or downloads one,
 * asking first when not on Wi-Fi, and hands the local path to EnclosureDetailActivity.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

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

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FggbResultPermissionHelper;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class FGGBResultDetailActivity2 extends BaseActivity2 {

    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Same list object the adapter was built with; showNotice appends into it, so replacing it
     * with a new list would leave the adapter showing the old one.
     */
    private List<NoticeBean2.File> files;
    /**
     * Null until showNotice gets a non-null response; openFile returns early while it is null.
     */
    private NoticeBean2.Data notice;
    private NoticeDetailFileAdapter fileAdapter;
    private String noticeId;
    /**
     * Index into notice.files of the last tapped file, kept while the permission request runs; it
     * is 0 before any tap.
     */
    private int selectedFileIndex;

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        //File数据
        rvFile.setNestedScrollingEnabled(false);
        // Four columns, vertical, not reversed, so attachments fill rows of four.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        // The cast holds because files was just created as an ArrayList, and the adapter
        // constructor takes that type.
        fileAdapter = new NoticeDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int index) {
                selectedFileIndex = index;
                // Nothing opens here; the index is saved first so openSelectedFile can use it once
                // the permission flow goes on.
                FggbResultPermissionHelper.requestStoragePermission(FGGBResultDetailActivity2.this);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_result_detail2;
    }

    @Override
    public void initData() {
        loadNotice();
    }

    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass runs first, then the helper checks the storage request code and grant
        // results.
        FggbResultPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, so the single case finishes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadNotice() {
        SchedulerTransformer transformer = new SchedulerTransformer<>();
        // Builds a copy of the shared Retrofit client pointed at getQuestionUrl2 and calls
        // getNoticeById with the token, sid and noticeId. The transformer sets the threads, and
        // ProgressSubscriber wraps the callback.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), noticeId).compose(transformer)
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onNext(Object resultBody) {
                        // The result body is cast to NoticeBean2.Data, so the service must deliver
                        // that type.
                        showNotice((NoticeBean2.Data) resultBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast does not depend on this
                        // activity still being alive.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Each field is written only when non-null, so missing values keep the layout's defaults, and
     * a null notice leaves the notice field unchanged.
     */
    private void showNotice(NoticeBean2.Data notice) {
        if (notice == null) {
            return;
        }
        this.notice = notice;
        if (notice.title != null) {
            tvNoticeTitle.setText(notice.title);
        }
        if (notice.content != null) {
            // The content is shown twice: as HTML-parsed text in the TextView, and in the WebView
            // after StringUtils.handleWebviewText, with JavaScript and file access off and no base
            // URL.
            tvContent.setText(Html.fromHtml(notice.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(notice.content), "text/html", "utf-8", null);
        }
        if (notice.date != null) {
            tvTime.setText(notice.date);
        }
        if (notice.publisher != null) {
            tvName.setText(notice.publisher);
        }
        if (notice.files != null) {
            // Appends rather than replaces, so each call adds the notice's files to whatever the
            // list already holds.
            files.addAll(notice.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count shows the list size even when notice.files is null, for example "文档(0)" on a
        // first load with no files, or "文档(3)" after three are added.
        tvFile.setText("文档(" + files.size() + ")");
    }

    private void openFile(int index) {
        // Protects against taps or a permission result arriving before the notice has loaded.
        if (notice == null || notice.files == null) {
            return;
        }
        // suffix keeps the leading dot, e.g. "a/b.pdf" gives ".pdf". A filePath with no "." makes
        // suffix an empty string.
        String suffix = notice.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : notice.files.get(index).filePath.substring(notice.files.get(index).filePath.lastIndexOf("."));
        // Local path is the external storage root, "/", the MD5 of the server filePath, "." and
        // the suffix. downloadFile saves under that same name, so a file fetched once is found
        // here on the next tap and opened without the network.
        String fPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + suffix;
        boolean exists = FileUtils.isFileExists(fPath);
        if (!exists) {
            // On Wi-Fi the download starts at once; otherwise a dialog warns about mobile data,
            // cancel only closes it, and confirm starts the same download.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(index).filePath, MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + suffix);
            } else {
                new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadFile(UrlUtil.getJavaImgUrl() + notice.files.get(index).filePath, MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + suffix);
                    }
                }).show();
            }
        } else {
            // Cached copy: its local path is passed under the "url" extra, the same key
            // downloadFile uses.
            Intent i = new Intent(this, EnclosureDetailActivity.class);
            i.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(index).filePath) + "." + suffix);
            startActivity(i);
        }
    }

    private void downloadFile(String url, String name) {
        // The dialog cannot be closed by back or by an outside touch, so it stays up until one of
        // the download callbacks dismisses it.
        final XProgressDialog xProgressDialog = new XProgressDialog(this, "加载中..", 2);
        xProgressDialog.setCancelable(false);
        xProgressDialog.setCanceledOnTouchOutside(false);
        xProgressDialog.show();
        String dirpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirpath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        // The download goes into the external storage root, the same folder openFile checks, so
        // the next open finds the file.
        String downloadDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", downloadDirPath);
        // Tagged "downloadTest" at medium priority; the progress listener ignores the byte counts.
        AndroidNetworking.download(url, downloadDirPath, name).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long downloadedBytes, long totalBytes) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // Dismisses only if the dialog is still showing, so a dialog already closed is not
                // touched.
                if (xProgressDialog != null && xProgressDialog.isShowing()) {
                    xProgressDialog.dismiss();
                }
                Intent i = new Intent(FGGBResultDetailActivity2.this, EnclosureDetailActivity.class);
                // This path equals the fPath openFile built for the same file, so the viewer gets
                // the freshly saved copy.
                i.putExtra("url", downloadDirPath + "/" + name);
                startActivity(i);
            }

            @Override
            public void onError(ANError error) {
                if (xProgressDialog != null && xProgressDialog.isShowing()) {
                    xProgressDialog.dismiss();
                }
                // Any download error gives only a generic failure toast; the error details are not
                // shown.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
