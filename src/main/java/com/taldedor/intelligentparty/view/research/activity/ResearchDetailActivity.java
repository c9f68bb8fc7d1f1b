/*
 * Shows one research item, fetched by the ID in the launching intent, and offers the actions
 * allowed by the intent's "type" string. initView reads the extras, sets the commit label and
 * action visibility from type, and sets up the participant and file grids. initData then loads the
 * detail, and showDetail fills the texts, the WebView and both grids from the response. The commit
 * button acts on its own label: it publishes over the network or opens a forwarding or reporting
 * screen. The other buttons open reply, copy and report screens for the same ID. A tapped file
 * goes through a permission request, then is opened from a local copy or downloaded first.
 */
package com.taldedor.intelligentparty.view.research.activity;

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

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResearchDetailPermissionHelper;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 调研详情
 */
public class ResearchDetailActivity extends BaseActivity2{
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
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_reply_list)
    TextView tvReplyList;
    @BindView(R.id.tv_publish_report)
    TextView tvPublishReport;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Mode from the intent. "1" to "4" choose the commit label and which action views show; any
     * other value, or null, leaves the layout's defaults.
     */
    private String type;
    /**
     * Sent with every request and passed to every screen this activity opens; it may be null if
     * the intent lacks the extra.
     */
    private String researchId;
    private NoticeDetailParticipationAdapter participationAdapter;
    private NoticeDetailFileAdapter fileAdapter;
    private List<NoticeBean2.Emp> participationList;
    private List<NoticeBean2.File> fileList;
    /**
     * Stays null until the detail response arrives. Until then the click handlers add no "ctype"
     * extra and openFile does nothing.
     */
    private NoticeBean2.Data noticeData;
    /**
     * Written by the adapter's open-file callback and read back by openSelectedFile once the
     * permission step completes.
     */
    private int selectedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_research_detail;
    }

    @Override
    public void initListener() {
        // fileAdapter is created in initView, so this must run after initView or it dereferences
        // null.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int index) {
                selectedFileIndex = index;
                // The file is not opened here; the helper handles the permission first, and the
                // index is kept in the field so the file can be found afterwards.
                ResearchDetailPermissionHelper.requestOpenFile(ResearchDetailActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        researchId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        // Type "1" shows only the reply action, "2" shows copy, reply list and publish report, and
        // "4" hides all four. Each branch sets every view explicitly, so the result does not
        // depend on the layout's defaults.
        if ("1".equals(type)) {
            tvCommit.setText("转发");
            tvReply.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tvReplyList.setVisibility(View.GONE);
            tvPublishReport.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            tvCommit.setText("汇报");
            tvReply.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tvReplyList.setVisibility(View.VISIBLE);
            tvPublishReport.setVisibility(View.VISIBLE);
        } else if ("3".equals(type)) {
            tvCommit.setText("发布");
        } else if ("4".equals(type)) {
            tvCommit.setText("转发");
            tvReply.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            tvReplyList.setVisibility(View.GONE);
            tvPublishReport.setVisibility(View.GONE);
        }

        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row; the file grid below uses four.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        participationList = new ArrayList<>();
        // The adapter holds the same list instance that showDetail appends to later, which is why
        // showDetail calls notifyDataSetChanged instead of creating a new adapter.
        participationAdapter = new NoticeDetailParticipationAdapter(this, participationList);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_publish_report, R.id.tv_reply, R.id.tv_copy, R.id.tv_reply_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Without a type no branch in initView set a label, so the commit click is
                // ignored.
                if (type == null) {
                    return;
                }
                // Dispatch follows the label text that initView derived from type. A label
                // matching none of the three strings does nothing.
                String buttonText = tvCommit.getText().toString().trim();
                //发布
                if ("发布".equals(buttonText)) {
                    publish();
                }
                //转发
                else if ("转发".equals(buttonText)) {
                    Intent transpondIntent = new Intent(this, ResearchTranspondActivity.class);
                    transpondIntent.putExtra("id", researchId);
                    startActivity(transpondIntent);
                }
                //汇报
                else if ("汇报".equals(buttonText)) {
                    ReportToLeadersActivity.open(this, researchId);
                }
                break;
            case R.id.tv_publish_report:
                //发布调研报告
                Intent publishIntent = new Intent(this, AddResearchReportActivity.class);
                publishIntent.putExtra("id", researchId);
                // The extra is added only after the detail has loaded; a tap before that starts
                // the screen without "ctype".
                if (noticeData != null) {
                    publishIntent.putExtra("ctype", noticeData.ctype);
                }
                startActivity(publishIntent);
                break;
            case R.id.tv_reply:
                //答复
                Intent intent = new Intent(this, AddResearchReplyActivity.class);
                intent.putExtra("id", researchId);
                if (noticeData != null) {
                    intent.putExtra("ctype", noticeData.ctype);
                }
                startActivity(intent);
                break;
            case R.id.tv_copy://复制信息
                AddResearchManageActivity.open(ResearchDetailActivity.this, researchId, true);
                break;
            case R.id.tv_reply_list:
                //答复列表
                Intent replyIntent = new Intent(this, ResearchReplyActivity.class);
                replyIntent.putExtra("id", researchId);
                if (noticeData != null) {
                    replyIntent.putExtra("ctype", noticeData.ctype);
                }
                startActivity(replyIntent);
                break;
        }
    }

    /**
     * Opens the file whose index the adapter callback stored last; the index is not checked here.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the helper, which decides whether the pending file open can
        // go ahead.
        ResearchDetailPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void loadDetail() {
        // The detail comes from the base URL returned by getQuestionUrl2, while publish uses
        // getQuestionUrl. A fresh builder is derived each call, so the shared client's own base
        // URL is left unchanged.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getResearchDetail(Constants.getToken(), Constants.getUserId(), researchId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show their message in a short toast using the application
                        // context; the screen stays open with its layout defaults.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(NoticeBean2.Data data) {
        // Each null field is skipped separately, so a partial response leaves the layout's text in
        // place for the missing parts.
        if (data == null) {
            return;
        }
        noticeData = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The same HTML goes both to the TextView, through Html.fromHtml, and to the WebView
            // after StringUtils.handleWebviewText has processed it.
            tvContent.setText(Html.fromHtml(data.content));

            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);

            // With a null base URL, relative links in the content have no host to resolve against.
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.empList != null) {
            // Appends rather than replaces. This is correct only because initData loads once into
            // empty lists; a second showDetail would list every entry twice.
            participationList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The count is read after the append, so three participants give the label with 3 in
        // parentheses, and a missing list gives 0.
        tvParticipation.setText("参与人(" + participationList.size() + ")");

        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    private void publish() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .publishResearch(Constants.getToken(), Constants.getUserId(), researchId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        // On success a toast is shown and the detail screen closes; failures leave
                        // it open.
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void openFile(final int index) {
        // Without loaded files nothing happens. index must be valid for files. With no '.' in
        // filePath, the extension is empty.
        if (noticeData != null && noticeData.files != null) {
            String fileName = noticeData.files.get(index).filePath;
            String fileExtension = fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf("."));
            // The local name is derived from a hash of the remote path plus the extension, so the
            // same file path always maps to the same local name and a second open finds the
            // earlier download.
            String finalName = MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + fileExtension;

            // This is the same external-storage root that downloadFile writes to, so the existence
            // check below matches a completed download.
            String finalPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + finalName;

            if (!FileUtils.isFileExists(finalPath)) {
                // On wifi the download starts at once; on any other network the user must confirm
                // first.
                if (NetworkUtil.isWifi(ResearchDetailActivity.this)) {
                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, finalName);
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, finalName);
                                }
                            })
                            .show();
                }
            } else {
                FileOpenUtil.openFile(this, finalPath);
            }
        }
    }

    private void downloadFile(String url, final String fileName) {
        final XProgressDialog progressDialog = new XProgressDialog(this,
                "加载中..",
                2);

        // The dialog cannot be dismissed by the user, so it stays until onDownloadComplete or
        // onError closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        // The request is tagged and given medium priority. The file is written under fileName in
        // the external-storage root, the path openFile checks before downloading.
        AndroidNetworking.download(
                url,
                finalDirPath,
                fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is ignored; the dialog shows no percentage.
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // The dialog is closed before the file is opened. Opening uses the
                        // application context, so it does not depend on this activity still being
                        // shown.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        FileOpenUtil.openFile(MyApplication.getmContext(), finalDirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A failed download shows only a generic toast, and the user can tap the
                        // file to try again.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
