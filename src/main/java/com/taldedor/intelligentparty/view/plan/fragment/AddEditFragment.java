/*
 * Screen for creating, editing or viewing a plan: title, description, one responsible person,
 * participants, start and end time, a reminder interval and which roles get reminded. Launch
 * arguments pick the mode, and a type of 1 makes initData fill the form from the host
 * PlanDetailsActivity. Picks from other screens come back through onActivityResult under request
 * codes 100 (participants), 200 (responsible person) and 300 (reminder), and the time picker
 * writes the two time labels. Those handlers update shared state: the two people lists,
 * startMillis and endMillis, remindCode and three remind flags. savePlan and deletePlan read that
 * state, send it over Retrofit with RxJava, and close the activity when the server returns code 0.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementPeopleAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.plan.activity.PlanDetailsActivity;
import com.taldedor.intelligentparty.view.plan.activity.PlanRemindActivity;
import com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean;
import com.taldedor.intelligentparty.view.plan.bean.PlanRecycleBean;
import com.ios.button.IosLikeToggleButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.schedulers.Schedulers;

import com.bumptech.glide.request.RequestOptions;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import com.jaeger.library.StatusBarUtil;
import rx.android.schedulers.AndroidSchedulers;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

/**
 * The mode comes from the launch arguments read in initView: pageType 0 is a new plan, and any
 * other value is an existing one. Only operMode 1 allows editing actions. Every click handler and
 * adapter callback checks operMode before it does anything.
 */
