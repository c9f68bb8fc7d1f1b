/*
 * Lets the user create a new project plan or edit an existing one (title, start and end date-time,
 * executor and content) and submits it to a remote service. initView picks the mode from the
 * "plan_data" extra: when it is absent the screen creates a plan for the "project_id" extra with a
 * default 50-minute window, and when it is present the form is prefilled from that plan. Both time
 * rows share one picker, whose callback uses the clicked view's id to pick the row and rejects any
 * choice that would not keep start strictly before end. Submitting runs validateInput first, which
 * copies the form into fields that addPlan or modifyPlan then send. A zero result code posts
 * "update_plan" on the event bus and closes the screen.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.AddProjectPlanBean;
import com.taldedor.intelligentparty.bean.PlanBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.schedulers.Schedulers;

import unnamed.ApiService;
import unnamed.ContactsManager;
import unnamed.EventBusHelper;
import rx.android.schedulers.AndroidSchedulers;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 新增项目计划
 */
public class AddProjectPlanActivity extends BaseActivity {


    @BindView(R.id.txt_add_title)
    EditText txtAddTitle;
    @BindView(R.id.txt_add_start_date)
    TextView txtAddStartDate;
    @BindView(R.id.txt_add_start_time)
    TextView txtAddStartTime;
    @BindView(R.id.txt_add_end_time)
    TextView txtAddEndTime;
    @BindView(R.id.txt_add_end_date)
    TextView txtAddEndDate;
    @BindView(R.id.txt_add_content)
    EditText txtAddContent;
    @BindView(R.id.ll_add_start_time)
    LinearLayout llAddStartTime;
    @BindView(R.id.ll_add_end_time)
    LinearLayout llAddEndTime;
    @BindView(R.id.btn_add_add)
    Button btnAddAdd;
    @BindView(R.id.btn_add_cancel)
    Button btnAddCancel;
    @BindView(R.id.activity_add_event)
    RelativeLayout activityAddEvent;
    @BindView(R.id.tv_add_plan_executor)
    TextView tvExecutor;
    @BindView(R.id.ll_add_plan_executor)
    LinearLayout llExecutor;

