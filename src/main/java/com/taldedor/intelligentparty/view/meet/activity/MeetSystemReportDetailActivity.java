/*
 * Shows the detail of one notice or meeting report fetched by the "id" extra, and lets the user
 * open its attached files. initView sets up two grid lists over the participants and files lists,
 * then initData calls loadDetail, whose result showDetail keeps in noticeData and appends to those
 * lists. Tapping a file only stores selectedFileIndex and asks
 * MeetSystemReportDetailStoragePermission for storage access; openSelectedFile, public and not
 * called inside this class, later reads that index and openFile either opens a saved copy or
 * downloads it. The commit button picks its action from its current text, and the other buttons
 * open related screens carrying the same id.
 */
package com.taldedor.intelligentparty.view.meet.activity;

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
import com.taldedor.intelligentparty.view.activity.PartyDayListActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeReceivePeopleTranspondActivity;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.theme_activity.activity.AddThemeActivityActivity;
import com.taldedor.intelligentparty.view.theme_activity.activity.ReplyThemeActivityActivity;
import com.taldedor.intelligentparty.view.theme_activity.activity.ThemeActivityResultActivity;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.MeetSystemReportDetailStoragePermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetSystemReportDetailActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    /**
     * Raw "type" extra; only the value "1" changes the header, and null or any other value gets
     * the report title.
     */
    private String type;
    @BindView(R.id.tv_start_activity)
    TextView tvStartActivity;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Notice id from the launching intent, sent with both requests and passed to every screen
     * opened from here.
     */
    private String id;
    /**
     * Each adapter is built over the same list instance kept below, so showDetail only has to add
     * to the list and notify the adapter.
     */
    private NoticeDetailParticipationAdapter participationAdapter;
    private NoticeDetailFileAdapter fileAdapter;
    private List<NoticeBean2.Emp> participants;
    private List<NoticeBean2.File> files;
    /**
     * Stays null until a non-null detail arrives; openFile returns early while it is null, so file
     * taps before loading do nothing.
     */
    private NoticeBean2.Data noticeData;
    /**
     * Set when a file is tapped and read by openSelectedFile once storage access has been handled,
     * since the permission request breaks the direct path from tap to open.
     */
    private int selectedFileIndex;

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // "1".equals keeps a missing extra from throwing; only this branch shows tvCommit and
        // gives it the "转发" label that onViewClicked later matches.
        if ("1".equals(type)) {
            tvTitle.setText("详情");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("会议报告");
        }
        // Nested scrolling is turned off so the participant grid moves with the surrounding page
        // instead of scrolling by itself.
        rvParticipation.setNestedScrollingEnabled(false);
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        participants = new ArrayList<>();
        // The cast holds because participants was just created as an ArrayList; the adapter keeps
        // that same list, so later additions show after notifyDataSetChanged.
        participationAdapter = new NoticeDetailParticipationAdapter(this, (ArrayList<NoticeBean2.Emp>) participants);
        rvParticipation.setAdapter(participationAdapter);
        rvFile.setNestedScrollingEnabled(false);
        // Files use four columns where participants use five.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // A tap does not open the file here: the position is saved first and the permission helper
        // runs, so the file is opened only when openSelectedFile is called.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                MeetSystemReportDetailStoragePermission.checkAndRequestStorage(MeetSystemReportDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_start_activity, R.id.tv_supervise, R.id.tv_replay, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The action follows the shown text, not the view alone: "转发" opens the forward
                // screen with the id, "汇报" opens ReportToLeadersActivity, "发布" calls
                // submitPublish, and any other text does nothing.
                String commitText = tvCommit.getText().toString().trim();
                if ("转发".equals(commitText)) {
                    Intent intent = new Intent(this, PartyBuildNoticeReceivePeopleTranspondActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("汇报".equals(commitText)) {
                    ReportToLeadersActivity.open(this, id);
                } else if ("发布".equals(commitText)) {
                    submitPublish();
                }
                break;
            case R.id.tv_supervise:
                Intent intent = new Intent(this, ThemeActivityResultActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_replay:
                 // Reuses the intent variable declared in the tv_supervise case, which Java scopes
                 // over the whole switch block; it has to be assigned here before use.
                 intent=new Intent(this,ReplyThemeActivityActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_copy:
                AddThemeActivityActivity.open(this, id, true);
                break;
            case R.id.tv_start_activity:
                startActivity(new Intent(this, PartyDayListActivity.class));
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_detail;
    }

    public void openSelectedFile() {
        // Opens the file saved in selectedFileIndex, so it relies on a file tap having set that
        // index first.
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to the permission helper, which decides whether
        // the saved file should now be opened.
        MeetSystemReportDetailStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 提交发布
    private void submitPublish() {
        // Builds a client copy with the getQuestionUrl2 base URL and posts the publish request
        // with token, user id and this notice id; success shows a toast and closes the screen,
        // failure shows the error message and keeps it open.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .publish(Constants.getToken(), Constants.getUid(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        MeetSystemReportDetailActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    /**
     * Requests the detail with token, user id and notice id from the same base URL; on success the
     * data goes to showDetail, on failure only a toast appears and noticeData stays null.
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getUid(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(NoticeBean2.Data data) {
        // A null result is ignored, so any earlier noticeData and list contents stay as they were.
        if (data == null) {
            return;
        }
        noticeData = data;
        // Each text field is set only when its value is present, so a missing field keeps whatever
        // the layout shows.
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content!= null) {
            // The same content is shown twice: converted from HTML into styled text in tvContent,
            // and as full HTML in the WebView after StringUtils.handleWebviewText, loaded with no
            // base URL.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.empList != null) {
            // Items are appended, not replaced; the lists start empty from initView.
            participants.addAll(data.empList);
            participationAdapter .notifyDataSetChanged();
        }
        // The count is written even when empList is null, so a detail with no participants shows
        // "参与人(0)".
        tvParticipation.setText("参与人(" + participants.size() + ")");
        if (data.files != null) {
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }

        // Same as the participant count: with no files the header reads "文档(0)".
        tvFile.setText("文档(" + files.size() + ")");
    }

    private void openFile(int position) {
        // Guards against taps before the detail has loaded or when it has no file list.
        if (noticeData == null || noticeData.files == null) {
            return;
        }
        // fileType is the path from its last "." onward, so "doc/plan.pdf" gives ".pdf", and a
        // path with no dot gives "".
        String fileType = noticeData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(position).filePath.substring(noticeData.files.get(position).filePath.lastIndexOf("."));
        // The local name is the MD5 of the server path joined to "." and fileType in the storage
        // root; downloadFile saves under the same name, so both places must build it the same way
        // for a saved copy to be found again.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType)) {
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
            startActivity(intent);
        } else if (NetworkUtil.isWifi(this)) {
            downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("友情提示")
                    .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the same URL and file name as the Wi-Fi branch, with position
                            // and fileType captured from openFile.
                            downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
                        }
                    })
                    .show();
        }
    }

    private void downloadFile(String url, final String fileName) {
        // The dialog cannot be dismissed by the user, so the screen stays blocked until the
        // download completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The external storage root, the same folder openFile looks in, so a finished download is
        // found on the next tap without downloading again.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        String finalDirPath3 = dirPath;
        Log.e("finalDirPath3", finalDirPath3);
        // Downloads url into dirPath as fileName with tag "downloadTest" at medium priority; the
        // progress callback is empty, so the dialog shows no progress.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The dialog is closed before opening, and the file is opened by the full path it
                // was saved to.
                FileOpenUtil.openFile(MeetSystemReportDetailActivity.this, dirPath + "/" + fileName);
            }

            @Override
            public void onError(ANError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure only the dialog is closed and a toast shown; nothing is opened.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
