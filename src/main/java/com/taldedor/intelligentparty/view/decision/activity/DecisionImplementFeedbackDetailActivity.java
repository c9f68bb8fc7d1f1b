/*
 * Shows one notice's details and lets the user open its attached files. initView reads the "id"
 * extra and sets up a four-column file grid, and initData fetches the notice by that id.
 * showNotice fills the text views, renders the HTML content in the WebView with JavaScript off,
 * and appends the files to the list shared with the adapter. Tapping a file stores its position
 * and hands the activity to a permission helper, and openCurrentFile opens the file at that stored
 * position. openFile opens a cached copy from external storage, or downloads it first and asks for
 * confirmation when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import android.content.DialogInterface;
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
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementFeedbackDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.DecisionFeedbackDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DecisionImplementFeedbackDetailActivity extends BaseActivity2 {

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
     * Notice id from the "id" intent extra, sent as the key of the detail request.
     */
    private String noticeId;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and then
     * notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<NoticeBean2.File> fileList;
    private DecisionImplementFeedbackDetailFileAdapter fileAdapter;
    /**
     * Null until the detail request returns, and openFile does nothing while it is null.
     */
    private NoticeBean2.Data noticeData;
    /**
     * Set before the permission check, so openCurrentFile can still find the tapped file after the
     * permission result arrives.
     */
    private int clickedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_decision_implement_feedback_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        // White status bar with light-mode (dark) icons, so the icons stay visible on the white
        // background.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("详情");
        noticeId = getIntent().getStringExtra("id");

        fileList = new ArrayList<>();
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileAdapter = new DecisionImplementFeedbackDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new DecisionImplementFeedbackDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int pos) {
                clickedFileIndex = pos;
                // The permission helper is passed this activity and takes over from here; opening
                // happens through openCurrentFile, not directly in this listener.
                DecisionFeedbackDetailPermissions.memoryWithMc(DecisionImplementFeedbackDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        requestNotice();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The click can only come from iv_back, but the id is still checked before the activity
        // finishes.
        if (view.getId() == R.id.iv_back) finish();
    }

    public void openCurrentFile() {
        openFile(clickedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // Forwards the result to the permission helper so it can act on a grant or a denial for
        // its own request code.
        DecisionFeedbackDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    private void requestNotice() {
        // newBuilder copies the shared Retrofit setup and changes only the base URL for this
        // service.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeReadStatus(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNotice(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The application context is used for the toast, so it does not hold a
                        // reference to this activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showNotice(NoticeBean2.Data data) {
        // A null result leaves the screen and noticeData unchanged, so file taps keep doing
        // nothing.
        if (data == null) return;
        noticeData = data;

        // Each field is set only when non-null; otherwise the view keeps what the layout gave it.
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The same HTML content fills both tvContent, through Html.fromHtml, and the WebView
            // below.
            tvContent.setText(Html.fromHtml(data.content));

            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings webSettings = webView.getSettings();
            //不执行js
            webSettings.setJavaScriptEnabled(false);
            //加载数据
            String text = StringUtils.handleWebviewText(data.content);

            // A null base URL means relative links in the content have no base to resolve against.
            webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.files != null) {
            // Appends to the adapter's list and then refreshes the grid.
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The label counts fileList, for example three attachments give "文档(3)", and no files give
        // "文档(0)".
        tvFile.setText("文档(" + fileList.size() + ")");

    }

    private void openFile(int index) {
        if (noticeData == null || noticeData.files == null) return;
        // The suffix keeps its dot, e.g. "doc/a.pdf" gives ".pdf". With no '.' in filePath, the
        // suffix is empty.
        String suffix = noticeData.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(index).filePath.substring(noticeData.files.get(index).filePath.lastIndexOf("."));
        // The cache path is the external storage root, then "/", the MD5 of filePath, ".", and the
        // suffix; downloads and opens build the same name, so a file fetched once is found on the
        // next tap.
        boolean isExist = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
        if (!isExist) {
            // On Wi-Fi the download starts at once; otherwise a dialog asks first, and its cancel
            // button does nothing.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only when the user confirms, reusing the index and suffix
                                // captured when the dialog was built.
                                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
                            }
                        }).show();
            }
        } else {
            // A cached copy is opened directly, with no network request.
            String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            FileOpenUtil.openFile(DecisionImplementFeedbackDetailActivity.this, finalDirPath + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
        }
    }

    //文件下载
    private void downloadFile(String url, final String fileName) {
        // The progress dialog cannot be cancelled, by back or by an outside touch, so the user
        // waits until the download completes or fails, and both paths dismiss it.
        final XProgressDialog dialog = new XProgressDialog(this, "加载中..", 2);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // Saves to the external storage root under fileName, the same place openFile looks for the
        // cached copy.
        AndroidNetworking.download(url, dirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener(new DownloadProgressListener() {

                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {

                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        // Opens the file from the same directory and name it was just saved under.
                        FileOpenUtil.openFile(DecisionImplementFeedbackDetailActivity.this, dirPath + "/" + fileName);

                    }

                    @Override
                    public void onError(ANError error) {
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                        // On failure only a toast is shown, and the user can tap the file again to
                        // retry.
                        Toast.makeText(MyApplication.getmContext(),
                                "下载失败", Toast.LENGTH_SHORT).show();
                    }

                });
    }
}
