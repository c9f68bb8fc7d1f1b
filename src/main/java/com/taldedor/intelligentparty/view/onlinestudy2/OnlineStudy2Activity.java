/*
 * Screen with two tabs, video resources and file resources, each a fragment shown through a
 * ViewPager linked to a TabLayout. currentTab holds the selected page as a one-based number (1 for
 * video, 2 for file) and decides which fragment the filter getters and setters touch. Tapping the
 * commit text opens ResourceFilterActivity with the tab as "type" and that tab's current filter
 * values. Its result under request code 200 is written back into the same fragment, which reloads
 * when it next resumes.
 */
package com.taldedor.intelligentparty.view.onlinestudy2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.onlinestudy.activity.ResourceFilterActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class OnlineStudy2Activity extends BaseActivity2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Starts at 1 to match the first page, which is shown before onPageSelected has fired.
     */
    private int currentTab = 1;
    /**
     * Both fragments are created with the activity and kept in fields, so filter values can be
     * read and written directly on them.
     */
    VideoResourceFragment videoResourceFragment = new VideoResourceFragment();
    FileResourceFragment fileResourceFragment = new FileResourceFragment();

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("在线学习");
        tvCommit.setText("筛选");
        tvCommit.setVisibility(View.VISIBLE);
        initTabs();
    }

    private void initTabs() {
        List<String> listTitle = new ArrayList<>();
        List<Fragment> listFragment = new ArrayList<>();
        listTitle.add("视频资料");
        listTitle.add("文件资料");
        // One empty Bundle is set as the arguments of both fragments.
        Bundle bundle = new Bundle();
        videoResourceFragment.setArguments(bundle);
        fileResourceFragment.setArguments(bundle);
        listFragment.add(videoResourceFragment);
        listFragment.add(fileResourceFragment);
        // Titles and fragments are paired by list order, so the first title goes with the video
        // fragment and the second with the file fragment.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), listFragment, listTitle));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page index to the one-based tab number. For example,
                // page 1 (the file list) gives currentTab 2, which also matches the type code the
                // file fragment sends.
                currentTab = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                Intent intent = new Intent(this, ResourceFilterActivity.class);
                // The filter screen receives "1" or "2", the same type code the matching fragment
                // uses in its request.
                intent.putExtra("type", String.valueOf(currentTab));
                // Extras are added only for non-null values, so a tab with no filter yet sends
                // just the type.
                if (getColumnId() != null) {
                    intent.putExtra("columnId", getColumnId());
                }
                if (getResourceName() != null) {
                    intent.putExtra("name", getResourceName());
                }
                if (getColumnName() != null) {
                    intent.putExtra("columnName", getColumnName());
                }

                startActivityForResult(intent, 200);
                break;
        }
    }

    private String getColumnName() {
        // Any currentTab other than 1 or 2 yields null here, and the setters below do nothing in
        // that case.
        if (currentTab == 1) {
            return videoResourceFragment.columnName;
        } else if (currentTab == 2) {
            return fileResourceFragment.columnName;
        }
        return null;
    }

    private String getColumnId() {
        if (currentTab == 1) {
            return videoResourceFragment.columnId;
        } else if (currentTab == 2) {
            return fileResourceFragment.columnId;
        }
        return null;
    }

    private String getResourceName() {
        if (currentTab == 1) {
            return videoResourceFragment.name;
        } else if (currentTab == 2) {
            return fileResourceFragment.name;
        }
        return null;
    }

    private void setColumnName(String columnName) {
        if (currentTab == 1) {
            videoResourceFragment.columnName = columnName;
        } else if (currentTab == 2) {
            fileResourceFragment.columnName = columnName;
        }
    }

    private void setColumnId(String columnId) {
        if (currentTab == 1) {
            videoResourceFragment.columnId = columnId;
        } else if (currentTab == 2) {
            fileResourceFragment.columnId = columnId;
        }
    }

    private void setResourceName(String name) {
        if (currentTab == 1) {
            videoResourceFragment.name = name;
        } else if (currentTab == 2) {
            fileResourceFragment.name = name;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the filter request carries new values; a cancelled filter
        // screen keeps the old filter.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // getStringExtra returns null for an absent key, so a result missing one of these
            // extras clears that filter on the current tab.
            setColumnName(data.getStringExtra("columnName"));
            setColumnId(data.getStringExtra("columnId"));
            setResourceName(data.getStringExtra("name"));
        }
    }
}
