/*
 * Shows the detail of one plan fetched by the intent's id, and sets its header action from the
 * intent's type extra and the fetched status. initView reads the extras and builds two grid lists
 * backed by the participants and files lists. initData calls fetchDetail, and its success path
 * stores empList and passes the result to fillData, which picks the visible buttons and tvCommit's
 * label and fills the text, the WebView and both lists. onViewClicked then acts on that label:
 * forward, report or publish. Tapping a file opens a copy cached in external storage, or downloads
 * it first after asking when the device is not on Wi‑Fi.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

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

public class CompanyPlanDetailActivity extends BaseActivity2 {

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
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    @BindView(R.id.tv_start_activity)
    TextView tvStartActivity;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.webview)
    WebView webView;


    /**
     * Intent extra read in initView. Only "1" and "2" change the buttons in fillData, and any
     * other value or null leaves tvCommit's label as the layout set it.
     */
    private String type;
    /**
     * Sent with every request and passed as the "id" extra to each screen opened from here.
     */
    private String planId;
    private NoticeDetailFileAdapter fileAdapter;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * fillData appends to these same list objects and then notifies the adapters built over them
     * in initView.
     */
    private List<NoticeBean2.Emp> participants;
    private List<NoticeBean2.File> files;
    /**
     * Detail last shown by fillData. openFile reads its files and does nothing while it is null.
     */
    private NoticeBean2.Data data;
    /**
     * Set from the fetch result and passed to CompanyPlanResultActivity. It is null until the
     * fetch succeeds, or when the response carries no list.
     */
    List<NoticeBean2.Emp> empList;


    @Override
    public int getLayout() {
        return R.layout.activity_company_plan_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        planId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Type "1" gets its title here at once, while type "2" gets it only in fillData.
        if (type != null && type.equals("1")) {
            tvTitle.setText("详情");
        }
        // Nested scrolling is turned off so the grids do not handle nested scroll events
        // themselves.
        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are shown five per row and files four per row.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        participants = new ArrayList<>();
        // Raw cast, because the adapter constructors take an ArrayList.
        participationAdapter = new NoticeDetailParticipationAdapter(this, (ArrayList)participants);
        rvParticipation.setAdapter(participationAdapter);


        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, (ArrayList) files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // fileAdapter exists only after initView. The position it reports is used by openFile as
        // an index into data.files.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                CompanyPlanDetailActivity.this.openFile(position);
            }
        });
    }

    @Override
    public void initData() {
        fetchDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_replay, R.id.tv_supervise, R.id.tv_commit, R.id.tv_start_activity, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_replay:
                Intent replayIntent = new Intent(CompanyPlanDetailActivity.this, ReceiverCompanyPlanResultActivity.class);
                replayIntent.putExtra("id", planId);
                startActivity(replayIntent);
                break;
            case R.id.tv_supervise:
                Intent intent = new Intent(CompanyPlanDetailActivity.this, CompanyPlanResultActivity.class);
                intent.putExtra("list", (Serializable)empList);
                intent.putExtra("id", planId);
                startActivity(intent);
                break;
            case R.id.tv_start_activity:
                startActivity(new Intent(this, PartyDayListActivity.class));
                break;
            case R.id.tv_copy:
                AddCompanyPlanActivity.open(CompanyPlanDetailActivity.this, planId,true);
                break;
            case R.id.tv_commit:
                // The action depends on the label fillData set, not on type directly, so any other
                // label does nothing.
                String text = tvCommit.getText().toString().trim();
                if (text.equals("转发")) {
                    Intent intent1 = new Intent(this, ResearchTranspondActivity.class);
                    intent1.putExtra("id", planId);
                    startActivity(intent1);
                } else if (text.equals("汇报")){
                    ReportToLeadersActivity.open(this, planId);
                } else if (text.equals("发布")) {
                    publish();
                }

                break;
        }
    }

    private void publish() {
        // Builds a Retrofit instance on the alternate base URL for this one call. Success shows a
        // toast and closes the screen, and an error toasts the exception's message.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .publishNoticeList(Constants.getToken(), Constants.getSid(), planId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(CompanyPlanDetailActivity.this, new ResultCallback() {
                    public void onSuccess(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The callback gets an untyped item and casts it, so a response of another
                        // type would throw ClassCastException here.
                        NoDataBean data = (NoDataBean) o;
                        onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    private void fetchDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeReadStatus(Constants.getToken(), Constants.getSid(), planId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(CompanyPlanDetailActivity.this, new ResultCallback() {
                    public void onSuccess(NoticeBean2.Data d) {
                        // empList is kept apart from data for the supervise screen before the view
                        // is filled.
                        empList = d.empList;
                        fillData(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((NoticeBean2.Data) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }



    private void fillData(NoticeBean2.Data d) {
        // Returns early on null and leaves the screen as the layout and initView set it.
        if (d == null) {
            return;
        }
        data = d;
        // For type "2" the label depends on status: status 1 shows copy and supervise and labels
        // commit "汇报", which opens the report screen. Any other status hides supervise and labels
        // it "发布", which calls publish.
        if (type !=null && type.equals("2")) {
            if (d.status == 1) {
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
        // Each null field keeps the text the layout set.
        if (d.title != null) {
            tvNoticeTitle.setText(d.title);
        }
        if (d.content != null) {
            // The content is treated as HTML and shown twice: through Html.fromHtml in tvContent,
            // and in the WebView after StringUtils.handleWebviewText, with JavaScript turned off
            // and no base URL.
            tvContent.setText(Html.fromHtml(d.content));

            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(d.content),"text/html", "utf-8", null);
        }
        if (d.date != null) {
            tvTime.setText(d.date);
        }
        if (d.publisher != null) {
            tvName.setText(d.publisher);
        }
        if (d.empList != null) {
            // Entries are appended, not replaced, so each further call to fillData would add them
            // again.
            participants.addAll(d.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The count comes from the backing list, so three participants give "参与人(3)", and a null
        // empList gives 0.
        tvParticipation.setText("参与人(" + participants.size() + ")");
        if (d.files != null) {
            files.addAll(d.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + files.size() + ")");

    }
    private void openFile(int position) {
        if (data != null && data.files != null) {
            // Suffix is everything from the last dot inclusive, or empty when there is none; for
            // "docs/plan.pdf" it is ".pdf".
            String suffix = data.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(position).filePath.substring(data.files.get(position).filePath.lastIndexOf("."));
            // open the cached copy if present, otherwise download it first
            if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix)) {
                // On Wi‑Fi the download starts at once. Otherwise a dialog asks first, and
                // cancelling it does nothing.
                if (NetworkUtil.isWifi(CompanyPlanDetailActivity.this)) {
                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
                } else {
                    new AlertDialog.Builder(CompanyPlanDetailActivity.this).setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null)
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
                            }).show();
                }
            } else {
                // A cached file is opened in EnclosureDetailActivity, with its absolute path
                // passed as "url".
                Intent intent = new Intent(CompanyPlanDetailActivity.this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows a progress dialog the user cannot dismiss, then downloads url into the external
     * storage root under fileName. Both listener outcomes dismiss the dialog: completion opens the
     * file, and an error shows a failure toast.
     */
    private void downloadFile(String url, String fileName) {
        XProgressDialog progressDialog = new XProgressDialog(CompanyPlanDetailActivity.this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        // The tag lets this request be cancelled by name through AndroidNetworking.
        AndroidNetworking.download(url, dirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is ignored, so the dialog shows only its fixed text.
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
                        // A fresh download is opened through FileOpenUtil, unlike the cached path,
                        // which goes through EnclosureDetailActivity.
                        FileOpenUtil.openFile(CompanyPlanDetailActivity.this, dirPath
                                + "/" + fileName);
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
