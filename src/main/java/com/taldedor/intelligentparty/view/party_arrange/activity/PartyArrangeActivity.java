/*
 * Shows the two-tab plan screen: a ViewPager of two list fragments with a TabLayout linked to it.
 * Both fragments get one Bundle naming this module's detail screen and the shared C_TYPE. A
 * page-change listener keeps currentPage as position + 1. The search icon passes that value to
 * CompanyPlanSearchActivity, whose tab numbers 1 and 2 match these pages in order. The "more" icon
 * opens AddCompanyPlanActivity.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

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

public class PartyArrangeActivity extends BaseActivity2 {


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


    // 当前选中的标签页（从 1 开始），传给搜索页
    private int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),
                0);
        ivMore.setVisibility(View.VISIBLE);
        // The second header icon is turned into the search button here; its click is handled in
        // onViewClicked.
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        tvTitle.setText("党委专项安排");
        setupTabs();
    }


    /**
     * Titles and fragments are paired by index, and the order matters: page 0 must be the event
     * list and page 1 the organize list, because position + 1 becomes the search screen's tab
     * type.
     */
    private void setupTabs() {
        List<String> title = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        title.add("任务提交");
        title.add("发布任务");
        EventNotificationFragment eventNotificationFragment = new EventNotificationFragment();
        OrganizeActivitiesFragment organizeActivitiesFragment = new OrganizeActivitiesFragment();
        // Both fragments receive this same Bundle instance: this module's plan detail screen and notice kind.
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", CompanyPlanDetailActivity.class);
        bundle.putString("ctype", CompanyPlanSearchActivity.C_TYPE);

        eventNotificationFragment.setArguments(bundle);
        organizeActivitiesFragment.setArguments(bundle);
        fragments.add(eventNotificationFragment);
        fragments.add(organizeActivitiesFragment);

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, title);
        vpViewPager.setAdapter(adapter);
        // Links the tab strip to the pager, so tapping a tab or swiping pages keeps both in step.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only onPageSelected is used. The first page is not reported at startup, which is why
        // currentPage starts at 1.
        vpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives 1 (event search) and position 1 gives 2 (organize search).
                currentPage = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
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
                // Passes the visible tab's number so the search uses the matching request and
                // adapter.
                CompanyPlanSearchActivity.open(this, currentPage);
                break;
        }
    }


}
