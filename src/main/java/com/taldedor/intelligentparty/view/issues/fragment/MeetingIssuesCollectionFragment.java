/*
 * Hosts six tabbed issue lists, plus entry points for searching and adding issues. initView builds
 * one IssuesCollectionFragment per tab title, passes each its list kind through the "issuesType"
 * argument, and gives them to a pager linked to the tab strip. openSearch starts the search screen
 * with request code 100. onActivityResult catches that code, keeps the returned title and posts it
 * on the event bus so the lists can reload.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.issues.activity.AddIssuesCollectionActivity;
import com.taldedor.intelligentparty.view.issues.activity.IssuesCollectionSearchActivity;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListNotifyBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.FragmentTitlePagerAdapter;

public class MeetingIssuesCollectionFragment extends BaseFragment2 {

    /**
     * Order matters: a title's index plus one becomes the issuesType of the page under it, so
     * inserting or reordering titles changes which list each tab shows.
     */
    private String[] tabTitles = new String[]{"所有议题", "我创建的", "我参与的", "我创建与参与的", "已办结的", "待审核的"};
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    private List<Fragment> fragments;
    private String searchTitle;

    @Override
    public int getLayout() {
        return R.layout.fragment_meeting_issues_collection;
    }



    @Override
    public void initView() {
        fragments = new ArrayList<>();

        for (int i = 0; i < tabTitles.length; i++) {
            IssuesCollectionFragment issuesCollectionFragment = new IssuesCollectionFragment();
            Bundle args = new Bundle();
            // Values run from 1 to 6. For example, the fourth title (i = 3) gets issuesType 4.
            args.putInt("issuesType", i + 1);
            issuesCollectionFragment.setArguments(args);//1-6,议题类型，代表 所有 创建 参与 创建与参与 已办结的 待审核的
            fragments.add(issuesCollectionFragment);
        }

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles)));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 must match the request code used in openSearch. Other requests and cancelled results
        // are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // When no data comes back, the previous title is kept and posted again.
                searchTitle = data.getStringExtra("title");
            }
            //刷新数据
            EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(2, searchTitle));
        }

    }

    public void openSearch() {
        Intent searchIntent = new Intent(getContext(), IssuesCollectionSearchActivity.class);
        // Prefills the search screen with the last title, so a repeat search starts from it.
        if (searchTitle != null) {
            searchIntent.putExtra("title", searchTitle);
        }
        startActivityForResult(searchIntent, 100);
    }

    public void openAddIssues() {
        startActivity(new Intent(getContext(), AddIssuesCollectionActivity.class));
    }
}
