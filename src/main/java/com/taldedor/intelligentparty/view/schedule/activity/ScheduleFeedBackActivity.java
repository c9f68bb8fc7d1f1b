/*
 * Lets the user report progress on one schedule item by picking a percentage from a wheel picker,
 * typing a reason and saving it to the server. initView reads the stored token and sid and the
 * ScheduleBean passed under the intent key "id", and shows any previously reported progress;
 * initData builds the picker. selectedIndex is the state shared by the bean restore, the picker
 * callback and submitFeedback, and it indexes both progressItems and progressValues. Saving sends
 * scheduleId, the chosen percentage and the reason, and closes the screen on success.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.StringUtils2;

public class ScheduleFeedBackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_right_text)
    TextView tv_icon_right_text;
    @BindView(R.id.rel_feedback)
    RelativeLayout rel_feedback;
    @BindView(R.id.feedback_text)
    TextView feedback_text;
    @BindView(R.id.feedback_reason)
    EditText feedback_reason;
    private String token;
    private String sid;
    public Context mContext;
    private List<String> progressList = new ArrayList<>();
    /**
     * Labels and progressValues are parallel arrays of eleven entries: index i pairs a label with
     * its percentage, so index 3 is the 30% label with value 30, and the two arrays must change
     * together.
     */
    private String[] progressItems = {"未开始", "完成10%", "完成20%", "完成30%", "完成40%", "完成50%", "完成60%"
            , "完成70%", "完成80%", "完成90%", "已完成"};
    private Integer[] progressValues = {0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100};
    private OptionsPickerView pvCustomLinkage;
    /**
     * Starts at 0, so saving without touching the picker and without a prior report sends progress
     * 0.
     */
    private int selectedIndex = 0;
    private ScheduleBean scheduleBean;
    private String scheduleId;
    private String planId;
    private String name;

    @Override
    public void initData() {
        initPicker();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("反馈");
        tv_icon_right_text.setText("保存");
        tv_icon_right_text.setVisibility(View.VISIBLE);
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        // When no bean is passed, bindScheduleBean leaves scheduleId null and the progress label
        // unchanged.
        scheduleBean = (ScheduleBean) getIntent().getSerializableExtra("id");
        bindScheduleBean(scheduleBean);
    }

    private void bindScheduleBean(ScheduleBean bean) {
        if (bean != null) {
            scheduleId = bean.id;
            Log.e("tag", "feedbackProgress--" + bean.feedbackProgress);
            name = bean.name;
            planId = bean.planId;
            Log.e("tag", "feedbackProgress--" + bean.feedbackProgress);
            // the progress last reported shows as it was picked
            if (bean.feedbackProgress != null) {
                // Maps the stored percentage back to its row: a feedbackProgress of 40 is found at
                // index 4 of progressValues, which selects the 40% label.
                selectedIndex = Arrays.asList(progressValues).indexOf(Integer.valueOf(bean.feedbackProgress));
                feedback_text.setText(progressItems[selectedIndex]);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_icon_right_text)
    public void add(View view) {
        submitFeedback();
    }

    @OnClick(R.id.rel_feedback)
    public void feedback(View v) {
        // pvCustomLinkage is created in initPicker, so this relies on initData having run before
        // the row is tapped.
        pvCustomLinkage.show();
    }

    private void initPicker() {
        // Arrays.asList gives a fixed-size list view over progressItems, so the picker shows the
        // same eleven labels in the same order as progressValues.
        progressList = Arrays.asList(progressItems);
        //条件选择器
        pvCustomLinkage = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Log.e("tag", "选中的--" + progressList.get(options1));
                // options1 is the picked row index; storing it keeps the shown label and the later
                // submitted value in step.
                selectedIndex = options1;
                feedback_text.setText(progressList.get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("进度")//标题
                .setContentTextSize(16)
                .setTitleSize(19)//标题文字大小
                .setTextColorOut(Color.GRAY)
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .build();

        pvCustomLinkage.setPicker(progressList);
        // The wheel opens at row 0 regardless of any selectedIndex restored from the bean.
        pvCustomLinkage.setSelectOptions(0);

    }

    private void submitFeedback() {
        String reason=feedback_reason.getText().toString();
        // An empty reason stops the save with a toast, and no request is sent.
        if (StringUtils2.isEmpty(reason)){
            Toast.makeText(mContext,"请填写反馈内容",Toast.LENGTH_SHORT).show();
            return;
        }
        // Converts the picked row into the value the server receives; for example, row 10 sends
        // 100.
        int progress=progressValues[selectedIndex];
        // Rebuilds the shared Retrofit instance with the Java base URL before creating the
        // service, so this call goes to that host.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .submitToDoFeedback(scheduleId,progress,reason)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast to NoDataBean, but only its arrival matters, since
                        // onSuccess ignores its contents.
                        onSuccess((NoDataBean)o);
                    }

                    public void onSuccess(NoDataBean bean) {
                        Toast.makeText(mContext,"反馈成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open and shows the error message, so the
                        // user can try saving again.
                        Toast.makeText(mContext,e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_feedback;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter; the activity makes the network call itself.
        return null;
    }
}
