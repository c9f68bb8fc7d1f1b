/*
 * Shows one study notice fetched by id. initView reads the "type" and "id" extras and prepares the
 * action buttons and the participant and attachment grids. initData loads the notice, and
 * showNotice fills the title, content, date, publisher and both lists, then stores the data for
 * later file opening. The commit button's current text decides its action: it becomes forward for
 * type "1", and for type "2" it becomes report or publish depending on the notice status. Opening
 * an attachment first goes through a permission check, then either opens a copy already on
 * external storage or downloads it, asking for confirmation when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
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

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ThoughtPublicityDetailPermissions;

public class ThoughtPublicityDetailActivity extends BaseActivity2 {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_add_meet)
    TextView tvAddMeet;
    /**
     * The "type" extra. Only "1" (in initView) and "2" (in showNotice) change the buttons; any
     * other value keeps whatever the layout sets.
     */
    private String noticeType;

    private String noticeId;


    // 参与人
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Owned by this activity and shared with participationAdapter, which draws from it. showNotice
     * appends to it and then notifies the adapter.
     */
    private List<NoticeBean2.Emp> participants;

    // 附件
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Filled from the same data.files as noticeData, in the same order, so an index from
     * fileAdapter also indexes noticeData.files.
     */
    private List<NoticeBean2.File> files;


    @Override
    public void initView() {

        noticeType = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");


        // Type "1" turns the commit button into the forward action, hides supervise and shows
        // add-meeting. Type "2" is decided later in showNotice, because it needs the loaded
        // status.
        if ("1".equals(noticeType)) {

            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
            tvSupervise.setVisibility(View.GONE);
            tvAddMeet.setVisibility(View.VISIBLE);
        }

        // 参与人
        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row; the attachment grid below uses four.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        participants = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, participants);
        rvParticipation.setAdapter(participationAdapter);

        // 附件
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

                // openSelectedFile reads this index back, so it must be set before the permission
                // check starts.
                fileIndex = index;

                ThoughtPublicityDetailPermissions.checkAndRequest(ThoughtPublicityDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {

        loadNotice();

    }


    @Override
    public int getLayout() {
        return R.layout.activity_thought_publicity_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_copy, R.id.tv_supervise,R.id.tv_add_meet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:

                // The text set in initView or showNotice picks the action. If it matches none of
                // the three labels, the tap does nothing.
                String noticeTitleStr = tvCommit.getText().toString().trim();
                if ("转发".equals(noticeTitleStr)) {

                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if ("发布".equals(noticeTitleStr)) {

                    publishNotice();
                } else if ("汇报".equals(noticeTitleStr)) {

                    ReportToLeadersActivity.open(this, noticeId);
                }

                break;
            case R.id.tv_copy:

                AddThoughtPublicityActivity.open(this, noticeId, true);


                break;
            case R.id.tv_supervise:

                // Supervise and add-meeting open the same screen for this notice: false is passed
                // here, true for add-meeting.
                ThoughtPublicitySuperviseActivity.open(this, noticeId, false);

                break;
            case R.id.tv_add_meet:

                ThoughtPublicitySuperviseActivity.open(this, noticeId, true);

                break;
        }
    }


    private void publishNotice() {

        // Derives a client from the shared Retrofit instance with only the base URL replaced, then
        // calls publish with the stored token, the sid and this notice id.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        service.publishThought(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        // The response is cast to NoDataBean. On success a toast is shown and this
                        // screen closes.
                        onSuccess((NoDataBean) response);
                    }

                    public void onSuccess(NoDataBean response) {

                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable msg) {

                        // A failure shows the exception message as a toast and leaves the screen
                        // open.
                        Toast.makeText(MyApplication.getmContext(), msg.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }


    private void loadNotice() {

        // Uses the same client setup as publishNotice. The response is cast to NoticeBean2.Data
        // and handed to showNotice.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        service.getThoughtDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        onSuccess((NoticeBean2.Data) response);
                    }

                    public void onSuccess(NoticeBean2.Data response) {

                        showNotice(response);
                    }

                    @Override
                    public void onError(Throwable msg) {

                        Toast.makeText(MyApplication.getmContext(), msg.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }

    private void showNotice(NoticeBean2.Data data) {

        // A null result leaves noticeData null, which makes openFile do nothing.
        if (data == null)
            return;

        noticeData = data;

        if ("2".equals(noticeType)) {
            // For type "2", status 1 gives the report label plus the copy and supervise buttons.
            // Any other status gives the publish label with supervise hidden. Example: with status
            // 0, tapping commit calls publishNotice.
            if (data.status == 1) {

                tvCopy.setVisibility(View.VISIBLE);

                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("汇报");
                tvSupervise.setVisibility(View.VISIBLE);
            } else {

                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
                tvSupervise.setVisibility(View.GONE);
            }
        }
        if (data.title != null) {

            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The HTML is rendered twice: as spanned text in tvContent, and as a page in the
            // WebView after handleWebviewText processes it.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);


        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        // 参与人
        if (data.empList != null) {
            // Entries are appended to the list the adapter already holds, not replaced.
            participants.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // Counts what the list holds after the append. Example: three employees give 参与人(3); a
        // null empList on first load gives 参与人(0).
        tvParticipation.setText("参与人(" + participants.size() + ")");

        // 附件
        if (data.files != null) {
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + files.size() + ")");


    }

    private int fileIndex;

    /**
     * Public entry that opens the attachment last tapped in the file grid, using the index stored
     * by the adapter callback.
     */
    public void openSelectedFile() {

        openFile(fileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results, along with this activity, to the permission
        // helper.
        ThoughtPublicityDetailPermissions.onRequestResult(ThoughtPublicityDetailActivity.this, requestCode, grantResults);
    }

    private NoticeBean2.Data noticeData;

    private void openFile(final int index) {

        if (noticeData != null && noticeData.files != null) {

            // The extension part is everything from the last dot of the server path, dot included,
            // or empty when the path has no dot. Example: "doc/plan.pdf" gives ".pdf".
            String filePathType = noticeData.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(index).filePath.substring(noticeData.files.get(index).filePath.lastIndexOf("."));

            // The local name is the MD5 of the server path, then ".", then that extension part,
            // under the external storage root. downloadFile receives the same name, so a file
            // downloaded once is found here and opened without another download.
            if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + filePathType)) {
                // 已下载过，直接打开

                FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + filePathType);
            } else {

                // On Wi-Fi the download starts at once. Otherwise the dialog asks first; only the
                // positive button downloads, and cancel does nothing.
                if (NetworkUtil.isWifi(this)) {

                    downloadFile(UrlUtil.getHeaderImgBaseUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + filePathType);
                } else {

                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // index is final, so this callback, which runs later, still
                                    // refers to the file that was tapped.
                                    downloadFile(UrlUtil.getHeaderImgBaseUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + filePathType);
                                }
                            })
                            .show();
                }
            }
        }

    }


    private void downloadFile(String filePath, String fileName) {


        // Back presses and outside touches cannot dismiss the dialog; only the download callbacks
        // below close it.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        // This must be the same directory openFile checks, so the lookup there finds this download
        // next time.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);

        // The download URL is the base URL joined with the server path. The progress callback is
        // empty, so the dialog shows no progress.
        AndroidNetworking.download(filePath, dirPath, fileName)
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
                        // Opens the file from the directory and name it was just written to.
                        FileOpenUtil.openFile(ThoughtPublicityDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {

                        // The blocking dialog is closed before the failure toast, so the screen
                        // becomes usable again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
