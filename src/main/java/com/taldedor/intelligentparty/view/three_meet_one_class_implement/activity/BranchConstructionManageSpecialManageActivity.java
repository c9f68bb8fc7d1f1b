/*
 * Hosts a two-tab screen whose ViewPager holds one content fragment per title, each told its tab
 * index through a type argument. The TabLayout is linked to the pager. The more button is shown
 * only while the first tab is selected, and its click opens the add screen. The search icon
 * forwards to openSearch on whichever tab's fragment is current, and back closes the screen.
 */
package com.taldedor.intelligentparty.view.three_meet_one_class_implement.activity;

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
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.branch_construction_manage.fragment.BranchConstructionManageSpecialManageContentFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class BranchConstructionManageSpecialManageActivity  extends BaseActivity2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * The number of titles sets how many content fragments are built and the type each receives: 0
     * and 1 here.
     */
    private String[] titles = {"发布任务", "任务提交"};
    /**
     * Kept in tab order, so the pager's current item indexes the visible fragment.
     */
    private List<Fragment> fragments;
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;

    @Override
    public int getLayout() {
        return R.layout.activity_branch_construction_manage_special_manage;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        StatusBarUtil.setLightMode(this);
        // Light mode gives the status bar dark icons so they stay visible on the white color.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("专项工作");
        // Visible at start because the first tab is selected initially; onPageSelected keeps it in
        // step afterwards.
        ivMore.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.mipmap.icon_sousuo);
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            BranchConstructionManageSpecialManageContentFragment ktpsContentFragment = new BranchConstructionManageSpecialManageContentFragment();
            Bundle args = new Bundle();
            args.putInt("type", i);
            ktpsContentFragment.setArguments(args);
            fragments.add(ktpsContentFragment);
        }

        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles)));
        // Creates one tab per pager page and keeps tab and page selection in step.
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
                // Only the first tab offers the more button; other tabs hide it without keeping
                // its space.
                if (position == 0) {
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


    @OnClick({ R.id.iv_more, R.id.iv_back,R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, AddBranchConstructionManageSpecialManageActivity.class));
                break;
            case R.id.iv_icon2://搜索
                ((BranchConstructionManageSpecialManageContentFragment) fragments.get(vpViewPager.getCurrentItem())).openSearch();
                break;
        }
    }

}
