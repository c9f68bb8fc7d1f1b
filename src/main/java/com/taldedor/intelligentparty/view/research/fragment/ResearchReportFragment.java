/*
 * Shows a paged list of notice records for one category, with pull-to-refresh and load-more.
 * initView maps the "type" argument to a category code and attaches an adapter built on dataList.
 * initListener sends a refresh to page 1 and a load-more to the next page. initData starts an
 * automatic refresh, and onResume reloads page 1. Both paths call loadData, whose reply replaces
 * the list for page 1, appends for later pages, and toggles the empty-state text.
 */
package com.taldedor.intelligentparty.view.research.fragment;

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
import com.taldedor.intelligentparty.view.research.adapter.ResearchReportAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class ResearchReportFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Read from the fragment arguments. typeCode stays null when "type" is missing or is not "1",
     * "2" or "3", and the request then sends it as null.
     */
    private String type;
    private String typeCode;
    /**
     * The 1-based page that the next request asks for. handleData reads it when the reply arrives,
     * not when the request is sent, to decide between replace and append.
     */
    private int pageNum=1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<NoticeBean2.Data> dataList;
    private ResearchReportAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // For example, type "2" gives typeCode "9", and every request from this fragment then
        // filters on "9".
        if ("1".equals(type)) {
            typeCode="8";
        }else if ("2".equals(type)) {
            typeCode="9";
        }else if ("3".equals(type)) {
            typeCode="10";
        }

        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        dataList=new ArrayList<>();
        adapter = new ResearchReportAdapter(getContext(),dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum advances before the request is sent, and onError restores it.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleData clear the old rows before adding the new ones.
                pageNum=1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // On SmartRefreshLayout, autoRefresh shows the header and fires onRefresh, which loads
        // page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume from page 1, so the reply replaces the list.
        pageNum = 1;
        loadData();
    }

    public void loadData() {
        // Builds a copy of the shared Retrofit instance with the question base URL on each call.
        // The request carries token, sid, the fixed 2, typeCode and the current pageNum.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeRecordList(Constants.getToken(), Constants.getSid(),2,typeCode,pageNum)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so the reply is cast here. A reply of another
                        // type would throw ClassCastException at this point.
                        handleData((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The same subscriber serves both refresh and load-more, so it stops
                        // whichever indicator is running.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Undoes the increment from onLoadMore so the failed page is requested
                        // again. For example, page 3 fails, pageNum drops back to 2, and the next
                        // load-more asks for 3 again. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    void handleData(List<NoticeBean2.Data> list) {
                        if(pageNum==1){
                            dataList.clear();
                        }
                        // A null list adds nothing. On page 1 the rows are already cleared, so the
                        // empty-state text appears.
                        if (list != null) {
                            dataList.addAll(list);
                        }
                        // The empty-state text depends on the merged total, not on this page
                        // alone. An empty later page keeps it hidden while earlier rows remain.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
