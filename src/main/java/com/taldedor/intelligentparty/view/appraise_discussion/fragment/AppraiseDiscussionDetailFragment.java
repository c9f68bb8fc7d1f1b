/*
 * Shows the details of one item, fetched by business id, and opens its attached files. The first
 * time the fragment is visible, it loads the page through a progress subscriber. It then fills in
 * the title, the HTML requirements, the start and end times and a four-column file grid. Tapping a
 * file records its position and calls the permissions helper, and retryOpenFile opens the recorded
 * position. Opening looks for a copy on external storage named by the MD5 of the file path plus
 * its extension; if none exists, it downloads the file there first, asking for confirmation when
 * not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.fragment;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.view.View;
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
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.BaseFileAdapter;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppraiseDiscussionDetailPermissions;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class AppraiseDiscussionDetailFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_appraise_discussion_title)
    TextView tvAppraiseDiscussionTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_file)
    TextView tvFile;
    private String businessId;
    private List<BaseFileBean> fileList;
    private BaseFileAdapter fileAdapter;
    /**
     * Set by the tap listener before the permission request, because the permission result arrives
     * later and does not carry the position.
     */
    private int pendingFilePosition;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_appraise_discussion_detail;
    }


    @Override
    public void initView(View root) {
        if (getArguments() != null) {
            businessId = getArguments().getString("businessId");
        }
        // The file grid shows four files per row.
        rvFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fileList = new ArrayList<>();
        fileAdapter = new BaseFileAdapter(getContext(), fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        // Data loads only once, on first visibility. With no businessId the screen stays empty.
        if (businessId != null) {
            loadData();
        }
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new BaseFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                pendingFilePosition = position;
                // The result comes back in onRequestPermissionsResult, which passes the request
                // code and grant results to the same helper.
                AppraiseDiscussionDetailPermissions.requestPermissions(AppraiseDiscussionDetailFragment.this);
            }
        });
    }

    public void retryOpenFile() {
        openFile(pendingFilePosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super is called first so the base fragment's own handling still runs.
        AppraiseDiscussionDetailPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    private void loadData() {
        // The ProgressSubscriber receives the activity and a callback. Each emitted page goes to
        // showData, and each error's message goes to a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getAppraiseDiscussionDetail(businessId)
                .compose(new Result2SchedulerTransformer<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData>())
                .subscribe(new ProgressSubscriber<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData>(getActivity(), new ResultCallback<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData>() {
                    @Override
                    public void onNext(ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData data) {
                        showData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showData(ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData data) {
        // A null page leaves every view as it was.
        if (data == null) {
            return;
        }
        if (data.getTitle() != null) {
            tvAppraiseDiscussionTitle.setText(data.getTitle());
        }

        if (data.getRequirements() != null) {
            // Sets the background to bg_color and loads the requirements as HTML text with a null
            // base URL, so the markup is rendered from the string itself.
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
            wvContent.loadDataWithBaseURL(null, data.getRequirements(), "text/html", "UTF-8", null);
        }
        // A null or 0 time leaves the label unchanged. Otherwise the epoch milliseconds are
        // formatted as "yyyy-MM-dd HH:mm" and shown only if the formatter returns non-null.
        if (data.getStartTime() != null && data.getStartTime() != 0) {
            Date startDate = new Date(data.getStartTime());
            String startDateStr = DateUtil.dateToString(startDate, "yyyy-MM-dd HH:mm");
            if (startDateStr != null) {
                tvStartTime.setText(startDateStr);
            }
        }
        if (data.getEndTime() != null && data.getEndTime() != 0) {
            Date endDate = new Date(data.getEndTime());
            String endDateStr = DateUtil.dateToString(endDate, "yyyy-MM-dd HH:mm");
            if (endDateStr != null) {
                tvEndTime.setText(endDateStr);
            }
        }
        // The list is cleared and refilled in place because the adapter holds it. The label shows
        // the count; for example, two files give "附件(2)" and none gives "附件(0)".
        fileList.clear();
        if (data.getRequireFile() != null) {
            fileList.addAll(data.getRequireFile());
        }
        tvFile.setText("附件(" + fileList.size() + ")");
        fileAdapter.notifyDataSetChanged();
    }

    private void openFile(final int position) {
        // The extension is everything from the last dot of file_path, dot included; for example,
        // "doc/report.pdf" gives ".pdf". With no dot the extension is empty.
        String fileType = (fileList.get(position).file_path.lastIndexOf(".") >= 0 ? fileList.get(position).file_path.substring(fileList.get(position).file_path.lastIndexOf(".")) : "");
        // The local name is the MD5 of file_path plus the extension, under the external storage
        // root. The same path therefore always maps to the same file, and a second open skips the
        // download.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + fileType)) {
            FileOpenUtil.openFile(getContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + fileType);
        } else {
            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and only the
            // positive button downloads.
            if (NetworkUtil.isWifi(getContext())) {
                // The URL is the Java image base URL followed by file_path. The target name
                // matches the one checked above.
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path,
                        MD5Util.md5Encryption(fileList.get(position).file_path) + fileType);
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path,
                                        MD5Util.md5Encryption(fileList.get(position).file_path) + fileType);
                            }
                        })
                        .show();
            }
        }
    }

    private void downloadFile(String url, final String fileName) {
        // The dialog cannot be cancelled by the back key or an outside touch, so it stays until
        // the download completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String dirPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // Saves into the external storage root under fileName, the same place openFile checks.
        AndroidNetworking.download(url, dirPath,
                fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {

                    // Progress callbacks are received but not used.
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // The dialog is dismissed on both completion and error, and only if it is
                        // still showing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the path just written, dirPath + "/" + fileName, which is the same
                        // path openFile builds.
                        FileOpenUtil.openFile(getContext(), dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A failure closes the dialog and shows a toast. No retry is made here;
                        // tapping the file again starts the process over.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
