/*
 * Hosts five plan-list tabs, each an AllPlanFragment, with titles taken from titleList. The pager
 * adapter uses the child fragment manager because these pages are nested inside this fragment, and
 * the tab layout mirrors the pager's titles. The page listener records the selected index in
 * currentPosition, which getCurrentPosition returns. Before any page change it stays 0, the first
 * tab.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class PlanMainFragment extends BaseFragment2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    private int currentPosition;

    @Override
    public int getLayout() {
        return R.layout.fragment_plan_main;
    }

    @Override
    public void initView() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("所有计划");
        titleList.add("我创建的");
        titleList.add("我参与的");
        titleList.add("我创建和我参与的");
        titleList.add("已完成的");
        for (int i = 0; i < titleList.size(); i++) {
            AllPlanFragment fragment = new AllPlanFragment();
            Bundle bundle = new Bundle();
            // The type is the tab index 0 to 4, which is also the position of the matching title.
            // Reordering titleList therefore changes which type each tab requests.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // 初始化各fragment
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        vpViewPager.setAdapter(adapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {

    }


    public int getCurrentPosition() {
        return currentPosition;
    }
}
