/*
 * Hosts the cadre-inspection screen as three swipeable tabs backed by VoteInspectFragment,
 * NoticeInspectFragment and PublishInspectFragment, created once in initView through setupTabs.
 * The page listener added in initListener keeps currentPage as the 1-based number of the visible
 * tab. The same listener shows the add icon only on the third tab. onViewClicked passes
 * currentPage to the search screen and opens AddPublishInspectActivity from the add icon.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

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
import com.taldedor.intelligentparty.view.cadreinspect.fragment.NoticeInspectFragment;
import com.taldedor.intelligentparty.view.cadreinspect.fragment.PublishInspectFragment;
import com.taldedor.intelligentparty.view.cadreinspect.fragment.VoteInspectFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

/**
 * 干部考察 界面
 */
public class CadreInspectActivity extends BaseActivity2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * The field name differs from the id: the iv_more view serves as the add button and opens
     * AddPublishInspectActivity.
     */
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 1-based tab number, where page index 0 is 1. It starts at 1 to match the first tab and is
     * changed only in onPageSelected.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        ivSearch.setVisibility(View.VISIBLE);
        // Hidden at start to match the first tab; onPageSelected makes it visible again only on
        // the third tab.
        ivAdd.setVisibility(View.GONE);
        ivSearch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));

        tvTitle.setText("干部考察");

        setupTabs();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, AddPublishInspectActivity.class));
                break;
            case R.id.iv_icon2:
                // Passes the 1-based tab number, for example 2 while the NoticeInspectFragment tab
                // is showing.
                CadreInspectSearchActivity.open(this, currentPage);
                break;
        }
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based page index to the tab number, so index 2 becomes 3.
                currentPage = position + 1;
                // Index 2 is the PublishInspectFragment tab, the only one on which adding is
                // offered.
                if (position == 2) {
                    ivAdd.setVisibility(View.VISIBLE);
                } else {
                    ivAdd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_inspect;
    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("考察投票");
        titles.add("考察通知");
        titles.add("开展考察");
        VoteInspectFragment voteInspectFragment = new VoteInspectFragment();
        NoticeInspectFragment noticeInspectFragment = new NoticeInspectFragment();
        PublishInspectFragment publishInspectFragment = new PublishInspectFragment();

        // A single empty Bundle instance is given to all three fragments as their arguments.
        Bundle bundle1 = new Bundle();

        voteInspectFragment.setArguments(bundle1);
        noticeInspectFragment.setArguments(bundle1);
        publishInspectFragment.setArguments(bundle1);

        // Fragments are added in the same order as titles, so index i in both lists describes one
        // tab, and index 2 is the publish tab checked in onPageSelected.
        fragments.add(voteInspectFragment);
        fragments.add(noticeInspectFragment);
        fragments.add(publishInspectFragment);

        FragmentTitlePagerAdapter fragmentTitlePagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(fragmentTitlePagerAdapter);
        // Builds the tab strip from the pager's adapter and keeps tab selection and swiping in
        // step.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }
}
