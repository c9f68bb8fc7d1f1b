/*
 * Hosts the practice-question screen with two tabs, sequential answering and random practice, plus
 * a header button that switches the sequential tab between a question list and one-by-one
 * browsing. initView builds both fragments and the pager. initListener hides the button whenever
 * the random tab is selected. changeShowStatus flips the mode and pushes it to the kept
 * ExercisesOrderFragment reference.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.onlineexam.fragment.ExercisesOrderFragment;
import com.taldedor.intelligentparty.view.onlineexam.fragment.ExercisesRandomFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class ExercisesActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept apart from the fragments list so the toggle can reach the sequential fragment directly.
     */
    private ExercisesOrderFragment orderFragment;


    private int showType = 0; // 0 试题列表  1 顺序浏览

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        // -1 as an ARGB int is opaque white; together with light mode this gives a white status
        // bar with dark icons.
        StatusBarUtil.setColor(this, -1, 0);
        tvTitle.setText("练习题");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("试题列表");
        orderFragment = new ExercisesOrderFragment();
        ExercisesRandomFragment randomFragment = new ExercisesRandomFragment();
        titles.add("顺序答题");
        titles.add("随机练习");
        fragments.add(orderFragment);
        fragments.add(randomFragment);
        // Fragments and titles are added in the same order, so tab 0 is sequential answering and
        // tab 1 is random practice.
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager() ,
                                                           fragments,
                                                           titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i,
                                       float v,
                                       int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The toggle only affects the sequential tab at index 0, so the button is hidden
                // on the other tab.
                if(i == 0) {
                    tvCommit.setVisibility(View.VISIBLE);
                } else {
                    tvCommit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void changeShowStatus(){
        // The mode is read back from the button's own text, which keeps the label and showType
        // paired. Clicking while it reads 试题列表 sets 顺序浏览 and 1, and clicking again restores 试题列表
        // and 0.
        if(tvCommit.getText().toString().trim().equals("试题列表")) {
            tvCommit.setText("顺序浏览");
            showType = 1;
        } else {
            tvCommit.setText("试题列表");
            showType = 0;
        }
        orderFragment.setShowType(showType);
    }

    public int getShowType(){
        return showType;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exercises;
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
