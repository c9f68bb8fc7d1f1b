/*
 * A form that adds or edits a target indicator, with a title, a description and an enabled toggle.
 * A null "id" extra means a new indicator; otherwise initData fetches the existing one and
 * fillForm copies it into the fields. The toggle listener keeps the status label in step with the
 * switch. saveIndex requires a non-empty trimmed title and description, submits them with status 1
 * or 0 and the id, then sets RESULT_OK and finishes on success.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetGroupBean;
import com.ios.button.IosLikeToggleButton;

import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 目标管理，添加目标指标
 */
public class AddTargetIndexActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_des)
    VoiceEditText etDes;
    @BindView(R.id.tb_status)
    IosLikeToggleButton tbStatus;

    /**
     * Null means a new indicator; it also decides the title, whether initData fetches, and the
     * success message.
     */
    private String targetId;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        int color = getResources().getColor(R.color.white);
        StatusBarUtil.setColor(this, color, 0);
        targetId = getIntent().getStringExtra("id");
        if (null == targetId) {
            tvTitle.setText("添加指标");
        } else {
            tvTitle.setText("修改指标");
        }
    }

    @Override
    public void initData() {
        if (null != targetId) {
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .getTargetGroupInfo(targetId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(AddTargetIndexActivity.this, new ResultCallback() {

                        @Override
                        public void onNext(Object o) {
                            TargetGroupBean.PageDataBean data = (TargetGroupBean.PageDataBean) o;
                            // fillForm ignores a null response, leaving the form empty.
                            fillForm(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }));
        }
    }

    private void fillForm(TargetGroupBean.PageDataBean bean) {
        if (bean != null) {
            // A null field leaves whatever the view already shows.
            if (bean.getTargetName() != null) {
                etTitle.setText(bean.getTargetName());
            }
            if (bean.getTargetMsg() != null) {
                // The description is rendered as HTML; saveIndex reads it back with toString(),
                // which keeps only the visible characters, not the markup.
                etDes.setText(Html.fromHtml(bean.getTargetMsg()));
            }
            // Only status 1 counts as enabled; any other value leaves the switch off.
            tbStatus.setChecked(bean.getTargetStatus() == 1);
        }
    }

    @Override
    public void initListener() {
        // The label is updated only when the switch changes.
        tbStatus.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton iosLikeToggleButton, boolean isChecked) {
                if (isChecked) {
                    tvStatus.setText("启用");
                } else {
                    tvStatus.setText("禁用");
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_target_index;
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                saveIndex();
                break;
        }
    }

    private void saveIndex() {
        // Maps the switch to 1 or 0, matching fillForm, which reads 1 as enabled.
        int targetStatus = 0;
        if (tbStatus.isChecked()) {
            targetStatus = 1;
        }
        String targetName = etTitle.getText().toString().trim();
        String targetMsg = etDes.getText().toString().trim();
        // Values are trimmed first, so whitespace-only input counts as empty; the title is checked
        // before the description.
        if (TextUtils.isEmpty(targetName)) {
            Toast.makeText(this, "请输入指标标题", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(targetMsg)) {
            Toast.makeText(this, "请输入指标描述", Toast.LENGTH_LONG).show();
        } else {
            // targetId is null in add mode and is sent that way, so the same call both creates and
            // updates.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .saveTargetIndex(targetName, 1, targetStatus, targetMsg, targetId)
                    .compose(new Result2SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(AddTargetIndexActivity.this, new ResultCallback() {

                        @Override
                        public void onNext(Object o) {
                            NoDataBean value = (NoDataBean) o;
                            // The message follows targetId: null means an add, otherwise an edit.
                            if (targetId == null) {
                                Toast.makeText(MyApplication.getmContext(), "添加指标成功", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(MyApplication.getmContext(), "修改指标成功", Toast.LENGTH_LONG).show();
                            }
                            // The result is set before finish so it reaches the calling screen.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the form stays open with its contents, so the user can
                            // save again.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }));
        }
    }
}
