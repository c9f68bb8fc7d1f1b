/*
 * Lets the user edit a reminder cycle as free text and returns it to the calling screen under the
 * "cycle" key with RESULT_OK. The field is prefilled from the "cycle" extra, and the back button
 * closes without setting a result.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class MeasuresCommitRemindCycleActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_time)
    EditText etTime;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        tvTitle.setText("提醒周期");

        // When the extra is absent the field keeps its layout default.
        String cycle = getIntent().getStringExtra("cycle");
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
        return R.layout.activity_measure_commit_remind_cycle;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                String text = etTime.getText().toString().trim();
                // Text that is empty after trimming is rejected with a toast and the screen stays
                // open.
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(this, "请输入提醒周期", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the trimmed text from the "cycle" extra; leaving by the back
                // button keeps the default canceled result.
                intent.putExtra("cycle", text);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
