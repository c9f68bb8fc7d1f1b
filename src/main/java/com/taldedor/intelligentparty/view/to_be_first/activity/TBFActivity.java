/*
 * Shows a screen with three swipeable tabs, each backed by its own fragment, under a white
 * light-mode status bar and a fixed title. setupViewPager pairs a title list with a fragment list
 * in one adapter and ties the TabLayout to the pager. The page listener keeps currentPage and the
 * visibility of the more icon in step with the selected tab. Clicks on the back, more and search
 * icons all go through onViewClicked, where the search icon passes the 1-based currentPage on to
 * TBFSearchActivity.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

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
import com.taldedor.intelligentparty.view.to_be_first.fragment.ReleaseSelectionFragment2;
import com.taldedor.intelligentparty.view.to_be_first.fragment.SelectionNoticeFragment2;
import com.taldedor.intelligentparty.view.to_be_first.fragment.SelectionReportFragment2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class TBFActivity extends BaseActivity2 {
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;

    /**
     * 1-based index of the shown tab. It starts at 1 because the pager opens on its first page,
     * and onPageSelected only updates it after a change.
     */
    private int currentPage = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_to_be_first_layout2;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("创优争先");
        // Hidden at start because the first tab is shown first; the page listener shows it only
        // while the second tab is selected.
        ivMore.setVisibility(View.GONE);

        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);

        setupViewPager();
    }

    @Override
    public void initData() {

    }

    private void setupViewPager() {
        // Titles
        List<String> titles = new ArrayList<>();
        // Fragments
        List<Fragment> fragments = new ArrayList<>();

        // The tab layout takes its labels from the adapter by position, so this order must match
        // the order in which the fragments are added below.
        titles.add("材料上报");
        titles.add("组织开展");
        titles.add("结果公示");

        // Create your fragments
        SelectionNoticeFragment2 fragment1 = new SelectionNoticeFragment2();
        ReleaseSelectionFragment2 fragment2 = new ReleaseSelectionFragment2();
        SelectionReportFragment2 fragment3 = new SelectionReportFragment2();

        // One Bundle object is given to all three fragments, so anything later put into it reaches
        // every one of them.
        Bundle bundle = new Bundle();
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        // Create adapter
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                fragments, titles);

        // Bind adapter to viewpager
        vpViewPager.setAdapter(adapter);

        // Bind tablayout to viewpager
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        //设置滑动监听
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based pager position to the 1-based page number. Selecting the
                // middle tab (position 1) gives currentPage 2 and shows the more icon; positions 0
                // and 2 hide it.
                currentPage = position + 1;
                if (position == 1) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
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
                startActivity(new Intent(this, AddEditActivity.class));
                break;
            case R.id.iv_icon2:
                // Passes the tab the user was last on, for example 3 after swiping to the last
                // tab.
                TBFSearchActivity.open(this, currentPage);
                break;
        }
    }
}
