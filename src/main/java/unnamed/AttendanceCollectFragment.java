/*
 * Department attendance summary for a chosen month. It shows totals for overtime, attendance rate
 * and abnormal-temperature count, with a list of people under a header view. initData loads the
 * departments and makes the first one current, which triggers the first loadWorkData. After that,
 * choosing a month, an accepted end date or another department reloads the data. loadWorkData
 * needs both the month text and deptId, and each successful result refills the people list that
 * the adapter holds. Row taps and the abnormal-temperature tap open other activities with data
 * from the current selection.
 */
package unnamed;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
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
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.DeptBean;
import com.taldedor.jinying.kaoqin.bean.DeptWorkBean;
import com.taldedor.jinying.kaoqin.view.activity.AbnormalTemperaturePeople2Activity;
import com.taldedor.jinying.kaoqin.view.activity.CollectDetails2Activity;
import com.calrira.base.BaseLibApp;
import com.calrira.timeselector.TimeSelector;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

import rx.schedulers.Schedulers;

public class AttendanceCollectFragment extends AbstractComponent implements View.OnClickListener {


    ListView listView;
    TextView startTimeView;
    LinearLayout startTimeLayout;
    TextView endTimeView;
    LinearLayout endTimeLayout;
    TextView deptView;
    TextView overtimeView;
    TextView emptyView;
    TextView rateView;
    LinearLayout deptLayout;
    TextView abnormalTempView;
    LinearLayout abnormalTempLayout;
    PieChartView pieChart;
    private CollectAdapter adapter;
    /**
     * Filled only by fetchDepts; null until the department picker is first tapped.
     */
    private List<DeptBean> deptList;
    /**
     * The last successful summary; the abnormal-temperature tap reads its count and people.
     */
    private DeptWorkBean workData;
    /**
     * Empty until loadDepts picks the first department or the user picks one in showDeptDialog;
     * loadWorkData does nothing while it is empty.
     */
    private String deptId;
    /**
     * Shared with the adapter, and cleared and refilled in place so notifyDataSetChanged sees the
     * new rows.
     */
    private List<DeptWorkBean.People> people = new ArrayList<>();


    @Override
    public void addHeader() {
        super.addHeader();
        listView = rootView.findViewById(R.id.listview);
        // Passing false makes the header unselectable. The header still shifts every item position
        // by one, which onItemClick undoes.
        listView.addHeaderView(inflateHeader(R.layout.header_collect), null, false);
    }

