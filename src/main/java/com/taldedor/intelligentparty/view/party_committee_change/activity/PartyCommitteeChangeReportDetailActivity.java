/*
 * Shows one report's title, date and attachment grid, all taken from the launching Intent, and
 * opens an attachment when its cell is tapped. A tap stores the index in currentPosition and
 * requests storage permission; openCurrentFile later opens the file at that stored index. Each
 * attachment is cached in the external storage root under the MD5 of its file_path plus its
 * extension. openFile opens that cached copy if it exists, and otherwise downloads to the same
 * name and opens the file once the download completes.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.content.DialogInterface;
import android.os.Environment;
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
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.party_committee_change.adapter.PartyCommitteeChangeReportDetailFileAdapter;
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeCompanyReportBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.FileOpenUtil;
import unnamed.PermissionUtil;
import com.jaeger.library.StatusBarUtil;
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class PartyCommitteeChangeReportDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_file_num)
    TextView tvFileNum;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    /**
     * Attachments parsed from the "file" JSON extra; the list stays empty when the extra is
     * missing or the parse returns null, and the count then shows zero.
     */
    private List<PartyCommitteeChangeCompanyReportBean.PageDataBean.FileListBean> fileList;
    private PartyCommitteeChangeReportDetailFileAdapter fileAdapter;
    /**
     * Index of the attachment tapped last; it is 0 until a tap sets it, and openCurrentFile reads
     * it.
     */
    private int currentPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_party_committee_change_report_detail;
    }

    @Override
    public void initView() {
        // A missing title clears the label rather than leaving the layout's text in place.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tvReportTitle.setText(title);
        } else {
            tvReportTitle.setText("");
        }
        // A time of 0, which is also the default when the extra is absent, shows no date;
        // otherwise the millis are formatted as year-month-day.
        long time = getIntent().getLongExtra("time", 0);
        if (time != 0) {
            String date = DateUtil.dateToString(new Date(time), "yyyy-MM-dd");
            if (date != null) {
                tvTime.setText(date);
            }
        }

        fileList = new ArrayList<>();
        String file = getIntent().getStringExtra("file");
        if (file != null) {
            List<PartyCommitteeChangeCompanyReportBean.PageDataBean.FileListBean> list = GsonUtils.fromJsonList(file,
                    PartyCommitteeChangeCompanyReportBean.PageDataBean.FileListBean.class);
            if (list != null) {
                fileList.addAll(list);
            }
        }
        // Shows the attachment count in parentheses, so three parsed files give "附件(3)".
        tvFileNum.setText("附件(" + fileList.size() + ")");
        tvTitle.setText("详情");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Four attachment cells per row.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileAdapter = new PartyCommitteeChangeReportDetailFileAdapter(this, fileList);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new PartyCommitteeChangeReportDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpen(int position) {
                // Stored before the permission request because that request does not carry the
                // index; openCurrentFile picks the index up afterwards.
                currentPosition = position;
                PermissionUtil.requestStoragePermission(PartyCommitteeChangeReportDetailActivity.this);
            }
        });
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
     * Opens the attachment chosen by the most recent tap, or the first one if none has been tapped
     * yet.
     */
    public void openCurrentFile() {
        openFile(currentPosition);
    }

    // Opens the cached copy if present, otherwise downloads it (asking first when not on wifi).
    private void openFile(int position) {
        // The extension is everything from the last dot of file_path, or empty when there is no
        // dot: "docs/plan.pdf" gives ".pdf", so the cached name is the MD5 of "docs/plan.pdf"
        // followed by ".pdf".
        String extension = fileList.get(position).file_path.lastIndexOf(".") < 0 ? "" : fileList.get(position).file_path.substring(fileList.get(position).file_path.lastIndexOf("."));
        // This cache path must match the one downloadFile writes to (the external storage root
        // plus the same file name), or cached copies would never be found.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + extension)) {
            FileOpenUtil.openFile(PartyCommitteeChangeReportDetailActivity.this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + extension);
        } else {
            // On wifi the download starts at once; otherwise it waits for the dialog's positive
            // button, and cancelling the dialog does nothing.
            if (NetworkUtil.isWifi(PartyCommitteeChangeReportDetailActivity.this)) {
                // The download URL is the UrlUtil base followed by file_path.
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path, MD5Util.md5Encryption(fileList.get(position).file_path) + extension);
            } else {
                new AlertDialog.Builder(PartyCommitteeChangeReportDetailActivity.this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path, MD5Util.md5Encryption(fileList.get(position).file_path) + extension);
                            }
                        })
                        .show();
            }
        }
    }

    private void downloadFile(String url, String fileName) {
        // A non-cancellable dialog covers the screen until the download completes or fails, and
        // both callbacks dismiss it.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // Writes into the external storage root under fileName; the tag identifies the request in
        // the networking library.
        AndroidNetworking.download(url, dirPath, fileName).setTag("downloadTest")
                .setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesDownLoaded, long totalSize) {
                // progress is not shown
            }
        }).startDownload(new DownloadListener() {

            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the new file from the same path that openFile checks, so the next tap on
                // this attachment uses the cached copy.
                FileOpenUtil.openFile(PartyCommitteeChangeReportDetailActivity.this, dirPath + "/" + fileName);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failed download only shows a toast; nothing is retried, and the next tap
                // starts a new attempt.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
