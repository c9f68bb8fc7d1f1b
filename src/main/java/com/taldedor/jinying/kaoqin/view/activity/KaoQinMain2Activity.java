/*
 * Runs an attendance screen with three tab pages in a ViewPager kept in step with a RadioGroup,
 * and a one-tap punch-in. A title-bar icon changes its image and its target activity to match the
 * selected tab. Punch-in checks location permission and GPS, then reads the current Wi-Fi
 * connection and shows a progress dialog. After a delay it fetches the configured Wi-Fi and
 * location entries from the server and compares them with the BSSID and the stored coordinates.
 * Only when one entry matches both does it submit a punch record, and success or failure dialogs
 * report the outcome.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import rx.Subscriber;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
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
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.PunchCardInfoString;
import com.taldedor.jinying.kaoqin.view.fragment.MyFragment;
import com.calrira.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.AbstractComponent;
import unnamed.AccessRecordFragment;
import unnamed.ApiClient2;
import unnamed.FragmentListAdapter;
import unnamed.LeaveFragment;
import unnamed.MapDistanceUtils;
import unnamed.StringUtils2;
import unnamed.UserInfoUtils;
import unnamed.WifiHelper;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class KaoQinMain2Activity extends BaseActivity {
    ViewPager viewPager;
    RadioGroup radioGroup;

    RadioButton radioButton;
    private ImageView titleBarIcon;
    private FragmentListAdapter pagerAdapter;
    private List<AbstractComponent> fragments;

    private Context context;

    /**
     * Read from the "hasPush" intent extra in initView. When true, the screen either opens the
     * third tab or starts punch-in right away.
     */
    public boolean hasPush;
    /**
     * Taken from the "id" extra; only whether it is empty is checked here.
     */
    String intentId;

    public boolean hasPush() {
        return hasPush;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kaoqin_main2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        radioGroup = findViewById(R.id.rg_main);
        radioButton = findViewById(R.id.rb_main);
        // Defaults to false when the extra is absent, so a normal launch neither jumps tabs nor
        // punches in.
        hasPush = getIntent().getBooleanExtra("hasPush", false);
        intentId = getIntent().getStringExtra("id");

        // The returned value is discarded here.
        UserInfoUtils.getUserId(this);
        context = this;
        initTitleBar(R.string.app_name, R.id.titlebar);
        setupViewPager();
        setupListeners();
        // The icon is set up first. Checking the first tab then points it at that tab's screen.
        initTitleBarIcon();
        radioGroup.check(R.id.rb_main);

        // A push with a non-empty id selects page 2, the AccessRecordFragment. The page listener
        // then checks the matching radio button, which rebinds the title icon. A push without an
        // id goes straight to punch-in.
        if (hasPush && !StringUtils2.isEmpty(intentId)) {
            viewPager.setCurrentItem(2);
        } else if (hasPush) {
            punchCard();
        }

    }

    private void initTitleBarIcon() {
        // The returned view is kept so the tab listener can later swap its image and click
        // handler. Until a tab is checked, a click opens CollectActivity.
        titleBarIcon = (ImageView) titleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_collect2) {
            @Override
            public void performAction(View v) {
                startActivity(new Intent(context, CollectActivity.class));
            }
        });
    }

    /**
     * Compound drawables come as left, top, right, bottom, so index 1 is the icon above each
     * label. setCompoundDrawables uses the drawable's own bounds, so the size set here is kept.
     * Every child of the group must be a RadioButton, or the cast throws ClassCastException.
     */
    private void resizeNavIcons() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton child = (RadioButton) radioGroup.getChildAt(i);
            Drawable[] drawables = child.getCompoundDrawables();
            if (drawables != null && drawables.length > 1 && drawables[1] != null) {
                drawables[1].setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.nav_icon_width),
                        getResources().getDimensionPixelSize(R.dimen.nav_icon_height));
                child.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
            }
        }
    }

    /**
     * The order added here fixes the page indices 0, 1 and 2. These must line up with the order of
     * the radio buttons, because both listeners map between them by position.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        //个人出勤
        fragments.add(new MyFragment());
        //请假记录
        fragments.add(new LeaveFragment());
        //值守记录
        fragments.add(new AccessRecordFragment());

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // One page is kept on each side of the current one. With three pages, selecting the middle
        // page keeps all of them alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        resizeNavIcons();
    }

    private void setupListeners() {
        // Finds the checked button's position by a linear scan and shows the page at that
        // position. Position 1 makes the icon open AddLeaveActivity with an add image. Position 2
        // opens AccessRecordCollectActivity, and position 0 opens CollectActivity.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0, length = radioGroup.getChildCount(); i < length; i++) {
                    if (radioGroup.getChildAt(i).getId() == checkedId) {
                        viewPager.setCurrentItem(i);
                        if (i == 1) {
                            titleBarIcon.setImageResource(R.drawable.ic_add_black);
                            titleBarIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(context, AddLeaveActivity.class));
                                }
                            });
                        } else if (i == 2) {
                            titleBarIcon.setImageResource(R.drawable.ic_collect2);
                            titleBarIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(context, AccessRecordCollectActivity.class));
                                }
                            });
                        } else if (i == 0) {
                            titleBarIcon.setImageResource(R.drawable.ic_collect2);
                            titleBarIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(context, CollectActivity.class));
                                }
                            });
                        }
                    }
                }
            }
        });

        // Syncs in the other direction: swiping to page i checks the radio child at index i. That
        // fires onCheckedChanged, which calls setCurrentItem with the page already shown and
        // rebinds the icon.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                radioGroup.check(radioGroup.getChildAt(i).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //获取高级位置权限
    public void getLocatePermission() {
        // Runs only on API 27 (O_MR1) or later; below that it neither requests permission nor
        // checks GPS. When the permission is not yet granted, it sends the request with code 1 and
        // skips the GPS check on this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                checkGpsEnabled();
            }
        }
    }

    private void checkGpsEnabled() {
        // When the GPS provider is off, it shows a toast and opens the system location settings
        // with request code 2. This does not block the caller.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 返回真表示开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "请打开GPS", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 2);
        }
    }

    //一键签到
    public void punchCard() {
        // Returns at once; a permission prompt or the settings screen does not pause the Wi-Fi
        // checks below.
        getLocatePermission();
        WifiInfo connectionInfo = WifiHelper.getInstance(context).getConnectionInfo2();
        // WifiInfo returns a UTF-8 SSID in double quotes, so the first and last characters are
        // stripped: "\"Office\"" becomes Office. With no known network the platform reports
        // <unknown ssid>, which becomes "unknown ssid" and is caught below.
        final String connectedWifi = connectionInfo.getSSID().substring(1, connectionInfo.getSSID().length() - 1);
        // The BSSID is only tested for emptiness here. It is later compared with the first field
        // of each configured entry.
        String bssid = connectionInfo.getBSSID();
        if (TextUtils.isEmpty(connectionInfo.getBSSID())) {
            showWarningDialog(getResources().getString(R.string.punchcard_wifi));
            return;
        }
        if (connectedWifi.equals("unknown ssid")) {
            showWarningDialog(getResources().getString(R.string.punchcard_wifi));
            return;
        }
        // The progress dialog cannot be dismissed by the user. It stays up until one of the result
        // handlers below calls closeDialog.
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText(getResources().getString(R.string.punchcard_loading));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
        final String finalBssid = bssid;
        // This Handler is created on the UI thread, so verifyPunchLocation starts there 3000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                verifyPunchLocation(finalBssid);
            }
        }, 3000);
    }

    /**
     * Each call builds its own dialog in a local final variable. The delayed runnable cancels that
     * dialog after 2000 ms only if it is still showing.
     */
    private void showWarningDialog(String message) {
        final SweetAlertDialog sweetAlertDialog;
        sweetAlertDialog = new SweetAlertDialog(KaoQinMain2Activity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(message)
                .setContentText("");
        sweetAlertDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != sweetAlertDialog && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.cancel();
                }
            }
        }, 2000);
    }

    /**
     * Same 2000 ms auto-cancel as the warning dialog, but the user may also dismiss it early.
     */
    private void showPunchSuccess() {
        final SweetAlertDialog sweetAlertDialog;
        sweetAlertDialog = new SweetAlertDialog(KaoQinMain2Activity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getResources().getString(R.string.punchcard_success))
                .setContentText("");
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != sweetAlertDialog && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.cancel();
                }
            }
        }, 2000);
    }

    /**
     * Same 2000 ms auto-cancel, and the user may dismiss it early.
     */
    private void showPunchFailure() {
        final SweetAlertDialog sweetAlertDialog;
        sweetAlertDialog = new SweetAlertDialog(KaoQinMain2Activity.this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getResources().getString(R.string.punchcard_fail))
                .setContentText("");
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != sweetAlertDialog && sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.cancel();
                }
            }
        }, 2000);
    }

    private void verifyPunchLocation(final String finalBssid) {
        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, so the dialog calls below touch views safely.
        ApiClient2.getApiService().getPunchCardInfo(UserInfoUtils.getToken(context), UserInfoUtils.getSid(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeDialog();
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult<PunchCardInfoString>) o);
                    }

                    public void handleResult(BaseHttpResult<PunchCardInfoString> result) {
                        // Code 0 leads to the matching checks. Any other code closes the progress
                        // dialog and logs the server message, with no warning shown.
                        if (result.getCode() == 0) {
                            try {
                                // The stored coordinates are parsed on every attempt. A missing or
                                // non-numeric value throws and ends in the catch block, which only
                                // closes the dialog.
                                double longitude = Double.parseDouble(UserInfoUtils.getLongitude(context));
                                double latitude = Double.parseDouble(UserInfoUtils.getLatitude(context));

                                // The setting holds entries separated by ";", each as
                                // BSSID|lat,lng. For example, "b1|30.0,120.0;b2|31.0,121.0" gives
                                // two entries, and the first splits into "b1" and "30.0,120.0".
                                String setting = result.getData().setting.trim();
                                String[] wifiPositions = null;

                                if (!TextUtils.isEmpty(setting)) {
                                    wifiPositions = setting.split(";");
                                }

                                // An empty setting means nothing is configured, so the dialog
                                // closes without any message.
                                if (wifiPositions == null || wifiPositions.length == 0) {
                                    closeDialog();
                                    return;
                                }

                                boolean wifi_check = false;
                                boolean location_check = false;
                                // set once any configured entry matches, across all entries
                                boolean locationRight = false;
                                boolean wifiRight = false;
                                for (int i = 0; i < wifiPositions.length; i++) {
                                    wifi_check = false;
                                    location_check = false;
                                    String wifiPostion = wifiPositions[i];
                                    String[] wifiAndlocations = wifiPostion.split("\\|");

                                    // One malformed entry stops the whole check, even if a later
                                    // entry would have matched.
                                    if (wifiAndlocations == null || wifiAndlocations.length < 2) {
                                        closeDialog();
                                        return;
                                    }

                                    //判断经纬度
                                    String[] split = wifiAndlocations[1].split(",");
                                    // The first number of the pair is taken as latitude and the
                                    // second as longitude, matching the LatLng(latitude,
                                    // longitude) order.
                                    LatLng configPostion = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                                    LatLng postion = new LatLng(latitude, longitude);
                                    double distance = MapDistanceUtils.distanceBetween(configPostion, postion);
                                    // The location passes when it is under 200 in the units
                                    // MapDistanceUtils returns. A stored longitude or latitude of
                                    // exactly 0 counts as having no position.
                                    if (longitude != 0 && latitude != 0 && distance < 200)
                                        location_check = true;

                                    //判断wifi
                                    if (finalBssid.equals(wifiAndlocations[0]))
                                        wifi_check = true;

                                    if (location_check)
                                        locationRight = true;

                                    if (wifi_check)
                                        wifiRight = true;

                                    // The first entry that passes both checks submits the record
                                    // and returns without closing the dialog here. The submit
                                    // handlers close it instead.
                                    if (location_check && wifi_check) {
                                        submitPunchCard();
                                        return;
                                    }
                                }

                                // locationRight and wifiRight collect matches across all entries. So these
                                // warnings say which of the two checks never passed anywhere. If
                                // neither ever matched, no warning is shown and only the dialog
                                // closes.
                                if (locationRight && !wifiRight)
                                    showWarningDialog(getResources().getString(R.string.punchcard_wifi));

                                if (wifiRight && !locationRight)
                                    showWarningDialog(getResources().getString(R.string.punchcard_address));

                                // Reached after any warning as well, so the progress dialog always
                                // closes on this path.
                                closeDialog();
                            } catch (Exception e) {
                                closeDialog();
                            }
                        } else {
                            closeDialog();
                            Log.e("error", result.getMsg());
                        }
                    }
                });
    }

    private void submitPunchCard() {
        // Called only after an entry has matched both the BSSID and the distance. The arguments 1,
        // null and null are passed unchanged.
        ApiClient2.getApiService().addPunchRecord(UserInfoUtils.getToken(context), UserInfoUtils.getSid(context), 1, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure dialog is shown first, and then the progress dialog is
                        // closed.
                        showPunchFailure();
                        closeDialog();
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    public void handleResult(BaseHttpResult result) {
                        // The code and message are concatenated into one log line for both
                        // outcomes.
                        Log.e("code", result.getCode() + result.getMsg());
                        // Only code 0 counts as success. Every other code shows the same failure
                        // dialog as a network error.
                        if (result.getCode() == 0) {
                            showPunchSuccess();
                            closeDialog();
                        } else {
                            showPunchFailure();
                            closeDialog();
                        }
                    }
                });
    }
}
