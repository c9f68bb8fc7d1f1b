/*
 * Shows one decision-implementation notice. initView reads the notice id, ctype and pagerTab from
 * the launching Intent and sets up the participant and document grids, and initData fetches the
 * notice so bindData can fill the title, publisher, time, HTML content and both grids. pagerTab
 * chooses which action buttons show, and bindData may relabel the commit button; onViewClicked
 * then picks forward, publish or report from that label text. Tapping a document stores its index
 * and asks for storage permission through DecisionImplementDetailPermissions, and openFile opens a
 * copy cached in external storage or downloads it, asking first when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.decision.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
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

import unnamed.DecisionImplementDetailPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadProgressListener;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DecisionImplementDetailActivity extends BaseActivity2 {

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
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_feedback_list)
    TextView tvFeedbackList;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Adapter over the participants list; bindData adds to that same list and then calls
     * notifyDataSetChanged.
     */
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Created empty in initView and shared with participationAdapter, so its size is the count
     * shown in tvParticipation.
     */
    private List<NoticeBean2.Emp> participants;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Shared with fileAdapter the same way; its size feeds the "文档(n)" label, while openFile
     * indexes data.files rather than this list.
     */
    private List<NoticeBean2.File> files;
    private String noticeId;
    /**
     * Intent extra compared with "1" in initView and "2" in bindData; any other value, including
     * null, takes neither branch's special handling.
     */
    private String pagerTab;
    /**
     * Last non-null response from loadDetail; openFile does nothing until this is set.
     */
    private NoticeBean2.Data data;
    private String ctype;
    /**
     * Set by the file adapter's open callback before the permission request, so openClickedFile
     * knows which document to open once permission is resolved; it stays 0 until the first tap.
     */
    private int clickedFileIndex;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to DecisionImplementDetailPermissions, which
        // gets this activity so it can continue the storage-permission flow started in
        // initListener.
        DecisionImplementDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_decision_implement_notice_detail;
    }

    @Override
    public void initView() {
        // All three extras may be null; noticeId is sent with every request and passed to each
        // screen launched from here.
        noticeId = getIntent().getStringExtra("id");
        ctype = getIntent().getStringExtra("ctype");
        pagerTab = getIntent().getStringExtra("pagerTab");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(DecisionImplementDetailActivity.this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        // In the "1" tab the commit button gets the "转发" label, which onViewClicked maps to
        // ResearchTranspondActivity; feedback submission shows and copy and feedback-list hide,
        // and the other branch does the reverse without touching tvCommit.
        if ("1".equals(pagerTab)) {
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
            tvFeedback.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tvFeedbackList.setVisibility(View.GONE);
        } else {
            tvFeedback.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tvFeedbackList.setVisibility(View.VISIBLE);
        }
        // Turns off the grid's own nested scrolling, so it moves with the page instead of
        // scrolling separately.
        rvParticipation.setNestedScrollingEnabled(false);
        // Five participant cells per row; the file grid below uses four.
        rvParticipation.setLayoutManager(new GridLayoutManager(DecisionImplementDetailActivity.this, 5, LinearLayoutManager.VERTICAL, false));
        participants = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(DecisionImplementDetailActivity.this, participants);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(DecisionImplementDetailActivity.this, 4, LinearLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(DecisionImplementDetailActivity.this, files);
        rvFile.setAdapter(fileAdapter);

    }

    @Override
    public void initListener() {
        // The adapter reports only the tapped position; the file is opened later through
        // openClickedFile, not here.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int index) {
                clickedFileIndex = index;
                DecisionImplementDetailPermissions.requestStoragePermission(DecisionImplementDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // One detail request per activity instance; bindData appends to the grids, so a second
        // call would add duplicates.
        loadDetail();
    }


    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_feedback, R.id.tv_copy, R.id.tv_feedback_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The action depends on the button's current text, which initView or bindData set:
                // "转发" forwards, "发布" publishes, "汇报" opens the report screen, and any other label
                // does nothing.
                String name = tvCommit.getText().toString().trim();
                if ("转发".equals(name)) {
                    Intent intent = new Intent(DecisionImplementDetailActivity.this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if ("发布".equals(name)) {
                    publish();
                } else if ("汇报".equals(name)) {
                    ReportToLeadersActivity.open(DecisionImplementDetailActivity.this, noticeId);
                }
                break;
            case R.id.tv_feedback:
                // Both feedback screens receive the notice id and ctype so their requests target
                // the same notice.
                Intent intent = new Intent(DecisionImplementDetailActivity.this, DecisionImplementPublishFeedbackActivity.class);
                intent.putExtra("id", noticeId);
                intent.putExtra("ctype", ctype);
                startActivity(intent);
                break;
            case R.id.tv_feedback_list:
                intent = new Intent(DecisionImplementDetailActivity.this, DecisionImplementFeedbackActivity.class);
                intent.putExtra("id", noticeId);
                intent.putExtra("ctype", ctype);
                startActivity(intent);
                break;
            case R.id.tv_copy:
                AddDecisionImplementActivity.open(DecisionImplementDetailActivity.this, noticeId, true, ctype);
                break;
        }
    }

    /**
     * Public entry for the permission helper; it uses the index saved by the last tap, so it must
     * follow a tap on a document.
     */
    public void openClickedFile() {
        openFile(clickedFileIndex);
    }

    private void publish() {
        // Builds a Retrofit client from the shared one with the getQuestionUrl2 base URL and sends
        // token, sid and notice id; on success it shows a toast and closes the screen, and on
        // failure it shows the error message.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .publishNotice(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(DecisionImplementDetailActivity.this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean result) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        DecisionImplementDetailActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void loadDetail() {
        // Same client setup as publish; the single Data result goes straight to bindData, and an
        // error only shows a toast, leaving the screen empty.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(DecisionImplementDetailActivity.this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data result) {
                        bindData(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void bindData(NoticeBean2.Data data) {
        // A null result leaves every view as initView left it.
        if (data == null) return;
        this.data = data;
        // In the "2" tab the status decides the label: status 1 sets the commit button to "汇报"
        // (report), and any other status sets it to "发布" (publish), which onViewClicked dispatches
        // on.
        if ("2".equals(pagerTab)) {
            if (data.status == 1) {
                tvTitle.setText("发布");
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("汇报");
            } else {
                tvTitle.setText("未发布");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        }
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The same HTML goes to the TextView through Html.fromHtml and, after
            // StringUtils.handleWebviewText, to the WebView with JavaScript on.
            tvContent.setText(Html.fromHtml(data.content));
            webview.setBackgroundColor(getResources().getColor(R.color.bg_color));
            //支持js
            webview.getSettings().setJavaScriptEnabled(true);
            String filter = StringUtils.handleWebviewText(data.content);
            // A null base URL and UTF-8 encoding; the filtered string is loaded as inline HTML.
            webview.loadDataWithBaseURL(null, filter, "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.empList != null) {
            // Appends instead of replacing, which is correct only because the lists start empty
            // and loadDetail runs once.
            participants.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // Set even when empList is null, so the label reads "参与人(0)" in that case; with three
        // participants it shows "参与人(3)".
        tvParticipation.setText("参与人(" + participants.size() + ")");
        if (data.files != null) {
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + files.size() + ")");
    }

    private void openFile(int index) {
        if (data != null && data.files != null) {
            String fileName2 = data.files.get(index).filePath;
            // Takes the suffix from the last dot, dot included: for "a/b/report.pdf" this gives
            // ".pdf", and for a path with no dot it gives "".
            String fileVersion2 = data.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : fileName2.substring(data.files.get(index).filePath.lastIndexOf("."));
            // The local name is the MD5 of the server path, a dot, and then the suffix, so
            // "report.pdf" maps to "<md5>..pdf" in the external storage root; downloadFile
            // receives the same name, so the two must stay identical or cached files will never be
            // found.
            if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(index).filePath) + "." + fileVersion2)) {
                // On Wi-Fi the download starts at once; otherwise a dialog asks first, and its
                // cancel button only closes the dialog.
                if (NetworkUtil.isWifi(DecisionImplementDetailActivity.this)) {
                    // The download URL is the getJavaImgUrl prefix followed by the server path.
                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(index).filePath, MD5Util.md5Encryption(data.files.get(index).filePath) + "." + fileVersion2);
                } else {
                    new AlertDialog.Builder(DecisionImplementDetailActivity.this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(index).filePath, MD5Util.md5Encryption(data.files.get(index).filePath) + "." + fileVersion2);
                                }
                            })
                            .show();
                }
            } else {
                // Cache hit: the stored copy opens without network access.
                FileOpenUtil.openFile(DecisionImplementDetailActivity.this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(index).filePath) + "." + fileVersion2);
            }
        }
    }

    private void downloadFile(String pdfUrl, String fileName) {
        // The dialog cannot be dismissed by the user, so it stays until one of the download
        // callbacks below closes it.
        XProgressDialog progressDialog = new XProgressDialog(DecisionImplementDetailActivity.this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Same directory that openFile checks, so a finished download is found as cached next
        // time.
        final String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        Log.e("finalDirPath3", finalDirPath);
        // Saves under the given name in the external storage root, tagged "downloadTest" at medium
        // priority.
        AndroidNetworking.download(pdfUrl, finalDirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {

                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                }).startDownload(new DownloadListener() {

            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the file just written, by the same path the cache check builds.
                FileOpenUtil.openFile(DecisionImplementDetailActivity.this, finalDirPath + "/" + fileName);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failure only shows a toast; nothing is written, so the next tap tries the
                // download again.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
