/*
 * Builds the "my tasks" screen as a tab bar over a pager. initView creates one TaskContentFragment
 * per entry in titles and puts the entry's index into its arguments under "taskType". The pages
 * are handed to a pager adapter built on the child fragment manager, and the tab layout is linked
 * to that pager. initData and initListener have nothing to do here.
 */
package com.taldedor.intelligentparty.view.task.fragment;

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

//我的任务
public class MyTaskFragment extends BaseFragment2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    private List<Fragment> fragments;
    /**
     * The order of these titles fixes each page's taskType. For example, the third title becomes
     * page index 2 and gets taskType 2.
     */
    private String[] titles = new String[]{"所有任务", "我关注的", "我创建的", "我参与的", "共享给我的", "已完成的"};

    @Override
    public int getLayout() {
        return R.layout.fragment_my_task;
    }

    @Override
    public void initView() {
        // Each call builds a new page list and a new adapter.
        fragments = new ArrayList<>();
        TaskContentFragment fragment;
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragment = new TaskContentFragment();
            Bundle bundle = new Bundle();
            // The loop index doubles as the type code, which keeps the title at position i paired
            // with the fragment that receives taskType i.
            bundle.putInt("taskType", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titleList.add(titles[i]);
        }
        // The pages are nested inside this fragment, so they are managed by the child fragment
        // manager rather than the activity's.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titleList));
        // Linking must come after the adapter is set, so the tab layout can build its tabs from
        // the pager's pages.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
