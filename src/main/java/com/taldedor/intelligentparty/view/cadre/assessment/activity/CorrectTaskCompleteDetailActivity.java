/*
 * Shows the completion detail for one correction item and lets the user open its attached files.
 * The item id and submit time arrive as intent extras, loadDetail fetches the rest, and showDetail
 * fills the text views and appends the returned files to the list that the file grid's adapter
 * shares. Tapping a file stores its position and starts a permission request through
 * CorrectTaskCompleteDetailPermissions; opening then goes through openFile, which opens a cached
 * copy in external storage or downloads it first, asking for confirmation when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.DialogInterface;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentFileAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresCompleteDetailBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CorrectTaskCompleteDetailPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CorrectTaskCompleteDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_correct_deadline)
    TextView tvCorrectDeadline;
    @BindView(R.id.tv_complete_commit_time)
    TextView tvCompleteCommitTime;
    @BindView(R.id.tv_correct_content)
    TextView tvCorrectContent;
    @BindView(R.id.tv_measures_content)
    TextView tvMeasuresContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_complete_reply)
    TextView tvCompleteReply;
    @BindView(R.id.ll_reply_layout)
    LinearLayout llReplyLayout;

    /**
     * Item id from the "id" extra; it is the only key sent with the detail request.
     */
    private String id;
    private CadreAssessmentFileAdapter fileAdapter;
    /**
     * The same list instance is handed to the adapter, so showDetail changes it in place and only
     * has to notify the adapter.
     */
    private List<BaseFileBean> fileList;
    /**
     * Set on each file tap and read by openClickedFile, because the permission result comes back
     * later than the tap.
     */
    private int clickedFilePosition;

    @Override
    public void initView() {
        tvTitle.setText("落实详情");

        id = getIntent().getStringExtra("id");
        // The submit time is taken as an already formatted string from the caller and is not
        // reformatted here; null shows as an empty text.
        String completeCommitTime = getIntent().getStringExtra("completeCommitTime");
        if (completeCommitTime != null) {
            tvCompleteCommitTime.setText(completeCommitTime);
        } else {
            tvCompleteCommitTime.setText("");
        }

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        initRecyclerView();
    }

    private void initRecyclerView() {
        rvFileList.setNestedScrollingEnabled(false);
        // Four-column vertical grid; nested scrolling is turned off so the list scrolls with its
        // parent instead of on its own.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new CadreAssessmentFileAdapter(this, fileList);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new CadreAssessmentFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                clickedFilePosition = position;
                // Opening waits for the permission request; the position saved above is what
                // openClickedFile uses afterwards.
                CorrectTaskCompleteDetailPermissions.requestPermissions(CorrectTaskCompleteDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_correct_task_complete_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void openClickedFile() {
        // Opens whichever file was tapped last; it relies on clickedFilePosition already holding a
        // valid index into fileList.
        openFile(clickedFilePosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result with this activity so the helper can decide what to do for this
        // request code.
        CorrectTaskCompleteDetailPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    private void loadDetail() {
        // A service is built from the shared Retrofit client but with the Java base URL from
        // UrlUtil.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class);

        // ProgressSubscriber takes this activity, and errors show as a toast with the exception
        // message on the application context.
        apiService.getCorrectMeasuresCompleteDetail(id).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<CorrectMeasuresCompleteDetailBean>() {
                    @Override
                    public void onNext(CorrectMeasuresCompleteDetailBean detailBean) {
                        showDetail(detailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(CorrectMeasuresCompleteDetailBean bean) {
        // A null body leaves every view as it was.
        if (bean == null) {
            return;
        }

        if (bean.completeDeadline != null) {
            // completeDeadline is a timestamp in milliseconds, formatted as year-month-day
            // hour:minute; null or a null format result both show an empty text.
            String deadline = DateUtil.dateToString(new Date(bean.completeDeadline), "yyyy-MM-dd HH:mm");
            if (deadline != null) {
                tvCorrectDeadline.setText(deadline);
            } else {
                tvCorrectDeadline.setText("");
            }
        } else {
            tvCorrectDeadline.setText("");
        }

        if (bean.rectificationContent != null) {
            // Content and measures are HTML and rendered through Html.fromHtml; when null the
            // views keep their layout text.
            tvCorrectContent.setText(Html.fromHtml(bean.rectificationContent));
        }

        if (bean.rectificationMeasures != null) {
            tvMeasuresContent.setText(Html.fromHtml(bean.rectificationMeasures));
        }

        // The reply section is only shown when there is reject content; otherwise it is removed
        // from layout with GONE.
        if (bean.rejectContent != null) {
            llReplyLayout.setVisibility(View.VISIBLE);
            tvCompleteReply.setText(Html.fromHtml(bean.rejectContent));
        } else {
            llReplyLayout.setVisibility(View.GONE);
        }

        if (bean.returnFiles != null) {
            // Returned files are appended to the shared list rather than replacing it.
            fileList.addAll(bean.returnFiles);
        }

        // Called even when no files came back, so the grid always reflects the list.
        fileAdapter.notifyDataSetChanged();
    }


    private void openFile(int position) {
        // The extension is everything from the last dot of file_path, dot included: "doc/a.pdf"
        // gives ".pdf"; a path with no dot gives "".
        String type = fileList.get(position).file_path.lastIndexOf(".") < 0 ? "" : fileList.get(position).file_path.substring(fileList.get(position).file_path.lastIndexOf("."));
        // The local cache name is the MD5 of file_path plus that extension, in the external
        // storage root; downloadFile is given the same name so a second open finds the file here.
        String pdfPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + type;
        if (FileUtils.isFileExists(pdfPath)) {
            FileOpenUtil.openFile(this, pdfPath);
        } else {
            // 需要下载后打开
            boolean isWifi = NetworkUtil.isWifi(this);
            // On Wi-Fi the download starts at once; otherwise a dialog asks first and cancelling
            // does nothing.
            if (isWifi) {
                // 当前处于wifi环境
                downloadFile(UrlUtil.getJavaImgUrl() +
                        fileList.get(position).file_path, MD5Util.md5Encryption(fileList.get(position).file_path) + type);
            } else {
                // 当前处于非wifi环境
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rebuilds the same URL and file name as the Wi-Fi branch so both
                                // paths save to the cached location checked above.
                                downloadFile(UrlUtil.getJavaImgUrl() +
                                        fileList.get(position).file_path, MD5Util.md5Encryption(fileList.get(position).file_path) + type);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Downloads url into the external storage root as fileName, then opens it; the file path
     * handed to the opener is rebuilt from the same two parts.
     */
    private void downloadFile(String url, String fileName) {
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        // The dialog cannot be dismissed by the user, so it stays until one of the two download
        // callbacks closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The dialog is closed before opening so it does not stay over the viewer.
                        FileOpenUtil.openFile(CorrectTaskCompleteDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the dialog is closed and a short toast is shown; no retry is
                        // made.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
