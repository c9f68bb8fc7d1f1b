/*
 * Shows one report fetched by id, then lets the user forward, report or publish it and open its
 * attached files. initView reads the "type" and "id" extras and sets up two grid lists whose
 * backing lists are shared with their adapters. initData loads the detail over Retrofit, and
 * fillData copies it into the views and picks the action button's text. The button's text later
 * selects the action in onViewClicked. A file tap stores its position and goes through a storage
 * permission helper. openFile then shows a cached copy or downloads one, asking first when not on
 * Wi-Fi.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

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
import unnamed.MeetReportDetailPartManageStoragePermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetReportDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_start_activity)
    TextView tvStartActivity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Intent extra that decides which buttons appear, checked for "1" and "2"; may be null.
     */
    private String type;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Same list instance handed to participationAdapter, so addAll plus notifyDataSetChanged
     * updates the grid.
     */
    private List<NoticeBean2.Emp> empList;
    /**
     * Shared with fileAdapter the same way as empList.
     */
    private List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Last loaded detail; stays null until fillData runs, and openFile returns early while it is
     * null.
     */
    private NoticeBean2.Data data;
    /**
     * Carries the tapped file position from the adapter callback to openCurrentFile.
     */
    private int selectedFileIndex;
    /**
     * Report id from the intent, used by every request and passed to each screen opened from here.
     */
    private String id;

    @Override
    public void initView() {
        // Both extras can be null when the starter omits them; later checks compare with the
        // literal first or test for null.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        // For type "1" the commit button reads 转发, which onViewClicked maps to opening
        // ResearchTranspondActivity.
        if (type != null && "1".equals(type)) {
            tvTitle.setText("详情");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
        }
        // Runs for every type; fillData may later replace it with 详情 when type is "2".
        tvTitle.setText("党课报告");

        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row; nested scrolling is off so the list scrolls with
        // its parent.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        empList = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, empList);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        // Files are shown four per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // Stores the position before the permission check because a permission request answers
        // later, in onRequestPermissionsResult.
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                MeetReportDetailPartManageStoragePermission.checkAndRequestStorage(MeetReportDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public int getLayout() {
        // Reuses the theme activity detail layout; all @BindView ids above must exist in it.
        return R.layout.activity_theme_activity_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_start_activity, R.id.tv_copy, R.id.tv_supervise, R.id.tv_replay, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_activity:
                Intent activity = new Intent(this, PartyDayListActivity.class);
                startActivity(activity);
                break;
            case R.id.tv_copy:
                AddThemeActivityActivity.open(this, id, true);
                break;
            case R.id.tv_supervise:
                Intent supervise = new Intent(this, ThemeActivityResultActivity.class);
                supervise.putExtra("id", id);
                startActivity(supervise);
                break;
            case R.id.tv_replay:
                Intent replay = new Intent(this, ReplyThemeActivityActivity.class);
                replay.putExtra("id", id);
                startActivity(replay);
                break;
            case R.id.tv_commit:
                // The button's current text is the state. It is set to 转发 in initView for type
                // "1", to 汇报 or 发布 in fillData for type "2", and other texts do nothing.
                String text = tvCommit.getText().toString().trim();
                if ("转发".equals(text)) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }else if ("汇报".equals(text)){
                    ReportToLeadersActivity.open(this, id);
                }else if ("发布".equals(text)){
                    publish();
                }
                break;
        }
    }

    /**
     * Public so code outside this class can open the file chosen in the last tap.
     */
    public void openCurrentFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the permission helper after the base class has handled it.
        MeetReportDetailPartManageStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Sends the publish call for this id with the stored token and sid against the base URL from
     * UrlUtil.getQuestionUrl2(). On success it shows a toast and closes the screen. On error it
     * shows the exception message.
     */
    private void publish(){
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class).publishReport(
                Constants.getToken(),
                Constants.getSid(),
                id
        ).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                NoDataBean bean = (NoDataBean) o;
                Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void loadData() {
        // Fetches the detail for `id` with the same base URL as publish. A non-null result is cast
        // to NoticeBean2.Data and passed to fillData, and errors show their message as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getReportDetail(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoticeBean2.Data data = (NoticeBean2.Data) o;
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillData(NoticeBean2.Data data) {
        // A null result leaves every view as set up by initView.
        if (data == null) return;
        this.data = data;
        // For type "2", status 1 shows copy, supervise and a 汇报 button. Any other status hides
        // supervise and shows 发布.
        if (type != null && type.equals("2")) {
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
        }else if (type != null && type.equals("1")) {
            // Type "1" reveals the reply and start-activity buttons handled in onViewClicked.
            tvReplay.setVisibility(View.VISIBLE);
            tvStartActivity.setVisibility(View.VISIBLE);
        }
        if (data.title != null)
            tvNoticeTitle.setText(data.title);

        // Content is rendered both as HTML text in tvContent and in the WebView. The WebView gets
        // it after StringUtils.handleWebviewText, with JavaScript turned off and no base URL.
        if (data.content != null) {
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null)
            tvTime.setText(data.date);
        if (data.publisher != null)
            tvName.setText(data.publisher);
        // Items are appended, not replaced; loadData runs once from initData, so the lists start
        // empty.
        if (data.empList != null) {
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The count is shown even when nothing was added, e.g. "参与人(0)".
        tvParticipation.setText("参与人(" + empList.size() + ")");
        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    private void openFile(int position) {
        // Indexes data.files. That matches the adapter's positions because fileList was empty
        // before data.files was appended to it.
        if (data == null || data.files == null) return;
        // The extension keeps its dot, e.g. "docs/plan.pdf" gives ".pdf", and a path with no dot
        // gives "".
        String type = data.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(position).filePath.substring(data.files.get(position).filePath.lastIndexOf("."));
        // The local name is the MD5 of the server path, so the same path always maps to the same
        // file under the external storage root. A hit opens EnclosureDetailActivity with that
        // local path and downloads nothing.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + type)) {
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + type);
            startActivity(intent);
        } else {//本地没有资源
            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and its cancel
            // button does nothing.
            if (NetworkUtil.isWifi(this)) {
                // The remote URL is UrlUtil.getJavaImgUrl() plus the file's server path, saved
                // under the same MD5-based name checked above.
                downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + type);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // `position` and `type` are captured from openFile, so confirming
                                // downloads the file that was tapped.
                                downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath, MD5Util.md5Encryption(data.files.get(position).filePath) + "." + type);
                            }
                        }).show();
            }
        }
    }

    /**
     * 下载文件
     *
     * @param url      文件的url, 不是本地文件的地址
     * @param fileName 文件名, 用来保存在本地的文件名字
     */
    private void downloadFile(String url, String fileName) {
        // The dialog cannot be dismissed by the user; only the completion or error callback closes
        // it.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:",dirPath);
        Log.e("安装路径",Environment.getExternalStorageDirectory().getAbsolutePath());
        // Saves to the same external storage root that openFile checks, so a later tap finds the
        // cached copy.
        final String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3",finalDirPath);
        // The tag groups this request in AndroidNetworking so it can be cancelled by tag; MEDIUM
        // priority only orders it against other queued requests.
        AndroidNetworking.download(url, finalDirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress updates are ignored; the dialog shows no percentage.
                    @Override
                    public void onProgress(long progress, long total) {
                        //进度回调
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        //完成回调
                        Log.e("555", "完成");
                        // After dismissing the dialog, the new file is opened with FileOpenUtil
                        // rather than the EnclosureDetailActivity used for cached files.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        FileOpenUtil.openFile(MeetReportDetailActivity.this,finalDirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        //错误回调
                        if (progressDialog != null && progressDialog.isShowing()) {
                            // On failure the dialog closes, a generic toast is shown, and nothing
                            // is opened.
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
