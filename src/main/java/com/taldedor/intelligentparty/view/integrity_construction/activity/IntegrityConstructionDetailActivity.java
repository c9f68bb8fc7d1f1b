/*
 * Shows one notice's detail screen and lets the user act on it. initView reads the "type" and "id"
 * extras and builds the two grids. initData starts loadDetail, whose result reaches showDetail;
 * that method fills the views, appends to the shared participant and file lists, and shows or
 * hides buttons by pageType and the notice status. onViewClicked picks an action from the tapped
 * view or, for tvCommit, from its current text. openFile looks for a cached copy of an attachment
 * in external storage and either opens it or downloads it through downloadFile before opening.
 * initListener needs the fileAdapter that initView creates, so initView must run first.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

import android.annotation.SuppressLint;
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

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 功能描述：廉政建设详情
 */
public class IntegrityConstructionDetailActivity extends BaseActivity2 {

    /**
     * Its text selects the action in onViewClicked. initView sets "转发" for type "1", and
     * showDetail sets "发布" for an unpublished notice under type "2".
     */
    @BindView(R.id.tv_commit)
    TextView tvCommit; //转发或发布或汇报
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
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_sendReport)
    TextView tv_sendReport;
    @BindView(R.id.tv_sendMeeting)
    TextView tv_sendMeeting;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Backs the attachment grid; its open-file callback is wired to openFile in initListener.
     */
    private NoticeDetailFileAdapter fileAdapter;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Filled only by showDetail, which appends data.empList and then notifies
     * participationAdapter.
     */
    private List<NoticeBean2.Emp> participants;
    /**
     * Filled only by showDetail, which appends data.files; a grid position is also used to index
     * noticeData.files in openFile.
     */
    private List<NoticeBean2.File> files;
    /**
     * Sent with every request and forwarded screen. After initView it holds the "id" extra, which
     * getStringExtra returns as null when the extra is absent.
     */
    private String noticeId = "";
    /**
     * Stays null until a non-null detail arrives, and openFile does nothing while it is null.
     */
    private NoticeBean2.Data noticeData; //保存通知对象，用于打开附件
    /**
     * "0", "1" and "2" are handled; null or any other value leaves every button at its layout
     * default.
     */
    private String pageType;//页面类型，用于判断显示信息

    @Override
    public void initView() {
        // Both extras are read before anything else so the type-dependent setup below and the
        // later request can use them.
        pageType = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        //判断页面类型，用于处理Intent传递过来的数据
        if (pageType !=null) {
            // Type "1" shows the forward action right away. Type "2" waits for showDetail because
            // its buttons depend on the loaded status.
            if (pageType.equals("1")) {
                tvTitle.setText("详情");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("转发");
                tvCommit.setVisibility(View.VISIBLE);
            } else if (pageType.equals("0")) {
                tvTitle.setText("详情");
            }
        }


        // Scrolling is left to the enclosing layout. Participants sit five per row, attachments
        // four per row below.
        rvParticipation.setNestedScrollingEnabled(false);
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        participants = new ArrayList<>();
        // The cast holds because participants was assigned an ArrayList on the line above.
        participationAdapter = new NoticeDetailParticipationAdapter(this, (ArrayList<NoticeBean2.Emp>) participants);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, (ArrayList<NoticeBean2.File>) files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // Forwards the adapter's tapped position to the activity's openFile, which resolves it
        // against noticeData.files.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                IntegrityConstructionDetailActivity.this.openFile(position);
            }
        });
    }

    @Override
    public void initData() {
        // The request runs asynchronously, so the views stay empty until showDetail runs.
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit,R.id.tv_supervise, R.id.tv_sendMeeting, R.id.tv_sendReport, R.id.tv_copy,R.id.tv_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The trimmed label decides the action. A label matching none of the three strings
                // makes the tap do nothing.
                String text = tvCommit.getText().toString().trim();
                if (text.equals("转发")) { //转发
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if (text.equals("发布")) { //发布
                    publish();
                }else if (text.equals("汇报")) { //汇报
                    ReportToLeadersActivity.open(this,noticeId);
                }

                break;
            case R.id.tv_copy:
                // The noticeId and the true flag are passed on to AddEditActivity as they are.
                AddEditActivity.open(this,noticeId,true);
                break;
            case R.id.tv_reply:
                Intent intent3 = new Intent(this, ReplyActivity.class);
                intent3.putExtra("id", noticeId);
                startActivity(intent3);
                break;
            case R.id.tv_sendReport:
                Intent intent2 = new Intent(this, SendReportActivity.class);
                intent2.putExtra("id", noticeId);
                startActivity(intent2);
                break;
            case R.id.tv_sendMeeting:
                // The noticeId and the true flag are passed on to the meeting screen as they are.
                IntegrityConstructionInitiateMeetingActivity.open(this,noticeId,true);
                break;
            case R.id.tv_supervise:
                Intent intent1 = new Intent(this, IntegrityConstructionResultActivity.class);
                intent1.putExtra("id", noticeId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 描述：发布
     */
    @SuppressLint("CheckResult")
    private void publish() {
        // A Retrofit instance is rebuilt with the getQuestionUrl2 base URL on each call.
        // loadDetail does the same.
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class);
        // Publishes with the user's token and sid. On success it toasts and closes this screen,
        // and on failure it only shows the error message.
        apiService.publishNotice(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>(){

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        IntegrityConstructionDetailActivity.this.finish();
                    }
                }));
    }



    /**
     * 描述：获取通知详情
     */
    @SuppressLint("CheckResult")
    private void loadDetail() {
        // Requests this notice's detail with the current token and sid, and ProgressSubscriber is
        // given this activity as its context.
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class);
        apiService.getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        // On success the detail goes straight to showDetail; errors only show a
                        // toast.
                        showDetail(data);
                    }
                }));
    }

    private void showDetail(NoticeBean2.Data data) {
        // A null result changes nothing, so noticeData stays null and attachment taps are ignored.
        if (data == null) {
            return;
        }

        noticeData = data;

        // Under type "2", status 1 shows copy, supervise, send-report and send-meeting and hides
        // tvCommit. Any other status hides three of these, leaves tvCopy at its layout default,
        // and shows tvCommit as "发布".
        if (pageType!=null  && pageType.equals("2")) {
            if (data.status == 1) {
                tvCopy.setVisibility(View.VISIBLE);
                tvSupervise.setVisibility(View.VISIBLE);
                tv_sendReport.setVisibility(View.VISIBLE);
                tv_sendMeeting.setVisibility(View.VISIBLE);
                tvTitle.setText("已发布的");
                tvCommit.setVisibility(View.GONE);

            } else {
                tvSupervise.setVisibility(View.GONE);
                tv_sendReport.setVisibility(View.GONE);
                tv_sendMeeting.setVisibility(View.GONE);
                tvTitle.setText("未发布的");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");

            }
        } else if ( pageType!=null && pageType.equals("1")){//转发的
            // Forwarded notices (type "1") also get the reply action.
            tv_reply.setVisibility(View.VISIBLE);
        }

        if (null != data.title) {
            tvNoticeTitle.setText(data.title);
        }
        if (null != data.content) {
            // The content is shown twice: as Spanned HTML in tvContent and in the WebView, with
            // JavaScript off and a null base URL, after StringUtils.handleWebviewText processes
            // it.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));                //设置背景色
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);

        }
        if (null != data.date) {
            tvTime.setText(data.date);
        }
        if (null != data.publisher) {
            tvName.setText(data.publisher);
        }
        if (null != data.empList) {
            // addAll appends and does not replace, so a second showDetail call would repeat the
            // entries. In this file only initData triggers a load.
            participants.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The count comes from the list size: three employees give "参与人(3)", and a null empList
        // gives "参与人(0)".
        tvParticipation.setText("参与人(" + participants.size() + ")");

        if (null != data.files) {
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        // Same rule as the participant count, for example two files give "文档(2)".
        tvFile.setText("文档(" + files.size() + ")");
    }

    /**
     * 描述：打开文件
     *
     * @param position 文件位置
     */
    private void openFile(int position) {

        // The tapped position is used as an index into noticeData.files, which matches the grid as
        // long as files was filled once from the same data.files.
        if (this.noticeData != null && noticeData.files != null) {
            // With no '.' in filePath, the suffix is empty. The suffix keeps the dot:
            // for "x/a.pdf" it is ".pdf", so the local name is md5 + "." + ".pdf", giving
            // "<md5>..pdf". The existence check, the download and the opened path must all build
            // the name the same way or the cached file is never found.
            String suffix = noticeData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(position).filePath.substring(noticeData.files.get(position).filePath.lastIndexOf("."));

            //首先检测文件是否存在
            boolean isExists = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                    MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + suffix);

            // A missing cached file is fetched first, and opening happens in downloadFile's
            // completion callback.
            if (!isExists) { //文件不存在
                //在wifi环境直接下载
                if (NetworkUtil.isWifi(this)) {
                    // The remote URL is getJavaImgUrl plus the stored filePath, and the local name
                    // is built with the same md5 rule as the check above.
                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath,
                            MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + suffix);
                } else {
                    //弹出dialog提示用户是否继续下载
                    new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // This runs only after the user confirms, and it uses the
                                    // position and suffix captured when the attachment was tapped.
                                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath,
                                            MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + suffix);
                                }
                            }).show();
                }
            } else {
                // A cached copy is opened directly, with the same external-storage path the
                // existence check used.
                Intent intent = new Intent(this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                        MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + suffix);
                startActivity(intent);
            }
        }
    }

    private void downloadFile(String url, final String fileName) {
        //加载提示
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        // The dialog cannot be dismissed by the user, so it stays up until the download completes
        // or fails.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // External storage root, the same directory openFile checks. This keeps a downloaded file
        // found as cached on later taps.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);

        // Tagged "downloadTest" at medium priority. The progress listener is empty, so only
        // completion or failure changes the UI.
        AndroidNetworking.download(url, dirPath, fileName).setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long l, long l1) {

                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // The dialog is dismissed before the viewer opens, and its path is built exactly
                // like openFile's cached-file path.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Intent intent = new Intent(IntegrityConstructionDetailActivity.this, EnclosureDetailActivity.class);
                intent.putExtra("url", dirPath + "/" + fileName);
                startActivity(intent);
            }

            @Override
            public void onError(ANError anError) {
                // On failure the dialog closes and a toast is shown. No file is opened and nothing
                // is retried.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_construction_detail;
    }
}
