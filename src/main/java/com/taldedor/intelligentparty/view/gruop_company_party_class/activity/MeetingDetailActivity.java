/*
 * Shows the details of one meeting whose id comes from the launching Intent's "id" extra. initView
 * sets up six grids, four for people and two for files, and gives each one an empty list and its
 * adapter. initData then calls loadDetail, which fetches the meeting from the meeting service and
 * passes the result to showDetail. showDetail fills the text views, sorts attendees by role and
 * files by type into those lists, writes the counts into the section headers and refreshes each
 * adapter. The back button only finishes the activity.
 */
package com.taldedor.intelligentparty.view.gruop_company_party_class.activity;

import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetingDetailActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_compere_people)
    TextView tvComperePeople;
    @BindView(R.id.rv_compere_people)
    RecyclerView rvComperePeople;
    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;
    @BindView(R.id.rv_join_people)
    RecyclerView rvJoinPeople;
    @BindView(R.id.tv_summary_people)
    TextView tvSummaryPeople;
    @BindView(R.id.rv_summary_people)
    RecyclerView rvSummaryPeople;
    @BindView(R.id.tv_leave_people)
    TextView tvLeavePeople;
    @BindView(R.id.rv_leave_people)
    RecyclerView rvLeavePeople;
    @BindView(R.id.tv_summary_content)
    TextView tvSummaryContent;
    @BindView(R.id.tv_summary_file)
    TextView tvSummaryFile;
    @BindView(R.id.rv_summary_file)
    RecyclerView rvSummaryFile;
    @BindView(R.id.tv_final_content)
    TextView tvFinalContent;
    @BindView(R.id.tv_final_file)
    TextView tvFinalFile;
    @BindView(R.id.rv_final_file)
    RecyclerView rvFinalFile;

    /**
     * Read once in initView from the "id" extra and sent unchanged as the meeting id of the detail
     * request; it is null when the extra is absent.
     */
    private String meetingId;
    /**
     * Attendee lists, one per grid, created empty in initView and only appended to by showDetail,
     * so showDetail relies on initView having run first.
     */
    private List<NoticeBean2.Emp> compereEmps, joinEmps, summaryEmps, leaveEmps;
    private NoticeDetailParticipationAdapter compereAdapter, joinAdapter, summaryAdapter, leaveAdapter;
    /**
     * File lists for the summary and resolution grids, filled by file_type in showDetail.
     */
    private List<NoticeBean2.File> summaryFiles, finalFiles;
    private NoticeDetailFileAdapter summaryFileAdapter, finalFileAdapter;


    @Override
    public int getLayout() {
        return R.layout.activity_report_meeting_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        meetingId = getIntent().getStringExtra("id");
        //主持人
        rvComperePeople.setNestedScrollingEnabled(false);
        // Five attendees per row, laid out vertically. Nested scrolling is turned off on the line
        // above so the grid does not handle nested scroll gestures itself. The same setup repeats
        // for the other three people grids.
        rvComperePeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        compereEmps = new ArrayList<>();
        compereAdapter = new NoticeDetailParticipationAdapter(this, compereEmps);
        rvComperePeople.setAdapter(compereAdapter);
        //参与人
        rvJoinPeople.setNestedScrollingEnabled(false);
        rvJoinPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        joinEmps = new ArrayList<>();
        joinAdapter = new NoticeDetailParticipationAdapter(this, joinEmps);
        rvJoinPeople.setAdapter(joinAdapter);
        //纪要人
        rvSummaryPeople.setNestedScrollingEnabled(false);
        rvSummaryPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        summaryEmps = new ArrayList<>();
        summaryAdapter = new NoticeDetailParticipationAdapter(this, summaryEmps);
        rvSummaryPeople.setAdapter(summaryAdapter);
        //请假人员
        rvLeavePeople.setNestedScrollingEnabled(false);
        rvLeavePeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        leaveEmps = new ArrayList<>();
        leaveAdapter = new NoticeDetailParticipationAdapter(this, leaveEmps);
        rvLeavePeople.setAdapter(leaveAdapter);

        //纪要文件
        rvSummaryFile.setNestedScrollingEnabled(false);
        // File grids use four columns instead of the five used for people.
        rvSummaryFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        summaryFiles = new ArrayList<>();
        summaryFileAdapter = new NoticeDetailFileAdapter(this, summaryFiles);
        rvSummaryFile.setAdapter(summaryFileAdapter);
        //决议文件
        rvFinalFile.setNestedScrollingEnabled(false);
        rvFinalFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        finalFiles = new ArrayList<>();
        finalFileAdapter = new NoticeDetailFileAdapter(this, finalFiles);
        rvFinalFile.setAdapter(finalFileAdapter);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 请求会议详情
     */
    private void loadDetail() {
        // Builds a client from the shared Retrofit instance with only the base URL swapped for the
        // meeting service, so the other settings from getRetrofit carry over. The request sends
        // the token, the sid and meetingId.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(ApiService.class)
                .getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean meetingDetailBean) {
                        // A successful response goes straight to showDetail.
                        showDetail(meetingDetailBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The failure message is shown through the application context; showDetail
                        // is not called, so the headers keep the text the layout gave them.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    private void showDetail(MeetingDetailBean meetingDetailBean) {
        // A null bean leaves every view and list untouched.
        if (meetingDetailBean == null) {
            return;
        }
        // Each text field is set only when it is non-null, so a missing field keeps whatever text
        // the layout gave that view.
        if (meetingDetailBean.meet_title != null) {
            tvNoticeTitle.setText(meetingDetailBean.meet_title);
        }
        if (meetingDetailBean.author != null) {
            tvName.setText(meetingDetailBean.author);
        }
        if (meetingDetailBean.meet_content != null) {
            tvContent.setText(meetingDetailBean.meet_content);
        }
        // summary_detail and summary_result are parsed as HTML, while the title, author, content
        // and time are shown as plain text.
        if (meetingDetailBean.summary_detail != null) {
            tvSummaryContent.setText(Html.fromHtml(meetingDetailBean.summary_detail));
        }
        if (meetingDetailBean.begin_time != null) {
            tvTime.setText(meetingDetailBean.begin_time);
        }
        if (meetingDetailBean.summary_result != null) {
            tvFinalContent.setText(Html.fromHtml(meetingDetailBean.summary_result));
        }
        if (meetingDetailBean.meet_attendees != null) {
            for (int i = 0; i < meetingDetailBean.meet_attendees.size(); i++) {
                //1为主持人，2为参与者，3为纪要人
                String type = meetingDetailBean.meet_attendees.get(i).attendee_type;
                String meet_attendees_name = meetingDetailBean.meet_attendees.get(i).attendee_name;
                String meet_attendees_img = meetingDetailBean.meet_attendees.get(i).attendee_head_img;
                int confirm = meetingDetailBean.meet_attendees.get(i).mconfirm;
                // Roles are matched by comparing attendee_type as a string, so an attendee whose
                // type is not "1", "2" or "3" lands in no role grid.
                if ("1".equals(type)) {
                    compereEmps.add(new NoticeBean2.Emp(meet_attendees_name, meet_attendees_img, confirm));
                } else if ("2".equals(type)) {
                    joinEmps.add(new NoticeBean2.Emp(meet_attendees_name, meet_attendees_img, confirm));
                } else if ("3".equals(type)) {
                    summaryEmps.add(new NoticeBean2.Emp(meet_attendees_name, meet_attendees_img, confirm));
                }
                // Leave is decided by mconfirm alone, independent of role. An attendee with type
                // "2" and mconfirm 2 is added to both joinEmps and leaveEmps, so for that one
                // person the headers read 参与人(1) and 请假人员(1).
                if (confirm == 2) {
                    leaveEmps.add(new NoticeBean2.Emp(meet_attendees_name, meet_attendees_img, confirm));
                }
            }
            // Headers show the list sizes after the loop. When meet_attendees is null this whole
            // block is skipped, and neither the headers nor the grids change.
            tvComperePeople.setText("主持人(" + compereEmps.size() + ")");
            tvJoinPeople.setText("参与人(" + joinEmps.size() + ")");
            tvSummaryPeople.setText("纪要人(" + summaryEmps.size() + ")");
            tvLeavePeople.setText("请假人员(" + leaveEmps.size() + ")");

            // Adapters are notified only after every attendee is added, giving one full refresh
            // per grid.
            compereAdapter.notifyDataSetChanged();
            joinAdapter.notifyDataSetChanged();
            summaryAdapter.notifyDataSetChanged();
            leaveAdapter.notifyDataSetChanged();
        }

        if (meetingDetailBean.meet_files != null) {
            for (int i = 0; i < meetingDetailBean.meet_files.size(); i++) {
                //2为纪要文档，3为决议或决定
                String file_type = meetingDetailBean.meet_files.get(i).file_type;
                String file_name = meetingDetailBean.meet_files.get(i).file_name;
                String file_path = meetingDetailBean.meet_files.get(i).file_path;
                // file_type "2" goes to the summary grid and "3" to the resolution grid; any other
                // type is dropped and not counted.
                if ("2".equals(file_type)) {
                    summaryFiles.add(new NoticeBean2.File(file_name, file_path));
                } else if ("3".equals(file_type)) {
                    finalFiles.add(new NoticeBean2.File(file_name, file_path));
                }
            }
            // As with attendees, the counts and refreshes happen only when meet_files is non-null.
            tvSummaryFile.setText("纪要文档(" + summaryFiles.size() + ")");
            tvFinalFile.setText("决议附件(" + finalFiles.size() + ")");
            summaryFileAdapter.notifyDataSetChanged();
            finalFileAdapter.notifyDataSetChanged();
        }
    }
}
