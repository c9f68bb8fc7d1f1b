/*
 * Lets a user move a meeting's start time, sign-in time and planned end time, then sends the
 * change to the meeting service. initView reads the meeting id from the arguments,
 * onFragmentFirstVisible fetches the current times into the rows, and initListener builds one
 * shared time picker. Each row click seeds the picker with that row's text and opens it for that
 * row's TextView. The picked value is checked against the current minute and the other times
 * before it is shown. The confirm button reads all three texts back, requires each to be non-empty
 * and posts them.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;

import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class MeetSystemPostponeFragment extends AbstractLazyLoadFragment {


    @BindView(R.id.tv_old_time)
    TextView tvOldTime;
    @BindView(R.id.tv_new_time)
    TextView tvNewTime;
    @BindView(R.id.tv_plan_end_time)
    TextView tvPlanEndTime;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    /**
     * Taken from the "id" argument; it stays null without arguments, and then no detail is loaded.
     */
    private String meetingId;
    /**
     * A single picker shared by all three rows; it must be built in initListener before
     * onViewClicked can open it.
     */
    private TimePickerView timePicker;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_postpone;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            meetingId = getArguments().getString("id");
        }
    }

    @Override
    public void initListener() {
        // The view passed to show() comes back here as v, which is how one callback tells the
        // three rows apart.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Display text for the chosen date. The comparisons below build their own
                // "yyyy-MM-dd HH:mm" strings, while the text written to the row is later parsed
                // back with that same pattern when the row is reopened.
                String strTime = DateUtil.getCurrentDateYMRHM(date);
                switch (v.getId()) {
                    case R.id.tv_new_time: {
                        String time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
                        String plan_end_time = tvPlanEndTime.getText().toString().trim();
                        // A result of 3 against the current minute rejects the pick with a toast
                        // and leaves the row unchanged. Seconds play no part, since both sides are
                        // formatted to minutes.
                        if (DateUtil.timeCompare(time, DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") == 3) {
                            Toast.makeText(getContext(), "\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f53\u524d\u65f6\u95f4", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The order check is skipped while no planned end is shown; it is filled
                        // once the server returns end_plan_time.
                        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(plan_end_time)) {
                            // Arguments go start first, then planned end, so a result of 1 rejects
                            // this start against the shown end.
                            if (DateUtil.timeCompare(time, plan_end_time, "yyyy-MM-dd HH:mm") == 1) {
                                Toast.makeText(getContext(), "\u8ba1\u5212\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (strTime != null) {
                            tvNewTime.setText(strTime);
                        }
                    }
                    break;
                    case R.id.tv_plan_end_time: {
                        String time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
                        // Compared with the newly picked start, not the old one in tvOldTime;
                        // until a new start is picked, only the current-time check applies.
                        String begin_time = tvNewTime.getText().toString().trim();
                        if (DateUtil.timeCompare(time, DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") == 3) {
                            Toast.makeText(getContext(), "\u8ba1\u5212\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f53\u524d\u65f6\u95f4", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!TextUtils.isEmpty(begin_time) && !TextUtils.isEmpty(time)) {
                            // Same argument order as the start case, start first and end second,
                            // so both directions reject on the same result of 1.
                            if (DateUtil.timeCompare(begin_time, time, "yyyy-MM-dd HH:mm") == 1) {
                                Toast.makeText(getContext(), "\u8ba1\u5212\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (strTime != null) {
                            tvPlanEndTime.setText(strTime);
                        }
                    }
                    break;
                    case R.id.tv_sign_time: {
                        // Sign-in time is checked only against now, not against the start or the
                        // planned end.
                        String signtime = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
                        String nowtime = DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm");
                        if (DateUtil.timeCompare(signtime, nowtime, "yyyy-MM-dd HH:mm") == 3) {
                            Toast.makeText(getContext(), "\u7b7e\u5230\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f53\u524d\u65f6\u95f4", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (strTime != null) {
                            tvSignTime.setText(strTime);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void onFragmentFirstVisible() {
        // Without an id there is nothing to fetch, and the rows keep their layout defaults.
        if (meetingId != null) {
            loadMeetingDetail();
        }
    }

    @OnClick({R.id.ll_select_new_time, R.id.tv_confirm_change, R.id.ll_plan_end_time,
            R.id.ll_sign_time})
    public void onViewClicked(View view) {
        // Defaults to now, so an empty row opens the picker at the current time.
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.ll_select_new_time: {
                String oldTime = tvNewTime.getText().toString().trim();//new
                if (!TextUtils.isEmpty(oldTime)) {
                    // Existing row text is parsed with the minute pattern so the picker reopens at
                    // the row's current value.
                    calendar.setTime(DateUtil.string2date(oldTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(tvNewTime);
            }
            break;
            case R.id.ll_plan_end_time: {
                String newTime = tvPlanEndTime.getText().toString().trim();//plan_end_time
                if (!TextUtils.isEmpty(newTime)) {
                    calendar.setTime(DateUtil.string2date(newTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(tvPlanEndTime);
            }
            break;
            case R.id.tv_confirm_change: {
                submitTimeChange();
            }
            break;
            case R.id.ll_sign_time: {
                String singTime = tvSignTime.getText().toString().trim();//sign_time
                if (!TextUtils.isEmpty(singTime)) {
                    calendar.setTime(DateUtil.string2date(singTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(tvSignTime);
            }
            break;

            default:
                break;
        }
    }


    /*
     * Loads the meeting's current times.
     * */
    private void loadMeetingDetail() {
        // A Retrofit instance rebuilt with the meeting base URL; the token and sid go with each
        // request. The cast in onNext expects this endpoint to emit a MeetingDetailBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build()
                .create(PartyApiService.class)
                .getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        MeetingDetailBean detailBean = (MeetingDetailBean) o;
                        handleDetail(detailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show their message; the rows keep whatever they already
                        // held.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }

    private void handleDetail(MeetingDetailBean meetingDetailBean) {
        showMeetingDetail(meetingDetailBean);
    }

    private void showMeetingDetail(MeetingDetailBean meetingDetailBean) {
        // Each field is applied only when non-null, so a partial response leaves the other rows as
        // they were. tvNewTime is never filled here, so the user must always pick a new start
        // before confirming.
        if (meetingDetailBean == null) {
            return;
        }
        if (meetingDetailBean.begin_time != null) {
            tvOldTime.setText(meetingDetailBean.begin_time);
        }
        if (meetingDetailBean.end_plan_time != null) {
            tvPlanEndTime.setText(meetingDetailBean.end_plan_time);
        }
        if (meetingDetailBean.sign_time != null) {
            tvSignTime.setText(meetingDetailBean.sign_time);
        }


    }

    /*
     * Submits the new start, sign-in and planned end times.
     * */
    private void submitTimeChange() {
        // Checks run start, sign-in, then planned end, and each stops at the first empty row with
        // its own toast, so nothing is sent unless all three rows are set.
        String newTime = tvNewTime.getText().toString().trim();
        if (TextUtils.isEmpty(newTime)) {
            Toast.makeText(getContext(), "\u8bf7\u9009\u62e9\u786e\u5b9a\u65f6\u95f4", Toast.LENGTH_SHORT).show();
            return;
        }
        String signTime = tvSignTime.getText().toString().trim();
        if (TextUtils.isEmpty(signTime)) {
            Toast.makeText(getContext(), "\u8bf7\u9009\u62e9\u7b7e\u5230\u65f6\u95f4", Toast.LENGTH_SHORT).show();
            return;
        }
        String planEndTime = tvPlanEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(planEndTime)) {
            Toast.makeText(getContext(), "\u8bf7\u9009\u62e9\u8ba1\u5212\u7ed3\u675f\u65f6\u95f4", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends the three texts as displayed, without parsing. The ordering checks are not
        // repeated here; the call relies on those made when each value was picked.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build()
                .create(PartyApiService.class)
                .changeMeetingTime(Constants.getToken(), Constants.getSid(), meetingId, newTime, signTime, planEndTime, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean loginBean = (NoDataBean) o;
                        handleResult(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }

    private void handleResult(NoDataBean loginBean) {
        // The response body is not inspected; reaching onNext is treated as success.
        Toast.makeText(MyApplication.getmContext(), "\u8c03\u6574\u6210\u529f", Toast.LENGTH_SHORT).show();
    }
}
