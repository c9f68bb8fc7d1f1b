/*
 * Edits a group name. The "name" extra pre-fills the field, and the done button returns the
 * trimmed text under the same "name" key with RESULT_OK. Back finishes without setting a result.
 */
package com.taldedor.intelligentparty.view.people.activity;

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

public class SelectPeopleGroupNameActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_group_name)
    VoiceEditText etGroupName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public void initView() {
        tvTitle.setText("分组名称");
        tvCommit.setText("完成");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        // If the extra is absent, the field keeps its empty layout text.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etGroupName.setText(name);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_commit:
                saveName();
                break;
            default:
                break;
        }
    }

    private void saveName() {
        // Blank or whitespace-only input is rejected with a toast, and the screen stays open.
        String name = etGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入分组名称", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_people_group_name;
    }
}
