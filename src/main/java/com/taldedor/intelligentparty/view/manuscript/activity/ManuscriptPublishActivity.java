/*
 * Shows a two-tab pager of manuscript lists titled 我的稿件 and 其他稿件. Each page is a
 * ManuscriptPublishFragment, and the two differ only in their "type" argument. initView() builds
 * the fragments and titles, hands both to a FragmentTitlePagerAdapter on the pager and links the
 * tab bar to it. The back view finishes the activity.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.manuscript.fragment.ManuscriptPublishFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterDialogFragment;
import unnamed.FragmentTitlePagerAdapter;

/**
 * 稿件发布
 * 稿件发布
 **/
public class ManuscriptPublishActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    private List<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.activity_my_manuscript;
    }

    @Override
    public void initView() {
        tv_commit.setText("筛选");
        // The filter view starts hidden, so filter() runs only after something makes the view
        // visible and it is tapped.
        tv_commit.setVisibility(View.GONE);
        tv_title.setText("稿件发布");
        // Fragments and titles are added in the same order, so position 0 pairs type "1" with 我的稿件
        // and position 1 pairs type "2" with 其他稿件.
        fragments = new ArrayList<>();
        ManuscriptPublishFragment myFragment = new ManuscriptPublishFragment();
        ManuscriptPublishFragment otherFragment = new ManuscriptPublishFragment();
        Bundle myBundle = new Bundle();
        myBundle.putString("type", "1");
        myFragment.setArguments(myBundle);
        Bundle otherBundle = new Bundle();
        otherBundle.putString("type", "2");
        otherFragment.setArguments(otherBundle);
        fragments.add(myFragment);
        fragments.add(otherFragment);
        List<String> titles = new ArrayList<>();
        titles.add("我的稿件");
        titles.add("其他稿件");
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tab bar builds its tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_commit)
    public void filter() {
        // Each call creates a new dialog and shows it under the tag "filter". Nothing here checks
        // whether one is already showing.
        FilterDialogFragment dialogFragment = new FilterDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "filter");
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
