/*
 * Builds a titled screen whose ViewPager holds one FeelingsListFragment per type, linked to the
 * tab strip, and turns the header's commit button into the add action. All setup happens in
 * initView and initListener; initData is empty.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.onlinestudy.fragment.FeelingsListFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

/**
 * 我的心得: the user's thoughts in two tabs, 资料心得 (type "1") and 专题心得 (type "2"), each a
 * FeelingsListFragment; "添加" opens the editor for a new one.
 */
public class FeelingsListActivity extends BaseActivity2 {

    /**
     * Reuses the meeting-manage layout, which must supply tv_title, tv_commit, vp_viewPager,
     * tl_tabLayout and iv_back.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ((TextView) findViewById(R.id.tv_title)).setText("我的心得");
        TextView tvCommit = findViewById(R.id.tv_commit);
        tvCommit.setText("添加");
        tvCommit.setVisibility(View.VISIBLE);

        // The titles and fragments are paired by index: the first title labels the type "1"
        // fragment and the second labels type "2". Both lists must keep the same order.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("资料心得");
        titles.add("专题心得");
        for (String type : new String[]{"1", "2"}) {
            FeelingsListFragment fragment = new FeelingsListFragment();
            Bundle bundle = new Bundle();
            // The type goes into the arguments bundle, which the fragment manager keeps when it
            // recreates a fragment.
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager vpViewPager = findViewById(R.id.vp_viewPager);
        // The adapter gets the two lists and the support fragment manager. setupWithViewPager
        // below then takes the tab labels from the adapter's titles.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tl_tabLayout)).setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeelingsListActivity.this, AddEditFeelingsActivity.class);
                // The editor always opens with type "1", whichever tab is showing.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * Nothing is loaded here; the screen's content comes from the fragments set up in initView.
     */
    @Override
    public void initData() {
    }
}
