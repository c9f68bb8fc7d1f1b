/*
 * Shows a paged, pull-to-refresh list of NoticeBean2.Data items fetched through getImplementList
 * from the question service. initView prepares the header, a vertical layout and a
 * CadreAssessmentImplementAdapter over items. initListener maps a refresh to page 1 and a
 * load-more to the following page, and both call loadData. onResume calls autoRefresh, so each
 * return to the fragment reloads from the first page. showResults replaces the list on page 1,
 * appends on later pages, then updates the empty-state text and the adapter.
 */
package com.taldedor.intelligentparty.view.cadreassessment.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentImplementAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SchedulerTransformer;

public class CadreAssessmentImplementFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * This is the 1-based page number, and it is the only paging value sent, with no page size. A
     * value of 1 means the list is replaced, and anything higher means the response is appended.
     */
    private int pageNum = 1;

    /**
     * showResults changes this list in place. The adapter was built over it and is notified after
     * each change.
     */
    private List<NoticeBean2.Data> items;
    private CadreAssessmentImplementAdapter adapter;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new CadreAssessmentImplementAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //设置刷新一起监听
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before loadData so the request targets the next page.
                // onError steps it back if the request fails.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        //  Retrofit对象
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        //  请求接口对象
        PartyApiService service = retrofit.create(PartyApiService.class);
        // Token and user id come from Constants, while 2 and "28" are fixed. pageNum is the only
        // argument that differs from one call to the next.
        service.getImplementList(Constants.getToken(), Constants.getUserId(), 2, "28", pageNum)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object questionsnaireBeans) {
                        showResults((List) questionsnaireBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // The page is stepped back whenever it is above 1, whichever animation was
                        // running. A failed load of page 2 returns pageNum to 1. A failed refresh
                        // at page 1 leaves it at 1, so it never drops to 0.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        // This stops any animation still running once the stream ends. The items
                        // were already applied in onNext.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    public void showResults(List<NoticeBean2.Data> questionsnaireBeans) {
                        // Page 1 clears the old items, so a refresh that returns null or nothing
                        // leaves the list empty and shows the no-data text. Later pages only add
                        // items, so an empty page keeps what is already shown.
                        if (pageNum == 1) {
                            items.clear();
                        }
                        if (questionsnaireBeans != null) {
                            items.addAll(questionsnaireBeans);
                        }
                        if (items.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }


}
