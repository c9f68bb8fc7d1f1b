/*
 * Hosts the meeting-topic collection screen: six IssuesCollectionFragment pages in a ViewPager
 * with tabs, plus search and publish buttons in the title bar. Each page learns its list category
 * only from the issuesType argument. The search button opens IssuesCollectionSearchActivity for a
 * result. The returned title is kept in searchTitle, exposed through getSearchTitle, and posted on
 * the event bus as a filter notification.
 */
package com.taldedor.intelligentparty.view.issues.activity;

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
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListNotifyBean;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesCollectionFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

/**
 * 会议议题征集界面
 */

public class IssuesCollectionActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle; // 标题
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2; // 搜索
    @BindView(R.id.iv_more)
    ImageView ivMore; // 发布
    /**
     * Null until a search returns. After that it holds whatever title the search screen sent back,
     * which may itself be null.
     */
    private String searchTitle; // 会议议题名称
    public String getSearchTitle() {
        return searchTitle;
    }



    /**
     * Tab order defines the issuesType each fragment receives, so reordering these titles changes
     * the value each tab gets.
     */
    private String[] tabTitles = {"所有议题", "我创建的", "我参与的", "我创建与参与的", "已办结的", "待审核的"};
    private List<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.activity_issues_collection;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("会议议题征集");
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivIcon2.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        Fragment fragment;
        Bundle bundle;
        // issuesType is the tab index plus one, giving 1 to 6. For example, the third tab, 我参与的,
        // gets 3.
        for(int i = 0; i < tabTitles.length; i++) {
            fragment = new IssuesCollectionFragment();
            bundle = new Bundle();
            bundle.putInt("issuesType", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // Titles come from the same array that sized the fragment list, so titles and pages line
        // up by index.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles)));
        tlTabLayout.setupWithViewPager(vpViewPager); // 将viewPager加入到TabLayout
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2: //  搜索按钮
                Intent intent = new Intent(this, IssuesCollectionSearchActivity.class);
                // The title extra is added only when a filter is already set.
                if(searchTitle != null) {
                    intent.putExtra("title", searchTitle);
                }
                // Request code 100 is the value matched in onActivityResult.
                this.startActivityForResult(intent, 100);
                break;
            case R.id.iv_more: // 发布按钮
                startActivity(new Intent(this, AddIssuesCollectionActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen updates the filter; any other result
        // leaves searchTitle unchanged and posts nothing.
        if(requestCode == 100 && resultCode == RESULT_OK) {
            if(data != null) {
                // If data is null, the previous searchTitle is kept, but the notification below is
                // still posted with it.
                searchTitle = data.getStringExtra("title");
            }
            // 通知列表更新
            EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(IssuesCollectionListNotifyBean.CODE_FILTER_NOTIFY, searchTitle));
        }
    }
}
