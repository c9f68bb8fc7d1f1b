/*
 * Hosts three tabbed pages for managing major meetings (topic collection, meeting publishing and
 * reports), with a search icon and a more icon in the title bar. initView styles the status bar,
 * shows the icons and calls setupTabs. setupTabs pairs each title with a fragment in the same
 * order and hands both lists to a pager adapter linked to the tab layout. initListener tracks the
 * selected page in currentPage, and the search icon passes that one-based number to
 * MeetingSearchActivity.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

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
import com.taldedor.intelligentparty.view.meeting.fragment.MeetingCollectFragment;
import com.taldedor.intelligentparty.view.meeting.fragment.MeetingPublishFragment;
import com.taldedor.intelligentparty.view.meeting.fragment.SelectionReportFragment3;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class MeetingManageActivity extends BaseActivity2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Bound to iv_icon2 and shown as the search button.
     */
    @BindView(R.id.iv_icon2)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * One-based number of the selected tab; 1 matches the first page, shown before any swipe.
     */
    private int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);


        ivIcon.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));

        tvTitle.setText("重大会议管理");

        setupTabs();
    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();

        List<Fragment> fragments = new ArrayList<>();
        // Title order must match the fragment order below, since the adapter pairs them by index.
        titles.add("议题征集");//0
        titles.add("发布会议");//1
        titles.add("会议报告");//2

        MeetingCollectFragment meetingCollectFragment = new MeetingCollectFragment();
        MeetingPublishFragment meetingPublishFragment = new MeetingPublishFragment();
        SelectionReportFragment3 selectionReportFragment3 = new SelectionReportFragment3();


        // One empty Bundle instance is set as the arguments of all three fragments.
        Bundle b = new Bundle();
        meetingCollectFragment.setArguments(b);
        meetingPublishFragment.setArguments(b);
        selectionReportFragment3.setArguments(b);

        fragments.add(meetingCollectFragment);
        fragments.add(meetingPublishFragment);
        fragments.add(selectionReportFragment3);

        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Links tabs and pages so tab taps and swipes stay in step, with tab labels supplied
        // through the pager adapter.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shifts from the pager's zero-based position: selecting the reports tab (position
                // 2) stores 3.
                currentPage = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // Passes the one-based tab number, for example 2 while the publish page is shown.
                MeetingSearchActivity.open(this, currentPage);
                break;
            case R.id.iv_more:
                // Opens the add screen without extras, whatever tab is selected.
                startActivity(new Intent(this, AddMeetingManageActivity.class));
                break;
        }
    }
}
