/*
 * Collects and submits a vehicle use application. The launching intent supplies the record id, car
 * number and class, and initData pre-fills start and end times that the user can change through
 * date-time pickers. Approvers are kept in a grid whose last entry is always an "add" button, and
 * the driver is chosen through the same contact picker; the static request code decides which of
 * the two onActivityResult updates. On submit, collectFormData reads the form into fields,
 * btn_apply_for validates them in a fixed order, and only a valid form is sent, with the result
 * handled on the main thread.
 */
package com.taldedor.jinying.car.ui.activity;

import rx.Subscriber;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.calrira.base.BaseLibActivity;
import com.calrira.base.BaseLibApp;
import com.calrira.bean.BaseBean;
import com.calrira.bean.SelectBean;
import com.calrira.timeselector.TimeSelector;
import com.calrira.view.activity.PickContactsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.DateUtils2;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.SelectBeanAdapter;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserInfoUtils;

public class CarApplyForActivity extends BaseLibActivity {
    @BindView(R.id.et_start_time)
    TextView et_start_time;
    @BindView(R.id.et_end_time)
    TextView et_end_time;
    @BindView(R.id.btn_apply_for)
    Button btn_apply_for;
    @BindView(R.id.btn_cancle)
    Button btn_cancle;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.tv_car_class)
    TextView tv_car_class;
    private String startTime;
    private String endTime;
    @BindView(R.id.et_site)
    EditText et_site;
    @BindView(R.id.et_driver)
    TextView et_driver;
    @BindView(R.id.tv_use_reason)
    EditText tv_use_reason;
    private String useReason;
    private String site;
    /**
     * Comma-joined ids of the picked drivers; set only in onActivityResult and sent as-is with the
     * application.
     */
    private String driverId;
    /**
     * Comma-joined approver ids, rebuilt by collectFormData on every submit; it stays null when
     * only the "add" button is in the grid.
     */
    private String approverIds;
    private String recordId;
    private String carClass;
    private String carNumber;
    @BindView(R.id.gv_add)
    GridView gridview;
    /**
     * This field is static, so every instance shares it. It is passed as the request code to the
     * approver picker (199) or the driver picker (299), so it must be set just before each launch.
     */
    private static int pickRequestCode;
    private SelectBeanAdapter peopleAdapter;
    /**
     * Holds the picked approvers followed by one trailing "add" button entry, which the grid, the
     * click handler and collectFormData all rely on.
     */
    private List<SelectBean> selectedPeople = new ArrayList<>();
    /**
     * Kept so that reopening the driver picker can pre-select the drivers already chosen.
     */
    private List<SelectBean> selectedDrivers = new ArrayList<>();

    @Override
    public void initView() {
        initTitleBar("车辆申请", R.id.titlebar);
        // The intent extras are copied into fields because recordId is needed again when the
        // application is submitted.
        carClass = getIntent().getStringExtra("status");
        recordId = getIntent().getStringExtra("id");
        carNumber = getIntent().getStringExtra("car_number");
        tv_car_num.setText(carNumber);
        tv_car_class.setText(carClass);
        // Rebuilt here so the grid always starts with just the "add" button.
        selectedPeople = new ArrayList<>();
        // The last grid item is always the "add" button
        SelectBean bean = new SelectBean();
        bean.setAddBtn(true);
        selectedPeople.add(bean);
        peopleAdapter = new SelectBeanAdapter(this, selectedPeople, R.layout.item_jingying_add_people);
        gridview.setAdapter(peopleAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is the "add" button, so a click there opens the picker and a
                // click anywhere else asks to remove that approver.
                if (position == selectedPeople.size() - 1) {
                    pickRequestCode = 199;
                    // With only the "add" button present there is nothing to pre-select, so no
                    // list is passed.
                    if (selectedPeople.size() == 1) {
                        PickContactsActivity.start(CarApplyForActivity.this, pickRequestCode, 1, null);
                    } else {
                        List<SelectBean> choosePeopleBeans = new ArrayList<>();
                        if (selectedPeople != null) {
                            choosePeopleBeans.addAll(selectedPeople);
                            // The trailing "add" button is dropped from the copy, so the picker
                            // receives only real approvers.
                            choosePeopleBeans.remove(choosePeopleBeans.size() - 1);
                        }
                        PickContactsActivity.start(CarApplyForActivity.this, pickRequestCode, 1, choosePeopleBeans);
                    }
                } else {
                    removePerson(position);
                }
            }
        });
    }

    private void collectFormData() {
        String token = UserInfoUtils.getToken(this);
        String userId = UserInfoUtils.getUserId(this);
        String dateString = DateUtils2.getDateString(0);
        startTime = et_start_time.getText().toString();
        endTime = et_end_time.getText().toString();
        useReason = tv_use_reason.getText().toString();
        site = et_site.getText().toString();
        // Reset first so an approver list emptied since the last submit fails validation instead
        // of reusing old ids.
        approverIds = null;

        if (selectedPeople.size() != 0) {
            // Join the approver ids, leaving out the trailing "add" button
            List<SelectBean> choosePeopleBeans = new ArrayList<>();
            choosePeopleBeans.addAll(selectedPeople);
            // Removes the "add" button entry; if nothing is left, approverIds stays null.
            choosePeopleBeans.remove(choosePeopleBeans.size() - 1);
            if (choosePeopleBeans.size() != 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < choosePeopleBeans.size(); i++) {
                    sb.append(choosePeopleBeans.get(i).getId());
                    sb.append(",");
                }
                // Drops the trailing comma, for example ids 12 and 34 build "12,34," and become
                // "12,34".
                approverIds = sb.toString().substring(0, sb.toString().length() - 1);
            }
        }
    }



    @Override
    public void initData() {
        // Start defaults to the current time and end to an offset from it, which keeps both fields
        // in the format the pickers parse.
        et_start_time.setText(DateUtils2.getDateString(0));
        et_end_time.setText(DateUtils2.getDateOffset(0,0,0,0,1,0,0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_apply_for;
    }

    @OnClick(R.id.et_start_time)
    public void updateStartTime() {
        // The picker writes its result straight back into the field, within the fixed range given
        // as the last two arguments.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                et_start_time.setText(time);

            }
        }, "1900-01-01 00:00", "2100-12-31 00:00");
        // The field text is parsed by position, assuming "yyyy-MM-dd HH:mm": the year from the
        // first four characters, the month between the two dashes, the day from characters 8 to
        // 10, the hour from 11 to 13 and the minute from the last two, for example "05" gives 5.
        String oldTime = et_start_time.getText().toString();
        int year = Integer.parseInt(oldTime.substring(0, 4));
        int month = Integer.parseInt(oldTime.substring(oldTime.indexOf("-") + 1, oldTime.lastIndexOf("-")));
        int day = Integer.parseInt(oldTime.substring(8, 10));
        int hour = Integer.parseInt(oldTime.substring(11, 13));
        int minute = Integer.parseInt(oldTime.substring(oldTime.length() - 2));

        // Opens the picker at the value already shown instead of at its default.
        timeSelector.setSelectedTime(year, month, day, hour, minute);

        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        timeSelector.show();
    }

    @OnClick(R.id.et_end_time)
    public void updateEndTime() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                et_end_time.setText(time);

            }
        }, "1900-01-01 00:00", "2100-12-31 00:00");
        // Same positional parsing as for the start time, applied to the end field.
        String oldTime = et_end_time.getText().toString();
        int year = Integer.parseInt(oldTime.substring(0, 4));
        int month = Integer.parseInt(oldTime.substring(oldTime.indexOf("-") + 1, oldTime.lastIndexOf("-")));
        int day = Integer.parseInt(oldTime.substring(8, 10));
        int hour = Integer.parseInt(oldTime.substring(11, 13));
        int minute = Integer.parseInt(oldTime.substring(oldTime.length() - 2));

        timeSelector.setSelectedTime(year, month, day, hour, minute);


        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        timeSelector.show();
    }

    @OnClick(R.id.btn_cancle)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_apply_for)
    public void btn_apply_for() {
        collectFormData();
        // Plain string comparison orders the times correctly only because both share the
        // fixed-width "yyyy-MM-dd HH:mm" format, for example "... 09:30" compared with "... 10:00"
        // is negative, so that pair passes.
        int time = startTime.compareTo(endTime);
        // Checks run in a fixed order and only the first failing one is reported: site, driver,
        // reason, approvers, then the time range.
        if (StringUtils2.isEmpty(site)) {
            Toast.makeText(this, "请输入地点", Toast.LENGTH_SHORT).show();
        } else if (StringUtils2.isEmpty(driverId)) {
            Toast.makeText(this, "请选择驾驶员", Toast.LENGTH_SHORT).show();

        } else if (StringUtils2.isEmpty(useReason)) {
            Toast.makeText(this, "请输入使用事由", Toast.LENGTH_SHORT).show();

        } else if (StringUtils2.isEmpty(approverIds)) {
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();

        } else if (time >= 0) {
            Toast.makeText(this, "结束时间需大于使用时间", Toast.LENGTH_SHORT).show();

        } else {
            ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
            String token = UserInfoUtils.getToken(this);
            String sid = UserInfoUtils.getSid(this);
            // The submission time is taken at the moment of sending, separately from the chosen
            // start and end times.
            String useTime = DateUtils2.getDateString(0);
            // The request is built on the IO scheduler and its result is observed on the main
            // thread, since handleApplyResult shows toasts and may finish the activity.
            apiService.applyCar(token, sid, recordId, useTime, startTime, endTime, site, driverId, approverIds, useReason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show(BaseLibApp.context,BaseLibApp.context.getResources().getString(R.string.error_msg));
                        }

                        @Override
                        public void onNext(Object o) {
                            // The response is cast to BaseBean, so only its code is read.
                            handleApplyResult((BaseBean)o);

                        }
                    });
        }
    }

    private void handleApplyResult(BaseBean result) {
        // Only code 0 closes the screen; any other code keeps the form filled so the user can try
        // again.
        if (result.getCode() == 0) {
            Toast.makeText(this, "申请成功", Toast.LENGTH_LONG).show();
            finish();
        } else {
            ToastUtils.show(BaseLibApp.context,BaseLibApp.context.getResources().getString(R.string.error_msg));
        }
    }

    @OnClick(R.id.et_driver)
    public void selectDriver() {
        // Setting this before launch tells onActivityResult to treat the returned list as drivers.
        pickRequestCode = 299;
        if (selectedPeople.size() == 0) {
            PickContactsActivity.start(this, pickRequestCode, 1, null);
        } else {
            PickContactsActivity.start(this, pickRequestCode, 1, selectedDrivers);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from a cancelled picker are ignored, and so are request codes other than 199 and
        // 299.
        if (resultCode == RESULT_OK) {
            if (requestCode == 199) {
                List<SelectBean> choosePeopleBeans = (List<SelectBean>) data.getSerializableExtra("selectBeans");
                // A null or empty selection leaves the current approvers untouched.
                if (choosePeopleBeans != null && choosePeopleBeans.size() != 0) {
                    selectedPeople.clear();
                    // The picked list replaces the previous approvers, and the "add" button is
                    // appended again to keep it last.
                    selectedPeople.addAll(0, choosePeopleBeans);
                    SelectBean bean = new SelectBean();
                    bean.setAddBtn(true);
                    selectedPeople.add(bean);
                    peopleAdapter = new SelectBeanAdapter(this, selectedPeople, R.layout.item_jingying_add_people);
                    gridview.setAdapter(peopleAdapter);
                }
            } else if (requestCode == 299) {
                List<SelectBean> choosePeopleBeans = (List<SelectBean>) data.getSerializableExtra("selectBeans");
                if (choosePeopleBeans != null && choosePeopleBeans.size() != 0) {
                    // As with approvers, the new pick replaces the previous drivers completely.
                    selectedDrivers.clear();
                    selectedDrivers.addAll(0, choosePeopleBeans);
                    StringBuffer sb = new StringBuffer();
                    StringBuffer sb_id = new StringBuffer();
                    for (int i = 0; i < choosePeopleBeans.size(); i++) {
                        sb.append(choosePeopleBeans.get(i).getName() + ",");
                        sb_id.append(choosePeopleBeans.get(i).getId() + ",");
                    }
                    // Ids and names are joined in the same order with the trailing comma dropped,
                    // for example names "A" and "B" with ids 7 and 9 give the text "A,B" and
                    // driverId "7,9".
                    driverId = sb_id.toString().substring(0, sb_id.toString().length() - 1);
                    et_driver.setText(sb.toString().substring(0, sb.toString().length() - 1));
                }
            }
        }
    }

    /**
     * Runs only after the user confirms; declining the dialog leaves the list unchanged.
     */
    private void removePerson(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除审批人?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The position comes from the grid click, which never passes the "add" button's
                // position, so the trailing button stays in place.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }

        });
        builder.show();
    }

}
