/*
 * Shows one meeting for approval and lets the user pick its priority and a single approver. The
 * arguments decide the mode. With an "id", the meeting is fetched from the meeting service and
 * shown by showDetail. Without one, the meeting fields passed in the arguments are rendered
 * directly and the attachment grid is read-only. In both modes attendee names are grouped by type
 * and appended as HTML after the content in the WebView, and attachments go into the shared
 * attachments list behind a four-column grid. Priority and approver come back from other
 * activities into urgencyStatus and auditPeople, which the host reads through getUrgencyStatus and
 * getAuditUserId; initData relies on initView having read the arguments and created fileAdapter.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingInfoFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.activity.UrgencyStatusActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * View fields marked with BindView are filled by MeetAuditInfoFragment_ViewBinding, which also
 * routes taps on the two selectable rows to onViewClicked.
 */
public class MeetAuditInfoFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.tv_meet_title)
    TextView tvMeetTitle;//标题
    @BindView(R.id.tv_name)
    TextView tvName;//作者
    @BindView(R.id.tv_time)
    TextView tvTime;//创建时间
    @BindView(R.id.wv_content)
    WebView wvContent;//内容
    @BindView(R.id.tv_file)
    TextView tvFile;//附件 文字
    @BindView(R.id.rv_file)
    RecyclerView rvFile;//附件 列表
    /**
     * The three badges for priorities 1, 2 and 3; onActivityResult and showDetail make only the
     * one matching urgencyStatus visible.
     */
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;//优先级
    @BindView(R.id.tv_audit_name)
    TextView tvAuditName;//审批人姓名
    @BindView(R.id.ll_urgency_status)
    LinearLayout llUrgencyStatus;//优先级
    @BindView(R.id.iv_urgency_status)
    ImageView ivUrgencyStatus;//优先级 标识
    @BindView(R.id.ll_audit_people)
    LinearLayout llAuditPeople;//审批人
    @BindView(R.id.iv_audit_name)
    ImageView ivAuditName;//审批人 标识

    /**
     * 会议id、审核状态
     */
    private String meetId, verifyStatus;
    /**
     * 文件列表
     */
    private List<MeetingDetailBean.Appendix> attachments;
    /**
     * Built over attachments in initView; both display paths add to attachments and then call
     * notifyDataSetChanged.
     */
    private MeetingInfoFileAdapter fileAdapter;

    /**
     * 优先级 1-正常，2-紧急，3-非常紧急
     */
    private int urgencyStatus = 1;
    /**
     * 会议标题、会议内容、会议开始时间、会议人员
     */
    private String meetTitle, meetContent, meetStartTime, meetAttendee;
    private ArrayList<String> pathList;//路径列表
    /**
     * Set only in argument mode, parsed from the "file" JSON argument; stays null when that
     * argument is empty or absent.
     */
    private List<UploadFileBean> uploadFiles;//上传的文件列表
    private String meetPlanEndTime, meetSignTime;//计划结束时间、签到时间

    /**
     * 审批人
     */
    private ArrayList<BaseSelectPeopleBean> auditPeople = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_audit;
    }

    @Override
    public void initView(View contentView) {
        // With no arguments, meetId stays null and initData takes the argument branch with every
        // field null, so only the current user's name is filled in.
        if (getArguments() != null) {
            meetId = getArguments().getString("id");
            verifyStatus = getArguments().getString("verifyStatus");//审核状态
            // The local meeting fields are read only when no id is given; with an id everything
            // comes from loadMeetingDetail instead.
            if (meetId == null) {
                meetTitle = getArguments().getString("meetTitle");
                meetContent = getArguments().getString("meetContent");
                meetStartTime = getArguments().getString("meetStartTime");
                meetAttendee = getArguments().getString("meetAttendee");
                pathList = getArguments().getStringArrayList("pathList");
                String file = getArguments().getString("file");
                if (!TextUtils.isEmpty(file)) {
                    uploadFiles = GsonUtils.fromJsonList(file, UploadFileBean.class);
                }
                meetPlanEndTime = getArguments().getString("meetPlanEndTime");
                meetSignTime = getArguments().getString("meetSignTime");
            }
        }

        //审核状态为1时，优先级和审批人不可再选
        if ("1".equals(verifyStatus)) {
            // Marks both rows not clickable and hides their indicator icons, so a meeting in
            // status "1" keeps its priority and approver.
            llUrgencyStatus.setClickable(false);
            ivUrgencyStatus.setVisibility(View.GONE);
            llAuditPeople.setClickable(false);
            ivAuditName.setVisibility(View.GONE);
        }

        //附件
        attachments = new ArrayList<>();
        // Four attachment cells per row.
        rvFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fileAdapter = new MeetingInfoFileAdapter(getContext(), attachments);
        rvFile.setAdapter(fileAdapter);
    }

    /**
     * Request codes 1 (priority) and 2 (approver) must match the checks in onActivityResult, which
     * is where the choices come back.
     */
    @OnClick({R.id.ll_urgency_status, R.id.ll_audit_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_urgency_status://优先级
                Intent intent = new Intent(getContext(), UrgencyStatusActivity.class);
                intent.putExtra("title", "优先级");
                // Passes the current level so the picker opens on it; the default is 1 until
                // something is picked or loaded.
                intent.putExtra("urgencyStatus", urgencyStatus);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_audit_people:
                Intent peopleIntent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current approver list goes out as JSON under "select", the same key
                // onActivityResult reads the new choice from.
                peopleIntent.putExtra("select", GsonUtils.toJson(auditPeople));
                startActivityForResult(peopleIntent, 2);
                break;
        }
    }

    @Override
    public void initData() {
        // An id means a stored meeting to fetch; otherwise the meeting is shown from the values
        // passed in.
        if (meetId != null) {
            loadMeetingDetail();
        } else {
            // Attachments here come from the caller's upload list, so the grid is only shown, not
            // edited.
            fileAdapter.setReadOnly(true);
            if (meetTitle != null) {
                tvMeetTitle.setText(meetTitle);
            }
            // The author is the logged-in user, since no server record supplies one in this mode.
            tvName.setText(Constants.getUserName());
            if (meetStartTime != null) {
                tvTime.setText(meetStartTime);
            }

            //参会人员
            if (!TextUtils.isEmpty(meetAttendee)) {
                List<CommitMeetAttendeeBean> people = GsonUtils.fromJsonList(meetAttendee, CommitMeetAttendeeBean.class);
                List<String> zhuChiNames = new ArrayList<>();//主持人
                List<String> canHuiNames = new ArrayList<>();
                List<String> jiYaoNames = new ArrayList<>();
                List<String> meetingSited = new ArrayList<String>();

                // Type codes are 1 host, 2 participant, 3 minutes taker and 6 inviter; other
                // types, null entries and null names are dropped.
                if (people != null && people.size() > 0) {
                    for (int i = 0; i < people.size(); i++) {
                        CommitMeetAttendeeBean data = people.get(i);
                        if (data != null) {
                            String name = data.attendee_name;
                            String type = data.attendee_type;
                            if ("1".equals(type)) {//主持人
                                if (name != null) {
                                    zhuChiNames.add(name);
                                }
                            } else if ("2".equals(type)) {//参与人
                                if (name != null) {
                                    canHuiNames.add(name);
                                }
                            } else if ("3".equals(type)) {//纪要人
                                if (name != null) {
                                    jiYaoNames.add(name);
                                }
                            } else if ("6".equals(type)) {//会议邀请人
                                if (name != null) {
                                    meetingSited.add(name);
                                }
                            }
                        }
                    }
                }
                //内容
                if (meetContent != null) {
                    // meetContent goes in as HTML, while names and times are HTML-encoded so
                    // markup in them shows as text. With content "Agenda" and hosts A and B, this
                    // gives "Agenda<br>主持人：A,B<br>".
                    StringBuilder builder = new StringBuilder(meetContent);
                    builder.append("<br>");
                    if (zhuChiNames.size() > 0) {
                        builder.append("主持人：");
                        for (int i = 0; i < zhuChiNames.size(); i++) {
                            builder.append(TextUtils.htmlEncode(zhuChiNames.get(i))).append(",");
                        }
                        // Removes the comma left after the last name; it runs only when the list
                        // is non-empty, so there is always one to remove.
                        builder.delete(builder.length() - 1, builder.length());
                        builder.append("<br>");
                    }
                    if (canHuiNames.size() > 0) {
                        builder.append("参与人：");
                        for (int i = 0; i < canHuiNames.size(); i++) {
                            builder.append(TextUtils.htmlEncode(canHuiNames.get(i))).append(",");
                        }
                        builder.delete(builder.length() - 1, builder.length());
                        builder.append("<br>");
                    }
                    if (jiYaoNames.size() > 0) {
                        builder.append("纪要人：");
                        for (int i = 0; i < jiYaoNames.size(); i++) {
                            builder.append(TextUtils.htmlEncode(jiYaoNames.get(i))).append(",");
                        }
                        builder.delete(builder.length() - 1, builder.length());
                        builder.append("<br>");
                    }
                    if (meetingSited.size() > 0) {
                        builder.append("会议邀请人：");
                        for (int i = 0; i < meetingSited.size(); i++) {
                            builder.append(TextUtils.htmlEncode(meetingSited.get(i))).append(",");
                        }
                        builder.delete(builder.length() - 1, builder.length());
                        builder.append("<br>");
                    }
                    if (meetStartTime != null) {
                        builder.append("开始时间 ").append(TextUtils.htmlEncode(meetStartTime)).append("<br>");
                    }
                    if (meetPlanEndTime != null) {
                        builder.append("计划结束时间 ").append(TextUtils.htmlEncode(meetPlanEndTime)).append("<br>");
                    }
                    if (meetSignTime != null) {
                        builder.append("签到时间 ").append(TextUtils.htmlEncode(meetSignTime)).append("<br>");
                    }
                    //加载Html进去
                    wvContent.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);
                }

                //附件
                if (uploadFiles != null && uploadFiles.size() > 0) {
                    for (int i = 0; i < uploadFiles.size(); i++) {
                        UploadFileBean data = uploadFiles.get(i);
                        if (data != null) {
                            String fName = data.name;
                            // The type is the text after the last dot: "plan.v2.pdf" gives "pdf".
                            // A name with no dot gives lastIndexOf -1, so the whole name is used.
                            String fType = fName.substring(fName.lastIndexOf(".") + 1);
                            MeetingDetailBean.Appendix item = new MeetingDetailBean.Appendix(fName, fType);
                            attachments.add(item);
                        }
                    }
                    // The "附件" count label is not touched in this mode; only showDetail sets it.
                    fileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing extra falls back to 1. A value outside 1 to 3 is stored in urgencyStatus but
        // changes neither the label nor the badges.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                urgencyStatus = data.getIntExtra("urgencyStatus", 1);
                if (1 == urgencyStatus) {
                    flNormal.setVisibility(View.VISIBLE);
                    flUrgency.setVisibility(View.GONE);
                    flVeryUrgency.setVisibility(View.GONE);
                    tvUrgencyStatus.setText("正常");
                    tvUrgencyStatus.setTextColor(getResources().getColor(R.color.task_urgency_status_normal_inner));
                } else if (2 == urgencyStatus) {
                    flNormal.setVisibility(View.GONE);
                    flUrgency.setVisibility(View.VISIBLE);
                    flVeryUrgency.setVisibility(View.GONE);
                    tvUrgencyStatus.setText("紧急");
                    tvUrgencyStatus.setTextColor(getResources().getColor(R.color.task_urgency_status_urgency_inner));
                } else if (3 == urgencyStatus) {
                    flNormal.setVisibility(View.GONE);
                    flUrgency.setVisibility(View.GONE);
                    flVeryUrgency.setVisibility(View.VISIBLE);
                    tvUrgencyStatus.setText("非常紧急");
                    tvUrgencyStatus.setTextColor(getResources().getColor(R.color.task_urgency_status_very_urgency_inner));
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only the first selected person is kept; an empty or unparsable result leaves the
                // previous approver in place.
                String select = data.getStringExtra("select");
                List<BaseSelectPeopleBean> select2 = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (select2 != null && select2.size() > 0) {
                    // Cleared first so a new pick replaces the old approver instead of adding to
                    // it.
                    auditPeople.clear();
                    tvAuditName.setText("");
                    BaseSelectPeopleBean item = select2.get(0);
                    if (item != null) {
                        auditPeople.add(item);
                        if (!TextUtils.isEmpty(item.userName))
                            tvAuditName.setText(item.userName);
                    }
                }
            }
        }
    }

    /**
     * 加载会议详情
     */
    private void loadMeetingDetail() {
        // Copies the shared Retrofit setup with the meeting service base URL; the shared client
        // itself is left unchanged.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl()).build()
                .create(PartyApiService.class);
        // The token and sid from Constants go with the meeting id. ProgressSubscriber hands the
        // parsed result to onNext, which casts it to MeetingDetailBean.
        service.getMeetingDetail(Constants.getToken(), Constants.getSid(), meetId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        showDetail((MeetingDetailBean) data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context for the toast so the message does not
                        // depend on this fragment's activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 数据回显
     */
    private void showDetail(final MeetingDetailBean detailBean) {
        // A null result leaves the view as it was, including the default priority and an empty
        // approver list.
        if (detailBean == null) {
            return;
        }
        // Empty server fields keep whatever text the layout already has.
        if (!TextUtils.isEmpty(detailBean.meet_title)) {
            tvMeetTitle.setText(detailBean.meet_title);
        }
        if (!TextUtils.isEmpty(detailBean.author)) {
            tvName.setText(detailBean.author);
        }
        if (!TextUtils.isEmpty(detailBean.create_time)) {
            tvTime.setText(detailBean.create_time);
        }

        //参会人员
        List<String> zhuChiNames = new ArrayList<>();//主持人
        List<String> canHuiNames = new ArrayList<>();
        List<String> jiYaoNames = new ArrayList<>();
        List<String> meetingSited = new ArrayList<String>();
        if (detailBean.meet_attendees != null && detailBean.meet_attendees.size() > 0) {
            for (int i = 0; i < detailBean.meet_attendees.size(); i++) {
                MeetingDetailBean.JoinPerson join = detailBean.meet_attendees.get(i);
                if (join != null) {
                    String name = join.attendee_name;
                    String type = join.attendee_type;
                    if ("1".equals(type)) {//主持人
                        if (name != null) {
                            zhuChiNames.add(name);
                        }
                    } else if ("2".equals(type)) {//参与人
                        if (name != null) {
                            canHuiNames.add(name);
                        }
                    } else if ("3".equals(type)) {//纪要人
                        if (name != null) {
                            jiYaoNames.add(name);
                        }
                    } else if ("6".equals(type)) {//会议邀请人
                        if (name != null) {
                            meetingSited.add(name);
                        }
                    }
                }
            }
        }
        //内容
        if (!TextUtils.isEmpty(detailBean.meet_content)) {
            // Unlike argument mode, which only checks for null, an empty meet_content here skips
            // the whole HTML block, attendees and times included.
            StringBuilder builder = new StringBuilder(detailBean.meet_content);
            builder.append("<br>");
            if (zhuChiNames.size() > 0) {
                builder.append("主持人：");
                for (int i = 0; i < zhuChiNames.size(); i++) {
                    builder.append(TextUtils.htmlEncode(zhuChiNames.get(i))).append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
                builder.append("<br>");
            }
            if (canHuiNames.size() > 0) {
                builder.append("参与人：");
                for (int i = 0; i < canHuiNames.size(); i++) {
                    builder.append(TextUtils.htmlEncode(canHuiNames.get(i))).append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
                builder.append("<br>");
            }
            if (jiYaoNames.size() > 0) {
                builder.append("纪要人：");
                for (int i = 0; i < jiYaoNames.size(); i++) {
                    builder.append(TextUtils.htmlEncode(jiYaoNames.get(i))).append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
                builder.append("<br>");
            }
            if (meetingSited.size() > 0) {
                builder.append("会议邀请人：");
                for (int i = 0; i < meetingSited.size(); i++) {
                    builder.append(TextUtils.htmlEncode(meetingSited.get(i))).append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
                builder.append("<br>");
            }
            if (detailBean.begin_time != null) {
                builder.append("开始时间 ").append(TextUtils.htmlEncode(detailBean.begin_time)).append("<br>");
            }
            if (detailBean.end_plan_time != null) {
                builder.append("计划结束时间 ").append(TextUtils.htmlEncode(detailBean.end_plan_time)).append("<br>");
            }
            if (detailBean.sign_time != null) {
                builder.append("签到时间 ").append(TextUtils.htmlEncode(detailBean.sign_time)).append("<br>");
            }
            //加载Html进去
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
            // Loads with a null base URL as UTF-8 HTML; the background color is set on the line
            // before so the page matches the screen.
            wvContent.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);
        }
        //附件，只显示file_type为1的
        List<MeetingDetailBean.Appendix> fuJians = detailBean.meet_files;
        // Only files with file_type "1" are listed, each copied into a new Appendix. For types
        // "1", "2", "1", two are added and the label reads "附件(2)".
        if (fuJians != null) {
            for (int i = 0; i < fuJians.size(); i++) {
                MeetingDetailBean.Appendix data = fuJians.get(i);
                if (data != null && "1".equals(data.file_type))
                    attachments.add(new MeetingDetailBean.Appendix(data.file_id, data.file_name, data.file_ext, data.file_path, data.file_type));
            }
        }

        fileAdapter.notifyDataSetChanged();
        // The label is hidden when no attachment passed the filter.
        if (attachments.size() == 0) {
            tvFile.setVisibility(View.GONE);
        } else {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("附件(" + attachments.size() + ")");//附件
        }

        //优先级（1正常 2紧急 3非常紧急）
        String level = detailBean.verifyPriority;
        // The server priority becomes urgencyStatus, which getUrgencyStatus returns, and picks the
        // badge shown. Another value leaves both as they were.
        if ("1".equals(level)) {
            tvUrgencyStatus.setText("正常");
        } else if ("2".equals(level)) {
            tvUrgencyStatus.setText("紧急");
        } else if ("3".equals(level)) {
            tvUrgencyStatus.setText("非常紧急");
        }
        // For level "2", urgencyStatus becomes 2 and only flUrgency stays visible.
        if (level != null && level.matches("[123]")) {
            urgencyStatus = Integer.parseInt(level);
            flNormal.setVisibility(urgencyStatus == 1 ? View.VISIBLE : View.GONE);
            flUrgency.setVisibility(urgencyStatus == 2 ? View.VISIBLE : View.GONE);
            flVeryUrgency.setVisibility(urgencyStatus == 3 ? View.VISIBLE : View.GONE);
        }
        // The loaded approver is kept as the one picked, so getAuditUserId returns it.
        if (detailBean.verifyEName != null) {
            tvAuditName.setText(detailBean.verifyEName);
            BaseSelectPeopleBean approver = new BaseSelectPeopleBean();
            approver.userId = detailBean.verifyEId;
            approver.userName = detailBean.verifyEName;
            auditPeople.add(approver);
        }
    }

    /**
     * userId of the picked or loaded approver, or null when there is none.
     */
    public String getAuditUserId() {
        // Only the first approver counts; the list is empty until a pick is made or the server
        // returns verifyEName.
        if (auditPeople.size() > 0) {
            return auditPeople.get(0).userId;
        }
        return null;
    }

    /**
     * 1 normal, 2 urgent, 3 very urgent, as picked or loaded. Defaults to 1.
     */
    public int getUrgencyStatus() {
        return urgencyStatus;
    }
}
