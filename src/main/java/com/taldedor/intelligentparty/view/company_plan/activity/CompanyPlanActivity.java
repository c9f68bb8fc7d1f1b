/*
 * Hosts the annual work plan screen, which is a two-tab pager of fragments. Both fragments receive
 * the same argument bundle. initView styles the status and title bars, replaces the right-hand
 * icon with a search icon and builds the tabs. initListener then tracks the selected page. The
 * selected page is kept as a 1-based number, and it decides whether the add button is shown and
 * which page the search screen opens on.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.company_plan.fragment.EventNotificationFragment;
import com.taldedor.intelligentparty.view.company_plan.fragment.OrganizeActivitiesFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

//集团年度工作规划
public class CompanyPlanActivity extends BaseActivity2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;

    /**
     * 1-based number of the selected tab, passed to the search screen. It starts at 1 because the
     * first tab is shown before any page-change event arrives.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Hidden to match the first tab. onPageSelected shows it again only for later tabs.
        ivMore.setVisibility(View.GONE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        tvTitle.setText("年度工作规划");
        setupTabs();
    }

    @Override
    public void initData() {

    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titles.add("规划与计划");
        titles.add("发布");
        EventNotificationFragment eventNotificationFragment = new EventNotificationFragment();
        OrganizeActivitiesFragment organizeActivitiesFragment = new OrganizeActivitiesFragment();
        // One Bundle instance is given to both fragments, so both receive the detail activity
        // class under "detail" and the search type constant under "ctype". A change to it affects
        // both tabs.
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", CompanyPlanDetailActivity.class);
        bundle.putString("ctype", CompanyPlanSearchActivity.C_TYPE);
        eventNotificationFragment.setArguments(bundle);
        organizeActivitiesFragment.setArguments(bundle);
        fragmentList.add(eventNotificationFragment);
        fragmentList.add(organizeActivitiesFragment);
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        // Must follow setAdapter, because TabLayout builds its tabs from the adapter's page
        // titles. The titles list order must therefore match the fragment list order.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 becomes page 1. For example, selecting the second tab (position 1)
                // sets currentPage to 2 and shows the add button.
                currentPage = position + 1;

                if (position == 0) {
                    ivMore.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_morality_classroom;
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                AddCompanyPlanActivity.open(this, null);
                break;
            case R.id.iv_icon2:
                // Opens search on the tab currently selected, as a 1-based page number.
                CompanyPlanSearchActivity.open(this, currentPage);
                break;
        }
    }
}
