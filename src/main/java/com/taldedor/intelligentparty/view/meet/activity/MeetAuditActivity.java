/*
 * Shows one meeting or party-lecture record as two tabs, an information or edit page plus the
 * audit-process page, and lets the user either send it to an auditor or rework a returned one.
 * initView copies the intent extras into fields and sets the title and commit button. initData
 * builds the tab fragments from those fields, and onViewClicked reads the fragments back on
 * commit. Status "3" validates the edit form, serializes attendees, uploads new files and opens
 * MeetSystemRejectAuditActivity, whose RESULT_OK closes this screen. Other statuses call
 * submitAudit, which posts the intent's meeting fields with the chosen auditor.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.audit_system.fragment.AuditSystemProcessFragment;
import com.taldedor.intelligentparty.view.meet.bean.AddMeetSystemResultBean;
import com.taldedor.intelligentparty.view.meet.fragment.MeetAuditInfoFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemEditFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.StringUtils2;

public class MeetAuditActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tl_tabLayout)
    SlidingTabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Keys from the launching intent: verifyStatus picks the mode, typeId picks the title, and
     * verifyId goes to the audit-process tab and to the submit call.
     */
    private String meetId, verifyStatus, fromType,typeId,verifyId;
    /**
     * Meeting values passed in by value; they are filled only when verifyStatus is empty and are
     * what submitAudit sends, so with any other status they stay null.
     */
    private String meetTitle, meetContent, meetStartTime, meetPlanEndTime, meetSignTime, meetAttendee, file, myDeptId;
    /**
     * Filled from the info fragment at submit time; auditorType is sent as its decimal string.
     */
    private String selectedAuditorId;
    private int auditorType;
    /**
     * Only one of these two fragments is created per mode: the edit fragment when verifyStatus is
     * "3", and the info fragment otherwise. The commit handler uses the matching one.
     */
    private MeetAuditInfoFragment auditInfoFragment;
    private MeetSystemEditFragment meetSystemEditFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_meet_audit;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        meetId = getIntent().getStringExtra("id");
        verifyStatus = getIntent().getStringExtra("verifyStatus");
        fromType = getIntent().getStringExtra("fromType");
        typeId=getIntent().getStringExtra("typeId");
        verifyId=getIntent().getStringExtra("verifyId");


        // Both null and "" count as empty here, so the full meeting values are taken from the
        // intent whenever no status was given.
        if (TextUtils.isEmpty(verifyStatus)){
            meetTitle = getIntent().getStringExtra("meetTitle");
            meetContent = getIntent().getStringExtra("meetContent");
            meetStartTime = getIntent().getStringExtra("meetStartTime");
            meetPlanEndTime = getIntent().getStringExtra("meetPlanEndTime");
            meetSignTime = getIntent().getStringExtra("meetSignTime");
            meetAttendee = getIntent().getStringExtra("meetAttendee");
            file = getIntent().getStringExtra("file");
            myDeptId = getIntent().getStringExtra("myDeptId");
            meetPlanEndTime = getIntent().getStringExtra("meetPlanEndTime");
        }

        // Button mode: null means a new submission, and "3" means the record can be reworked and
        // re-sent. Any other status, including an empty but non-null string, hides the button, so
        // onViewClicked cannot reach the commit branch for it.
        if (verifyStatus==null){
            tvCommit.setText("提交");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setVisibility(View.VISIBLE);
        }else if ("3".equals(verifyStatus)){
            tvCommit.setText("审核");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setVisibility(View.VISIBLE);
        }else {
            tvCommit.setVisibility(View.GONE);
        }

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // Type codes 1–3 and 5–8 get the meeting title, and 4 and 9–11 the party-lecture title;
        // any other code keeps the layout's own title.
        if ("1".equals(typeId) || "2".equals(typeId) || "3".equals(typeId) || "5".equals(typeId) || "6".equals(typeId) || "7".equals(typeId) || "8".equals(typeId)) {
            tvTitle.setText("会议审核");
        } else if ("4".equals(typeId) || "9".equals(typeId) || "10".equals(typeId) || "11".equals(typeId)) {
            tvTitle.setText("党课审核");
        }
    }

    @Override
    public void initData() {
        // Fragments are added in tab order and paired by index with the titles array passed
        // alongside them to the tab layout.
        ArrayList<Fragment> list = new ArrayList<>();
        // Status "1": the info tab loads the stored record by id; no edit fragment exists, and the
        // commit button is hidden for this status.
        if ("1".equals(verifyStatus)){
            String[] titles = new String[]{"审核信息", "审核过程"};
            auditInfoFragment = new MeetAuditInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", meetId);
            bundle.putString("verifyStatus", verifyStatus);
            auditInfoFragment.setArguments(bundle);
            list.add(auditInfoFragment);
            AuditSystemProcessFragment auditFragment = new AuditSystemProcessFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("id", verifyId);
            auditFragment.setArguments(bundle2);
            list.add(auditFragment);
            tlTabLayout.setViewPager(vpViewPager, titles, this, list);
        }else if ("3".equals(verifyStatus)){
            // Status "3": the first tab is the editable form, and onViewClicked later reads every
            // submitted value from it.
            String[] titles = new String[]{"会议信息", "审核过程"};
            Bundle bundle = new Bundle();
            meetSystemEditFragment = new MeetSystemEditFragment();
            bundle.putString("id", meetId);
            meetSystemEditFragment.setArguments(bundle);
            list.add(meetSystemEditFragment);

            AuditSystemProcessFragment auditFragment = new AuditSystemProcessFragment();
            Bundle bundle2 = new Bundle();
            // The audit-process tab is keyed by verifyId, not by the meeting id.
            bundle2.putString("id", verifyId);
            auditFragment.setArguments(bundle2);
            list.add(auditFragment);
            tlTabLayout.setViewPager(vpViewPager, titles, this, list);
        }else {
            String[] titles = new String[]{"审核信息", "审核过程"};
            auditInfoFragment = new MeetAuditInfoFragment();
            Bundle bundle = new Bundle();
            // With a meeting id the info tab is given only the id. Without one it gets the values
            // carried in the intent instead, so a meeting opened with only title, content and
            // times has no "id" argument at all.
            if(meetId != null){
                bundle.putString("id", meetId);
            }else{
                bundle.putString("meetTitle", meetTitle);
                bundle.putString("meetContent", meetContent);
                bundle.putString("meetStartTime", meetStartTime);
                bundle.putString("meetAttendee", meetAttendee);
                bundle.putString("file", file);
                bundle.putString("meetPlanEndTime", meetPlanEndTime);
                bundle.putString("meetSignTime", meetSignTime);
            }


            // Added in every case, even when null, so the fragment sees the same status that chose
            // this branch.
            bundle.putString("verifyStatus", verifyStatus);
            auditInfoFragment.setArguments(bundle);
            list.add(auditInfoFragment);
            AuditSystemProcessFragment auditFragment = new AuditSystemProcessFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("id", verifyId);
            auditFragment.setArguments(bundle2);
            list.add(auditFragment);

            tlTabLayout.setViewPager(vpViewPager, titles, this, list);
        }


    }

    @OnClick({R.id.iv_back,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;

            case R.id.tv_commit:
                // Rework path: validation stops at the first problem with a toast, in this order:
                // title, content, start time, start not in the past, end time, sign time,
                // department, host, summary people, attendees. The non-company list may be empty.
                if ("3".equals(verifyStatus)){
                    String meetTitle = meetSystemEditFragment.getTitle();
                    String meetContent = meetSystemEditFragment.getContent();
                    String meetAuthorDeptId  = meetSystemEditFragment.getAuthorDeptId();
                    List<BaseSelectPeopleBean> comperePeopleList = meetSystemEditFragment.getComperePeople();
                    List<BaseSelectPeopleBean> summaryPeopleList = meetSystemEditFragment.getSummaryPeople();
                    List<BaseSelectPeopleBean> joinPeopleList = meetSystemEditFragment.getJoinPeople();
                    List<BaseSelectPeopleBean> remoteParticipants = meetSystemEditFragment.getNotCompanyPeople();
                    String meetStartTime = meetSystemEditFragment.getStartTime();
                    String meetPlanEndTime = meetSystemEditFragment.getPlanEndTime();
                    String meetSignTime = meetSystemEditFragment.getSignTime();
                    if (StringUtils2.isEmpty(meetTitle)) {
                        Toast.makeText(this, "请填写会议标题", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils2.isEmpty(meetContent)) {
                        Toast.makeText(this, "请填写会议内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils2.isEmpty(meetStartTime)) {
                        Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The start time gets ":59" appended to fill the seconds in the pattern, so a
                    // start in the current minute passes until that minute ends; for example,
                    // 10:30 is accepted up to 10:30:59. If parsing fails, the stack trace is
                    // printed and the past-time check is skipped, so the commit is not blocked.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long startStamp = sdf.parse(meetStartTime + ":59").getTime();
                        if(startStamp < System.currentTimeMillis()){
                            Toast.makeText(this, "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (StringUtils2.isEmpty(meetPlanEndTime)) {
                        Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(meetSignTime)) {
                        Toast.makeText(this, "请选择签到时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The department is checked only for null, unlike the text fields.
                    if (meetAuthorDeptId == null) {
                        Toast.makeText(this, "请选择发起部门", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (comperePeopleList.size() == 0) {
                        Toast.makeText(this, "请选择主持人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (summaryPeopleList.size() == 0) {
                        Toast.makeText(this, "请选择纪要人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (joinPeopleList.size() == 0) {
                        Toast.makeText(this, "请选择参会人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each chosen person becomes one attendee entry, tagged with a role code by
                    // source list: hosts "1", attendees "2", summary people "3", non-company
                    // people "6". A person who appears in two lists yields two entries.
                    List<CommitMeetAttendeeBean> commitMeetAttendeeBeans = new ArrayList<>();
                    for (int i = 0; i < comperePeopleList.size(); i++) {
                        CommitMeetAttendeeBean commitMeetAttendeeBean = new CommitMeetAttendeeBean(comperePeopleList.get(i).userId, comperePeopleList.get(i).userName, "1", comperePeopleList.get(i).deptId);
                        commitMeetAttendeeBean.companyname = comperePeopleList.get(i).companyname;
                        commitMeetAttendeeBean.company = comperePeopleList.get(i).company;
                        commitMeetAttendeeBeans.add(commitMeetAttendeeBean);
                    }
                    // These locals are captured by the upload callback below. myDeptId here
                    // shadows the field, so this path sends the department picked in the form, not
                    // the intent's.
                    String meetPlanEndTime2 = meetPlanEndTime;
                    String meetSignTime2 = meetSignTime;
                    String myDeptId = meetAuthorDeptId;
                    for (int i = 0; i < joinPeopleList.size(); i++) {
                        CommitMeetAttendeeBean commitMeetAttendeeBean = new CommitMeetAttendeeBean(joinPeopleList.get(i).userId, joinPeopleList.get(i).userName, "2", joinPeopleList.get(i).deptId);
                        commitMeetAttendeeBean.company = joinPeopleList.get(i).company;
                        commitMeetAttendeeBean.companyname = joinPeopleList.get(i).companyname;
                        commitMeetAttendeeBeans.add(commitMeetAttendeeBean);
                    }
                    for (int i = 0; i < summaryPeopleList.size(); i++) {
                        CommitMeetAttendeeBean commitMeetAttendeeBean = new CommitMeetAttendeeBean(summaryPeopleList.get(i).userId, summaryPeopleList.get(i).userName, "3", summaryPeopleList.get(i).deptId);
                        commitMeetAttendeeBean.companyname = summaryPeopleList.get(i).companyname;
                        commitMeetAttendeeBean.company = summaryPeopleList.get(i).company;
                        commitMeetAttendeeBeans.add(commitMeetAttendeeBean);
                    }
                    // Only non-company entries carry the remark.
                    for (int i = 0; i < remoteParticipants.size(); i++) {
                        CommitMeetAttendeeBean commitMeetAttendeeBean = new CommitMeetAttendeeBean(remoteParticipants.get(i).userId, remoteParticipants.get(i).userName, "6", remoteParticipants.get(i).deptId);
                        commitMeetAttendeeBean.companyname = remoteParticipants.get(i).companyname;
                        commitMeetAttendeeBean.company = remoteParticipants.get(i).company;
                        commitMeetAttendeeBean.remark = remoteParticipants.get(i).remark;
                        commitMeetAttendeeBeans.add(commitMeetAttendeeBean);
                    }
                    // The combined list is serialized once and sent as a single JSON string extra.
                    String meetAttendee = GsonUtils.toJson(commitMeetAttendeeBeans);

                    // Newly picked files are uploaded before moving on. Files already on the
                    // server come from getMeetFiles and are passed separately as fromServerFile.
                    List selectedFiles = meetSystemEditFragment.getSelectedFiles();
                    if (selectedFiles.size() > 0) {
                        List<UploadFileBean> uploadFileBeans = new ArrayList<>();
                        new UploadFileUtils(this,selectedFiles).uploadFiles(new UploadFileUtils.Callback() {
                            @Override
                            public void onSuccess(UploadFileBean bean) {
                                // Each successful upload is collected, and the next screen opens
                                // only when the count equals the number of selected files. If any
                                // file ends in onFailed instead, the count stays short and the
                                // screen is not opened; only the failure message shows.
                                uploadFileBeans.add(bean);
                                if (uploadFileBeans.size()==selectedFiles.size()){
                                    List<MeetingDetailBean.Appendix> meetFiles = meetSystemEditFragment.getMeetFiles();
                                    Intent intent = new Intent(MeetAuditActivity.this, MeetSystemRejectAuditActivity.class);
                                    intent.putExtra("typeId", typeId);
                                    intent.putExtra("meetTitle", meetTitle);
                                    intent.putExtra("meetContent", meetContent);
                                    intent.putExtra("meetStartTime", meetStartTime);
                                    intent.putExtra("meetPlanEndTime", meetPlanEndTime2);
                                    intent.putExtra("id", meetId);
                                    intent.putExtra("verifyId", verifyId);
                                    intent.putExtra("meetSignTime", meetSignTime2);
                                    intent.putExtra("meetAttendee", meetAttendee);
                                    // Holds only the freshly uploaded beans, in the order
                                    // onSuccess reported them.
                                    intent.putExtra("file", GsonUtils.toJson(uploadFileBeans));
                                    intent.putExtra("fromServerFile",GsonUtils.toJson(meetFiles));
                                    intent.putExtra("myDeptId", myDeptId);
                                    // onActivityResult checks for request code 1 before closing
                                    // this screen.
                                    startActivityForResult(intent,1);
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        // With no new files, the "file" extra is left out entirely; existing files
                        // still go as fromServerFile.
                        Intent intent = new Intent(MeetAuditActivity.this,MeetSystemRejectAuditActivity.class);

                        List<MeetingDetailBean.Appendix> meetFiles = meetSystemEditFragment.getMeetFiles();

                        intent.putExtra("typeId",typeId);
                        intent.putExtra("meetTitle",meetTitle);
                        intent.putExtra("meetContent",meetContent);
                        intent.putExtra("meetStartTime",meetStartTime);
                        intent.putExtra("meetPlanEndTime",meetPlanEndTime2);
                        intent.putExtra("id",meetId);
                        intent.putExtra("fromServerFile",GsonUtils.toJson(meetFiles));
                        intent.putExtra("verifyId",verifyId);
                        intent.putExtra("meetSignTime",meetSignTime2);
                        intent.putExtra("meetAttendee",meetAttendee);
                        intent.putExtra("myDeptId",myDeptId);
                        startActivityForResult(intent,1);
                    }
                }else {
                // Reached when the button is visible and the status is not "3", which per initView
                // means a null status.
                submitAudit();}

                break;
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either launch of MeetSystemRejectAuditActivity returns here. Only RESULT_OK closes this
        // screen; any other result leaves the form open as edited.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * 提交审核
     */
    private void submitAudit() {
        // Needs auditInfoFragment, which initData creates for every status except "3". An empty
        // auditor id stops with a toast before any request is made.
        selectedAuditorId = auditInfoFragment.getAuditUserId();
        auditorType = auditInfoFragment.getUrgencyStatus();
        if (TextUtils.isEmpty(selectedAuditorId)) {
            Toast.makeText(this, "请选择提交审核人", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new Retrofit instance is derived from the shared client with the meeting service base
        // URL, leaving the shared instance's base URL unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2()).build();
        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        // The meeting values sent are the fields initView read from the intent, not anything
        // edited in the info tab. auditorType + "" turns the urgency into a string such as "1".
        partyApiService.editMeetWithEndTime(Constants.getToken(), Constants.getSid(), meetId, typeId,
                meetTitle, meetContent, meetStartTime, null, meetSignTime, meetPlanEndTime, myDeptId, null, file, meetAttendee, null,
                null, selectedAuditorId, verifyId, auditorType + "")
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        // A response of any other type would throw ClassCastException at this
                        // cast.
                        AddMeetSystemResultBean addMeetSystemResultBean = (AddMeetSystemResultBean) object;
                        onSubmitSuccess(addMeetSystemResultBean);
                    }

                    public void onSubmitSuccess(AddMeetSystemResultBean object) {
                        // Toasts use the application context, which stays valid while this
                        // activity finishes; RESULT_OK tells the opener that the submission
                        // succeeded.
                        Toast.makeText(MyApplication.getmContext(), "提交审核成功", Toast.LENGTH_SHORT).show();
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error message; the screen stays open so the
                        // user can submit again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
