/*
 * Shows one car's details passed in by intent, lists its out/in records between two chosen dates,
 * and polls its OBD status every 3 seconds to update status indicators and place the car on a
 * Baidu map. initView reads the intent extras, styles the action button by type and status, then
 * sets up the map and the cluster manager. initData fills the date fields, starts the timer and
 * loads the list. Each timer tick posts a message to handler, which runs loadObdInfo on the main
 * thread. A successful poll stores obdInfo and calls locateCar, which either centers on the user's
 * stored position or converts the car's coordinates and redraws a single marker.
 */
package com.taldedor.jinying.car.ui.activity;

import unnamed.DateUtils;
import androidx.core.app.ActivityCompat;
import com.taldedor.intelligentparty.util.GsonUtils;
import rx.Subscriber;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.BaiduGps;
import com.taldedor.jinying.car.bean.CarObdInfo;
import com.taldedor.jinying.car.bean.OutInInfoBean;
import com.calrira.base.BaseLibActivity;
import com.calrira.base.BaseLibApp;
import com.calrira.bean.BaseBean;
import com.calrira.timeselector.TimeSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.x;

import rx.schedulers.Schedulers;

import unnamed.CarOutInAdapter;
import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.UserInfoUtils;
import unnamed.DateUtils2;
import unnamed.ToastUtils;
import org.xutils.http.RequestParams;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.PermissionChecker;

/**
 * Registered as the map-loaded callback in initMap, but its onMapLoaded does nothing.
 */
