/*
 * Hosts two tabs in a ViewPager linked to a TabLayout, each backed by a child fragment: the
 * collection list and the publish list. The optional "type" argument is copied into a single
 * Bundle that both children receive. Without arguments, type stays null and null is stored under
 * "type".
 */
package com.taldedor.intelligentparty.view.meeting.fragment;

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

public class MeetingFragment extends BaseFragment2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    private String type;

    @Override
    public void initView() {
        if (getArguments() != null){
            type = getArguments().getString("type");
        }
        // Titles and fragments are added in the same order, so index 0 of both lists describes the
        // collection page and index 1 describes the publish page.
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        titleList.add("议题征集");
        titleList.add("发布议题");
        MeetingCollectFragment meetingCollectFragment = new MeetingCollectFragment();
        MeetingPublishFragment meetingPublishFragment = new MeetingPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        meetingCollectFragment.setArguments(bundle);
        meetingPublishFragment.setArguments(bundle);
        fragmentList.add(meetingCollectFragment);
        fragmentList.add(meetingPublishFragment);
        // getChildFragmentManager is used because the pages are nested inside this fragment.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(),fragmentList,titleList));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement;
    }

    @Override
    public void initListener() {

    }
}
