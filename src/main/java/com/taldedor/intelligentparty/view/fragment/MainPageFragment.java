/*
 * Drives the app's home screen: a four-column shortcut grid, a theme banner, unread badges, and
 * lists of today's schedules, notices, announcements, system files and news. On every resume and
 * every pull-to-refresh, each section is reloaded by its own Retrofit request, and a matching
 * update method clears and refills the list that the section's adapter already holds. The screen
 * also handles meeting sign-in. Text returned by MeetingSignInActivity is parsed into shared
 * meeting fields in onActivityResult. The server is then asked who the user may sign for, and the
 * user's own attendance or a chosen group is submitted with the latest fix from the Baidu location
 * listener. A success dialog then opens the meeting's detail screen, using the same parsed fields.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.FunctionBean;
import com.taldedor.intelligentparty.bean.MainPageNewsBean;
import com.taldedor.intelligentparty.bean.MainPageThemeBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QRCodeRespondBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.PartyConst.activity.PartyConstActivity;
import com.taldedor.intelligentparty.view.WebViewActivity;
import com.taldedor.intelligentparty.view.activity.MainActivity;
import com.taldedor.intelligentparty.view.activity.ModuleSearchActivity;
import com.taldedor.intelligentparty.view.activity.MoreActivity;
import com.taldedor.intelligentparty.view.activity.NoticeActivity;
import com.taldedor.intelligentparty.view.activity.QuestionnaireActivity;
import com.taldedor.intelligentparty.view.activity.SystemFileActivity;
import com.taldedor.intelligentparty.view.activity.VotingManageActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingSignInActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.adapter.MainPageContentFunctionListAdapter;
import com.taldedor.intelligentparty.view.adapter.MainPageNewsAdapter;
import com.taldedor.intelligentparty.view.adapter.SystemFileAdapter;
import com.taldedor.intelligentparty.view.adapter.TodoAdapter;
import com.taldedor.intelligentparty.view.branch_work_flow.activity.PartyBranchWorkModuleActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemDetailActivity;
import com.taldedor.intelligentparty.view.meet.bean.MeetHelpSignPeopleBean;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetingManageActivity2;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetingDetailActivity;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeMessageCenterActivity;
import com.taldedor.intelligentparty.view.notice.adapter.WaitHandleNoticeAdapter;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeUnreadNumBean;
import com.taldedor.intelligentparty.view.onlinestudy.activity.PartyStudyActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.taldedor.intelligentparty.view.schedule.activity.ScheduleCreateActivity;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;
import com.taldedor.intelligentparty.view.task.activity.TaskSystemActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.MainPageFragmentCameraPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 主页主界面
 */
