/*
 * Shows a two-tab pager with a toolbar whose buttons change with the selected tab. initView styles
 * the status bar and toolbar, then builds the pager. initListener tracks the selected page in
 * currentPage and shows the more button only on the second tab. Clicks open a search screen for
 * the current page or the add/edit screen.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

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
import com.taldedor.intelligentparty.view.invite_manuscripts.fragment.ManuscriptTasksFragment;
import com.taldedor.intelligentparty.view.invite_manuscripts.fragment.ReleaseTaskFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class InviteManuscriptsActivity extends BaseActivity2 {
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

    /**
     * One-based page number passed to the search screen; it starts at 1 to match the first tab
     * before any page change has fired.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("约稿");
        // Hidden at start because the first tab shows first; from then on, onPageSelected controls
        // it.
        ivMore.setVisibility(View.GONE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        setupViewPager();
    }

    @Override
    public void initData() {

    }

    private void setupViewPager() {
        // Titles and fragments are matched by index, so the two lists must keep the same length
        // and order.
        List<String> stringList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        stringList.add("稿件任务");
        stringList.add("发起任务");
        ManuscriptTasksFragment manuscriptsFragment = new ManuscriptTasksFragment();
        ReleaseTaskFragment releaseFragment = new ReleaseTaskFragment();
        // Both fragments get this same empty Bundle as their arguments.
        Bundle bundle = new Bundle();
        manuscriptsFragment.setArguments(bundle);
        releaseFragment.setArguments(bundle);
        fragments.add(manuscriptsFragment);
        fragments.add(releaseFragment);
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, stringList));
        // Called after setAdapter so the tab layout can take its tabs and titles from the adapter.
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
                // Converts the zero-based position: the second tab, position 1, gives currentPage
                // 2.
                currentPage = position + 1;
                if (position == 0) {
                    ivMore.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_manuscripts_layout;
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                InviteManuscriptsSearchActivity.open(this, currentPage);
                break;
            // Only reachable while ivMore is visible, which is on any tab but the first.
            case R.id.iv_more:
                startActivity(new Intent(this, AddEditActivity.class));
                break;
        }
    }
}
