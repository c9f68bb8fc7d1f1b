/*
 * Shows one resource record. On start it requests the record's detail and its list of feelings,
 * then fills the header, the attachment list and the collect icon from the detail. It keeps the
 * fetched bean in resourceDetail for later taps. The collected flag is seeded from the detail and
 * flipped locally after each successful collect call. Tapping the cover image opens the main file:
 * a copy already saved in the external storage root under an MD5-based name goes straight to
 * EnclosureDetailActivity. Otherwise the file is downloaded and then opened, with a data-use
 * prompt first when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.basic_system;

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
import com.taldedor.intelligentparty.view.basic_system.adapter.BasicSystemFilesAdapter;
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

/**
 * description: 基本制度详情
 */
public class BasicSystemDetailActivity extends BaseActivity2 {

    @BindView(R.id.iv_file_img)
    ImageView ivFileImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_des_show)
    LinearLayout llDesShow;
    @BindView(R.id.tv_des_file)
    TextView tvDesFile;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_feelings_size)
    TextView tvFeelingsSize;
    @BindView(R.id.rv_feelings_list)
    RecyclerView rvFeelingsList;
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;

    @BindView(R.id.tv_column)
    TextView tv_column;

    /**
     * Set once in initView from the launching Intent's "id" extra and from saved preferences.
     * Every request below sends both, and userId falls back to an empty string when nothing is
     * saved.
     */
    private String detailId;
    private String userId;
    /**
     * Null until the detail request succeeds; lookFileDetail returns early while it is null, so
     * taps before then do nothing.
     */
    private ResourceDetailBean resourceDetail;


    /**
     * Mirrors the collect icon: it is set from the detail's isCollection in bindDetail and
     * inverted in onCollectResult after each successful call. Before the detail arrives it is
     * false.
     */
    private boolean collected;//是否收藏

    /**
     * The adapters hold these same list objects, so the show methods add to them in place and then
     * notify. Replacing either list would leave its adapter showing the old one.
     */
    private List<FeelingsBean> feelings;
    private FeelingsAdapter feelingsAdapter;

    private List<ResourceDetailBean.Attachment> attachments;
    private BasicSystemFilesAdapter filesAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_basic_system_detail;
    }

    @Override
    public void initView() {
        userId = SpUtils.getString(this, "user_id", "");
        detailId = getIntent().getStringExtra("id");

        // Both adapters start on empty lists; data arrives later from the requests started in
        // initData.
        feelings = new ArrayList<>();
        rvFeelingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFeelingsList.setNestedScrollingEnabled(false);
        feelingsAdapter = new FeelingsAdapter(this, feelings);
        rvFeelingsList.setAdapter(feelingsAdapter);

        attachments = new ArrayList<>();
        rvFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFiles.setNestedScrollingEnabled(false);
        filesAdapter = new BasicSystemFilesAdapter(this, attachments);
        rvFiles.setAdapter(filesAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setFullWindow() {
        super.setFullWindow();
        // The fullscreen flag hides the status bar. requestWindowFeature must run before the
        // content view is set, or Android throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initData() {
        // These two requests are independent and may finish in either order. The collect state
        // request starts only after the detail arrives, from onDetailLoaded.
        loadDetail();
        loadFeelings();
    }


    private void loadDetail() {
        // Builds a client on the Java base URL and passes detailId and userId to G. The emitted
        // bean goes to onDetailLoaded, and a failure shows its message in a toast.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .G(detailId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<ResourceDetailBean>() {
                    @Override
                    public void onNext(ResourceDetailBean resourceDetailBean) {
                        onDetailLoaded(resourceDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Stores the bean before binding so that lookFileDetail can use it, then asks
                    // for the collect state with the same ids.
                    public void onDetailLoaded(ResourceDetailBean bean) {
                        resourceDetail = bean;
                        bindDetail(bean);
                        loadCollectState();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadCollectState() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .J(detailId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<Integer>() {
                    public void onCheckScore(Integer integer) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        onCheckScore(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }
                });
    }

    private void bindDetail(ResourceDetailBean bean) {
        // A null bean leaves every view as the layout set it.
        if (bean == null) {
            return;
        }
        // Title and column are overwritten only when present, so a missing name keeps the layout's
        // text.
        if (bean.name != null) {
            tvTitle.setText(bean.name);
        }
        if (bean.resourceColumnVo != null && !TextUtils.isEmpty(bean.resourceColumnVo.name)) {
            tv_column.setText(bean.resourceColumnVo.name);
        }
        // createDate is formatted with the pattern yyyy-MM-dd HH:mm; a null result leaves the date
        // view unchanged.
        String date = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", bean.createDate);
        if (date != null) {
            tvDate.setText(date);
        }
        // formatFileSize turns the raw byte count in contentSourceSize into a short string with
        // units for the size label.
        String s = Formatter.formatFileSize(this, bean.contentSourceSize);
        tvSize.setText(s);
        if (bean.contentMetaVo != null) {
            // The cover URL is the image base URL with pdf_cover appended as-is. Without
            // contentMetaVo the image view keeps what the layout set.
            Glide.with(BasicSystemDetailActivity.this)
                    .load(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.pdf_cover)
                    .into(ivFileImg);
        }
        // description is set even when null, which clears the text view.
        tvDes.setText(bean.description);

        // A null attachment list skips both the list and its count label.
        showAttachments(bean.attachments);
        //判断是否已经收藏
        collected = bean.isCollection;
        // Picks the filled or the outline icon to match the flag; collect() swaps between the same
        // two images.
        if (collected) {
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }
    }

    private void loadFeelings() {

        // Passes userId, the literal "1" and detailId to W. The list goes to showFeelings, and a
        // failure is shown as a toast.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .W(userId, "1", detailId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<FeelingsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<FeelingsBean> feelingsBeans) {
                        onFeelingsLoaded(feelingsBeans);
                    }

                    public void onFeelingsLoaded(List<FeelingsBean> list) {
                        showFeelings(list);
                    }
                });
    }

    private void showAttachments(List<ResourceDetailBean.Attachment> list) {
        if (list == null) {
            return;
        }
        // Appends without clearing; it runs once per detail load. The label counts the passed
        // list, e.g. three attachments give "附件 (3)".
        attachments.addAll(list);
        filesAdapter.notifyDataSetChanged();
        tvFile.setText("附件 (" + list.size() + ")");
    }

    private void showFeelings(List<FeelingsBean> list) {
        // A null list adds nothing but still refreshes, so the label then shows the current total,
        // e.g. "(0条)" on an empty page. The count covers the whole list, not only this batch.
        if (list != null) {
            feelings.addAll(list);
        }
        feelingsAdapter.notifyDataSetChanged();
        tvFeelingsSize.setText("(" + feelings.size() + "条)");
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.fl_collect)
    public void collect() {
        // H gets the same userId and detailId whichever state applies. The icon and toast are
        // chosen from the local flag once the call succeeds, so one call serves both collecting
        // and uncollecting.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .H(userId, detailId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        onCollectResult(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onCollectResult(NoDataBean b) {
                        // Posts "1" on the shared event bus before updating the icon, so
                        // subscribers hear of each successful call in either direction.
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

                }));
    }

    /**
     * 查看文件 附件
     */
    @OnClick(R.id.iv_file_img)
    public void lookFileDetail() {
        // There is nothing to open until the detail has loaded.
        if (resourceDetail == null) {
            return;
        }

        // Keeps the extension with its dot, e.g. "x/doc.pdf" → ".pdf". With no dot, the extension
        // is empty. A null path throws as well.
        String fileType = resourceDetail.contentSourcePath.lastIndexOf(".") < 0 ? "" : resourceDetail.contentSourcePath.substring(resourceDetail.contentSourcePath.lastIndexOf("."));

        //缓存存在
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + fileType)) {
            //跳转详情
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            // The extra carries the same path the existence check used: the MD5 of
            // contentSourcePath, then ".", then fileType, in the external storage root.
            // downloadFile saves under that same name, so a file fetched once is found here on
            // later taps.
            intent.putExtra("url",
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + fileType
            );
            if (resourceDetail.contentMetaVo != null) {
                // time is a double, pdf_total_pages × 0.7 × 60; for example, 10 pages give 420.0.
                // It and id are sent only when contentMetaVo exists.
                intent.putExtra("time", resourceDetail.contentMetaVo.pdf_total_pages * 0.7 * 60);
                intent.putExtra("id", resourceDetail.id);
            }
            startActivity(intent);
        } else {

            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and its cancel
            // button has no listener, so it only closes the dialog.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath,
                        MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + fileType);

            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The listener reads resourceDetail when tapped and reuses the
                                // fileType captured from the outer method, so the saved name
                                // matches the existence check.
                                downloadFile(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath,
                                        MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + fileType);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Saves url to the external storage root as fileName behind a modal dialog, then only toasts
     * the folder; unlike downloadFile it does not open the file.
     */
    public void onlyDownloadFile(String url, String fileName) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("下载中...").create();
        // An outside tap cannot close the dialog, so only the completion and error callbacks
        // dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        AndroidNetworking
                .download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDowned, long totalSize) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }

                        Toast.makeText(MyApplication.getmContext(), "下载到" + dirPath, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError error) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        Toast.makeText(BasicSystemDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Runs the same download as onlyDownloadFile but under a "加载中..." dialog. On success the saved
     * file at dirPath/fileName is passed to FileOpenUtil.openFile.
     */
    public void downloadFile(String url, String fileName) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("加载中...").create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // dirPath has to be the directory lookFileDetail checks, or a finished download would not
        // be found on the next tap.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDowned, long totalSize) {
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onError(ANError error) {
                // Both outcomes close the dialog first; on failure the method only toasts and
                // logs, and nothing is opened.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Toast.makeText(BasicSystemDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("88988","错误");
            }

            @Override
            public void onDownloadComplete() {
                Log.e("555","完成");
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                FileOpenUtil.openFile(BasicSystemDetailActivity.this, dirPath + "/" + fileName);
            }
        });
    }


}
