/*
 * Lists rows from the getDuesStatistics service. Tapping a row opens DuesDetailedActivity, and the
 * search icon opens DuesTurnInQuery. initData configures the status bar, title, list and click
 * handlers, then fetches the first page through a Retrofit service built on the Java base URL; the
 * result reaches showData, which stores it in dataBean and fills the adapter. onRequest handles
 * whole DuesTurnInBean responses delivered through the RequestListener path. onDestroy
 * unsubscribes the pending Retrofit call.
 */
package com.taldedor.intelligentparty.view.duesturnin.activity;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.duesturnin.adapter.DuesTurnInAdapter;
import com.taldedor.intelligentparty.view.duesturnin.bean.DuesTurnInBean;

import java.util.HashMap;

import retrofit2.Retrofit;
import unnamed.ApiPresenter;
import unnamed.PartyApiService;
import unnamed.RequestListener;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class DuesTurnInActivity extends BaseActivity2 implements RequestListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_dues_view)
    RecyclerView recyclerDuesView;
    /**
     * bean is set only by onRequest and dataBean only by showData; item clicks read dataBean, so
     * they depend on the Retrofit result rather than on onRequest.
     */
    private DuesTurnInAdapter adapter;
    private DuesTurnInBean bean;
    private DuesTurnInBean.DataBean dataBean;
    @BindView(R.id.iv_search_red)
    ImageView ivSearchRed;

    /**
     * Both values go to getDuesStatistics and nothing here changes them, so only page 1 with size
     * 20 is ever requested.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private Subscription duesSubscription;

    @Override
    public void onRequest(Object obj) {
        if (obj instanceof DuesTurnInBean) {
            this.bean = ((DuesTurnInBean) obj);
            // If the response's data holds no page list, a long toast appears instead of the list
            // being cleared, so rows already shown stay visible.
            if (bean.getData().getPageData() != null) {
                adapter.setData(bean.getData().getPageData());
            } else if (bean.getData().getPageData() == null) {
                Toast.makeText(this, "暂无数据", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivSearchRed.setVisibility(View.VISIBLE);
        ivSearchRed.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivSearchRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DuesTurnInActivity.this, DuesTurnInQuery.class);
                startActivity(intent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("党费统计");
        recyclerDuesView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DuesTurnInAdapter(this);
        recyclerDuesView.setAdapter(adapter);
        ApiPresenter presenter = new ApiPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("count", "20");
        params.put("isParty", "1");

        adapter.setOnItemClickListener(new DuesTurnInAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(DuesTurnInActivity.this, DuesDetailedActivity.class);
                // If dataBean is still null, the intent carries no extras and DuesDetailedActivity
                // then sends no detail request. position indexes dataBean's page list, which is
                // the list showData gave the adapter.
                if (dataBean != null) {
                    intent.putExtra("id", dataBean.getPageData().get(position).getId());
                    intent.putExtra("name", dataBean.getPageData().get(position).getDeptName());
                }
                startActivity(intent);
            }
        });


        // Copies the shared Retrofit instance with the base URL from UrlUtil.getBaseUrlJava, so
        // this call can target a different host than the client's default.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService request = retrofit.create(PartyApiService.class);
        // The composed stream emits DataBean values, as the Subscriber type shows, and each one
        // goes to showData; errors show their message in a long toast built on the application
        // context.
        duesSubscription = request.getDuesStatistics(1, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<DuesTurnInBean.DataBean>() {
                    @Override
                    public void onNext(DuesTurnInBean.DataBean dataBean) {
                        showData(dataBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    private void showData(DuesTurnInBean.DataBean bean) {
        dataBean = bean;
        adapter.setData(bean.getPageData());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dues_turn_in;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late result from reaching showData after the screen is gone.
        if (duesSubscription != null && !duesSubscription.isUnsubscribed()) {
            duesSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }
}
