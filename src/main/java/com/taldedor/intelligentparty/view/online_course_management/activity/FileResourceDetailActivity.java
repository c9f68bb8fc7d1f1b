/*
 * Shows one learning resource and lets the user open, download and favourite it. initView reads
 * the user and resource ids and wires two list adapters. initData starts the detail and feelings
 * requests, and the detail callback stores detailBean and then asks for the score status, which
 * onResume also refreshes. Tapping the cover opens a cached copy of the main file or downloads it,
 * after a confirmation when not on Wi-Fi, and shows it in EnclosureDetailActivity. The download
 * button and the attachment rows save files into the external storage root after a path check.
 */
package com.taldedor.intelligentparty.view.online_course_management.activity;

import rx.Subscriber;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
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
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FileResourceDetailExtraFileAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;

import java.io.File;
import java.io.IOException;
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

public class FileResourceDetailActivity extends BaseActivity2 {

    /**
     * Read through SpUtils under key "user_id", defaulting to empty. It is sent with every request
     * made here.
     */
    private String userId;
    /**
     * Comes from the launching intent's "id" extra and names the resource in the detail, score,
     * feelings and collect requests.
     */
    private String resourceId;

    @BindView(R.id.tv_hot)
    TextView tvHot;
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
    private FeelingsAdapter feelingsAdapter;
    /**
     * The adapter holds this same list instance, so showFeelings appends to it and notifies rather
     * than swapping in a new list.
     */
    private List<FeelingsBean> feelingsList;
    @BindView(R.id.rv_extra_file)
    RecyclerView rvExtraFile;
    /**
     * Shared with extraFileAdapter in the same way; showDetail appends the response's attachments
     * here.
     */
    private List<ResourceDetailBean.Attachment> attachmentList;
    private FileResourceDetailExtraFileAdapter extraFileAdapter;


    /**
     * Set from the detail response and then inverted locally after each successful collect
     * request. It picks both the icon and the toast text.
     */
    private boolean isCollected;
    /**
     * Null until the detail request succeeds. The click handlers and the score callback check it
     * before reading it.
     */
    private ResourceDetailBean detailBean;

