/*
 * Hosts a two-tab ViewPager whose pages are the notice and history fragments, each configured from
 * this fragment's "ctype" argument, and keeps two host-activity views in step with the page shown.
 * initView reads the arguments, picks the tab titles, gives each child its ctype and a pagerTab of
 * "1" or "2", and wires the tab listener; initData relies on the views initView looked up. For the
 * four known commit types, the first page hides the more view, the second shows it, and the type
 * and page index go to the private "into" preferences. currentPage follows page changes, counted
 * from 1.
 */
package com.taldedor.intelligentparty.view.decision.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class DecisionImplementFragment extends BaseFragment2 {
    /**
     * Read from the "sum" argument; Bundle.getInt yields 0 when the key is absent.
     */
    private int sum;
    /**
     * Only "3", "4", "5" and "9054" get tab titles, visibility changes and stored keys; it stays
     * null when the fragment has no arguments.
     */
    private String commitType;
    /**
     * Selected page counted from 1; it stays 1 until onPageSelected reports a change.
     */
    private int currentPage = 1;
    private int selectedTab = 0;

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Reassigned from the "into" preferences by both the tab listener and initData just before
     * they write.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Opened by the tab listener; prefs below is opened by initData, and both name the same
     * private "into" file.
     */
    private SharedPreferences tabPrefs;
    private SharedPreferences prefs;
/**
 * Found in the host activity's layout rather than this fragment's; for the four known types it is
 * visible only while the second page is selected.
 */
private View  moreView;
/**
 * Also found in the host activity; every branch below sets it visible.
 */
private View  icon2View;
    @Override
    public void initView() {
        // Without arguments commitType stays null and sum stays 0, so no titles are added and the
        // listener and initData change nothing.
        if (getArguments() != null){
            commitType = getArguments().getString("ctype");
        }
        if (getArguments() != null){
            sum = getArguments().getInt("sum");
        }
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Types "5" and "9054" get the same pair of titles; any other value leaves titles empty.
        if ("3".equals(commitType)){
            titles.add("决策文件");
            titles.add("发布决策");
        }else if ("4".equals(commitType)){
            titles.add("要求文件");
            titles.add("发布要求");
        }else if ("5".equals(commitType)){
            titles.add("部署文件");
            titles.add("发布部署");
        }else if ("9054".equals(commitType)){
            titles.add("部署文件");
            titles.add("发布部署");
        }
        DecisionImplementNoticeFragment decisionImplementNoticeFragment = new DecisionImplementNoticeFragment();
        DecisionImplementHistoryFragment decisionImplementHistoryFragment = new DecisionImplementHistoryFragment();
        Bundle bundle = new Bundle();
        Bundle bundle1 = new Bundle();
        bundle.putString("ctype", commitType);
        bundle.putString("pagerTab", "1");
        bundle1.putString("ctype", commitType);
        bundle1.putString("pagerTab", "2");
        decisionImplementNoticeFragment.setArguments(bundle);
        decisionImplementHistoryFragment.setArguments(bundle1);
        // The notice fragment is added first, so tab position 0 is notices and 1 is history; both
        // bundles carry the same ctype and differ only in pagerTab.
        fragments.add(decisionImplementNoticeFragment);
        fragments.add(decisionImplementHistoryFragment);
        // Both ids must exist in the host activity's layout; findViewById returns null otherwise
        // and the setVisibility calls throw NullPointerException.
        moreView = getActivity().findViewById(R.id.iv_more);
        icon2View = getActivity().findViewById(R.id.iv_icon2);
        // Starts in the first-page state: icon2 shown, more hidden.
        icon2View.setVisibility(View.VISIBLE);
        moreView.setVisibility(View.GONE);
        // getChildFragmentManager makes the pages children of this fragment, so they follow its
        // lifecycle rather than the activity's.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles));
        // Must follow setAdapter, since setupWithViewPager builds the tabs from the adapter it
        // finds on the pager.
        tlTabLayout.setupWithViewPager(vpViewPager);
        tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Remembers the selected tab per commit type and toggles the toolbar icons
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each commit type writes its own key pair in the "into" file: i1/i2 for "3",
                // i3/i4 for "4", i5/i6 for "5", i7/i8 for "9054". The first key holds the type
                // number and the second holds tab.getPosition(). commit() writes synchronously before the
                // handler returns.
                tabPrefs = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
                prefsEditor = tabPrefs.edit();
                // Within each type, a tab.getPosition() of 0 hides the more view and 1 shows it. icon2 stays
                // visible either way, and any other value changes nothing.
                if ("3".equals(commitType)){
                    if (tab.getPosition() == 0){
                        moreView.setVisibility(View.GONE);
                        icon2View.setVisibility(View.VISIBLE);
                        // Example: commitType "3" on the second tab writes i1=3 and i2=1; on the
                        // first tab it writes i2=0.
                        prefsEditor.putInt("i1", 3);
                        prefsEditor.putInt("i2", tab.getPosition());
                        prefsEditor.commit();
                    }else if (tab.getPosition() == 1){
                        moreView.setVisibility(View.VISIBLE);
                        icon2View.setVisibility(View.VISIBLE);
                        prefsEditor.putInt("i1", 3);
                        prefsEditor.putInt("i2", tab.getPosition() );
                        prefsEditor.commit();
                    }
                }

                // These checks are separate ifs, but commitType equals at most one literal, so at
                // most one block runs.
                if ("4".equals(commitType)){
                    if (tab.getPosition() == 0){
                        moreView.setVisibility(View.GONE);
                        icon2View.setVisibility(View.VISIBLE);
                        prefsEditor.putInt("i3", 4);
                        prefsEditor.putInt("i4", tab.getPosition());
                        prefsEditor.commit();
                    }else if (tab.getPosition() == 1){
                        moreView.setVisibility(View.VISIBLE);
                        icon2View.setVisibility(View.VISIBLE);
                        prefsEditor.putInt("i3", 4);
                        prefsEditor.putInt("i4", tab.getPosition());
                        prefsEditor.commit();
                    }
                }

                if ("5".equals(commitType)){
                    if (tab.getPosition() == 0){
                        moreView.setVisibility(View.GONE);
                        icon2View.setVisibility(View.VISIBLE);
                        prefsEditor.putInt("i5", 5);
                        prefsEditor.putInt("i6", tab.getPosition());
                        prefsEditor.commit();
                    }else if (tab.getPosition() == 1){
                        moreView.setVisibility(View.VISIBLE);
                        icon2View.setVisibility(View.VISIBLE);
                        prefsEditor.putInt("i5", 5);
                        prefsEditor.putInt("i6", tab.getPosition());
                        prefsEditor.commit();
                    }
                }

                if ("9054".equals(commitType)){
                    if (tab.getPosition() == 0){
                        moreView.setVisibility(View.GONE);
                        icon2View.setVisibility(View.VISIBLE);
                        prefsEditor.putInt("i7", 9054);
                        prefsEditor.putInt("i8", tab.getPosition());
                        prefsEditor.commit();
                    }else if (tab.getPosition() == 1){
                        moreView.setVisibility(View.VISIBLE);
                        icon2View.setVisibility(View.VISIBLE);
                        prefsEditor.putInt("i7", 9054);
                        prefsEditor.putInt("i8", tab.getPosition());
                        prefsEditor.commit();
                    }
                }

            }

            // Unselecting or reselecting a tab changes no view and writes nothing.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    public void initListener() {
        // Registered separately from the tab listener and only updates currentPage.
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving to position 1, the history page, sets currentPage to 2; scroll
                // callbacks are ignored.
                currentPage = position + 1;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the page counted from 1, whereas ViewPager positions start at 0.
     */
    public int getCurrentPage() {
        return currentPage;
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement;
    }

    /**
     * Applies to the page current at this point the same visibility and keys that the tab listener
     * applies on a change; it needs moreView and icon2View from initView.
     */
    @Override
    public void initData() {

        // Counted from 0 like tab positions; any item other than 0 or 1 changes nothing.
        int currentItem = vpViewPager.getCurrentItem();
        prefs = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Example: commitType "3" with item 0 hides more and stores i1=3, i2=0; with item 1 it
        // shows more and stores i2=1.
        if ("3".equals(commitType)){
            if (currentItem == 0){
                moreView.setVisibility(View.GONE);
                icon2View.setVisibility(View.VISIBLE);
                prefsEditor.putInt("i1", 3);
                prefsEditor.putInt("i2", currentItem);
                prefsEditor.commit();

            }else if (currentItem == 1){
                moreView.setVisibility(View.VISIBLE);
                icon2View.setVisibility(View.VISIBLE);
                prefsEditor.putInt("i1", 3);
                prefsEditor.putInt("i2", currentItem );
                prefsEditor.commit();
            }
        }
        if ("4".equals(commitType)){
            if (currentItem == 0){
                moreView.setVisibility(View.GONE);
                icon2View.setVisibility(View.VISIBLE);
                prefsEditor.putInt("i3", 4);
                prefsEditor.putInt("i4", currentItem);
                prefsEditor.commit();
            }else if (currentItem == 1){
                moreView.setVisibility(View.VISIBLE);
                icon2View.setVisibility(View.VISIBLE);
                prefsEditor.putInt("i3", 4);
                prefsEditor.putInt("i4", currentItem);
                prefsEditor.commit();
            }
        }
        if ("5".equals(commitType)){
            if (currentItem == 0){
                moreView.setVisibility(View.GONE);
                icon2View.setVisibility(View.VISIBLE);
                prefsEditor.putInt("i5", 5);
                prefsEditor.putInt("i6", currentItem);
                prefsEditor.commit();
            }else if (currentItem == 1){
                moreView.setVisibility(View.VISIBLE);
                icon2View.setVisibility(View.VISIBLE);
                prefsEditor.putInt("i5", 5);
                prefsEditor.putInt("i6", currentItem);
                prefsEditor.commit();
            }
        }
        if ("9054".equals(commitType)){
            if (currentItem == 0){
                moreView.setVisibility(View.GONE);
                icon2View.setVisibility(View.VISIBLE);
                prefsEditor.putInt("i7", 9054);
                prefsEditor.putInt("i8", currentItem);
                prefsEditor.commit();
            }else if (currentItem == 1){
                moreView.setVisibility(View.VISIBLE);
                icon2View.setVisibility(View.VISIBLE);
                prefsEditor.putInt("i7", 9054);
                prefsEditor.putInt("i8", currentItem);
                prefsEditor.commit();
            }
        }
    }
}
