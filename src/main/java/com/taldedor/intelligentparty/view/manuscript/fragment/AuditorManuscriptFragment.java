/*
 * Shows one scrollable list of audit records in a mode chosen by the "type" argument: "1" loads
 * the pending list, and other values load the audit history. Pull-to-refresh resets page to 1 and
 * load-more increments it, and both then call loadData. loadData asks for ten rows at offset
 * (page-1)*10, then on the main thread either replaces or appends to dataList, the list given to
 * the adapter. The layout auto-refreshes on every resume and on first visibility, so each of these
 * starts a page-1 load. A failed load rolls page back, so the next load-more asks for the same
 * page again.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.manuscript.adapter.AuditorManuscriptAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.HistoryAuditBean;
import com.taldedor.intelligentparty.view.manuscript.bean.HistoryAuditBean.AaDataBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import rx.android.schedulers.AndroidSchedulers;
import androidx.recyclerview.widget.DividerItemDecoration;

public class AuditorManuscriptFragment extends BaseFragment2 {
    @BindView(R.id.rv_manuscript_list)
    RecyclerView rv_manuscript_list;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Read from the arguments in initView and passed to the adapter; loadData uses it to pick
     * which endpoint to call.
     */
    private String type;

    /**
     * This is the list handed to the adapter in initView; it is changed in place with clear and
     * addAll and then followed by notifyDataSetChanged.
     */
    private List<AaDataBean> dataList;
    /**
     * Cleared and filled alongside dataList, but only in the pending branch.
     */
    private List<AaDataBean> allItems;
    private AuditorManuscriptAdapter adapter;
    /**
     * Page numbers start at 1, and the request offset is (page-1)*10, so page 3 asks for rows from
     * offset 20.
     */
    private int page = 1;
    /**
     * Read once in initView through SpUtils under the key "uid", with "" as the fallback.
     */
    private String userId;

    @Override
    public int getLayout() {
        return R.layout.fragment_my_manuscript_list;
    }

    @Override
    public void initView() {
        // When no arguments were set, type stays null.
        if(getArguments() != null) {
            type = getArguments().getString("type");
        }
        userId = SpUtils.getString(getContext(), "uid","");
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rv_manuscript_list.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        rv_manuscript_list.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // Both lists must exist before the adapter is built, because the adapter receives dataList
        // on the next lines.
        dataList = new ArrayList<>();
        allItems = new ArrayList<>();
        adapter = new AuditorManuscriptAdapter(getContext(), dataList, type);
        rv_manuscript_list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading so that loadData computes the next offset;
                // the error paths undo this step.
                page++;
                loadData();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleResult clear the lists before it adds the first page.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so every resume reloads page 1 and drops any pages loaded
        // earlier.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // First visibility also starts a page-1 refresh through the same listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {

    }

    private void loadData(){
        // type "1" selects the pending list and every other value selects the history list. The
        // two branches differ only in the endpoint and in whether allItems is kept up to date.
        if(type.equals("1")){
            // A new Retrofit instance is built on every call from the shared one, with the base
            // URL from UrlUtil, and it asks for 10 rows starting at (page-1)*10.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .getPendingAuditList(userId,(page-1)*10, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The raw Subscriber delivers Object, so the value is cast here, and a
                            // payload that is not a BaseHttpResult2 throws ClassCastException.
                            handleResult((BaseHttpResult2<HistoryAuditBean>) o);
                        }
                        @Override
                        public void onCompleted() {
                            // The views are set to null when bindings are cleared, so each one is
                            // checked first. Finishing both refresh and load-more ends whichever
                            // gesture started this call.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // After a failure the empty-state text is shown only if there are
                            // still no rows, so rows loaded earlier stay visible.
                            if (tvNoData != null) {
                                if (dataList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                            // This undoes the increment from onLoadMore so the same page is
                            // requested next time. Page 1 is never decremented, which keeps page
                            // at 1 or more.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void handleResult(BaseHttpResult2<HistoryAuditBean> result){
                            // Status 0 means success. Any other status shows result.msg and rolls
                            // the page back.
                            if(result.status == 0){
                                // With status 0 but null data, nothing is cleared, the page is
                                // kept, and only the empty-state check below runs.
                                if(result.data != null){
                                    // Only a first-page load replaces the content, and later pages
                                    // append, so page 2 with 10 rows grows dataList from 10 to 20.
                                    if(page == 1) {
                                        dataList.clear();
                                        allItems.clear();
                                    }
                                    List<AaDataBean> list = result.data.aaData;
                                    // A null or empty aaData adds nothing, but the adapter is
                                    // still notified, so an empty first page clears the list on
                                    // screen.
                                    if(list != null && list.size() > 0){
                                        dataList.addAll(list);
                                        allItems.addAll(list);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }else{
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                                if (page > 1) {
                                    page--;
                                }
                            }
                            // The empty-state text follows dataList after every
                            // response, including an empty first page.
                            if (tvNoData != null) {
                                if (dataList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }else{
            // The history branch follows the same flow as the pending one but calls
            // getAuditHistoryList and updates only dataList.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .getAuditHistoryList(userId,(page-1)*10, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The same unchecked cast as in the pending branch; a payload of
                            // another type throws ClassCastException.
                            handleResult((BaseHttpResult2<HistoryAuditBean>) o);
                        }
                        @Override
                        public void onCompleted() {
                            // Checked for null because the views are cleared on unbind; finishing
                            // both states ends whichever gesture started the call.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // After a failure the empty-state text is shown only if there are
                            // still no rows.
                            if (tvNoData != null) {
                                if (dataList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                            // Rolls back the load-more increment so the same page is retried; page
                            // never drops below 1.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void handleResult(BaseHttpResult2<HistoryAuditBean> result){
                            // Status 0 means success; any other status shows the message and rolls
                            // the page back.
                            if(result.status == 0){
                                if(result.data != null){
                                    // Page 1 replaces the rows; any later page is appended to
                                    // dataList.
                                    if(page == 1) {
                                        dataList.clear();
                                    }
                                    List<AaDataBean> list = result.data.aaData;
                                    if(list != null && list.size() > 0){
                                        dataList.addAll(list);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }else{
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                                if (page > 1) {
                                    page--;
                                }
                            }
                            // Applies the same empty-state rule as the pending branch: the text is
                            // visible exactly when dataList is empty.
                            if (tvNoData != null) {
                                if (dataList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }
    }
}
