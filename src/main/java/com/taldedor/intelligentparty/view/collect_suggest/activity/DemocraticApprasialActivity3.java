/*
 * Hosts two tabs, a DemocraticAppraisalFragment3 and a ReleaseFragment3, in a ViewPager linked to
 * a TabLayout. A page listener tracks the selected tab as a 1-based number and shows the add
 * button only on the second tab. The search icon opens the search screen with that number, and the
 * add button opens AddEditActivity3 in add mode.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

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
import com.taldedor.intelligentparty.view.collect_suggest.fragment.DemocraticAppraisalFragment3;
import com.taldedor.intelligentparty.view.collect_suggest.fragment.ReleaseFragment3;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class DemocraticApprasialActivity3 extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * This 1-based tab number is passed to the search screen. It starts at 1 because the pager
     * opens on the first tab.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("意见建议征集");
        ivMore.setVisibility(View.GONE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        setupViewPager();
    }

    private void setupViewPager() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titleList.add("意见建议征集");
        titleList.add("发表意见建议");

        DemocraticAppraisalFragment3 approvalFragment = new DemocraticAppraisalFragment3();
        ReleaseFragment3 publishedFragment = new ReleaseFragment3();

        // Both fragments receive the same empty Bundle.
        Bundle b = new Bundle();
        approvalFragment.setArguments(b);
        publishedFragment.setArguments(b);

        fragments.add(approvalFragment);
        fragments.add(publishedFragment);

        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),
                fragments, titleList));
        // Tab labels come from titleList through the adapter, in the same order as the fragments.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Converts the 0-based page index to 1-based; for example, page 1 becomes 2.
                currentPage = (i + 1);
                // Adding is offered only on the second tab, and initView hides the button while
                // the first tab shows.
                if(i == 1){
                    ivMore.setVisibility(View.VISIBLE);
                }else {
                    ivMore.setVisibility(View.GONE);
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
        return R.layout.activity_democratic_apprasial_layout3;
    }

    @OnClick({R.id.iv_back,R.id.iv_more,R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon2:
                DemocraticApprasialSearchActivity3.open(this,currentPage);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // No extras are passed, so AddEditActivity3 reads a null id and isCopy false and
                // opens in add mode.
                startActivity(new Intent(this, AddEditActivity3.class));
                break;
            default:
                break;
        }
    }
}
