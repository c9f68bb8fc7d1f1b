/*
 * Shows the detail screen for one audit item as tabs: details and audit process always, plus an
 * audit tab only when the caller passes tabItem 1. The item id from the starting Intent reaches
 * every fragment through one shared Bundle. The tab titles list is built alongside the fragment
 * list so their positions line up. Only back navigation is handled here.
 */
package com.taldedor.intelligentparty.view.audit_system.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.audit_system.fragment.AuditSystemAuditFragment;
import com.taldedor.intelligentparty.view.audit_system.fragment.AuditSystemDetailFragment;
import com.taldedor.intelligentparty.view.audit_system.fragment.AuditSystemProcessFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class AuditSystemDetailActivity extends BaseActivity2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled in step with the fragments in initView, so index i titles fragment i.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_audit_system_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("详情");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // getStringExtra yields null if the caller sent no id, and the fragments then receive a
        // null id.
        String id = getIntent().getStringExtra("id");
        // Defaults to 0 when absent, which leaves out the audit tab.
        int tabItem = getIntent().getIntExtra("tabItem", 0);

        List<Fragment> fragments = new ArrayList<>();
        // One Bundle instance is set as the arguments of every fragment, so all of them read the
        // same id.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);

        Fragment auditSystemDetailFragment = new AuditSystemDetailFragment();
        auditSystemDetailFragment.setArguments(bundle);
        fragments.add(auditSystemDetailFragment);
        tabTitles.add("详情");

        Fragment auditSystemProcessFragment = new AuditSystemProcessFragment();
        auditSystemProcessFragment.setArguments(bundle);
        fragments.add(auditSystemProcessFragment);
        tabTitles.add("审核过程");

        // Example: tabItem 1 gives three tabs (details, process, audit); 0 or any other value
        // gives two.
        if (tabItem == 1) {
            Fragment fragmentAudit = new AuditSystemAuditFragment();
            fragmentAudit.setArguments(bundle);
            fragments.add(fragmentAudit);
            tabTitles.add("审核");
        }


        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(
                getSupportFragmentManager(), fragments, tabTitles);

        vpViewPager.setAdapter(adapter);
        tlTabLayout.setupWithViewPager(vpViewPager);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    /**
     * Bound to iv_back; simply closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
