/*
 * Shows a screen whose bottom tabs come from a module list passed in the intent, with one fragment
 * per tab in a shared container. initData turns each recognised module id into a tab and records
 * the id in modularIds, whose positions match the tab positions. showFragment, onTabSelected and
 * currentModularId all look up that list by tab position. Fragments are created the first time
 * their tab is shown, tagged, and then hidden and shown rather than replaced. The search and more
 * buttons in the header forward to the fragment of the selected tab.
 */
package com.taldedor.intelligentparty.view.three_meet_one_class_implement.activity;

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

public class ThreeMeetOneClassImplementActivity extends BaseActivity2 {
    /**
     * Filled by ARouter injection in initView from the "name" intent extra; if the extra is absent
     * it stays null and the layout's own title text is kept.
     */
    String title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Each of these three fragments is null until its tab is first shown, or until it is found by
     * tag after the activity is recreated.
     */
    private BranchConstructionManageTaskManageFragment taskManageFragment;//任务管理
    private BranchConstructionManageCommitReportFragment commitReportFragment;//提报汇报
    private BranchConstructionManageReportInfoFragment reportInfoFragment;//汇报信息
    /**
     * Module list from the "list" intent extra; its order sets the tab order.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    private List<String> modularNames = new ArrayList();
    /**
     * Entry i is the module id of bottom tab i, because an id is added only together with its tab;
     * every lookup by tab position relies on this.
     */
    private List<String> modularIds = new ArrayList<>();

    @Override
    public void initView() {
        // Must run before title is read, since the injection is what sets it.
        ARouter.getInstance().inject(this);
        if (title != null) {
            tvTitle.setText(title);
        }
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // The second header icon becomes a search button, and its click goes to performIconAction.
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
                // The report info tab has no case in performMoreAction, so the "more" button is
                // hidden there and shown on every other tab.
                if ("menu-M007014003".equals(modularIds.get(position))) {
                    ivMore.setVisibility(View.GONE);
                }else {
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
        // An absent or empty list leaves the bar with no tabs and shows no fragment.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null&&moduleChildren.size()>0) {
            // one bottom tab for each known module id
            for (int i = 0; i < moduleChildren.size(); i++) {
                // Example: ids [menu-M007014002, X, menu-M007014003] put all three names in
                // modularNames but only the two known ids in modularIds, so tab 0 is commit report
                // and tab 1 is report info.
                String id = moduleChildren.get(i).modularId;
                modularNames.add(moduleChildren.get(i).modularName);

                // Only these three module ids get a tab and a place in modularIds. Any other id is
                // still recorded in modularNames.
                if ("menu-M007014001".equals(id)) {
                    modularIds.add(id);
                    final BottomNavigationItem bottomTabItem = new BottomNavigationItem(R.mipmap.icon_renwuguanli_r, "任务管理")
                            .setInactiveIconResource(R.mipmap.icon_renwuguanli_g);
                    bnbBottomNavigationBar.addItem(bottomTabItem);
                }
                if ("menu-M007014002".equals(id)) {
                    modularIds.add(id);
                    final BottomNavigationItem bottomTabItem = new BottomNavigationItem(R.mipmap.icon_tijiaojibao_r, "提交报告")
                            .setInactiveIconResource(R.mipmap.icon_tijiaojibao_g);
                    bnbBottomNavigationBar.addItem(bottomTabItem);
                }
                if ("menu-M007014003".equals(id)) {
                    modularIds.add(id);
                    final BottomNavigationItem bottomTabItem = new BottomNavigationItem(R.mipmap.icon_baogaoxinxi2, "报告信息")
                            .setInactiveIconResource(R.mipmap.icon_baogaoxinxi);
                    bnbBottomNavigationBar.addItem(bottomTabItem);
                }

                // Selects the first tab in fixed mode and builds the bar from the items added so
                // far; this runs on each pass of the loop.
                bnbBottomNavigationBar.setFirstSelectedPosition(0);
                bnbBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                bnbBottomNavigationBar.initialise();
            }
            // Guards the get(0) inside showFragment when no module id was recognised, and shows
            // the first tab's fragment directly.
            if (modularIds.size() > 0) {
                showFragment(0);
            }
        }
    }

