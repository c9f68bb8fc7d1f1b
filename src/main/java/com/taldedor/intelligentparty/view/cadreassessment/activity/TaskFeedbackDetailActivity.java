/*
 * Shows one task feedback record, loaded by the "id" extra, with its title, publisher, date, HTML
 * content and a four-column grid of attachments. Tapping an attachment stores its index and asks
 * TaskFeedbackDetailPermissions for storage permission, and openFile then looks in external
 * storage for a copy named by the MD5 of the file's server path. If that copy exists it opens in
 * EnclosureDetailActivity; otherwise it is downloaded first, straight away on Wi-Fi or after a
 * confirmation dialog otherwise. The "type" extra decides whether the reply button shows, and that
 * button opens AddCadreAssessmentTaskFeedbackActivity for the same task.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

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

import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.TaskFeedbackDetailPermissions;
import com.jaeger.library.StatusBarUtil;
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;

/**
 * 反馈详情
 */
public class TaskFeedbackDetailActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    /**
     * Created in initView and handed to the adapter, then filled by showNoticeData, which notifies
     * the adapter after adding; its size also drives the document count label.
     */
    private List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Read from the "id" extra; used both as the detail request key and as the task passed to the
     * reply screen.
     */
    private String taskId;

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    //类型：1=隐藏回复，2=显示回复
    private String feedbackType;

    /**
     * Stays null until a load succeeds, and openFile returns early while it is null; openFile
     * indexes this object's files list with the adapter position, not fileList.
     */
    private NoticeBean2.Data noticeData;

    @BindView(R.id.webview)
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_task_feedback_detail;
    }

    @Override
    public void initView() {
        // Any type other than "1" or "2", including a missing extra, leaves tvCopy with the
        // visibility set in the layout.
        feedbackType = getIntent().getStringExtra("type");
        taskId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        if ("1".equals(feedbackType)) {
//        隐藏回复
            tvCopy.setVisibility(View.GONE);
        } else if ("2".equals(feedbackType)) {
//        显示回复
            tvCopy.setVisibility(View.VISIBLE);
        }

        tvTitle.setText("详情");
        rvFile.setNestedScrollingEnabled(false);
        // Four equal columns that grow downward; nested scrolling is off so the grid scrolls with
        // the outer page rather than on its own.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileList = new ArrayList<>();
        // The cast holds because fileList was assigned an ArrayList on the line above; the field
        // itself is typed as List.
        fileAdapter = new NoticeDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // openCurrentFile opens whatever index this field holds, so the position must be
                // saved before the permission request that can lead to opening it.
                clickedFileIndex = position;
                TaskFeedbackDetailPermissions.requestStoragePermission(TaskFeedbackDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * The binding also routes tv_commit here, but no case matches it, so its taps fall through the
     * switch without effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
//                回复
                AddCadreAssessmentTaskFeedbackActivity.open(this, taskId, true);
                break;
        }
    }

    /**
     * Defaults to 0 until an attachment is tapped.
     */
    private int clickedFileIndex;

    /**
     * 打开所点击的文件
     */
    public void openCurrentFile() {
        openFile(clickedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to TaskFeedbackDetailPermissions together with this activity so it can
        // react to the storage grant.
        TaskFeedbackDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    private void loadData() {
        // newBuilder copies the shared Retrofit client, so the question base URL applies only to
        // this request and leaves the shared instance unchanged.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeReadStatus(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNoticeData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the exception message as a toast through the
                        // application context; the views keep their layout defaults.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * A null result is ignored, and each null field leaves its view untouched instead of clearing
     * it.
     */
    private void showNoticeData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        this.noticeData = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The same content is shown twice: as rendered HTML in the TextView and, after
            // StringUtils processing, in the WebView with JavaScript off and no base URL.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.files != null) {
            // Server files are appended to the existing list rather than replacing it.
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count comes from fileList, so three attachments give "文档(3)", and a null files list
        // still shows "文档(0)".
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    /**
     * pos is an adapter position used directly as an index into noticeData.files.
     */
    private void openFile(int pos) {
        if (noticeData == null) return;
        //拿到点击的文件类型
        if (noticeData.files == null) return;
        // The extension keeps its dot, so "a/b.pdf" gives ".pdf" and a cache name of md5 + "." +
        // ".pdf". The existence check, both download calls and the open intent all build this same
        // name, so change it in every place together. A path with no "." makes the extension
        // empty.
        String prefix = noticeData.files.get(pos).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(pos).filePath.substring(noticeData.files.get(pos).filePath.lastIndexOf("."));
        //判断文件是否存在
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + prefix)) {
            //文件不存在 判断网络 wifi下自动下载 否则提示用户 是否下载
            if (NetworkUtil.isWifi(this)) {
                // On Wi-Fi the download starts with no prompt, from the image host URL joined with
                // the file's server path.
                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(pos).filePath,
                        MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + prefix);
            } else {
                // Off Wi-Fi the user must confirm; cancelling just closes the dialog and nothing
                // is downloaded.
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Builds the same URL and cache name as the Wi-Fi branch, so both
                                // branches write to the path the existence check reads.
                                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(pos).filePath,
                                        MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + prefix);
                            }
                        })
                        .show();
            }
        } else {
            // A cached copy is opened directly, with its absolute path passed in the "url" extra.
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + prefix);
            startActivity(intent);
        }
    }

    //下载
    private void downloadFile(String url, String filePath) {
        // The dialog cannot be dismissed by the user, so the screen stays blocked until
        // onDownloadComplete or onError closes it.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Files are saved to the external storage root, with filePath used only as the file name
        // inside it.
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        // The "downloadTest" tag is the handle AndroidNetworking uses if requests are cancelled by
        // tag.
        AndroidNetworking.download(url, finalDirPath, filePath)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build().setDownloadProgressListener(new DownloadProgressListener() {
            // Progress is ignored; only the indeterminate dialog shows that work is happening.
            @Override
            public void onProgress(long totalBytes, long downloadedBytes) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (null != progressDialog && progressDialog.isShowing())
                    progressDialog.dismiss();
                // Opens the path just written, which matches the one openFile checks, so a later
                // tap finds the cached copy and skips the download.
                Intent fileIntent = new Intent(TaskFeedbackDetailActivity.this, EnclosureDetailActivity.class);
                fileIntent.putExtra("url", finalDirPath + "/" + filePath);
                startActivity(fileIntent);
            }

            @Override
            public void onError(ANError anError) {
                if (null != progressDialog && progressDialog.isShowing())
                    progressDialog.dismiss();
                // A failure only dismisses the dialog and shows a toast; the user can tap the file
                // again to retry.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
