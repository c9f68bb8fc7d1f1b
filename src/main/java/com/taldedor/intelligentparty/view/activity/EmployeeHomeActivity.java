/*
 * Lists news items of one category on the "职工之家" screen. initView reads the token and sid from
 * preferences, and initData sets the title and calls getNewsList. getNewsList queries the news
 * service on an IO thread and fills the list on the main thread. The request's subscription is
 * kept so that onDestroy can cancel it before the activity goes away.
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

import rx.android.schedulers.AndroidSchedulers;
import unnamed.NewsAdapter;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;

/*
* 职工之家
* */
public class EmployeeHomeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_dwjs_news_list)
    ListView lvNewsList;
    private NewsAdapter newsAdapter;

    /**
     * Saved credentials read from preferences and passed to the news request.
     */
    private String token;
    private String sid;
    /**
     * Held so that onDestroy can unsubscribe a request still in flight, which keeps late callbacks
     * from touching views of a destroyed activity.
     */
    private Subscription newsSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_home;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        tvTitle.setText("职工之家");
        getNewsList(token, sid);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
    }

    @Override
    protected void onDestroy() {
        if (newsSubscription != null && !newsSubscription.isUnsubscribed()) {
            newsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    public void getNewsList(final String token, final String sid) {
        String url = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // A Retrofit instance is derived from the shared client with the network base address from
        // preferences.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(url)
                .build()
                .create(PartyApiService.class);
        // The fixed type "zgzj" selects the news category. The work runs on Schedulers.io() and
        // results arrive on the main thread, where views may be touched.
        newsSubscription = service.getNewsByType(token, sid, "zgzj")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors only show the exception message as a toast, and the list is left
                        // as it was.
                        toast(e.getMessage());
                    }

                    @Override
                    public void onNext(NewsBean myBankPart) {
                        showNews(myBankPart);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    private void showNews(NewsBean myBankPart) {
                        // A code of 0 counts as success, and any other code shows the server's
                        // msg. A successful response with a null or empty data list returns early,
                        // so the list view keeps whatever adapter it had.
                        if (myBankPart.code == 0) {
                            List<NewsBean.Data> newsList = myBankPart.data;
                            if (newsList == null || newsList.size() < 1) {
                                return;
                            }
                            // A new adapter is built for each successful response instead of
                            // updating an existing one.
                            newsAdapter = new NewsAdapter(EmployeeHomeActivity.this, newsList, R.layout.item_news);
                            lvNewsList.setAdapter(newsAdapter);
                        } else {
                            toast(myBankPart.msg);
                        }
                    }
                });

    }
}
