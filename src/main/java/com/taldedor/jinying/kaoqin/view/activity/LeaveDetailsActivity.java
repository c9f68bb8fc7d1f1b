/*
 * Shows one leave request, fetched from the server by the id in the passed bean, and offers
 * actions that depend on the intent extras. initView binds the views, reads the intent in
 * bindIntentState and sets up the people grid, and initData then loads the detail and fills the
 * text views. Type 1 (own leave) may show a cancel-leave button; type 2 (approval) with a zero
 * check result shows agree and refuse buttons and a grid of extra people. The shared list
 * selectBeans ends with an add-button entry, which approve skips when it builds the id string.
 * Each request runs on the io scheduler and reports on the main thread, and a successful cancel or
 * approval closes the screen.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.LeaveListBean;
import com.calrira.base.BaseLibApp;
import com.calrira.bean.SelectBean;
import com.taldedor.intelligentparty.ui.view.GridViewForScrollView;
import com.calrira.view.activity.PickContactsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.SelectBeanAdapter;
import unnamed.UserInfoUtils;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 请假详情
 */

public class LeaveDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references set in initView; firstButton and secondButton change role with leaveType,
     * meaning cancel leave for type 1 and agree and refuse for type 2.
     */
    TextView tvName;
    TextView tvStatus;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvReason;
    TextView tvLeaveDays;
    Button firstButton;
    Button secondButton;
    EditText reasonInput;
    GridViewForScrollView gridView;
    LinearLayout approveLayout;
    TextView approveHistory;
    private Context context;
    /**
     * Starts as the bean from the intent, whose leave_id is needed by loadLeaveDetail; on a
     * successful load it is replaced by the server copy, so onClick, cancelLeave and approve use
     * the fetched fields.
     */
    private LeaveListBean leave;
    /**
     * 1：展示我的请假详情
     * 2：展示审批请假详情
     */
    private int leaveType;
    /**
     * Read from the intent, defaulting to 0; for type 2 the value 0 shows the approve controls and
     * any other value hides them.
     */
    private int checkResult;
    /**
     * Passed unchanged to approveLeave; it is null when the intent has no group_id extra.
     */
    private String groupId;

    private SelectBeanAdapter adapter;
    /**
     * Backs the people grid; while the grid is shown its last entry is the add button, so chosen
     * people sit at indexes 0 to size-2.
     */
    private List<SelectBean> selectBeans = new ArrayList<>();


    /**
     * Request code given to the contact picker and matched again in onActivityResult.
     */
    private static int PICK_CONTACTS_REQUEST = 69;

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_details;
    }

    @Override
    public void initView() {
        // This id comes from the library R class, while the other ids come from this app's R.
        tvName = findViewById(com.calrira.R.id.tv_name);
        tvStatus = findViewById(R.id.tv_status);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvReason = findViewById(R.id.tv_reason);
        tvLeaveDays = findViewById(R.id.tv_leave_days);
        firstButton = findViewById(R.id.bt_f);
        secondButton = findViewById(R.id.bt_s);
        reasonInput = findViewById(R.id.et_reason);
        gridView = findViewById(R.id.gridview);
        approveLayout = findViewById(R.id.linear_approve);
        approveHistory = findViewById(R.id.tv_approve_history);


        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        approveHistory.setOnClickListener(this);
        // Must be set before initAdapter, which hands context to the adapter.
        context = this;
        initTitleBar("请假详情", R.id.titlebar);
        // Stores the intent bean in leave, which loadLeaveDetail needs for leave_id.
        bindIntentState();
        initAdapter();
    }

    /**
     * Seeds the list with a single add-button entry, so the grid first shows only the add cell; a
     * tap on the last cell opens the picker, and a tap on any other cell asks to remove that
     * person.
     */
    private void initAdapter() {
        SelectBean selectBean = new SelectBean();
        selectBean.setAddBtn(true);
        selectBeans.add(selectBean);

        adapter = new SelectBeanAdapter(context, selectBeans, R.layout.item_jingying_add_people);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The last grid position is the add button. It is removed before the picker opens,
                // so the picker gets only people, or null when nobody is chosen yet.
                // onActivityResult adds it back when the picker returns.
                if (position == selectBeans.size() - 1) {
                    //点击了添加按钮
                    if (selectBeans.size() == 1) {
                        selectBeans.remove(position);
                        PickContactsActivity.start(LeaveDetailsActivity.this, PICK_CONTACTS_REQUEST, 2, null);
                    } else {
                        selectBeans.remove(selectBeans.size() - 1);
                        PickContactsActivity.start(LeaveDetailsActivity.this, PICK_CONTACTS_REQUEST, 2, selectBeans);
                    }
                } else {
                    //删除
                    confirmDelete(position);
                }
            }
        });
    }


    /**
     * 是否展示销假/通过/拒绝
     */
    private void bindIntentState() {
        // Missing extras read as 0 (or null for group_id); with type 0 neither branch runs and the
        // buttons keep the visibility set in the layout.
        leaveType = getIntent().getIntExtra("type", 0);
        checkResult = getIntent().getIntExtra("CheckResult", 0);
        groupId = getIntent().getStringExtra("group_id");

        leave = (LeaveListBean) getIntent().getSerializableExtra("leaveListBean");
        // Null-safe so that a missing bean skips the type 1 check here; the string compares below
        // are also null-safe.
        String status = leave != null ? leave.status : null;
        if (leaveType == 1) {
            if ("通过".equals(status)) {
                // Cancel leave is offered only for an approved leave whose BackTime is empty or
                // starts with "0"; any other BackTime leaves the button as the layout set it.
                if (TextUtils.isEmpty(leave.BackTime) || leave.BackTime.startsWith("0")) {
                    firstButton.setVisibility(View.VISIBLE);
                    firstButton.setText("销假");
                }
            }
        } else if (leaveType == 2) {
            if (checkResult == 0) {
                firstButton.setVisibility(View.VISIBLE);
                secondButton.setVisibility(View.VISIBLE);
                approveLayout.setVisibility(View.VISIBLE);
                firstButton.setText("同意");
                secondButton.setText("拒绝");
            } else {
                // INVISIBLE rather than GONE, so the hidden controls still take up their space in
                // the layout.
                firstButton.setVisibility(View.INVISIBLE);
                secondButton.setVisibility(View.INVISIBLE);
                approveLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        // The whole screen content comes from this request; until it succeeds the text views stay
        // as the layout set them.
        loadLeaveDetail();
    }

    /**
     * Fills the views from the fetched bean; for example total_day 3 shows as "3天". The two
     * not-passed/not-replied statuses get the red dot and every other status gets the blue one.
     */
    private void fillDetails() {
        tvName.setText(leave.approve_name + "  " + leave.typename);
        tvStatus.setText(leave.status);
        tvStartTime.setText(leave.start_time);
        tvEndTime.setText(leave.end_time);
        tvReason.setText(leave.reason);
        tvLeaveDays.setText(leave.total_day + "天");
        Drawable drawable;
        if ("未通过".equals(leave.status) || "未批复".equals(leave.status)) {
            drawable = context.getResources().getDrawable(R.drawable.circle_red);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.circle_blue);
        }
        // setCompoundDrawables draws a drawable only with bounds set, so the bounds are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvStatus.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_approve_history) {
            Intent intent = new Intent(this, ApproveHistoryActivity.class);
            // The cast only compiles the call; the list must really be Serializable for the extra
            // to be written.
            intent.putExtra("list", (Serializable) leave.approve_people);
            startActivity(intent);
        } else if (id == R.id.bt_f) {
            // With leaveType 0 this button does nothing on click.
            if (leaveType == 1) {
                //销假
                cancelLeave();
            } else if (leaveType == 2) {
                //同意
                approve(1);
            }
        } else if (id == R.id.bt_s) {
            //拒绝
            approve(2);
        }
    }

    /**
     * 确认删除人员
     */
    private void confirmDelete(final int position) {
        // Asks before removing a person; removal happens only on the positive button, and the
        // negative button just lets the dialog close.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(context.getResources().getString(com.h.R.string.app_name));
        builder.setMessage("是否删除?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // position is never the add button, which is handled before confirmDelete, so the
                // add entry stays last after removal.
                selectBeans.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a confirmed pick, the picker's list replaces the current people outright and a fresh
        // add-button entry is appended at the end.
        if (requestCode == PICK_CONTACTS_REQUEST && resultCode == RESULT_OK) {
            // Unchecked cast: the picker is expected to return a List of SelectBean under the key
            // selectBeans.
            List<SelectBean> tempSelectBeans = (List<SelectBean>) data
                    .getSerializableExtra("selectBeans");
            selectBeans.clear();
            selectBeans.addAll(tempSelectBeans);
            //添加按钮
            SelectBean selectBean = new SelectBean();
            selectBean.setAddBtn(true);
            selectBeans.add(selectBean);//加一个
        } else if (requestCode == PICK_CONTACTS_REQUEST) {
            // Cancelled pick: put back the add-button entry removed before launch.
            SelectBean addBean = new SelectBean();
            addBean.setAddBtn(true);
            selectBeans.add(addBean);
        }
        // Runs for every result, including other request codes, so the grid redraws either way.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取请假详情
     */
    private void loadLeaveDetail() {
        // Reads leave.leave_id from the intent bean, so it relies on bindIntentState having stored
        // that bean.
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        Log.e("tag", "leave_id--" + leave.leave_id);
        // The dialog closes in onCompleted or in onError, whichever ends the stream.
        showDialog();
        ApiClient2.getApiService()
                .getLeaveDetail(token, sid, leave.leave_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // onNext receives the raw item and casts it to the result type; a code of
                        // 0 is the only success.
                        handleResult((BaseHttpResult<LeaveListBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        closeDialog();
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void handleResult(BaseHttpResult<LeaveListBean> result) {
                        if (result.getCode() == 0) {
                            // Later actions use this server copy instead of the intent bean.
                            leave = result.getData();
                            fillDetails();
                        } else {
                            ToastUtils.show(context, "获取失败，请稍候再试");
                        }
                    }
                });
    }

    /**
     * 销假
     */
    private void cancelLeave() {
        // Same request pattern as loadLeaveDetail; on success it toasts and finishes, otherwise it
        // stays open so the user can retry.
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        showDialog("正在销假");
        ApiClient2.getApiService()
                .updateLeaveBackTime(token, sid, leave.leave_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    @Override
                    public void onCompleted() {
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        closeDialog();
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void handleResult(BaseHttpResult result) {
                        if (result.getCode() == 0) {
                            ToastUtils.show(context, "销假成功");
                            finish();
                        } else {
                            ToastUtils.show(context, "销假失败，请稍候再试");
                        }
                    }
                });
    }

    /**
     * 审批
     */
    private void approve(int result) {
        // result is 1 for agree and 2 for refuse, as chosen in onClick; the reason text is sent as
        // typed, even when empty.
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        String confirmReason = reasonInput.getText().toString();
        String leaveId = leave.leave_id;
        StringBuffer stringBuffer = new StringBuffer();
        // Stops before the last entry, the add button; for example people with ids 5 and 9 plus
        // the add entry give "5,9,".
        for (int i = 0; i < selectBeans.size() - 1; i++) {
            stringBuffer.append(selectBeans.get(i).getId() + ",");
        }
        String fPerson = null;
        // Drops the trailing comma, so "5,9," becomes "5,9"; with no people chosen the buffer
        // stays empty and fPerson is sent as null.
        if (!TextUtils.isEmpty(stringBuffer)) {
            fPerson = stringBuffer.substring(0, stringBuffer.length() - 1);
        }

        showDialog("正在操作...");
        ApiClient2.getApiService()
                .approveLeave(token, sid, leaveId, result, fPerson, confirmReason, groupId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    @Override
                    public void onCompleted() {
                        closeDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        closeDialog();
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void handleResult(BaseHttpResult result) {
                        if (result.getCode() == 0) {
                            ToastUtils.show(context, "审批成功");
                            finish();
                        } else {
                            ToastUtils.show(context, "审批失败，请稍候再试");
                        }
                    }
                });
    }
}
