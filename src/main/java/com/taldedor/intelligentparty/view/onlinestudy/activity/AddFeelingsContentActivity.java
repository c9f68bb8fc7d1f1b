/*
 * Lets the user edit the text of a feelings entry and returns it to the calling screen as an
 * activity result. initView fills the editor from the "content" extra, rendering it as HTML. The
 * right-hand header button validates the text and sends it back under the same "content" key with
 * RESULT_OK, while the back button just closes the screen.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

import com.jaeger.library.StatusBarUtil;

/**
 * 心得内容界面
 */
public class AddFeelingsContentActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_icon_right_text)
    TextView tvIconRightText;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    /**
     * The "content" extra exactly as received, possibly HTML; when the caller passes none it stays
     * null and the editor starts empty.
     */
    private String initialContent;

    @Override
    public int getLayout() {
        return R.layout.activity_add_feelings_content;
    }

    @Override
    public void initView() {
        tvTitle.setText("心得内容");
        tvIconRightText.setVisibility(View.VISIBLE);
        ivRightIcon.setVisibility(View.VISIBLE);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        initialContent = getIntent().getStringExtra("content");
        if (initialContent != null) {
            // Html.fromHtml turns markup into styled text, so tags are shown as formatting rather
            // than typed characters.
            etContent.setText(Html.fromHtml(initialContent));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without setResult leaves the caller with Android's default
                // RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.ll_right_layout:
                submitContent();
                break;
            default:
                break;
        }
    }

    private void submitContent() {
        // The text is read back as plain characters and trimmed, so input of only spaces, such as
        // "   ", becomes "" and is rejected below.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入心得内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The caller reads the edited text from the same "content" key it used to pass the initial
        // value.
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
