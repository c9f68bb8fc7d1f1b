/*
 * Shows one notice reply, looked up by the "id" intent extra, with its title, HTML body, replier,
 * time and a grid of attachments, and opens those attachments on tap. loadNoticeDetail fetches the
 * data and showNotice fills the views and the list the adapter shares. A tap stores the position
 * and runs the storage permission check, after which openSelectedFile leads to openFile. openFile
 * checks external storage for a copy named from the MD5 of the file's server path. It opens
 * EnclosureDetailActivity with that local path at once, or downloads the file first and asks for
 * confirmation when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementFeedbackDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.PartyBuildNoticeReplyDetailStoragePermission;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class PartyBuildNoticeReplyDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_publish_people)
    TextView tvPublishPeople;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.tv_file_num)
    TextView tvFileNum;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    /**
     * Read from the intent in initView and sent as the notice key in the detail request.
     */
    private String noticeId;
    /**
     * Stays null until a load succeeds, and openFile does nothing while it is null.
     */
    private NoticeBean2.Data noticeData;
    private List<NoticeBean2.File> fileList;
    private DecisionImplementFeedbackDetailFileAdapter fileAdapter;
    /**
     * Written by the adapter's open listener before the permission check and read back by
     * openSelectedFile, so the tapped index outlives the permission dialog.
     */
    private int selectedFilePosition;

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_notice_reply_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("回复详情");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);

        // getStringExtra gives null when the caller passed no "id".
        noticeId = getIntent().getStringExtra("id");

        // Four attachments per row.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4));
        fileList = new ArrayList<>();
        // The adapter gets this same list object, so showNotice only has to add to fileList and
        // notify. The cast holds because fileList was just created as an ArrayList.
        fileAdapter = new DecisionImplementFeedbackDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) fileList);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new DecisionImplementFeedbackDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int pos) {
                selectedFilePosition = pos;
                // The file is not opened here, and opening goes on only through openSelectedFile
                // once storage access is settled.
                PartyBuildNoticeReplyDetailStoragePermission.checkAndRequestStorage(PartyBuildNoticeReplyDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNoticeDetail();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens the file at the position stored by the last tap, not one passed in.
     */
    public void openSelectedFile() {
        openFile(selectedFilePosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the request code and grant results to the permission helper, which decides whether
        // to continue with the file.
        PartyBuildNoticeReplyDetailStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void loadNoticeDetail() {
        // Derives a Retrofit instance from the shared client, with its base URL switched to the
        // question URL. The request carries the login token and sid plus noticeId, and a
        // successful result is cast to NoticeBean2.Data.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build().create(PartyApiService.class)
                .getNoticeReadStatus(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        NoticeBean2.Data data = (NoticeBean2.Data)object;
                        showNotice(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message of the thrown error is shown as a toast through the
                        // application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each view is set only when its value is non-null, so missing fields keep the layout's text.
     */
    private void showNotice(NoticeBean2.Data data) {
        if (data == null)
            return;
        noticeData = data;
        if (data.getTitle() != null)
            tvNoticeTitle.setText(data.getTitle());
        if (data.contentreal != null)
            tvNoticeContent.setText(Html.fromHtml(data.contentreal));
        if (data.getPublisher() != null)
            tvPublishPeople.setText("回复人：" + data.getPublisher());
        if (data.getDate() != null)
            tvPublishTime.setText("时间：" + data.getDate());
        if (data.getFiles() != null && data.getFiles().size() > 0)
            fileList.addAll(data.getFiles());
        // The count comes from the shared list, so three attachments show 附件(3) and a null or
        // empty file list shows 附件(0).
        tvFileNum.setText("附件(" + fileList.size() + ")");
        fileAdapter.notifyDataSetChanged();
    }

    private void openFile(int pos) {
        // The position indexes noticeData.files, so it must be a valid index into that list.
        if (noticeData != null && noticeData.files != null) {
            String end = noticeData.files.get(pos).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(pos).filePath.substring(noticeData.files.get(pos).filePath.lastIndexOf("."));
            // Downloaded files are cached under the MD5 of their server path
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + end;
            // Once the file is cached, later taps open it without any network request.
            boolean isExit = FileUtils.isFileExists(filePath);
            if (!isExit) {
                // On Wi-Fi the download starts directly. Otherwise a dialog asks first, and its
                // cancel button does nothing.
                if (NetworkUtil.isWifi(this)) {
                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(pos).filePath, MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + end);
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(pos).filePath, MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + end);
                                }
                            }).show();
                }
            } else {
                // The cached local path is handed over as "url", the same extra used after a fresh
                // download.
                Intent intent = new Intent(this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(pos).filePath) + "." + end);
                startActivity(intent);
            }
        }
    }

    private void downloadFile(String url, String fileName) {
        // The dialog cannot be cancelled by back or by an outside touch, so it stays until one of
        // the download callbacks dismisses it.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Files are saved in the root of external storage, the same folder openFile searches. This
        // lets the next tap on the same attachment find the copy.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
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
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // Checked before dismissing so that a dialog already gone is not dismissed
                        // twice.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        Intent intent = new Intent(PartyBuildNoticeReplyDetailActivity.this, EnclosureDetailActivity.class);
                        // Rebuilds the saved file's path from the same folder and name given to
                        // the download.
                        intent.putExtra("url", dirPath + "/" + fileName);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // On any download error the viewer is not opened, and only a toast is
                        // shown.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
