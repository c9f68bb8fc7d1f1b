/*
 * Hosts two manuscript lists as swipeable tabs. Both pages are ManuscriptManageFragment instances
 * that differ only in the "type" argument, "1" or "2". They are shown under the tab titles 新投稿件
 * (new submissions) and 历史稿件 (past manuscripts). The filter button opens
 * ManuscriptManageFilterDialogFragment, and the back icon closes the screen.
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
import com.taldedor.intelligentparty.view.manuscript.fragment.ManuscriptManageFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.ManuscriptManageFilterDialogFragment;

public class ManuscriptManageActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.activity_my_manuscript;
    }

    @Override
    public void initView() {
        // The button gets a filter label but is hidden with GONE, so it can reach filter only
        // after something makes it visible.
        tv_commit.setText("筛选");
        tv_commit.setVisibility(View.GONE);
        tv_title.setText("稿件管理");
        fragments = new ArrayList<>();
        // The two pages share one class; their Bundle arguments, "type" "1" and "type" "2", are
        // what tell them apart.
        ManuscriptManageFragment newFragment = new ManuscriptManageFragment();
        ManuscriptManageFragment historyFragment = new ManuscriptManageFragment();
        Bundle b0 = new Bundle();
        b0.putString("type", "1");
        Bundle b1 = new Bundle();
        b1.putString("type", "2");
        newFragment.setArguments(b0);
        historyFragment.setArguments(b1);
        // The order of fragments must match the order of titles: index 0 is the new-submissions
        // page and index 1 the past page.
        fragments.add(newFragment);
        fragments.add(historyFragment);
        List<String> titles = new ArrayList<>();
        titles.add("新投稿件");
        titles.add("历史稿件");
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the tab
        // selection in step with the swiped page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_commit)
    public void filter() {
        // The dialog is shown under the tag "ManuscriptManageFilter"; this screen does not read
        // any result back from it.
        new ManuscriptManageFilterDialogFragment()
                .show(getSupportFragmentManager(), "ManuscriptManageFilter");
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
