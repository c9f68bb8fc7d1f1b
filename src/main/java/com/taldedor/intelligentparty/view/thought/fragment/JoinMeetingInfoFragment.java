/*
 * Shows one meeting for the signed-in user: people grouped by attendee_type ("1", "2", "3" and
 * "4"), departments, sign-in counts, and the controls for asking for leave and choosing proxy
 * signers. initView reads the meeting id from the arguments and attaches grid adapters to list
 * fields. loadData then zips four requests into one JoinMeetInfoFragmentBean, and bindData refills
 * those same lists in place and notifies the adapters. A sign-in result from MeetingSignInActivity
 * and the leave dialog both go through submitSign, which calls loadData again on success. loadData
 * reads meetingId and currentEmpId, which initView sets, so it must run after initView.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import unnamed.CameraPermissionHelper2;
import rx.Observable;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import rx.functions.Func4;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.StringUtils2;

/**
 * Fragment with no presenter; it calls the network services itself and keeps every screen list as
 * a field that bindData mutates.
 */
public class JoinMeetingInfoFragment extends BaseFragment {

    /**
     * Each adapter is built in initView over one list field, and bindData clears and refills that
     * same list object. Assigning a new list to the field would detach it from its adapter.
     */
    private JoinMeetingInfoPeopleAdapter assistAdapter;
    private JoinMeetingInfoPeopleAdapter peopleAdapter;
    private JoinMeetingInfoPeopleAdapter summaryAdapter;
    private JoinMeetingInfoDepartmentAdapter departmentAdapter;

    @Override
    public void initData() {
        // The same loadData is also called after every successful submitSign, so a first load and
        // a refresh take the same path.
        loadData();
    }

    /**
     * 会议id
     */
    private String meetingId;

    /**
     * 加入的类型
     */
    private int joinType;

    /**
     * 当前人的工号id
     */
    private String currentEmpId;

    /**
     * 开始时间
     */
    private String beginTime;

