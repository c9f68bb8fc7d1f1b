/*
 * Task management screen with two tabs, a task list and task statistics, each backed by a fragment
 * paged through the tab layout. The title-bar search icon calls into the list fragment, the add
 * icon opens AddTaskActivity, and back closes the screen.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.task.fragment.TaskManageListFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskManageStatisticsFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import com.jaeger.library.StatusBarUtil;

/**
 * 任务管理
 */
public class TaskManageActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    /**
     * The layout's second icon slot (iv_icon2) acts as the search button here, and iv_more below
     * acts as the add button.
     */
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;
    @BindView(R.id.iv_more)
    ImageView ivAdd;

    /**
     * Titles pair with fragments by index, 0 list and 1 statistics, so this array and the fragment
     * list must keep the same length and order.
     */
    private String[] tabTitles = {"任务列表", "任务统计"};
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.activity_task_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("任务管理");

        ivSearch.setImageResource(R.mipmap.icon_sousuo);
        ivSearch.setVisibility(View.VISIBLE);

        ivAdd.setVisibility(View.VISIBLE);

        // The list fragment must be added first, because onClick casts fragments.get(0) to
        // TaskManageListFragment.
        fragments = new ArrayList<>();
        TaskManageListFragment listFragment = new TaskManageListFragment();
        TaskManageStatisticsFragment statisticsFragment = new TaskManageStatisticsFragment();
        fragments.add(listFragment);
        fragments.add(statisticsFragment);

        // The tab layout builds the pager from these lists, so tabTitles[i] labels fragments[i].
        tabLayout.setViewPager(viewPager, tabTitles, TaskManageActivity.this, fragments);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // Search goes to the list fragment instance held here, whichever tab is currently
                // showing.
                TaskManageListFragment fragment = (TaskManageListFragment)fragments.get(0);
                fragment.openSearch();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, AddTaskActivity.class));
                break;
        }
    }

}
