/*
 * Shows one online-course video resource. It loads the resource detail, the user's last viewing
 * position and the feelings list, starts playback, and lets the user collect, download, take
 * notes, share or post feelings. Seek-bar listeners track the furthest watched position, stop the
 * user from seeking past it, and claim the resource score once reported progress reaches 90. The
 * player's start and stop callbacks set isPlaying. A Timer created in onStart and cancelled in
 * onStop reads that flag every 5 seconds, adds to playedSeconds and reports to the history record
 * whose id comes back from the first addPlayRecord call.
 */
package com.taldedor.intelligentparty.view.online_course_management.activity;

import rx.Subscriber;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Environment;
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
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.AddEditFeelingsActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.EditResourceNoteActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.ResourceShareActivity;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FileResourceDetailExtraFileAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.RecentResourceHistoryBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;
import com.taldedor.intelligentparty.view.onlinestudy.view.MyVideoPlayer;

import java.io.File;
import java.io.IOException;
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
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;

public class VideoResourceDetailActivity extends BaseActivity2 {

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.video_player)
    MyVideoPlayer videoPlayer;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_des_file)
    TextView tvDesFile;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.ll_des_show)
    LinearLayout llDesShow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rv_extra_file)
    RecyclerView rvExtraFile;
    @BindView(R.id.tv_feelings_size)
    TextView tvFeelingsSize;
    @BindView(R.id.rv_feelings_list)
    RecyclerView rvFeelingsList;

    /**
     * Owned by feelingsAdapter as its backing list, so showFeelings appends to it in place and
     * then notifies the adapter.
     */
    private List<FeelingsBean> feelingsList;//资源感悟
    public int videoLength;//视频总时长s
    public int viewPosition;//视频观看到的地方  单位毫秒
    /**
     * resourceId comes from the "id" intent extra, and userId from Constants. Both are sent with
     * every server request here.
     */
    private String resourceId, userId;
    private ResourceDetailBean resourceDetail;
    /**
     * The same list instance is handed to attachmentAdapter, and bindResourceDetail fills it from
     * the detail's attachments.
     */
    private List<ResourceDetailBean.Attachment> attachments;
    private FileResourceDetailExtraFileAdapter attachmentAdapter;
    /**
     * Local collection flag. It is set from the detail and flipped by handleCollectResult after
     * each successful collect call.
     */
    private boolean isCollected;
    /**
     * Stays true from initView until the first portrait onStart callback, so addPlayRecord runs at
     * most once per activity instance.
     */
    private boolean isFirstPlay = false;
    /**
     * Written by the player's start and stop callbacks and read by the Timer task on the Timer's
     * own thread.
     */
    private boolean isPlaying = false;
    /**
     * Grows in 5-second steps per tick while playing. It is never reset in onStop or onStart, so
     * it totals viewing time across pauses.
     */
    private long playedSeconds;
    private Timer playTimer;
    /**
     * Null until addPlayRecord gets an id back from the server. uploadPlayRecord sends nothing
     * while it is null.
     */
    private String historyId;
    /**
     * scoreObtained blocks further claims once the server reports the score as taken.
     * scoreClaiming blocks a second claim while one request is still pending.
     */
    private boolean scoreObtained;
    private boolean scoreClaiming;
    private FeelingsAdapter feelingsAdapter;
    /**
     * Current position in milliseconds. It is sent with history calls and used as the seek target.
     */
    private int playProgress;
    private String resourceName;
    /**
     * Taken from the detail's resourceColumnVo and passed to the feelings editor. Both stay null
     * when the detail has no column.
     */
    private String columnId, columnName;


    @Override
    public int getLayout() {
        return R.layout.activity_ocm_video_resource_detail;
    }


    @Override
    public void initView() {
        //数据初始化
        resourceId = getIntent().getStringExtra("id");
        userId = Constants.getUserId();
        isFirstPlay = true;

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        // These are static Jzvd settings, so they apply to every Jzvd player in the process, not
        // just this one. With SAVE_PROGRESS off, the start position comes from the server history
        // in handleViewHistory instead.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.SAVE_PROGRESS = false;

        //设置RecyclerView
        rvFeelingsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFeelingsList.setNestedScrollingEnabled(false);
        feelingsList = new ArrayList<>();
        feelingsAdapter = new FeelingsAdapter(this, feelingsList);
        rvFeelingsList.setAdapter(feelingsAdapter);

        //设置RecyclerView
        rvExtraFile.setNestedScrollingEnabled(false);
        rvExtraFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        attachments = new ArrayList<>();
        attachmentAdapter = new FileResourceDetailExtraFileAdapter(this, attachments);
        rvExtraFile.setAdapter(attachmentAdapter);

    }

    @Override
    public void setFullWindow() {
        super.setFullWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        //播放中每5秒累计观看时长并上报
        playTimer = new Timer();
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isPlaying) {
                    playedSeconds += 5;
                    uploadPlayRecord();
                }
            }
        }, 0, 5000);
    }

    //更新播放记录
    private void uploadPlayRecord() {
        // Nothing is reported until addPlayRecord has stored a history id.
        if (historyId != null) {
            String currentTime = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis());
            PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
            // Sends the cumulative watched seconds, cast to int, together with the furthest or
            // clamped position in milliseconds.
            partyApiService.updateResourceHistory(historyId, userId, (int) playedSeconds, playProgress, currentTime)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new Subscriber<NoDataBean>() {
                        @Override
                        public void onCompleted() {


                        }

                        @Override
                        public void onNext(NoDataBean noDataBean) {
                            Log.e("tag", "更新历史成功");

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("tag", "更新历史失败");
                        }
                    });
        }
    }

    @Override
    public void initListener() {


        attachmentAdapter.setListener(new FileResourceDetailExtraFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (resourceDetail != null && resourceDetail.attachments != null) {
                    // The position indexes resourceDetail.attachments, which holds the same items
                    // bindResourceDetail copied into the adapter's list.
                    downloadAttachment(resourceDetail.attachments.get(position));
                }


            }
        });

        videoPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {//系统改变的进度
                    // The score claim fires once a reported progress reaches 90, while no claim
                    // is pending. scoreObtained is set only after the server answers, in obtainScore or
                    // handleScoreStatus.
                    if (progress >= 90) {
                        if (!scoreObtained && !scoreClaiming) {
                            obtainScore();
                        }
                    }
                    // Converts a percent of a length in seconds to milliseconds: progress/100 ×
                    // videoLength × 1000 = progress × videoLength × 10. For example, 50% of a 120
                    // s video gives 60000 ms.
                    int position = progress * videoLength * 10;
                    // Only forward playback raises the cap, so replaying an earlier part never
                    // lowers viewPosition or pulls playProgress back.
                    if (position > viewPosition) {
                        viewPosition = position;
                        playProgress = position;
                    }

                } else {//用户手动改变的进度
                    // A user drag behind the furthest watched point is honoured, and anything
                    // beyond it is clamped to viewPosition. For example, with viewPosition 60000
                    // on a 120 s video, dragging to 80% (96000 ms) seeks to 60000 instead.
                    int position = progress * videoLength * 10;
                    if (position < viewPosition) {
                        playProgress = position;
                        videoPlayer.seekToInAdvance = playProgress;
                        JZMediaManager.instance().jzMediaInterface.seekTo(playProgress);
                    } else {
                        playProgress = viewPosition;
                        videoPlayer.seekToInAdvance = playProgress;
                        JZMediaManager.instance().jzMediaInterface.seekTo(playProgress);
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

        // The first onStart creates the history record with the current playProgress. That value
        // is the server's last position if handleViewHistory has already run, otherwise 0.
        videoPlayer.setVideoListener(new MyVideoPlayer.VideoStateListener() {
            @Override
            public void onStart() {
                if (isFirstPlay) {
                    isFirstPlay = false;
                    addPlayRecord(playProgress);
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


    @Override
    public void initData() {
        // The three requests run concurrently, and their responses may arrive in any order. Code
        // that reads resourceDetail or videoLength must allow for them not being set yet.
        loadResourceDetail();
        loadViewHistory();
        loadFeelings();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fullscreen is applied again on every resume, not only in setFullWindow.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every Jzvd player is released when the activity leaves the foreground. In this activity,
        // startVideo is called only from bindResourceDetail.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This stops the 5-second reporting. onStart replaces the Timer, and playedSeconds keeps
        // its total.
        if (playTimer != null) {
            playTimer.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_show, R.id.fl_collect, R.id.fl_download, R.id.fl_note, R.id.fl_share, R.id.fl_feelings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_collect:
                collect();
                break;
            case R.id.ll_show:
                toggleDescription();
                break;
            case R.id.fl_download:
                // Ignored until the detail has loaded, because the URL and permission come from
                // it.
                if (resourceDetail == null) {
                    break;
                }
                if (resourceDetail.downloadEnable == 1) {
                    if (resourceDetail != null && resourceDetail.contentSourcePath != null) {
                        // Keeps the extension from the last dot onward. For example,
                        // "res/v/lesson.mp4" gives ".mp4", so the saved file is the resource name
                        // plus ".mp4". A path with no dot adds nothing.
                        String substring = this.resourceDetail.contentSourcePath.lastIndexOf(".") < 0 ? "" : this.resourceDetail.contentSourcePath.substring(this.resourceDetail.contentSourcePath.lastIndexOf("."));
                        String downLoadUrl = UrlUtil.getJavaImgUrl() + this.resourceDetail.contentSourcePath;
                        String name = resourceDetail.name + substring;
                        downloadFile(downLoadUrl, name);
                    }
                } else {
                    Toast.makeText(this, "不允许下载", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.fl_note:
                Intent it1 = new Intent(VideoResourceDetailActivity.this, EditResourceNoteActivity.class);
                it1.putExtra("id", resourceId);
                startActivity(it1);
                break;
            case R.id.fl_share:
                Intent intent = new Intent(VideoResourceDetailActivity.this, ResourceShareActivity.class);
                intent.putExtra("id", resourceId);
                intent.putExtra("name", resourceName);
                startActivity(intent);
                break;
            case R.id.fl_feelings:
                Intent intent3 = new Intent(this, AddEditFeelingsActivity.class);
                // "1" is the same type value that loadFeelings sends when it fetches this
                // resource's feelings.
                intent3.putExtra("type", "1");
                intent3.putExtra("feelingsType", "1");
                intent3.putExtra("columnId", columnId);
                intent3.putExtra("columnName", columnName);                intent3.putExtra("resourceId", resourceId);
                intent3.putExtra("resourceName", resourceName);
                startActivity(intent3);
                break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In landscape the listeners are attached again to JzvdMgr.getCurrentJzvd().
        // Like the portrait seek listener, this one keeps playProgress up to date.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            JzvdMgr.getCurrentJzvd().progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) {//系统改变的进度
                        if (progress >= 90) {
                            if (!scoreObtained && !scoreClaiming) {
                                obtainScore();
                            }
                        }
                        int position = progress * videoLength * 10;
                        if (position > viewPosition) {
                            viewPosition = position;
                            playProgress = position;
                        }

                    } else {//用户手动改变的进度
                        int position = progress * videoLength * 10;
                        if (position < viewPosition) {
                            playProgress = position;
                            videoPlayer.seekToInAdvance = position;
                            JZMediaManager.instance().jzMediaInterface.seekTo(videoPlayer.seekToInAdvance);
                        } else {
                            playProgress = viewPosition;
                            videoPlayer.seekToInAdvance = viewPosition;
                            JZMediaManager.instance().jzMediaInterface.seekTo(videoPlayer.seekToInAdvance);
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

            // The landscape state listener only sets isPlaying. Unlike the portrait one, it never
            // calls addPlayRecord or touches isFirstPlay.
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

    //积分领取
    private void obtainScore() {
        // The flag is set before the request so that the further progress updates above 90
        // arriving meanwhile do not send duplicate claims.
        scoreClaiming = true;
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.obtainResourceScore(userId, resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onNext(Integer integer) {
                        Log.e("tag", integer + "");
                        // Reloads the score status so the label switches to the obtained text and
                        // colour.
                        refreshScoreStatus();
                        scoreObtained = true;
                        scoreClaiming = false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Clearing only the pending flag lets the next system progress update at
                        // or above 90 retry the claim.
                        scoreClaiming = false;
                        Log.e("tag", String.valueOf(throwable.getMessage()));
                    }
                });

    }

    //添加播放记录
    private void addPlayRecord(int playProgress) {
        // The same timestamp is sent for both time arguments, with 0 played seconds and the
        // current position.
        final String currentTime = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis());
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.addResourceHistory(userId, resourceId, currentTime, 0, currentTime, playProgress)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onNext(String s) {
                        // Storing the id switches on the periodic uploads in uploadPlayRecord.
                        historyId = s;
                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });
    }

    private void loadFeelings() {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        apiService.getFeelingsList(userId, "1", resourceId)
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
                    public void onNext(List<FeelingsBean> list) {
                        showFeelings(list);
                    }
                });
    }

    /**
     * Appends rather than replaces. initData is its only caller in this activity. A null list
     * leaves the list as it is, but the count label is still set, e.g. "(0条)".
     */
    private void showFeelings(List<FeelingsBean> list) {
        if (list != null) {
            feelingsList.addAll(list);
        }
        feelingsAdapter.notifyDataSetChanged();
        tvFeelingsSize.setText("(" + feelingsList.size() + "条)");
    }


    //加载浏览历史，更新滚动条进度
    private void loadViewHistory() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getRecentResourceHistory(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<RecentResourceHistoryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(RecentResourceHistoryBean bean) {
                        handleViewHistory(bean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    private void handleViewHistory(RecentResourceHistoryBean bean) {
        if (bean != null) {
            // Seeding viewPosition from the server lets the seek cap start at the last watched
            // point instead of 0. For example, a stored 45000 ms allows dragging up to 45 s right
            // away.
            viewPosition = bean.viewPosition;
            playProgress = bean.viewPosition;
            videoPlayer.seekToInAdvance = playProgress;
            JZMediaManager.seekTo(playProgress);
        }
    }

    //加载资源的详情
    private void loadResourceDetail() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getResourceDetail(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<ResourceDetailBean>() {
                    @Override
                    public void onNext(ResourceDetailBean bean) {
                        handleResourceDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * The detail is bound first and stored before refreshScoreStatus runs. handleScoreStatus
     * writes the score text only when resourceDetail is non-null.
     */
    private void handleResourceDetail(ResourceDetailBean bean) {
        Log.e("tag", "----");
        bindResourceDetail(bean);
        resourceDetail = bean;
        refreshScoreStatus();
    }

    private void bindResourceDetail(ResourceDetailBean bean) {


        // On a null detail nothing is bound, but handleResourceDetail still stores null and
        // requests the score status.
        if (bean == null) return;
        videoPlayer.setUp(UrlUtil.getJavaImgUrl() + bean.contentSourcePath, "", 0); //加载视频源
        if (bean.contentMetaVo != null) {
            Glide.with(this).load(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.video_cover).into(videoPlayer.thumbImageView);
            // If contentMetaVo is missing, videoLength stays 0. Every computed position is then 0,
            // so the seek cap keeps the user at the start.
            this.videoLength = bean.contentMetaVo.video_length;
        }
        videoPlayer.startVideo();
        if (bean.resourceColumnVo != null) {
            columnId = bean.resourceColumnVo.id;
            columnName=bean.resourceColumnVo.name;
        }
        String name = bean.name;
        resourceName = name;
        if (name != null) {
            tvName.setText(name);
        }
        // Only isHot == 1 shows the hot label. Every other value hides it.
        if (bean.isHot == 1) {
            tvHot.setVisibility(View.VISIBLE);
        } else {
            tvHot.setVisibility(View.GONE);
        }
        String createDate = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", bean.createDate);
        if (createDate != null) {
            tvTime.setText(createDate);
        }
        String size = Formatter.formatFileSize(this, bean.contentSourceSize);
        tvSize.setText(size);
        tvDes.setText(bean.description);
        isCollected = bean.isCollection;
        if (isCollected) {
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }
        // Attachments are appended to the adapter's list and never replaced.
        if (bean.attachments != null && bean.attachments.size() > 0) {
            attachments.addAll(bean.attachments);
            attachmentAdapter.notifyDataSetChanged();
        }

    }

    //刷新得分状态
    private void refreshScoreStatus() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getResourceScoreStatus(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        handleScoreStatus(integer);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e("tag", String.valueOf(throwable.getMessage()));
                    }
                });

    }

    private void handleScoreStatus(Integer status) {
        // Only a status of 1 counts as obtained. Any other value marks the score as not obtained
        // and allows a new claim.
        scoreObtained = status == 1;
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

    private void downloadFile(String url, String name) {
        // Files are saved directly under the external storage root, using the given name.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Names that resolve outside that directory are refused with the failure toast before any
        // download starts. An example is "../x.mp4".
        if (!isInsideDir(dirPath, name)) {
            Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // Touching outside does not close the dialog. The download's complete or error callback
        // dismisses it.
        final AlertDialog mLoadingDialog = new AlertDialog.Builder(this).setMessage("下载中...").create();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();

        AndroidNetworking.download(url, dirPath, name)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {

                    @Override
                    public void onProgress(long i, long i1) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载到" + dirPath, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(ANError error) {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private static boolean isInsideDir(String dirPath, String name) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(base, name).getCanonicalPath();
            // Comparing against the base plus a separator keeps sibling paths from matching. For
            // base "/storage/emulated/0", "/storage/emulated/0/a.mp4" passes but
            // "/storage/emulated/0x/a.mp4" does not.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            // If a canonical path cannot be resolved, the name is treated as outside and refused.
            return false;
        }
    }

    //收藏
    public void collect() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.collectResource(userId, resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleCollectResult(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void handleCollectResult(NoDataBean noDataBean) {
        // The event is posted first, and then the local flag and icon are flipped. The returned
        // NoDataBean is not read, so the toggle relies only on the previous isCollected value.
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


    //显示与隐藏文件描述
    private void toggleDescription() {
        // The label text itself is the toggle state. While it reads "说明及附件" the section is
        // collapsed, and a click expands it and relabels it "说明".
        if (tvDesFile.getText().toString().trim().equals("说明及附件")) {
            tvDesFile.setText("说明");
            llDesShow.setVisibility(View.VISIBLE);
            ivShow.setImageResource(R.mipmap.icon_shouqi);
        } else {
            tvDesFile.setText("说明及附件");
            llDesShow.setVisibility(View.GONE);
            ivShow.setImageResource(R.mipmap.butte_zhankai);

        }
    }

    private void downloadAttachment(ResourceDetailBean.Attachment attachment) {
        // Attachments missing a path or a name are skipped without any message.
        if (attachment != null && attachment.path != null && attachment.name != null) {
            String fileUrl = UrlUtil.getJavaImgUrl() + attachment.path;
            downloadFile(fileUrl, attachment.name);
        }
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed here and the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

}
