/*
 * Shows a paged, pull-to-refresh list of the user's certificate applications, fetched through
 * getMyApplyList and narrowed by an optional name. Every load path (first visibility, pull-down,
 * load-more, a search result, a bus event) ends in loadData. loadData's response is merged into
 * items by setData before the adapter is told to redraw. pageNum is the state shared by the
 * refresh listener, loadData and setData: it is set before the request and read again when the
 * response lands. Row buttons in the adapter open follow-up screens, each given the row's id as
 * the "id" extra.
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
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.AddPrivateAffairsAbroadActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.CertificatesApplyApplyCertificatesActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.CertificatesApplyApplyLettersActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.CertificatesApplyCommitAuditActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadDetailActivity;
import com.taldedor.intelligentparty.view.private_affairs_abroad.adapter.CertificatesApplyAdapter;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.functions.Action1;

public class CertificatesApplyMyApplyFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Rows shown by the adapter. After initView the list is only cleared and appended to, never
     * reassigned, so positions from adapter callbacks index into it.
     */
    private List<CertificatesApplyBean.PageDataBean> items;
    private CertificatesApplyAdapter adapter;
    /**
     * The 1-based page to request next. The value 1 also tells setData to replace the rows rather
     * than append to them.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Name filter returned by the search screen. It is null until a search comes back, and it is
     * sent as-is on every request.
     */
    private String searchName;
    private String kaoqinItem;
    /**
     * Kept so onDestroy can detach the bus listener.
     */
    private Subscription notifySubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_certificates_apply_my_apply;
    }

    @Override
    public void initView() {
        // Arguments are optional. Without them kaoqinItem stays null and is handed to the adapter
        // that way.
        if (getArguments() != null) {
            kaoqinItem = getArguments().getString("kaoqin_item");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new CertificatesApplyAdapter(getContext(), items, kaoqinItem);
        rvList.setAdapter(adapter);

    }

    /**
     * Wires the bus listener, the paging handlers and the row callbacks. It uses adapter, so
     * initView must have run first.
     */
    @Override
    public void initListener() {
        //收到通知时刷新该页面
        notifySubscription = EventBusHelper.getInstance().toObservable(PrivateAffairsAbroadNotifyBean.class).subscribe(new Action1<PrivateAffairsAbroadNotifyBean>() {
            @Override
            public void call(PrivateAffairsAbroadNotifyBean privateAffairsAbroadNotifyBean) {
                // The view binding nulls this field when it is cleared, while this subscription
                // lives until onDestroy, so check before refreshing.
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.autoRefresh();
                }
            }
        });

        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so loadData asks for the next page. If the request fails, onError
                // steps pageNum back: a failed page 3 returns it to 2, so the next pull asks for
                // page 3 again.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setData discard the old rows when the response arrives.
                pageNum = 1;
                loadData();
            }
        });

        adapter.setOnCommitAuditListener(new CertificatesApplyAdapter.OnCommitAuditListener() {
            @Override
            public void onCommitAudit(int position) {
                //跳转审核信息填写页面
                Intent intent = new Intent(getContext(), CertificatesApplyCommitAuditActivity.class);
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnApplyLettersListener(new CertificatesApplyAdapter.OnApplyLettersListener() {
            @Override
            public void onApplyLetters(int position) {
                //跳转函申请页面
                Intent intent = new Intent(getContext(), CertificatesApplyApplyLettersActivity.class);
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnApplyCertificatesListener(new CertificatesApplyAdapter.OnApplyCertificatesListener() {
            @Override
            public void onApplyCertificates(int position) {
                //跳转申请证件页面
                Intent intent = new Intent(getContext(), CertificatesApplyApplyCertificatesActivity.class);
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnClickItemListenre(new CertificatesApplyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //状态为0或3时，跳转到申请信息填写页面
                if (items.get(position).status == 0 ||
                        items.get(position).status == 3) {
                    Intent intent = new Intent(getContext(), AddPrivateAffairsAbroadActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    startActivity(intent);
                } else {
                    //跳转详情页
                    Intent intent = new Intent(getContext(), PrivateAffairsAbroadDetailActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Nothing is fetched here; the first load waits for onFragmentFirstVisible.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops the bus from calling autoRefresh on a destroyed fragment. Nulling
        // the field makes a repeated call a no-op.
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
            notifySubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh fires the onRefresh listener, so the first page is loaded only when the
        // fragment first becomes visible.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startSearch. A cancelled search or missing data leaves the filter
        // and the list unchanged. A result without a "name" extra sets searchName to null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            searchName = data.getStringExtra("name");
            if (srlRefreshLayout != null) {
                srlRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Each call builds a new Retrofit instance from the shared client with the Java base URL, then
     * requests page pageNum of size pageSize. The result goes to setData, and the spinner is
     * closed in both onCompleted and onError.
     */
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getMyApplyList(pageNum, pageSize, searchName).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<CertificatesApplyBean>() {
                    @Override
                    public void onNext(CertificatesApplyBean data) {
                        setData(data);
                    }

                    @Override
                    public void onCompleted() {
                        // The same subscriber serves both pull-down and load-more, so it checks
                        // both states and finishes only the active one.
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
                    public void onError(Throwable error) {
                        if (srlRefreshLayout != null) {
                            if (srlRefreshLayout.isRefreshing()) {
                                srlRefreshLayout.finishRefresh();
                            }
                            if (srlRefreshLayout.isLoading()) {
                                // Undo the increment made in onLoadMore so the failed page is
                                // requested again next time. A failed refresh leaves pageNum at 1.
                                pageNum--;
                                srlRefreshLayout.finishLoadMore();
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A pageNum of 1 means a fresh list: with 4 old rows and 3 new ones the result is 3 rows,
     * while on page 2 the same response makes 7. A null bean or null pageData adds nothing, so an
     * empty first page shows the no-data text.
     */
    private void setData(CertificatesApplyBean certificatesApplyBean) {
        if (pageNum == 1) {
            items.clear();
        }
        if (certificatesApplyBean != null && certificatesApplyBean.pageData != null) {
            items.addAll(certificatesApplyBean.pageData);
        }
        if (tvNoData != null) {
            if (items.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the name search prefilled with the current filter. The answer comes back through
     * onActivityResult under request code 1.
     */
    public void startSearch() {
        Intent intent = new Intent(getContext(), SearchNameActivity.class);
        intent.putExtra("name", searchName);
        startActivityForResult(intent, 1);
    }
}
