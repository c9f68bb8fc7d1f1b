/*
 * Hosts two child pages in a ViewPager, a MyDistributionFragment and a FragmentGoal, and keeps
 * them in step with a RadioGroup of two buttons. Swiping checks the matching button, and checking
 * a button moves the pager, so either control can drive the other.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 我的统计的fragment
 */

public class MyStatisticsFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.home_goal)
    RadioButton homeGoal;
    @BindView(R.id.home_radiofroup)
    RadioGroup homeRadiofroup;
    @BindView(R.id.home_index)
    RadioButton homeIndex;

    @Override
    public void initView(View view) {
        // The page order must match the order of the RadioGroup's children, because onPageSelected
        // picks the button by child index and the switch maps home_goal to 0 and home_index to 1.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyDistributionFragment());
        fragments.add(new FragmentGoal());
        // The child fragment manager ties the pages to this fragment, and the adapter returns the
        // same two instances every time.
        homeViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Runs before initListener, so this check does not move the pager; the pager already
        // starts on page 0.
        homeGoal.setChecked(true);
        initListener();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_statistics_fragment;
    }

    @Override
    public void initListener() {
        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On page 1 this checks the second child, which fires onCheckedChanged and sets
                // the pager to the page it already shows.
                homeRadiofroup.check(homeRadiofroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        homeRadiofroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.home_goal:
                        homeViewpager.setCurrentItem(0);
                        break;
                    case R.id.home_index:
                        homeViewpager.setCurrentItem(1);
                }
            }

        });
    }
}
