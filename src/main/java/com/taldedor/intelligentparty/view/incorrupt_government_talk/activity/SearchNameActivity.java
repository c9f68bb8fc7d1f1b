/*
 * Lets the user edit a name filter and hands it back to the caller as the "name" extra of the
 * result intent. A name passed in the starting intent fills the field first, so the caller can
 * show the current filter. Confirm always finishes with RESULT_OK. Back finishes without setting a
 * result.
 */
package com.taldedor.intelligentparty.view.incorrupt_government_talk.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

import com.jaeger.library.StatusBarUtil;

/**
 * 搜索
 */
public class SearchNameActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    VoiceEditText etName;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("搜索");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        // This extra is optional; without it the field starts empty.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etName.setText(name);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_name;
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // No setResult here, so the caller sees the platform default of RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_commit:
                String text = etName.getText().toString().trim();

                Intent intent = new Intent();
                // Blank input adds no extra. Input of only spaces trims to empty, so the caller
                // can get RESULT_OK with no "name" at all.
                if (!TextUtils.isEmpty(text)) {
                    intent.putExtra("name", text);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
