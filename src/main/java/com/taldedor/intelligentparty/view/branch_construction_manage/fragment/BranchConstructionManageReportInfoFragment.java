/*
 * Hosts one content fragment per tab in a ViewPager with a TabLayout. Each tab title is paired
 * with the ctype at the same index, which is passed to the child as its "ctype" argument. initView
 * first creates fresh children, then swaps in any child the child fragment manager already holds
 * with a matching ctype, so after a re-creation the pager shows the existing instances. search
 * forwards to the child on the visible tab.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

/**
 * 支部建设管理-报告信息
 */
public class BranchConstructionManageReportInfoFragment extends BaseFragment2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    private String[] titles = {"党课", "党小组会", "支委会", "党员大会", "定期报告"};
    /**
     * Must stay the same length as titles and in the same order; index i gives the ctype of tab i.
     */
    private int[] ctypes = {9016, 9013, 9014, 9015, 9017};
    private List<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.fragment_branch_construction_manage_report_info;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("ctype", ctypes[i]);
            BranchConstructionManageReportInfoContentFragment fragment = new BranchConstructionManageReportInfoContentFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Matching is by ctype, not by position, so a restored child lands on its own tab whatever
        // order the manager lists it in.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored instanceof BranchConstructionManageReportInfoContentFragment && restored.getArguments() != null) {
                for (int i = 0; i < ctypes.length; i++) {
                    if (ctypes[i] == restored.getArguments().getInt("ctype")) {
                        fragments.set(i, restored);
                    }
                }
            }
        }
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles)));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * The cast holds because every entry in fragments is a content fragment.
     */
    public void search() {
        ((BranchConstructionManageReportInfoContentFragment)fragments.get(viewPager.getCurrentItem())).openSearch();
    }
}
