/*
 * Shows one meeting's details inside a meeting detail screen. initView reads the meeting id and
 * several status strings from the fragment arguments, decides which action buttons and time labels
 * appear, and attaches an empty list to each adapter: three attachment grids and five attendee
 * lists. On first visibility, loadDetail fetches the meeting by id and hands the bean to
 * showDetail. showDetail fills the text views, sorts files into the three attachment lists by
 * file_type, and sorts attendees into five role lists by attendee_type, grouping each role by
 * department through groupByDept. The adapters share their list objects with the fields, so
 * initView must run before any data arrives.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingInfoFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.meet.activity.AddMeetSystemActivity;
import com.taldedor.intelligentparty.view.meet.activity.AddNotJoinMeetReasonActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemAskLeaveActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemDetailActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemSetSignHelperActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

/**
 * 会议详情中的会议信息页
 */
public class MeetDetailMeetInfoFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.rv_compere_people)
    RecyclerView rvComperePeople;
    @BindView(R.id.rv_not_company_people)
    RecyclerView rvNotCompanyPeople;
    @BindView(R.id.rv_participant_people)
    RecyclerView rvParticipantPeople;
    @BindView(R.id.rv_summary_people)
    RecyclerView rvSummaryPeople;
    @BindView(R.id.rv_help_people)
    RecyclerView rvHelpPeople;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_meet_title)
    TextView tvMeetTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView tvPlanEndTime;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_ask_leave)
    TextView tvAskLeave;
    @BindView(R.id.tv_not_join_reason)
    TextView tvNotJoinReason;
    @BindView(R.id.tv_help_sign)
    TextView tvHelpSign;
    @BindView(R.id.tv_create_dept)
    TextView tvCreateDept;
    @BindView(R.id.tv_start_time_name)
    TextView tvStartTimeName;
    @BindView(R.id.tv_sign_time_name)
    TextView tvSignTimeName;
    @BindView(R.id.tv_compere)
    TextView tvCompere;
    @BindView(R.id.tv_participant)
    TextView tvParticipant;
    @BindView(R.id.tv_not_company)
    TextView tvNotCompany;
    @BindView(R.id.tv_help_people)
    TextView tvHelpPeople;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.rv_summary_file)
    RecyclerView rvSummaryFile;
    @BindView(R.id.tv_summary_detail)
    TextView tvSummaryDetail;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.rv_decision_file)
    RecyclerView rvDecisionFile;
    @BindView(R.id.tv_decision_detail)
    TextView tvDecisionDetail;
    @BindView(R.id.ll_decision)
    LinearLayout llDecision;
    @BindView(R.id.ll_not_company)
    LinearLayout llNotCompany;
    @BindView(R.id.ll_help_people)
    LinearLayout llHelpPeople;

    /**
     * Meeting id from the arguments. Loading is skipped while it is null, and it is passed to
     * every screen opened from onClick.
     */
    private String id;
    private String meetType;
    /**
     * Sign-in status from the arguments. Only the leave and sign-helper clicks read it, and the
     * loaded detail never updates it.
     */
    private String mconfirm;
    /**
     * Set from meetTypeName in showDetail, so a copy started before the detail arrives passes null
     * as the type name.
     */
    private String typeName;

    // 附件
    private List<MeetingDetailBean.Appendix> appendixList;
    /**
     * Grid adapter over appendixList, which receives the files whose file_type is "1".
     */
    private MeetingInfoFileAdapter appendixAdapter;

    //主持人
    private BaseDeptPeopleAdapter compereAdapter;
    private List<BaseDeptPeopleBean> compereList;
    //参与人
    private BaseDeptPeopleAdapter participantAdapter;
    private List<BaseDeptPeopleBean> participantList;
    //非单位成员人员
    private BaseDeptPeopleAdapter notCompanyAdapter;
    private List<BaseDeptPeopleBean> notCompanyList;

    //协办人
    private BaseDeptPeopleAdapter helpAdapter;
    private List<BaseDeptPeopleBean> helpList;

    /**
     * These lists receive the files with file_type "2" and "3" respectively, and each is shown by
     * the grid adapter declared next to it.
     */
    private List<MeetingDetailBean.Appendix> summaryAppendixList;
    private MeetingInfoFileAdapter summaryAppendixAdapter;
    private List<MeetingDetailBean.Appendix> decisionAppendixList;
    private MeetingInfoFileAdapter decisionAppendixAdapter;

    /**
     * Read from the arguments and forwarded unchanged, and only to the leave request screen.
     */
    private String leaveVerifyId;
    /**
     * Chooses the button set in initView: "1" gives the leave, sign-helper or non-attendance
     * actions, and "2" gives only the copy action.
     */
    private String fromType;
    /**
     * Also read in initView: "1" hides the summary and decision sections, and "0" or "2" swap
     * leave and sign-helper for the non-attendance reason when fromType is "1".
     */
    private String state;



    //记录员
    private BaseDeptPeopleAdapter summaryAdapter;
    private List<BaseDeptPeopleBean> summaryList;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_detail_meet_info;
    }

    @Override
    public void initView(View rootView) {
        // Without arguments every one of these fields stays null. No load then happens, and no
        // visibility branch below matches, so the layout defaults apply.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            leaveVerifyId = getArguments().getString("leaveVerifyId");
            fromType = getArguments().getString("fromType");
            state = getArguments().getString("state");
            meetType = getArguments().getString("meetType");
            mconfirm = getArguments().getString("mconfirm");
        }
        // The labels are only changed when the type appears in one of the two constant arrays. If
        // a type appears in both, the second check runs later and its party class labels win.
        if (!TextUtils.isEmpty(meetType)) {
            if (Arrays.asList(Constants.typeIdsPrimary).contains(meetType)) {
                tvStartTimeName.setText("会议开始时间");
                tvSignTimeName.setText("会议签到时间");
            }
            if (Arrays.asList(Constants.typeIdsSecondary).contains(meetType)) {
                tvStartTimeName.setText("党课开始时间");
                tvSignTimeName.setText("党课签到时间");
            }

        }
        // showDetail only ever hides these two sections and never shows them. So with state "1"
        // they stay hidden whatever the loaded data holds.
        if ("1".equals(state)) {
            llSummary.setVisibility(View.GONE);
            llDecision.setVisibility(View.GONE);

        }
        // For fromType "1", a state of "0" or "2" shows only the non-attendance reason, and any
        // other state, null included, shows leave and sign-helper. fromType values other than "1"
        // and "2" leave the layout's own visibility untouched.
        if ("1".equals(fromType)) {
            tvCopy.setVisibility(View.GONE);
            if ("0".equals(state) || "2".equals(state)) {
                tvNotJoinReason.setVisibility(View.VISIBLE);
                //请假栏设置为gone 显示不参加原因
                tvAskLeave.setVisibility(View.GONE);
                tvHelpSign.setVisibility(View.GONE);
            } else {
                tvNotJoinReason.setVisibility(View.GONE);
                tvAskLeave.setVisibility(View.VISIBLE);
                tvHelpSign.setVisibility(View.VISIBLE);

            }

        } else if ("2".equals(fromType)) {
            tvCopy.setVisibility(View.VISIBLE);
            tvNotJoinReason.setVisibility(View.GONE);
            tvAskLeave.setVisibility(View.GONE);
            tvHelpSign.setVisibility(View.GONE);

        }


        // 附件栏
        appendixList = new ArrayList<>();
        rvFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        appendixAdapter = new MeetingInfoFileAdapter(getContext(), appendixList);
        rvFile.setAdapter(appendixAdapter);

        // 总结 附件栏
        summaryAppendixList = new ArrayList<>();
        rvSummaryFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        summaryAppendixAdapter = new MeetingInfoFileAdapter(getContext(), summaryAppendixList);
        rvSummaryFile.setAdapter(summaryAppendixAdapter);

        // 决议 附件栏
        decisionAppendixList = new ArrayList<>();
        rvDecisionFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        decisionAppendixAdapter = new MeetingInfoFileAdapter(getContext(), decisionAppendixList);
        rvDecisionFile.setAdapter(decisionAppendixAdapter);

        // 主持人
        rvComperePeople.setNestedScrollingEnabled(false);
        rvComperePeople.setLayoutManager(new LinearLayoutManager(getContext()));
        compereList = new ArrayList<>();
        compereAdapter = new BaseDeptPeopleAdapter(getContext(), compereList, false);
        rvComperePeople.setAdapter(compereAdapter);

        // 纪要人
        rvSummaryPeople.setNestedScrollingEnabled(false);
        rvSummaryPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        summaryList = new ArrayList<>();
        summaryAdapter = new BaseDeptPeopleAdapter(getContext(), summaryList, false);
        rvSummaryPeople.setAdapter(summaryAdapter);

        // 参与人
        rvParticipantPeople.setNestedScrollingEnabled(false);
        rvParticipantPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        participantList = new ArrayList<>();
        participantAdapter = new BaseDeptPeopleAdapter(getContext(), participantList, false);
        rvParticipantPeople.setAdapter(participantAdapter);

        // 非单位成员
        rvNotCompanyPeople.setNestedScrollingEnabled(false);
        rvNotCompanyPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        notCompanyList = new ArrayList<>();
        notCompanyAdapter = new BaseDeptPeopleAdapter(getContext(), notCompanyList, false);
        rvNotCompanyPeople.setAdapter(notCompanyAdapter);
        // 协办人
        rvHelpPeople.setNestedScrollingEnabled(false);
        rvHelpPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        helpList = new ArrayList<>();
        helpAdapter = new BaseDeptPeopleAdapter(getContext(), helpList, false);
        rvHelpPeople.setAdapter(helpAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentFirstVisible() {
        // With no id there is nothing to request, so the page keeps its empty lists and layout
        // text.
        if (id != null) {
            loadDetail();
        }
    }

    @OnClick({R.id.tv_copy, R.id.tv_ask_leave, R.id.tv_not_join_reason, R.id.tv_help_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // 复制
                Intent copy = new Intent(getContext(), AddMeetSystemActivity.class);
                copy.putExtra("isCopy", true);
                copy.putExtra("id", id);
                copy.putExtra("typeId", meetType);
                copy.putExtra("typeName", typeName);
                startActivity(copy);
                break;
            case R.id.tv_ask_leave:
                //请假

                // mconfirm  签到状态   1已签到;2已请假;3签到迟到;4请假待审
                if ("0".equals(mconfirm) || "5".equals(mconfirm)) {
                    Intent leave = new Intent(getContext(), MeetSystemAskLeaveActivity.class);
                    leave.putExtra("id", id);
                    leave.putExtra("leaveVerifyId", leaveVerifyId);
                    startActivity(leave);
                } else if ("1".equals(mconfirm)) {
                    Toast.makeText(getContext(), "已签到", Toast.LENGTH_SHORT).show();
                } else if ("2".equals(mconfirm)) {
                    Toast.makeText(getContext(), "已请假", Toast.LENGTH_SHORT).show();
                } else if ("3".equals(mconfirm)) {
                    Toast.makeText(getContext(), "签到迟到", Toast.LENGTH_SHORT).show();
                } else if ("4".equals(mconfirm)) {
                    Toast.makeText(getContext(), "请假待审", Toast.LENGTH_SHORT).show();
                }


                break;
            case R.id.tv_help_sign:
                //代签
                // mconfirm  签到状态   1已签到;2已请假;3签到迟到;4请假待审
                if ("0".equals(mconfirm) || "5".equals(mconfirm)) {
                    Intent sign = new Intent(getContext(), MeetSystemSetSignHelperActivity.class);
                    sign.putExtra("id", id);
                    startActivity(sign);
                } else if ("1".equals(mconfirm)) {
                    Toast.makeText(getContext(), "已签到", Toast.LENGTH_SHORT).show();
                } else if ("2".equals(mconfirm)) {
                    Toast.makeText(getContext(), "已请假", Toast.LENGTH_SHORT).show();
                } else if ("3".equals(mconfirm)) {
                    Toast.makeText(getContext(), "签到迟到", Toast.LENGTH_SHORT).show();
                } else if ("4".equals(mconfirm)) {
                    Toast.makeText(getContext(), "请假待审", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_not_join_reason:
                //添加不能参加的原因
                Intent intent = new Intent(getContext(), AddNotJoinMeetReasonActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    //获得详情
    private void loadDetail() {
        // Each call derives a new Retrofit instance from the shared client with the meeting base
        // URL, then requests the detail with the stored token, sid and this id. The response goes
        // to the callback through a ProgressSubscriber bound to this fragment's context.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build().
                create(PartyApiService.class).getMeetingDetail(
                Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the exception message, using the application
                        // context. No view is touched, so the page keeps whatever it already
                        // shows.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(Object o) {
                        // The result object is cast to MeetingDetailBean before it reaches
                        // showDetail.
                        onDetailBean((MeetingDetailBean) o);
                    }

                    public void onDetailBean(MeetingDetailBean detail) {
                        showDetail(detail);

                    }
                }));
    }

    private void showDetail(MeetingDetailBean data) {
        // A null bean leaves every view and list as it was.
        if (data == null) {
            return;
        }

        // The QR code is passed on only when the host is a MeetSystemDetailActivity. Under any
        // other host it is ignored.
        if(getActivity() instanceof MeetSystemDetailActivity){
            ((MeetSystemDetailActivity)getActivity()).setQr(data.qrCode);
        }
        typeName = data.meetTypeName;
        // Each text field is written only when non-null. A missing value keeps the text that the
        // layout or an earlier call left.
        if (data.meet_title != null) {
            tvMeetTitle.setText(data.meet_title);
        }
        if (data.author != null) {
            tvName.setText(data.author);
        }
        if (data.create_time != null) {
            tvTime.setText(data.create_time);
        }

        if (data.meet_content != null) {
            // The background is set before loading, and the HTML is loaded with a null base URL as
            // text/html in utf-8.
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
            wvContent.loadDataWithBaseURL(null, data.meet_content, "text/html", "utf-8", null);
        }
        if (data.begin_time != null) {
            tvStartTime.setText(data.begin_time);
        }
        if (data.end_plan_time != null) {
            tvPlanEndTime.setText(data.end_plan_time);
        }
        if (data.sign_time != null) {
            tvSignTime.setText(data.sign_time);
        }

        if (data.author_deptName != null) {
            tvCreateDept.setText(data.author_deptName);
        }

        // Files are split by file_type, and null entries or other types are dropped. For example,
        // types 1, 1, 2 and 5 give two main attachments, one summary file and nothing for the
        // fourth, so the label reads 附件(2).
        if (data.meet_files != null) {
            for (int i = 0; i < data.meet_files.size(); i++) {
                MeetingDetailBean.Appendix temp = data.meet_files.get(i);
                if (temp != null) {
                    if ("1".equals(temp.file_type)) {
                        appendixList.add(temp);
                    } else if ("2".equals(temp.file_type)) {
                        summaryAppendixList.add(temp);
                    } else if ("3".equals(temp.file_type)) {
                        decisionAppendixList.add(temp);
                    }
                }
            }
            // The notifications happen only inside the null check. When meet_files is null the
            // lists are unchanged, so there is nothing to refresh.
            appendixAdapter.notifyDataSetChanged();
            summaryAppendixAdapter.notifyDataSetChanged();
            decisionAppendixAdapter.notifyDataSetChanged();
        }
        // This counts everything in appendixList, and nothing here clears it. A second call would
        // therefore count the files from both calls.
        if (appendixList.size() == 0) {
            tvFile.setVisibility(View.GONE);
        } else {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("附件(" + appendixList.size() + ")");
        }

        //人员显示
        List<BaseSelectPeopleBean> tepmCompereList = new ArrayList<>();
        List<BaseSelectPeopleBean> tepmSummaryList = new ArrayList<>();
        List<BaseSelectPeopleBean> tepmParticipantList = new ArrayList<>();
        List<BaseSelectPeopleBean> tepmNotCompanyList = new ArrayList<>();

        List<BaseSelectPeopleBean> tepmAssistanceList = new ArrayList<>();

        //人员处理。首先过滤
        if (data.meet_attendees != null) {
            for (int i = 0; i < data.meet_attendees.size(); i++) {
                // Each attendee is copied into a BaseSelectPeopleBean, including the company
                // fields, before it is sorted by role.
                String itemPeopleType = data.meet_attendees.get(i).attendee_type;
                //修改数据model
                BaseSelectPeopleBean changePeople = new BaseSelectPeopleBean();
                changePeople.userId = data.meet_attendees.get(i).attendee_id;
                changePeople.userName = data.meet_attendees.get(i).attendee_name;
                changePeople.userHead = data.meet_attendees.get(i).attendee_head_img;
                changePeople.deptId = data.meet_attendees.get(i).dept_id;
                changePeople.deptName = data.meet_attendees.get(i).dept_name;
                changePeople.company = data.meet_attendees.get(i).company;
                changePeople.companyname = data.meet_attendees.get(i).companyname;
                changePeople.mconfirm = data.meet_attendees.get(i).mconfirm;

                // Role codes map as follows: 1 compere, 2 participant, 3 summary taker, 4
                // assistant, 6 invitee from outside the unit. Any other attendee_type, null
                // included, is dropped and counted nowhere.
                if ("1".equals(itemPeopleType)) {
                    tepmCompereList.add(changePeople);
                } else if ("2".equals(itemPeopleType)) {
                    tepmParticipantList.add(changePeople);
                } else if ("3".equals(itemPeopleType)) {
                    tepmSummaryList.add(changePeople);
                } else if ("4".equals(itemPeopleType)) {
                    //协办人
                    tepmAssistanceList.add(changePeople);
                } else if ("6".equals(itemPeopleType)) {
                    tepmNotCompanyList.add(changePeople);
                }
            }
        }

        //根据部门。进行赋值
        compereList.addAll(groupByDept(tepmCompereList));
        compereAdapter.notifyDataSetChanged();

        summaryList.addAll(groupByDept(tepmSummaryList));
        summaryAdapter.notifyDataSetChanged();

        participantList.addAll(groupByDept(tepmParticipantList));
        participantAdapter.notifyDataSetChanged();

        notCompanyList.addAll(groupByDept(tepmNotCompanyList));
        notCompanyAdapter.notifyDataSetChanged();

        helpList.addAll(groupByDept(tepmAssistanceList));
        helpAdapter.notifyDataSetChanged();

        //人数统计
        tvCompere.setText("主持人(" + tepmCompereList.size() + ")");
        tvSummary.setText("纪要人(" + tepmSummaryList.size() + ")");
        tvParticipant.setText("参与人(" + tepmParticipantList.size() + ")");

        // Unlike the three headers above, the invitee and assistant sections appear only when they
        // have at least one person. Otherwise the whole block is hidden.
        if (tepmNotCompanyList.size() > 0) {
            tvNotCompany.setText("会议邀请人(" + tepmNotCompanyList.size() + ")");
            llNotCompany.setVisibility(View.VISIBLE);
        } else {
            llNotCompany.setVisibility(View.GONE);
        }

        if (tepmAssistanceList.size() > 0) {
            tvHelpPeople.setText("协办人(" + tepmAssistanceList.size() + ")");
            llHelpPeople.setVisibility(View.VISIBLE);

        } else {
            llHelpPeople.setVisibility(View.GONE);

        }

        // TextUtils.isEmpty treats null and "" alike, so either one hides the section. Text is
        // written only when present.
        if (!TextUtils.isEmpty(data.summary_detail)) {
            tvSummaryDetail.setText(data.summary_detail);
        } else {
            llSummary.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.summary_result)) {
            tvDecisionDetail.setText(data.summary_result);
        } else {
            llDecision.setVisibility(View.GONE);
        }


    }


    /**
     * 根据部门进行分组
     */
    private List<BaseDeptPeopleBean> groupByDept(List<BaseSelectPeopleBean> peopleList) {

        // 定义结果
        List<BaseDeptPeopleBean> resulttDepts = new ArrayList<>();
        // 得到有几个部门。按照DepId
        Map<String, List<BaseSelectPeopleBean>> deptInfoMap = new HashMap<String, List<BaseSelectPeopleBean>>(15);
        // People are bucketed by deptId in a HashMap, and 15 is only its initial capacity. HashMap
        // accepts a null key, so everyone without a deptId forms a single group.
        for (int i = 0; i < peopleList.size(); i++) {
            String mDepId = peopleList.get(i).deptId;
            //判断是否包含
            if (deptInfoMap.containsKey(mDepId)) {
                // Every value put below is a new non-null list, so when the key exists this check
                // always passes.
                List<BaseSelectPeopleBean> deptpeople = deptInfoMap.get(mDepId);
                if (deptpeople != null) {
                    deptpeople.add(peopleList.get(i));
                }

            } else {
                //不包含
                List<BaseSelectPeopleBean> deptpeople = new ArrayList<BaseSelectPeopleBean>();
                deptpeople.add(peopleList.get(i));
                deptInfoMap.put(mDepId, deptpeople);
            }

        }
        // Department rows come out in HashMap iteration order, not the order of the input. People
        // inside one department keep their input order.
        for (Map.Entry<String, List<BaseSelectPeopleBean>> entry : deptInfoMap.entrySet()) {
            String mapDepId = entry.getKey();
            List<BaseSelectPeopleBean> mapDepPeople = entry.getValue();

            BaseDeptPeopleBean tempDept = new BaseDeptPeopleBean();
            tempDept.peopleList = new ArrayList<>();
            tempDept.deptId = mapDepId;
            for (int i = 0; i < mapDepPeople.size(); i++) {
                BaseDeptPeopleBean.People tempPeople = new BaseDeptPeopleBean.People();
                // The name is overwritten for each member, so the group carries the deptName of
                // its last person. deptId comes from the map key.
                tempDept.deptName = mapDepPeople.get(i).deptName;

                // Only the id, name, head image and sign-in status are copied. The company fields
                // gathered in showDetail are not kept in the department rows.
                tempPeople.userId = mapDepPeople.get(i).userId;
                tempPeople.userName = mapDepPeople.get(i).userName;
                tempPeople.userHead = mapDepPeople.get(i).userHead;
                tempPeople.mconfirm = mapDepPeople.get(i).mconfirm;
                tempDept.peopleList.add(tempPeople);
            }
            resulttDepts.add(tempDept);

        }
        // An empty input gives an empty list, so an adapter with no people shows no rows.
        return resulttDepts;

    }


}
