/*
 * Home screen of the task system; it builds its bottom tabs from the module list passed in the
 * intent and swaps one fragment per tab. initData keeps only the three known module ids, in the
 * order given, appending each to moduleIds and adding its tab in the same step, so a tab position
 * is also an index into moduleIds. Selecting a tab updates the title and toolbar icons, records
 * currentTab and calls showFragment, which creates each fragment on first use and afterwards only
 * hides and shows it. The toolbar add action reads currentTab to decide which creation screen to
 * open.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.view.task.fragment.MyTaskFragment;
import com.taldedor.intelligentparty.view.task.fragment.TaskStatisticsFragment;
import com.taldedor.intelligentparty.view.task.fragment.TeamworkFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

/**
 * 任务系统首页
 */

public class TaskSystemActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Not private, so the ARouter injector can assign the "name" extra to it; it stays null when
     * the extra is missing, and the layout's title is then kept.
     */
    String title;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * Stays 0 until the user picks a tab, so the add action first targets whatever module sits at
     * position 0.
     */
    private int currentTab = 0;
    private TeamworkFragment teamworkFragment;
    private MyTaskFragment myTaskFragment;
    private TaskStatisticsFragment statisticsFragment;
    private List<String> moduleNames = new ArrayList<>();
    /**
     * Parallel to the tabs: entry i is the module id of tab i, and it drives both showFragment and
     * openAddPage.
     */
    private List<String> moduleIds = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_task_system;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        if (title != null) {
            tvTitle.setText(title);
        }
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setTransparent(this);

        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The extra is cast unchecked; a missing or empty list adds no tabs and shows no fragment.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                String id = moduleChildren.get(i).modularId;
                // Ids outside these three are skipped for both moduleIds and the tabs, which keeps
                // positions aligned. For example, the list [menu-M009006002, another id,
                // menu-M009006003] yields "我的任务" at 0 and "任务统计" at 1, with moduleIds matching.
                if ("menu-M009006001".equals(id) || "menu-M009006002".equals(id) || "menu-M009006003".equals(id)) {
                    moduleIds.add(id);
                    moduleNames.add(moduleChildren.get(i).modularName);
                }
                if ("menu-M009006001".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_tuanduixiezuo_r, "团队协作")
                            .setInactiveIconResource(R.mipmap.icon_tuanduixiezuo_g));
                }
                if ("menu-M009006002".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_woderenwu_r, "我的任务")
                            .setInactiveIconResource(R.mipmap.icon_woderenwu_g));
                }
                if ("menu-M009006003".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_renwutongji_r, "任务统计")
                            .setInactiveIconResource(R.mipmap.icon_renwutongji_g));
                }
            }
            // The bar needs initialise after its items are added before it draws; the first tab is
            // preselected to match the fragment shown next.
            bnbBottomNavigationBar.setFirstSelectedPosition(0);
            bnbBottomNavigationBar.initialise();
            // Guards moduleIds.get(0) in showFragment for the case where the list held none of the
            // three known ids.
            if (!moduleIds.isEmpty()) {
                showFragment(0);
            }
        }
    }

    @Override
    public void initListener() {
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Titles follow the module at the tab position. The add button is hidden on the
                // statistics tab because openAddPage only acts on the other two modules.
                switch (moduleIds.get(position)) {
                    case "menu-M009006001":
                        tvTitle.setText("团队协作");
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.GONE);
                        break;
                    case "menu-M009006002":
                        tvTitle.setText("我的任务");
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.GONE);
                        break;
                    case "menu-M009006003":
                        tvTitle.setText("任务统计");
                        ivIcon2.setVisibility(View.GONE);
                        ivMore.setVisibility(View.GONE);
                        break;
                }
                // openAddPage reads this later to know which module the toolbar action belongs to.
                currentTab = position;
                showFragment(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                openAddPage();
                break;
        }
    }

    private void showFragment(int position) {
        // The hides, the add or show, and the commit all go through one transaction, so only the
        // chosen fragment is visible once it runs.
        FragmentTransaction fragmentTransactionHelper = getSupportFragmentManager().beginTransaction();
        Bundle bundle;
        hideFragments(fragmentTransactionHelper);
        // Position must be a valid index into moduleIds; initData and the tab listener only pass
        // positions of tabs that were added.
        String moduleId = moduleIds.get(position);
        if ("menu-M009006001".equals(moduleId)) {
            if (teamworkFragment == null) {
                teamworkFragment = new TeamworkFragment();
                bundle = new Bundle();
                // Arguments are set only at creation; later visits reuse the same instance through
                // show.
                bundle.putInt("type", 1);
                teamworkFragment.setArguments(bundle);
                fragmentTransactionHelper.add(R.id.fl_layout, teamworkFragment);
            } else {
                fragmentTransactionHelper.show(teamworkFragment);
            }
        }
        if ("menu-M009006002".equals(moduleId)) {
            if (myTaskFragment == null) {
                myTaskFragment = new MyTaskFragment();
                bundle = new Bundle();
                bundle.putInt("type", 2);
                myTaskFragment.setArguments(bundle);
                fragmentTransactionHelper.add(R.id.fl_layout, myTaskFragment);
            } else {
                fragmentTransactionHelper.show(myTaskFragment);
            }
        }
        if ("menu-M009006003".equals(moduleId)) {
            if (statisticsFragment == null) {
                statisticsFragment = new TaskStatisticsFragment();
                // The statistics fragment is created without arguments.
                fragmentTransactionHelper.add(R.id.fl_layout, statisticsFragment);
            } else {
                fragmentTransactionHelper.show(statisticsFragment);
            }
        }
        fragmentTransactionHelper.commit();
    }

    /**
     * Hides every fragment created so far; any fragment not yet created is skipped because it was
     * never added.
     */
    private void hideFragments(FragmentTransaction fragmentTransactionHelper) {
        if (teamworkFragment != null) {
            fragmentTransactionHelper.hide(teamworkFragment);
        }
        if (myTaskFragment != null) {
            fragmentTransactionHelper.hide(myTaskFragment);
        }
        if (statisticsFragment != null) {
            fragmentTransactionHelper.hide(statisticsFragment);
        }
    }

    private void openAddPage() {
        // Falls back to null when no modules were loaded, so neither branch runs and the tap does
        // nothing.
        String moduleId = currentTab < moduleIds.size() ? moduleIds.get(currentTab) : null;
        if ("menu-M009006001".equals(moduleId)) {
            Intent intent = new Intent(this, AddTeamworkActivity.class);
            if (teamworkFragment != null) {
                // Started from the fragment, so its result with request code 100 goes to the
                // fragment; if that fragment does not exist yet, nothing opens.
                teamworkFragment.startActivityForResult(intent, 100);
            }
        } else if ("menu-M009006002".equals(moduleId)) {
            // The task creation screen is started without expecting a result.
            startActivity(new Intent(this, AddTaskActivity.class));
        }
    }
}
