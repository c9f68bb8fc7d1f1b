/*
 * Lets the user edit one block of text and hands it back to the caller. startActivity passes the
 * initial text as the "content" extra, and initView reads it. Save returns the edited text under
 * the same key with RESULT_OK, while back closes without setting a result.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class EditContentActivity extends BaseActivity2 {

    private String content;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Uses plain startActivity, so the saved text reaches a caller only if that caller launches
     * this screen for a result itself.
     */
    public static void startActivity(Context context, String content) {
        Intent intent = new Intent(context, EditContentActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_manuscripts_edit_content;
    }

    @Override
    public void initView() {
        content = getIntent().getStringExtra("content");
        tvTitle.setText("任务要求");

        // Null or empty content keeps the first title and an empty editor; any other text switches
        // the title and prefills the editor.
        if (!TextUtils.isEmpty(content)) {
            tvTitle.setText("编辑");
            etContent.setText(content);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                //保存
                Intent intent = new Intent();
                // An empty editor still returns an empty string, not null.
                intent.putExtra("content", etContent.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
