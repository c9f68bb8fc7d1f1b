/*
 * Lets the user enter a reminder time as text and returns it to the caller under the "time" key
 * with RESULT_OK. initView shows a confirm button and prefills the field from the "time" extra. On
 * confirm, empty input after trimming is rejected with a toast; otherwise the keyboard is hidden
 * before the result is set and the screen closes.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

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

public class MeasuresCommitRemindTimeActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        // The commit button is shown and styled here, since the layout's initial state is not
        // relied on.
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        tvTitle.setText("提醒时间");

        String cycle = getIntent().getStringExtra("time");
        if(cycle!=null){
            etTime.setText(cycle);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_measure_commit_remind_time;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                String text = etTime.getText().toString().trim();
                // Blank input keeps the screen open so the user can correct it.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this, "请输入提醒时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Hides the soft keyboard before finishing, so it does not stay open over the
                // previous screen.
                hideKeyboard(etTime);
                Intent intent = new Intent();
                // The caller reads the trimmed text from the "time" extra.
                intent.putExtra("time", text);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view, and does nothing when the
     * input method service is unavailable.
     */
    private void hideKeyboard(View etIdentifyingCode) {
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (manager != null)
            manager.hideSoftInputFromWindow(etIdentifyingCode.getWindowToken(), 0);
    }
}
