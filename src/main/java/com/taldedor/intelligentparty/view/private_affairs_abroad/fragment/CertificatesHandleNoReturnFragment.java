/*
 * Shows a paged list of certificate records fetched with the flag passed in the fragment's
 * arguments, and opens return, remind or detail screens for a tapped row. A pull-to-refresh or
 * load-more gesture sets pageNum and calls loadData, which sends the search name, flag, page and
 * size to the API and hands the reply to showData. showData merges that page into the items list
 * the adapter shares. An event-bus subscription and a search result both re-trigger the refresh
 * path, and the first visibility triggers the first load.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.activity.SearchNameActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadDetailActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadRemindActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadReturnActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.adapter.CertificatesHandleAdapter;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesHandleBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import rx.Subscription;
import rx.functions.Action1;
import unnamed.EventBusHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class CertificatesHandleNoReturnFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    private CertificatesHandleAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged; adapter positions index straight into it.
     */
    private List<CertificatesApplyBean.PageDataBean> items;
    /**
     * 1-based page sent to the API; it is reset to 1 on refresh and advanced on load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String searchName;
    /**
     * Sent unchanged as a query parameter on every request; stays 0 when no "flag" argument was
     * supplied.
     */
    private int flag;
    /**
     * Kept so onDestroy can stop event delivery once the fragment is gone.
     */
    private Subscription notifySubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_certificates_handle_to_handle;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
        // The list must exist before the adapter is built, since the adapter is given this exact
        // instance.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new CertificatesHandleAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        notifySubscription = EventBusHelper.getInstance().toObservable(PrivateAffairsAbroadNotifyBean.class)
                .subscribe(new Action1<PrivateAffairsAbroadNotifyBean>() {
                    @Override
                    public void call(PrivateAffairsAbroadNotifyBean data) {
                        // Only statuses above 6 cause a reload. The null check skips events that
                        // arrive while the views are unbound.
                        if (data.status > 6 && srlRefreshLayout != null) {
                            srlRefreshLayout.autoRefresh();
                        }
                    }
                });
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the next page. If the request fails, onError steps pageNum back, so a
                // retry asks for the same page.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, which makes showData replace the list
                // rather than append to it.
                pageNum = 1;
                loadData();
            }
        });
        adapter.setOnReturnListener(new CertificatesHandleAdapter.ReturnListener() {
            @Override
            public void onReturn(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadReturnActivity.class);
                // The position comes from the adapter and is used directly as an index into items.
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnRemindListener(new CertificatesHandleAdapter.RemindListener() {
            @Override
            public void onRemind(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadRemindActivity.class);
                intent.putExtra("id", items.get(position).id);
                // The name extra is added only when the record has a creating user; the times are
                // always sent, even if null.
                if (items.get(position).createUser != null) {
                    intent.putExtra("name", items.get(position).createUser.Name);
                }
                intent.putExtra("startTime", items.get(position).startTime);
                intent.putExtra("endTime", items.get(position).endTime);
                startActivity(intent);
            }
        });
        adapter.setOnClickItemListenre(new CertificatesHandleAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (notifySubscription != null) {
            // Unsubscribing stops further events reaching this fragment; clearing the field keeps
            // a second call harmless.
            notifySubscription.unsubscribe();
            notifySubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh fires onRefresh, so the first load happens only when the fragment first
        // becomes visible.
        srlRefreshLayout.autoRefresh();
    }

    /**
     * 搜索
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 pairs this result with the call in openSearch.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The new name, possibly null, is stored and used as the filter by the refresh
                // started just below.
                searchName = data.getStringExtra("name");
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }

    private void loadData() {
        // A Retrofit copy is built for each call so that requests use the base URL from UrlUtil.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getIdentityCertificateList(searchName, flag, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The reply is cast to CertificatesHandleBean; any other type would throw
                        // here.
                        handleResult((CertificatesHandleBean) data);
                    }

                    public void handleResult(CertificatesHandleBean data) {
                        if (srlRefreshLayout != null) {
                            // Whichever indicator, refresh or load-more, is active is stopped
                            // before the data is shown.
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        showData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                // Rolls back the increment made in onLoadMore, e.g. a failed
                                // request for page 3 leaves pageNum at 2.
                                pageNum--;
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // The application context keeps the toast usable even if the fragment has
                        // been detached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showData(CertificatesHandleBean data) {
        // A null view means the layout has been unbound, so there is nothing to update.
        if (tvNoData == null) {
            return;
        }
        // A null reply shows the empty label but leaves the current items as they are.
        if (data == null) {
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        // Page 1 replaces the list and later pages append: with pageSize 10, pages 1 and 2 give 20
        // rows.
        if (pageNum == 1) {
            items.clear();
        }
        if (data.leaveRegisterVOList != null && data.leaveRegisterVOList.pageData != null) {
            items.addAll(data.leaveRegisterVOList.pageData);
        }
        // The empty label depends on the whole accumulated list, not just the latest page.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchNameActivity.class);
        // The current name is passed so the search screen can start from it; the result comes back
        // through onActivityResult.
        intent.putExtra("name", searchName);
        startActivityForResult(intent, 1);
    }
}