    @Override
    public void initView() {
        //获取用户信息
        userId = SpUtils.getString(this, "user_id", "");
        resourceId = getIntent().getStringExtra("id");

        rvFeelingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFeelingsList.setNestedScrollingEnabled(false);
        feelingsList = new ArrayList<>();
        feelingsAdapter = new FeelingsAdapter(this, feelingsList);
        rvFeelingsList.setAdapter(feelingsAdapter);

        rvExtraFile.setNestedScrollingEnabled(false);
        rvExtraFile.setLayoutManager(new LinearLayoutManager(FileResourceDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        attachmentList = new ArrayList<>();
        extraFileAdapter = new FileResourceDetailExtraFileAdapter(this, attachmentList);
        rvExtraFile.setAdapter(extraFileAdapter);
    }

    @Override
    public void setFullWindow() {
        super.setFullWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature only has an effect if it is called before the window's content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initListener() {
        extraFileAdapter.setListener(new FileResourceDetailExtraFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is looked up in detailBean.attachments, the list whose items
                // showDetail copied into the adapter. The URL is the image host plus the
                // attachment path, and the file is saved under the attachment's name.
                if (detailBean !=null && detailBean.attachments!= null){
                    downloadFile(UrlUtil.getJavaImgUrl()+detailBean.attachments.get(position).path, detailBean.attachments.get(position).name );
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ocm_file_resource_detail;
    }

    @Override
    public void initData() {
        // Both requests run at once and can finish in either order, because each one updates only
        // its own views.
        loadDetail();
        loadFeelings();
    }

    /**
     * 查询详情
     */
    private void loadDetail() {
        // Each request builds a Retrofit from the shared client with the Java base URL, so these
        // endpoints go to that host.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getResourceDetail(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to ResourceDetailBean. The score request is chained
                        // here because its text needs detailBean.score.
                        onDetailLoaded((ResourceDetailBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDetailLoaded(ResourceDetailBean bean) {
                        detailBean = bean;
                        showDetail(bean);
                        loadScoreStatus();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first. At that point detailBean is normally still
        // null and nothing is written; the call chained after the detail load fills in the text.
        loadScoreStatus();
    }

    /**
     * 查询积分状态
     */
    private void loadScoreStatus() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getScoreStatus(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        onScoreLoaded((Integer)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the score text keeps whatever it showed
                        // before.
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onCompleted() {

                    }

                    public void onScoreLoaded(Integer integer) {
                        // A status of 1 means the points were earned: for a score of 5 the text
                        // reads "已获取5积分" in green. Any other value shows "未获取5积分" in colorPrimary.
                        if (integer == 1) {
                            if (detailBean != null) {
                                tvScore.setTextColor(Color.parseColor("#2DB00F"));
                                tvScore.setText("已获取" + detailBean.score + "积分");
                            }
                        } else {
                            if (detailBean != null) {
                                tvScore.setTextColor(getResources().getColor(R.color.colorPrimary));
                                tvScore.setText("未获取" + detailBean.score + "积分");
                            }
                        }
                    }
                });
    }

    /**
     * 显示详情
     */
    private void showDetail(ResourceDetailBean bean) {
        if (bean == null) {
            return;
        }

        //标题
        if (bean.name != null) {
            tvTitle.setText(bean.name);
        }
        //是否热门
        if (bean.isHot == 1) {
            tvHot.setVisibility(View.VISIBLE);
        } else {
            tvHot.setVisibility(View.GONE);
        }
        //创建时间
        String date = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", bean.createDate);
        if (date != null) {
            tvDate.setText(date);
        }
        //文件大小
        String fomart = Formatter.formatFileSize(this, bean.contentSourceSize);
        tvSize.setText(fomart);
        //封面
        if (bean.contentMetaVo != null) {
            // The cover URL is the image host plus contentMetaVo.pdf_cover. Without contentMetaVo
            // no image is loaded.
            Glide.with(this).load(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.pdf_cover).into(ivFileImg);
        }
        //说明
        tvDes.setText(bean.description);
        //附件
        if (bean.attachments !=null){
            // The attachments are appended to the adapter's list instead of replacing it, then the
            // adapter is notified.
            attachmentList.addAll(bean.attachments);
            extraFileAdapter.notifyDataSetChanged();
        }
        //是否收藏
        isCollected = bean.isCollection;
        if (isCollected) {
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }
    }

    /**
     * 加载心得列表
     */
    private void loadFeelings() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getFeelingsList(userId, "1", resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        onFeelingsLoaded((List<FeelingsBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void onFeelingsLoaded(List<FeelingsBean> list) {
                        showFeelings(list);
                    }
                });
    }

    /**
     * 显示心得
     */
    private void showFeelings(List<FeelingsBean> list) {
        // A null list still notifies the adapter and rewrites the count.
        if (list != null) {
            feelingsList.addAll(list);
        }
        feelingsAdapter.notifyDataSetChanged();
        // The count is the size of the whole accumulated list, so three entries give "(3条)".
        tvFeelingsSize.setText("(" + feelingsList.size() + "条)");
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.fl_collect)
    public void collect() {
        // The request carries no desired state. On success the local isCollected flag is simply
        // inverted to match.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .toggleCollect(userId, resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onCollectToggled((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onCollectToggled(NoDataBean bean) {
                        // Posts the string "1" on the shared event bus after every successful
                        // toggle, before the icon changes.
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
                }));
    }

    /**
     * 预览文件
     */
    @OnClick(R.id.iv_file_img)
    public void lookFileDetail() {
        // Reads the field into a local for the null check. The later lines read the field itself
        // again.
        ResourceDetailBean detailBean = this.detailBean;
        if (detailBean == null || detailBean.contentSourcePath == null) {
            return;
        }
        // contentSourcePath must be non-null. Without a dot, the extension is empty. The extension
        // keeps its dot, e.g. "x/a.pdf" gives ".pdf".
        String substring = this.detailBean.contentSourcePath.lastIndexOf(".") < 0 ? "" : detailBean.contentSourcePath.substring(this.detailBean.contentSourcePath.lastIndexOf("."));
        // The cache file lives in the external storage root and is named from the MD5 of the
        // server path plus the extension. The same resource therefore maps to the same file on
        // every visit.
        boolean isExist = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(this.detailBean.contentSourcePath) + "." + substring);
        if (!isExist) {
            // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and cancelling
            // it does nothing.
            if (NetworkUtil.isWifi(this)) {
                downloadAndView(UrlUtil.getJavaImgUrl() + this.detailBean.contentSourcePath, MD5Util.md5Encryption(this.detailBean.contentSourcePath) + "." + substring);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads detailBean again at click time rather than from the local
                                // taken before the dialog opened.
                                downloadAndView(UrlUtil.getJavaImgUrl() + FileResourceDetailActivity.this.detailBean.contentSourcePath, MD5Util.md5Encryption(FileResourceDetailActivity.this.detailBean.contentSourcePath) + "." + substring);
                            }
                        })
                        .show();
            }
        } else {
            Intent intent = new Intent(this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath()+"/" + MD5Util.md5Encryption(detailBean.contentSourcePath) + "." + substring);
            if (detailBean.contentMetaVo != null) {
                // The "time" extra is a double equal to pdf_total_pages × 0.7 × 60, so 10 pages
                // give 420.0. The id is sent only when contentMetaVo exists.
                intent.putExtra("time", detailBean.contentMetaVo.pdf_total_pages * 0.7 * 60);
                intent.putExtra("id", detailBean.id);
            }
            startActivity(intent);
        }
    }

    /**
     * 下载
     */
    @OnClick(R.id.fl_download)
    public void download() {
        if (detailBean == null) {
            return;
        }
        // Only a downloadEnable value of 1 allows saving. Any other value shows the "不允许下载" toast.
        if (detailBean.downloadEnable == 1) {
            if (detailBean == null || detailBean.contentSourcePath == null) {
                return;
            }
            // The saved name is the display name plus the source extension. A name of "Guide" with
            // the path "a/b.pdf" gives "Guide.pdf"; a path without a dot adds nothing.
            String suffix = detailBean.contentSourcePath.lastIndexOf(".") < 0 ? "" : detailBean.contentSourcePath.substring(detailBean.contentSourcePath.lastIndexOf("."));
            downloadFile(UrlUtil.getJavaImgUrl() + detailBean.contentSourcePath, detailBean.name + suffix);
        } else {
            Toast.makeText(this, "不允许下载", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 下载
     */
    private void downloadFile(String url, String name) {
        // Files are saved directly into the external storage root, not a subfolder.
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The name comes from server data. It is refused if it would resolve outside the target
        // folder, and then no dialog or request is created.
        if (!isInsideDir(finalDirPath, name)) {
            Toast.makeText(FileResourceDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(FileResourceDetailActivity.this)
                .setMessage("下载中...")
                .create();
        // Touching outside does not close the dialog. Only the completion and error callbacks
        // dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        AndroidNetworking.download(url,
                finalDirPath, name)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is reported but ignored; only the modal message is shown.
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载到" + finalDirPath, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        Toast.makeText(FileResourceDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 下载并查看
     */
    private void downloadAndView(String url, String name) {
        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Uses the same guard as downloadFile: the cache name must stay inside the storage root.
        if (!isInsideDir(finalDirPath, name)) {
            Toast.makeText(FileResourceDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(FileResourceDetailActivity.this)
                .setMessage("加载中...")
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Log.e("dirpath:", finalDirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", finalDirPath);

        AndroidNetworking.download(url,
                finalDirPath, name)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        Intent intent = new Intent(FileResourceDetailActivity.this, EnclosureDetailActivity.class);
                        // Opens the file just written, at the storage root joined with the name
                        // that was passed in.
                        intent.putExtra("url", finalDirPath + "/" +name);
                        // Reads detailBean when the download completes, so the extras match the
                        // current detail.
                        if (detailBean.contentMetaVo != null) {
                            intent.putExtra("time", detailBean.contentMetaVo.pdf_total_pages * 0.7 * 60);
                            intent.putExtra("id", detailBean.id);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (alertDialog != null && alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        Toast.makeText(FileResourceDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        Log.e("88988", "错误");
                    }
                });
    }

    /**
     * Resolves both paths canonically, with ".." and links resolved, and checks that the file's
     * path lies under the folder. With the folder "/sdcard", the name "a.pdf" passes, but "../x"
     * resolves to "/x" and fails. A null name or any resolution error returns false.
     */
    private static boolean isInsideDir(String dirPath, String name) {
        if (name == null) {
            return false;
        }
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(dirPath, name).getCanonicalPath();
            // Adding the separator stops a sibling such as "/sdcard2/a" from passing just because
            // its path starts with "/sdcard".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @OnClick(R.id.ll_show)
    public void showDesAndFile() {
        // The label text is the toggle state: "说明及附件" means the section is collapsed, so this
        // click expands it and relabels it "说明"; any other text collapses it.
        String s = tvDesFile.getText().toString().trim();
        if (s.equals("说明及附件")) {
            tvDesFile.setText("说明");
            llDesShow.setVisibility(View.VISIBLE);
            ivShow.setImageResource(R.mipmap.icon_shouqi);
        } else {
            tvDesFile.setText("说明及附件");
            llDesShow.setVisibility(View.GONE);
            ivShow.setImageResource(R.mipmap.butte_zhankai);
        }
    }
}
