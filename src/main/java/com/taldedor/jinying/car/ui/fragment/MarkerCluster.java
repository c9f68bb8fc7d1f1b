/*
 * Shows vehicle positions as clustered markers on a Baidu map and refreshes them every 3 seconds.
 * A Timer posts a message to handler, which calls requestCarLocations; that fetches the rows,
 * drops those with a zero coordinate and passes the rest to updateMarkers. updateMarkers converts
 * the coordinates over HTTP and replaces the cluster items. Tapping a cluster or a single marker
 * fills the shared carLocations list and opens a bottom dialog listing it, and later polls copy
 * fresh engine, speed and upkeep values into that list by card number. loadCount makes only the
 * first successful update move the camera.
 */
package com.taldedor.jinying.car.ui.fragment;

import androidx.core.app.ActivityCompat;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import rx.Subscriber;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.BaiduGps;
import com.taldedor.jinying.car.bean.CarLocationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.x;

import rx.schedulers.Schedulers;

import unnamed.CarLocationAdapter;
import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.BaseComponent;
import unnamed.UserInfoUtils;
import org.xutils.http.RequestParams;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.PermissionChecker;

/*
 * 聚合示例
 */
public class MarkerCluster extends BaseComponent implements BaiduMap.OnMapLoadedCallback {

    /**
     * Bound by MarkerCluster_ViewBinding; its pause, resume and destroy calls are forwarded from
     * this fragment's lifecycle methods below.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;
    /**
     * 地图 SDK 提供的地图控制器类
     */
    BaiduMap baiduMap;
    MapStatus mapStatus;
    /**
     * Created in initView and registered as the map's status-change and marker-click listener, so
     * it reclusters on pan or zoom and sends taps to the two click listeners set there.
     */
    private ClusterManager<CarClusterItem> clusterManager;

    /**
     * The dialog and popupWindow are checked in showCarListDialog so that a second list is not
     * opened while one is showing.
     */
    AlertDialog dialog;
    private PopupWindow popupWindow;
    /**
     * These stay null until the first dialog is opened, so refreshAdapter does nothing before
     * then.
     */
    ListView listView;
    CarLocationAdapter adapter;

    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * This list is shared: the click listeners refill it, the dialog's adapter displays this same
     * object, and updateMarkers edits its entries in place on each poll.
     */
    List<CarLocationBean.Data> carLocations = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_marker_cluster_demo;
    }

    @Override
    public void initView() {
        // Location permission is requested at runtime from API level 23 on. Setup below runs whether
        // or not it is granted, and request code 100 is not handled in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                PermissionChecker.checkSelfPermission(getActivity(),
                        permissions[0])
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 100);
        }

        // 获取地图控制器
        baiduMap = mMapView.getMap();
        // The callback goes to onMapLoaded, whose body is empty.
        baiduMap.setOnMapLoadedCallback(this);
        // 初始化聚合管理器
        clusterManager = new ClusterManager<>(getActivity(), baiduMap);
        // 设置地图监听，当地图状态发生改变时，进行点聚合运算
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        // 设置maker点击时的响应
        baiduMap.setOnMarkerClickListener(clusterManager);

        // 点击聚合点
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<CarClusterItem>() {
            @Override
            public boolean onClusterClick(Cluster<CarClusterItem> cluster) {
                // 聚合结点点击事件
                carLocations.clear();
                for (CarClusterItem carClusterItem : cluster.getItems()) {
                    carLocations.add(carClusterItem.data);
                }
                showCarListDialog();
                return false;
            }
        });

        // 点击聚合结点上的覆盖物
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<CarClusterItem>() {
            @Override
            public boolean onClusterItemClick(CarClusterItem item) {
                // 覆盖物点击事件
                carLocations.clear();
                carLocations.add(item.data);
                showCarListDialog();
                return false;
            }
        });


