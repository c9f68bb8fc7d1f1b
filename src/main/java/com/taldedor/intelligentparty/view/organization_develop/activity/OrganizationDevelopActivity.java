/*
 * Hosts three organization-development lists as swipeable tabs in this order: received,
 * development plan and my audits. The tab index ties the parts together. onPageSelected shows the
 * add icon only on index 1, and the search icon calls openSearch on the fragment at the current
 * index. The add icon opens AddOrganizationDevelopActivity.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.organization_develop.fragment.OrganizationDevelopMyAuditFragment;
import com.taldedor.intelligentparty.view.organization_develop.fragment.OrganizationDevelopPlanFragment;
import com.taldedor.intelligentparty.view.organization_develop.fragment.OrganizationDevelopReceivedFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;
import unnamed.TabFragmentPagerAdapter;

public class OrganizationDevelopActivity extends BaseActivity2 {
    /**
     * Kept as fields so searchCurrentPage can reach each fragment directly. Their positions in
     * fragments must match the indexes tested there and in onPageSelected.
     */
    private OrganizationDevelopMyAuditFragment myAuditFragment;
    private OrganizationDevelopPlanFragment planFragment;
    private OrganizationDevelopReceivedFragment receivedFragment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;
    private List<Fragment> fragments;
    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources()
                .getColor(R.color.white), 0);
        tvTitle.setText("组织发展");
        fragments = new ArrayList<>();
        // Titles are added in step with fragments, so title i labels page i.
        List<String> titles = new ArrayList<>();
        //我接收的
        receivedFragment = new OrganizationDevelopReceivedFragment();
        fragments.add(receivedFragment);
        titles.add("我接收的");

        planFragment = new OrganizationDevelopPlanFragment();
        fragments.add(planFragment);
        titles.add("组织发展计划");

        //我审核的
        myAuditFragment = new OrganizationDevelopMyAuditFragment();
        fragments.add(myAuditFragment);
        titles.add("我审核的");

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 2 keeps both neighbours of any page alive. With three pages, every fragment
        // stays loaded whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        ivSearch.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.mipmap.icon_sousuo);
        // The pager opens on index 0, where adding is not offered, so the add icon starts hidden
        // to agree with onPageSelected.
        ivAdd.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the plan tab, the only page that offers the add icon.
                if(position == 1){
                    ivAdd.setVisibility(View.VISIBLE);
                }else{
                    ivAdd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_organization_develop;
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                searchCurrentPage();
                break;
            case R.id.iv_more:
                startActivity(new Intent(this, AddOrganizationDevelopActivity.class));
                break;
        }
    }

    private void searchCurrentPage() {
        // Each index maps to the fragment added at that position in initView. An index outside 0
        // to 2 does nothing.
        if (viewPager.getCurrentItem() == 0) {
            receivedFragment.openSearch();
        } else if (viewPager.getCurrentItem() == 1) {
            planFragment.openSearch();
        } else if (viewPager.getCurrentItem() == 2) {
            myAuditFragment.openSearch();
        }
    }


}
