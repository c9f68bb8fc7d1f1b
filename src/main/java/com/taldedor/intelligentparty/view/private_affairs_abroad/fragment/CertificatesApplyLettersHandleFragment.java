/*
 * Shows a paged, pull-to-refresh list of records waiting for a letter, with search by name and
 * links to the detail and letter sending screens. Refresh sets pageIndex to 1 and load-more
 * increments it. Both then call loadData, which requests that page with searchName and passes the
 * result to showData. showData replaces the list on page 1 and appends on later pages. The first
 * display, a returned search and a notify event with status above 3 all start a refresh through
 * autoRefresh.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadLettersSendActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.adapter.CertificatesApplyAdapter;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;
import unnamed.RetrofitClient;

/**
 * 函件办理
 */
public class CertificatesApplyLettersHandleFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * 1-based. A failed load-more rolls it back in onError, so the next attempt asks for the same
     * page again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private CertificatesApplyAdapter adapter;
    private List<CertificatesApplyBean.PageDataBean> dataList;
    /**
     * Null until a search returns a name; after that, every page request carries it, including
     * load-more.
     */
    private String searchName;//搜索文字
    private String tabType;//标签类型
    private Subscription notifySubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_certificates_apply_letters_handle;
    }

    @Override
    public void initView() {
        // Without arguments, tabType stays null and is passed to the adapter as is.
        if (getArguments() != null) {
            tabType = getArguments().getString("kaoqin_item");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // This same list object is handed to the adapter and later changed in place by showData,
        // so it must never be reassigned.
        dataList = new ArrayList<>();
        adapter = new CertificatesApplyAdapter(getContext(), dataList,tabType);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The subscription is kept so onDestroy can unsubscribe it; otherwise the listener would
        // outlive the fragment.
        notifySubscription = EventBusHelper.getInstance()
                .toObservable(PrivateAffairsAbroadNotifyBean.class)
                .subscribe(new Action1<PrivateAffairsAbroadNotifyBean>() {
                    @Override
                    public void call(PrivateAffairsAbroadNotifyBean privateAffairsAbroadNotifyBean) {
                        // Only status values above 3 reload: for example, 4 refreshes and 3 is
                        // ignored. The null check covers events that arrive after the views are
                        // unbound.
                        if (privateAffairsAbroadNotifyBean.status > 3) {
                            if (srlRefreshLayout != null) {
                                srlRefreshLayout.autoRefresh();
                            }
                        }
                    }
                });
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. If it fails, onError decrements it: on page 2, a
                // load-more asks for 3, and a failure returns pageIndex to 2.
                pageIndex += 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showData clear the old entries before adding the response.
                pageIndex = 1;
                loadData();
            }
        });
        //去发函
        adapter.setOnSendLettersListener(new CertificatesApplyAdapter.OnSendLettersListener() {
            @Override
            public void onSendLetters(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadLettersSendActivity.class);
                // position indexes dataList, which the adapter was built on, so rows and list
                // entries line up.
                intent.putExtra("id", dataList.get(position).id);
                startActivity(intent);
            }
        });
        //跳转详情页
        adapter.setOnClickItemListenre(new CertificatesApplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadDetailActivity.class);
                intent.putExtra("id", dataList.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first request waits until the tab is first seen; autoRefresh fires onRefresh, which
        // loads page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
            notifySubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openSearch. A cancelled search or missing data leaves searchName
        // and the list unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                searchName = data.getStringExtra("name");
                if (srlRefreshLayout != null) srlRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 请求网络数据
     */
    private void loadData() {
        String urlJava = UrlUtil.getBaseUrlJava();
        // The shared Retrofit client is rebuilt with the Java base URL on every call, so the API
        // interface is created per request.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(urlJava).build();
        retrofit.create(PartyApiService.class)
                .getToBeLetterList(pageIndex, pageSize, searchName)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<CertificatesApplyBean>() {
                    @Override
                    public void onNext(CertificatesApplyBean data) {
                        CertificatesApplyLettersHandleFragment.this.showData(data);
                    }

                    @Override
                    public void onCompleted() {
                        // Ends whichever gesture started this load. The null check covers a
                        // response that arrives after the views are unbound.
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
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                // Only a failed load-more undoes the page increment. A failed
                                // refresh keeps pageIndex at 1 and leaves the old entries on
                                // screen.
                                pageIndex--;
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        // The application context lets the toast show even if the fragment is no
                        // longer attached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 显示网络请求数据
     *
     * @param data
     */
    private void showData(CertificatesApplyBean data) {
        // Page 1 replaces the list, and later pages append: with a page size of 10, page 2 adds up
        // to 10 entries after the first 10.
        if (pageIndex == 1) {
            dataList.clear();
        }
        // A null body or a null pageData adds nothing, but the empty-state view and the adapter
        // are still updated.
        if (data != null && data.pageData != null) {
            dataList.addAll(data.pageData);
        }
        // tvNoData is null after unbind; in that case the adapter is still notified.
        if (tvNoData != null) {
            if (dataList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 打开搜索界面
     */
    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchNameActivity.class);
        intent.putExtra("name", searchName);
        // Request code 1 is the code onActivityResult checks before it reads the returned name and
        // refreshes.
        startActivityForResult(intent, 1);
    }
}
