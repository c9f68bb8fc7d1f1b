/*
 * Shows one meeting's details as bottom-navigation tabs, each backed by a fragment swapped into
 * the content frame. initView reads the meeting id, type, title, join type and feedback flag from
 * the launching intent, and the user id and name from preferences. initData then requests the
 * meeting detail, and only when it arrives are the tabs built and the first one selected.
 * tabTitles is kept in step with the bar's items, so onTabSelected can map a position to a
 * fragment by its title. The add and edit buttons are gated on the meeting's begin time, and a
 * people-selection result with request code 100 is posted to the server and then refreshes the
 * attendance fragment.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.SetAllographCommitPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.thought.fragment.JoinMeetingInfoFragment;
import com.taldedor.intelligentparty.view.thought.fragment.MeetingInfoFragment;
import com.taldedor.intelligentparty.view.thought.fragment.MeetingSummarizeFragment;
import com.taldedor.intelligentparty.view.thought.fragment.MeetingSummaryFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import androidx.fragment.app.FragmentTransaction;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.RetrofitClient;

/**
 * Listens to its own bottom bar; only selection changes do anything, while reselect and unselect
 * are left empty.
 */
public class MeetingDetailActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_icon2)
    ImageView iv_add;
    @BindView(R.id.tv_commit)
    TextView tv_edit;

    private MeetingInfoFragment infoFragment;
    private MeetingSummaryFragment summaryFragment;
    private JoinMeetingInfoFragment joinInfoFragment;
    private MeetingSummarizeFragment summarizeFragment;
    /**
     * A second instance of the same fragment class, used only for types other than "4", so the
     * experience tab (content type "2") keeps a fragment separate from the feedback tab (content
     * type "1").
     */
    private MeetingSummarizeFragment experienceFragment;
    private String meetingType;
    private String title;
    /**
     * When this intent extra equals "1", the add button stays hidden on the feedback and
     * experience tabs.
     */
    private String feedbackFlag;
    /**
     * Filled from the detail response; null until the response arrives, or if the response bean is
     * null.
     */
    private List<MeetingDetailBean.JoinPerson> attendees;
    /**
     * Parsed as "yyyy-MM-dd HH:mm" by add and edit; while it is null the add button is never
     * shown.
     */
    private String beginTime;
    private String userId;
    private String userName;
    /**
     * Holds the titles in the same order as the bar's items, because onTabSelected looks up a
     * position here; every addItem must be paired with an add to this list.
     */
    private List<String> tabTitles = new ArrayList<>();
    private boolean canEdit = false; //是否处于编辑模式
    private String meetingId;
    /**
     * Holds -1 when the launching intent has no join_type; it is passed through unchanged to the
     * attendance fragment.
     */
    private int joinType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_detail2;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        iv_add.setVisibility(View.GONE);
        tv_edit.setText("编辑");
        feedbackFlag = getIntent().getStringExtra("isFeedbackAndFelling");
        meetingType = getIntent().getStringExtra("meeting_type");
        meetingId = getIntent().getStringExtra("meeting_id");
        joinType = getIntent().getIntExtra("join_type", -1);
        title = getIntent().getStringExtra("title");
        // Empty when nothing is stored; it is compared with attendee ids to decide whether the
        // summary tab appears.
        userId = SpUtils.getString(this, "user_id", "");
        userName = SpUtils.getString(this, "user_name", "");
        // Any exception from setting the title is ignored, so view setup continues.
        try {
            tv_title.setText(title);
        } catch (Exception e) {

        }
        // The listener is attached here, but the tabs are added later in setupTabs, once the
        // detail response arrives.
        bottomNavigationBar.setTabSelectedListener(this);
    }

    @Override
    public void initData() {
        // Builds a copy of the shared Retrofit client that points at the meeting service base URL
        // instead of the default one.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build()
                .create(PartyApiService.class);
        apiService.getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to MeetingDetailBean. setupTabs is reached only
                        // through this path, so on error a toast is shown and no tabs are built.
                        ApplyMeeting((MeetingDetailBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));


    }

    /**
     * Stores the attendees and the begin time, then builds the tabs even when bean is null; in
     * that case the summary tab is left out and beginTime stays null.
     */
    private void ApplyMeeting(MeetingDetailBean bean) {
        if (bean != null) {
            this.attendees = bean.meet_attendees;
            this.beginTime = bean.begin_time;
        }
        setupTabs();
    }

    private void setupTabs() {
        // Meeting type "4" gets three tabs. Any other type gets info, attendance, an optional
        // summary, feedback and experience, which makes four or five tabs.
        if (meetingType.equals("4")) {
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_huiyixinxi2, "党课信息").
                    setInactiveIconResource(R.mipmap.btn_huiyixinxi1));
            tabTitles.add("党课信息");
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_canhuixinxi2, "参加信息").
                    setInactiveIconResource(R.mipmap.btn_canhuixinxi1));
            tabTitles.add("参加信息");
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_xinde2, "心得体会").
                    setInactiveIconResource(R.mipmap.btn_xinde1));
            tabTitles.add("心得体会");
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                    .initialise();
        } else {
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_huiyixinxi2, "会议信息"));
            tabTitles.add("会议信息");
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_canhuixinxi2, "参会信息").
                    setInactiveIconResource(R.mipmap.btn_canhuixinxi1));
            tabTitles.add("参会信息");
            // The summary tab is added only if the current user appears as an attendee with
            // attendee_type "1" or "3". The break stops at the first match, so the tab is never
            // added twice. Example: attendees [(type "2", id u1), (type "3", id u1)] with userId
            // u1 give five tabs.
            if (attendees != null) {
                for (int i = 0; i < attendees.size(); i++) {
                    if (attendees.get(i).attendee_type.equals("1") || attendees.get(i).attendee_type.equals("3")) {
                        if (attendees.get(i).attendee_id.equals(userId)) {
                            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_jiyao2, "会议纪要").
                                    setInactiveIconResource(R.mipmap.btn_jiyao1));
                            tabTitles.add("会议纪要");
                            break;
                        }
                    }
                }
            }
            // Feedback and experience are always the last two tabs; add() relies on the feedback
            // tab sitting at position size - 2.
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_fankui2, "会议反馈").
                    setInactiveIconResource(R.mipmap.btn_fankui1));
            tabTitles.add("会议反馈");
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_xinde2, "心得体会").
                    setInactiveIconResource(R.mipmap.btn_xinde1));
            tabTitles.add("心得体会");
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                    .initialise();
        }
        // Selecting position 0 shows the first tab's fragment through onTabSelected.
        bottomNavigationBar.selectTab(0);
    }

    @OnClick(R.id.iv_icon2)
    public void add() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d = sdf.parse(beginTime);
            long millSeconds = d.getTime();
            // A begin time later than the current clock shows a not-started toast, worded by
            // whether the type is "4", and returns without opening anything.
            if (System.currentTimeMillis() < millSeconds) {
                if ("4".equals(meetingType)) {
                    Toast.makeText(this, "党课还没开始", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, "会议还没开始", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(this, AddMeetingSummarizeActivity.class);
        intent.putExtra("jump_type", "1");
        if ("4".equals(meetingType)) {
            intent.putExtra("content_type", "2");
        } else {
            // Content type "1" is sent only when the feedback tab is selected. With five tabs the
            // positions run 0 to 4 and feedback is at 3 = 5 - 2; with four tabs it is at 2 = 4 -
            // 2. The last tab, experience, gets "2".
            if (bottomNavigationBar.getCurrentSelectedPosition() == tabTitles.size() - 2)
                intent.putExtra("content_type", "1");
            else
                intent.putExtra("content_type", "2");
        }
        intent.putExtra("meeting_id", meetingId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_commit)
    public void edit() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long millSeconds = beginTime == null ? 0 : sdf.parse(beginTime).getTime();
            if (System.currentTimeMillis() < millSeconds) {
                if ("4".equals(meetingType)) {
                    Toast.makeText(this, "党课还没开始", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, "会议还没开始", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The label switches between its two texts, and the new state is pushed to the summary
        // fragment if one exists.
        canEdit = !canEdit;
        if (canEdit) {
            tv_edit.setText("完成");
        } else {
            tv_edit.setText("编辑");
        }
        if (summaryFragment != null) {
            summaryFragment.setEditMode(canEdit);
        }
    }

    /**
     * Returns the flag that edit() toggles and that selecting the summary tab resets to false.
     */
    public boolean getIsCanEdit() {
        return canEdit;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onTabSelected(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The add button is hidden first on every selection. It is shown again only on the
        // feedback or experience tab when beginTime is known and feedbackFlag is not "1".
        iv_add.setVisibility(View.GONE);
        // For type "4" the edit button's visibility is not changed here; for other types it is
        // hidden, and only the summary tab shows it again.
        if (meetingType.equals("4")) {
            if (tabTitles.get(position).equals("党课信息")) {
                // Fragments are created once and reused. New arguments are set on each selection
                // before replace swaps the fragment into fl_content.
                if (infoFragment == null) {
                    infoFragment = new MeetingInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                bundle.putString("meeting_title", title);
                infoFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, infoFragment);
            } else if (tabTitles.get(position).equals("参加信息")) {
                if (joinInfoFragment == null) {
                    joinInfoFragment = new JoinMeetingInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                bundle.putInt("join_type", joinType);
                joinInfoFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, joinInfoFragment);
            } else if (tabTitles.get(position).equals("心得体会")) {
                if (beginTime != null && !"1".equals(feedbackFlag))
                    iv_add.setVisibility(View.VISIBLE);
                else
                    iv_add.setVisibility(View.GONE);
                if (summarizeFragment == null) {
                    summarizeFragment = new MeetingSummarizeFragment();
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("meeting_id", meetingId);
                // For type "4" the experience tab reuses summarizeFragment with content type "2",
                // since that type has no feedback tab.
                bundle2.putString("content_type", "2");
                summarizeFragment.setArguments(bundle2);
                transaction.replace(R.id.fl_content, summarizeFragment);
            }
        } else {
            tv_edit.setVisibility(View.GONE);
            if (tabTitles.get(position).equals("会议信息")) {
                if (infoFragment == null) {
                    infoFragment = new MeetingInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                bundle.putString("meeting_title", title);
                infoFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, infoFragment);
            } else if (tabTitles.get(position).equals("参会信息")) {
                if (joinInfoFragment == null) {
                    joinInfoFragment = new JoinMeetingInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                bundle.putInt("join_type", joinType);
                joinInfoFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, joinInfoFragment);
            } else if (tabTitles.get(position).equals("会议纪要")) {
                // Entering the summary tab turns edit mode off and resets the label, without
                // calling setEditMode on the fragment.
                canEdit = false;
                tv_edit.setText("编辑");
                tv_edit.setVisibility(View.VISIBLE);
                if (summaryFragment == null) {
                    summaryFragment = new MeetingSummaryFragment();
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("meeting_type", meetingType);
                bundle2.putString("meeting_id", meetingId);
                summaryFragment.setArguments(bundle2);
                transaction.replace(R.id.fl_content, summaryFragment);
            } else if (tabTitles.get(position).equals("会议反馈")) {
                if (beginTime != null && !"1".equals(feedbackFlag))
                    iv_add.setVisibility(View.VISIBLE);
                else
                    iv_add.setVisibility(View.GONE);
                if (summarizeFragment == null) {
                    summarizeFragment = new MeetingSummarizeFragment();
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("meeting_id", meetingId);
                bundle2.putString("content_type", "1");
                summarizeFragment.setArguments(bundle2);
                transaction.replace(R.id.fl_content, summarizeFragment);
            } else if (tabTitles.get(position).equals("心得体会")) {
                if (beginTime != null && !"1".equals(feedbackFlag))
                    iv_add.setVisibility(View.VISIBLE);
                else
                    iv_add.setVisibility(View.GONE);
                if (experienceFragment == null) {
                    experienceFragment = new MeetingSummarizeFragment();
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("meeting_id", meetingId);
                bundle2.putString("content_type", "2");
                experienceFragment.setArguments(bundle2);
                transaction.replace(R.id.fl_content, experienceFragment);
            }
        }


        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, at the cost that it may be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the people-selection result. The "select" extra is a JSON list converted into
        // commit beans, copying deptId, userId and userName from each entry.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String people = data.getStringExtra("select");
            try {
                List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(people, BaseSelectPeopleBean.class);
                List<SetAllographCommitPeopleBean> commitPeopleBeans = new ArrayList<>();
                if (selectPeopleBeans != null) {
                    for (int i = 0; i < selectPeopleBeans.size(); i++) {
                        SetAllographCommitPeopleBean bean = new SetAllographCommitPeopleBean();
                        bean.userDeptId = selectPeopleBeans.get(i).deptId;
                        bean.userId = selectPeopleBeans.get(i).userId;
                        bean.userName = selectPeopleBeans.get(i).userName;
                        commitPeopleBeans.add(bean);
                    }
                }
                // An empty selection, or a null list from parsing, sends nothing. Any exception in
                // this block is swallowed silently.
                if (commitPeopleBeans.size() == 0)
                    return;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The submit time is the device clock, formatted down to seconds.
                String time = simpleDateFormat.format(new Date());

                // This request goes to the Java base URL, not the meeting URL used by initData.
                PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                        .create(PartyApiService.class);
                apiService.insertParticipantsAllograph(meetingId, userId, userName, GsonUtils.toJson(commitPeopleBeans), time)
                        .compose(new Result2SchedulerTransformer())
                        .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                            @Override
                            public void onNext(Object o) {
                                onSaveSuccess((NoDataBean) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
            } catch (Exception e) {
            }
        }
    }

    /**
     * On success, reloads the attendance fragment if it was ever created, then shows a toast; the
     * response bean is not read.
     */
    private void onSaveSuccess(NoDataBean bean) {

        if (joinInfoFragment != null)
            joinInfoFragment.loadData();
        Toast.makeText(MyApplication.getmContext(), "设置成功", Toast.LENGTH_SHORT).show();
    }
}
