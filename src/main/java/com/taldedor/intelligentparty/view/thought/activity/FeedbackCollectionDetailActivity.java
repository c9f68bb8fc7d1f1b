/*
 * Shows the detail screen for one notice. initView reads the notice id from the launching intent
 * and sets up two grids backed by empty lists; initData fetches the detail; bindData fills the
 * text views and appends participants and attachments to those lists. Opening an attachment goes
 * through the selectedIndex field: a tap in the file grid records the position and starts a
 * permission check, and SelectFile passes that position to openFile. openFile opens the local copy
 * when one exists and otherwise downloads it, asking first when the device is not on Wi-Fi.
 * downloadFile opens the file once the download finishes.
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.FileOpenUtil;
import unnamed.FeedbackCollectionDetailPermissions;
import com.jaeger.library.StatusBarUtil;
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class FeedbackCollectionDetailActivity extends BaseActivity2 {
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
     * Empty until bindData appends the server's participant list. This same list object is handed
     * to the adapter in initView, so bindData only has to notify the adapter.
     */
    private List<NoticeBean2.Emp> participants;
    private NoticeDetailParticipationAdapter participationAdapter;
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter fileAdapter;
    private String noticeId;
    /**
     * Holds the last detail received. It stays null until the request succeeds, and openFile
     * returns at once while it is null, including inside the dialog callback.
     */
    private NoticeBean2.Data data;


    @Override
    public void initView() {
        // Null when the launcher sent no "id" extra; the value goes unchanged into the detail
        // request.
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        // Nested scrolling is off on both grids so they move with the enclosing layout instead of
        // scrolling on their own. Participants use five columns, files four.
        rvParticipation.setNestedScrollingEnabled(false);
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
    public void initListener() {
        // The tapped position is kept in selectedIndex because the permission helper call takes
        // only the activity; SelectFile reads it back afterwards.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedIndex = position;
                FeedbackCollectionDetailPermissions.checkAndRequest(FeedbackCollectionDetailActivity.this);
            }
        });
    }


    @Override
    public void initData() {
        loadData();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_decision_implement_notice_detail;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Position in data.files of the last tapped attachment; it starts at 0 before any tap.
     */
    private int selectedIndex;

    public void SelectFile() {
        openFile(selectedIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the helper so it can finish the permission request begun
        // from the file grid tap.
        FeedbackCollectionDetailPermissions.onRequestResult(FeedbackCollectionDetailActivity.this, requestCode, grantResults);
    }

    private void loadData() {
        // Derives a client from the shared Retrofit instance with a different base URL, then
        // requests the detail with the stored token, sid and notice id. A failure shows the
        // error's message as a toast through the application context, so it does not need this
        // activity to still be showing.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<NoticeBean2.Data>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        bindData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Null data leaves the screen unchanged, and each null field keeps whatever the layout already
     * shows. Lists are appended to, not replaced, and the headings count what they then hold. For
     * example, an empty participant list plus 3 entries gives 参与人(3), and a missing list still
     * yields (0).
     */
    private void bindData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        this.data = data;
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            tvContent.setText(Html.fromHtml(data.content));
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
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

    private void openFile(final int index) {
        // Guards taps that arrive before the detail has loaded.
        if (data == null || data.files == null) return;
        // Keeps the leading dot, e.g. "x/report.pdf" gives ".pdf". A path with no dot makes
        // the suffix empty.
        String suffix = data.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(index).filePath.substring(data.files.get(index).filePath.lastIndexOf("."));
        // Files are cached under the MD5 of their remote path
        if (!FileUtils.isFileExists((Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(index).filePath) + "." + suffix))) {
            // The existence check, the download file name and the open path are all built the same
            // way, so a file downloaded once is opened from disk on the next tap instead of being
            // fetched again. On Wi-Fi the download starts at once; otherwise a dialog asks first,
            // and choosing cancel does nothing.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getHeaderImgBaseUrl() + data.files.get(index).filePath, MD5Util.md5Encryption(data.files.get(index).filePath) + "." + suffix);
            } else {
                new AlertDialog.Builder(this).setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only when the user confirms, with the same remote URL and
                                // local name as the Wi-Fi branch.
                                downloadFile(UrlUtil.getHeaderImgBaseUrl() + data.files.get(index).filePath, MD5Util.md5Encryption(data.files.get(index).filePath) + "." + suffix);
                            }
                        }).show();
            }
        } else {
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(index).filePath) + "." + suffix);
        }
    }

    private void downloadFile(String path, final String fileName) {
        // The dialog cannot be closed by the back key or by an outside touch, so it stays up until
        // one of the download callbacks dismisses it.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);// 设置可否被返回键取消
        progressDialog.setCanceledOnTouchOutside(false);// 设置点击外部区域是否可取消
        progressDialog.show();
        // Files are written to the root of external storage, the same directory that openFile
        // checks and opens from.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        AndroidNetworking
                .download(path, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is not reported; the dialog shows only its fixed loading text.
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
                        // Opens the newly written file using the same directory and name that were
                        // passed to the download.
                        FileOpenUtil.openFile(FeedbackCollectionDetailActivity.this, dirPath + "/" + fileName);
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
