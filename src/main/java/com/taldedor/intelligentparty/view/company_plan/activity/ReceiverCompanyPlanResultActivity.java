/*
 * Shows a paged list of progress reports for the plan whose id arrives in the "id" intent extra.
 * Each resume starts a refresh of the SmartRefreshLayout. The refresh and load-more callbacks set
 * the page counter and call loadData. The subscriber in loadData replaces or appends entries in
 * the shared results list, then closes whichever indicator is open. The more icon opens
 * ReplyCompanyPlanActivity with the same id.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.company_plan.adapter.ThemeActivityResultAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ReceiverCompanyPlanResultActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_selete_person)
    RelativeLayout rlSeletePerson;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;

    private List<NoticeBean2.Data> results;

    private ThemeActivityResultAdapter resultAdapter;

    /**
     * Page counter that starts at 1. A refresh resets it to 1, and a load-more raises it before
     * the request. A failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * Null when the extra is absent. It is passed unchanged into every request and on to the reply
     * screen.
     */
    public String id;

    @Override
    public int getLayout() {
        return R.layout.activity_company_plan_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        rlSeletePerson.setVisibility(View.GONE);
        tvTitle.setText("进度汇报");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        results = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        resultAdapter = new ThemeActivityResultAdapter(this, results, CompanyPlanResultDetailActivity.class);
        rvList.setAdapter(resultAdapter);
        ivMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume and not once in initView, the list reloads from page 1
        // each time the screen returns to view, for example after the reply screen closes.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                Intent intent = new Intent(this, ReplyCompanyPlanActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }


    private void loadData() {
        // Asks for 10 entries of the current page for this id and the department id from
        // Constants. The other literal arguments are sent as they stand.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getCompanyPlanResults(Constants.getToken(), Constants.getUserId(), "34", page, 10, id, "1", false, Constants.getDeptId()).compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                showResults((List<NoticeBean2.Data>) o);
            }

            @Override
            public void onCompleted() {
                // Both states are checked, so only the indicator that started this request is
                // closed and the other call is skipped.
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
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again. For example, if page 3 fails, page returns to 2 and the
                    // next swipe requests 3 again.
                    page--;
                    srlRefreshLayout.finishLoadMore();
                }
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void showResults(List<NoticeBean2.Data> res) {
                // Page 1 drops the old entries, while later pages append. For example, a refresh
                // of 10 rows followed by a load-more of 4 rows gives 14 rows.
                if (page == 1) {
                    results.clear();
                }
                // A null page adds nothing. The no-data label is driven by the total list size,
                // not by this page, so it shows only when the whole list is empty.
                if (res != null) {
                    results.addAll(res);
                }
                if (results.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                resultAdapter.notifyDataSetChanged();
            }
        });
    }
}
