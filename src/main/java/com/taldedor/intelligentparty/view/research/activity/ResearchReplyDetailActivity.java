/*
 * Shows one reply record fetched by the id in the intent. The title, author, date and text fill
 * the header, and the HTML content goes both to a TextView and to a WebView with JavaScript off.
 * Attached files go into a four-column grid. Tapping a file stores its index and hands the
 * activity to a permission helper, and downloadSelectedFile later opens the stored index. A file
 * already saved in the external storage root under a name built from the MD5 of its server path is
 * opened directly. Otherwise it is downloaded there, at once on Wi-Fi or after a confirmation
 * dialog on other networks, and opened when the download ends.
 */
package com.taldedor.intelligentparty.view.research.activity;

import unnamed.FileUtils;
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
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementFeedbackDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.FileOpenUtil;
import unnamed.ProgressSubscriber;
import unnamed.ReplyDetailPermissionHelper;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class ResearchReplyDetailActivity extends BaseActivity2 {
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
    private String recordId;

    private DecisionImplementFeedbackDetailFileAdapter fileAdapter;
    private List<NoticeBean2.File> fileList;
    /**
     * Set only after a successful load; openOrDownloadFile returns early while it is null.
     */
    private NoticeBean2.Data noticeData;

    /**
     * Carries the tapped position across the permission request, whose result arrives in a
     * separate callback.
     */
    private int selectedFileIndex;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("回复详情");
        recordId = getIntent().getStringExtra("id");
        fileList = new ArrayList<>();
        // Lays the file items out in four columns, filled from fileList, which the adapter shares.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileAdapter = new DecisionImplementFeedbackDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new DecisionImplementFeedbackDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                // The file is not opened here; opening waits for the permission step.
                ReplyDetailPermissionHelper.requestOpenFile(ResearchReplyDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNoticeDetail();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 权限通过后打开所选文档
     */
    public void downloadSelectedFile() {
        openOrDownloadFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result with this activity, so the helper can act on the grant.
        ReplyDetailPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void loadNoticeDetail() {
        // ProgressSubscriber is given this activity and the callback; a result goes to
        // showNoticeDetail and an error shows its message as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), recordId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<NoticeBean2.Data>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNoticeDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    private void showNoticeDetail(NoticeBean2.Data data) {
        // A null body leaves the screen blank and noticeData unset, so file taps then do nothing.
        if (data == null) {
            return;
        }
        noticeData = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // Html.fromHtml gives the TextView a styled text rendering, while the WebView below
            // shows the processed markup.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            // JavaScript is turned off before loading, so scripts in the served HTML do not run.
            webView.getSettings().setJavaScriptEnabled(false);
            String content = StringUtils.handleWebviewText(data.content);
            // With a null base URL the page loads as inline data, so relative links in it have no
            // server address to resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }

        if (data.files != null) {
            // Files are appended to the adapter's shared list, so after one load the grid
            // positions match the indexes in noticeData.files.
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count comes from fileList, so two attachments show "文档(2)" and a record with no
        // files shows zero.
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    /**
     * 打开文档
     */
    private void openOrDownloadFile(final int position) {
        if (noticeData == null) {
            return;
        }
        if (noticeData.files != null) {
            // Takes the path from its last dot onward, or an empty string when there is no dot;
            // "docs/a.pdf" gives ".pdf".
            String exportion = noticeData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(position).filePath.substring(noticeData.files.get(position).filePath.lastIndexOf("."));
            //判断文档是否已经存在
            if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + exportion)) {
                // The local copy is looked up under the same hashed name that downloadFile saves
                // to, so a file fetched once is opened from storage the next time.
                FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + exportion);
            } else {
                // Downloads at once on Wi-Fi; on other networks the user is asked first, because
                // the file would use mobile data.
                if (NetworkUtil.isWifi(this)) {
                    //是wifi，直接下载
                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + exportion);

                } else {
                    //询问是否下载
                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Uses the same URL and file name as the Wi-Fi branch;
                                    // choosing cancel closes the dialog without downloading.
                                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + exportion);
                                }
                            })
                            .show();
                }
            }
        }
    }

    /**
     * 下载文档
     */
    private void downloadFile(String url, final String fileName) {
        // A dialog that cannot be dismissed covers the screen until the download either completes
        // or fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Saves into the external storage root, the same folder that openOrDownloadFile checks for
        // an existing copy.
        final String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        AndroidNetworking.download(url, finalDirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long totalBytes) {
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the file at the exact folder and name it was downloaded to.
                FileOpenUtil.openFile(ResearchReplyDetailActivity.this, finalDirPath + "/" + fileName);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Both outcomes dismiss the dialog first, so the screen is never left blocked.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_research_reply_detail;
    }
}
