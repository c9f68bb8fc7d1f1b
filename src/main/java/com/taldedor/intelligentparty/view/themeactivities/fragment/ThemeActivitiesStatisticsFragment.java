/*
 * Hosts two child pages in a ViewPager and keeps them in step with a two-button RadioGroup.
 * Checking a button moves the pager, and swiping checks the button at the same index in the group.
 * initView builds the page list before initListener hands it to the adapter. The order of pages
 * must match both the button order in the group and the indexes in the switch.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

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

public class ThemeActivitiesStatisticsFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    @BindView(R.id.home_goal)
    RadioButton homeGoal;
    @BindView(R.id.home_index)
    RadioButton homeIndex;
    @BindView(R.id.home_radiofroup)
    RadioGroup homeRadiofroup;

    private List<Fragment> pages;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_theme_activities_statistics_fragment;
    }

    @Override
    public void initView(View rootView) {
        pages = new ArrayList<>();
        pages.add(new ThemeDistrbutionFragment());
        pages.add(new ThemeGoalFragment());
        initListener();
    }

    @Override
    public void initListener() {
        // Uses the child fragment manager, because these pages live inside this fragment.
        homeViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageSelected(int position) {
                // This assumes the radio group's child at index position is the button for page
                // position. If a page has no matching child, v is null and the next line throws.
                View v = homeRadiofroup.getChildAt(position);
                int id = v.getId();
                homeRadiofroup.check(id);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
        // Checked before the change listener is set, so it does not move the pager, which already
        // starts on page 0.
        homeGoal.setChecked(true);
        homeRadiofroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Ids other than the two buttons are ignored. Selecting a page checks its button,
                // which lands here and sets the index that is already shown.
                switch (checkedId) {
                    case R.id.home_goal:
                        homeViewpager.setCurrentItem(0);
                        break;
                    case R.id.home_index:
                        homeViewpager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

}
