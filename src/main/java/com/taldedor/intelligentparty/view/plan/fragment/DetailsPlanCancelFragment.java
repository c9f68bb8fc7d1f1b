/*
 * Lets a plan be cancelled with a chosen time and a reason. initView takes the plan details from
 * the hosting PlanDetailsActivity and the isOper argument, pre-fills any stored reason and time,
 * and prepares a date-time picker. Tapping the time row opens the picker, and onTimeSelect writes
 * its selection back into the time field. Tapping submit sends the time, the reason and the plan
 * PID to the plan service, and closes the activity on success. When isOper is not 1, both taps
 * only show a toast.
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
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.activity.PlanDetailsActivity;
import com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean;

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
import unnamed.ToastUtils;

/*
 * 取消计划
 */
public class DetailsPlanCancelFragment extends BaseFragment2 implements OnTimeSelectListener{
    /**
     * Taken from the host activity, which must be a PlanDetailsActivity; while this is null,
     * submitting sends nothing.
     */
    private PlanDetailBean planDetail;
    private TimePickerView timePicker;

    private int operType;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.et_content)
    EditText etContent;


    @Override
    public int getLayout() {
        return R.layout.fragment_plan_cancel;
    }

    @Override
    public void initView() {
        if (getActivity() != null) {
            planDetail = ((PlanDetailsActivity) getActivity()).getPlanDetailBean();
        }
        if (getArguments() != null) {
            operType  = getArguments().getInt("isOper");
        }
        // Only 0 disables the reason box. Other values besides 1 leave it editable, although
        // submit still refuses.
        if (operType == 0) {
            etContent.setEnabled(false);
        }

        if (planDetail != null) {
            if (!TextUtils.isEmpty(planDetail.CancellationReasons)) {
                // Stored reasons may contain HTML markup. On API 24 and above the flag-taking
                // overload is used; older versions use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    etContent.setText(Html.fromHtml(planDetail.CancellationReasons, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    etContent.setText(Html.fromHtml(planDetail.CancellationReasons));
                }
            }

            if (!TextUtils.isEmpty(planDetail.CancellationTime)) {
                // Cuts a trailing seconds part so the text matches the yyyy-MM-dd HH:mm form used
                // by the picker and by submit. For example, a 19-character yyyy-MM-dd HH:mm:00
                // value loses its last three characters; other values are shown as given.
                if (planDetail.CancellationTime.trim().length() > 17 && planDetail.CancellationTime.trim().endsWith("00")) {
                    tvStartTime.setText(planDetail.CancellationTime.substring(0,planDetail.CancellationTime.length()-3));
                } else {
                    tvStartTime.setText(planDetail.CancellationTime);
                }
            }
        }

        // Shows year, month, day, hour and minute columns, without seconds.
        timePicker = new TimePickerBuilder(getContext(),this).setType(new boolean[]{true, true, true, true, true, false})
                .build();

    }



    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_time)
    void OnSeleteDateClick() {
        if (operType == 1) {
            Calendar calendar = Calendar.getInstance();
            String time = tvStartTime.getText().toString().trim();
            // Opens the picker at the time already in the field, or at the current time when the
            // field is empty.
            if (!TextUtils.isEmpty(time)) {
                Date date = DateUtil.string2date(time, "yyyy-MM-dd HH:mm");
                calendar.setTime(date);
            }
            timePicker.setDate(calendar);
            timePicker.show(tvStartTime);
        } else {
            Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.tv_submit)
    void OnCancelPlanClick(){
        if (operType == 1) {
            submitCancel();
        } else {
            Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
        }

    }

    private void submitCancel() {
        String startTime = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show(getContext(), "请选择取消时间");
            return;
        }

        // The reason may be empty; only the time is required.
        String content = etContent.getText().toString().trim();

        if(planDetail!=null){

            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetPlanUrl())
                    .build().create(PartyApiService.class).cancelPlan(Constants.getToken(), Constants.getSid(),planDetail.PID,startTime,content)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber<Boolean>(getActivity(), new ResultCallback<Boolean>() {
                        @Override
                        public void onNext(Boolean responseBody) {
                            // Only an explicit false counts as failure. Both true and a null body
                            // report success and close the host activity.
                            if (Boolean.FALSE.equals(responseBody)) {
                                ToastUtils.show(getContext(), "计划取消失败");
                                return;
                            }
                            ToastUtils.show(getContext(), "计划取消成功");
                            if(getActivity() != null){
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }));

        }


    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Writes the time in the same pattern that OnSeleteDateClick parses and submitCancel
        // sends.
        tvStartTime.setText(DateUtil.dateToString(date,"yyyy-MM-dd HH:mm"));
    }
}