    /**
     * Builds four services from the shared Retrofit client, each with its own base URL. Only the
     * detail and participant calls send token and sid; the proxy-signer call sends meetingId and
     * currentEmpId, and the statistics call sends only meetingId.
     */
    public void loadData() {
        // Falls back to an empty string when nothing is stored, so the requests are still made
        // with blank credentials.
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");


        //会议详情
        Observable<BaseHttpResult<MeetingDetailBean>> meetingInfoObservable = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(PartyApiService.class)
                .getMeetingDetail(token, sid, meetingId);

        //参会人列表
        Observable<BaseHttpResult2<List<ParticipantsSituationBean>>> listObservableParticipants =
                RetrofitClient.getRetrofit()
                        .newBuilder()
                        .baseUrl(UrlUtil.getBaseUrlJava())
                        .build()
                        .create(PartyApiService.class)
                        .getParticipantsSituation(token, sid, meetingId);
        //我的代签者列表
        Observable<BaseHttpResult2<List<MySetCanReplaceSignBean>>> listObservableMySetCanReplaceSignBeans =
                RetrofitClient.getRetrofit()
                        .newBuilder()
                        .baseUrl(UrlUtil.getBaseUrlJava())
                        .build()
                        .create(PartyApiService.class)
                        .getMySetCanReplaceSign(meetingId, currentEmpId);

        //签到统计
        Observable<BaseHttpResult<MeetStatisticsBean>> listObservable =
                RetrofitClient.getRetrofit()
                        .newBuilder()
                        .baseUrl(UrlUtil.getBaseUrlJava())
                        .build()
                        .create(PartyApiService.class)
                        .getMeetStatistics(meetingId);


        // zip emits only after all four requests have each produced a value, so bindData runs once
        // per load with everything at hand. If any one request fails, the whole load goes to
        // onError, which shows a toast, and the screen keeps what was bound before.
        Observable.zip(meetingInfoObservable,
                listObservableParticipants,
                listObservableMySetCanReplaceSignBeans,
                listObservable,
                new Func4<BaseHttpResult<MeetingDetailBean>,
                        BaseHttpResult2<List<ParticipantsSituationBean>>,
                        BaseHttpResult2<List<MySetCanReplaceSignBean>>,
                        BaseHttpResult<MeetStatisticsBean>,
                        JoinMeetInfoFragmentBean>() {
                    // Runs once all four results have arrived and merges them into one bean for
                    // bindData.
                    @Override
                    public JoinMeetInfoFragmentBean call(
                            BaseHttpResult<MeetingDetailBean> meetingDetailResult,//会议详情
                            BaseHttpResult2<List<ParticipantsSituationBean>> participantsSituationBeanList,//参会人信息
                            BaseHttpResult2<List<MySetCanReplaceSignBean>> mySetCanReplaceSignData,//我设置的代签人员
                            BaseHttpResult<MeetStatisticsBean> meetStatisticsData)//会议签到统计
                    {
                        // A null result leaves its bean field null, and bindData skips the parts
                        // that need it.
                        JoinMeetInfoFragmentBean bean = new JoinMeetInfoFragmentBean();
                        // The two BaseHttpResult values are read with getData(), while the two
                        // BaseHttpResult2 values are read through their public data field.
                        if (meetingDetailResult != null)
                            bean.meetingDetail = meetingDetailResult.getData();
                        if (participantsSituationBeanList != null)
                            bean.participantsSituationList = participantsSituationBeanList.data;
                        if (mySetCanReplaceSignData != null)
                            bean.replaceSignList = mySetCanReplaceSignData.data;
                        if (meetStatisticsData != null)
                            bean.meetStatisticsBean = meetStatisticsData.getData();
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<JoinMeetInfoFragmentBean>() {
                    // Called on the main thread because of observeOn(mainThread), so bindData may
                    // touch views directly.
                    @Override
                    public void onNext(JoinMeetInfoFragmentBean bean) {
                        bindData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast does not depend on the
                        // fragment still being attached.
                        Toast.makeText(MyApplication.getmContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * 设置请假状态
     *
     * @param checkStatus
     */
    private void applyLeaveStatus(String checkStatus) {
        // Status "0" shows the leave button and the leave layout. The proxy-sign button appears
        // only when beginTime parses as "yyyy-MM-dd HH:mm" and lies in the future; a null,
        // unparsable or past time leaves that button's visibility as it was. beginTime must
        // already be set, which bindData does before calling here.
        if ("0".equals(checkStatus)) {
            tv_leave.setVisibility(View.VISIBLE);
            if (beginTime != null) {
                Date date = DateUtil.string2date(beginTime, "yyyy-MM-dd HH:mm");
                if (date != null && date.getTime() > System.currentTimeMillis())
                    tvSetAllograph.setVisibility(View.VISIBLE);
            }
            rl_layout_leave.setVisibility(View.VISIBLE);
        } else if ("1".equals(checkStatus)) {
            tv_leave.setVisibility(View.GONE);
            tvSetAllograph.setVisibility(View.GONE);
            rl_layout_leave.setVisibility(View.GONE);
        } else if ("2".equals(checkStatus)) {
            tv_leave.setVisibility(View.GONE);
            if (beginTime != null) {
                Date date = DateUtil.string2date(beginTime, "yyyy-MM-dd HH:mm");
                if (date != null && date.getTime() > System.currentTimeMillis())
                    tvSetAllograph.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(checkStatus)) {
            tv_leave.setVisibility(View.GONE);
            tvSetAllograph.setVisibility(View.GONE);
            rl_layout_leave.setVisibility(View.GONE);
        }
    }

    /**
     * 显示会议详情、参会人签到情况和签到统计
     *
     * @param bean
     */
    private void bindData(JoinMeetInfoFragmentBean bean) {
        // Rebuilt on every load from the server's proxy-signer list. setAllograph sends it as JSON
        // so the selection screen opens with these people preselected.
        replaceSignList.clear();
        if (bean.replaceSignList != null) {
            for (int i = 0; i < bean.replaceSignList.size(); i++) {
                BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                selectPeopleBean.userId = bean.replaceSignList.get(i).userId;
                selectPeopleBean.userName = bean.replaceSignList.get(i).userName;
                selectPeopleBean.deptId = bean.replaceSignList.get(i).userDeptId;
                replaceSignList.add(selectPeopleBean);
            }
        }
        if (bean.meetingDetail != null) {
            // Must be set before applyLeaveStatus below, which compares it with the current time.
            beginTime = bean.meetingDetail.begin_time;
        }
        //当前人的签到状态
        String checkStatus = null;
        // The loop does not break, so if currentEmpId appears more than once the last entry's
        // checkStatus wins. If the user is not listed, checkStatus stays null and applyLeaveStatus
        // changes nothing.
        if (bean.participantsSituationList != null) {
            for (int i = 0; i < bean.participantsSituationList.size(); i++) {
                String empId = bean.participantsSituationList.get(i).empId;
                if (empId != null && empId.equals(currentEmpId)) {
                    checkStatus = bean.participantsSituationList.get(i).checkStatus;
                }
            }
        }
        applyLeaveStatus(checkStatus);
        // An empty list lets the merge loops below run without null checks; with no participant
        // data each person keeps the values from meet_attendees.
        if (bean.participantsSituationList == null) {
            bean.participantsSituationList = new ArrayList<>();
        }
        //参会人
        if (bean.meetingDetail != null && bean.meetingDetail.meet_attendees != null) {
            // Cleared only when detail and attendees are present, so a failed detail part leaves
            // the previous people on screen.
            peopleList.clear();
            List<MeetingDetailBean.JoinPerson> attendees = bean.meetingDetail.meet_attendees;
            for (int i = 0; i < attendees.size(); i++) {
                // Each attendee needs a non-null attendee_type, since equals is called on it. Type
                // "2" goes to peopleList.
                if (attendees.get(i).attendee_type.equals("2")) {
                    // Only this group also copies company and companyname onto the new JoinPerson.
                    MeetingDetailBean.JoinPerson person = new MeetingDetailBean.JoinPerson(attendees.get(i).attendee_id,
                            attendees.get(i).attendee_name, attendees.get(i).attendee_head_img,
                            attendees.get(i).attendee_type, attendees.get(i).mconfirm_detail);
                    person.company = attendees.get(i).company;
                    person.companyname = attendees.get(i).companyname;
                    peopleList.add(person);
                }
            }
            // Nested match of attendee_id against participant empId. checkStatus must be a numeric
            // string for parseInt; for example "2" gives mconfirm 2. A person with no match keeps
            // the mconfirm_detail from the detail response. If several entries match, the last one
            // wins.
            for (int i = 0; i < peopleList.size(); i++) {
                for (int j = 0; j < bean.participantsSituationList.size(); j++) {
                    if (peopleList.get(i).attendee_id.equals(bean.participantsSituationList.get(j).empId)) {
                        peopleList.get(i).mconfirm = Integer.parseInt(bean.participantsSituationList.get(j).checkStatus);
                        peopleList.get(i).mconfirm_detail = bean.participantsSituationList.get(j).absentResult;
                        peopleList.get(i).allograph_name = bean.participantsSituationList.get(j).allographName;
                    }
                }
            }
            if (peopleAdapter != null) {
                peopleAdapter.notifyDataSetChanged();
            }
            // Counts only type "2" people. For example, five attendees of which three are type "2"
            // give "参会人 (3)".
            tvPeople.setText("参会人 (" + peopleList.size() + ")");
            // Checks attendees of every type. This runs after applyLeaveStatus, so a user with
            // status "1" or "3" whose id is among the attendees gets the leave layout shown again.
            for (int i = 0; i < attendees.size(); i++) {
                String attendeeId = attendees.get(i).attendee_id;
                if (Constants.getUserId().equals(attendeeId)) {
                    rl_layout_leave.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        //部门
        if (bean.meetingDetail != null && bean.meetingDetail.meet_departments != null) {
            // Replaced whole from meet_departments. departmentAdapter is notified, but initView
            // attaches it to no RecyclerView.
            departmentList.clear();
            departmentList.addAll(bean.meetingDetail.meet_departments);
            if (departmentAdapter != null) {
                departmentAdapter.notifyDataSetChanged();
            }
        }
        if (bean.meetingDetail != null && bean.meetingDetail.meet_attendees != null) {
            // Same build-and-merge as the people group, but for attendee_type "1" and without the
            // company fields.
            compereList.clear();
            List<MeetingDetailBean.JoinPerson> attendees = bean.meetingDetail.meet_attendees;
            for (int i = 0; i < attendees.size(); i++) {
                if (attendees.get(i).attendee_type.equals("1")) {
                    compereList.add(new MeetingDetailBean.JoinPerson(attendees.get(i).attendee_id,
                            attendees.get(i).attendee_name, attendees.get(i).attendee_head_img,
                            attendees.get(i).attendee_type, attendees.get(i).mconfirm_detail));
                }
            }
            // Same matching rules as the people merge: parseInt needs a numeric checkStatus, and
            // the last matching entry wins.
            for (int i = 0; i < compereList.size(); i++) {
                for (int j = 0; j < bean.participantsSituationList.size(); j++) {
                    if (compereList.get(i).attendee_id.equals(bean.participantsSituationList.get(j).empId)) {
                        compereList.get(i).mconfirm = Integer.parseInt(bean.participantsSituationList.get(j).checkStatus);
                        compereList.get(i).mconfirm_detail = bean.participantsSituationList.get(j).absentResult;
                        compereList.get(i).allograph_name = bean.participantsSituationList.get(j).allographName;
                    }
                }
            }
            if (compereAdapter != null) {
                compereAdapter.notifyDataSetChanged();
            }
        }
        if (bean.meetingDetail != null && bean.meetingDetail.meet_attendees != null) {
            // Same build-and-merge for attendee_type "3". The type "4" list and the statistics
            // text below sit inside this block, so they only refresh when meet_attendees is
            // non-null.
            summaryList.clear();
            List<MeetingDetailBean.JoinPerson> attendees = bean.meetingDetail.meet_attendees;
            for (int i = 0; i < attendees.size(); i++) {
                if (attendees.get(i).attendee_type.equals("3")) {
                    summaryList.add(new MeetingDetailBean.JoinPerson(attendees.get(i).attendee_id,
                            attendees.get(i).attendee_name, attendees.get(i).attendee_head_img,
                            attendees.get(i).attendee_type, attendees.get(i).mconfirm_detail));
                }
            }
            // Same matching rules as the people merge.
            for (int i = 0; i < summaryList.size(); i++) {
                for (int j = 0; j < bean.participantsSituationList.size(); j++) {
                    if (summaryList.get(i).attendee_id.equals(bean.participantsSituationList.get(j).empId)) {
                        summaryList.get(i).mconfirm = Integer.parseInt(bean.participantsSituationList.get(j).checkStatus);
                        summaryList.get(i).mconfirm_detail = bean.participantsSituationList.get(j).absentResult;
                        summaryList.get(i).allograph_name = bean.participantsSituationList.get(j).allographName;
                    }
                }
            }
            if (summaryAdapter != null) {
                summaryAdapter.notifyDataSetChanged();
            }
            if (bean.meetingDetail != null && bean.meetingDetail.meet_attendees != null) {
                // Builds the attendee_type "4" list, using the same copy and merge as the other
                // groups.
                assistList.clear();
                List<MeetingDetailBean.JoinPerson> assistAttendees = bean.meetingDetail.meet_attendees;
                for (int i = 0; i < assistAttendees.size(); i++) {
                    if (assistAttendees.get(i).attendee_type.equals("4")) {
                        assistList.add(new MeetingDetailBean.JoinPerson(assistAttendees.get(i).attendee_id,
                                assistAttendees.get(i).attendee_name, assistAttendees.get(i).attendee_head_img,
                                assistAttendees.get(i).attendee_type, assistAttendees.get(i).mconfirm_detail));
                    }
                }
                // Same matching rules as the people merge.
                for (int i = 0; i < assistList.size(); i++) {
                    for (int j = 0; j < bean.participantsSituationList.size(); j++) {
                        if (assistList.get(i).attendee_id.equals(bean.participantsSituationList.get(j).empId)) {
                            assistList.get(i).mconfirm = Integer.parseInt(bean.participantsSituationList.get(j).checkStatus);
                            assistList.get(i).mconfirm_detail = bean.participantsSituationList.get(j).absentResult;
                            assistList.get(i).allograph_name = bean.participantsSituationList.get(j).allographName;
                        }
                    }
                }
                if (assistAdapter != null) {
                    assistAdapter.notifyDataSetChanged();
                }
            }
            //签到统计
            if (bean.meetStatisticsBean != null) {
                // Six counts from MeetStatisticsBean shown on two lines; a null statistics result
                // leaves the previous text.
                tvStatistics.setText("共计:" + bean.meetStatisticsBean.allCount + "        未签:"
                        + bean.meetStatisticsBean.absentCount + "        签到:"
                        + bean.meetStatisticsBean.realCount + " \n代签:"
                        + bean.meetStatisticsBean.allographCount + "        迟到:"
                        + bean.meetStatisticsBean.lateCount + "        请假"
                        + bean.meetStatisticsBean.leaveCount);
            }
        }
    }

    /**
     * 参会人列表
     */
    private List<MeetingDetailBean.JoinPerson> peopleList = new ArrayList<>();

    /**
     * 设置代签人员
     */
    private List<BaseSelectPeopleBean> replaceSignList = new ArrayList<>();

    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_people_list)
    RecyclerView rv_people_list;

    /**
     * 请假布局
     */
    @BindView(R.id.rl_layout_leave)
    RelativeLayout rl_layout_leave;

    /**
     * Attendees with attendee_type "4", shown in rv_assist_list.
     */
    private List<MeetingDetailBean.JoinPerson> assistList = new ArrayList<>();

    @BindView(R.id.tv_leave)
    TextView tv_leave;

    @BindView(R.id.tv_assist)
    TextView tvAssist;

    @BindView(R.id.rv_assist_list)
    RecyclerView rv_assist_list;

    @BindView(R.id.tv_compere)
    TextView tvCompere;

    @BindView(R.id.rv_compere_list)
    RecyclerView rv_compere_list;
    /**
     * Attendees with attendee_type "1", shown in rv_compere_list.
     */
    private List<MeetingDetailBean.JoinPerson> compereList = new ArrayList<>();
    private JoinMeetingInfoPeopleAdapter compereAdapter;

    /**
     * 设置代签人
     */
    @BindView(R.id.tv_set_allograph)
    TextView tvSetAllograph;

    /**
     * 部门信息
     */
    private List<MeetingDetailBean.JoinDepartment> departmentList = new ArrayList<>();
    @BindView(R.id.tv_summary)
    TextView tvSummary;

    @BindView(R.id.rv_summary_list)
    RecyclerView rvSummaryList;

    /**
     * Attendees with attendee_type "3", shown in rvSummaryList.
     */
    private List<MeetingDetailBean.JoinPerson> summaryList = new ArrayList<>();
    /**
     * 会议类型
     */
    private String meetingType;

    /**
     * 签到统计
     */
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;

    @Override
    public void initView() {
        // The fragment must be created with an arguments Bundle holding "meeting_id",
        // "meeting_type" and "join_type", because getString is called on it without a null check.
        Bundle bundle = getArguments();
        //会议类型
        meetingType = bundle.getString("meeting_type");
        //会议ID
        meetingId = bundle.getString("meeting_id");
        //加入的类型
        joinType = bundle.getInt("join_type");
        //当前人的工号ID
        currentEmpId = Constants.getUserId();
        // All four groups use a four-column vertical grid.
        rv_assist_list.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        rv_compere_list.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        rv_people_list.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        rvSummaryList.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, scroll gestures go to the scrolling parent instead of each
        // grid.
        rv_compere_list.setNestedScrollingEnabled(false);
        rv_assist_list.setNestedScrollingEnabled(false);
        rv_people_list.setNestedScrollingEnabled(false);
        rvSummaryList.setNestedScrollingEnabled(false);
        // The adapters hold the list instances that bindData fills later; until the first load
        // they show empty grids.
        assistAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), assistList);
        peopleAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), peopleList);
        summaryAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), summaryList);
        departmentAdapter = new JoinMeetingInfoDepartmentAdapter(getContext(), departmentList);
        compereAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), compereList);
        rv_people_list.setAdapter(peopleAdapter);
        rv_assist_list.setAdapter(assistAdapter);
        rv_compere_list.setAdapter(compereAdapter);
        rvSummaryList.setAdapter(summaryAdapter);
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter; the requests in loadData and submitSign are made right here.
        return null;
    }

    @Override
    public void otherViewClick(View v) {
    }

    /**
     * Kept as a field so submitSign's success callback can close the dialog that asked for leave.
     */
    private AlertDialog leaveDialog;

    /**
     * 设置代签人
     */
    @OnClick(R.id.tv_set_allograph)
    public void setAllograph() {
        // The current proxy signers go along as JSON under "select". The result of request code
        // 100 goes to the activity's onActivityResult, because the activity starts it; this
        // fragment's handler only looks at 1000.
        Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(replaceSignList));
        getActivity().startActivityForResult(intent, 100);
    }

    @OnClick(R.id.tv_leave)
    public void leave() {
        //请假
        View view = View.inflate(getContext(), R.layout.leave_layout, null);
        // A new dialog is built on each tap and replaces the field, so only the latest one can be
        // closed from submitSign.
        leaveDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        final EditText reasonInput = view.findViewById(R.id.et_reason);
        TextView textViewConfirm = view.findViewById(R.id.tv_confirm);
        TextView textViewCancel = view.findViewById(R.id.tv_cancel);
        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                String msg = reasonInput.getText().toString().trim();
                // The trimmed reason is submitted while the dialog stays open; it closes only on
                // success, so a failure keeps the text for another try.
                submitLeave(msg);
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                if (leaveDialog != null && leaveDialog.isShowing()) {
                    leaveDialog.dismiss();
                }
            }
        });
        leaveDialog.show();
    }

    /**
     * 请假
     *
     * @param msg 请假原因
     */
    private void submitLeave(String msg) {
        // A blank or whitespace-only reason is trimmed to empty and only shows a toast; anything
        // else is sent as type "2" with meetingId.
        if (msg != null && !StringUtils2.isEmpty(msg)) {
            submitSign(meetingId, "2", msg);
        } else {
            toast("请填写请假内容");
        }
    }

    public void startSignIn() {
        Intent intent = new Intent(getContext(), MeetingSignInActivity.class);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with request code 1000.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The "id" extra from the sign-in screen is sent as the meeting id, in the same
            // argument position where submitLeave passes meetingId. data must be non-null whenever
            // the result is RESULT_OK.
            String id = data.getStringExtra("id");
            submitSign(id, "1", null);
        }
    }

    /**
     * 签到请假
     *
     * @param id
     * @param type
     * @param msg
     */
    private void submitSign(String id, String type, String msg) {
        // Sends the user id, meeting id, type and message to one endpoint. Type "1" is sign-in
        // with a null message, "2" is leave with a reason, and "0" has its own success and failure
        // messages.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .submitMeetingSign(Constants.getUserId(), id, type, msg)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(final NoDataBean noDataBean) {
                        // type is captured by the anonymous callback, so it must stay effectively
                        // final in this method.
                        if (type.equals("1")) {
                            toast("签到成功");
                        } else if (type.equals("0")) {
                            toast("取消请假成功");
                        } else if (type.equals("2")) {
                            toast("请假成功");
                            // Only a leave success closes the dialog; on failure it stays open.
                            if (leaveDialog != null && leaveDialog.isShowing()) {
                                leaveDialog.dismiss();
                            }
                        }
                        // Reloads everything, so the new sign status, lists and counts come from
                        // the server and are not patched locally.
                        loadData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows a type-specific toast; no reload runs, so the screen
                        // keeps its current state.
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
    public int getLayoutId() {
        // Layout that holds every view bound by @BindView in this class.
        return R.layout.fragment_join_meeting_info2;
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera permission results are passed to CameraPermissionHelper2 together with this
        // fragment.
        CameraPermissionHelper2.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    /**
     * 查看权限提示
     */
    public void showCameraPermissionTip() {
        // Public, so code outside this class can show this toast when camera access is refused.
        toast("扫描二维码需要相机权限");
    }

    /**
     * 查看权限设置提示
     */
    public void showCameraSettingTip() {
        // Public toast pointing the user to system settings to turn on camera access.
        toast("请到设置中开启相机权限");
    }

}
