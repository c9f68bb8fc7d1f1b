/*
 * Shows one company standard resource: its metadata, cover image, attachments and the feelings
 * posted about it. It also lets the user collect the resource and open its main file. initView
 * reads the user id and the resource id from the launching intent. initData then fires separate
 * detail and feelings requests; the detail response is stored in resourceDetail, fills the views
 * and starts a count request. Collecting flips the collected flag after each successful server
 * call, and tapping the cover opens a cached copy of the file or downloads it first, asking for
 * confirmation when off Wi-Fi.
 */
package com.taldedor.intelligentparty.view.company_standard;

import rx.Subscriber;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.company_standard.adapter.CompanyStandardFilesAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;

public class CompanyStandardDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_column)
    TextView tv_column;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_file_img)
    ImageView ivFileImg;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    @BindView(R.id.tv_des_file)
    TextView tvDesFile;
    @BindView(R.id.rv_feelings_list)
    RecyclerView rvFeelingsList;
    @BindView(R.id.tv_feelings_size)
    TextView tvFeelingsSize;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_des_show)
    LinearLayout llDesShow;

    private String userId;

    /**
     * Taken from the launching intent's "id" extra and sent with the detail, feelings, count and
     * collect requests; null if the extra is absent.
     */
    private String id;

    /**
     * Null until the detail request succeeds; lookFileDetail returns early while it is null, so
     * taps before loading do nothing.
     */
    private ResourceDetailBean resourceDetail;

    /**
     * Owned here and shared by reference with their adapters; this class only appends to them and
     * never clears them.
     */
    private List<FeelingsBean> feelingsList;

    private List<ResourceDetailBean.Attachment> attachmentList;

    private FeelingsAdapter feelingsAdapter;

    private CompanyStandardFilesAdapter filesAdapter;

    /**
     * Mirrors the server's collected state: set from the detail response, then flipped locally
     * after each successful collect request.
     */
    private boolean collected;

    @Override
    public int getLayout() {
        return R.layout.activity_basic_system_detail;
    }

    @Override
    public void initView() {
        userId = SpUtils.getString(this, "user_id", "");

        id = getIntent().getStringExtra("id");

        rvFeelingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFeelingsList.setNestedScrollingEnabled(false);

        feelingsList = new ArrayList<>();
        feelingsAdapter = new FeelingsAdapter(this, feelingsList);
        rvFeelingsList.setAdapter(feelingsAdapter);

        rvFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFiles.setNestedScrollingEnabled(false);
        attachmentList = new ArrayList<>();
        filesAdapter = new CompanyStandardFilesAdapter(this, attachmentList);
        rvFiles.setAdapter(filesAdapter);

    }

    @Override
    public void setFullWindow() {
        super.setFullWindow();
        // Android accepts requestWindowFeature only before the window content is set, so this
        // override must run ahead of that; the full-screen flag hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initData() {
        // The two requests are independent and may finish in either order.
        loadDetail();
        loadFeelings();
    }

    @Override
    public void initListener() {

    }

    private void loadDetail() {

        // On success showDetail stores the bean and fills the views; a failure only shows a toast
        // and leaves resourceDetail null.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getResourceDetail(id, userId).compose(new Result2SchedulerTransformer<ResourceDetailBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<ResourceDetailBean>() {
                    @Override
                    public void onNext(ResourceDetailBean bean) {
                        showDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showDetail(ResourceDetailBean bean) {
        resourceDetail = bean;
        fillDetail(bean);
        // The count is requested only after a detail response arrives, so a failed detail request
        // sends no count request.
        loadFeelingsCount();

    }

    private void loadFeelingsCount() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getFeelingsCount(id, userId).compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Count failures are only logged; String.valueOf turns a null message into
                        // "null", because Log rejects a null message.
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Integer integer) {
                        showFeelingsCount(integer);
                    }
                });
    }

    private void showFeelingsCount(Integer integer) {
    }

    private void fillDetail(ResourceDetailBean bean) {
        // onNext may deliver null, and then no view changes.
        if (bean == null) {
            return;
        }

        if (bean.name != null) {
            tvTitle.setText(bean.name);
        }

        // The column label keeps its layout text when the column or its name is missing or empty.
        if (bean.resourceColumnVo != null && !TextUtils.isEmpty(bean.resourceColumnVo.name)) {
            tv_column.setText(bean.resourceColumnVo.name);
        }

        // A null result from DateUtil leaves the date view at its layout text.
        String string = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", bean.createDate);
        if (string != null) {
            tvDate.setText(string);
        }

        // contentSourceSize is a byte count; the platform formatter turns it into a short label
        // with a unit such as KB or MB.
        String s = Formatter.formatFileSize(this, bean.contentSourceSize);
        tvSize.setText(s);

        if (bean.contentMetaVo != null) {
            // The cover URL is the image base URL with pdf_cover appended; without contentMetaVo
            // the image view keeps its layout image.
            Glide.with(this).load(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.pdf_cover).into(ivFileImg);
        }

        // A null description sets empty text.
        tvDes.setText(bean.description);

        showAttachments(bean.attachments);

        // The icon set here must match collected, because showCollectResult picks the next icon
        // from this flag alone.
        collected = bean.isCollection;
        if (collected) {
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }

    }

    private void loadFeelings() {
        // Sends a constant "1" with the user and resource ids; onNext appends the result and
        // updates the count label.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getFeelingsList(userId, "1", id).compose(new Result2SchedulerTransformer<List<FeelingsBean>>()).subscribe(new Subscriber<List<FeelingsBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<FeelingsBean> beans) {
                showFeelings(beans);
            }
        });

    }

    private void showAttachments(List<ResourceDetailBean.Attachment> attachments) {
        // A null attachment list leaves the list and its header untouched.
        if (attachments == null) {
            return;
        }
        attachmentList.addAll(attachments);
        filesAdapter.notifyDataSetChanged();
        // The header counts only the incoming list; e.g. three attachments give "附件 (3)".
        tvFile.setText("附件 (" + attachments.size() + ")");

    }

    private void showFeelings(List<FeelingsBean> beans) {
        // The adapter and the label are updated even when beans is null, so the label shows the
        // current size, e.g. "(0条)" when there are none.
        if (beans != null) {
            feelingsList.addAll(beans);
        }
        feelingsAdapter.notifyDataSetChanged();
        tvFeelingsSize.setText("(" + feelingsList.size() + "条)");
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * The same request is sent whether collecting or uncollecting; showCollectResult infers which
     * happened from the local flag.
     */
    @OnClick(R.id.fl_collect)
    public void collect() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).collectResource(userId, id).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        showCollectResult(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showCollectResult(NoDataBean bean) {
        // Posts "1" on the event bus before this screen updates, so subscribers hear of every
        // successful toggle in either direction.
        EventBusHelper.getInstance().post("1");

        if (collected) {
            collected = false;
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
            Toast.makeText(MyApplication.getmContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            collected = true;
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
            Toast.makeText(MyApplication.getmContext(), "收藏成功", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.iv_file_img)
    public void lookFileDetail() {
        // Does nothing until the detail has loaded and has a file path.
        if (resourceDetail == null || resourceDetail.contentSourcePath == null) {
            return;
        }
        // extend keeps the leading dot, e.g. "doc/a.pdf" gives ".pdf". A path with no "." makes
        // extend empty.
        String extend = resourceDetail.contentSourcePath.lastIndexOf(".") < 0 ? "" : resourceDetail.contentSourcePath.substring(resourceDetail.contentSourcePath.lastIndexOf("."));

        // The local name is the MD5 of the server path, then ".", then extend, under the external
        // storage root; downloadFile gets the same name and directory, so the file it writes is
        // the one this check finds on the next tap.
        String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + extend;
        if (!FileUtils.isFileExists(fileName)) {//文件不存在
            // On Wi-Fi the download starts at once; otherwise a dialog asks first.
            if (NetworkUtil.isWifi(this)) {
                String url = UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath;
                downloadFile(url, MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + extend);
            } else {
                // The cancel button has no listener and only closes the dialog; the anonymous
                // confirm listener can read extend because it is assigned once, which makes it
                // effectively final.
                new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath;
                        downloadFile(url, MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + extend);
                    }
                }).show();
            }
        } else {
            // A cached file opens in EnclosureDetailActivity by its local path instead of being
            // downloaded again.
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", fileName);
            if (resourceDetail.contentMetaVo != null) {
                // Passes a double computed from the page count, e.g. 10 pages give 0.7 * 10 * 60 =
                // 420.0; time and id are added only when contentMetaVo exists.
                intent.putExtra("time", 0.7 * resourceDetail.contentMetaVo.pdf_total_pages * 60);
                intent.putExtra("id", resourceDetail.id);
            }
            startActivity(intent);
        }

    }

    public void onlyDownloadFile(String netUrl, String fileName) {
        final AlertDialog progressDialog = new AlertDialog.Builder(this).setMessage("下载中...").create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        AndroidNetworking.download(netUrl, dirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long downloadedBytes, long totalBytes) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MyApplication.getmContext(), "下载到" + dirPath, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(CompanyStandardDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads url into the external storage root under the name file; the dialog ignores outside
     * taps and stays up until the download completes or fails.
     */
    public void downloadFile(String url, String file) {
        final AlertDialog progressDialog = new AlertDialog.Builder(this).setMessage("加载中...").create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        AndroidNetworking.download(url, dirPath, file).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long downloadedBytes, long totalBytes) {

            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Opens the path just written, dirPath + "/" + file, which equals the fileName
                // that lookFileDetail checks for.
                FileOpenUtil.openFile(CompanyStandardDetailActivity.this, dirPath + "/" + file);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // On failure the dialog closes and a toast appears; no file is opened.
                Toast.makeText(CompanyStandardDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("88988", "错误");
            }
        });
    }

}
