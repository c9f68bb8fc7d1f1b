/*
 * Shows a Baidu map with department markers and the user's saved position, and opens a bottom
 * popup when a department marker is tapped. initView reads the base URL, token and sid from
 * SpUtils and takes the BaiduMap from the bound MapView, so it must run before initData. initData
 * sets a fixed starting view and then starts three independent requests: initial coordinate,
 * departments and contacts. A department response fans out into one member request per department
 * plus a location request, and a contacts response triggers another location request. Each
 * location response redraws every marker through drawDeptMarkers, whose OverlayManager dispatches
 * taps on an int "type" stored in each marker's extra-info Bundle.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.AllDeptLocationBean;
import com.taldedor.intelligentparty.bean.ContactsBean;
import com.taldedor.intelligentparty.bean.DeptBean;
import com.taldedor.intelligentparty.bean.MapInitialCoordinateBean;
import com.taldedor.intelligentparty.bean.MyLocationBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

import unnamed.DeptAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.SchedulerTransformer;

public class MapActivity extends BaseActivity {

    @BindView(R.id.mv_mapView)
    MapView mvMapView;
    @BindView(R.id.iv_layout_map_content_locationMySelf)
    ImageView locationMySelf;
    /**
     * Taken from mvMapView in initView; every later map call depends on that having run first.
     */
    private BaiduMap baiduMap;

    /**
     * Set by handleDepts; its size is both the number of member requests sent and the value
     * requestCount is compared against.
     */
    private List<DeptBean.Data> deptList;
    private List<DeptBean.Data> deptMembers;
    /**
     * Keyed by deptid, one entry per successful member response; a second response for the same id
     * replaces the earlier list.
     */
    private Map<String, List<DeptBean.Data>> deptMembersMap = new HashMap<>();
    private DeptAdapter adapter;
    /**
     * token and sid are read once in initView and passed to every request except loadDeptMembers,
     * which reads its own copies.
     */
    private String token;
    private String sid;

    /**
     * Set in initView; handleLocations draws markers only while this is true.
     */
    private boolean initialized;

    private List<ContactsBean.Data> contacts;
    private String baseUrl;
    /**
     * Starts as an empty list so drawDeptMarkers can iterate before any response arrives;
     * handleLocations replaces it wholesale.
     */
    private List<AllDeptLocationBean.Data> allDeptLocations = new ArrayList<>();
    /**
     * Counts successful member responses since the last reset; failed responses do not increment
     * it.
     */
    private int requestCount = 0;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used here; every request is built directly in this class.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        tv_title.setText("地图定位");
        initialized = true;
        // Must be read before initData, because requestInitialCoordinate and loadContacts build
        // their Retrofit clients from this field.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        baiduMap = mvMapView.getMap();
        initMap();
        Log.e("zonm_level", baiduMap.getMaxZoomLevel() + "");
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        // Turns off the overlooking (tilt) gesture, so the map stays flat under two-finger drags.
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
    }

    @Override
    public void initData() {
        //1、以某点为中心（必填）
        LatLng point = new LatLng(38.029273, 114.468089); //中心点

        // Zoom 8 gives a wide starting view; a successful requestInitialCoordinate response later
        // recenters at zoom 15.
        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(8).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(update);

        //地图类型设置（卫星地图、普通地图）
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 设置显示交通状况
        baiduMap.setTrafficEnabled(false);
        // 设置显示建筑物3D效果
        baiduMap.setBuildingsEnabled(true);
        //初始化adapter
        adapter = new DeptAdapter(this, new ArrayList<>(), R.layout.item_contents2_dept);

        // The three requests run independently, so their responses can arrive in any order; each
        // handler only reads its own data plus allDeptLocations.
        requestInitialCoordinate();
        loadDepts();
        loadContacts(); //通讯录数据加载
    }

    private void requestInitialCoordinate() {
        // A new Retrofit instance is built on baseUrl for each call; the ProgressSubscriber passes
        // the result to the callback below.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .getMapInitialCoordinate(token, sid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast straight to MapInitialCoordinateBean, so the
                        // service must return that type for this call.
                        moveToInitialCoordinate((MapInitialCoordinateBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the exception message; the map keeps initData's
                        // starting view.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Recenters on the server-supplied coordinate at zoom 15; a null bean leaves the current view
     * untouched.
     */
    private void moveToInitialCoordinate(MapInitialCoordinateBean bean) {
        if (bean == null) return;
        LatLng point = new LatLng(Double.valueOf(bean.latitude), Double.valueOf(bean.longitude));
        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(15).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(update);
    }


    private void loadContacts() {
        // Runs the request on an IO thread and delivers the result on the main thread, so
        // handleContacts can touch the map; errors are ignored.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .getContacts(token, sid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        ContactsBean bean = (ContactsBean) o;
                        handleContacts(bean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Only code 0 stores the contacts and starts a location request; any other code leaves
     * contacts unchanged and requests nothing.
     */
    private void handleContacts(ContactsBean bean) {
        if (bean.code == 0) {
            contacts = bean.data;
            loadAllDeptLocations();
        }
    }

    private void loadAllDeptLocations() {
        // Reads the same SpUtils key as baseUrl, so it resolves to the same server.
        String ip = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(ip).build().create(PartyApiService.class)
                .getAllDeptLocations(token, sid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed location request is only logged, leaving the markers from any
                        // earlier draw on the map.
                        Log.e("alldept_error", e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        AllDeptLocationBean bean = (AllDeptLocationBean) o;
                        handleLocations(bean);
                    }
                });
    }

    /**
     * Called once per location response, and both handleContacts and handleDepts trigger a
     * request, so markers can be drawn twice with the newest list.
     */
    private void handleLocations(AllDeptLocationBean bean) {
        Log.e("alldept_code", bean.code + bean.msg);
        if (bean.code == 0) {
            Log.e("allDeptLocation", "获取所有部门位置了");
            allDeptLocations = bean.data;
            if (initialized) {
                drawDeptMarkers();
            }
        }
    }

    /**
     * Replaced on every drawDeptMarkers call; the newest instance is the marker click listener.
     */
    private OverlayManager overlayManager;
    /**
     * Shared with the anonymous OverlayManager, whose getOverlayOptions returns this same list, so
     * clearing it also empties what that manager reports.
     */
    private List<OverlayOptions> overlayOptions = new ArrayList<>();

    private void drawDeptMarkers() {
        // Clearing the map and the option list first means a second draw replaces the markers
        // instead of stacking duplicates.
        baiduMap.clear();
        overlayOptions.clear();
        for (AllDeptLocationBean.Data d : allDeptLocations) {
            // A zero latitude or longitude counts as no location; for example, a department at
            // (38.0, 0) gets no marker.
            if (d.latitude == 0 || d.longitude == 0) continue;
            LatLng point = new LatLng(d.latitude, d.longitude);
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_dept);
            Bundle bundle = new Bundle();
            // Type 0 makes onMarkerClick treat this as a department and read "info" back as
            // AllDeptLocationBean.Data.
            bundle.putInt("type", 0);
            bundle.putSerializable("info", d);
            MarkerOptions option = new MarkerOptions().position(point).extraInfo(bundle).icon(bitmap);
            overlayOptions.add(option);
        }

        //添加我的位置标记
        MyLocationBean location = SpUtils.getMyLocation("my_location");
        if (location != null) {
            LatLng point = new LatLng(location.bdLocation.getLatitude(), location.bdLocation.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.layout_my_icon, null));
            Bundle bundle = new Bundle();
            // Type 2 carries no "info" entry, and onMarkerClick takes no action for it.
            bundle.putInt("type", 2);
            MarkerOptions option = new MarkerOptions().icon(bitmap).extraInfo(bundle).position(point);
            overlayOptions.add(option);
        }

        overlayManager = new OverlayManager(baiduMap) {
            @Override
            public List<OverlayOptions> getOverlayOptions() {
                return overlayOptions;
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                //判断类型，0部门，1部门成员，2我的位置，3联系人
                Bundle bundle = marker.getExtraInfo();
                int type = bundle.getInt("type");
                if (type == 0) {//部门
                    AllDeptLocationBean.Data data = (AllDeptLocationBean.Data) bundle.getSerializable("info");
                    if (data != null && data.deptname != null) {
                        showDeptDialog(data.deptname);
                    }
                } else if (type == 1) {//部门成员
                    showDeptMemberDialog(bundle);
                } else if (type == 2) {//我的位置
                } else if (type == 3) {//联系人
                    showContactDialog(bundle);
                }
                // Returning true marks the tap as handled for every marker type.
                return true;
            }

            @Override
            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }

        };
        // Registers the new manager as the listener before adding its markers, so taps on them
        // reach onMarkerClick.
        baiduMap.setOnMarkerClickListener(overlayManager);
        overlayManager.addToMap();
    }


    //联系人标记对话框
    private void showContactDialog(Bundle bundle) {
        // Full-width popup sized to its content; it dismisses on outside touches and has a
        // transparent background.
        PopupWindow popWin = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWin.setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        popWin.setBackgroundDrawable(dw);

        View contentView = View.inflate(this, R.layout.marker_dialog, null);
        popWin.setContentView(contentView);

        TextView tvName = contentView.findViewById(R.id.tv_marker_dialog_name);
        TextView tvPhone = contentView.findViewById(R.id.tv_marker_dialog_phone);
        TextView tvTel = contentView.findViewById(R.id.tv_marker_dialog_tel);
        TextView tvAddress = contentView.findViewById(R.id.tv_marker_dialog_address);
        TextView tvMailbox = contentView.findViewById(R.id.tv_marker_dialog_mailbox);

        // With a null bundle or missing info the method returns before showAtLocation, so no popup
        // appears.
        if (bundle == null) {
            return;
        }
        // "info" must hold a ContactsBean.Data; the cast fails for any other Serializable.
        ContactsBean.Data info = (ContactsBean.Data) bundle.getSerializable("info");
        if (info == null) return;
        tvName.setText(info.getName());
        tvPhone.setText(info.getPhone());
        tvTel.setText(info.getTel());
        tvAddress.setText(info.getAddress());
        tvMailbox.setText(info.getEmail());

        // Shown at the bottom edge with zero offsets, anchored to a freshly inflated activity_map
        // view.
        popWin.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_map, null), Gravity.BOTTOM, 0, 0);
    }

    //部门成员标记对话框
    private void showDeptMemberDialog(Bundle bundle) {
        PopupWindow popWin = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWin.setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        popWin.setBackgroundDrawable(dw);

        View contentView = View.inflate(this, R.layout.marker_dialog, null);
        popWin.setContentView(contentView);

        TextView tvName = contentView.findViewById(R.id.tv_marker_dialog_name);
        TextView tvPhone = contentView.findViewById(R.id.tv_marker_dialog_phone);
        TextView tvTel = contentView.findViewById(R.id.tv_marker_dialog_tel);
        TextView tvAddress = contentView.findViewById(R.id.tv_marker_dialog_address);
        TextView tvMailbox = contentView.findViewById(R.id.tv_marker_dialog_mailbox);

        if (bundle == null) {
            return;
        }
        DeptBean.Emlist info = (DeptBean.Emlist) bundle.getSerializable("info");
        if (info == null) return;
        tvName.setText(info.getName());
        tvPhone.setText(info.getPhone());
        tvTel.setText(info.getTel());
        tvAddress.setText(info.getAddress());
        tvMailbox.setText(info.getEmail());

        popWin.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_map, null), Gravity.BOTTOM, 0, 0);
    }

    //部门标记对话框
    private void showDeptDialog(String deptname) {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_dept, null);
        View parentView = LayoutInflater.from(this).inflate(R.layout.activity_map, null);
        TextView tvName = dialogView.findViewById(R.id.tv_dept_name);
        if (deptname != null && !TextUtils.isEmpty(deptname)) {
            tvName.setText(deptname);
        }
        // Passes the content view to the constructor and, unlike the other two popups, sets no
        // background drawable.
        PopupWindow window = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setOutsideTouchable(true);

        window.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity's resume, pause and destroy calls forwarded to it.
        mvMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mvMapView.onPause();
    }

    @Override
    public void onDestroy() {
        mvMapView.onDestroy();
        super.onDestroy();
    }

    private void initMap() {

    }


    /**
     * Requests departments with the fixed type argument "DW"; errors are shown as a toast.
     */
    private void loadDepts() {

        String ip = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(ip).build().create(PartyApiService.class)
                .getDepts(token, sid, "DW").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        DeptBean deptBean = (DeptBean) o;
                        handleDepts(deptBean);
                    }
                });
    }

    /**
     * On success stores the list, starts one location request, then sends one member request per
     * department; three departments mean three member requests.
     */
    private void handleDepts(DeptBean deptBean) {
        if (deptBean.getCode() == 0) {
            deptList = deptBean.getData();
            loadAllDeptLocations();
            for (int i = 0; i < deptList.size(); i++) {
                loadDeptMembers(deptList.get(i).getDeptid());
            }
        } else {
            toast(deptBean.getMsg());
        }
    }

    /**
     * deptId is final so the callback can hand it to handleMembers with the response.
     */
    private void loadDeptMembers(final String deptId) {
        // These locals shadow the token and sid fields and read fresh values from SpUtils.
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        String ip = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(ip).build()
                .create(PartyApiService.class)
                .getDeptMembers(token, sid, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        DeptBean deptBean = (DeptBean) o;
                        handleMembers(deptId, deptBean);
                    }
                });
    }

    /**
     * deptMembers keeps only the latest successful response, while deptMembersMap keeps one list
     * per department.
     */
    private void handleMembers(String deptId, DeptBean deptBean) {
        if (deptBean.getCode() == 0) {
            deptMembers = deptBean.getData();
            requestCount++;
            deptMembersMap.put(deptId, deptBean.getData());
            // With three departments, the third success makes the count 3, which equals the size
            // and resets it to 0; one failed response keeps the count below the size.
            if (requestCount == deptList.size()) {
                requestCount = 0;
            }
        } else {
            toast(deptBean.getMsg());
        }
    }

    @OnClick(R.id.iv_back)
    public void close(View view) {
        finish();
    }

    /**
     * Centers on the saved position at zoom 18; with no saved position mapStatus stays null and
     * the map does not move.
     */
    @OnClick(R.id.iv_layout_map_content_locationMySelf)
    public void btnLevel18(View view) {
        MapStatus mapStatus = null;
        // The view id is checked because only this view is bound to the method.
        if (view.getId() == R.id.iv_layout_map_content_locationMySelf) {
            //以我的位置为地图中心
            MyLocationBean myLocation = SpUtils.getMyLocation("my_location");
            if (myLocation != null) {
                mapStatus = new MapStatus.Builder().target(new LatLng(myLocation.bdLocation.getLatitude(), myLocation.bdLocation.getLongitude())).zoom(18).build();
            }
        }

        if (mapStatus != null) {
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
            baiduMap.setMapStatus(update);
        }
    }
}
