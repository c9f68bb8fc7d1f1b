/*
 * Shows one video resource with its description, attachments, feelings list and collect state, and
 * reports viewing progress to the server. initData starts three independent requests: details
 * (which set up and start the player), feelings, and the saved view history (which sets the resume
 * position). The first player start creates a browsing record. Its returned id lets a 5-second
 * Timer send updates while isPlaying is true. Seek-bar listeners keep the furthest reached
 * position in viewPosition and block dragging beyond it. Reaching 90 on the bar reports the
 * resource as finished. Rotation to landscape re-attaches the listeners to the fullscreen player.
 */
package com.taldedor.intelligentparty.view.basic_system;

import rx.Subscriber;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.basic_system.adapter.BasicSystemFilesAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.RecentResourceHistoryBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;
import com.taldedor.intelligentparty.view.onlinestudy.view.MyVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.FileOpenUtil;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;

public class BasicSystemVideoDetailActivity extends BaseActivity2 {
    /**
     * Taken from contentMetaVo.video_length in showDetail and multiplied by progress * 10 to turn
     * a bar value into a position; it stays 0 if no meta info arrives, making every computed
     * position 0.
     */
    public int videoLength;
    /**
     * Furthest position reached, only ever raised by playback or restored history; forward drags
     * are capped at this value.
     */
    public int viewPosition;
    private List<ResourceDetailBean.Attachment> attachments;//附件
    private BasicSystemFilesAdapter filesAdapter;
    private String resourceId;
    private String userId;
    private boolean isCollected;
    private boolean isPlaying = false;
    /**
     * Becomes true only after addResourceScore succeeds, so a failed report is retried the next
     * time the bar hits 90.
     */
    private boolean hasReportedFinish;//完播上报
    private ResourceDetailBean resourceDetail;
    /**
     * Id returned by addBrowsingHistory; while it is null, saveViewHistory sends nothing.
     */
    private String historyRecordId;
    private Timer progressTimer;
    /**
     * Grows by 5 on each timer tick that finds isPlaying true, so it counts ticks rather than
     * measured playback time.
     */
    private long watchedSeconds;
    /**
     * Position sent with each history update; after a backward drag it can be lower than
     * viewPosition.
     */
    private int viewPositionMs;
    private boolean needsInitialSeek = false; // 标志位：首次播放时创建浏览记录
    private List<FeelingsBean> feelingsList;//感想
    private FeelingsAdapter feelingsAdapter;

    @BindView(R.id.rv_files)
    RecyclerView rvFiles;

