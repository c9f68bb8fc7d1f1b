/*
 * Hosts the quarterly and yearly commit-report lists as two ViewPager tabs. Each tab is a
 * MainDutyCommitReportContentFragment whose "kaoqin_item" argument is its tab index. openAddReport
 * and searchCurrentTab act on whichever tab is showing, found through the pager's current index.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.main_duty.activity.AddMainDutyCommitReportActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class MainDutyCommitReportFragment extends BaseFragment2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    private List<Fragment> fragments;
    /**
     * The order of the titles sets the index each content fragment receives: 0 for the first title
     * and 1 for the second.
     */
    private String[] tabTitles = {"季度报告","年度报告"};

    @Override
    public int getLayout() {
        return R.layout.fragment_main_duty_commit_report;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            MainDutyCommitReportContentFragment fragment = new MainDutyCommitReportContentFragment();
            Bundle bundle = new Bundle();
            // Index 1 makes the content fragment use type 9020; any other value, here 0, makes it
            // use 9019.
            bundle.putInt("kaoqin_item", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles)));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void openAddReport() {
        Intent intent = new Intent(getContext(), AddMainDutyCommitReportActivity.class);
        // The add screen gets the index of the visible tab, so it opens for the same report kind
        // the user is viewing.
        intent.putExtra("kaoqin_item", vpViewPager.getCurrentItem());
        startActivity(intent);
    }

    /**
     * The pager index matches the position in fragments because both come from the same loop over
     * tabTitles. The cast holds because every entry is a MainDutyCommitReportContentFragment.
     */
    public void searchCurrentTab() {
        ((MainDutyCommitReportContentFragment)fragments.get(vpViewPager.getCurrentItem())).openSearch();
    }
}
