/*
 * Lists the plans of one project, identified by the project_id extra, in a pull-to-refresh list.
 * initData reads the project id and token and calls loadPlans. A pull-down and an "update_plan"
 * string on the event bus also call it. Each successful load builds a new PlanListAdapter over the
 * whole returned list, so there is no paging or merging. The event-bus subscription is created in
 * initView and released in onDestroy.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.PlanBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.h.widget.pulltorefresh.PullToRefreshBase;
import com.h.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.PlanListAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PlanManagerActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_plan)
    PullToRefreshListView ptrlvPlan;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Set in initData from shared preferences and read by every loadPlans call; projectId is
     * likewise taken from the intent in initData.
     */
    private String token;
    private String projectId;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    /**
     * The ListView inside ptrlvPlan; showPlans sets the adapter on it, so it needs initView to
     * have assigned it first.
     */
    private ListView listView;
    /**
     * Kept so onDestroy can unsubscribe from the event bus; otherwise events would keep calling
     * loadPlans for a finished activity.
     */
    private Subscription busSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_manager;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        tvTitle.setText("计划管理");
        Intent intent = getIntent();
        projectId = intent.getStringExtra("project_id");
        token = SpUtils.getString(this, "token", "");
        Log.e("id", projectId);
        loadPlans();


    }

    private void loadPlans() {
        String base_url_net = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // The base URL comes from stored preferences on each load. Work runs on the io scheduler,
        // and results are observed through AndroidSchedulers.mainThread() because they update views.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(base_url_net).build()
                .create(PartyApiService.class)
                .getPlanInfoListByProjectId(token, projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Clears whichever refresh indicator is showing once the request ends.
                        ptrlvPlan.onPullDownRefreshComplete();
                        ptrlvPlan.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ptrlvPlan.onPullDownRefreshComplete();
                        ptrlvPlan.onPullUpRefreshComplete();
                        // A failed request shows the empty image but leaves any adapter already
                        // set in place.
                        img_empty.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(Object result) {
                        showPlans((BaseHttpResult2<List<PlanBean.Data>>) result);
                    }

                    void showPlans(BaseHttpResult2<List<PlanBean.Data>> bean) {
                        // A status other than 0 changes nothing: the previous list and the empty
                        // image stay as they were.
                        if (bean.status == 0) {
                            if (bean.data == null || bean.data.size() < 1) {
                                img_empty.setVisibility(View.VISIBLE);
                            } else {
                                img_empty.setVisibility(View.GONE);
                            }
                            // The adapter is replaced on every status-0 response, including an
                            // empty one.
                            listView.setAdapter(new PlanListAdapter(PlanManagerActivity.this, bean.data, projectId, R.layout.item_plan_list));
                        }

                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        ivAdd.setVisibility(View.VISIBLE);

        // Events with other String values are ignored. The reload uses the token and projectId
        // already set by initData.
        busSubscription = EventBusHelper.getInstance().toObservable(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        if (str.equals("update_plan")) {
                            loadPlans();
                        }
                    }
                });

        ptrlvPlan.setPullRefreshEnabled(true);
        // 这个接口可以监听是否有上拉和下拉，记得把执行逻辑写在这里
        ptrlvPlan.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPlans();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        // loadPlans results go into this inner ListView, not into ptrlvPlan itself.
        listView = ptrlvPlan.getRefreshableView();

    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        // closeActivity is wired only to img_back here, but the id check keeps closing tied to
        // that view if it is ever wired to others.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (busSubscription != null) {
            // Unsubscribed before super.onDestroy so that bus events stop reaching this activity.
            busSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 添加项目计划
     *
     * @param view
     */
    @OnClick(R.id.iv_add)
    public void addPlan(View view) {
        Intent intent = new Intent(this, AddProjectPlanActivity.class);
        // Passes on the same project_id extra that this activity reads in initData.
        intent.putExtra("project_id", projectId);
        startActivity(intent);
    }
}
