/*
 * Shows one vehicle's entry and exit records for a date range, its live engine, maintenance and
 * speed readings, and a map set up for clustered car markers. initView reads the car and mode from
 * the launching Intent and sets up the header, the action button and the map. initData fills both
 * date fields, starts a 3-second polling timer and loads the record list. Each timer tick posts to
 * a main-thread Handler that calls loadCarStatus, and picking a new date reruns loadOutInInfo.
 * Both loads call ApiService on the IO scheduler and update views on the main thread, and
 * onDestroy cancels the timer.
 */
package com.taldedor.jinying.car.ui.activity;

import unnamed.DateUtils;
import androidx.core.app.ActivityCompat;
import rx.Subscriber;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.CarObdInfo;
import com.taldedor.jinying.car.bean.OutInInfoBean;
import com.taldedor.jinying.car.ui.fragment.MarkerCluster;
import com.calrira.base.BaseLibActivity;
import com.calrira.base.BaseLibApp;
import com.calrira.timeselector.TimeSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.schedulers.Schedulers;

import unnamed.CarOutInAdapter;
import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.UserInfoUtils;
import unnamed.DateUtils2;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.PermissionChecker;

/**
 * 车辆出入详情
 */
public class CarOutIn2Activity extends BaseLibActivity implements BaiduMap.OnMapLoadedCallback {
    @BindView(R.id.tv_car_numner)
    TextView tv_car_numner;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_car_type1)
    TextView tv_car_type1;
    /**
     * Replaced, together with the list below, by a new instance on every successful record load,
     * so neither is ever updated in place.
     */
    private CarOutInAdapter adapter;
    private List<OutInInfoBean.Data> outInInfoList;
    @BindView(R.id.lv_out_in_info)
    ListView lv_out_in_info;
    @BindView(R.id.et_start_time)
    TextView et_start_time;
    @BindView(R.id.et_end_time)
    TextView et_end_time;
    @BindView(R.id.btn_type)
    TextView btn_type;

    private Context context;
    /**
     * Mode from the Intent; initView and skip branch on "government" and "fireControl", and any
     * other value leaves the button untouched and makes clicks do nothing.
     */
    private String type;
    private String startTime;
    private String endTime;
    private String carId;
    private String carNumber;
    private String carType;
    @BindView(R.id.rb_maintain)
    CheckBox rb_maintain;
    @BindView(R.id.rb_engine)
    CheckBox rb_engine;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_status)
    TextView tv_status;

    BaiduMap baiduMap;
    private ClusterManager<MarkerCluster.CarClusterItem> clusterManager;
    @BindView(R.id.bmapView)
    MapView mMapView;
    private TimerTask timerTask;
    /**
     * Status text from the Intent, shown in tv_car_type and compared against fixed values to pick
     * the button's label, background and click action.
     */
    private String status;

    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_out_in2;
    }

    @Override
    public void initView() {
        context = this;
        initTitleBar("车辆出入信息", R.id.titlebar);
        carType = getIntent().getStringExtra("carType");
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        carId = getIntent().getStringExtra("id");
        carNumber = getIntent().getStringExtra("car_number");
        tv_car_type.setText(status);
        tv_car_numner.setText(carNumber);
        tv_car_type1.setText(carType);
        // Government mode offers to apply for the car. The second status value relabels it as a
        // return, and any other status gets a gray background.
        if (type.equals("government")) {
            btn_type.setText("申请用车");
            if ("正常".equals(status)) {
                btn_type.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue_sys));
            } else if ("出勤".equals(status)) {
                btn_type.setText("归还用车");
                btn_type.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue_sys));
            } else {
                btn_type.setBackground(getResources().getDrawable(com.calrira.R.drawable.bg_oval_gray));
            }
        } else if (type.equals("fireControl")) {
            // The button is labeled and styled but hidden, and a view set to INVISIBLE receives no
            // clicks.
            btn_type.setVisibility(View.INVISIBLE);
            btn_type.setText("3D");
            btn_type.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue));
        }
        // 申请相关权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PermissionChecker.checkSelfPermission(this, permissions[0])
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this, permissions, 100);
        }
        initMap();
    }

    /**
     * The cluster manager becomes the map's status-change and marker-click listener, so it can
     * regroup markers when the view moves and route marker taps to the listeners set below. No
     * items are added to it anywhere in this class.
     */
    private void initMap() {
        baiduMap = mMapView.getMap();
        baiduMap.setOnMapLoadedCallback(this);
        clusterManager = new ClusterManager<MarkerCluster.CarClusterItem>(this, baiduMap);
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);
        // Both click listeners return false and add no handling of their own.
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MarkerCluster.CarClusterItem>() {
            @Override
            public boolean onClusterClick(Cluster<MarkerCluster.CarClusterItem> cluster) {
                return false;
            }
        });
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener() {
            @Override
            public boolean onClusterItemClick(ClusterItem clusterItem) {
                return handleItemClick((MarkerCluster.CarClusterItem) clusterItem);
            }

            public boolean handleItemClick(MarkerCluster.CarClusterItem carClusterItem) {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // updateStartTime and updateEndTime later parse these texts. Each must keep a four-digit
        // year first, the month between the first and last hyphen, and a two-digit day as its last
        // two characters.
        et_start_time.setText(DateUtils2.getDateOffset(1, 0, -1, 0, 0, 0, 0));
        et_end_time.setText(DateUtils2.getDateString(1));
        // The TimerTask runs on the Timer's own background thread, so it only posts a message. The
        // Handler then runs loadCarStatus on the main thread, where views may be touched.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick fires at once and later ones every 3000 ms, whether or not the previous
        // status request has finished. Scheduling throws if this TimerTask was already scheduled
        // or the timer was cancelled, so initData must run at most once per instance.
        timer.schedule(timerTask, 0, 3000);
        loadOutInInfo();
    }

    /**
     * Created during construction on the main thread, so it uses the main looper. The message's
     * what value is never checked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadCarStatus();
            super.handleMessage(msg);
        }
    };

    /**
     * Only direct children are toggled; views nested deeper keep their state.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * 读取时间范围控件的值
     */
    private void readTimeRange() {
        // Both values are copied from the displayed text, so a load always uses whatever dates are
        // on screen.
        startTime = et_start_time.getText().toString();
        endTime = et_end_time.getText().toString();
    }

    /**
     * 加载出入信息
     */
    private void loadOutInInfo() {
        readTimeRange();
        // The token and sid are read again on each call.
        ApiClient2.getRetrofit().create(ApiService.class).getCarAccessList(UserInfoUtils.getToken(this),
                UserInfoUtils.getSid(this), carId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous list stays in place and only a generic error
                        // toast is shown.
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    @Override
                    public void onNext(Object o) {
                        handleOutInInfo((OutInInfoBean) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void handleOutInInfo(OutInInfoBean outInInfoBean) {
                        if (outInInfoBean.getCode() == 0) {
                            // A successful response replaces all rows, and an empty data list
                            // leaves the list view empty.
                            outInInfoList = new ArrayList<>();
                            List<OutInInfoBean.Data> outInInfoBeans = outInInfoBean.getData();
                            for (int i = 0; i < outInInfoBeans.size(); i++) {
                                outInInfoList.add(outInInfoBeans.get(i));
                            }
                            adapter = new CarOutInAdapter(CarOutIn2Activity.this, outInInfoList);
                            lv_out_in_info.setAdapter(adapter);
                        } else {
                            ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                        }
                    }
                });
    }

    private void loadCarStatus() {
        ApiClient2.getRetrofit().create(ApiService.class).getCarObdInfo(UserInfoUtils.getToken(this),
                UserInfoUtils.getSid(this), carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // Polling failures are ignored, and the next tick simply tries again.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleObdInfo((CarObdInfo) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void handleObdInfo(CarObdInfo carObdInfo) {
                        // A non-zero code or missing data leaves the last readings on screen.
                        if (carObdInfo.getCode() == 0) {
                            if (carObdInfo.data == null) {
                                return;
                            }
                            // A zero engine or upkeep value counts as no problem. For example,
                            // engine 0 and upkeep 2 gives the abnormal text, an unchecked engine
                            // box and a checked maintenance box.
                            if (carObdInfo.data.engine == 0
                                    && carObdInfo.data.upkeep == 0) {
                                tv_status.setText("正常");
                            } else {
                                tv_status.setText("异常");
                            }
                            if (carObdInfo.data.engine == 0) {
                                rb_engine.setChecked(false);
                            } else {
                                rb_engine.setChecked(true);
                            }
                            if (carObdInfo.data.upkeep == 0) {
                                rb_maintain.setChecked(false);
                            } else {
                                rb_maintain.setChecked(true);
                            }
                            // The raw speed value is shown with the unit appended, for example 40
                            // becomes "40km/h".
                            tv_speed.setText(carObdInfo.data.speed + "km/h");
                            onStatusUpdated();
                        }
                    }
                });
    }

    private void onStatusUpdated() {

    }

    @OnClick({R.id.btn_type})
    public void skip() {
        // In government mode only the normal status opens the apply screen, passing the car id,
        // number and status. Every other status, including the one relabeled for return, just
        // shows an in-use toast.
        if (type.equals("government")) {
            if ("正常".equals(status)) {
                startActivity(new Intent(CarOutIn2Activity.this, CarApplyForActivity.class)
                        .putExtra("id", carId).putExtra("car_number", carNumber).putExtra("status", status));
            } else {
                Toast.makeText(CarOutIn2Activity.this, "此车辆正在使用中", Toast.LENGTH_LONG).show();
            }
        } else if (type.equals("fireControl")) {
            // Launches a fixed external package and activity if that package is installed, and
            // otherwise asks the user to install it.
            if (DateUtils2.isAppInstalled(this, "com.snowyowl.natasha.exptounifireengine")) {
                DateUtils2.launchApp(this, "com.snowyowl.natasha.exptounifireengine",
                        "com.snowyowl.natasha.exptounifireengine.MainActivity");
            } else {
                Toast.makeText(CarOutIn2Activity.this, "请先安装apk", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 更新开始时间
     */
    @OnClick({R.id.et_start_time})
    public void updateStartTime() {
        // A picked time is accepted only if DateUtils.checkDateTimeRange approves it against the
        // current end text. Only then is the field updated and the list reloaded, so a rejected
        // pick changes nothing.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if (DateUtils.checkDateTimeRange(context, time, et_end_time.getText().toString())) {
                    et_start_time.setText(time);
                    loadOutInInfo();
                }
            }
        }, "1900-01-01 00:00", "2100-12-31 00:00");
        String sTime = et_start_time.getText().toString();
        // The picker is preset from the displayed text. With a yyyy-MM-dd text, the first four
        // characters give the year, the part between the first and last hyphen gives the month,
        // and the last two characters give the day. parseInt throws if the text does not fit this
        // shape.
        timeSelector.setSelectedTime(Integer.parseInt(sTime.substring(0, 4)),
                Integer.parseInt(sTime.substring(sTime.indexOf("-") + 1, sTime.lastIndexOf("-"))),
                Integer.parseInt(sTime.substring(sTime.length() - 2)), 0, 0);
        // YMD mode lets the user choose only the date; hour and minute are preset to zero.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    /**
     * 更新结束时间
     */
    @OnClick({R.id.et_end_time})
    public void updateEndTime() {
        // Same as updateStartTime, but the pick is checked as the end of the range, against the
        // current start text.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if (DateUtils.checkDateTimeRange(context, et_start_time.getText().toString(), time)) {
                    et_end_time.setText(time);
                    loadOutInInfo();
                }
            }
        }, "1900-01-01 00:00", "2100-12-31 00:00");
        String eTime = et_end_time.getText().toString();
        timeSelector.setSelectedTime(Integer.parseInt(eTime.substring(0, 4)),
                Integer.parseInt(eTime.substring(eTime.indexOf("-") + 1, eTime.lastIndexOf("-"))),
                Integer.parseInt(eTime.substring(eTime.length() - 2)), 0, 0);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Initialized at construction, so it already exists when initData schedules on it.
     */
    private final Timer timer = new Timer();

    @Override
    public void onDestroy() {
        // Stops future ticks. A message already posted to the Handler still runs loadCarStatus
        // once more.
        timer.cancel();
        super.onDestroy();
    }

}
