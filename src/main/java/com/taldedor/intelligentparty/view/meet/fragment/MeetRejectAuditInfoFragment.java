/*
 * Shows a read-only preview of a meeting built from fragment arguments, and lets the user pick a
 * priority level and one auditor for it. initView parses the arguments, locks the two picker rows
 * when verifyStatus is "1", and creates the file grid. initData then fills the header, renders the
 * content with attendee names and times as HTML in the WebView, and loads the attached files into
 * the grid. The two rows open picker screens with request codes 1 and 2. onActivityResult writes
 * their results into urgencyStatus and selectedAuditors, and the hosting screen reads them back
 * through getAuditUserId and getUrgencyStatus.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingInfoFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.activity.UrgencyStatusActivity;

import java.util.ArrayList;
import java.util.List;

public class MeetRejectAuditInfoFragment extends AbstractLazyLoadFragment {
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
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.iv_urgency_status)
    ImageView ivUrgencyStatus;
    @BindView(R.id.tv_audit_name)
    TextView tvAuditName;
    @BindView(R.id.iv_audit_name)
    ImageView ivAuditName;
    @BindView(R.id.ll_urgency_status)
    LinearLayout llUrgencyStatus;
    @BindView(R.id.ll_audit_people)
    LinearLayout llAuditPeople;

    private String meetId;
    private String verifyStatus;

    private String meetTitle;
    private String meetContent;
    /**
     * Parsed from the "file" argument; each entry is shown in the grid by its name and the
     * extension taken from that name.
     */
    private List<UploadFileBean> uploadFiles;
    /**
     * Parsed from the "fromServerFile" argument and added to the grid unchanged.
     */
    private List<MeetingDetailBean.Appendix> serverFiles;
    private MeetingInfoFileAdapter fileAdapter;
    /**
     * The list handed to fileAdapter. It is only appended to in place, followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same list object.
     */
    private List<MeetingDetailBean.Appendix> fileList;
    private String meetStartTime;
    private String meetPlanEndTime;
    private String meetSignTime;
    private String meetAttendee;
    private ArrayList<String> pathList;

    //紧急状态
    private int urgencyStatus = 1;
    //审核人
    private ArrayList<BaseSelectPeopleBean> selectedAuditors = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_audit;
    }

    @Override
    public void initView(View view) {
        // Without arguments every field stays null, so initData sets only the user name and then
        // returns at the attendee check.
        if (getArguments() != null) {
            meetId = getArguments().getString("id");
            verifyStatus = getArguments().getString("verifyStatus");

            meetTitle = getArguments().getString("meetTitle");
            meetContent = getArguments().getString("meetContent");
            meetStartTime = getArguments().getString("meetStartTime");
            meetAttendee = getArguments().getString("meetAttendee");
            pathList = getArguments().getStringArrayList("pathList");
            meetPlanEndTime = getArguments().getString("meetPlanEndTime");
            meetSignTime = getArguments().getString("meetSignTime");

            String uploadFilesStr = getArguments().getString("file");
            String serverFilesStr = getArguments().getString("fromServerFile");
            // Each list is parsed only when its JSON string is non-empty; otherwise it stays null
            // and initData skips it.
            if (!TextUtils.isEmpty(uploadFilesStr)) {
                uploadFiles = GsonUtils.fromJsonList(uploadFilesStr, UploadFileBean.class);
            }
            if (!TextUtils.isEmpty(serverFilesStr)) {
                serverFiles = GsonUtils.fromJsonList(serverFilesStr, MeetingDetailBean.Appendix.class);
            }
        }
        // When verifyStatus is "1", both picker rows stop taking clicks and lose their icons, so
        // priority and auditor keep their starting values.
        if ("1".equals(verifyStatus)) {
            llUrgencyStatus.setClickable(false);
            ivUrgencyStatus.setVisibility(View.GONE);
            llAuditPeople.setClickable(false);
            ivAuditName.setVisibility(View.GONE);
        }

        // fileList starts empty and is filled in initData; the grid shows four files per row.
        fileList = new ArrayList<>();
        rvFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fileAdapter = new MeetingInfoFileAdapter(getContext(), fileList);
        rvFile.setAdapter(fileAdapter);
    }

    /**
     * Request code 1 opens the priority picker with the current level. Request code 2 opens the
     * people picker with the current auditor list as JSON under "select", and onActivityResult
     * reads the answer back under the same key.
     */
    @OnClick({R.id.ll_urgency_status, R.id.ll_audit_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_urgency_status:
                Intent intent1 = new Intent(getContext(), UrgencyStatusActivity.class);
                intent1.putExtra("title", "优先级");
                intent1.putExtra("urgencyStatus", urgencyStatus);
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_audit_people:
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedAuditors));
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Uses the fileAdapter created in initView. Everything after the attendee check, including the
     * HTML body and the file grid, runs only when meetAttendee is a non-empty JSON string.
     */
    @Override
    public void initData() {
        fileAdapter.setReadOnly(true);
        if (meetTitle != null) {
            tvMeetTitle.setText(meetTitle);
        }
        tvName.setText(Constants.getUserName());
        if (meetStartTime != null) {
            tvTime.setText(meetStartTime);
        }

        // An empty or missing attendee string returns here, so the WebView stays blank and no
        // files are listed, even if file arguments were given.
        if (TextUtils.isEmpty(meetAttendee)) {
            return;
        }
        List<CommitMeetAttendeeBean> beans = GsonUtils.fromJsonList(meetAttendee, CommitMeetAttendeeBean.class);
        List<String> host = new ArrayList<>();
        List<String> participants = new ArrayList<>();
        List<String> writer = new ArrayList<>();
        List<String> inviters = new ArrayList<>();
        // Names are sorted by attendee_type: "1", "2", "3" and "6" each fill their own list. Null
        // entries and null names are skipped, and any other type is ignored.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                CommitMeetAttendeeBean bean = beans.get(i);
                if (bean == null) {
                    continue;
                }
                String userName = bean.attendee_name;
                String attendee_type = bean.attendee_type;
                if ("1".equals(attendee_type)) {
                    if (userName != null) {
                        host.add(userName);
                    }
                } else if ("2".equals(attendee_type)) {
                    if (userName != null) {
                        participants.add(userName);
                    }
                } else if ("3".equals(attendee_type)) {
                    if (userName != null) {
                        writer.add(userName);
                    }
                } else if ("6".equals(attendee_type)) {
                    if (userName != null) {
                        inviters.add(userName);
                    }
                }
            }
        }
        // The HTML body is built only when meetContent is present; each non-empty name list
        // becomes one labelled line ending in a <br>.
        if (meetContent != null) {
            StringBuilder builder = new StringBuilder(meetContent);
            builder.append("<br>");
            if (host.size() > 0) {
                builder.append("主持人：");
                for (int i = 0; i < host.size(); i++) {
                    builder.append(host.get(i));
                    builder.append(",");
                }
                // Removes the trailing comma left by the loop: names A and B give "A,B," and then
                // "A,B".
                builder.delete(builder.length() - 1, builder.length());
                builder.append("<br>");
            }
            if (participants.size() > 0) {
                builder.append("参与人：");
                for (int i = 0; i < participants.size(); i++) {
                    builder.append(participants.get(i));
                    builder.append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
                builder.append("<br>");
            }
            if (writer.size() > 0) {
                builder.append("纪要人：");
                for (int i = 0; i < writer.size(); i++) {
                    builder.append(writer.get(i));
                    builder.append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
                builder.append("<br>");
            }
            if (inviters.size() > 0) {
                builder.append("会议邀请人：");
                for (int i = 0; i < inviters.size(); i++) {
                    builder.append(inviters.get(i));
                    builder.append(",");
                }
                builder.delete(builder.length() - 1, builder.length());
                builder.append("<br>");
            }

            // Each time value gets its own line only when it is present.
            if (meetStartTime != null) {
                builder.append("开始时间 ");
                builder.append(meetStartTime);
                builder.append("<br>");
            }

            if (meetPlanEndTime != null) {
                builder.append("计划结束时间 ");
                builder.append(meetPlanEndTime);
                builder.append("<br>");
            }

            if (meetSignTime != null) {
                builder.append("签到时间 ");
                builder.append(meetSignTime);
                builder.append("<br>");
            }
            // With a null base URL, the built string is loaded as inline HTML decoded as UTF-8.
            wvContent.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);
        }
        // Server files are listed before uploaded ones.
        if (serverFiles != null && serverFiles.size() > 0) {
            fileList.addAll(serverFiles);
            fileAdapter.notifyDataSetChanged();
        }
        if (uploadFiles != null && uploadFiles.size() > 0) {
            for (int i = 0; i < uploadFiles.size(); i++) {
                UploadFileBean bean = uploadFiles.get(i);
                if (bean != null) {
                    String fileName = bean.name;
                    // The type is the text after the last dot, so "plan.docx" gives "docx". With
                    // no dot, lastIndexOf is -1 and the whole name is used.
                    String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                    MeetingDetailBean.Appendix appendix = new MeetingDetailBean.Appendix(fileName, type);
                    fileList.add(appendix);
                }
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                // A missing extra falls back to 1. Values 1 to 3 show exactly one of the three
                // frames and set the label text and colour; any other value is still stored but
                // leaves the views as they were.
                urgencyStatus = intent.getIntExtra("urgencyStatus", 1);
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
            if (intent == null) {
                return;
            }
            String selectedPeopleList = intent.getStringExtra("select");
            // Only the first chosen person is kept. The old auditor is cleared only when the list
            // is non-empty, so an empty result keeps the previous choice; a null first entry
            // leaves no auditor and a blank name.
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectedPeopleList, BaseSelectPeopleBean.class);
            if (list != null && list.size() > 0) {
                selectedAuditors.clear();
                tvAuditName.setText("");
                BaseSelectPeopleBean people = list.get(0);
                if (people != null) {
                    selectedAuditors.add(people);
                    String name = people.userName;
                    if (!TextUtils.isEmpty(name)) {
                        tvAuditName.setText(name);
                    }
                }
            }
        }
    }

    /**
     * Returns the user id of the single chosen auditor, or null while none has been picked.
     */
    public String getAuditUserId() {
        if (selectedAuditors.size() > 0) {
            return selectedAuditors.get(0).userId;
        }
        return null;
    }

    /**
     * Stays 1 unless a priority picker result has changed it.
     */
    public int getUrgencyStatus() {
        return urgencyStatus;
    }
}
