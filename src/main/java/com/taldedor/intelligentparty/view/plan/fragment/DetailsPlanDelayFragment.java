/*
 * Shows and submits a delay request for the plan held by the host PlanDetailsActivity. initView
 * reads the operation mode and the plan, and initData then fetches any existing delay record to
 * prefill the reason, the delay time and the record id did. The time row opens a minute-precision
 * picker whose choice comes back through onTimeSelect, which accepts only times not earlier than
 * the plan's end time. Submitting sends the plan id, did, reason and time, and closes the activity
 * unless the server answers false. Picking and submitting are gated on operMode being 1.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.activity.PlanDetailsActivity;
import com.taldedor.intelligentparty.view.plan.bean.PlanDelayBean;
import com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Retrofit;
import rx.Observable;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.ToastUtils;

/**
 * 计划延期选项卡
 */
public class DetailsPlanDelayFragment extends BaseFragment2 implements OnTimeSelectListener {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;//延期时间
    @BindView(R.id.et_content)
    EditText etContent;//延期原因

    private TimePickerView timePicker;
    /**
     * Read from the "isOper" argument, and stays 0 without arguments. With 1 the user can pick a
     * time and submit; any other value only shows a toast on those taps, and 0 also locks the
     * reason field.
     */
    private int operMode;//操作模式
    private PlanDetailBean planDetail;
    /**
     * Id of the existing delay record from loadDelayInfo. It stays null until that load delivers a
     * bean, and delayPlan sends whatever it holds at that moment.
     */
    private String did;//延期记录id

    @Override
    public int getLayout() {
        return R.layout.fragment_plan_delay;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            operMode = getArguments().getInt("isOper");
        }
        if (operMode == 0) {//不可操作
            etContent.setEnabled(false);
        }
        // The cast ties this fragment to PlanDetailsActivity as its host, and any other activity
        // throws ClassCastException here. planDetail must be set before initData runs, because
        // loadDelayInfo reads planDetail.PID.
        planDetail = ((PlanDetailsActivity) getActivity()).getPlanDetailBean();

        // The six flags select year, month, day, hour, minute and seconds. Seconds are hidden so
        // picks match the "yyyy-MM-dd HH:mm" text used throughout.
        timePicker = new TimePickerBuilder(getContext(), this).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadDelayInfo();
    }

    @OnClick(R.id.ll_time)
    void OnSeleteDateClick() {
        if (operMode == 1) {
            Calendar calendar = Calendar.getInstance();
            String time = tvStartTime.getText().toString().trim();
            if (!TextUtils.isEmpty(time)) {//已经选择时间
                // Reopening the picker starts from the time already shown, parsed with the same
                // pattern the field is written in; an empty field starts it at now.
                calendar.setTime(DateUtil.string2date(time, "yyyy-MM-dd HH:mm"));
            }
            timePicker.setDate(calendar);
            // Passing tvStartTime makes it the view handed back to onTimeSelect.
            timePicker.show(tvStartTime);
        } else {
            Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_submit)
    void OnDelayPlanClick() { //提交
        if (operMode == 1) {
            delayPlan();
        } else {
            Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 延期计划
     */
    private void delayPlan() {
        String time = tvStartTime.getText().toString().trim();
        // Only the time is required; an empty reason is sent as an empty string.
        if (TextUtils.isEmpty(time)) {
            ToastUtils.show(getContext(), "请选择延期时间");
            return;
        }
        String content = etContent.getText().toString().trim();
        // A new Retrofit instance is derived from the shared client with the plan base URL, so the
        // shared client keeps its own base.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetPlanUrl()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        Observable<BaseHttpResult<Boolean>> observable = service.addPlanDelay(Constants.getToken(), Constants.getSid(), planDetail.PID, did, content, time);
        observable.compose(new SchedulerTransformer<Boolean>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        onDelaySuccess(aBoolean);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDelaySuccess(Boolean aBoolean) {
                        // Only an explicit false counts as failure. True or null both give the
                        // success toast and finish the activity.
                        if (Boolean.FALSE.equals(aBoolean)) {
                            ToastUtils.show(DetailsPlanDelayFragment.this.getContext(), "计划延期失败");
                            return;
                        }
                        ToastUtils.show(DetailsPlanDelayFragment.this.getContext(), "计划成功延期");
                        // getActivity returns null if the fragment was detached while the request
                        // ran.
                        if (DetailsPlanDelayFragment.this.getActivity() != null) {
                            DetailsPlanDelayFragment.this.getActivity().finish();
                        }
                    }
                }));
    }

    /**
     * 加载延期信息
     */
    private void loadDelayInfo() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetPlanUrl()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        Observable<BaseHttpResult<PlanDelayBean>> observable = service.getPlanDelay(Constants.getToken(), Constants.getSid(), planDetail.PID);

        observable.compose(new SchedulerTransformer<PlanDelayBean>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<PlanDelayBean>() {
                    @Override
                    public void onNext(PlanDelayBean planDelayBean) {
                        onDelayInfoLoaded(planDelayBean);
                    }

                    // Errors in this load are ignored, so the fields and did keep their current
                    // values.
                    @Override
                    public void onError(Throwable error) {
                    }

                    public void onDelayInfoLoaded(PlanDelayBean bean) {
                        if (bean != null) {
                            if (!TextUtils.isEmpty(bean.Message)) {
                                // Message may hold HTML markup. API 24 and later use the
                                // flag-taking fromHtml in legacy mode, and older releases use the
                                // one-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    etContent.setText(Html.fromHtml(bean.Message, Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    etContent.setText(Html.fromHtml(bean.Message));
                                }
                            }
                            if (!TextUtils.isEmpty(bean.DelayTime)) {
                                // A delay time longer than 17 characters that ends in "00" is
                                // treated as carrying seconds, and its last three characters are
                                // cut. For example, a 19-character "yyyy-MM-dd HH:mm:ss" value
                                // with zero seconds becomes the 16-character "yyyy-MM-dd HH:mm"
                                // form the picker parses. Values that fail the test are shown as
                                // they are.
                                if (bean.DelayTime.trim().length() > 17 && bean.DelayTime.trim().endsWith("00")) {
                                    tvStartTime.setText(bean.DelayTime.substring(0, bean.DelayTime.length() - 3));
                                } else {
                                    tvStartTime.setText(bean.DelayTime);
                                }
                            }
                            did = bean.DID;
                        }
                    }
                }));
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // With no plan or no end time, the pick is dropped and the shown time stays unchanged.
        if (planDetail != null && !TextUtils.isEmpty(planDetail.EndTime)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String formatTime = sdf.format(date);
                // Formatting and parsing back truncates the pick to whole minutes, so it is
                // compared with the end time at the same precision.
                Date selectedDate = sdf.parse(formatTime);
                Date endDate = DateUtil.string2date(planDetail.EndTime, "yyyy-MM-dd HH:mm");
                // Only a time strictly before the plan end is refused; a pick equal to the end
                // time is accepted.
                if (selectedDate.getTime() < endDate.getTime()) {
                    ToastUtils.show(getContext(), "延期时间不能遭遇计划结束时间");
                    return;
                }
                tvStartTime.setText(DateUtil.dateToString(date, "yyyy-MM-dd HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
