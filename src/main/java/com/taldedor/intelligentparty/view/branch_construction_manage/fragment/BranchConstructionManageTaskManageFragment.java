/*
 * Hosts five task-list tabs in a view pager with a tab strip. Each tab is a content fragment given
 * its position as an argument. search and addTask act on whichever tab is current: search passes
 * the request on to that tab's fragment, and addTask opens the add screen with that tab's task
 * type.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageTaskManageActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class BranchConstructionManageTaskManageFragment extends BaseFragment2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Order must match types here and in the content fragment, because tab position is the only
     * link between title, type and list.
     */
    private String[] tabTitles = new String[]{"党课", "党小组会", "支委会", "党员大会", "定期报告"};
    // Task type for each tab, passed as "ctype" when adding a task
    private int[] types = new int[]{5, 2, 3, 4, 6,};
    private List<Fragment> fragments;
    @Override
    public int getLayout() {
        return R.layout.fragment_branch_construction_manage_task_manage;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        // Positions 0 to 4 are passed as "kaoqin_item", which the content fragment uses to index
        // its own types array.
        for (int i = 0; i < tabTitles.length; i++) {
            BranchConstructionManageTaskManageContentFragment kaoQinTongjiItemFragment = new BranchConstructionManageTaskManageContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("kaoqin_item", i);
            kaoQinTongjiItemFragment.setArguments(bundle);
            fragments.add(kaoQinTongjiItemFragment);
        }
        // After a recreation the child fragment manager already holds the old tabs. Putting them
        // back at their stored positions makes the list point at the instances actually shown, so
        // search reaches a fragment with live views.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored instanceof BranchConstructionManageTaskManageContentFragment && restored.getArguments() != null) {
                fragments.set(restored.getArguments().getInt("kaoqin_item"), restored);
            }
        }
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles));
        vpViewPager.setAdapter(adapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }
    /**
     * The cast holds because initView fills every slot with a content fragment.
     */
    public void search(){
        ((BranchConstructionManageTaskManageContentFragment) fragments.get(vpViewPager.getCurrentItem())).search();
    }
    public void addTask(){
        Intent intent = new Intent(getContext(), AddBranchConstructionManageTaskManageActivity.class);
        // The current position picks the task type, so a task added from the third tab gets ctype
        // 3.
        intent.putExtra("ctype",types[vpViewPager.getCurrentItem()]);
        startActivity(intent);
    }
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
