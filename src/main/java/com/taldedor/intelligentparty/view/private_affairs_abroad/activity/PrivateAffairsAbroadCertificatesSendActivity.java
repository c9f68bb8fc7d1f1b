/*
 * Lets the user record issuance information for the record whose id arrives as the intent extra
 * "id". Saving takes the trimmed text and stops with a toast if it is empty; otherwise it sends
 * the id and text through auditLeave. On success it toasts, posts a PrivateAffairsAbroadNotifyBean
 * with value 7 on the event bus, and closes the screen. On failure nothing is shown and the screen
 * stays open.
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class PrivateAffairsAbroadCertificatesSendActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Read once in initView and passed unchanged to the request; it is null if the caller set no
     * "id" extra.
     */
    private String recordId;

    @Override
    public int getLayout() {
        return R.layout.activity_private_affairs_abroad_certificates_send;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        recordId = getIntent().getStringExtra("id");
        tvTitle.setText("发放信息登记");

        // The shared commit view is relabelled and shown here as this screen's save button.
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The keyboard is hidden before validation, so it closes even when the empty-text
                // toast follows.
                hideKeyboard(etContent);
                submitRecord();
                break;
        }
    }

    private void submitRecord() {
        // Trimming means whitespace-only input counts as empty: "  " becomes "" and shows the
        // toast without making a request.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入信息登记", Toast.LENGTH_SHORT).show();
            return;
        }

        // A Retrofit is derived from the shared client with the Java base URL for this call; the
        // ProgressSubscriber is given this activity.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .auditLeave(recordId, content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to Integer; the value is passed along but not
                        // otherwise used.
                        onSaveSuccess((Integer) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void onSaveSuccess(Integer code) {
                        // The application context is used because the activity finishes right
                        // after.
                        Toast.makeText(MyApplication.getmContext(), "发证成功", Toast.LENGTH_SHORT).show();
                        // Posted before finishing so other event-bus subscribers for this bean
                        // type can react to the issuance.
                        EventBusHelper.getInstance().post(new PrivateAffairsAbroadNotifyBean(7));
                        PrivateAffairsAbroadCertificatesSendActivity.this.finish();
                    }
                }));
    }

    private void hideKeyboard(View view) {
        // The keyboard is closed through the edit view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
