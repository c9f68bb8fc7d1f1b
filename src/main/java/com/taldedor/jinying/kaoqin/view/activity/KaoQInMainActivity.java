/*
 * Hosts the attendance screen: a three-page ViewPager kept in step with a RadioGroup of tabs, plus
 * a punch-in flow. A punch-in starts with startPushCard, which shows a progress dialog, sets
 * waitingForLocation and starts the location service or asks it for a fix. The EventBus LatLng
 * event then runs checkPunchCardLocation, which fetches the allowed positions from the server and
 * compares them with the stored user coordinates. A match within 200 metres calls submitPunchCard;
 * no match offers a new location attempt or an outside punch. The activity registers with EventBus
 * in initView and unregisters in onDestroy.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import androidx.core.app.ActivityCompat;
import android.Manifest;
import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.mapapi.model.LatLng;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.service.LocationService;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.PunchCardInfoString;
import com.taldedor.jinying.kaoqin.view.fragment.MyFragment;
import com.calrira.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.AbstractComponent;
import unnamed.FragmentListAdapter;
import unnamed.AttendanceCollectFragment;
import unnamed.LeaveFragment;
import unnamed.UserInfoUtils;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.PermissionChecker;

public class KaoQInMainActivity extends BaseActivity {
    /**
     * Holds this activity and serves as the Context for intents, dialogs and UserInfoUtils lookups
     * inside the anonymous listeners.
     */
    private Context context;
    /**
     * Read from the "hasPush" intent extra. With an "id" extra it opens tab 2; without one it
     * starts a punch-in right away.
     */
    public boolean hasPush;
    RadioButton mainRadioButton;
    RadioGroup radioGroup;
    ViewPager viewPager;
    private List<AbstractComponent> fragments;
    private FragmentListAdapter adapter;
    // Set while waiting for a location fix to continue punching in
    private boolean waitingForLocation;
    /**
     * Title-bar image view that is visible only while tab 2 is current.
     */
    private ImageView leaveAddButton;
    /**
     * Value of the "id" intent extra; only its emptiness is checked here.
     */
    String intentId;

    @Override
    public void initView() {
        // Registered first so the LatLng events that finish a punch-in reach onGetLatLngEvent;
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        this.viewPager = (ViewPager) findViewById(R.id.vp_main);
        this.radioGroup = findViewById(R.id.rg_main);
        this.mainRadioButton = findViewById(R.id.rb_main);
        this.hasPush = getIntent().getBooleanExtra("hasPush", false);
        this.intentId = getIntent().getStringExtra("id");
        UserInfoUtils.getToken(this);
        this.context = this;
        
        initTitleBar(R.string.module_kaoqin, R.id.titlebar);
        setupTabListeners();
        this.radioGroup.check(R.id.rb_main);
        setupTitleBarButton();
        // setupFragments puts the pager on page 0, so the push handling below decides whether to
        // move to another page.
        setupFragments();
        // A push with an id shows page 2 (LeaveFragment), a push without one starts a punch-in at
        // once, and no push stays on page 0.
        if (this.hasPush && !StringUtils2.isEmpty(this.intentId)) {
            this.viewPager.setCurrentItem(2);
        } else if (this.hasPush) {
            startPushCard();
        }
        // The button is only made visible when tab index 2 is checked.
        this.leaveAddButton.setVisibility(this.viewPager.getCurrentItem() == 2 ? View.VISIBLE : View.INVISIBLE);
        // Replaces the icon and click listener the title-bar action was created with, so the
        // button opens AddLeaveActivity instead of CollectActivity; setupTitleBarButton must have
        // run first to create the view.
        this.leaveAddButton.setImageResource(R.drawable.add2);
        this.leaveAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KaoQInMainActivity.this.startActivity(new Intent(KaoQInMainActivity.this.context, AddLeaveActivity.class));
            }
        });
    }

    public boolean hasPush() {
        return this.hasPush;
    }
    /**
     * Adds the title-bar image action and keeps the returned view; initView overwrites its icon
     * and click target.
     */
    private void setupTitleBarButton() {
        this.leaveAddButton = (ImageView) titleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_collect2) {
            @Override
            public void performAction(View view) {
                KaoQInMainActivity.this.startActivity(new Intent(KaoQInMainActivity.this.context, CollectActivity.class));
            }
        });
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable; it gets fixed bounds from the nav_icon
     * dimensions, and buttons without a top drawable are left unchanged.
     */
    private void resizeTabIcons() {
        for (int i = 0; i < this.radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) this.radioGroup.getChildAt(i);
            Drawable[] compoundDrawables = radioButton.getCompoundDrawables();
            if (compoundDrawables != null && compoundDrawables.length > 1 && compoundDrawables[1] != null) {
                compoundDrawables[1].setBounds(0, 0, getResources().getDimensionPixelSize(com.calrira.R.dimen.nav_icon_width), getResources().getDimensionPixelSize(com.calrira.R.dimen.nav_icon_height));
                // setCompoundDrawables, unlike the intrinsic-bounds variant, keeps the bounds just
                // set.
                radioButton.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
            }
        }
    }

    /**
     * Page order is the tab order (0 MyFragment, 1 AttendanceCollectFragment, 2 LeaveFragment);
     * the RadioGroup children must follow the same order because tabs and pages are matched by
     * index.
     */
    private void setupFragments() {
        this.fragments = new ArrayList();
        this.fragments.add(new MyFragment());
        this.fragments.add(new AttendanceCollectFragment());
        this.fragments.add(new LeaveFragment());
        this.adapter = new FragmentListAdapter(getSupportFragmentManager(), this.fragments);
        // Keeps one page on each side of the current one alive.
        this.viewPager.setOffscreenPageLimit(1);
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.setCurrentItem(0);
        resizeTabIcons();
    }

    /**
     * Keeps tabs and pages in step both ways: checking a radio button moves the pager to that
     * child's index, and selecting a page checks the radio button at that index.
     */
    private void setupTabListeners() {
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                int childCount = KaoQInMainActivity.this.radioGroup.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    // Tabs are matched by child position, not by id; a checked id that matches no
                    // child leaves the pager where it is.
                    if (KaoQInMainActivity.this.radioGroup.getChildAt(index).getId() == checkedId) {
                        KaoQInMainActivity.this.viewPager.setCurrentItem(index);
                        if (index == 2) {
                            KaoQInMainActivity.this.leaveAddButton.setVisibility(View.VISIBLE);
                        } else {
                            KaoQInMainActivity.this.leaveAddButton.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the RadioGroup has at least as many children as pages. Checking here
                // fires onCheckedChanged, which updates the leave button and sets the pager to the
                // page it already shows.
                KaoQInMainActivity.this.radioGroup.check(KaoQInMainActivity.this.radioGroup.getChildAt(position).getId());
            }
        });
    }

    
    /**
     * Acts only on API level 27 (O_MR1) and above. Without fine location it requests it with
     * request code 1; with it granted it checks that GPS is on. Below that level it does nothing.
     */
    public void getLocatePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                checkGpsEnabled();
            }
        }
    }

    /**
     * When the GPS provider is off, shows a toast and opens the system location settings with
     * request code 2; nothing here waits for the result.
     */
    private void checkGpsEnabled() {
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "请打开GPS", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Creates the inherited sweetAlertDialog once and reuses it, so repeated punch-ins show the
     * same progress dialog.
     */
    private void showLoadingDialog() {
        if (this.sweetAlertDialog == null) {
            this.sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText(getResources().getString(R.string.punchcard_loading));
            this.sweetAlertDialog.setCancelable(true);
        }
        this.sweetAlertDialog.show();
    }

    /**
     * Offered when no allowed position is in range or the setting cannot be parsed. The cancel
     * button starts a new punch-in to locate again, and the confirm button opens
     * OutsidePunchCardActivity; cancelling the dialog itself runs neither.
     */
    private void showOutsideDialog(String str) {
        SweetAlertDialog cancelable = new SweetAlertDialog(this, 6).setTitleText(str).setContentText("").showCancelButton(true).setCancelText("重新定位").setConfirmText("外勤打卡").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.cancel();
                }
                KaoQInMainActivity.this.startPushCard();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.cancel();
                }
                KaoQInMainActivity.this.startActivity(new Intent(KaoQInMainActivity.this.context, OutsidePunchCardActivity.class));
            }
        });
        cancelable.setCancelable(true);
        cancelable.show();
    }

    /**
     * Delivered on the main thread. The LatLng itself is not read, because the check uses the
     * coordinates from UserInfoUtils. The flag allows one check per punch-in, and fixes that
     * arrive with no punch-in pending are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLatLngEvent(LatLng latLng) {
        if (this.waitingForLocation) {
            checkPunchCardLocation();
        }
        this.waitingForLocation = false;
    }

    /**
     * Closes itself after 2000 ms through a Handler bound to the calling thread, which is the main
     * thread here.
     */
    private void showSuccessDialog() {
        final SweetAlertDialog cancelable = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText(getResources().getString(R.string.punchcard_success)).setContentText("");
        cancelable.setCancelable(true);
        cancelable.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cancelable != null && cancelable.isShowing()) {
                    cancelable.cancel();
                }
            }
        }, 2000L);
    }

    /**
     * Same two-second self-closing behaviour as showSuccessDialog, with the failure text.
     */
    private void showFailDialog() {
        final SweetAlertDialog cancelable = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(getResources().getString(R.string.punchcard_fail)).setContentText("");
        cancelable.setCancelable(true);
        cancelable.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cancelable != null && cancelable.isShowing()) {
                    cancelable.cancel();
                }
            }
        }, 2000L);
    }

    /**
     * The flag is set before the service is started or asked for a fix, so the resulting LatLng
     * event counts as part of this punch-in.
     */
    public void startPushCard() {
        showLoadingDialog();
        this.waitingForLocation = true;
        startLocationService();
    }

    /**
     * Starts LocationService when its static locationClient does not exist yet; otherwise asks the
     * existing client for a new fix.
     */
    private void startLocationService() {
        if (LocationService.locationClient == null) {
            startService(new Intent(this.context, LocationService.class));
        } else {
            LocationService.locationClient.requestLocation();
        }
    }

    /**
     * Fetches the allowed positions for the user's token and sid, then compares them with the
     * stored coordinates on the main thread. getLocatePermission runs first but does not wait for
     * the user's answer.
     */
    private void checkPunchCardLocation() {
        getLocatePermission();
        ApiClient2.getApiService().getPunchCardInfo(UserInfoUtils.getToken(this.context), UserInfoUtils.getSid(this.context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((BaseHttpResult) result);
            }

            @Override
            public void onError(Throwable throwable) {
                KaoQInMainActivity.this.closeDialog();
                Log.e("error", throwable.toString());
            }

            public void handleResult(BaseHttpResult<PunchCardInfoString> baseHttpResult) {
                // Code 0 means success; any other code only closes the progress dialog and logs
                // the message.
                if (baseHttpResult.getCode() == 0) {
                    try {
                        double latitude = Double.parseDouble(UserInfoUtils.getLatitude(KaoQInMainActivity.this.context));
                        double longitude = Double.parseDouble(UserInfoUtils.getLongitude(KaoQInMainActivity.this.context));
                        // Allowed positions as "lat,lng" pairs separated by ';'
                        String setting = baseHttpResult.getData().setting.trim();
                        String[] points = null;
                        // An empty setting, or one such as ";" that splits into no pairs, ends the
                        // check with the dialog closed and no message shown.
                        if (!TextUtils.isEmpty(setting)) {
                            // For example, "30.0,120.0;30.1,120.1" gives two points, each of which
                            // is split again on ','.
                            points = setting.split(";");
                        }
                        if (points == null || points.length == 0) {
                            KaoQInMainActivity.this.closeDialog();
                            return;
                        }
                        boolean found = false;
                        for (int i = 0; i < points.length; i++) {
                            String[] point = points[i].split(",");
                            // A pair without a comma, or text that is not a number, throws here
                            // and is handled below as a parse error.
                            LatLng allowed = new LatLng(Double.parseDouble(point[0]), Double.parseDouble(point[1]));
                            LatLng current = new LatLng(latitude, longitude);
                            // getDistance returns kilometres, so this converts to metres: 0.15 km
                            // becomes 150.
                            double distance = KaoQInMainActivity.this.getDistance(allowed, current) * 1000.0d;
                            // Within 200 metres of an allowed position
                            boolean inRange = latitude != 0.0d && longitude != 0.0d && distance < 200.0d;
                            if (inRange) {
                                found = true;
                            }
                            // The first point in range submits the punch and returns without
                            // closing the progress dialog; submitPunchCard's handlers close it.
                            if (inRange) {
                                KaoQInMainActivity.this.submitPunchCard();
                                return;
                            }
                        }
                        // Reached only when no point was in range, since a match returns above.
                        if (!found) {
                            KaoQInMainActivity.this.showOutsideDialog(KaoQInMainActivity.this.getResources().getString(R.string.punchcard_address));
                        }
                        KaoQInMainActivity.this.closeDialog();
                    } catch (Exception e) {
                        KaoQInMainActivity.this.closeDialog();
                        KaoQInMainActivity.this.showOutsideDialog("数据解析错误，请联系管理员查看配置信息");
                    }
                } else {
                    KaoQInMainActivity.this.closeDialog();
                    Log.e("error", baseHttpResult.getMsg());
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Sends the punch record for the current token and sid. A response code or request error shows
     * a success or failure dialog that closes after two seconds, and the progress dialog is closed
     * in every case.
     */
    private void submitPunchCard() {
        ApiClient2.getApiService().addPunchRecord(UserInfoUtils.getToken(this.context), UserInfoUtils.getSid(this.context), 1, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((BaseHttpResult) result);
            }

            @Override
            public void onError(Throwable throwable) {
                KaoQInMainActivity.this.showFailDialog();
                KaoQInMainActivity.this.closeDialog();
                Log.e("error", throwable.toString());
            }

            public void handleResult(BaseHttpResult baseHttpResult) {
                Log.e("code", baseHttpResult.getCode() + baseHttpResult.getMsg());
                if (baseHttpResult.getCode() == 0) {
                    KaoQInMainActivity.this.showSuccessDialog();
                    KaoQInMainActivity.this.closeDialog();
                } else {
                    KaoQInMainActivity.this.showFailDialog();
                    KaoQInMainActivity.this.closeDialog();
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    // Great-circle distance in kilometres
    public double getDistance(LatLng latLng, LatLng latLng2) {
        // 0.017453292519943295 is π/180, which turns degrees into radians.
        double longitude = latLng.longitude * 0.017453292519943295d;
        double longitude2 = latLng2.longitude * 0.017453292519943295d;
        double latitude = latLng.latitude * 0.017453292519943295d;
        double latitude2 = latLng2.latitude * 0.017453292519943295d;
        // Spherical law of cosines with 6371 km as the earth's radius. Two points 0.001° of
        // latitude apart on the same longitude give about 0.111 km, inside the 200 m limit.
        return Math.acos((Math.sin(latitude) * Math.sin(latitude2)) + (Math.cos(latitude) * Math.cos(latitude2) * Math.cos(longitude2 - longitude))) * 6371.0d;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // LatLng events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Layout that initView searches for vp_main, rg_main, rb_main and titlebar.
     */
    @Override
    public int getLayoutId() {
        return 
                R.layout.activity_kaoqin_main;
    }

    @Override
    public void initData() {
    }
}