    /**
     * Shows the fragment for tab index and hides the others in one transaction. The "bottom"
     * argument holds the tab index, but it reaches a fragment only when the fragment is created
     * here; a fragment found by tag keeps its earlier arguments. Example: with modularIds
     * [menu-M007014002, menu-M007014003], index 1 creates the report info fragment with bottom 1
     * under tag "info".
     */
    private void showFragment(int index) {

        Bundle bundle = new Bundle();
        bundle.putInt("bottom", index);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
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
        // Runs after the tag lookup so that recovered fragments are hidden as well; otherwise a
        // recreated screen could show two fragments at once.
        hideAllFragment(fragmentTransaction);
        // index must be a valid tab position, and modularIds holds one entry per tab.
        String key = modularIds.get(index);
        if ("menu-M007014001".equals(key)) {
            if (taskManageFragment == null) {
                taskManageFragment = new BranchConstructionManageTaskManageFragment();
                taskManageFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_layout, taskManageFragment, "task");
            }else {
                fragmentTransaction.show(taskManageFragment);
            }
        }
        if ("menu-M007014002".equals(key)) {
            if (commitReportFragment == null) {
                commitReportFragment = new BranchConstructionManageCommitReportFragment();
                commitReportFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_layout, commitReportFragment, "commit");
            }else {
                fragmentTransaction.show(commitReportFragment);
            }
        }
        if ("menu-M007014003".equals(key)) {
            if (reportInfoFragment == null) {
                reportInfoFragment = new BranchConstructionManageReportInfoFragment();
                reportInfoFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_layout, reportInfoFragment, "info");
            }else {
                fragmentTransaction.show(reportInfoFragment);
            }
        }

        fragmentTransaction.commit();
    }

    /**
     * Hides only the fragments that already exist; the null checks cover tabs that were never
     * opened.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (taskManageFragment != null)
            fragmentTransaction.hide(taskManageFragment);
        if (commitReportFragment != null)
            fragmentTransaction.hide(commitReportFragment);
        if (reportInfoFragment != null)
            fragmentTransaction.hide(reportInfoFragment);
    }

    /**
     * One handler for three header views: back closes the screen, and the other two act on the
     * fragment of the selected tab.
     */
    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                performIconAction();
                break;
            case R.id.iv_more:
                performMoreAction();
                break;
        }
    }

    private void performMoreAction() {
        // The selected tab maps to its fragment through modularIds: task management or commit
        // report. A fragment whose tab was never opened is still null and is skipped.
        switch (currentModularId()) {
            case "menu-M007014001":
                if (taskManageFragment != null)
                    taskManageFragment.addTask();
                break;
            case "menu-M007014002":
                if (commitReportFragment != null)
                    commitReportFragment.addReport();
                break;
        }
    }

    private void performIconAction() {
        // Uses the same lookup as performMoreAction, with report info as well.
        switch (currentModularId()) {
            case "menu-M007014001":
                if (taskManageFragment != null)
                    taskManageFragment.search();
                break;
            case "menu-M007014002":
                if (commitReportFragment != null)
                    commitReportFragment.searchCurrentTab();
                break;
            case "menu-M007014003":
                if (reportInfoFragment != null)
                    reportInfoFragment.search();
                break;
        }
    }

    /**
     * Returns the module id of the selected tab. When no tab is selected it returns an empty
     * string, which matches no case in either switch, so the click does nothing.
     */
    private String currentModularId() {
        int position = bnbBottomNavigationBar.getCurrentSelectedPosition();
        if (position < 0) {
            return "";
        }
        return modularIds.get(position);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_branch_construction_manage;
    }
}
