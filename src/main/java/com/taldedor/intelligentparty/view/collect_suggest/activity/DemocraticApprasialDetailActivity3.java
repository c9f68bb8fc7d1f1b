/*
 * Shows one detail record fetched by the "id" extra and offers actions on it that depend on the
 * "type" extra. initView reads both extras, sets up two grid lists over empty lists, and may
 * relabel tvCommit. initData calls loadData, and the fetched record goes to bindNotice, which
 * stores it in noticeBean, fills the texts and the web view, and appends to those same lists.
 * onViewClicked chooses the tvCommit action from the button's current text, so the labels set in
 * initView and bindNotice decide what a click does. Tapping an attachment first asks for storage
 * permission and keeps the position in selectedFileIndex for openSelectedFile. openFile then
 * either shows a copy already on disk or downloads the file through downloadFile.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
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

import retrofit2.Retrofit;

import unnamed.DemocraticApprasialDetailPermissions;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DemocraticApprasialDetailActivity3 extends BaseActivity2 {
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
    /**
     * The name differs in style from the others, but the binding class assigns this exact name, so
     * a rename must change both places.
     */
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Shows the same content as tvContent, but rendered as HTML in a web view.
     */
    @BindView(R.id.webview)
    WebView webView;
    /**
     * The layout must contain every id bound in this class, or binding throws when the screen is
     * created.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_detail3;
    }


    private NoticeDetailFileAdapter fileAdapter;//附件
    /**
     * This list and employees are the same instances the adapters hold, so they are changed in
     * place and then announced with notifyDataSetChanged instead of being replaced.
     */
    private List<NoticeBean2.File> files;
    private List<NoticeBean2.Emp> employees;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Sent with both requests and passed on to every screen this one opens.
     */
    private String id;
    /**
     * "1" and "2" each select a mode, and any other value, or null, leaves the header as the
     * layout defines it.
     */
    private String type;
    /**
     * Stays null until loadData succeeds, and openFile does nothing while it is null.
     */
    private NoticeBean2.Data noticeBean;

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white),0);
        // Type "1" sets the header to forward mode before any data arrives; the null check keeps a
        // missing extra from throwing.
        if (type!=null && type.equals("1")){
            tvTitle.setText("详情");
            tvCommit.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);

        }
        // Turning off nested scrolling keeps this grid from running its own nested scrolling.
        rvParticipation.setNestedScrollingEnabled(false);
        // Five columns per row, so for example 12 participants take three rows.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        employees = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, employees);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        // Four columns per row, so for example 6 attachments take two rows.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The position is stored because the permission result comes back later, outside
                // this callback.
                selectedFileIndex = position;
                DemocraticApprasialDetailPermissions.requestStoragePermission(
                        DemocraticApprasialDetailActivity3.this);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * The binding class attaches one debounced listener per id, and each of them calls this
     * method.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit,R.id.tv_supervise,R.id.tv_reply,R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The branch follows the label, not a separate mode field, and a label that
                // matches none of the three texts makes the click do nothing.
                String s = tvCommit.getText().toString().trim();
                if (s.equals("转发")){
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }else  if (s.equals("发布")){
                    // Only reachable when bindNotice has labelled the button for an unpublished
                    // record of type "2".
                    publish();
                }else  if (s.equals("汇报")){
                    ReportToLeadersActivity.open(this, id);
                }
                break;
            case R.id.tv_supervise:
                // Opens the results screen for the same record id.
                Intent intent = new Intent(this, DemocraticApprasialResultActivity3.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_reply:
                // Opens the reply screen for the same record id.
                Intent intent1 = new Intent(this, ReplyActivity3.class);
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.tv_copy:
                AddEditActivity3.open(this, id, true);
                break;
        }
    }
    /**
     * Written by the file adapter's callback and read by openSelectedFile; it is 0 until a file is
     * tapped.
     */
    private int selectedFileIndex;

    /**
     * Opens the attachment at the position last tapped in the file grid.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class sees the result first, then the permission helper handles the storage
        // request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DemocraticApprasialDetailPermissions.onStoragePermissionResult(
                this, requestCode, grantResults);
    }
    private void publish() {
        // newBuilder copies the shared Retrofit setup and swaps only the base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The request carries the stored token and user id plus this record's id. On success a
        // toast is shown and the screen closes; on failure the error message is shown.
        apiService.publishNotice(Constants.getToken(), Constants.getUserId(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean response) {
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
        // Built the same way as in publish, against the same base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getNoticeDetail(Constants.getToken(), Constants.getUserId(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data response) {
                        // The whole record goes to bindNotice; errors only show a toast and leave
                        // the screen empty.
                        bindNotice(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    private void bindNotice(NoticeBean2.Data bean) {
        // A null response leaves the screen as initView left it.
        if (bean == null) return;
        // Kept so openFile can read the file paths later.
        noticeBean = bean;
        // In type "2", status 1 shows copy and supervise and hides the commit button. Any other
        // status offers publishing instead.
        if (type!=null && type.equals("2")) {
            if (bean.status==1) {
                tvCopy.setVisibility(View.VISIBLE);
                tvSupervise.setVisibility(View.VISIBLE);
                tvTitle.setText("已发布的");
                tvCommit.setVisibility(View.GONE);
                // The label is set to forward even while the button is hidden.
                tvCommit.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("转发");
            }else {
                tvSupervise.setVisibility(View.GONE);
                tvTitle.setText("未发布的");
                tvCommit.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        }else if (type!=null && type.equals("1")){
            tv_reply.setVisibility(View.VISIBLE);
        }
        if (bean.title != null) {
            tvNoticeTitle.setText(bean.title);
        }
        if (bean.content != null) {
            // Html.fromHtml renders the content as styled text, and the web view below shows the
            // same content after StringUtils.handleWebviewText has processed it.
            tvContent.setText(Html.fromHtml(bean.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings webSettings = webView.getSettings();
            // JavaScript stays off for this content.
            webSettings.setJavaScriptEnabled(false);
            // A null base URL makes the web view load the string as a standalone page.
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(bean.content), "text/html", "utf-8", null);
        }
        if (bean.date != null) {
            tvTime.setText(bean.date);
        }
        if (bean.publisher != null) {
            tvName.setText(bean.publisher);
        }
        if (bean.empList != null) {
            // addAll appends, so binding a second record would list its entries after the first
            // ones.
            employees.addAll(bean.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The count comes from the list, so a missing empList gives "参与人(0)" and 3 entries give
        // "参与人(3)".
        tvParticipation.setText("参与人("+employees.size()+")");
        if (bean.files != null) {
            files.addAll(bean.files);
            fileAdapter.notifyDataSetChanged();
        }
        // Same as above, for example 2 files give "文档(2)".
        tvFile.setText("文档("+files.size()+")");

    }

    /**
     * 点击 文件
     */
    private void openFile(final int index) {
        // Does nothing until the detail has loaded. index must be within noticeBean.files.
        // With no "." in filePath, the suffix is empty.
        if (noticeBean != null && noticeBean.files != null) {
            // The suffix keeps its dot, so "doc/plan.pdf" gives ".pdf".
            final String suffix = noticeBean.files.get(index).filePath.lastIndexOf(".") < 0 ? "" : noticeBean.files.get(index).filePath.substring(noticeBean.files.get(index).filePath.lastIndexOf("."));
            // The local name is the MD5 of filePath plus the suffix, in the external storage root.
            // This is the same name downloadFile writes to, so the second tap on a file reuses the
            // copy already on disk.
            if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeBean.files.get(index).filePath) + suffix)) {
                Intent intent = new Intent(DemocraticApprasialDetailActivity3.this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeBean.files.get(index).filePath) + suffix);
                startActivity(intent);
            } else {
                // On Wi-Fi the download starts at once; otherwise a dialog asks first.
                if (NetworkUtil.isWifi(this)) {//判断当前是否是wifi环境
                    downloadFile(UrlUtil.getJavaImgUrl() + noticeBean.files.get(index).filePath, MD5Util.md5Encryption(noticeBean.files.get(index).filePath) + suffix);
                } else {
                    // The negative button has no listener, so cancelling just closes the dialog.
                    new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Same URL and file name as the Wi-Fi branch.
                            downloadFile(UrlUtil.getJavaImgUrl() + noticeBean.files.get(index).filePath, MD5Util.md5Encryption(noticeBean.files.get(index).filePath) + suffix);
                        }
                    }).show();
                }
            }
        }
    }

    private void downloadFile(String url, final String filename) {
        // The dialog cannot be cancelled, and both download callbacks dismiss it.
        final XProgressDialog progressDialog = new XProgressDialog(this,"加载中..",2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The root of external storage, which is the same folder openFile checks for a copy.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:",dirPath);
        Log.e("安装路径",Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3",dirPath);
        final String finalDirPath2 = dirPath;
        // The tag lets AndroidNetworking cancel this request by name, and the file is saved as
        // dirPath/filename.
        AndroidNetworking.download(url, dirPath, filename)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is not shown; the dialog only spins.
                    @Override
                    public void onProgress(long bytesRead, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555","完成");
                        if (progressDialog!=null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // Opens the viewer with the saved path, the same path openFile checks on
                        // later taps.
                        Intent intent = new Intent(DemocraticApprasialDetailActivity3.this, EnclosureDetailActivity.class);
                        intent.putExtra("url", finalDirPath2 + "/" + filename);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog!=null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // On failure only a toast appears, and no viewer is opened.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
