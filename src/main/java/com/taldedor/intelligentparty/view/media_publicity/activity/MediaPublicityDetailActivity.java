/*
 * Shows one media publicity resource: its details, score status, feelings list and attachments,
 * with buttons to collect it and open its file. initData starts the detail and feelings requests,
 * and onResume refreshes the score status. Each request builds a fresh PartyApiService, runs
 * through Result2SchedulerTransformer and handles its result in a callback that fills the bound
 * views. The fetched detail is kept in resourceDetail, and the score label and file viewer both
 * need it. Opening the file checks external storage for a cached copy named after the MD5 of the
 * server path, and downloads it first if it is not there.
 */
package com.taldedor.intelligentparty.view.media_publicity.activity;

import rx.Subscriber;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.taldedor.intelligentparty.view.media_publicity.adapter.MediaPublicityFilesAdapter;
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
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;

/**
 * Views are injected by MediaPublicityDetailActivity_ViewBinding, so none of them may be read
 * before binding has run.
 */
public class MediaPublicityDetailActivity extends BaseActivity2 {


    @BindView(R.id.iv_file_img)
    ImageView ivFileImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_score)
    TextView tvScore;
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

    /**
     * Read from shared preferences under "user_id", with "" when absent, and sent with every
     * request.
     */
    private String userId;
    /**
     * Resource id from the launching Intent's "id" extra; it is null if the extra is missing.
     */
    private String mediaId;
    /**
     * Stays null until loadDetail succeeds; handleScoreStatus and lookFileDetail do nothing while
     * it is null.
     */
    private ResourceDetailBean resourceDetail;
    /**
     * Local collection flag, seeded from the detail and flipped after each successful collect
     * call.
     */
    private boolean isCollected;

    /**
     * The same list instance is handed to FeelingsAdapter, so it is changed in place and then the
     * adapter is notified.
     */
    private List<FeelingsBean> feelingsList;
    private FeelingsAdapter feelingsAdapter;
    /**
     * Shared with filesAdapter in the same way as feelingsList.
     */
    private List<ResourceDetailBean.Attachment> attachmentList;
    private MediaPublicityFilesAdapter filesAdapter;
    @BindView(R.id.tv_column)
    TextView tv_column;


    /**
     * Creates the backing lists and adapters here so that later callbacks only append and notify.
     */
    @Override
    public void initView() {
        userId = SpUtils.getString(this, "user_id", "");
        mediaId = getIntent().getStringExtra("id");

        rvFeelingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Turns off nested scrolling so both lists scroll with the page and not on their own.
        rvFeelingsList.setNestedScrollingEnabled(false);
        feelingsList = new ArrayList<>();
        feelingsAdapter = new FeelingsAdapter(this, feelingsList);
        rvFeelingsList.setAdapter(feelingsAdapter);

        rvFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFiles.setNestedScrollingEnabled(false);
        attachmentList = new ArrayList<>();
        filesAdapter = new MediaPublicityFilesAdapter(this, attachmentList);
        rvFiles.setAdapter(filesAdapter);
    }

    /**
     * Makes the window fullscreen with no title bar.
     */
    @Override
    public void setFullWindow() {
        super.setFullWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android accepts requestWindowFeature only before the content view is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The two requests run independently, so either may finish first.
     */
    @Override
    public void initData() {
        loadDetail();
        loadFeelings();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_media_publicity_detail;
    }

    /**
     * Fetches the resource by mediaId and userId, shows it, then asks for the score status again.
     */
    private void loadDetail() {
        // Copies the shared Retrofit instance with the Java base URL, so the shared client keeps
        // its own base URL.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);

        ProgressSubscriber subscriber = new ProgressSubscriber(this, new ResultCallback<ResourceDetailBean>() {
            @Override
            public void onNext(ResourceDetailBean bean) {
                MediaPublicityDetailActivity.this.resourceDetail = bean;
                showDetail(bean);
                // The onResume request may come back before the detail, and then its result is
                // dropped because resourceDetail is null. Asking again here makes the score label
                // appear once the detail is known.
                loadScoreStatus();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // ProgressSubscriber takes the activity as its context.
        service.G(mediaId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(subscriber);
    }

    /**
     * Runs on every return to the screen, so the score label follows changes made in the file
     * viewer.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadScoreStatus();
    }

    /**
     * Failures are only logged, so the score label keeps its previous text.
     */
    private void loadScoreStatus() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);

        Subscriber observer = new Subscriber<Integer>() {
            @Override
            public void onError(Throwable e) {
                Log.e("tag", String.valueOf(e.getMessage()));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Integer integer) {
                handleScoreStatus(integer);
            }
        };
        service.J(mediaId, userId).compose(new Result2SchedulerTransformer<>()).subscribe(observer);
    }

    /**
     * A status of 1 shows the "obtained" text in green, and any other value shows the "not
     * obtained" text in the primary color. Both use resourceDetail.score, so nothing changes until
     * the detail is loaded.
     */
    private void handleScoreStatus(Integer status) {
        if (status == 1) {
            if (resourceDetail != null) {
                tvScore.setTextColor(Color.parseColor("#2DB00F"));
                tvScore.setText("已获取" + resourceDetail.score + "积分");
            }
        } else {
            if (resourceDetail != null) {
                tvScore.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvScore.setText("未获取" + resourceDetail.score + "积分");
            }
        }
    }

    /**
     * Only a non-null name and a non-empty column name are written, so layout defaults stay when
     * the server leaves those out.
     */
    private void showDetail(ResourceDetailBean bean) {
        if (bean == null) {
            return;
        }

        if (bean.name != null) {
            tvTitle.setText(bean.name);
        }

        if (bean.resourceColumnVo != null && !TextUtils.isEmpty(bean.resourceColumnVo.name)) {
            tv_column.setText(bean.resourceColumnVo.name);
        }

        // createDate is a long turned into text in the pattern "yyyy-MM-dd HH:mm"; the label is
        // left as it is when the result is null.
        String date = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", bean.createDate);
        if (date != null) {
            tvDate.setText(date);
        }

        // contentSourceSize is a byte count, and Formatter turns it into a short text with units.
        String sizeText = Formatter.formatFileSize(this, bean.contentSourceSize);
        tvSize.setText(sizeText);

        // The cover URL is the image base URL joined to pdf_cover.
        if (bean.contentMetaVo != null) {
            Glide.with(this).load(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.pdf_cover).into(ivFileImg);
        }

        tvDes.setText(bean.description);

        // Attachments are appended to attachmentList, so calling this twice would list them twice.
        showAttachments(bean.attachments);

        // The collection flag and icon come from the server's isCollection value.
        isCollected = bean.isCollection;
        if (isCollected) {
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }
    }

    /**
     * Loads the feelings list with a fixed "1" argument between userId and mediaId, and shows any
     * error message as a toast.
     */
    private void loadFeelings() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        Subscriber observer = new Subscriber<List<FeelingsBean>>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<FeelingsBean> list) {
                handleFeelings(list);
            }
        };
        service.W(userId, "1", mediaId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(observer);
    }

    private void handleFeelings(List<FeelingsBean> list) {
        showFeelings(list);
    }

    /**
     * A null list leaves the attachment section unchanged, with no count written. Otherwise the
     * count shows list.size(), for example "附件 (3)" for three items.
     */
    private void showAttachments(List<ResourceDetailBean.Attachment> list) {
        if (list == null) {
            return;
        }
        attachmentList.addAll(list);
        filesAdapter.notifyDataSetChanged();
        tvFile.setText("附件 (" + list.size() + ")");
    }

    /**
     * A null list still notifies the adapter and rewrites the count.
     */
    private void showFeelings(List<FeelingsBean> list) {
        if (list != null) {
            feelingsList.addAll(list);
        }
        feelingsAdapter.notifyDataSetChanged();
        // The count is the accumulated size of feelingsList, not just the size of this batch.
        tvFeelingsSize.setText("(" + feelingsList.size() + "条)");
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Sends the same request whether the resource is collected or not, and picks the new state
     * from the local isCollected flag only after the server succeeds. On error the flag and icon
     * stay as they were.
     */
    @OnClick(R.id.fl_collect)
    public void collect() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        ProgressSubscriber subscriber = new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
            @Override
            public void onNext(NoDataBean bean) {
                // Posts "1" on the app event bus after every successful toggle.
                EventBusHelper.getInstance().post("1");

                if (isCollected) {
                    isCollected = false;
                    ivCollect.setImageResource(R.mipmap.icon_shoucang);
                    Toast.makeText(MyApplication.getmContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    isCollected = true;
                    ivCollect.setImageResource(R.mipmap.icon_yishoucang);
                    Toast.makeText(MyApplication.getmContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        service.H(userId, mediaId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(subscriber);
    }

    /**
     * Opens the cached file in EnclosureDetailActivity when it exists. Otherwise it downloads the
     * file first, straight away on Wi-Fi or after the user confirms in a dialog.
     */
    @OnClick(R.id.iv_file_img)
    public void lookFileDetail() {
        if (resourceDetail == null) {
            return;
        }
        // The suffix keeps the dot, e.g. "doc/a.pdf" gives ".pdf". A path with no '.' gives an
        // empty suffix.
        String suffix = resourceDetail.contentSourcePath.lastIndexOf(".") < 0 ? "" : resourceDetail.contentSourcePath.substring(resourceDetail.contentSourcePath.lastIndexOf("."));
        // The local name comes from the MD5 of the server path plus the suffix, so one resource
        // always maps to one file. downloadFile is given the same name, so a later tap finds the
        // copy and opens it without downloading.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + suffix)) {
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath, MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + suffix);

            } else {
                // Cancel closes the dialog and nothing is downloaded.
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath, MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + suffix);
                            }
                        })
                        .show();
            }
        } else {

            // Passes the local path as "url". "time" and "id" are added only when contentMetaVo
            // exists.
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + suffix);
            if (resourceDetail.contentMetaVo != null) {
                // Sent as a double, worked out as pages * 0.7 * 60.0; for example 10 pages give
                // 420.0.
                intent.putExtra("time", resourceDetail.contentMetaVo.pdf_total_pages * 0.7 * 60.0);
                intent.putExtra("id", resourceDetail.id);
            }
            startActivity(intent);
        }

    }

    /**
     * Downloads into the root of external storage while a modal dialog is shown, then reports the
     * folder in a toast. Nothing opens afterwards.
     */
    public void onlyDownloadFile(String url, String dirName) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("下载中...")
                .create();
        // Touching outside the dialog does not close it, so it stays until the download completes
        // or fails.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The library writes the file to dirPath joined with dirName.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        AndroidNetworking.download(url, dirPath, dirName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载到" + dirPath, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError error) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(MediaPublicityDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Like onlyDownloadFile, but on success it opens the file in EnclosureDetailActivity. It is
     * called only from lookFileDetail after its null check, so resourceDetail is set when the
     * callback reads it.
     */
    public void downloadFile(String url, String dirName) {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);

        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);

        // Both download methods use the tag "downloadTest" for their requests.
        AndroidNetworking.download(url, dirPath, dirName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    // Dismisses the dialog before opening the viewer, so it is not left over the
                    // next screen.
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(MediaPublicityDetailActivity.this, EnclosureDetailActivity.class);
                        // The same path that lookFileDetail checks, so the next tap opens this
                        // copy directly.
                        intent.putExtra("url", dirPath + "/" + dirName);
                        if (resourceDetail.contentMetaVo != null) {
                            intent.putExtra("time", resourceDetail.contentMetaVo.pdf_total_pages * 0.7 * 60.0);
                            intent.putExtra("id", resourceDetail.id);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(MediaPublicityDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        Log.e("88988", "错误");
                    }
                });
    }
}
