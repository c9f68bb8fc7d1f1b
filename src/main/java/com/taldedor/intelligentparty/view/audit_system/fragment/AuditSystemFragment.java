/*
 * Shows a paged, pull-to-refresh list of audit information items, filtered by an integer type from
 * the fragment arguments and by an optional name search. initView builds the adapter over a list
 * the fragment owns. initListener makes refresh reset the page to 1 and makes load-more advance
 * it, and initData starts the first refresh. Each load sends type, searchName, pageNum and
 * pageSize to getAuditInformationList, and showData either replaces or extends the list depending
 * on pageNum. openSearch starts a search screen whose returned name becomes the filter for the
 * next refresh.
 */
package com.taldedor.intelligentparty.view.audit_system.fragment;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.view.audit_system.adapter.AuditSystemAdapter;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemBean;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.activity.SearchNameActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class AuditSystemFragment extends BaseFragment2 {

    /**
     * Read once in initView and passed both to the adapter and to every request; it stays 0 when
     * the fragment has no arguments.
     */
    private int type;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The adapter gets this same list instance, so it is changed in place and not reassigned after
     * initView.
     */
    private List<AuditSystemBean.PageData> pageData;
    private AuditSystemAdapter adapter;
    private int pageNum = 1;//页码
    private int pageSize = 10;//每页数量
    /**
     * Null until a search returns a name, then kept across refreshes and pages so they all use the
     * same filter.
     */
    private String searchName;

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // pageData must exist before the adapter is built, because the adapter receives this list
        // instance.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        pageData = new ArrayList<>();
        adapter = new AuditSystemAdapter(getContext(), pageData, type);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading so the request asks for the next page;
                // onError steps it back if that load fails.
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
    public void initData() {
        // autoRefresh fires onRefresh, which resets pageNum to 1 and loads the first page.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in openSearch.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                searchName = data.getStringExtra("name");
            }
            // The list refreshes even when no name came back, and pageNum restarts at 1 through
            // onRefresh.
            srlRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        // Each call builds a new Retrofit instance from the shared client, pointed at the Java
        // base URL.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getAuditInformationList(type, searchName, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<AuditSystemBean>() {
                    @Override
                    public void onNext(AuditSystemBean o) {
                        showData(o);
                    }

                    @Override
                    public void onCompleted() {
                        // Both flags are checked because the same subscriber serves
                        // pull-to-refresh and load-more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                            // Example: loading page 3 fails, so pageNum goes back to 2 and the
                            // next load-more asks for page 3 again.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showData(AuditSystemBean data) {
        //pageNum为1表示从新开始需要将资源清除
        if (pageNum == 1) {
            pageData.clear();
        }
        // A null body or null page list adds nothing; on page 1 the list was already cleared, so
        // the empty view shows.
        if (data != null && data.pageData != null) {
            pageData.addAll(data.pageData);
        }
        if (pageData.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // A full notify covers both the replace and the append case.
        adapter.notifyDataSetChanged();
    }

    /**
     * Pre-fills the search screen with the current name so it can be edited rather than retyped.
     */
    public void openSearch() {
        Intent intent = new Intent(getContext(), SearchNameActivity.class);
        if (searchName != null) {
            intent.putExtra("name", searchName);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_audit_system;
    }

}
