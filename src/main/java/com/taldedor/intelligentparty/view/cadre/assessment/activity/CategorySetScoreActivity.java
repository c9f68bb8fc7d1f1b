/*
 * Edits a maximum score and returns it to the caller. initView prefills the field from the "score"
 * extra when present. Commit trims the text and, if it is not empty, sets it as the "score" result
 * extra with RESULT_OK and closes; back closes without a result.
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

public class CategorySetScoreActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_max_score)
    EditText etMaxScore;

    @Override
    public int getLayout() {
        return R.layout.activity_category_set_score;
    }

    @Override
    public void initView() {
        tvTitle.setText("分数设置");
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // A missing extra leaves the field as the layout defines it rather than showing the text
        // "null".
        String scoreStr=getIntent().getStringExtra("score");
        if(scoreStr!=null){
            etMaxScore.setText(scoreStr);
        }
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The score goes back as the trimmed string and is not parsed or range-checked
                // here, so " 10 " returns "10" and any other non-empty text returns as typed.
                final String scoreStr = etMaxScore.getText().toString().trim();
                if (TextUtils.isEmpty(scoreStr)) {
                    Toast.makeText(this,"请输入分数",Toast.LENGTH_SHORT).show();
                    // Returning here skips finish, so the screen stays open for the user to enter
                    // a value.
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("score", scoreStr);
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }
}
