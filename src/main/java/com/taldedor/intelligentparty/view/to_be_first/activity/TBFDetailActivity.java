/*
 * Shows one notice in detail: its title, HTML body, date, publisher, participant grid and file
 * grid. The action buttons depend on the "type" extra and, for type "2", on the notice's status.
 * initView reads the extras and sets up both grids over empty lists, initData starts the detail
 * request, and bindNotice fills the views from the response. Tapping a file stores its position
 * and asks for storage permission; openSelectedFile then opens a saved copy or downloads it first,
 * directly on Wi-Fi or after a confirmation dialog otherwise. The buttons open other screens with
 * noticeId, or publish the notice and close.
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import retrofit2.Retrofit;

import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.TbfDetailPermissionHelper;

public class TBFDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_sendReport)
    TextView tv_sendReport;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    /**
     * Screen mode from the "type" extra. "0", "1" and "2" are handled; null or any other value
     * leaves the layout's defaults.
     */
    private String type;
    /**
     * Replaced in initView by the "id" extra, which is null if the caller sent none. It keys every
     * request and every screen opened from here.
     */
    private String noticeId = "";

    /**
     * Participant list owned by participationAdapter. bindNotice appends to it, so it must exist
     * before the first response arrives.
     */
    private java.util.List<NoticeBean2.Emp> empList;
    private NoticeDetailParticipationAdapter participationAdapter;
    private java.util.List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Last loaded notice. After one load its files list holds the same entries, in the same order,
     * as fileList, so an adapter position indexes both.
     */
    private NoticeBean2.Data noticeData;
    /**
     * Set before the permission request so openSelectedFile can still find the tapped file
     * afterwards.
     */
    private int fileIndex;//当前点击打开文件的位置

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_detail2;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Type "1" shows the commit button with its label at once. Type "2" waits for the status
        // in bindNotice to choose its buttons.
        if (type != null) {
            if (type.equals("1")) {
                tvTitle.setText("详情");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("转发");
                tvCommit.setVisibility(View.VISIBLE);
            } else if (type.equals("0")) {
                tvTitle.setText("详情");
            }
        }

        //参与人
        rvParticipation.setNestedScrollingEnabled(false);
        // Five participants per row; the file grid below uses four.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        empList = new java.util.ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, empList);
        rvParticipation.setAdapter(participationAdapter);

        //文件
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileList = new java.util.ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                fileIndex = position;
                // The file is not opened here; opening waits for the permission step and then uses
                // the stored fileIndex.
                TbfDetailPermissionHelper.requestStoragePermission(TBFDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNoticeDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_supervise, R.id.tv_copy, R.id.tv_sendReport, R.id.tv_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The action is chosen by the button's current label, which initView or bindNotice
                // set from type and status. Those labels and these comparisons must stay
                // identical.
                String commit = tvCommit.getText().toString().trim();
                if (commit.equals("转发")) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if (commit.equals("发布")) {
                    publishNotice();
                } else if (commit.equals("汇报")) {
                    ReportToLeadersActivity.open(this, noticeId);
                }
                break;
            case R.id.tv_supervise://督查督办
                Intent intent = new Intent(this, FGGBResultActivity2.class);
                intent.putExtra("id", noticeId);
                startActivity(intent);
                break;
            case R.id.tv_copy:
                AddEditActivity.open(this, noticeId, true);
                break;
            case R.id.tv_sendReport: // 上报
                Intent intent1 = new Intent(this, SendReportActivity2.class);
                intent1.putExtra("id", noticeId);
                startActivity(intent1);
                break;
            case R.id.tv_reply://批复
                Intent intent2 = new Intent(this, ReplyActivity2.class);
                intent2.putExtra("id", noticeId);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Public entry that opens the last tapped file; it relies on fileIndex having been set by the
     * file adapter's listener.
     */
    public void openSelectedFile() {
        openFile(fileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome to the same helper that made the request, which decides from
        // requestCode and grantResults what happens next.
        TbfDetailPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    private void publishNotice() {
        // Copies the shared Retrofit setup with a different base URL; loadNoticeDetail uses the
        // same pattern.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.releaseNotice(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noticeBean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        // Closes the detail screen once the server has accepted the publish.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error text; the screen stays open so the user
                        // can try again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void loadNoticeDetail() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data noticeBean) {
                        bindNotice(noticeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void bindNotice(NoticeBean2.Data data) {
        // A null body leaves every view with its layout defaults.
        if (data == null) {
            return;
        }
        noticeData = data;

        // For type "2", status 1 shows the copy, supervise and report buttons and hides commit.
        // Any other status hides supervise and report and turns commit into the publish button
        // handled in onViewClicked.
        if (type != null && type.equals("2")) {
            if (data.status == 1) {
                tvCopy.setVisibility(View.VISIBLE);
                tvSupervise.setVisibility(View.VISIBLE);
                tv_sendReport.setVisibility(View.VISIBLE);
                tvTitle.setText("已发布的");
                tvCommit.setVisibility(View.GONE);
            } else {
                tvSupervise.setVisibility(View.GONE);
                tv_sendReport.setVisibility(View.GONE);
                tvTitle.setText("未发布的");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        } else if (type != null && type.equals("1")) {
            tv_reply.setVisibility(View.VISIBLE);
        }

        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }

        if (data.content != null) {
            // The body is shown twice: as rendered HTML in tvContent and as a page in the WebView,
            // which gets JavaScript and file access turned off before loading. A null content
            // leaves both untouched.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }

        if (data.date != null) {
            tvTime.setText(data.date);
        }

        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }

        if (data.empList != null) {
            // Appends rather than replaces, so each call adds to earlier entries. The count label
            // uses the list size: three participants give a count of 3, and a null list keeps 0.
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        tvParticipation.setText("参与人(" + empList.size() + ")");

        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    /**
     * Builds a local name from the MD5 of the server path plus its extension; "files/a.pdf" gives
     * the extension ".pdf", and a path without a dot gives "". A file that already exists under
     * that name opens at once. Otherwise it is fetched from UrlUtil.getJavaImgUrl() plus the path.
     */
    private void openFile(int index) {
        // Does nothing before the detail has loaded or when the notice has no files.
        if (noticeData != null && noticeData.files != null) {
            String extension = noticeData.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(index).filePath.substring(noticeData.files.get(index).filePath.lastIndexOf("."));
            String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + extension;
            if (!FileUtils.isFileExists(fullPath)) {
                if (NetworkUtil.isWifi(this)) {
                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + extension);
                } else {
                    // Runs only when not on Wi-Fi. The positive button starts the same download as
                    // the Wi-Fi branch, and the cancel button just closes the dialog.
                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + extension);
                                }
                            }).show();
                }
            } else {
                Intent intent = new Intent(this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + extension);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows a progress dialog the user cannot dismiss, so it stays until the download ends either
     * way. The file is saved in the external storage root under fileName, the same path openFile
     * checks, so later taps open the saved copy without downloading again.
     */
    private void downloadFile(String url, String fileName) {
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", finalDirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", finalDirPath);
        AndroidNetworking.download(url, finalDirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(TBFDetailActivity.this, EnclosureDetailActivity.class);
                        // Opens the viewer on the file just saved.
                        intent.putExtra("url", finalDirPath + "/" + fileName);
                        startActivity(intent);
                    }
                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A failed download only shows a toast; nothing is opened.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
