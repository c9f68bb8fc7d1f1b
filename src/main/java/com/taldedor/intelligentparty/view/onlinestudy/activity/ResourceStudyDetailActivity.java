/*
 * Shows per-department learning statistics for one study item, whose id arrives as the "id" extra.
 * initView sets up a vertical RecyclerView whose adapter holds statisticsList by reference.
 * initData then fetches the statistics once from the Java API. The subscriber's onNext passes the
 * rows to showStatistics, which appends them, toggles the no-data label and refreshes the adapter.
 * On an error a toast shows the message and the list stays empty.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.ResourceStudyDetailAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.BranchDetailStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 学习详情页面
 */
public class ResourceStudyDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.tv_party_member_num)
    TextView tvPartyMemberNum;
    @BindView(R.id.bc_column_score)
    BarChart bcColumnScore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;


    /**
     * This is the same list instance the adapter was given. Adding to it and notifying the adapter
     * is enough to update the rows, so it must not be reassigned.
     */
    private List<BranchDetailStatisticsBean> statisticsList;
    private ResourceStudyDetailAdapter adapter;

    private String studyId;//学习内容id

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(ResourceStudyDetailActivity.this, Color.TRANSPARENT, llLayout);
        studyId = getIntent().getStringExtra("id");
        // Nested scrolling is turned off, so the list does not run its own nested scroll.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        statisticsList = new ArrayList<>();
        adapter = new ResourceStudyDetailAdapter(this, statisticsList);
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_resource_study_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Relies on the adapter and list that initView creates, so it needs initView to have run
        // first.
        loadStatistics();
    }


    /**
     * 获取统计数据
     */
    private void loadStatistics() {
        // Asks for counts for studyId, with null as the second argument and "DW" as the third. A
        // plain Subscriber is used, so no progress wrapper is attached here.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getUserCountByResourceAndDept(studyId, null, "DW")
                .compose(new Result2SchedulerTransformer<List<BranchDetailStatisticsBean>>())
                .subscribe(new Subscriber<List<BranchDetailStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BranchDetailStatisticsBean> baseBean) {
                        onDataLoaded(baseBean);
                    }

                    public void onDataLoaded(List<BranchDetailStatisticsBean> baseBean) {
                        showStatistics(baseBean);
                    }
                });

    }

    /**
     * 刷新数据
     */
    private void showStatistics(List<BranchDetailStatisticsBean> baseBean) {
        // Rows are appended rather than replaced. With the single load in initData, the list holds
        // one batch.
        if (baseBean != null) {
            statisticsList.addAll(baseBean);
        }
        // A null or empty response shows the no-data label. The adapter is notified in both cases.
        if (baseBean == null || baseBean.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
