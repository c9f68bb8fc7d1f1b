/*
 * Shows two ManuscriptManageFragment pages in a ViewPager with a linked TabLayout. initView passes
 * "type" 1 to the first page and 2 to the second, and pairs them by index with two titles.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class NewsManuscriptManageFragment extends BaseFragment2 {
    @Override
    public int getLayout() {
        return R.layout.fragment_news_manuscript_manage;
    }

    private List<Fragment> fragments;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        ManuscriptManageFragment fragment1=new ManuscriptManageFragment();
        ManuscriptManageFragment fragment2=new ManuscriptManageFragment();
        // Each page gets its own Bundle, so the two instances differ only by their "type" value.
        Bundle bundle=new Bundle();
        bundle.putString("type","1");
        Bundle bundle2=new Bundle();
        bundle2.putString("type","2");
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        // Titles are indexed like fragments; the first title labels the type 1 page.
        List<String> titles = new ArrayList<>();
        titles.add("新投稿件");
        titles.add("历史稿件");
        // The child fragment manager ties the pages to this fragment, not to the hosting activity.
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

}
