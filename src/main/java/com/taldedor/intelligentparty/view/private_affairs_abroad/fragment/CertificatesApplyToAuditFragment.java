/*
 * Lists the applications returned by getToAuditList, page by page with an optional name filter,
 * and lets each row be approved in place or sent to a reject screen. Loading works as a chain:
 * autoRefresh or load-more sets pageNum, loadData requests that page, and setData replaces or
 * appends rows in items. Approving calls passAudit, which on success posts a status-2 notify
 * event. The bus listener here reloads only for statuses 1, 2 and 3, so other events leave this
 * list alone.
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
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.RejectPrivateAffairsAbroadActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.adapter.CertificatesApplyAdapter;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;

public class CertificatesApplyToAuditFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Rows shown by the adapter. They are cleared and appended to in setData but never reassigned,
     * so positions from row callbacks index into this list.
     */
    private List<CertificatesApplyBean.PageDataBean> items;
    private CertificatesApplyAdapter adapter;
    /**
     * Next page to request, starting at 1. The value 1 makes setData drop the old rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Optional name filter set from the search result; null until a search returns.
     */
    private String searchName;
    private String kaoqinItem;
    /**
     * Bus subscription, held so onDestroy can release it.
     */
    private Subscription notifySubscription;


    @Override
    public int getLayout() {
        return R.layout.fragment_certificates_apply_to_audit;
    }

    @Override
    public void initView() {
        // Without arguments kaoqinItem stays null and reaches the adapter as null.
        if (getArguments() != null) {
            kaoqinItem = getArguments().getString("kaoqin_item");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new CertificatesApplyAdapter(getContext(), items, kaoqinItem);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //监听订单变化，变化后列表需刷新
        notifySubscription = EventBusHelper.getInstance().toObservable(PrivateAffairsAbroadNotifyBean.class).subscribe(new Action1<PrivateAffairsAbroadNotifyBean>() {
            @Override
            public void call(PrivateAffairsAbroadNotifyBean bean) {
                //状态为1、2、3时刷新该列表
                if (bean.status == 1 || bean.status == 2 || bean.status == 3) {
                    // The binding nulls this field when cleared, while the subscription lasts
                    // until onDestroy, so check first.
                    if (srlRefreshLayout != null) {
                        srlRefreshLayout.autoRefresh();
                    }
                }
            }
        });

        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Step forward before loading. onError in loadData steps back if this page fails:
                // a failed page 2 leaves pageNum at 1, and the next pull asks for page 2 again.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1 so the response replaces the list instead of appending to it.
                pageNum = 1;
                loadData();
            }
        });

        adapter.setOnClickItemListenre(new CertificatesApplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), PrivateAffairsAbroadDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });

        //审核通过
        adapter.setOnPassListener(new CertificatesApplyAdapter.OnPassListener() {
            @Override
            public void onPass(int position) {
                passAudit(position);
            }
        });

        //跳转驳回审核申请页面
        adapter.setOnRejectListener(new CertificatesApplyAdapter.OnRejectListener() {
            @Override
            public void onReject(int position) {
                // Only the row id is passed, and startActivity is used rather than
                // startActivityForResult, so no result comes back to this fragment.
                Intent intent = new Intent(getContext(), RejectPrivateAffairsAbroadActivity.class);
                intent.putExtra("id",items.get(position).id);
                startActivity(intent);
            }
        });
    }

    /**
     * Empty; the first page is loaded when the fragment first becomes visible.
     */
    @Override
    public void initData() {

    }

    /**
     * Sends the row's id, the same fixed text the toast shows, and the value 2. On success the
     * rows are not edited here, so the list changes only when a notify event triggers a refresh.
     */
    private void passAudit(int position) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).auditPrivateAffairsAbroad(items.get(position).id, "审核通过", 2)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<Integer>(getActivity(), new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer data) {
                        Toast.makeText(MyApplication.getmContext(),"审核通过",Toast.LENGTH_SHORT).show();
                        //通知我的申请页面更新页面
                        PrivateAffairsAbroadNotifyBean bean = new PrivateAffairsAbroadNotifyBean(2);
                        EventBusHelper.getInstance().post(bean);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On failure no event is posted and no rows change; the error message is
                        // shown as-is.
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh fires onRefresh, which resets pageNum and loads the first page.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request code 1, the code startSearch uses, changes the
        // filter. A result without a "name" extra sets it to null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            searchName = data.getStringExtra("name");
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }

    private void loadData() {
        // Builds a new Retrofit instance per call from the shared client with the Java base URL.
        // The request uses the current pageNum, pageSize and searchName.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getToAuditList(pageNum, pageSize, searchName).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<CertificatesApplyBean>() {
                    @Override
                    public void onNext(CertificatesApplyBean data) {
                        setData(data);
                    }

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout != null) {
                            // This subscriber serves both pull-down and load-more, so it ends
                            // whichever indicator is active.
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                srlRefreshLayout.finishLoadMore();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                // Revert onLoadMore's increment so the failed page is fetched
                                // again next time. Refresh failures leave pageNum at 1.
                                pageNum--;
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * With pageNum 1 the old rows are dropped first: 10 rows and a 2-row response leave 2, while
     * on page 2 they make 12. The no-data text shows only when items ends up empty, and tvNoData
     * is null-checked because the binding may have been cleared.
     */
    private void setData(CertificatesApplyBean certificatesApplyBean) {
        if (pageNum == 1) {
            items.clear();
        }
        if (certificatesApplyBean != null && certificatesApplyBean.pageData != null) {
            items.addAll(certificatesApplyBean.pageData);
        }
        if (tvNoData != null && items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else if (tvNoData != null) {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
            notifySubscription = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the name search with the current filter prefilled. Its answer returns through
     * onActivityResult under request code 1.
     */
    public void startSearch() {
        Intent intent = new Intent(getContext(), SearchNameActivity.class);
        intent.putExtra("name", searchName);
        startActivityForResult(intent, 1);
    }

}
