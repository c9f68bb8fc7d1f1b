/*
 * Lists the replies submitted for one plan, given by the "id" intent extra, as a paged
 * pull-to-refresh list with 10 rows per page. Every onResume triggers autoRefresh, which resets to
 * page 1 and reloads, so returning from the reply screen shows fresh data. Load-more raises
 * pageIndex and appends. A failed load-more moves pageIndex back. The subscriber shares pageIndex
 * and dataList with the listener, and dataList is the list the adapter reads.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class ReceiverCompanyPlanResultActivity extends BaseActivity2 {

    private List<NoticeBean2.Data> dataList;
    private ThemeActivityResultAdapter resultAdapter;
    /**
     * Taken from the "id" extra and used both as a request argument and as the extra passed to
     * ReplyCompanyPlanActivity; it is null when the extra is missing.
     */
    public String id;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_selete_person)
    RelativeLayout rlSeletePerson;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @Override
    public int getLayout() {
        return R.layout.activity_company_plan_result;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),
                0);
        // The person-selection row from the shared layout is not used on this screen.
        rlSeletePerson.setVisibility(View.GONE);
        tvTitle.setText("任务提交");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        dataList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter reads dataList directly, so handleResults changes it in place and then
        // notifies.
        resultAdapter = new ThemeActivityResultAdapter(this, dataList, CompanyPlanResultDetailActivity.class);
        rvList.setAdapter(resultAdapter);
        ivMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    /**
     * One-based page number; it is changed by the refresh listener before a request and read by
     * the subscriber when the result arrives.
     */
    private int pageIndex = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return, so after a reply is posted from
        // ReplyCompanyPlanActivity the list reloads from page 1.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onError lowers it again if this load-more fails.
                pageIndex++;
                loadResults();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which makes handleResults replace the list
                // instead of appending.
                pageIndex = 1;
                loadResults();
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
                // Opens the reply screen for the same plan id; the list reloads when this screen
                // resumes.
                Intent intent = new Intent(this, ReplyCompanyPlanActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;

        }
    }


    /**
     * Requests page pageIndex with 10 rows for this id and the current user; the remaining
     * arguments are fixed values.
     */
    private void loadResults() {
        String questionUrl = UrlUtil.getQuestionUrl2();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(questionUrl).build().create(PartyApiService.class)
                .getNoticeListForReply(Constants.getToken(), Constants.getSid(), "49", pageIndex, 10, id, "1", false, Constants.getUserId())
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Stops whichever indicator, refresh or load-more, started this request.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResults((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Only a failed load-more is rolled back: if page 3 fails, pageIndex
                            // returns to 2 so the next pull asks for page 3 again. A failed
                            // refresh keeps page 1 and the old rows.
                            pageIndex--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                    }

                    public void handleResults(List<NoticeBean2.Data> dataListFromNet) {
                        // Page 1 replaces the rows and later pages append: a refresh with 10 rows
                        // and then a load-more with 4 leaves 14.
                        if (pageIndex == 1) {
                            dataList.clear();
                        }
                        // A null page adds nothing; on page 1 that leaves the list empty and shows
                        // the no-data text.
                        if (null != dataListFromNet) {
                            dataList.addAll(dataListFromNet);
                        }
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        resultAdapter.notifyDataSetChanged();
                    }
                });
    }
}
