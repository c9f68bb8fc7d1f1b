/*
 * Collects a leave application (start and end time, a day count, a leave type, a reason and one or
 * more approvers) and posts it through ApiClient2.getApiService().applyLeave. initView wires the
 * widgets and sets up selectedBeans as the approver grid's list, which ends with an add-button
 * item; onActivityResult refills that list from PickContactsActivity. Leave types are fetched on
 * the first tap of the type row, cached in leaveTypes and offered in a dialog that sets
 * leaveTypeId. submitLeave validates the form, shows a progress dialog while the request runs, and
 * closes the screen when the server answers with code 0.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.GridViewForScrollView;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.LeaveType;
import com.calrira.base.BaseLibApp;
import com.calrira.bean.SelectBean;
import com.calrira.timeselector.TimeSelector;
import com.calrira.view.activity.PickContactsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.DateUtils;
import unnamed.SafeClickListener;
import unnamed.SelectBeanAdapter;
import unnamed.UserInfoUtils;
import unnamed.DateUtils3;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

public class AddLeaveActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout linearStartTime;
    LinearLayout linearEndTime;
    TextView tvType;
    LinearLayout linearType;
    EditText etReason;
    GridViewForScrollView gridView;
    Button btnSubmit;
    Button btnCancel;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvName;
    LinearLayout linearTimeRange;

    /**
     * Backing list of the approver grid; each path that fills it appends a trailing SelectBean
     * with setAddBtn(true), so the real approvers are the entries before the last one.
     */
    private List<SelectBean> selectedBeans = new ArrayList<>();
    private SelectBeanAdapter peopleAdapter;
    /**
     * Request code used by both PickContactsActivity launches and checked again in
     * onActivityResult.
     */
    private static int REQUEST_PICK_CONTACTS = 0x59;
    private Context context;
    private List<LeaveType> leaveTypes;
    /**
     * Id of the type chosen in the type dialog; it stays null until a choice is made, which makes
     * submitLeave stop with a prompt.
     */
    private String leaveTypeId;
    XProgressDialog progressDialog;
    private String leaveType;
    Spinner spTimeRange;
    LinearLayout linearTimeRangeDefine;
    EditText etTimeRangeDefine;

    private List<String> dayOptionList;
    /**
     * Presets for the day-count spinner; a preset's text is copied into etTimeRangeDefine, while
     * the entry containing 自定义 clears that field and shows its row for typed input.
     */
    private static String[] DAY_OPTIONS = {"0.5天", "1.0天", "1.5天", "2.0天", "2.5天", "3.0天", "自定义"};
    /**
     * Day count sent to the server; submitLeave overwrites it with the parsed number, so a preset
     * such as "1.5天" is sent as "1.5".
     */
    private String days;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_leave;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        context = this;
        initTitleBar(R.string.module_kaoqin, R.id.titlebar);
        linearStartTime = findViewById(R.id.linear_start_time);
        linearEndTime = findViewById(R.id.linear_end_time);
        tvType = findViewById(R.id.tv_type);
        linearType = findViewById(R.id.linear_type);
        etReason = findViewById(R.id.et_reason);
        gridView = findViewById(R.id.gridview);
        btnSubmit = findViewById(R.id.submit);
        btnCancel = findViewById(R.id.cancel);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvName = findViewById(R.id.name);
        linearTimeRange = findViewById(R.id.linear_timeRange);
        spTimeRange = findViewById(R.id.sp_timeRange);
        linearTimeRangeDefine = findViewById(R.id.linear_timeRangeDefine);
        etTimeRangeDefine = findViewById(R.id.et_timeRangeDefine);

        btnCancel.setOnClickListener(this);
        linearType.setOnClickListener(this);
        linearStartTime.setOnClickListener(this);
        linearEndTime.setOnClickListener(this);
        // This listener is replaced further down by the SafeClickListener, because a View keeps
        // only one click listener; submits therefore go through that listener, not through
        // onClick.
        btnSubmit.setOnClickListener(this);
        linearTimeRange.setOnClickListener(this);

        tvStartTime.setText(DateUtils.joinFirstTwoWords(DateUtils3.getDefaultStartTime()));
        tvEndTime.setText(DateUtils.joinFirstTwoWords(DateUtils3.getDefaultEndTime()));

        dayOptionList = Arrays.asList(DAY_OPTIONS);
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_expandable_list_item_1, dayOptionList);
        spTimeRange.setAdapter(adapter);
        spTimeRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = (String) parent.getAdapter().getItem(position);
                // Any entry other than the custom one is mirrored into the hidden
                // etTimeRangeDefine, and that field, not the spinner, is what submitLeave parses.
                if (!TextUtils.isEmpty(s) && s.contains("自定义")) {
                    linearTimeRangeDefine.setVisibility(View.VISIBLE);
                    etTimeRangeDefine.setText("");
                } else {
                    linearTimeRangeDefine.setVisibility(View.GONE);
                    days = s;
                    etTimeRangeDefine.setText(days);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvName.setVisibility(View.GONE);

        // The last item of the grid is the "add" button
        SelectBean last = new SelectBean();
        last.setAddBtn(true);
        selectedBeans.add(last);
        peopleAdapter = new SelectBeanAdapter(context, selectedBeans, R.layout.item_jingying_add_people);
        gridView.setAdapter(peopleAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The handler treats the last position as the add-button item and opens the
                // contact picker for it; any other cell asks whether to remove that approver.
                if (position == selectedBeans.size() - 1) {
                    // With only the add item present nothing is preselected, so null is passed;
                    // otherwise a copy without the trailing add item is passed, leaving
                    // selectedBeans itself untouched.
                    if (selectedBeans.size() == 1) {
                        PickContactsActivity.start(AddLeaveActivity.this,
                                REQUEST_PICK_CONTACTS,
                                2, null);
                    } else {
                        List<SelectBean> list = new ArrayList<>();
                        list.addAll(selectedBeans);
                        list.remove(list.size() - 1);
                        PickContactsActivity.start(AddLeaveActivity.this,
                                REQUEST_PICK_CONTACTS,
                                2, list);
                    }
                } else {
                    removeApprover(position);
                }
            }
        });


        btnSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                submitLeave();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result replaces the whole approver list rather than merging into it; an empty
        // or missing list leaves the current approvers as they were, though the grid is refreshed
        // either way.
        if (requestCode == REQUEST_PICK_CONTACTS && resultCode == RESULT_OK) {
            List<SelectBean> list = (List<SelectBean>) data.getSerializableExtra("selectBeans");
            if (list != null && list.size() > 0) {
                selectedBeans.clear();
                selectedBeans.addAll(list);
                SelectBean last = new SelectBean();
                last.setAddBtn(true);
                selectedBeans.add(last);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cancel) {
            finish();
        } else if (viewId == R.id.linear_type) {
            // Types are fetched only while none are cached; after the first successful load the
            // dialog opens straight from leaveTypes.
            if (leaveTypes == null || leaveTypes.size() == 0) {
                loadLeaveTypes();
            } else {
                showLeaveTypeDialog();
            }
        } else if (viewId == R.id.linear_start_time) {
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // The picked start is kept only if DateUtils.checkDateTimeRange accepts it
                    // against the shown end; otherwise the old start stays on screen.
                    if (DateUtils.checkDateTimeRange(context, time, tvEndTime.getText().toString())) {
                        tvStartTime.setText(DateUtils.joinFirstTwoWords(time));
                    }
                }
            }, "1900-01-01 00:00", "2100-12-31 00:00");
            timeSelector.setMode(TimeSelector.MODE.YMDHM);
            // Seeds the selector with the shown time, trimmed and with any line break turned into
            // a space.
            timeSelector.setTime(tvStartTime.getText().toString().trim().replace("\n", " "));
            timeSelector.show();
        } else if (viewId == R.id.linear_end_time) {
            TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    // Mirror of the start picker: the new end must pass the same range check
                    // against the shown start.
                    if (DateUtils.checkDateTimeRange(context, tvStartTime.getText().toString(), time)) {
                        tvEndTime.setText(DateUtils.joinFirstTwoWords(time));
                    }
                }
            }, "1900-01-01 00:00", "2100-12-31 00:00");
            timeSelector.setMode(TimeSelector.MODE.YMDHM);
            timeSelector.setTime(tvEndTime.getText().toString().trim().replace("\n", " "));
            timeSelector.show();
        }
    }


    /**
     * On code 0 the fetched types are appended to leaveTypes and the type dialog opens. A non-zero
     * code shows nothing, and a failed request only shows the generic error toast.
     */
    private void loadLeaveTypes() {
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        ApiClient2.getApiService().getLeaveTypes(token, sid)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult<List<LeaveType>>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void handleResult(BaseHttpResult<List<LeaveType>> t) {
                        if (t.getCode() == 0) {
                            List<LeaveType> data = t.getData();
                            if (leaveTypes == null) {
                                leaveTypes = new ArrayList<>();
                            }
                            // This appends rather than replaces; onClick calls loadLeaveTypes only
                            // while leaveTypes is null or empty, so the list ends up holding a
                            // single copy of the response.
                            leaveTypes.addAll(data);
                            showLeaveTypeDialog();
                        }
                    }
                });
    }

    /**
     * Validates in order (day count, type id, application type, reason, approvers), stopping at
     * the first failure with a toast, then posts the application with the approver ids joined by
     * commas.
     */
    private void submitLeave() {
        leaveType = "1";

        // The count is read from etTimeRangeDefine even when its row is hidden, because a preset
        // choice copies its text there; the 天 suffix is stripped first.
        String daysText = etTimeRangeDefine.getText().toString();
        if (!TextUtils.isEmpty(daysText) && daysText.contains("天")) {
            daysText = daysText.replace("天", "");
        }
        double dayCount = 0;
        try {
            // "2.0天" becomes "2.0" and parses to 2.0; unparseable text, including the empty field
            // left by the custom option, throws here and leaves dayCount at 0, which fails the
            // check below.
            dayCount = Double.valueOf(daysText);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Counts under 0.1 are rejected, for example 0.05 typed into the custom field.
        if (dayCount < 0.1) {
            Toast.makeText(context, "请假时长不能小于0.1天", Toast.LENGTH_SHORT).show();
            return;
        }
        // String.valueOf normalises the text, so a typed "2" is sent as "2.0".
        days = String.valueOf(dayCount);
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        String stime = DateUtils.stripSpacesAndNewlines(tvStartTime.getText().toString());
        String etime = DateUtils.stripSpacesAndNewlines(tvEndTime.getText().toString());
        String reason = etReason.getText().toString();
        String ltypeid = leaveTypeId;
        String ltype = leaveType;
        // Comma separated ids of the chosen approvers
        StringBuffer stringBuffer = new StringBuffer();
        // The loop stops before the last index to skip the trailing add item and also skips any
        // other add-button entry; each id gets a trailing comma, so ids 7 and 9 give "7,9,".
        for (int i = 0; i < selectedBeans.size() - 1; i++) {
            if (!selectedBeans.get(i).isAddBtn()) {
                stringBuffer.append(selectedBeans.get(i).getId() + ",");
            }
        }

        if (TextUtils.isEmpty(leaveTypeId)) {
            ToastUtils.show(context, "请选择请假类型");
            return;
        }
        if (TextUtils.isEmpty(ltype)) {
            ToastUtils.show(context, "请选择申请类型");
            return;
        }
        if (TextUtils.isEmpty(ltype)) {
            ToastUtils.show(context, "请选择申请类型");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(context, "请输入请假事由");
            return;
        }
        // An empty buffer means no approver was picked; checking it here also keeps the substring
        // below from running on a zero-length buffer.
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            ToastUtils.show(context, "请添加审批人");
            return;
        }

        // Drops the final comma, turning "7,9," into "7,9".
        String approves = stringBuffer.substring(0, stringBuffer.length() - 1);
        Log.e("tag", "下一级审批人--" + approves);
        progressDialog = new XProgressDialog(this, "正在提交..", 2);
        // The dialog is cancelled in both handleResult and onError, so it closes whether the
        // request succeeds, is rejected or fails.
        progressDialog.show();
        ApiClient2.getApiService().applyLeave(token, sid, stime, etime, reason, ltypeid, approves, ltype, days)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.cancel();
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void handleResult(BaseHttpResult t) {
                        progressDialog.cancel();
                        Log.e("tag", "返回消息--" + t.getMsg());
                        // Only code 0 counts as success and closes the screen; any other code
                        // keeps the form open so it can be submitted again.
                        if (t.getCode() == 0) {
                            ToastUtils.show(context, "提交成功");
                            finish();
                        } else {
                            ToastUtils.show(context, "提交失败");
                        }
                    }
                });

    }

    /**
     * The dialog items are built in the same order as leaveTypes, so the tapped index which picks
     * the matching LTypeID and LType.
     */
    private void showLeaveTypeDialog() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < leaveTypes.size(); i++) {
            list.add(leaveTypes.get(i).LTypeName);
        }
        final CharSequence[] items = list.toArray(new String[list.size()]);
        new AlertDialog.Builder(this)
                .setTitle("请选择请假类型")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvType.setText(items[which]);
                        leaveTypeId = leaveTypes.get(which).LTypeID;
                        leaveType = leaveTypes.get(which).LType;
                    }
                })
                .show();
    }


    /**
     * Asks for confirmation before removing the entry at index, the grid position captured at tap
     * time. The grid handler routes the last position to the picker, so index never points at the
     * trailing add item.
     */
    private void removeApprover(final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage("是否删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                selectedBeans.remove(index);
                peopleAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });
        builder.show();
    }

}
