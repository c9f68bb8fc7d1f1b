/*
 * Shows a party-building study screen with bottom tabs built from the module list in the "list"
 * extra. It switches between two fragments and passes search filters to and from a filter screen.
 * initView adds a tab and records its id in modularIds only for the two recognised menu ids, then
 * shows the first tab. Each tab selection calls showFragment, which hides both fragments, adds or
 * shows the one for the chosen id and sets currentTab. The search icon sends the current
 * fragment's filters to PartyBuildingStudyFilterActivity, and onActivityResult writes the returned
 * values back into the fragment that currentTab selects.
 */
package com.taldedor.intelligentparty.view.party_building_study;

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
import com.taldedor.intelligentparty.view.party_building_study.fragment.ManagerPartyBuildingStudyFragment;
import com.taldedor.intelligentparty.view.party_building_study.fragment.PartyBuildingStudyFragment;

import java.util.ArrayList;
import java.util.List;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class PartyBuildingStudyActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;

    /**
     * Created by showFragment the first time its tab is chosen, then hidden and shown on later
     * switches instead of being recreated.
     */
    PartyBuildingStudyFragment partyBuildingStudyFragment;
    ManagerPartyBuildingStudyFragment managerPartyBuildingStudyFragment;

    /**
     * Menu id from modularIds for the tab most recently passed to showFragment.
     */
    private String currentMenuId;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Menu ids in the same order as the bottom bar items, so a tab position indexes straight into
     * this list.
     */
    private List<String> modularIds = new ArrayList<>();
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * Set by showFragment to the fragment it shows. 1 selects partyBuildingStudyFragment and 2
     * selects managerPartyBuildingStudyFragment in the column and name getters and setters. Any
     * other value makes them return null or do nothing.
     */
    private int currentTab = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivMore.setVisibility(View.GONE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        tvTitle.setText("党建研究");
        // The cast is unchecked: a list holding other element types only fails with a
        // ClassCastException when an element is read in the loop below.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        // With a null or empty list, no tabs are added, the bar is never initialised and no
        // fragment is shown.
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                // Only the two ids handled below are recorded, because showFragment later reads
                // this list by tab position.
                String id = moduleChildren.get(i).modularId;
                if ("menu-M003008001".equals(id)) {//研究成果
                    modularIds.add(id);
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_juece_r, "研究成果").setInactiveIconResource(R.mipmap.icon_juece_g));
                }
                if ("menu-M003008002".equals(id)) {//我的发布
                    modularIds.add(id);
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_yaoqiu_r, "我的发布").setInactiveIconResource(R.mipmap.icon_yaoqiu_g));
                }
            }
            // First position and mode are set before initialise so that the bar is built with them
            // and with every item added above.
            bnbBottomNavigationBar.setFirstSelectedPosition(0);
            bnbBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
            bnbBottomNavigationBar.initialise();
            // The first entry is shown at start, and showFragment sets currentTab to match it.
            if (modularIds.size() > 0) {
                // Guarded because modularIds.get(0) would throw on an empty list, which happens
                // when the list held neither recognised id.
                showFragment(0);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Only the tab at position 1 makes ivMore visible, and ivMore opens the add
                // screen; every other position hides it again.
                if (position == 1) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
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
                // Type "2" makes the filter screen hide its type row; each of keyword, category
                // and subtitle is sent only when non-null. Request code 200 is the one
                // onActivityResult checks.
                Intent intent = new Intent(this, PartyBuildingStudyFilterActivity.class);
                intent.putExtra("type", "2");
                if (getColumnId() != null) {
                    intent.putExtra("columnId",getColumnId());
                }
                if (getName() != null) {
                    intent.putExtra("name",getName());
                }
                if (getColumnName()!=null){
                    intent.putExtra("columnName",getColumnName());
                }
                startActivityForResult(intent, 200);
                break;
            case R.id.iv_more:
                AddPartyBuildingStudyActivity.open(this, null);
                break;
        }
    }

    /**
     * 切换fragment
     */
    private void showFragment(int showId) {
        // Example: position 1 with both ids recorded gives the second id, so currentTab becomes 2.
        // The manager fragment is added on its first use and only shown after that, while the
        // other fragment is hidden in this same transaction.
        FragmentTransaction transactionHelper = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transactionHelper);
        // Bar positions and modularIds share indexes because initView adds exactly one bar item
        // per recorded id.
        currentMenuId = modularIds.get(showId);
        if ("menu-M003008001".equals(currentMenuId)) {//研究成果
            currentTab = 1;
            if (null == partyBuildingStudyFragment) {
                partyBuildingStudyFragment = new PartyBuildingStudyFragment();
                transactionHelper.add(R.id.fl_layout, partyBuildingStudyFragment);
            } else {
                transactionHelper.show(partyBuildingStudyFragment);
            }
        }
        if ("menu-M003008002".equals(currentMenuId)) {//我的发布
            currentTab = 2;
            if (null == managerPartyBuildingStudyFragment) {
                managerPartyBuildingStudyFragment = new ManagerPartyBuildingStudyFragment();
                transactionHelper.add(R.id.fl_layout, managerPartyBuildingStudyFragment);
            } else {
                transactionHelper.show(managerPartyBuildingStudyFragment);
            }
        }
        // commit is asynchronous: the add, show and hide steps run on a later pass of the main
        // loop, not before this method returns.
        transactionHelper.commit();
    }

    /**
     * Fragments not yet created are skipped, so before the first switch this may hide nothing.
     */
    public void hideAllFragment(FragmentTransaction transactionHelper) {
        if (partyBuildingStudyFragment != null) {
            transactionHelper.hide(partyBuildingStudyFragment);
        }
        if (managerPartyBuildingStudyFragment != null) {
            transactionHelper.hide(managerPartyBuildingStudyFragment);
        }
    }

    /**
     * Reads the public fields of the fragment that currentTab selects. currentTab 0, before any
     * fragment is shown, returns null, and onViewClicked then leaves the extra out; the next two
     * getters follow the same rule.
     */
    private String getColumnName() {
        if (currentTab == 1) {
            return partyBuildingStudyFragment.subtitle;
        } else if (currentTab == 2) {
            return managerPartyBuildingStudyFragment.subtitle;
        }
        return null;
    }

    private String getColumnId() {
        if (currentTab == 1) {
            return partyBuildingStudyFragment.category;
        } else if (currentTab == 2) {
            return managerPartyBuildingStudyFragment.category;
        }
        return null;
    }

    private String getName() {
        if (currentTab == 1) {
            return partyBuildingStudyFragment.keyword;
        } else if (currentTab == 2) {
            return managerPartyBuildingStudyFragment.keyword;
        }
        return null;
    }

    /**
     * Writes into the public field of the fragment that currentTab selects. With currentTab 0 the
     * value is dropped; the next two setters follow the same rule.
     */
    private void setColumnName(String columnName) {
        if (currentTab == 1) {
            partyBuildingStudyFragment.subtitle = columnName;
        } else if (currentTab == 2) {
            managerPartyBuildingStudyFragment.subtitle = columnName;
        }
    }

    private void setColumnId(String columnId) {
        if (currentTab == 1) {
            partyBuildingStudyFragment.category = columnId;
        } else if (currentTab == 2) {
            managerPartyBuildingStudyFragment.category = columnId;
        }
    }

    private void setName(String name) {
        if (currentTab == 1) {
            partyBuildingStudyFragment.keyword = name;
        } else if (currentTab == 2) {
            managerPartyBuildingStudyFragment.keyword = name;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An extra missing from the result reads as null and is written as null, which clears that
        // filter field on the current fragment.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                setColumnName(data.getStringExtra("columnName"));
                setColumnId(data.getStringExtra("columnId"));
                setName(data.getStringExtra("name"));
            }
        }
    }
}
