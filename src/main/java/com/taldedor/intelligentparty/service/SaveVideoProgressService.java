/*
 * Started service that sends one progress record for a video to the server and then stops itself.
 * onStartCommand copies the videoId, progress and start_time extras into fields, truncates
 * progress to an int, and calls saveProgress. saveProgress reads token, sid and the base URL from
 * SpUtils, builds a PartyApiService on a new Retrofit derived from the shared one, and posts the
 * values with the current time as the end time. The request runs on the io scheduler with
 * callbacks on the main thread; a result or an error stops the service.
 */
package com.taldedor.intelligentparty.service;

import rx.Subscriber;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class SaveVideoProgressService extends Service {

    private String videoId;
    private double progress;
    private String startTime;
    private int progressPercent;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // stopSelf(startId) stops the service only if no newer start request has arrived since
            // this one.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        videoId=intent.getStringExtra("videoId");
        progress=intent.getDoubleExtra("progress",0);
        startTime=intent.getStringExtra("start_time");
        // The cast truncates toward zero: a progress extra of 42.9 is sent as 42, and a missing
        // extra as 0.
        progressPercent= (int) progress;
        saveProgress();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void saveProgress() {
        String token= SpUtils.getString(getApplicationContext(),"token","");
        String sid= SpUtils.getString(getApplicationContext(),"sid","");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // All arguments, including progressPercent and the end time from DateUtil, are captured
        // here, so later start commands cannot alter this request.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .saveVideoProgress(token,sid,videoId,progressPercent,startTime,DateUtil.getCurrentTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.w("SaveVideoProgress", "video progress report failed", t);
                        SaveVideoProgressService.this.stopSelf();
                    }

                    // stopSelf runs when a result arrives; the error path stops the service as
                    // well.
                    public void handleResult(BaseHttpResult httpResult){
                        SaveVideoProgressService.this.stopSelf();
                    }
                });
    }
}
