/*
 * Shows a two-tab pager screen under a fixed title, with publish and search buttons in the header.
 * initView styles the status bar, reveals the header icons and calls setupTabs, which pairs each
 * title with a fragment in the same list order and ties the TabLayout to the ViewPager.
 * initListener keeps pageIndex in step with the selected page. The search click passes that value
 * on, so the search screen opens for whichever tab was last shown.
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
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class ToBeFirstActivity extends BaseActivity2 {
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
     * One-based number of the selected tab, handed to the search screen. It starts at 1 to match
     * the first page, which shows before any swipe.
     */
    private int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage;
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
        // titleList and listFragment are matched by index, so the first title labels the first
        // fragment. Adding a tab means adding to both lists at the same position.
        List<String> titleList = new ArrayList<>();
        List<Fragment> listFragment = new ArrayList<>();

        titleList.add("公示");
        titleList.add("发布公示");

        PublicityFragment publicityFragment = new PublicityFragment();
        PublicPublicityFragment publicPublicityFragment = new PublicPublicityFragment();

        Bundle bundle = new Bundle();

        publicityFragment.setArguments(bundle);
        publicPublicityFragment.setArguments(bundle);

        listFragment.add(publicityFragment);
        listFragment.add(publicPublicityFragment);

        // The adapter supplies the page titles that setupWithViewPager reads to create the tab
        // labels, so the adapter must be set before that call.
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), listFragment, titleList);
        vpViewPager.setAdapter(adapter);
        //将TabLayout和ViewPager关联起来
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into the one-based pageIndex; for example, the
                // second tab (position 1) gives 2.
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
                AddToBeFirestActivity.open(ToBeFirstActivity.this,null);
                break;
            case R.id.iv_icon2://搜索
                // Passes the one-based number of the tab last selected, or 1 if the user never
                // swiped.
                ToBeFirestSearchActivity.open(ToBeFirstActivity.this,pageIndex);
                break;
        }
    }
}
