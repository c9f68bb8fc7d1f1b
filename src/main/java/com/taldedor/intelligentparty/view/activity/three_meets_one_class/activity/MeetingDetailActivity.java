/*
 * Shows one meeting or party lesson, chosen by the id in the launching intent, with a bottom tab
 * bar whose tabs swap fragments into fl_content. initView reads the intent extras and the stored
 * user, then initData fetches the meeting detail. setupBottomTabs builds the tabs only when that
 * response arrives, so a failed request leaves the bar empty. tabNames mirrors the bar item by
 * item, and onTabSelected maps a position back to a fragment through its label. The add and edit
 * buttons are gated on beginTime, and the result of a people picker (request code 100) is posted
 * to the server and then refreshes the attendance fragment.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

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
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.SetAllographCommitPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment.JoinMeetingInfoFragment;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment.MeetingInfoFragment;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment.MeetingSummarizeFragment;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment.MeetingSummaryFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * <p>会议信息<p/>
 */
public class MeetingDetailActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * meetingType "4" selects the three-tab party-lesson layout, and any other value gets the
     * meeting layout. The id and title come from the intent, while userId and userName come from
     * SpUtils.
     */
    private String meetingType, meetingId, meetingTitle, userId, userName;
    /**
     * Defaults to -1 when the intent has no "join_type", and is passed unchanged to the attendance
     * fragment.
     */
    private int joinType;
    /**
     * Labels in the same order as the items added to bottomNavigationBar, so bar position i is
     * tabNames.get(i); onTabSelected and add() both rely on this to find the tab.
     */
    private List<String> tabNames = new ArrayList<>();
    /**
     * Toggled by edit() and reset to false whenever the minutes tab is selected.
     */
    private boolean isCanEdit = false;//会议纪要是否可编辑
    /**
     * Start time from the detail response, parsed in add() and edit() as "yyyy/MM/dd HH:mm:ss". It
     * stays null until the response arrives, or if the body is null, and while it is null iv_add
     * stays hidden.
     */
    private String beginTime;
    /**
     * Each fragment is created on its first selection and reused after that.
     */
    private MeetingInfoFragment meetingInfoFragment;
    private MeetingSummaryFragment meetingSummaryFragment;
    private JoinMeetingInfoFragment joinMeetingInfoFragment;
    /**
     * feedbackFragment serves the feedback tab and also, for type "4", the experience tab.
     * experienceFragment serves only the experience tab of other types.
     */
    private MeetingSummarizeFragment feedbackFragment, experienceFragment;
    /**
     * setupBottomTabs scans this list to decide whether the minutes tab appears.
     */
    private List<MeetingDetailBean.JoinPerson> attendees;


    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_detail;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }


    @Override
    public void initData() {
        // Token, sid and the service base URL are read from SpUtils, and a Retrofit copy is built
        // on that URL for this call. meetingId must already have been read from the intent by
        // initView.
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        String url = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build().create(PartyApiService.class);
        // On success, attendees and beginTime are stored before setupBottomTabs runs, because the
        // tab set and the add button depend on them.
        partyApiService.getMeetingDetail(token, sid, meetingId).compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber<MeetingDetailBean>(this, new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean meetingDetailBean) {
                        if (meetingDetailBean != null){
                            attendees=meetingDetailBean.meet_attendees;
                            beginTime=meetingDetailBean.begin_time;
                        }
                        // Also runs for a null body, which gives the tabs without a minutes tab
                        // and leaves beginTime null.
                        setupBottomTabs();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; setupBottomTabs is not called, so no
                        // tabs or content appear.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // iv_add starts hidden, and only onTabSelected shows it.
        iv_add.setVisibility(View.GONE);
        tv_edit.setText("编辑");
        // These extras feed initData and every fragment Bundle built later.
        meetingType = getIntent().getStringExtra("meeting_type");
        meetingId = getIntent().getStringExtra("meeting_id");
        joinType = getIntent().getIntExtra("join_type", -1);
        meetingTitle = getIntent().getStringExtra("title");
        userId = SpUtils.getString(this, "user_id", "");
        userName = SpUtils.getString(this, "user_name", "");
        // Any exception from setting the title is swallowed, and the screen continues.
        try {
            tv_title.setText(meetingTitle);
        } catch (Exception e) {
        }
        // The listener is set before any items exist; the first onTabSelected call comes from
        // selectTab(0) in setupBottomTabs.
        bottomNavigationBar.setTabSelectedListener(this);
    }


    /**
     * Builds the bar from meetingType and the fetched attendees, adding each item and its label to
     * tabNames in step. Type "4" gets 党课信息, 参加信息 and 心得体会. Other types get 会议信息, 参会信息, an optional
     * 会议纪要, then 会议反馈 and 心得体会, so four or five tabs. Nothing clears the bar or tabNames first, so
     * it expects a single call.
     */
    private void setupBottomTabs() {
        if (meetingType.equals("4")) {
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.btn_huiyixinxi2, "党课信息")
                            .setInactiveIconResource(R.mipmap.btn_huiyixinxi1))
            ;
            tabNames.add("党课信息");
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.btn_canhuixinxi2, "参加信息")
                            .setInactiveIconResource(R.mipmap.btn_canhuixinxi1));
            tabNames.add("参加信息");
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.btn_xinde2, "心得体会")
                            .setInactiveIconResource(R.mipmap.btn_xinde1));
            tabNames.add("心得体会");
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED).initialise();
        } else {
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.btn_huiyixinxi2, "会议信息"));
            tabNames.add("会议信息");
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.btn_canhuixinxi2, "参会信息")
                            .setInactiveIconResource(R.mipmap.btn_canhuixinxi1));
            tabNames.add("参会信息");
            // The minutes tab is added only if the stored user id matches an attendee whose
            // attendee_type is "1" or "3", and break keeps it to at most one. Example: for
            // attendees [{type "2", id u1}, {type "3", id u1}] and userId u1, it is added on the
            // second entry.
            if (attendees!=null){
                for (int i=0;i<attendees.size();i++){
                    if ((attendees.get(i).attendee_type.equals("1") || attendees.get(i).attendee_type.equals("3")) && attendees.get(i).attendee_id.equals(userId)) {
                        bottomNavigationBar
                                .addItem(new BottomNavigationItem(R.mipmap.btn_jiyao2, "会议纪要")
                                        .setInactiveIconResource(R.mipmap.btn_jiyao1));
                        tabNames.add("会议纪要");
                        break;
                    }
                }
            }
            // Feedback is always second to last and experience always last, with or without the
            // minutes tab; add() relies on this.
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.btn_fankui2, "会议反馈")
                            .setInactiveIconResource(R.mipmap.btn_fankui1));
            tabNames.add("会议反馈");
            bottomNavigationBar
                    .addItem(new BottomNavigationItem(R.mipmap.btn_xinde2, "心得体会")
                            .setInactiveIconResource(R.mipmap.btn_xinde1));
            tabNames.add("心得体会");
            bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED).initialise();
        }
        // Triggers onTabSelected(0) through the listener, so the info fragment becomes the first
        // content.
        bottomNavigationBar.selectTab(0);
    }

    @Override
    public void onTabSelected(int position) {
        // Dispatches on the label rather than the index, because in the meeting layout the
        // feedback and experience positions shift with the optional minutes tab. Each branch
        // reuses or creates its fragment, gives it a fresh argument Bundle and replaces
        // fl_content.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hidden on every switch and shown again only for the feedback and experience tabs, and
        // only once beginTime is known.
        iv_add.setVisibility(View.GONE);
        if (meetingType.equals("4")) {
            if (tabNames.get(position).equals("党课信息")) {
                if (meetingInfoFragment == null) {
                    meetingInfoFragment = new MeetingInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                bundle.putString("meeting_title", meetingTitle);
                meetingInfoFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, meetingInfoFragment);
            } else if (tabNames.get(position).equals("参加信息")) {
                if (joinMeetingInfoFragment == null) {
                    joinMeetingInfoFragment = new JoinMeetingInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                bundle.putInt("join_type", joinType);
                joinMeetingInfoFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, joinMeetingInfoFragment);
            } else if (tabNames.get(position).equals("心得体会")) {
                if (beginTime!=null){
                    iv_add.setVisibility(View.VISIBLE);
                }
                if (feedbackFragment == null) {
                    feedbackFragment = new MeetingSummarizeFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_id", meetingId);
                // content_type "2" is experience content and "1" is feedback, as in the branches
                // below.
                bundle.putString("content_type", "2");
                feedbackFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, feedbackFragment);
            }
        } else {
            // In the meeting layout, tv_edit is visible only on the minutes tab.
            tv_edit.setVisibility(View.GONE);
            if (tabNames.get(position).equals("会议信息")) {
                if (meetingInfoFragment == null) {
                    meetingInfoFragment = new MeetingInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                bundle.putString("meeting_title", meetingTitle);
                meetingInfoFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, meetingInfoFragment);
            } else if (tabNames.get(position).equals("参会信息")) {
                if (joinMeetingInfoFragment == null) {
                    joinMeetingInfoFragment = new JoinMeetingInfoFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                bundle.putInt("join_type", joinType);
                joinMeetingInfoFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, joinMeetingInfoFragment);
            } else if (tabNames.get(position).equals("会议纪要")) {
                // Entering the minutes tab always resets edit mode to off with the label "编辑"; the
                // fragment receives a mode only through edit().
                isCanEdit=false;
                tv_edit.setText("编辑");
                tv_edit.setVisibility(View.VISIBLE);
                if (meetingSummaryFragment == null) {
                    meetingSummaryFragment = new MeetingSummaryFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_type", meetingType);
                bundle.putString("meeting_id", meetingId);
                meetingSummaryFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, meetingSummaryFragment);
            } else if (tabNames.get(position).equals("会议反馈")) {
                if (beginTime!=null){
                    iv_add.setVisibility(View.VISIBLE);
                }
                if (feedbackFragment == null) {
                    feedbackFragment = new MeetingSummarizeFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_id", meetingId);
                bundle.putString("content_type", "1");
                feedbackFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, feedbackFragment);
            } else if (tabNames.get(position).equals("心得体会")) {
                if (beginTime!=null){
                    iv_add.setVisibility(View.VISIBLE);
                }
                if (experienceFragment == null) {
                    experienceFragment = new MeetingSummarizeFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putString("meeting_id", meetingId);
                bundle.putString("content_type", "2");
                experienceFragment.setArguments(bundle);
                transaction.replace(R.id.fl_content, experienceFragment);
            }
        }
        // commitAllowingStateLoss lets the switch commit even after the activity's state is saved,
        // for example when the response arrives in the background. The cost is that this change
        // can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    /**
     * Reselecting the current tab does not reload its fragment.
     */
    @Override
    public void onTabReselected(int position) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled; the "select" extra holds a JSON list of
        // BaseSelectPeopleBean.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                // 得到用户选择的值
                String json = data.getStringExtra("select");
                // Any exception from parsing or building the request is caught and dropped without
                // a message.
                try {
                    List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                    // Each picked person becomes a SetAllographCommitPeopleBean with the dept id,
                    // user id and name copied over.
                    List<SetAllographCommitPeopleBean> people = new ArrayList<>();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            SetAllographCommitPeopleBean bean = new SetAllographCommitPeopleBean();
                            bean.userDeptId = list.get(i).deptId;
                            bean.userId = list.get(i).userId;
                            bean.userName = list.get(i).userName;
                            people.add(bean);
                        }
                    }
                    // A null or empty selection sends nothing.
                    if (people.size() == 0) {
                        return;
                    }
                    // Submission timestamp in "yyyy-MM-dd HH:mm:ss", a different pattern from the
                    // one add() and edit() parse.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = format.format(new Date());
                    // This request goes to the BASE_URL_java preference plus "cspwii/", not the
                    // URL used by initData.
                    String updateUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
                    PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(updateUrl).build().create(PartyApiService.class);
                    partyApiService.setAllographCommitPeople(meetingId, userId, userName, GsonUtils.toJson(people), time).compose(new Result2SchedulerTransformer<NoDataBean>())
                            .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                                @Override
                                public void onNext(NoDataBean noDataBean) {
                                    // On success, the attendance fragment reloads if it has been
                                    // created, so the newly set people appear.
                                    if (joinMeetingInfoFragment!=null){
                                        joinMeetingInfoFragment.loadData();
                                    }
                                    Toast.makeText(MyApplication.getmContext(), "设置成功", Toast.LENGTH_SHORT).show();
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
    }
    @OnClick(R.id.iv_add)
    public void add() {
        // Opens AddMeetingSummarizeActivity unless the current time is before beginTime; in that
        // case a toast says the lesson or meeting has not started. A beginTime that does not match
        // this pattern throws ParseException, which is only printed, and the screen still opens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            long startDate = format.parse(beginTime).getTime();
            long time=new Date().getTime();
            if (time<startDate) {
                if (meetingType.equals("4")) {
                    Toast.makeText(this, "党课还没开始", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "会议还没开始", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, AddMeetingSummarizeActivity.class);
        intent.putExtra("jump_type", "1");
        if (meetingType.equals("4")) {
            intent.putExtra("content_type", "2");
        } else {
            // Sends content_type "1" when the selected tab is second to last, which is feedback
            // for either tab count. With five tabs that is 3 = 5 - 2, and with four tabs it is 2 =
            // 4 - 2. Other tabs, and every type "4" tab, send "2".
            if (bottomNavigationBar.getCurrentSelectedPosition() == tabNames.size() - 2) {
                intent.putExtra("content_type", "1");
            } else {
                intent.putExtra("content_type", "2");
            }
        }
        intent.putExtra("meeting_id", meetingId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_edit)
    public void edit() {
        // Same start check as add(), except a null beginTime becomes 0, so the check passes and
        // editing is allowed.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            long startDate = beginTime == null ? 0 : format.parse(beginTime).getTime();
            long time=new Date().getTime();
            if (time<startDate) {
                if (meetingType.equals("4")) {
                    Toast.makeText(this, "党课还没开始", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "会议还没开始", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Each allowed click flips edit mode and its label between "完成" and "编辑", then passes the
        // mode to the minutes fragment if it exists.
        isCanEdit = !isCanEdit;
        if (isCanEdit) {
            tv_edit.setText("完成");
        } else {
            tv_edit.setText("编辑");
        }
        if (meetingSummaryFragment != null) {
            meetingSummaryFragment.setEditMode(isCanEdit);
        }
    }

    /**
     * Exposes the current edit-mode flag for reading.
     */
    public boolean getIsCanEdit() {
        return isCanEdit;
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
}