    /**
     * One picker serves both time rows; show() is given the row view, and the callback's v.getId()
     * tells which row to update.
     */
    private TimePickerView timePicker;
    /**
     * Created in initData and released in onDestroy.
     */
    private ContactsManager localeHelper;
    private String token;
    private String projectId;
    /**
     * Null in create mode and non-null in edit mode; it decides the button label and whether
     * submitting adds or updates.
     */
    private PlanBean.Data planData;
    /**
     * Taken from the edited plan or from the executor picker's result; validateInput refuses an
     * empty value.
     */
    private String personId;
    private String title;
    private String content;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_project_plan;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used; the network calls are made directly in this activity.
        return null;
    }


    @Override
    public void initData() {
        localeHelper = new ContactsManager(this, "zh_cn");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        //时间滚轮控件
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                // d[0] goes to the date view and d[1] to the time view; isStartBeforeEnd parses
                // their concatenation with "yyyy年MM月dd日HH:mm", so together they must match that
                // pattern.
                String[] d = DateUtil.dateToStr(date);
                switch (v.getId()) {
                    case R.id.ll_add_start_time:
                        // The candidate start is checked against the end currently shown; if it is
                        // not strictly earlier, the row keeps its old value and a snackbar is
                        // shown.
                        if (isStartBeforeEnd(d[0] + d[1], txtAddEndDate.getText().toString() + txtAddEndTime.getText().toString())) {
                            txtAddStartDate.setText(d[0]);
                            txtAddStartTime.setText(d[1]);
                        }
                        break;
                    case R.id.ll_add_end_time:
                        // Mirror of the start case: the candidate end must be strictly after the
                        // shown start.
                        if (isStartBeforeEnd(txtAddStartDate.getText().toString() + txtAddStartTime.getText().toString(), d[0] + d[1])) {
                            txtAddEndDate.setText(d[0]);
                            txtAddEndTime.setText(d[1]);
                        }
                        break;
                }
            }
        })
                //年月日时分秒的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        // Read from shared preferences with an empty default and sent with every request.
        token = SpUtils.getString(this,"token","");
        planData = (PlanBean.Data)getIntent().getSerializableExtra("plan_data");
        if (planData == null) {
             projectId = getIntent().getStringExtra("project_id");
            Log.e("project_id",projectId);
            Date date = new Date();
            // 3000*1000 ms is 3,000,000 ms, or 50 minutes, so a start of 09:00 gives an end of
            // 09:50; the product fits in an int.
            setTimeRange(date, new Date(date.getTime() + 3000*1000));
        } else {
            Log.e("plan_bean",planData.toString());
            personId = planData.person_id;
            projectId = planData.prjtID;
            btnAddAdd.setText("修改");
            // Each stored time is parsed twice, with a date-only pattern for the date view and a
            // full pattern for the time view. They are shown in the same formats the picker
            // writes, so isStartBeforeEnd can parse them later.
            Date date_s = DateUtil.string2date(planData.start_time, "yyyy/MM/dd");
            Date time_s = DateUtil.string2date(planData.start_time, "yyyy/MM/dd HH:mm");
            Date date_e = DateUtil.string2date(planData.end_time, "yyyy/MM/dd");
            Date time_e = DateUtil.string2date(planData.end_time, "yyyy/MM/dd HH:mm");
            txtAddStartDate.setText(new SimpleDateFormat("yyyy年MM月dd日").format(date_s));
            txtAddStartTime.setText(new SimpleDateFormat("HH:mm").format(time_s));
            txtAddEndDate.setText(new SimpleDateFormat("yyyy年MM月dd日").format(date_e));
            txtAddEndTime.setText(new SimpleDateFormat("HH:mm").format(time_e));
            txtAddTitle.setText(planData.title);
            tvExecutor.setText(planData.person);
            txtAddContent.setText(planData.content);
        }
    }

    /**
     * Fills the four date and time views using the same formats as the edit prefill.
     */
    private void setTimeRange(Date date, Date date1) {
        SimpleDateFormat dateDf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat timeDf = new SimpleDateFormat("HH:mm");
        txtAddStartTime.setText(timeDf.format(date));
        txtAddStartDate.setText(dateDf.format(date));
        txtAddEndTime.setText(timeDf.format(date1));
        txtAddEndDate.setText(dateDf.format(date1));
    }

    /**
     * 开始时间
     */
    @OnClick(R.id.ll_add_start_time)
    public void setStartTime(View view) {
        // The picker always opens at the current time, not at the value the row shows.
        timePicker.setDate(Calendar.getInstance());
        timePicker.show(llAddStartTime);
    }

    /**
     * 结束时间
     */
    @OnClick(R.id.ll_add_end_time)
    public void setEndTime(View view) {
        timePicker.setDate(Calendar.getInstance());
        timePicker.show(llAddEndTime);
    }

    /**
     * Returns true only when end is strictly after start, so equal times are rejected with a
     * snackbar: a start and end both at 09:00 give false. If either string fails to parse, for
     * example when it is empty, the result is false and no message is shown.
     */
    private boolean isStartBeforeEnd(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        try {
            Date startDate = sdf.parse(start);
            Date endDate = sdf.parse(end);
            if (!endDate.after(startDate)) {
                Snackbar.make(getWindow().getDecorView(), "错误，开始时间必须早于结束时间", Snackbar.LENGTH_LONG).show();
                return false;
            }
            return true;
        } catch (ParseException p) {
            p.printStackTrace();
        }
        return false;
    }

    /**
     * 添加计划
     */
    @OnClick(R.id.btn_add_add)
    public void addProjectPlan(View view) {
        // validateInput returns true when a required field is missing, so the request goes out
        // only when it returns false; planData then decides between creating and updating.
        if (!validateInput()) {
            if (planData == null) {
                addPlan();
            } else {
                modifyPlan();
        }}
    }

    /**
     * 选择执行人
     */
    @OnClick(R.id.ll_add_plan_executor)
    public void getExecutorList(View view){
        // Opens the people picker in single-selection mode; request code 71 is matched in
        // onActivityResult.
        Intent intent = new Intent(this,AddPeople2Activity.class);
        intent.putExtra("type",AddPeople2Activity.TYPE_SINGLE);
        startActivityForResult(intent,71);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 71 with RESULT_OK changes the executor; a cancelled pick keeps the previous
        // one. The "userid" and "userName" extras carry the choice.
        if(requestCode == 71){
            if(resultCode == RESULT_OK){
                personId = data.getStringExtra("userid");
                String userName = data.getStringExtra("userName");
                tvExecutor.setText(userName);
            }
        }
    }

    private void modifyPlan() {
        // Relies on title, content and the date and time fields that validateInput has just
        // filled.
        Log.e("add_plan","project_id: "+planData.id+"    start_time:"+startDate+startTime+"        end_time"+ endDate +endTime+"     title:"+title+"       eId:"+personId+"     content:"+content);
        String url = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // Retrofit is rebuilt on every request with the base URL stored under "Base_url_net", so a
        // changed URL takes effect on the next submit.
        ApiService mApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build().create(ApiService.class);
        // Date and time are sent joined with no separator, exactly as shown on screen, along with
        // the project id and the plan's own id.
        mApiService.updateProjectPlan(token,projectId,planData.id,startDate+startTime, endDate +endTime,title,personId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emission is cast to BaseHttpResult; any other type throws
                        // ClassCastException.
                        BaseHttpResult result = (BaseHttpResult) o;
                        handleModifyResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the form stays open for another try.
                        Log.e("modify_plan",e.toString());
                    }

                    public void handleModifyResult(BaseHttpResult result) {
                        Log.e("modify_plan",result.getCode()+result.getMsg());
                        // Only code 0 closes the screen; any other code is just logged and the
                        // user sees no message.
                        if (result.getCode() == 0) {
                            EventBusHelper.getInstance().post("update_plan");
                            toast(result.getMsg());
                            finish();
                        }
                    }
                });
    }

    private void addPlan() {
        Log.e("time","start_time:  " + startDate + startTime + "        end_time:    " + endDate + endTime);
        Log.e("add_plan","project_id: "+projectId+"    start_time:"+startDate+startTime+"        end_time"+ endDate +endTime+"     title:"+title+"       eId:"+personId+"     content:"+content);
        String url = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        ApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build().create(ApiService.class);
        // Same request shape as the update, minus the plan id.
        apiService.addProjectPlan(token, projectId, startDate + startTime, endDate +endTime,title,personId,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Here each emission is cast to AddProjectPlanBean instead.
                        AddProjectPlanBean planBean = (AddProjectPlanBean) o;
                        handleAddResult(planBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());
                    }

                    public void handleAddResult(AddProjectPlanBean planBean) {
                        Log.e("code",planBean.code+planBean.msg);
                        // Code 0 refreshes listeners through the "update_plan" event and closes;
                        // any other code leaves the form open.
                        if (planBean.code == 0) {
                            EventBusHelper.getInstance().post("update_plan");
                            toast(planBean.msg);
                            finish();
                        }
                    }
                });
    }

    /**
     * Filled by validateInput and read by addPlan and modifyPlan, so validateInput must run before
     * either one.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;

    /**
     * Reloads the form values into fields, trimmed, then returns true after a toast when the title
     * or personId is empty, and false otherwise. Content and times are not required here; time
     * order was already enforced when they were picked.
     */
    private boolean validateInput() {
        //计划标题
        title = txtAddTitle.getText().toString().trim();
        content = txtAddContent.getText().toString().trim();
        startDate = txtAddStartDate.getText().toString().trim();
        startTime = txtAddStartTime.getText().toString().trim();
        endDate = txtAddEndDate.getText().toString().trim();
        endTime = txtAddEndTime.getText().toString().trim();
        // Title is checked before executor, so only the first missing item is reported.
        if (TextUtils.isEmpty(title)) {
            toast("请填写计划标题");
            return true;
        }
        if (TextUtils.isEmpty(personId)) {
            toast("请填写执行人");
            return true;
        }
        return false;
    }

    /**
     * 退出
     */
    @OnClick(R.id.btn_add_cancel)
    public void cancel(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the ContactsManager created in initData.
        localeHelper.release();
    }
}
