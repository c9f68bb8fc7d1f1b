/*
 * Shows who takes part in one meeting and lets the current user request leave, sign in, or choose
 * proxy signers. initView reads the meeting id from the fragment arguments, takes the current user
 * id, and gives each grid a people adapter backed by one of the list fields. initData calls
 * loadMeetingData, which runs four server requests together and hands the combined bean to
 * bindMeetingInfo on the main thread. bindMeetingInfo refills the shared lists in place, writes
 * the statistics text and decides which leave and proxy-sign buttons appear. A successful sign-in
 * or leave request calls loadMeetingData again to refresh the page.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.MySetCanReplaceSignBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.JoinMeetInfoFragmentBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetStatisticsBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ParticipantsSituationBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.thought.activity.MeetingSignInActivity;
import com.taldedor.intelligentparty.view.thought.adapter.JoinMeetingInfoDepartmentAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.JoinMeetingInfoPeopleAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.functions.Func4;
import unnamed.JoinMeetingInfoCameraPermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.StringUtils2;

/**
 * Lifecycle hooks (getLayoutId, initView, initData, initListener, loadPresenter) and the toast
 * helper used below are not defined here, so they come from BaseFragment.
 */
public class JoinMeetingInfoFragment extends BaseFragment {

    @BindView(R.id.tv_compere)
    TextView tvCompere;
    @BindView(R.id.rv_compere_list)
    RecyclerView rv_compere_list;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_people_list)
    RecyclerView rv_people_list;
    @BindView(R.id.tv_assist)
    TextView tvAssist;
    @BindView(R.id.rv_assist_list)
    RecyclerView rv_assist_list;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.rv_summary_list)
    RecyclerView rvSummaryList;
    @BindView(R.id.ll_summary)
    LinearLayout ll_summary;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    /**
     * Proxy-sign button. Only updateLeaveVisibility makes it visible, and only while the current
     * time is before the meeting start.
     */
    @BindView(R.id.tv_set_allograph)
    TextView tvSetAllograph;
    /**
     * Section heading whose text is set in initView.
     */
    @BindView(R.id.tv_meet_statistics)
    TextView tv_meet_statistics;

    /**
     * Holds the leave button. It is shown when the current user appears anywhere in the attendee
     * list, whatever their role.
     */
    @BindView(R.id.rl_layout_leave)
    RelativeLayout rl_layout_leave;

    /**
     * Its visibility follows the current user's own check status, through updateLeaveVisibility.
     */
    @BindView(R.id.tv_leave)
    TextView tv_leave;

    private JoinMeetingInfoPeopleAdapter compereAdapter;//主持人
    private JoinMeetingInfoPeopleAdapter peopleAdapter;// 参加人
    private JoinMeetingInfoPeopleAdapter summaryPeopleAdapter;//记录人
    private JoinMeetingInfoPeopleAdapter assistPeopleAdapter;//列席人
    /**
     * Created in initView over departmentList. bindMeetingInfo notifies it when departments
     * arrive.
     */
    private JoinMeetingInfoDepartmentAdapter departmentAdapter;

    /**
     * These lists are the same instances that initView hands to the adapters. They are only
     * cleared and refilled, so notifyDataSetChanged shows the new rows. Assigning a new list
     * object would leave an adapter showing the old one.
     */
    private List<MeetingDetailBean.JoinPerson> compereList = new ArrayList<>();
    private List<MeetingDetailBean.JoinPerson> summaryList = new ArrayList<>();
    private List<MeetingDetailBean.JoinDepartment> departmentList = new ArrayList<>();
    private List<MeetingDetailBean.JoinPerson> peopleList = new ArrayList<>();

    private List<MeetingDetailBean.JoinPerson> assistList = new ArrayList<>();


    /**
     * Set from the meeting_id argument. Every load request and the leave request use it. Sign-in
     * instead uses the id returned by the sign-in screen.
     */
    private String meetingId;

    private int joinType;

    private String meetingType;

    /**
     * Logged-in user id, captured in initView. It picks the user's own row out of the participant
     * list and is sent with the replace-sign and sign/leave requests. A request made before
     * initView runs would send null.
     */
    private String currentEmpId;


    /**
     * 请假
     */
    private AlertDialog leaveDialog;

    /**
     * Current proxy signers, converted to people beans. It is rebuilt on each load and passed as
     * JSON under the "select" extra when the picker opens.
     */
    private List<BaseSelectPeopleBean> selectedReplaceSignList = new ArrayList<>();

    /**
     * Meeting start time as text in yyyy-MM-dd HH:mm form, kept from the last detail response. It
     * keeps its previous value if a reload returns no detail.
     */
    private String beginTime;

    @Override
    public void initData() {
        loadMeetingData();
    }

    //网络请求数据
    public void loadMeetingData() {
        // Missing preferences fall back to empty strings, and those are still sent with the
        // requests.
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");

        // zip emits once, after all four requests have each produced a result. If any one fails,
        // the whole load goes to onError, which shows a single toast, and nothing is bound. Each
        // request builds its own Retrofit copy: the detail request uses the meeting URL and the
        // other three use the Java base URL.
        Observable.zip(
                //会议详情接口
                RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class).getMeetingDetail(token, sid, meetingId),
                //会议参加人信息接口
                RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getParticipantsSituation(token, sid, meetingId),
                //获取可选的复签人的信息接口
                RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getMyCanReplaceSign(meetingId, currentEmpId),
                //会议参加统计接口
                RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getMeetStatistics(meetingId),
                new Func4() {
            @Override
            public Object call(Object meetingDetailResult, Object participantsResult, Object replaceSignResult, Object statisticsResult) {
                // Func4 is used raw here, so the four results arrive as Object and are cast to
                // their response types before combining.
                return combine((BaseHttpResult) meetingDetailResult, (BaseHttpResult2) participantsResult, (BaseHttpResult2) replaceSignResult, (BaseHttpResult) statisticsResult);
            }

            // Copies each payload into one bean. A null response is skipped, so its field stays
            // null, and bindMeetingInfo checks every field for null before using it.
            public JoinMeetInfoFragmentBean combine(BaseHttpResult<MeetingDetailBean> meetingDetailBeanBaseHttpResult, BaseHttpResult2<List<ParticipantsSituationBean>> participantsSituationName, BaseHttpResult2<List<MySetCanReplaceSignBean>> mySetCanReplaceSignName, BaseHttpResult<MeetStatisticsBean> meetStatisticsBeanBaseHttpResult) {
                JoinMeetInfoFragmentBean joinMeetInfoFragmentBean = new JoinMeetInfoFragmentBean();
                if (meetingDetailBeanBaseHttpResult != null) {
                    joinMeetInfoFragmentBean.meetingDetail = meetingDetailBeanBaseHttpResult.getData();
                }
                if (participantsSituationName != null) {
                    joinMeetInfoFragmentBean.participantsSituationList = participantsSituationName.data;
                }
                if (mySetCanReplaceSignName != null) {
                    joinMeetInfoFragmentBean.replaceSignList = mySetCanReplaceSignName.data;
                }
                if (meetStatisticsBeanBaseHttpResult != null) {
                    joinMeetInfoFragmentBean.meetStatisticsBean = meetStatisticsBeanBaseHttpResult.getData();
                }
                return joinMeetInfoFragmentBean;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // Runs on the main thread because of observeOn, so the views can be
                        // touched directly.
                        handleMeetingInfo((JoinMeetInfoFragmentBean) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), "获取会议信息失败", Toast.LENGTH_SHORT).show();
                    }

                    public void handleMeetingInfo(JoinMeetInfoFragmentBean joinMeetInfoFragmentBean) {
                        bindMeetingInfo(joinMeetInfoFragmentBean);
                    }
                }));
    }

    /**
     * Maps the user's own check status to button visibility. Null or an unknown code changes
     * nothing. "0" shows the leave button, while "1" and "2" hide it. For "0" and "2", the
     * proxy-sign button is also shown if beginTime parses and the current time is still before it.
     * If the meeting has started, or parsing yields null, that button is left as it was, because
     * this method never hides it.
     */
    private void updateLeaveVisibility(String checkStatus) {

        if (checkStatus == null) {
            return;
        }
        if (checkStatus.equals("0")) {
            if (beginTime != null) {
                // If string2date returns null, the start-time comparison is skipped.
                Date date = DateUtil.string2date(beginTime, "yyyy-MM-dd HH:mm");

                if (date != null) {
                    long dateTime = date.getTime();
                    if (System.currentTimeMillis() < dateTime) {
                        tvSetAllograph.setVisibility(View.VISIBLE);
                    }
                }
            }
            tv_leave.setVisibility(View.VISIBLE);
        } else if (checkStatus.equals("1")) {
            tv_leave.setVisibility(View.GONE);
        } else if (checkStatus.equals("2")) {
            if (beginTime != null) {
                Date date = DateUtil.string2date(beginTime, "yyyy-MM-dd HH:mm");
                if (date != null) {
                    long dateTime = date.getTime();
                    if (System.currentTimeMillis() < dateTime) {
                        tvSetAllograph.setVisibility(View.VISIBLE);
                    }
                }
            }
            tv_leave.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the combined responses in a fixed order. First it rebuilds the proxy signers and start
     * time, then it finds the user's own status and applies it to the buttons. It then splits the
     * attendees by role into lists, overlays each person's status from the participant rows, and
     * finally writes the statistics text. Most sections run only when meetingDetail and its
     * attendee list are present.
     */
    private void bindMeetingInfo(JoinMeetInfoFragmentBean joinMeetInfoFragmentBean) {
        // Cleared first, so repeated loads after a sign-in or leave replace the entries instead of
        // adding duplicates.
        selectedReplaceSignList.clear();
        if (joinMeetInfoFragmentBean.replaceSignList != null) {
            for (int i = 0; i < joinMeetInfoFragmentBean.replaceSignList.size(); i++) {
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                baseSelectPeopleBean.userId = joinMeetInfoFragmentBean.replaceSignList.get(i).userId;
                baseSelectPeopleBean.userName = joinMeetInfoFragmentBean.replaceSignList.get(i).userName;
                // The field names differ: the response's userDeptId fills the bean's deptId.
                baseSelectPeopleBean.deptId = joinMeetInfoFragmentBean.replaceSignList.get(i).userDeptId;
                selectedReplaceSignList.add(baseSelectPeopleBean);
            }
        }
        if (joinMeetInfoFragmentBean.meetingDetail != null) {
            beginTime = joinMeetInfoFragmentBean.meetingDetail.begin_time;
        }
        // Stays null when the user has no participant row, which leaves both buttons unchanged.
        // The loop does not break, so if the id appears twice, the last matching row wins.
        String checkStatus = null;
        if (joinMeetInfoFragmentBean.participantsSituationList != null) {
            for (int i = 0; i < joinMeetInfoFragmentBean.participantsSituationList.size(); i++) {
                String empid = joinMeetInfoFragmentBean.participantsSituationList.get(i).empId;
                if ((empid != null) && empid.equals(currentEmpId)) {
                    checkStatus = joinMeetInfoFragmentBean.participantsSituationList.get(i).checkStatus;
                }
            }
        }
        updateLeaveVisibility(checkStatus);
        // Replaced with an empty list so the matching loops below can run without null checks. In
        // that case, people keep the values copied from the detail response.
        if (joinMeetInfoFragmentBean.participantsSituationList == null) {
            joinMeetInfoFragmentBean.participantsSituationList = new ArrayList<>();
        }
        if ((joinMeetInfoFragmentBean.meetingDetail != null) && (joinMeetInfoFragmentBean.meetingDetail.meet_attendees != null)) {
            peopleList.clear();
            List<MeetingDetailBean.JoinPerson> meetAttendees = joinMeetInfoFragmentBean.meetingDetail.meet_attendees;
            for (int i = 0; i < meetAttendees.size(); i++) {
                // Role codes: "2" goes to this list, "1" to the compere list, "3" to the summary
                // list and "4" to the assist list. A null attendee_type would throw here.
                if (meetAttendees.get(i).attendee_type.equals("2")) {
                    // Each match becomes a new JoinPerson, so the status fields written below
                    // change the copy and not the detail bean's own object.
                    peopleList.add(new MeetingDetailBean.JoinPerson(meetAttendees.get(i).attendee_id, meetAttendees.get(i).attendee_name, meetAttendees.get(i).attendee_head_img, meetAttendees.get(i).attendee_type, meetAttendees.get(i).mconfirm_detail));
                }
            }

            // For each attendee, every participant row with the same id overwrites mconfirm,
            // mconfirm_detail and allograph_name, so a later duplicate row wins. checkStatus must
            // be integer text: "1" gives mconfirm 1, while null or "" makes Integer.parseInt
            // throw. attendee_id must also be non-null.
            for (int i = 0; i < peopleList.size(); i++) {
                for (int j = 0; j < joinMeetInfoFragmentBean.participantsSituationList.size(); j++) {
                    if (peopleList.get(i).attendee_id.equals(joinMeetInfoFragmentBean.participantsSituationList.get(j).empId)) {
                        peopleList.get(i).mconfirm = Integer.parseInt(joinMeetInfoFragmentBean.participantsSituationList.get(j).checkStatus);
                        peopleList.get(i).mconfirm_detail = joinMeetInfoFragmentBean.participantsSituationList.get(j).absentResult;
                        peopleList.get(i).allograph_name = joinMeetInfoFragmentBean.participantsSituationList.get(j).allographName;
                    }
                }
            }

            if (peopleAdapter != null) peopleAdapter.notifyDataSetChanged();
            // Counts only role "2" attendees. For example, three of them give "参加人 (3)".
            tvPeople.setText("参加人 (" + peopleList.size() + ")");

            // Compares across all roles, using the same Constants.getUserId() source as
            // currentEmpId. The container is shown here and is not hidden again on a later load.
            for (int i = 0; i < meetAttendees.size(); i++) {
                String attendee_id = meetAttendees.get(i).attendee_id;
                if (Constants.getUserId().equals(attendee_id)) {
                    rl_layout_leave.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }


        // Replaces the department rows wholesale. If the response has none, the previous rows
        // stay.
        if ((joinMeetInfoFragmentBean.meetingDetail != null) && (joinMeetInfoFragmentBean.meetingDetail.meet_departments != null)) {
            departmentList.clear();
            departmentList.addAll(joinMeetInfoFragmentBean.meetingDetail.meet_departments);
            if (departmentAdapter != null) departmentAdapter.notifyDataSetChanged();
        }

        // Compere rows follow the same copy-then-overlay rules as the attendee list above.
        if ((joinMeetInfoFragmentBean.meetingDetail != null) && (joinMeetInfoFragmentBean.meetingDetail.meet_attendees != null)) {
            compereList.clear();
            List<MeetingDetailBean.JoinPerson> meetAttendees = joinMeetInfoFragmentBean.meetingDetail.meet_attendees;
            for (int i = 0; i < meetAttendees.size(); i++) {
                if (meetAttendees.get(i).attendee_type.equals("1")) {
                    compereList.add(new MeetingDetailBean.JoinPerson(meetAttendees.get(i).attendee_id, meetAttendees.get(i).attendee_name, meetAttendees.get(i).attendee_head_img, meetAttendees.get(i).attendee_type, meetAttendees.get(i).mconfirm_detail));
                }
            }

            for (int i = 0; i < compereList.size(); i++) {
                for (int j = 0; j < joinMeetInfoFragmentBean.participantsSituationList.size(); j++) {
                    if (compereList.get(i).attendee_id.equals(joinMeetInfoFragmentBean.participantsSituationList.get(j).empId)) {
                        compereList.get(i).mconfirm = Integer.parseInt(joinMeetInfoFragmentBean.participantsSituationList.get(j).checkStatus);
                        compereList.get(i).mconfirm_detail = joinMeetInfoFragmentBean.participantsSituationList.get(j).absentResult;
                        compereList.get(i).allograph_name = joinMeetInfoFragmentBean.participantsSituationList.get(j).allographName;
                    }
                }
            }
            if (compereAdapter != null) compereAdapter.notifyDataSetChanged();
        }


        /**
         * 记录人
         */

        //无记录人
        ll_summary.setVisibility(View.GONE);

        // The summary section was hidden just above, and nothing here shows it again; summaryList
        // is still filled for its adapter. The assist list and the statistics text are also inside
        // this check, so neither is updated when the attendee list is missing.
        if ((joinMeetInfoFragmentBean.meetingDetail != null) && (joinMeetInfoFragmentBean.meetingDetail.meet_attendees != null)) {
            summaryList.clear();
            List<MeetingDetailBean.JoinPerson> meetAttendees = joinMeetInfoFragmentBean.meetingDetail.meet_attendees;
            for (int i = 0; i < meetAttendees.size(); i++) {
                if (meetAttendees.get(i).attendee_type.equals("3")) {
                    summaryList.add(new MeetingDetailBean.JoinPerson(meetAttendees.get(i).attendee_id, meetAttendees.get(i).attendee_name, meetAttendees.get(i).attendee_head_img, meetAttendees.get(i).attendee_type, meetAttendees.get(i).mconfirm_detail));
                }
            }

            for (int i = 0; i < summaryList.size(); i++) {
                for (int j = 0; j < joinMeetInfoFragmentBean.participantsSituationList.size(); j++) {
                    if (summaryList.get(i).attendee_id.equals(joinMeetInfoFragmentBean.participantsSituationList.get(j).empId)) {
                        summaryList.get(i).mconfirm = Integer.parseInt(joinMeetInfoFragmentBean.participantsSituationList.get(j).checkStatus);
                        summaryList.get(i).mconfirm_detail = joinMeetInfoFragmentBean.participantsSituationList.get(j).absentResult;
                        summaryList.get(i).allograph_name = joinMeetInfoFragmentBean.participantsSituationList.get(j).allographName;
                    }
                }
            }
            if (summaryPeopleAdapter != null) summaryPeopleAdapter.notifyDataSetChanged();

            /**
             * 列席人
             */
            if ((joinMeetInfoFragmentBean.meetingDetail != null) && (joinMeetInfoFragmentBean.meetingDetail.meet_attendees != null)) {
                assistList.clear();
                List<MeetingDetailBean.JoinPerson> meetAttendees1 = joinMeetInfoFragmentBean.meetingDetail.meet_attendees;
                for (int i = 0; i < meetAttendees1.size(); i++) {
                    if (meetAttendees1.get(i).attendee_type.equals("4")) {
                        assistList.add(new MeetingDetailBean.JoinPerson(meetAttendees1.get(i).attendee_id, meetAttendees1.get(i).attendee_name, meetAttendees1.get(i).attendee_head_img, meetAttendees1.get(i).attendee_type, meetAttendees1.get(i).mconfirm_detail));
                    }
                }

                // Same overlay as the other roles: a matching participant row sets the status, the
                // absence note and the proxy signer's name.
                for (int i = 0; i < assistList.size(); i++) {
                    for (int j = 0; j < joinMeetInfoFragmentBean.participantsSituationList.size(); j++) {
                        if (assistList.get(i).attendee_id.equals(joinMeetInfoFragmentBean.participantsSituationList.get(j).empId)) {
                            assistList.get(i).mconfirm = Integer.parseInt(joinMeetInfoFragmentBean.participantsSituationList.get(j).checkStatus);
                            assistList.get(i).mconfirm_detail = joinMeetInfoFragmentBean.participantsSituationList.get(j).absentResult;
                            assistList.get(i).allograph_name = joinMeetInfoFragmentBean.participantsSituationList.get(j).allographName;
                        }
                    }
                }

                if (assistPeopleAdapter != null) assistPeopleAdapter.notifyDataSetChanged();
            }
            // Example: allCount 10, absentCount 2, realCount 7, allographCount 1, lateCount 0 and
            // leaveCount 1 give "共计:10 未签:2 签到:7" on the first line and "代签:1 迟到:0 请假1" on the
            // second, with wide spacing between the items.
            if (joinMeetInfoFragmentBean.meetStatisticsBean != null) {
                tvStatistics.setText("共计:" + joinMeetInfoFragmentBean.meetStatisticsBean.allCount + "        " +
                        "未签:" + joinMeetInfoFragmentBean.meetStatisticsBean.absentCount + "        "
                        + "签到:" + joinMeetInfoFragmentBean.meetStatisticsBean.realCount + " \n"
                        + "代签:" + joinMeetInfoFragmentBean.meetStatisticsBean.allographCount + "        "
                        + "迟到:" + joinMeetInfoFragmentBean.meetStatisticsBean.lateCount + "        "
                        + "请假" + joinMeetInfoFragmentBean.meetStatisticsBean.leaveCount);
            }

        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.fragment_join_meeting_info2;
    }

    @Override
    public void initView() {

        // getArguments() must be non-null. A missing meeting_id leaves meetingId null for every
        // request, and a missing join_type reads as 0 through Bundle.getInt.
        this.meetingType = getArguments().getString("meeting_type");
        this.meetingId = getArguments().getString("meeting_id");
        this.joinType = getArguments().getInt("join_type");

        // Must run before loadMeetingData, which sends this id with the replace-sign request.
        this.currentEmpId = Constants.getUserId();

        tv_meet_statistics.setText("参加统计");

        // Four columns per row, so six people wrap onto two rows.
        rv_assist_list.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        rv_compere_list.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        rv_people_list.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        rvSummaryList.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));

        // The grids do not take part in nested scrolling, so they do not scroll on their own
        // inside the page.
        rv_compere_list.setNestedScrollingEnabled(false);
        rv_assist_list.setNestedScrollingEnabled(false);
        rv_people_list.setNestedScrollingEnabled(false);
        rvSummaryList.setNestedScrollingEnabled(false);

        // Each adapter receives a list field itself, which is why bindMeetingInfo mutates the
        // lists in place.
        assistPeopleAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), assistList);
        peopleAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), peopleList);
        summaryPeopleAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), summaryList);
        departmentAdapter = new JoinMeetingInfoDepartmentAdapter(getContext(), departmentList);
        compereAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), compereList);

        rv_people_list.setAdapter(peopleAdapter);
        rv_assist_list.setAdapter(assistPeopleAdapter);
        rv_compere_list.setAdapter(compereAdapter);
        rvSummaryList.setAdapter(summaryPeopleAdapter);


    }

    @Override
    public void initListener() {
    }

    @Override
    public void otherViewClick(View view) {
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used; requests are made directly from this fragment.
        return null;
    }


    @OnClick(value = {R.id.tv_set_allograph})
    public void setAllograph() {
        // The picker receives the current proxy signers as JSON.
        Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(selectedReplaceSignList));
        // Started through the host activity with request code 100, so the result goes to the
        // activity's onActivityResult. This fragment's onActivityResult only handles 1000.
        getActivity().startActivityForResult(intent, 100);
    }

    @OnClick(value = {R.id.tv_leave})
    public void leave() {
        // Each tap inflates a new dialog and replaces leaveDialog, so the dismiss calls act on the
        // latest one.
        View leaveView = View.inflate(getContext(), R.layout.leave_layout, null);
        leaveDialog = new AlertDialog.Builder(getContext()).setView(leaveView).create();
        EditText etReason = (EditText) leaveView.findViewById(R.id.et_reason);
        TextView confirmView = (TextView) leaveView.findViewById(R.id.tv_confirm);
        TextView cancelView = (TextView) leaveView.findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not close the dialog. It closes only after the server accepts the
                // leave, so the reason can be retried after a failure.
                String reason = etReason.getText().toString().trim();
                submitLeave(reason);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leaveDialog != null) {
                    if (leaveDialog.isShowing())
                        leaveDialog.dismiss();
                }
            }
        });
        leaveDialog.show();
    }

    private void submitLeave(String reason) {
        // The reason is already trimmed, so text made only of spaces counts as empty and gives the
        // prompt toast instead of a request.
        if (reason != null && (!StringUtils2.isEmpty(reason))) {
            submitSignOrLeave(meetingId, "2", reason);
        } else {
            toast("请填写请假内容");
        }
    }

    public void openSignIn() {
        Intent intent = new Intent(getContext(), MeetingSignInActivity.class);
        // Uses the fragment's own startActivityForResult, so the result comes back to
        // onActivityResult below with code 1000.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with code 1000 triggers sign-in. data is then assumed non-null, and
        // its "id" extra is used as the meeting id instead of the field.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String meetingId = data.getStringExtra("id");
            submitSignOrLeave(meetingId, "1", null);
        }
    }

    /**
     * @param meetingId
     * @param type      签到时 type=1
     *                  请假时 type=2
     *                  取消请假 type=0
     * @param content
     */
    private void submitSignOrLeave(String meetingId, String type, String content) {
        // Sends one sign-in, leave or cancel request for the current user. content carries the
        // leave reason and is null for sign-in. On success it toasts the type-specific message,
        // closes the leave dialog for type "2", then reloads the meeting data.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).signInOrLeave(currentEmpId, meetingId, type, content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleResult((NoDataBean) data);
                    }

                    public void handleResult(NoDataBean data) {
                        // An unknown type shows no toast but still reloads.
                        if (type.equals("1")) {
                            toast("签到成功");
                        } else if (type.equals("0")) {
                            toast("取消请假成功");
                        } else if (type.equals("2")) {
                            toast("请假成功");
                            if (leaveDialog != null) {
                                if (leaveDialog.isShowing())
                                    leaveDialog.dismiss();
                            }

                        }
                        // Reloads all four requests so the statuses, buttons and statistics
                        // reflect the change.
                        loadMeetingData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure there is no reload, and the leave dialog stays open.
                        if (type.equals("1")) {
                            toast("签到失败");
                        } else if (type.equals("0")) {
                            toast("取消请假失败");
                        } else if (type.equals("2")) {
                            toast("请假失败");

                        }
                    }
                }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this fragment, the request code and the grant results to
        // JoinMeetingInfoCameraPermission.
        JoinMeetingInfoCameraPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Toast text stating that scanning a QR code needs camera permission.
     */
    public void showScanPermissionTip() {
        toast("扫描二维码需要相机权限");
    }

    /**
     * Toast text asking the user to enable camera permission in settings.
     */
    public void showCameraSettingTip() {
        toast("请到设置中开启相机权限");
    }

}
