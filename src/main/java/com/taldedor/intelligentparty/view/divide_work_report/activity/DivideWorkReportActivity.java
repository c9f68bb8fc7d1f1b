/*
 * Shows two report lists as swipeable tabs and lets each tab keep its own search filter. initView
 * builds the two fragments, each given a different value under the same argument key, and links
 * the ViewPager to the TabLayout, while the page listener shows the add button only on the first
 * tab. Search opens a search screen preloaded with the current tab's last filter. Its result is
 * stored for that tab and passed to that tab's fragment through setFilter.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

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
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.divide_work_report.fragment.DivideWorkReportReplyFragment;
import com.taldedor.intelligentparty.view.divide_work_report.fragment.PublishDivideWorkReportFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class DivideWorkReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Tab titles in the same order as fragmentList: the publish list first, the reply list second.
     */
    private String[] tabTitles = {"发布报备", "报备批复"};
    private PublishDivideWorkReportFragment publishFragment;
    private DivideWorkReportReplyFragment replyFragment;
    /**
     * Last search title, start time and end time, with one set per tab so that switching tabs does
     * not mix filters; each stays null until a search returns.
     */
    private String publishTitle, replyTitle;
    private String publishStartTime, replyStartTime;
    private String publishEndTime, replyEndTime;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);
        tvTitle.setText("分工报备");
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivIcon2.setVisibility(View.VISIBLE);
        List<Fragment> fragmentList = new ArrayList<>();
        publishFragment = new PublishDivideWorkReportFragment();
        Bundle bundle = new Bundle();
        // Both fragments get the same key, with the value 1 for the publish fragment and 2 for the
        // reply fragment.
        bundle.putString("kaoqin_item", "1");
        publishFragment.setArguments(bundle);
        fragmentList.add(publishFragment);
        replyFragment = new DivideWorkReportReplyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("kaoqin_item", "2");
        replyFragment.setArguments(bundle2);
        fragmentList.add(replyFragment);
        // The adapter pairs pages and titles by index, so fragmentList and tabTitles must stay in
        // the same order.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(tabTitles)));
        // Tabs take their labels from the adapter's titles, and tapping a tab switches the page.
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
                // Only the first tab shows the add button; any other page hides it.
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

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_divide_work_report;
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // Opens the add screen without waiting for a result.
                startActivity(new Intent(this, AddDivideWorkReportActivity.class));
                break;
            case R.id.iv_icon2://搜索
                Intent intent2 = new Intent(DivideWorkReportActivity.this, SearchBranchConstructionManageSpecialManageActivity.class);
                // Each extra comes from the current tab's saved filter and is left out while that
                // value is null, so the first search on a tab starts blank.
                if (vpViewPager.getCurrentItem() == 0) {
                    if (publishTitle != null) {
                        intent2.putExtra("searchName", publishTitle);//上次输入的关键词
                    }
                } else {
                    if (replyTitle != null) {
                        intent2.putExtra("searchName", replyTitle);//上次输入的关键词
                    }
                }
                if (vpViewPager.getCurrentItem() == 0) {
                    if (publishStartTime != null) {
                        intent2.putExtra("startTime", publishStartTime);
                    }
                } else {
                    if (replyStartTime != null) {
                        intent2.putExtra("startTime", replyStartTime);
                    }
                }
                if (vpViewPager.getCurrentItem() == 0) {
                    if (publishEndTime != null) {
                        intent2.putExtra("endTime", publishEndTime);
                    }
                } else {
                    if (replyEndTime != null) {
                        intent2.putExtra("endTime", replyEndTime);
                    }
                }
                // Request code 1 is the code that onActivityResult checks for.
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {//搜索回调
            // The current item is read again here, so the result goes to whichever tab is showing
            // when the search screen returns; the values are kept for that tab's next search and
            // applied to its fragment.
            if (vpViewPager.getCurrentItem() == 0) {
                publishTitle = data.getStringExtra("title");
                publishStartTime = data.getStringExtra("startTime");
                publishEndTime = data.getStringExtra("endTime");
                publishFragment.setFilter(publishTitle, publishStartTime, publishEndTime);
            } else {
                replyTitle = data.getStringExtra("title");
                replyStartTime = data.getStringExtra("startTime");
                replyEndTime = data.getStringExtra("endTime");
                replyFragment.setFilter(replyTitle, replyStartTime, replyEndTime);
            }
        }
    }
}
