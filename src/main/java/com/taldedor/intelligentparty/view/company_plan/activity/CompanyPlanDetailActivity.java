/*
 * Shows one annual work plan item fetched by the id extra, and offers actions chosen by the type
 * extra and the loaded status. initView prepares two grids, and initData fetches the detail. The
 * result fills the text, the web view, the participant grid and the file grid, and sets the label
 * on the commit button; onViewClicked reads that label back to pick forward, report or publish.
 * Tapping a file saves its index and requests storage permission, the permission result goes to a
 * helper, and openCurrentFile opens the saved index. A file opens from a local copy named by the
 * MD5 of its server path, or is downloaded first.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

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
import com.taldedor.intelligentparty.view.activity.PartyDayListActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CompanyPlanDetailPermissions;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

//集团年度工作规划
public class CompanyPlanDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    @BindView(R.id.tv_start_activity)
    TextView tvStartActivity;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    private NoticeDetailFileAdapter fileAdapter;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Backing lists shared with the adapters. showDetail appends to them and notifies the
     * adapters, so they must stay the same instances given to the adapters in initView.
     */
    private List<NoticeBean2.Emp> participants;
    private List<NoticeBean2.File> files;

    private String noticeId;
    /**
     * Last loaded detail. It stays null until the request succeeds, and openFile does nothing
     * while it is null.
     */
    private NoticeBean2.Data data;
    private String type;
    /**
     * Participants from the last response, sent to the result screen by the supervise button. It
     * is null if that button is tapped before the detail arrives.
     */
    List<NoticeBean2.Emp> empList;

    @Override
    public void initView() {
        // The type extra sets which buttons appear. "1" shows the reply and forward buttons. "2" shows report
        // or publish, depending on the loaded status.
        type = getIntent().getStringExtra("type");
        // The id keys every request made here and is passed to each screen opened from here.
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // Type "1" sets the title now. Type "2" sets it in showDetail once the status is known.
        if (type != null && type.equals("1")) {
            tvTitle.setText("详情");
        }

        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row. Files below are laid out four per row.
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
    public void initData() {
        loadDetail();
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The index is saved because the file is opened only after the permission request
                // returns, through openCurrentFile.
                selectedFileIndex = position;
                CompanyPlanDetailPermissions.requestStoragePermission(CompanyPlanDetailActivity.this);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_company_plan_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_supervise, R.id.tv_commit, R.id.tv_replay, R.id.tv_start_activity,
            R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_supervise:
                Intent intent = new Intent(this, CompanyPlanResultActivity.class);
                // empList is the raw participant list from the last response, sent along with the
                // plan id.
                intent.putExtra("list", (Serializable) empList);
                intent.putExtra("id", noticeId);
                startActivity(intent);
                break;
            case R.id.tv_commit:
                // The action depends on the button's current text. showDetail sets it to "转发", "汇报" or
                // "发布", so the labels there and these literals must match exactly.
                String s = tvCommit.getText().toString().trim();
                if (s.equals("转发")) {
                    Intent intent1 = new Intent(this, ResearchTranspondActivity.class);
                    intent1.putExtra("id", noticeId);
                    startActivity(intent1);
                } else if (s.equals("汇报")) {
                    ReportToLeadersActivity.open(this, noticeId);
                } else if (s.equals("发布")) {
                    publish();
                }
                break;
            case R.id.tv_replay:
                Intent intent2 = new Intent(this, ReceiverCompanyPlanResultActivity.class);
                intent2.putExtra("id", noticeId);
                startActivity(intent2);
                break;
            case R.id.tv_start_activity:
                startActivity(new Intent(this, PartyDayListActivity.class));
                break;
            case R.id.tv_copy:
                AddCompanyPlanActivity.open(this, noticeId, true);
                break;
        }
    }


    /**
     * Publishes this plan through a Retrofit client rebuilt on the second question base URL,
     * sending token, sid and plan id. Success shows a toast and closes the screen. Failure shows
     * the error message and leaves the screen open.
     */
    private void publish() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .publishCompanyPlan(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoDataBean>())  //线程调度
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean result) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * Fetches the detail for noticeId with the same token and sid. empList is stored before
     * showDetail runs, so the supervise button can send it.
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getCompanyPlanDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())  //线程调度
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data result) {
                        empList = result.empList;
                        showDetail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(NoticeBean2.Data data) {
        // A null result returns early, leaving data null and the buttons as laid out.
        if (data == null)
            return;
        this.data = data;

        // Type "2" with status 1 shows copy, supervise and a "汇报" button. Any other status hides
        // supervise and shows "发布". Type "1" shows reply and "转发". Any other type, including a
        // missing extra, leaves the buttons unchanged.
        if (type != null && type.equals("2")) {
            if (data.status == 1) {
                tvCopy.setVisibility(View.VISIBLE);
                tvSupervise.setVisibility(View.VISIBLE);
                tvTitle.setText("详情");
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("汇报");
            } else {
                tvSupervise.setVisibility(View.GONE);
                tvTitle.setText("详情");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        } else if (type != null && type.equals("1")) {
            tvReplay.setVisibility(View.VISIBLE);
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setText("转发");
        }

        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        // The same HTML feeds the text view through Html.fromHtml and the web view after
        // StringUtils.handleWebviewText prepares it, with JavaScript off.
        if (data.content != null) {
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        // The lists are appended to, not replaced. Each count comes from its list: three
        // participants give "参与人(3)", and a null field gives 0.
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

    /**
     * Index into data.files of the last tapped attachment. It defaults to 0 before any tap.
     */
    private int selectedFileIndex;

    /**
     * Opens the attachment at the index saved when it was tapped.
     */
    public void openCurrentFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and results go to the permission helper, which pairs with
        // requestStoragePermission in initListener.
        CompanyPlanDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * position must be a valid index into data.files.
     */
    private void openFile(int position) {
        if (data == null || data.files == null)
            return;
        // The text is cut from the last '.' inclusive, for example "doc/a.pdf" gives ".pdf". A
        // path without a '.' gives an empty string.
        String type = data.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(position).filePath.substring(data.files.get(position).filePath.lastIndexOf("."));

        // The local name is the MD5 of the server path plus the extension, so the same attachment
        // always maps to the same file. downloadFile writes that same name, so a second open finds
        // the copy and skips the download. The local type here is the extension, not the type
        // field.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + type;
        if (!FileUtils.isFileExists(filePath)) {
            //判断wifi 和 移动网络
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + type);
            } else {
                new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + type);
                            }
                        }).show();
            }
        } else {

            // The cached copy is handed to the attachment viewer by absolute path, whereas a fresh
            // download is opened through FileOpenUtil.
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + type);
            startActivity(intent);
        }
    }

    /**
     * Downloads url into the external storage root under name, blocking the screen with a progress
     * dialog that cannot be cancelled. Both outcomes dismiss the dialog. On success the file is
     * opened by its full path; on failure a toast is shown.
     */
    private void downloadFile(String url, String name) {
        //使用第三方 显示加载进度
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        String finalDirPath = dirPath;
        Log.e("finalDirPath3", finalDirPath);


        // The tag lets this request be cancelled through AndroidNetworking by tag. Progress is
        // reported to the listener but ignored.
        AndroidNetworking.download(url, dirPath, name)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalSize) {
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // This path is the same one openFile checks, so the copy is found the next time.
                FileOpenUtil.openFile(CompanyPlanDetailActivity.this, finalDirPath + "/" + name);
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
