/*
 * Edits a single score value. The screen starts with the score extra from the intent, and on
 * confirm it returns the trimmed text under the same score key with RESULT_OK. Pressing back
 * finishes without setting a result, which the caller receives as RESULT_CANCELED.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

import com.jaeger.library.StatusBarUtil;

public class CustomIndexMaxScoreSettingActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_max_score)
    VoiceEditText etMaxScore;

    @Override
    public int getLayout() {
        return R.layout.activity_custom_index_max_score_setting;
    }

    @Override
    public void initView() {
        tvTitle.setText("分数设置");

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        String score = getIntent().getStringExtra("score");
        // Without a score extra the field keeps its layout default.
        if(score != null)etMaxScore.setText(score);

        tvCommit.setText("确定");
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
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                String score = etMaxScore.getText().toString().trim();
                // Empty or whitespace-only input shows a prompt and stays on the screen without
                // returning anything.
                if(TextUtils.isEmpty(score)){
                    Toast.makeText(this, "请输入分数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The value goes back as a trimmed string with no numeric check; any parsing is
                // left to the caller.
                Intent intent = new Intent();
                intent.putExtra("score", score);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
