/*
 * Hosts two pages in a ViewPager and keeps them in step with a two-button RadioGroup: swiping
 * checks the matching button, and checking a button selects the matching page. initData builds
 * both child fragments and an adapter on the child fragment manager, then registers the listeners;
 * initView and initListener do nothing here.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.fragment.MyDistributionFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class SpecialStudyStatisticsFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.home_goal)
    RadioButton homeGoal;
    @BindView(R.id.home_index)
    RadioButton homeIndex;
    @BindView(R.id.home_radiofroup)
    RadioGroup homeRadiofroup;


    @Override
    public void initView(View view) {

    }


    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        //viewpager
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MySpecialDistributionFragment());
        fragments.add(new SpecialFragmentGoal());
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

        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Relies on the RadioGroup's child order matching page order, so page 1 checks the
                // second child; the check also fires onCheckedChanged, which selects that same
                // page.
                homeRadiofroup.check(homeRadiofroup.getChildAt(i).getId());
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Done before the checked-change listener is registered, so this initial check does not
        // move the pager; the ViewPager already starts at page 0.
        homeGoal.setChecked(true);
        homeRadiofroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    // Each button id maps to a fixed page index; any other id is ignored.
                    case R.id.home_goal:
                        MyDistributionFragment dataListenerFragment = new MyDistributionFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("typeyes", "8");
                        dataListenerFragment.setArguments(bundle);
                        homeViewpager.setCurrentItem(0);
                        break;
                    case R.id.home_index:
                        homeViewpager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }

            }
        });

    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_special_study_statistics_fragment;
    }
}
