/*
 * Hosts a three-tab research screen in which each tab is a fragment given a "type" argument of
 * "1", "2" or "3", and a ViewPager paired with a TabLayout switches between them. initView styles
 * the status bar and header and then builds the pager. After that, initListener tracks the
 * selected page. The page listener keeps currentTab one-based and shows the add button only on the
 * second tab. The search icon passes currentTab to the search screen, and the add button opens the
 * creation screen.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.content.Intent;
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
import com.taldedor.intelligentparty.view.research.fragment.ResearchNoticeFragment;
import com.taldedor.intelligentparty.view.research.fragment.ResearchPublishFragment;
import com.taldedor.intelligentparty.view.research.fragment.ResearchReportFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class ResearchManageActivity extends BaseActivity2 {
    @BindView(R.id.iv_icon2)
    ImageView ivIcon;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * One-based index of the visible tab, handed to the search screen; it starts at 1 to match the
     * first tab before any page change has fired.
     */
    private int currentTab = 1;
    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The add button stays hidden until the second tab is selected, as handled in
        // onPageSelected.
        ivMore.setVisibility(View.GONE);
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        setupTabs();
    }

    private void setupTabs() {
        List<Fragment> fragmentList = new ArrayList<>();
        ResearchNoticeFragment noticeFragment = new ResearchNoticeFragment();
        ResearchPublishFragment publishFragment = new ResearchPublishFragment();
        ResearchReportFragment reportFragment = new ResearchReportFragment();

        Bundle notice = new Bundle();
        // Each fragment reads its "type" from its arguments, so these values must stay in step
        // with the tab order and the titles added below.
        notice.putString("type", "1");//通知
        Bundle publish = new Bundle();
        publish.putString("type", "2");//发布
        Bundle report = new Bundle();
        report.putString("type", "3");
        noticeFragment.setArguments(notice);
        publishFragment.setArguments(publish);
        reportFragment.setArguments(report);
        fragmentList.add(noticeFragment);
        fragmentList.add(publishFragment);
        fragmentList.add(reportFragment);
        List<String> data = new ArrayList<>();
        tvTitle.setText("信息发布");
        data.add("调研通知");
        data.add("发布调研");
        data.add("调研报告");
        // Fragments and titles are paired by list index, so position 0 pairs "调研通知" with the
        // notice fragment, position 1 "发布调研" with the publish fragment, and so on.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragmentList, data));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 当前页面被滑动时调用
             */
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            /**
             * 当页新页面被选中时调用
             * @param position   当前页面，及你点击滑动的页面
             */
            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based pager position into the one-based tab number; swiping to
                // the third page gives position 2 and currentTab 3.
                currentTab = position+1;
                // Position 1 is the publish tab, the only tab that offers creating a new entry.
                if (position == 1) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
            }

            /**
             *  当前滑动状态变化时调用
             */
            @Override
            public void onPageScrollStateChanged(int i) {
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
            case R.id.iv_more:
                startActivity(new Intent(this, AddResearchManageActivity.class));
                break;
            case R.id.iv_icon2:
                // Opens search scoped to the tab now shown, using its one-based number.
                ResearchSearchActivity.open(this, currentTab);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_research_manage;
    }
}
