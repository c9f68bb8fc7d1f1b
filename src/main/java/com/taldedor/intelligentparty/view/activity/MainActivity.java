/*
 * Hosts the app's main screen: a three-tab bottom bar whose tabs show or add one fragment each in
 * a single container, plus a notice badge in the title bar. At startup it refreshes the stored
 * login in the background and starts the update check. It then asks for location permission and
 * starts the location service once the permission is granted. On each resume it reloads the
 * unread-notice count and turns a "push" extra into navigation. It also takes the result of a
 * meeting QR scan, decides between signing in for oneself and for others, and then opens the
 * meeting detail. The fragment fields, the push flag and the meeting fields are shared state read
 * by several of these paths.
 */
package com.taldedor.intelligentparty.view.activity;

import androidx.core.app.ActivityCompat;
import rx.Subscriber;
import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QRCodeRespondBean;
import com.taldedor.intelligentparty.bean.ResPartyDayListBean;
import com.taldedor.intelligentparty.service.LocationService;
import com.taldedor.intelligentparty.util.AppUtils;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CanReplaceSignBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.fragment.MainPageFragment;
import com.taldedor.intelligentparty.view.fragment.MyFragment;
import com.taldedor.intelligentparty.view.fragment.ScheduleFragment2;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeUnreadNumBean;
import com.taldedor.intelligentparty.view.schedule.activity.ScheduleCreateActivity;
import com.taldedor.intelligentparty.view.thought.activity.MeetingDetailActivity;
import com.taldedor.jinying.car.ui.activity.CarMainActivity;
import com.taldedor.jinying.kaoqin.bean.LoginBean;
import com.taldedor.jinying.kaoqin.view.activity.KaoQInMainActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.ActivityRegistry;
import unnamed.ApiService;
import unnamed.AppUpdater;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LogUtil;
import unnamed.MainPermissions;
import unnamed.MainPresenter;
import unnamed.PartyApiService;
import androidx.core.content.PermissionChecker;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.StringUtils2;
import unnamed.TokenManager;
import unnamed.UserInfoUtils;

public class MainActivity extends BaseActivity {

    public final static String ACTION_BAND_CONTENT = "band_content";

    /**
     * Request code matched in onActivityResult; when that result is RESULT_OK, its "id" extra is
     * parsed as a meeting sign-in payload.
     */
    public static final int MEET_SIGN = 291;
    /**
     * Single-entry array: index 0 is checked in initView and onActivityResult, and the whole array
     * is passed to requestPermissions.
     */
    private String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
    @BindView(R.id.iv_head_title)
    ImageView ivHeadTitle;
    @BindView(R.id.main_notice_count)
    TextView main_notice_count;
    /**
     * Built once in initView and reused by every startService call, whether it runs at startup,
     * after a permission grant or after returning from settings.
     */
    private Intent locationServiceIntent;
    /**
     * Time of the last back press that showed the exit toast; exit() measures the two-second
     * window from it, and it starts at 0.
     */
    private long lastBackPressTime;
    /**
     * Each of these three fragment fields is null until its tab is first shown or the fragment is
     * re-attached after recreation; switchTab adds a new instance only when the field is null.
     */
    private MainPageFragment mainPageFragment;
    /**
     * Kept so onActivityResult can dismiss the dialog once the permission has been granted from
     * the settings screen.
     */
    private Dialog permissionDialog;
    private MyFragment mineFragment;
    private ScheduleFragment2 scheduleFragment;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;

    /**
     * Stored only through setiOnFocusListenable; the interface it refers to declares no methods.
     */
    public MainActivity.OnFocusListenable iOnFocusListenable;
    /**
     * Assigned in initData; installApk reads its APK path, so installApk must not run before
     * initData.
     */
    private AppUpdater downloadManager;
    @BindView(R.id.relative_notice)
    RelativeLayout rl_notice;
    /**
     * meetingType, meetingId and meetingTitle are filled from a scanned payload in
     * onActivityResult; meetingType is set only on the JSON path, so a URL payload reuses whatever
     * earlier value the field holds, null on the first scan.
     */
    private String meetingType;
    private String meetingId;
    private String meetingTitle;
    /**
     * Row chosen in the self-or-others dialog; it is reset to 0 before each dialog so that it
     * matches the row shown as pre-checked.
     */
    private int selectedSignIndex;

