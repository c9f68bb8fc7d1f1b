/*
 * Shows one selection notice, fetched by the id in the launching intent. Its title and action
 * buttons depend on the intent's type extra and, for type 2, on the notice's published status.
 * initView reads the extras and sets up empty participant and file grids; initData loads the
 * detail from the server; showNotice fills the text, the web view and both grids, and stores the
 * data for later file opening. Tapping a file records its index and goes through a
 * storage-permission helper before openFile looks for a cached copy on external storage,
 * downloading it first when absent. The other buttons either pass the notice id to follow-up
 * screens or publish the notice.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.FileUtils;
import unnamed.FourGoodGroupDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 功能：根据type，显示不同的标题和操作按钮
 */
public class FGGBDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    //回复
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_sendReport)
    TextView tv_sendReport;

    /**
     * These lists are shared with the adapters. showNotice appends to them and calls
     * notifyDataSetChanged, so they must remain the same instances the adapters were built with.
     */
    private List<NoticeBean2.Emp> participants;//参与人数据
    private List<NoticeBean2.File> files;//附件数据
    private NoticeDetailParticipationAdapter participationAdapter;//参与人adapter
    private NoticeDetailFileAdapter fileAdapter;//附件adapter

    private String noticeId = "";//详情id
    /**
     * The last loaded detail. It is null until the server answers, and openFile does nothing while
     * it is null.
     */
    private NoticeBean2.Data noticeData;
    /**
     * Position of the file tapped last. It is kept across the permission request so
     * openSelectedFile can open that file afterwards.
     */
    private int selectedFileIndex;
    /**
     * The type extra as a string. "1" adds the forward and reply actions, "0" only sets the title,
     * and "2" leaves the choice to the published status. Any other value, or a missing extra,
     * leaves the title and buttons as the layout defines them.
     */
    private String noticeType;

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_detail;
    }

    @Override
    public void initData() {
        // Sends noticeId, which initView reads from the intent, so initView must already have run.
        loadNoticeDetail();
    }

    @Override
    public void initView() {
        noticeType = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // Type 1 gets its 转发 commit button here. Type 2's buttons are set later in showNotice,
        // once the status is known.
        if (noticeType != null) {
            if ("1".equals(noticeType)) {
                tvTitle.setText("详情");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("转发");
                tvCommit.setVisibility(View.VISIBLE);
            } else if ("0".equals(noticeType)) {
                tvTitle.setText("详情");
            }
        }

        // Turning off nested scrolling stops each grid from taking scroll gestures itself.
        // Participants are laid out five per row and files four per row.
        rvParticipation.setNestedScrollingEnabled(false);
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        participants = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, participants);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // A file tap does not open the file directly. The index is stored first, and then the
        // permission helper is asked to check access for this activity.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int pos) {
                selectedFileIndex = pos;
                FourGoodGroupDetailPermissions.memoryWithMc(FGGBDetailActivity.this);
            }
        });
    }

    /**
     * Opens the file at the index saved by the last tap.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result, with its request code and grant results, on to the helper.
        FourGoodGroupDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_supervise, R.id.tv_reply, R.id.tv_sendReport, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit://根据按钮文字：转发、发布或汇报
                // The action depends on the button's current text, set by initView or showNotice:
                // 转发 opens forwarding, 发布 publishes, and 汇报 opens reporting. Any other text does
                // nothing.
                String tvCommitStr = tvCommit.getText().toString().trim();
                if ("转发".equals(tvCommitStr)) {
                    Intent intent = new Intent(FGGBDetailActivity.this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if ("发布".equals(tvCommitStr)) {
                    publishNotice();
                } else if ("汇报".equals(tvCommitStr)) {
                    //汇报
                    ReportToLeadersActivity.open(this, noticeId);
                }
                break;
            case R.id.tv_copy: //已发布时显示，复制此评选
                AddEditActivity.open(this, noticeId, true);
                break;
            case R.id.tv_supervise: //已发布时显示，查看评选结果
                Intent intent = new Intent(FGGBDetailActivity.this, FGGBResultActivity.class);

                intent.putExtra("id", noticeId);
                startActivity(intent);
                break;
            case R.id.tv_reply: //type为1时显示，回复此评选
                Intent replyIntent = new Intent(FGGBDetailActivity.this, ReplyActivity.class);
                replyIntent.putExtra("id", noticeId);
                startActivity(replyIntent);
                break;
            case R.id.tv_sendReport: //已发布时显示，发送评选报告
                Intent sendReportIntent = new Intent(FGGBDetailActivity.this, SendReportActivity.class);
                sendReportIntent.putExtra("id", noticeId);
                startActivity(sendReportIntent);
                break;
        }
    }

    //发布评选
    private void publishNotice() {
        // Builds a Retrofit instance with a different base URL for this call only, then sends the
        // token, user id and notice id to the publish endpoint. The result arrives on the callback
        // below.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .publishSelection(Constants.getToken(), Constants.getUserId(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(FGGBDetailActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast to NoDataBean, so a response of any other type
                        // would throw ClassCastException here.
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        // On success the screen closes after the toast. On error it stays open and
                        // shows the error message.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 加载详情
     */
    private void loadNoticeDetail() {
        // Uses the same per-call Retrofit setup as publishNotice and asks for the detail of
        // noticeId. A response that is not NoticeBean2.Data fails at the cast in onNext.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getSelectionDetail(Constants.getToken(), Constants.getUserId(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(FGGBDetailActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((NoticeBean2.Data) o);
                    }

                    public void onSuccess(NoticeBean2.Data data) {
                        showNotice(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    private void showNotice(NoticeBean2.Data data) {
        // A null response leaves the screen unfilled, and noticeData stays null, so file taps do
        // nothing.
        if (data == null) {
            return;
        }
        this.noticeData = data;

        // For type 2, status 1 counts as published: the copy, result and send-report buttons
        // appear and the commit button is hidden. Any other status shows the 发布 button, which
        // onViewClicked maps to publishNotice.
        if (noticeType != null && noticeType.equals("2")) {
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
        } else if (noticeType != null && noticeType.equals("1")) {
            // Type 1 also reveals the reply button; its forward button was already set in
            // initView.
            tv_reply.setVisibility(View.VISIBLE);
        }

        if (data.title != null)
            tvNoticeTitle.setText(data.title);
        // The content is shown twice: as Spanned text in tvContent, and as HTML in the web view
        // with JavaScript disabled.
        if (data.content != null) {
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }

        if (data.date != null)
            tvTime.setText(data.date);
        if (data.publisher != null)
            tvName.setText(data.publisher);

        // New items are appended to the existing lists rather than replacing them.
        if (data.empList != null) {
            participants.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }

        // The header shows the list size after appending. For example, three participants give
        // 参与人(3), and a missing list on first load gives 0.
        tvParticipation.setText("参与人(" + participants.size() + ")");

        if (data.files != null) {
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + files.size() + ")");
    }

    private void openFile(final int pos) {
        // Returns without any message if tapped before the detail has loaded or when the notice
        // has no files.
        if (noticeData == null || noticeData.files == null) {
            return;
        }

        // The extension is taken from the last "." in the server path, dot included. A path with
        // no dot gives an empty extension.
        String extension = noticeData.files.get(pos).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(pos).filePath.substring(noticeData.files.get(pos).filePath.lastIndexOf("."));
        // The local copy lives at the root of external storage, named by the MD5 of the server
        // path, then ".", then the extension. The check, both download calls and the open step all
        // build this same name, so changing one without the others would miss the cached file.
        boolean fileExists = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + extension);
        if (!fileExists) {
            // On Wi-Fi the download starts at once. Otherwise the user must confirm using mobile
            // data, and 取消 closes the dialog without downloading.
            if(NetworkUtil.isWifi(this)){
                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(pos).filePath, MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + extension);
            }else {
                new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // pos and extension are captured by the listener, so the download
                                // uses the file chosen when the dialog opened.
                                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(pos).filePath, MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + extension);
                            }
                        })
                        .show();
            }
        } else {
            // A cached copy is opened straight away by passing its absolute path to the viewer.
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + extension);
            startActivity(intent);
        }
    }

    /**
     * 下载文件
     */
    private void downloadFile(String url, final String fileName) {
        // The dialog cannot be dismissed by back or outside taps, so it stays until the download
        // completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(FGGBDetailActivity.this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        Log.e("dirpath:", dirPath);

        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());

        Log.e("finalDirPath3", dirPath);

        // Saves into the external-storage root under fileName. The tag lets AndroidNetworking
        // cancel this request by tag.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    // The viewer receives dirPath plus "/" plus fileName, the same path openFile
                    // checks, so the next tap on this file finds the cached copy and skips the
                    // download.
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent(FGGBDetailActivity.this, EnclosureDetailActivity.class);
                        intent.putExtra("url", dirPath + "/" + fileName);
                        startActivity(intent);
                    }

                    // On failure the dialog is closed and only a toast is shown. Nothing is
                    // opened, and the next tap tries the download again.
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
