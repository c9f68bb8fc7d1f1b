/*
 * Lets the user type or edit a text entry and returns it to the calling screen. initView fills the
 * box from the "content" extra when present. The commit button hands the trimmed text back as the
 * "content" result extra with RESULT_OK, while back closes without a result.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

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

public class CategorySetContentActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @Override
    public int getLayout() {
        return R.layout.activity_category_set_content;
    }

    @Override
    public void initView() {
        tvTitle.setText("评价内容");
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // A missing extra leaves the box as the layout defines it instead of showing the text
        // "null".
        String content=getIntent().getStringExtra("content");
        if(content!=null){
            etContent.setText(content);
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Both ids share one handler, which branches on the id of the clicked view.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                commitContent();
                break;
        }
    }

    private void commitContent() {
        // Trimming first means input of only spaces, such as "   ", becomes empty and is rejected
        // with a prompt to enter content, leaving the screen open.
        final String contentStr = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            Toast.makeText(this,"请输入内容",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The result uses the same "content" key that initView reads from the incoming intent.
        intent.putExtra("content", contentStr);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }
}
