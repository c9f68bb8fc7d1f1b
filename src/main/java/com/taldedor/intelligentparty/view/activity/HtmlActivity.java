package com.taldedor.intelligentparty.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows one item of a home content column as a web page: the outside link ("url") when the item
 * is a link ("isLink"), otherwise its page on the Java server ("innerUrl", relative to it).
 */
public class HtmlActivity extends BaseActivity2 {
    private WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_web_view_page;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.web_view);
        String link = getIntent().getStringExtra("url");
        String innerUrl = getIntent().getStringExtra("innerUrl");
        if (getIntent().getBooleanExtra("isLink", false) && !TextUtils.isEmpty(link)) {
            webView.loadUrl(link);
        } else if (!TextUtils.isEmpty(innerUrl)) {
            webView.loadUrl(SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/" + innerUrl);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }
}
