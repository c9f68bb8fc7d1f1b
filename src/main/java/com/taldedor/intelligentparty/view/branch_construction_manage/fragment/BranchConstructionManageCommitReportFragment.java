/*
 * Holds a tab strip and a pager of five report lists, one content fragment per report type, with
 * the tab title and ctype paired by index. The host calls searchCurrentTab or addReport, and both
 * act on the tab shown at that moment. searchCurrentTab opens the search of that tab's list.
 * addReport starts the add screen with that tab's ctype.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageReportActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class BranchConstructionManageCommitReportFragment extends BaseFragment2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    private List<Fragment> fragments;
    private String[] titles = {"党课","党小组会","支委会","党员大会","定期报告"};
    /**
     * This array has the same order and length as titles, so index i ties together a tab title,
     * its ctype and its fragment.
     */
    private int[] ctypes = {9016,9013,9014,9015,9017};

    @Override
    public int getLayout() {
        return R.layout.fragment_branch_construction_manage_commit_report;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("ctype", ctypes[i]);
            BranchConstructionManageCommitReportContentFragment fragment = new BranchConstructionManageCommitReportContentFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // After a recreation, the child manager already holds content fragments. Matching them by
        // ctype puts those instances into the list in place of the new copies, so searchCurrentTab
        // reaches a fragment that is actually in use.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored instanceof BranchConstructionManageCommitReportContentFragment && restored.getArguments() != null) {
                for (int i = 0; i < ctypes.length; i++) {
                    if (ctypes[i] == restored.getArguments().getInt("ctype")) {
                        fragments.set(i, restored);
                    }
                }
            }
        }
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles)));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The cast holds because every entry in the list, new or restored, is a content fragment.
     */
    public void searchCurrentTab() {
        ((BranchConstructionManageCommitReportContentFragment) fragments.get(vpViewPager.getCurrentItem())).openSearch();
    }

    public void addReport() {
        Intent intent = new Intent(getContext(), AddBranchConstructionManageReportActivity.class);
        intent.putExtra("ctype", ctypes[vpViewPager.getCurrentItem()]);
        startActivity(intent);
    }

}
