/*
 * Shows one user's attendance for a date range: a summary header above a list, plus start and end
 * date pickers. firstInit attaches the header to the ListView, initView then finds the header and
 * picker views, sets the start date to today and binds SimpleCheckInAdapter to workList, and
 * initData sends the first request. Choosing either date validates the pair with
 * DateUtils.checkDateRange and, if it passes, stores the date and requests again. A response with
 * code 0 is passed on to onDataLoaded.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import rx.Subscriber;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.MyDetailWorkBean;
import com.calrira.base.BaseLibApp;
import com.calrira.timeselector.TimeSelector;
import com.calrira.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.DateUtils;
import unnamed.SimpleCheckInAdapter;
import unnamed.UserInfoUtils;
import unnamed.DateUtils3;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

public class CollectDetailsActivity extends BaseActivity implements View.OnClickListener {
    ListView listView;
    ImageView headerImage;
    TextView nameView;
    TextView positionView;
    TextView normalView;
    TextView abnormalView;
    TextView absenteeismView;
    TextView overtimeView;
    TitleBar titleBar2;
    TextView startTimeView;
    TextView endTimeView;
    LinearLayout startTimeLayout;
    LinearLayout endTimeLayout;
    TextView totalDayView;
    private Context context;
    private SimpleCheckInAdapter adapter;
    private String userId;
    private List<MyDetailWorkBean> workList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_details;
    }

    @Override
    public void firstInit() {
        // The header is added here, before initView calls setAdapter, and the header widgets found
        // in initView depend on it already being attached to the ListView.
        super.firstInit();
        listView = findViewById(R.id.listview);
        View headerView = inflateView(R.layout.header_collect_detail);
        // With a null data object and false for isSelectable, the header cannot be clicked or
        // selected as a list item.
        listView.addHeaderView(headerView, null, false);
    }

    @Override
    public void initView() {
        headerImage = findViewById(R.id.img_item_header);
        nameView = findViewById(R.id.name);
        positionView = findViewById(R.id.position);
        normalView = findViewById(R.id.tv_normal);
        abnormalView = findViewById(R.id.tv_abnormal);
        absenteeismView = findViewById(R.id.tv_absenteeism);
        overtimeView = findViewById(R.id.tv_overtime);
        titleBar2 = findViewById(R.id.titlebar);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        startTimeLayout = findViewById(R.id.linear_start_time);
        endTimeLayout = findViewById(R.id.linear_end_time);
        totalDayView = findViewById(R.id.total_day);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        context = this;
        initTitleBar("考勤详情", R.id.titlebar);
        userId = getIntent().getStringExtra("user_id");
        startTimeView.setText(DateUtils3.getToday());
        adapter = new SimpleCheckInAdapter(context, workList, R.layout.item_collect_detail);
        listView.setAdapter(adapter);

    }

    public View inflateView(int id) {
        //得到View对象
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the inflated root's layout parameters are dropped; the ListView
        // applies its own when it adds the header.
        return inflater.inflate(id, null);
    }

    @Override
    public void initData() {
        loadWorkData();

    }

    private void loadWorkData() {
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        // Only the start date text is sent as the time argument; the end date is used just to
        // validate the picked range.
        ApiClient2.getApiService().getAttendanceDetail(token, sid, userId, startTimeView.getText().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<MyDetailWorkBean>>>() {
                    @Override
                    public void onNext(BaseHttpResult<List<MyDetailWorkBean>> workBeans) {


                        handleResult(workBeans);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; this screen opens no loading dialog, so there
                        // is none to close.
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    @Override
                    public void onCompleted() {

                    }


                    public void handleResult(BaseHttpResult<List<MyDetailWorkBean>> result) {

                        // Any non-zero code is ignored without a message.
                        if (result.getCode() == 0) {
                            onDataLoaded();
                        }
                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_start_time:
                TimeSelector selector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String date) {
                        // The picked start date is checked against the current end date; if
                        // checkDateRange rejects the pair the text keeps its old value and no
                        // request is sent.
                        if (DateUtils.checkDateRange(context, date, endTimeView.getText().toString())) {
                            startTimeView.setText(date);
                            loadWorkData();

                        }

                    }
                }, "1900-01-01 00:00", "2100-12-31 00:00");
                selector.setMode(TimeSelector.MODE.YMD);
                selector.setLoop(true);
                selector.show();

                break;
            case R.id.linear_end_time:
                TimeSelector selector1 = new TimeSelector(context, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String date) {
                        // The mirror of the start picker: the new end date is checked against the
                        // current start date before it is stored.
                        if (DateUtils.checkDateRange(context, startTimeView.getText().toString(), date)) {
                            endTimeView.setText(date);
                            loadWorkData();

                        }
                    }
                }, "1900-01-01 00:00", "2100-12-31 00:00");
                selector1.setMode(TimeSelector.MODE.YMD);
                selector1.setLoop(true);
                selector1.show();
                break;
        }
    }

    private void onDataLoaded() {
    }
}
