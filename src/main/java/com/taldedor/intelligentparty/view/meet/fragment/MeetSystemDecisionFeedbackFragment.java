/*
 * Inflates a layout holding a pull-to-refresh list and a no-data label for meeting decision
 * feedback, and registers one combined refresh and load-more listener on the refresh layout.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/*
会议决定事件反馈
 */
public class MeetSystemDecisionFeedbackFragment extends AbstractLazyLoadFragment {


    /**
     * Refresh layout that wraps rvList; initListener attaches its listener here.
     */
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_decision_feedback;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void initListener() {
        // One listener object covers both the pull-down refresh gesture and the pull-up load-more
        // gesture.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }
}
