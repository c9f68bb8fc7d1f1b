/*
 * Shows a study ranking list inside a pull-to-refresh container. initView attaches a
 * Material-style header and a vertical RecyclerView with an adapter over a new empty list, and
 * initListener hooks the refresh and load-more gestures. The views come from the @BindView fields,
 * so binding must happen before initView runs.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.StudyRankingAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StudyRankingFragment extends BaseFragment2 {

    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.ll_dept)
    LinearLayout llDept;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    public int getLayout() {
        return R.layout.fragment_study_ranking;
    }

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The backing list is created here, and neither it nor the adapter is kept in a field, so
        // no other method of this class can add rows.
        StudyRankingAdapter localAdapter = new StudyRankingAdapter(getContext(), new ArrayList<>());
        rvList.setAdapter(localAdapter);
    }

    @Override
    public void initListener() {
        // Both callbacks end their indicator at once without requesting data, so pulling down or
        // up only plays and stops the animation.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srlRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                srlRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {

    }
}
