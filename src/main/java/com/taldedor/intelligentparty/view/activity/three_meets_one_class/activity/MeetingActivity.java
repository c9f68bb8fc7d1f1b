/*
 * Meeting list screen for one of four meeting types, chosen by the "meeting_type" extra ("1" to
 * "4"), each with its own title. initView reads that type and the saved role JSON. If any role's
 * modularId equals the create permission for the type, it shows the add button and adds a second
 * tab. initData creates one MeetingFragment per tab title and puts them in the ViewPager through
 * MeetingPagerAdapter, hiding the tab strip when there is only one tab. initView's changes reach
 * the pager only when initView runs before initData. The add button opens AddMeetingActivity for
 * the same type.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.LoginWithLoadingBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment.MeetingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.MeetingPagerAdapter;

/**
 * 会议
 */
public class MeetingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tl_meeting_tabLayout)
    TabLayout tl_meeting;
    @BindView(R.id.vp_meeting_viewPager)
    ViewPager vp_meeting;

    // TabLayout标题
    String[] tabTitles = {"我参与的"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    private List<Fragment> fragments = new ArrayList<>();
    private String token;
    private String sessionId;
    private String meetingType;
    private List<MeetingListBean> meetingList = new ArrayList<>();

    private String userRoleJson;//角色json

    @Override
    public void initData() {

        // One fragment per title, created without arguments: two titles give two MeetingFragments,
        // and the adapter receives the meeting type.
        for (int i = 0; i < tabTitles.length; i++) {
            MeetingFragment meetingFragment = new MeetingFragment();
            fragments.add(meetingFragment);
        }

        // With one tab the strip would show only a single label, so it is hidden.
        if (tabTitles.length == 1) {
            tl_meeting.setVisibility(View.GONE);
        } else {
            tl_meeting.setVisibility(View.VISIBLE);
        }

        // meetingType comes from initView; the adapter pairs each fragment with its title.
        vp_meeting.setAdapter(new MeetingPagerAdapter(getSupportFragmentManager(), fragments, tabTitles,meetingType));
        tl_meeting.setupWithViewPager(vp_meeting);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title selection below calls equals on this value outside any try, so the screen
        // expects this extra to be present.
        meetingType = getIntent().getStringExtra("meeting_type");

        // 读取用户角色
        userRoleJson = SpUtils.getString(this, "user_role", "");
        if (!TextUtils.isEmpty(userRoleJson)) {
            try {
                // If parsing or the loop throws, the empty catch swallows it, leaving one tab and
                // the add button in whatever state it already had.
                List<LoginWithLoadingBean.UserRole> userRoles = GsonUtils.fromJsonList(userRoleJson, LoginWithLoadingBean.UserRole.class);
                for (int i = 0; i < userRoles.size(); i++) {
                    // Roles without a modularId are skipped.
                    if (userRoles.get(i).modularId != null) {
                        // Each meeting type has exactly one create permission id. A match on any
                        // role shows the add button and sets two tabs, and further matches assign
                        // the same values again.
                        if (meetingType.equals("1")) {// 支部党员大会
                            if (userRoles.get(i).modularId.equals("yd-zzsh-zbwydh-cj") ) {
                                iv_add.setVisibility(View.VISIBLE);
                                tabTitles = new String[]{"我参与的", "我发起的"};
                            }
                        } else if (meetingType.equals("2")) {// 支部委员会
                            if (userRoles.get(i).modularId.equals("yd-zzsh-zbwyh-cj") ) {
                                iv_add.setVisibility(View.VISIBLE);
                                tabTitles = new String[]{"我参与的", "我发起的"};
                            }
                        } else if (meetingType.equals("3")) {// 支部小组会
                            if (userRoles.get(i).modularId.equals("yd-zzsh-zbxzh-cj")) {
                                iv_add.setVisibility(View.VISIBLE);
                                tabTitles = new String[]{"我参与的", "我发起的"};
                            }
                        }else if (meetingType.equals("4")) {// 党课
                            if (userRoles.get(i).modularId.equals("yd-zzsh-dk-cj")) {
                                iv_add.setVisibility(View.VISIBLE);
                                tabTitles = new String[]{"我参与的", "我发起的"};
                            }
                        }
                    }
                }
            }catch (Exception e){

            }
        }

        // An unrecognised type leaves the title text unchanged.
        if (meetingType.equals("1")) {// 支部党员大会
            tv_title.setText("支部党员大会");

        } else if (meetingType.equals("2")) {// 支部委员会
            tv_title.setText("支部委员会");

        } else if (meetingType.equals("3")) {// 支部小组会
            tv_title.setText("支部小组会");

        }else if (meetingType.equals("4")) {// 党课
            tv_title.setText("党课");

        }

        // 获取用户信息
        token = SpUtils.getString(this, "token", "");
        sessionId = SpUtils.getString(this, "sid", "");
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_add)
    public void addMeeting() {
        // Opens the create screen with the current meeting type and jump_type "1".
        Intent intent = new Intent(this, AddMeetingActivity.class);
        intent.putExtra("meeting_type", meetingType);
        intent.putExtra("jump_type", "1");
        startActivity(intent);
    }
}
