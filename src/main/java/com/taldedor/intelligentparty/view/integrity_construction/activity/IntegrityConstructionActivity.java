/*
 * Shows three tabbed meeting lists in a ViewPager under a title bar with back, more and search
 * icons. initView styles the status bar and header and builds the pager. The page-change listener
 * set up in initListener keeps currentPage in step with the selected tab and shows the more icon
 * only on the second tab. The click handler finishes the screen, opens AddEditActivity, or opens
 * the search screen with the current page number.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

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
import com.taldedor.intelligentparty.view.integrity_construction.fragment.MeetingNoticeFragment;
import com.taldedor.intelligentparty.view.integrity_construction.fragment.MeetingReportFragment;
import com.taldedor.intelligentparty.view.integrity_construction.fragment.OrganizationMeetingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class IntegrityConstructionActivity extends BaseActivity2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    // 1-based index of the selected tab, passed on to the search screen
    private int currentPage = 1;

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_construction_layout;
    }

    @Override
    public void initView() {
        // Light mode gives dark status-bar icons against the white color set next; alpha 0 applies
        // the white without a dark overlay.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("专题会");
        // Hidden at start because the first tab is shown first; onPageSelected shows it again only
        // for position 1.
        ivMore.setVisibility(View.GONE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        setupViewPager();
    }

    /**
     * Both lists are built in the same order, so title i becomes the tab label of fragment i;
     * reordering one without the other mislabels tabs.
     */
    private void setupViewPager() {
        List<String> title = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        title.add("会议通告");
        title.add("组织会议");
        title.add("会议报告");
        MeetingNoticeFragment meetingNoticeFragment = new MeetingNoticeFragment();
        OrganizationMeetingFragment organizationMeetingFragment = new OrganizationMeetingFragment();
        MeetingReportFragment meetingReportFragment = new MeetingReportFragment();

        // One empty Bundle is shared by all three fragments, so any key later put into it would be
        // seen by every one of them.
        Bundle bundle = new Bundle();

        meetingNoticeFragment.setArguments(bundle);
        organizationMeetingFragment.setArguments(bundle);
        meetingReportFragment.setArguments(bundle);

        fragments.add(meetingNoticeFragment);
        fragments.add(organizationMeetingFragment);
        fragments.add(meetingReportFragment);

        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, title));
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step
        // both ways.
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
                // Turns the 0-based position into the 1-based page number; selecting the third
                // tab, position 2, sets currentPage to 3.
                currentPage = position + 1;
                // Position 1 is the organization-meeting tab, the only tab where the more icon is
                // shown.
                if (position == 1) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
                Intent intent = new Intent(this, AddEditActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_icon2:
                // Passes the 1-based currentPage, which stays 1 until another tab is selected.
                IntegrityConstructionSearchActivity.open(this,currentPage);
                break;
        }
    }
}
