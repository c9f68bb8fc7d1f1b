/*
 * Shows the audit system's main screen as three tabs in a ViewPager, each an AuditSystemFragment
 * told which list to show by a type argument of 1, 2 or 3. initView builds the fragments and the
 * adapter. initListener ties the visibility of the add button (ivMore) to the selected page.
 * onViewClicked handles back, opens AddAuditSystemActivity from ivMore, and passes the search icon
 * to the visible fragment. The search handling relies on initView having filled the shared
 * fragments field.
 */
package com.taldedor.intelligentparty.view.audit_system.activity;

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
import com.taldedor.intelligentparty.view.audit_system.fragment.AuditSystemFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class AuditSystemActivity extends BaseActivity2 {


    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Tab titles. Their order fixes both the tab order and the type each fragment receives (index
     * plus one).
     */
    private String[] titles = new String[]{"待审", "我发布的", "已完结的"};
    /**
     * Same list given to the pager adapter; refreshCurrentFragment indexes it by pager position.
     */
    private List<Fragment> fragments;

    @BindView(R.id.iv_more)
    ImageView ivMore;


    @Override
    public void initView() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("审核系统");

        // Reuses the second header icon as the search button; its click ends up in
        // refreshCurrentFragment.
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivIcon2.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {

            Bundle bundle = new Bundle();
            // Type is one-based: tab 0 gets 1, tab 1 gets 2, tab 2 gets 3.
            bundle.putInt("type", i + 1);

            Fragment fragment = new AuditSystemFragment();
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }


        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(
                getSupportFragmentManager(), fragments, Arrays.asList(titles));

        vpViewPager.setAdapter(adapter);
        // Called after setAdapter so the tab layout builds one tab per page, using the adapter's
        // titles.
        tlTabLayout.setupWithViewPager(vpViewPager);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_audit_system_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The add button is shown only on the second tab (index 1). This runs only when a
                // page is selected, so before any page change the layout's own setting decides its
                // visibility.
                if (i == 1) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(AuditSystemActivity.this, AddAuditSystemActivity.class));
                break;
            case R.id.iv_icon2:
                refreshCurrentFragment();
                break;
            default:
                break;
        }
    }


    /**
     * 点搜索图标时交给当前页面处理
     */
    private void refreshCurrentFragment() {

        // Maps the pager position to the fragment at the same index; positions outside 0 to 2 do
        // nothing. For example, on the second tab the position is 1 and
        // fragments.get(1).openSearch() runs.
        int position = vpViewPager.getCurrentItem();
        if (position == 0) {
            AuditSystemFragment auditSystemFragment = (AuditSystemFragment) fragments.get(0);
            auditSystemFragment.openSearch();
        } else if (position == 1) {

            AuditSystemFragment auditSystemFragment = (AuditSystemFragment) fragments.get(1);
            auditSystemFragment.openSearch();

        } else if (position == 2) {

            AuditSystemFragment auditSystemFragment = (AuditSystemFragment) fragments.get(2);
            auditSystemFragment.openSearch();

        }
    }

}
