/*
 * Shows one notice's detail and the actions available on it. initView reads the "type" and "id"
 * extras, picks the visible action buttons from type, and creates the participant and file lists
 * with their adapters. initData then fetches the detail, and bindData fills the text views, a
 * WebView and both lists. Tapping a file stores its position and hands off to the permission
 * helper; openCurrentFile then opens a cached copy from external storage or downloads it.
 * initListener and bindData use the lists and adapters, so initView must run before them.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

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
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.meeting.activity.MeetingListActivity;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.GroupCompanyDemocracyLiveDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DemocracyLiveDetailActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_add_meeting)
    TextView tvAddMeeting;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_report_list)
    TextView tvReportList;
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Screen mode from the "type" extra: "1" shows the forward, add-meeting and report actions;
     * any other value, including null, shows copy, report-list and supervise.
     */
    private String type;
    /**
     * Id of the shown notice, sent with the detail and publish requests and passed to every screen
     * this one opens.
     */
    private String noticeId;
    private NoticeDetailParticipationAdapter participationAdapter;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Backing lists shared with the adapters by reference, so bindData adds into them and notifies
     * rather than replacing them.
     */
    private List<NoticeBean2.Emp> empList;
    private List<NoticeBean2.File> fileList;
    /**
     * Last loaded detail, null until loadDetail delivers one; openFile and the report buttons
     * check it before use.
     */
    private NoticeBean2.Data detail;
    /**
     * Position tapped in the file grid, kept across the permission step so openCurrentFile can use
     * it afterwards.
     */
    private int selectedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_democracy_live_detail;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");// id
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        if ("1".equals(type)) {
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            // The label also selects the action, because onViewClicked compares the commit text to
            // decide what the button does.
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
            tvAddMeeting.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tvReportList.setVisibility(View.GONE);
            tvSupervise.setVisibility(View.GONE);
        } else {
            tvCommit.setText("汇报");
            tvAddMeeting.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tvReportList.setVisibility(View.VISIBLE);
            tvSupervise.setVisibility(View.VISIBLE);
        }
        //参与人
        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        empList = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, empList);
        rvParticipation.setAdapter(participationAdapter);
        // 文档
        rvFile.setNestedScrollingEnabled(false);
        // Files are laid out four per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int pos) {
                // The index is stored first because the open happens later through
                // openCurrentFile, not in this callback.
                selectedFileIndex = pos;
                GroupCompanyDemocracyLiveDetailPermissions.memoryWithMc(DemocracyLiveDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_add_meeting, R.id.tv_report, R.id.tv_copy, R.id.tv_report_list, R.id.tv_supervise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The branch follows the visible label: "转发" opens the forward screen, "发布"
                // publishes, and "汇报" opens the report-to-leaders screen. Any other label does
                // nothing.
                String commitText = tvCommit.getText().toString().trim();
                if ("转发".equals(commitText)) {
                    Intent toTranspond = new Intent(this, ResearchTranspondActivity.class);
                    toTranspond.putExtra("id", noticeId);
                    startActivity(toTranspond);
                } else if ("发布".equals(commitText)) {
                    publish();
                } else if ("汇报".equals(commitText)) {
                    ReportToLeadersActivity.open(this, noticeId);
                }
                break;
            case R.id.tv_add_meeting:
                // Same meeting list screen as the supervise button, opened here with true and
                // there with false.
                MeetingListActivity.open(this, noticeId, true, MeetingDetailActivity.class);
                break;
            case R.id.tv_report:
                // 新增汇报
                Intent toAddLive = new Intent(this, AddDemocracyLiveReportActivity.class);
                toAddLive.putExtra("id", noticeId);
                // ctype is known only once the detail has loaded; before that the extra is left
                // out.
                if (detail != null) {
                    toAddLive.putExtra("ctype", detail.ctype);
                }
                startActivity(toAddLive);
                break;
            case R.id.tv_copy:
                AddDemocracyLiveActivity.open(this, noticeId, true);
                break;
            case R.id.tv_report_list:
                // 汇报列表
                Intent toReportList = new Intent(this, DemocracyLiveReportActivity.class);
                toReportList.putExtra("id", noticeId);
                if (detail != null) {
                    toReportList.putExtra("ctype", detail.ctype);
                }
                startActivity(toReportList);
                break;
            case R.id.tv_supervise:
                MeetingListActivity.open(this, noticeId, false, MeetingDetailActivity.class);
                break;
        }
    }

    /**
     * Opens the file whose position the file adapter's listener recorded; it is public so code
     * outside this class can trigger the open.
     */
    public void openCurrentFile(){
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to the same permission helper that the file
        // tap started.
        GroupCompanyDemocracyLiveDetailPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    // 发布
    private void publish() {
        // Builds a Retrofit client on the question base URL and sends the publish call with token,
        // sid and noticeId. On success it shows a toast and closes the screen; on error it shows
        // the error message.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class).publishNotice(
                Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                onPublished((NoDataBean) o);
            }

            public void onPublished(NoDataBean bean) {
                Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                DemocracyLiveDetailActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    //获取通知详情
    private void loadDetail() {
        // Requests the detail with the same token, sid and noticeId; the ProgressSubscriber wraps
        // the callback, and the result is cast to NoticeBean2.Data and bound.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class).getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                onDetailLoaded((NoticeBean2.Data) o);
            }

            public void onDetailLoaded(NoticeBean2.Data data) {
                bindData(data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void bindData(NoticeBean2.Data data) {
        // A null result leaves the screen as initView set it up.
        if (data == null) {
            return;
        }
        detail = data;
        // In type "2" mode, an item with status 1 shows the commit button labelled "汇报", which
        // then opens the report-to-leaders screen.
        if ("2".equals(type) && 1 == detail.status) {
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("汇报");
        }
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content is rendered twice: as HTML text in tvContent, and after
            // StringUtils.handleWebviewText in the WebView with JavaScript on and no base URL.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color)); // 设置背景色
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.empList != null) {
            // Items are appended to the lists the adapters already hold, so notifying is enough to
            // show them.
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The header count follows the list size; for example, no participants gives "参与人(0)".
        tvParticipation.setText("参与人(" + empList.size() + ")");
        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    //打开文件
    private void openFile(int i) {
        // Nothing happens if the detail has not loaded or has no files; i indexes detail.files,
        // which bindData also copied into fileList.
        if (detail != null) {
            if (detail.files != null) {
                // Suffix is the file path from its last dot onward, e.g. "docs/a.pdf" gives
                // ".pdf"; a path with no dot gives "".
                String suffix = detail.files.get(i).filePath.lastIndexOf(".") < 0 ? "" : detail.files.get(i).filePath.substring(detail.files.get(i).filePath.lastIndexOf("."));
                // The local name is the MD5 of the file path, then "." and the suffix.
                // downloadFile saves under the same name, so a second tap opens the stored copy
                // without downloading again.
                if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(detail.files.get(i).filePath) + "." + suffix)) {
                    FileOpenUtil.openFile(DemocracyLiveDetailActivity.this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(detail.files.get(i).filePath) + "." + suffix);
                } else {
                    // Over wifi the download starts at once; otherwise a dialog asks first, and
                    // only its confirm button downloads.
                    if (NetworkUtil.isWifi(this)) {
                        downloadFile(UrlUtil.getJavaImgUrl() + detail.files.get(i).filePath, MD5Util.md5Encryption(detail.files.get(i).filePath) + "." + suffix);
                    } else {
                        new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + detail.files.get(i).filePath, MD5Util.md5Encryption(detail.files.get(i).filePath) + "." + suffix);
                            }
                        }).show();
                    }
                }
            }
        }
    }

    //下载文件
    private void downloadFile(String downLoadUrl, final String fileName) {
        // Back and outside touches can't dismiss the dialog; only the completion and error
        // callbacks close it.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);//不可取消
        progressDialog.setCanceledOnTouchOutside(false);//点击其他部位不消失
        progressDialog.show();
        // Files are saved directly in the external storage root, the same directory openFile
        // checks.
        final String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        // The progress callback is empty, so the dialog shows no percentage.
        AndroidNetworking.download(downLoadUrl, finalDirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long totalBytes) {
            }
        }).startDownload(new DownloadListener() {

            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the file just written, using the same directory and name.
                FileOpenUtil.openFile(DemocracyLiveDetailActivity.this, finalDirPath + "/" + fileName);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure no file is opened; the user sees a toast and can tap again.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
