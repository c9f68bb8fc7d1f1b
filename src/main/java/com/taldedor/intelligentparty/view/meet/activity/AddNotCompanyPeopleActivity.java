/*
 * Collects a name, phone number and remark for a person outside the company and returns them to
 * the screen that opened this one. On submit, each field must be filled, and the phone must pass
 * PhoneUtils.isPhoneNumber. The fields are then put into a BaseSelectPeopleBean, stored as JSON
 * under the "data" extra, and returned with RESULT_OK before the screen closes. The back button
 * closes without setting a result.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.PhoneUtils;

import com.jaeger.library.StatusBarUtil;

/**
 * 添加非公司人员
 */
public class AddNotCompanyPeopleActivity extends BaseActivity2 {

    @BindView(R.id.et_name)
    VoiceEditText etName;

    @BindView(R.id.et_phone)
    VoiceEditText etPhone;

    @BindView(R.id.et_remark)
    VoiceEditText etRemark;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("添加会议邀请人员");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit_people:
                submitPeople();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in the order name, phone, remark; the first one that fails shows its toast and
     * stops, so each tap shows at most one message.
     */
    private void submitPeople() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (!PhoneUtils.isPhoneNumber(phone)) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String remark = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(this, "请输入备注", Toast.LENGTH_SHORT).show();
            return;
        }
        BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
        // The phone number is put into userId; no other id is set on the bean.
        bean.userId = phone;
        bean.userName = name;
        bean.remark = remark;
        Intent intent = new Intent();
        // The bean is passed as a JSON string, so a receiver has to read the "data" extra and
        // parse it back.
        intent.putExtra("data", GsonUtils.toJson(bean));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_not_company_people;
    }
}
