/*
 * Shows one appraisal record, fetched by the id from the launching intent, and offers actions that
 * depend on the intent's type extra and the record's status. loadDetail requests the record
 * through the API service. showDetail stores the record in data, sets up the header button, and
 * fills the title, HTML content, date, publisher, participant grid and document grid. The text on
 * tvCommit doubles as state: onViewClicked compares it with fixed labels to choose between
 * forward, publish and report. Tapping a document records its index and calls
 * DemocraticAppraisalDetailPermissions. openSelectedFile opens that document from a local copy,
 * downloading it first if needed.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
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
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.DemocraticAppraisalDetailPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 详情页面
 */
public class DemocraticApprasialDetailActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webView;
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
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reply)
    TextView tv_reply;


    /**
     * Intent extra "type". The values "1" and "2" select different header setups in initView and
     * showDetail; other values leave the layout defaults.
     */
    private String type;
    private String id;
    private NoticeDetailParticipationAdapter participationAdapter;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Backing lists shared with the two adapters. showDetail appends to these same instances and
     * notifies, so the adapters must be built on them.
     */
    private List<NoticeBean2.Emp> empList;
    private List<NoticeBean2.File> fileList;
    /**
     * The last record shown. It stays null until loadDetail succeeds, and openFile does nothing
     * while it is null.
     */
    private NoticeBean2.Data data;

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // For type "1" the commit button shows the forward label, which onViewClicked maps to
        // ResearchTranspondActivity.
        if (type != null && "1".equals(type)) {
            tvTitle.setText("详情");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
        }

        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row in a vertical grid; for example, 7 participants
        // fill one row and put 2 on the next. Documents use four per row.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        empList = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, empList);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // A tap only stores the index and hands the activity to the permissions helper;
        // openSelectedFile later reads the stored index.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int pos) {
                selectedFileIndex = pos;
                DemocraticAppraisalDetailPermissions.memoryWithMc(DemocraticApprasialDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Index into data.files chosen by the last document tap; it defaults to the first document.
     */
    private int selectedFileIndex = 0;

    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the superclass first and are then passed, with the request code
        // and grant results, to the document permissions helper.
        DemocraticAppraisalDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_supervise, R.id.tv_copy, R.id.tv_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit: {
                // The button's current text, not a separate field, selects the action. The labels
                // set in initView and showDetail must therefore match these strings exactly; trim
                // ignores surrounding spaces.
                String commit = tvCommit.getText().toString().trim();
                if ("转发".equals(commit)) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("发布".equals(commit)) {
                    publishNotice();
                } else if ("汇报".equals(commit)) {
                    ReportToLeadersActivity.open(this, id);
                }
                break;
            }
            case R.id.tv_supervise: {
                Intent intent = new Intent(this, DemocraticApprasialResultActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            }
            case R.id.tv_copy:
                // Copy opens the edit screen with this record's id and true as the third argument.
                AddEditActivity.open(this, id, true);
                break;
            case R.id.tv_reply: {
                Intent intent = new Intent(this, ReplyActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            }

        }
    }

    private void publishNotice() {
        // Derives a Retrofit instance from the shared client with the question base URL swapped
        // in. It then sends the publish request with the token, the sid and the record id.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .publishAppraisal(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(DemocraticApprasialDetailActivity.this, new ResultCallback() {

                    @Override
                    public void onNext(Object o) {
                        onSuccess((NoDataBean) o);
                    }

                    // Reached from onNext, which casts the result to NoDataBean. The body is not
                    // read further: a toast is shown and the screen finishes.
                    public void onSuccess(NoDataBean baseBean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is shown; the screen stays open and
                        // the button keeps its publish label.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void loadDetail() {
        // Same client setup as publishNotice. The response is cast to NoticeBean2.Data and passed
        // to showDetail.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .getAppraisalDetail(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber(DemocraticApprasialDetailActivity.this, new ResultCallback() {

                    @Override
                    public void onNext(Object o) {
                        onSuccess((NoticeBean2.Data) o);
                    }

                    public void onSuccess(NoticeBean2.Data data) {
                        showDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(NoticeBean2.Data data) {
        // A null result leaves the screen and data unchanged, so openFile stays inactive.
        if (data == null) return;

        this.data = data;

        // Type "2" branches on status. Status 1 shows the copy and result buttons and hides the
        // commit button. Any other status hides the result button and turns the commit button into
        // publish. Type "1" only reveals the reply button.
        if (type != null && type.equals("2")) {
            if (data.status == 1) {
                tvCopy.setVisibility(View.VISIBLE);
                tvSupervise.setVisibility(View.VISIBLE);
                tvTitle.setText("已发布的");
                tvCommit.setVisibility(View.GONE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("转发");
            } else {
                tvSupervise.setVisibility(View.GONE);
                tvTitle.setText("未发布的");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        } else if (type != null && type.equals("1")) {
            tv_reply.setVisibility(View.VISIBLE);
        }

        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // The same HTML goes into tvContent as parsed text and into the WebView after
            // StringUtils.handleWebviewText. JavaScript is disabled in the WebView before loading.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color)); // 设置背景色
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        // The lists are appended to, not replaced, and each label reflects its list's size. For
        // example, 3 participants and a null files list give 参与人(3) and 文档(0).
        if (data.empList != null) {
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        tvParticipation.setText("参与人(" + empList.size() + ")");
        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    /**
     * Expects pos to be an index into data.files, as reported by the file adapter.
     */
    private void openFile(int pos) {

        if (data != null && data.files != null) {
            // endStr keeps the dot. For "a/b.pdf" it is ".pdf", so the local name becomes md5 +
            // ".pdf". A path without a dot gives an empty endStr.
            String endStr = data.files.get(pos).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(pos).filePath.substring(data.files.get(pos).filePath.lastIndexOf("."));
            // The local name is the MD5 of the server path plus the extension. The same document
            // therefore maps to the same file on later taps and opens without downloading.
            if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(pos).filePath) + endStr)) {
                Intent intent = new Intent(this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(pos).filePath) + endStr);
                startActivity(intent);
            } else {
                // On Wi-Fi the download starts at once. Otherwise a dialog asks first: only the
                // confirm button starts it, and cancel does nothing.
                if (NetworkUtil.isWifi(this)) {
                    // The remote URL is the image base URL plus the stored path. The second
                    // argument becomes the file name under the external storage root.
                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(pos).filePath, MD5Util.md5Encryption(data.files.get(pos).filePath) + endStr);
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(pos).filePath, MD5Util.md5Encryption(data.files.get(pos).filePath) + endStr);
                                }
                            }).show();

                }
            }
        }
    }

    private void downloadFile(String downurl, String title) {
        // A non-cancelable progress dialog covers the screen until the download completes or
        // fails; both callbacks dismiss it.
        final XProgressDialog dialog = new XProgressDialog(this, "加载中..", 2);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final String finalDirPathString = Environment.getExternalStorageDirectory().getAbsolutePath();
        String tag = "downloadTest";

        Log.e("dirpath:", finalDirPathString);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", finalDirPathString);
        // Saves to the external storage root under title, the same location openFile checks, so a
        // finished download becomes the cached copy for later taps.
        AndroidNetworking.download(downurl, finalDirPathString, title)
                .setTag(tag)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                        Intent intent = new Intent(DemocraticApprasialDetailActivity.this, EnclosureDetailActivity.class);
                        // The opened path is rebuilt from the directory and title, so it equals
                        // the path openFile would find on the next tap.
                        intent.putExtra("url", finalDirPathString + "/" + title);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
