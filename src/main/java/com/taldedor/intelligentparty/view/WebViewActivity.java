package com.taldedor.intelligentparty.view;

import android.widget.TextView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页
 * Shows the page given in the "url" extra, e.g. a home theme that has no screen in the app.
 */
public class WebViewActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_web_view_page;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    public void onViewClicked() {
        finish();
    }
}
