/*
 * Records the return of a document: the user picks a return time in a picker, enters a remark, and
 * saves. The picker is built once in initListener and reused; each opening starts it at the
 * current field value, or at now when the field is empty. On save, both fields are checked first,
 * then returnId, the remark and the time are sent through registerReturn. On success it posts a
 * PrivateAffairsAbroadNotifyBean with code 8 and finishes.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class PrivateAffairsAbroadReturnActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * 证件Id
     */
    private String returnId;
    /**时间选择器*/
    private TimePickerView timePicker;

    @Override
    public int getLayout() {
        return R.layout.activity_private_affairs_abroad_certificates_return;
    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        // Taken from the "id" extra and sent unchanged as the first argument of registerReturn.
        returnId = getIntent().getStringExtra("id");

        tvTitle.setText("归还信息登记");
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The picker's callback receives the view that was passed to show(), here tvReturnTime,
        // which is why the switch matches on that id.
        timePicker = new TimePickerBuilder(PrivateAffairsAbroadReturnActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This pattern must match the one used when the field is parsed back in
                // onViewClicked, or reopening the picker could not read the chosen time.
                SimpleDateFormat  dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                switch (v.getId()) {
                    case R.id.tv_return_time:
                        tvReturnTime.setText(dateFormat.format(date));
                        break;
                    default:
                        break;
                }
            }
        })
                .setType(new boolean[]{ true,true, true, true, true, false })
                .build();
    }

    @OnClick({R.id.iv_back, R.id.ll_return_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_return_time:
                // 隐藏键盘
                hideKeyboard(etContent);
                // 设置默认显示时间
                Calendar calendar = Calendar.getInstance();
                String time = tvReturnTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    Date date = DateUtil.string2date(time, "yyyy-MM-dd HH:mm");
                    calendar.setTime(date);
                }
                timePicker.setDate(calendar);
                // Passing tvReturnTime makes it the view that onTimeSelect receives.
                timePicker.show(tvReturnTime);
                break;
            case R.id.tv_commit:
                submitReturn();
                break;
            default:
                break;
        }
    }

    private void submitReturn() {
        // The time is checked before the remark, and only the first missing one is reported.
        String returnTime = tvReturnTime.getText().toString().trim();
        if (TextUtils.isEmpty(returnTime)) {
            Toast.makeText(this, "请选择归还时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String remark = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(this, "请填写备注信息", Toast.LENGTH_SHORT).show();
            return;
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build();

        PartyApiService service = retrofit.create(PartyApiService.class);
        // Arguments are passed in the order id, remark, then return time, all as trimmed strings.
        service.registerReturn(returnId, remark, returnTime)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<Integer>(PrivateAffairsAbroadReturnActivity.this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer result) {
                        Toast.makeText(MyApplication.getmContext(), "归还成功", Toast.LENGTH_SHORT).show();
                        // 通知外部刷新列表
                        EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(8));
                        PrivateAffairsAbroadReturnActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
    /**
     * 根据传入控件的焦点让软键盘隐藏
     *
     * @param view 一般为EditText
     */
    private void hideKeyboard(View view) {
        // Uses the given view's window token to close the soft keyboard so it does not cover the
        // time picker.
        InputMethodManager im = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
