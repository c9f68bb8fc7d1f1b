/*
 * Hosts two MainDutyTaskManageContentFragment pages in a ViewPager with tabs, titled quarterly
 * report and annual report. Each page gets its tab index as "kaoqin_item", so page 0 loads task
 * type 8 and page 1 loads type 9. The add and search actions act on whichever tab is current: add
 * passes the index to the add screen, and search calls that page's openSearch.
 */
package com.taldedor.intelligentparty.view.main_duty.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.main_duty.activity.AddMainDutyTaskManageActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class MainDutyTaskManageFragment extends BaseFragment2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    private String[] tabTitles = {"季度报告", "年度报告"};
    private List<Fragment> fragments;

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        // One content page per title, in title order, so the list index equals the tab index and
        // the "kaoqin_item" value; searchCurrentTab relies on this to pick the page.
        for (int i = 0; i < tabTitles.length; i++) {
            MainDutyTaskManageContentFragment fragment = new MainDutyTaskManageContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("kaoqin_item", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        FragmentTitlePagerAdapter fragmentTitlePagerAdapter1 = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles));
        vpViewPager.setAdapter(fragmentTitlePagerAdapter1);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_duty_task_manage;
    }

    /**
     * 打开添加界面
     */
    public void openAddActivity() {
        Intent intent = new Intent(getContext(), AddMainDutyTaskManageActivity.class);
        // The add screen gets the same index the current page was created with.
        intent.putExtra("kaoqin_item", vpViewPager.getCurrentItem());
        startActivity(intent);
    }

    /**
     * 打开当前选项卡的搜索界面
     */
    public void searchCurrentTab() {
        ((MainDutyTaskManageContentFragment) fragments.get(vpViewPager.getCurrentItem())).openSearch();
    }
}
