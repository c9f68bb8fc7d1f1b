/*
 * Shows one meeting's details for the id passed in the "id" intent extra. initView creates four
 * person grids and two file grids, each bound to its own empty list. initData calls loadDetail,
 * whose callback passes the MeetingDetailBean through handleDetail to showDetail. showDetail fills
 * the text views, renders the meeting content in a WebView, sorts attendees and attachments into
 * the six lists, and refreshes their adapters and count labels. Two buttons open the feedback and
 * experience collection screens without passing any extras.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class ThoughtPublicitySuperviseDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_compere_people)
    RecyclerView rvComperePeople;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_join_people)
    RecyclerView rvJoinPeople;
    @BindView(R.id.tv_summary_content)
    TextView tvSummaryContent;
    @BindView(R.id.tv_compere_people)
    TextView tvComperePeople;
    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;
    @BindView(R.id.rv_summary_people)
    RecyclerView rvSummaryPeople;
    @BindView(R.id.tv_summary_people)
    TextView tvSummaryPeople;
    @BindView(R.id.rv_leave_people)
    RecyclerView rvLeavePeople;
    @BindView(R.id.tv_leave_people)
    TextView tvLeavePeople;
    @BindView(R.id.rv_summary_file)
    RecyclerView rvSummaryFile;
    @BindView(R.id.tv_summary_file)
    TextView tvSummaryFile;
    @BindView(R.id.rv_final_file)
    RecyclerView rvFinalFile;
    @BindView(R.id.tv_final_file)
    TextView tvFinalFile;
    @BindView(R.id.tv_feedback_collection)
    TextView tvFeedbackCollection;
    @BindView(R.id.tv_experience_collection)
    TextView tvExperienceCollection;
    @BindView(R.id.tv_final_content)
    TextView tvFinalContent;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Read from the intent in initView and sent unchanged by loadDetail, so a missing extra
     * reaches the request as null.
     */
    private String meetingId;
    //参加人员
    private List<NoticeBean2.Emp> hostList;
    private List<NoticeBean2.Emp> attendeeList;
    private List<NoticeBean2.Emp> summaryPeopleList;
    private List<NoticeBean2.Emp> leavePeopleList;
    /**
     * Each adapter is built over the list for the same role; showDetail fills those lists in place
     * and then notifies the adapter.
     */
    private NoticeDetailParticipationAdapter hostAdapter;
    private NoticeDetailParticipationAdapter attendeeAdapter;
    private NoticeDetailParticipationAdapter summaryPeopleAdapter;
    private NoticeDetailParticipationAdapter leavePeopleAdapter;
    //文件
    private List<NoticeBean2.File> summaryFileList;
    private List<NoticeBean2.File> finalFileList;
    private NoticeDetailFileAdapter summaryFileAdapter;
    private NoticeDetailFileAdapter finalFileAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_thought_publicity_supervise_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");

        meetingId = getIntent().getStringExtra("id");

        // Nested scrolling is turned off on each grid, so it does not dispatch nested scroll
        // events to a parent. Person grids use five columns.
        rvComperePeople.setNestedScrollingEnabled(false);
        rvComperePeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        hostList = new ArrayList<>();
        hostAdapter = new NoticeDetailParticipationAdapter(this, hostList);
        rvComperePeople.setAdapter(hostAdapter);

        rvJoinPeople.setNestedScrollingEnabled(false);
        rvJoinPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        attendeeList = new ArrayList<>();
        attendeeAdapter = new NoticeDetailParticipationAdapter(this, attendeeList);
        rvJoinPeople.setAdapter(attendeeAdapter);

        rvSummaryPeople.setNestedScrollingEnabled(false);
        rvSummaryPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        summaryPeopleList = new ArrayList<>();
        summaryPeopleAdapter = new NoticeDetailParticipationAdapter(this, summaryPeopleList);
        rvSummaryPeople.setAdapter(summaryPeopleAdapter);

        rvLeavePeople.setNestedScrollingEnabled(false);
        rvLeavePeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        leavePeopleList = new ArrayList<>();
        leavePeopleAdapter = new NoticeDetailParticipationAdapter(this, leavePeopleList);
        rvLeavePeople.setAdapter(leavePeopleAdapter);

        rvSummaryFile.setNestedScrollingEnabled(false);
        // File grids use four columns instead of five.
        rvSummaryFile.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        summaryFileList = new ArrayList<>();
        summaryFileAdapter = new NoticeDetailFileAdapter(this, summaryFileList);
        rvSummaryFile.setAdapter(summaryFileAdapter);

        rvFinalFile.setNestedScrollingEnabled(false);
        rvFinalFile.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        finalFileList = new ArrayList<>();
        finalFileAdapter = new NoticeDetailFileAdapter(this, finalFileList);
        rvFinalFile.setAdapter(finalFileAdapter);
    }

    @Override
    public void initData() {
        // Starts the only request this class makes for the meeting detail.
        loadDetail();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_feedback_collection, R.id.tv_experience_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feedback_collection:
                startActivity(new Intent(this, ThoughtPublicityFeedbackCollectionActivity.class));
                break;
            case R.id.tv_experience_collection:
                startActivity(new Intent(this, ThoughtPublicityExperienceCollectionActivity.class));
                break;
        }
    }

    /**
     * Fetches the detail for meetingId from the second meeting base URL. On success the result is
     * cast to MeetingDetailBean. On error only a toast with the exception message appears, and the
     * views keep their layout defaults.
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2())
                .build().create(PartyApiService.class)
                .getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleDetail((MeetingDetailBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each field is applied only when non-null, so an absent value leaves the layout's own text in
     * place. The six lists are only appended to, never cleared, so this expects to run once per
     * screen; a second call would add every person and file again.
     */
    private void showDetail(MeetingDetailBean bean) {
        if (bean == null) return;

        if (bean.meet_title != null)
            tvNoticeTitle.setText(bean.meet_title);

        if (bean.author != null)
            tvName.setText(bean.author);

        // The content goes to both the text view and the WebView. The WebView runs with JavaScript
        // off and a null base URL, and gets the text after it passes through
        // StringUtils.handleWebviewText.
        if (bean.meet_content != null) {
            tvContent.setText(bean.meet_content);
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(bean.meet_content), "text/html", "utf-8", null);
        }

        // Summary and result are parsed as HTML, so tags in them become styled text rather than
        // literal characters.
        if (bean.summary_detail != null)
            tvSummaryContent.setText(Html.fromHtml(bean.summary_detail));

        if (bean.begin_time != null)
            tvTime.setText(bean.begin_time);

        if (bean.summary_result != null)
            tvFinalContent.setText(Html.fromHtml(bean.summary_result));

        // By type, each attendee goes into at most one of the host, participant and summary lists;
        // any other type value goes into none. The leave list is checked separately, so an
        // attendee with mconfirm 2 is listed twice. A host on leave lands in both hostList and
        // leavePeopleList, giving counts of 1 and 1.
        if (bean.meet_attendees != null) {
            for (int i = 0; i < bean.meet_attendees.size(); i++) {
                String attendee_type = bean.meet_attendees.get(i).attendee_type;//参会人类型（1-主持，2-参会，3-纪要）
                String attendee_name = bean.meet_attendees.get(i).attendee_name;//参会人名称
                String attendee_head_img = bean.meet_attendees.get(i).attendee_head_img;//参会人头像
                int mconfirm = bean.meet_attendees.get(i).mconfirm;//是否请假，2-请假

                if ("1".equals(attendee_type))
                    hostList.add(new NoticeBean2.Emp(attendee_name, attendee_head_img, mconfirm));
                else if ("2".equals(attendee_type))
                    attendeeList.add(new NoticeBean2.Emp(attendee_name, attendee_head_img, mconfirm));
                else if ("3".equals(attendee_type))
                    summaryPeopleList.add(new NoticeBean2.Emp(attendee_name, attendee_head_img, mconfirm));
                if (mconfirm == 2)
                    leavePeopleList.add(new NoticeBean2.Emp(attendee_name, attendee_head_img, mconfirm));
            }

            // Labels show the list sizes. They are set only when the attendee list exists, so
            // without it the layout's text remains.
            tvComperePeople.setText("主持人(" + hostList.size() + ")");
            tvJoinPeople.setText("参与人(" + attendeeList.size() + ")");
            tvSummaryPeople.setText("纪要人(" + summaryPeopleList.size() + ")");
            tvLeavePeople.setText("请假人员(" + leavePeopleList.size() + ")");

            hostAdapter.notifyDataSetChanged();
            attendeeAdapter.notifyDataSetChanged();
            summaryPeopleAdapter.notifyDataSetChanged();
            leavePeopleAdapter.notifyDataSetChanged();
        }

        // Entries of any type other than "2" or "3" are dropped. Files of types 2, 2 and 3 give
        // label counts of 2 and 1.
        if (bean.meet_files != null) {
            for (int i = 0; i < bean.meet_files.size(); i++) {
                String file_type = bean.meet_files.get(i).file_type;//附件类型（2-纪要，3-决议）
                String file_name = bean.meet_files.get(i).file_name;//文件名称
                String file_path = bean.meet_files.get(i).file_path;//文件地址

                if ("2".equals(file_type)) {
                    summaryFileList.add(new NoticeBean2.File(file_name, file_path));
                } else if ("3".equals(file_type)) {
                    finalFileList.add(new NoticeBean2.File(file_name, file_path));
                }
            }

            tvSummaryFile.setText("纪要文档(" + summaryFileList.size() + ")");
            tvFinalFile.setText("决议附件(" + finalFileList.size() + ")");

            summaryFileAdapter.notifyDataSetChanged();
            finalFileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Public entry point for the loaded bean; it only forwards to showDetail, which returns at
     * once on null.
     */
    public void handleDetail(MeetingDetailBean bean) {
        showDetail(bean);
    }
}
