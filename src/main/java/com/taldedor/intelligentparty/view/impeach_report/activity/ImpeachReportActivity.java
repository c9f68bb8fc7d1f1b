/*
 * Top-level report screen with two swipeable tabs, report management and the report guide, each
 * backed by its own fragment. initView builds the fragment list and a title list in the same order
 * and passes both to FragmentTitlePagerAdapter. It then links the TabLayout to the pager. The back
 * icon closes the screen.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.impeach_report.fragment.ImpeachReportGuideFragment;
import com.taldedor.intelligentparty.view.impeach_report.fragment.ImpeachReportManageFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class ImpeachReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;


    private String[] tabTitles;

    @Override
    public int getLayout() {
        return R.layout.activity_impeach_report;
    }

    @Override
    public void initData() {}

    @Override
    public void initView() {
        // Index 0 labels the management fragment and index 1 labels the guide fragment, matching
        // the order they are added below.
        tabTitles = new String[]{"举报管理", "举报指南"};
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);
        tvTitle.setText("检举举报");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ImpeachReportManageFragment());
        fragments.add(new ImpeachReportGuideFragment());
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles)));
        // setupWithViewPager builds the tabs from the pager adapter's page titles, so no tabs are
        // added by hand.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {}

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
