/*
 * Switches between a MeetingConvokeManageFragment and a MeetingIssuesCollectionFragment inside one
 * container, driven by a bottom navigation bar, by hiding and showing them. initView builds the
 * tabs either from a fixed pair or from the module list passed in the intent extra "list", keeping
 * only entries whose modularId is "menu-M001007001" or "menu-M001007002", then shows tab 0. Tab
 * selection, the add button and the search button all map the bar's position back to a module
 * entry through moduleIndex, so the tab order must match the filtered order of moduleChildren.
 * Each fragment is created on its first show and reused afterwards.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.issues.fragment.MeetingIssuesCollectionFragment;
import com.taldedor.intelligentparty.view.meeting_manage.fragment.MeetingConvokeManageFragment;

import java.util.ArrayList;
import java.util.List;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class ImportantMeetingActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_more)
    ImageView ivAdd;

    @BindView(R.id.iv_icon2)
    ImageView ivSearch;

    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;

    /**
     * Created on the first show of its tab or recovered by the tag "convoke", and null until then.
     */
    private MeetingConvokeManageFragment meetingConvokeFragment;
    private MeetingIssuesCollectionFragment meetingIssuesFragment;
    /**
     * Module entries from the intent. Null selects the fixed two-tab layout; otherwise only
     * entries with one of the two recognised modularIds become tabs.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;

    @Override
    public int getLayout() {
        return R.layout.activity_import_meeting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Light status bar mode with a white bar colour at alpha 0.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        ivSearch.setImageResource(R.mipmap.icon_sousuo);
        ivSearch.setVisibility(View.VISIBLE);

        //底部导航栏
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        // Without a module list both tabs get fixed labels and the first is selected; the title
        // text is set later by showFragment.
        if (moduleChildren == null) {
            bnbBottomNavigationBar.addItem(
                    new BottomNavigationItem(R.mipmap.icon_zhaokaiguanli_r, "会议召开管理").setInactiveIconResource(
                            R.mipmap.icon_zhaokaiguanli_g)).addItem(
                    new BottomNavigationItem(R.mipmap.icon_yitizhengji_r, "会议议题征集").setInactiveIconResource(
                            R.mipmap.icon_yitizhengji_g)).setFirstSelectedPosition(0).setMode(BottomNavigationBar.MODE_FIXED).initialise();
            showFragment(0);
        } else {

            // One tab is added per recognised entry, in list order, and unrecognised ids get no
            // tab, which is why moduleIndex skips them too. Example: ids [other,
            // "menu-M001007002"] give a single tab, the issues tab, at position 0.
            for (int i = 0; i < moduleChildren.size(); i++) {
                String modularId = moduleChildren.get(i).modularId;
                if ("menu-M001007001".equals(modularId)) {
                    bnbBottomNavigationBar.addItem(
                            new BottomNavigationItem(R.mipmap.icon_zhaokaiguanli_r, moduleChildren.get(i).modularName).setInactiveIconResource(
                                    R.mipmap.icon_zhaokaiguanli_g));
                } else if ("menu-M001007002".equals(modularId)) {
                    bnbBottomNavigationBar.addItem(
                            new BottomNavigationItem(R.mipmap.icon_yitizhengji_r, moduleChildren.get(i).modularName).setInactiveIconResource(
                                    R.mipmap.icon_yitizhengji_g));
                }
            }

            // The title comes from the first entry even when that entry produced no tab;
            // showFragment(0) then replaces it with the selected module's name if that name is
            // non-empty.
            if (moduleChildren.size() > 0) {
                String name = moduleChildren.get(0).modularName;
                if (!TextUtils.isEmpty(name)) {
                    tvTitle.setText(name);
                }
            }
            // initialise is called after every addItem, so the bar is built with the full tab list
            // before showFragment(0) runs.
            bnbBottomNavigationBar.setFirstSelectedPosition(0).setMode(BottomNavigationBar.MODE_FIXED).initialise();
            showFragment(0);
        }
    }

    @Override
    public void initListener() {
        // Only onTabSelected acts; reselecting a tab leaves the current fragment as it is.
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        // Dispatches the three bound header views: back closes the activity, the other two forward
        // to the current tab's fragment.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                onAddClick();
                break;
            case R.id.iv_icon2:
                onSearchClick();
                break;
        }
    }

    /**
     * 显示fragment
     *
     * @param index
     */
    private void showFragment(int index) {
        // One transaction per switch: hide every existing fragment, add or show the target, then
        // commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (meetingConvokeFragment == null) {
            meetingConvokeFragment = (MeetingConvokeManageFragment) getSupportFragmentManager().findFragmentByTag("convoke");
        }
        if (meetingIssuesFragment == null) {
            meetingIssuesFragment = (MeetingIssuesCollectionFragment) getSupportFragmentManager().findFragmentByTag("issues");
        }
        // Hiding both first leaves only the target visible; a fragment added later in this same
        // transaction is not hidden, because its field was still null when hideAllFragment ran.
        hideAllFragment(transaction);
        if (moduleChildren == null) {
            switch (index) {
                case 0:
                    tvTitle.setText("会议召开管理");
                    if (meetingConvokeFragment == null) {
                        Bundle bundle = new Bundle();
                        // The convoke fragment receives "meetType" as a JSON string built by
                        // GsonUtils.toJson from a list holding only the value 5.
                        List<Integer> list = new ArrayList<>();
                        list.add(5);
                        bundle.putString("meetType", GsonUtils.toJson(list));
                        meetingConvokeFragment = new MeetingConvokeManageFragment();
                        meetingConvokeFragment.setArguments(bundle);

                        transaction.add(R.id.fl_layout, meetingConvokeFragment, "convoke");
                    } else {
                        transaction.show(meetingConvokeFragment);
                    }
                    // Called on each show of this tab, whether the fragment was just added or
                    // reshown.
                    meetingConvokeFragment.updateAddExist();
                    break;
                case 1:
                    tvTitle.setText("会议议题征集");
                    // The add icon is made visible whenever the issues tab is shown.
                    ivAdd.setVisibility(View.VISIBLE);
                    if (meetingIssuesFragment == null) {
                        meetingIssuesFragment = new MeetingIssuesCollectionFragment();

                        transaction.add(R.id.fl_layout, meetingIssuesFragment, "issues");
                    } else {
                        transaction.show(meetingIssuesFragment);
                    }
                    break;
            }
        } else if ((index = moduleIndex(index)) >= 0) {
            String modularId = moduleChildren.get(index).modularId;
            String modularName = moduleChildren.get(index).modularName;
            if (!TextUtils.isEmpty(modularName)) {
                tvTitle.setText(modularName);
            }

            if ("menu-M001007001".equals(modularId)) {
                if (meetingConvokeFragment == null) {
                    Bundle bundle = new Bundle();
                    List<Integer> list = new ArrayList<>();
                    list.add(5);
                    bundle.putString("meetType", GsonUtils.toJson(list));
                    meetingConvokeFragment = new MeetingConvokeManageFragment();
                    meetingConvokeFragment.setArguments(bundle);

                    transaction.add(R.id.fl_layout, meetingConvokeFragment, "convoke");
                } else {
                    transaction.show(meetingConvokeFragment);
                }
                meetingConvokeFragment.updateAddExist();
            } else if ("menu-M001007002".equals(modularId)) {
                ivAdd.setVisibility(View.VISIBLE);
                if (meetingIssuesFragment == null) {
                    meetingIssuesFragment = new MeetingIssuesCollectionFragment();

                    transaction.add(R.id.fl_layout, meetingIssuesFragment, "issues");
                } else {
                    transaction.show(meetingIssuesFragment);
                }
            }
        }
        // commit schedules the transaction; the add or show takes effect when the fragment manager
        // runs it, not within this call.
        transaction.commit();
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        // Only fragments that already exist are hidden; a null field means that tab was never
        // shown.
        if (meetingConvokeFragment != null) {
            transaction.hide(meetingConvokeFragment);
        }

        if (meetingIssuesFragment != null) {
            transaction.hide(meetingIssuesFragment);
        }
    }

    /**
     * Maps a tab position to an index in moduleChildren by counting only recognised entries,
     * mirroring the filter in initView. Example: ids ["menu-M001007002", other, "menu-M001007001"]
     * with tabPosition 1: i=0 matches and the count drops to 0, i=1 is skipped, i=2 matches at 0
     * and returns 2. Returns -1 when the position is beyond the number of recognised entries.
     */
    private int moduleIndex(int tabPosition) {
        for (int i = 0; i < moduleChildren.size(); i++) {
            String id = moduleChildren.get(i).modularId;
            if ("menu-M001007001".equals(id) || "menu-M001007002".equals(id)) {
                if (tabPosition-- == 0) return i;
            }
        }
        return -1;
    }

    /**
     * Shows the add icon when exist is true; otherwise sets it GONE so it takes no layout space.
     */
    public void setAddExist(boolean exist) {
        if (exist)
            ivAdd.setVisibility(View.VISIBLE);
        else
            ivAdd.setVisibility(View.GONE);
    }


    /**
     * 新增
     */
    private void onAddClick() {
        // The bar's current position picks the target fragment, the same way showFragment chose
        // it.
        int currentTabPosition = bnbBottomNavigationBar.getCurrentSelectedPosition();

        // Fixed layout: position 0 is the convoke fragment and position 1 the issues fragment.
        if (moduleChildren == null) {
            switch (currentTabPosition) {
                case 0:
                    meetingConvokeFragment.openAddMeeting();
                    break;
                case 1:
                    meetingIssuesFragment.openAddIssues();
                    break;
            }
        } else {
            // With a module list the position goes through moduleIndex, and the click is ignored
            // when no entry matches.
            currentTabPosition = moduleIndex(currentTabPosition);
            if (currentTabPosition < 0)
                return;

            String modularId = moduleChildren.get(currentTabPosition).modularId;
            if ("menu-M001007001".equals(modularId)) {
                meetingConvokeFragment.openAddMeeting();
            } else if ("menu-M001007002".equals(modularId)) {
                meetingIssuesFragment.openAddIssues();
            }
        }
    }

    /**
     * 搜索
     */
    private void onSearchClick() {
        // Uses the same position-to-fragment mapping as onAddClick, calling openSearch instead.
        int currentTabPosition = bnbBottomNavigationBar.getCurrentSelectedPosition();
        if (moduleChildren == null) {
            switch (currentTabPosition) {
                case 0:
                    meetingConvokeFragment.openSearch();
                    break;
                case 1:
                    meetingIssuesFragment.openSearch();
                    break;
            }
        } else {
            currentTabPosition = moduleIndex(currentTabPosition);
            if (currentTabPosition < 0)
                return;

            String modularId = moduleChildren.get(currentTabPosition).modularId;
            if ("menu-M001007001".equals(modularId)) {
                meetingConvokeFragment.openSearch();
            } else if ("menu-M001007002".equals(modularId)) {
                meetingIssuesFragment.openSearch();
            }
        }
    }
}
