/*
 * Shows one feedback entry passed in the launching intent. The extra "name" fills the name view,
 * and the extra "content" is rendered as HTML in the content view. When the content is missing or
 * empty, the fixed text "无反馈内容" is shown instead.
 */
package com.taldedor.intelligentparty.view.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import unnamed.StringUtils2;

public class FeedbackDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public int getLayout() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public void initView() {
        tv_title.setText("反馈详情");

        final String name=getIntent().getStringExtra("name");
        String c=getIntent().getStringExtra("content");
        // A missing or empty name leaves the name view with the text it already had.
        if(name!=null&& !StringUtils2.isEmpty(name)){
            tv_name.setText(name);
        }
        if(c!=null&&!StringUtils2.isEmpty(c)){
            // Content is parsed as HTML, so tags in it are rendered as formatting instead of being
            // shown as text.
            tv_content.setText(Html.fromHtml(c));
        }else {
            tv_content.setText("无反馈内容");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
}
