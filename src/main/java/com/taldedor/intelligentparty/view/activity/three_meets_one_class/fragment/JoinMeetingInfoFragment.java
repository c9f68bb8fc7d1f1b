/*
 * Shows one meeting's attendance page. loadData fetches four things as requests zipped into one
 * JoinMeetInfoFragmentBean: the meeting detail, each attendee's situation, the user's replace-sign
 * list and the tallies. fillMeetingInfo spreads that bean into four adapter-backed lists, the
 * leave buttons and a tally line. Leave, cancel-leave and sign-in all go through
 * requestAttendance, which calls loadData again on success so the page redraws from the server.
 * initView must run before loadData, because it reads meetingId and userId from the arguments and
 * creates the adapters that the refill steps notify.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import unnamed.StringUtils2;
import android.app.Activity;
import android.content.DialogInterface;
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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingSignInActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.JoinMeetingInfoDepartmentAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.JoinMeetingInfoPeopleAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.JoinMeetInfoFragmentBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetStatisticsBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ParticipantsSituationBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.Observable;
import unnamed.CameraPermissionHelper;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import rx.functions.Func4;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class JoinMeetingInfoFragment extends BaseFragment {
    /**
     * These bound fields are assigned directly by JoinMeetingInfoFragment_ViewBinding in the same
     * package, so they cannot be private.
     */
    @BindView(R.id.tv_leave)
    TextView tv_leave;
    @BindView(R.id.tv_cancel_leave)
    TextView tv_cancel_leave;
    @BindView(R.id.rv_compere_list)
    RecyclerView rv_compere_list;
    @BindView(R.id.rv_people_list)
    RecyclerView rv_people_list;
    @BindView(R.id.rv_dept_list)
    RecyclerView rv_dept_list;
    @BindView(R.id.rl_layout_leave)
    RelativeLayout rl_layout_leave;
    @BindView(R.id.rv_summary_list)
    RecyclerView rvSummaryList;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    /**
     * The three person adapters share one adapter class and differ only in the list each wraps.
     */
    private JoinMeetingInfoPeopleAdapter summaryAdapter;
    private JoinMeetingInfoDepartmentAdapter departmentAdapter;
    private JoinMeetingInfoPeopleAdapter peopleAdapter;
    private JoinMeetingInfoPeopleAdapter compereAdapter;
    /**
     * Each list is handed to its adapter once in initView and is only cleared and refilled
     * afterwards, never reassigned, so the adapter keeps seeing the current contents.
     */
    private List<MeetingDetailBean.JoinPerson> compereList = new ArrayList<>();
    private List<MeetingDetailBean.JoinPerson> summaryList = new ArrayList<>();
    private List<MeetingDetailBean.JoinDepartment> departmentList = new ArrayList<>();
    private List<MeetingDetailBean.JoinPerson> peopleList = new ArrayList<>();
    /**
     * Both dialogs are kept in fields so their own button listeners, and requestAttendance, can
     * dismiss them later.
     */
    private AlertDialog leaveDialog;
    private AlertDialog cancelLeaveDialog;
    private String meetingType;
    private String meetingId;
    private int joinType;
    /**
     * Rebuilt from the server on every load and sent as JSON to the people selector in
     * setAllograph.
     */
    private List<BaseSelectPeopleBean> replaceSignList = new ArrayList<>();
    /**
     * Set in initView from the "user_id" preference and passed to getReplaceSignList, so it is
     * empty if loadData runs first.
     */
    private String userId;


    @Override
    public int getLayoutId() {

        return R.layout.fragment_join_meeting_info;
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Also called after every successful attendance change, so the whole page is re-read rather
     * than patched locally.
     */
    public void loadData() {
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        // The meeting detail comes from this base URL, while the other three requests use javaURL
        // below.
        String url = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");

        String javaURL = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        // Each request builds its own copy of the shared Retrofit instance, pointed at the needed
        // base URL.
        Observable<BaseHttpResult<MeetingDetailBean>> observable = RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build().create
                (PartyApiService.class).getMeetingDetail(token, sid, meetingId);
        Observable<BaseHttpResult2<List<ParticipantsSituationBean>>> participantsSituationList = RetrofitClient.getRetrofit().newBuilder().baseUrl(javaURL).build().create(PartyApiService.class).getParticipantsSituation(token, sid, meetingId);
        Observable<BaseHttpResult2<List<MySetCanReplaceSignBean>>> mySetCanReplaceSignBeans = RetrofitClient.getRetrofit().newBuilder().baseUrl(javaURL).build().create(PartyApiService.class).getReplaceSignList(meetingId, userId);
        Observable<BaseHttpResult<MeetStatisticsBean>> meetStatistics = RetrofitClient.getRetrofit().newBuilder().baseUrl(javaURL).build().create(PartyApiService.class).getMeetStatistics(meetingId);
        // zip waits for one response from each of the four requests before calling the combiner.
        // If any request fails, the combined stream fails and onError runs, so partial data is
        // never shown.
        Observable.<BaseHttpResult<MeetingDetailBean>, BaseHttpResult2<List<ParticipantsSituationBean>>, BaseHttpResult2<List<MySetCanReplaceSignBean>>, BaseHttpResult<MeetStatisticsBean>, JoinMeetInfoFragmentBean>zip(observable, participantsSituationList, mySetCanReplaceSignBeans, meetStatistics, new Func4<BaseHttpResult<MeetingDetailBean>, BaseHttpResult2<List<ParticipantsSituationBean>>, BaseHttpResult2<List<MySetCanReplaceSignBean>>, BaseHttpResult<MeetStatisticsBean>, JoinMeetInfoFragmentBean>() {
            @Override
            public JoinMeetInfoFragmentBean call(BaseHttpResult<MeetingDetailBean> meetingDetailBeanBaseHttpResult3, BaseHttpResult2<List<ParticipantsSituationBean>> listBaseHttpResult1, BaseHttpResult2<List<MySetCanReplaceSignBean>> listBaseHttpResult2, BaseHttpResult<MeetStatisticsBean> meetStatisticsBeanBaseHttpResult) {
                JoinMeetInfoFragmentBean joinMeetInfoFragmentBean = new JoinMeetInfoFragmentBean();
                // A null response leaves that bean field null, and fillMeetingInfo skips the parts
                // that depend on it.
                if (meetingDetailBeanBaseHttpResult3 != null) {
                    joinMeetInfoFragmentBean.meetingDetail = meetingDetailBeanBaseHttpResult3.getData();
                }
                if (listBaseHttpResult1 != null) {
                    joinMeetInfoFragmentBean.participantsSituationList = listBaseHttpResult1.data;
                }
                if (listBaseHttpResult2 != null) {
                    joinMeetInfoFragmentBean.replaceSignList = listBaseHttpResult2.data;
                }
                if (meetStatisticsBeanBaseHttpResult != null) {
                    joinMeetInfoFragmentBean.meetStatisticsBean = meetStatisticsBeanBaseHttpResult.getData();
                }
                return joinMeetInfoFragmentBean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<JoinMeetInfoFragmentBean>(getActivity(), new ResultCallback<JoinMeetInfoFragmentBean>() {

            // observeOn(mainThread) makes this run on the UI thread, which the view updates in
            // fillMeetingInfo need.
            @Override
            public void onNext(JoinMeetInfoFragmentBean data) {
                fillMeetingInfo(data);

            }

            // A failed load shows a toast and leaves the lists, buttons and tally as they were.
            @Override
            public void onError(Throwable error) {
                Toast.makeText(MyApplication.getmContext(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * For example, "0" shows only tv_leave, "1" hides both buttons and "2" shows only
     * tv_cancel_leave. Any other value changes nothing.
     */
    private void updateLeaveButtons(String checkStatus) {
        // A null status, such as when the user is missing from the situation list, leaves both
        // buttons as they were.
        if (checkStatus == null) return;

        if (checkStatus.equals("0")) {
            tv_leave.setVisibility(View.VISIBLE);
            tv_cancel_leave.setVisibility(View.GONE);
        } else if (checkStatus.equals("1")) {
            tv_leave.setVisibility(View.GONE);
            tv_cancel_leave.setVisibility(View.GONE);
        } else if (checkStatus.equals("2")) {
            tv_leave.setVisibility(View.GONE);
            tv_cancel_leave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every section is guarded by its own null check, so one missing response blanks only its part
     * of the page.
     */
    private void fillMeetingInfo(JoinMeetInfoFragmentBean joinMeetInfoFragmentBean) {
        // Cleared first so a reload replaces the previous entries instead of appending duplicates.
        replaceSignList.clear();

        if (joinMeetInfoFragmentBean.replaceSignList != null) {
            for (int i = 0; i < joinMeetInfoFragmentBean.replaceSignList.size(); i++) {
                BaseSelectPeopleBean replaceSign = new BaseSelectPeopleBean();
                replaceSign.userId = joinMeetInfoFragmentBean.replaceSignList.get(i).userId;
                replaceSign.userName = joinMeetInfoFragmentBean.replaceSignList.get(i).userName;
                // The server's userDeptId becomes deptId, the field name the selector bean uses.
                replaceSign.deptId = joinMeetInfoFragmentBean.replaceSignList.get(i).userDeptId;

                replaceSignList.add(replaceSign);
            }
        }
        String empId = SpUtils.getString(MyApplication.getmContext(), "user_id", "");
        String status = null;
        if (joinMeetInfoFragmentBean.participantsSituationList != null) {
            // The loop does not break, so if the user appears twice, the later entry's checkStatus
            // wins.
            for (int i = 0; i < joinMeetInfoFragmentBean.participantsSituationList.size(); i++) {
                String id = joinMeetInfoFragmentBean.participantsSituationList.get(i).empId;
                if (id != null && id.equals(empId)) {
                    status = joinMeetInfoFragmentBean.participantsSituationList.get(i).checkStatus;
                }
            }
        }
        updateLeaveButtons(status);
        // Swapped for an empty list so the three matching loops below simply find nothing instead
        // of dereferencing null.
        if (joinMeetInfoFragmentBean.participantsSituationList == null) {
            joinMeetInfoFragmentBean.participantsSituationList = new ArrayList<>();
        }
        if (joinMeetInfoFragmentBean.meetingDetail != null && joinMeetInfoFragmentBean.meetingDetail.meet_attendees != null) {
            peopleList.clear();
            List<MeetingDetailBean.JoinPerson> joinPersonList = joinMeetInfoFragmentBean.meetingDetail.meet_attendees;
            for (int k = 0; k < joinPersonList.size(); k++) {
                // Attendees whose attendee_type is "2" go to peopleList. attendee_type must be
                // non-null for equals to be called on it.
                if (joinPersonList.get(k).attendee_type.equals("2")) {
                    // A new JoinPerson is built, so the status fields set below land on these list
                    // entries, not on the response objects.
                    peopleList.add(new MeetingDetailBean.JoinPerson(joinPersonList.get
                            (k).attendee_id, joinPersonList.get(k).attendee_name, joinPersonList.get(k).attendee_head_img, joinPersonList.get(k).attendee_type, joinPersonList.get(k).mconfirm_detail));

                }
            }
            // Every person is compared with every situation entry, for example 3 people by 5
            // entries makes 15 comparisons. A later match overwrites an earlier one. checkStatus
            // must be a numeric string for parseInt.
            for (int i = 0; i < peopleList.size(); i++) {
                for (int j = 0; j < joinMeetInfoFragmentBean.participantsSituationList.size(); j++) {
                    if (peopleList.get(i).attendee_id.equals(joinMeetInfoFragmentBean.participantsSituationList.get(j).empId)) {
                        peopleList.get(i).mconfirm = Integer.parseInt(joinMeetInfoFragmentBean.participantsSituationList.get(j).checkStatus);
                        peopleList.get(i).mconfirm_detail = joinMeetInfoFragmentBean.participantsSituationList.get(j).absentResult;
                        peopleList.get(i).allograph_name = joinMeetInfoFragmentBean.participantsSituationList.get(j).allographName;
                    }
                }
            }
            if (peopleAdapter != null) {
                peopleAdapter.notifyDataSetChanged();
            }
            // The leave area is shown once any attendee id equals Constants.getUserId(). Nothing
            // here hides it again on a later load.
            for (int k = 0; k < joinPersonList.size(); k++) {

                String id = joinPersonList.get(k).attendee_id;
                // This local userId hides the field of the same name and comes from Constants, not
                // from preferences.
                String userId = Constants.getUserId();
                if (userId.equals(id)) {
                    rl_layout_leave.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        if (joinMeetInfoFragmentBean.meetingDetail != null && joinMeetInfoFragmentBean.meetingDetail.meet_departments != null) {
            departmentList.clear();
            departmentList.addAll(joinMeetInfoFragmentBean.meetingDetail.meet_departments);
            // The department adapter is refreshed through its own refreshData method, not
            // notifyDataSetChanged.
            if (departmentAdapter != null) {
                departmentAdapter.refreshData();
            }
        }
        if (joinMeetInfoFragmentBean.meetingDetail != null && joinMeetInfoFragmentBean.meetingDetail.meet_attendees != null) {
            compereList.clear();
            List<MeetingDetailBean.JoinPerson> joinPersonList = joinMeetInfoFragmentBean.meetingDetail.meet_attendees;
            for (int k = 0; k < joinPersonList.size(); k++) {
                // attendee_type "1" fills compereList, with the same copy-then-match steps as
                // peopleList.
                if (joinPersonList.get(k).attendee_type.equals("1")) {
                    compereList.add(new MeetingDetailBean.JoinPerson(joinPersonList.get
                            (k).attendee_id, joinPersonList.get(k).attendee_name, joinPersonList.get(k).attendee_head_img, joinPersonList.get(k).attendee_type, joinPersonList.get(k).mconfirm_detail));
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
            if (compereAdapter != null) {
                compereAdapter.notifyDataSetChanged();
            }
        }


        if (joinMeetInfoFragmentBean.meetingDetail != null && joinMeetInfoFragmentBean.meetingDetail.meet_attendees != null) {
            summaryList.clear();
            List<MeetingDetailBean.JoinPerson> joinPersonList = joinMeetInfoFragmentBean.meetingDetail.meet_attendees;


            for (int k = 0; k < joinPersonList.size(); k++) {

                // attendee_type "3" fills summaryList, again copied and then matched against the
                // situation list.
                if (joinPersonList.get(k).attendee_type.equals("3")) {
                    summaryList.add(new MeetingDetailBean.JoinPerson(joinPersonList.get
                            (k).attendee_id, joinPersonList.get(k).attendee_name, joinPersonList.get(k).attendee_head_img, joinPersonList.get(k).attendee_type, joinPersonList.get(k).mconfirm_detail));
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
            if (summaryAdapter != null) {
                summaryAdapter.notifyDataSetChanged();
            }
        }
        // Without statistics the tally text keeps whatever it showed before.
        if (joinMeetInfoFragmentBean.meetStatisticsBean != null) {
            tvStatistics.setText("共计:" + joinMeetInfoFragmentBean.meetStatisticsBean.allCount + " 未签:" + joinMeetInfoFragmentBean.meetStatisticsBean.absentCount + " 签到:" + joinMeetInfoFragmentBean.meetStatisticsBean.realCount+
            " 代签:"+joinMeetInfoFragmentBean.meetStatisticsBean.allographCount+" 迟到:" + joinMeetInfoFragmentBean.meetStatisticsBean.lateCount + " 请假" + joinMeetInfoFragmentBean.meetStatisticsBean.leaveCount);
        }
    }


    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // getArguments must be non-null, so the fragment has to be created with a bundle that
        // carries meeting_type, meeting_id and join_type.
        meetingType = arguments.getString("meeting_type");
        meetingId = arguments.getString("meeting_id");
        joinType = arguments.getInt("join_type");
        userId = SpUtils.getString(MyApplication.getmContext(), "user_id", "");
        // The three person lists use four-column vertical grids. The department list is a plain
        // vertical list.
        rv_compere_list.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        rv_people_list.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        rv_dept_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSummaryList.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off on all four lists, so scrolling is left to whatever
        // contains them.
        rv_compere_list.setNestedScrollingEnabled(false);
        rv_people_list.setNestedScrollingEnabled(false);
        rv_dept_list.setNestedScrollingEnabled(false);
        rvSummaryList.setNestedScrollingEnabled(false);
        // Each adapter gets the same list object that fillMeetingInfo later clears and refills.
        peopleAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), peopleList);
        summaryAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), summaryList);
        departmentAdapter = new JoinMeetingInfoDepartmentAdapter(getContext(), departmentList);
        compereAdapter = new JoinMeetingInfoPeopleAdapter(getContext(), compereList);
        rv_people_list.setAdapter(peopleAdapter);
        rv_dept_list.setAdapter(departmentAdapter);
        rv_compere_list.setAdapter(compereAdapter);
        rvSummaryList.setAdapter(summaryAdapter);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.tv_set_allograph)
    public void setAllograph() {
        // The current replace-sign list goes as a JSON string under "select", so the selector can
        // open with those people already chosen.
        Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(replaceSignList));
        // Started through the activity with request code 100, so the result goes to the host
        // activity's onActivityResult, not to this fragment's.
        getActivity().startActivityForResult(intent, 100);
    }


    @OnClick(R.id.tv_leave)
    public void leave() {
        View view = View.inflate(getContext(), R.layout.leave_layout, null);
        // A new dialog is built on each tap and replaces the leaveDialog field.
        leaveDialog = new AlertDialog.Builder(getContext()).setView(view).create();
        EditText reasonEdit = view.findViewById(R.id.et_reason);
        TextView confirmText = view.findViewById(R.id.tv_confirm);
        TextView cancelText = view.findViewById(R.id.tv_cancel);
        // Confirm does not close the dialog. It closes only after a successful leave request, so
        // an empty reason or a failed request keeps the typed text on screen.
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = reasonEdit.getText().toString().trim();
                submitLeave(reason);
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leaveDialog != null) {
                    if (leaveDialog.isShowing()) {
                        leaveDialog.dismiss();
                    }
                }
            }
        });
        leaveDialog.show();
    }

    private void submitLeave(String reason) {

        // A reason that is empty after trimming is refused with a toast and no request is sent.
        if (reason == null || StringUtils2.isEmpty(reason)) {
            toast("请填写请假内容");
            return;
        }
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");

        // The leave reason travels as the signinReset argument of requestAttendance.
        requestAttendance(meetingId, "2", reason);
    }

    @OnClick(R.id.tv_cancel_leave)
    public void cancelLeave() {
        // The confirm button dismisses the dialog first and then sends the cancel request, so the
        // dialog closes whether or not that request succeeds.
        cancelLeaveDialog = new AlertDialog.Builder(getContext()).setMessage("是否取消请假").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (cancelLeaveDialog != null) {
                    if (cancelLeaveDialog.isShowing()) {
                        cancelLeaveDialog.dismiss();
                    }
                }
                requestAttendance(meetingId, "0", null);
            }
        }).setNegativeButton("取消", null).create();
        cancelLeaveDialog.show();
    }

    /**
     * Started from the fragment itself, so the result comes back to this fragment's
     * onActivityResult below with code 1000.
     */
    public void openSignIn() {
        Intent intent = new Intent(getContext(), MeetingSignInActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, data must carry an "id" extra. It is passed on as the meeting id of
            // the sign-in request.
            String id = data.getStringExtra("id");
            requestAttendance(id, "1", null);
        }
    }

    // participateType: "1" sign in, "0" cancel leave, "2" ask for leave
    private void requestAttendance(String id, String participateType, String signinReset) {
        // The preference value is re-read on every call rather than taken from the userId field.
        String userId = SpUtils.getString(getContext(), "user_id", "");
        String javaURL = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        // The server reply goes through Result2SchedulerTransformer before ProgressSubscriber
        // receives it; a failure arrives in onError.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(javaURL).build().create(PartyApiService.class).modifyParticipants
                (userId, id, participateType, signinReset).compose(new Result2SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {

            @Override
            public void onNext(NoDataBean data) {
                // The toast is chosen by participateType. A value other than "0", "1" or "2" shows
                // none but still reloads.
                if (participateType.equals("1")) {
                    toast("签到成功");
                } else if (participateType.equals("0")) {
                    toast("取消请假成功");
                } else if (participateType.equals("2")) {
                    toast("请假成功");

                    // Only a successful leave request closes the leave dialog.
                    if (leaveDialog != null) {
                        if (leaveDialog.isShowing()) {
                            leaveDialog.dismiss();
                        }
                    }

                }
                // Reloading brings in the new check status, which flips the leave buttons through
                // updateLeaveButtons.
                loadData();

            }

            @Override
            public void onError(Throwable error) {
                // On failure no reload happens, so the page keeps its previous state.
                if (participateType.equals("1")) {
                    toast("签到失败");
                } else if (participateType.equals("0")) {
                    toast("取消请假失败");
                } else if (participateType.equals("2")) {
                    toast("请假失败");
                }

            }
        }));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so CameraPermissionHelper can act on the camera
        // request.
        CameraPermissionHelper.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Toast shown when the camera permission is needed before a QR code can be scanned.
     */
    public void showCameraPermissionTip() {
        toast("扫描二维码需要相机权限");
    }

    /**
     * Toast that sends the user to the system settings to turn the camera permission on.
     */
    public void showCameraSettingTip() {
        toast("请到设置中开启相机权限");
    }


}
