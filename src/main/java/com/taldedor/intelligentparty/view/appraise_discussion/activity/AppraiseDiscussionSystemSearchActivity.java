/*
 * Lets the user edit a title keyword and pick a status, then hands both back to the screen that
 * started it as an activity result. The caller passes title, status and jumpType as extras.
 * initView prefills the text box and shows a status label whose wording depends on jumpType.
 * Tapping the status row starts AppraiseDiscussionStatusSearchActivity with request code 1, and
 * onActivityResult stores the chosen status and relabels the row. Tapping confirm packs the
 * trimmed title and the current status into the result and finishes.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.activity;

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

public class AppraiseDiscussionSystemSearchActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Filter values from the caller's intent. Status is replaced when the status picker returns,
     * while title is used only to prefill the text box.
     */
    private String title;
    private String status;
    /**
     * Used only to choose the label wording and to forward to the status picker. "1" picks one
     * pair of labels; any other value, or null, picks the other pair.
     */
    private String jumpType;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("搜索");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        title = getIntent().getStringExtra("title");
        status = getIntent().getStringExtra("status");
        jumpType = getIntent().getStringExtra("jumpType");
        if (!TextUtils.isEmpty(title)) {
            etTitle.setText(title);
        }
        // Only status "2" and "3" get a label here. Any other value leaves the row with whatever
        // text the layout gives it.
        if ("1".equals(jumpType)) {
            if ("2".equals(status)) {
                tvStatus.setText("未完成");
            } else if ("3".equals(status)) {
                tvStatus.setText("已完成");
            }
        } else {
            if ("2".equals(status)) {
                tvStatus.setText("进行中");
            } else if ("3".equals(status)) {
                tvStatus.setText("已结束");
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_appraise_discussion_system_search;
    }

    @OnClick({R.id.iv_back, R.id.ll_status, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                Intent intent = new Intent();
                // This local title shadows the field, so the field keeps the caller's value. An
                // empty or whitespace-only entry puts no title extra in the result, and the caller
                // then reads null for it.
                String title = etTitle.getText().toString().trim();
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("title", title);
                }
                // A null status is left out rather than written, so the caller also reads null. An
                // empty string would still be sent.
                if (status != null) {
                    intent.putExtra("status", status);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_status:
                Intent intent2 = new Intent(this, AppraiseDiscussionStatusSearchActivity.class);
                intent2.putExtra("status", status);
                intent2.putExtra("jumpType", jumpType);
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker finishes without RESULT_OK, status and the label stay unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra makes status null, which falls to the final else and blanks the
                // label. For example, a returned "3" with jumpType "1" shows the second label of
                // that pair.
                status = data.getStringExtra("status");
                if ("1".equals(jumpType)) {
                    if ("2".equals(status)) {
                        tvStatus.setText("未完成");
                    } else if ("3".equals(status)) {
                        tvStatus.setText("已完成");
                    } else {
                        tvStatus.setText("");
                    }
                } else {
                    if ("2".equals(status)) {
                        tvStatus.setText("进行中");
                    } else if ("3".equals(status)) {
                        tvStatus.setText("已结束");
                    } else {
                        tvStatus.setText("");
                    }
                }

            }

        }
    }
}
