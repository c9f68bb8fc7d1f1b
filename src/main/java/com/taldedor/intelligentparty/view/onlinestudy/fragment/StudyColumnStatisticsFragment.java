/*
 * Hosts two tabs in a pager: the first shows ColumnStatisticsFragment's charts and the second
 * shows BranchDetailFragment's department and column list. Titles and fragments are kept in two
 * lists paired by position, so their order must match.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class StudyColumnStatisticsFragment extends BaseFragment2 {
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;

    @Override
    public int getLayout() {
        return R.layout.fragment_study_column_statistics;
    }

    @Override
    public void initView() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("统计");
        titleList.add("支部明细");
        ColumnStatisticsFragment fragment1 = new ColumnStatisticsFragment();
        BranchDetailFragment fragment2 = new BranchDetailFragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);


        // Uses the child fragment manager because the pages are nested inside this fragment.
        // setupWithViewPager then builds one tab per page from the adapter's titles.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragmentList, titleList));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
