/*
 * Hosts four tabbed fragment pages under a ViewPager joined to a TabLayout, with a search icon and
 * a hidden add button in the toolbar. onPageSelected turns the page position into the one-based
 * currentTab. The search screen receives that number, and the add button is visible only while the
 * third page is showing.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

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
import com.taldedor.intelligentparty.view.cadreassessment.fragment.CadreAssessmentAssessmentFragment;
import com.taldedor.intelligentparty.view.cadreassessment.fragment.CadreAssessmentImplementFragment;
import com.taldedor.intelligentparty.view.cadreassessment.fragment.CadreAssessmentNoticeFragment;
import com.taldedor.intelligentparty.view.cadreassessment.fragment.CadreAssessmentTaskFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class CadreAssessmentActivity extends BaseActivity2 {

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
     * One-based number of the visible page; it starts at 1 because the pager opens on position 0.
     */
    private int currentTab = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The search icon is always visible; ivMore stays hidden until the third page is selected.
        ivIcon.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.GONE);
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        tvTitle.setText("干部考核");
        setupViewPager();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so position 2 gives currentTab 3, the third title added in
                // setupViewPager, and that page alone shows ivMore.
                currentTab = position + 1;
                if (currentTab == 3) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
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
                // The one-based tab number tells the search screen which tab it was opened from.
                CadreAssessmentSearchActivity.open(this, currentTab);
                break;
            case R.id.iv_more:// 增加开展考核
                // Opens the add screen with no extras.
                Intent intent = new Intent(this, AddCadreAssessmentImplementActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void setupViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("干部考核");
        titles.add("考核通知");
        titles.add("开展考核");
        titles.add("我的任务");
        CadreAssessmentAssessmentFragment fragment2 = new CadreAssessmentAssessmentFragment();
        CadreAssessmentNoticeFragment fragment1 = new CadreAssessmentNoticeFragment();
        CadreAssessmentImplementFragment fragment3 = new CadreAssessmentImplementFragment();
        CadreAssessmentTaskFragment fragment4 = new CadreAssessmentTaskFragment();
        // Fragments are added in the same order as titles, so the assessment fragment goes with
        // the first title and the implement fragment with the third. That third page is where
        // onPageSelected shows ivMore.
        fragments.add(fragment2);
        fragments.add(fragment1);
        fragments.add(fragment3);
        fragments.add(fragment4);
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(adapter);
        // The TabLayout builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }
}
