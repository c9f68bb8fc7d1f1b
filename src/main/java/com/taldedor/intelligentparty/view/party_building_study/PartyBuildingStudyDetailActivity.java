/*
 * Shows one study resource: its title, date, size, description, attachments, comments, collection
 * state and score label, plus either an auto-starting video or a document cover that downloads and
 * opens the file. initData fires the detail and comment requests. The detail callback stores
 * resourceDetail, binds the views and only then asks for the score, because the score label reads
 * resourceDetail.score. Seek-bar listeners on the inline player and, in landscape, on the current
 * fullscreen player share viewPosition, the furthest point playback has reached, and pull any
 * forward drag back to it. A Timer started in onStart adds to elapsedSeconds while the player
 * callbacks have set isPlaying, and publisher buttons, comment posting and collecting each send
 * one request and update the screen from its callback.
 */
package com.taldedor.intelligentparty.view.party_building_study;

import rx.Subscriber;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsCommentAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsCommentListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;
import com.taldedor.intelligentparty.view.onlinestudy.view.MyVideoPlayer;
import com.taldedor.intelligentparty.view.party_building_study.adapter.PartyBuildingStudyFilesAdapter;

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
import unnamed.FileIconUtils;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.ToastUtils;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;

/**
 * 信息详情
 */
public class PartyBuildingStudyDetailActivity extends BaseActivity2 {



