/*
 * Fills in the text-entry screen's key, title, hint and required flag. On commit it sends the
 * typed reason to the audit endpoint for the application whose id came in the launching intent.
 * The base URL is swapped for UrlUtil's Java base URL on a builder copy of the shared Retrofit
 * instance. Success shows a toast, posts a notify bean with the same status value on the event
 * bus, and finishes. Failure shows only the error message.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.widget.Toast;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;
import com.taldedor.intelligentparty.view.select.TextEntryActivity;

import rx.Subscriber;
import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 驳回: rejects the application "id" with the reason typed here (audit result 3); the lists reload
 * through the notification, and the screen closes.
 */
public class RejectPrivateAffairsAbroadActivity extends TextEntryActivity {
    /**
     * The same value is used as the audit result sent to the server and as the status in the
     * posted notification, so the two always agree.
     */
    private static final int REJECTED = 3;

    @Override
    protected String getKey() {
        return "reason";
    }

    @Override
    protected String getTitleText() {
        return "驳回";
    }

    @Override
    protected String getHint() {
        return "请输入驳回建议";
    }

    @Override
    protected boolean isRequired() {
        return true;
    }

    @Override
    protected void onCommit(String reason) {
        // newBuilder starts from the shared client's settings and build makes a new Retrofit, so
        // overriding baseUrl here does not change the shared instance's base URL.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .auditPrivateAffairsAbroad(getIntent().getStringExtra("id"), reason, REJECTED)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        Toast.makeText(MyApplication.getmContext(), "驳回成功", Toast.LENGTH_SHORT).show();
                        EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(REJECTED));
                        finish();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // There is no finish here, so the screen and the typed reason stay open
                        // and the user can commit again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
