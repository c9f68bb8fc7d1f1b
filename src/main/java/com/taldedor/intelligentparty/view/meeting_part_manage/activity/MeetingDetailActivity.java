/*
 * Shows one meeting's details as a bottom tab bar whose tabs swap fragments into a single content
 * container. initView reads the meeting id, type, join type and title from the launching Intent,
 * and the user's id and name from SpUtils. initData then fetches the meeting detail, and only
 * after it returns are the tabs built, so the tab list depends on the attendee list and the begin
 * time. selectedTabs mirrors the order of the bar items, and onTabSelected and add both map a bar
 * position back to a label through it. The summary edit flag is toggled by edit, pushed to the
 * summary fragment through switchEditMode, and exposed by getIsCanEdit; onActivityResult posts a
 * people selection for the meeting and refreshes the join-info fragment.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.JoinMeetingInfoFragment;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingInfoFragment;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingSummarizeFragment;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingSummaryFragment;
import com.taldedor.intelligentparty.view.thought.activity.AddMeetingSummarizeActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetingDetailActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Tabs are told apart by comparing these labels against selectedTabs entries, so each label
     * must stay unique; the label at index 2 is optional, and indices 3 and 4 share one fragment
     * class.
     */
    private String[] tabLabels = {"党课信息", "参加信息", "党课纪要", "党课反馈", "心得体会"};
    private MeetingInfoFragment infoFragment;
    private MeetingSummaryFragment summaryFragment;
    private JoinMeetingInfoFragment joinInfoFragment;
    /**
     * The feedback and experience tabs use the same fragment class and differ only by content_type
     * 1 or 2 in their arguments.
     */
    private MeetingSummarizeFragment feedbackFragment;
    private MeetingSummarizeFragment experienceFragment;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_icon2)
    ImageView iv_add;
    @BindView(R.id.tv_commit)
    TextView tv_edit;
    private String meetingType;
    private String meetingId;
    private int joinType;
    private String title;
    private String userId;
    private String userName;
    /**
     * Filled from the detail response; it stays null when the response is null, and then the
     * summary tab is left out.
     */
    private List<MeetingDetailBean.JoinPerson> attendees;
    /**
     * Holds labels in the same order as the items added to the bar, so bar position n maps to
     * selectedTabs.get(n); it holds four or five entries after initTabs.
     */
    private List<String> selectedTabs = new ArrayList<>();
    /**
     * Stays null until the detail arrives; null hides the add button on the feedback and
     * experience tabs and makes edit skip its start-time check.
     */
    private String beginTime;
    /**
     * Whether the summary fragment is in edit mode; it is reset to false each time the summary tab
     * is selected.
     */
    private boolean canEdit = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tv_title.setText("党课详情");
        iv_add.setVisibility(View.GONE);
        tv_edit.setText("编辑");
        meetingType = getIntent().getStringExtra("meeting_type");
        meetingId = getIntent().getStringExtra("meeting_id");
        // Is -1 when the extra is absent, and is passed on unchanged to the join-info fragment.
        joinType = getIntent().getIntExtra("join_type", -1);
        title = getIntent().getStringExtra("title");
        userId = SpUtils.getString(MeetingDetailActivity.this, "user_id", "");
        userName = SpUtils.getString(MeetingDetailActivity.this, "user_name", "");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // The listener is registered before any items exist; the first selection comes from
        // selectTab(0) at the end of initTabs.
        bottomNavigationBar.setTabSelectedListener(this);
    }

    @Override
    public void initData() {
        // Builds a client on the meeting base URL just for this request.
        PartyApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(PartyApiService.class);
        service.getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this,
                        new ResultCallback() {
                            @Override
                            public void onNext(Object t) {
                                handleDetail((MeetingDetailBean) t);
                            }

                            public void handleDetail(MeetingDetailBean detail) {
                                // A null detail still builds the tabs, just without the optional
                                // summary tab.
                                if (detail != null) {
                                    attendees = detail.meet_attendees;
                                    beginTime = detail.begin_time;
                                }
                                // Tabs are built only on success; on error the bar stays empty and
                                // no fragment is shown.
                                initTabs();
                            }


                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    /**
     * Adds bar items and appends their labels to selectedTabs in lockstep; each addItem needs its
     * matching label add, or positions map to the wrong fragment. For example, for a user who is
     * not a type 1 or 3 attendee, bar positions 0 to 3 map to labels 0, 1, 3 and 4.
     */
    private void initTabs() {
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_huiyixinxi2, tabLabels[0]).setInactiveIconResource(R.mipmap.btn_huiyixinxi1));
        selectedTabs.add(tabLabels[0]);
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_canhuixinxi2, tabLabels[1]).setInactiveIconResource(R.mipmap.btn_canhuixinxi1));
        selectedTabs.add(tabLabels[1]);
        // The summary tab is only added when the current user is an attendee of type 1 or 3
        if (attendees != null) {
            // The loop stops at the first match, so the summary tab is added at most once even if
            // the user appears more than once.
            for (int i = 0; i < attendees.size(); i++) {
                if (("1".equals(attendees.get(i).attendee_type)
                        ||
                        "3".equals(attendees.get(i).attendee_type))
                        &&
                        attendees.get(i).attendee_id.equals(userId)) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_jiyao2, tabLabels[2]).setInactiveIconResource(R.mipmap.btn_jiyao1));
                    selectedTabs.add(tabLabels[2]);
                    break;
                }
            }
        }
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_fankui2, tabLabels[3]).setInactiveIconResource(R.mipmap.btn_fankui1));
        selectedTabs.add(tabLabels[3]);
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_xinde2, tabLabels[4]).setInactiveIconResource(R.mipmap.btn_xinde1));
        selectedTabs.add(tabLabels[4]);
        // initialise applies the items added above, so it must run after the last addItem.
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED).initialise();
        // Selecting position 0 shows the info fragment first.
        bottomNavigationBar.selectTab(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_detail2;
    }

    @Override
    public BasePresenter loadPresenter() {
        // There is no presenter; this activity makes its network calls directly.
        return null;
    }

    @Override
    public void onTabSelected(int position) {
        // Each selection replaces whatever fragment is in the container; fragments are cached in
        // fields and reused, but their arguments are rebuilt on every selection.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both header actions are hidden first and then shown again only by the tabs that use
        // them: edit on the summary tab, add on the feedback and experience tabs.
        iv_add.setVisibility(View.GONE);
        tv_edit.setVisibility(View.GONE);
        if (tabLabels[0].equals(selectedTabs.get(position))) {
            if (infoFragment == null) {
                infoFragment = new MeetingInfoFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("meeting_type", meetingType);
            bundle.putString("meeting_id", meetingId);
            bundle.putString("meeting_title", title);
            infoFragment.setArguments(bundle);
            transaction.replace(R.id.fl_content, infoFragment);
        } else if (tabLabels[1].equals(selectedTabs.get(position))) {
            if (joinInfoFragment == null) {
                joinInfoFragment = new JoinMeetingInfoFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("meeting_type", meetingType);
            bundle.putString("meeting_id", meetingId);
            bundle.putInt("join_type", joinType);
            joinInfoFragment.setArguments(bundle);
            transaction.replace(R.id.fl_content, joinInfoFragment);
        } else if (tabLabels[2].equals(selectedTabs.get(position))) {
            // Returning to the summary tab always starts out of edit mode, with the button text
            // reset to match.
            canEdit = false;
            tv_edit.setText("编辑");
            tv_edit.setVisibility(View.VISIBLE);
            if (summaryFragment == null) {
                summaryFragment = new MeetingSummaryFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putString("meeting_type", meetingType);
            bundle.putString("meeting_id", meetingId);
            summaryFragment.setArguments(bundle);
            transaction.replace(R.id.fl_content, summaryFragment);
        } else if (tabLabels[3].equals(selectedTabs.get(position))) {
            // The add button needs beginTime, because add() parses it without a null check.
            if (beginTime != null) {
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
        } else if (tabLabels[4].equals(selectedTabs.get(position))) {
            if (beginTime != null) {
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
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved; that change is then not restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    /**
     * Reselecting a tab does not reload its fragment.
     */
    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Handles the selection result for request code 100: the JSON list in the select extra is
     * mapped to commit beans and sent along with the meeting id, the current user and a timestamp.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String select = data.getStringExtra("select");
            try {
                // Each selected entry becomes one commit bean with its dept id, user id and name;
                // a null parse result leaves the list empty.
                List<BaseSelectPeopleBean> datalist = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                List<SetAllographCommitPeopleBean> list = new ArrayList<>();
                if (datalist != null) {
                    for (int i = 0; i < datalist.size(); i++) {
                        SetAllographCommitPeopleBean bean = new SetAllographCommitPeopleBean();
                        bean.userDeptId = datalist.get(i).deptId;
                        bean.userId = datalist.get(i).userId;
                        bean.userName = datalist.get(i).userName;
                        list.add(bean);
                    }
                }
                // Nothing is sent when the selection is empty.
                if (list.size() == 0) return;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The creation time is the device's current local time, formatted with dashes,
                // unlike the slash pattern parsed in add and edit.
                String createTime = format.format(new Date());
                PartyApiService service = RetrofitClient.getRetrofit()
                        .newBuilder()
                        .baseUrl(UrlUtil.getBaseUrlJava())
                        .build()
                        .create(PartyApiService.class);
                service.setAllographCommitPeople(meetingId, userId, userName, GsonUtils.toJson(list), createTime)
                        .compose(new Result2SchedulerTransformer<>())
                        .subscribe(new ProgressSubscriber(MeetingDetailActivity.this,
                                new ResultCallback() {
                                    @Override
                                    public void onNext(Object t) {
                                        handleResult((NoDataBean) t);
                                    }

                                    public void handleResult(NoDataBean t) {
                                        // The join-info fragment is reloaded only if it was ever
                                        // created, so its list picks up the new people.
                                        if (joinInfoFragment != null) {
                                            joinInfoFragment.loadMeetingData();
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

    /**
     * Returns the current edit flag, which edit() toggles.
     */
    public boolean getIsCanEdit() {
        return canEdit;
    }

    @OnClick(R.id.iv_icon2)
    public void add() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            long begintime = format.parse(beginTime).getTime();
            if (System.currentTimeMillis() < begintime) {
                Toast.makeText(this, "党课还没开始", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MeetingDetailActivity.this, AddMeetingSummarizeActivity.class);
        intent.putExtra("jump_type", "1");
        // The size check guards the lookup; when it fails, no content_type extra is sent.
        // Otherwise the feedback tab sends 1 and any other tab sends 2.
        if (selectedTabs.size() > bottomNavigationBar.getCurrentSelectedPosition()) {
            String tab = selectedTabs.get(bottomNavigationBar.getCurrentSelectedPosition());
            if (tabLabels[3].equals(tab)) {
                intent.putExtra("content_type", "1");
            } else {
                intent.putExtra("content_type", "2");
            }
        }
        intent.putExtra("meeting_id", meetingId);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void edit() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            long begintime = beginTime == null ? 0 : format.parse(beginTime).getTime();
            if (System.currentTimeMillis() < begintime) {
                Toast.makeText(this, "党课还没开始", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        canEdit = !canEdit;
        if (canEdit) {
            tv_edit.setText("完成");
        } else {
            tv_edit.setText("编辑");
        }
        // The fragment is null if the summary tab was never opened; then only the flag and the
        // text change.
        if (summaryFragment != null) {
            summaryFragment.switchEditMode(canEdit);
        }
    }

}
