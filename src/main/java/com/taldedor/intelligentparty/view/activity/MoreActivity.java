/*
 * Shows a list of module groups loaded from the network server, and runs the meeting sign-in flow
 * that follows a scan. loadModules fetches the modules, and showModules filters them into
 * moduleList, which the adapter holds. With a jumpPosition extra, only the one matching module is
 * kept. startSignIn opens MeetingSignInActivity for a result. onActivityResult parses the returned
 * text into the meet fields, fetches the people the user may sign for, and then either signs the
 * user in or submits sign-ins for chosen people. Both submit paths end in showSignSuccessDialog,
 * which reads those meet fields, so it depends on onActivityResult having filled them first.
 */
package com.taldedor.intelligentparty.view.activity;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QRCodeRespondBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingSignInActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.adapter.MoreModuleAdapter;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemDetailActivity;
import com.taldedor.intelligentparty.view.meet.bean.MeetHelpSignPeopleBean;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetingDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.MorePermissions;
import com.jaeger.library.StatusBarUtil;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.rv_module_list)
    RecyclerView rvModuleList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Backing list shared by reference with the adapter. It is created once in initView and
     * afterwards only cleared and refilled, so assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<MoreModuleBean> moduleList;
    private MoreModuleAdapter adapter;
    /**
     * When set, showModules keeps only the module whose modularUrl equals it. When null, every
     * module that has children is shown.
     */
    private String jumpPosition;
    /**
     * Meeting details taken from the scan result in onActivityResult. All of them except location
     * are reset to null on each successful result, so values from an earlier scan do not reach the
     * success dialog.
     */
    private String meetId,meetType,meetTitle,meetTypeName,leaveVerifyId,beginTime,meetState,location;
    private double longitude,latitude;
    /**
     * Index picked in the sign-mode dialog. 0 signs in the current user; any other value opens the
     * delegate picker. It is reset to 0 each time that dialog opens, to match its preselected
     * item.
     */
    private int selectedSignMode = 0;

    /**
     * Passed by startSignIn and checked in onActivityResult, so results from other launched
     * activities are ignored.
     */
    public static final int REQUEST_CODE_SIGN_IN = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        loadModules();
    }

    private void loadModules() {
        // newBuilder gives a separate Retrofit instance with the network base URL, leaving the
        // shared client's base URL unchanged.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class);

        apiService.getModuleList(Constants.getToken(),Constants.getSid(),"1",null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The callback receives an untyped Object, which is cast to the module
                        // list here.
                        showModules((List<MoreModuleBean>) data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure only the throwable's message is shown, and the list keeps its
                        // previous contents.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    /**
     * Rebuilds moduleList from the server result. Example: with jumpPosition "x" and modules whose
     * modularUrl values are "a", "x", "b", only the second module is kept. Without jumpPosition,
     * modules whose modularChildren is null or empty are dropped, so [a(2 children), b(0),
     * c(null)] becomes [a].
     */
    private void showModules(List<MoreModuleBean> modules) {
        // Cleared before the null check, so a null result still ends with an empty list and an
        // adapter refresh.
        moduleList.clear();
        if(modules != null) {
            if(jumpPosition != null) {
                // Single-module mode tells the adapter to hide names.
                adapter.setHideName(true);
                for (int i = 0; i < modules.size(); i++) {
                    String position = modules.get(i).modularUrl;
                    if(jumpPosition.equals(position)) {
                        moduleList.add(modules.get(i));
                        rvModuleList.scrollToPosition(i);
                        // Stops at the first match, so several modules with the same modularUrl
                        // still add only one entry.
                        break;
                    }
                }
            } else {
                for (int i = 0; i < modules.size(); i++) {
                    MoreModuleBean bean = modules.get(i);
                    if (bean != null) {
                        List<MoreModuleBean.ModuleChildren> moduleChildren = bean.modularChildren;
                        if (moduleChildren != null && moduleChildren.size() > 0) {
                            moduleList.add(bean);
                        }
                    }
                }
            }
        }
        // Runs on every path, including null input, so the view always matches the rebuilt list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        // The last argument is the translucency alpha; 0 gives a solid white status bar.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white), 0);

        String title = getIntent().getStringExtra("name");
        // An empty or missing "name" extra keeps the title text from the layout.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        jumpPosition = getIntent().getStringExtra("jumpPosition");

        rvModuleList.setLayoutManager(new LinearLayoutManager(this));
        // The list must exist before the adapter is built, because the adapter is handed this same
        // instance.
        moduleList = new ArrayList<>();
        adapter = new MoreModuleAdapter(this, moduleList);
        rvModuleList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void closeActivity(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the sign-in request is handled. Cancelled scans and other
        // request codes do nothing here.
        if(requestCode == REQUEST_CODE_SIGN_IN && resultCode == RESULT_OK) {
            // Clears the previous scan's values before parsing, so keys missing from this scan
            // stay null.
            meetId = null;
            meetTitle = null;
            meetType = null;
            meetTypeName = null;
            beginTime = null;
            meetState = null;
            leaveVerifyId = null;
            // The scanned text is either an http address with a query or a JSON text. The query
            // parsing below runs on both, but its values are kept only when the text starts with
            // http.
            String dataString = data.getStringExtra("id");
            String p = null;
            // Example: "a?id=7&type=2" splits into two parts, and the part after '?' is parsed.
            // Text with no '?' gives one part, which is parsed whole. Text that is only "?" gives
            // zero parts, so the whole text is used.
            String[] ps = dataString.split("\\?");
            if (ps.length == 1) {
                p = ps[0];
            } else if (ps.length > 1) {
                p = ps[1];
            } else {
                p = dataString;
            }
            // Each pair is split on '='. Pairs that do not give exactly two pieces, such as "id="
            // or "a=b=c", are skipped. Keys match case-sensitively, and a repeated key overwrites
            // its earlier value.
            String[] params = p.split("&");
            for (int i = 0; i < params.length; i++) {
                String[] ds = params[i].split("=");
                if (ds.length == 2) {
                    String s1 = ds[0];
                    String s2 = ds[1];
                    if ("id".equals(s1)) {
                        // Values are stored exactly as they appear in the text, with no URL
                        // decoding.
                        meetId = s2;
                    } else if ("title".equals(s1)) {
                        meetTitle = s2;
                    } else if ("author".equals(s1)) {
                        // not used
                    } else if ("deptname".equals(s1)) {
                        // not used
                    } else if ("companyname".equals(s1)) {
                        // not used
                    } else if ("type".equals(s1)) {
                        meetType = s2;
                    } else if ("typename".equals(s1)) {
                        meetTypeName = s2;
                    } else if ("begintime".equals(s1)) {
                        beginTime = s2;
                    } else if ("endplantime".equals(s1)) {
                        // not used
                    } else if ("state".equals(s1)) {
                        meetState = s2;
                    } else if ("leaveverifyid".equals(s1)) {
                        leaveVerifyId = s2;
                    }
                }
            }

            try {
                // 三会一课扫二维码
                QRCodeRespondBean qrCodeRespond = null;
                // Text starting with "http" is built into the bean from the parsed query fields.
                // Anything else is read as JSON, and its id, type and title then replace whatever
                // the query parsing set.
                if (dataString.startsWith("http")) {
                    qrCodeRespond = new QRCodeRespondBean(meetId, meetType, meetTitle);
                } else {
                   // An exception here, or a null result when its fields are read, goes to the
                   // catch below.
                   qrCodeRespond = GsonUtils.fromJson(dataString, QRCodeRespondBean.class);
                   meetId = qrCodeRespond.id;
                   meetType = qrCodeRespond.type;
                   meetTitle = decodeUnicode(qrCodeRespond.title);
                   qrCodeRespond.title = meetTitle;
                }

                // A separate local that the anonymous callbacks below can capture.
                QRCodeRespondBean signBean = qrCodeRespond;
                // Sign requests go to the meeting server, not the network server used for modules.
                PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
                apiService.getHelpSignPeople(Constants.getToken(),Constants.getSid(),qrCodeRespond.id)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new ProgressSubscriber(MoreActivity.this, new ResultCallback() {
                            @Override
                            public void onNext(Object data) {
                                showSignPeopleList((List<MeetHelpSignPeopleBean>) data);
                            }

                            private void showSignPeopleList(List<MeetHelpSignPeopleBean> data) {
                                // If there is at least one person the user may sign for, the user
                                // chooses a mode. With an empty or null list, the user is signed
                                // in directly.
                                if(data != null && data.size() > 0) {
                                    String[] items = new String[2];
                                    items[0] = "自己签到";
                                    items[1] = "替别人签到";
                                    // Reset so the stored index matches the item preselected by
                                    // setSingleChoiceItems(items, 0, ...).
                                    selectedSignMode = 0;
                                    new AlertDialog.Builder(MoreActivity.this).setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            selectedSignMode = which;
                                        }
                                    }).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Log.e("tag", ""+selectedSignMode);
                                            if(selectedSignMode == 0) {
                                                // The choice is read only when the user confirms, so
                                                // changing the selection and then cancelling has no
                                                // effect.
                                                signInSelf(signBean);
                                            } else {
                                                showDelegateDialog(data);
                                            }
                                        }
                                    }).show();
                                } else {
                                    signInSelf(signBean);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // If fetching the people fails, the code falls back to signing in
                                // the user instead of showing an error.
                                signInSelf(signBean);
                            }

                        }));

            } catch (Exception e) {
                // Covers exceptions thrown while parsing or while building the request. Errors
                // from the request itself arrive later in onError.
                Toast.makeText(this, "无法识别", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the scan. Its result returns to onActivityResult under REQUEST_CODE_SIGN_IN.
     */
    public void startSignIn() {
        Intent intent = new Intent(this, MeetingSignInActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SIGN_IN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to MorePermissions, after the base class has seen them.
        MorePermissions.handlePermissionResult(this,requestCode, grantResults);
    }

    public void showCameraPermissionToast() {
        toast("签到需要相机权限");
    }

    public void showCameraSettingsToast() {
        toast("请到设置中开启相机权限");
    }

    // Turns a string of "\\uXXXX" escapes into its characters
    private static String decodeUnicode(String dataStr) {
        String[] dataStrs = dataStr.split("\\\\u");
        dataStr = dataStrs[0];
        for (int i = 1; i < dataStrs.length; i++) {
            // The four hex digits become one char, and the rest of that part is appended
            // unchanged.
            dataStr += (char) Integer.valueOf(dataStrs[i].substring(0, 4), 16).intValue() + dataStrs[i].substring(4);
        }
        return dataStr;
    }

    /**
     * Lets the user tick any number of people. Each tick sets that bean's select flag. On confirm,
     * every ticked person becomes an attendee carrying this activity's location, longitude and
     * latitude.
     */
    private void showDelegateDialog(List<MeetHelpSignPeopleBean> data) {
        List<String> list = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).geteName());
        }
        String[] items = new String[list.size()];
        // All items start unticked. On confirm, the code reads the beans' select flags, not this
        // array.
        boolean[] selectedItems = new boolean[list.size()];
        list.toArray(items);
        new AlertDialog.Builder(this).setMultiChoiceItems(items, selectedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // which is the item index. It matches the index in data because items were built
                // from data in the same order.
                data.get(which).setSelect(isChecked);
            }
        }).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // sb is built only to test whether anyone was ticked.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        sb.append(data.get(i).geteId() + ",");
                    }
                }

                // If nobody is ticked, a toast is shown and the dialog closes without sending a
                // request.
                if (TextUtils.isEmpty(sb.toString())) {
                    Toast.makeText(MoreActivity.this, "请选择代签人", Toast.LENGTH_SHORT).show();
                } else {
                    List<CommitMeetAttendeeBean> dailateAttendeeList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelect()) {
                            CommitMeetAttendeeBean signPeople = new CommitMeetAttendeeBean();
                            signPeople.attendee_id = data.get(i).geteId();
                            signPeople.attendee_name = data.get(i).geteName();
                            signPeople.location = location;
                            signPeople.lng = longitude;
                            signPeople.lat = latitude;
                            dailateAttendeeList.add(signPeople);
                        }
                    }
                    // Sends one request that covers every ticked person.
                    submitDelegateSign(dailateAttendeeList);
                }
            }
        }).show();
    }

    private void submitDelegateSign(List<CommitMeetAttendeeBean> dailateAttendeeList) {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);

        // Signs against meetId, the field filled in onActivityResult. The attendee list is sent as
        // JSON text.
        apiService.commitSign(Constants.getToken(), Constants.getSid(), meetId, GsonUtils.toJson(dailateAttendeeList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(MoreActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleSubmitResult((NoDataBean) data);
                    }

                    private void handleSubmitResult(NoDataBean data) {
                        // The returned NoDataBean is not inspected, so any onNext counts as
                        // success.
                        showSignSuccessDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The toast uses the application context, so it can be shown even if this
                        // activity is finishing.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    private void showSignSuccessDialog() {
        // Fills the success layout from the meet fields. A null field leaves that view's default
        // text from the layout.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_success, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_qr_title);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_qr_type);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_qr_time);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_detail = (TextView) view.findViewById(R.id.tv_detail);
        if (meetTitle != null) {
            tv_title.setText(meetTitle);
        }

        if (meetTypeName != null) {
            tv_type.setText(meetTypeName);
        }

        if (beginTime != null) {
            tv_time.setText("开始时间 " + beginTime);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // show() returns the dialog, which the click handlers below use to dismiss it.
        final AlertDialog dialog = builder.show();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Meet types "4", "9", "10" and "11" get the first detail label and open
        // MeetingDetailActivity. Every other type, including null, opens MeetSystemDetailActivity.
        // This check is repeated in the click handler below, so both copies must change together.
        if ("4".equals(meetType) || "9".equals(meetType) || "10".equals(meetType) || "11".equals(meetType)) {
            tv_detail.setText("查看党课详情");
        } else {
            tv_detail.setText("查看会议详情");
        }
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if ("4".equals(meetType) || "9".equals(meetType) || "10".equals(meetType) || "11".equals(meetType)) {
                    // Only the type, id and title are passed to this screen.
                    Intent i = new Intent(MoreActivity.this, MeetingDetailActivity.class);
                    i.putExtra("meeting_type", meetType);
                    i.putExtra("meeting_id", meetId);
                    i.putExtra("title", meetTitle);
                    startActivity(i);
                } else {
                    Intent i = new Intent(MoreActivity.this, MeetSystemDetailActivity.class);
                    i.putExtra("id", meetId);
                    i.putExtra("jumpType", "1");
                    i.putExtra("fromType", "1");
                    i.putExtra("meetTypeName", meetTypeName);
                    i.putExtra("state", meetState);
                    i.putExtra("leaveVerifyId", leaveVerifyId);
                    i.putExtra("meetTitle", meetTitle);
                    startActivity(i);
                }
            }
        });
        // Window attributes are set after show(), once the window exists. The transparent
        // background and zero decor padding let the custom layout fill the full width.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // These ActionBar constants have the same values as the ViewGroup.LayoutParams sizes.
            params.width = ActionBar.LayoutParams.MATCH_PARENT;
            params.height = ActionBar.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
        }

    }

    /**
     * Signs in only the current user, using the Constants user and company fields and this
     * activity's location fields, against signBean.id. On success it shows the same dialog as the
     * delegate path.
     */
    private void signInSelf(QRCodeRespondBean signBean) {
        List<CommitMeetAttendeeBean> dailateAttendeeList = new ArrayList<>();
        CommitMeetAttendeeBean signPeople = new CommitMeetAttendeeBean();

        signPeople.attendee_id = Constants.getUserId();
        signPeople.attendee_name = Constants.getUserName();
        signPeople.companyname = Constants.getCompanyName();
        signPeople.company = Constants.getCompany();

        signPeople.location = location;
        signPeople.lat = latitude;
        signPeople.lng = longitude;

        dailateAttendeeList.add(signPeople);

        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);

        apiService.commitSign(Constants.getToken(), Constants.getSid(), signBean.id, GsonUtils.toJson(dailateAttendeeList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(MoreActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleSubmitResult((NoDataBean) data);
                    }

                    private void handleSubmitResult(NoDataBean data) {
                        showSignSuccessDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike submitDelegateSign, this error toast uses the activity as its
                        // context.
                        Toast.makeText(MoreActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }
}
