/*
 * Shows one invite-manuscript result in detail: it fetches the notice named by the "id" intent
 * extra, fills in the title, publisher, date and HTML content, and lists the attachments in a
 * four-column grid. fileList and fileAdapter are created in initView, and showNotice and the tap
 * listener from initListener both use them, so initView must have run first. Tapping an attachment
 * stores its position and asks for storage permission. openFile then either opens a cached copy
 * under external storage or downloads the file first, asking for confirmation when the device is
 * not on Wi-Fi. Local copies are named by the MD5 of the server path, so the same attachment
 * always maps to the same file.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.content.DialogInterface;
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
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.InviteManuscriptsResultDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 约稿结果详情
 */
public class InviteManuscriptsResultDetailActivity extends BaseActivity2 {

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
     * Shares fileList with the grid; showNotice appends to that list and then notifies this
     * adapter.
     */
    private NoticeDetailFileAdapter fileAdapter;
    private List<NoticeBean2.File> fileList;
    /**
     * Position of the last tapped attachment, kept so that openSelectedFile can use it after the
     * permission request.
     */
    private int selectedFileIndex;
    private String noticeId;
    /**
     * Null until a notice loads; openFile reads the attachments from here, so taps do nothing
     * before the request succeeds.
     */
    private NoticeBean2.Data noticeData;

    private void loadNotice() {
        // A client is rebuilt on the question base URL for each call. The result arrives in onNext
        // as an Object and is cast to NoticeBean2.Data; an error shows the throwable's message in
        // a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    // Inside this anonymous class an unqualified showNotice resolves to this
                    // method, so it forwards to the activity's own showNotice.
                    public void showNotice(NoticeBean2.Data data) {
                        InviteManuscriptsResultDetailActivity.this.showNotice(data);
                    }

                    @Override
                    public void onNext(Object object) {
                        showNotice((NoticeBean2.Data) object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showNotice(NoticeBean2.Data data) {
        // A null result leaves the screen and noticeData as they were.
        if (data == null) {
            return;
        }
        noticeData = data;
        if (data.title != null)
            tvNoticeTitle.setText(data.title);

        if (data.content != null) {
            // The same content goes to tvContent as parsed HTML, and to webView after
            // StringUtils.handleWebviewText, with JavaScript on and the app background colour
            // behind it.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color)); // 设置背景色
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }

        if (data.date != null)
            tvTime.setText(data.date);
        if (data.publisher != null)
            tvName.setText(data.publisher);

        if (data.files != null) {
            // Appends rather than replaces; fileList starts empty in initView, and this is the
            // only other place that writes to it.
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count label is set even when files is null, for example "文档(0)".
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    @Override
    public void initView() {
        // If the extra is missing, noticeId is null and is passed to getNoticeById as it is.
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");

        rvFile.setNestedScrollingEnabled(false);
        // Four columns, scrolling vertically; nested scrolling is off so the grid moves with its
        // scrolling parent.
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
                // The position is stored before the request because the permission helper is given
                // only the activity.
                selectedFileIndex = position;
                InviteManuscriptsResultDetailPermissions.requestStoragePermission(InviteManuscriptsResultDetailActivity.this);
            }
        });

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // iv_back is the only view routed here, so any other id is ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initData() {
        loadNotice();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_manuscripts_result_detail;
    }

    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the helper receives the request code and the grant results.
        InviteManuscriptsResultDetailPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    private void openFile(int position) {
        // Does nothing until a notice with files has loaded. The position must index into
        // noticeData.files.
        if (noticeData != null && noticeData.files != null) {
            // fileType is the suffix from the last dot, including the dot: ".pdf" for
            // "docs/a.pdf". With no dot, fileType is empty. Position must also be within files.
            String fileType = noticeData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(position).filePath.substring(noticeData.files.get(position).filePath.lastIndexOf("."));
            // The local path is the external storage root, "/", the MD5 of filePath, "." and
            // fileType. The same expression is built again for the download name and for opening,
            // so all three must stay in step.
            boolean exist = FileUtils.isFileExists(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." +  fileType);
            if (!exist) {
                // On Wi-Fi the download starts at once; otherwise a dialog asks first, and "取消"
                // closes it without downloading.
                if (NetworkUtil.isWifi(this)) {
                    // The remote URL is getJavaImgUrl with the stored relative filePath appended.
                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs only on "确定"; position and fileType are captured, and
                                    // noticeData is read at the moment of the click.
                                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
                                }
                            }).show();
                }
            } else {
                // A copy already exists, so it opens directly with no network request.
                FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
            }
        }
    }

    private void downloadFile(String url, String name) {
        // Not cancelable by back or by an outside touch; it is dismissed only in the completion or
        // error callback.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        // 显示
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // 执行下载
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", rootDir);
        String dirpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("安装路径", dirpath);
        final String finalDirPath3 = dirpath;
        Log.e("finalDirPath3", finalDirPath3);
        // Saves to the external storage root under the given name, the same location openFile
        // checks for a cached copy. The progress callback is empty.
        AndroidNetworking.download(url, finalDirPath3, name).setTag("downloadTest")
                .setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the file just written, using the same directory and name the
                        // download was given.
                        FileOpenUtil.openFile(InviteManuscriptsResultDetailActivity.this, finalDirPath3 + "/" + name);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A failure shows only a fixed "下载失败" toast; the ANError details are not
                        // shown.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