    /**
     * Description tab header; switchTab pairs it with the line2 indicator.
     */
    @BindView(R.id.bt_des)
    TextView btDes;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_file_img)
    ImageView ivFileImg;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.ll_des_show)
    LinearLayout llDesShow;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.rv_feelings_list)
    RecyclerView rvFeelingsList;
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    /**
     * Comments tab header; bindComments also rewrites its text with the current comment count.
     */
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Hidden until bindDetail sees a publisher viewing a resource whose status is 4.
     */
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_des_file)
    TextView tvDesFile;
    @BindView(R.id.tv_feelings_size)
    TextView tvFeelingsSize;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_files)
    TextView tvFiles;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Hidden until bindDetail sees a publisher viewing a resource whose status is 1.
     */
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_column)
    TextView tv_column;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    /**
     * Inline player whose progressBar gets the forward-seek clamp in initListener and whose URL,
     * cover and length are set in bindDetail.
     */
    @BindView(R.id.video_player)
    MyVideoPlayer videoPlayer;

    /**
     * Read from SharedPreferences with an empty-string default, and sent with the detail, score,
     * comment and collection requests.
     */
    private String userId;
    /**
     * Taken from the "id" intent extra; getStringExtra gives null when the extra is absent, and
     * that null is then passed to every request.
     */
    private String resourceId;
    /**
     * Defaults to false, so without the extra the take-off and delete buttons stay hidden whatever
     * the status.
     */
    private boolean isPublisher;

    /**
     * Starts from the detail's isCollection and is then flipped locally after each successful
     * toggle, without re-reading the server.
     */
    private boolean collected;

    /**
     * Null until the detail request succeeds; loadScore and lookFileDetail check it before use.
     */
    private ResourceDetailBean resourceDetail;
    private List<FeelingsBean> feelingsList;


    /**
     * The same list object is handed to filesAdapter, so bindAttachments can append to it and just
     * notify the adapter.
     */
    private List<ResourceDetailBean.Attachment> attachments;
    private PartyBuildingStudyFilesAdapter filesAdapter;
    private FeelingsCommentAdapter feelingsAdapter;
    /**
     * Set by the portrait seek listener in both branches to the position it accepts or clamps to.
     */
    private int seekPosition;
    private boolean seekFlag;
    /**
     * Furthest position reached by playback, in the units of progress × videoLength × 10. It only
     * grows from non-user progress updates and is the upper bound for user seeks.
     */
    public int viewPosition;
    /**
     * Stays 0 when the detail has no contentMetaVo, and then every computed position is 0.
     */
    public int videoLength;


    /**
     * Reads the user and resource from preferences and the intent, then wires both lists to
     * adapters that share their backing lists with this activity.
     */
    @Override
    public void initView() {
        userId = SpUtils.getString(PartyBuildingStudyDetailActivity.this, "user_id", "");
        resourceId = getIntent().getStringExtra("id");
        isPublisher = getIntent().getBooleanExtra("isPublisher", false);
        rvFeelingsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFeelingsList.setNestedScrollingEnabled(false);
        feelingsList = new ArrayList<>();
        // comments is created where it is declared, so it already exists here; bindComments clears
        // and refills this same list, which keeps the adapter's reference valid.
        feelingsAdapter = new FeelingsCommentAdapter(this, comments);
        rvFeelingsList.setAdapter(feelingsAdapter);


        rvFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFiles.setNestedScrollingEnabled(false);
        attachments = new ArrayList<>();
        // The cast holds because attachments was just created as an ArrayList.
        filesAdapter = new PartyBuildingStudyFilesAdapter(this, (ArrayList<ResourceDetailBean.Attachment>) attachments);
        rvFiles.setAdapter(filesAdapter);
        // These Jzvd fields are static, so they apply to every Jzvd player in the process:
        // landscape in fullscreen, portrait otherwise, and the library's saved playback progress
        // switched off.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Jzvd.SAVE_PROGRESS = false;

    }

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_study_detail;
    }

    /**
     * Hides the status bar and the title bar for this screen.
     */
    @Override
    public void setFullWindow() {
        super.setFullWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature only takes effect before the content view is set, so this must run
        // before the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Play time counted in 5-second steps; for example, three timer ticks while playing add 15.
     */
    private long elapsedSeconds;
    /**
     * A cancelled Timer cannot be scheduled again, so onStart builds a new one each time and
     * onStop cancels it.
     */
    private Timer timer;
    /**
     * Written by the player's play and pause callbacks and read on the Timer's own thread at each
     * tick.
     */
    private boolean isPlaying = false;
    private boolean wasPaused = false;

    @Override
    public void onStart() {
        super.onStart();
        timer = new Timer();
        // The first tick runs at once and then every 5000 ms; a tick adds only if playback is on
        // at that moment, so shorter plays between ticks are not counted.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isPlaying) {
                    elapsedSeconds += 5;

                }


            }
        }, 0, 5000); // 初始延迟为0，每5秒执行一次

    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops and resets every Jzvd player when the screen leaves the foreground, so video does
        // not keep playing in the background.
        Jzvd.releaseAllVideos();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Guards the cancel, since onStop would throw if timer had never been created.
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Android only calls this when the activity handles its own configuration changes; otherwise
     * the activity is recreated and these listeners are never attached.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, the same forward clamp is attached to the player that
            // JzvdMgr reports as current. This copy shares viewPosition with the
            // portrait listener but never updates seekPosition.
            JzvdMgr.getCurrentJzvd().progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) {
                        if (progress == 90) {
                            if (seekFlag) {
                            }
                        }
                        // Uses the same formula as the portrait listener, so both players agree on
                        // what viewPosition means.
                        int mCurrentPosition = progress * videoLength * 10;
                        if (mCurrentPosition > viewPosition) {
                            viewPosition = mCurrentPosition;
                        }
                    } else {
                        int mCurrentPosition = progress * videoLength * 10;
                        if (mCurrentPosition < viewPosition) {
                            // A drag to a point before viewPosition is honoured on both the
                            // pending seek and the media engine.
                            videoPlayer.seekToInAdvance = mCurrentPosition;
                            JZMediaManager.instance().jzMediaInterface.seekTo(mCurrentPosition);
                        } else {
                            // A drag past viewPosition is pulled back to it, so fullscreen cannot
                            // skip unwatched video either.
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
            // The instanceof check guards the cast, since only MyVideoPlayer offers
            // setVideoListener; this keeps isPlaying, and so the timer count, in step while
            // fullscreen.
            if (JzvdMgr.getCurrentJzvd() instanceof MyVideoPlayer) {
                ((MyVideoPlayer) JzvdMgr.getCurrentJzvd()).setVideoListener(new MyVideoPlayer.VideoStateListener() {

                    @Override
                    public void onStart() {
                        //播放时触发
                        Log.e("tag", "play");
                        isPlaying = true;
                    }


                    @Override
                    public void onStop() {
                        //暂停时触发
                        Log.e("tag", "pause");
                        isPlaying = false;

                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        /**如果第三方全屏，则按返回键只退出全屏*/
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Attaches the forward-seek clamp and the play-state listener to the inline player.
     */
    @Override
    public void initListener() {
        videoPlayer.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Non-user progress changes come from playback moving the bar, so the largest of
                // them marks how far the video has really been watched.
                if (!fromUser) {
                    if (progress == 90) {
                        if (seekFlag) {
                        }
                    }
                    // Computed as progress × videoLength × 10 in int arithmetic.
                    // For example, progress 50 with videoLength 120 gives 60000, which is 50/100
                    // of 120 × 1000. It stays within int range while progress × videoLength is
                    // below about 214 million.
                    int mCurrentPosition = progress * videoLength * 10;
                    // For example, with viewPosition 60000 and videoLength 120, playback reaching
                    // progress 51 gives 61200, which is larger, so both fields move to 61200.
                    if (mCurrentPosition > viewPosition) {
                        viewPosition = mCurrentPosition;
                        seekPosition = mCurrentPosition;
                    }
                } else {
                    int mCurrentPosition = progress * videoLength * 10;
                    // Both branches hand the same position to videoPlayer.seekToInAdvance and to the media seek,
                    // so the two stay in agreement.
                    if (mCurrentPosition < viewPosition) {
                        seekPosition = mCurrentPosition;
                        videoPlayer.seekToInAdvance = mCurrentPosition;
                        JZMediaManager.instance().jzMediaInterface.seekTo(mCurrentPosition);
                    } else {
                        seekPosition = viewPosition;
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
        // Feeds isPlaying so the timer counts only while the inline player is actually playing.
        videoPlayer.setVideoListener(new MyVideoPlayer.VideoStateListener() {

            @Override
            public void onStart() {
                //播放时触发
                if (wasPaused) {
                    // wasPaused is only ever cleared here.
                    wasPaused = false;
                }
                Log.e("tag", "play");
                isPlaying = true;
            }


            @Override
            public void onStop() {
                //暂停时触发
                Log.e("tag", "pause");
                isPlaying = false;

            }
        });

    }


    @Override
    public void initData() {
        // The two requests run independently and may finish in either order; the score request
        // waits for the detail instead.
        loadResourceDetail();
        loadComments();

    }


    @OnClick(R.id.tv_delete)
    public void onDeleteClick() {
        deleteResource();
    }

    @OnClick(R.id.tv_sold_out)
    public void onSoldOutClick() {
        takeOffShelf();
    }

    /**
     * Trims the input and rejects blank text with a toast before any request is sent.
     */
    @OnClick(R.id.tv_publish)
    public void onPublishClick() {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "请输入评论内容");
            return;
        }
        publishComment(content);
    }

    /**
     * Each tab shows exactly one of the description text, the comment list or the file list and
     * hides the other two.
     */
    @OnClick({R.id.bt_des,R.id.tv_comment, R.id.tv_files})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_des:
                switchTab(btDes, line2);
                rvFeelingsList.setVisibility(View.GONE);
                rvFiles.setVisibility(View.GONE);
                tvDes.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_comment:
                switchTab(tvComment, line1);
                rvFeelingsList.setVisibility(View.VISIBLE);
                rvFiles.setVisibility(View.GONE);
                tvDes.setVisibility(View.GONE);
                break;
            case R.id.tv_files:
                switchTab(tvFiles, line3);
                rvFiles.setVisibility(View.VISIBLE);
                rvFeelingsList.setVisibility(View.GONE);
                tvDes.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resets all three headers to normal gray text and hides all three indicators, then bolds and
     * darkens the chosen header and shows its indicator, so only one tab looks active.
     */
    private void switchTab(TextView tab, View indicator) {
        tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvComment.setTextColor(Color.parseColor("#666666"));
        btDes.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btDes.setTextColor(Color.parseColor("#666666"));
        tvFiles.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvFiles.setTextColor(Color.parseColor("#666666"));
        tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab.setTextColor(Color.parseColor("#333333"));

        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.INVISIBLE);
        line3.setVisibility(View.INVISIBLE);
        indicator.setVisibility(View.VISIBLE);
    }


    /**
     * Sends status 3 for this resource; on success a toast is shown and the screen closes, and on
     * failure the error message is shown.
     */
    private void takeOffShelf() {
        // Each request derives a new Retrofit instance from the shared client with the Java base
        // URL and runs through Result2SchedulerTransformer before reaching its callback.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .updateResourceStatus(resourceId, 3)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        handleResult(integer);
                    }

                    private void handleResult(Integer integer) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    /**
     * Asks the server to delete this resource and finishes the screen only when the result is 1.
     */
    private void deleteResource() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .deleteResource(resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        handleResult(integer);
                    }

                    private void handleResult(Integer integer) {
                        // Any result other than 1 means the server refused, and the toast names
                        // the states in which a resource may be deleted.
                        if (integer == 1) {
                            Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "删除失败,只能删除下架或转换失败的资料", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }


    /**
     * The callback chains bindDetail and then loadScore, so the score label is drawn only after
     * resourceDetail is set.
     */
    private void loadResourceDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getResourceDetail(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<ResourceDetailBean>() {
                    @Override
                    public void onNext(ResourceDetailBean resourceDetailBean) {
                        handleResult(resourceDetailBean);
                    }

                    private void handleResult(ResourceDetailBean bean) {
                        resourceDetail = bean;
                        bindDetail(bean);
                        loadScore();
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

    /**
     * Uses a plain Subscriber with no progress dialog, and only logs errors, so a failed score
     * request leaves the label as the layout set it.
     */
    private void loadScore() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getScoreStatus(resourceId, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        handleResult(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    private void handleResult(Integer integer) {
                        // A result of 1 shows the earned text in green; any other value shows the
                        // not-earned text in the primary color, and both skip drawing when
                        // resourceDetail is null.
                        if (integer == 1) {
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

    /**
     * A null bean is ignored. The publisher buttons depend on both isPublisher and status, and
     * contentSourceType chooses between the video player and the document cover.
     */
    private void bindDetail(ResourceDetailBean bean) {
        if (bean == null) {
            return;
        }
        if (isPublisher && bean.status == 1) {
            tvSoldOut.setVisibility(View.VISIBLE);
        }
        if (isPublisher && bean.status == 4) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Type 1 is played as video; any other type shows the PDF cover, which opens the file
        // through lookFileDetail when tapped.
        if (bean.contentSourceType == 1) {
            videoPlayer.setVisibility(View.VISIBLE);
            ivFileImg.setVisibility(View.GONE);
            videoPlayer.setUp(UrlUtil.getJavaImgUrl() + bean.contentSourcePath, "", 0);
            if (bean.contentMetaVo != null) {
                Glide.with(this).load(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.video_cover).into(videoPlayer.thumbImageView);
                videoLength = bean.contentMetaVo.video_length;
            }
            // Starts playback as soon as the detail arrives.
            videoPlayer.startVideo();

        } else {
            videoPlayer.setVisibility(View.GONE);
            ivFileImg.setVisibility(View.VISIBLE);
            if (bean.contentMetaVo != null) {
                Glide.with(this).load(UrlUtil.getJavaImgUrl() + bean.contentMetaVo.pdf_cover).into(ivFileImg);
            }
        }
        if (bean.name != null) {
            tvTitle.setText(bean.name);
        }
        // The label is the type name from FileIconUtils followed by a fixed suffix.
        tv_column.setText(FileIconUtils.getTypeName(bean.contentSourceType) + "文件");
        String transferLongToDate = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", bean.createDate);

        if (transferLongToDate != null) {
            tvDate.setText(transferLongToDate);
        }
        // formatFileSize turns the byte count into a short string with a unit, such as KB or MB.
        String fileSize = Formatter.formatFileSize(this, bean.contentSourceSize);
        tvSize.setText(fileSize);
        tvDes.setText(bean.description);
        // Appends to the shared list, so a second detail load would show the attachments twice.
        bindAttachments(bean.attachments);
        collected = bean.isCollection;
        if (collected) {
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }
    }


    /**
     * On success it clears the input, shows a toast and reloads the whole comment list rather than
     * inserting the new comment.
     */
    private void publishComment(String content) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .publishComment(userId, resourceId, content, 1)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleResult(noDataBean);
                    }

                    private void handleResult(NoDataBean bean) {
                        et_content.setText("");
                        ToastUtils.show(PartyBuildingStudyDetailActivity.this, "发布成功");
                        loadComments();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    /**
     * Created where it is declared so it exists before initView hands it to the adapter.
     */
    private List<FeelingsCommentListBean.PageData> comments = new ArrayList<>();

    /**
     * Page 1 with a size of Integer.MAX_VALUE fetches every comment in one page; a plain
     * Subscriber is used, so no progress dialog is shown.
     */
    private void loadComments() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getCommentList(resourceId, 1, Integer.MAX_VALUE, 1)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<FeelingsCommentListBean>() {
                    @Override
                    public void onNext(FeelingsCommentListBean feelingsCommentListBean) {
                        handleResult(feelingsCommentListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCompleted() {

                    }

                    private void handleResult(FeelingsCommentListBean bean) {
                        bindComments(bean);
                    }
                });
    }

    /**
     * A null list leaves the files tab untouched; otherwise the items are appended and the header
     * counts only this call's list.
     */
    private void bindAttachments(List<ResourceDetailBean.Attachment> list) {
        if (list == null) {
            return;
        }
        attachments.addAll(list);
        filesAdapter.notifyDataSetChanged();
        tvFile.setText("附件" + " (" + list.size() + ")");
    }

    /**
     * When pageData is null the old comments and count stay in place, yet the adapter is still
     * notified.
     */
    private void bindComments(FeelingsCommentListBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.pageData != null) {
            comments.clear();
            comments.addAll(bean.pageData);
            tvComment.setText("评论" + " " + comments.size());
        }
        feelingsAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Toggles the collection on the server, posts "1" through EventBusHelper, then flips the local
     * flag and icon based on the previous state, not on the response.
     */
    @OnClick(R.id.fl_collect)
    public void collect() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .toggleCollection(userId, resourceId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleResult(noDataBean);
                    }

                    private void handleResult(NoDataBean bean) {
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

    /**
     * Looks for a cached copy in the external storage root named by the MD5 of the path plus the
     * suffix. If found, it opens the viewer; if not, it downloads, at once on Wi-Fi or after a
     * confirm dialog otherwise.
     */
    @OnClick(R.id.iv_file_img)
    public void lookFileDetail() {
        if (resourceDetail == null) {
            return;
        }
        // A path without '.' gives an empty suffix. contentSourcePath must be non-null.
        String fileSuffix = resourceDetail.contentSourcePath.lastIndexOf(".") < 0 ? "" : resourceDetail.contentSourcePath.substring(resourceDetail.contentSourcePath.lastIndexOf("."));
        // downloadFile saves under the same root and name, so after one download a later tap finds
        // the file and opens the viewer instead.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + fileSuffix;
        boolean isFileExit = FileUtils.isFileExists(filePath);
        if (!isFileExit) {
            if (NetworkUtil.isWifi(PartyBuildingStudyDetailActivity.this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath, MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + fileSuffix);
            } else {
                // The negative button has no listener and only closes the dialog; the positive
                // button starts the same download as the Wi-Fi path.
                new AlertDialog.Builder(PartyBuildingStudyDetailActivity.this).setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath, MD5Util.md5Encryption(resourceDetail.contentSourcePath) + "." + fileSuffix);
                            }
                        }).show();
            }
        } else {
            Intent intent = new Intent(PartyBuildingStudyDetailActivity.this, EnclosureDetailActivity.class);
            intent.putExtra("url", filePath);
            // Both "time" and "id" are sent only when contentMetaVo exists; time is a double, for
            // example 10 pages × 0.7 × 60 = 420.0.
            if(resourceDetail.contentMetaVo!=null) {
                intent.putExtra("time", (resourceDetail.contentMetaVo.pdf_total_pages) * 0.7 * 60);
                intent.putExtra("id", resourceDetail.id);
            }
            startActivity(intent);
        }

    }

    /**
     * Downloads to the external storage root behind a progress dialog that a touch outside will
     * not close, and on completion only reports the directory without opening the file.
     */
    public void onlyDownloadFile(String url, String fileName) {
        final AlertDialog progressDialog = new AlertDialog.Builder(PartyBuildingStudyDetailActivity.this).setMessage("下载中...").create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Both download methods use the same tag and MEDIUM priority, and their progress callbacks
        // ignore the byte counts.
        AndroidNetworking.download(url, dirPath, fileName)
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
                        // The dialog is closed before the toast on both completion and error, and
                        // the isShowing check avoids dismissing it twice.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载到" + dirPath, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(PartyBuildingStudyDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Same download flow as onlyDownloadFile, but on completion the saved file is handed to
     * FileOpenUtil instead of just being reported.
     */
    public void downloadFile(String url, String fileName) {
        final AlertDialog progressDialog = new AlertDialog.Builder(PartyBuildingStudyDetailActivity.this).setMessage("加载中...").create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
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
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the file by joining dirPath and fileName, which is the path
                        // lookFileDetail checks on later taps.
                        FileOpenUtil.openFile(PartyBuildingStudyDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure the dialog closes and a toast is shown; no partial file is
                        // removed here.
                        Toast.makeText(PartyBuildingStudyDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        Log.e("88988", "错误");

                    }
                });

    }


}
