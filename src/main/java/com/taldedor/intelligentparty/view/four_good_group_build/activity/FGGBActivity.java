/*
 * Hosts the three tabs of the four-good-group home screen and shows or hides toolbar buttons
 * according to the selected tab. initView styles the status bar and toolbar, builds three
 * fragments with their titles, and hands them to a ViewPager linked to the TabLayout. initListener
 * watches page changes to keep currentPage and the visibility of the add button in step with the
 * selected tab. The click handler reads currentPage when it opens search, so search starts on the
 * tab the user is viewing.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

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
import com.taldedor.intelligentparty.view.four_good_group_build.fragment.ReleaseSelectionFragment;
import com.taldedor.intelligentparty.view.four_good_group_build.fragment.SelectionNoticeFragment;
import com.taldedor.intelligentparty.view.four_good_group_build.fragment.SelectionReportFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

/**
 * 功能：四好班子主页
 */
public class FGGBActivity extends BaseActivity2 {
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
     * One-based number of the selected tab, passed to the search screen. It starts at 1 to match
     * the first tab before any page change has fired.
     */
    private int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("四好班子");
        ivMore.setVisibility(View.GONE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);

        setupTabs();
    }

    private void setupTabs() {
        List<String> listTitles = new ArrayList<>();
        List<Fragment> listFragments = new ArrayList<>();

        // Titles and fragments are added in the same order, index for index: 0 is the notice tab,
        // 1 the release tab and 2 the report tab. The page listener depends on the release tab
        // staying at index 1.
        listTitles.add("评选通告");
        listTitles.add("发布评选");
        listTitles.add("评选报告");

        SelectionNoticeFragment selectionNoticeFragment = new SelectionNoticeFragment();
        ReleaseSelectionFragment releaseSelectionFragment = new ReleaseSelectionFragment();
        SelectionReportFragment selectionReportFragment = new SelectionReportFragment();

        // All three fragments receive the same empty Bundle object as their arguments.
        Bundle b = new Bundle();
        selectionNoticeFragment.setArguments(b);
        releaseSelectionFragment.setArguments(b);
        selectionReportFragment.setArguments(b);

        listFragments.add(selectionNoticeFragment);
        listFragments.add(releaseSelectionFragment);
        listFragments.add(selectionReportFragment);

        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), listFragments, listTitles));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Converts the ViewPager's zero-based index to the one-based currentPage. For
                // example, the report tab at index 2 gives 3.
                currentPage = i + 1;
                // Only the release tab (index 1) shows the add button. Moving to any other tab
                // hides it again.
                if (i == 1) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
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
            case R.id.iv_icon2:
                // Passes the one-based page number so the search screen opens for the tab
                // currently shown.
                FGGBSearchActivity.open(this, currentPage);
                break;
            case R.id.iv_more://新建评选，仅在发布评选页显示
                startActivity(new Intent(FGGBActivity.this, AddEditActivity.class));
                break;
        }
    }
}
