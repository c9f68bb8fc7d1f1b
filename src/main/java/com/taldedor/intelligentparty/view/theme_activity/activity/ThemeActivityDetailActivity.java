/*
 * Shows one notice fetched by id and offers actions chosen by a type passed in the intent.
 * initView sets up grids for participants and files, initData requests the detail, and
 * showNoticeData fills the texts, web view and lists and picks which buttons show. The top-right
 * commit button gets one of three labels, and onViewClicked acts on that label text. A file tap
 * saves its position and passes through a permission helper. The file then opens from a local copy
 * or is downloaded, with a prompt first when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

import unnamed.FileUtils;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.FileOpenUtil;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.ThemeActivityDetailPermissions;
import com.jaeger.library.StatusBarUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class ThemeActivityDetailActivity extends BaseActivity2 {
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
     * Intent extra. "1" and "2" each show a different set of buttons in initView and
     * showNoticeData. Null or any other value shows none of them.
     */
    private String type;
    /**
     * Notice id from the intent. It is sent to both server calls and passed to every screen opened
     * from here.
     */
    private String id;
    /**
     * Detail from the last successful load. openFile reads file paths from it, so taps before the
     * load finishes do nothing.
     */
    private NoticeBean2.Data data;
    private List<NoticeBean2.Emp> empList;
    private NoticeDetailParticipationAdapter participationAdapter;
    private List<NoticeBean2.File> fileList;
    private NoticeDetailFileAdapter fileAdapter;
    /**
     * Position of the file tapped last. It is kept across the permission request so
     * openCurrentFile opens the same file.
     */
    private int clickPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_detail;
    }

    @Override
    public void initView() {
        this.type = this.getIntent().getStringExtra("type");
        this.id = this.getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        // For type "1", the commit button shows the forward label at once. onViewClicked matches
        // on this exact text.
        if (this.type != null && "1".equals(this.type)) {
            this.tvTitle.setText("详情");
            this.tvCommit.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            this.tvCommit.setText("转发");
            this.tvCommit.setVisibility(View.VISIBLE);
        }
        //关闭内嵌滚动
        this.rvParticipation.setNestedScrollingEnabled(false);
        //参与人的布局管理器
        this.rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        // Both lists start empty. showNoticeData adds to these same instances and then notifies
        // the adapters.
        this.empList = new ArrayList();
        this.participationAdapter = new NoticeDetailParticipationAdapter(this, (List)this.empList);
        this.rvParticipation.setAdapter(this.participationAdapter);
        this.rvFile.setNestedScrollingEnabled(false);
        // Files are laid out four per row and participants five per row. Nested scrolling is off
        // so both grids scroll with the page.
        this.rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        this.fileList = new ArrayList();
        this.fileAdapter = new NoticeDetailFileAdapter(this, this.fileList);
        this.rvFile.setAdapter(this.fileAdapter);
    }

    @Override
    public void initListener() {
        this.fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The position is saved before the permission check because the result may arrive
                // in a later callback.
                ThemeActivityDetailActivity.this.clickPosition = position;
                ThemeActivityDetailPermissions.checkAndRequest(ThemeActivityDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        this.loadNoticeDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_supervise, R.id.tv_replay, R.id.tv_start_activity, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_replay:
                Intent replyIntent = new Intent(this, ReplyThemeActivityActivity.class);
                replyIntent.putExtra("id", this.id);
                this.startActivity(replyIntent);
                break;
            case R.id.tv_start_activity:
                this.startActivity(new Intent(this, PartyDayListActivity.class));
                break;
            case R.id.tv_copy:
                AddThemeActivityActivity.open(this, this.id, true);
                break;
            case R.id.tv_supervise:
                Intent resultIntent = new Intent(this, ThemeActivityResultActivity.class);
                resultIntent.putExtra("id", this.id);
                this.startActivity(resultIntent);
                break;
            // The action follows the label set earlier: forward opens the forwarding screen,
            // report opens the report screen, publish calls the server. Any other label, such as
            // an empty one, does nothing.
            case R.id.tv_commit:
                String commit = this.tvCommit.getText().toString().trim();
                if ("转发".equals(commit)) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", this.id);
                    this.startActivity(intent);
                }else if ("汇报".equals(commit)) {
                    ReportToLeadersActivity.open(this, this.id);
                } else if ("发布".equals(commit)) {
                    this.publishNotice();
                }
            default:
        }
    }

    /**
     * Opens the file at the position saved by the file-adapter listener.
     */
    public void openCurrentFile() {
        this.openFile(this.clickPosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the permission helper so it can act on
        // them.
        ThemeActivityDetailPermissions.onRequestResult(this, requestCode, grantResults);
    }

    private void publishNotice() {
        // A Retrofit instance is built from the shared one with a different base URL. Token and
        // sid are sent with the notice id.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // On success a toast is shown and the screen closes. On error the exception message is
        // shown and the screen stays open.
        apiService.publishNoticeList(Constants.getToken(), Constants.getSid(), this.id).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object result) {
                onPublished((NoDataBean) result);
            }

            public void onPublished(NoDataBean bean) {
                Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                ThemeActivityDetailActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void loadNoticeDetail() {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // The result is cast to NoticeBean2.Data in onNext, so any other type would throw
        // ClassCastException there.
        apiService.getNoticeReadStatus(Constants.getToken(), Constants.getSid(), this.id).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object result) {
                onDataLoaded((NoticeBean2.Data) result);
            }

            public void onDataLoaded(NoticeBean2.Data data) {
                ThemeActivityDetailActivity.this.showNoticeData(data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void showNoticeData(NoticeBean2.Data data) {
        // A null result leaves the screen empty and data unset, so later file taps do nothing.
        if (data == null) {
            return;
        }

        this.data = data;
        // For type "2", status 1 shows copy, supervise and a report button. Any other status hides
        // supervise and shows a publish button. Type "1" shows the reply and start-activity
        // buttons instead.
        if (this.type != null && this.type.equals("2")) {
            if (data.status == 1) {
                this.tvCopy.setVisibility(View.VISIBLE);
                this.tvSupervise.setVisibility(View.VISIBLE);
                this.tvTitle.setText("详情");
                this.tvCommit.setVisibility(View.VISIBLE);
                this.tvCommit.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                this.tvCommit.setText("汇报");
            } else {
                this.tvSupervise.setVisibility(View.GONE);
                this.tvTitle.setText("详情");
                this.tvCommit.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                this.tvCommit.setVisibility(View.VISIBLE);
                this.tvCommit.setText("发布");
            }
        } else if (this.type != null && this.type.equals("1")) {
            this.tvReplay.setVisibility(View.VISIBLE);
            this.tvStartActivity.setVisibility(View.VISIBLE);
        }

        if (data.title != null) {
            this.tvNoticeTitle.setText(data.title);
        }

        if (data.content != null) {
            // The content is rendered twice: as HTML text in tvContent, and in the web view after
            // StringUtils.handleWebviewText processes it, with JavaScript off.
            this.tvContent.setText(Html.fromHtml(data.content));
            this.webView.setBackgroundColor(this.getResources().getColor(R.color.bg_color));
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.loadDataWithBaseURL((String)null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", (String)null);
        }

        if (data.date != null) {
            this.tvTime.setText(data.date);
        }

        if (data.publisher != null ) {
            this.tvName.setText(data.publisher);
        }

        if (data.empList != null) {
            // Items are appended to the lists. The header counts come from the list sizes, so
            // three participants give a count of 3, and a null list gives 0.
            this.empList.addAll(data.empList);
            this.participationAdapter.notifyDataSetChanged();
        }

        this.tvParticipation.setText("参与人(" + this.empList.size() + ")");
        if (data.files != null) {
            this.fileList.addAll(data.files);
            this.fileAdapter.notifyDataSetChanged();
        }

        this.tvFile.setText("文档(" + this.fileList.size() + ")");
    }

    private void openFile(final int position) {
        if (this.data != null && this.data.files != null) {
            // The extension is taken from the last "." in the server path, dot included. A path
            // with no "." gives an empty extension.
            String extension = this.data.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : this.data.files.get(position).filePath.substring(this.data.files.get(position).filePath.lastIndexOf("."));
            // The local copy is looked up under external storage, named by the MD5 of the server
            // path plus the extension. The same path always maps to the same name, and a copy that
            // exists opens without a download.
            if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(this.data.files.get(position).filePath) + "." + extension)) {
                Intent intent = new Intent(this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(this.data.files.get(position).filePath) + "." + extension);
                this.startActivity(intent);
            } else if (NetworkUtil.isWifi(this)) {
                // The download URL is the image base URL joined to the server path. The saved name
                // is built the same way as the name checked above, so the next tap finds the copy.
                this.downloadFile(UrlUtil.getJavaImgUrl() + this.data.files.get(position).filePath, MD5Util.md5Encryption(this.data.files.get(position).filePath) + "." + extension);
            } else {
                (new AlertDialog.Builder(this)).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // position and extension are final, so the dialog callback uses the values
                        // of this tap.
                        ThemeActivityDetailActivity.this.downloadFile(UrlUtil.getJavaImgUrl() + ThemeActivityDetailActivity.this.data.files.get(position).filePath, MD5Util.md5Encryption(ThemeActivityDetailActivity.this.data.files.get(position).filePath) + "." + extension);
                    }
                }).show();
            }

        }
    }

    private void downloadFile(String url, final String fileName) {
        // The dialog cannot be dismissed by the user. Only the completion or error callback closes
        // it.
        final XProgressDialog dialog = new XProgressDialog(this, "加载中..", 2);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        String installPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("安装路径", installPath);
        Log.e("finalDirPath3", dirPath);
        // The file is saved directly in the external storage root, and progress updates are
        // ignored.
        AndroidNetworking.download(url, dirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(
                new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                }
        ).startDownload(
                new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // The file is opened from the same directory and name it was saved under.
                        FileOpenUtil.openFile(ThemeActivityDetailActivity.this, dirPath+"/"+fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }
}
