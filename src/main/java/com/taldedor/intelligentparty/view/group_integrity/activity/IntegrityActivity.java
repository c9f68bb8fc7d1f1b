/*
 * Shows a two-tab pager screen, where each tab is a list fragment, and the toolbar icons open
 * other screens. setupViewPager builds both fragments with one shared argument Bundle and gives
 * them to a FragmentTitlePagerAdapter, and the TabLayout follows the ViewPager. The page-change
 * listener keeps pageIndex, a 1-based copy of the selected tab, and shows the "more" icon only on
 * the first tab. The search icon passes pageIndex to IntegritySearchActivity, and the "more" icon
 * opens AddEditActivity.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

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
import com.taldedor.intelligentparty.view.democracy.fragment.OrganizationFragment;
import com.taldedor.intelligentparty.view.democracy.fragment.AnnouncementFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class IntegrityActivity extends BaseActivity2 {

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
     * Starts at 1 because the first tab is shown before any page-selected callback fires.
     * onPageSelected keeps it as position + 1, so tab 0 gives 1 and tab 1 gives 2.
     */
    private int pageIndex = 1;

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("述职述廉");
        // Visible at start because tab 0 is selected first. onPageSelected hides it again on tab
        // 1.
        ivMore.setVisibility(View.VISIBLE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        setupViewPager();
    }

    private void setupViewPager() {
        // Titles and fragments are matched by index (title 0 goes with the first fragment), so
        // both lists must stay the same length and order.
        List<String> tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        tabList.add("我要述职");
        tabList.add("述职报告");
        AnnouncementFragment fragment1 = new AnnouncementFragment();
        OrganizationFragment fragment2 = new OrganizationFragment();

        // The same Bundle object is set on both fragments, so both get identical keys. "detail"
        // holds a Class, which is Serializable, so it can be stored with putSerializable.
        Bundle b = new Bundle();
        b.putSerializable("detail", IntegrityDetailActivity.class);
        b.putString("noticeType", "1");
        b.putString("activityType", "2");
        b.putString("ctype", IntegritySearchActivity.C_TYPE);


        fragment2.setArguments(b);
        fragment1.setArguments(b);

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vpViewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter's page titles, meaning the tabList entries.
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
                // Example: swiping to the second tab gives position 1, so pageIndex becomes 2 and
                // the "more" icon is hidden.
                pageIndex = position + 1;
                if (position == 1) {
                    ivMore.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_layout;
    }


    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // Sends the 1-based index of the current tab, not the 0-based ViewPager position.
                IntegritySearchActivity.open(this, pageIndex);
                break;
            case R.id.iv_more:
                Intent intent=new Intent(IntegrityActivity.this,AddEditActivity.class);
                startActivity(intent);
                break;
        }
    }
}
