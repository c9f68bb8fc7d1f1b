package com.taldedor.intelligentparty.view.onlinestudy.activity;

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
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExamAnswerActivity;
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

/**
 * Video lesson page. Seeking ahead is capped at the furthest point reached by playback
 * (viewPosition). Watch time is reported while playing, and the score is claimed once playback
 * reaches 90 progress.
 */
public class VideoResourceDetailActivity extends BaseActivity2 {

    @BindView(R.id.video_player)
    MyVideoPlayer videoPlayer;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_feelings_size)
    TextView tvFeelingsSize;
    @BindView(R.id.rv_feelings_list)
    RecyclerView rvFeelingsList;

    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rv_extra_file)
    RecyclerView rvExtraFile;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private ResourceDetailBean resourceDetail;
    private String resourceName;
    private boolean collected;
    private String userId;
    private FeelingsAdapter feelingsAdapter;
    private List<FeelingsBean> feelingsList;
    /**
     * Last position sent to the server by reportProgress and saveHistoryPosition. Portrait seek
     * handling and the restored history set it.
     */
    private int playPosition;
    /**
     * Furthest position reached by normal playback. It only grows during playback, and forward
     * drags are clamped to it.
     */
    public int viewPosition;
    /**
     * Taken from contentMetaVo.video_length. It stays 0 if the detail has no contentMetaVo, and
     * then every seek position computes to 0.
     */
    public int videoLength;
    private String resourceId;
    private String columnId;
    private String columnName;
    private String historyId;
    @BindView(R.id.ll_des_show)
    LinearLayout llDesShow;
    @BindView(R.id.tv_des_file)
    TextView tvDesFile;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    private FileResourceDetailExtraFileAdapter attachmentAdapter;
    private List<ResourceDetailBean.Attachment> attachments;

    private boolean playing = false;
    private boolean firstPlay = false;
    private boolean scoreObtained;
    private boolean scoreClaiming;
    /**
     * Counted in 5-second steps by the timer, and only while playing is true.
     */
    private long watchedSeconds;
    /**
     * Created in onStart and cancelled in onStop. A cancelled Timer cannot be scheduled again, so
     * each start needs a new one.
     */
    private Timer timer;

    @Override
    public void initView() {
        resourceId = getIntent().getStringExtra("id");
        userId = Constants.getUserId();
        firstPlay = true;
        if (getActionBar() != null)
            getActionBar().hide();

        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.SAVE_PROGRESS = false;
        rvFeelingsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvFeelingsList.setNestedScrollingEnabled(false);
        feelingsList = new ArrayList<>();
        feelingsAdapter = new FeelingsAdapter(this, feelingsList);
        rvFeelingsList.setAdapter(feelingsAdapter);
        attachments = new ArrayList<>();
        rvExtraFile.setNestedScrollingEnabled(false);
        rvExtraFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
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
        timer = new Timer();
        // Fires at once, then every 5000 ms on the timer's own thread. Only ticks while a player
        // is playing add to the watch time and send a report.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (playing) {
                    watchedSeconds += 5;
                    reportProgress();
                }
            }
        }, 0, 5000);
    }

    /**
     * Does nothing until saveHistoryPosition has received a historyId. Ticks before that are
     * counted but not sent. The seconds are cast to int for the request.
     */
    private void reportProgress() {
        if (historyId != null) {
            String time = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis());
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                    .build().create(PartyApiService.class).updateViewHistory(historyId, userId, (int) watchedSeconds, playPosition, time)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("tag", "更新历史失败");
                        }

                        @Override
                        public void onNext(Object baseBean) {
                            Log.e("tag", "更新历史成功");
                        }
                    });
        }
    }

    @Override
    public void initListener() {
        attachmentAdapter.setListener(new FileResourceDetailExtraFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adapter positions match resourceDetail.attachments because the adapter list is
                // filled once from that list in the same order.
                if (resourceDetail != null && resourceDetail.attachments != null) {
                    downloadAttachment(resourceDetail.attachments.get(position));
                }
            }
        });
        videoPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //计算拖动后的跳转的位置
                if (!fromUser) {
                    // Fires once a playback update reaches 90, while the score is not yet marked
                    // obtained and no claim is pending.
                    if (progress >= 90 && !scoreObtained && !scoreClaiming) {
                        claimScore();
                    }
                    // Assuming progress runs 0–100 and videoLength is in seconds, this gives
                    // milliseconds. For example, 50 * 300 * 10 = 150000 for halfway through a 300
                    // s video.
                    int position = progress * videoLength * 10;
                    // Playback only moves the furthest-watched mark forward. Updates below it, as
                    // after a backward seek, leave it unchanged.
                    if (position > viewPosition) {
                        viewPosition = position;
                        playPosition = position;
                    }
                    return;
                }
                int position = progress * videoLength * 10;
                // User drags may go back freely. A drag past viewPosition lands on viewPosition
                // instead, so unwatched parts cannot be skipped.
                if (position < viewPosition) {
                    playPosition = position;
                    // seekToInAdvance is set as well as seekTo, so the player also holds the
                    // target position.
                    videoPlayer.seekToInAdvance = position;
                    JZMediaManager.instance().jzMediaInterface.seekTo(position);
                } else {
                    playPosition = viewPosition;
                    videoPlayer.seekToInAdvance = viewPosition;
                    JZMediaManager.instance().jzMediaInterface.seekTo(viewPosition);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        videoPlayer.setVideoListener(new MyVideoPlayer.VideoStateListener() {
            @Override
            public void onStart() {
                // The first play of this screen creates the history record. Its id enables the
                // periodic reports in reportProgress.
                if (firstPlay) {
                    firstPlay = false;
                    saveHistoryPosition(playPosition);
                }
                Log.e("tag", "play");
                playing = true;
            }

            @Override
            public void onStop() {
                Log.e("tag", "pause");
                playing = false;
            }
        });
    }

    @Override
    public void initData() {
        loadResourceDetail();
        loadViewHistory();

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Reloaded on every resume, so feelings added in ResourceFeelingsListActivity show up on
        // return.
        loadFeelings();

    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timer != null)
            timer.cancel();
    }

    @OnClick({R.id.iv_back, R.id.fl_collect, R.id.fl_share, R.id.fl_download, R.id.fl_feelings, R.id.fl_exam, R.id.fl_note, R.id.ll_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_collect:
                collect();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_note:
                Intent noteIntent = new Intent(this, EditResourceNoteActivity.class);
                noteIntent.putExtra("id", resourceId);
                startActivity(noteIntent);
                break;
            case R.id.fl_share:
                Intent shareIntent = new Intent(this, ResourceShareActivity.class);
                shareIntent.putExtra("id", resourceId);
                shareIntent.putExtra("name", resourceName);
                startActivity(shareIntent);
                break;
            case R.id.fl_download:
                // Only downloadEnable == 1 allows a download. A missing detail counts as not
                // allowed.
                if (resourceDetail == null || resourceDetail.downloadEnable != 1) {
                    Toast.makeText(this, "不允许下载", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (resourceDetail != null) {
                    if (resourceDetail.contentSourcePath != null) {
                        // The extension keeps its dot, e.g. "x/y.mp4" gives ".mp4". It is appended
                        // to the resource name for the local file.
                        String ext = resourceDetail.contentSourcePath.lastIndexOf(".") < 0 ? "" : resourceDetail.contentSourcePath.substring(resourceDetail.contentSourcePath.lastIndexOf("."));
                        downloadFile(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath, resourceDetail.name + ext);
                    }
                }
                break;
            case R.id.fl_feelings:
                Intent intent = new Intent(this, ResourceFeelingsListActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("feelingsType", "1");
                intent.putExtra("columnId", columnId);
                intent.putExtra("columnName", columnName);
                intent.putExtra("resourceId", resourceId);
                intent.putExtra("resourceName", resourceName);
                startActivity(intent);
                break;
            case R.id.fl_exam:
                if (resourceDetail == null) return;
                // isJoinExam -1 means no exam and 1 means already taken. Any other value opens the
                // exam.
                if (resourceDetail.isJoinExam == -1) {
                    Toast.makeText(this, "没有考试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (resourceDetail.isJoinExam == 1) {
                    Toast.makeText(this, "已考试", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent examIntent = new Intent();
                examIntent.setClass(this, ExamAnswerActivity.class);
                examIntent.putExtra("examId", resourceDetail.examId);
                startActivity(examIntent);
                break;
            case R.id.ll_show:
                toggleDescription();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape, the seek bar and state listener are attached to the player returned by
        // JzvdMgr. The same clamping to viewPosition applies there.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            JzvdMgr.getCurrentJzvd().progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    //计算拖动后的跳转的位置
                    if (!fromUser) {
                        if (progress >= 90 && !scoreObtained && !scoreClaiming) {
                            claimScore();
                        }
                        // Same conversion as the portrait listener: progress * videoLength * 10.
                        int position = progress * videoLength * 10;
                        if (position > viewPosition) {
                            viewPosition = position;
                            playPosition = position;
                        }
                        return;
                    }
                    int position = progress * videoLength * 10;
                    if (position < viewPosition) {
                        playPosition = position;
                        videoPlayer.seekToInAdvance = position;
                        JZMediaManager.instance().jzMediaInterface.seekTo(position);
                    } else {
                        playPosition = viewPosition;
                        videoPlayer.seekToInAdvance = viewPosition;
                        JZMediaManager.instance().jzMediaInterface.seekTo(viewPosition);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            if (JzvdMgr.getCurrentJzvd() instanceof MyVideoPlayer) {
                ((MyVideoPlayer) JzvdMgr.getCurrentJzvd()).setVideoListener(new MyVideoPlayer.VideoStateListener() {
                    @Override
                    public void onStart() {
                        Log.e("tag", "play");
                        playing = true;
                    }

                    @Override
                    public void onStop() {
                        Log.e("tag", "pause");
                        playing = false;
                    }
                });
            }

        }
    }

    /**
     * Asks the server to award this resource's score. scoreObtained becomes true only after a
     * successful response, not when the request is sent.
     */
    private void claimScore() {
        scoreClaiming = true;
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).addResourceScore(userId, resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        scoreClaiming = false;
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Object baseBean) {
                        Integer score = (Integer) baseBean;
                        Log.e("tag", "" + score);
                        // Reloads the status so the score label is redrawn with the server's
                        // value.
                        loadScoreStatus();
                        scoreObtained = true;
                        scoreClaiming = false;
                    }
                });
    }

    /**
     * Creates the view-history record. The returned id is stored in historyId and used by every
     * later reportProgress call.
     */
    private void saveHistoryPosition(int position) {
        String time = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis());
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).addViewHistory(userId, resourceId, time, 0, time, position)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object baseBean) {
                        historyId = (String) baseBean;
                    }
                });
    }

    private void loadFeelings() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).getFeelingsList(userId, "1", resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object baseBean) {
                        List<FeelingsBean> list = (List<FeelingsBean>) baseBean;
                        showFeelings(list);
                    }
                });
    }

    /**
     * A null list keeps the current entries, but the adapter and the count label are still
     * refreshed.
     */
    private void showFeelings(List<FeelingsBean> list) {
        if (list != null) {
            feelingsList.clear();
            feelingsList.addAll(list);
        }
        feelingsAdapter.notifyDataSetChanged();
        tvFeelingsSize.setText("(" + feelingsList.size() + "条)");
    }

    /**
     * Restores the furthest position from the last viewing. Both marks start there, and the player
     * is told to start from it.
     */
    private void loadViewHistory() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).getRecentViewHistory(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object baseBean) {
                        RecentResourceHistoryBean bean = (RecentResourceHistoryBean) baseBean;
                        if (bean != null) {
                            viewPosition = bean.viewPosition;
                            playPosition = bean.viewPosition;
                            videoPlayer.seekToInAdvance = playPosition;
                            JZMediaManager.seekTo(playPosition);
                        }
                    }
                });
    }

    private void loadResourceDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).getResourceDetail(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object baseBean) {
                        Log.e("tag", "----");
                        ResourceDetailBean bean = (ResourceDetailBean) baseBean;
                        // The detail is bound to the views before it is stored. loadScoreStatus is
                        // called after the assignment because it needs resourceDetail to render
                        // the score text.
                        bindResourceDetail(bean);
                        resourceDetail = bean;
                        loadScoreStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void bindResourceDetail(ResourceDetailBean bean) {
        if (bean == null) return;
        Log.e("url", UrlUtil.getJavaImgUrl() + bean.contentSourcePath);
        if (bean.contentMetaVo != null) {
            // The stream is the m3u8 path under the image host URL.
            videoPlayer.setUp(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.video_m3u8_path, "", 0);
        }
        if (bean.contentMetaVo != null) {
            Glide.with(this).load(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.video_cover).into(videoPlayer.thumbImageView);
            videoLength = bean.contentMetaVo.video_length;
        }
        // Starts playback as soon as the detail is bound.
        videoPlayer.startVideo();
        if (bean.resourceColumnVo != null) {
            columnId = bean.resourceColumnVo.id;
            columnName = bean.resourceColumnVo.name;
        }
        resourceName = bean.name;
        if (resourceName != null) {
            tvName.setText(resourceName);
        }
        if (bean.isHot == 1) {
            tvHot.setVisibility(View.VISIBLE);
        } else {
            tvHot.setVisibility(View.GONE);
        }
        String time = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", bean.createDate);
        if (time != null) {
            tvTime.setText(time);
        }
        String sizeStr = Formatter.formatFileSize(this, bean.contentSourceSize);
        tvSize.setText(sizeStr);
        if (bean.attachments != null && bean.attachments.size() > 0) {
            // Appended without clearing. This relies on the detail being loaded once per activity.
            attachments.addAll(bean.attachments);
            attachmentAdapter.notifyDataSetChanged();
        }
        tvDes.setText(bean.description);
        // The collect icon mirrors this flag, which collect() flips after each successful call.
        collected = bean.isCollection;
        if (collected) {
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }
    }

    /**
     * Status 1 means the score is already obtained. If the detail is not loaded yet, only the flag
     * is updated and the label stays as it is.
     */
    private void loadScoreStatus() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).getResourceScoreStatus(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Object baseBean) {
                        Integer status = (Integer) baseBean;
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
                });
    }

    private void downloadFile(String url, String fileName) {
        // Files are saved directly in the root of external storage.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Only the last path element of the name is kept, e.g. "a/b/c.pdf" becomes "c.pdf".
        String localName = new File(fileName).getName();
        // The canonical-path check rejects names such as ".." that would resolve outside savePath
        // itself.
        if (!isDirectChild(savePath, localName)) {
            Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog cannot be dismissed by touching outside it. It closes only when the download
        // completes or fails.
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("下载中...").create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The tag lets this request be referred to through the networking library.
        AndroidNetworking.download(url, savePath, localName)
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
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载到" + savePath, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * True only when name resolves to an entry whose parent is exactly folder after
     * canonicalization, which also resolves symlinks. Any IOException counts as false.
     */
    private static boolean isDirectChild(String folder, String name) {
        try {
            File base = new File(folder).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    private void toggleDescription() {
        // The label text doubles as the expanded/collapsed state. Changing either string here
        // requires changing the other branch too.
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
        if (attachment == null) {
            return;
        }
        // Both path and name are required: path builds the URL and name becomes the local file
        // name.
        if (attachment.path == null || attachment.name == null) {
            return;
        }
        downloadFile(UrlUtil.getJavaImgUrl() + attachment.path, attachment.name);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The server toggles the collection. The local flag and icon are flipped only after success,
     * and the event tells other screens that collections changed.
     */
    public void collect() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class).collectResource(userId, resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object baseBean) {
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

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_resource_detail;
    }
}
