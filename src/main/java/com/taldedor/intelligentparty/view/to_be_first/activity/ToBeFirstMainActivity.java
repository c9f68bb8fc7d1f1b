/*
 * Shows a three-tab pager under a fixed title, with publish and search header buttons. initView
 * styles the status bar, shows the header icons and builds the tabs. setupTabs matches titles to
 * fragments by list position and links the TabLayout to the ViewPager. initListener tracks the
 * selected tab as a one-based pageIndex, which the search button passes on. Its layout, tab titles
 * and third fragment differ from ToBeFirstActivity, while the click handling is the same.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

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
import com.taldedor.intelligentparty.view.to_be_first.fragment.PublicPublicityFragment;
import com.taldedor.intelligentparty.view.to_be_first.fragment.PublicityFragment;
import com.taldedor.intelligentparty.view.to_be_first.fragment.ReportFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class ToBeFirstMainActivity extends BaseActivity2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    /**
     * One-based number of the selected tab, starting at 1 for the first page. With three tabs it
     * runs from 1 to 3.
     */
    private int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_to_be_fitst_main;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(this);//状态栏沉浸式
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);//颜色

        ivMore.setVisibility(View.VISIBLE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);

        tvTitle.setText("争先创优");

        setupTabs();
    }

    /**
     * 设置Tabs
     */
    private void setupTabs() {
        // The three titles and three fragments line up by index; for example, "结果公示" labels
        // reportFragment, the third entry in each list.
        List<String> titleList = new ArrayList<>();
        List<Fragment> listFragment = new ArrayList<>();

        titleList.add("材料上报");
        titleList.add("组织开展");
        titleList.add("结果公示");

        PublicityFragment publicityFragment = new PublicityFragment();
        PublicPublicityFragment publicPublicityFragment = new PublicPublicityFragment();
        ReportFragment reportFragment = new ReportFragment();

        // One Bundle object is given as arguments to all three fragments, so they share it.
        Bundle bundle = new Bundle();

        publicityFragment.setArguments(bundle);
        publicPublicityFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);

        listFragment.add(publicityFragment);
        listFragment.add(publicPublicityFragment);
        listFragment.add(reportFragment);

        // setupWithViewPager takes the tab labels from the adapter's page titles, so the adapter
        // must be set first.
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), listFragment, titleList);
        vpViewPager.setAdapter(adapter);
        //将TabLayout和ViewPager关联起来
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        // addOnPageChangeListener adds this listener alongside any others, including the one
        // setupWithViewPager registers, rather than replacing them.
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts to one-based; for example, position 2, the third tab, gives pageIndex
                // 3.
                pageIndex = position+1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_more://发布
                // Opens the publish screen with null as its second argument.
                AddToBeFirestActivity.open(this,null);
                break;
            case R.id.iv_icon2://搜索
                // Passes the one-based number of the tab last selected, or 1 if the user never
                // swiped.
                ToBeFirestSearchActivity.open(this,pageIndex);
                break;
        }
    }
}
