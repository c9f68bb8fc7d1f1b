/*
 * Lets the user enter a title filter and returns it to the screen that started this one for a
 * result. The field is prefilled from the incoming "title" extra. Confirming returns RESULT_OK
 * with the trimmed text, while the back icon finishes without setting a result.
 */
package com.taldedor.intelligentparty.view.party_committee_change.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class PartyCommitteeChangeReportNameSearchActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    EditText etTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_party_committee_change_report_name_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            etTitle.setText(title);
        }
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("搜索");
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
                // Trimmed so that input made only of spaces counts as empty.
                String name = etTitle.getText().toString().trim();
                Intent intent = new Intent();
                // Empty input omits the extra, so the caller reads null and drops its filter; for
                // example, "  " returns OK with no title.
                if (!TextUtils.isEmpty(name)) {
                    intent.putExtra("title",name);
                }
                // Set even when no title was entered, so the caller still reloads without a
                // filter.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
