/*
 * Shows two tab pages, EventNotificationFragment and OrganizeActivitiesFragment, in a ViewPager
 * linked to a TabLayout, under a title bar with back, search and add buttons. initTabs builds the
 * titles and fragments as matching lists in the same order. A page-change listener keeps
 * currentPosition as the 1-based number of the visible tab, and the search button passes that
 * number to ThemeActivitySearchActivity.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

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
import com.taldedor.intelligentparty.view.theme_activity.fragment.EventNotificationFragment;
import com.taldedor.intelligentparty.view.theme_activity.fragment.OrganizeActivitiesFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class ThemeActivityActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Starts at 1 to match the first tab, since onPageSelected is not called for the initial page.
     * Page 0 gives 1 and page 1 gives 2.
     */
    private int currentPosition = 1;

    @Override
    public void initView() {

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The add and search icons are shown here because the shared layout may keep them hidden
        // by default.
        ivMore.setVisibility(View.VISIBLE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        tvTitle.setText("我的活动");
        initTabs();
    }

    private void initTabs() {
        List<String> tabTitleList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        tabTitleList.add("活动通知");
        tabTitleList.add("组织活动");

        EventNotificationFragment categoryFragment = new EventNotificationFragment();
        OrganizeActivitiesFragment organizeActivitiesFragment = new OrganizeActivitiesFragment();

        // Both fragments receive this same empty Bundle as their arguments.
        Bundle bundle = new Bundle();

        categoryFragment.setArguments(bundle);
        organizeActivitiesFragment.setArguments(bundle);

        fragments.add(categoryFragment);
        fragments.add(organizeActivitiesFragment);

        // Titles and fragments must stay in the same order, because the adapter pairs them by
        // index.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, tabTitleList));
        // Builds the tabs from the adapter's page titles and keeps the tab selection in step with
        // swipes.
        tlTabLayout.setupWithViewPager(vpViewPager);

    }

    @Override
    public void initListener() {
        vpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position + 1;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // Passes the 1-based tab number, so the search screen knows which of the two lists
                // it searches.
                ThemeActivitySearchActivity.open(this, currentPosition);
                break;
            case R.id.iv_more:
                AddThemeActivityActivity.open(this, null);
                break;
        }
    }

    @Override
    public int getLayout() {
        // Reuses the activity_meeting_manage layout, which must contain every view id bound above.
        return R.layout.activity_meeting_manage;
    }

}
