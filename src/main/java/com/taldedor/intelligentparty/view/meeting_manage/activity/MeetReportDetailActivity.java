/*
 * Shows one meeting report or notice, fetched by the "id" extra, and lets the user act on it. The
 * "type" extra picks the title and which action buttons appear. initView sets the first state,
 * showNotice adjusts it once the detail arrives, and onViewClicked picks the top-right action from
 * that button's current label. The participant and file lists are the same objects their adapters
 * hold, so showNotice fills them in place. Tapping a file stores its position and runs a storage
 * permission check, and openSelectedFile then opens that position from a cached copy or by
 * downloading it first.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeReceivePeopleTranspondActivity;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.theme_activity.activity.AddThemeActivityActivity;
import com.taldedor.intelligentparty.view.theme_activity.activity.ReplyThemeActivityActivity;
import com.taldedor.intelligentparty.view.theme_activity.activity.ThemeActivityResultActivity;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.MeetReportDetailStoragePermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetReportDetailActivity extends BaseActivity2 {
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
     * Same list object that participationAdapter holds; after initView it is only appended to and
     * never reassigned.
     */
    private List<NoticeBean2.Emp> participants;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Same list object that fileAdapter holds; its positions are the indexes openFile later looks
     * up in noticeData.files.
     */
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Last detail passed to showNotice; it stays null until the request succeeds, and openFile
     * does nothing while it is null.
     */
    private NoticeBean2.Data noticeData;
    /**
     * Read from the intent extras "type" and "id". noticeId is sent with every request and passed
     * to every screen this one opens, except PartyDayListActivity.
     */
    private String type, noticeId;
    /**
     * Position of the last tapped file, kept in a field so openSelectedFile knows which file to
     * open.
     */
    private int selectedFileIndex;

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Type "1" shows its forward button at once; type "2" gets its button only after the
        // detail loads, because the label depends on the status.
        if ("1".equals(type)) {
            tvTitle.setText("详情");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
        } else {
            // showNotice changes this title again, but only for type "2".
            tvTitle.setText("会议报告");
        }
        // Participants lay out five to a row and files four to a row; nested scrolling is turned
        // off for both lists.
        rvParticipation.setNestedScrollingEnabled(false);
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        participants = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, participants);
        rvParticipation.setAdapter(participationAdapter);
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // Stored before the check, because the permission helper receives only the
                // activity and openSelectedFile reads the position back from this field.
                selectedFileIndex = position;
                MeetReportDetailStoragePermission.checkAndRequestStorage(MeetReportDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // Starts the only detail request; the views keep their initView state until it answers.
        loadNoticeDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_supervise, R.id.tv_replay, R.id.tv_start_activity, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The action follows the label, not the type extra. For example, type "2" with
                // status 1 sets "汇报", so a tap opens ReportToLeadersActivity; any other label does
                // nothing.
                String trim = tvCommit.getText().toString().trim();
                if ("转发".equals(trim)) {
                    Intent transpond = new Intent(MeetReportDetailActivity.this, PartyBuildNoticeReceivePeopleTranspondActivity.class);
                    transpond.putExtra("id", noticeId);
                    startActivity(transpond);
                } else if ("汇报".equals(trim)) {
                    ReportToLeadersActivity.open(this, noticeId);
                } else if ("发布".equals(trim)) {
                    publish();
                }
                break;
            case R.id.tv_supervise:
                Intent resultActivity = new Intent(MeetReportDetailActivity.this, ThemeActivityResultActivity.class);
                resultActivity.putExtra("id", noticeId);
                startActivity(resultActivity);
                break;
            case R.id.tv_replay:
                Intent replay = new Intent(MeetReportDetailActivity.this, ReplyThemeActivityActivity.class);
                replay.putExtra("id", noticeId);
                startActivity(replay);
                break;
            case R.id.tv_start_activity:
                // The only target here that is opened without the notice id.
                startActivity(new Intent(MeetReportDetailActivity.this, PartyDayListActivity.class));
                break;
            case R.id.tv_copy:
                AddThemeActivityActivity.open(this, noticeId, true);
                break;
        }
    }

    /**
     * 存储权限已获得，打开选中的文件
     */
    public void openSelectedFile() {
        // Uses selectedFileIndex as set by the last file tap; if no file has been tapped it is
        // still 0.
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the request code and grant results to the same helper that made the storage
        // request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MeetReportDetailStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void publish() {
        // Retrofit's newBuilder copies the shared client and swaps in the getQuestionUrl2 base
        // URL; a new service is built on every call.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // Publishes this notice for the current user. On success it toasts and closes the screen;
        // on failure it only toasts the error message and the screen stays open.
        apiService.publishNotice(Constants.getToken(), Constants.getUserId(), noticeId).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        onPublished(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onPublished(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        MeetReportDetailActivity.this.finish();
                    }
                }));
    }

    private void loadNoticeDetail() {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // A successful answer goes through onLoaded to showNotice; a failure toasts the message
        // and leaves the screen in its initView state.
        apiService.getNoticeDetail(Constants.getToken(), Constants.getUserId(), noticeId).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
            @Override
            public void onNext(NoticeBean2.Data data) {
                onLoaded(data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void onLoaded(NoticeBean2.Data data) {
                showNotice(data);
            }
        }));
    }

    private void showNotice(NoticeBean2.Data data) {
        // A null body changes nothing, and noticeData stays null, so file taps are ignored.
        if (data == null) {
            return;
        }
        noticeData = data;
        // For type "2", status 1 shows copy, supervise and a "汇报" button. Any other status hides
        // supervise and shows "发布", which onViewClicked maps to publish.
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            if (data.status==1){
                tvCopy.setVisibility(View.VISIBLE);
                tvSupervise.setVisibility(View.VISIBLE);
                tvTitle.setText("详情");
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("汇报");
            }else {
                tvSupervise.setVisibility(View.GONE);
                tvTitle.setText("详情");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        }else if(!TextUtils.isEmpty(type) && type.equals("1")){
            tvReplay.setVisibility(View.VISIBLE);
            tvStartActivity.setVisibility(View.VISIBLE);
        }
        // Each text is set only when its field is present, so a missing field keeps whatever the
        // layout shows.
        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content!=null){
            // The same content is shown twice: as styled text in tvContent, and as a page in the
            // WebView after StringUtils.handleWebviewText, with JavaScript off and no base URL.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        if (data.empList != null) {
            // The lists are appended to, not replaced, and the counts are read afterwards. On
            // first load, three employees give "参与人(3)" and a null list gives "参与人(0)".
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

    private void openFile(int index) {
        // There is nothing to open before the detail loads or when the detail has no files.
        if (noticeData == null || noticeData.files == null) {
            return;
        }
        // suffix keeps the dot, so "doc/a.pdf" gives ".pdf" and the cached name becomes "<md5 of
        // path>..pdf". The check, the download and the viewer all build the name the same way, so
        // they agree. A filePath with no "." makes suffix empty.
        String suffix = noticeData.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(index).filePath.substring(noticeData.files.get(index).filePath.lastIndexOf("."));
        // Looks for an earlier download in the external storage root, under the name built from
        // the path's MD5 and suffix.
        boolean fileIsExist = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
        if (!fileIsExist) {
            // On Wi-Fi the download starts at once; otherwise a dialog asks first, and 取消 only
            // closes it.
            if (NetworkUtil.isWifi(this)) {
                // The full URL is the getJavaImgUrl prefix followed by the stored file path.
                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath, MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the captured index and suffix, so it downloads the file
                                // that was tapped when the dialog opened.
                                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(index).filePath,
                                        MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
                            }
                        }).show();
            }
        } else {
            // A cached file goes to EnclosureDetailActivity as a local path in the "url" extra,
            // whereas a fresh download is opened through FileOpenUtil.
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url",Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(index).filePath) + "." + suffix);
            startActivity(intent);
        }
    }

    /**
     * Saves downLoadUrl into the external storage root as fileName. A non-cancelable dialog covers
     * the screen until the download ends; success hands the saved path to FileOpenUtil, and
     * failure toasts 下载失败.
     */
    private void downloadFile(String downLoadUrl, String fileName) {

        final String dirpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirpath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());

        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String finalDirPath3 = dirpath;
        Log.e("finalDirPath3", finalDirPath3);
        // The request is tagged "downloadTest" at medium priority; the progress callback is empty,
        // so progress is ignored.
        AndroidNetworking.download(downLoadUrl, dirpath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // Dismissed on both outcomes so the blocking dialog never stays up.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // dirpath + "/" + fileName is the same path openFile checks, so the next tap on
                // this file finds it cached.
                FileOpenUtil.openFile(MeetReportDetailActivity.this, dirpath + "/" + fileName);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayout() {
        // The ids bound in MeetReportDetailActivity_ViewBinding must all exist in this layout, or
        // binding throws.
        return R.layout.activity_theme_activity_detail;
    }
}
