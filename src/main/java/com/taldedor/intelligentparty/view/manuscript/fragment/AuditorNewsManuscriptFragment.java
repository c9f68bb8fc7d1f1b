/*
 * Hosts two tabs, each an AuditorManuscriptFragment: the first is created with type "1" and the
 * second with type "2", and each child picks its list endpoint from that argument. initView builds
 * the fragments and the titles in matching order and hands them to a pager adapter together with
 * the child fragment manager. It then ties the tab layout to the pager, and the tabs are labelled
 * from the adapter's titles.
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

public class AuditorNewsManuscriptFragment extends BaseFragment2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments;

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        AuditorManuscriptFragment fragment1 = new AuditorManuscriptFragment();
        AuditorManuscriptFragment fragment2 = new AuditorManuscriptFragment();

        Bundle bundle1 = new Bundle();
        // The child checks only for "1", so "2" makes it take its other branch and load the audit
        // history.
        bundle1.putString("type","1");
        fragment1.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("type","2");
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);

        // The titles are listed in the same order as the fragments above.
        List<String> mlist = new ArrayList<>();
        mlist.add("待审核");
        mlist.add("审核历史");

        // getChildFragmentManager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, mlist));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_auditor_news_manuscript;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
