/*
 * Lets the user pick a leader and a next change date for one department, sends them to the server,
 * and closes with RESULT_OK when the save succeeds. initView reads deptId, deptName and img from
 * the starting intent and shows the avatar and name. initListener builds the date picker, whose
 * callback writes the chosen day into tvNextTime. onViewClicked routes taps to finish, the people
 * picker, the date picker or saveChanges, and onActivityResult turns the picker's JSON into
 * leaderId, leaderName and selectedPeople. saveChanges sends nothing until leaderId is set and
 * tvNextTime is non-empty.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 更新党委换届任务信息
 */
public class UpdatePartyCommitteeChangeInfoActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    /**
     * Null until initListener runs; the date row calls it without a null check.
     */
    private TimePickerView timePicker;
    private RequestOptions headerOptions;
    /**
     * After a pick it holds at most one person; it is sent as the "select" extra each time the
     * people picker opens.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Set only from a picker result; saveChanges refuses to send while it is null.
     */
    private String leaderId;
    private String leaderName;
    /**
     * Taken from the starting intent and passed unchanged to the save call; null if the extra is
     * absent.
     */
    private String deptId;


    @Override
    public void initView() {
        deptId = getIntent().getStringExtra("deptId");
        String deptName = getIntent().getStringExtra("deptName");
        String img = getIntent().getStringExtra("img");
        headerOptions = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .circleCrop();
        // A value containing Constants.getScheme() is loaded as-is; any other non-null value is
        // appended to the header base URL, e.g. "a/b.png" becomes base + "a/b.png"; null shows the
        // placeholder drawable.
        if (img != null) {
            if (img.contains(Constants.getScheme())) {
                Glide.with(this).load(img).apply(headerOptions).into(ivHeader);
            } else {
                Glide.with(this).load(UrlUtil.getHeaderImgBaseUrl() + img).apply(headerOptions).into(ivHeader);
            }
        } else {
            Glide.with(this).load(Integer.valueOf(R.drawable.default_header)).apply(headerOptions).into(ivHeader);
        }
        // Without a deptName the leader label keeps the text from the layout.
        if (deptName != null) {
            tvLeaderName.setText(deptName);
        }
        tvTitle.setText("更新换届任务");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Today is formatted and parsed back to get the millisecond value of today's
                // midnight, so any time on today passes the check below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String day = sdf.format(new Date());
                // Stays 0 if parsing fails; the past-date check is then skipped and any date is
                // accepted.
                long time = 0;
                try {
                    time = sdf.parse(day).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Acts only when the picker was shown for tvNextTime, the view that onViewClicked
                // passes to show().
                if (v.getId() == R.id.tv_next_time) {
                    if (time != 0) {
                        // A day before today gets a toast and leaves the text unchanged; today or
                        // later is written as yyyy-MM-dd.
                        if (time > date.getTime()) {
                            Toast.makeText(UpdatePartyCommitteeChangeInfoActivity.this, "更换时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            tvNextTime.setText(sdf.format(date));
                        }
                    } else {
                        tvNextTime.setText(sdf.format(date));
                    }

                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_update_party_committee_change_info;
    }

    @OnClick({R.id.iv_back, R.id.ll_leader, R.id.ll_select_date, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_leader:
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON under "select"; request code 1 is the one
                // onActivityResult checks.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_select_date:
                // The picker opens on today, or on the date already in tvNextTime; that text must
                // be in yyyy-MM-dd form for DateUtil.string2date.
                Calendar endCalendar = Calendar.getInstance();
                String nextTime = tvNextTime.getText().toString().trim();
                if (!TextUtils.isEmpty(nextTime)) {
                    endCalendar.setTime(DateUtil.string2date(nextTime, "yyyy-MM-dd"));
                }
                timePicker.setDate(endCalendar);
                timePicker.show(tvNextTime);
                break;
            case R.id.tv_commit:
                saveChanges();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and null data leave the current leader unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String selectPeopleStr = data.getStringExtra("select");
                try {
                    // The list is cleared before parsing, but leaderId, leaderName and the avatar
                    // change only if a person is found, so an empty result keeps the earlier
                    // leader for saving.
                    selectedPeople.clear();
                    List<BaseSelectPeopleBean> tempList = GsonUtils.fromJsonList(selectPeopleStr, BaseSelectPeopleBean.class);
                    if (tempList != null && tempList.size() > 0) {
                        // Only the first person is kept; if three are picked, tempList.get(0) is
                        // used and a long toast is shown.
                        if (tempList.size() > 1) {
                            Toast.makeText(MyApplication.getmContext(), "负责人只能选择一个,选择多人时,以显示的人员作为负责人", Toast.LENGTH_LONG).show();
                        }
                        selectedPeople.add(tempList.get(0));
                        leaderId = tempList.get(0).userId;
                        leaderName = tempList.get(0).userName;
                        String userHead = tempList.get(0).userHead;
                        // A relative avatar path gets the header base URL in front, as above.
                        String headerBaseUrl = UrlUtil.getHeaderImgBaseUrl();
                        if (userHead == null) {
                            Glide.with(this).load(Integer.valueOf(R.drawable.default_header)).apply(headerOptions).into(ivHeader);
                        } else if (userHead.contains(Constants.getScheme())) {
                            Glide.with(this).load(tempList.get(0).userHead).apply(headerOptions).into(ivHeader);
                        } else {
                            Glide.with(this).load(headerBaseUrl + tempList.get(0).userHead).apply(headerOptions).into(ivHeader);
                        }
                        // A null userName leaves the earlier label in place.
                        if (leaderName != null) {
                            tvLeaderName.setText(leaderName);
                        }
                    }
                } catch (Exception e) {
                    // Any failure here is only logged and the
                    // selection stays as cleared above.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存
     */
    private void saveChanges() {
        // The checks run in order, missing leader first and then missing date; each shows a toast
        // and sends nothing.
        if (leaderId == null) {
            Toast.makeText(this, "请选择负责人", Toast.LENGTH_SHORT).show();
            return;
        }
        final String nextTime = tvNextTime.getText().toString().trim();
        if (TextUtils.isEmpty(nextTime)) {
            Toast.makeText(this, "请选择下次换届时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new Retrofit is built from the shared client with the Java base URL before the service
        // is created for this single call.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .addOrUpdateChangeTeam(deptId, null,
                        nextTime, leaderId)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<Integer>() {

                    // Forwards the Integer result to onSaved, which does not read its value.
                    @Override
                    public void onNext(Integer result) {
                        onSaved(result);
                    }

                    public void onSaved(Integer result) {
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // The caller receives RESULT_OK with no extras.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Shows the throwable's message; the screen stays open, so save can be
                        // tapped again.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }
}
