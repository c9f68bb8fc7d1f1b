/*
 * Builds the branch change home screen: a bottom navigation bar whose tabs come from the module
 * list in the intent, with each tab backed by a fragment shown in R.id.fl_layout. initView reads
 * the "list" extra. For each of the two known module ids it adds a tab and records the id, then it
 * shows the first tab's fragment. After that, each tab selection goes through switchFragment,
 * which hides both fragments and then shows or adds the one for the selected id. The two header
 * icons open the search screen (request 1) and the add-report screen (request 2), and a successful
 * result from either passes searchTitle to the report fragment.
 */
package com.taldedor.intelligentparty.view.branch_change.activity;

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
import com.taldedor.intelligentparty.view.branch_change.fragment.BranchChangeReportFragment;
import com.taldedor.intelligentparty.view.branch_change.fragment.BranchChangeTaskFragment;
import com.taldedor.intelligentparty.view.party_committee_change.activity.PartyCommitteeChangeReportNameSearchActivity;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

/*
* 支部换届首页
* */
public class BranchChangeActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;

    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Both fragments are null until first selected or found again by tag "task" or "report", so
     * every use checks for null.
     */
    private BranchChangeTaskFragment nTaskFragment;
    private BranchChangeReportFragment nReportFragment;

    String title;
    /**
     * Holds the keyword from the last search result; it stays null until a search returns and is
     * sent back to the search screen as its "title" extra.
     */
    private String searchTitle;
    private List<MoreModuleBean.ModuleChildren> moduleList;
    private List<String> tabNames = new ArrayList<>();
    /**
     * modularIds holds the ids of modules that have a tab, in tab order. switchFragment looks up the id by tab position, so a
     * tab's position and its index here are expected to match.
     */
    private List<String> modularIds = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_party_committee_change;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        if (title != null) {
            tvTitle.setText(title);
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        // Unchecked cast: a "list" extra of another type throws ClassCastException. A missing
        // extra gives null, which leaves the bar without tabs and no fragment shown.
        moduleList = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");

        if (moduleList != null && moduleList.size() > 0) {
            for (int i = 0; i < moduleList.size(); i++) {
                String moduleId = moduleList.get(i).modularId;
                // Only these two module ids add a tab, and only they are recorded in
                // modularIds.
                if ("menu-M002015001".equals(moduleId)) {    //任务
                    modularIds.add(moduleId);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_huanjierenwu_r, "换届任务").setInactiveIconResource(R.mipmap.icon_huanjierenwu_g));
                }
                if ("menu-M002015002".equals(moduleId)) {  //报告
                    modularIds.add(moduleId);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_huanjiebaogao_r, "换届报告").setInactiveIconResource(R.mipmap.icon_huanjiebaogao_g));
                }
                /*
                 * 设置底部导航默认选中的item
                 * */
                bottomNavigationBar.setFirstSelectedPosition(0);
                bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                // This runs on every loop pass, including passes that add no tab, so the bar is
                // built from all the items added by the last pass.
                bottomNavigationBar.initialise();
            }
            // With no recognised module id, modularIds is empty and switchFragment(0) would throw
            // IndexOutOfBoundsException from modularIds.get.
            if (!modularIds.isEmpty()) {
                switchFragment(0);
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
                // Position 0 hides the search and add icons and any other position shows them.
                // With both modules present, position 0 is the task tab and position 1 the report
                // tab.
                if (position == 0) {
                    ivMore.setVisibility(View.GONE);
                    ivIcon2.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                    ivIcon2.setVisibility(View.VISIBLE);
                }
                switchFragment(position);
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
            case R.id.iv_icon2: {
                Intent intent = new Intent(this, PartyCommitteeChangeReportNameSearchActivity.class);
                // searchTitle may still be null here, in which case the extra is put with a null
                // value.
                intent.putExtra("title", searchTitle);
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.iv_more:
                // The result comes back to onActivityResult under request code 2.
                startActivityForResult(new Intent(this, AddBranchChangeReportActivity.class), 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 stores the returned keyword and hands it to the report fragment; if that
        // fragment was never created, the keyword is only kept in searchTitle.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                searchTitle = data.getStringExtra("title");
                if (nReportFragment != null) {
                    nReportFragment.setSearchKeyword(searchTitle);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request 2 reads nothing from data beyond the null check and passes the unchanged
            // searchTitle again, so the report fragment gets the same keyword after a report is
            // added.
            if (data != null) {
                if (nReportFragment != null) {
                    nReportFragment.setSearchKeyword(searchTitle);
                }
            }
        }
    }

    /**
     * switch fragment
     *
     * @param position 底部导航的位置
     */
    private void switchFragment(int position) {
        // Each call builds one transaction that hides every existing fragment, then adds or shows
        // the one for the tab, and commits at the end.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (nTaskFragment == null) {
            nTaskFragment = (BranchChangeTaskFragment) getSupportFragmentManager().findFragmentByTag("task");
        }
        if (nReportFragment == null) {
            nReportFragment = (BranchChangeReportFragment) getSupportFragmentManager().findFragmentByTag("report");
        }
        hideAllFragment(transaction);

        // Throws IndexOutOfBoundsException unless position is below modularIds.size(). For
        // example, with only the report module, modularIds is just the report id and position 0
        // shows the report fragment.
        String modularId = modularIds.get(position);
        if ("menu-M002015001".equals(modularId)) {    //任务
            if (nTaskFragment == null) {
                nTaskFragment = new BranchChangeTaskFragment();
                // This tag is what the findFragmentByTag lookup above matches when the activity is
                // recreated.
                transaction.add(R.id.fl_layout, nTaskFragment, "task");
            } else {
                transaction.show(nTaskFragment);
            }
        }
        if ("menu-M002015002".equals(modularId)) {  //报告
            if (nReportFragment == null) {
                nReportFragment = new BranchChangeReportFragment();
                transaction.add(R.id.fl_layout, nReportFragment, "report");
            } else {
                transaction.show(nReportFragment);
            }
        }
        transaction.commit();
    }

    /**
     * Only queues hide operations on the given transaction and leaves committing to the caller.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (nTaskFragment != null) {
            transaction.hide(nTaskFragment);
        }
        if (nReportFragment != null) {
            transaction.hide(nReportFragment);
        }
    }
}
