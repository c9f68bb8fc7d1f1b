/*
 * Loads a paged ranking of branches from the server and shows it in a pull-to-refresh list. The
 * adapter is built in initView over the same rankList that the load callbacks later clear and
 * refill, so a single notifyDataSetChanged is enough to redraw it. Every pull runs loadData
 * through the listener from initListener, and initData's autoRefresh starts the first load through
 * that same path, so the listener must be in place first. Errors stop the refresh indicator, show
 * the message in a toast and keep any rows already loaded.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.OrganizationStructureRankBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.OrganizationStructureRankAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
    组织结构 支部排名
 */
public class OrganizationStructureRankActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_rank_list)
    RecyclerView rvRankList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrganizationStructureRankAdapter adapter;
    /**
     * Created once in initView and shared with the adapter, so it is only cleared and refilled in
     * place, never replaced.
     */
    private List<OrganizationStructureRankBean.AaDataBean> rankList;
    /**
     * One-based page index, turned into a row offset of (pageNum - 1) * 10: page 1 asks for offset
     * 0, page 3 for offset 20.
     */
    private int pageNum = 1;
    @Override
    public int getLayout() {
        return R.layout.activity_organization_structure_rank;
    }

    @Override
    public void initView() {
        tvTitle.setText("支部排名");
        // Must exist before the adapter is created below, because the adapter keeps this
        // reference.
        rankList = new ArrayList<>();
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvRankList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvRankList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new OrganizationStructureRankAdapter(this, rankList);
        rvRankList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // Shows the refresh header and fires onRefresh, so the first load goes through loadData
        // just like a manual pull.
        refreshLayout.autoRefresh();
    }

    private void loadData() {
        // The server root is read from preferences on every load, and a fixed path segment ending
        // in '/' is appended, as Retrofit needs for a base URL.
        String BASE_URL_java = SpUtils.getString(this, "BASE_URL_java", "");
        String Base_url = BASE_URL_java + "cspwii/";
        // Copies the shared Retrofit configuration and changes only the base URL for this request.
        PartyApiService service = RetrofitClient.getRetrofit().
                newBuilder().
                        baseUrl(Base_url).
                        build().
                        create(PartyApiService.class);
        // Sends an offset and a page size of 10, so at most ten ranks are asked for per request.
        service.getOrganScoreData(((pageNum - 1) * 10), 10).compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                showRankList((OrganizationStructureRankBean) o);
            }

            @Override
            public void onCompleted() {
                // Rx calls either onCompleted or onError, not both, so each of them stops the
                // refresh header itself.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rows from an earlier successful load stay after a failure, so the empty label
                // appears only if nothing was ever loaded.
                if (rankList.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Replaces rather than appends: the list is cleared first, and a null bean or null
            // aaData leaves it empty and shows the empty label.
            public void showRankList(OrganizationStructureRankBean organizationStructureRankBean) {
                Log.e("tag", "haha ");
                rankList.clear();
                if (organizationStructureRankBean != null && organizationStructureRankBean.aaData != null) {
                    rankList.addAll(organizationStructureRankBean.aaData);
                }
                if (rankList.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                // Called after the list has been changed so the adapter redraws from the new
                // contents.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
