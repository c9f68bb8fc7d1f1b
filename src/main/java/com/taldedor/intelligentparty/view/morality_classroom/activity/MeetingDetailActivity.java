/*
 * Shows the details of one meeting, fetched using the id passed in the launching intent. initView
 * sets up the header and builds six empty lists, each bound to a grid RecyclerView through an
 * adapter. initData then calls loadDetail, which requests the meeting from the server and hands
 * the response to showDetail. showDetail copies the text fields into the views and sorts attendees
 * into host, participant, summary-writer and leave lists. It also sorts files into
 * summary-document and resolution-attachment lists, then updates the count labels and notifies
 * each adapter. The lists must exist before a response arrives, so initView has to run first.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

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

import rx.Observable;
import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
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
    TextView tvComperePeople;//主持人；
    @BindView(R.id.rv_compere_people)
    RecyclerView rvComperePeople;

    @BindView(R.id.tv_join_people)
    TextView tvJoinPeople;//参与人
    @BindView(R.id.rv_join_people)
    RecyclerView rvJoinPeople;

    @BindView(R.id.tv_summary_people)
    TextView tvSummaryPeople;//纪要人
    @BindView(R.id.rv_summary_people)
    RecyclerView rvSummaryPeople;

    @BindView(R.id.tv_leave_people)
    TextView tvLeavePeople;//请假人员
    @BindView(R.id.rv_leave_people)
    RecyclerView rvLeavePeople;
    /**
     * Read from the "id" intent extra in initView and sent as the meeting key in loadDetail; it
     * stays null if the extra is absent.
     */
    private String meetingId;


    @BindView(R.id.tv_summary_content)
    TextView tvSummaryContent;//纪要内容；

    @BindView(R.id.tv_summary_file)
    TextView tvSummaryFile;//纪要文档
    @BindView(R.id.rv_summary_file)
    RecyclerView rvSummaryFile;

    @BindView(R.id.tv_final_content)
    TextView tvFinalContent;//决定事项；

    @BindView(R.id.tv_final_file)
    TextView tvFinalFile;//决议附件；
    @BindView(R.id.rv_final_file)
    RecyclerView rvFinalFile;

    /**
     * Backing list for the host grid; it is created in initView and appended to in showDetail,
     * which chooses the list from each attendee's type.
     */
    private List<NoticeBean2.Emp> comperePeopleList;
    private NoticeDetailParticipationAdapter comperePeopleAdapter;

    private List<NoticeBean2.Emp> joinPeopleList;
    private NoticeDetailParticipationAdapter joinPeopleAdapter;

    private List<NoticeBean2.Emp> summaryPeopleList;
    private NoticeDetailParticipationAdapter summaryPeopleAdapter;


    /**
     * Holds every attendee whose mconfirm is 2, whatever their type, so one person can appear here
     * and in one of the role lists as well.
     */
    private List<NoticeBean2.Emp> leavePeopleList;
    private NoticeDetailParticipationAdapter leavePeopleAdapter;

    /**
     * Filled from meet_files by file_type: "2" goes to summaryFileList and "3" goes to
     * finalFileList.
     */
    private List<NoticeBean2.File> summaryFileList;
    private List<NoticeBean2.File> finalFileList;


    private NoticeDetailFileAdapter summaryFileAdapter;
    private NoticeDetailFileAdapter finalFileAdapter;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");
        meetingId = getIntent().getStringExtra("id");
        // Each people grid turns off nested scrolling and shows five entries per row. Its list is
        // handed to the adapter while still empty; showDetail fills it later and calls
        // notifyDataSetChanged.
        rvComperePeople.setNestedScrollingEnabled(false);
        rvComperePeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        comperePeopleList = new ArrayList<>();
        comperePeopleAdapter = new NoticeDetailParticipationAdapter(this, comperePeopleList);
        rvComperePeople.setAdapter(comperePeopleAdapter);


        rvJoinPeople.setNestedScrollingEnabled(false);
        rvJoinPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        joinPeopleList = new ArrayList<>();
        joinPeopleAdapter = new NoticeDetailParticipationAdapter(this, joinPeopleList);
        rvJoinPeople.setAdapter(joinPeopleAdapter);

        rvSummaryPeople.setNestedScrollingEnabled(false);
        rvSummaryPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        summaryPeopleList = new ArrayList<>();
        summaryPeopleAdapter = new NoticeDetailParticipationAdapter(this, summaryPeopleList);
        rvSummaryPeople.setAdapter(summaryPeopleAdapter);

        rvLeavePeople.setNestedScrollingEnabled(false);
        rvLeavePeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        leavePeopleList = new ArrayList<>();
        leavePeopleAdapter = new NoticeDetailParticipationAdapter(this, leavePeopleList);
        rvLeavePeople.setAdapter(leavePeopleAdapter);

        rvSummaryFile.setNestedScrollingEnabled(false);
        // File grids use four columns instead of five but are otherwise set up like the people
        // grids.
        rvSummaryFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        summaryFileList = new ArrayList<>();
        summaryFileAdapter = new NoticeDetailFileAdapter(this, summaryFileList);
        rvSummaryFile.setAdapter(summaryFileAdapter);

        rvFinalFile.setNestedScrollingEnabled(false);
        rvFinalFile.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        finalFileList = new ArrayList<>();
        finalFileAdapter = new NoticeDetailFileAdapter(this, finalFileList);
        rvFinalFile.setAdapter(finalFileAdapter);
    }

    @Override
    public void initData() {
        // loadDetail uses meetingId, and showDetail uses the lists; both are set in initView, so
        // this must run after initView.
        loadDetail();
    }

    private void loadDetail() {
        // Starts from the shared Retrofit instance and derives a copy with the meeting base URL
        // from UrlUtil.getMeetingUrl2(). The copy keeps the shared client's other settings and
        // leaves the shared instance unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit();
        Retrofit build = retrofit.newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build();
        PartyApiService request = build.create(PartyApiService.class);
        // The request carries the token, the sid and meetingId, and the observable is composed
        // with SchedulerTransformer before anything subscribes to it.
        Observable<MeetingDetailBean> observable = request.getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId).compose
                (new SchedulerTransformer<MeetingDetailBean>());
        // A successful response goes through bindDetail to showDetail. An error shows its message
        // as a short toast, using the application context.
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(this, new ResultCallback<MeetingDetailBean>() {
            @Override
            public void onNext(MeetingDetailBean responseModel) {
                bindDetail(responseModel);
            }

            private void bindDetail(MeetingDetailBean responseModel) {
                showDetail(responseModel);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Subscribing is what sends the request; nothing is fetched before this line.
        observable.subscribe(progressSubscriber);
    }

    private void showDetail(MeetingDetailBean meetingDetailBean) {
        // A null response leaves every view as the layout set it.
        if (meetingDetailBean == null) {
            return;
        }
        // Each text field is set only when non-null, so a missing field keeps whatever the view
        // already shows instead of being cleared.
        if (meetingDetailBean.meet_title != null) {
            tvNoticeTitle.setText(meetingDetailBean.meet_title);
        }
        if (meetingDetailBean.author != null) {
            tvName.setText(meetingDetailBean.author);
        }
        if (meetingDetailBean.meet_content != null) {
            tvContent.setText(meetingDetailBean.meet_content);
        }
        if (meetingDetailBean.summary_detail != null) {
            // The summary detail and the resolution text are parsed as HTML so their markup
            // renders as styled text. The title, author, content and time are shown as plain
            // strings.
            tvSummaryContent.setText(Html.fromHtml(meetingDetailBean.summary_detail));
        }
        if (meetingDetailBean.begin_time != null) {
            tvTime.setText(meetingDetailBean.begin_time);
        }
        if (meetingDetailBean.summary_result != null) {
            tvFinalContent.setText(Html.fromHtml(meetingDetailBean.summary_result));
        }

        // Attendees are sorted by attendee_type: "1" is host, "2" is participant, "3" is summary
        // writer, and any other value joins no role list. The leave check is separate. For
        // example, attendees (type "1", mconfirm 2) and (type "2", mconfirm 1) give host 1,
        // participants 1, summary 0 and leave 1.
        if (meetingDetailBean.meet_attendees != null) {
            for (int i = 0; i < meetingDetailBean.meet_attendees.size(); i++) {
                String peopleType = meetingDetailBean.meet_attendees.get(i).attendee_type;
                String peopleName = meetingDetailBean.meet_attendees.get(i).attendee_name;
                String peoplePhoto = meetingDetailBean.meet_attendees.get(i).attendee_head_img;
                // mconfirm is stored in every Emp, so each grid gets the person's state along with
                // the name and photo.
                int joinState = meetingDetailBean.meet_attendees.get(i).mconfirm;
                if ("1".equals(peopleType)) {
                    comperePeopleList.add(new NoticeBean2.Emp(peopleName, peoplePhoto, joinState));
                } else if ("2".equals(peopleType)) {
                    joinPeopleList.add(new NoticeBean2.Emp(peopleName, peoplePhoto, joinState));
                } else if ("3".equals(peopleType)) {
                    summaryPeopleList.add(new NoticeBean2.Emp(peopleName, peoplePhoto, joinState));
                }
                if (joinState == 2) {
                    leavePeopleList.add(new NoticeBean2.Emp(peopleName, peoplePhoto, joinState));
                }
            }
            // Labels show the list sizes, for example "主持人(1)" for one host. The labels and
            // adapters are refreshed only when meet_attendees is non-null.
            tvComperePeople.setText("主持人(" + comperePeopleList.size() + ")");
            tvJoinPeople.setText("参与人(" + joinPeopleList.size() + ")");
            tvSummaryPeople.setText("纪要人(" + summaryPeopleList.size() + ")");
            tvLeavePeople.setText("请假人员(" + leavePeopleList.size() + ")");
            comperePeopleAdapter.notifyDataSetChanged();
            joinPeopleAdapter.notifyDataSetChanged();
            summaryPeopleAdapter.notifyDataSetChanged();
            leavePeopleAdapter.notifyDataSetChanged();
        }
        if (meetingDetailBean.meet_files != null) {
            for (int i = 0; i < meetingDetailBean.meet_files.size(); i++) {
                String type = meetingDetailBean.meet_files.get(i).file_type;
                String name = meetingDetailBean.meet_files.get(i).file_name;
                String url = meetingDetailBean.meet_files.get(i).file_path;
                // Files whose type is neither "2" nor "3" are dropped. As with the people lists,
                // the labels and adapters are updated only when meet_files is non-null.
                if ("2".equals(type)) {
                    summaryFileList.add(new NoticeBean2.File(name, url));
                } else if ("3".equals(type)) {
                    finalFileList.add(new NoticeBean2.File(name, url));
                }
            }
            tvSummaryFile.setText("纪要文档(" + summaryFileList.size() + ")");
            tvFinalFile.setText("决议附件(" + finalFileList.size() + ")");
            summaryFileAdapter.notifyDataSetChanged();
            finalFileAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getLayout() {
        // This layout must contain every id bound for this class, including iv_back.
        return R.layout.activity_report_meeting_detail;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back arrow closes the screen.
        finish();
    }
}
