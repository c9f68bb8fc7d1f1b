/*
 * Shows one meeting's details and the actions allowed on it. initView reads the meeting id, type
 * and title from the fragment arguments. initData then fetches the meeting detail over the network
 * and builds a QR code from those three values on a worker thread. The detail fills the text views
 * and the document grid, records the begin time and the helper list, and decides which action
 * buttons to show. Clicks open the delay, helper, copy and report screens or cancel the meeting,
 * and results from the helper and delay screens either reload the detail or close the host
 * activity.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.QRCodeRespondBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean.Appendix;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean.JoinPerson;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.AddAssistPeopleActivity;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.AddMeetReportActivity;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.AddMeetingActivity;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetReportDetailActivity;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.ModMeetingDateActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingInfoFileAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.QRCodeUtil;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.ToastUtils;

public class MeetingInfoFragment extends BaseFragment {

    @BindView(R.id.tv_meet_title)
    TextView tv_meet_title;
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.tv_files_title)
    TextView tvFilesTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    @BindView(R.id.tv_set_ass_people)
    TextView tv_set_ass_people;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_report)
    TextView tv_report;
    /**
     * Backing list shared with fileAdapter; showMeetingDetail refills it in place and notifies the
     * adapter, so this list object must not be replaced.
     */
    private List<Appendix> appendices = new ArrayList<>();
    private MeetingInfoFileAdapter fileAdapter;
    /**
     * Written on the QR worker thread and read in the runnable posted to the UI thread; stays null
     * if no context was available when the worker ran.
     */
    private Bitmap qrBitmap = null;
    /**
     * beginTime is set from each loaded detail and feeds hasBegun and the delay screen; the other
     * three come from the fragment arguments.
     */
    private String beginTime, meetingType, meetingId, meetingTitle;
    /**
     * Attendees of type "4" from the latest detail, rebuilt on each load and sent as JSON to the
     * helper screen.
     */
    private List<JoinPerson> helpers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_info2;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initData() {
        // Both calls use meetingId, so initView must have read the arguments before this runs.
        loadMeetingDetail();
        loadQrCode();
    }

    private void loadQrCode() {
        // The QR payload is the JSON of id, type and title, so it can be built without waiting for
        // the detail request.
        QRCodeRespondBean qrCodeRespondBean = new QRCodeRespondBean(meetingId, meetingType, meetingTitle);
        String result = GsonUtils.toJson(qrCodeRespondBean);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Encoding runs off the main thread; the side is 120dp converted to pixels for the
                // current screen density.
                if (getContext() != null)
                    qrBitmap = QRCodeUtil.createQRCode(result, DimensionUtil.dip2px(getContext(), 120.0F));
                // Views may only be touched on the UI thread, so the bitmap is handed back through
                // runOnUiThread; if the fragment has no activity by then, the result is dropped.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (qrBitmap != null)
                                iv_qrcode.setImageBitmap(qrBitmap);
                        }
                    });
            }
        }).start();
    }

    private void loadMeetingDetail() {
        // Credentials come from preferences and default to empty strings when absent.
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        // A one-off Retrofit copied from the shared client but pointed at the meeting base URL.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build()
                .create(PartyApiService.class)
                .getMeetingDetail(token, sid, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object meetingDetailBean) {
                        // Left for another tab before the detail came, the fragment has no views
                        // to show it in; its next view asks again.
                        if (getView() == null) {
                            return;
                        }
                        handleDetail((MeetingDetailBean) meetingDetailBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The application context is used so the toast can still show if the
                        // fragment is no longer attached.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleDetail(MeetingDetailBean meetingDetailBean) {
                        showMeetingDetail(meetingDetailBean);
                    }
                }));
    }

    //填数据
    private void showMeetingDetail(MeetingDetailBean meetingDetailBean) {
        // Stored first because hasBegun reads this field a few lines below.
        beginTime = meetingDetailBean.begin_time;
        // Computed once and reused by every button rule below; these rules only ever make buttons
        // visible and never hide them.
        boolean isAttendee = isCurrentUserAttendee(meetingDetailBean.eid, meetingDetailBean.meet_attendees);
        //如果是参会人员，显示设置辅助人员
        if (isAttendee)
            tv_set_ass_people.setVisibility(View.VISIBLE);

         if (isAttendee) {
            //如果是参会人员，显示复制
            tv_copy.setVisibility(View.VISIBLE);
        }
        // Cancel and delay are offered only before the start time, and the report only from the
        // start time on.
        if (!hasBegun() && isAttendee) {
            //如果未开始，就可以取消和延期
            tvCancel.setVisibility(View.VISIBLE);
            tvDelay.setVisibility(View.VISIBLE);
        }
        //如果已开始并且是参会人员 显示报告
        if (hasBegun() && isAttendee) {
            tv_report.setVisibility(View.VISIBLE);
        }

        if (meetingDetailBean.author != null) {
            tvPublisher.setText(meetingDetailBean.author);
        }


        if (meetingDetailBean.meet_title != null) {
            tv_meet_title.setText(meetingDetailBean.meet_title);
        }
        if (meetingDetailBean.meet_content != null) {
            // Html.fromHtml turns the HTML markup in the content into styled text.
            tv_content.setText(Html.fromHtml(meetingDetailBean.meet_content));
        }
        // Only the begin time is shown, though both ends must be present for it to appear.
        if (meetingDetailBean.begin_time != null && meetingDetailBean.end_time != null) {
            tv_time.setText(meetingDetailBean.begin_time);
        }

        if (meetingDetailBean.meet_files != null) {
            // Cleared in place so the adapter, which holds this same list, sees the new contents.
            appendices.clear();
            List<Appendix> meetFiles = meetingDetailBean.meet_files;
            for (int i = 0; i < meetFiles.size(); i++) {
                Appendix appendix = meetFiles.get(i);
                //只显示类型为 1 的文档
                if (appendix.file_type.equals("1")) {
                    // Each kept entry is copied into a new Appendix rather than sharing the bean's
                    // instance.
                    appendices.add(new Appendix(appendix.file_id, appendix.file_name, appendix.file_ext, appendix.file_path, appendix.file_type));
                }
            }
            // Example: three files with types "1", "2", "1" keep two entries, and the title reads
            // 文档(2).
            tvFilesTitle.setText("文档" + "(" + appendices.size() + ")");
            if (fileAdapter != null)
                fileAdapter.notifyDataSetChanged();
        }

        // Cleared even when no attendees come back, so a detail with no attendees leaves the
        // helper list empty.
        helpers.clear();
        if (meetingDetailBean.meet_attendees != null && meetingDetailBean.meet_attendees.size() > 0) {
            for (int i = 0; i < meetingDetailBean.meet_attendees.size(); i++) {
                JoinPerson attendee = meetingDetailBean.meet_attendees.get(i);
                if (attendee != null) {
                    // The constant comes first so a null attendee_type is simply skipped.
                    if ("4".equals(attendee.attendee_type))
                        helpers.add(attendee);
                }
            }
        }
    }

    /**
     * Returns true when the current user's id equals eid, or when some attendee has the user's id
     * and a type other than "2". A null attendee list gives false before either test is made.
     */
    private boolean isCurrentUserAttendee(String eid, List<JoinPerson> attendees) {
        if (attendees == null) return false;
        if (Constants.getUserId().equals(eid)) {
            return true;
        } else {
            for (int i = 0; i < attendees.size(); i++) {
                // Type "2" entries never make the user count, even with a matching id.
                if (attendees.get(i).attendee_id.equals(Constants.getUserId()) && !"2".equals(attendees.get(i).attendee_type))
                    return true;
            }
        }
        return false;
    }

    /**
     * Reports whether the stored begin time is at or before now. An empty time, or one that does
     * not fit the pattern yyyy-MM-dd HH:mm, yields false, so the meeting is treated as not begun.
     */
    private boolean hasBegun() {
        if (TextUtils.isEmpty(beginTime)) return false;
        // The text is parsed in the device's default time zone.
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long time = dateformat2.parse(beginTime).getTime();
            if (System.currentTimeMillis() >= time)
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void initView() {
        // The fragment must be created with an arguments bundle carrying these three keys.
        meetingType = getArguments().getString("meeting_type");
        meetingId = getArguments().getString("meeting_id");
        meetingTitle = getArguments().getString("meeting_title");
        // Documents are laid out four to a row.
        rv_enclosure.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        fileAdapter = new MeetingInfoFileAdapter(getContext(), appendices);
        rv_enclosure.setAdapter(fileAdapter);
        tvCancel.setText("取消党课");
        tv_report.setText("党课报告");
    }

    @OnClick({R.id.tv_cancel, R.id.tv_delay, R.id.tv_set_ass_people, R.id.tv_copy, R.id.tv_report})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                cancelMeeting();
                break;
            case R.id.tv_delay:
                // Request code 200 is matched in onActivityResult, where a successful delay closes
                // the host activity.
                Intent intent = new Intent(getContext(), ModMeetingDateActivity.class);
                intent.putExtra("meeting_id", meetingId);
                intent.putExtra("startTime", beginTime);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_set_ass_people:
                intent = new Intent(getContext(), AddAssistPeopleActivity.class);
                intent.putExtra("id", meetingId);
                // The current helpers go along as JSON; a successful return reloads the detail so
                // that helpers is rebuilt.
                intent.putExtra("helper", GsonUtils.toJson(helpers));
                startActivityForResult(intent, AddAssistPeopleActivity.REQUEST_CODE);
                break;
            case R.id.tv_copy:
                AddMeetingActivity.open(getContext(), null, meetingId, meetingType, "1", true);
                break;
            case R.id.tv_report:
                openReport();
                break;
        }
    }

    /**
     * Looks up existing reports for this meeting. If any come back, the first one's id opens its
     * detail screen; an empty or null list opens the screen for writing a new report.
     */
    private void openReport() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), 2, "51", 1, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleReportList((List<NoticeBean2.Data>) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleReportList(List<NoticeBean2.Data> data) {
                        if (data != null && data.size() > 0) {
                            Intent intent = new Intent(getContext(), MeetReportDetailActivity.class);
                            intent.putExtra("id", data.get(0).id);
                            startActivity(intent);
                        } else {
                            AddMeetReportActivity.open(getContext(), meetingId);
                        }
                    }
                }));
    }

    private void cancelMeeting() {
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build()
                .create(PartyApiService.class)
                .cancelMeeting(token, sid, meetingId, "1")
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleCancelResult((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(getContext(), t.getMessage());
                    }

                    public void handleCancelResult(NoDataBean bean) {
                        ToastUtils.show(getContext(), "党课已取消");
                        // Once the meeting is cancelled the host activity closes, so the user
                        // leaves this detail screen.
                        getActivity().finish();
                    }
                }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results act; a helper or delay screen that is backed out of leaves this
        // view as it is.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddAssistPeopleActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadMeetingDetail();
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used; all requests are made directly from the fragment.
        return null;
    }
}
