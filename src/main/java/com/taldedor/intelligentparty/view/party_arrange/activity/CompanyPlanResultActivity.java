/*
 * Shows a paged list of feedback entries for one plan, with pull-to-refresh and load-more driven
 * by a SmartRefreshLayout. initView reads the plan id and the candidate person list from the
 * Intent and attaches an adapter over a shared dataList. initListener routes both gestures into
 * loadData after adjusting pageIndex, and initData starts the first load through autoRefresh,
 * which needs that listener in place. Picking a person opens SeleteReplyPlanPeopleActivity for a
 * result; onActivityResult stores the chosen id as a filter and refreshes from page one.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * Description: 企业计划任务反馈
 */
public class CompanyPlanResultActivity extends BaseActivity2 {

    /**
     * The view fields are assigned by CompanyPlanResultActivity_ViewBinding from these ids, so
     * they must stay non-private and match the layout.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_person)
    TextView tvPerson;


    /**
     * One-based page number sent with each request: onRefresh resets it to 1, onLoadMore
     * increments it before loading, and onError rolls back a failed load-more.
     */
    private int pageIndex = 1;
    private ThemeActivityResultAdapter resultAdapter;
    /**
     * The adapter holds this same list instance, so loadData changes it in place and then notifies
     * the adapter; replacing it with a new list would leave the adapter showing stale rows.
     */
    private List<NoticeBean2.Data> dataList;
    private String planId;

    /**
     * Read from the "list" extra with an unchecked cast and passed on unchanged to the person
     * picker.
     */
    private List<NoticeBean2.Emp> personList;
    /**
     * Person filter sent with every request; null means no filter, which is what a picker result
     * without data sets.
     */
    private String selectedPersonId;

    @Override
    public int getLayout() {
        return R.layout.activity_company_plan_result;
    }

    @Override
    public void initView() {
        planId = getIntent().getStringExtra("id");
        personList = (List<NoticeBean2.Emp>) getIntent().getSerializableExtra("list");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("任务反馈");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        resultAdapter = new ThemeActivityResultAdapter(this, dataList, CompanyPlanResultDetailActivity.class);
        rvList.setAdapter(resultAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh shows the header and fires onRefresh, so the first load goes through the
        // same path as a pull-to-refresh.
        srlRefreshLayout.autoRefresh();
    }


    /**
     * Builds the service against UrlUtil.getQuestionUrl2 and asks for page pageIndex with 10
     * items, filtered by planId and selectedPersonId.
     */
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getNoticeListByReplyWithStatus(Constants.getToken(), Constants.getSid(), "49", pageIndex, 10, planId, "1", true, selectedPersonId,1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        // Page 1 replaces the list and later pages append, e.g. 10 rows from page
                        // 1 plus 4 from page 2 leaves 14 rows.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        if (data != null) {
                            dataList.addAll(data);
                        }

                        // The empty label depends on the combined list, so an empty later page
                        // keeps the existing rows visible.
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        resultAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        // Either animation may have started this request, so each is checked and
                        // finished separately.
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
                            // Undoing the increment from onLoadMore means, for example, a failed
                            // page 3 sets pageIndex back to 2 and the next load-more asks for page
                            // 3 again.
                            pageIndex--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.rl_selete_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_selete_person:
                // The request code 100 is not checked again in onActivityResult, which handles any
                // returning result.
                Intent intent = new Intent(this, SeleteReplyPlanPeopleActivity.class);
                intent.putExtra("list", (Serializable) personList);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel without data keeps the current filter; any other result without data resets the
        // label to "全部" and clears the filter.
        if (data == null && resultCode == RESULT_CANCELED) {
            return;
        }
        if (data != null) {
            tvPerson.setText(data.getStringExtra("name"));
            selectedPersonId = data.getStringExtra("id");
        } else {
            tvPerson.setText("全部");
            selectedPersonId = null;

        }
        // Reloads from page 1 so the list reflects the new filter.
        srlRefreshLayout.autoRefresh();
    }
}
