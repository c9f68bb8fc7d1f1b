/*
 * Hosts a two-tab screen: a TabLayout bound to a ViewPager whose pages are a
 * DemocraticAppraisalFragment and a ReleaseFragment, each titled from a parallel list in the same
 * order. initView styles the status bar and header, shows the more and search icons, and builds
 * the pages. initListener keeps pageIndex in step with the selected page. The header buttons then
 * use that state: search opens the search screen with the current pageIndex, more opens
 * AddEditActivity, and back closes the screen.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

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
import com.taldedor.intelligentparty.view.democratic_appraisal.fragment.DemocraticAppraisalFragment;
import com.taldedor.intelligentparty.view.democratic_appraisal.fragment.ReleaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

/**
 * 民主评议
 */
public class DemocraticApprasialActivity extends BaseActivity2 {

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

    /**
     * One-based number of the selected tab, handed to the search screen. It starts at 1 because
     * the pager opens on its first page.
     */
    private int pageIndex = 1;

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("民主评议党员");

        ivMore.setVisibility(View.VISIBLE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);

        setupPages();
    }

    /**
     * Builds two parallel lists whose indexes must match: entry 0 of the titles labels entry 0 of
     * the fragments, and so on. Both fragments receive the same empty Bundle as arguments.
     */
    private void setupPages() {
        List<String> tabTitleList = new ArrayList<>();//tab名称列表
        List<Fragment> fragmentList = new ArrayList<>();
        tabTitleList.add("民主评议党员");
        tabTitleList.add("我要发布");

        DemocraticAppraisalFragment fragment1 = new DemocraticAppraisalFragment();
        ReleaseFragment fragment2 = new ReleaseFragment();

        Bundle b = new Bundle();
        fragment1.setArguments(b);
        fragment2.setArguments(b);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);


        // The adapter must be set before setupWithViewPager, so the TabLayout can create one tab
        // per adapter page and take each tab's title from tabTitleList.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragmentList, tabTitleList));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based pager position to pageIndex. For example, selecting the
                // second tab (position 1) gives 2.
                pageIndex = position + 1;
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

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_layout;
    }

    /**
     * One handler serves the three header views; the switch on the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                DemocraticApprasialSearchActivity.open(this, pageIndex);
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, AddEditActivity.class));
                break;
        }
    }
}
