/*
 * Shows one meeting or party lesson in tabs and lets the user sign in to it by button or by QR
 * scan, sending the device's last known location with the sign-in. On start it launches a Baidu
 * location client and reads the meeting id, fromType and leaveVerifyId from the intent; initData
 * then loads the meeting detail from the server. The loaded detail sets the title, the visible
 * header buttons and the tab set, and each tab gets a fragment whose arguments come from the
 * detail. The tab set depends on fromType ("1" received, "2" initiated) and on state ("0" in
 * progress, "1" pending, "2" ended). Header clicks and page changes look up the current tab title
 * in tabTitles, so that array and the fragments list must stay in the same order.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingSignInActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.meet.fragment.MeetDecisionEditFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetDetailMeetInfoFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetPeopleChangeFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSelectHelperFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSummaryEditFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemCancelFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemExperienceFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemFeedbackFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemPostponeFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemPublishReportFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemSignStatisticsFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.MeetSystemDetailCameraPermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetSystemDetailActivity extends BaseActivity2 {


    @BindView(R.id.tl_tabLayout)
    SlidingTabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Titles of the current tabs, in the same order as fragments; null until setupTabFragments
     * finds a matching meeting type, and the click handlers do nothing while it is null.
     */
    private String[] tabTitles = null;
    /**
     * Intent extra "fromType": "1" is a received meeting and "2" an initiated one; other values
     * give no tabs.
     */
    private String fromType;
    /**
     * Fragments handed to the tab layout; onSearchClicked casts the entry at the current page
     * index, so its order must match tabTitles.
     */
    private ArrayList<Fragment> fragments;
    private String meetingId;
    /**
     * Passed through untouched in the arguments of fragments that share the main bundle.
     */
    private String leaveVerifyId;
    /**
     * Image data set through setQr and decoded into the dialog in showQrDialog.
     */
    private String qrCode;
    /**
     * Last loaded detail, or null before the load finishes or if the load returned null; its state
     * decides which header buttons and tabs appear.
     */
    private MeetingDetailBean meetingDetail;

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_detail;
    }

    /**
     * Starts location before anything else so a fix may already exist when the user signs in; the
     * location fields stay at their defaults until the first callback.
     */
    @Override
    public void initView() {
        //判断是否开启GPS定位服务
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A disabled GPS provider only triggers a warning toast; location still starts and may
        // fall back to other sources.
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            Toast.makeText(this, "未打开GPS,可能导致定位失败或定位不准", Toast.LENGTH_SHORT).show();
        }
        //创建定位对象
        mLocationClient = new LocationClient(this);
        //注册定位监听器
        mLocationClient.registerLocationListener(locationListener);
        // Asking for the address is what fills getAddrStr and getAddress in MeetLocationListener;
        // without it addressString, which is sent with the sign-in, would have no address.
        LocationClientOption option = new LocationClientOption();
        //设置可获取详细地址信息
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        //启动定位
        mLocationClient.start();
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        // 设置为状态栏字体颜色变暗
        StatusBarUtil.setLightMode(this);
        // A missing "id" extra leaves meetingId null, and initData then skips the detail load, so
        // no tabs are built.
        meetingId = getIntent().getStringExtra("id");
        fromType = getIntent().getStringExtra("fromType");
        leaveVerifyId = getIntent().getStringExtra("leaveVerifyId");
    }

    @Override
    public void initListener() {

        // Only page selection matters here: each time a page is selected the header controls are
        // reset for that tab's title.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Safe only because pages exist only after setViewPager, which runs only when
                // tabTitles is set.
                String title = tabTitles[position];
                updateTabControls(title);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets the header icons and the sign-in text from the title of the selected tab. Feedback and
     * experience tabs show add and search icons. The detail tab shows the QR icon for initiated
     * meetings, plus the end icon while in progress, and shows the sign-in text for received
     * meetings that have not ended. Every other tab hides all three controls.
     */
    private void updateTabControls(String title) {
        if ("我的反馈".equals(title) || "全部反馈".equals(title) || "我的心得".equals(title) || "全部心得".equals(title)) {
            ivMore.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.mipmap.icon_tianjia);
            ivSearch.setImageResource(R.mipmap.icon_sousuo);
            //会议签到
            tvCommit.setVisibility(View.GONE);
        } else if ("会议详情".equals(title) || "党课详情".equals(title)) {
            // For an initiated meeting the right icon opens the QR dialog and the more icon lets
            // the organiser set the end time; onMoreClicked applies the same in-progress check.
            if ("2".equals(fromType)) {
                //发起会议单据右上角有二维码
                ivSearch.setVisibility(View.VISIBLE);
                ivSearch.setImageResource(R.mipmap.icon_xiangqing_erweima);
                // With no detail loaded yet, ivMore keeps whatever visibility it had before.
                if (meetingDetail != null) {
                    if ("0".equals(meetingDetail.state)) {
                        ivMore.setVisibility(View.VISIBLE);
                        ivMore.setImageResource(R.mipmap.icon_huiyi_jieshu);
                    } else {
                        ivMore.setVisibility(View.GONE);
                    }
                }
                tvCommit.setVisibility(View.GONE);
            } else {
                ivSearch.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);
                //会议签到
                if (meetingDetail != null) {
                    // Any state other than "2", including an unknown one, shows the sign-in text.
                    if ("2".equals(meetingDetail.state)) {//已结束
                        tvCommit.setVisibility(View.GONE);
                    } else {//未结束
                        tvCommit.setVisibility(View.VISIBLE);
                        tvCommit.setText("会议签到");
                    }
                }
            }
        } else {
            ivSearch.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        // The load is asynchronous; the title, buttons and tabs are filled in only when the
        // response arrives in showMeetingDetail.
        if (meetingId != null) {
            loadMeetingDetail();
        }

    }

    //加载会议详情
    private void loadMeetingDetail() {
        // Builds a fresh service on each call from the shared Retrofit instance, with the base URL
        // switched to the meeting server; commitSignIn does the same.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class);
        // The request carries the stored token and sid plus the meeting id. A ProgressSubscriber
        // bound to this activity wraps the callback, and errors are only shown as a toast.
        partyApiService.getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<MeetingDetailBean>(this, new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MeetingDetailBean meetingDetailBean) {
                        showMeetingDetail(meetingDetailBean);
                    }
                }));
    }

    /**
     * Applies the loaded detail to the header and then builds the tabs. The header follows these
     * rules: the title names a meeting or a party lesson by type, gets a state suffix, shows
     * sign-in for received meetings that are pending or in progress, and shows the QR icon for
     * initiated ones.
     */
    private void showMeetingDetail(MeetingDetailBean meetingDetailBean) {
        // Stored before the null check, so a null response also clears any earlier detail.
        this.meetingDetail = meetingDetailBean;
        if (meetingDetailBean == null) {
            return;
        }
        // If the type appears in both Constants lists, the second setText wins and the title reads
        // as a party lesson; if it appears in neither, the title keeps its layout text.
        String meetType = meetingDetailBean.meet_type;
        if (!TextUtils.isEmpty(meetType)) {
            if (Arrays.asList(Constants.typeIdsPrimary).contains(meetType)) {
                tvTitle.setText("会议详情");
            }
            if (Arrays.asList(Constants.typeIdsSecondary).contains(meetType)) {
                tvTitle.setText("党课详情");
            }
        }
        // append adds to whatever text the title holds at this point, so the suffix follows the
        // type title set above.
        if ("0".equals(meetingDetailBean.state)) {
            tvTitle.append("(进行中)");
        } else if ("1".equals(meetingDetailBean.state)) {
            tvTitle.append("(待开始)");
        } else if ("2".equals(meetingDetailBean.state)) {
            tvTitle.append("(已结束)");
        }
        // Sign-in is offered only for pending ("1") or in-progress ("0") received meetings; for an
        // ended one the button keeps its layout visibility.
        if ("1".equals(fromType)) {//接收的会议
            if ("1".equals(meetingDetailBean.state) || "0".equals(meetingDetailBean.state)) {
                //待开始 和进行中
                //显示会议签到
                tvCommit.setText("会议签到");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
            }
        }
        // The end-meeting icon appears only while an initiated meeting is in progress; the
        // matching click goes through onMoreClicked.
        if ("2".equals(fromType)) {
            if ("0".equals(meetingDetailBean.state)) {
                ivMore.setVisibility(View.VISIBLE);
                ivMore.setImageResource(R.mipmap.icon_huiyi_jieshu);
            }
        }
        if ("2".equals(fromType)) {//发起的会议
            ivSearch.setImageResource(R.mipmap.icon_xiangqing_erweima);
            ivSearch.setVisibility(View.VISIBLE);
        }
        // Runs last so the tabs are built from the detail stored above.
        setupTabFragments();
    }

    /**
     * The one handler for the back, right icon, more icon and sign-in views; the right and more
     * icons act on the tab currently selected.
     */
    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2: {
                onSearchClicked();
            }
            break;
            case R.id.iv_more: {
                onMoreClicked();
            }
            break;
            case R.id.tv_commit: {
                // A manual sign-in uses this screen's own meeting id, whereas the QR path uses the
                // id read from the scanned text.
                commitSignIn(meetingId);
            }
            break;
        }
    }

    /**
     * Builds the fragments and titles for the current fromType and state, then binds them to the
     * tab layout. Received meetings get only the detail tab while pending, and detail plus
     * mine/all feedback and experience while in progress or ended. Initiated meetings get staff,
     * invitee, postpone and cancel tabs while pending, summary, decision and sign statistics while
     * in progress, and those plus report, feedback and experience once ended. An empty meet type
     * or an unknown fromType or state leaves tabTitles as it was.
     */
    private void setupTabFragments() {
        if (this.meetingDetail == null) {
            return;
        }
        fragments = new ArrayList<>();
        // One bundle shared by every fragment that takes the full meeting context; fragments that
        // need different flags get their own bundle instead.
        Bundle bundle = new Bundle();
        bundle.putString("id", meetingId);
        bundle.putString("leaveVerifyId", leaveVerifyId);
        bundle.putString("fromType", fromType);
        bundle.putString("state", meetingDetail.state);
        bundle.putString("meetType", meetingDetail.meet_type);
        bundle.putString("mconfirm", meetingDetail.mconfirm);
        String meetType = meetingDetail.meet_type;
        bundle.putString("meetType", meetType);
        // For each branch the title array is chosen by which type list holds meetType, while the
        // fragments are added whatever list matched, so both must line up index for index.
        if ("1".equals(fromType)) {//接收的会
            if ("1".equals(meetingDetail.state)) {//待开始
                if (!TextUtils.isEmpty(meetType)) {
                    if (Arrays.asList(Constants.typeIdsPrimary).contains(meetType)) {
                        this.tabTitles = new String[]{"会议详情"};
                    }
                    if (Arrays.asList(Constants.typeIdsSecondary).contains(meetType)) {
                        this.tabTitles = new String[]{"党课详情"};
                    }
                    Fragment fragment11 = new MeetDetailMeetInfoFragment();
                    fragment11.setArguments(bundle);
                    fragments.add(fragment11);
                }
            } else if ("0".equals(meetingDetail.state) || "2".equals(meetingDetail.state)) {//进行中，已结束
                if (!TextUtils.isEmpty(meetType)) {
                    if (Arrays.asList(Constants.typeIdsPrimary).contains(meetType)) {
                        this.tabTitles = new String[]{"会议详情", "我的反馈", "全部反馈", "我的心得", "全部心得"};
                    }
                    if (Arrays.asList(Constants.typeIdsSecondary).contains(meetType)) {
                        this.tabTitles = new String[]{"党课详情", "我的反馈", "全部反馈", "我的心得", "全部心得"};
                    }
                    Fragment fragment11 = new MeetDetailMeetInfoFragment();
                    fragment11.setArguments(bundle);
                    fragments.add(fragment11);
                    //我的反馈
                    Fragment fragment22 = new MeetSystemFeedbackFragment();
                    Bundle bundle22 = new Bundle();
                    bundle22.putString("id", meetingId);
                    bundle22.putInt("isMine", 1);
                    fragment22.setArguments(bundle22);
                    fragments.add(fragment22);
                    //全部反馈
                    Fragment fragment33 = new MeetSystemFeedbackFragment();
                    Bundle bundle33 = new Bundle();
                    bundle33.putString("id", meetingId);
                    bundle33.putInt("isMine", 0);
                    bundle33.putString("feedbackStatus", "2");
                    fragment33.setArguments(bundle33);
                    fragments.add(fragment33);
                    //我的心得
                    Fragment fragment44 = new MeetSystemExperienceFragment();
                    Bundle bundle44 = new Bundle();
                    bundle44.putString("id", meetingId);
                    bundle44.putInt("isMine", 1);
                    fragment44.setArguments(bundle44);
                    fragments.add(fragment44);
                    //全部心得
                    Fragment fragment55 = new MeetSystemExperienceFragment();
                    Bundle bundle55 = new Bundle();
                    bundle55.putString("id", meetingId);
                    bundle55.putInt("isMine", 0);
                    bundle55.putString("experienceStatus", "2");
                    fragment55.setArguments(bundle55);
                    fragments.add(fragment55);
                }
            }
        } else if ("2".equals(fromType)) {//发起的会议
            if ("1".equals(meetingDetail.state)) {//待开始
                if (!TextUtils.isEmpty(meetType)) {
                    if (Arrays.asList(Constants.typeIdsPrimary).contains(meetType)) {
                        this.tabTitles = new String[]{"会议详情", "选择协办人", "主持人调整", "纪要人调整", "参与人调整", "会议邀请人员调整", "会议延期", "取消会议"};
                    }
                    if (Arrays.asList(Constants.typeIdsSecondary).contains(meetType)) {
                        this.tabTitles = new String[]{"党课详情", "选择协办人", "主持人调整", "纪要人调整", "参与人调整", "党课邀请人员调整", "党课延期", "取消党课"};
                    }
                    Fragment fragment11 = new MeetDetailMeetInfoFragment();
                    fragment11.setArguments(bundle);
                    fragments.add(fragment11);
                    Fragment fragment22 = new MeetSelectHelperFragment();
                    fragment22.setArguments(bundle);
                    fragments.add(fragment22);

                    //主持人调整
                    Fragment fragment33 = new MeetPeopleChangeFragment();
                    Bundle bundle33 = new Bundle();
                    bundle33.putString("id", meetingId);
                    bundle33.putString("attendeeType", "1");
                    fragment33.setArguments(bundle33);
                    fragments.add(fragment33);

                    //纪要人调整
                    Fragment fragment44 = new MeetPeopleChangeFragment();
                    Bundle bundle44 = new Bundle();
                    bundle44.putString("id", meetingId);
                    bundle44.putString("attendeeType", "3");
                    fragment44.setArguments(bundle44);
                    fragments.add(fragment44);

                    //参与人调整
                    Fragment fragment55 = new MeetPeopleChangeFragment();
                    Bundle bundle55 = new Bundle();
                    bundle55.putString("id", meetingId);
                    bundle55.putString("attendeeType", "2");
                    fragment55.setArguments(bundle55);
                    fragments.add(fragment55);

                    //会议邀请人员调整
                    Fragment fragment66 = new MeetPeopleChangeFragment();
                    Bundle bundle66 = new Bundle();
                    bundle66.putString("id", meetingId);
                    bundle66.putString("attendeeType", "6");
                    fragment66.setArguments(bundle66);
                    fragments.add(fragment66);

                    //会议延期
                    Fragment fragment77 = new MeetSystemPostponeFragment();
                    fragment77.setArguments(bundle);
                    fragments.add(fragment77);

                    //会议取消
                    Fragment fragment88 = new MeetSystemCancelFragment();
                    fragment88.setArguments(bundle);
                    fragments.add(fragment88);
                }
            } else if ("0".equals(meetingDetail.state)) {//进行中
                if (!TextUtils.isEmpty(meetType)) {
                    if (Arrays.asList(Constants.typeIdsPrimary).contains(meetType)) {
                        this.tabTitles = new String[]{"会议详情", "纪要编辑", "决议编辑", "签到统计"};
                    }
                    if (Arrays.asList(Constants.typeIdsSecondary).contains(meetType)) {
                        this.tabTitles = new String[]{"党课详情", "纪要编辑", "决议编辑", "签到统计"};
                    }
                    Fragment fragment11 = new MeetDetailMeetInfoFragment();
                    fragment11.setArguments(bundle);
                    fragments.add(fragment11);
                    Fragment fragment22 = new MeetSummaryEditFragment();
                    fragment22.setArguments(bundle);
                    fragments.add(fragment22);
                    Fragment fragment33 = new MeetDecisionEditFragment();
                    fragment33.setArguments(bundle);
                    fragments.add(fragment33);
                    Fragment fragment55 = new MeetSystemSignStatisticsFragment();
                    fragment55.setArguments(bundle);
                    fragments.add(fragment55);
                }
            } else if ("2".equals(meetingDetail.state)) {//已结束
                if (!TextUtils.isEmpty(meetType)) {
                    if (Arrays.asList(Constants.typeIdsPrimary).contains(meetType)) {
                        this.tabTitles = new String[]{"会议详情", "纪要编辑", "决议编辑", "签到统计", "发布报告", "决议反馈", "会后心得"};
                    }
                    if (Arrays.asList(Constants.typeIdsSecondary).contains(meetType)) {
                        this.tabTitles = new String[]{"党课详情", "纪要编辑", "决议编辑", "签到统计", "发布报告", "决议反馈", "会后心得"};
                    }
                    Fragment fragment11 = new MeetDetailMeetInfoFragment();
                    fragment11.setArguments(bundle);
                    fragments.add(fragment11);
                    Fragment fragment22 = new MeetSummaryEditFragment();
                    fragment22.setArguments(bundle);
                    fragments.add(fragment22);
                    Fragment fragment33 = new MeetDecisionEditFragment();
                    fragment33.setArguments(bundle);
                    fragments.add(fragment33);
                    Fragment fragment55 = new MeetSystemSignStatisticsFragment();
                    fragment55.setArguments(bundle);
                    fragments.add(fragment55);
                    Fragment fragment44 = new MeetSystemPublishReportFragment();
                    fragment44.setArguments(bundle);
                    fragments.add(fragment44);
                    //决议反馈
                    Fragment fragment66 = new MeetSystemFeedbackFragment();
                    // These keys go into the shared bundle itself rather than a new one.
                    bundle.putInt("isMine", 0);
                    bundle.putString("feedbackStatus", "2");
                    fragment66.setArguments(bundle);
                    fragments.add(fragment66);
                    //会后心得
                    Fragment fragment77 = new MeetSystemExperienceFragment();
                    bundle.putInt("isMine", 0);
                    bundle.putString("experienceStatus", "2");
                    fragment77.setArguments(bundle);
                    fragments.add(fragment77);
                }
            }
        }
        // Binding happens only when a title array was chosen; otherwise the pager stays empty and
        // the click handlers return early.
        if (this.tabTitles != null) {
            tlTabLayout.setViewPager(viewPager, this.tabTitles, this, fragments);
        }
    }

    /**
     * Request 1 is the scanner started by startSignIn, whose "id" extra holds the scanned text to
     * parse and sign in with. Request 2 is the end-time screen from onMoreClicked, and a
     * successful result closes this screen. Cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //通过扫码进入
            if (data != null) {
                String code = data.getStringExtra("id");
                parseQrContent(code);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            //关闭Activity
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to the camera-permission helper with this activity.
        MeetSystemDetailCameraPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before teardown; the client exists only once initView has run.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }


    /**
     * Opens the scanner with request code 1; its result comes back through onActivityResult and on
     * to parseQrContent.
     */
    public void startSignIn() {
        Intent intent = new Intent(this, MeetingSignInActivity.class);
        startActivityForResult(intent, 1);
    }

    //显示当前发起会议的二维码
    private void showQrDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_meet_detail_qr, null);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        TextView tvQrTitle = (TextView) view.findViewById(R.id.tv_qr_title);
        TextView tvQrType = (TextView) view.findViewById(R.id.tv_qr_type);
        TextView tvQrTime = (TextView) view.findViewById(R.id.tv_qr_time);
        ImageView ivQr = (ImageView) view.findViewById(R.id.iv_qr);
        //会议名称
        if (meetingDetail != null && meetingDetail.meet_title != null) {
            tvQrTitle.setText(meetingDetail.meet_title);
        }
        //会议类型
        if (meetingDetail != null && meetingDetail.meetTypeName != null) {
            tvQrType.setText(meetingDetail.meetTypeName);
        }
        //会议开始时间
        if (beginTime != null) {
            tvQrTime.setText("开始时间 " + beginTime);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // The window is styled after show, so these attributes are applied to the dialog that is
        // already displayed.
        AlertDialog dialog = builder.show();
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.TOP;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(attributes);
        }
        if (qrCode != null) {
            // Decodes the text after the first comma, so a data URI such as
            // "data:image/png;base64,AAAA" decodes only "AAAA". With no comma, indexOf gives -1,
            // the start index is 0, and the whole string is decoded.
            byte[] decode = Base64.decode(qrCode.substring(qrCode.indexOf(",") + 1), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivQr.setImageBitmap(bitmap);
        }
        //长按识别二维码
        ivQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                decodeQrFromImage(ivQr);
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // still receive it.
                return false;
            }
        });
    }

    //解析二维码图片
    private void decodeQrFromImage(ImageView ivQr) {
        // Reads the image shown in the view, decodes it as a QR code with ZXing and, on success,
        // signs in through parseQrContent. When no QR is found, or the checksum or format fails,
        // the exception is printed and nothing else happens. A view with no drawable returns at
        // once.
        Result result;
        // The cast assumes the view shows a bitmap drawable, which is what setImageBitmap in
        // showQrDialog sets.
        BitmapDrawable drawable = (BitmapDrawable) ivQr.getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = drawable.getBitmap();
        //获取bitmap中的像素信息
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, so a 300x300 image needs 90,000 entries; the stride passed below
        // equals the width because the rows are packed.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        //转换为亮度源
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        //装换为二进制位图
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            result = reader.decode(binaryBitmap);
        } catch (NotFoundException e) {
            e.printStackTrace();
            result = null;
        } catch (ChecksumException e) {
            e.printStackTrace();
            result = null;
        } catch (FormatException e) {
            e.printStackTrace();
            result = null;
        }
        if (result != null) {
            parseQrContent(result.getText());
        }
    }

    private String beginTime = null;
    /**
     * Created when the field is initialised, so it already exists when initView registers it.
     */
    private MeetLocationListener locationListener = new MeetLocationListener();
    private LocationClient mLocationClient;
    /**
     * The location fields keep the latest fix; before the first callback the address is null and
     * latitude and longitude are 0.0, and those are the values commitSignIn sends.
     */
    private String addressString;
    private double latitude;
    private double longitude;
    private String structuredAddress;
    private String street;

    /**
     * Receives location results from the Baidu client and overwrites the shared fields each time.
     * Only the address string and coordinates are read by commitSignIn; country, province, city
     * and the district log are not kept.
     */
    public class MeetLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            addressString = bdLocation.getAddrStr();
            //获取服务返回的的原始地址信息
            String country = bdLocation.getCountry();
            //获取国家
            String province = bdLocation.getProvince();
            //获取省份
            String city = bdLocation.getCity();
            //获取城市
            Log.e("district", String.valueOf(bdLocation.getDistrict()));
            //获取区县
            street = bdLocation.getStreet();
            //获取街道
            latitude = bdLocation.getLatitude();
            //获取纬度信息
            longitude = bdLocation.getLongitude();
            //获取经度信息
            //获取结构化地址信息
            structuredAddress = bdLocation.getAddress().address;
        }
    }

    /**
     * Reads the meeting id and start time from scanned text shaped like a URL query, then signs
     * in. The text is split on "?" and, if there is a query, only the part after the first "?" is
     * kept; that part is split into "&" pairs. For "x?id=42&title=T" this keeps "id=42&title=T"
     * and sets the id to "42". A pair that does not split into exactly two parts on "=", such as
     * "k=a=b" or "k", is skipped. Later pairs override earlier ones with the same key.
     */
    private void parseQrContent(String text) {
        String meetingIdFromQr = null;
        // Cleared first so an earlier scan's time does not stay in the QR dialog when the new text
        // has no begintime.
        beginTime = null;
        String[] split = text.split("\\?");
        if (split.length == 1) {
            text = split[0];
        } else if (split.length > 1) {
            text = split[1];
        }
        split = text.split("&");
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            String[] split1 = s.split("=");
            if (split1.length == 2) {
                String s1 = split1[0];
                String s2 = split1[1];
                if ("id".equals(s1)) {
                    meetingIdFromQr = s2;
                } else if ("title".equals(s1)) {

                } else if ("author".equals(s1)) {

                } else if ("deptname".equals(s1)) {

                } else if ("companyname".equals(s1)) {

                } else if ("type".equals(s1)) {

                } else if ("typename".equals(s1)) {

                } else if ("begintime".equals(s1)) {
                    beginTime = s2;
                } else if ("endplantime".equals(s1)) {

                }
            }
        }
        //签到
        commitSignIn(meetingIdFromQr);
    }


    /**
     * Sends one attendee record for the current user to the sign-in endpoint for the given meeting
     * id. The record carries the user and company fields from Constants and the last location fix,
     * is serialised to a one-element JSON array, and is sent with the token and sid.
     */
    private void commitSignIn(String scanResult) {
        List<CommitMeetAttendeeBean> list = new ArrayList<>();
        CommitMeetAttendeeBean commitMeetAttendeeBean = new CommitMeetAttendeeBean();
        commitMeetAttendeeBean.attendee_id = Constants.getUserId();
        commitMeetAttendeeBean.attendee_name = Constants.getUserName();
        commitMeetAttendeeBean.companyname = Constants.getCompanyName();
        commitMeetAttendeeBean.company = Constants.getCompany();
        // Whatever the listener last wrote; no fresh fix is awaited.
        commitMeetAttendeeBean.location = addressString;
        commitMeetAttendeeBean.lat = latitude;
        commitMeetAttendeeBean.lng = longitude;
        list.add(commitMeetAttendeeBean);
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class);
        partyApiService.commitMeetingSignIn(Constants.getToken(), Constants.getSid(), scanResult, GsonUtils.toJson(list))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast toast = Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG);
                        // Errors stay on screen longer than a normal long toast: showMyToast
                        // repeats it until 5000 ms have passed.
                        showMyToast(toast, 5000);
                    }

                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "签到成功", Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Keeps a toast visible for cnt milliseconds by showing it at once and again every 3000 ms on
     * a Timer thread, then cancelling both the toast and the timer at cnt. With cnt 5000 the toast
     * is shown at 0 and 3000 ms and cancelled at 5000 ms.
     */
    public void showMyToast(final Toast toast, final int cnt) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        timer.schedule(new TimerTask() {
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }

    /**
     * Acts on the selected tab. On the detail tab of an in-progress meeting it opens the end-time
     * screen with request 2, and a successful result finishes this activity. On feedback tabs it
     * opens the add-feedback screen, and on experience tabs the add-experience screen.
     */
    private void onMoreClicked() {
        if (this.tabTitles != null) {
            // Checks that the page index is inside the titles array before reading it.
            if (viewPager.getCurrentItem() <= this.tabTitles.length - 1) {
                String title = this.tabTitles[viewPager.getCurrentItem()];
                if ("会议详情".equals(title) || "党课详情".equals(title)) {
                    //设置结束时间
                    if (meetingDetail != null && "0".equals(meetingDetail.state)) {
                        Intent intent = new Intent(this, MeetSystemSetEndTimeActivity.class);
                        intent.putExtra("id", meetingId);
                        startActivityForResult(intent, 2);
                    }
                } else if ("我的反馈".equals(title) || "全部反馈".equals(title)) {
                    //添加反馈
                    Intent intent = new Intent(this, AddMeetSystemFeedbackActivity.class);
                    intent.putExtra("id", meetingId);
                    startActivity(intent);
                } else if ("我的心得".equals(title) || "全部心得".equals(title)) {
                    //添加心得
                    Intent intent = new Intent(this, AddMeetSystemExperienceActivity.class);
                    intent.putExtra("id", meetingId);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * On the detail tab it shows the QR dialog. On a feedback or experience tab it starts the
     * search of the fragment at the same index, which is why fragments and tabTitles must be built
     * in the same order.
     */
    private void onSearchClicked() {
        if (this.tabTitles != null) {
            if (viewPager.getCurrentItem() <= this.tabTitles.length - 1) {
                String title = this.tabTitles[viewPager.getCurrentItem()];
                if ("会议详情".equals(title) || "党课详情".equals(title)) {
                    showQrDialog();
                } else if ("我的反馈".equals(title) || "全部反馈".equals(title)) {
                    ((MeetSystemFeedbackFragment) fragments.get(viewPager.getCurrentItem())).startSearch();
                } else if ("我的心得".equals(title) || "全部心得".equals(title)) {
                    ((MeetSystemExperienceFragment) fragments.get(viewPager.getCurrentItem())).startSearch();
                }
            }
        }
    }

    /**
     * Stores the image data that showQrDialog decodes; it must be set before the dialog opens for
     * the QR image to appear.
     */
    public void setQr(String qr) {
        this.qrCode = qr;
    }
}
