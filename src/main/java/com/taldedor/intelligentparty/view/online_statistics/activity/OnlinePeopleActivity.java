/*
 * Shows a paged list of people within a time range, filtered by an online flag from the launching
 * intent, with pull-to-refresh and load-more. initView reads the title, isOnline, startTime and
 * endTime extras and sets up the adapter over the people list. initData starts an automatic
 * refresh, which reaches loadPeople through the listener from initListener. Each response goes to
 * updateList, which replaces or appends rows and toggles the empty-state text, while onCompleted
 * or onError closes whichever indicator is running. pageNum is the only paging state, and it is
 * stepped back whenever a later page fails or comes back empty.
 */
package com.taldedor.intelligentparty.view.online_statistics.activity;

import rx.Subscriber;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.online_statistics.adapter.OnlinePeopleAdapter;
import com.taldedor.intelligentparty.view.online_statistics.bean.OnlinePeopleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OnlinePeopleActivity extends BaseActivity2 {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<OnlinePeopleBean> people;
    private int pageNum = 1;
    /**
     * Rows asked for per page, sent with every request.
     */
    private int pageSize = 20;
    private int isOnline;
    /**
     * Passed unchanged as the last request argument; nothing here changes it.
     */
    private int type = 1;
    private String startTime;
    private String endTime;
    private OnlinePeopleAdapter adapter;
    private String title;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to a fixed heading.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }else{
            tvTitle.setText("上线统计");
        }
        // Defaults to 1 when the intent carries no isOnline extra.
        isOnline = getIntent().getIntExtra("isOnline",1);

        // Either may be null when the extra is absent; both are sent as read.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        people = new ArrayList<>();
        adapter = new OnlinePeopleAdapter(this,people);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadPeople();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum =1;
                loadPeople();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh drives the refresh listener, so the first page loads through onRefresh with
        // pageNum 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_online_people;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadPeople(){
        // Uses the getBaseUrlNet base URL rather than the Java one, plus the token and sid from
        // Constants; the two nulls, the time range, paging, isOnline and type follow in the
        // service's argument order.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet())
                .build().create(PartyApiService.class)
                .getOnlinePeopleList(Constants.getToken(),Constants.getSid(),null,null,
                        startTime,endTime,pageNum,pageSize,isOnline,type)
                .compose(new SchedulerTransformer<List<OnlinePeopleBean>>())
                .subscribe(new Subscriber<List<OnlinePeopleBean>>() {

                    @Override
                    public void onNext(List<OnlinePeopleBean> o) {
                        updateList(o);
                    }

                    @Override
                    public void onCompleted() {
                        // Indicators close here on completion rather than in onNext, after
                        // updateList has already run.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more returns pageNum to the last page shown, e.g. 3 back
                        // to 2, so the next pull-up retries page 3; a failed refresh leaves it at
                        // 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void updateList(List<OnlinePeopleBean> response){
        // Page 1 clears first, so an empty first page leaves people empty and shows the no-data
        // text.
        if (pageNum == 1){
            people.clear();
        }
        if (response != null && response.size() > 0){
            people.addAll(response);
        } else if (pageNum > 1){
            pageNum--;
        }
        if (people.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
