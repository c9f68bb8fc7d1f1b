/*
 * Shows four child fragments in a ViewPager under a TabLayout whose tabs are custom centered white
 * TextViews, one per entry of tabTitles. initView first attaches two listeners: one moves the
 * pager when a tab is chosen, and one moves the tab strip when a page is swiped. It then gives the
 * pager an adapter that pairs each fragment with the title at the same index, links the strip to
 * the pager, hides the indicator, and replaces the strip's tabs with the custom ones. Tab
 * positions and page indices stay equal because the fragments, titles and custom tabs all follow
 * the same order.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BigDataAdministrativeInfoFragment;
import unnamed.BigDataDisciplinaryInfoFragment;
import unnamed.BigDataPartyInfoFragment;
import unnamed.FragmentTitlePagerAdapter;

/**
 * <p>Title BigDataMyInfoFragment</p>
 * <p>Description 我的信息</p>
 **/
public class BigDataMyInfoFragment extends AbstractLazyLoadFragment {


    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    /**
     * The order must match the order fragments are added in initView, because the adapter and the
     * custom tabs both pair titles with pages by index.
     */
    private String[] tabTitles = new String[]{"基本信息", "党内信息", "行政信息", "纪委信息"};


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_my_info;
    }

    @Override
    public void initView(View view) {

        // Attaches the tab-to-page and page-to-tab listeners before the adapter exists, so they
        // are in place for the tabs added further down.
        initListener();


        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BigDataMyInfoBasicInfoFragment());
        fragmentList.add(new BigDataPartyInfoFragment());
        fragmentList.add(new BigDataAdministrativeInfoFragment());
        fragmentList.add(new BigDataDisciplinaryInfoFragment());
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(tabTitles)));
        tabLayout.setupWithViewPager(viewPager);
        // A height of 0 hides the selection underline, so only the custom views mark the tabs.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager filled the strip with plain tabs built from the adapter titles;
        // removing them lets the loop add one custom-view tab per title in the same order.
        tabLayout.removeAllTabs();

        for (int i = 0; i < tabTitles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColor(R.color.white));
            tab.setText(tabTitles[i]);
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setCustomView(tab);
            tabLayout.addTab(tabItem);
        }
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, which holds because tabs
                // are added in tabTitles order.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // An offset of 0 with updateSelectedText true moves the strip to the swiped page
                // and marks that tab as selected.
                tabLayout.setScrollPosition(position, (float) 0, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
