/*
 * Shows one meeting's details as three tabs backed by fragments in a ViewPager. initView reads the
 * meeting id, jump type and state from the launching intent and builds the header title. initData
 * then gives the same argument bundle to the info, feedback and experience fragments. initData
 * reads meetingId, which initView sets, so it needs initView to have run first.
 */
package com.taldedor.intelligentparty.view.all_meet.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.all_meet.fragment.MeetSystemAllMeetInfoFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemExperienceFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemFeedbackFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import com.jaeger.library.StatusBarUtil;

public class MeetSystemAllDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    SlidingTabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    private String meetingId;
    private String jumpType;
    private String state;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        meetingId = getIntent().getStringExtra("id");
        jumpType = getIntent().getStringExtra("jumpType");
        state = getIntent().getStringExtra("state");
        // jumpType picks the base title. Any value other than "1" or "2" leaves the layout's title
        // text in place, and the state suffix below is still appended to it.
        if ("1".equals(jumpType)) {
            tvTitle.setText("会议详情");
        } else if ("2".equals(jumpType)) {
            tvTitle.setText("党课详情");
        }

        // state adds a status suffix: "0" for in progress, "1" for not started and "2" for ended.
        // Any other value, including null, adds nothing.
        if ("0".equals(state)) {
            tvTitle.append("(进行中)");
        } else if ("1".equals(state)) {
            tvTitle.append("(未开始)");
        } else if ("2".equals(state)) {
            tvTitle.append("(已结束)");
        }

    }

    @Override
    public void initData() {
        String[] titles = {"会议信息", "决议反馈", "心得体会"};
        // All three fragments share this one bundle, so each sees the same id and both status
        // flags set to "2".
        Bundle bundle = new Bundle();
        bundle.putString("feedbackStatus", "2");
        bundle.putString("experienceStatus", "2");
        bundle.putString("id", meetingId);
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        MeetSystemAllMeetInfoFragment fragment1 = new MeetSystemAllMeetInfoFragment();
        fragment1.setArguments(bundle);
        fragmentList.add(fragment1);

        MeetSystemFeedbackFragment fragment2 = new MeetSystemFeedbackFragment();
        fragment2.setArguments(bundle);
        fragmentList.add(fragment2);

        MeetSystemExperienceFragment fragment3 = new MeetSystemExperienceFragment();
        fragment3.setArguments(bundle);
        fragmentList.add(fragment3);

        // titles and fragmentList are matched by index, so the two must keep the same length and
        // order.
        tlTabLayout.setViewPager(vpViewPager, titles, this, fragmentList);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_all_detail;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
