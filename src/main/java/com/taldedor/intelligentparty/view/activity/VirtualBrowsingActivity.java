/*
 * Loads one web page in a WebView and shows its title once loading ends. The "content" extra is
 * split on commas into a title and a URL. initView configures the WebView, keeps navigation inside
 * it and starts the load, while the waiting layout stays visible until a page finishes. The
 * lifecycle overrides pause, resume and destroy the WebView along with the activity.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;

public class VirtualBrowsingActivity extends BaseActivity {

    @BindView(R.id.wv_vr)
    WebView wvVR;
    @BindView(R.id.tv_vb_title)
    TextView tvTitle;
    @BindView(R.id.ll_vr_browsing_waiting)
    LinearLayout llWaiting;
    private String url, title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_virtual_browsing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra needs at least one comma, or split[1] throws. With more commas, only the part
        // between the first and second comma is loaded as the URL. A missing extra throws a
        // NullPointerException.
        String[] split = getIntent().getStringExtra("content").split(",");
        title = split[0];
        url = split[1];

        WebSettings webSettings = wvVR.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Cached content is used whenever it is present, even if expired, and the network is used
        // only otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //支持本地存储（localStorage）
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true); //启用数据库存储
        webSettings.setAppCacheEnabled(true); //启用应用缓存

        wvVR.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 跳转链接URL的方法
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                llWaiting.setVisibility(View.GONE);
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
        });

        wvVR.loadUrl(url);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }


    @Override
    public void initData() {
    }

    @Override
    public void onPause() {
        super.onPause();
        wvVR.onPause();
        wvVR.pauseTimers();  //当应用程序(存在webview)被切换到后台时，这个方法不仅仅针对当前的webview而是全局的全应用程序的webview它会暂停所有webview的布局，解析，和JavaScript的定时器。
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timers are resumed before onResume, the reverse of the order used in onPause.
        wvVR.resumeTimers();
        wvVR.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wvVR.destroy();
        wvVR = null;
    }

}