// 创建任务
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // A delay of 0 makes the first request at once, then one every 3000 ms until
        // timer.cancel() in onDestroy. Polling is scheduled before the early return below, so it
        // starts even when no position is stored.
        timer.schedule(timerTask, 0, 3 * 1000);// 每过3s执行一次线程

        //标记定位到当前车辆
        String longitude = UserInfoUtils.getLongitude(getActivity());
        String latitude = UserInfoUtils.getLatitude(getActivity());
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
            return;
        }
        double lng = Double.parseDouble(longitude);
        double lat = Double.parseDouble(latitude);

        // LatLng takes latitude first.
        LatLng latLng = new LatLng(lat, lng);


        //判断当前位置
        if (lng != 0 && lat != 0) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(latLng).zoom(16).build()));
        }
    }


    @Override
    public void onMapLoaded() {

    }

    @Override
    public void initData() {

    }

    /**
     * Fits the camera to the bounds of the current cluster markers. It does nothing when there are
     * none, and it is called only by the first-load runnable when no usable stored position
     * exists.
     */
    public void zoomToClusterMarkers() {
        if (baiduMap == null) {
            return;
        }

        if (clusterManager.getClusterMarkerCollection().getMarkers().size() > 0) {
            // 创建LatLngBounds的builder对象，用来得到LatLngBounds。
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // 将所有聚合点的经纬度都放入到builder中
            for (Overlay overlay : clusterManager.getClusterMarkerCollection().getMarkers()) {
                // Only Marker overlays have a position to add to the bounds.
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            // 使所有覆盖物均可见
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    /**
     * 刷新数据
     */
    private void refreshAdapter() {
        // notifyDataSetChanged is enough here, because the adapter was built on the carLocations
        // object itself, which updateMarkers has just changed.
        if (listView != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示车辆信息列表
     */
    private void showCarListDialog() {
        // If a list is already open, a tap only changes carLocations; no new dialog is built.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);


        dialog = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_car_location_info_list, null);

        view.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_bottom_to_top));
        // 得到加载view的布局参数
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        dialog.show();
        window.setContentView(view);
        //设置对话框显示在界面 底部
        window.setGravity(Gravity.BOTTOM);
        //对话框宽度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dip2px(getActivity(), 208f));

        if (carLocations != null) {
            listView = view.findViewById(R.id.listview);
            // The adapter receives carLocations itself, not a copy, so refreshAdapter can show
            // later in-place edits.
            adapter = new CarLocationAdapter(getActivity(), carLocations, R.layout.dialog_car_location_info2);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Pairs a converted map position with its data row. position is final, so updateMarkers builds
     * new items for every poll instead of moving old ones.
     */
    public class CarClusterItem implements ClusterItem {
        private final LatLng position;
        private CarLocationBean.Data data;

        public CarClusterItem(LatLng position, CarLocationBean.Data data) {
            this.position = position;
            this.data = data;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Rows whose type equals "公车" get the green pin; every other type gets the orange one.
            if (data.getType().equals("公车")) {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.pointicon_green);
            } else {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.pointicon_orange);
            }

        }

    }

    /**
     * Sends one GET with every row's coordinates, then rewrites each row's lat and lng with the
     * answer and replaces all cluster items. A null or empty list returns before any request, so
     * the current markers stay.
     */
    private void updateMarkers(List<CarLocationBean.Data> locations) {

        if (locations == null || locations.size() == 0) {
            return;
        }

        RequestParams params = new
                RequestParams(ApiClient2.getRetrofit().baseUrl() + "geoconv/v1/?from=1&to=5&ak="
                + "YOUR_BAIDU_AK" +
                "&mcode="
                + "YOUR_BAIDU_MCODE");

        // Pairs are written longitude first and joined by semicolons. Rows (116.4, 39.9) and
        // (121.5, 31.2) give "116.4,39.9;121.5,31.2;", and the trailing semicolon is cut below,
        // leaving "116.4,39.9;121.5,31.2".
        String coords = null;
        for (int i = 0; i < locations.size(); i++) {
            if (TextUtils.isEmpty(coords)) {
                coords = locations.get(i).getLng() + "," + locations.get(i).getLat() + ";";
            } else {
                coords = coords + locations.get(i).getLng() + "," + locations.get(i).getLat() + ";";
            }
        }
        if (TextUtils.isEmpty(coords)) {
            return;
        }
        if (coords.endsWith(";")) {
            coords = coords.substring(0, coords.length() - 1);
        }
        params.addParameter("coords", coords);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                BaiduGps baiduGps = GsonUtils.fromJson(result, BaiduGps.class);
                // An answer without a result for every point sent (an error status, for example)
                // leaves the markers from the previous update.
                if (baiduGps == null || baiduGps.result == null || baiduGps.result.size() < locations.size()) {
                    return;
                }

                // Result i belongs to row i, with x used as longitude and y as latitude. The rows
                // are changed in place, so they carry the converted coordinates from here on.
                for (int i = 0; i < locations.size(); i++) {
                    locations.get(i).setLat(baiduGps.result.get(i).y);
                    locations.get(i).setLng(baiduGps.result.get(i).x);
                }

                List<CarClusterItem> items = new ArrayList<>();
                for (int i = 0; i < locations.size(); i++) {
                    LatLng latLng = new LatLng(locations.get(i).getLat(), locations.get(i).getLng());
                    items.add(new CarClusterItem(latLng, locations.get(i)));
                }

                // The whole item set is replaced, so cars missing from this poll lose their
                // markers; cluster() then runs clustering on the new set.
                clusterManager.clearItems();
                clusterManager.addItems(items);
                clusterManager.cluster();

                // carLocations still holds the row objects captured at the last tap, so matching
                // is by card number. Only engine, speed and upkeep are copied over; the listed
                // rows keep their old positions.
                for (int i = 0; i < carLocations.size(); i++) {
                    for (int j = 0; j < locations.size(); j++) {
                        if (carLocations.get(i).getCard_numner().equals(locations.get(j).getCard_numner())) {
                            carLocations.get(i).setEngine(locations.get(j).getEngine());
                            carLocations.get(i).setSpeed(locations.get(j).getSpeed());
                            carLocations.get(i).setUpkeep(locations.get(j).getUpkeep());
                        }
                    }
                }

                refreshAdapter();

                //首次加载时定位地图
                if (loadCount == 0) {
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            String latitude = UserInfoUtils.getLatitude(getActivity());
                            String longitude = UserInfoUtils.getLongitude(getActivity());

                            // With no stored position, or a stored zero, the view fits the cluster
                            // markers instead. Otherwise it zooms to 15 at the stored point, while
                            // initView uses 16.
                            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                                zoomToClusterMarkers();
                                return;
                            }

                            double lat = Double.parseDouble(latitude);
                            double lng = Double.parseDouble(longitude);

                            LatLng latLng = new LatLng(lat, lng);

                            //判断当前位置
                            if (lat != 0 && lng != 0) {
                                mapStatus = new MapStatus.Builder().target(latLng)
                                        .zoom(15).build();
                                baiduMap.animateMapStatus(
                                        MapStatusUpdateFactory.newMapStatus(mapStatus));
                            } else {
                                zoomToClusterMarkers();
                            }
                        }
                    };
                    handler.postDelayed(runnable, 200);
                }

                loadCount++;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure is only logged: the markers from the last update stay and the next
                // timer tick tries again.
                Log.d("MarkerCluster",String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 请求车信息
     */
    private void requestCarLocations() {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.getCarLocations(UserInfoUtils.getToken(getActivity()), UserInfoUtils.getSid(getActivity())).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object object) {
                // The Subscriber is raw, so the emitted object is cast to CarLocationBean here.
                onLocationsLoaded((CarLocationBean) object);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }

            /**
             * 车信息列表加载完毕
             */
            public void onLocationsLoaded(CarLocationBean carLocationBean) {

                // Only code 0 is processed; any other code leaves the map unchanged.
                if (carLocationBean.getCode() == 0) {
                    List<CarLocationBean.Data> locations = carLocationBean.getData();
                    List<CarLocationBean.Data> located = new ArrayList<>();

                    if (locations == null) return;

                    for (int i = 0; i < locations.size(); i++) {
                        // Rows with a zero coordinate are removed before conversion, so result
                        // indices line up with located.
                        if(locations.get(i).getLng() != 0 && locations.get(i).getLat() != 0)
                            located.add(locations.get(i));
                    }

                    updateMarkers(located);
                }
            }
        });
    }

    private TimerTask timerTask;
    /**
     * This counts successful marker updates; only its zero value is tested, in updateMarkers.
     */
    private int loadCount = 0;
    private final Timer timer = new Timer();

    /**
     * Receives the messages posted by timerTask and makes one request for each, whatever the
     * message's what value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            requestCarLocations();
            super.handleMessage(msg);
        }
    };

    /**
     * The MapView gets pause, resume and destroy from these overrides, since it has no lifecycle
     * of its own.
     */
    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks before the map view is destroyed.
        timer.cancel();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