    @BindView(R.id.video_player)
    MyVideoPlayer videoPlayer;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(com.taldedor.intelligentparty.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.ll_des_show)
    LinearLayout llDesShow;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_des_file)
    TextView tvDesFile;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_show)
    ImageView ivShow;

    @BindView(R.id.tv_file)
    TextView tvFile;

    @BindView(R.id.tv_column)
    TextView tv_column;

    @BindView(R.id.rv_feelings_list)
    RecyclerView rvFeelingsList;


    @BindView(R.id.tv_feelings_size)
    TextView tvFeelingsSize;



    /**
     * requestWindowFeature takes effect only before the content view is added, so this must run
     * before the layout is set.
     */
    @Override
    public void setFullWindow() {
        super.setFullWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initView() {
        userId = SpUtils.getString(this, "user_id", "");
        resourceId = getIntent().getStringExtra("id");


        // 创建线性布局管理器，设置为垂直方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvFeelingsList.setLayoutManager(layoutManager);
        rvFeelingsList.setNestedScrollingEnabled(false);
        // 初始化适配器和数据源
        feelingsList = new ArrayList<>();
        // The cast holds because the list was just created as an ArrayList; the adapter shares
        // this same list, so showFeelings only needs addAll plus notify.
        feelingsAdapter = new FeelingsAdapter(this, (ArrayList<FeelingsBean>) feelingsList);
        rvFeelingsList.setAdapter(feelingsAdapter);



        // 创建线性布局管理器，设置为垂直方向
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvFiles.setLayoutManager(layoutManager2);
        rvFiles.setNestedScrollingEnabled(false);
        // 初始化适配器和数据源
        attachments = new ArrayList<>();
        // Same shared-list arrangement as the feelings adapter; showAttachments appends into
        // attachments.
        filesAdapter = new BasicSystemFilesAdapter(this, (ArrayList<ResourceDetailBean.Attachment>) attachments);
        rvFiles.setAdapter(filesAdapter);



        // Cleared on onStart and set again if creation fails, so each activity instance creates
        // at most one browsing record.
        needsInitialSeek = true;
        // 隐藏 ActionBar
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // These Jzvd settings are static and affect every player; SAVE_PROGRESS off disables the
        // library's own resume, leaving resume to loadViewHistory.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    public void initListener() {
        // This listener moves only on the portrait player; the fullscreen player gets its own
        // listener in onConfigurationChanged.
        videoPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    // Fires only when playback lands exactly on 90 and no successful report has
                    // happened yet.
                    if (progress == 90 && !hasReportedFinish) {
                        reportFinished();
                    }
                    // Example: progress 30 with videoLength 200 gives 30 * 10 * 200 = 60000, which
                    // is 30/100 of 200 * 1000; viewPosition only moves up.
                    int playTime = progress * 10 * videoLength;
                    if (playTime > viewPosition) {
                        viewPosition = playTime;
                        viewPositionMs = playTime;
                    }
                } else {
                    // 不允许拖动到已观看位置之后
                    if ((progress * videoLength * 10) < viewPosition) {
                        int time = progress * 10 * videoLength;
                        viewPositionMs = time;
                        // seekToInAdvance is set as well as seeking now, so the position also
                        // applies if the player prepares again.
                        videoPlayer.seekToInAdvance = time;
                        JZMediaManager.instance().jzMediaInterface.seekTo(time);
                    } else {
                        viewPositionMs = viewPosition;
                        videoPlayer.seekToInAdvance = viewPosition;
                        JZMediaManager.instance().jzMediaInterface.seekTo(viewPosition);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Play-state callbacks drive isPlaying, which gates the timer updates.
        videoPlayer.setVideoListener(new MyVideoPlayer.VideoStateListener() {
            @Override
            public void onStart() {
                // viewPositionMs here is the restored history position only if loadViewHistory
                // answered before playback began; otherwise it is 0.
                if (needsInitialSeek) {
                    needsInitialSeek = false;
                    // 首次播放时创建浏览记录
                    createViewRecord(viewPositionMs);
                }
                Log.e("tag", "play");
                isPlaying = true;
            }

            @Override
            public void onStop() {
                Log.e("tag", "pause");
                isPlaying = false;
            }
        });
    }

    /**
     * The three requests run independently, so the history seek may land before or after
     * showDetail calls startVideo.
     */
    @Override
    public void initData() {
        loadDetail();
        loadFeelings();
        loadViewHistory();
    }

    /**
     * On success the detail is stored and shown before the collect state is queried; on failure
     * only a toast with the error message appears.
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getResourceDetail(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        ResourceDetailBean resourceDetailBean = (ResourceDetailBean) o;
                        handleDetail(resourceDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void handleDetail(ResourceDetailBean resourceDetailBean) {
                        resourceDetail = resourceDetailBean;
                        showDetail(resourceDetailBean);
                        loadCollectState();
                    }

                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_basic_system_video_detail;
    }

    /**
     * Reapplied on every resume so the status bar stays hidden after the activity returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 设置全屏标志位
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * A cancelled Timer cannot be rescheduled, which is why onStart always builds a new one.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /**
     * Releasing all players stops playback whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
       Jzvd.releaseAllVideos();
    }

    /**
     * Ticks immediately and then every 5000 ms on the Timer's own thread. Three playing ticks add
     * 15 to watchedSeconds, and ticks while paused add nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 播放中每5秒上报一次观看进度
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isPlaying) {
                    watchedSeconds += 5;
                    saveViewHistory();
                }
            }
        }, 0, 5000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Fullscreen uses the player from JzvdMgr, so the seek and play-state listeners are
        // attached again to that instance.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Its onStart only tracks isPlaying; creating the browsing record stays with the
            // portrait listener.
            JzvdMgr.getCurrentJzvd().progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) {
                        if (progress == 90 && !hasReportedFinish) {
                            reportFinished();
                        }
                        int playTime = progress * 10 * videoLength;
                        if (playTime > viewPosition) {
                            viewPosition = playTime;
                        }
                    } else {
                        if ((progress * videoLength * 10) < viewPosition) {
                            int time = progress * 10 * videoLength;
                            videoPlayer.seekToInAdvance = time;
                            JZMediaManager.instance().jzMediaInterface.seekTo(time);
                        } else {
                            videoPlayer.seekToInAdvance = viewPosition;
                            JZMediaManager.instance().jzMediaInterface.seekTo(viewPosition);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Only MyVideoPlayer offers setVideoListener, so another fullscreen player type keeps
            // its existing callbacks.
            if (JzvdMgr.getCurrentJzvd() instanceof MyVideoPlayer) {
                ((MyVideoPlayer) JzvdMgr.getCurrentJzvd()).setVideoListener(new MyVideoPlayer.VideoStateListener() {
                    @Override
                    public void onStart() {
                        Log.e("tag", "play");
                        isPlaying = true;
                    }

                    @Override
                    public void onStop() {
                        Log.e("tag", "pause");
                        isPlaying = false;
                    }
                });
            }
        }
    }


    /**
     * Each call sends the cumulative watchedSeconds, viewPositionMs and the current time as end
     * time. A failure is only logged; the next tick sends newer values anyway.
     */
    private void saveViewHistory() {
        if (historyRecordId != null) {
            String endTime = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis());
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .updateBrowsingHistory(historyRecordId, userId, (int) watchedSeconds, viewPositionMs, endTime)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            NoDataBean noDataBean = (NoDataBean) o;
                            handleUpdate(noDataBean);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("tag", "更新历史失败");
                        }

                        private void handleUpdate(NoDataBean noDataBean) {
                            Log.e("tag", "更新历史成功");
                        }
                    });
        }
    }

    /**
     * Called after the detail loads and again after a successful finish report.
     */
    private void loadCollectState() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .checkResourceScore(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        Integer integer = (Integer) o;
                        handleScore(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    private void handleScore(Integer integer) {
                    }
                });
    }

    /**
     * Errors are only logged; hasReportedFinish stays false, so the call repeats the next time
     * playback hits 90.
     */
    private void reportFinished() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .addResourceScore(userId, resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        Integer integer = (Integer) o;
                        handleReport(integer);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }

                    private void handleReport(Integer integer) {
                        Log.e("tag", "" + integer);
                        loadCollectState();
                        hasReportedFinish = true;
                    }
                });
    }

    /**
     * Restores both positions from the saved record, which sets the resume point and allows
     * forward seeking up to it. Both seekToInAdvance and a direct seek are set because the player
     * may not be prepared yet. A null body or an error leaves playback starting from 0.
     */
    private void loadViewHistory() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getResourceViewHistory(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        RecentResourceHistoryBean recentResourceHistoryBean = (RecentResourceHistoryBean) o;
                        handleHistory(recentResourceHistoryBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    private void handleHistory(RecentResourceHistoryBean recentResourceHistoryBean) {
                        if (recentResourceHistoryBean != null) {
                            viewPosition = recentResourceHistoryBean.viewPosition;
                            viewPositionMs = recentResourceHistoryBean.viewPosition;
                            videoPlayer.seekToInAdvance = viewPositionMs;
                            JZMediaManager.seekTo(viewPositionMs);
                        }
                    }
                });
    }

    /**
     * Sends the current time as both start and end with 0 seconds watched. The returned id string
     * enables the timer's updates; the parameter shadows the field of the same name.
     */
    private void createViewRecord(int viewPositionMs) {
        String currentTime = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis());
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .addBrowsingHistory(userId, resourceId, currentTime, 0, currentTime, viewPositionMs)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        String s = (String) o;
                        handleRecordId(s);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 创建失败时下次播放重新创建
                        needsInitialSeek = true;
                    }

                    private void handleRecordId(String s) {
                        historyRecordId = s;
                    }
                });
    }

    /**
     * A null detail leaves the screen untouched. Each field is set only when its source value is
     * present, except size, description and the player source.
     */
    private void showDetail(ResourceDetailBean resourceDetailBean) {

        if (resourceDetailBean == null)
            return;

        if (resourceDetailBean.name != null) {
            tvTitle.setText(resourceDetailBean.name);
        }
        if (resourceDetailBean.resourceColumnVo!= null && !TextUtils.isEmpty(resourceDetailBean.resourceColumnVo.name)) {
            tv_column.setText(resourceDetailBean.resourceColumnVo.name);
        }
        String date = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", resourceDetailBean.createDate);
        if (date != null) {
            tvDate.setText(date);
        }

        String filesize = Formatter.formatFileSize(this, resourceDetailBean.contentSourceSize);
        tvSize.setText(filesize);


        // The player is set up with the base URL plus the content path and started at once,
        // without waiting for the history request.
        videoPlayer.setUp(UrlUtil.getJavaImgUrl() + resourceDetailBean.contentSourcePath, "", 0);
        if (resourceDetailBean.contentMetaVo != null) {
            Glide.with(BasicSystemVideoDetailActivity.this).load(UrlUtil.getJavaImgUrl() + resourceDetailBean.contentMetaVo.video_cover).into(videoPlayer.thumbImageView);
            videoLength = resourceDetailBean.contentMetaVo.video_length;
        }
        videoPlayer.startVideo();
        tvDes.setText(resourceDetailBean.description);



        showAttachments(resourceDetailBean.attachments);


        // The server's initial collect flag decides the icon; collect() flips it locally
        // afterwards.
        isCollected = resourceDetailBean.isCollection;
        if (isCollected) {
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }
    }


    private void loadFeelings() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getThoughtsByType(userId, "1", resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        List<FeelingsBean> list = (List<FeelingsBean>) o;
                        handleFeelings(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    private void handleFeelings(List<FeelingsBean> list) {
                        showFeelings(list);
                    }
                });
    }



    /**
     * Appends rather than replaces, and the label counts only this call's list; a null list leaves
     * both unchanged.
     */
    private void showAttachments(List<ResourceDetailBean.Attachment> list) {
        if (list == null)
            return;
        attachments.addAll(list);
        filesAdapter.notifyDataSetChanged();

        tvFile.setText("附件 ("+list.size()+")");
    }

    /**
     * Unlike showAttachments, a null list still refreshes the adapter, and the label counts the
     * whole list, for example "(0条)".
     */
    private void showFeelings(List<FeelingsBean> list) {
        if (list != null) {
            feelingsList.addAll(list);
        }
        feelingsAdapter.notifyDataSetChanged();
        tvFeelingsSize.setText("("+feelingsList.size()+"条)");
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * The same request runs whether the item is collected or not. The icon and flag flip only
     * after success, based on the local isCollected value, and "1" is posted through
     * EventBusHelper first.
     */
    @OnClick(R.id.iv_collect)
    public void collect() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .addResourceCollection(userId, resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean noDataBean = (NoDataBean) o;
                        handleCollect(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void handleCollect(NoDataBean noDataBean) {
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
     * Shows a dialog that ignores outside touches, saves fileName at the external storage root,
     * and opens it with FileOpenUtil on completion. The dialog is dismissed on both success and
     * failure.
     */
    public void downloadFile(String url, String fileName) {
        AlertDialog progressDialog = new AlertDialog.Builder(this).setMessage("加载中...").create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        AndroidNetworking.download(url, dirPath, fileName)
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
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                        FileOpenUtil.openFile(BasicSystemVideoDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError e) {
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                        Toast.makeText(BasicSystemVideoDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        Log.e("88988", "错误");
                    }
                });
    }

    /**
     * Same download as downloadFile but without opening the file; success only toasts the target
     * directory.
     */
    public void onlyDownloadFile(String fileUrl, String fileName) {
        AlertDialog progressDialog = new AlertDialog.Builder(this).setMessage("下载中...").create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        AndroidNetworking.download(fileUrl, dirPath, fileName)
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
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                        Toast.makeText(MyApplication.getmContext(), "下载到" + dirPath, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError e) {
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                        Toast.makeText(BasicSystemVideoDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