public class CarOutInActivity extends BaseLibActivity implements BaiduMap.OnMapLoadedCallback {
    @BindView(R.id.tv_car_numner)
    TextView tv_car_numner;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.tv_car_type1)
    TextView tv_car_type1;
    @BindView(R.id.lv_out_in_info)
    ListView lv_out_in_info;
    @BindView(R.id.et_start_time)
    TextView et_start_time;
    @BindView(R.id.et_end_time)
    TextView et_end_time;
    @BindView(R.id.btn_type)
    TextView btn_type;
    @BindView(R.id.rb_maintain)
    CheckBox rb_maintain;
    @BindView(R.id.rb_engine)
    CheckBox rb_engine;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.bmapView)
    MapView mMapView;

    /**
     * All but startTime and endTime come from intent extras in initView; the two times are copied
     * from the date fields by readTimeInputs before each list request.
     */
    private String carId, carType, carStatus, carNumber, startTime, endTime, type;
    /**
     * Read from the "Is_give_back" extra and 0 when that extra is absent; only the value 1
     * together with status "出勤" offers returning the car.
     */
    private int giveBackFlag;
    private CarOutInAdapter adapter;
    /**
     * Replaced by a new list on each successful list response.
     */
    private List<OutInInfoBean.Data> outInList;
    MapStatus mapStatus;
    BaiduMap baiduMap;
    private Context context;

    /**
     * Holds at most the one item added by convertCoordinatesAndLocate, which clears it before each
     * add.
     */
    private ClusterManager<CarMarkerItem> clusterManager;
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Latest OBD data, set in loadObdInfo before locateCar reads it; convertCoordinatesAndLocate
     * overwrites its lat and lng in place with converted values, and the next poll replaces the
     * whole object with raw data again.
     */
    private CarObdInfo.Data obdInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_out_in;

    }

    @Override
    public void initView() {
        context = this;
        initTitleBar("车辆信息", R.id.titlebar);
        carType = getIntent().getStringExtra("carType");
        type = getIntent().getStringExtra("type");//government   fireControl
        carStatus = getIntent().getStringExtra("status");
        carId = getIntent().getStringExtra("id");
        carNumber = getIntent().getStringExtra("car_number");
        // Defaults to 0, so a missing extra behaves like "cannot give back".
        giveBackFlag = getIntent().getIntExtra("Is_give_back", 0);
        tv_car_type.setText(carStatus);
        tv_car_numner.setText(carNumber);
        tv_car_type1.setText(carType);

        // The "type" extra must be present, since equals is called on it; only "government" and
        // "fireControl" change the button, and any other value leaves it as laid out.
        if (type.equals("government")) {
            btn_type.setText("申请用车");
            // A government car's button offers applying, and switches to giving back only for
            // status "出勤" with flag 1; all three branches use the same background.
            if ("正常".equals(carStatus)) {
                btn_type.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue_sys));
            } else if ("出勤".equals(carStatus) && 1 == giveBackFlag) {
                btn_type.setText("归还用车");
                btn_type.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue_sys));
            } else {
                btn_type.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue_sys));
            }

        } else if (type.equals("fireControl")) {
            // INVISIBLE keeps the button's place in the layout while hiding it from the user.
            btn_type.setVisibility(View.INVISIBLE);
            btn_type.setText("3D");
            btn_type.setBackground(getResources().getDrawable(R.drawable.bg_oval_blue));

        }
        // The permission is requested at runtime from API 23 on; the map is set up whether or
        // not it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 100);
            }
        }
        initMap();
    }

    private void initMap() {
        mapStatus = new MapStatus.Builder()
                .zoom(18)
                .build();
        baiduMap = mMapView.getMap();
        baiduMap.setOnMapLoadedCallback(this);
        // Sets zoom 18 with no target; later recentring calls build a status with a target only.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

        //初始化点聚合管理器
        clusterManager = new ClusterManager<CarMarkerItem>(this, baiduMap);
        // The cluster manager gets map status changes, so it can regroup markers on zoom, and
        // marker taps, which it routes to the two listeners below.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);
        // Returning false from both listeners leaves the taps unconsumed, so the default map
        // handling still runs.
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<CarMarkerItem>() {
            @Override
            public boolean onClusterClick(Cluster<CarMarkerItem> cluster) {
                return false;
            }
        });
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<CarMarkerItem>() {
            @Override
            public boolean onClusterItemClick(CarMarkerItem item) {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Both fields get their first text from DateUtils2; the pickers later parse this text as
        // year in the first four characters, month between the first and last '-', and day in the
        // last two characters.
        et_start_time.setText(DateUtils2.getDateOffset(1, 0, -1, 0, 0, 0, 0));
        et_end_time.setText(DateUtils2.getDateString(1));

        // The task runs on the Timer's own thread and only posts a message, so the network call
        // and the view updates start from handler on the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        //每3秒刷新一次OBD信息
        timer.schedule(timerTask, 0, 3000);
        loadOutInList();
    }

    /**
     * Only direct children are disabled; views nested deeper keep their state.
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
     * Called first by loadOutInList so each request uses the range currently shown, including a
     * date just picked.
     */
    private void readTimeInputs() {
        startTime = et_start_time.getText().toString();
        endTime = et_end_time.getText().toString();
    }

    /**
     * 申请用车 归还用车
     */
    @OnClick(R.id.btn_type)
    public void skip() {
        // The action depends on type and status: apply for a car in "正常" status, give back when
        // "出勤" with flag 1, otherwise a toast that the car is in use.
        if (type.equals("government")) {
            if ("正常".equals(carStatus)) {
                startActivity(new Intent(this, CarApplyForActivity.class).putExtra("id", carId).putExtra("car_number", carNumber).putExtra("status", carStatus));
                // This screen is closed after the apply screen starts, so going back from there
                // does not return here.
                finish();
            } else if ("出勤".equals(carStatus) && 1 == giveBackFlag) {
                giveBackCar();

            } else {
                Toast.makeText(this, "此车辆正在使用中", Toast.LENGTH_LONG).show();
            }
        } else if (type.equals("fireControl")) {
            // The fireControl branch launches an external app by package and activity name when
            // installed, and otherwise only shows a toast.
            if (DateUtils2.isAppInstalled(this, "com.snowyowl.natasha.exptounifireengine")) {
                DateUtils2.launchApp(this, "com.snowyowl.natasha.exptounifireengine", "com.snowyowl.natasha.exptounifireengine.MainActivity");
            } else {
                Toast.makeText(this, "请先安装apk", Toast.LENGTH_LONG).show();
            }

        }
    }

    @OnClick(R.id.et_start_time)
    public void updateStartTime() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The new start is checked against the current end text; only if
                // DateUtils.checkDateTimeRange accepts it is the field updated and the list
                // reloaded, otherwise nothing changes.
                if (DateUtils.checkDateTimeRange(context, time, et_end_time.getText().toString())) {
                    et_start_time.setText(time);
                    loadOutInList();
                }
            }
        }, "1900-01-01 00:00", "2100-12-31 00:00");
        String time = et_start_time.getText().toString();
        // Presets the picker to the date in the field with hour and minute 0; Integer.parseInt
        // throws NumberFormatException if the text does not follow the year-month-day layout
        // described in initData.
        timeSelector.setSelectedTime(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(time.indexOf("-") + 1, time.lastIndexOf("-"))),
                Integer.parseInt(time.substring(time.length() - 2)), 0, 0);
        // YMD mode limits the picker to year, month and day.
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    @OnClick(R.id.et_end_time)
    public void updateEndTime() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // Mirrors updateStartTime: the picked end must pass the range check against the
                // current start before it is shown and the list reloaded.
                if (DateUtils.checkDateTimeRange(context, et_start_time.getText().toString(), time)) {
                    et_end_time.setText(time);
                    loadOutInList();
                }
            }
        }, "1900-01-01 00:00", "2100-12-31 00:00");
        String time = et_end_time.getText().toString();
        timeSelector.setSelectedTime(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(time.indexOf("-") + 1, time.lastIndexOf("-"))),
                Integer.parseInt(time.substring(time.length() - 2)), 0, 0);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    /**
     * Created with the activity, so onDestroy can cancel it even if initData never ran.
     */
    private final Timer timer = new Timer();
    private TimerTask timerTask;

    @Override
    public void onDestroy() {
        // Cancels the timer before the base teardown so no further ticks are scheduled.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Created as an activity field on the main thread, so messages are handled there; every
     * message triggers a poll, whatever its what value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadObdInfo();
            super.handleMessage(msg);
        }
    };

    /**
     * 出勤信息列表
     */
    private void loadOutInList() {
        readTimeInputs();
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.getCarAccessList(UserInfoUtils.getToken(this), UserInfoUtils.getSid(this), carId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OutInInfoBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show the generic error text using the base
                        // app's context.
                        ToastUtils.show(com.calrira.base.BaseLibApp.context, com.calrira.base.BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    @Override
                    public void onNext(OutInInfoBean outInInfoBean) {
                        // Code 0 is success; the items are copied into a fresh list and a new
                        // adapter is set each time instead of updating the old one.
                        if (outInInfoBean.getCode() == 0) {
                            outInList = new ArrayList<>();
                            List<OutInInfoBean.Data> data = outInInfoBean.getData();
                            for (int i = 0; i < data.size(); i++) {
                                outInList.add(data.get(i));
                            }

                            adapter = new CarOutInAdapter(CarOutInActivity.this, outInList);
                            lv_out_in_info.setAdapter(adapter);
                        } else {
                            // A non-zero code shows the same generic error as a failed request.
                            ToastUtils.show(com.calrira.base.BaseLibApp.context, com.calrira.base.BaseLibApp.context.getResources().getString(R.string.error_msg));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 获取OBD信息
     */
    private void loadObdInfo() {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.getCarObdInfo(UserInfoUtils.getToken(this), UserInfoUtils.getSid(this), carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarObdInfo>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CarObdInfo data) {
                        // A non-zero code or null data keeps the previous indicators and marker.
                        if (data.getCode() == 0) {
                            if (data.data == null) {
                                return;
                            }
                            {
                                obdInfo = data.data;

                                //是否正常
                                if (obdInfo.engine == 0 && obdInfo.upkeep == 0) {
                                    tv_status.setText("正常");
                                } else {
                                    tv_status.setText("异常");
                                }
                                //发动机故障
                                if (obdInfo.engine == 0) {
                                    // Each check box mirrors its flag, so with engine 0 and upkeep
                                    // 2 only rb_maintain is checked.
                                    rb_engine.setChecked(false);
                                } else {
                                    rb_engine.setChecked(true);
                                }
                                //硬件保养
                                if (obdInfo.upkeep == 0) {
                                    rb_maintain.setChecked(false);
                                } else {
                                    rb_maintain.setChecked(true);
                                }
                                tv_speed.setText(obdInfo.speed + "km/h");
                            }
                            // Reached only after obdInfo has been set from non-null data, which
                            // locateCar relies on.
                            locateCar();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    //归还用车
    private void giveBackCar() {
        String userToken = UserInfoUtils.getToken(context);
        String sid = UserInfoUtils.getSid(context);
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        // Sends status "1" for this car; on code 0 the screen closes and a success toast shows,
        // while a non-zero code or an error shows a failure toast and keeps the screen open.
        apiService.changeCarStatus(userToken, sid, carId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 0) {
                            CarOutInActivity.this.finish();
                            ToastUtils.show(CarOutInActivity.this.context, "归还成功");
                        } else {
                            ToastUtils.show(CarOutInActivity.this.context, "归还失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(CarOutInActivity.this.context, "归还失败");
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Non-static inner class so getBitmapDescriptor can read the activity's type; the position is
     * fixed when the item is created.
     */
    public class CarMarkerItem implements ClusterItem {
        private final LatLng position;
        private CarObdInfo.Data obdInfo;

        public CarMarkerItem(LatLng latLng, CarObdInfo.Data obdInfo) {
            this.position = latLng;
            this.obdInfo = obdInfo;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }


        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Green icon for government cars and orange for any other type.
            return type.equals("government")?BitmapDescriptorFactory.fromResource(R.drawable.pointicon_green):BitmapDescriptorFactory.fromResource(R.drawable.pointicon_orange);
        }
    }


    /**
     * 定位车辆
     */
    private void locateCar() {

        // Both coordinates exactly 0.0 means the data has no position, so the user's stored
        // location is tried first.
        if (0.0 == obdInfo.lng && 0.0 == obdInfo.lat) {
            // A delay of 0 runs the block after the current main-thread callback finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The stored longitude and latitude must be numeric strings, or
                    // Double.parseDouble throws inside this posted block.
                    double user_lng = Double.parseDouble(UserInfoUtils.getLongitude(context));
                    double user_lat = Double.parseDouble(UserInfoUtils.getLatitude(context));
                    LatLng latLng = new LatLng(user_lat, user_lng);
                    // Only when both user values are non-zero does the map center on the user;
                    // otherwise the car's 0.0,0.0 coordinates are sent for conversion anyway.
                    if (user_lng!=0.0&&user_lat!=0.0){
                        MapStatusUpdate up = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).build());
                        baiduMap.animateMapStatus(up);
                    }else {
                        convertCoordinatesAndLocate();
                    }
                }
            }, 0);
        } else {
            convertCoordinatesAndLocate();
        }
    }

    private void convertCoordinatesAndLocate() {

        // Raw OBD coordinates go through the geoconv coordinate conversion before display.
        RequestParams request = new RequestParams(ApiClient2.getRetrofit().baseUrl() + "geoconv/v1/?from=1&to=5&ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE");

        // Longitude comes first, so lng 1.5 and lat 2.5 are sent as "1.5,2.5".
        String coords = obdInfo.lng + "," + obdInfo.lat;

        request.addParameter("coords", coords);
        x.http().get(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaiduGps gps = GsonUtils.fromJson(result, BaiduGps.class);
                // An answer without a converted point (an error status, for example) leaves the
                // marker from the previous poll.
                if (gps == null || gps.result == null || gps.result.size() == 0) {
                    return;
                }
                // The first converted point is used, with y as latitude and x as longitude.
                obdInfo.lat = gps.result.get(0).y;
                obdInfo.lng = gps.result.get(0).x;

                List<CarMarkerItem> itemList = new ArrayList<>();
                LatLng position = new LatLng(obdInfo.lat, obdInfo.lng);
                itemList.add(new CarMarkerItem(position, obdInfo));

                // Clearing before adding and re-clustering leaves only the newest position on the
                // map.
                clusterManager.clearItems();
                clusterManager.addItems(itemList);
                clusterManager.cluster();
                // Posted to run after the current callback, recentering the map on the new marker.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapStatus = new MapStatus.Builder().target(position).build();
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
                    }
                }, 0);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Failures are only logged; String.valueOf turns a null message into "null"
                // instead of throwing.
                Log.d("CarOutIn", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onMapLoaded() {

    }


}
