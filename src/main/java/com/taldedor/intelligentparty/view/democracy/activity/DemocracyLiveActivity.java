/*
 * Tabbed screen with two pages, meeting notices and organized meetings, each a fragment set up
 * from one shared argument bundle and shown in a ViewPager linked to a TabLayout. A page listener
 * keeps a 1-based index of the selected tab, which the search icon passes on when it opens the
 * search screen. The more icon opens AddDemocracyLiveActivity.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.democracy.fragment.AnnouncementFragment;
import com.taldedor.intelligentparty.view.democracy.fragment.OrganizationFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class DemocracyLiveActivity extends BaseActivity2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 1-based index of the selected tab. It starts at 1 because the pager opens on its first page,
     * and only onPageSelected changes it.
     */
    private int currentPage =1;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage;

    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        tvTitle.setText("民主生活会");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivMore.setVisibility(View.VISIBLE);
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        setupTabs();
    }

    private void setupTabs() {
        // titles and fragments are parallel lists: index 0 is the notice page and index 1 the
        // organized-meeting page.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("会议通告");
        titles.add("组织会议");
        
        // Create fragments
        AnnouncementFragment announcementFragment = new AnnouncementFragment();
        OrganizationFragment organizationFragment = new OrganizationFragment();
        
        // Both fragments share this one Bundle, so what is put in it (the detail screen, its types and the
        // notice kind) reaches both.
        Bundle bundle= new Bundle();
        // A Class object is Serializable, so the detail screen type can be carried in the bundle.
        bundle.putSerializable("detail", DemocracyLiveDetailActivity.class);
        bundle.putString("noticeType", "1");
        bundle.putString("activityType", "2");
        // The content type comes from the search screen's constant, so these lists and the search
        // screen share one value.
        bundle.putString("ctype", DemocracyLiveSearchActivity.C_TYPE);
        announcementFragment.setArguments(bundle);
        organizationFragment.setArguments(bundle);
        
        fragments.add(announcementFragment);
        fragments.add(organizationFragment);
        
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(
            getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(adapter);
        
        // Setup TabLayout with ViewPager
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based pager position; selecting the second tab, position 1,
                // stores 2.
                currentPage = position +1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // Passes the 1-based page held in currentPage.
                DemocracyLiveSearchActivity.open(this, currentPage);
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, AddDemocracyLiveActivity.class));
                break;

        }
    }
}
