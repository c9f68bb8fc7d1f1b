/*
 * Shows the group company party class screen as two tabs, the class list and published classes,
 * under a title bar with back, search and add icons. initView sets up the bar and the pager, and
 * initListener tracks the selected tab. The selected tab decides which search page is opened and
 * whether the add icon is shown. A row in either tab opens DemocracyLiveDetailActivity, the screen
 * that the search also uses.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

import com.taldedor.intelligentparty.view.morality_classroom.activity.DemocracyLiveSearchActivity;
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
import com.taldedor.intelligentparty.view.morality_classroom.fragment.AnnouncementFragment;
import com.taldedor.intelligentparty.view.morality_classroom.fragment.OrganizationFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class GruopCompanyPartyClassActivity extends BaseActivity2 {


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
     * The selected tab counted from 1, and passed to the search screen as its page.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The add icon starts hidden because the first tab is shown first, and onPageSelected
        // shows it only on the second tab.
        ivMore.setVisibility(View.GONE);
        ivIcon.setVisibility(View.VISIBLE);
        // The second title-bar icon is used as the search button.
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        tvTitle.setText("集团公司党课");
        initViewPager();

    }

    @Override
    public void initData() {

    }

    private void initViewPager() {
        // Titles and fragments are matched by position, so both lists must be filled in the same
        // order.
        List<String> ts = new ArrayList<>();
        List<Fragment> fs = new ArrayList<>();
        ts.add("集团公司党课");
        ts.add("发布党课");
        AnnouncementFragment fragment = new AnnouncementFragment();
        OrganizationFragment fragment3 = new OrganizationFragment();
        // Both fragments are given this one Bundle: the lists show notice type "38" (集团公司党课),
        // and a row opens this module's detail.
        Bundle b = new Bundle();
        b.putString("ctype", "38");
        b.putSerializable("detail", DemocracyLiveDetailActivity.class);
        fragment.setArguments(b);
        fragment3.setArguments(b);
        fs.add(fragment);
        fs.add(fragment3);
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fs, ts);
        vpViewPager.setAdapter(adapter);

        // The tabs take their labels from the adapter's titles.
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
                // Tab position 0 becomes page 1, and position 1 becomes page 2.
                currentPage = position + 1;
                if (position == 1) {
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


    @Override
    public int getLayout() {
        // Uses the layout of the morality classroom screen, which holds the tab, pager and
        // title-bar views bound here.
        return R.layout.activity_morality_classroom;
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //跳转搜索
            case R.id.iv_icon2:
                // Searches the tab now shown, in notice kind "38", and opens the same detail
                // screen as the lists.
                DemocracyLiveSearchActivity.open(this, currentPage, "38", DemocracyLiveDetailActivity.class);
                break;
            case R.id.iv_more:
                // The add icon is reachable only while the second tab is shown.
                startActivity(new Intent(this, AddDemocracyLiveActivity.class));
                break;
        }
    }
}
