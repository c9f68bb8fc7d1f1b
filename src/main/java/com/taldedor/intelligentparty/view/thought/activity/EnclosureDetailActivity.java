/*
 * Shows one attachment in a SuperFileView and, when a reading time is given, tracks how long it is
 * read. onCreate binds the views, then initView stores the url extra as filePath, registers a
 * listener that displays that path when the view asks for it, and calls show. If the time extra is
 * non-zero, a countdown of that many seconds calls reportTimeout when it ends, and recordStart
 * posts a read-history entry whose returned id is kept in historyId. onDestroy stops the display
 * and then calls recordEnd, which sends the elapsed time only if that id has arrived. onStop
 * cancels the countdown, so the completion report is sent only if the countdown runs to its end
 * first.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import rx.Subscriber;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.SuperFileView;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.io.File;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 文件阅读器
 */
public class EnclosureDetailActivity extends AppCompatActivity {
    @BindView(R.id.superFileView)
    SuperFileView superFileView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the url extra and is read by openFile when the view requests the file; it stays null
     * when the extra is empty.
     */
    private String filePath;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds captured in recordStart and subtracted in recordEnd; it stays 0 when no time
     * extra is given.
     */
    private long startTime;
    private String itemId;
    private String userId;
    /**
     * Id returned by addReadHistory. It is null until that response arrives, and recordEnd sends
     * nothing while it is null.
     */
    private String historyId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enclosure_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The url extra is read as a Serializable and cast to String.
        String url = (String) getIntent().getSerializableExtra("url");
        initTitleBar();
        // The listener is registered before show is called, so the callback is in place when the
        // view asks for the path.
        superFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView mSuperFileView) {
                openFile(mSuperFileView);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            setFilePath(url);
        }
        superFileView.show();

        // The time is read as a double in seconds and truncated to whole seconds. For example,
        // 90.7 becomes 90, giving a 90000 ms countdown with a tick every 1000 ms.
        long time = (long) getIntent().getDoubleExtra("time", 0);
        itemId = getIntent().getStringExtra("id");
        userId = SpUtils.getString(this, "user_id", "");
        // A zero or missing time skips both the timer and recordStart. countDownTimer then stays
        // null, and so does historyId.
        if (time != 0) {
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    reportTimeout();
                }
            };
            countDownTimer.start();

            recordStart();
        }
    }

    /**
     * 记录开始时间
     */
    private void recordStart() {
        startTime = System.currentTimeMillis();
        String startDateStr = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", startTime);
        // newBuilder builds a Retrofit client that points at the Java base URL, and the request is
        // made through it.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).addReadHistory(userId, itemId, startDateStr, 0, startDateStr, 0).compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String result) {
                // The server's result string becomes the id that updateReadHistory later uses to
                // address this entry.
                historyId = result;
            }
        });
    }

    /**
     * 上报超时
     */
    private void reportTimeout() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).reportStudyFinished(userId, itemId).compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("tag", String.valueOf(e.getMessage()));
            }

            @Override
            public void onNext(Integer integer) {
                Log.e("tag", integer + "");
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer is null when no time was given.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    /**
     * 加载title
     */
    public void initTitleBar() {
        tv_title.setText("附件浏览");
    }

    /**
     * 设置要浏览的文件路径
     */
    public void setFilePath(String path) {
        filePath = path;
    }


    private void openFile(SuperFileView mSuperFileView) {
        //传入File类型的参数
        mSuperFileView.displayFile(new File(getFilePath()));
    }

    /**
     * 获取文件路径
     */
    private String getFilePath() {
        return filePath;
    }

    /**
     * 记录结束时间
     */
    private void recordEnd() {
        if (historyId == null) return;
        long currentTimeMillis = System.currentTimeMillis();
        // The duration is in milliseconds and is narrowed to int for the request. For example, a
        // 65-second read sends 65000.
        long duration = currentTimeMillis - startTime;
        // Despite its name, this string holds the current time, which is the end of the read.
        String startDateStr = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", currentTimeMillis);
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).updateReadHistory(historyId, userId, (int) duration, 0, startDateStr).compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber<NoDataBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("tag", "更新历史失败");
            }

            @Override
            public void onNext(NoDataBean result) {
                Log.e("tag", "更新历史成功");
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != superFileView) {
            superFileView.onStopDisplay();
        }
        // recordEnd runs after the display has stopped. Its request is still sent while the
        // activity is being destroyed.
        recordEnd();
    }
}
