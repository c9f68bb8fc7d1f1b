/*
 * Lists release tasks page by page from PartyApiService in a RecyclerView wrapped in a
 * SmartRefreshLayout. initView passes the tasks list object to ReleaseTaskAdapter, so showTasks
 * edits it in place and then calls notifyDataSetChanged. Refresh sets pageNum to 1 and load-more
 * increments it before each loadTasks call. initData does nothing, so the autoRefresh in onResume
 * is what starts each first-page load.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.fragment;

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
import com.taldedor.intelligentparty.view.invite_manuscripts.adapter.ReleaseTaskAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class ReleaseTaskFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ReleaseTaskAdapter adapter;

    private List<NoticeBean2.Data> tasks;

    /**
     * Next page to request, starting at 1; page-1 results overwrite the list.
     */
    private int pageNum = 1;

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        tasks = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter = new ReleaseTaskAdapter(getContext(),tasks);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first so the request asks for the following page; a failed load
                // decrements it again.
                pageNum++;
                loadTasks();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadTasks();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the only place loading starts, so the list reloads from page 1 each time the
        // fragment resumes.
        srlRefreshLayout.autoRefresh();
    }

    public void loadTasks(){
        // Each call builds a new service on the question base URL and passes the token, the sid
        // and the current pageNum.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getReleaseTasks(Constants.getToken(), Constants.getSid(), Integer.valueOf(2), "14", pageNum)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showTasks((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        // Ends the load-more spinner on success, and pageNum keeps its advanced
                        // value.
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
                            // Rolls pageNum back so that retrying load-more requests the page that
                            // failed; for example, a failed page 2 returns pageNum to 1, and the
                            // next attempt asks for 2 again.
                            srlRefreshLayout.finishLoadMore();
                            pageNum--;
                        }
                        // Shown after whichever indicator was running has been stopped, using the
                        // application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showTasks(List<NoticeBean2.Data> data){
                        // Checked when the response arrives: page 1 discards earlier rows, and any
                        // other page appends to them.
                        if (pageNum == 1) {
                            tasks.clear();
                        }
                        if (data!=null) {
                            tasks.addAll(data);
                        }

                        // tvNoData appears only when the whole list, not just this page, is empty.
                        if (tasks.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
