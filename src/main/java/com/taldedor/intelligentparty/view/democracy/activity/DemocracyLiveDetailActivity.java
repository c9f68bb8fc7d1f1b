/*
 * Shows one notice fetched by the id in the launching intent, and sends the action buttons on to
 * other screens. initView reads the "type" and "id" extras, picks which buttons show, and creates
 * empty participant and attachment lists. Those lists are filled when loadNoticeDetail, started
 * from initData, passes its result to showNoticeData. The text of tvCommit acts as state:
 * onViewClicked picks forward, publish or report by comparing that text, and showNoticeData may
 * rewrite it from the notice status. Attachment taps store a position, and openFile later turns it
 * into a cached file or a download.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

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
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.meeting.activity.MeetingListActivity;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileOpenUtil;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.DemocracyLiveDetailPermissions;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class DemocracyLiveDetailActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_add_meeting)
    TextView tvAddMeeting;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_report_list)
    TextView tvReportList;
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Read from the "id" extra; it is sent with every request here and passed on to each screen
     * this page opens.
     */
    private String noticeId;
    /**
     * Read from the "type" extra: "1" shows the forward, add-meeting and report buttons, and any
     * other value shows copy, report-list and supervise. "2" also lets the loaded status change
     * the commit button.
     */
    private String pageType;
    /**
     * Stays null until the detail request succeeds; the report buttons then add its ctype, and
     * openFile returns early without it.
     */
    private NoticeBean2.Data noticeData;
    /**
     * These lists are created once in initView and handed to the adapters, so they must be changed
     * in place and followed by notifyDataSetChanged, not replaced.
     */
    private List<NoticeBean2.Emp> empList;
    private NoticeDetailParticipationAdapter participationAdapter;
    private List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Position of the last tapped attachment, written by the adapter listener and read by
     * openSelectedFile; it indexes noticeData.files, whose items fileList was filled from in the
     * same order.
     */
    private int selectedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_democracy_live_detail;
    }

    @Override
    public void initView() {
        pageType = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        if ("1".equals(pageType)) {
            // The label "转发" set here is what onViewClicked matches to open the forward screen;
            // the other branch sets "汇报", which it matches to report to leaders.
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
            tvAddMeeting.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tvReportList.setVisibility(View.GONE);
            tvSupervise.setVisibility(View.GONE);
        } else {
            // tvCommit's visibility is not set in this branch, so it keeps whatever the layout
            // gives it until showNoticeData makes it visible for status 1.
            tvCommit.setText("汇报");
            tvAddMeeting.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tvReportList.setVisibility(View.VISIBLE);
            tvSupervise.setVisibility(View.VISIBLE);
        }

        //参与人
        rvParticipation.setNestedScrollingEnabled(false);
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        empList = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, empList);
        rvParticipation.setAdapter(participationAdapter);
        //附件
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // The tap only records the position and passes this activity to
        // DemocracyLiveDetailPermissions.memoryWithMc; no file is opened in this listener.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                DemocracyLiveDetailPermissions.memoryWithMc(DemocracyLiveDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNoticeDetail();
    }

    /**
     * Public entry that opens the last tapped attachment; it relies on selectedFileIndex, which
     * stays 0 until the file listener sets it.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and results to DemocracyLiveDetailPermissions after the base
        // handling, so that class sees every permission answer for this activity.
        DemocracyLiveDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_add_meeting, R.id.tv_report, R.id.tv_copy, R.id.tv_report_list, R.id.tv_supervise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The commit action comes from the button's current text, not from pageType, so
                // any label change in initView or showNoticeData must match the strings checked
                // here; a text that matches none does nothing.
                String commit = tvCommit.getText().toString().trim();
                if ("转发".equals(commit)) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if ("发布".equals(commit)) {
                    publishNotice();
                } else if ("汇报".equals(commit)) {//汇报到领导
                    ReportToLeadersActivity.open(this, noticeId);
                }
                break;
            case R.id.tv_add_meeting:
                MeetingListActivity.open(this, noticeId, true);
                break;
            case R.id.tv_copy:
                AddDemocracyLiveActivity.open(this, noticeId, true);
                break;
            case R.id.tv_report:
                Intent intent1 = new Intent(this, AddDemocracyLiveReportActivity.class);
                intent1.putExtra("id", noticeId);
                // ctype is added only once the detail has loaded; a tap before that starts the
                // next screen with no ctype extra, and the report-list button below does the same.
                if (noticeData != null) {
                    intent1.putExtra("ctype", noticeData.ctype);
                }
                startActivity(intent1);
                break;
            case R.id.tv_report_list:
                Intent intent = new Intent(this, DemocracyLiveReportActivity.class);
                intent.putExtra("id", noticeId);
                if (noticeData != null) {
                    intent.putExtra("ctype", noticeData.ctype);
                }
                startActivity(intent);
                break;
            case R.id.tv_supervise:
                MeetingListActivity.open(this, noticeId, false);
                break;
        }
    }

    //发布
    private void publishNotice() {
        // Builds a Retrofit instance from the shared one with another base URL and sends the
        // publish call with the token, sid and notice id. A success shows a toast and closes this
        // page; on error the exception message is shown and the page stays open.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .publish(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void loadNoticeDetail() {
        // Uses the same client setup as publishNotice; a success passes the notice to
        // showNoticeData, and a failure only shows a toast, leaving empty lists and zero counts.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNoticeData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showNoticeData(NoticeBean2.Data data) {
        // A null result leaves noticeData null, so file opening and the ctype extras stay off.
        if (data == null) return;
        noticeData = data;
        // On type "2" pages the report action is shown when status is 1, and a draft (0) is published
        if ("2".equals(pageType)) {
            if (data.status == 1) {
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("汇报");
            } else if (data.status == 0) {
                tvCommit.setText("发布");
            }
        }
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The HTML goes both to tvContent as parsed text and to the WebView, which loads the
            // output of StringUtils.handleWebviewText with JavaScript off and no base URL.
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
        if (data.empList != null) {
            // Items are appended without clearing, which assumes showNoticeData runs once per
            // page, as it does from initData; another call would add the same people and files
            // again.
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The count label is set even when no list came back; for example, a notice without
        // empList shows "参与人(0)".
        tvParticipation.setText("参与人(" + empList.size() + ")");
        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    private void openFile(int index) {
        // Returns quietly until the detail has loaded, or when the notice has no file list.
        if (noticeData == null || noticeData.files == null) return;
        // The result keeps the dot: "a/b.pdf" gives ".pdf". A path with no dot gives an empty
        // result.
        String extension = noticeData.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(index).filePath.substring(noticeData.files.get(index).filePath.lastIndexOf("."));//文件类型
        // The local copy lives in the external storage root, named by the MD5 of the server path
        // plus "." and the extension. The same name is built again for the download and for the
        // direct open below, so all three must stay identical or cached files are never found.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath)
                + "." + extension)) {//本地没有文件
            // On Wi-Fi the file is fetched at once from UrlUtil.getJavaImgUrl() joined to the
            // stored path; on any other network a dialog asks first, and cancelling does nothing.
            if (NetworkUtil.isWifi(DemocracyLiveDetailActivity.this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath,
                        MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + extension);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath,
                                        MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + extension);
                            }
                        }).show();
            }
        } else {//本地有文件，直接打开
            // A cached copy is opened at once, with no network check.
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + extension);
        }
    }

    private void downloadFile(String url, String fileName) {
        // The user cannot dismiss this dialog, so it stays up until one of the download callbacks
        // closes it.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // This is the same folder openFile checks, so a finished download is found as cached on
        // the next tap.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // The download is tagged and queued at medium priority and its progress is ignored. On
        // completion the dialog closes and the saved file at dirPath plus fileName is opened; on
        // error the dialog closes and a failure toast appears.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                        // download progress is not shown
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        FileOpenUtil.openFile(DemocracyLiveDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
