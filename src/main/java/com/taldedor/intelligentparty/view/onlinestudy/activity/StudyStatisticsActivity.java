/*
 * Builds a titled two-tab pager holding the column statistics and ranking fragments. Only the back
 * button gets a listener, and initData is empty.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.onlinestudy.fragment.StudyColumnStatisticsFragment;
import com.taldedor.intelligentparty.view.onlinestudy.fragment.StudyRankingFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

/**
 * 学习统计: the study statistics by column and branch (StudyColumnStatisticsFragment) and the study ranking
 * (StudyRankingFragment) in two tabs.
 */
public class StudyStatisticsActivity extends BaseActivity2 {

    @Override
    public int getLayout() {
        // Shares its layout with the feelings list screen; this screen does not set up tv_commit.
        return R.layout.activity_meeting_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ((TextView) findViewById(R.id.tv_title)).setText("学习统计");
        // The titles and fragments are paired by index: 栏目统计 labels the column statistics fragment
        // and 学习排名 labels the ranking fragment.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("栏目统计");
        titles.add("学习排名");
        fragments.add(new StudyColumnStatisticsFragment());
        fragments.add(new StudyRankingFragment());
        ViewPager vpViewPager = findViewById(R.id.vp_viewPager);
        // The adapter must be set before setupWithViewPager so the tabs take their labels from the
        // adapter's titles.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tl_tabLayout)).setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing is loaded here; the screen's content comes from the two fragments.
     */
    @Override
    public void initData() {
    }
}
