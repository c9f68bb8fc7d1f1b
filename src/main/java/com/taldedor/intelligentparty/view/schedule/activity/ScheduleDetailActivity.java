/*
 * Shows one schedule passed in under the "schedule" extra and offers actions on it: edit, delay,
 * feedback and delete. initView stores the token and session id and fills the text views from the
 * ScheduleBean: the start and end times are formatted, the repeat rule is decoded from JSON, and
 * the warning codes are mapped to labels. Clicks open the create, delay or feedback screen with
 * the same bean. Delete asks for confirmation, then calls deleteToDo and closes on status 0.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.schedule.bean.RepeatData;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;

import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.StringUtils2;

public class ScheduleDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;

    @BindView(R.id.activ_detail_title)
    TextView activ_detail_title;
    @BindView(R.id.activ_detail_loca)
    TextView activ_detail_loca;
    @BindView(R.id.activ_detail_start)
    TextView activ_detail_start;
    @BindView(R.id.activ_detail_end)
    TextView activ_detail_end;

    @BindView(R.id.linear_delay)
    LinearLayout linear_delay;
    @BindView(R.id.linear_feedback)
    LinearLayout linear_feedback;

    @BindView(R.id.linear_cycle)
    RelativeLayout linear_cycle;
    @BindView(R.id.linear_remind)
    RelativeLayout linear_remind;
    @BindView(R.id.cycle_text)
    TextView cycle_text;
    @BindView(R.id.remind_text)
    TextView remind_text;
    @BindView(R.id.describe_text)
    TextView describe_text;

    @BindView(R.id.linear_delete)
    LinearLayout linear_delete;
    public Context mContext;

    private String token;
    private String sessionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext=this;
        tvTitle.setText("活动详情");
        tv_icon_right_text.setText("编辑");
        tv_icon_right_text.setVisibility(View.VISIBLE);
        token=SpUtils.getString(mContext,"token","");
        sessionId=SpUtils.getString(mContext,"sid","");
        schedule=(ScheduleBean) getIntent().getSerializableExtra("schedule");
        showSchedule(schedule);
    }
    /**
     * Set once in initView and read by the helpers and by each click action; when it is null,
     * showSchedule leaves the views unfilled.
     */
    private ScheduleBean schedule;

    private void showSchedule(ScheduleBean schedule)
    {
        if(schedule!=null)
        {
            activ_detail_title.setText(emptyIfNull(schedule.name));
            activ_detail_loca.setText(emptyIfNull(schedule.address));
            // startTime+"" renders the stored value as text, which Long.parseLong turns back into
            // a long for formatting as year, month and day with Chinese unit characters, then
            // hours and minutes.
            String startText=emptyIfNull(DateUtil.transferLongToDate("yyyy年MM月dd日 HH:mm", Long.parseLong(emptyIfNull(schedule.startTime+""))));
            activ_detail_start.setText(startText);
            String endText=emptyIfNull(DateUtil.transferLongToDate("yyyy年MM月dd日 HH:mm", Long.parseLong(emptyIfNull(schedule.endTime+""))));
            activ_detail_end.setText(endText);

            // repeatRegex holds JSON for a RepeatData; the cycle row shows its name, or nothing
            // when decoding yields null.
            RepeatData repeatData = GsonUtils.fromJson(emptyIfNull(schedule.repeatRegex), RepeatData.class);
            Log.e("tag", "name--"+(repeatData==null?"":repeatData.name));
            cycle_text.setText(repeatData==null?"":emptyIfNull(repeatData.name));
            remind_text.setText(formatWarnText(emptyIfNull(schedule.warnRegex)));
            describe_text.setText(emptyIfNull(schedule.description));
        }
    }

    // maps each comma-separated warn code to its display text
    private String formatWarnText(String warnRegex)
    {
        // The argument decides only the empty case; the split below reads schedule.warnRegex
        // directly, which holds the same text when showSchedule is the caller.
        if(!StringUtils2.isEmpty(warnRegex))
        {
            StringBuffer sb=new StringBuffer();
            // Each comma-separated code is matched against Constants.timeOffsetsSeconds and shown
            // as its label. A code with no match adds nothing, and matched labels are appended with
            // no separator between them.
            String[] labels=schedule.warnRegex.split(",");
            for(int i=0;i<labels.length;i++)
            {
                String label=labels[i];
                // j bounds on timeLabels but also indexes timeOffsetsSeconds, so the two arrays
                // are read as parallel: a warnRegex of two codes where only the second equals
                // timeOffsetsSeconds[2] yields timeLabels[2] alone.
                for(int j=0;j<Constants.timeLabels.length;j++)
                {
                    if(label.equals(Constants.timeOffsetsSeconds[j]))
                    {
                        sb.append(Constants.timeLabels[j]);
                    }
                }
            }
            Log.e("tag", "content--"+sb.toString());
            return sb.toString();
        }else
        {
            return "";
        }

    }
    /**
     * Returns the text unchanged unless StringUtils2 reports it empty, in which case an empty
     * string takes its place.
     */
    private String emptyIfNull(String text)
    {
        return StringUtils2.isEmpty(text)?"":text;
    }

    @OnClick(R.id.iv_back)
    public void back(View view)
    {
        finish();
    }

    @OnClick({R.id.tv_icon_right_text,R.id.linear_delay,R.id.linear_feedback,R.id.linear_cycle,R.id.linear_remind,R.id.linear_delete})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.tv_icon_right_text:
                // Editing reuses ScheduleCreateActivity, which gets the bean under "schedule".
                startActivity(new Intent(mContext, ScheduleCreateActivity.class).putExtra("schedule", schedule));
                break;
            case R.id.linear_delay:
                Intent intent=new Intent(mContext,ScheduleDelayActivity.class);
                intent.putExtra("id",schedule);
                // Started with startActivity, so the RESULT_OK that the delay screen sets is not
                // delivered back here.
                startActivity(intent);
                break;
            case R.id.linear_feedback:
                Intent intent2=new Intent(mContext,ScheduleFeedBackActivity.class);
                // Feedback reads the whole ScheduleBean under "id", as the delay screen does.
                intent2.putExtra("id",schedule);
                startActivity(intent2);
                break;
            case R.id.linear_cycle:
                break;
            case R.id.linear_remind:
                break;
            case R.id.linear_delete:
                deleteSchedule();
                break;
        }
    }

    public void deleteSchedule()
    {
        // Only the positive button sends the delete; the negative button has no listener and just
        // closes the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("删除待办事项")
                .setMessage("您确当要删除该项待办吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        requestDelete();
                    }
                })
                .show();
    }

    private void requestDelete() {
        Log.e("tag", "delete schedule");
        Retrofit retrofit= RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService homeApi=retrofit.create(PartyApiService.class);
        // The item is named by schedule.id and sent with the stored token and session id.
        homeApi.deleteToDo(token,sessionId,schedule.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber()
                {
                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult2 result=(BaseHttpResult2)o;
                        Log.e("tag", "onNext--删除待办--"+ GsonUtils.toJson(result));
                        // The message is toasted for any response; the screen closes only for
                        // status 0.
                        Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        if(result.status==0) {
                            finish();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged: no toast appears and the screen stays open.
                        Log.e("tag", e.toString());
                    }
                });
    }
}
