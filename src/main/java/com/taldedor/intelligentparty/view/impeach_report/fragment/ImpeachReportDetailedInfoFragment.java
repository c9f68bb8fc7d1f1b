/*
 * Fills the report detail tab: type label, formatted creation time, HTML body in a WebView and a
 * four-column grid of attachments. bindReportData either writes to the views or, while they are
 * not yet bound, parks the report in pending, which initView replays once the adapter exists.
 * Tapping an attachment runs openFile, which opens a local copy named by MD5Util.md5Encryption of
 * its path plus its extension, or downloads it first through downloadFile, asking before doing so
 * off Wi-Fi. The download is saved under that same name, so the next tap finds it.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.impeach_report.adapter.ImpeachReportDetailFileAdapter;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;

/**
 * Shows one report's type, time, HTML body and attachments. The data arrives through
 * bindReportData, before or after the views are bound.
 */
public class ImpeachReportDetailedInfoFragment extends BaseFragment2 {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    /**
     * Shared with fileAdapter, which reads it directly; bindReportData appends to it and then
     * notifies the adapter.
     */
    private List<ImpeachReportManageBean.PageDataBean.FilesListBean> fileList;
    private ImpeachReportDetailFileAdapter fileAdapter;
    /** A report loaded before the tab's views were made, bound once they are. */
    private ImpeachReportManageBean.PageDataBean pending;

    @Override
    public int getLayout() {
        return R.layout.fragment_impeach_report_detailed_info;
    }

    @Override
    public void initView() {
        rvFileList.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new ImpeachReportDetailFileAdapter(getContext(), fileList);
        rvFileList.setAdapter(fileAdapter);
        // Replays a report that arrived before the views existed; with none pending this returns
        // at once.
        bindReportData(pending);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // fileAdapter is created in initView, so this must run after it or the call hits null.
        fileAdapter.setOnOpenFileListener(new ImpeachReportDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(final int position) {

                openFile(position);
            }
        });
    }


    /**
     * 绑定举报数据
     *
     * @param dataBean 举报数据
     */
    public void bindReportData(ImpeachReportManageBean.PageDataBean dataBean) {
        // A null report is ignored outright and never kept as pending.
        if (dataBean == null) {
            return;
        }
        // tvType is checked as the marker for all bound views: null means binding has not happened
        // yet, so the report waits for initView.
        if (tvType == null) {
            pending = dataBean;
            return;
        }
        // Each part is set only when present, so a missing field leaves whatever the layout or an
        // earlier call put there.
        if (dataBean.typeName != null) {
            tvType.setText("举报类型:" + dataBean.typeName);
        }
        if (dataBean.context != null) {
            String webData = StringUtils.handleWebviewText(dataBean.context);
            // Loaded as data with no base URL, so relative links in the body have nothing to
            // resolve against.
            wvContent.loadDataWithBaseURL(null, webData, "text/html", "utf-8", null);
        }
        if (dataBean.createTime != null) {
            // new Date reads createTime as milliseconds since the epoch; a null string from
            // DateUtil leaves the old text in place.
            String time = DateUtil.dateToString(new Date(dataBean.createTime), "yyyy-MM-dd HH:mm");
            if (time != null) {
                tvTime.setText(time);
            }
        }

        if (dataBean.filesList != null) {
            // Appends instead of replacing, so a second call adds its files after those already
            // shown.
            fileList.addAll(dataBean.filesList);
        }

        fileAdapter.notifyDataSetChanged();
    }

    private void openFile(final int position) {
        // The suffix is everything from the last dot of file_path, e.g. "a/b.doc" gives ".doc"; a
        // path with no dot gives "", so the local name is the hash alone.
        final String suffix = fileList.get(position).file_path.lastIndexOf(".") < 0 ? "" : fileList.get(position).file_path.substring(fileList.get(position).file_path.lastIndexOf("."));
        // The local copy sits in the external storage root under the same name downloadFile
        // writes, so a file downloaded once opens locally afterwards.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + suffix)) {
            FileOpenUtil.openFile(getContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + suffix);
        } else {
            // On Wi-Fi the download starts at once; otherwise a dialog asks first, only its
            // positive button downloads, and the negative button just closes it.
            if (NetworkUtil.isWifi(getContext())) {
                // The remote URL is the image base URL with file_path appended as-is.
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path,
                        MD5Util.md5Encryption(fileList.get(position).file_path) + suffix);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path,
                                MD5Util.md5Encryption(fileList.get(position).file_path) + suffix);
                    }
                }).show();
            }
        }
    }

    private void downloadFile(String url, final String fileName) {
        // It cannot be dismissed by back or by an outside touch, so it stays up until one of the
        // two download callbacks closes it.
        final XProgressDialog progressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Same directory openFile checks, which keeps its lookups and the downloads in step.
        final String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        AndroidNetworking.download(url, finalDirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                //下载进度 监听器
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the just-saved file at the path openFile will look up next time.
                        FileOpenUtil.openFile(getContext(), finalDirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Uses the application context, so the toast does not need the fragment to
                        // still be attached.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
