/*
 * Shows a department's attendance summary (total overtime, attendance rate and one row per person)
 * for a chosen start month. initData takes the first department from getAllDept and loads its
 * data. Each accepted change of month, end date or department then calls loadCollectData again.
 * The department picker's choices come from getDeptList, fetched on the first tap of the
 * department row and cached in depts. Tapping a person opens CollectDetails2Activity with that
 * person's details and the start month.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import unnamed.DateUtils;
import rx.Subscriber;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.DeptBean;
import com.taldedor.jinying.kaoqin.bean.DeptWorkBean;
import com.calrira.base.BaseLibApp;
import com.calrira.timeselector.TimeSelector;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.CollectAdapter;
import unnamed.UserInfoUtils;
import unnamed.DateUtils3;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

public class CollectActivity extends BaseActivity implements View.OnClickListener {
    ListView listView;
    TextView tvStartTime;
    LinearLayout linearStartTime;
    TextView tvEndTime;
    LinearLayout linearEndTime;
    TextView tvDept;
    TextView tvOvertime;
    TextView tvEmpty;
    TextView tvRate;
    LinearLayout linearDept;
    PieChartView pieChart;

    private List<DeptBean> depts;
    private String deptId;
    /**
     * Last successful summary response, holding the overtime, the attendance rate and the people
     * rows.
     */
    private DeptWorkBean deptWork;
    /**
     * The adapter's backing list; it is cleared and refilled in place, so the adapter keeps the
     * same list instance.
     */
    private List<DeptWorkBean.People> people = new ArrayList<>();
    private CollectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void firstInit() {
        super.firstInit();
        listView = (ListView) contentView.findViewById(R.id.listview);
        // The header shifts every data row one position down, and addHeaderView's false argument
        // makes the header row itself not selectable.
        View header = inflateView(R.layout.header_collect);
        //添加头部
        listView.addHeaderView(header, null, false);
    }

    @Override
    public void initData() {
        // The first summary load waits for the default department, because loadCollectData returns
        // early while deptId is empty.
        loadDefaultDept();
    }

    /**
     * Inflates a layout with no parent; it is used here for the list header.
     */
    public View inflateView(int layoutResID) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutResID, null);
    }

    @Override
    public void initView() {
        tvStartTime = findViewById(R.id.tv_start_time);
        linearStartTime = findViewById(R.id.linear_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        linearEndTime = findViewById(R.id.linear_end_time);
        tvDept = findViewById(R.id.tv_dept);
        tvOvertime = findViewById(R.id.tv_overtime);
        tvEmpty = findViewById(R.id.tv_empty);
        tvRate = findViewById(R.id.tv_rate);
        linearDept = findViewById(R.id.linear_dept);
        pieChart = findViewById(R.id.chart1);

        linearStartTime.setOnClickListener(this);
        linearEndTime.setOnClickListener(this);
        linearDept.setOnClickListener(this);

        initTitleBar("考勤汇总", R.id.titlebar);

        // loadCollectData reads the start text directly, and an empty start text stops the
        // request.
        tvStartTime.setText(DateUtils3.getCurrentYearMonth());
        tvEndTime.setText(DateUtils3.getToday());

        adapter = new CollectAdapter(this, people, R.layout.item_collect);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                Intent intent = new Intent(CollectActivity.this, CollectDetails2Activity.class);
                // The start month is passed as selectedData, so the detail screen receives the
                // same month as this summary.
                intent.putExtra("user_id", people.get(position - 1).userid);
                intent.putExtra("userName", people.get(position - 1).username);
                intent.putExtra("userHeader", people.get(position - 1).user_header);
                intent.putExtra("selectedData", tvStartTime.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.linear_start_time) {
            // A new start month reloads at once, without a range check. A new end date reloads
            // only when DateUtils.checkDateRange accepts it against the start month.
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    tvStartTime.setText(time);
                    loadCollectData();
                }
            }, "1900-01-01 00:00", "2100-12-31 00:00");
            // The start selector works in year-month mode, while the end selector below picks a
            // full date.
            timeSelector.setMode(TimeSelector.MODE.YM);
            timeSelector.setTime(tvStartTime.getText().toString());
            timeSelector.show();
        } else if (viewId == R.id.linear_end_time) {
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    if (DateUtils.checkDateRange(CollectActivity.this, tvStartTime.getText().toString(), time)) {
                        tvEndTime.setText(time);
                        loadCollectData();
                    }
                }
            }, "1900-01-01 00:00", "2100-12-31 00:00");
            timeSelector.setMode(TimeSelector.MODE.YMD);
            timeSelector.setTime(tvEndTime.getText().toString());
            timeSelector.show();
        } else if (viewId == R.id.linear_dept) {
            // The list is fetched only while none is cached; afterwards the dialog opens from
            // depts.
            if (depts == null || depts.size() == 0) {
                loadDeptList();
            } else {
                showDeptDialog();
            }
        }
    }

    /**
     * Requests the summary for the shown start month and deptId; the end date is not part of the
     * request. It returns silently when either value is empty, for example before loadDefaultDept
     * has set a department.
     */
    private void loadCollectData() {
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        String time = tvStartTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            return;
        }
        if (TextUtils.isEmpty(deptId)) {
            return;
        }
        ApiClient2.getApiService().getDeptAttendance(token, sid, time, deptId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult<DeptWorkBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // The rows are cleared, but deptWork still holds the last successful response.
                    // The empty hint is decided from the cleared rows, not from that response.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                        if (people != null) {
                            people.clear();
                        }
                        adapter.notifyDataSetChanged();
                        if (people != null && people.size() >= 1) {
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    public void handleResult(BaseHttpResult<DeptWorkBean> t) {
                        // A non-zero code leaves the rows, totals and empty hint as they were.
                        if (t.getCode() == 0) {
                            deptWork = t.getData();
                            // Rows are replaced, not appended, so switching months or departments
                            // never mixes two results.
                            people.clear();
                            if (deptWork.people != null) {
                                people.addAll(deptWork.people);
                            }
                            adapter.notifyDataSetChanged();
                            String overtime = "0.0";
                            // Overtime is shown with two decimals, so 12 becomes "12.00" and 3.456
                            // becomes "3.46"; if the conversion throws, the caught exception
                            // leaves "0.0".
                            try {
                                DecimalFormat df = new DecimalFormat("0.00");
                                overtime = df.format(new BigDecimal(deptWork.overtime));
                            } catch (Exception e) {
                            }
                            tvOvertime.setText(overtime + "小时");
                            tvRate.setText(deptWork.attendance_rate);
                            // The empty hint follows the response rows and is shown when the
                            // department has no people.
                            if (deptWork.people != null && deptWork.people.size() >= 1) {
                                tvEmpty.setVisibility(View.GONE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Takes the first department returned by getAllDept as the default and loads its summary; an
     * empty, rejected or failed response leaves deptId unset, so no summary is requested.
     */
    private void loadDefaultDept() {
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        ApiClient2.getApiService().getAllDept(token, sid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult<List<DeptBean>>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void handleResult(BaseHttpResult<List<DeptBean>> t) {
                        if (t.getCode() == 0 && t.getData() != null && t.getData().size() > 0) {
                            deptId = t.getData().get(0).dept_id;
                            tvDept.setText(t.getData().get(0).dept_name);
                            loadCollectData();
                        }
                    }
                });
    }

    /**
     * Loads the picker's choices from getDeptList, a different call from the default lookup,
     * stores them in depts and opens the picker.
     */
    private void loadDeptList() {
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        ApiClient2.getApiService().getDeptList(token, sid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult<List<DeptBean>>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void handleResult(BaseHttpResult<List<DeptBean>> t) {
                        if (t.getCode() == 0) {
                            depts = t.getData();
                            showDeptDialog();
                        }
                    }
                });
    }

    /**
     * The dialog items follow the order of depts, so which indexes both lists; choosing a
     * department sets deptId and reloads the summary for it.
     */
    private void showDeptDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < depts.size(); i++) {
            list.add(depts.get(i).dept_name);
        }
        final CharSequence[] items = list.toArray(new String[list.size()]);
        new AlertDialog.Builder(this)
                .setTitle("请选择部门")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deptId = depts.get(which).dept_id;
                        tvDept.setText(depts.get(which).dept_name);
                        loadCollectData();
                    }
                })
                .show();
    }



}
