/*
 * Shows one notice's details and lets the user open its attachments. initView reads the id extra
 * and creates the participant and file lists, their adapters and the 5- and 4-column grids.
 * initListener uses fileAdapter, so initView must run before it. initData calls loadNotice, which
 * fetches the notice by id; showNotice then fills the text views and appends to both lists.
 * Tapping an attachment stores its position in fileIndex and runs the permission check. openFile
 * opens a file that is already stored locally; otherwise it downloads the file, straight away on
 * Wi-Fi or after a confirm dialog, and opens it once the download completes.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.content.DialogInterface;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExperienceCollectionDetailPermissions;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class ExperienceCollectionDetailActivity extends BaseActivity2 {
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
    /**
     * Position of the last tapped attachment, kept so reopenCurrentFile can open it after the
     * permission step.
     */
    private int fileIndex;

    private String noticeId;
    /**
     * Set only by showNotice when a non-null notice arrives. openFile does nothing while this
     * field or its files list is null.
     */
    private NoticeBean2.Data notice;
    /**
     * Passed to participationAdapter at creation. showNotice appends to this same list and then
     * notifies the adapter.
     */
    private List<NoticeBean2.Emp> participants;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Passed to fileAdapter at creation and appended to in place by showNotice.
     */
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter fileAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_decision_implement_notice_detail;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");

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
        // 查看文件
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                fileIndex = position;
                // fileIndex is stored before the permission check so the chosen position survives
                // it.
                ExperienceCollectionDetailPermissions.checkAndRequest(ExperienceCollectionDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNotice();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 已经有权限 执行打开文件
     */
    public void reopenCurrentFile() {
        // Opens the attachment chosen by the last tap, using fileIndex.
        openFile(fileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the request code and grant results to the permission helper after the base
        // handling.
        ExperienceCollectionDetailPermissions.onRequestResult(this, requestCode, grantResults);

    }

    /**
     * 获取通知详情
     */
    private void loadNotice() {
        // The request carries the token and sid from Constants together with the notice id from
        // the intent.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class).getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The emitted object is cast to NoticeBean2.Data before it is shown.
                        onDataLoaded((NoticeBean2.Data) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error message is shown as a toast, and notice stays null.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDataLoaded(NoticeBean2.Data notice) {
                        showNotice(notice);
                    }
                }));
    }

    private void showNotice(NoticeBean2.Data notice) {
        // Returning before the assignment keeps notice null, which keeps openFile disabled.
        if (notice == null){
            return;
        }
        this.notice = notice;
        // Each null field leaves its view's existing text unchanged.
        if (notice.title != null) {
            tvNoticeTitle.setText(notice.title);
        }
        if (notice.content != null) {
            tvContent.setText(Html.fromHtml(notice.content));
        }
        if (notice.date != null) {
            tvTime.setText(notice.date);
        }
        if (notice.publisher != null) {
            tvName.setText(notice.publisher);
        }
        if (notice.empList != null) {
            // Entries are appended, not replaced; the lists are never cleared here.
            participants.addAll(notice.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The header shows the list size. For example, three participants give "参与人(3)", and a
        // null empList gives "参与人(0)".
        tvParticipation.setText("参与人(" + participants.size() + ")");
        if (notice.files != null) {
            files.addAll(notice.files);
            fileAdapter.notifyDataSetChanged();
        }

        tvFile.setText("文档(" + files.size() + ")");
    }

    private void openFile(int position) {
        // Position indexes notice.files. The adapter's list was filled from the same files list,
        // so the two line up.
        if (notice == null || notice.files == null) return;
        // The extension is taken from the last dot of the remote path onward. For example,
        // "doc/a.pdf" gives ".pdf", and a path with no dot gives "".
        String extension = notice.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : notice.files.get(position).filePath.substring(notice.files.get(position).filePath.lastIndexOf("."));
        // The local name is the MD5 of the remote path plus the extension, stored under the
        // external storage root. This is the same name downloadFile writes to, so a downloaded
        // file is found here on later taps.
        if (!(FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) +
                "." + extension))) {
            // On Wi-Fi the download starts without asking.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getHeaderImgBaseUrl() + notice.files.get(position).filePath,
                        MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + extension);
            } else {
                // On other networks the user is asked first. Cancel does nothing, and the positive
                // button starts the same download.
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getHeaderImgBaseUrl() + notice.files.get(position).filePath,
                                        MD5Util.md5Encryption(notice.files.get(position).filePath) + "." + extension);
                            }
                        })
                        .show();
            }
        } else {
            // A file that is already stored locally is opened directly, with no network access.
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(notice.files.get(position).filePath) +
                    "." + extension);
        }
    }

    private void downloadFile(String url, final String fileName) {
        // The dialog cannot be dismissed by the user. It stays until the download completes or
        // fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The download goes to the external storage root, the same directory that openFile checks.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        AndroidNetworking
                .download(url, dirPath, fileName).setTag("downloadTest")
                .setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // The dialog is closed before the downloaded file is opened from dirPath plus
                // fileName.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                FileOpenUtil.openFile(ExperienceCollectionDetailActivity.this, dirPath + "/" + fileName);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure only a toast is shown, and nothing is opened.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
