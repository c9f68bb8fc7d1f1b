/*
 * Hosts the secretary quarterly report screens as bottom tabs. There is one tab for each of the
 * three known module ids found in the "list" extra, in list order. initView builds the tabs and
 * moduleIds side by side so each tab position maps to its id, takes up fragments the fragment
 * manager already holds, and shows the first tab. The search icon opens a filter screen for the
 * current tab, and onActivityResult keeps the returned filter per tab and passes it to that tab's
 * fragment. The add icon opens the add screen for the task or commit tab.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.fragment.CommitQuarterlyReportFragment;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.fragment.QuarterlyReportInfoFragment;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.fragment.TaskManageFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

/**
 * 书记季报页面
 */
public class SecretaryQuarterlyReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;

    private String[] tabTitles = new String[]{
            "任务管理", "提交季报", "季报信息"
    };

    /**
     * Stays null until its tab is first shown or the fragment is found among restored fragments;
     * showFragment and onActivityResult both check for null.
     */
    private TaskManageFragment taskManageFragment;
    private CommitQuarterlyReportFragment commitReportFragment;
    private QuarterlyReportInfoFragment reportInfoFragment;
    private List<String> pendingTitles = new ArrayList<>();
    /**
     * Index i holds the module id of the i-th tab, from the "list" entries with a known id. Tab
     * position is mapped to its module through moduleIds.get(position).
     */
    private List<String> moduleIds = new ArrayList<>();
    /**
     * Holds the raw menu entries from the "list" extra; entries whose modularId is not one of the
     * three known ids are skipped.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    String secretaryId;
    String titleText;

    /**
     * Filter values kept separately for each tab, so each search screen reopens with its own tab's
     * last filter; 0 or null means unset.
     */
    private int taskYear, taskQuarter;
    private int commitYear, commitQuarter;
    private String commitName;
    private int infoYear, infoQuarter;
    private String infoName;


    @Override
    public int getLayout() {
        return R.layout.activity_secretary_quarterly_report;
    }

    @Override
    public void initListener() {
        // Only a change of selection switches the fragment; reselecting the current tab does
        // nothing.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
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


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Injection must come first, because titleText is filled only by it.
        ARouter.getInstance().inject(this);
        if (titleText != null) {
            tvTitle.setText(titleText);
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivIcon2.setVisibility(View.VISIBLE);
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);

        ivMore.setVisibility(View.VISIBLE);

        // A missing or empty list builds no tabs and leaves moduleIds empty, so no fragment is
        // shown.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                String id = moduleChildren.get(i).modularId;
                // Example: a list with ids menu-M002009002, an unknown id, then menu-M002009003
                // gives moduleIds [menu-M002009002, menu-M002009003] and two tabs in that order,
                // so tab 0 shows the commit fragment.
                if ("menu-M002009001".equals(id) || "menu-M002009002".equals(id) || "menu-M002009003".equals(id)) {
                    moduleIds.add(id);
                }
                if ("menu-M002009001".equals(id)) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_jueyi_r, "任务管理").setInactiveIconResource(R.mipmap.icon_jueyi_g));
                }
                if ("menu-M002009002".equals(id)) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_jueyi_r, "提交季报").setInactiveIconResource(R.mipmap.icon_jueyi_g));
                }
                if ("menu-M002009003".equals(id)) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_jueyi_r, "季报信息").setInactiveIconResource(R.mipmap.icon_jueyi_g));
                }
                bottomNavigationBar.setFirstSelectedPosition(0);// 选中第一栏
                bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                bottomNavigationBar.initialise();
            }
        }
        // After a recreation the fragment manager has restored the fragments; they are taken up
        // again instead of adding new ones on top of them.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskManageFragment) {
                taskManageFragment = (TaskManageFragment) f;
            } else if (f instanceof CommitQuarterlyReportFragment) {
                commitReportFragment = (CommitQuarterlyReportFragment) f;
            } else if (f instanceof QuarterlyReportInfoFragment) {
                reportInfoFragment = (QuarterlyReportInfoFragment) f;
            }
        }
        // The guard is needed because showFragment reads moduleIds.get(position), which fails on
        // an empty list.
        if (!moduleIds.isEmpty()) {
            showFragment(0);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        // The selected tab's id decides which search or add screen opens; a negative position
        // gives an empty id that matches no case.
        int position = bottomNavigationBar.getCurrentSelectedPosition();
        String id = position < 0 ? "" : moduleIds.get(position);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                if ("menu-M002009001".equals(id)) {
                    Intent intent2 = new Intent(this, SearchQuarterlyReportTaskManageActivity.class);
                    if (taskYear != 0) {
                        intent2.putExtra("year", taskYear);
                    }
                    if (taskQuarter != 0) {
                        intent2.putExtra("quarter", taskQuarter);
                    }
                    // Request codes 1, 2 and 3 tie each result back to the task, commit and info
                    // tab in onActivityResult.
                    startActivityForResult(intent2, 1);
                }
                if ("menu-M002009002".equals(id)) {
                    // The commit and info tabs open the same search screen but keep separate
                    // stored filters and request codes.
                    Intent intent = new Intent(this, SearchQuarterlyReportActivity.class);
                    if (commitYear != 0) {
                        intent.putExtra("year", commitYear);
                    }
                    if (commitQuarter != 0) {
                        intent.putExtra("quarter", commitQuarter);
                    }
                    if (commitName != null) {
                        intent.putExtra("name", commitName);
                    }
                    startActivityForResult(intent, 2);
                }

                if ("menu-M002009003".equals(id)) {
                    Intent intent = new Intent(this, SearchQuarterlyReportActivity.class);
                    if (infoYear != 0) {
                        intent.putExtra("year", infoYear);
                    }
                    if (infoQuarter != 0) {
                        intent.putExtra("quarter", infoQuarter);
                    }
                    if (infoName != null) {
                        intent.putExtra("name", infoName);
                    }
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.iv_more:
                // Only the task and commit tabs open an add screen; any other id does nothing.
                if ("menu-M002009001".equals(id)) {
                    startActivity(new Intent(this, AddQuarterlyReportTaskManageActivity.class));
                } else if ("menu-M002009002".equals(id)) {
                    startActivity(new Intent(this, AddQuarterlyReportActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Missing extras read as 0, which clears that part of the filter. If the fragment
                // does not exist yet, the value is only stored and reaches the next search screen,
                // not the fragment.
                taskYear = data.getIntExtra("year", 0);
                taskQuarter = data.getIntExtra("quarter", 0);
                if (taskManageFragment != null) {
                    taskManageFragment.setFilter(taskYear, taskQuarter);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                commitYear = data.getIntExtra("year", 0);
                commitQuarter = data.getIntExtra("quarter", 0);
                // getStringExtra gives null when no title is returned, so the next search launch
                // sends no name.
                commitName = data.getStringExtra("title");
                if (commitReportFragment != null) {
                    commitReportFragment.setFilter(commitYear, commitQuarter, commitName);
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                infoYear = data.getIntExtra("year", 0);
                infoQuarter = data.getIntExtra("quarter", 0);
                infoName = data.getStringExtra("title");
                if (reportInfoFragment != null) {
                    reportInfoFragment.setFilter(infoYear, infoQuarter, infoName);
                }
            }
        }
    }

    /**
     * Hides every fragment, then shows or adds the one for position, all in one commit. Because
     * moduleIds holds only the three known ids, exactly one tab fragment is visible afterwards.
     * position must be below moduleIds.size().
     */
    private void showFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        String id = moduleIds.get(position);
        // The info tab has no add action, so the add button is hidden there.
        ivMore.setVisibility("menu-M002009003".equals(id) ? View.GONE : View.VISIBLE);
        if ("menu-M002009001".equals(id)) {
            if (taskManageFragment == null) {
                taskManageFragment = new TaskManageFragment();
                // The fragment is added into fl_layout on its first visit; later visits only show
                // it, so its state lasts across tab switches.
                ft.add(R.id.fl_layout, taskManageFragment);
            } else {
                ft.show(taskManageFragment);
            }
        }
        if ("menu-M002009002".equals(id)) {
            if (commitReportFragment == null) {
                commitReportFragment = new CommitQuarterlyReportFragment();
                ft.add(R.id.fl_layout, commitReportFragment);
            } else {
                ft.show(commitReportFragment);
            }
        }
        if ("menu-M002009003".equals(id)) {
            if (reportInfoFragment == null) {
                reportInfoFragment = new QuarterlyReportInfoFragment();
                ft.add(R.id.fl_layout, reportInfoFragment);
            } else {
                ft.show(reportInfoFragment);
            }
        }
        ft.commit();
    }

    /**
     * Hides only the fragments that exist; the caller adds to the same transaction and commits it.
     */
    public void hideAllFragment(FragmentTransaction ft) {
        if (taskManageFragment != null) {
            ft.hide(taskManageFragment);
        }
        if (commitReportFragment != null) {
            ft.hide(commitReportFragment);
        }
        if (reportInfoFragment != null) {
            ft.hide(reportInfoFragment);
        }
    }
}
