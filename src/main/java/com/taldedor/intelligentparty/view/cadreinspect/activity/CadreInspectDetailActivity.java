/*
 * Shows one notice fetched by id, with its text, publisher, time, participants and attached files,
 * and lets the user act on it. initView reads the "type" and "id" extras and sets up the action
 * label and the two grids. initData then calls loadDetail, whose result goes to showNotice, which
 * fills the adapters' lists and keeps the notice in noticeData. Tapping a file stores its position
 * and asks for storage permission; openCurrentFile reads that position back, and openFile either
 * opens a saved copy or downloads the file first. The buttons open forwarding, reporting, copy,
 * vote list and publicity screens, each given the same id.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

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
import unnamed.CadreInspectDetailPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CadreInspectDetailActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_vote_list)
    TextView tvVoteList;
    @BindView(R.id.tv_publicity)
    TextView tvPublicity;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Notice id from the launching intent; it is sent with the detail request and passed to every
     * screen this one opens.
     */
    private String id;
    /**
     * Intent extra "type": "1" shows the forward action and hides copy, vote list and publicity.
     * Any other value, null included, shows those three and labels the action as a report.
     * showNotice also checks for "2".
     */
    private String type;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_inspect_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("详情");
        // Putting the constant first keeps a missing extra (null) on the else branch instead of
        // throwing.
        if ("1".equals(type)) {
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);

            tvCopy.setVisibility(View.GONE);
            tvVoteList.setVisibility(View.GONE);
            tvPublicity.setVisibility(View.GONE);
        } else {
            // Only the label is set here, and visibility stays as the layout defines it.
            // showNotice makes the action visible for type "2" with status 1.
            tvCommit.setText("汇报");

            tvCopy.setVisibility(View.VISIBLE);
            tvVoteList.setVisibility(View.VISIBLE);
            tvPublicity.setVisibility(View.VISIBLE);
        }

        rvParticipation.setNestedScrollingEnabled(false);
        // Five participants per row. Nested scrolling is off so the grid scrolls together with its
        // parent.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        empList = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, empList);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        // The adapters are built on empList and fileList. showNotice fills these same list objects
        // and then notifies the adapters.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The position is kept in a field because the permission request takes no
                // position; openCurrentFile reads it back later.
                selectedFileIndex = position;
                // 权限检查
                CadreInspectDetailPermissions.requestStoragePermission(CadreInspectDetailActivity.this);
            }
        });
    }

    private int selectedFileIndex;

    /**
     * Opens the file at the position stored by the last tap; before any tap the index is 0.
     */
    public void openCurrentFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result handling is passed to the permissions helper, with the request code and grant
        // results unchanged.
        CadreInspectDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_copy, R.id.tv_publicity, R.id.tv_vote_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The action depends on the label's current text, so the text set in initView and
                // showNotice decides between forwarding and reporting. Any other text does
                // nothing.
                String commit = tvCommit.getText().toString().trim();
                if ("转发".equals(commit)) {// 转发
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("汇报".equals(commit)) {// 汇报
                    ReportToLeadersActivity.open(this, id);
                }
                break;
            case R.id.tv_copy:
                AddPublishInspectActivity.open(this, id, true);
                break;
            case R.id.tv_vote_list:// 投票列表
                Intent intent1 = new Intent(this, CadreInspectVoteListActivity.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.tv_publicity:
                Intent intent = new Intent(this, CadreInspectPublicityActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    private NoticeDetailParticipationAdapter participationAdapter;
    private NoticeDetailFileAdapter fileAdapter;
    private List<NoticeBean2.Emp> empList;
    private List<NoticeBean2.File> fileList;

    private void loadDetail() {
        // Each call derives a new Retrofit from the shared client with a different base URL;
        // building from newBuilder leaves the shared instance's base URL as it was.
        ApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class);
        // The token and session id come from Constants. A successful result goes to showNotice,
        // and a failure only shows the error message in a short toast.
        apiService.getNoticeDetail(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(
                        this,
                        new ResultCallback<NoticeBean2.Data>() {

                            @Override
                            public void onNext(NoticeBean2.Data data) {
                                showNotice(data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(),
                                        e.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    private NoticeBean2.Data noticeData;

    private void showNotice(NoticeBean2.Data data) {
        // A null body leaves the screen blank and noticeData null, which makes openFile do
        // nothing.
        if (data == null) return;
        // openFile reads file paths from this object rather than from fileList. Both come from the
        // same data.files, so the adapter positions line up.
        noticeData = data;
        // Only type "2" with status 1 makes the report action visible and coloured; any other
        // status keeps the state set in initView.
        if ("2".equals(type)) {
            if (data.status == 1) {
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("汇报");
            }
        }
        if (data.title != null)
            tvNoticeTitle.setText(data.title);

        if (data.content != null) {
            // The HTML is rendered both as styled text and in the WebView, and the layout decides
            // which one the user sees.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            // The WebView loads the content with scripts off, a null base URL and UTF-8, after
            // StringUtils.handleWebviewText adjusts the markup.
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }

        if (data.date != null)
            tvTime.setText(data.date);

        if (data.publisher != null)
            tvName.setText(data.publisher);

        if (data.empList != null) {
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The count is set even when no list came back, showing "参与人(0)". With 3 participants it
        // reads "参与人(3)".
        tvParticipation.setText("参与人" + "(" + empList.size() + ")");

        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // Files work the same way: two attachments give "文档(2)".
        tvFile.setText("文档" + "(" + fileList.size() + ")");
    }

    private void openFile(final int position) {
        if (noticeData != null && noticeData.files != null) {
            // suffix is the path text from its last dot onward, or empty when the path has no dot.
            String suffix = noticeData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(position).filePath.substring(noticeData.files.get(position).filePath.lastIndexOf("."));

            // The local name is the MD5 of the server path, so the same path always maps to the
            // same file under the external storage root. This string is also the path that
            // downloadAndOpen writes to.
            String tempName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + suffix;

            // A saved copy skips both the network check and the download.
            if (!FileUtils.isFileExists(tempName)) {
                //判断当前wifi连接还是流量
                if (NetworkUtil.isWifi(CadreInspectDetailActivity.this)) {
                    // The remote URL is the image host prefix plus the stored path. The local name
                    // passed along equals the last segment of tempName.
                    downloadAndOpen(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + suffix);
                } else {
                    // On mobile data the download starts only after the user confirms; cancelling
                    // does nothing.
                    new AlertDialog.Builder(CadreInspectDetailActivity.this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            downloadAndOpen(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + suffix);
                        }
                    }).show();
                }
            } else {
                Intent intent = new Intent(CadreInspectDetailActivity.this, EnclosureDetailActivity.class);
                // Same path as tempName, handed to the viewer screen as "url".
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + suffix);
                startActivity(intent);
            }
        }
    }

    private void downloadAndOpen(String url, final String fileName) {
        // Back and outside touches cannot dismiss the dialog, so it stays until the download
        // completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Files go straight into the external storage root, which is where openFile looks for a
        // saved copy.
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Intent intent = new Intent(CadreInspectDetailActivity.this, EnclosureDetailActivity.class);
                        // dirPath + "/" + fileName rebuilds tempName from openFile, so the next
                        // tap on this file opens the saved copy without downloading.
                        intent.putExtra("url", dirPath + "/" + fileName);

                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure no viewer opens, and the user only sees a short toast.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        Toast.makeText(MyApplication.getmContext(),
                                "下载失败",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