public class AddEditFragment extends BaseFragment2 {
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.ll_alert)
    LinearLayout ll_alert;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tBtn_fuze)
    IosLikeToggleButton tBtn_fuze;
    @BindView(R.id.tBtn_create)
    IosLikeToggleButton tBtn_create;
    @BindView(R.id.tBtn_canyu)
    IosLikeToggleButton tBtn_canyu;
    /**
     * Cached in initView from getActivity and getContext. The pickers, dialogs and network
     * callbacks use these fields instead of asking the fragment again.
     */
    private FragmentActivity activity;
    private Context context;
    private List<NoticeBean2.File> attachmentFiles;
    private List<String> pendingNames;
    private TimePickerView timePicker;


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_alert)
    TextView tv_alert;
    @BindView(R.id.iv_user_1)
    ImageView iv_user_1;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * The adapter is built on this same list instance. Code that adds or removes entries must call
     * peopleAdapter.refresh afterwards so the grid matches the list.
     */
    private ArrayList<BaseSelectPeopleBean> participants = new ArrayList<>();//参与人
    /**
     * Only the first entry is ever read. It supplies the name and avatar shown on screen and the
     * owner id sent by savePlan.
     */
    private ArrayList<BaseSelectPeopleBean> responsiblePeople = new ArrayList<>();//责任人
    private Dialog progressDialog;
    /**
     * 0 means a new plan: the delete button is hidden and the fields stay editable. 1 makes
     * initData load the plan from PlanDetailsActivity.
     */
    private int pageType=0;
    /**
     * Sent to the server as an int after Integer.parseInt in savePlan, so it must stay a numeric
     * string. It is set from the loaded plan's Remind value or from the code returned by the
     * reminder picker.
     */
    private String remindCode="0";//提醒方式编码
    /**
     * An empty value makes savePlan report a new plan ("发布") instead of an edit ("修改"). deletePlan
     * sends this id as is.
     */
    private String planId="";//计划id
    private boolean isCopy=false;
    /**
     * 0 means no time has been chosen or loaded yet. The time picker skips its cross-check against
     * the other bound while that bound is still 0.
     */
    private long startMillis=0,endMillis=0;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private String itemId;

    /**
     * Read with getInt and no default, so a missing "isOper" argument gives 0. That leaves the
     * screen read-only.
     */
    private int operMode;

    public static AddEditFragment newInstance() {
        return new AddEditFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_plan_add_edit;
    }

    @Override
    public void initView() {
        // Runs before initListener and initData. Those two use the adapter, the time-picker
        // anchors and the progress dialog created here, so this must come first.
        activity = getActivity();
        context = getContext();
        if (getArguments() != null) {
            itemId = getArguments().getString("id");
            isCopy = getArguments().getBoolean("isCopy", false);
            pageType =getArguments().getInt("type",0);
            planId = getArguments().getString("planId");
            operMode = getArguments().getInt("isOper");
        }

        StatusBarUtil.setLightMode(activity);
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.white), 0);
        // The delete action is only offered for an existing plan, because deletePlan needs planId.
        if (pageType==0){
            tvDelete.setVisibility(View.GONE);
        }
        else {
            tvDelete.setVisibility(View.VISIBLE);
        }

        // A new plan is always editable. An existing plan in view mode (operMode 0) locks the two
        // text fields, and the click handlers block the other controls.
        if (pageType!=0){
            if (operMode==0){ //浏览状态 -不可编辑操作
                etTitle.setEnabled(false);
                etContent.setEnabled(false);
            }
        }

        attachmentFiles = new ArrayList<>();
        pendingNames = new ArrayList<>();
        rvPeople.setNestedScrollingEnabled(false);
        // Shows the participant avatars five to a row. Nested scrolling is turned off so the grid
        // scrolls with the surrounding page instead of on its own.
        rvPeople.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        peopleAdapter = new AddDecisionImplementPeopleAdapter(context, participants);
        rvPeople.setAdapter(peopleAdapter);
        progressDialog = new XProgressDialog(context, "加载中..", 2);
        // All three toggles start unchecked. fillPlanDetail, the reminder picker result or user
        // taps change them later.
        tBtn_fuze.setChecked(false);
        tBtn_create.setChecked(false);
        tBtn_canyu.setChecked(false);
    }

    @Override
    public void initListener() {
        // The position comes from the adapter and indexes the shared participants list directly.
        // The list is edited and then refreshed only in edit mode.
        peopleAdapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (operMode ==1){
                    participants.remove(position);
                    peopleAdapter.refresh();
                }else {
                    if (pageType!=0){
                        Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // The current participants go to the picker as JSON so they appear preselected. The result
        // comes back under request code 100 and replaces the list.
        peopleAdapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                if (operMode ==1) {
                    Intent intent0 = new Intent(context, SelectDeptPeopleStep1Activity.class);
                    intent0.putExtra("select",GsonUtils.toJson(participants));
                    startActivityForResult(intent0, 100);
                }else {
                    if (pageType!=0) {
                        Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // Builds the shared time picker once. Both time rows reuse it, so it must exist before any
        // start or end click.
        initTimePicker();
        // Each toggle only mirrors its checked state into a flag. savePlan reads the flags, not
        // the buttons, when it builds the remind type string.
        tBtn_fuze.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton iosLikeToggleButton, boolean isChecked) {
                if (isChecked){
                    responsibleRemind =true;
                }
                else {
                    responsibleRemind =false;

                }

            }
        });
        tBtn_canyu.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton iosLikeToggleButton, boolean isChecked) {
                if (isChecked){
                    participateRemind =true;
                }
                else {
                    participateRemind =false;

                }

            }
        });
        tBtn_create.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton iosLikeToggleButton, boolean isChecked) {
                if (isChecked){
                    createRemind =true;
                }
                else {
                    createRemind =false;

                }

            }
        });
    }

    @Override
    public void initData() {
        if (pageType==1) {
            // Casts the host activity, so type 1 only works when the fragment sits in
            // PlanDetailsActivity and that activity already holds the loaded plan.
            fillPlanDetail(((PlanDetailsActivity) activity).getPlanDetailBean());
        }
    }
    /**
     * One flag per remind recipient: creator ("1"), responsible person ("2"), participant ("3").
     * Written by the toggle listeners, fillPlanDetail and nothing else.
     */
    private boolean createRemind =false;
    private boolean responsibleRemind =false;
    private boolean participateRemind =false;
    /**
     * Copies a loaded plan into the form and into the shared state. participants is appended to,
     * not cleared, so calling this twice would duplicate the people. A null bean leaves the form
     * empty.
     */
    private void fillPlanDetail(PlanDetailBean planDetail) {
        if (planDetail==null)return;
        if (!TextUtils.isEmpty(planDetail.Title)) {
            etTitle.setText(planDetail.Title);
        }
        if (!TextUtils.isEmpty(planDetail.Message)) {
            // The stored message is HTML, so it goes through Html.fromHtml. Tags are rendered, not
            // shown as text.
            etContent.setText(Html.fromHtml(planDetail.Message));
        }
        // Server people use Eid, name and ImgPath. They are mapped to the picker's userId,
        // userName and userHead so the adapter and savePlan can treat loaded and picked people the
        // same way.
        if (planDetail.participatePeople!=null&&planDetail.participatePeople.size()>0){
            for (int i = 0; i < planDetail.participatePeople.size(); i++) {
                BaseSelectPeopleBean users = new BaseSelectPeopleBean();
                users.userId = planDetail.participatePeople.get(i).Eid;
                users.userName = planDetail.participatePeople.get(i).name;
                users.userHead=planDetail.participatePeople.get(i).ImgPath;
                participants.add(users);
            }
            peopleAdapter.refresh();
        }
        // A responsible person is only set when both id and name are present. The avatar URL is
        // the header base URL plus ResponsibleIcon, with the default header as placeholder and a
        // circle crop.
        if (!TextUtils.isEmpty(planDetail.ResponsibleID)&&!TextUtils.isEmpty(planDetail.ResponsibleName)){
            BaseSelectPeopleBean users = new BaseSelectPeopleBean();
            users.userId = planDetail.ResponsibleID;
            users.userName = planDetail.ResponsibleName;
            responsiblePeople.add(users);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
            Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + planDetail.ResponsibleIcon).apply(options).into(iv_user_1);
            tv_name.setText(planDetail.ResponsibleName);
        }
        if (!TextUtils.isEmpty(planDetail.StartTime)){
            // Only a value longer than 17 characters that ends in "00" is used. Its last three
            // characters are removed, so "yyyy-MM-dd HH:mm:00" becomes "yyyy-MM-dd HH:mm", the
            // same form the picker writes. Any other value leaves the label blank and startMillis
            // at 0.
            if (planDetail.StartTime.trim().length()>17){
                if (planDetail.StartTime.trim().endsWith("00")){
                    String startTime = planDetail.StartTime.substring(0, planDetail.StartTime.length() - ":ss".length());
                    tv_start_time.setText(startTime);
                    startMillis = DateUtil.string2date(startTime, "yyyy-MM-dd HH:mm").getTime();
                }
            }
        }
        if (!TextUtils.isEmpty(planDetail.EndTime)){
            // Same trimming rule as the start time. It fills the end label and endMillis only when
            // the seconds part ends in "00".
            if (planDetail.EndTime.trim().length()>17){
                if (planDetail.EndTime.trim().endsWith("00")){
                    String endTime = planDetail.EndTime.substring(0, planDetail.EndTime.length() - ":ss".length());
                    tv_end_time.setText(endTime);
                    endMillis = DateUtil.string2date(endTime, "yyyy-MM-dd HH:mm").getTime();
                }
            }
        }

        // Each recipient is matched by substring. For example, "1,3" checks create and participate
        // and unchecks responsible. An empty or null value unchecks all three.
        String remindType = planDetail.RemindType;
        if (!TextUtils.isEmpty(remindType)&&remindType.contains("1")){
            tBtn_create.setChecked(true);
            createRemind =true;
        }
        else {
            tBtn_create.setChecked(false);
            createRemind =false;
        }
        if (!TextUtils.isEmpty(remindType)&&remindType.contains("2")){
            tBtn_fuze.setChecked(true);
            responsibleRemind =true;
        }
        else {
            tBtn_fuze.setChecked(false);
            responsibleRemind =false;
        }
        if (!TextUtils.isEmpty(remindType)&&remindType.contains("3")){
            tBtn_canyu.setChecked(true);
            participateRemind =true;
        }
        else {
            tBtn_canyu.setChecked(false);
            participateRemind =false;
        }

        // This runs after the RemindType block on purpose. 24, 48, 72 and 168 (1 day, 2 days, 3
        // days, 1 week) enable the toggles, keep the checked state set above and set remindCode
        // to that value. 0 or any other value unchecks and disables all three, and remindCode
        // keeps its current value.
        int remind = planDetail.Remind;
        switch (remind) {
            case 0: //不提醒
                tv_alert.setText("不提醒");
                tBtn_create.setChecked(false);
                tBtn_canyu.setChecked(false);
                tBtn_fuze.setChecked(false);
                tBtn_create.setEnabled(false);
                tBtn_canyu.setEnabled(false);
                tBtn_fuze.setEnabled(false);
                break;
            case 24://1天
                tv_alert.setText("1天");
                remindCode = String.valueOf(remind);
                tBtn_create.setEnabled(true);
                tBtn_canyu.setEnabled(true);
                tBtn_fuze.setEnabled(true);
                break;
            case 48://2天
                tv_alert.setText("2天");
                remindCode = String.valueOf(remind);
                tBtn_create.setEnabled(true);
                tBtn_canyu.setEnabled(true);
                tBtn_fuze.setEnabled(true);
                break;
            case 72://3天
                tv_alert.setText("3天");
                remindCode = String.valueOf(remind);
                tBtn_create.setEnabled(true);
                tBtn_canyu.setEnabled(true);
                tBtn_fuze.setEnabled(true);
                break;
            case 168://1周
                tv_alert.setText("1周");
                remindCode = String.valueOf(remind);
                tBtn_create.setEnabled(true);
                tBtn_canyu.setEnabled(true);
                tBtn_fuze.setEnabled(true);
                break;
            default:
                tv_alert.setText("不提醒");
                tBtn_create.setChecked(false);
                tBtn_canyu.setChecked(false);
                tBtn_fuze.setChecked(false);
                tBtn_create.setEnabled(false);
                tBtn_canyu.setEnabled(false);
                tBtn_fuze.setEnabled(false);
                break;
        }

    }



    /**
     * Each action needs operMode 1. Otherwise an existing plan shows the "计划已取消" toast, and a new
     * plan (pageType 0) silently ignores the tap.
     */
    @OnClick({R.id.ll_alert,R.id.ll_name,R.id.ll_start_time,R.id.ll_end_time,R.id.tv_save,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alert:
                if (operMode ==1) {
                    Intent intent = new Intent(context, PlanRemindActivity.class);
                    // The current code goes to the reminder picker so it can mark the current
                    // choice. The result returns under request code 300.
                    intent.putExtra("typeCode",remindCode);
                    startActivityForResult(intent, 300);
                }else {
                    if (pageType!=0) {
                        Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_name://选择责任人
                if (operMode ==1) {
                    // The picker gets "[]" as its preselection. The list is replaced only when a
                    // pick is confirmed.
                    Intent intent0 = new Intent(context, SelectDeptPeopleStep1Activity.class);
                    intent0.putExtra("select",GsonUtils.toJson(new ArrayList<BaseSelectPeopleBean>()));
                    startActivityForResult(intent0,200);
                }else {
                    if (pageType!=0) {
                        Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_start_time://开始时间
                if (operMode ==1) {
                    hideKeyboard(etTitle);
                    hideKeyboard(etContent);
                    // The picker opens on the current label's time, or on now when the label is
                    // empty. The label is parsed with the same minute-precision pattern the picker
                    // writes.
                    Calendar calendar2 = Calendar.getInstance();
                    String startTime = tv_start_time.getText().toString().trim();
                    if (!TextUtils.isEmpty(startTime)) {
                        calendar2.setTime(DateUtil.string2date(startTime, "yyyy-MM-dd HH:mm"));
                    }
                    timePicker.setDate(calendar2);
                    // The anchor view passed here is the View handed back to onTimeSelect. Its id
                    // decides whether the start or the end field is updated.
                    timePicker.show(ll_start_time);
                }else {
                    if (pageType!=0) {
                        Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.ll_end_time:
                if (operMode ==1) {
                    // The keyboard is hidden for both text fields first so it does not cover the
                    // picker.
                    hideKeyboard(etTitle);
                    hideKeyboard(etContent);
                    Calendar calendar2 = Calendar.getInstance();
                    String endTime = tv_end_time.getText().toString().trim();
                    if (!TextUtils.isEmpty(endTime)) {
                        calendar2.setTime(DateUtil.string2date(endTime, "yyyy-MM-dd HH:mm"));
                    }
                    timePicker.setDate(calendar2);
                    timePicker.show(ll_end_time);
                }else {
                    if (pageType!=0) {
                        Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.tv_save:
                if (operMode ==1) {
                    // All validation happens inside savePlan. This branch only checks that the
                    // screen is editable.
                    savePlan();
                }else {
                    if (pageType!=0) {
                        Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.tv_delete:
                if (operMode ==1) {
                    deletePlan(); //删除计划
                }else {
                    if (pageType!=0) {
                        Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }




    /**
     * 删除计划
     */
    private void deletePlan() {
        // The dialog is shown before the request. Both the result path and the error path dismiss
        // it.
        showProgress();
        // A Retrofit instance is derived from the shared client with the plan base URL. The
        // request runs on the io scheduler and its callbacks on the main thread, so they can touch
        // views.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetPlanUrl()).build().create(PartyApiService.class)
                .deletePlan(Constants.getToken(),Constants.getSid(),planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Toasts use the application context, so they still show if the fragment
                        // has already left its activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideProgress();
                    }

                    // Only server code 0 counts as a deletion. It closes the host activity. Any
                    // other code leaves the screen open with a failure toast.
                    public void handleResult(BaseHttpResult info) {
                        hideProgress();
                        Log.e("tag", GsonUtils.toJson(info));
                        if (info.getCode() == 0) {
                            Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "删除失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                });
    }

    /**
     * 保存计划
     */
    private void savePlan() {
        // Checks run in a fixed order and each blocking failure returns before any request: title,
        // start label, end label, start not in the past, start not after end, then description.
        String title=etTitle.getText().toString();//计划标题
        if (TextUtils.isEmpty(title)){
            Toast.makeText(activity, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String  owerId="";//负责人id
        if (responsiblePeople!=null&&responsiblePeople.size()>0)
            owerId=responsiblePeople.get(0).userId;
        else
            Toast.makeText(activity, "请选择负责人", Toast.LENGTH_SHORT).show();

        String startTime=tv_start_time.getText().toString(); //开始时间
        if (TextUtils.isEmpty(startTime)){
            Toast.makeText(activity, "开始时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String endTime=tv_end_time.getText().toString(); //结束时间
        if (TextUtils.isEmpty(endTime)){
            Toast.makeText(activity, "结束时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // startMillis and endMillis are set in onTimeSelect and from the times loaded with the
        // plan.
        long startMillis=this.startMillis;//开始时间毫秒值
        // Compared with the clock at save time, so a start that was valid when picked can be
        // rejected after it has passed. A start left at 0 always fails here.
        if (startMillis < System.currentTimeMillis()) {
            Toast.makeText(getContext(), "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Equal millis pass this check. The picker's minute-precision check in isTimeOrdered
        // already rejects equal minutes when the times are picked.
        if (startMillis > endMillis) {
            Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String content=etContent.getText().toString();// 计划描述
        if (TextUtils.isEmpty(content)){
            Toast.makeText(activity, "描述不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Participant ids are joined with commas and no spaces. For example, ids a, b and c become
        // "a,b,c".
        StringBuilder participantStr=new StringBuilder();//参与人
        if (participants!=null&&participants.size()>0){
            for (int i = 0; i < participants.size(); i++) {
                if (i==0){
                    participantStr.append(participants.get(i).userId);
                }else {
                    participantStr.append("," + participants.get(i).userId);
                }
            }
        }else {
            Toast.makeText(activity, "请选择参与人", Toast.LENGTH_SHORT).show();
        }

        // With all three toggles on the string is "1,2,3". With only create and participate on it
        // is "1,3".
        StringBuilder remindTypeStr=new StringBuilder();
        if (createRemind){
            remindTypeStr.append( "1");
        }
        if (responsibleRemind){
            remindTypeStr.append( ",2");
        }
        if (participateRemind){
            remindTypeStr.append( ",3");
        }

        showProgress();
        // remindCode is "0" or the code returned by the reminder picker, for example "24".
        int remindSeconds=Integer.parseInt(remindCode);
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetPlanUrl()).build().create(PartyApiService.class)
                .savePlan(Constants.getToken(),Constants.getSid(),planId,participantStr.toString(),title,content,startTime,endTime
                ,remindSeconds,remindTypeStr.toString(),owerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }
                    @Override
                    public void onCompleted() {
                        hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        hideProgress();
                    }

                    // The same two outcomes are reported with different wording for create and for
                    // edit, chosen by whether planId is empty. Only code 0 closes the activity.
                    public void handleResult(BaseHttpResult info) {
                        hideProgress();
                        Log.e("tag", GsonUtils.toJson(info));
                        if (info.getCode() == 0&&TextUtils.isEmpty(planId)){
                            Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        } else if (info.getCode() == 0&&!TextUtils.isEmpty(planId)){
                            Toast.makeText(MyApplication.getmContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }
                        else if (TextUtils.isEmpty(planId)){
                            Toast.makeText(MyApplication.getmContext(), "发布失败", Toast.LENGTH_SHORT).show();
                        }
                        else if (!TextUtils.isEmpty(planId)){
                            Toast.makeText(MyApplication.getmContext(), "修改失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                });
    }



    /**
     * Results are handled only with RESULT_OK. A cancelled picker leaves the people lists, times
     * and reminder as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //选择参与人的返回
            String select = data.getStringExtra("select");
            // The list is cleared before the JSON is read, so the pick replaces the old
            // participants instead of adding to them.
            participants.clear();
            List<BaseSelectPeopleBean> users = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (users!=null) {
                for (int i = 0; i < users.size(); i++) {
                    // Fields are copied one by one into new beans, so the lists hold only these
                    // seven fields from the picker's result.
                    BaseSelectPeopleBean users1=new BaseSelectPeopleBean();
                    users1.userName=users.get(i).userName;
                    users1.userId=users.get(i).userId;
                    users1.deptId=users.get(i).deptId;
                    users1.deptName=users.get(i).deptName;
                    users1.userHead=users.get(i).userHead;
                    users1.company=users.get(i).company;
                    users1.companyname=users.get(i).companyname;
                    participants.add(users1);
                }
                peopleAdapter.refresh();
            }
        }
        else  if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            //选择责任人的返回
            String select = data.getStringExtra("select");
            responsiblePeople.clear();
            List<BaseSelectPeopleBean> users = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (users!=null) {
                for (int i = 0; i < users.size(); i++) {
                    BaseSelectPeopleBean users1=new BaseSelectPeopleBean();
                    users1.userName=users.get(i).userName;
                    users1.userId=users.get(i).userId;
                    users1.deptId=users.get(i).deptId;
                    users1.deptName=users.get(i).deptName;
                    users1.userHead=users.get(i).userHead;
                    users1.company=users.get(i).company;
                    users1.companyname=users.get(i).companyname;
                    responsiblePeople.add(users1);
                }
                // Shows the first picked person, or resets to the default avatar and an empty name
                // when the confirmed pick is empty.
                if (responsiblePeople!=null&&responsiblePeople.size()>0) {
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + responsiblePeople.get(0).userHead).apply(options).into(iv_user_1);
                    tv_name.setText(responsiblePeople.get(0).userName);
                }else {
                    iv_user_1.setImageResource(R.drawable.default_header);
                    tv_name.setText("");
                }
            }
        }
        else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            //选择提醒方式的返回
            List<PlanRecycleBean> users = (List<PlanRecycleBean>) data.getSerializableExtra("remind");

            if (users!=null&& users.size()>0){
                // Only the first returned reminder is used. Its code becomes remindCode and its
                // rateName fills the label.
                remindCode=users.get(0).code;
                String rateName = users.get(0).rateName;
                tv_alert.setText(rateName);//提醒频率
                // Code "0" means no reminder: all three recipients are unchecked and locked. Any
                // other code checks and enables all three, so the recipient choice resets on each
                // new interval.
                if (!TextUtils.isEmpty(remindCode)&&remindCode.equals("0")){
                    tBtn_create.setChecked(false);
                    tBtn_canyu.setChecked(false);
                    tBtn_fuze.setChecked(false);
                    tBtn_create.setEnabled(false);
                    tBtn_canyu.setEnabled(false);
                    tBtn_fuze.setEnabled(false);
                }
                else {
                    tBtn_create.setChecked(true);
                    tBtn_canyu.setChecked(true);
                    tBtn_fuze.setChecked(true);
                    tBtn_create.setEnabled(true);
                    tBtn_canyu.setEnabled(true);
                    tBtn_fuze.setEnabled(true);
                }
            }

        }
    }

    // 选择时间
    private void initTimePicker() {
        // One picker serves both time rows. It shows year, month, day, hour and minute with no
        // seconds, so every label has the form yyyy-MM-dd HH:mm.
        timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                hideKeyboard(etContent);
                hideKeyboard(etTitle);
                String format = DateUtil.getCurrentDateYMRHM(date);
                long millis = date.getTime();
                // The anchor passed to show tells which row opened the picker. The label and
                // millis of the other row are never changed here.
                switch (v.getId()) {
                    case R.id.ll_end_time:
                        // An end time in the past is rejected first. The start bound is then
                        // checked only after a start time exists (startMillis not 0).
                        if (millis < System.currentTimeMillis()) {
                            Toast.makeText(getContext(), "结束时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (startMillis != 0 && millis < startMillis) {
                            Toast.makeText(getContext(), "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // isTimeOrdered works at minute precision and needs the end strictly
                        // later. Equal minutes pass the millis check above but are rejected here.
                        // endMillis is assigned only after this check, together with the label.
                        if (!TextUtils.isEmpty(tv_start_time.getText().toString())) {
                            if (!isTimeOrdered(tv_start_time.getText().toString(), format)) {
                                return;
                            }
                        }
                        endMillis = millis;
                        tv_end_time.setText(format);
                        break;
                    case R.id.ll_start_time:
                        // A start in the past is rejected. A start later than an end that is
                        // already set is also rejected.
                        if (millis < System.currentTimeMillis()) {
                            Toast.makeText(getContext(), "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (endMillis != 0 && millis > endMillis) {
                            Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The label-based check runs only when an end label exists, and it
                        // compares at minute precision.
                        if (!TextUtils.isEmpty(tv_end_time.getText().toString())) {
                            if (!isTimeOrdered(format, tv_end_time.getText().toString())) {
                                return;
                            }
                        }
                        // Updated only after every check passes, so a rejected pick leaves both
                        // the millis and the label unchanged.
                        startMillis = millis;
                        tv_start_time.setText(format);
                        break;
                    default:
                        break;
                }


            }

        }).setType(new boolean[]{true, true, true, true, true, false}).build();

    }

    /**
     * The isShowing checks make repeated show and hide calls harmless. For example, onCompleted
     * and handleResult both call hideProgress.
     */
    private void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Both strings are parsed with the minute pattern. true is returned only when end is strictly
     * later, so equal minutes count as out of order and show the toast.
     */
    private boolean isTimeOrdered(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date start1 = sdf.parse(start);
            Date end1 = sdf.parse(end);
            if (end1.after(start1)) {
                return true;
            } else {
                Toast.makeText(context, "开始时间必须早于结束时间", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * The soft keyboard is closed through the window token of the given view.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }
}
