/*
 * Builds a bottom-tab screen from a module list passed in the intent. Each of three recognised
 * module ids adds one tab and one entry in moduleIds, so tab positions index moduleIds to choose
 * which of three fragments to show. Fragments are created on first selection and tagged, then
 * reused. After recreation they are found again by tag, and all others are hidden in the same
 * transaction. The toolbar's more and search icons forward to whichever fragment matches the
 * selected tab.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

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
import com.taldedor.intelligentparty.view.main_duty.fragment.MainDutyCommitReportFragment;
import com.taldedor.intelligentparty.view.main_duty.fragment.MainDutyReportInfoFragment;
import com.taldedor.intelligentparty.view.main_duty.fragment.MainDutyTaskManageFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class MainDutyActivity extends BaseActivity2 {


    /**
     * Filled from the "name" intent extra by ARouter injection in initView; stays null when that
     * extra is absent, and then the layout's own title text is kept.
     */
    String title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;

    /**
     * moduleIds and moduleNames are filled in parallel from moduleChildren, one entry per module
     * with a known id, in the order received.
     */
    private List<String> moduleNames = new ArrayList<>();
    private List<String> moduleIds = new ArrayList<>();

    /**
     * Read from the "list" intent extra; entries whose modularId is not one of the three
     * recognised ids are skipped when building tabs.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * Each fragment field is null until its tab is first shown; showFragment then either finds it
     * by tag or creates it.
     */
    private MainDutyTaskManageFragment taskManageFragment;
    private MainDutyCommitReportFragment commitReportFragment;
    private MainDutyReportInfoFragment reportInfoFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_main_duty;
    }

    @Override
    public void initView() {
        // Must run before title is read below, since this injection is what assigns it.
        ARouter.getInstance().inject(this);

        if (title != null) {
            tvTitle.setText(title);
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        // Unchecked cast: the extra is assumed to hold a List of ModuleChildren; a missing extra
        // gives null, and then no tabs are built.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                String id = moduleChildren.get(i).modularId;
                // An id other than these three adds no tab and takes no slot in moduleIds.
                if ("menu-M005001001".equals(id) || "menu-M005001002".equals(id) || "menu-M005001003".equals(id)) {
                    moduleIds.add(id);
                    moduleNames.add(moduleChildren.get(i).modularName);
                }
                if ("menu-M005001001".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_renwuguanli2, "任务管理").setInactiveIconResource(R.mipmap.icon_renwuguanli));
                }
                if ("menu-M005001002".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_tijiaobaogao2, "提交报告").setInactiveIconResource(R.mipmap.icon_tijiaobaogao));
                }
                if ("menu-M005001003".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_baogaoxinxi2, "报告信息").setInactiveIconResource(R.mipmap.icon_baogaoxinxi));
                }

                // These run on every loop pass, so the bar is initialised again after each child;
                // the pass for the last child leaves it holding every tab added.
                bnbBottomNavigationBar.setFirstSelectedPosition(0);
                bnbBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                bnbBottomNavigationBar.initialise();
            }
            // Shows a fragment only when at least one tab exists, since showFragment indexes
            // moduleIds and would fail on an empty list.
            if (!moduleIds.isEmpty()) {
                showFragment(0);
            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Tab positions map straight to moduleIds indexes, so selecting tab n shows the fragment
        // for moduleIds.get(n).
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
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

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                onMoreClicked();
                break;
            case R.id.iv_icon2:
                onIconClicked();
                break;
        }
    }

    /**
     * Hides every known fragment and then shows the one for moduleIds.get(position), or adds it
     * under its tag, all in one transaction. The bundle holding "bottom" = position reaches only
     * newly created fragments. Example: child ids [menu-M005001003, other, menu-M005001001] give
     * moduleIds [menu-M005001003, menu-M005001001] and tabs 报告信息, 任务管理; position 1 resolves to
     * menu-M005001001 and shows the task fragment, with "bottom" = 1 if it is new.
     */
    private void showFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("bottom", position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (taskManageFragment == null) {
            taskManageFragment = (MainDutyTaskManageFragment) getSupportFragmentManager().findFragmentByTag("task");
        }
        if (commitReportFragment == null) {
            commitReportFragment = (MainDutyCommitReportFragment) getSupportFragmentManager().findFragmentByTag("commit");
        }
        if (reportInfoFragment == null) {
            reportInfoFragment = (MainDutyReportInfoFragment) getSupportFragmentManager().findFragmentByTag("info");
        }
        // Hiding first means at most one of the three fragments is visible after commit.
        hideAllFragment(transaction);
        String stringModulesId = moduleIds.get(position);

        if ("menu-M005001001".equals(stringModulesId)) {
            ivMore.setVisibility(View.VISIBLE);
            ivIcon2.setVisibility(View.VISIBLE);
            if (null == taskManageFragment) {
                taskManageFragment = new MainDutyTaskManageFragment();
                taskManageFragment.setArguments(bundle);
                transaction.add(R.id.fl_layout, taskManageFragment, "task");
            } else {
                transaction.show(taskManageFragment);
            }
        }
        if ("menu-M005001002".equals(stringModulesId)) {
            ivMore.setVisibility(View.VISIBLE);
            ivIcon2.setVisibility(View.VISIBLE);
            if (null == commitReportFragment) {
                commitReportFragment = new MainDutyCommitReportFragment();
                commitReportFragment.setArguments(bundle);
                transaction.add(R.id.fl_layout, commitReportFragment, "commit");
            } else {
                transaction.show(commitReportFragment);
            }
        }
        if ("menu-M005001003".equals(stringModulesId)) {
            // The report-info tab hides the more icon, and onMoreClicked has no action for that
            // module either.
            ivMore.setVisibility(View.GONE);
            ivIcon2.setVisibility(View.VISIBLE);
            if (null == reportInfoFragment) {
                reportInfoFragment = new MainDutyReportInfoFragment();
                reportInfoFragment.setArguments(bundle);
                transaction.add(R.id.fl_layout, reportInfoFragment, "info");
            } else {
                transaction.show(reportInfoFragment);
            }
        }
        transaction.commit();

    }

    /**
     * Queues a hide for each fragment that exists and skips those not yet created; it only adds
     * operations, so the caller must commit the transaction.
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
     * The size check guards against a selected position with no matching module id. The task and
     * commit-report fragments are used directly, so this relies on showFragment having created or
     * found them when their tab was selected.
     */
    private void onMoreClicked() {
        int currentPos = bnbBottomNavigationBar.getCurrentSelectedPosition();
        if (moduleIds.size() > currentPos) {
            String stringModulesId = moduleIds.get(currentPos);
            if ("menu-M005001001".equals(stringModulesId)) {
                taskManageFragment.openAddActivity();
            } else if ("menu-M005001002".equals(stringModulesId)) {
                commitReportFragment.openAddReport();
            }
        }
    }

    /**
     * Same lookup as onMoreClicked, but all three modules have a search action here.
     */
    private void onIconClicked() {
        int currentPos = bnbBottomNavigationBar.getCurrentSelectedPosition();
        if (moduleIds.size() > currentPos) {
            String stringModulesId = moduleIds.get(currentPos);
            if ("menu-M005001001".equals(stringModulesId)) {
                taskManageFragment.searchCurrentTab();
            } else if ("menu-M005001002".equals(stringModulesId)) {
                commitReportFragment.searchCurrentTab();
            } else if ("menu-M005001003".equals(stringModulesId)) {
                reportInfoFragment.searchCurrentTab();
            }
        }
    }
}
