/*
 * Lists certificate records filtered by a flag argument and a search name, and lets a row open
 * either a send screen or a detail screen. Refresh and load-more gestures set pageNum and call
 * loadData, whose API reply goes to showData. showData merges the page into the items list shared
 * with the adapter. Bus events with status 6 or 7 and a returned search name both restart the
 * refresh. openSearch and onActivityResult are linked by request code 1.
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
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadCertificatesSendActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadDetailActivity;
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

public class CertificatesHandleToHandleFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    private CertificatesHandleAdapter adapter;
    /**
     * The adapter is given this same instance, so positions it reports index directly into it.
     */
    private List<CertificatesApplyBean.PageDataBean> items;
    /**
     * 1-based page number; refresh sets it to 1 and load-more increases it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String searchName;
    /**
     * Read from the arguments in initView and sent with each request; 0 if the argument is absent.
     */
    private int flag;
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
            // getInt returns 0 when the key is missing.
            flag = getArguments().getInt("flag");
        }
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
                    public void call(PrivateAffairsAbroadNotifyBean bean) {
                        // Only statuses 6 and 7 reload the list; any other status is ignored.
                        switch (bean.status) {
                            case 6:
                            case 7:
                                // Events can arrive after the views are unbound, hence the null
                                // check.
                                if (srlRefreshLayout != null) {
                                    srlRefreshLayout.autoRefresh();
                                }
                                break;
                        }
                    }
                });
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances to the next page; a failure rolls it back in onError.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes showData clear the list before adding the new page.
                pageNum = 1;
                loadData();
            }
        });
        adapter.setOnSendListener(new CertificatesHandleAdapter.SendListener() {
            @Override
            public void onSend(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadCertificatesSendActivity.class);
                // The row's id is the only data passed to the send screen.
                intent.putExtra("id", items.get(position).id);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Only a successful result that carries data changes the search name.
            if (resultCode == Activity.RESULT_OK&&data!=null) {
                searchName = data.getStringExtra("name");
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        }
    }

    private void loadData() {
        // Each call creates a Retrofit copy pointed at the base URL from UrlUtil.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Sends the current search name, flag, page and page size of 10.
        apiService.getIdentityCertificateList(searchName, flag, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleResult((CertificatesHandleBean) data);
                    }

                    public void handleResult(CertificatesHandleBean data) {
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                            // showData is reached only while the refresh layout is still bound, so
                            // a reply arriving after unbinding is dropped.
                            showData(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                // Undoes the load-more increment, e.g. a failed page 4 leaves
                                // pageNum at 3 for the next attempt.
                                pageNum--;
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // Shows the error message through the application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void showData(CertificatesHandleBean data) {
        if (data == null) {
            // A null reply shows the empty label without touching the existing rows.
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        if (pageNum == 1) {
            // Page 1 replaces the rows and later pages append: with page size 10, pages 1 to 3
            // give up to 30 rows.
            items.clear();
        }
        if (data.leaveRegisterVOList != null && data.leaveRegisterVOList.pageData != null) {
            items.addAll(data.leaveRegisterVOList.pageData);
        }
        // Visibility follows the total row count, so an empty later page keeps the earlier rows
        // shown.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchNameActivity.class);
        intent.putExtra("name", searchName);
        // The current name seeds the search screen; request code 1 is checked in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes only when the subscription is still active, so events stop once the
        // fragment is destroyed.
        if (notifySubscription != null && !notifySubscription.isUnsubscribed()) {
            notifySubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
