/*
 * Shows the user's vehicles as markers on a Baidu map and opens a bottom dialog with a car's
 * details when its marker is tapped. initView asks for coarse location permission, reads the
 * stored user data, starts periodic location updates and then requests the car list. On a
 * successful response, loadCarLocations passes the list to drawCarMarkers, which builds one marker
 * per car and hands them to an OverlayManager. The manager routes marker taps to showCarInfoDialog
 * through the Data object stored in each marker's bundle. The location listener only updates the
 * latitude and longitude fields and logs them, and onDestroy stops the location client.
 */
package com.taldedor.jinying.car.ui.activity;

import androidx.core.app.ActivityCompat;
import com.taldedor.intelligentparty.util.DimensionUtil;
import rx.Subscriber;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.CarLocationBean;
import com.calrira.base.BaseLibActivity;
import com.calrira.base.BaseLibApp;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.ApiService;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.PermissionChecker;
import unnamed.ToastUtils;
import unnamed.UserInfoUtils;

public class MapActivity extends BaseLibActivity {
    @BindView(R.id.mv_mapView)
    MapView mapView;
    AlertDialog dialog;
    private BaiduMap baiduMap;
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
    // 当前经度
    private double longitude;
    // 当前纬度
    private double latitude;
    private String userId;
    private String userToken;
    /**
     * Replaced with a new list on each response whose code is 0, then passed on to drawCarMarkers.
     */
    private List<CarLocationBean.Data> carLocations;
    /**
     * drawCarMarkers appends one MarkerOptions per car, and the OverlayManager returns this same
     * list as its overlays, so it holds every marker added so far.
     */
    private List<OverlayOptions> overlayOptions = new ArrayList<>();
    /**
     * Null until the first successful response reaches drawCarMarkers, which creates it and
     * registers it as the map's marker click listener.
     */
    private OverlayManager overlayManager;
    /**
     * Created in startLocation and stopped in onDestroy; the null check there covers a destroy
     * before startLocation ran.
     */
    private LocationClient locationClient;
    LinearLayout layout;
    private PopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_map;
    }

    @Override
    public void initView() {
        // The runtime check runs only on M and later releases. Request code 100 must match the code
        // tested in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(this, permissions[0]) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 100);
            }
        }
        userId = UserInfoUtils.getUserId(this);
        userToken = UserInfoUtils.getToken(this);
        // The map must be set before loadCarLocations, because drawCarMarkers passes it to the
        // OverlayManager and attaches the click and load callbacks to it.
        baiduMap = mapView.getMap();
        startLocation();
        layout = findViewById(R.id.ll_layout);
        initTitleBar("车辆定位", R.id.titlebar);
        // The request completes later on the main thread, so markers appear only after the
        // response arrives, not when initView returns.
        loadCarLocations();
    }

    @Override
    public void initData() {

    }

    // 开启定位
    private void startLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setIsNeedAddress(true);
        // The client asks for a new fix every 5000 ms, so MyLocationListener is called about every
        // five seconds while the client runs. setIsNeedAddress makes the address fields in
        // BDLocation available.
        locationClientOption.setScanSpan(5000);
        locationClient.setLocOption(locationClientOption);
        locationClient.start();
    }

    @Override
    public void onDestroy() {
        // Stopping the client here ends the periodic fixes, so the listener no longer writes to
        // this activity's fields once it is destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100, the one used in initView, is handled. An empty grantResults is
        // ignored. On a denial, a false rationale flag ends with a toast that points the user to
        // settings. Otherwise the permission is asked for again, so each denial without "don't ask
        // again" brings the prompt back.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        Toast.makeText(this, "请到设置界面手动开启定位权限", Toast.LENGTH_LONG).show();
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, 100);
                    }
                }
            }
        }
    }

    /**
     * Receives each fix from locationClient and overwrites the latitude and longitude fields with
     * it. The other address parts are read but only the address and street appear in the log line.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            String addr = location.getAddrStr();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            // 纬度latitude
            latitude = location.getLatitude();
            // 经度longitude
            longitude = location.getLongitude();
            Log.e("info", "latitude:" + latitude + "     longitude:" + longitude + "     addr:" + addr + "     street:" + street);
        }
    }

    /**
     * 获取车辆定位信息
     */
    private void loadCarLocations() {
        // The token and sid come from UserInfoUtils on every call. The request runs on the io
        // scheduler and its callbacks are delivered on the main thread, so the handlers below may
        // touch views.
        ApiClient2.getRetrofit().create(ApiService.class).getCarLocations(UserInfoUtils.getToken(this), UserInfoUtils.getSid(MapActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so each emitted item is cast to CarLocationBean.
                        CarLocationBean bean = (CarLocationBean) o;
                        // A code of 0 means success. Any other code shows the generic error string
                        // and leaves the existing markers as they are.
                        if (bean.getCode() == 0) {
                            carLocations = new ArrayList<>();
                            List<CarLocationBean.Data> data = bean.getData();
                            for (int i = 0; i < data.size(); i++) {
                                carLocations.add(data.get(i));
                            }
                            drawCarMarkers(carLocations);
                        } else {
                            ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures end here; no markers are added and the user
                        // sees the generic error message.
                        ToastUtils.show(MapActivity.this, getResources().getString(R.string.error_msg));
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 在地图上绘制车辆位置
     */
    private void drawCarMarkers(List<CarLocationBean.Data> carLocations) {
        for (CarLocationBean.Data data : carLocations) {
            // 获取经纬度
            double lat = data.getLat();
            double lng = data.getLng();
            // Only the exact pair 0,0 counts as "no position". For example, lat 0 with lng 116.4
            // keeps its own values. For 0,0 the stored latitude and longitude strings from
            // UserInfoUtils are parsed as doubles and used instead.
            if (0 == lat && 0 == lng) {
                lat = Double.parseDouble(UserInfoUtils.getLatitude(MapActivity.this));
                lng = Double.parseDouble(UserInfoUtils.getLongitude(MapActivity.this));
            }
            LatLng point = new LatLng(lat, lng);
            // 构建Marker图标
            BitmapDescriptor bitmap;
            // Type "公车" gets the service car icon, and every other type gets the fire fighting
            // truck icon.
            if (data.getType().equals("公车")) {
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.service_car);
            } else {
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.fire_fighting_truck);
            }
            Bundle bundle = new Bundle();
            // The Data object goes into the marker's extra info under "info", so onMarkerClick can
            // recover it without looking it up in carLocations.
            bundle.putSerializable("info", data);
            // 构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .extraInfo(bundle)
                    .icon(bitmap);
            overlayOptions.add(option);
        }
        // getOverlayOptions returns the shared overlayOptions list. A marker click opens the info
        // dialog and returns true, which consumes the event. Polyline clicks return false and are
        // not consumed.
        overlayManager = new OverlayManager(baiduMap) {
            @Override
            public List<OverlayOptions> getOverlayOptions() {
                return overlayOptions;
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                showCarInfoDialog(marker.getExtraInfo());
                return true;
            }

            @Override
            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }
        };
        // Without this registration the map would never call the manager's onMarkerClick, and taps
        // would not open the dialog.
        baiduMap.setOnMarkerClickListener(overlayManager);
        // zoomToSpan runs once right after addToMap and again when the map reports it has loaded,
        // so the camera fits the markers whichever of the two happens first.
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Log.e("huidiao", "走到了。。。。");
                overlayManager.zoomToSpan();
            }
        });
        // The overlays are added before zoomToSpan, so the span is computed over the markers just
        // built.
        overlayManager.addToMap();
        overlayManager.zoomToSpan();
    }

    /**
     * 显示车辆信息框
     */
    private void showCarInfoDialog(Bundle carInfoBundle) {
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The dialog is shown before the window's content view is replaced, so the dialog's own
        // layout setup does not overwrite the inflated car info view.
        dialog = new AlertDialog.Builder(this).create();
        View outerView = getLayoutInflater().inflate(R.layout.dialog_car_location_info, null);
        outerView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        dialog.show();
        window.setContentView(outerView);
        window.setGravity(Gravity.BOTTOM);
        // The window is full width and 200 dp tall, with the dp value converted to pixels for this
        // screen, and sits at the bottom because of the BOTTOM gravity.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(this, 200.0F));
        // With a null bundle the dialog still appears, but it shows the layout's default text
        // instead of car data.
        if (carInfoBundle != null) {
            CarLocationBean.Data info = (CarLocationBean.Data) carInfoBundle.getSerializable("info");
            TextView tv_car_number = (TextView) outerView.findViewById(R.id.tv_car_numner);
            TextView tv_time = (TextView) outerView.findViewById(R.id.tv_time);
            TextView tv_type = (TextView) outerView.findViewById(R.id.tv_type);
            TextView tv_lng = (TextView) outerView.findViewById(R.id.tv_lng);
            TextView tv_lat = (TextView) outerView.findViewById(R.id.tv_lat);
            tv_car_number.setText(info.getCard_numner());
            tv_time.setText(info.getTime());
            tv_type.setText(info.getType());
            // Appending "" turns the double into its decimal text, so 30.5 shows as "30.5".
            tv_lng.setText(info.getLng() + "");
            tv_lat.setText(info.getLat() + "");
        }
    }
}
