/*
 * Started service that sends one progress record for a document to the server and then stops
 * itself. onStartCommand copies the docId, second and start_time extras into fields and calls
 * saveProgress. saveProgress reads token, sid and the base URL from SpUtils and builds a
 * PartyApiService on a new Retrofit made from the shared one, so the shared client keeps its own
 * base URL. The request runs on the io scheduler, its callbacks come back on the main thread, and
 * both a result and an error end the service.
 */
package com.taldedor.intelligentparty.service;

import rx.Subscriber;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class SaveDocProgressService extends Service {

    private String docId;
    private String startTime;
    private int second;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service after killing its process;
        // with nothing to report, the service stops at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        docId=intent.getStringExtra("docId");
        // A missing extra gives a second count of 0.
        second=intent.getIntExtra("second",0);
        startTime=intent.getStringExtra("start_time");
        // The call arguments are evaluated when saveDocProgress is invoked, so a later start
        // command that overwrites these fields does not change a request already built.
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
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .saveDocProgress(token,sid,docId,second,startTime,DateUtil.getCurrentTime())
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
                        t.getMessage();
                        // Failure ends the service as well; no retry is made here.
                        SaveDocProgressService.this.stopSelf();
                    }

                    // stopSelf runs when a result arrives; the error path stops the service as well.
                    public void handleResult(BaseHttpResult httpResult){
                        SaveDocProgressService.this.stopSelf();
                    }
                });
    }
}
