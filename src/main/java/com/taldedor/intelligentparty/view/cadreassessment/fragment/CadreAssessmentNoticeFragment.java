/*
 * Shows a paged, pull-to-refresh list of notices, as NoticeBean2.Data, loaded through
 * getNoticeList from the question service. initView installs the header, a vertical layout and a
 * CadreAssessmentNoticeAdapter over items. The refresh and load-more callbacks from initListener
 * set pageNum and then call loadData. onResume calls autoRefresh, which takes the refresh path and
 * starts again from page 1. showResults merges each response into items, shows or hides the
 * no-data text and asks the adapter to redraw.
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
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentNoticeAdapter;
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

public class CadreAssessmentNoticeFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * This 1-based page is passed to getNoticeList, and page 1 triggers replacement instead of
     * appending. It is changed by the refresh listener, the load-more listener and onError.
     */
    private int pageNum = 1;

    /**
     * showResults mutates this list in place. The adapter was created with it and is notified
     * after every update.
     */
    private List<NoticeBean2.Data> items;
    private CadreAssessmentNoticeAdapter adapter;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new CadreAssessmentNoticeAdapter(getContext(), items);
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
                // The increment happens before the request so the next page is fetched. If the
                // request fails, onError undoes it.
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
        // Token and user id come from Constants, and 2 and "28" are constants. Only pageNum
        // changes between requests.
        service.getNoticeList(Constants.getToken(), Constants.getUserId(), 2, "28", pageNum)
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
                        // This check guards against going below page 1. A failed load-more of page
                        // 5 returns pageNum to 4, while a failed refresh leaves it at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        // Completion only closes whichever animation is still open, since the
                        // results were already shown in onNext.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    public void showResults(List<NoticeBean2.Data> questionsnaireBeans) {
                        // A refresh response replaces the old items, and a null or empty one then
                        // leaves the list empty with the no-data text visible. A later page is
                        // added to the end, so an empty page keeps the earlier items and hides the
                        // text.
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
