/*
 * Shows a paged, pull-to-refresh list of replies to the plan named by the "id" extra, optionally
 * narrowed to one person. initView builds an adapter over dataList. initListener ties refresh and
 * load-more to loadData through pageNo. initData starts an automatic refresh, which performs the
 * first load. Each response goes through showDataList, which replaces the list on page 1 and
 * appends on later pages. Picking a person in SeleteReplyPlanPeopleActivity sets personId and
 * starts a fresh refresh that uses the new filter.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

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

import unnamed.ApiService;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CompanyPlanResultActivity extends BaseActivity2 {
    private ThemeActivityResultAdapter resultAdapter;
    /**
     * The adapter holds this same list object, so it is only cleared and added to, never replaced.
     */
    private List<NoticeBean2.Data> dataList;
    /**
     * Read from the intent and handed unchanged to the person-selection screen.
     */
    private List<NoticeBean2.Emp> participants;
    /**
     * One-based page counter shared between the listeners and the response callbacks.
     */
    private int pageNo = 1;
    /**
     * personId is null when no person is chosen, as onActivityResult sets it for "all". It is sent
     * with every request.
     */
    private String planId,personId;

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

    @Override
    public int getLayout() {
        return R.layout.activity_company_plan_result;
    }

    @Override
    public void initView() {
        planId = getIntent().getStringExtra("id");
        // Unchecked cast of the "list" extra. If the extra is absent this stays null and is
        // forwarded as is.
        participants = (List<NoticeBean2.Emp>) getIntent().getSerializableExtra("list");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),
                0);
        tvTitle.setText("进度监督");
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
                // For example, after pages 1 and 2 a load-more asks for page 3. If that fails,
                // onError steps back to 2.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showDataList clear old rows instead of appending.
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // The first load comes from the onRefresh listener, so it relies on initListener having
        // already set that listener.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.rl_selete_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_selete_person:
                Intent intent = new Intent(this, SeleteReplyPlanPeopleActivity.class);
                intent.putExtra("list", (Serializable) participants);
                // Request code 100 is not checked in onActivityResult, so any result coming back
                // that is not a cancel without data changes the filter.
                startActivityForResult(intent, 100);
                break;
        }
    }

    private void loadData() {
        // Builds a Retrofit instance with a different base URL on each call. It asks for page
        // pageNo with 10 rows for planId, filtered by personId.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class)
                .getNoticeListByReplyWithStatus(Constants.getToken(),
                        Constants.getSid(),"34", pageNo, 10,planId,"1",true,personId,1)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        showDataList(list);
                    }

                    @Override
                    public void onCompleted() {
                        // Only the indicator that is active is finished, because one listener
                        // serves both refresh and load-more.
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
                            // Undoes the increment from onLoadMore so the next load-more retries
                            // the same page. A failed refresh leaves pageNo at 1.
                            pageNo--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showDataList(List<NoticeBean2.Data> data){
                        // pageNo is read when the response arrives, so a refresh clears the rows
                        // that were shown before.
                        if (pageNo == 1) {
                            dataList.clear();
                        }
                        // A null page adds nothing. If page 1 comes back null or empty, the list
                        // is empty and the no-data label shows.
                        if (data != null) {
                            dataList.addAll(data);
                        }
                        if (dataList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // Refreshes the whole list, since rows may have been cleared as well as
                        // appended.
                        resultAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,data);
        // A cancel without data keeps the current filter; otherwise a null intent resets the
        // filter to everyone. The request code is not examined.
        if (data == null && resultCode == RESULT_CANCELED) {
            return;
        }
        // A result with data carries the chosen person's display name and id in the "name" and
        // "id" extras.
        if(data != null){
            tvPerson.setText(data.getStringExtra("name"));
            personId = data.getStringExtra("id");
        }else{
            tvPerson.setText("全部");
            personId = null;
        }
        // Reloads from page 1 through onRefresh so the list matches the new filter.
        srlRefreshLayout.autoRefresh();
    }
}
