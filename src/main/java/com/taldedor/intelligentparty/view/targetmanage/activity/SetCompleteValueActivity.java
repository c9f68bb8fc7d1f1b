/*
 * Edits a single completion value as text and returns it as the "complete" extra. The field is
 * prefilled from an incoming "complete" extra when one is present. Confirm hides the keyboard,
 * trims the input, and rejects an empty value with a toast while leaving the screen open. Back
 * closes the screen without setting a result.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class SetCompleteValueActivity extends BaseActivity2 {

    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public int getLayout() {
        return R.layout.activity_set_complete_value;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvTitle.setText("设置完成值");

        String complete = getIntent().getStringExtra("complete");
        if (complete != null) {
            etValue.setText(complete);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The keyboard is hidden before validation, so it is gone both when the toast
                // shows and when the screen closes.
                hideKeyboard(etValue);
                // Because of the trim, input made only of spaces counts as empty, and the value
                // returned is the trimmed text rather than what was typed.
                String value = etValue.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(this, "请输入完成值", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("complete", value);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
