/*
 * Sends one addScoreInfo request per start command, using the token, sid and base URL saved
 * through SpUtils. The request runs on an IO thread and its result arrives on the main thread.
 * Only completion and error act, and each stops the service with the start id that triggered the
 * request.
 */
package com.taldedor.intelligentparty.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.SpUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;

/**
 * Started service that reports one study-score event (a document read for more than ten seconds)
 * for the logged-in user, then stops itself.
 */
public class AddScoreInfoService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        addScoreInfo(startId);
        // Not sticky: if the process is killed, the system does not recreate the service to
        // redeliver the start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void addScoreInfo(final int startId) {
        String token = SpUtils.getString(getApplicationContext(), "token", "");
        String sid = SpUtils.getString(getApplicationContext(), "sid", "");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // Builds a new Retrofit instance from the shared one on every call, so a changed saved
        // base URL takes effect on the next report.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .addScoreInfo(token, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so an earlier request finishing does not cut off a later one.
                        stopSelf(startId);
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        stopSelf(startId);
                    }
                });
    }
}
