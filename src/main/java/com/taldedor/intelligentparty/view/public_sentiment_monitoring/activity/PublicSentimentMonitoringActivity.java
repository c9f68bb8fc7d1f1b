/*
 * Hosts up to three tabs, task management, sentiment report and sentiment list, each backed by its
 * own fragment. Which tabs exist depends on the module list passed in the "list" extra, and
 * modularIds maps each tab position to its module id. showFragment hides every fragment it has
 * created, then adds or shows the selected one in a single transaction. The search icon opens a
 * search screen for the current tab with that tab's last filter. The result is stored in per-tab
 * fields and passed to the fragment through setFilter. The more icon opens an add screen for the
 * first two tabs and is hidden on the list tab.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.view.public_sentiment_monitoring.fragment.CommitPublicSentimentFragment;
import com.taldedor.intelligentparty.view.public_sentiment_monitoring.fragment.PublicSentimentListFragment;
import com.taldedor.intelligentparty.view.public_sentiment_monitoring.fragment.PublicSentimentMonitoringTaskManageFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class PublicSentimentMonitoringActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * Read from the intent's "list" extra in initView; it decides which tabs are built.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    private PublicSentimentMonitoringTaskManageFragment taskFragment;//任务管理
    private CommitPublicSentimentFragment commitFragment;//舆情上报
    private PublicSentimentListFragment listFragment;//舆情列表
    private List<String> unusedTabs = new ArrayList<>();
    @Autowired(name = "name")
    String title;
    /**
     * For all six filter fields, 0 means no filter. Each tab keeps its own values, so each search
     * screen opens with that tab's last choice.
     */
    private int taskYear, taskQuarter = 0;
    private int commitYear, commitQuarter = 0;
    private int listYear, listQuarter = 0;
    /**
     * The ids of the modules in the intent list that add a tab, in tab order.
     */
    private List<String> modularIds = new ArrayList<>();
    /**
     * Title filters returned by the two list searches; null means no title filter.
     */
    private String commitName, listName;

    @Override
    public int getLayout() {
        return R.layout.activity_secretary_quarterly_report;
    }

    @Override
    public void initView() {
        // Must run before title is read, because the injection is what fills it.
        ARouter.getInstance().inject(this);

        if (title != null) {
            tvTitle.setText(title);
        }
        //白色沉浸式状态栏
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        ivIcon2.setVisibility(View.VISIBLE);
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);

        ivMore.setVisibility(View.VISIBLE);

        // If the extra is null or empty, no tab is built and no fragment is shown.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                String modularId = moduleChildren.get(i).modularId;
                // Only these three module ids add a tab, and only they are recorded in modularIds.
                if ("menu-M003006001".equals(modularId)) {
                    modularIds.add(modularId);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_renwuguanli_r, "任务管理").setInactiveIconResource(R.mipmap.icon_renwuguanli_g));
                }
                if ("menu-M003006002".equals(modularId)) {
                    modularIds.add(modularId);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_yuqingshangbao_r, "舆情上报").setInactiveIconResource(R.mipmap.icon_yuqingshangbao_g));
                }
                if ("menu-M003006003".equals(modularId)) {
                    modularIds.add(modularId);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_yuqingliebiao_r, "舆情列表").setInactiveIconResource(R.mipmap.icon_yuqingliebiao_g));
                }

                // These calls run once per module child and rebuild the bar each time; the last
                // pass includes every tab added.
                bottomNavigationBar.setFirstSelectedPosition(0);
                bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                bottomNavigationBar.initialise();

            }
            //默认展示第一个Fragment
            if (!modularIds.isEmpty()) {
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

                // The more icon is hidden on the list tab, which has no add screen in
                // onViewClicked.
                if (modularIds != null && modularIds.size() > position) {
                    if ("menu-M003006003".equals(modularIds.get(position))) {
                        ivMore.setVisibility(View.GONE);
                    } else {
                        ivMore.setVisibility(View.VISIBLE);
                    }
                }
                // Positions come from tabs that were each added together with an id, so the index
                // is within modularIds.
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
        int position = bottomNavigationBar.getCurrentSelectedPosition();
        // With no tabs, or a position outside modularIds, modularId is null and the icon clicks
        // below do nothing.
        String modularId = position >= 0 && position < modularIds.size() ? modularIds.get(position) : null;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:

                if ("menu-M003006001".equals(modularId)) {
                    Intent intent = new Intent(this, SearchPublicSentimentTaskManageActivity.class);
                    // Only non-zero filters are passed, so an unfiltered tab opens the search with
                    // no preset.
                    if (taskYear != 0) {
                        intent.putExtra("year", taskYear);
                    }
                    if (taskQuarter != 0) {
                        // The task filter's quarter travels under "month", both here and in the
                        // result read back.
                        intent.putExtra("month", taskQuarter);
                    }
                    startActivityForResult(intent, 1);
                } else if ("menu-M003006002".equals(modularId)) {
                    // The report and list tabs share one search screen and are told apart by
                    // request code 2 or 3.
                    Intent intent = new Intent(this, SearchPublicSentimentListActivity.class);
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
                } else if ("menu-M003006003".equals(modularId)) {
                    Intent intent = new Intent(this, SearchPublicSentimentListActivity.class);
                    if (listYear != 0) {
                        intent.putExtra("year", listYear);
                    }
                    if (listQuarter != 0) {
                        intent.putExtra("quarter", listQuarter);
                    }
                    if (listName != null) {
                        intent.putExtra("name", listName);
                    }
                    startActivityForResult(intent, 3);
                }
                break;

            case R.id.iv_more:
                if ("menu-M003006001".equals(modularId)) {
                    // These are started without asking for a result, so this screen is not told
                    // when an item is added.
                    startActivity(new Intent(this, AddPublicSentimentTaskManageActivity.class));
                } else if ("menu-M003006002".equals(modularId)) {
                    startActivity(new Intent(this, AddPublicSentimentActivity.class));
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code updates only its own tab's filter. A missing extra resets that value
        // to 0 or null, which clears that part of the filter.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (data != null) {
                taskYear = data.getIntExtra("year", 0);
                // The task search hands the quarter back under "month", the key it was given it under.
                taskQuarter = data.getIntExtra("month", 0);


                // If the tab's fragment has not been created yet, the filter is only kept in the
                // fields.
                if (taskFragment != null) {
                    taskFragment.setFilter(taskYear, taskQuarter);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            if (data != null) {
                commitYear = data.getIntExtra("year", 0);
                commitQuarter = data.getIntExtra("quarter", 0);
                // The title filter comes back under "title", although it is sent to the search
                // screen under "name".
                commitName = data.getStringExtra("title");

                if (commitFragment != null) {
                    commitFragment.setFilter(commitYear, commitQuarter, commitName);
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {

            if (data != null) {
                listYear = data.getIntExtra("year", 0);
                listQuarter = data.getIntExtra("quarter", 0);
                listName = data.getStringExtra("title");

                if (listFragment != null) {
                    listFragment.setFilter(listYear, listQuarter, listName);
                }
            }
        }
    }

    /**
     * 切换Fragment的显示
     *
     * @param index
     */
    private void showFragment(int index) {
        // Hiding and showing happen in one transaction, so only the selected fragment is visible
        // once it commits.
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fm);
        // index must be a valid position in modularIds, or get throws.
        String modularId = modularIds.get(index);

        if ("menu-M003006001".equals(modularId)) {
            // Each fragment is created and added to fl_layout once; after that it is only shown,
            // so its state persists across tab switches.
            if (taskFragment == null) {
                taskFragment=new PublicSentimentMonitoringTaskManageFragment();
                fm.add(R.id.fl_layout, taskFragment);
            } else {
                fm.show(taskFragment);
            }
        }
        if ("menu-M003006002".equals(modularId)) {
            if (commitFragment == null) {
                commitFragment=new CommitPublicSentimentFragment();
                fm.add(R.id.fl_layout, commitFragment);
            } else {
                fm.show(commitFragment);
            }
        }
        if ("menu-M003006003".equals(modularId)) {
            if (listFragment == null) {
                listFragment = new PublicSentimentListFragment();
                fm.add(R.id.fl_layout, listFragment);
            } else {
                fm.show(listFragment);
            }
        }

        // commit schedules the transaction on the main thread rather than running it immediately.
        fm.commit();
    }

    /**
     * 隐藏所有的Fragment
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        // Only fragments already created are hidden; the others are still null.
        if (taskFragment != null) {
            transaction.hide(taskFragment);
        }

        if (commitFragment != null) {
            transaction.hide(commitFragment);
        }

        if (listFragment != null) {
            transaction.hide(listFragment);
        }
    }

}
