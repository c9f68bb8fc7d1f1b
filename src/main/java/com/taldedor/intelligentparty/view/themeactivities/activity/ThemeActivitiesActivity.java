/*
 * Hosts two tabbed pages in a ViewPager under a custom title bar with back, search and add icons.
 * onCreate binds the views and then runs setupViews once to wire everything. The pager's pages and
 * tab titles come from two parallel lists filled in the same order. A tab listener shows the
 * search and add icons only while the first tab is selected. Both icons open other screens and
 * pass the extra "typeyes" with the value "5".
 */
package com.taldedor.intelligentparty.view.themeactivities.activity;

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
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.AddTaskCentralgroupAcrivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyCentralGroupLearningSrean;
import com.taldedor.intelligentparty.view.themeactivities.fragment.ThemeActivitesFeagment;
import com.taldedor.intelligentparty.view.themeactivities.fragment.ThemeActivitiesStatisticsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import com.jaeger.library.StatusBarUtil;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * @function 发起活动
 */
public class ThemeActivitiesActivity extends AppCompatActivity {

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
     * Pages listed by position. This list must keep the same length and order as titleList,
     * because the adapter counts from titleList but takes pages from here.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_activities);
        // Binding has to come after setContentView and before setupViews, which reads the bound
        // fields.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        //左上角返回键
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("发起活动");


        // Index 0 is the first tab and the page shown at start, which is why both icons begin
        // visible.
        fragmentList.add(new ThemeActivitesFeagment());
        fragmentList.add(new ThemeActivitiesStatisticsFragment());
        titleList.add("发布任务");
        titleList.add("我参与的");
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabViewpager.setAdapter(pagerAdapter);
        // Builds the tabs from the adapter's page titles in titleList order and links tab
        // selection to the pager.
        tablayout.setupWithViewPager(tabViewpager);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        // The listener below only reacts to selections made after it is attached. So the starting
        // state for tab 0 is set here for search, and further down for add.
        ivIcon2.setVisibility(View.VISIBLE);//搜索图标
        // Compares the selected tab with the tab objects at positions 0 and 1. A tab at any other
        // position would change neither the icons nor the page.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab f) {
                if (f == tablayout.getTabAt(0)) {
                    ivMore.setVisibility(View.VISIBLE);//添加图标
                    ivIcon2.setVisibility(View.VISIBLE);//搜索图标
                    tabViewpager.setCurrentItem(0);
                } else if (f == tablayout.getTabAt(1)) {
                    ivMore.setVisibility(View.GONE);
                    ivIcon2.setVisibility(View.GONE);
                    tabViewpager.setCurrentItem(1);//tab位置
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab f) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab f) {

            }
        });


        //搜索页面
        ivIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ThemeActivitiesActivity.this, MyCentralGroupLearningSrean.class);
                // Same extra key and value that the add icon below sends to its screen.
                intent.putExtra("typeyes", "5");
                startActivity(intent);
            }
        });

        // Visible at start to match the first tab; onTabSelected hides it when the second tab is
        // chosen.
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ThemeActivitiesActivity.this, AddTaskCentralgroupAcrivity.class);
                intent.putExtra("typeyes", "5");
                startActivity(intent);
            }
        });
    }


    /**
     * Inner class, so it reads the activity's fragmentList and titleList directly. getItem would
     * throw for any position that titleList counts but fragmentList lacks.
     */
    final class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows titleList, which currently holds two entries.
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
