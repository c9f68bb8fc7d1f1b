/*
 * Shows the full details of one meeting in a lazily loaded fragment: basic info, an HTML body,
 * files sorted into three sections, and the hosts, participants and minute-takers grouped by
 * department. initView reads the meeting id from the arguments and attaches six adapters to empty
 * lists. onFragmentFirstVisible then fetches the detail, but only if an id was given.
 * showMeetingDetail fills the lists those adapters share in place and notifies them, so the lists
 * must exist before the response arrives. groupByDept turns a flat people list into one entry per
 * department for the people adapters.
 */
package com.taldedor.intelligentparty.view.all_meet.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetSystemAllMeetInfoFragment extends AbstractLazyLoadFragment {

    //会议信息
    @BindView(R.id.tv_meet_title)
    TextView tvMeetTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    //会议详情
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView tvPlanEndTime;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_create_dept)
    TextView tvCreateDept;

    //人员及纪要
    @BindView(R.id.tv_compere)
    TextView tvCompere;
    @BindView(R.id.rv_compere_people)
    RecyclerView rvComperePeople;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.rv_summary_people)
    RecyclerView rvSummaryPeople;
    @BindView(R.id.tv_participant)
    TextView tvParticipant;
    @BindView(R.id.rv_participant_people)
    RecyclerView rvParticipantPeople;
    @BindView(R.id.tv_summary_detail)
    TextView tvSummaryDetail;
    @BindView(R.id.rv_summary_file)
    RecyclerView rvSummaryFile;
    @BindView(R.id.tv_decision_detail)
    TextView tvDecisionDetail;
    @BindView(R.id.rv_decision_file)
    RecyclerView rvDecisionFile;

    /**
     * Stays null when the fragment has no arguments or no "id" entry, and then no request is made.
     */
    private String meetId;

    /**
     * Each file adapter is given its list once in initView. Later updates add to that same list
     * object and call notifyDataSetChanged, so the field must keep pointing at that list.
     */
    private MeetingInfoFileAdapter attachmentAdapter;
    private List<MeetingDetailBean.Appendix> attachments;

    private MeetingInfoFileAdapter summaryFileAdapter;
    private List<MeetingDetailBean.Appendix> summaryFiles;

    private MeetingInfoFileAdapter decisionFileAdapter;
    private List<MeetingDetailBean.Appendix> decisionFiles;

    /**
     * Same pattern for people: each list holds BaseDeptPeopleBean entries, one per department, as
     * produced by groupByDept.
     */
    private BaseDeptPeopleAdapter compereAdapter;
    private List<BaseDeptPeopleBean> compereList;
    private BaseDeptPeopleAdapter summaryAdapter;
    private List<BaseDeptPeopleBean> summaryList;
    private BaseDeptPeopleAdapter participantAdapter;
    private List<BaseDeptPeopleBean> participantList;

    @Override
    public void initView(View view) {
        if(getArguments()!=null){
            meetId = getArguments().getString("id");
        }

        attachments = new ArrayList<>();
        attachmentAdapter = new MeetingInfoFileAdapter(getContext(),attachments);
        rvFile.setAdapter(attachmentAdapter);

        summaryFiles = new ArrayList<>();
        summaryFileAdapter = new MeetingInfoFileAdapter(getContext(),summaryFiles);
        rvSummaryFile.setAdapter(summaryFileAdapter);

        decisionFiles = new ArrayList<>();
        decisionFileAdapter = new MeetingInfoFileAdapter(getContext(),decisionFiles);
        rvDecisionFile.setAdapter(decisionFileAdapter);

        // Each people list has nested scrolling turned off and gets a vertical
        // LinearLayoutManager, and all three people adapters are built with false as the third
        // argument.
        rvComperePeople.setNestedScrollingEnabled(false);
        rvComperePeople.setLayoutManager(new LinearLayoutManager(getContext()));
        compereList = new ArrayList<>();
        compereAdapter = new BaseDeptPeopleAdapter(getContext(),compereList, false);
        rvComperePeople.setAdapter(compereAdapter);

        rvSummaryPeople.setNestedScrollingEnabled(false);
        rvSummaryPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        summaryList = new ArrayList<>();
        summaryAdapter = new BaseDeptPeopleAdapter(getContext(),summaryList, false);
        rvSummaryPeople.setAdapter(summaryAdapter);

        rvParticipantPeople.setNestedScrollingEnabled(false);
        rvParticipantPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        participantList = new ArrayList<>();
        participantAdapter = new BaseDeptPeopleAdapter(getContext(), participantList, false);
        rvParticipantPeople.setAdapter(participantAdapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        // Loading waits for the first time the fragment becomes visible rather than for view
        // creation, and is skipped when there is no id.
        if(meetId != null){
            loadMeetingDetail();
        }
    }

    private void loadMeetingDetail() {
        // Builds a client from the shared Retrofit setup with the meeting base URL and requests
        // the detail using the current token, sid and meetId. ProgressSubscriber receives the
        // result and forwards it to the callback below.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().
                create(PartyApiService.class).getMeetingDetail(Constants.getToken(), Constants.getSid(), meetId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object bean) {
                       // The callback is untyped, so the result is cast back to the
                       // MeetingDetailBean type the request was declared with.
                       MeetingDetailBean bo = (MeetingDetailBean) bean;
                        showMeetingDetail(bo);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors show only the exception message in a short toast. The toast uses
                        // the application context, so it does not depend on this fragment's
                        // activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showMeetingDetail(MeetingDetailBean bean) {
        // A null response leaves every view with its layout defaults.
        if(bean==null){
            return;
        }
        // The QR code is passed up only when the host is MeetSystemDetailActivity; other hosts get
        // nothing.
        if(getActivity()instanceof MeetSystemDetailActivity){
            ((MeetSystemDetailActivity)getActivity()).setQr(bean.qrCode);
        }

        //会议信息
        if(bean.meet_title != null){
            // Each text field is set only when its value is non-null, so a missing value keeps
            // whatever the layout already shows.
            tvMeetTitle.setText(bean.meet_title);
        }
        if(bean.author != null){
            tvName.setText(bean.author);
        }
        if(bean.create_time != null){
            tvTime.setText(bean.create_time);
        }
        if(bean.meet_content!=null){
            // The body is rendered as text/html in UTF-8 with no base URL, on a background set to
            // the app's bg_color.
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
            wvContent.loadDataWithBaseURL(null, bean.meet_content, "text/html", "utf-8", null);
        }
        if(bean.begin_time!=null){
            tvStartTime.setText(bean.begin_time);
        }
        if(bean.end_plan_time!=null){
            tvPlanEndTime.setText(bean.end_plan_time);
        }
        if(bean.sign_time!=null){
            tvSignTime.setText(bean.sign_time);
        }
        if(bean.author_deptName!=null){
            tvCreateDept.setText(bean.author_deptName);
        }
        // Files are sorted by file_type: "1" goes to attachments, "2" to summary files and "3" to
        // decision files; null entries and other types are dropped. Example: types 1, 3, 1, 5 give
        // two attachments, one decision file, and nothing for the 5.
        if (bean.meet_files != null) {
            for (int i = 0; i < bean.meet_files.size(); i++) {
                MeetingDetailBean.Appendix appendix = bean.meet_files.get(i);
                if (appendix != null) {//文件
                    if("1".equals(appendix.file_type)){
                        attachments.add(appendix);
                    }else if("2".equals(appendix.file_type)){
                        summaryFiles.add(appendix);
                    }else if("3".equals(appendix.file_type)){
                        decisionFiles.add(appendix);
                    }
                }
            }
            attachmentAdapter.notifyDataSetChanged();
            summaryFileAdapter.notifyDataSetChanged();
            decisionFileAdapter.notifyDataSetChanged();
        }
        // The heading counts only type "1" attachments. It is set even when meet_files is null,
        // and then shows a count of zero.
        tvFile.setText("文档("+attachments.size()+")");

        List<BaseSelectPeopleBean> compereSelect = new ArrayList<>();
        List<BaseSelectPeopleBean> participantSelect = new ArrayList<>();
        List<BaseSelectPeopleBean> summarySelect = new ArrayList<>();

        // Each attendee is copied into a BaseSelectPeopleBean and put into a bucket by
        // attendee_type: "1" host, "2" participant, "3" minute-taker. Other types are dropped.
        if(bean.meet_attendees!=null){
            for(int i=0;i<bean.meet_attendees.size();i++){
                String type = bean.meet_attendees.get(i).attendee_type;
                BaseSelectPeopleBean p = new BaseSelectPeopleBean();
                p.userId = bean.meet_attendees.get(i).attendee_id;
                p.userName = bean.meet_attendees.get(i).attendee_name;
                p.userHead = bean.meet_attendees.get(i).attendee_head_img;
                p.deptId = bean.meet_attendees.get(i).dept_id;
                p.deptName = bean.meet_attendees.get(i).dept_name;
                p.company = bean.meet_attendees.get(i).company;
                p.companyname = bean.meet_attendees.get(i).companyname;
                p.mconfirm = bean.meet_attendees.get(i).mconfirm;

                if("1".equals(type)){
                    compereSelect.add(p);
                }else if("2".equals(type)){
                    participantSelect.add(p);
                }else if("3".equals(type)){
                    summarySelect.add(p);
                }
            }
        }
        // The grouped entries are appended to the adapters' own lists before each notify, so the
        // adapters see them without being given new lists.
        compereList.addAll(groupByDept(compereSelect));
        compereAdapter.notifyDataSetChanged();

        summaryList.addAll(groupByDept(summarySelect));
        summaryAdapter.notifyDataSetChanged();

        participantList.addAll(groupByDept(participantSelect));
        participantAdapter.notifyDataSetChanged();

        // The headings count people, not departments: three hosts in two departments show a count
        // of 3.
        tvCompere.setText("主持人" + "(" + compereSelect.size() + ")");
        tvSummary.setText("纪要人" + "(" + summarySelect.size() + ")");
        tvParticipant.setText("参与人" + "(" + participantSelect.size() + ")");

        if(bean.summary_detail!=null){
            tvSummaryDetail.setText(bean.summary_detail);
        }
        if(bean.summary_result != null){
            tvDecisionDetail.setText(bean.summary_result);
        }
    }

    /**
     * 会议人员 按部门分组
     */
    private List<BaseDeptPeopleBean> groupByDept(List<BaseSelectPeopleBean> peopleList) {
        // Builds one BaseDeptPeopleBean per distinct deptId in two passes: first it collects
        // people per key in a HashMap, then it converts each bucket into a group with its member
        // list.
        List<BaseDeptPeopleBean> groupList = new ArrayList<>();
        HashMap<String, List<BaseSelectPeopleBean>> deptHashMap = new HashMap<>(15);
        // Example: P1 (d1), P2 (d2), P3 (d1) give a group d1 with P1 and P3 and a group d2 with
        // P2. Within a group, the input order is kept.
        for (int j = 0; j < peopleList.size(); j++) {
            String key = peopleList.get(j).deptId;
            // A null deptId is a valid HashMap key, so people without a department end up together
            // in one group.
            if (deptHashMap.containsKey(key)) {
                List<BaseSelectPeopleBean> list = deptHashMap.get(key);
                if (list != null) {
                    list.add(peopleList.get(j));
                }
            } else {
                List<BaseSelectPeopleBean> list = new ArrayList<>();
                list.add(peopleList.get(j));
                deptHashMap.put(key, list);
            }
        }
        // Groups come out in HashMap iteration order, not in the order people appeared in the
        // input.
        Iterator<Map.Entry<String, List<BaseSelectPeopleBean>>> it = deptHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<BaseSelectPeopleBean>> entity = it.next();
            String key = entity.getKey();
            List<BaseSelectPeopleBean> list = entity.getValue();
            BaseDeptPeopleBean deptPeople = new BaseDeptPeopleBean();
            deptPeople.peopleList = new ArrayList<>();
            deptPeople.deptId = key;
            for (int k = 0; k < list.size(); k++) {
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                // deptName is overwritten for every member, so each group takes the name of its
                // last member.
                deptPeople.deptName = list.get(k).deptName;
                people.userId = list.get(k).userId;
                people.userName = list.get(k).userName;
                people.userHead = list.get(k).userHead;
                people.mconfirm = list.get(k).mconfirm;
                deptPeople.peopleList.add(people);
            }
            groupList.add(deptPeople);
        }
        return groupList;
    }

    @Override
    public int getLayoutRes() {
        // The layout resource used for this fragment's view; it must contain every id bound below.
        return R.layout.fragment_meet_system_all_meet_info;
    }
}
