/*
 * Shows one paged list, fetched through getNoticeRecList, for the quarterly or yearly tab chosen
 * by the "kaoqin_item" argument. Pull to refresh resets pageNum to 1 and load-more raises it. Both
 * call loadData, whose subscriber passes each page to updateList and then closes the refresh
 * indicators. The search filters come back from the search activity, are stored in fields and are
 * sent with every later request. A refresh through autoRefresh starts from initData, on first
 * visibility, on a code-2 bus event and after a returned search.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.main_duty.activity.MainDutySearchReportActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.QuarterlyReportInfoAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;

public class MainDutyReportInfoContentFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Page sent with each request. Refresh sets it to 1, load-more adds 1, and a failed load-more
     * takes it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Shared with the adapter from initView. Page 1 replaces its contents and later pages append
     * to them.
     */
    private List<NoticeBean2.Data> dataList;
    private QuarterlyReportInfoAdapter adapter;
    /**
     * 9020 when itemType is 1, otherwise 9019, and sent as the type argument of every request.
     */
    private int dutyType;
    /**
     * Released in onDestroy so bus events no longer reach a destroyed fragment.
     */
    private Subscription refreshSubscription;


    //0 季度 1 年份
    private int itemType;
    private String searchTitle;//查询标题
    private int quarter;//季度查询
    private int year;//年份查询
    /**
     * Year, dash, quarter, with each zero part left out. It stays null until a search returns.
     */
    private String period;//年份季度



    @Override
    public int getLayout() {
        return R.layout.fragment_quarterly_report_info;
    }

    @Override
    public void initView() {
        // Missing arguments leave itemType at 0, which selects 9019 below.
        if (getArguments() != null) {
            itemType = getArguments().getInt("kaoqin_item");
        }
        if (itemType == 1) {
            //年份
            dutyType = 9020;
        } else {
            //季度
            dutyType = 9019;
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        // This adapter is not given the tab index; it gets only the context and the shared list.
        adapter = new QuarterlyReportInfoAdapter(getContext(), dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves ahead one page; onError moves it back if the request fails.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes updateList clear the old entries before adding the new ones.
                pageNum = 1;
                loadData();
            }
        });

        //刷新
        refreshSubscription = EventBusHelper.getInstance().toObservable(SecretaryQuarterlyReportAddRefreshBean.class).subscribe(new Action1<SecretaryQuarterlyReportAddRefreshBean>() {
            @Override
            public void call(SecretaryQuarterlyReportAddRefreshBean bean) {
                if (bean != null) {
                    // Only code 2 triggers a reload. The null check skips it when the views are
                    // already unbound.
                    if (bean.getCode() == 2) {
                        if (srlRefreshLayout != null) {
                            srlRefreshLayout.autoRefresh();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // Starts a page-1 load as soon as initData runs, in addition to the one started when the
        // fragment first becomes visible.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh calls onRefresh, which loads page 1 with the current filters.
        srlRefreshLayout.autoRefresh();
    }


    private void loadData() {
        // The base URL is read again and a Retrofit instance is built for each request.
        String questionUrl = UrlUtil.getQuestionUrl();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(questionUrl).build().create(PartyApiService.class)
                .getNoticeRecList(Constants.getToken(), Constants.getSid(), dutyType,pageNum, pageSize, searchTitle, period)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        updateList(data);
                    }

                    @Override
                    public void onCompleted() {
                        // Ends the indicator that started this load. The null check covers a
                        // response that arrives after unbinding.
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more goes back one page so the retry asks for the same
                        // page. Failing on page 2 returns pageNum to 1, and the next load-more
                        // asks for 2 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // Shown through the application context, not the fragment's context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void updateList(List<NoticeBean2.Data> data) {
        // The list is updated even when the views are unbound. A null page adds nothing but still
        // refreshes the adapter.
        if (pageNum == 1) {
            dataList.clear();
        }
        if (data != null) {
            dataList.addAll(data);
        }
        // When tvNoData is null, only the empty-state toggle is skipped.
        if (tvNoData != null) {
            if (dataList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    //搜索数据
    public void openSearch() {
        Intent intent = new Intent(getContext(), MainDutySearchReportActivity.class);
        // Current filters prefill the search screen. Request code 1 is matched in
        // onActivityResult.
        intent.putExtra("kaoqin_item", itemType);
        intent.putExtra("name", searchTitle);
        intent.putExtra("year", year);
        intent.putExtra("quarter", quarter);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1 with RESULT_OK and non-null data changes the filters and reloads. A
        // cancelled search keeps the previous filters.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    searchTitle = data.getStringExtra("title");
                    // A missing extra gives 0, and the period string below leaves out any part
                    // that is 0.
                    quarter = data.getIntExtra("quarter",0);
                    year = data.getIntExtra("year",0);
                    StringBuffer sb = new StringBuffer();
                    if(year!=0){
                        sb.append(year);
                    }
                    // The dash is always present. Quarter 2 with no year gives "-2", and no year
                    // and no quarter gives "-".
                    sb.append("-");
                    if(quarter!=0){
                        sb.append(quarter);
                    }

                    period = sb.toString();

                    // autoRefresh reloads page 1 with the new title and period.
                    if (srlRefreshLayout != null) {
                        srlRefreshLayout.autoRefresh();
                    }
                }
            }
        }
    }
}
