/*
 * Shows a published cadre assessment fetched by the id from the launching intent, and lets the
 * user act on it or open its attached files. The "type" extra decides in initView which action
 * buttons appear and what tvCommit says, and onViewClicked later branches on that text. loadDetail
 * fetches the detail, and fillDetail fills the title, HTML content, participant grid and file
 * grid. Tapping a file stores its position and requests storage permission. Once permission is
 * granted, openFile opens a cached copy or downloads it first, asking before it uses a non-Wi-Fi
 * connection.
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
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CadreAssessmentDetailPermissions;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class CadreAssessmentDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_publish_assessment)
    TextView tvPublishAssessment;
    @BindView(R.id.tv_publish_task)
    TextView tvPublishTask;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    private NoticeDetailFileAdapter fileAdapter;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Backing lists handed to the two adapters in initView; fillDetail appends to these same
     * instances.
     */
    private List<NoticeBean2.Emp> participants;
    private List<NoticeBean2.File> files;
    /**
     * Last loaded detail. openFile reads file paths from here, so a file can be opened only after
     * fillDetail has run with a non-null response.
     */
    private NoticeBean2.Data data;
    private String id;
    /**
     * Values other than "1", "2" and "3" leave every action button as the layout defines it.
     */
    private String type;
    /**
     * Position of the tapped file, held across the permission request until
     * onStoragePermissionGranted opens it.
     */
    private int selectedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_detail;
    }

    /**
     * Uses fileAdapter, so initView must already have created it.
     */
    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                // The file is not opened here; opening resumes in onStoragePermissionGranted with
                // the stored position.
                CadreAssessmentDetailPermissions.requestStoragePermission(CadreAssessmentDetailActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        // Type "1" offers forwarding only. Type "2" offers reporting plus copy, publish-assessment
        // and publish-task. Type "3" offers feedback only.
        if ("1".equals(type)) {
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
            tvFeedback.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            tvPublishAssessment.setVisibility(View.GONE);
            tvPublishTask.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("汇报");
            tvCommit.setVisibility(View.VISIBLE);
            tvFeedback.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tvPublishAssessment.setVisibility(View.VISIBLE);
            tvPublishTask.setVisibility(View.VISIBLE);
        } else if ("3".equals(type)) {
            tvCommit.setVisibility(View.GONE);
            tvFeedback.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tvPublishAssessment.setVisibility(View.GONE);
            tvPublishTask.setVisibility(View.GONE);
        }
        tvTitle.setText("已发布");
        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row and files four per row. Both lists scroll with
        // the page rather than on their own.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        participants = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, participants);
        rvParticipation.setAdapter(participationAdapter);
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_feedback, R.id.tv_publish_assessment, R.id.tv_publish_task, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The action is chosen by the label initView wrote, so any change to those labels
                // there must be matched here.
                String commit = tvCommit.getText().toString().trim();
                if ("转发".equals(commit)) {
                    Intent intent = new Intent(CadreAssessmentDetailActivity.this, ResearchTranspondActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("汇报".equals(commit)) {
                    ReportToLeadersActivity.open(this, id);
                }
                break;
            case R.id.tv_feedback:
                // Declared in this case but still in scope for the cases below, which reuse it.
                // The tv_commit case declares its own intent inside its if block.
                Intent intent = new Intent(this, ReceivedTaskFeedbackActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_publish_assessment:
                intent = new Intent(this, AssessmentListActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_publish_task:
                intent = new Intent(this, PublishTaskActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_copy:
                // Passes the same id and type this screen was opened with, plus a true flag.
                AddCadreAssessmentImplementActivity.open(this, id, true, type);
                break;
        }
    }

    /**
     * Resumes the file tap that started the permission request, using the stored
     * selectedFileIndex.
     */
    public void onStoragePermissionGranted() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode, String[] permissions, int[] grantResults
    ) {
        // The base class sees the result first, then the request code and grants go to
        // CadreAssessmentDetailPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CadreAssessmentDetailPermissions
            .onStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Fetches the detail through the questionnaire base URL, casts the result to NoticeBean2.Data,
     * and toasts the message of any error.
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit().newBuilder()
            .baseUrl(UrlUtil.getQuestionUrl2())
            .build().create(PartyApiService.class)
            .getNoticeReadStatus(Constants.getToken(), Constants.getSid(), id)
            .compose(new SchedulerTransformer<>())
            .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                @Override public void onNext(Object o) {
                    showDetail((NoticeBean2.Data) o);
                }

                public void showDetail(NoticeBean2.Data response) {
                    fillDetail(response);
                }

                @Override public void onError(Throwable e) {
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
    }

    /**
     * Stores response in data for openFile, then writes each field only when it is non-null. Lists
     * are appended, so a second call would duplicate participants and files. The count labels are
     * set even when a list is null; a response with no files shows a count of 0.
     */
    private void fillDetail(NoticeBean2.Data response) {
        if (response == null) {
            return;
        }
        data = response;
        if ("2".equals(type)) {
            int status = response.status;
        }
        if (response.title != null)
            tvNoticeTitle.setText(response.title);
        if (response.content != null) {
            // The content is shown twice: as HTML-parsed text in tvContent, and as a page in the
            // WebView after StringUtils.handleWebviewText processes it.
            tvContent.setText(Html.fromHtml(response.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(true);
            // A null base URL is passed, so relative links in the content have no base to resolve
            // against.
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(response.content), "text/html", "utf-8", null);
        }
        if (response.date != null)
            tvTime.setText(response.date);
        if (response.publisher != null)
            tvName.setText(response.publisher);
        if (response.empList != null) {
            participants.addAll(response.empList);
            participationAdapter.notifyDataSetChanged();
        }
        tvParticipation.setText("参与人(" + participants.size() + ")");
        if (response.files != null) {
            files.addAll(response.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + files.size() + ")");
    }

    /**
     * position indexes data.files, which matches the adapter's grid because fillDetail appended
     * the same files in the same order.
     */
    private void openFile(int position) {
        if (data != null && data.files != null) {
            // The extension is taken from the last "." of filePath. A path with no "." gives an
            // empty extension.
            String substring = data.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(position).filePath.substring(data.files.get(position).filePath.lastIndexOf("."));
            // Downloaded files are cached under the MD5 of their path
            if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + substring)) {
                // No cached copy: on Wi-Fi the download starts at once; otherwise a dialog warns
                // about mobile data, and only the confirm button starts it.
                if (NetworkUtil.isWifi(CadreAssessmentDetailActivity.this)) {
                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + substring);
                } else {
                    new AlertDialog.Builder(CadreAssessmentDetailActivity.this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Builds the same file name as the existence check above, so
                                    // after one download, later taps on this file open the cached
                                    // copy directly.
                                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath,
                                            MD5Util.md5Encryption(data.files.get(position).filePath) + "." + substring);
                                }
                            })
                            .show();
                }
            } else {
                // A cached copy exists, so it is opened in EnclosureDetailActivity by its full
                // local path with no network access.
                Intent intent = new Intent(CadreAssessmentDetailActivity.this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + substring);
                startActivity(intent);
            }
        }
    }

    /**
     * Saves url to fileName in the external storage root while a progress dialog shows, which back
     * presses and outside touches cannot dismiss. On success the dialog closes and the saved file
     * opens in EnclosureDetailActivity; on failure the dialog closes and a toast reports it.
     */
    private void downloadFile(String url, String fileName) {
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        // Download the file, then open it once complete
        AndroidNetworking.download(
                url,
                finalDirPath,
                fileName)
                .setTag("downloadTest").setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is not shown; the dialog stays the same until the download finishes
                    // or fails.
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
                        Intent intent = new Intent(CadreAssessmentDetailActivity.this, EnclosureDetailActivity.class);
                        // The same directory and name that the download was written to, which is
                        // also the path openFile checks on later taps.
                        intent.putExtra("url", finalDirPath + "/" + fileName);
                        startActivity(intent);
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
