/*
 * Shows one organization-development record as tabs. Detail and audit records are always present,
 * and an audit tab is added when the Intent extra isShowAudit is true. Every fragment receives the
 * same arguments holding the record id, so all tabs work on one record. The pager adapter gets
 * fragment and title lists built in matching order.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.organization_develop.fragment.OrganizationDevelopAuditFragment;
import com.taldedor.intelligentparty.view.organization_develop.fragment.OrganizationDevelopAuditRecordFragment;
import com.taldedor.intelligentparty.view.organization_develop.fragment.OrganizationDevelopDetailFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class OrganizationDevelopDetailActivity extends BaseActivity2 {

    private OrganizationDevelopDetailFragment detailFragment;
    private OrganizationDevelopAuditRecordFragment auditRecordFragment;
    private boolean showAudit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources()
                .getColor(R.color.white), 0);
        tvTitle.setText("详情");
        String id = getIntent().getStringExtra("id");
        // Defaults to false, so callers must set isShowAudit explicitly to offer the audit tab.
        showAudit = getIntent().getBooleanExtra("isShowAudit", false);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // One Bundle with the key "id" is given to every fragment, and each reads the record id
        // from its arguments.
        Bundle args = new Bundle();
        args.putString("id", id);
        detailFragment = new OrganizationDevelopDetailFragment();
        detailFragment.setArguments(args);
        fragments.add(detailFragment);
        titles.add("详情");

        auditRecordFragment = new OrganizationDevelopAuditRecordFragment();
        auditRecordFragment.setArguments(args);
        fragments.add(auditRecordFragment);
        titles.add("审核记录");
        // The audit tab is appended last, so when present it is index 2 and the first two tabs
        // keep their positions.
        if (showAudit) {
            OrganizationDevelopAuditFragment auditFragment = new OrganizationDevelopAuditFragment();
            auditFragment.setArguments(args);
            fragments.add(auditFragment);
            titles.add("审核");
        }
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {}

    @Override
    public int getLayout() {
        return R.layout.activity_organization_develop_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
