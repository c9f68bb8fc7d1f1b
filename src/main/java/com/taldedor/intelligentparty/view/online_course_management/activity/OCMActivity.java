/*
 * Shows a two-page tabbed screen of video and file resource fragments, plus a button that opens
 * ResourceFilterActivity for the page in view. A 1-based tab index decides which fragment is read
 * and written, and the page-change listener keeps it in step with the pager. For that fragment,
 * courseId, keyword and title are copied into the filter intent, and the filter's result is
 * written back into the same fields. Both fragments are created once with the activity, so their
 * filter values stay in their public fields across page switches.
 */
package com.taldedor.intelligentparty.view.online_course_management.activity;

import android.app.Activity;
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
import com.taldedor.intelligentparty.view.online_course_management.fragment.FileResourceFragment;
import com.taldedor.intelligentparty.view.online_course_management.fragment.VideoResourceFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class OCMActivity extends BaseActivity2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * 1-based index of the selected page: 1 for the video fragment, 2 for the file fragment. It
     * starts at 1 because the pager opens on its first page, and it is also sent as the "type"
     * extra.
     */
    private int currentTab = 1;//当前tab

    /**
     * Held as fields, not only handed to the adapter, so the getters and setters below read and
     * write filter state on the same instances the pager shows.
     */
    VideoResourceFragment videoFragment = new VideoResourceFragment();
    FileResourceFragment fileFragment = new FileResourceFragment();

    @Override
    public int getLayout() {
        return R.layout.activity_online_course_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("网络课程管理");
        tvCommit.setText("筛选");
        tvCommit.setVisibility(View.VISIBLE);
        setupViewPager();
    }

    @Override
    public void initData() {

    }

    /**
     * Both lists are filled in the same order, so position 0 is the video page and position 1 the
     * file page; onPageSelected maps these positions to currentTab 1 and 2.
     */
    private void setupViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("视频资料");
        titles.add("文件资料");

        //视频资料
        Bundle bundle = new Bundle();
        // Both fragments receive the same Bundle instance, which carries no entries.
        videoFragment.setArguments(bundle);
        //文件资料
        fileFragment.setArguments(bundle);
        fragments.add(videoFragment);
        fragments.add(fileFragment);
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpViewPager.setAdapter(adapter);
        // Links the tab strip to the pager, so tapping a tab switches pages and swiping moves the
        // selected tab.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        // Only onPageSelected matters here; the scroll callbacks are left empty.
        vpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based pager position to the 1-based tab index; for example,
                // swiping to the file page gives position 1 and currentTab 2.
                currentTab = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
                //跳转至资料筛选界面
                Intent intent = new Intent(this, ResourceFilterActivity.class);
                // The tab index goes out as a string, "1" or "2", the form ResourceFilterActivity
                // reads it in.
                intent.putExtra("type", "" + currentTab);
                // Each extra is added only when the current fragment's field is non-null; each
                // getter is called twice, once to test and once to put.
                if (null != getColumnId())
                    intent.putExtra("columnId", getColumnId());
                if (null != getName())
                    intent.putExtra("name", getName());
                if (null != getColumnName())
                    intent.putExtra("columnName", getColumnName());
                // The filter screen answers in onActivityResult with this same request code.
                startActivityForResult(intent, ResourceFilterActivity.REQUEST_CODE_FILE);
                break;
        }
    }

    /**
     * 获取当前分页对应的栏目名称
     */
    private String getColumnName() {
        // Reads courseId from the fragment of the current tab; any currentTab other than 1 or 2
        // yields null.
        if (currentTab == 1) {
            return videoFragment.courseId;
        } else if (currentTab == 2) {
            return fileFragment.courseId;
        }
        return null;
    }

    private String getColumnId() {
        // Reads the keyword field of the current tab's fragment, or null outside tabs 1 and 2.
        if (currentTab == 1) {
            return videoFragment.keyword;
        } else if (currentTab == 2) {
            return fileFragment.keyword;
        }
        return null;
    }

    private String getName() {
        // Reads the title field of the current tab's fragment, or null outside tabs 1 and 2.
        if (currentTab == 1) {
            return videoFragment.title;
        } else if (currentTab == 2) {
            return fileFragment.title;
        }
        return null;
    }

    private void setColumnName(String columnName) {
        // Writes courseId on the current tab's fragment only; the other fragment keeps its earlier
        // value.
        if (currentTab == 1) {
            videoFragment.courseId = columnName;
        } else if (currentTab == 2) {
            fileFragment.courseId = columnName;
        }
    }

    private void setColumnId(String columnId) {
        // Writes keyword on the current tab's fragment only.
        if (currentTab == 1) {
            videoFragment.keyword = columnId;
        } else if (currentTab == 2) {
            fileFragment.keyword = columnId;
        }
    }

    private void setName(String name) {
        // Writes title on the current tab's fragment only.
        if (currentTab == 1) {
            videoFragment.title = name;
        } else if (currentTab == 2) {
            fileFragment.title = name;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data changes state; a cancel or back press leaves the current
        // fragment's fields as they were.
        if (requestCode == ResourceFilterActivity.REQUEST_CODE_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Each extra is written even when absent, so a result without "name", for
                    // example, sets the title field to null.
                    setColumnName(data.getStringExtra("columnName"));
                    setColumnId(data.getStringExtra("columnId"));
                    setName(data.getStringExtra("name"));
                }
            }
        }

    }
}
