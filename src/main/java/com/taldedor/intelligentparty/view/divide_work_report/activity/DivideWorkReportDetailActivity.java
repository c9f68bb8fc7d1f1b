/*
 * Shows one report's detail, fetched by its id, and lets the user open its attachments. initView
 * reads the "id" and "kaoqin_item" extras and sets which action buttons are visible. initData
 * requests the detail, and showData fills the text views, the WebView and the attachment grid.
 * Tapping an attachment stores its index and hands off to DivideWorkReportDetailPermissions.
 * openSelectedFile then opens the stored index through openFile, which uses a local copy on
 * external storage if one exists and otherwise downloads the file, asking first when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.SecretaryQuarterlyReportDetailFileAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.DivideWorkReportDetailPermissions;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DivideWorkReportDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.tv_publish_name)
    TextView tvPublishName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_file_num)
    TextView tvFileNum;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    /**
     * Report id from the "id" extra. It is the key for the detail request and is forwarded to
     * every screen opened from onViewClicked. It may be null, in which case initData skips
     * loading.
     */
    private String reportId;
    @BindView(R.id.tv_reply_result)
    TextView tvReplyResult;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    /**
     * Attachment list shared with fileAdapter. showData appends to this same instance, and the
     * adapter redraws it after notifyDataSetChanged.
     */
    private List<NoticeBean2.File> files;
    private SecretaryQuarterlyReportDetailFileAdapter fileAdapter;
    private String itemType; // 考勤项id
    /**
     * Set by the adapter's open callback and read later by openSelectedFile, so it must be set
     * before that call. It defaults to 0.
     */
    private int selectedFileIndex; // 用户选中的需要打开的文件索引

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        itemType = getIntent().getStringExtra("kaoqin_item");
        reportId = getIntent().getStringExtra("id");
        tvTitle.setText("详情");
        // "1" shows the reply-result link and the commit button relabelled "汇报". "2" shows only
        // the reply button. Any other value, including null, leaves the layout's own visibility.
        if ("1".equals(itemType)) {
            tvReplyResult.setVisibility(View.VISIBLE);
            tvReply.setVisibility(View.GONE);
            tvCommit.setText("汇报");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setVisibility(View.VISIBLE);
        } else if ("2".equals(itemType)) {
            tvReplyResult.setVisibility(View.GONE);
            tvReply.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.GONE);
        }

        // Four columns, scrolling vertically.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        // files is created once here and only appended to afterwards, so the list handed to the
        // adapter stays the one that showData fills.
        fileAdapter = new SecretaryQuarterlyReportDetailFileAdapter(this, files);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new SecretaryQuarterlyReportDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void onFileOpen(int index) {
                // The index is kept in a field because the opening is not done here but by
                // openSelectedFile, which reads it.
                selectedFileIndex = index;
                DivideWorkReportDetailPermissions.memoryWithMc(DivideWorkReportDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Without an id there is nothing to request, so the screen stays empty.
        if (reportId != null) {
            loadData();
        }
    }

    @OnClick({R.id.tv_commit, R.id.iv_back, R.id.tv_reply_result, R.id.tv_reply})
    public void onViewClicked(View view) {
        // Each target except back starts another screen carrying the same report id under "id".
        // Back just finishes this activity.
        switch (view.getId()) {
            case R.id.tv_reply_result:
                Intent intent = new Intent(this, DivideWorkReportReplyResultActivity.class);
                intent.putExtra("id", reportId);
                startActivity(intent);
                break;
            case R.id.tv_reply:
                intent = new Intent(this, DivideWorkReportReplyActivity.class);
                intent.putExtra("id", reportId);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                intent = new Intent(this, ReportToLeadersActivity.class);
                intent.putExtra("id", reportId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 打开选中的文件
     */
    public void openSelectedFile() {
        // Uses the index saved by the last onFileOpen callback. If no attachment was tapped the
        // index is 0, and openFile then needs files to be non-empty.
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the request code and grant results to DivideWorkReportDetailPermissions. The
        // permissions array is not forwarded.
        DivideWorkReportDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_divide_work_report_detail;
    }

    private void loadData() {
        // Derives a Retrofit instance from the shared client with the base URL from
        // UrlUtil.getQuestionUrl, then requests the notice detail with the token, sid and report
        // id. Success goes to showData; failure shows the error message as a toast.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(),
                        Constants.getSid(),
                        reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback receives an Object, so this cast expects the emitted item
                        // to be a NoticeBean2.Data.
                        showData((NoticeBean2.Data) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showData(NoticeBean2.Data data) {
        // A null payload leaves the screen as it was.
        if(data == null){
            return;
        }

        // Title and publisher are set to "" when null. A null content or date leaves whatever was
        // shown before.
        if (data.title != null) {
            tvReportTitle.setText(data.title);
        }else {
            tvReportTitle.setText("");
        }
        if (data.publisher != null) {
            tvPublishName.setText(data.publisher);
        }else {
            tvPublishName.setText("");
        }
        if (data.content != null) {
            // Content is passed through StringUtils.handleWebviewText and loaded as UTF-8 HTML
            // with no base URL.
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.files != null) {
            // Attachments are appended, not replaced. For example, two returned files give
            // files.size() 2 and the label "附件(2)".
            files.addAll(data.files);
        }

        tvFileNum.setText("附件(" + files.size() + ")");

        // Redraws the grid from files after the count label is set.
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * The suffix is the path's text from its last "." onward: "upload/plan.docx" gives ".docx",
     * and a path with no "." gives "".
     */
    private void openFile(final int index) {
        // 打开文件
        final String suf = files.get(index).filePath.lastIndexOf(".") < 0 ? "" : files.get(index).filePath.substring(files.get(index).filePath.lastIndexOf("."));
        // The local name is the MD5Util.md5Encryption result for the path plus the suffix, in the
        // external storage root. The same path therefore always maps to the same cached file,
        // which is opened directly if present.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(index).filePath) + suf)) {
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(index).filePath) + suf);
        } else {
            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and its cancel
            // button does nothing further.
            if (NetworkUtil.isWifi(this)) {
                // The remote URL is UrlUtil.getJavaImgUrl() followed by the stored path. The file
                // is saved under the same hashed name checked above, so the next tap finds it
                // locally.
                downloadFile(UrlUtil.getJavaImgUrl() + files.get(index).filePath, MD5Util.md5Encryption(files.get(index).filePath) + suf);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // index and suf are final so this listener can use them.
                                // files.get(index) is read again when the button is pressed.
                                downloadFile(UrlUtil.getJavaImgUrl() + files.get(index).filePath, MD5Util.md5Encryption(files.get(index).filePath) + suf);
                            }
                        }).show();
            }
        }
    }

    /**
     * Downloads url into the external storage root as fileName while a progress dialog is shown.
     * On success it opens the file; on failure it shows "下载失败".
     */
    private void downloadFile(String url, final String fileName) {
        // 进度框
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        // The dialog can't be closed by back or an outside tap, so it stays until one of the
        // download callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // This is the same directory openFile checks, so the cache lookup and the saved file
        // match.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        Log.e("finalDirPath3", dirPath);
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long progress, long total) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // Both callbacks dismiss the dialog only if it is still showing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // 打开文件
                        FileOpenUtil.openFile(DivideWorkReportDetailActivity.this, dirPath + "/" + fileName);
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
