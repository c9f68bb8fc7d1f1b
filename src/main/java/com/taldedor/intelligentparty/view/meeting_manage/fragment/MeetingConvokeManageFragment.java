/*
 * Hosts three tabs in a ViewPager, backed by the collect, publish and report fragments, and
 * directs the public add and search actions to the tab that is showing. currentTab tracks the
 * selected page as a 1-based number. The filter getters and setFilterParams use it to read or
 * write the public filter fields of the matching child, and tab 3 has none. openSearch starts the
 * filter screen with request code 200, and onActivityResult stores the returned values in the
 * current tab's fragment. setupViewPager builds the pager and hands meetType to the first two
 * children.
 */
package com.taldedor.intelligentparty.view.meeting_manage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.view.activity.ImportantMeetingActivity;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetReportSearchActivity;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetingFilterActivity;
import com.taldedor.intelligentparty.view.thought.activity.AddMeetingActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

public class MeetingConvokeManageFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Starts at 1 to match the first page, since no page-change event fires for the initial page.
     */
    private int currentTab = 1;
    /**
     * Created together with the host, so the filter getters can read their fields even before the
     * pager exists.
     */
    MeetingCollectFragment2 collectFragment = new MeetingCollectFragment2();
    MeetingPublishFragment2 publishFragment = new MeetingPublishFragment2();
    MeetingReportFragment reportFragment = new MeetingReportFragment();
    private String meetType;
    /**
     * True only while the second (publish) page is selected. It is passed to the host when the
     * host is ImportantMeetingActivity.
     */
    private boolean addExist;

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            meetType = getArguments().getString("meetType");
        }
        initListener();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meeting_convoke_manage;
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the pager's 0-based position to currentTab. For example, the report
                // page at position 2 gives 3, which makes openSearch open the report search.
                currentTab = position + 1;
                if (position == 1) {
                    addExist = true;
                } else {
                    addExist = false;
                }

                // instanceof is false for null, so a missing or different activity skips the
                // update.
                if (getActivity() instanceof ImportantMeetingActivity) {
                    ((ImportantMeetingActivity)getActivity()).setAddExist(addExist);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        // Builds the tabs. meetType must already be read for the children to receive it.
        setupViewPager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters change only for results from the filter screen (code 200) that came back OK with
        // data. Otherwise the existing filters stay.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The arguments follow setFilterParams, where searchStr comes before endTime.
                    setFilterParams(data.getStringExtra("typeId"), data.getStringExtra("typeName"), data.getStringExtra("startTime"), data.getStringExtra("searchStr"), data.getStringExtra("endTime"));
                }
            }
        }
    }

    private void setupViewPager() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("会议列表");
        titles.add("发布会议");
        titles.add("会议报告");
        // One bundle is shared by the collect and publish fragments, and the report fragment gets
        // no arguments. With meetType null the bundle is empty, and both children keep listType 1.
        Bundle bundle = new Bundle();
        if (meetType != null) {
            bundle.putString("meetType", meetType);
        }
        collectFragment.setArguments(bundle);
        publishFragment.setArguments(bundle);
        fragments.add(collectFragment);
        fragments.add(publishFragment);
        fragments.add(reportFragment);
        // getChildFragmentManager keeps the tab fragments under this fragment rather than the
        // activity.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles));
        tlTabLayout.setupWithViewPager(vpViewPager);

    }

    public void openAddMeeting() {
        AddMeetingActivity.open(getContext(), null, "5", "1");
    }

    public void openSearch() {
        // The report tab has its own search screen. Tabs 1 and 2 share the filter screen, which is
        // filled with the current tab's non-null values.
        if (currentTab == 3) {
            MeetReportSearchActivity.open(getContext());
        } else {
            Intent intent = new Intent(getContext(), MeetingFilterActivity.class);
            if (getTypeId() != null) {
                intent.putExtra("typeId", getTypeId());
            }
            if (getTypeName() != null) {
                intent.putExtra("typeName", getTypeName());
            }
            if (getStartTime() != null) {
                intent.putExtra("startTime", getStartTime());
            }
            if (getSearchStr() != null) {
                intent.putExtra("searchStr", getSearchStr());
            }
            if (getEndTime() != null) {
                intent.putExtra("endTime", getEndTime());
            }
            // Started from this fragment, so the result returns to this fragment's
            // onActivityResult.
            startActivityForResult(intent, 200);
        }
    }

    /**
     * Returns the field from the fragment that matches currentTab, or null on the report tab. The
     * four getters below follow the same rule.
     */
    private String getTypeId() {
        if (currentTab == 1) {
            return collectFragment.typeId;
        } else if (currentTab == 2) {
            return publishFragment.typeId;
        }
        return null;
    }

    private String getTypeName() {
        if (currentTab == 1) {
            return collectFragment.typeName;
        } else if (currentTab == 2) {
            return publishFragment.typeName;
        }
        return null;
    }

    private String getStartTime() {
        if (currentTab == 1) {
            return collectFragment.startTime;
        } else if (currentTab == 2) {
            return publishFragment.startTime;
        }
        return null;
    }

    private String getEndTime() {
        if (currentTab == 1) {
            return collectFragment.endTime;
        } else if (currentTab == 2) {
            return publishFragment.endTime;
        }
        return null;
    }

    private String getSearchStr() {
        if (currentTab == 1) {
            return collectFragment.searchStr;
        } else if (currentTab == 2) {
            return publishFragment.searchStr;
        }
        return null;
    }

    /**
     * Stores all five values, nulls included, so a field left empty on the filter screen clears
     * that filter. On tab 3 nothing is stored. The child uses the values on its next loadData.
     */
    private void setFilterParams(String typeId, String typeName, String startTime, String searchStr, String endTime) {
        if (currentTab == 1) {
            this.collectFragment.typeId = typeId;
            this.collectFragment.typeName = typeName;
            this.collectFragment.startTime = startTime;
            this.collectFragment.searchStr = searchStr;
            this.collectFragment.endTime = endTime;
        } else if (currentTab == 2) {
            this.publishFragment.typeId = typeId;
            this.publishFragment.typeName = typeName;
            this.publishFragment.startTime = startTime;
            this.publishFragment.searchStr = searchStr;
            this.publishFragment.endTime = endTime;
        }
    }

    /**
     * Re-sends the last addExist value, which stays false until the publish page has been
     * selected.
     */
    public void updateAddExist() {
        if (getActivity() != null && getActivity() instanceof ImportantMeetingActivity) {
            ((ImportantMeetingActivity)getActivity()).setAddExist(addExist);
        }
    }

}
