/*
 * Lets the user pick a delay time and write a remark for one task, fills both from the task's
 * detail, and posts them as a delay request. initView reads taskId, token and sid from the "into"
 * preferences, builds the time picker and the save handler, then calls loadDetail, whose reply
 * goes through fillDetail into the two fields. Tapping the ll_cancel_time row opens the picker at
 * the time shown in the field, and a chosen time earlier than now is refused. The save button
 * sends the field text through the ApiPresenter, and the outcome comes back in onRequest or
 * onFail.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.TaskDelayButionBean;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import unnamed.ApiPresenter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RequestListener;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Implements RequestListener so that the ApiPresenter created in initView reports the save request
 * back through onRequest and onFail.
 */
public class TaskDelaybutionFragment extends Fragment implements RequestListener {
    /**
     * Shows the chosen delay as yyyy-MM-dd HH:mm; its text is what the save button sends and what
     * the picker opens at, and its id is the case onTimeSelect matches.
     */
    @BindView(R.id.edit_task_delay_time_delete)
    TextView edit_task_delay_time_delete;
    @BindView(R.id.edit_task_delay_title)
    EditText editTaskDelayTitle;
    @BindView(R.id.button_task_save)
    TextView buttonTaskSave;
    Unbinder unbinder;
    private String taskId;
    private String token, sessionId;
    private ApiPresenter presenter;
    private long delayTime;
    /**
     * Row whose tap opens the time picker, bound together with onViewClicked.
     */
    @BindView(R.id.ll_cancel_time)
    LinearLayout llEndTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_task_delay_, container, false);
        // Binding has to come before initView, which uses every bound view.
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initView() {
        // taskId falls back to an empty string when the preference is missing, and loadDetail then
        // sends that empty id.
        SharedPreferences sp = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        taskId = sp.getString("taskId", "");

        //时间选择器
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Same pattern that onViewClicked parses back with DateUtil, so a shown value can
                // be turned back into a Calendar for the picker.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The picker reports the view that was passed to show(), so only the delay field
                // is handled.
                switch (v.getId()) {
                    case R.id.edit_task_delay_time_delete:
                        // A choice earlier than now only shows a toast and leaves both the field
                        // and delayTime unchanged.
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(getActivity(), "延迟期不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        delayTime = date.getTime();
                        edit_task_delay_time_delete.setText(simpleDateFormat.format(date));
                        break;
                    default:
                        break;
                }

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();


        // Token and sid go into the save request, while loadDetail takes its token and sid from
        // Constants instead.
        SharedPreferences info = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = info.getString("token", "");
        sessionId = info.getString("sid", "");
        presenter = new ApiPresenter(this);
        buttonTaskSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定延迟
                String time = edit_task_delay_time_delete.getText().toString().trim();
                String title = editTaskDelayTitle.getText().toString().trim();
                // Date is checked before remark, so with both blank only the date toast shows.
                if (TextUtils.isEmpty(time)) {
                    Toast.makeText(getActivity(), "日期不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(title)) {
                    Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // taskTime is the field text as shown: yyyy-MM-dd HH:mm when picked, or
                    // whatever delayTime string fillDetail copied in.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", token);
                    map.put("sid", sessionId);
                    map.put("taskId", taskId);
                    map.put("taskRemark", title);
                    map.put("taskTime", time);
                    map.put("type", "2");
                    // The reply is parsed as TaskDelayButionBean and delivered to onRequest;
                    // failures go to onFail.
                    presenter.post("task/CancelDelay", TaskDelayButionBean.class, map);
                }
            }
        });

        // Runs on every view creation after the listeners exist, so server values may overwrite
        // the fields shortly after they appear.
        loadDetail();
    }


    private void loadDetail() {
        // Builds a Retrofit instance from the shared client with the question base URL, fetches
        // the detail for taskId, and hands the result to onNext cast to TaskSystemDetailBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class).getTaskSystemDetail(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<TaskSystemDetailBean>()).subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
            @Override
            public void onNext(Object obj) {
                showDetail((TaskSystemDetailBean) obj);
            }

            public void showDetail(TaskSystemDetailBean detail) {
                fillDetail(detail);
            }


            @Override
            public void onError(Throwable e) {
                // Uses the application context, so the toast needs no Activity.
                Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Copies an existing delay's time and remark into the fields; when detail.delay is null, or
     * the time is empty or the remark null, that field keeps its current text.
     */
    private void fillDetail(TaskSystemDetailBean detail) {
        String time = detail.endTime;
        if (detail.delay != null) {
            if (detail.delay.delayTime != null && !TextUtils.isEmpty(detail.delay.delayTime)) {
                edit_task_delay_time_delete.setText(detail.delay.delayTime);

            }

            if (detail.delay.delayRemark != null) {
                editTaskDelayTitle.setText(detail.delay.delayRemark);
            }
        }
    }

    @Override
    public void onFail(String p) {
        // p + "" turns a null message into the text "null" rather than passing null to makeText.
        Toast.makeText(MyApplication.getmContext(), p + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequest(Object obj) {
        // Only a TaskDelayButionBean with non-null data shows the success toast. Other replies
        // show nothing.
        if (obj instanceof TaskDelayButionBean && ((TaskDelayButionBean) obj).getData() != null) {
            Toast.makeText(getActivity(), "确定延迟成功", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Built once in initView; onViewClicked sets its date and shows it on each tap.
     */
    private TimePickerView timePicker;
    @OnClick(R.id.ll_cancel_time)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel_time:
                // Hides the soft keyboard for both fields before the picker opens.
                hideKeyboard(edit_task_delay_time_delete);
                hideKeyboard(editTaskDelayTitle);
                // Defaults to now when the field is empty; otherwise the picker opens at the time
                // the field shows.
                Calendar calendar = Calendar.getInstance();
                String sEndTime = edit_task_delay_time_delete.getText().toString().trim();
                if (!TextUtils.isEmpty(sEndTime)) {
                    calendar.setTime(DateUtil.string2date(sEndTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                // The view given here is the one onTimeSelect switches on.
                timePicker.show(edit_task_delay_time_delete);
                break;
        }
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
