/*
 * Shows one meeting notice, looked up by the "id" extra, and lets the user act on it and open its
 * attached files. initView reads the extras, sets the buttons for type "1" and builds two grid
 * lists over lists this class owns. initData then calls loadNotice, and its result goes to
 * showNotice, which stores noticeData, fills the views and sets the buttons for type "2" from the
 * notice status. Tapping a file stores fileIndex and starts a storage permission check;
 * openCurrentFile then opens the file at fileIndex. openFile uses a cached copy on external
 * storage if one exists, otherwise it downloads the file first.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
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

import retrofit2.Retrofit;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.MeetingManageDetailStoragePermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class MeetingManageDetailActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_meeting)
    TextView tvMeeting;
    @BindView(R.id.tv_report)
    TextView tv_report;

    @BindView(R.id.webview)
    WebView webView;

    /**
     * Mode from the "type" extra: "1" sets up forwarding, "2" lets showNotice pick the buttons
     * from the notice status, and any other value keeps the layout's default button visibility.
     */
    private String type;
    private String noticeId;
    /**
     * The same list instance is handed to its adapter in initView, so showNotice must add to it in
     * place rather than replace it, or the adapter would show stale data.
     */
    private List<NoticeBean2.Emp> participants;
    private NoticeDetailParticipationAdapter participationAdapter;
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Stays null until loadNotice succeeds; the feedback intents and openFile check it before
     * using it.
     */
    private NoticeBean2.Data noticeData;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        // Type "1" turns the commit button into "转发" (forward), shows feedback, and hides copy,
        // feedback list, meeting and report.
        if ("1".equals(type)) {
            //转发
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
            tvFeedback.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tvFeedbackList.setVisibility(View.GONE);
            tvMeeting.setVisibility(View.GONE);
            tv_report.setVisibility(View.GONE);
        } else if ("0".equals(type)) {
            tvTitle.setText("详情");
        }
        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row and files four per row, with nested scrolling off
        // so the lists scroll with the page.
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
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int index) {
                // The index is saved first because the permission check may finish later, after a
                // system prompt, and openCurrentFile reads it only then.
                fileIndex = index;
                MeetingManageDetailStoragePermission.checkAndRequestStorage(MeetingManageDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNotice();
    }

    /**
     * One handler for every bound click, which dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_feedback, R.id.tv_copy, R.id.tv_feedback_list, R.id.tv_meeting, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The commit action is chosen from the button's current text, set by initView or
                // showNotice: "转发" forwards, "发布" publishes, "汇报" reports; any other text does
                // nothing.
                String commitText = tvCommit.getText().toString().trim();
                if ("转发".equals(commitText)) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if ("发布".equals(commitText)) {
                    publishNotice();
                } else if ("汇报".equals(commitText)) {
                    ReportToLeadersActivity.open(this, noticeId);
                }
                break;
            case R.id.tv_feedback:
                Intent toFeedbackIntent = new Intent(this, AddMeetingManageFeedbackActivity.class);
                toFeedbackIntent.putExtra("id", noticeId);
                // The "ctype" extra is added only once the notice has loaded; a tap before that
                // starts the screen without it.
                if (noticeData != null) {
                    toFeedbackIntent.putExtra("ctype", noticeData.ctype);
                }
                startActivity(toFeedbackIntent);
                break;
            case R.id.tv_copy:
                AddMeetingManageActivity.open(this, noticeId, true);
                break;
            case R.id.tv_feedback_list:
                Intent toFeedbackListIntent = new Intent(this, MeetingManageFeedbackActivity.class);
                toFeedbackListIntent.putExtra("id", noticeId);
                if (noticeData != null) {
                    toFeedbackListIntent.putExtra("ctype", noticeData.ctype);
                }
                startActivity(toFeedbackListIntent);
                break;
            case R.id.tv_meeting:
                MeetingListActivity.open(this, noticeId, true);
                break;

            case R.id.tv_report:
                Intent toReportIntent = new Intent(this, SendReportActivity3.class);
                toReportIntent.putExtra("id", noticeId);
                startActivity(toReportIntent);
                break;
        }
    }

    /**
     * Index into noticeData.files of the file last tapped; it is 0 until a file is tapped.
     */
    private int fileIndex;

    /**
     * Opens the file at fileIndex, so the adapter listener must have set fileIndex before this
     * runs.
     */
    public void openCurrentFile() {
        openFile(fileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the grant result goes to the permission helper.
        MeetingManageDetailStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Publishes the notice through a service built from the shared Retrofit instance with its base
     * URL replaced. Success shows "发布成功" and closes the screen; an error shows the exception
     * message.
     */
    private void publishNotice() {
        Retrofit retrofit = RetrofitClient.getRetrofit();
        PartyApiService jsonService = retrofit.newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        jsonService.publishMeetingNotice(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted item is cast to NoDataBean, so any other item type throws
                        // ClassCastException here.
                        onPublished((NoDataBean) o);
                    }

                    public void onPublished(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    private void loadNotice() {
        Retrofit retrofit = RetrofitClient.getRetrofit();
        PartyApiService jsonService = retrofit.newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        // Requests the notice detail with the token, sid and noticeId; the result is cast to
        // NoticeBean2.Data and passed to showNotice.
        jsonService.getMeetingNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        onNoticeLoaded((NoticeBean2.Data) o);
                    }

                    public void onNoticeLoaded(NoticeBean2.Data data) {
                        showNotice(data);
                    }
                }));
    }

    /**
     * A null result is ignored, so the screen keeps its initial state and noticeData stays null.
     */
    private void showNotice(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        noticeData = data;
        // For type "2", status 1 sets the commit button to "汇报" (report) and shows copy, feedback
        // list, meeting and report; any other status sets it to "发布" (publish) without changing
        // the other buttons.
        if ("2".equals(type)) {
            if (data.status == 1) {
                tvTitle.setText("详情");
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("汇报");
                tvCopy.setVisibility(View.VISIBLE);
                tvFeedbackList.setVisibility(View.VISIBLE);
                tvMeeting.setVisibility(View.VISIBLE);
                tv_report.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setText("详情");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        } else if (type != null) {
            if (type.equals("1")) {
                tvFeedback.setVisibility(View.VISIBLE);
            }
        }
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        // The HTML content is passed through StringUtils.handleWebviewText and loaded with a null
        // base URL as UTF-8 text, with JavaScript enabled.
        if (data.content != null) {
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html",
                    "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        // Items are appended and the adapter notified. The headers are built from the list sizes:
        // for example, 3 participants give "参与人(3)" and 2 files give "文档(2)".
        if (data.empList != null) {
            participants.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        tvParticipation.setText("参与人(" + participants.size() + ")");

        if (data.files != null) {
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + files.size() + ")");
    }

    /**
     * Returns without effect if the notice or its file list is missing. The index comes from the
     * file adapter.
     */
    private void openFile(int index) {
        if (noticeData == null || noticeData.files == null) {
            return;
        }
        // Takes the extension with its dot, from the last '.': "a/b.pdf" gives ".pdf", and a path
        // with no dot gives "". The local name is the MD5 of filePath, then ".", then this value,
        // so "a/b.pdf" maps to md5 + "..pdf".
        String substring = noticeData.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(index).filePath.substring(noticeData.files.get(index).filePath.lastIndexOf("."));
        //判断一下在本地是否存在，如果存在直接打开，如果不存在就下载
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + substring)) {
            //判断wifi网络给出不同的提示
            if (NetworkUtil.isWifi(this)) {
                // On Wi-Fi the file downloads at once, under the same name that the existence
                // check uses, so later taps find the cached copy.
                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + substring);
            } else {
                // Off Wi-Fi a dialog warns that viewing uses mobile data; the download runs only
                // on "确定", and "取消" just closes the dialog.
                new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + substring);
                    }
                }).show();
            }
        } else {
            // A cached copy is opened directly, without any network request.
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + substring);
        }
    }

    /**
     * Shows a dialog that can't be cancelled by back or by touching outside it, downloads url into
     * the external storage root as name, then opens the saved file. On failure it closes the
     * dialog and shows "下载失败".
     */
    private void downloadFile(String url, String name) {
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);

        AndroidNetworking.download(url, dirPath, name)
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
                Log.e("555","完成");
                // Both callbacks dismiss the dialog only if it is still showing, to avoid
                // dismissing a dialog that is already gone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                FileOpenUtil.openFile(MeetingManageDetailActivity.this, dirPath + "/" + name);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
