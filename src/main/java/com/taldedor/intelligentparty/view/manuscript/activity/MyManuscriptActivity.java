/*
 * Shows three tabs of MyManuscriptListFragment labelled 文字稿, 图片稿 and 视频稿. The fragments differ
 * only in their "type" argument: "1", "2" and "3". initView() builds fragments and titles in
 * matching order, gives them to a FragmentTitlePagerAdapter on the pager and links the tab bar to
 * it. The back view finishes the activity.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.manuscript.fragment.MyManuscriptListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

/**
 * 我的稿件
 * 我的稿件
 **/
public class MyManuscriptActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    private List<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.activity_my_manuscript;
    }

    @Override
    public void initView() {
        tv_title.setText("我的稿件");
        fragments = new ArrayList<>();
        MyManuscriptListFragment myFragment1 = new MyManuscriptListFragment();
        MyManuscriptListFragment myFragment2 = new MyManuscriptListFragment();
        MyManuscriptListFragment myFragment3 = new MyManuscriptListFragment();
        // Each bundle is attached to its fragment before the adapter ever adds that fragment to
        // the manager.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        myFragment1.setArguments(bundle1);
        myFragment2.setArguments(bundle2);
        myFragment3.setArguments(bundle3);
        fragments.add(myFragment1);
        fragments.add(myFragment2);
        fragments.add(myFragment3);
        // Titles must keep the same order as fragments. For example, index 1 pairs bundle2's type
        // "2" with 图片稿.
        List<String> titles = new ArrayList<>();
        titles.add("文字稿");
        titles.add("图片稿");
        titles.add("视频稿");
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Linked after setAdapter so the three tabs take their labels from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

}
