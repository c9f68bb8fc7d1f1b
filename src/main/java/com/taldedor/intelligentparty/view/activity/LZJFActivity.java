/*
 * Shows news items for the section key "lzjf" in a ListView under a fixed title. During view setup
 * it reads token and sid through SpUtils, builds a PartyApiService against the base URL stored
 * under "Base_url_net", and subscribes to getNewsListBySection on the io scheduler, with results
 * delivered on the main thread. A successful response with at least one item replaces the list
 * adapter, while a non-zero code or a request error shows a toast. The subscription is kept so
 * onDestroy can cancel a request still in flight.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import rx.Subscription;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NewsBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.NewsAdapter;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class LZJFActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_dwjs_news_list)
    ListView lvNewsList;

    /**
     * Read once in initView, with an empty string when nothing is stored.
     */
    private String token;
    private String sid;
    private NewsAdapter newsAdapter;
    /**
     * Held only so onDestroy can unsubscribe; replaced on each getNewsList call.
     */
    private Subscription newsSubscription;

    @Override
    public void initData() {
        tvTitle.setText("廉政洁风");
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lzjf;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        getNewsList(token, sid);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending response from reaching the list after the activity is
        // gone.
        if (newsSubscription != null && !newsSubscription.isUnsubscribed()) {
            newsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }


    public void getNewsList(String token, String sid) {
        String getBaseUrl_Net = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // A new Retrofit instance is built on each call from the shared client, with the stored
        // base URL.
        PartyApiService mCRLNetService = RetrofitClient.getRetrofit().newBuilder().baseUrl(getBaseUrl_Net).build().create(PartyApiService.class);
        newsSubscription = mCRLNetService.getNewsListBySection(token, sid, "lzjf")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toast(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleNews((NewsBean) o);
            }

            public void handleNews(NewsBean bean) {
                // Any non-zero code is treated as failure and its msg is shown.
                if (bean.code != 0) {
                    toast(bean.msg);
                    return;
                }
                List<NewsBean.Data> newsList = bean.data;
                // A null or empty list leaves the current adapter in place.
                if (newsList == null || newsList.size() < 1) {
                    return;
                }
                newsAdapter = new NewsAdapter(LZJFActivity.this, newsList, R.layout.item_news);
                lvNewsList.setAdapter(newsAdapter);
            }
        });
    }
}
