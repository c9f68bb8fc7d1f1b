/*
 * Hosts three MyManuscriptListFragment pages, one per manuscript type, in a ViewPager linked to a
 * TabLayout. initView gives each child a "type" argument of 1, 2 or 3 and pairs it by index with a
 * tab title; the child fragment manager owns the pages.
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

public class MyNewsManuscriptFragment extends BaseFragment2 {
    @Override
    public int getLayout() {
        return R.layout.fragment_my_manuscript;
    }

    private List<Fragment> fragments;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        MyManuscriptListFragment fragment1=new MyManuscriptListFragment();
        MyManuscriptListFragment fragment2=new MyManuscriptListFragment();
        MyManuscriptListFragment fragment3=new MyManuscriptListFragment();
        // Each child gets its own Bundle; the "type" value is what the list fragment parses for
        // its request and uses to choose the detail screen.
        Bundle bundle=new Bundle();
        bundle.putString("type","1");
        Bundle bundle2=new Bundle();
        bundle2.putString("type","2");
        Bundle bundle3=new Bundle();
        bundle3.putString("type","3");
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle2);
        fragment3.setArguments(bundle3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // Titles line up with fragments by index, so the first title labels the type 1 page.
        List<String> titles = new ArrayList<>();
        titles.add("文字稿");
        titles.add("图片稿");
        titles.add("视频稿");
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles));
        // setupWithViewPager fills the tabs from the pager adapter's page titles and keeps the
        // selected tab and the shown page in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

}
