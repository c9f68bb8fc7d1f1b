/*
 * Hosts a four-page screen: a ViewPager with one fragment per tab, linked to a TabLayout that
 * shows the page titles. A tab listener shows or hides the search icon and the add icon for the
 * chosen tab and records the tab's index in selectedTab. The shared click handler later reads
 * selectedTab to decide which search screen to open. The add icon opens the add screen, and the
 * back image closes this activity.
 */
package com.taldedor.intelligentparty.view.thought.activity;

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
import com.taldedor.intelligentparty.view.thought.fragment.StartStudyFragment;
import com.taldedor.intelligentparty.view.thought.fragment.StudyAnnouncementFragment;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.activity.SearchThoughtAvtivity;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.activity.SearchThoughtoneAvtivity;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.fragment.MyForeheadFragment;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.fragment.MyReceivedFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;
import androidx.fragment.app.FragmentPagerAdapter;

public class ThoughtPublicityActivity extends BaseActivity2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    @BindView(R.id.iv_icon2)
    ImageView ivIcon;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Index of the last tab reported by the listener. It keeps the int default 0 until the
     * listener first runs, so until then the search icon opens the first tab's search screen.
     */
    int selectedTab;
    private int initialTab = 1;

    /**
     * Sets a light, white status bar, puts the search drawable on the icon view and then builds
     * the pager and tabs.
     */
    @Override
    public void initView() {

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));

        tvTitle.setText("中心组学习");


        setupTabs();

    }

    private void setupTabs() {
        // Both lists hold four entries in matching order, so position n gives both the title and
        // the fragment of tab n, for 0 to 3.
        List<String> titles = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();

        titles.add("我接收的");
        titles.add("我发布的");
        titles.add("发起学习");
        titles.add("学习公告");

        fragments.add(new MyForeheadFragment());
        fragments.add(new MyReceivedFragment());
        fragments.add(new StartStudyFragment());
        fragments.add(new StudyAnnouncementFragment());


        // Each fragment is created once above, and the adapter hands back that same instance for
        // its position. getCount comes from titles, so the two lists must stay the same length or
        // getItem would run past the end of fragments.
        vpViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

                                   @Override
                                   public Fragment getItem(int position) {
                                       return fragments.get(position);
                                   }

                                   @Override
                                   public int getCount() {
                                       return titles.size();
                                   }

                                   @Override
                                   public CharSequence getPageTitle(int position) {

                                       return titles.get(position);

                                   }
                               }
        );


        // Tabs 0 and 1 are matched by identity against getTabAt, and every other tab falls to the
        // last branch. Example: selecting tab 3 hides both icons and sets selectedTab to 3.
        tlTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab == tlTabLayout.getTabAt(0)) {

                    ivIcon.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.GONE);
                    selectedTab = 0;
                } else if (tab == tlTabLayout.getTabAt(1)) {

                    ivIcon.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                    selectedTab = 1;
                } else {

                    ivIcon.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                    selectedTab = tab.getPosition();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links the tab bar to the pager, so the tabs take their text from getPageTitle and
        // selecting a tab changes the page.
        tlTabLayout.setupWithViewPager(vpViewPager);


    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_thought_publicity;
    }

    @Override
    public void initData() {
    }


    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:

                // The add icon is visible only while tab 1 is selected, so this branch is reached
                // from that tab.
                startActivity(new Intent(this, AddThoughtPublicityActivity.class));
                break;
            case R.id.iv_icon2:
                // Only indexes 0 and 1 open a search screen. With selectedTab at 2 or 3 nothing
                // starts, which matches the listener hiding the icon on those tabs.
                if (selectedTab == 0) {

                    startActivity(new Intent(this, SearchThoughtoneAvtivity.class));
                } else if (selectedTab == 1) {


                    startActivity(new Intent(this, SearchThoughtAvtivity.class));
                }
                break;
        }
    }


}