    @Override
    protected void initViews() {
        abnormalTempLayout = rootView.findViewById(R.id.ll_abnormal_temp);
        abnormalTempView = rootView.findViewById(R.id.tv_abnormal_temp);
        startTimeView = rootView.findViewById(R.id.tv_start_time);
        startTimeLayout = rootView.findViewById(R.id.linear_start_time);
        endTimeView = rootView.findViewById(R.id.tv_end_time);
        endTimeLayout = rootView.findViewById(R.id.linear_end_time);
        deptView = rootView.findViewById(R.id.tv_dept);
        overtimeView = rootView.findViewById(R.id.tv_overtime);
        emptyView = rootView.findViewById(R.id.tv_empty);
        rateView = rootView.findViewById(R.id.tv_rate);
        deptLayout = rootView.findViewById(R.id.linear_dept);
        pieChart = rootView.findViewById(R.id.chart1);

        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        deptLayout.setOnClickListener(this);
        abnormalTempLayout.setOnClickListener(this);

        // Defaults: the start label holds the current year and month, and the end label holds
        // today's date, both from DateUtils3.
        startTimeView.setText(DateUtils3.getCurrentYearMonth());
        endTimeView.setText(DateUtils3.getToday());

        adapter = new CollectAdapter(getActivity(), people, R.layout.item_collect);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Besides the person's id, name and header, the detail screen gets the month label
                // text as selectedData.
                Intent intent = new Intent(getActivity(), CollectDetails2Activity.class);
                intent.putExtra("user_id", people.get(position - 1).userid);// position counts the header view
                intent.putExtra("userName", people.get(position - 1).username);
                intent.putExtra("userHeader", people.get(position - 1).user_header);
                intent.putExtra("selectedData", startTimeView.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        loadDepts();
    }

    public View inflateHeader(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(layoutId, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linear_start_time) {
            // A year-month picker. A chosen value replaces the month label and reloads at once,
            // with no range check.
            TimeSelector selectorStart = new TimeSelector(getActivity(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    startTimeView.setText(time);
                    loadWorkData();
                }
            }, "1900-01-01 00:00", "2100-12-31 00:00");
            selectorStart.setMode(TimeSelector.MODE.YM);
            selectorStart.setTime(startTimeView.getText().toString());
            selectorStart.show();
        } else if (id == R.id.linear_end_time) {
            TimeSelector selectorEnd = new TimeSelector(getActivity(), new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // The end date is accepted only when DateUtils.checkDateRange approves it
                    // against the start month. Otherwise the label keeps its old value and nothing
                    // reloads.
                    if (DateUtils.checkDateRange(AttendanceCollectFragment.this.getActivity(), startTimeView.getText().toString(), time)) {
                        endTimeView.setText(time);
                        loadWorkData();
                    }
                }
            }, "1900-01-01 00:00", "2100-12-31 00:00");
            selectorEnd.setMode(TimeSelector.MODE.YMD);
            selectorEnd.setTime(endTimeView.getText().toString());
            selectorEnd.show();
        } else if (id == R.id.linear_dept) {
            // The first tap fetches the list, and the fetch callback opens the dialog; later taps
            // reuse the cached deptList.
            if (deptList == null || deptList.size() == 0) {
                fetchDepts();
            } else {
                showDeptDialog();
            }
        } else if (id == R.id.ll_abnormal_temp) {
            if (TextUtils.isEmpty(startTimeView.getText().toString())) return;
            if (TextUtils.isEmpty(deptId)) return;
            // Opens the list only when a summary has loaded and its count is non-zero; otherwise a
            // toast says there are no abnormal-temperature people.
            if (workData != null && workData.abnormalTemperaturePeopleCount != 0) {
                Intent intent = new Intent(getContext(), AbnormalTemperaturePeople2Activity.class);
                intent.putExtra("dept", deptView.getText().toString().trim());
                intent.putExtra("deptId", deptId);
                intent.putExtra("mouth", startTimeView.getText().toString());
                // The cast lets putExtra take the list as a Serializable; it relies on
                // workData.people being Serializable at runtime.
                intent.putExtra("people", (Serializable) workData.people);
                startActivity(intent);
            } else {
                ToastUtils.show(getContext(), "无体温异常人员");
            }
        }
    }

    private void loadWorkData() {
        String token = UserInfoUtils.getToken(getActivity());
        String id = UserInfoUtils.getSid(getActivity());
        String month = startTimeView.getText().toString();
        // Returns without a request until a month and a department exist, so changing the month
        // before loadDepts succeeds loads nothing.
        if (TextUtils.isEmpty(month)) return;
        if (TextUtils.isEmpty(deptId)) return;

        ApiClient2.getApiService().getDeptAttendance(token, id, month, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                        // On failure the rows are cleared and the empty view is shown. The totals
                        // and workData keep their previous values.
                        if (people != null) {
                            people.clear();
                        }
                        adapter.notifyDataSetChanged();
                        if (people == null || people.size() < 1) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                    public void handleResult(BaseHttpResult<DeptWorkBean> result) {
                        if (result.getCode() == 0) {
                            workData = result.getData();
                            people.clear();
                            // A null people field from the server is treated as an empty list.
                            if (workData.people != null) {
                                people.addAll(workData.people);
                            }
                            adapter.notifyDataSetChanged();
                            // Formats overtime to two decimals through BigDecimal: 3.456 becomes
                            // "3.46" and 2 becomes "2.00". If parsing throws, the text stays
                            // "0.0".
                            String hour = "0.0";
                            try {
                                DecimalFormat df1 = new DecimalFormat("0.00");
                                hour = df1.format(new BigDecimal(workData.overtime));
                            } catch (Exception e) {
                            }
                            overtimeView.setText(hour + "小时");
                            rateView.setText(workData.attendance_rate);
                            abnormalTempView.setText(workData.abnormalTemperaturePeopleCount + "人");
                            // Visibility depends on workData.people, which matches the adapter
                            // rows just copied in.
                            if (workData.people == null || workData.people.size() < 1) {
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    private void loadDepts() {
        ApiClient2.getApiService().getAllDept(UserInfoUtils.getToken(getActivity()), UserInfoUtils.getSid(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    public void handleResult(BaseHttpResult<List<DeptBean>> result) {
                        if (result.getCode() == 0) {
                            // Only a non-empty list sets a default; with an empty list deptId
                            // stays empty and no summary loads.
                            if (result.getData() != null && result.getData().size() > 0) {
                                // The first department becomes current and triggers the first
                                // summary load.
                                deptId = result.getData().get(0).dept_id;
                                deptView.setText(result.getData().get(0).dept_name);
                                loadWorkData();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }
                });
    }


    private void fetchDepts() {
        String token = UserInfoUtils.getToken(getActivity());
        String id = UserInfoUtils.getSid(getActivity());
        ApiClient2.getApiService().getDeptList(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void handleResult(BaseHttpResult<List<DeptBean>> result) {
                        if (result.getCode() == 0) {
                            // Cached for later taps. showDeptDialog reads deptList.size(), so it
                            // needs non-null data here.
                            deptList = result.getData();
                            showDeptDialog();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showDeptDialog() {
        List<String> list = new ArrayList<>();
        // Names are added in deptList order, so which in the click handler indexes deptList
        // directly.
        for (int i = 0; i < deptList.size(); i++) {
            list.add(deptList.get(i).dept_name);
        }
        CharSequence[] stringItems = list.toArray(new String[list.size()]);

        new AlertDialog.Builder(getActivity()).setTitle("请选择部门").setItems(stringItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing a department replaces deptId and the label, then reloads with the
                // current month.
                deptId = deptList.get(which).dept_id;
                deptView.setText(deptList.get(which).dept_name);
                loadWorkData();
            }
        }).show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }
}
