/*
 * Builds two ranking pages inside a ViewPager, each a BigDataScoreRankContentFragment that gets
 * its type through a Bundle argument, and links the pager to the tab strip so the tab titles come
 * from the adapter.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

/**
 * 积分排名 tab of the big data screen: the ranking of all users (type 0) and of the user's own
 * department (type 1), each a BigDataScoreRankContentFragment.
 */
public class BigDataScoreRankFragment extends AbstractLazyLoadFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_big_data_score_rank_tabs;
    }

    @Override
    protected void initView(View view) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("总排名");
        titles.add("本部门排名");
        // The loop index becomes the type argument, so page order must match the titles list added
        // above; a new tab needs both a title and a raised loop bound.
        for (int type = 0; type < 2; type++) {
            BigDataScoreRankContentFragment fragment = new BigDataScoreRankContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager viewPager = view.findViewById(R.id.vp_viewPager);
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles));
        ((TabLayout) view.findViewById(R.id.tl_tabLayout)).setupWithViewPager(viewPager);
    }
}
