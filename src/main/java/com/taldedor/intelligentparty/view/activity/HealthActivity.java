/*
 * Hosts a three-page health screen and the wristband pairing flow. initView links a ViewPager to a
 * RadioGroup and registers a local broadcast receiver that pushes band readings straight into the
 * MyHealth and HealthSetting fragments. It also fires two Retrofit requests whose successful
 * results are reposted on EventBus. Pairing runs through one BleScanner: showDeviceDialog lists
 * deduplicated devices, and connectDevice stores the chosen address under "bandAddress" and
 * broadcasts "band_content". scanBandList and firstTimeToConnect do the same with parallel address
 * and label lists. The receiver is removed in onDestroy.
 */
package com.taldedor.intelligentparty.view.activity;

import com.taldedor.intelligentparty.util.GsonUtils;
import rx.Subscriber;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.AllHealthBean;
import com.taldedor.intelligentparty.bean.UserHealthBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.fragment.HealthSettingFragment;
import com.taldedor.intelligentparty.view.fragment.MyHealthFragment;
import com.taldedor.intelligentparty.view.fragment.PeopleHealthFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.HealthDataEvent;
import unnamed.BluetoothHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.FragmentListPagerAdapter;
import unnamed.DeviceListAdapter;
import unnamed.DeviceScanDialogFragment;
import unnamed.BleDevice;
import unnamed.BleScanner;
import unnamed.FrameListener;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class HealthActivity extends BaseActivity {

    /**
     * Pages in tab order; each page's index must equal its RadioButton's index in rgHealth,
     * because initPageListeners maps one to the other by position.
     */
    private ArrayList<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;
    @BindView(R.id.vp_health)
    ViewPager vpHealth;
    @BindView(R.id.rg_health)
    RadioGroup rgHealth;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    /**
     * Shared by both scan paths; scanBandList replaces it with a new scanner and listener, so
     * whichever of initBandScanner or scanBandList ran last decides where found devices go.
     */
    private BleScanner bandScanner;
    /**
     * Set when a device frame arrives and cleared by a non-device frame or stopScanning;
     * restartScan and connectDevice stop the scanner only while it is set.
     */
    private boolean deviceFound;
    /**
     * Backing list of the dialog's DeviceListAdapter, recreated by every showDeviceDialog call and
     * null before the first one; the listener reads this field each time, so it fills the newest
     * dialog's list.
     */
    private ArrayList<BleDevice> devices;
    private TextView emptyView;
    private ProgressBar progressBar;
    private DeviceListAdapter deviceListAdapter;
    private ListView deviceList;
    /**
     * Parallel lists filled by scanBandList: deviceLabels at index i holds "name:address" for the
     * address at index i here, and firstTimeToConnect relies on that shared index.
     */
    private ArrayList<CharSequence> deviceAddresses = new ArrayList<>();
    private ArrayList<String> deviceLabels = new ArrayList<>();
    private boolean bandFound;
    /**
     * When non-null, its progress bar is hidden once a scanBandList round reports a non-device
     * frame.
     */
    DeviceScanDialogFragment bandController;
    private AlertDialog deviceDialog;
    private Context context;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private Animation rotateAnimation;
    private boolean animationStarted;
    private HealthDataReceiver dataReceiver;
    /**
     * The same instances placed in the pager, kept as fields so HealthDataReceiver can call them
     * directly.
     */
    private MyHealthFragment myHealthFragment;
    private HealthSettingFragment healthSettingFragment;
    private int limit =161;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // Kept for LocalBroadcastManager calls made from callbacks and from the worker thread
        // started by the device list.
        context = this;
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();


        fragments = new ArrayList<>();
        myHealthFragment = new MyHealthFragment();
        healthSettingFragment = new HealthSettingFragment();
        fragments.add(myHealthFragment);
        fragments.add(new PeopleHealthFragment());
        fragments.add(healthSettingFragment);
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpHealth.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page within range of any position, so the
        // pager never destroys the fragments the receiver writes into.
        vpHealth.setOffscreenPageLimit(2);
        tvTitle.setText("人因健康");
        // The top-right icon becomes a refresh icon, which startRefreshAnimation spins using the
        // animation prepared next.
        iv_add.setImageResource(R.drawable.icon_refresh);
        iv_add.setVisibility(View.VISIBLE);
        initRotateAnimation();
        initPageListeners();
        initBandScanner();
        // Registered only after the fragments exist, since its callbacks call into
        // myHealthFragment and healthSettingFragment.
        dataReceiver = new HealthDataReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("real_time_sport");
        intentFilter.addAction("real_time_heart");
        intentFilter.addAction("real_time_temperature");
        intentFilter.addAction("recent_sleep");
        intentFilter.addAction("other_data");
        intentFilter.addAction("electricity");
        LocalBroadcastManager.getInstance(this).registerReceiver(dataReceiver, intentFilter);
        // Both requests run independently, and each posts its own HealthDataEvent only on success.
        requestUserHealth();
        requestAllUsersHealth();

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Builds the scan listener for the device dialog. Each frame is handled through runOnUiThread,
     * so view updates happen on the UI thread whatever thread delivers it. It uses devices,
     * deviceList, emptyView and progressBar, which are set only by showDeviceDialog, so that
     * method must have run before this listener reports a frame.
     */
    private void initBandScanner() {
        bandScanner = new BleScanner(this);
        bandScanner.setScanListener(new FrameListener() {
            @Override
            public void onFrame(final int type, final BleDevice newDevice, final int rssi, final byte[] scanRecord, final String status) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Type 0 carries a device; frames without a device or without a name are
                        // dropped.
                        if (type == 0) {
                            deviceFound = true;
                            if (newDevice == null || newDevice.getName() == null) {
                                return;
                            }
                            // Seeds an empty list; the seeded device then matches itself at index
                            // 0 and the loop breaks.
                            if (devices.size() == 0)
                                devices.add(newDevice);
                            // Appends only when no address matches: a match breaks at once,
                            // earlier indexes continue, and the last index appends and then
                            // breaks. With [A, B], C is appended at index 1, while a repeated B
                            // breaks at index 1 unchanged.
                            for (int i = 0; i < devices.size(); i++) {
                                if (devices.get(i).getAddress().equals(newDevice.getAddress())) {
                                    break;
                                } else {
                                    if (i == devices.size() - 1) {
                                        if (devices.get(i).getAddress().equals(newDevice.getAddress())) {

                                            continue;
                                        } else {
                                            devices.add(newDevice);
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                                break;
                            }
                            deviceList.setVisibility(View.VISIBLE);
                            deviceListAdapter.notifyDataSetChanged();
                            return;

                        } else {
                            // Any other type ends the round: the flag clears so restartScan won't
                            // stop an idle scanner, and the empty message shows only when nothing
                            // was found.
                            deviceFound = false;
                            if (devices.size() <= 0) {
                                emptyView.setText("找不到设备");
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                            }
                            progressBar.setVisibility(View.GONE);

                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a fresh dialog with its own list, views and adapter, and replaces the fields the scan
     * listener writes to. It then shows the dialog and starts a scan, so devices from an earlier
     * dialog never carry over.
     */
    private void showDeviceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HealthActivity.this);
        builder.setTitle("扫描设备");
        View v = getLayoutInflater().inflate(R.layout.device_list, null);
        devices = new ArrayList<>();
        deviceList = (ListView) v.findViewById(R.id.device_list);
        emptyView = (TextView) v.findViewById(R.id.tv);
        progressBar = (ProgressBar) v.findViewById(R.id.pbar);
        progressBar.setVisibility(View.VISIBLE);
        deviceListAdapter = new DeviceListAdapter(this, devices);
        deviceList.setAdapter(deviceListAdapter);
        builder.setView(v);
        // Retry hides emptyView on the old dialog, then showDeviceDialog swaps the fields, so the
        // progressBar made visible afterwards belongs to the new dialog.
        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The field is looked up on the superclass of the dialog's runtime class; if
                    // the lookup fails, the exception is only printed and the handler carries on.
                    Field field = dialog.getClass().getSuperclass().getDeclaredField(  "mShowing" );
                    field.setAccessible(true);
                    // 将mShowing变量设为false，表示对话框已关闭
                    field.set(dialog, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                emptyView.setVisibility(View.GONE);
                dialog.dismiss();
                dialog.cancel();
                showDeviceDialog();
                restartScan();
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Stopping first prevents further frames from updating the views of a dialog that
                // is closing.
                stopScanning();
                try {
                    Field field = dialog.getClass().getSuperclass().getDeclaredField(  "mShowing" );
                    field.setAccessible(true);
                    // 将mShowing变量设为true，使对话框能够正常关闭
                    field.set(dialog, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deviceDialog.cancel();
            }
        });
        deviceDialog = builder.create();
        // Choosing a device stops the scan, reads the device by list position and connects on a
        // new thread, keeping the UI thread free.
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stopScanning();
                try {
                    Field field = deviceDialog.getClass().getSuperclass().getDeclaredField(  "mShowing" );
                    field.setAccessible(true);
                    // 将mShowing变量设为true，使对话框能够正常关闭
                    field.set(deviceDialog, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // position indexes devices directly; this is the adapter's backing list, so the
                // two stay aligned.
                final BleDevice device = devices.get(position);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        connectDevice(device);
                    }
                }).start();
                deviceDialog.dismiss();
                deviceDialog.cancel();
            }
        });
        deviceDialog.show();
        // Runs after all the fields above are assigned, so frames land in this dialog's list.
        restartScan();
    }

    /**
     * Records the address under "bandAddress" and announces it with a local "band_content"
     * broadcast; no connection is opened here. It is called from a worker thread, and it stops the
     * scan only if a device frame was seen.
     */
    protected void connectDevice(BleDevice device) {

        if (deviceFound)
            stopScanning();
        SpUtils.put("bandAddress", device.getAddress());
        final Intent contentIntent = new Intent("band_content");
        LocalBroadcastManager.getInstance(context).sendBroadcast(contentIntent);
    }

    /**
     * Clears the found list, stops a scan that has reported devices and starts a new one, passing
     * 7 to BleScanner. devices is null until the first showDeviceDialog, hence the check.
     */
    private void restartScan() {
        if (devices != null) {
            devices.clear();
        }
        if (deviceFound)
            stopScanning();
        bandScanner.startScan(7);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Request code of the Bluetooth enable prompt, tested in onActivityResult.
     */
    private static final int INITIATE_ENABLE = 1313;

    /**
     * enable() returns false when turning Bluetooth on could not be started. Only then is the
     * system prompt shown, and its answer returns to onActivityResult under INITIATE_ENABLE.
     */
    public void enableBle() {
        if (!bluetoothAdapter.enable()) {
            startActivityForResult(new Intent(BluetoothAdapter.
                    ACTION_REQUEST_ENABLE), INITIATE_ENABLE);
        }
    }

    private void stopScanning() {

        // Cleared before stopping, so callers that test the flag do not stop again.
        deviceFound = false;
        bandScanner.stopScan();
    }

    /**
     * Replaces bandScanner with one whose listener fills deviceAddresses and deviceLabels instead
     * of the dialog list, using the same address deduplication. A non-device frame ends the round.
     * Both lists are cleared just before startScan(5), so indexes from an earlier round are not
     * reused.
     */
    public void scanBandList() {
        bandScanner = new BleScanner(this);
        bandScanner.setScanListener(new FrameListener() {
            @Override
            public void onFrame(final int type, final BleDevice newDevice, final int rssi, final byte[] scanRecord, final String status) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 0) {
                            bandFound = true;
                            if (newDevice == null || newDevice.getName() == null) {
                                return;
                            }
                            // Seeding both lists together keeps them index-aligned.
                            if (deviceAddresses.size() == 0) {
                                deviceAddresses.add(newDevice.getAddress());
                                deviceLabels.add(newDevice.getName() + ":" + newDevice.getAddress());
                            }
                            for (int i = 0; i < deviceAddresses.size(); i++) {
                                if (deviceAddresses.get(i).equals(newDevice.getAddress())) {
                                    break;
                                } else {
                                    // Same rule as the dialog listener: only the last index
                                    // appends, and only when no address matched.
                                    if (i == deviceAddresses.size() - 1) {
                                        if (deviceAddresses.get(i).equals(newDevice.getAddress())) {

                                            continue;
                                        } else {
                                            deviceAddresses.add(newDevice.getAddress());
                                            deviceLabels.add(newDevice.getName() + ":" + newDevice.getAddress());
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                                break;
                            }
                        } else {
                            if (bandController != null) {
                                bandController.hideProgressBar();
                            }
                            bandFound = false;
                        }
                    }
                });
            }
        });
        deviceAddresses.clear();
        deviceLabels.clear();
        bandScanner.startScan(5);
    }

    /**
     * which is an index into the labels as shown; it must be below deviceAddresses.size(), or get
     * throws. The method stores that address, stops the scan, broadcasts "band_content" and starts
     * spinning the refresh icon.
     */
    public void firstTimeToConnect(int which) {
        SpUtils.put("bandAddress", deviceAddresses.get(which).toString());
        bandScanner.stopScan();
        final Intent contentIntent = new Intent("band_content");

        LocalBroadcastManager.getInstance(context).sendBroadcast(contentIntent);
        startRefreshAnimation();
        Toast.makeText(HealthActivity.this, "正在连接设备，请稍候", Toast.LENGTH_SHORT).show();
    }

    public void resetSetting(){

        // Sends OFF_FLAG with its length and command code 9; the toast follows immediately without
        // waiting for any reply.
        BluetoothHelper.getAdapter().writeCommand(
                BluetoothHelper.OFF_FLAG.length, 9, BluetoothHelper.OFF_FLAG);

        toast("已恢复出厂设置");
    }
    //初始化监听
    private void initPageListeners() {
        // Keeps tab and page in step in both directions by index; onPageSelected assumes rgHealth
        // has a child for every page.
        vpHealth.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                rgHealth.check(rgHealth.getChildAt(i).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        rgHealth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The loop moves the pager to the checked child's index. The title depends only on
                // whether the settings tab is checked, so setting it on each pass gives the same
                // final text.
                int childCount = rgHealth.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (rgHealth.getChildAt(i).getId() == checkedId) {
                        vpHealth.setCurrentItem(i);
                    }
                    if(checkedId == R.id.rb_health_setting){
                        tvTitle.setText("设备管理");
                    }else {
                        tvTitle.setText("人因健康");
                    }
                }
            }
        });

    }


    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    private  void initRotateAnimation() {
        // A linear interpolator makes the loaded rotation turn at constant speed.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
    }

    private void startRefreshAnimation() {
        animationStarted = true;
        // Covers a call made before initRotateAnimation has run.
        if (rotateAnimation != null) {
            iv_add.startAnimation(rotateAnimation);
        }
    }

    /**
     * Handles the answer to enableBle's prompt. On RESULT_OK it waits 2000 ms and then opens the
     * device dialog if no band address is stored. Otherwise it broadcasts "band_content" for the
     * stored address and calls BluetoothHelper.requestEnableBluetooth. On RESULT_CANCELED it only
     * asks the user to turn Bluetooth on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tag", "frage---resultCode.." +resultCode);
        if (requestCode == INITIATE_ENABLE) {
            if(resultCode == RESULT_OK){
                // new Handler() binds to the current thread's looper, the main one here, so the
                // delayed runnable can build the dialog on the UI thread.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(BluetoothHelper.getBandAddress(context))) {
                            showDeviceDialog();
                        } else {
                            Intent intent = new Intent("band_content");
                            LocalBroadcastManager.getInstance(HealthActivity.this.context).sendBroadcast(intent);
                            if (!TextUtils.isEmpty(BluetoothHelper.getBandAddress((Context) HealthActivity.this))) {
                                BluetoothHelper.requestEnableBluetooth(HealthActivity.this);

                                BluetoothHelper.getAdapter();
                            }
                        }
                    }

                }, 2000);

            }else if(resultCode == RESULT_CANCELED){
                toast("请打开蓝牙");

            }
        }
    }

    //获取个人健康数据

    private void requestUserHealth() {
        // token and sid fall back to empty strings when absent and are sent as they are.
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");

        Log.e("tag", "token.." + !TextUtils.isEmpty(token));
        // This request takes its base URL from the "Base_url_net" preference, while
        // requestAllUsersHealth uses UrlUtil.getBaseUrlNet().
        String url = SpUtils.getString(MyApplication.getmContext(),
        "Base_url_net", "");
        // Builds a Retrofit copy with this base URL; the call runs on the IO scheduler and the
        // callbacks run on the main thread.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(url)
                .build()
                .create(PartyApiService.class)
                .getUserWeekHealthInfo(token, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber() {

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged: no event is posted and nothing is retried.
                        Log.e("tag", "获取用户健康数据 onError.." + e.getMessage());
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object t) {
                        // Subscriber delivers Object. The cast assumes getUserWeekHealthInfo
                        // emits BaseHttpResult<UserHealthBean>; any other payload fails here or
                        // where the data is used.
                        handleUserHealth((BaseHttpResult<UserHealthBean>) t);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("tag", "onCompleted..");
                    }

                    private void handleUserHealth(BaseHttpResult<UserHealthBean> result) {
                        Log.e("tag", "获取用户健康数据..onNext.." + result.getCode() + "--数据--");
                        // Only code 0 with non-null data is forwarded; any other result is logged
                        // above and dropped.
                        if (result.getCode() == 0 && result.getData() != null) {
                            String userData = GsonUtils.toJson(result);
                            EventBus.getDefault().post(new HealthDataEvent(result.getData()));
                            Log.e("tag", "获取用户健康数据..userData.." + userData);

                        }
                    }
                });
    }

    /**
     * Fetches every user's health list and reposts it as the same HealthDataEvent type, here
     * wrapping a List<AllHealthBean> instead of a UserHealthBean.
     */
    private void requestAllUsersHealth() {

        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");

        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build()
                .create(PartyApiService.class)
                .getAllUserHealthInfo(token, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", "获取所有用户健康数据 onError.." + e.getMessage());
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object t) {
                        handleAllUsersHealth((BaseHttpResult<List<AllHealthBean>>) t);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("tag", "onCompleted..");
                    }

                    private void handleAllUsersHealth(BaseHttpResult<List<AllHealthBean>> result) {
                        Log.e("tag", "获取所有用户健康数据..onNext.." + result.getCode() + "--数据--");
                        // Code 0 with a non-null list posts the event even when the list is empty;
                        // anything else is dropped after logging.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                EventBus.getDefault().post(new HealthDataEvent(result.getData()));
                                String userData = GsonUtils.toJson(result);

                                Log.e("tag", "获取所有用户健康数据..userData.." + userData);
                            }
                        }
                    }
                });
    }

    /**
     * Sends each band broadcast to a fragment method and turns the numbers into strings. Missing
     * int and float extras read as 0 and display as "0"; a missing byte array reaches
     * updateFromPacket as null.
     */
    class HealthDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("real_time_sport")) {
                int step = intent.getIntExtra("step", 0);
                int lastStep=(int) SpUtils.get("step",0);
                int calory = intent.getIntExtra("calory", 0);
                myHealthFragment.setStepAndCalories(""+step,""+calory);

            } else if (action.equals("real_time_heart")) {

                int heart = intent.getIntExtra("heart", 0);
                // The second argument is always passed as an empty string.
                myHealthFragment.setHeartRate(""+heart,"");


            } else if (action.equals("real_time_temperature")) {

                float temperature = intent.getFloatExtra("temperature", 0);
                myHealthFragment.setTemperature(""+temperature);


            } else if (action.equals("other_data")) {

                byte[] cmd = intent.getByteArrayExtra("other_data");
                myHealthFragment.updateFromPacket(cmd);

            } else if (action.equals("recent_sleep")) {
                int sleep = intent.getIntExtra("sleep", 0);
                myHealthFragment.setSleepQuality(""+sleep);



            } else if (action.equals("electricity")) {
                int electricity = intent.getIntExtra("electricity", 0);
                // This value goes to healthSettingFragment, not myHealthFragment.
                healthSettingFragment.onBindCode(""+electricity);

            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps broadcasts from reaching fragments that are
        // being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataReceiver);
        super.onDestroy();
    }
}