    /**
     * Replaces any listener set earlier; null is accepted and stored as is.
     */
    public void setiOnFocusListenable(MainActivity.OnFocusListenable iOnFocusListenable) {

        this.iOnFocusListenable = iOnFocusListenable;
    }

    protected MainPresenter createPresenter() {

        return new MainPresenter();
    }

    @Override
    public BasePresenter loadPresenter() {

        return createPresenter();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_main;

    }

    public void onPreLoad() {

    }

    @Override
    public void initData() {
        loadLoginInfo();

        downloadManager = new AppUpdater();
        downloadManager.start(this, "");
        // When the updater reports an update as ready, storage permission is requested, and that
        // permission result comes back through onRequestPermissionsResult into MainPermissions.
        downloadManager.setListener(new AppUpdater.UpdateListener() {
            @Override
            public void onUpdateReady() {
                // 申请存储权限
                MainPermissions.requestStoragePermission(MainActivity.this);
            }
        });
        // The flag is written as true on the first run, so every later run reads true and leaves
        // it untouched.
        boolean show = SpUtils.getBoolean("key_notice_guide_show", false);
        if (!show) {
            SpUtils.putBoolean("key_notice_guide_show", true);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must happen before the views annotated with @BindView are used below; until then
        // they are null.
        ButterKnife.bind(this);
        // While it lives, a notice's detail closes back to it (NoticeDetailsActivity.onBackPressed).
        ActivityRegistry.register(this, MainActivity.class);
        // A head value that already contains the scheme is used as the full URL; any other value
        // is treated as a relative path and appended to the header image base URL, so "a/b.png"
        // becomes that base plus "a/b.png".
        if (Constants.getUserHead().contains(Constants.getScheme())) {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                    Constants.getUserId(),
                    Constants.getUserName(),
                    Uri.parse(Constants.getUserHead())));
        } else {
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                    Constants.getUserId(),
                    Constants.getUserName(),
                    Uri.parse(UrlUtil.getHeaderImgBaseUrl() + Constants.getUserHead())));
        }
        rl_notice.setVisibility(View.VISIBLE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
        // The items are added in the order home, to-do, mine, so tab positions 0, 1 and 2 match
        // the cases in switchTab.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.btn_shouye1, "首页").setInactiveIconResource(R.mipmap.btn_shouye2))
                .addItem(new BottomNavigationItem(R.mipmap.btn_richeng1, "待办").setInactiveIconResource(R.mipmap.btn_richeng2))
                .addItem(new BottomNavigationItem(R.mipmap.btn_wode1, "我的").setInactiveIconResource(R.mipmap.btn_wode2))
                .setFirstSelectedPosition(0).setMode(BottomNavigationBar.MODE_FIXED).setActiveColor(R.color.colorPrimary).initialise();
        // The tab listener is only registered further down, so the first fragment is shown here
        // directly rather than through a selection callback.
        switchTab(0); // 显示首页

        locationServiceIntent = new Intent(this, LocationService.class);
        // Below API 23, runtime permissions do not exist, so the service starts at once; from API
        // 23 on, it starts only after the grant, here or in the permission callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0以上
            if (PermissionChecker.checkSelfPermission(this, locationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {  // 无定位权限
                // 动态申请定位权限
                requestLocationPermission();
            } else {  // 有定位权限
                // 启动定位服务
                startService(locationServiceIntent);
            }
        } else { // 6.0以下
            // 启动定位服务
            startService(locationServiceIntent);
        }
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The token is read again on every selection, so logging in or out elsewhere
                // changes which tabs are reachable.
                String token = SpUtils.getString(MainActivity.this, "token", "");
                // Tabs 1 and 2 need a stored token; without one the bar is moved back to tab 0 and
                // the login screen opens, while tab 0 never needs a token.
                if (position != 0 && StringUtils2.isEmpty(token)) {
                    bottomNavigationBar.selectTab(0);
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    switchTab(position);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    private void loadNoticeUnreadCount() {
        // Copies the shared Retrofit setup with a different base URL, so this call goes to the
        // question host without changing the shared client.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        retrofit.create(PartyApiService.class).getMyNoticeReceiveCount(Constants.getToken(),
                Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object item) {
                        // The cast assumes the service emits a PartyBuildNoticeUnreadNumBean;
                        // handleUnreadNum ignores a null item.
                        handleUnreadNum((PartyBuildNoticeUnreadNumBean) item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the toast can still be shown if the
                        // activity has already gone.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleUnreadNum(PartyBuildNoticeUnreadNumBean bean) {
                        if (bean != null) {
                            // The badge shows the sum of the two counts: 3 notices plus 2
                            // announcements gives 5.
                            int totalUnread = bean.getAlltzCount() + bean.getGgCount();
                            updateNoticeCount(totalUnread);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts read in a notice screen show on the badge as soon as the
        // user returns here.
        loadNoticeUnreadCount();
        LogUtil.d("主页面——onResume：handlePush");
        // pushHandled is only set for pushes that open a detail screen (100, 200, 400, 500, 600, 700).
        // Codes 300, 4000 and 7000 leave it false, so the same intent is handled again on
        // each resume.
        if (!pushHandled) {
            handlePushIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("主页面——onNewIntent：handlePush");
        // Handles the new intent whatever pushHandled holds; no setIntent call is made, so
        // onResume keeps reading the launch intent.
        handlePushIntent(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Each field is filled only while it is null, so the first fragment of each type that
        // attaches is the one switchTab will show or hide.
        if (mainPageFragment == null && fragment instanceof MainPageFragment) {
            mainPageFragment = (MainPageFragment) fragment;
        }
        if (scheduleFragment == null && fragment instanceof ScheduleFragment2) {
            scheduleFragment = (ScheduleFragment2) fragment;
        }
        if (mineFragment == null && fragment instanceof MyFragment) {
            mineFragment = (MyFragment) fragment;
        }
    }

    /**
     * Set to true once a push has opened a detail screen; it stays true for the rest of this
     * activity's life.
     */
    private boolean pushHandled = false;

    /**
     * 推送处理
     */
    private void handlePushIntent(Intent intent) {
        // The extra is a JSON string with "code" and "id"; getString throws JSONException if
        // either key is missing, and the catch below only prints it, so nothing opens.
        String jpush = intent.getStringExtra("push");
        if (jpush != null) {
            try {
                JSONObject jsonObject = new JSONObject(jpush);
                String code = jsonObject.getString("code");
                String id = jsonObject.getString("id");
                if ("100".equals(code)) {  // 通知公告
                    Intent intent1 = new Intent(this, NoticeDetailsActivity.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                    pushHandled = true;
                } else if ("200".equals(code)) {  // 计划详情
                    Intent intent2 = new Intent(this, PlanDetailActivity.class);
                    intent2.putExtra("id", id);
                    startActivity(intent2);
                    pushHandled = true;
                } else if ("300".equals(code)) {  // 待办
                    // Moves the bar highlight and then switches the fragment directly, so the
                    // to-do tab shows either way.
                    bottomNavigationBar.selectTab(1);
                    switchTab(1);
                } else if ("400".equals(code)) {  // 党日活动
                    Intent intent4 = new Intent(this, PartyDayDetailActivity.class);
                    ResPartyDayListBean.PartyDayListItemBean bean = new ResPartyDayListBean.PartyDayListItemBean();
                    // The id is parsed to an int and carried inside a list-item bean under
                    // "key_initdata", not as a plain "id" extra like the other codes.
                    bean.setUnId(Integer.parseInt(id));
                    intent4.putExtra("key_initdata", bean);
                    startActivity(intent4);
                    pushHandled = true;
                } else if ("500".equals(code)) {  // 问卷调查
                    Intent intent5 = new Intent(this, QuestionnaireResponseActivity.class);
                    intent5.putExtra("id", id);
                    startActivity(intent5);
                    pushHandled = true;
                } else if ("600".equals(code)) {  // 投票
                    Intent intent6 = new Intent(this, VoteActivity.class);
                    intent6.putExtra("id", id);
                    startActivity(intent6);
                    pushHandled = true;
                } else if ("700".equals(code)) {  // 日程安排
                    Intent intent7 = new Intent(this, ScheduleCreateActivity.class);
                    intent7.putExtra("id", id);
                    startActivity(intent7);
                    pushHandled = true;
                } else if (code != null && code.equals("4000")) {  // 考勤
                    Intent intent8 = new Intent(this, KaoQInMainActivity.class);
                    // Codes 4000 and 7000 mark the launch with hasPush and add the id only when it
                    // is non-empty.
                    intent8.putExtra("hasPush", true);
                    if (!TextUtils.isEmpty(id)) {
                        intent8.putExtra("id", id);
                    }
                    startActivity(intent8);
                } else if (code != null && code.equals("7000")) {  // 用车
                    Intent intent9 = new Intent(this, CarMainActivity.class);
                    intent9.putExtra("hasPush", true);
                    if (!TextUtils.isEmpty(id)) {
                        intent9.putExtra("id", id);
                    }
                    startActivity(intent9);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 底部tab切换
     */
    private void switchTab(int i) {
        // Every switch first hides every known fragment, then adds or shows the one chosen, all in
        // one transaction; an index outside 0 to 2 leaves all of them hidden.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        switch (i) {
            case 0://首页
                // The title bar with the notice badge is visible only on tab 1.
                rlTitleLayout.setVisibility(View.GONE);
                if (mainPageFragment == null) {
                    mainPageFragment = new MainPageFragment();
                    transaction.add(R.id.fl_main_content, mainPageFragment);
                } else {
                    transaction.show(mainPageFragment);
                }
                break;
            case 1://待办
                rlTitleLayout.setVisibility(View.VISIBLE);
                if (scheduleFragment == null) {
                    scheduleFragment = new ScheduleFragment2();
                    transaction.add(R.id.fl_main_content, scheduleFragment);
                } else {
                    transaction.show(scheduleFragment);
                }
                break;
            case 2://我的
                rlTitleLayout.setVisibility(View.GONE);
                if (mineFragment == null) {
                    mineFragment = new MyFragment();
                    transaction.add(R.id.fl_main_content, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commit() is asynchronous, so the fragment changes are applied after this method returns.
        transaction.commit();
    }

    public void hideAllFragment(FragmentTransaction transaction) {
        // Fragments that were never created are skipped; hide is only called on ones that exist.
        if (mainPageFragment != null) {
            transaction.hide(mainPageFragment);
        }
        if (scheduleFragment != null) {
            transaction.hide(scheduleFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // Request code 321 is the one onRequestPermissionsResult checks before it handles
        // location.
        ActivityCompat.requestPermissions(this, locationPermissions, 321); // 动态请求
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults can be empty when the request was interrupted; that case, like any other
        // request code, skips the location handling.
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {  // 拒绝
                // A denial with no rationale to show means the user chose not to be asked again,
                // so only the settings route is left; otherwise the permission is asked for again
                // at once, repeating until it is granted or permanently refused.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {  // 拒绝且不再提示，跳转应用详情页
                    showPermissionDeniedDialog();
                } else  // 拒绝且不确定是否不再提示，再次申请授权
                    ActivityCompat.requestPermissions(this, permissions, 321);
            } else {  // 授予权限
                // 开启定位服务
                startService(locationServiceIntent);
            }
        }
        // Called for every result, including 321, so MainPermissions sees the location result as
        // well as its own.
        MainPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * 显示权限被拒绝对话框
     */
    private void showPermissionDeniedDialog() {
        // Not cancelable and with only one button, so the user leaves this dialog only by going to
        // the app settings.
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("定位权限不可用")
                .setMessage("请在-应用设置-权限-中，开启权限")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 到应用详情页面开启权限
                        openAppSettings();
                    }
                }).setCancelable(false).show();
    }

    /**
     * 到应用详情页面开启权限
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Request code 123 makes onActivityResult check the permission again on return.
        startActivityForResult(intent, 123);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Still denied means the dialog is shown again, so the user keeps returning to
                // settings until the permission is granted.
                if (PermissionChecker.checkSelfPermission(this, locationPermissions[0]) != PackageManager.PERMISSION_GRANTED) {  // 无定位权限
                    showPermissionDeniedDialog();
                } else {
                    if (permissionDialog != null && permissionDialog.isShowing())
                        permissionDialog.dismiss();
                    Toast.makeText(this, "权限获取成功", Toast.LENGTH_SHORT).show();
                    // 开启定位服务
                    startService(locationServiceIntent);
                }
            }
        } else if (requestCode == 10086) {
            // 请求内存读写权限
            MainPermissions.requestStoragePermission(MainActivity.this);
        } else if (requestCode == MEET_SIGN && resultCode == RESULT_OK) {
            // The payload is either a URL carrying a query string or a JSON object; both paths end
            // up in one QRCodeRespondBean.
            String decode = data.getStringExtra("id");
            // Example: "x?id=7&title=T" splits into "x" and "id=7&title=T"; the part after the
            // first "?" is the query, giving meetingId "7" and meetingTitle "T". A payload with no
            // "?" is scanned whole.
            String[] parts = decode.split("\\?");
            // 参数部分：有"?"时取其后的部分
            String query = decode;
            if (parts.length == 1) {
                query = parts[0];
            } else if (parts.length > 1) {
                query = parts[1];
            }
            String[] inviteeDetailsStrList = query.split("&");
            for (String inviteeStr : inviteeDetailsStrList) {
                String[] inviteeArray = inviteeStr.split("=");
                // Only pairs with exactly one "=" are read; a value that itself contains "="
                // splits into three parts and is skipped.
                if (inviteeArray.length == 2) {
                    String labelStr = inviteeArray[0];
                    String detailStr = inviteeArray[1];
                    // Only id and title are stored; the other labels are recognised and ignored.
                    if ("id".equals(labelStr)) {
                        meetingId = detailStr;
                    } else if ("title".equals(labelStr)) {
                        meetingTitle = detailStr;
                    } else if ("author".equals(labelStr)) {
                    } else if ("deptname".equals(labelStr)) {
                    } else if ("companyname".equals(labelStr)) {
                    } else if ("type".equals(labelStr)) {
                    } else if ("typename".equals(labelStr)) {
                    } else if ("begintime".equals(labelStr)) {
                    } else if ("endplantime".equals(labelStr)) {
                    }
                }
            }
            try {
                QRCodeRespondBean qrCodeRespondBean;
                if (decode.startsWith("http")) {
                    qrCodeRespondBean = new QRCodeRespondBean(meetingId, meetingType, meetingTitle);
                } else {
                    qrCodeRespondBean = GsonUtils.fromJson(decode, QRCodeRespondBean.class);
                    meetingId = qrCodeRespondBean.id;
                    meetingType = qrCodeRespondBean.type;
                    meetingTitle = decodeUnicodeEscapes(qrCodeRespondBean.title);
                    qrCodeRespondBean.title = meetingTitle;
                }
                QRCodeRespondBean qrCode = qrCodeRespondBean;
                Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
                // Asks which users the current user may sign for; if the call fails, the user is
                // signed in for themselves instead.
                retrofit.create(PartyApiService.class).getMyAllographList(Constants.getUserId(), qrCodeRespondBean.id)
                        .compose(new Result2SchedulerTransformer<>())
                        .subscribe(new ProgressSubscriber(MainActivity.this, new ResultCallback() {
                            @Override
                            public void onNext(Object item) {
                                onSignersLoaded((List<CanReplaceSignBean>) item);
                            }

                            @Override
                            public void onError(Throwable e) {
                                signIn(qrCode);
                            }

                            public void onSignersLoaded(List<CanReplaceSignBean> signList) {
                                // A non-empty list offers a choice between signing in for oneself
                                // and for others; a null or empty list signs the user in directly.
                                if (signList != null && signList.size() > 0) {
                                    String[] replace = {"自己签到", "替别人签到"};
                                    selectedSignIndex = 0;
                                    new AlertDialog.Builder(MainActivity.this)
                                            .setSingleChoiceItems(replace, 0, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    selectedSignIndex = which;
                                                }
                                            })
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Log.e("tag", selectedSignIndex + "");
                                                    if (selectedSignIndex == 0) {
                                                        signIn(qrCode);
                                                    } else {
                                                        showReplaceSignDialog(qrCode, signList);
                                                    }
                                                }
                                            })
                                            .show();
                                } else {
                                    signIn(qrCode);
                                }
                            }
                        }));
            } catch (Exception e) {
                Toast.makeText(this, "无法识别", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    private void signIn(QRCodeRespondBean qrCode) {
        // The body is a JSON array holding one attendee, the current user, built from the stored
        // profile.
        List<CommitMeetAttendeeBean> data = new ArrayList<>();
        CommitMeetAttendeeBean attendeeBean = new CommitMeetAttendeeBean();
        attendeeBean.attendee_id = Constants.getUserId();
        attendeeBean.attendee_name = Constants.getUserName();
        attendeeBean.companyname = Constants.getCompanyName();
        attendeeBean.company = Constants.getCompany();
        data.add(attendeeBean);
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build();
        retrofit.create(PartyApiService.class).confirmMeetAttendance(Constants.getToken(), Constants.getSid(),
                qrCode.id, GsonUtils.toJson(data))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(MainActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object item) {
                        onSignInSuccess((NoDataBean) item);
                    }

                    public void onSignInSuccess(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "签到成功", Toast.LENGTH_SHORT).show();
                        // A successful sign-in opens the matching meeting detail screen.
                        openMeetingDetail(qrCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showReplaceSignDialog(QRCodeRespondBean qrCode, List<CanReplaceSignBean> signList) {
        // The dialog rows are the forUserName values in list order, so a row's index matches its
        // entry in signList.
        List<String> strings = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < signList.size(); i++) {
            strings.add(signList.get(i).forUserName);
        }
        String[] items = new String[strings.size()];
        boolean[] selected = new boolean[strings.size()];
        strings.toArray(items);
        new AlertDialog.Builder(this)
                .setMultiChoiceItems(items, selected, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The check state is written straight onto the list entries; the positive
                        // button reads it from there.
                        signList.get(which).isSelect = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ids are joined, each followed by a comma: picking users 5 and 8 gives
                        // "5,8,".
                        for (int i = 0; i < signList.size(); i++) {
                            if (signList.get(i).isSelect) {
                                stringBuffer.append(signList.get(i).forUserId + ",");
                            }
                        }
                        // An empty buffer means nothing was picked, so only a toast is shown and
                        // no request is sent.
                        if (TextUtils.isEmpty(stringBuffer.toString())) {
                            Toast.makeText(MainActivity.this, "请选择代签人", Toast.LENGTH_SHORT).show();
                        } else {
                            replaceSign(qrCode, stringBuffer.toString());
                        }
                    }
                })
                .show();
    }

    private void replaceSign(QRCodeRespondBean qrCode, String replaceIds) {
        // Drops the trailing comma: "5,8," becomes "5,8". It relies on the caller's empty check,
        // because an empty string would make the end index -1.
        String substring = replaceIds.substring(0, replaceIds.length() - 1);
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        retrofit.create(PartyApiService.class).updateAllograph(Constants.getUserId(), qrCode.id, substring)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(MainActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object item) {
                        onReplaceSuccess((NoDataBean) item);
                    }

                    public void onReplaceSuccess(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "代签成功", Toast.LENGTH_SHORT).show();
                        openMeetingDetail(qrCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void openMeetingDetail(QRCodeRespondBean qrCodeRespondBean) {
        // A null bean or an empty type returns without opening any screen.
        if (qrCodeRespondBean == null) {
            return;
        }
        String mMeetType = qrCodeRespondBean.type;
        if (TextUtils.isEmpty(mMeetType)) return;
        Intent intent;
        // Types 4, 9, 10 and 11 open the detail screen from the meeting_part_manage package; every
        // other type opens the imported MeetingDetailActivity.
        if (mMeetType.equals("4") || mMeetType.equals("9") ||
                mMeetType.equals("10") || mMeetType.equals("11")) {
            intent = new Intent(MainActivity.this, com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetingDetailActivity.class);
        } else {
            intent = new Intent(MainActivity.this, MeetingDetailActivity.class);
        }

        intent.putExtra("meeting_type", qrCodeRespondBean.type);
        intent.putExtra("meeting_id", qrCodeRespondBean.id);
        intent.putExtra("title", qrCodeRespondBean.title);
        startActivity(intent);
    }

    @OnClick({R.id.iv_head_title, R.id.relative_notice})
    public void notice(View view) {
        String receive = "";
        switch (view.getId()) {
            case R.id.iv_head_title:
                String token = TokenManager.getInstance().getToken();
                SpUtils.getString(this, "user_id", "");
                if (TextUtils.isEmpty(token)) {
                    receive = "receive为空";
                    Toast.makeText(this, receive, Toast.LENGTH_SHORT).show();
                } else {
                    receive = token;
                    Toast.makeText(this, receive, Toast.LENGTH_SHORT).show();
                }
                TokenManager.getInstance().clearToken();
                break;
            case R.id.relative_notice:
                // The notice area needs a stored token; without one the login screen opens instead
                // of the notice module.
                if (StringUtils2.isEmpty(SpUtils.getString(this, "token", ""))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    openNoticeModule();
                }
                break;
        }
    }

    private static String decodeUnicodeEscapes(final String in) {
        String[] chunks = in.split("\\\\u");
        String orig = chunks[0];

        for (int i = 1; i < chunks.length; i++) {
            // A chunk shorter than four characters or holding non-hex digits throws here, and the
            // caller's catch turns that into the "无法识别" toast.
            orig = orig + (char) Integer.valueOf(chunks[i].substring(0, 4), 16).intValue() + chunks[i].substring(4);
        }
        return orig;
    }

    private void openNoticeModule() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build();
        // Fetches the child modules of one fixed menu key and hands the list, as a Serializable,
        // to the "/Tools/Notice" route.
        retrofit.create(PartyApiService.class).getUserRoleModuleChildren(Constants.getToken(), Constants.getSid(), "1", "menu-M009001")
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(MainActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object item) {
                        openNoticeList((List<MoreModuleBean.ModuleChildren>) item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void openNoticeList(List<MoreModuleBean.ModuleChildren> listBeans) {
                        ARouter.getInstance().build("/Tools/Notice").withString("name", "通知公告")
                                .withSerializable("list", (Serializable) listBeans).navigation();
                    }
                }));
    }

    public void jumpTodo() {
        // Lets other screens move the bar to the to-do tab.
        bottomNavigationBar.selectTab(1);
    }

    /**
     * 通知公告数量小红点
     */
    private void updateNoticeCount(int count) {
        // Below 1 the badge is made INVISIBLE, which keeps its layout space; 1 to 98 shows the
        // number; 99 and above shows "99+", so 98 shows "98" and 99 shows "99+".
        if (count < 1) {
            main_notice_count.setVisibility(View.INVISIBLE);
        } else {
            main_notice_count.setVisibility(View.VISIBLE);
            if (count < 99) {
                main_notice_count.setText(count + "");
            } else {
                main_notice_count.setText("99+");
            }
        }
    }

    public void onPostLoad() {

    }

    /**
     * 销毁页面
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the registry it joined in initView.
        ActivityRegistry.unregister(this);
        //销毁定位
        sendBroadcast(new Intent("com.taldedor.location_destroy"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count above 0 means the key is being held, so only a fresh press counts toward
        // the double-press exit.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {

            exit();
            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * 退出应用
     */
    public void exit() {

        // Because lastBackPressTime starts at 0, the first press always shows the toast; a second
        // press 1500 ms later finishes and ends the process, while one 2500 ms later shows the
        // toast again and resets the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {//设置连点切有效间隔为两秒
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    public void installApk() {
        // Uses the path recorded by the updater created in initData.
        AppUtils.installApk(this, downloadManager.getApkPath());
    }

    /**
     * 登录并保存登录信息
     */

    private void loadLoginInfo() {

        // Logs in again with the stored account and password on an IO thread and delivers the
        // result on the main thread; errors are only logged.
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        apiService.login(UserInfoUtils.getAccount(), UserInfoUtils.getPassword(), "000", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean item) {
                        saveLoginInfo(item);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void saveLoginInfo(LoginBean data) {
                        // Only code 0 stores the token, sid and eid; any other code leaves the
                        // earlier values in place.
                        if (data.code == 0) {
                            UserInfoUtils.setToken(data.data.token);
                            UserInfoUtils.setSid(data.data.sid);
                            UserInfoUtils.setEid(data.data.eid);
                        }
                    }
                });
    }

    /**
     * Declares no methods; it is only held through iOnFocusListenable.
     */
    public interface OnFocusListenable {

    }
}
