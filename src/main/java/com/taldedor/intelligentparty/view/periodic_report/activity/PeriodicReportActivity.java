/*
 * Hosts three periodic-report tabs (task management, report submission and report information) as
 * fragments in one container, switched by a bottom navigation bar. initView injects the "name"
 * title and sets up the header icons. initData reads optional child modules from the intent to
 * rename the tabs, builds the bar and shows tab 0. showFragment keeps one fragment per tab: it is
 * created on the first visit and hidden or shown afterwards. The header's search and more icons
 * forward to the fragment of the selected tab, and the more icon is hidden on the third tab.
 */
package com.taldedor.intelligentparty.view.periodic_report.activity;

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
import com.taldedor.intelligentparty.view.branch_construction_manage.fragment.BranchConstructionManageCommitReportFragment;
import com.taldedor.intelligentparty.view.branch_construction_manage.fragment.BranchConstructionManageReportInfoFragment;
import com.taldedor.intelligentparty.view.branch_construction_manage.fragment.BranchConstructionManageTaskManageFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

/**
 * 周期上报
 */
public class PeriodicReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * One fragment per tab, null until that tab is first shown or until an earlier instance is
     * found by tag.
     */
    private BranchConstructionManageTaskManageFragment taskManageFragment;
    private BranchConstructionManageCommitReportFragment commitReportFragment;
    private BranchConstructionManageReportInfoFragment reportInfoFragment;
    /**
     * Set by ARouter injection from the "name" extra; it stays null when the extra is absent.
     */
    String title;
    // The tabs' own names, as in BranchConstructionManageActivity, unless three child modules name them.
    private String taskManageTitle = "任务管理";
    private String commitReportTitle = "提交报告";
    private String reportInfoTitle = "报告信息";
    /**
     * Child modules passed in the "list" extra; they may be absent.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    private List<String> moduleNames = new ArrayList<>();//二级菜单名
    /**
     * Filled in the same order as moduleNames, one id per child module.
     */
    private List<String> moduleIds = new ArrayList<>();

    @Override
    public int getLayout() {
        // Reuses the branch construction manage layout, which supplies fl_layout and the header
        // views bound below.
        return R.layout.activity_branch_construction_manage;
    }

    @Override
    public void initView() {
        // Must run before title is read, because injection is what sets it.
        ARouter.getInstance().inject(this);
        if (title!= null)
            tvTitle.setText(title);
        // Gives a white status bar and switches it to light mode so its icons stay visible on
        // white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivIcon2.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
                // Tab 2 has no add action in onMoreClicked, so the more icon is hidden there and
                // shown again on the other tabs.
                if (position == 2) {
                    ivMore.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    public void initData() {
        // Unchecked cast of the serializable extra. A missing extra leaves the list null and the
        // tab names at their defaults.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                this.moduleIds.add(moduleChildren.get(i).modularId);
                this.moduleNames.add(moduleChildren.get(i).modularName);
            }
        }
        // Renaming happens only with at least three names. For example, two child modules keep all
        // three default titles, while four modules use the first three names in order.
        if (moduleNames.size() >= 3) {
            taskManageTitle = moduleNames.get(0);
            commitReportTitle = moduleNames.get(1);
            reportInfoTitle = moduleNames.get(2);
        }
        // The order of addItem fixes tab positions 0, 1 and 2, which showFragment, onMoreClicked
        // and onSearchClicked all rely on.
        bnbBottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.icon_renwuguanli2, taskManageTitle).setInactiveIconResource(R.mipmap.icon_renwuguanli))
                .addItem(new BottomNavigationItem(R.mipmap.icon_tijiaobaogao2, commitReportTitle).setInactiveIconResource(R.mipmap.icon_tijiaobaogao))
                .addItem(new BottomNavigationItem(R.mipmap.icon_baogaoxinxi2, reportInfoTitle).setInactiveIconResource(R.mipmap.icon_baogaoxinxi))
                .setMode(BottomNavigationBar.MODE_FIXED)
                .initialise();
        // Shows the first tab's fragment directly so the container is filled at startup.
        showFragment(0);
    }

    /**
     * Looks up earlier fragments by tag, hides every known fragment, then adds or shows the one
     * for position. The "bottom" argument carrying the tab index is attached only when a fragment
     * is first created. Any other position leaves all fragments hidden.
     */
    private void showFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("bottom", position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (taskManageFragment == null) {
            taskManageFragment = (BranchConstructionManageTaskManageFragment) getSupportFragmentManager().findFragmentByTag("task");
        }
        if (commitReportFragment == null) {
            commitReportFragment = (BranchConstructionManageCommitReportFragment) getSupportFragmentManager().findFragmentByTag("commit");
        }
        if (reportInfoFragment == null) {
            reportInfoFragment = (BranchConstructionManageReportInfoFragment) getSupportFragmentManager().findFragmentByTag("info");
        }
        // Hiding first ensures only the chosen fragment stays visible after the commit.
        hideAllFragment(transaction);
        switch (position) {
            case 0:
                if (taskManageFragment == null) {
                    taskManageFragment = new BranchConstructionManageTaskManageFragment();
                    taskManageFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, taskManageFragment, "task");
                } else {
                    transaction.show(taskManageFragment);
                }
                break;
            case 1:
                if (commitReportFragment == null) {
                    commitReportFragment = new BranchConstructionManageCommitReportFragment();
                    commitReportFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, commitReportFragment, "commit");
                } else {
                    transaction.show(commitReportFragment);
                }
                break;
            case 2:
                if (reportInfoFragment == null) {
                    reportInfoFragment = new BranchConstructionManageReportInfoFragment();
                    reportInfoFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, reportInfoFragment, "info");
                } else {
                    transaction.show(reportInfoFragment);
                }
                break;
        }
        // commit schedules the transaction to run later. The fields are already assigned, so a
        // quick second call finds them and does not add duplicates.
        transaction.commit();
    }

    /**
     * Skips fragments that do not exist yet; the caller commits the transaction.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (taskManageFragment != null) {
            transaction.hide(taskManageFragment);
        }
        if (commitReportFragment != null) {
            transaction.hide(commitReportFragment);
        }
        if (reportInfoFragment != null) {
            transaction.hide(reportInfoFragment);
        }
    }


    /**
     * Reached through the ViewBinding's debounced click listeners; each id maps to one action.
     */
    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                onSearchClicked();
                break;
            case R.id.iv_more:
                onMoreClicked();
                break;
        }
    }

    /**
     * Acts on the tab the bar currently shows. Tab 2 does nothing, matching the hidden more icon
     * there.
     */
    private void onMoreClicked() {
        int position = bnbBottomNavigationBar.getCurrentSelectedPosition();
        switch (position) {
            case 0:
                // The fragment is null only if its tab has never been shown and no earlier
                // instance was found.
                if (taskManageFragment != null)
                    taskManageFragment.addTask();
                break;
            case 1:
                if (commitReportFragment != null)
                    commitReportFragment.addReport();
                break;
            case 2:
                break;
        }
    }

    /**
     * Routes the search icon to the selected tab's fragment. The commit-report fragment uses
     * searchCurrentTab rather than search.
     */
    private void onSearchClicked() {
        int position = bnbBottomNavigationBar.getCurrentSelectedPosition();
        switch (position) {
            case 0:
                if (taskManageFragment != null)
                    taskManageFragment.search();
                break;
            case 1:
                if (commitReportFragment != null)
                    commitReportFragment.searchCurrentTab();
                break;
            case 2:
                if (reportInfoFragment != null)
                    reportInfoFragment.search();
                break;
        }
    }
}
