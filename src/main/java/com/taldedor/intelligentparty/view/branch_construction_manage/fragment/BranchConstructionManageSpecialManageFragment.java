/*
 * Hosts two special-task content fragments in a ViewPager with a TabLayout. Each child gets its
 * tab index as its "type" argument, so tab 0 gets type 0 and shows published tasks, and tab 1 gets
 * type 1 and shows submitted tasks. initView builds fresh children, then replaces them with any
 * matching children the child fragment manager already holds. openAddPage starts the add screen,
 * and search forwards to the visible tab's child.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageSpecialManageActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

/**
 * 支部建设管理-专题管理
 */
public class BranchConstructionManageSpecialManageFragment extends BaseFragment2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    private String[] titles = {"发布任务", "任务提交"};
    private List<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.fragment_branch_construction_manage_special_manage;
    }

    @Override
    public void initView() {
        fragments  = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            BranchConstructionManageSpecialManageContentFragment fragment = new BranchConstructionManageSpecialManageContentFragment();
            Bundle bundle = new Bundle();
            // The index doubles as the type, and the restore loop below relies on this to put a
            // restored child back in its slot.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored instanceof BranchConstructionManageSpecialManageContentFragment && restored.getArguments() != null) {
                // The stored type is used directly as the list index, so it must lie between 0 and
                // titles.length - 1.
                fragments.set(restored.getArguments().getInt("type"), restored);
            }
        }
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles)));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    public void openAddPage() {
        startActivity(new Intent(getContext(), AddBranchConstructionManageSpecialManageActivity.class));
    }

    /**
     * Every entry in fragments is a content fragment, so the cast of the current tab's child
     * holds.
     */
    public void search() {
        ((BranchConstructionManageSpecialManageContentFragment)fragments.get(vpViewPager.getCurrentItem())).openSearch();
    }
}
