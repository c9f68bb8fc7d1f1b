/*
 * Shows a local file, whose path comes in the "url" extra, inside a SuperFileView and records on
 * the server how long the user reads it. On creation it binds the views and gives the view a
 * callback that supplies the path. It then posts a read-history record with the start time; the
 * server replies with an id kept in historyId. On destroy it stops the display and, if that id has
 * arrived, sends the elapsed seconds and the end time to update the same record. startTime and
 * historyId are the state shared by the two requests.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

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

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;

public class EnclosureDetailActivity extends AppCompatActivity {
    /**
     * Local path of the file to display; assigned only when the "url" extra is non-empty, and read
     * back by openFile.
     */
    private String filePath;

    @BindView(R.id.superFileView)
    SuperFileView superFileView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Wall-clock milliseconds at which the start record was sent; reportReadTime subtracts it from
     * the end time to get the seconds read.
     */
    private long startTime;
    /**
     * Server id of the read-history record, filled in asynchronously by the start request; it
     * stays null until that reply arrives.
     */
    private String historyId;
    private String enclosureId;
    private String userId;

    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enclosure_detail);
        // Binding has to come before initData, because initData uses tv_title and superFileView.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The extra is read as a Serializable and cast, so a non-String value would throw
        // ClassCastException here.
        String url = (String) getIntent().getSerializableExtra("url");
        initTitleBar();
        // openFile reads filePath, so the url has to be stored before the view asks for the path.
        // With an empty url, filePath stays null and openFile displays nothing.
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

        // The "time" extra is a double in seconds, truncated to a long: 90.7 becomes 90, which
        // gives a 90 000 ms countdown with 1 s ticks; a missing extra gives 0 and no timer.
        long meeting_time = (long) getIntent().getDoubleExtra("time",0);
        enclosureId = getIntent().getStringExtra("id");
        // Falls back to an empty string when no user id has been saved.
        userId = SpUtils.getString(this,"user_id","");

        if (meeting_time != 0) {
            countDownTimer = new CountDownTimer(meeting_time * 1000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }

        // Runs after enclosureId and userId are set, because the start request sends both.
        recordStart();
    }

    /**
     * 记录开始时间
     */
    private void recordStart() {
        startTime = System.currentTimeMillis();
        String start = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", startTime);

        // Derives a Retrofit instance from the shared client with the Java base URL put in its
        // place; each request builds its own.
        Retrofit retrofitJava = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()) //设置服务器路径
                .build();

        PartyApiService requestApi = retrofitJava.create(PartyApiService.class);
        // The formatted start time is sent in both time positions, and the two numeric arguments
        // are 0.
        requestApi.saveReadHistory(userId, enclosureId, start, 0, start, 0).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The reply value is cast to String and becomes the id that reportReadTime
                        // later sends.
                        saveHistoryId((String) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    private void saveHistoryId(String id) {
                        historyId = id;
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The timer is null when the "time" extra was 0.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    public void initTitleBar() {
        tv_title.setText("附件浏览");
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private void openFile(SuperFileView mSuperFileView) {
        if (TextUtils.isEmpty(getFilePath())) {
            return;
        }
        mSuperFileView.displayFile(new File(getFilePath())); // 加载本地
    }

    private String getFilePath() {
        return filePath;
    }

    /**
     * 记录结束时间
     */
    private void reportReadTime() {
        // With no id there is no record to update, for example when the screen closes before the
        // start reply arrives or after that request failed.
        if (historyId == null) {
            return;
        }
        // 提交学习历史
        long endTime = System.currentTimeMillis();
        // Integer division drops the fraction: 65 400 ms gives 65 seconds.
        long studyTime = (endTime - startTime) / 1000;
        String end = DateUtil.transferLongToDate("yyyy/MM/dd HH:mm:ss", endTime);
        Retrofit retrofitJava = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()) //设置服务器路径
                .build();

        PartyApiService requestApi = retrofitJava.create(PartyApiService.class);
        requestApi.updateReadHistory(historyId, userId, (int) studyTime,
                0, end).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", "更新历史失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleReportResult((NoDataBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    private void handleReportResult(NoDataBean noDataBean) {
                        Log.e("tag", "更新历史成功");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The display is stopped first; the report below then sends its request without waiting
        // for it, and its outcome is only logged.
        if (superFileView != null)
            superFileView.onStopDisplay();
        reportReadTime();
    }
}
