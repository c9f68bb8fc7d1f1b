/*
 * Shows one meeting's details, its QR code and the actions the current user may take on it.
 * initView reads the meeting id, type and title from the arguments, and initData uses them to
 * request the details and to render the QR code off the main thread. The detail response sets
 * beginTime and decides which action buttons become visible. Clicks open assistant editing,
 * copying, rescheduling or the report, or cancel the meeting. A successful cancel or reschedule
 * finishes the host activity, while an assistant change reloads the details.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

import unnamed.QRCodeUtil;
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
import com.taldedor.intelligentparty.view.meeting_manage.activity.AddAssistPeopleActivity;
import com.taldedor.intelligentparty.view.meeting_manage.activity.AddMeetReportActivity;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetReportDetailActivity;
import com.taldedor.intelligentparty.view.meeting_manage.activity.ModMeetingDateActivity;
import com.taldedor.intelligentparty.view.thought.activity.AddMeetingActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingInfoFileAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.ToastUtils;

public class MeetingInfoFragment extends BaseFragment {

    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_meet_title)
    TextView tv_meet_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_files_title)
    TextView tvFilesTitle;
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    private MeetingInfoFileAdapter fileAdapter;

    /**
     * Holds only the file_type "1" appendices of the latest detail response. It is the same object
     * the adapter got in initView and is refilled in place.
     */
    private List<MeetingDetailBean.Appendix> files = new ArrayList<>();
    private String meetingType;
    private String meetingId;
    private String meetingTitle;
    /**
     * Written on the worker thread in loadQrCode and read on the main thread; null until a QR code
     * is produced.
     */
    private Bitmap qrCode = null;
    /**
     * Filled from each detail response and sent as JSON to AddAssistPeopleActivity; empty before
     * the first response arrives.
     */
    private List<MeetingDetailBean.JoinPerson> helpPeople = new ArrayList<>();
    @BindView(R.id.tv_set_ass_people)
    TextView tv_set_ass_people;

    @BindView(R.id.tv_report)
    TextView tv_report;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    /**
     * Set from each detail response, read by isMeetingStarted and sent to the reschedule screen;
     * null until the first response.
     */
    private String beginTime;

    @Override
    public void initData() {
        // The two calls are independent: the QR code needs only the arguments, not the detail
        // response.
        loadMeetingDetail();
        loadQrCode();
    }

    private void loadQrCode() {
        // The QR code encodes JSON built from the id, type and title read in initView.
        QRCodeRespondBean qrCodeRespondBean = new QRCodeRespondBean(meetingId, meetingType, meetingTitle);
        final String json = GsonUtils.toJson(qrCodeRespondBean);
        // Encoding runs on a plain thread, and the bitmap is then posted to the main thread, where
        // ImageView changes must happen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Context and activity are checked separately because the fragment may detach
                // during encoding; without a context, qrCode keeps its prior value.
                if (getContext() != null) {
                    // The side length is 120 dp, converted to pixels for the current screen.
                    qrCode = QRCodeUtil.createQRCode(json, DimensionUtil.dip2px(getContext(), 120.0F));
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (qrCode != null) {
                                iv_qrcode.setImageBitmap(qrCode);
                            }
                        }
                    });
                }
            }
        }).start();
    }


    private void loadMeetingDetail() {
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        // A Retrofit copy of the shared client with the meeting base URL. Each call, including
        // reloads after assistant changes, reapplies the details through showMeetingDetail.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .getMeetingDetail(token, sid, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Left for another tab before the detail came, the fragment has no views
                        // to show it in; its next view asks again.
                        if (getView() == null) {
                            return;
                        }
                        onMeetingDetail((MeetingDetailBean) o);
                    }

                    public void onMeetingDetail(MeetingDetailBean bean) {
                        showMeetingDetail(bean);
                    }

                    // On failure the error message is shown. The views keep their layout defaults
                    // and the action buttons stay hidden or shown as laid out.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * beginTime is stored first because isMeetingStarted reads it. Buttons are only ever switched
     * to VISIBLE here and never hidden, so a reload cannot take one away.
     */
    private void showMeetingDetail(MeetingDetailBean bean) {
        beginTime = bean.begin_time;
        boolean isAttendee = isAttendee(bean.eid, bean.meet_attendees);
        if (isAttendee) {
            tv_set_ass_people.setVisibility(View.VISIBLE);
        }
        if (isAttendee) {
            tv_copy.setVisibility(View.VISIBLE);
        }
        // For example, an attendee before the begin time gets copy, assistants, cancel and delay;
        // at or after it, copy, assistants and report.
        if (!isMeetingStarted() && isAttendee) {
            tvCancel.setVisibility(View.VISIBLE);
            tvDelay.setVisibility(View.VISIBLE);
        }
        if (isMeetingStarted() && isAttendee) {
            tv_report.setVisibility(View.VISIBLE);
        }
        if (bean.author != null) {
            tvPublisher.setText(bean.author);
        }
        if (bean.meet_title != null) {
            tv_meet_title.setText(bean.meet_title);
        }
        if (bean.meet_content != null) {
            tv_content.setText(Html.fromHtml(bean.meet_content));
        }
        // Both times must be present, though only the begin time is displayed.
        if (bean.begin_time != null && bean.end_time != null) {
            tv_time.setText(bean.begin_time);
        }
        // A null file list leaves the previous files and title in place. A non-null one replaces
        // them: appendices of types "1", "2", "1" keep two and the title count reads 2.
        if (bean.meet_files != null) {
            files.clear();
            List<MeetingDetailBean.Appendix> meetFiles = bean.meet_files;
            for (int i = 0; i < meetFiles.size(); i++) {
                MeetingDetailBean.Appendix appendix = meetFiles.get(i);
                if (appendix.file_type.equals("1")) {
                    files.add(new MeetingDetailBean.Appendix(
                            appendix.file_id,
                            appendix.file_name,
                            appendix.file_ext,
                            appendix.file_path,
                            appendix.file_type));
                }
            }

            tvFilesTitle.setText("文档(" + files.size() + ")");

            // The adapter is created in initView, so it is null only if details arrive before
            // that.
            if (fileAdapter != null) {
                fileAdapter.notifyDataSetChanged();
            }
        }

        // Attendees of type "4" are passed on as assistants
        if (bean.meet_attendees != null) {
            helpPeople.clear();
            for (int i = 0; i < bean.meet_attendees.size(); i++) {
                MeetingDetailBean.JoinPerson joinPerson = bean.meet_attendees.get(i);
                if (joinPerson != null) {
                    if ("4".equals(joinPerson.attendee_type)) {
                        helpPeople.add(joinPerson);
                    }
                }
            }
        }

    }

    // True for the publisher or for an attendee whose type is not "2"
    private boolean isAttendee(String eid, List<MeetingDetailBean.JoinPerson> meet_attendees) {
        // A null attendee list yields false before eid is compared. Otherwise, a user listed once
        // with type "2" gets false, while the same user with type "4" gets true.
        if (meet_attendees == null) {
            return false;
        }
        if (Constants.getUserId().equals(eid)) {
            return true;
        } else {
            for (int i = 0; i < meet_attendees.size(); i++) {
                if (meet_attendees.get(i).attendee_id.equals(Constants.getUserId()) && !"2".equals(meet_attendees.get(i).attendee_type)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Started means the current time is at or past beginTime, read as yyyy-MM-dd HH:mm in the
     * default time zone; a missing or unparsable value counts as not started. parse only needs the
     * text to begin with the pattern, so trailing seconds are ignored.
     */
    private boolean isMeetingStarted() {
        if (TextUtils.isEmpty(beginTime)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            long time = format.parse(beginTime).getTime();
            if (System.currentTimeMillis() >= time) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initView() {
        // These must be set here before initData uses them for the detail request and the QR code.
        meetingType = getArguments().getString("meeting_type");
        meetingId = getArguments().getString("meeting_id");
        meetingTitle = getArguments().getString("meeting_title");
        // Four columns; the adapter gets the files list that showMeetingDetail refills.
        rv_enclosure.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        fileAdapter = new MeetingInfoFileAdapter(getContext(), files);
        rv_enclosure.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_info2;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * One handler for the five action views, told apart by view id.
     */
    @OnClick({R.id.tv_set_ass_people, R.id.tv_copy, R.id.tv_delay, R.id.tv_report, R.id.tv_cancel})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set_ass_people:
                Intent intent = new Intent(getContext(), AddAssistPeopleActivity.class);
                intent.putExtra("id", meetingId);
                intent.putExtra("helpPeople", GsonUtils.toJson(helpPeople));
                // A result with RESULT_OK reloads the details.
                startActivityForResult(intent, AddAssistPeopleActivity.REQUEST_CODE);
                break;
            case R.id.tv_copy:
                // Passes this meeting's id and type to AddMeetingActivity.open; the other
                // arguments are fixed values.
                AddMeetingActivity.open(getContext(), null, meetingId, meetingType, "1", true);
                break;
            case R.id.tv_delay:
                // beginTime is still null if the details have not arrived. Request code 200 is
                // what onActivityResult matches to finish the activity.
                Intent intent2 = new Intent(getContext(), ModMeetingDateActivity.class);
                intent2.putExtra("meeting_id", meetingId);
                intent2.putExtra("startTime", beginTime);
                startActivityForResult(intent2, 200);
                break;
            case R.id.tv_report:
                enterMeetingReport();
                break;
            case R.id.tv_cancel:
                cancelMeeting();
                break;
        }
    }

    /**
     * Looks up this meeting's reports through the question base URL. If any exist, the first one's
     * detail opens; otherwise the report creation screen does. A list of two reports opens the
     * first id.
     */
    private void enterMeetingReport() {
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeListByMeeting(Constants.getToken(), Constants.getSid(), 2, "44", 1, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onReportList((List<NoticeBean2.Data>) o);
                    }

                    public void onReportList(List<NoticeBean2.Data> reportList) {
                        if (reportList != null && reportList.size() > 0) {
                            Intent intent = new Intent(getContext(), MeetReportDetailActivity.class);
                            intent.putExtra("id", reportList.get(0).id);
                            startActivity(intent);
                        } else {
                            AddMeetReportActivity.open(getContext(), meetingId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Sends the cancel request. Success shows a confirmation and closes the host activity; an
     * error shows only its message.
     */
    private void cancelMeeting() {
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .cancelMeeting(token, sid, meetingId, "1")
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onCancel((NoDataBean) o);
                    }

                    public void onCancel(NoDataBean bean) {
                        ToastUtils.show(getContext(), "会议已取消");
                        // The fragment may have detached before the response arrived, so the
                        // activity is checked.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(getContext(), e.getMessage());
                    }
                }));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assistant changes reload the details, and a successful reschedule (request 200) closes
        // the host activity; any other result, including a cancelled one, is ignored.
        if (requestCode == AddAssistPeopleActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadMeetingDetail();
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
