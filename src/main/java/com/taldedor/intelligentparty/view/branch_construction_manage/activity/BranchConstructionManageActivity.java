/*
 * Shows up to four tabbed pages in one container, with the tabs chosen by the child module list in
 * the intent extra "list". initView adds a bottom-bar item for each of four known module ids it
 * finds, records the id in moduleIds at the same position as its tab, and opens the first tab.
 * showTab and the two toolbar actions all turn a tab position into a module id through moduleIds,
 * then act on the fragment for that id. Each fragment is created the first time its tab is shown;
 * after that it is only hidden and shown.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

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
import com.taldedor.intelligentparty.view.branch_construction_manage.fragment.BranchConstructionManageSpecialManageFragment;
import com.taldedor.intelligentparty.view.branch_construction_manage.fragment.BranchConstructionManageTaskManageFragment;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;
import androidx.fragment.app.FragmentTransaction;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

public class BranchConstructionManageActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;
    /**
     * Package-visible so the ARouter injector can assign it from the "name" extra. It is null when
     * no such extra was sent, and then the layout's own title text is kept.
     */
    String title;
    /**
     * Unchecked cast of the "list" extra. A missing extra or an empty list leaves the bar without
     * items and shows no fragment.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * One field per tab page. Each stays null until its tab is first shown or its fragment is
     * found again by tag. hideAllFragment and the toolbar actions skip any that are null.
     */
    private BranchConstructionManageTaskManageFragment taskManageFragment;
    private BranchConstructionManageCommitReportFragment commitReportFragment;
    private BranchConstructionManageReportInfoFragment reportInfoFragment;
    private BranchConstructionManageSpecialManageFragment specialManageFragment;
    private List<String> titles = new ArrayList<>();
    /**
     * Indexed by tab position. Example: children with ids menu-M002013003 then menu-M002013001
     * give moduleIds in that order and tabs "报告信息" then "任务管理", so position 1 leads to the task
     * fragment.
     */
    private List<String> moduleIds = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_branch_construction_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this
                , getResources().getColor(R.color.white)
                , 0);
        StatusBarUtil.setLightMode(this);
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivIcon2.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        // Injection must run before the title check below, since injection is what assigns title.
        ARouter.getInstance().inject(this);

        if (title != null) {
            tvTitle.setText(title);
        }
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                // moduleIds gets an entry only for a child that adds a tab, in tab order.
                String id = moduleChildren.get(i).modularId;
                if ("menu-M002013001".equals(id) || "menu-M002013002".equals(id) || "menu-M002013003".equals(id) || "menu-M002013004".equals(id)) {
                    moduleIds.add(id);
                }
                // Only these four ids add a tab. Since showTab indexes moduleIds by tab position,
                // only they are kept in moduleIds, in the same order.
                if ("menu-M002013001".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_renwuguanli_r, "任务管理")
                            .setInactiveIconResource(R.mipmap.icon_renwuguanli_g));
                }
                if ("menu-M002013002".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_tijiaojibao_r, "提交报告")
                            .setInactiveIconResource(R.mipmap.icon_tijiaojibao_g));
                }
                if ("menu-M002013003".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_baogaoxinxi2, "报告信息")
                            .setInactiveIconResource(R.mipmap.icon_baogaoxinxi));
                }
                if ("menu-M002013004".equals(id)) {
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_zhuanxiangguanli2, "专项管理")
                            .setInactiveIconResource(R.mipmap.icon_zhuanxiangguanli));
                }
                bnbBottomNavigationBar.setFirstSelectedPosition(0);
                bnbBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                bnbBottomNavigationBar.initialise();
            }
            // Guarded because showTab indexes moduleIds, which is empty when no child had one of
            // the four ids.
            if (!moduleIds.isEmpty()) {
                showTab(0);
            }
        }

    }

    @Override
    public void initListener() {
        // Only a change of selection switches pages; tapping the already selected tab does
        // nothing.
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    /**
     * position must be a valid index into moduleIds. It is stored under "bottom" in the arguments
     * of any newly created fragment, while fragments found again keep the arguments they already
     * had. Every known fragment is hidden first, then only the one for the chosen id is added or
     * shown, and everything is committed in one transaction.
     */
    private void showTab(int position) {
        Bundle data = new Bundle();
        data.putInt("bottom", position);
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
        if (specialManageFragment == null) {
            specialManageFragment = (BranchConstructionManageSpecialManageFragment) getSupportFragmentManager().findFragmentByTag("special");
        }
        hideAllFragment(transaction);
        String moduleId = moduleIds.get(position);
        // ivMore is visible for menu-M002013001, 002 and 004 and hidden for 003.
        if ("menu-M002013001".equals(moduleId)) {
            ivMore.setVisibility(View.VISIBLE);
            if (taskManageFragment == null) {
                taskManageFragment = new BranchConstructionManageTaskManageFragment();
                taskManageFragment.setArguments(data);
                // This tag must match the one showTab looks up above, or a recreated activity
                // would add a second task fragment.
                transaction.add(R.id.fl_layout, taskManageFragment, "task");
            } else {
                transaction.show(taskManageFragment);
            }
        }
        if ("menu-M002013002".equals(moduleId)) {
            ivMore.setVisibility(View.VISIBLE);
            if (commitReportFragment == null) {
                commitReportFragment = new BranchConstructionManageCommitReportFragment();
                commitReportFragment.setArguments(data);
                transaction.add(R.id.fl_layout, commitReportFragment, "commit");
            } else {
                transaction.show(commitReportFragment);
            }
        }
        if ("menu-M002013003".equals(moduleId)) {
            ivMore.setVisibility(View.GONE);
            if (reportInfoFragment == null) {
                reportInfoFragment = new BranchConstructionManageReportInfoFragment();
                reportInfoFragment.setArguments(data);
                transaction.add(R.id.fl_layout, reportInfoFragment, "info");
            } else {
                transaction.show(reportInfoFragment);
            }
        }
        if ("menu-M002013004".equals(moduleId)) {
            ivMore.setVisibility(View.VISIBLE);
            if (specialManageFragment == null) {
                specialManageFragment = new BranchConstructionManageSpecialManageFragment();
                specialManageFragment.setArguments(data);
                transaction.add(R.id.fl_layout, specialManageFragment, "special");
            } else {
                transaction.show(specialManageFragment);
            }
        }
        transaction.commit();
    }

    /**
     * Adds a hide for every fragment that exists, including the one about to be shown. The show
     * added later in the same transaction makes that one visible again.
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
        if (specialManageFragment != null) {
            transaction.hide(specialManageFragment);
        }
    }


    /**
     * Back closes the screen. The search and more icons act on whichever tab is selected.
     */
    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                handleSearchAction();
                break;
            case R.id.iv_more:
                handleMoreAction();
                break;
        }
    }

    /**
     * menu-M002013003 has no case here, so the more action does nothing on that tab; its icon is
     * also hidden there by showTab.
     */
    private void handleMoreAction() {
        // The selected tab maps to its fragment through moduleIds; a fragment not yet created is
        // ignored.
        switch (currentModuleId()) {
            case "menu-M002013001":
                if (taskManageFragment != null) {
                    taskManageFragment.addTask();
                }
                break;
            case "menu-M002013002":
                if (commitReportFragment != null) {
                    commitReportFragment.addReport();
                }
                break;
            case "menu-M002013004":
                if (specialManageFragment != null) {
                    specialManageFragment.openAddPage();
                }
                break;
        }
    }

    /**
     * A negative position returns an empty string, which matches no case in either switch.
     * Otherwise the id at that tab position in moduleIds is returned.
     */
    private String currentModuleId() {
        int position = bnbBottomNavigationBar.getCurrentSelectedPosition();
        if (position < 0) {
            return "";
        }
        return moduleIds.get(position);
    }

    /**
     * Forwards the search tap to the fragment for the selected tab. All four ids have a case, and
     * a fragment not yet created is ignored.
     */
    private void handleSearchAction() {
        switch (currentModuleId()) {
            case "menu-M002013001":
                if (taskManageFragment != null) {
                    taskManageFragment.search();
                }
                break;
            case "menu-M002013002":
                if (commitReportFragment != null) {
                    commitReportFragment.searchCurrentTab();
                }
                break;
            case "menu-M002013003":
                if (reportInfoFragment != null) {
                    reportInfoFragment.search();
                }
                break;
            case "menu-M002013004":
                if (specialManageFragment != null) {
                    specialManageFragment.search();
                }
                break;
        }
    }
}
