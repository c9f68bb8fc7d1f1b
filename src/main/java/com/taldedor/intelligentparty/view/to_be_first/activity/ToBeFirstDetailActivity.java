/*
 * Shows one notice's detail and its attachments, and lets the user forward, report or publish it.
 * initView reads the "type" and "id" extras and sets up a four-column attachment grid. initData
 * then calls loadNoticeDetail, whose result goes to showNotice; that fills the text and web views,
 * stores the data in noticeData and adds the files to the grid. Tapping an attachment records its
 * index and asks for storage permission through the helper. openSelectedFile then calls openFile,
 * which opens a cached copy or downloads the file first, asking before it downloads on a network
 * that is not Wi-Fi.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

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
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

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
import unnamed.ToBeFirstDetailPermissionHelper;
import unnamed.ToastUtils;

public class ToBeFirstDetailActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Backs the attachment grid. fileAdapter holds this same list, so every change to it must be
     * followed by a notify call.
     */
    private List<NoticeBean2.File> fileList;//附件列表
    private NoticeDetailFileAdapter fileAdapter;//附件适配器
    private String noticeId;//ID
    private String noticeType;//类型
    /**
     * Index of the last tapped attachment, kept across the permission request so openSelectedFile
     * knows which file to open.
     */
    private int selectedFileIndex;
    /**
     * Null until the detail request returns data; openFile does nothing before that.
     */
    private NoticeBean2.Data noticeData;

    @Override
    public int getLayout() {
        return R.layout.activity_to_be_first_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // "type" decides whether the publish button can appear. "id" is sent with every request
        // and passed to the forward and report screens.
        noticeType = intent.getStringExtra("type");
        noticeId = intent.getStringExtra("id");

        StatusBarUtil.setTranslucent(this);//状态栏沉浸式
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);//颜色

        tvTitle.setText("详情");

        rvFile.setNestedScrollingEnabled(false);//滑动无效果
        // Four attachment cells per row, with rows stacked vertically.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                // The file is not opened here. onRequestPermissionsResult hands the grant result
                // to the same helper, and openSelectedFile is the public entry that opens the
                // stored index.
                ToBeFirstDetailPermissionHelper.requestStoragePermission(ToBeFirstDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNoticeDetail();
    }

    @OnClick({R.id.iv_back, R.id.tv_supervise, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_start_activity://发起活动
                ToastUtils.show(this, "跳转到党日活动界面");
                break;
            case R.id.tv_commit:
                // The action is chosen by the button's visible label. Of the three labels, only
                // "发布" is set by the code shown, in showNotice.
                String title = tvCommit.getText().toString().trim();
                if ("转发".equals(title)) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if ("汇报".equals(title)) {
                    ReportToLeadersActivity.open(this, noticeId);
                } else if ("发布".equals(title)) {
                    publishNotice();//发布
                }
                break;
        }
    }

    /**
     * 打开选中的文件
     */
    public void openSelectedFile() {
        // Public so code outside the activity can call it. It uses the index stored when the
        // attachment was tapped.
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the helper so it can act on the storage permission.
        ToBeFirstDetailPermissionHelper.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * 发布
     */
    private void publishNotice() {
        // A new Retrofit is built from the shared client with the base URL swapped, so this
        // request goes to the question-service host while the shared instance keeps its own
        // settings.
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        // Sends the token and session id from Constants with the notice id. On success a toast
        // shows and the screen closes; on failure the error message is toasted and the screen
        // stays open.
        retrofit.create(PartyApiService.class)
                .publishNotice(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean entity) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        ToBeFirstDetailActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 通知公告详情
     */
    private void loadNoticeDetail() {
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        // Uses the same host and credentials as publishNotice. A successful reply goes to
        // showNotice, and an error only toasts its message, leaving the fields empty.
        retrofit.create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data bean) {
                        showNotice(bean);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * 显示详情数据到界面
     */
    private void showNotice(NoticeBean2.Data bean) {
        // A null reply leaves the screen unchanged and noticeData unset, so attachments cannot be
        // opened.
        if (bean == null) {
            return;
        }
        noticeData = bean;

        tvTitle.setText("详情");
        // The publish button shows only when the type is "2" and the status is anything other than
        // 1. Otherwise the button keeps whatever state the layout gives it.
        if (noticeType != null && noticeType.equals("2")) {
            if (bean.status != 1) {
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        }

        if (bean.title != null) {
            tvNoticeTitle.setText(bean.title);
        }
        if (bean.content != null) {
            // The same HTML feeds both the text view, through Html.fromHtml, and the web view.
            tvContent.setText(Html.fromHtml(bean.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            WebSettings webSettings = webView.getSettings();
            // 设置WebView属性，正文内容不执行Javascript脚本
            webSettings.setJavaScriptEnabled(false);
            // The content passes through StringUtils.handleWebviewText before loading, with no
            // base URL.
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(bean.content), "text/html", "utf-8", null);
        }
        if (bean.date != null) {
            tvTime.setText(bean.date);
        }
        if (bean.publisher != null) {
            tvName.setText(bean.publisher);
        }

        if (bean.files != null) {
            // Files are appended to the list that the adapter already shows.
            fileList.addAll(bean.files);
            fileAdapter.notifyDataSetChanged();
        }
        // The count is set even when files is null; for example, no files gives "文档(0)".
        tvFile.setText("文档" + "(" + fileList.size() + ")");
    }

    /**
     * 通知公告  打开附件
     */
    private void openFile(final int position) {
        // Guards only on the data and its file list. position comes from the adapter and is not
        // range-checked here.
        if (noticeData != null && noticeData.files != null) {
            // The substring keeps the dot, e.g. "doc/a.pdf" gives ".pdf". A path with no dot gives
            // an empty format.
            String format = noticeData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(position).filePath.substring(noticeData.files.get(position).filePath.lastIndexOf("."));
            // The cache name is the MD5 of the server file path plus the extension. It is built
            // the same way as the download name below, so a file downloaded once is found here
            // next time and opens without the network.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + format;
            boolean isLocal = FileUtils.isFileExists(path);
            if (!isLocal) {
                // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and
                // cancelling does nothing.
                if (NetworkUtil.isWifi(this)) {
                    // The URL is the server file path appended to UrlUtil.getHeaderImgBaseUrl().
                    downloadFile(UrlUtil.getHeaderImgBaseUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + format);
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadFile(UrlUtil.getHeaderImgBaseUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + format);
                                }
                            }).show();
                }
            } else {
                // A cached file is shown through EnclosureDetailActivity, whereas a fresh download
                // is opened with FileOpenUtil.
                Intent intent = new Intent(this, EnclosureDetailActivity.class);
                intent.putExtra("url", path);//文件存储路径
                startActivity(intent);
            }
        }
    }

    /**
     * 下载文件
     *
     * @param picName       文件url地址
     * @param picCodeName MD5加密后的文件名
     */
    private void downloadFile(String picName,final String picCodeName) {
        //加载框
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        // The user cannot dismiss the dialog, so it stays until the download completes or fails.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        //获取保存文件的地址
        final String dirpath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirpath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirpath);
        //下载方法
        AndroidNetworking.download(picName, dirpath, picCodeName)
                .setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {}
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the file from its saved path, rebuilt from dirpath and picCodeName.
                FileOpenUtil.openFile(ToBeFirstDetailActivity.this, dirpath + "/" + picCodeName);
            }
            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure only a toast shows and nothing is opened.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
