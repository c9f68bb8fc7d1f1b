/*
 * Hosts the change-of-term module as up to two bottom tabs, tasks and reports, chosen from the
 * module ids in the "list" extra. menuIds maps each tab position to its id, and both tab selection
 * and showFragment read it. Each tab shows its fragment in fl_layout; the fragment is added on
 * first use and afterwards only shown or hidden. Selecting a tab turns the search and add icons on
 * for the report tab and off for the task tab. The title returned by the search screen and a
 * successful add both end in setDeptKey on the report fragment.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.view.party_committee_change.fragment.PartyCommitteeChangeReportFragment;
import com.taldedor.intelligentparty.view.party_committee_change.fragment.PartyCommitteeChangeTaskFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class PartyCommitteeChangeActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Both fragments are null until showFragment creates them or finds them by tag.
     */
    private PartyCommitteeChangeTaskFragment taskFragment;
    private PartyCommitteeChangeReportFragment reportFragment;
    /**
     * 查询参数
     */
    private String searchTitle;

    /**
     * 标题
     */
    String title;


    /**
     * Index 0 labels the task tab and index 1 the report tab.
     */
    private String[] tabTitles = {"换届任务", "换届报告"};
    private List<String> tabList = new ArrayList<>();
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * Maps tab position to module id. Entries are added in the same pass and order as the tabs.
     */
    private List<String> menuIds = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_party_committee_change;
    }

    @Override
    public void initView() {
        // Must run before title is read on the next line.
        ARouter.getInstance().inject(this);
        //初始化组件
        if (title != null) {
            tvTitle.setText(title);
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);

        // Tabs are added in the order their ids appear in the list. showFragment looks up menuIds
        // by tab position, so only ids that add a tab are kept in menuIds.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                String id = moduleChildren.get(i).modularId;
                // A list with "menu-M002014002" before "menu-M002014001" puts the report tab at
                // position 0 and the task tab at position 1, with menuIds in the same order. A
                // repeated id adds a second tab that shows the same fragment.
                if ("menu-M002014001".equals(id) || "menu-M002014002".equals(id)) {
                    menuIds.add(id);
                }
                if ("menu-M002014001".equals(id)) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_huanjierenwu_r, tabTitles[0])
                            .setInactiveIconResource(R.mipmap.icon_huanjierenwu_g));
                }
                if ("menu-M002014002".equals(id)) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_huanjiebaogao_r, tabTitles[1])
                            .setInactiveIconResource(R.mipmap.icon_huanjiebaogao_g));
                }
                // These calls run on every pass, so the bar is initialised again after each item
                // is added; the last call sees every tab added so far.
                bottomNavigationBar.setFirstSelectedPosition(0);
                bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                bottomNavigationBar.initialise();
            }

            // showFragment indexes menuIds, so when no id is recognised no fragment is shown.
            if (!menuIds.isEmpty()) {
                showFragment(0);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                //根据position显示不同的对象
                if (!"menu-M002014002".equals(menuIds.get(position))) {
                    ivMore.setVisibility(View.GONE);
                    ivIcon2.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                    ivIcon2.setVisibility(View.VISIBLE);
                }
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
            case R.id.iv_icon2:
                // Request code 1 opens the search screen with the current search text filled in.
                Intent intent = new Intent(this, PartyCommitteeChangeReportNameSearchActivity.class);
                intent.putExtra("title", searchTitle);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_more:
                // Request code 2 opens the add screen, which returns RESULT_OK with an empty
                // Intent after saving.
                Intent intent1 = new Intent(this, AddPartyCommitteeChangeReportActivity.class);
                startActivityForResult(intent1, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned search title replaces searchTitle and is passed to the report fragment if it
        // exists yet.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                searchTitle = data.getStringExtra("title");
                if (reportFragment != null) {
                    reportFragment.setDeptKey(searchTitle);
                }
            }

        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // After an add, the report fragment gets setDeptKey with the unchanged searchTitle, so
            // the current filter is kept.
            if (data != null) {
                if (reportFragment != null) {
                    reportFragment.setDeptKey(searchTitle);
                }
            }
        }
    }

    //显示当前fragment
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (taskFragment == null) {
            // Looking up by tag first picks up fragments the FragmentManager restored after the
            // activity was recreated, so they are not added a second time.
            taskFragment = (PartyCommitteeChangeTaskFragment) getSupportFragmentManager().findFragmentByTag("task");
        }
        if (reportFragment == null) {
            reportFragment = (PartyCommitteeChangeReportFragment) getSupportFragmentManager().findFragmentByTag("report");
        }
        //先隐藏所有fragment
        hideAllFragment(transaction);
        // Every fragment is hidden first, then only the one for this tab is added or shown, all in
        // a single commit.
        String menuId = menuIds.get(index);
        if ("menu-M002014001".equals(menuId)) {
            if (taskFragment == null) {
                taskFragment = new PartyCommitteeChangeTaskFragment();
                transaction.add(R.id.fl_layout, taskFragment, "task");
            } else {
                transaction.show(taskFragment);
            }
        }

        if ("menu-M002014002".equals(menuId)) {
            if (reportFragment == null) {
                reportFragment = new PartyCommitteeChangeReportFragment();
                transaction.add(R.id.fl_layout, reportFragment, "report");
            } else {
                transaction.show(reportFragment);
            }
        }

        transaction.commit();
    }

    /**
     * Hides each fragment that exists; a fragment not yet created is skipped.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (taskFragment != null) {
            transaction.hide(taskFragment);
        }
        if (reportFragment != null) {
            transaction.hide(reportFragment);
        }
    }
}
