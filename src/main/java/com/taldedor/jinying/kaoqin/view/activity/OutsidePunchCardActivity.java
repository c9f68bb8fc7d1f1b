/*
 * Field check-in screen: it asks LocationService for the device position and gets the coordinates
 * back as an EventBus LatLng event. Each fix moves the map's location dot, centring the map on the
 * first fix only, and starts a reverse geocode whose nearby places fill the list. Picking a place
 * sets selectedAddress; the submit button checks the remark and the chosen place, then posts a
 * punch record and closes the screen on success. poiList and selectedAddress are shared by the
 * geocode listener, the adapter click and submitPunchCard. EventBus is registered in initView and
 * unregistered in onDestroy, and the map view's lifecycle calls are forwarded from the activity.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import rx.Subscriber;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.service.LocationService;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.PoiInfoBean;
import com.taldedor.jinying.kaoqin.view.adapter.PoiAdapter;
import com.calrira.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.UserInfoUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 外勤打卡
 */
public class OutsidePunchCardActivity extends BaseActivity {
    /**
     * Assigned by id through OutsidePunchCardActivity_ViewBinding.
     */
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.recycle_poi)
    RecyclerView recyclePoi;
    @BindView(R.id.submit)
    TextView tv_commit;   // 提交按钮
    @BindView(R.id.et_remark)
    EditText et_remark;   // 备注信息

    PoiAdapter adapter;
    /**
     * The same list instance is passed to the adapter and changed in place, so
     * notifyDataSetChanged is enough to show new places.
     */
    private List<PoiInfoBean> poiList = new ArrayList<>();
    private XProgressDialog progressDialog;
    /**
     * Address and name of the chosen place; it is reset to null on each new geocode result, so
     * every fix needs a fresh choice before submitting.
     */
    private String selectedAddress;
    private BaiduMap baiduMap;
    private LatLng latLng;
    /**
     * Only the first fix recentres and zooms the map; later fixes move the location dot only.
     */
    private boolean isFirstLocate = true;
    private GeoCoder geoCoder;
    private ReverseGeoCodeOption geoCodeOption;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outside_punch_card;
    }

    @Override
    public void initView() {
        // Registration lets onGetLatLngEvent receive the LatLng posted after a location request.
        EventBus.getDefault().register(this);
        initTitleBar("外勤打卡", R.id.titlebar);
        // The title action re-requests the location; the returned view is cast to TextView so its
        // text colour can be set.
        TextView textView = (TextView) titleBar.addAction(new TitleBar.TextAction("重新定位") {
            @Override
            public void performAction(View v) {
                locate();
            }
        });
        textView.setTextColor(getResources().getColor(com.h.R.color.white));
        recyclePoi.setLayoutManager(new LinearLayoutManager(this));
        recyclePoi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Single selection: every bean is cleared before the tapped one is marked.
        adapter = new PoiAdapter(this, poiList, new PoiAdapter.OnPoiClickListener() {
            @Override
            public void onPoiSelected(PoiInfoBean poiInfo) {
                for (PoiInfoBean bean : poiList) {
                    bean.isSeleted = false;
                }
                poiInfo.isSeleted = true;
                adapter.notifyDataSetChanged();
                // The address and name are joined with no separator, so address "A Rd" and name "B
                // Tower" give "A RdB Tower".
                selectedAddress = poiInfo.address + poiInfo.name;
            }
        });
        recyclePoi.setAdapter(adapter);

        locate();

        baiduMap = mMapView.getMap();
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // One geocoder and one option object are reused for every fix and released in onDestroy.
        geoCoder = GeoCoder.newInstance();
        geoCodeOption = new ReverseGeoCodeOption();
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPunchCard();
            }
        });
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // On a null result or no place list, the old list is kept and only the progress
                // dialog is closed.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.getPoiList() == null) {
                    ToastUtils.show(activityContext, "查询附近地点失败");
                    progressDialog.cancel();
                    return;
                }

                // Replaces the whole list, copying each returned place into a bean for the
                // adapter.
                poiList.clear();
                selectedAddress = null;
                for (int i = 0; i < reverseGeoCodeResult.getPoiList().size(); i++) {
                    PoiInfo poiInfo = reverseGeoCodeResult.getPoiList().get(i);
                    PoiInfoBean bean = new PoiInfoBean(poiInfo.address, poiInfo.city, poiInfo.location, poiInfo.name, poiInfo.type, poiInfo.uid, poiInfo.postCode, poiInfo.phoneNum);
                    poiList.add(bean);
                }
                adapter.notifyDataSetChanged();
                progressDialog.cancel();
            }
        });

        // Stays up until the first geocode result, or a failed one, cancels it; later relocations
        // do not show it again.
        progressDialog = new XProgressDialog(this, "正在获取位置信息..", 2);
        progressDialog.show();
    }

    @Override
    public void initData() {
    }

    /**
     * Delivered on the main thread; each fix updates the map and starts a reverse geocode whose
     * result replaces the place list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLatLngEvent(LatLng latLng) {
        //返回一个经纬度
        ToastUtils.show(activityContext, "定位成功");
        this.latLng = latLng;
        updateMapLocation();
        geoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(geoCodeOption);
    }

    /**
     * When the service has no live instance it is started instead of being asked for a location.
     */
    private void locate() {
        if (LocationService.instance == null) {
            //定位服务未开启,尝试重新开启
            startService(new Intent(activityContext, LocationService.class));
        } else {
            LocationService.instance.requestLocation();
        }
    }


    /**
     * Releases the map view and the geocoder, then unregisters so no further LatLng events arrive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
        if (geoCoder != null)
            geoCoder.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * 更新地图位置
     */
    private void updateMapLocation() {
        // Sets the location dot from the last fix; on the first fix it also animates the map to
        // that point at zoom 18.
        if (mMapView == null)
            return;
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();
        baiduMap.setMyLocationData(locationData);

        if (isFirstLocate) {
            isFirstLocate = false;
            //如果是第一次定位,将当前位置在地图中心显示
            LatLng ll = new LatLng(latLng.latitude, latLng.longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * 提交外勤打卡
     */
    private void submitPunchCard() {
        // The remark is trimmed and checked before the place, so a blank remark is reported first.
        String et_remark_str = et_remark.getText().toString().trim();
        if (TextUtils.isEmpty(et_remark_str)) {
            ToastUtils.show(activityContext, "请填写备注");
            return;
        }
        if (TextUtils.isEmpty(selectedAddress)) {
            ToastUtils.show(activityContext, "请选择打卡地点");
            return;
        }
        showDialog("正在外勤打卡");
        // A code of 0 finishes the screen; any other code shows the server message, and a stream
        // error shows a fixed failure toast.
        ApiClient2.getApiService()
                .addPunchRecord(
                        UserInfoUtils.getToken(activityContext),
                        UserInfoUtils.getSid(activityContext),
                        11,
                        selectedAddress,// 地址名称
                        et_remark_str// 填写的备注信息
                )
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
                        // Errors close the dialog and show a toast.
                        closeDialog();
                        ToastUtils.show(activityContext, "外勤打卡失败");
                    }

                    public void handleResult(BaseHttpResult result) {
                        Log.e("code", result.getCode() + result.getMsg());
                        if (result.getCode() == 0) {
                            ToastUtils.show(activityContext, "外勤打卡成功");
                            finish();
                        } else {
                            ToastUtils.show(activityContext, "错误:" + result.getMsg());
                        }

                    }
                });

    }
}
