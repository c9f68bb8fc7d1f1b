/*
 * Shows one notice whose id comes from the intent: loadDetail fetches it, and showDetail fills the
 * title, HTML content, date, publisher, a participant grid and a file grid, then keeps the result
 * in noticeData. Tapping a file stores its index in selectedFileIndex and passes a
 * storage-permission request to ForeheadDetailPermissionHelper; retryOpenFile opens that stored
 * index. openFile opens a local copy named after the MD5 of the server path, or downloads it
 * first, asking for confirmation off Wi-Fi. tvCopy, visible only when a status extra is passed,
 * opens TaskDetailsActivity with the id and status.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.taldedor.intelligentparty.view.thought.thoughtactivity.adapter.ForeheadDetailParticipationAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.FileOpenUtil;
import unnamed.ForeheadDetailPermissionHelper;
import com.jaeger.library.StatusBarUtil;
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class ForeheadCollectionDetailActivity extends BaseActivity2 {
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

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Notice id from the "id" extra; used for the detail request and forwarded to
     * TaskDetailsActivity.
     */
    private String articleId;
    /**
     * Besides deciding tvCopy's visibility, it is forwarded unchanged with the id when tvCopy is
     * tapped.
     */
    private String status;
    /**
     * Participants and files live in lists handed to their adapters; showDetail appends to these
     * same instances.
     */
    private List<NoticeBean2.Emp> participants;
    private ForeheadDetailParticipationAdapter participationAdapter;
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Null until the detail arrives; openFile returns without doing anything before then.
     */
    private NoticeBean2.Data noticeData;
    /**
     * Carries the tapped index across the asynchronous permission request, since retryOpenFile
     * takes no argument.
     */
    private int selectedFileIndex;

    @Override
    public void initView() {
        articleId = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");//状态值，不传不显示
        if(status != null){
            tvCopy.setVisibility(View.VISIBLE);
        }else if(status == null){
            tvCopy.setVisibility(View.GONE);
        }
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ForeheadCollectionDetailActivity.this, TaskDetailsActivity.class);
                intent.putExtra("id",articleId);
                intent.putExtra("status",status);
                startActivity(intent);
            }
        });
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        // 参与人
        rvParticipation.setNestedScrollingEnabled(false);
        // Five participants per row; the file grid below uses four columns.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        participants = new ArrayList<>();
        participationAdapter = new ForeheadDetailParticipationAdapter(this, participants);
        rvParticipation.setAdapter(participationAdapter);

        // 文件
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
                // Stored before asking for permission because the permission result is delivered
                // later, through onRequestPermissionsResult.
                selectedFileIndex = index;
                ForeheadDetailPermissionHelper.requestStoragePermission(ForeheadCollectionDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forehead_collection_detail;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is routed to this handler, so any other id is ignored.
        if (view.getId() == R.id.iv_back)
            finish();

    }

    // Opens the file last chosen in the file list
    public void retryOpenFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the request code and grant results after the superclass has handled
        // them.
        ForeheadDetailPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);

    }

    private void loadDetail() {
        // Fetches the notice by articleId with the token and sid on a Retrofit rebuilt for the
        // question base URL; an error only shows a toast and leaves the fields empty.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getNoticeById(Constants.getToken(), Constants.getSid(), articleId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber(ForeheadCollectionDetailActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoticeBean2.Data data = (NoticeBean2.Data) o;
                        onDetailLoaded(data);
                    }

                    public void onDetailLoaded(NoticeBean2.Data data) {
                        showDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(NoticeBean2.Data data) {
        // A null result leaves both the screen and noticeData unchanged.
        if (data == null)
            return;

        this.noticeData = data;
        if (data.title != null)
            tvNoticeTitle.setText(data.title);

        // Content is HTML and is rendered through Html.fromHtml rather than shown as raw markup.
        if (data.content != null)
            tvContent.setText(Html.fromHtml(data.content));

        if (data.date != null)
            tvTime.setText(data.date);

        if (data.publisher != null)
            tvName.setText(data.publisher);

        // Entries are appended, and the header counts what the list holds, e.g. three employees
        // give a count of 3; a null list leaves the count at the current size.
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

    private void openFile(int index) {
        // Nothing can be opened until showDetail has stored a notice that has a file list.
        if (noticeData == null || noticeData.files == null)
            return;

        // suffix keeps its leading dot, so local names end in "..ext"
        String suffix = noticeData.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(index).filePath.substring(noticeData.files.get(index).filePath.lastIndexOf("."));
        // The cached copy sits in the external storage root, named as the MD5 of the server path,
        // a dot, then suffix; a path with no dot gives an empty suffix, so the name ends in a
        // single dot.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The same name is passed to downloadFile, so once a download has finished, this check
        // finds the file and later taps open it directly.
        if (!FileUtils.isFileExists(dirPath + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix)) {
            // On Wi-Fi the download starts at once; otherwise a dialog asks first, and its cancel
            // button (null listener) just closes the dialog.
            if (NetworkUtil.isWifi(this)) {
                // The download URL is the header-image base URL followed by the stored file path.
                downloadFile(UrlUtil.getHeaderImgBaseUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Reuses the index and suffix captured from openFile, so the
                                // confirmed download matches the tapped file.
                                downloadFile(UrlUtil.getHeaderImgBaseUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
                            }
                        }).show();
            }
        } else {
            // A cached copy is opened with no network request.
            FileOpenUtil.openFile(ForeheadCollectionDetailActivity.this, dirPath + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
        }
    }

    private void downloadFile(String downloadUrl, String fileName) {
        // Cannot be dismissed by back or by an outside touch, so it stays until one of the
        // download callbacks dismisses it.
        XProgressDialog progressDialog = new XProgressDialog(ForeheadCollectionDetailActivity.this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Same directory that openFile checks, so the downloaded file lands at the path it looks
        // for.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3",dirPath);
        // download into dirPath, then open the file
        AndroidNetworking.download(downloadUrl, dirPath, fileName)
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
                        Log.e("555","完成");
                        // Dismissed before the file is opened; the error callback dismisses it as
                        // well, so the dialog is closed on both outcomes.
                        if (null != progressDialog && progressDialog.isShowing())
                            progressDialog.dismiss();
                        FileOpenUtil.openFile(ForeheadCollectionDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (null != progressDialog && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // On failure only this toast appears and no file is opened.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
