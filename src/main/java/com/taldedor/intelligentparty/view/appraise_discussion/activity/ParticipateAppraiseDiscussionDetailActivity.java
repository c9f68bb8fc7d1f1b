/*
 * Shows one discussion, chosen by businessId, as two swipeable tabs whose content depends on
 * jumpType. initView reads both extras and sets the header title. initData then builds the
 * fragments through setupTabs, giving each one the same businessId and jumpType arguments. With
 * jumpType "1" the first tab is the discussion list; otherwise it is the comprehensive ranking.
 * The second tab is the detail fragment in both cases.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.appraise_discussion.fragment.AppraiseDiscussionComprehensiveRankFragment;
import com.taldedor.intelligentparty.view.appraise_discussion.fragment.AppraiseDiscussionDetailFragment;
import com.taldedor.intelligentparty.view.appraise_discussion.fragment.AppraiseDiscussionListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import com.jaeger.library.StatusBarUtil;

public class ParticipateAppraiseDiscussionDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    /**
     * Identifies the discussion and is passed on unchanged to every tab fragment.
     */
    private String businessId;
    /**
     * Titles pair with fragments by index, so each array's order must match the order in which
     * setupTabs adds the fragments.
     */
    private String[] tabTitles = new String[]{"评议列表", "评议要求"};
    private String[] rankTitles = new String[]{"综合排名", "评议要求"};
    private String jumpType; //1.参加评议  其他.评议汇总


    @Override
    public int getLayout() {
        return R.layout.activity_participate_appraise_discussion_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        jumpType = getIntent().getStringExtra("jumpType");
        if ("1".equals(jumpType)) {
            tvTitle.setText("参加评议");
        } else {
            tvTitle.setText("评议汇总");
        }
        businessId = getIntent().getStringExtra("businessId");
    }

    @Override
    public void initListener() {

    }


    @Override
    public void initData() {
        // setupTabs reads jumpType and businessId, so initView must have set them first.
        setupTabs();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }


    private void setupTabs() {
        // The same Bundle instance is given to both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("businessId", businessId);
        bundle.putString("jumpType", jumpType);
        ArrayList<Fragment> mFragments =
                new ArrayList<>();
        // Follows the same rule as the header title: "1" gives the list plus the detail tab, and
        // anything else, null included, gives the ranking plus the detail tab.
        if ("1".equals(jumpType)) {
            AppraiseDiscussionListFragment appraiseDiscussionList = new AppraiseDiscussionListFragment();
            appraiseDiscussionList.setArguments(bundle);
            mFragments.add(appraiseDiscussionList);
            AppraiseDiscussionDetailFragment appraiseDiscussionDetail = new AppraiseDiscussionDetailFragment();
            appraiseDiscussionDetail.setArguments(bundle);
            mFragments.add(appraiseDiscussionDetail);
            tabLayout.setViewPager(viewPager, tabTitles, this, mFragments);
        } else {
            AppraiseDiscussionComprehensiveRankFragment appraiseDiscussionComprehensiveRankFragment = new AppraiseDiscussionComprehensiveRankFragment();
            appraiseDiscussionComprehensiveRankFragment.setArguments(bundle);
            mFragments.add(appraiseDiscussionComprehensiveRankFragment);
            AppraiseDiscussionDetailFragment appraiseDiscussionDetail = new AppraiseDiscussionDetailFragment();
            appraiseDiscussionDetail.setArguments(bundle);
            mFragments.add(appraiseDiscussionDetail);
            tabLayout.setViewPager(viewPager, rankTitles, this, mFragments);
        }
    }

}
