/*
 * Shows one activity record, fetched by the id in the launching intent, and offers actions that
 * depend on the intent's "type" extra. initView sets up the toolbar buttons and two empty grids.
 * initData then requests the detail, and showNoticeData fills the text views, an HTML web view and
 * both grids from the reply, keeping the reply in data. Tapping a file goes through a
 * storage-permission check before openFile either opens a saved copy from external storage or
 * downloads it first, asking for confirmation when not on Wi-Fi. The click handler sends each
 * button to a related screen, passing the record id and, once the detail has loaded, its ctype.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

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
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DemocracyLiveDetailStoragePermission;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.ApiService;
import com.jaeger.library.StatusBarUtil;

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
    @BindView(R.id.tv_report_list)
    TextView tvReportList;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Raw "type" extra. "1" selects the forward, new-report and add-meeting layout; any other
     * value, including null, selects the report, copy, report-list and supervise layout.
     */
    private String type;
    private String noticeId;
    /**
     * Last detail reply, null until loadNoticeDetail delivers a non-null result. The click
     * handlers and openFile check it before use.
     */
    private NoticeBean2.Data data;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Backing list shared with participationAdapter. showNoticeData appends into it, and the
     * header count reads its size.
     */
    private List<NoticeBean2.Emp> empList;
    private NoticeDetailFileAdapter fileAdapter;
    private List<NoticeBean2.File> fileList;
    /**
     * Index of the tapped file, stored before the permission request so that openSelectedFile can
     * use it after the asynchronous grant.
     */
    private int selectedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_democracy_live_detail;
    }

    @Override
    public void initView() {
        // Both extras may be null; a null type falls into the else branch below.
        type = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        // The literal is on the left, so a missing extra compares false instead of throwing.
        if ("1".equals(type)) {
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
            tvAddMeeting.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tvReportList.setVisibility(View.GONE);
            tvSupervise.setVisibility(View.GONE);
        } else {
            // The report label is set here, but showNoticeData only makes the button visible when
            // type is "2" and the record's status is 1.
            tvCommit.setText("汇报");
            tvAddMeeting.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tvReportList.setVisibility(View.VISIBLE);
            tvSupervise.setVisibility(View.VISIBLE);
        }
        rvParticipation.setNestedScrollingEnabled(false);
        // Five participant cells per row. Nested scrolling is off so the grid moves with the
        // enclosing page instead of scrolling on its own.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        empList = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, empList);
        rvParticipation.setAdapter(participationAdapter);
        rvFile.setNestedScrollingEnabled(false);
        // Four file cells per row, with the same nested-scrolling setting as the participant grid.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // The adapter only reports a position; the file itself is looked up later in data.files.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                // the file is opened through openSelectedFile() once storage permission is granted
                DemocracyLiveDetailStoragePermission.checkAndRequestStorage(DemocracyLiveDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNoticeDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_report, R.id.tv_report_list, R.id.tv_add_meeting, R.id.tv_copy, R.id.tv_supervise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Branches on the button's current label, so the action follows whatever initView
                // or showNoticeData last wrote there.
                String commitText = tvCommit.getText().toString().trim();
                if ("转发".equals(commitText)) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if ("发布".equals(commitText)) {
                    publishNotice();//发布
                } else if ("汇报".equals(commitText)) {
                    ReportToLeadersActivity.open(this, noticeId);//汇报
                }
                break;
            case R.id.tv_report:
                Intent intent = new Intent(this, AddDemocracyLiveReportActivity.class);
                intent.putExtra("id", noticeId);
                // ctype is attached only after the detail has loaded; before that, the next screen
                // receives no ctype extra.
                if (data != null) intent.putExtra("ctype", data.ctype);
                this.startActivity(intent);
                break;
            case R.id.tv_copy://复制活动
                AddDemocracyLiveActivity.open(this, noticeId, true);
                break;
            case R.id.tv_report_list:
                Intent intent1 = new Intent(this, DemocracyLiveReportActivity.class);
                intent1.putExtra("id", noticeId);
                if (data != null) intent1.putExtra("ctype", data.ctype);
                this.startActivity(intent1);
                break;
            case R.id.tv_add_meeting:
                // The boolean separates the add-meeting entry (true) from the supervise entry
                // (false), which open the same list screen.
                MoralityClassroomMeetingListActivity.open(this, noticeId, true);
                break;
            case R.id.tv_supervise://监管
                MoralityClassroomMeetingListActivity.open(this, noticeId, false);
                break;
        }
    }

    /**
     * Public so it can be called from outside this class after the permission result. It reuses
     * the index saved by the file listener.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the permission helper, which decides whether to go on to
        // openSelectedFile.
        DemocracyLiveDetailStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 发布
     */
    private void publishNotice() {
        // Builds a new Retrofit instance against the question base URL on each call and sends the
        // token and sid from Constants along with the record id.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class).publishNoticeList(Constants.getToken(), Constants.getSid(),
                noticeId).compose(new SchedulerTransformer()).
                subscribe(new ProgressSubscriber(DemocracyLiveDetailActivity.this, new ResultCallback<NoDataBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        // Closes the screen only on success; on error the message is shown and the
                        // screen stays open.
                        finish();//发布成功
                    }
                }));
    }

    /**
     * 获取详情
     */
    private void loadNoticeDetail() {
        // Same client setup as publishNotice. SchedulerTransformer sets the threading, and the
        // result goes to showNoticeData.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class).getNoticeReadStatus(Constants.getToken(), Constants.getSid(),
                noticeId).compose(new SchedulerTransformer()).
                subscribe(new ProgressSubscriber(DemocracyLiveDetailActivity.this, new ResultCallback<NoticeBean2.Data>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showNoticeData(data);
                    }
                }));
    }

    /**
     * 设置数据
     */
    private void showNoticeData(NoticeBean2.Data data) {
        // A null reply leaves the screen as initView left it, and data stays null.
        if (data == null) return;
        this.data = data;
        // Only type "2" with status 1 reveals the report button, coloured with the primary colour.
        if ("2".equals(type) && data.status == 1) {
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("汇报");
        }
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The same HTML goes into the text view as rendered spans and into the web view.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            // JavaScript stays off. The content is shown as static HTML after
            // StringUtils.handleWebviewText prepares it, with no base URL.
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
            // Appends to the adapter's list and refreshes it. The header then reads, for example,
            // 参与人(3) for three participants, or (0) when the reply has none.
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        tvParticipation.setText("参与人(" + empList.size() + ")");
        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count comes from fileList's size, for example 文档(2) for two files.
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    /**
     * 打开文件
     */
    private void openFile(int position) {
        // Does nothing if the detail has not loaded or has no files. position indexes data.files,
        // the same list that was copied into fileList.
        if (data != null && data.files != null) {
            // suffix is the text from the last dot onward, or empty when the path has no dot.
            String suffix = data.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(position).filePath.substring(data.files.get(position).filePath.lastIndexOf("."));
            // Local copies are named by the MD5 of the server path plus the suffix, under the
            // external storage root. The same server file therefore maps to the same name and is
            // opened without being downloaded again.
            if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix)) {
                FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
            } else {
                // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and its
                // negative button only dismisses it.
                if (NetworkUtil.isWifi(this)) {
                    // The full URL is the base URL from getJavaImgUrl plus the file's server path.
                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
                                }
                            })
                            .show();
                }
            }
        }
    }

    /**
     * 下载到本地
     */
    private void downloadFile(String downUrl, String fileName) {
        //加载框
        XProgressDialog progressDialog = new XProgressDialog(DemocracyLiveDetailActivity.this, "加载中..", 2);
        // Not cancelable, so the user waits until the download completes or fails.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        //设置文件路径 和 文件名称
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        // The tag labels this request within AndroidNetworking. Progress callbacks are received
        // but ignored.
        AndroidNetworking.download(downUrl, finalDirPath, fileName)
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
                        // The dialog is dismissed before the viewer opens, so it does not cover
                        // the file.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the file at the same directory-and-name path it was just written
                        // to.
                        FileOpenUtil.openFile(DemocracyLiveDetailActivity.this, finalDirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure only a toast is shown, and nothing is opened.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
