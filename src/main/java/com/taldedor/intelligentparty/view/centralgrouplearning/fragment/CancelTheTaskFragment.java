/*
 * Lets the user pick a cancel time and type a remark for a task, then sends a cancel request and a
 * delete request for that task. onCreateView inflates the layout, binds the views and calls
 * initViews. initViews reads taskId, token and sid from the "into" shared preferences, builds the
 * time picker and attaches the save handler. Tapping the time row opens the picker, preset to the
 * time already shown or to now, and a valid pick writes the formatted time back into the text
 * view. Save posts to two endpoints back to back, and onRequest reports each response with a toast
 * chosen by its result type.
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.PublicshBean;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.TaskDelayButionBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import unnamed.ApiPresenter;
import unnamed.RequestListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Implements RequestListener so ApiPresenter can deliver parsed responses to onRequest and error
 * text to onFail.
 */
public class CancelTheTaskFragment extends Fragment implements RequestListener{
    Unbinder unbinder;
    @BindView(R.id.button_task_save)
    TextView buttonTaskSave;
    private String token;
    private String sid;
    @BindView(R.id.edit_task_delay_title)
    EditText editTaskDelayTitle;
    @BindView(R.id.edit_task_delay_time_delete)
    TextView edit_task_delay_time_delete;
    @BindView(R.id.ll_cancel_time)
    LinearLayout llEndTime;
    private ApiPresenter taskPresenter;
    private TimePickerView timePicker;
    private long selectedTimeMillis;
    private String taskId;

    public CancelTheTaskFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_cancel_the_task_fragment, container, false);
        // The Unbinder is kept so onDestroyView can release the view fields bound here.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check, together with resetting the field, makes a repeated onDestroyView do
        // nothing instead of letting the binding throw on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    private void initViews() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        // A missing taskId becomes an empty string, and that value is sent unchanged in both
        // requests.
        taskId = sharedPreferences.getString("taskId", "");


        //年月日时分
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern is the same one onViewClicked passes to DateUtil.string2date, so the
                // text written here can be parsed back to preset the picker.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // 在这里可以处理用户选择时间后的逻辑
                switch (v.getId()) {
                    case R.id.edit_task_delay_time_delete:
                        // A date in the past is rejected and the previous choice is kept.
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(getActivity(), "取消时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        selectedTimeMillis = date.getTime();

                        edit_task_delay_time_delete.setText(simpleDateFormat.format(date));

                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();

        SharedPreferences preferences = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = preferences.getString("token", "");
        sid = preferences.getString("sid", "");
        //网络请求绑定
        taskPresenter = new ApiPresenter(this);

        buttonTaskSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed before checking. The date is checked first, so if both
                // are empty only the date toast appears.
                String delayDate = edit_task_delay_time_delete.getText().toString().trim();
                String content = editTaskDelayTitle.getText().toString().trim();

                if (TextUtils.isEmpty(delayDate)) {
                    Toast.makeText(getActivity(), "日期不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> requsetTask = new HashMap<>();
                    requsetTask.put("token", token);
                    requsetTask.put("sid", sid);
                    requsetTask.put("taskId", taskId);
                    requsetTask.put("taskRemark", content);
                    requsetTask.put("taskTime", delayDate);
                    requsetTask.put("type", "1");
                    // Both posts go out without waiting for each other, so their responses can
                    // arrive in either order. onRequest tells them apart by result class, not by
                    // arrival order.
                    taskPresenter.post("task/CancelDelay", TaskDelayButionBean.class, requsetTask);

                    HashMap<String, String> deleteTaskMap = new HashMap<>();
                    deleteTaskMap.put("token", token);
                    deleteTaskMap.put("sid", sid);
                    deleteTaskMap.put("taskId", taskId);
                    taskPresenter.post("task/DeleteById", PublicshBean.class, deleteTaskMap);
                }
            }
        });


    }


    @Override
    public void onRequest(Object object) {
        // TaskDelayButionBean comes back from task/CancelDelay and PublicshBean from
        // task/DeleteById. Each gets its own toast.
        if (object instanceof TaskDelayButionBean) {
            TaskDelayButionBean delayBution = (TaskDelayButionBean) object;
            if (delayBution != null) {
                Toast.makeText(getActivity(), "确定取消成功", Toast.LENGTH_SHORT).show();
            }
        }

        if (object instanceof PublicshBean) {
            PublicshBean bean = (PublicshBean) object;
            // Concatenating with "" turns a null message into the text "null" instead of throwing.
            Toast.makeText(getActivity(), "" + bean.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFail(String errorMsg) {
        // Uses the application context rather than getActivity(), which returns null once the
        // fragment is detached.
        Toast.makeText(MyApplication.getmContext(), errorMsg + "", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.ll_cancel_time)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_cancel_time) {
            // Hides the keyboard for both inputs before the picker appears, so it does not cover
            // the picker.
            hideKeyboard(edit_task_delay_time_delete);
            hideKeyboard(editTaskDelayTitle);
            Calendar selectedDate = Calendar.getInstance();
            // If the time text is empty the picker opens at the current time. Otherwise the shown
            // text is parsed back with the same pattern the picker writes.
            if (!TextUtils.isEmpty(edit_task_delay_time_delete.getText().toString().trim())) {
                selectedDate.setTime(DateUtil.string2date(edit_task_delay_time_delete.getText().toString().trim(), "yyyy-MM-dd HH:mm"));
            }
            timePicker.setDate(selectedDate);
            // Passing the text view here is what makes it the v argument in onTimeSelect.
            timePicker.show(edit_task_delay_time_delete);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(View view) {
        // Needs an attached activity. It is only reached from the click handler while the
        // fragment's view exists.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