public class MainPageFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.iv_special_theme)
    ImageView ivSpecialTheme;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srl_refreshLayout;
    @BindView(R.id.rv_module_list)
    RecyclerView rvModuleList;
    /**
     * Entries of the shortcut grid. updateUnreadBadges mutates one entry in place, which works
     * only because functionAdapter was built around this same list instance.
     */
    private List<FunctionBean> functionList;
    private MainPageContentFunctionListAdapter functionAdapter;

    @BindView(R.id.rv_todo_list)
    RecyclerView rvTodoList;
    @BindView(R.id.tv_todo_num)
    TextView tvTodoNum;
    @BindView(R.id.tv_no_todo)
    TextView tvNoTodo;
    /**
     * The adapter keeps this scheduleList instance, so updateTodoList must clear and refill it
     * rather than assign a new list.
     */
    private TodoAdapter todoAdapter;
    private List<ScheduleBean> scheduleList;

    @BindView(R.id.iv_notice_dot)
    ImageView ivNoticeDot;
    @BindView(R.id.tv_unread_message)
    TextView tvUnreadMessage;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.tv_no_notice)
    TextView tvNoNotice;
    /**
     * noticeList is shared with noticeAdapter in the same way; replacing the field would leave the
     * adapter showing the old list.
     */
    private WaitHandleNoticeAdapter noticeAdapter;
    private List<PartyBuildNoticeBean> noticeList;
    /**
     * currentPage, pageLimit and pageNumber are passed unchanged to both notice-list requests, and
     * nothing in this class reassigns them.
     */
    private int currentPage = 1;
    private int pageLimit = 9999;
    private int maxLimit = 9999;
    private int pageNumber = 1;

    @BindView(R.id.tv_announcement_num)
    TextView tvAnnouncementNum;
    @BindView(R.id.rv_announcement)
    RecyclerView rvAnnouncement;
    @BindView(R.id.tv_no_announcement)
    TextView tvNoAnnouncement;
    /**
     * Built with 2 as its third argument, the same value loadAnnouncements sends where loadNotices
     * sends 9999.
     */
    private WaitHandleNoticeAdapter announcementAdapter;
    private List<PartyBuildNoticeBean> announcementList;

    @BindView(R.id.rv_news_list)
    RecyclerView rvNewsList;
    private MainPageNewsAdapter newsAdapter;
    private List<MainPageNewsBean> newsList;

    @BindView(R.id.rv_system_file)
    RecyclerView rvSystemFile;
    private SystemFileAdapter systemFileAdapter;
    /**
     * updateSystemFiles caps this list at five entries.
     */
    private List<ResourceListBean.AaDataBean> systemFileList;

    @BindView(R.id.ll_todo)
    LinearLayout llTodo;
    @BindView(R.id.ll_announcement)
    LinearLayout llAnnouncement;
    @BindView(R.id.ll_system_file)
    LinearLayout llSystemFile;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.rl_party_work_access)
    RelativeLayout rlPartyWorkAccess;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Meeting fields taken from the most recent sign-in result. onActivityResult clears and
     * refills them. showSignSuccessDialog and commitAttendees read them later, so a second sign-in
     * overwrites what the first dialog would show.
     */
    private String meetId, meetTitle, meetType, meetTypeName, beginTime, leaveVerifyId, meetState;
    /**
     * Choice in the sign-mode dialog: 0 means signing for oneself, any other index means signing
     * for others. The single-choice listener writes it and the confirm button reads it.
     */
    private int selectedSignType = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main_page;
    }

    @Override
    public void initView(View convertView) {
        scheduleList = new ArrayList<>();
        // Starts the refresh header; the loading itself happens in the refresh listener registered
        // in initListener.
        srl_refreshLayout.autoRefresh();
        // Nested scrolling is turned off on the inner lists so that they move with the enclosing
        // layout instead of scrolling on their own.
        rvModuleList.setNestedScrollingEnabled(false);
        // Four columns, so the seven entries from buildFunctionList lay out as one row of four and
        // one row of three.
        rvModuleList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        functionList = buildFunctionList();
        functionAdapter = new MainPageContentFunctionListAdapter(getContext(), null, functionList);
        rvModuleList.setAdapter(functionAdapter);

        // 结果未被使用
        UrlUtil.getBaseUrlNet();
        UrlUtil.getBaseUrlJava().contains("test-server.example");
        UrlUtil.getBaseUrlJava().contains("site-one.example");
        UrlUtil.getBaseUrlJava().contains("demo-site.example");
        UrlUtil.getBaseUrlJava().contains("site-two.example");
        UrlUtil.getBaseUrlJava().contains("site-three.example");

        rvTodoList.setNestedScrollingEnabled(false);
        rvTodoList.setLayoutManager(new LinearLayoutManager(getContext()));
        todoAdapter = new TodoAdapter(getContext(), scheduleList);
        rvTodoList.setAdapter(todoAdapter);

        rvNotice.setNestedScrollingEnabled(false);
        rvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        noticeList = new ArrayList<>();
        // The third argument 9999 matches the value loadNotices passes in the same position of its
        // request.
        noticeAdapter = new WaitHandleNoticeAdapter(getContext(), noticeList, 9999);
        rvNotice.setAdapter(noticeAdapter);

        rvAnnouncement.setNestedScrollingEnabled(false);
        rvAnnouncement.setLayoutManager(new LinearLayoutManager(getContext()));
        announcementList = new ArrayList<>();
        announcementAdapter = new WaitHandleNoticeAdapter(getContext(), announcementList, 2);
        rvAnnouncement.setAdapter(announcementAdapter);

        rvSystemFile.setNestedScrollingEnabled(false);
        rvSystemFile.setLayoutManager(new LinearLayoutManager(getContext()));
        systemFileList = new ArrayList<>();
        systemFileAdapter = new SystemFileAdapter(getContext(), systemFileList);
        rvSystemFile.setAdapter(systemFileAdapter);

        // Unlike the other lists, the news list keeps nested scrolling enabled.
        rvNewsList.setLayoutManager(new LinearLayoutManager(getContext()));
        newsList = new ArrayList<>();
        newsAdapter = new MainPageNewsAdapter(getContext(), newsList);
        rvNewsList.setAdapter(newsAdapter);

        // Location starts with the view so that a fix may already exist at sign-in time. Before
        // the first callback, addressText is null and both coordinates are 0.0.
        startLocation();
    }

    /**
     * Creates a Baidu LocationClient and registers myListener before start() so that no callback
     * is missed. It requests address details so that getAddrStr in the listener returns text
     * rather than only coordinates.
     */
    private void startLocation() {
        LocationManager locationManager =
                (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Kept in a field so that onDestroyView can stop the same client.
        locationClient = new LocationClient(getContext());
        locationClient.registerLocationListener(myListener);
        LocationClientOption locOption = new LocationClientOption();
        locOption.setIsNeedAddress(true);
        locationClient.setLocOption(locOption);
        locationClient.start();
    }

    @Override
    public void onDestroyView() {
        // Stops location updates when the view goes away. Setting the field to null makes a
        // repeated call a no-op.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initListener() {
        // A pull reloads all seven sections; each request updates only its own list, so their
        // completion order does not matter.
        srl_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // SmartRefreshLayout closes the header after 2000 ms, whether or not the requests
                // below have returned.
                refreshLayout.finishRefresh(2000);
                loadUnreadCount();
                loadNotices();
                loadAnnouncements();
                //加载主题
                loadThemes();
                int year = Calendar.getInstance().get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so March yields 2 and the +1 sends 3 to the
                // server.
                int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
                int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                loadSchedules(year, month, day);
                loadSystemFiles();
                loadNews();
            }
        });

        // Opens the schedule editor with the tapped bean as the "schedule" extra; putExtra accepts
        // it only because ScheduleBean is Serializable or Parcelable.
        todoAdapter.setOnItemClickListener(new TodoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ScheduleBean bean) {
                Intent intent = new Intent(getContext(), ScheduleCreateActivity.class);
                intent.putExtra("schedule", bean);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_special_theme,R.id.ll_todo, R.id.ll_unread_message, R.id.ll_announcement, R.id.ll_system_file, R.id.ll_notice,
            R.id.ll_search, R.id.ll_big_data, R.id.ll_small_helper, R.id.ll_branch_work, R.id.ll_education_study,R.id.iv_meet_sign})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_todo:
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).jumpTodo();
                }
                break;
            case R.id.iv_special_theme:
                // themeList stays null until loadThemes succeeds, so an early tap is ignored;
                // afterwards only the first theme is used.
                if (themeList != null && themeList.size() > 0){
                    String androidUrl = themeList.get(0).getAndroidModularUrl();
                    // A null or empty Android route falls back to opening the PC URL in
                    // WebViewActivity; otherwise ARouter navigates to the route string.
                    if (TextUtils.isEmpty(androidUrl)) {
                        // 没有安卓地址时打开网页地址
                        String pcUrl = themeList.get(0).getPcModularUrl();
                        intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", pcUrl);
                        startActivity(intent);
                    } else {
                        ARouter.getInstance().build(androidUrl).navigation();
                    }
                }
                break;
            case R.id.ll_unread_message:
                ARouter.getInstance().build("/Tools/Notice").navigation();
                break;
            case R.id.ll_notice:
                intent = new Intent(getContext(), PartyBuildNoticeMessageCenterActivity.class);
                startActivity(intent);
                break;
            // Notices and announcements open the same message center.
            case R.id.ll_announcement:
                intent = new Intent(getContext(), PartyBuildNoticeMessageCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_search:
                intent = new Intent(getContext(), ModuleSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_system_file:
                intent = new Intent(getContext(), SystemFileActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_big_data:
                ARouter.getInstance().build("/BuildPartyBigData/Main").navigation();
                break;
            case R.id.ll_small_helper:
                intent = new Intent(getContext(), PartyBranchWorkModuleActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_branch_work:
                intent = new Intent(getContext(), MoreActivity.class);
                // Passes a section key and a display title to MoreActivity; education study below
                // uses a different key with the same screen.
                intent.putExtra("jumpPosition", "ZhiBuGongZuo");
                intent.putExtra("name", "支部工作");
                startActivity(intent);
                break;
            case R.id.ll_education_study:
                intent = new Intent(getContext(), MoreActivity.class);
                intent.putExtra("jumpPosition", "JiaoYuXueXi");
                intent.putExtra("name", "教育学习");
                startActivity(intent);
                break;
            case R.id.iv_meet_sign:
                // Meeting sign-in goes through the camera permission helper first, not straight to
                // openSignIn.
                MainPageFragmentCameraPermissions.memoryWithMc(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the same helper so that it can continue the flow
        // started from the sign button.
        MainPageFragmentCameraPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    /**
     * Request code 1 here must match the check in onActivityResult, or the returned sign-in text
     * is ignored.
     */
    public void openSignIn() {

        Intent intent = new Intent(getContext(), MeetingSignInActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Written by MyLocationListener on each fix and copied into every attendee record sent at
     * sign-in; they hold null and 0.0 until the first fix arrives.
     */
    private String addressText;
    private double latitude, longitude;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 is handled, and data is expected to carry an "id"
        // extra holding the raw sign-in text.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String stringExtra = data.getStringExtra("id");
            // Cleared first so that keys missing from this result cannot leak values from an
            // earlier sign-in into the dialog or the submission.
            meetId = null;
            meetTitle = null;
            meetType = null;
            meetTypeName = null;
            beginTime = null;
            meetState = null;
            leaveVerifyId = null;

            String[] strings = stringExtra.split("\\?");
            String result = "";
            if (strings.length == 1) {
                result = strings[0];
            } else if (strings.length > 1) {
                result = strings[1];
            } else {
                result = stringExtra;
            }
            // Each pair must split into exactly two parts. "title=" gives one part and "a=b=c"
            // gives three, so both are skipped, and keys are compared case-sensitively.
            String[] split = result.split("&");
            for (int i = 0; i < split.length; i++) {
                String[] split1 = split[i].split("=");
                if (split1.length == 2) {
                    String field = split1[0];
                    String content = split1[1];
                    if ("id".equals(field)) {
                        meetId = content;
                    } else if ("title".equals(field)) {
                        meetTitle = content;
                    } else if ("author".equals(field) || "deptname".equals(field) || "companyname".equals(field)) {
                        // 不使用
                    } else if ("type".equals(field)) {
                        meetType = content;
                    } else if ("typename".equals(field)) {
                        meetTypeName = content;
                    } else if ("begintime".equals(field)) {
                        beginTime = content;
                    } else if ("endplantime".equals(field)) {
                        // 不使用
                    } else if ("state".equals(field)) {
                        meetState = content;
                    } else if ("leaveverifyid".equals(field)) {
                        leaveVerifyId = content;
                    }
                }
            }

            try {
                QRCodeRespondBean decode;
                // A URL result is turned into a bean from the parsed query fields. Any other text
                // is treated as JSON, whose id, type and title replace the parsed values.
                if (stringExtra.startsWith("http")) {
                    decode = new QRCodeRespondBean(meetId, meetType, meetTitle);
                } else {
                    decode = GsonUtils.fromJson(stringExtra, QRCodeRespondBean.class);
                    meetId = decode.id;
                    meetType = decode.type;
                    meetTitle = decodeUnicode(decode.title);
                    decode.title = meetTitle;
                }
                // The callbacks below submit with this bean, so its id is the meeting id for self
                // sign-in.
                QRCodeRespondBean signBean = decode;

                // Asks the meeting service, under the current token and sid, which people this
                // user may sign in for, using the meeting's id.
                RetrofitClient.getRetrofit()
                        .newBuilder()
                        .baseUrl(UrlUtil.getMeetingUrl())
                        .build()
                        .create(PartyApiService.class)
                        .getProxySignPeople(Constants.getToken(), Constants.getSid(), decode.id)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<List<MeetHelpSignPeopleBean>>() {
                            @Override
                            public void onNext(List<MeetHelpSignPeopleBean> couldSignList) {
                                // 有可代签人员时让用户选择签到方式
                                if (couldSignList != null && couldSignList.size() > 0) {
                                    String[] modes = {"自己签到", "替别人签到"};
                                    // Reset to 0 to match the default checked index given to
                                    // setSingleChoiceItems, so confirming without touching the
                                    // list means signing for oneself.
                                    selectedSignType = 0;
                                    new AlertDialog.Builder(getContext())
                                            .setSingleChoiceItems(modes, 0, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    selectedSignType = which;
                                                }
                                            })
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Log.e("tag", selectedSignType + "");
                                                    if (selectedSignType == 0) {
                                                        submitSignIn(signBean);
                                                    } else {
                                                        showProxySignDialog(couldSignList);
                                                    }
                                                }
                                            })
                                            .show();
                                } else {
                                    submitSignIn(signBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed lookup does not block sign-in; it falls back to signing
                                // in the current user only.
                                submitSignIn(signBean);
                            }
                        }));
            } catch (Exception e) {
                Toast.makeText(getContext(), "无法识别", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    private static String decodeUnicode(String unicode) {
        String[] strs = unicode.split("\\\\u");
        String returnStr = strs[0];
        for (int i = 1; i < strs.length; i++) {
            returnStr += (char) Integer.valueOf(strs[i].substring(0, 4), 16).intValue() + strs[i].substring(4);
        }
        return returnStr;
    }

    /**
     * Sends one attendee record for the logged-in user, with company fields and the last known
     * location, against signBean.id. On success it shows the confirmation dialog; on failure it
     * shows the error message as a toast.
     */
    private void submitSignIn(QRCodeRespondBean signBean) {
        List<CommitMeetAttendeeBean> attendeeBeanList = new ArrayList<>();
        CommitMeetAttendeeBean item = new CommitMeetAttendeeBean();
        item.attendee_id = Constants.getUserId();
        item.attendee_name = Constants.getUserName();
        item.companyname = Constants.getCompanyName();
        item.company = Constants.getCompany();
        item.location = addressText;
        item.lat = latitude;
        item.lng = longitude;
        attendeeBeanList.add(item);

        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class)
                .confirmMeetAttendance(Constants.getToken(), Constants.getSid(), signBean.id, GsonUtils.toJson(attendeeBeanList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        showSignSuccessDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Builds the confirmation from the meeting fields parsed in onActivityResult; a null field
     * leaves the layout's default text in place.
     */
    private void showSignSuccessDialog() {
        View confirmView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_success, null);
        TextView qrTitle = confirmView.findViewById(R.id.tv_qr_title);
        TextView qrType = confirmView.findViewById(R.id.tv_qr_type);
        TextView qrTime = confirmView.findViewById(R.id.tv_qr_time);
        TextView tvConfirm = confirmView.findViewById(R.id.tv_confirm);
        TextView tvDetail = confirmView.findViewById(R.id.tv_detail);

        if (meetTitle != null) {
            qrTitle.setText(meetTitle);
        }
        if (meetTypeName != null) {
            qrType.setText(meetTypeName);
        }
        if (beginTime != null) {
            qrTime.setText("开始时间 " + beginTime);
        }

        AlertDialog.Builder db = new AlertDialog.Builder(getContext());
        db.setView(confirmView);
        AlertDialog dialog = db.show();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // These four type codes get a different label and open MeetingDetailActivity. The same
        // test is repeated in the click handler, so both must change together to keep the label
        // and the target in step.
        if ("4".equals(meetType) || "9".equals(meetType) || "10".equals(meetType) || "11".equals(meetType)) {
            tvDetail.setText("查看党课详情");
        } else {
            tvDetail.setText("查看会议详情");
        }
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if ("4".equals(meetType) || "9".equals(meetType) || "10".equals(meetType) || "11".equals(meetType)) {
                    Intent intent = new Intent(getContext(), MeetingDetailActivity.class);
                    intent.putExtra("meeting_type", meetType);
                    intent.putExtra("meeting_id", meetId);
                    intent.putExtra("title", meetTitle);
                    startActivity(intent);
                } else {
                    // Every other type opens MeetSystemDetailActivity with the fuller set of
                    // parsed fields, including state and leave-verify id.
                    Intent intent = new Intent(getContext(), MeetSystemDetailActivity.class);
                    intent.putExtra("id", meetId);
                    intent.putExtra("jumpType", "1");
                    intent.putExtra("fromType", "1");
                    intent.putExtra("meetTypeName", meetTypeName);
                    intent.putExtra("state", meetState);
                    intent.putExtra("leaveVerifyId", leaveVerifyId);
                    intent.putExtra("meetTitle", meetTitle);
                    startActivity(intent);
                }
            }
        });

        // getWindow is read after show(), once the dialog window exists; its layout params are
        // changed afterwards.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Zero decor padding together with the transparent background and MATCH_PARENT width
            // lets the custom layout reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
        }
    }

    /**
     * Lets the user pick people to sign in for and submits them as one batch. The name array uses
     * the same indexes as couldSignList, so the listener's "which" maps straight back to a bean.
     */
    private void showProxySignDialog(List<MeetHelpSignPeopleBean> couldSignList) {
        List<String> nameList = new ArrayList<>();
        StringBuffer couldSignIds = new StringBuffer();
        for (int j = 0; j < couldSignList.size(); j++) {
            nameList.add(couldSignList.get(j).geteName());
        }
        String[] nameStrings = new String[nameList.size()];
        // Every box starts unchecked, matching the beans' selection state after a fresh lookup.
        boolean[] checkedItems = new boolean[nameList.size()];
        nameList.toArray(nameStrings);
        new AlertDialog.Builder(getContext()).setMultiChoiceItems(nameStrings, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Selection is stored on the bean itself, and the confirm handler reads it back
                // from there.
                couldSignList.get(which).setSelect(isChecked);
            }
        })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < couldSignList.size(); i++) {
                            if (couldSignList.get(i).isSelect()) {
                                // The id string only serves as an emptiness test. Two picks with
                                // ids 7 and 9 give "7,9,", while no pick gives an empty string and
                                // a toast.
                                couldSignIds.append(couldSignList.get(i).geteId() + ",");
                            }
                        }
                        if (TextUtils.isEmpty(couldSignIds.toString())) {
                            Toast.makeText(getContext(), "请选择代签人", Toast.LENGTH_SHORT).show();
                        } else {
                            // Proxy records carry id, name and location only, without the company
                            // fields that submitSignIn sets for the user.
                            List<CommitMeetAttendeeBean> selectedList = new ArrayList<>();
                            for (int i = 0; i < couldSignList.size(); i++) {
                                if (couldSignList.get(i).isSelect()) {
                                    CommitMeetAttendeeBean item = new CommitMeetAttendeeBean();
                                    item.attendee_id = couldSignList.get(i).geteId();
                                    item.attendee_name = couldSignList.get(i).geteName();
                                    item.location = addressText;
                                    item.lng = longitude;
                                    item.lat = latitude;
                                    selectedList.add(item);
                                }
                            }
                            commitAttendees(selectedList);
                        }
                    }
                }).show();
    }

    /**
     * Posts the batch against the meetId field. Both branches of onActivityResult leave meetId
     * equal to the bean id used by submitSignIn.
     */
    private void commitAttendees(List<CommitMeetAttendeeBean> attendeeBeanList) {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class)
                .confirmMeetAttendance(Constants.getToken(), Constants.getSid(), meetId, GsonUtils.toJson(attendeeBeanList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        showSignSuccessDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 加载首页图标
     */
    private List<FunctionBean> buildFunctionList() {
        // The order here is the grid order. updateUnreadBadges finds the notice entry by its exact
        // name "通知公告", so renaming it would stop the unread mark.
        List<FunctionBean> list = new ArrayList<>();
        list.add(new FunctionBean("通知公告", R.mipmap.btn_tongzhigonggao, NoticeActivity.class,"10035"));
        list.add(new FunctionBean("在线学习", R.mipmap.btn_zaixianxuexi, PartyStudyActivity.class,"10018"));
        list.add(new FunctionBean("会议系统", R.mipmap.icon_huiyiguanli, MeetingManageActivity2.class,"10035"));
        list.add(new FunctionBean("我的党费", R.mipmap.icon_wodedangfei, PartyConstActivity.class,"10035"));
        list.add(new FunctionBean("任务管理", R.mipmap.icon_renwuxitong, TaskSystemActivity.class,"10035"));
        list.add(new FunctionBean("投票管理", R.mipmap.icon_toupiaoguanli, VotingManageActivity.class,"10035"));
        list.add(new FunctionBean("问卷管理", R.mipmap.icon_wenjuandiaocha, QuestionnaireActivity.class,"10035"));
        return list;
    }

    @Override
    public void onFragmentResume() {
        // Reloads the same seven sections as a pull-to-refresh. Each request is independent, so
        // the order here differs from the refresh listener without effect.
        loadUnreadCount();
        loadNotices();
        loadAnnouncements();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        loadSchedules(year, month, day);
        loadSystemFiles();
        loadNews();
        loadThemes();
    }

    /**
     * 加载主页新闻
     */
    private void loadNews() {
        // Fetches home news from the Java base URL, showing failures as a toast.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getHomeNews()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<MainPageNewsBean>>() {
                    @Override
                    public void onNext(List<MainPageNewsBean> list) {
                        updateNews(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateNews(List<MainPageNewsBean> list) {
        // Clears before adding, so a null response empties the news list instead of keeping stale
        // items.
        newsList.clear();
        if (list != null) {
            newsList.addAll(list);
        }
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * 加载系统文件
     */
    private void loadSystemFiles() {
        // Requests resources for module "33" with 1 and 3 as the last two arguments;
        // updateSystemFiles still applies its own limit of five.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getNormalResourceListWithModule(null, null, null, null, null,
                        "33", 1, 3)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<ResourceListBean>() {
                    @Override
                    public void onNext(ResourceListBean list) {
                        updateSystemFiles(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateSystemFiles(ResourceListBean list) {
        systemFileList.clear();
        if (list != null && list.aaData != null) {
            // Keeps at most the first five items: eight returned give five shown, three returned
            // give all three.
            if (list.aaData.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    systemFileList.add(list.aaData.get(i));
                }
            } else {
                systemFileList.addAll(list.aaData);
            }
        }
        systemFileAdapter.notifyDataSetChanged();
    }

    /**
     * 加载通知列表
     */
    private void loadNotices() {
        // Same endpoint as loadAnnouncements, except that 9999 is sent where announcements send 2,
        // matching noticeAdapter's constructor value.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getMyNoticeReceiveList(Constants.getToken(), Constants.getSid(), currentPage, 3,
                        null, null, null, null, pageLimit, 9999, pageNumber)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<PartyBuildNoticeBean>>() {
                    @Override
                    public void onNext(List<PartyBuildNoticeBean> list) {
                        updateNoticeList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateNoticeList(List<PartyBuildNoticeBean> list) {
        noticeList.clear();
        if (list != null) {
            noticeList.addAll(list);
        }
        // The empty placeholder is shown only when the list ends up empty, including after a null
        // response.
        if (noticeList.size() == 0) {
            tvNoNotice.setVisibility(View.VISIBLE);
        } else {
            tvNoNotice.setVisibility(View.GONE);
        }
        noticeAdapter.notifyDataSetChanged();
    }

    /**
     * 加载公告列表
     */
    private void loadAnnouncements() {
        // Uses 2 in the position where loadNotices uses 9999; all other arguments are the same.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getMyNoticeReceiveList(Constants.getToken(), Constants.getSid(), currentPage, 3,
                        null, null, null, null, pageLimit, 2, pageNumber)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<PartyBuildNoticeBean>>() {
                    @Override
                    public void onNext(List<PartyBuildNoticeBean> list) {
                        updateAnnouncementList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateAnnouncementList(List<PartyBuildNoticeBean> list) {
        announcementList.clear();
        if (list != null) {
            announcementList.addAll(list);
        }
        // Shows the announcement placeholder on an empty or null result and hides it otherwise.
        if (announcementList.size() == 0) {
            tvNoAnnouncement.setVisibility(View.VISIBLE);
        } else {
            tvNoAnnouncement.setVisibility(View.GONE);
        }
        announcementAdapter.notifyDataSetChanged();
    }

    /**
     * 加载未读消息数
     */
    private void loadUnreadCount() {
        // Fetches both unread counts in one request; updateUnreadBadges turns them into badges,
        // the summary text and the grid dot.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getMyNoticeReceiveCount(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<PartyBuildNoticeUnreadNumBean>() {
                    @Override
                    public void onNext(PartyBuildNoticeUnreadNumBean bean) {
                        updateUnreadBadges(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * With 150 notices and 3 announcements, the badges read "99+" and "3", the text reports 153,
     * and the dot appears. A zero count hides its badge, and a null bean changes nothing.
     */
    private void updateUnreadBadges(PartyBuildNoticeUnreadNumBean bean) {
        if (bean != null) {
            int noticeNum = bean.getAlltzCount();
            int announcementNum = bean.getGgCount();
            int sum = noticeNum + announcementNum;
            if (noticeNum != 0) {
                tvNoticeNum.setVisibility(View.VISIBLE);
                if (noticeNum <= 99) tvNoticeNum.setText(String.valueOf(noticeNum));
                else tvNoticeNum.setText("99+");
            } else {
                tvNoticeNum.setVisibility(View.GONE);
            }
            if (announcementNum != 0) {
                tvAnnouncementNum.setVisibility(View.VISIBLE);
                if (announcementNum <= 99)
                    tvAnnouncementNum.setText(String.valueOf(announcementNum));
                else tvAnnouncementNum.setText("99+");
            } else {
                tvAnnouncementNum.setVisibility(View.GONE);
            }

            tvUnreadMessage.setText("你有" + sum + "条未读消息");
            if (sum >= 1) {
                ivNoticeDot.setVisibility(View.VISIBLE);
                // Marks only the first grid entry with the notice name and stops; this method only
                // ever sets the flag to true.
                for (int i = 0; i < functionList.size(); i++) {
                    if ("通知公告".equals(functionList.get(i).getName())) {
                        functionList.get(i).setHasUnread(true);
                        break;
                    }
                }
                functionAdapter.notifyDataSetChanged();
            } else {
                ivNoticeDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载指定日期的日程
     *
     * @param year
     * @param month
     * @param day
     */
    private void loadSchedules(int year, int month, int day) {
        // Loads schedules for the given day from the Java base URL; callers pass today's date,
        // with the month made one-based.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .listSchedulesByDate(Constants.getToken(), Constants.getSid(), year, month, day)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<ScheduleBean>>() {
                    @Override
                    public void onNext(List<ScheduleBean> list) {
                        updateTodoList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateTodoList(List<ScheduleBean> list) {
        scheduleList.clear();
        if (list != null) {
            scheduleList.addAll(list);
        }
        // The count badge follows the same cap as the unread badges: 120 schedules show "99+" and
        // 5 show "5".
        if (scheduleList.size() == 0) {
            tvTodoNum.setVisibility(View.GONE);
        } else {
            tvTodoNum.setVisibility(View.VISIBLE);
            if (scheduleList.size() <= 99) tvTodoNum.setText(String.valueOf(scheduleList.size()));
            else tvTodoNum.setText("99+");
        }

        if (scheduleList.size() == 0) {
            tvNoTodo.setVisibility(View.VISIBLE);
        } else {
            tvNoTodo.setVisibility(View.GONE);
        }
        todoAdapter.notifyDataSetChanged();
    }

    /**
     * Written by updateThemeBanner and read by the banner click handler, which uses only index 0.
     */
    private List<MainPageThemeBean> themeList;

    /**
     * 加载主页主题
     */
    private void loadThemes() {
        // Fetches the theme banner list; unlike the other loaders, its error toast uses
        // LENGTH_LONG.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getThemeBanner()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<MainPageThemeBean>>() {
                    @Override
                    public void onNext(List<MainPageThemeBean> list) {
                        updateThemeBanner(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void updateThemeBanner(List<MainPageThemeBean> list) {
        // The list is stored even when null or empty, so the click handler sees the latest
        // response. The banner image is replaced only when a first item exists, otherwise the
        // previous image stays.
        themeList = list;
        if (themeList != null && themeList.size() > 0) {
            String picUrl = themeList.get(0).getThemeBanner();
            // Glide is bound to the hosting activity and loads the first theme's banner URL into
            // the special-theme image.
            Glide.with(getActivity()).load(picUrl).into(ivSpecialTheme);
        }
    }

    /**
     * Created in startLocation and stopped and cleared in onDestroyView.
     */
    private LocationClient locationClient;

    /**
     * Created when the field is initialised, so it already exists when startLocation registers it.
     */
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * 定位结果监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each callback overwrites the shared address and coordinates, so a sign-in always
            // sends the most recent fix received.
            addressText = bdLocation.getAddrStr();
            String country = bdLocation.getCountry();
            String province = bdLocation.getProvince();
            String city = bdLocation.getCity();
            String district = bdLocation.getDistrict();
            Log.e("district", String.valueOf(district));
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
        }
    }
}
