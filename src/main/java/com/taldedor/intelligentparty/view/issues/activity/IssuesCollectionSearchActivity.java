/*
 * Lets the user type an issue title filter and returns it to the caller as an activity result.
 * initView pre-fills the field with any title the caller passed. The commit button returns the
 * trimmed text under the key title with RESULT_OK. The back icon finishes without setting a
 * result.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

import com.jaeger.library.StatusBarUtil;

public class IssuesCollectionSearchActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    VoiceEditText etName;

    @Override
    public int getLayout() {
        return R.layout.activity_issues_collection_search;
    }

    @Override
    public void initView() {
        // If the caller passed no title, the field is left empty; a passed title is shown for
        // editing.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            etName.setText(title);
        }
        tvTitle.setText("议题征集筛选");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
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
                // Trimmed, so text made only of spaces comes back as an empty string rather than
                // being rejected.
                String value = etName.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("title",value);
                // The result intent carries only the title extra, and finish follows at once so
                // the caller receives it.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
