/*
 * Screen with two tabs, each backed by a fragment in a ViewPager: the first for publishing tasks
 * and the second for tasks the user takes part in. onCreate sets the layout, binds the views, then
 * initUi fills the fragment and title lists, gives them to an inner pager adapter and links the
 * tab strip to the pager. A tab listener keeps the toolbar's search and add icons visible only on
 * the first tab. Both icons open other screens with the same "typeyes" extra.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.SpecialStudy.fragment.SpecialStudyDistributionFragment;
import com.taldedor.intelligentparty.view.SpecialStudy.fragment.SpecialStudyStatisticsFragment;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.AddTaskCentralgroupAcrivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyCentralGroupLearningSrean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import com.jaeger.library.StatusBarUtil;
import androidx.fragment.app.FragmentPagerAdapter;

public class HomeSpecialStudyActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_icon_right_text)
    TextView tvIconRightText;
    @BindView(R.id.ll_right_layout)
    LinearLayout llRightLayout;
    @BindView(R.id.iv_add_red)
    ImageView ivAddRed;
    @BindView(R.id.iv_search_red)
    ImageView ivSearchRed;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;

    /**
     * Pages and their tab titles pair up by index, so both lists must grow together: the adapter
     * counts titles but fetches fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_special_study);
        // Must run after setContentView, because binding looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {
        // Dark status-bar icons over a white status bar; the zero alpha leaves the colour
        // undimmed.
        StatusBarUtil.setLightMode(HomeSpecialStudyActivity.this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("专项学习");
        fragments.add(new SpecialStudyDistributionFragment());
        fragments.add(new SpecialStudyStatisticsFragment());

        titles.add("发布任务");
        titles.add("我参与的");

        // Built after both lists are filled, so the pager sees two pages on its first count.
        HomeTabPagerAdapter adapter = new HomeTabPagerAdapter(getSupportFragmentManager());

        tabViewpager.setAdapter(adapter);
        // Creates one tab per page, titled by getPageTitle.
        tablayout.setupWithViewPager(tabViewpager);

        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);

        // Tabs are matched by identity against getTabAt. Selecting the first shows the search and
        // add icons and moves to page 0. Selecting the second hides both icons and moves to page
        // 1.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == tablayout.getTabAt(0)) {
                    ivMore.setVisibility(View.VISIBLE);
                    ivIcon2.setVisibility(View.VISIBLE);
                    tabViewpager.setCurrentItem(0);
                } else if (tab == tablayout.getTabAt(1)) {
                    ivMore.setVisibility(View.GONE);
                    ivIcon2.setVisibility(View.GONE);
                    tabViewpager.setCurrentItem(1);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        //跳转到搜索页面
        ivIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with "typeyes" set to "8", the same value the add-task
                // button sends.
                Intent intent = new Intent(HomeSpecialStudyActivity.this, MyCentralGroupLearningSrean.class);
                intent.putExtra("typeyes", "8");
                startActivity(intent);
            }
        });

        //跳转到添加任务页面
        ivMore.setVisibility(View.VISIBLE);
        // Visible at start because the first tab is selected first. The tab listener hides it on
        // the second tab.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeSpecialStudyActivity.this, AddTaskCentralgroupAcrivity.class);
                intent.putExtra("typeyes", "8");
                startActivity(intent);
            }
        });
    }

    /**
     * An inner class so it can read the activity's fragments and titles lists directly.
     */
    final class HomeTabPagerAdapter extends FragmentPagerAdapter {
        public HomeTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from titles, and getItem reads fragments at the same positions.
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
