/*
 * Shows one meeting's details, read-only, for the id passed in the "id" intent extra, and lets the
 * user publish or delete that meeting. initView reads the intent extras and attaches non-editable
 * adapters to the file list and to the four people grids. initData then starts loadMeetDetail, but
 * only when an id was supplied. The detail response goes to showMeetDetail, which fills the text
 * views and the WebView and sorts attendees into the four people lists by attendee_type. Publish
 * and delete each send one request with the same id and close the screen on success; delete runs
 * only after the user confirms a dialog.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetSystemAuditPassJumpDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_start_time_name)
    TextView tvStartTimeName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView tvPlanEndTime;
    @BindView(R.id.tv_sign_time_name)
    TextView tvSignTimeName;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_create_dept)
    TextView tvCreateDept;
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
    @BindView(R.id.tv_not_company)
    TextView tvNotCompany;
    @BindView(R.id.rv_not_company_people)
    RecyclerView rvNotCompanyPeople;
    /**
     * Read in initView from the "id" extra and sent unchanged as the meeting id in the detail,
     * publish and delete requests; when it is null, initData makes no detail request.
     */
    private String meetId;
    private  AddFileAdapter fileAdapter;
    private List<MeetingDetailBean.Appendix> meetFiles = new ArrayList<>();
    /**
     * Names shown in rvFile. The list is created in initView before it is given to fileAdapter,
     * and showMeetDetail adds only the names of appendices whose file_type is "1".
     */
    private List<String> fileNames;
    /**
     * Backing lists for the four people grids. Each is given to its AddTaskPeopleAdapter in
     * initView and is only appended to in showMeetDetail; its size also supplies the matching
     * count label.
     */
    private ArrayList<BaseSelectPeopleBean> compereList = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> summaryList = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> participantList = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> notCompanyList = new ArrayList<>();
    private AddTaskPeopleAdapter compereAdapter;
    private AddTaskPeopleAdapter summaryAdapter;
    private AddTaskPeopleAdapter participantAdapter;
    private AddTaskPeopleAdapter notCompanyAdapter;
    private ArrayList<String> extraNames = new ArrayList<>();

    @Override
    public void initView() {
        // The title prefix is set only when a "typeName" extra is present; otherwise tvTitle keeps
        // the text from the layout.
        meetId = getIntent().getStringExtra("id");
        String typeName = getIntent().getStringExtra("typeName");
        if (typeName != null) {
            tvTitle.setText("发起" + typeName);
        }
        // Sets a white status bar in light mode so the status bar icons stay readable on white.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        fileNames = new ArrayList<>();
        // fileNames is declared as List, so it is cast to ArrayList here; the cast cannot fail
        // because the line above created an ArrayList.
        fileAdapter = new AddFileAdapter(this, (ArrayList) fileNames);
        fileAdapter.setDeletable(false);
        rvFile.setAdapter(fileAdapter);
        // The four people sections share one setup: a non-editable adapter over its backing list
        // and a four-column grid. For example, nine attendees of one type fill three rows (4 + 4 +
        // 1).
        compereAdapter = new AddTaskPeopleAdapter(this, compereList);
        compereAdapter.setEditable(false);
        rvComperePeople.setLayoutManager(new GridLayoutManager(this, 4));
        rvComperePeople.setAdapter(compereAdapter);
        summaryAdapter = new AddTaskPeopleAdapter(this, summaryList);
        summaryAdapter.setEditable(false);
        rvSummaryPeople.setLayoutManager(new GridLayoutManager(this, 4));
        rvSummaryPeople.setAdapter(summaryAdapter);
        participantAdapter = new AddTaskPeopleAdapter(this, participantList);
        participantAdapter.setEditable(false);
        rvParticipantPeople.setLayoutManager(new GridLayoutManager(this, 4));
        rvParticipantPeople.setAdapter(participantAdapter);
        notCompanyAdapter = new AddTaskPeopleAdapter(this, notCompanyList);
        notCompanyAdapter.setEditable(false);
        rvNotCompanyPeople.setLayoutManager(new GridLayoutManager(this, 4));
        rvNotCompanyPeople.setAdapter(notCompanyAdapter);
    }

    @Override
    public void initData() {
        // Without an "id" extra no request is made, and every view keeps its layout default.
        if (meetId != null) {
            loadMeetDetail();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * One handler serves all three click targets and tells them apart by view id; back only closes
     * the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:
                // Delete needs confirmation. The positive button dismisses the dialog and then
                // starts deleteMeet; the negative button has no listener, so it only closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteMeet();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.tv_publish:
                publishMeet();
                break;
        }
    }

    private void publishMeet() {
        // Builds a service from the shared Retrofit client with the meeting base URL, then calls
        // updateMeetState with the token, the sid, meetId, the state value "2" and a null last
        // argument.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class)
                .updateMeetState(Constants.getToken(), Constants.getSid(), meetId, "2", null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The response is cast to NoDataBean but its contents are never read;
                        // success alone shows the toast and closes the screen.
                        handlePublished((NoDataBean) data);
                    }

                    public void handlePublished(NoDataBean response) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        MeetSystemAuditPassJumpDetailActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the toast shows the exception message and the screen stays
                        // open, so the user can tap publish again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void deleteMeet() {
        // Uses the same client setup as publishMeet, but deleteMeet takes only the token, the sid
        // and meetId.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class)
                .deleteMeet(Constants.getToken(), Constants.getSid(), meetId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleDeleted((NoDataBean) data);
                    }

                    public void handleDeleted(NoDataBean response) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        MeetSystemAuditPassJumpDetailActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike publish, a failed delete shows fixed text instead of the
                        // exception message; the screen stays open.
                        Toast.makeText(MyApplication.getmContext(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void loadMeetDetail() {
        // Uses the same client setup. On success the MeetingDetailBean goes to showMeetDetail; on
        // failure only the exception message is shown and the layout defaults remain.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class)
                .getMeetDetail(Constants.getToken(), Constants.getSid(), meetId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleDetail((MeetingDetailBean) data);
                    }

                    public void handleDetail(MeetingDetailBean response) {
                        showMeetDetail(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Copies one detail response into the views. A null response changes nothing, and each text
     * field is set only when it is non-null, so missing fields keep the layout's text.
     */
    private void showMeetDetail(MeetingDetailBean detailBean) {
        if (detailBean == null) return;
        if (detailBean.meet_title != null) {
            tvMeetTitle.setText(detailBean.meet_title);
        }
        if (detailBean.author != null) {
            tvName.setText(detailBean.author);
        }
        if (detailBean.create_time != null) {
            tvTime.setText(detailBean.create_time);
        }
        if (detailBean.meet_content != null) {
            // The background is set before the HTML loads so the WebView area uses bg_color. The
            // HTML is passed as a string with no base URL.
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
            wvContent.loadDataWithBaseURL(null, detailBean.meet_content, "text/html", "utf-8", null);
        }
        if (detailBean.begin_time != null) {
            tvStartTime.setText(detailBean.begin_time);
        }
        if (detailBean.end_plan_time != null) {
            tvPlanEndTime.setText(detailBean.end_plan_time);
        }
        if (detailBean.sign_time != null) {
            tvSignTime.setText(detailBean.sign_time);
        }
        if (detailBean.author_deptName != null) {
            tvCreateDept.setText(detailBean.author_deptName);
        }
        // Only appendices with file_type "1" are listed. For example, entries typed "1", "2" and
        // "1" add two names; null entries and null meet_files are skipped.
        if (detailBean.meet_files != null) {
            for (int i = 0; i < detailBean.meet_files.size(); i++) {
                MeetingDetailBean.Appendix appendix = detailBean.meet_files.get(i);
                if (appendix != null && "1".equals(appendix.file_type)) {
                    fileNames.add(appendix.file_name);
                }
            }
            fileAdapter.refresh();
        }
        // The count is read after the loop, so it shows 0 when meet_files is null or has no type
        // "1" entries.
        tvFile.setText("附件(" + fileNames.size() + ")");
        // Attendees are first sorted into temporary lists, then appended to the adapter-backed
        // lists with one addAll each, and only then are the adapters refreshed.
        List<BaseSelectPeopleBean> compereTmp = new ArrayList<>();
        List<BaseSelectPeopleBean> summaryTmp = new ArrayList<>();
        List<BaseSelectPeopleBean> participantTmp = new ArrayList<>();
        List<BaseSelectPeopleBean> notCompanyTmp = new ArrayList<>();
        if (detailBean.meet_attendees != null) {
            for (int i = 0; i < detailBean.meet_attendees.size(); i++) {
                String type = detailBean.meet_attendees.get(i).attendee_type;
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                baseSelectPeopleBean.userId = detailBean.meet_attendees.get(i).attendee_id;
                baseSelectPeopleBean.userName = detailBean.meet_attendees.get(i).attendee_name;
                baseSelectPeopleBean.userHead = detailBean.meet_attendees.get(i).attendee_head_img;
                baseSelectPeopleBean.deptId = detailBean.meet_attendees.get(i).dept_id;
                baseSelectPeopleBean.deptName = detailBean.meet_attendees.get(i).dept_name;
                baseSelectPeopleBean.company = detailBean.meet_attendees.get(i).company;
                baseSelectPeopleBean.companyname = detailBean.meet_attendees.get(i).companyname;
                baseSelectPeopleBean.mconfirm = detailBean.meet_attendees.get(i).mconfirm;
                // attendee_type selects the section: "1" compere, "2" participant, "3" summary,
                // "6" notCompany. Any other value, such as "4" or null, builds a bean that is then
                // dropped.
                if ("1".equals(type)) {
                    compereTmp.add(baseSelectPeopleBean);
                } else if ("2".equals(type)) {
                    participantTmp.add(baseSelectPeopleBean);
                } else if ("3".equals(type)) {
                    summaryTmp.add(baseSelectPeopleBean);
                } else if ("6".equals(type)) {
                    notCompanyTmp.add(baseSelectPeopleBean);
                }
            }
        }
        compereList.addAll(compereTmp);
        summaryList.addAll(summaryTmp);
        participantList.addAll(participantTmp);
        notCompanyList.addAll(notCompanyTmp);

        compereAdapter.refresh();
        summaryAdapter.refresh();
        participantAdapter.refresh();
        notCompanyAdapter.refresh();
        // Counts come from the backing lists; for example, one compere and five participants
        // produce (1) and (5) in the labels.
        tvCompere.setText("主持人(" + compereList.size() + ")");
        tvSummary.setText("纪要人(" + summaryList.size() + ")");
        tvParticipant.setText("参与人(" + participantList.size() + ")");
        tvNotCompany.setText("会议邀请人(" + notCompanyList.size() + ")");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_audit_pass_jump_detail;
    }
}
