/*
 * Shows the detail of one meeting whose id comes from the launching Intent's "id" extra. initView
 * creates six grids, each with its own empty list and adapter. initData fetches the meeting from
 * the meeting service, and showDetail copies the response into the text views. It also sorts
 * attendees and attachments into those lists and then refreshes each adapter. Attendees are split
 * by attendee_type into host, participant and minute-taker grids, anyone with mconfirm 2 also goes
 * into the leave grid, and attachments are split by file_type into minutes and resolution files.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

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

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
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
     * Read from the Intent in initView; null when the Intent has no "id" extra, and in that case
     * it is still sent to the request unchanged.
     */
    private String meetingId;
    private List<NoticeBean2.Emp> compereList;//主持人
    private List<NoticeBean2.Emp> joinList;//参与人
    private List<NoticeBean2.Emp> summaryList;//纪要人
    /**
     * Filled only by the mconfirm check in showDetail, not by attendee_type, so a person here also
     * appears in one of the three role lists.
     */
    private List<NoticeBean2.Emp> leaveList;
    private NoticeDetailParticipationAdapter compereAdapter,joinAdapter,summaryAdapter,leaveAdapter;
    private List<NoticeBean2.File> summaryFileList;
    private List<NoticeBean2.File> finalFileList;
    private NoticeDetailFileAdapter summaryFileAdapter ,finalFileAdapter;

    /**
     * Creates every list and adapter that showDetail later writes into, so it has to have run
     * before the detail response arrives. Nested scrolling is turned off on each grid so that the
     * grid does not take part in nested scrolling inside the page.
     */
    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        tvTitle.setText("会议详情");
        meetingId = getIntent().getStringExtra("id");
        //主持人参会人员列表
        rvComperePeople.setNestedScrollingEnabled(false);
        // Five columns per row, so seven hosts fill one full row of five and a second row of two.
        rvComperePeople.setLayoutManager(new GridLayoutManager(this, 5,RecyclerView.VERTICAL,false));
        compereList = new ArrayList<>();
        compereAdapter = new NoticeDetailParticipationAdapter(this,compereList);
        rvComperePeople.setAdapter(compereAdapter);
        //参与人员列表
        rvJoinPeople.setNestedScrollingEnabled(false);
        rvJoinPeople.setLayoutManager(new GridLayoutManager(this, 5,RecyclerView.VERTICAL,false));
       joinList = new ArrayList<>();
       joinAdapter = new NoticeDetailParticipationAdapter(this,joinList);
        rvJoinPeople.setAdapter(joinAdapter);
        //纪要人员列表
        rvSummaryPeople.setNestedScrollingEnabled(false);
        rvSummaryPeople.setLayoutManager(new GridLayoutManager(this, 5,RecyclerView.VERTICAL,false));
        summaryList = new ArrayList<>();
        summaryAdapter = new NoticeDetailParticipationAdapter(this,summaryList);
        rvSummaryPeople.setAdapter(summaryAdapter);
        //请假人员
        rvLeavePeople.setNestedScrollingEnabled(false);
        rvLeavePeople.setLayoutManager(new GridLayoutManager(this, 5,RecyclerView.VERTICAL,false));
        leaveList = new ArrayList<>();
        leaveAdapter = new NoticeDetailParticipationAdapter(this,leaveList);
        rvLeavePeople.setAdapter(leaveAdapter);
        //会议纪要附件
        rvSummaryFile.setNestedScrollingEnabled(false);
        // Attachment grids use four columns instead of five; six files give one row of four and
        // one of two.
        rvSummaryFile.setLayoutManager(new GridLayoutManager(MeetingDetailActivity.this, 4,RecyclerView.VERTICAL,false));
        summaryFileList = new ArrayList<>();
        summaryFileAdapter = new NoticeDetailFileAdapter(MeetingDetailActivity.this,summaryFileList);
        rvSummaryFile.setAdapter(summaryFileAdapter);
        //决议附件
        rvFinalFile.setNestedScrollingEnabled(false);
        rvFinalFile.setLayoutManager(new GridLayoutManager(MeetingDetailActivity.this, 4,RecyclerView.VERTICAL,false));
        finalFileList = new ArrayList<>();
        finalFileAdapter = new NoticeDetailFileAdapter(MeetingDetailActivity.this,finalFileList);
        rvFinalFile.setAdapter(finalFileAdapter);
    }

    @Override
    public void initData() {
        // The only trigger for the network request; nothing reloads it later.
        loadDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_report_meeting_detail;
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Builds a one-off Retrofit from the shared client with the meeting base URL swapped in, then
     * creates the service interface from it.
     */
    private void loadDetail(){
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Sends the login token, the sid and the meeting id. The single result goes to onNext, and
        // a failure goes to onError.
        apiService.getMeetingDetail(Constants.getToken(),Constants.getSid(),meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(MeetingDetailActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback receives a plain Object, so this cast assumes the response
                        // body is a MeetingDetailBean.
                        showDetail((MeetingDetailBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's own message and uses the application context
                        // rather than the activity for the toast.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Ignores a null response. Each text field is written only when it is non-null, so missing
     * fields keep whatever text the layout gave them.
     */
    private void showDetail(MeetingDetailBean meeting) {
        if (meeting == null) {
            return;
        }
        if (meeting.meet_title != null) {
            tvNoticeTitle.setText(meeting.meet_title);
        }
        if (meeting.author != null) {
            tvName.setText(meeting.author);
        }
        if (meeting.meet_content != null) {
            tvContent.setText(meeting.meet_content);
        }
        if (meeting.summary_detail != null) {
            // The minutes and resolution texts arrive as HTML and are rendered as styled text. The
            // other fields are set as plain strings.
            tvSummaryContent.setText(Html.fromHtml(meeting.summary_detail));
        }
        if (meeting.begin_time != null) {
            tvTime.setText(meeting.begin_time);
        }
        if (meeting.summary_result != null) {
            tvFinalContent.setText(Html.fromHtml(meeting.summary_result));
        }
        //参会人员列表
        if (meeting.meet_attendees != null) {
            // Each attendee is copied into a new Emp carrying name, head image and mconfirm. Lists
            // are only appended to, never cleared.
            for (int i = 0; i < meeting.meet_attendees.size(); i++) {
                String attendee_type = meeting.meet_attendees.get(i).attendee_type;
                String attendee_name = meeting.meet_attendees.get(i).attendee_name;
                String attendee_head_img = meeting.meet_attendees.get(i).attendee_head_img;
                int mconfirm = meeting.meet_attendees.get(i).mconfirm;
                // Compares with the constant first so a null attendee_type falls through without
                // an exception. Any type other than "1", "2" or "3" joins no role list.
                if ("1".equals(attendee_type)){
                    compereList.add(new NoticeBean2.Emp(attendee_name,attendee_head_img,mconfirm));
                }else if ("2".equals(attendee_type)){
                    joinList.add(new NoticeBean2.Emp(attendee_name,attendee_head_img,mconfirm));
                }else if ("3".equals(attendee_type)){
                    summaryList.add(new NoticeBean2.Emp(attendee_name,attendee_head_img,mconfirm));
                }
                // Checked separately from the type chain. For example, an attendee with type "2"
                // and mconfirm 2 lands in both joinList and leaveList and is counted in both
                // headers.
                if (mconfirm == 2){
                    leaveList.add(new NoticeBean2.Emp(attendee_name,attendee_head_img,mconfirm));
                }
            }
            // Headers show each list's size, e.g. three hosts give "主持人(3)". When meet_attendees
            // is null these headers keep their layout text.
            tvComperePeople.setText("主持人(" + compereList.size() + ")");
            tvJoinPeople.setText("参与人(" + joinList.size() + ")");
            tvSummaryPeople.setText("纪要人(" + summaryList.size() + ")");
            tvLeavePeople.setText("请假人员(" + leaveList.size() + ")");
            // Each grid is redrawn only after its list has been filled, because the adds above do
            // not notify the adapters themselves.
            compereAdapter.notifyDataSetChanged();
            joinAdapter.notifyDataSetChanged();
            summaryAdapter.notifyDataSetChanged();
            leaveAdapter.notifyDataSetChanged();
        }
        //会议附件
        if (meeting.meet_files != null) {
            // Only file_type "2" (minutes) and "3" (resolutions) are kept. Any other type, for
            // example "1", is skipped and counted nowhere.
            for (int i = 0; i < meeting.meet_files.size(); i++) {
                String file_type = meeting.meet_files.get(i).file_type;
                String file_name = meeting.meet_files.get(i).file_name;
                String file_path = meeting.meet_files.get(i).file_path;
                if ("2".equals(file_type)){
                    summaryFileList.add(new NoticeBean2.File(file_name,file_path));//纪要附件
                }else if ("3".equals(file_type)){
                    finalFileList.add(new NoticeBean2.File(file_name,file_path));//决议附件
                }
            }
            // Counts come from the lists after the loop, so skipped files are not included. Both
            // headers stay unset when meet_files is null.
            tvSummaryFile.setText("纪要文档(" + summaryFileList.size() + ")");
            tvFinalFile.setText("决议附件(" + finalFileList.size() + ")");
            summaryFileAdapter.notifyDataSetChanged();
            finalFileAdapter.notifyDataSetChanged();
        }
        }



}
