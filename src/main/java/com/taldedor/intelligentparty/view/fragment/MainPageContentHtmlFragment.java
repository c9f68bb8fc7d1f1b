/*
 * Shows a web page in a WebView with a progress bar. initView reads a relative path from the "url"
 * argument and enables JavaScript and wide-viewport layout. initListener keeps http and https
 * navigation inside the WebView, hands other schemes to the system, and ties the progress bar to
 * page start, progress and finish. The page loads only in onFragmentFirstVisible, from the stored
 * "BASE_URL_java" value plus "cspwii/" plus that path. The WebView is paused, resumed and finally
 * torn down along with the fragment.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.SpUtils;

public class MainPageContentHtmlFragment extends BaseFragment2 {

    @BindView(R.id.wv_webView)
    WebView webView;
    @BindView(R.id.pb_progressBar)
    ProgressBar progressBar;
    private String url;

    @Override
    public int getLayout() {
        return R.layout.fragment_main_page_content_html;
    }

    @Override
    public void initView() {

        try {
            // A missing arguments bundle throws here; the exception is swallowed and url stays
            // null.
            url = getArguments().getString("url");
        } catch (Exception e) {

        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void initListener() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 非 http/https 链接交给系统处理
                if (url == null) return false;
                try {
                    // Returning false lets the WebView load http and https pages itself. Any other
                    // scheme, such as tel: or mailto:, is opened with ACTION_VIEW, and returning
                    // true stops the WebView from trying to load it. If no activity can handle the
                    // link, startActivity throws, and the catch returns false.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        return false;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // progressBar can be null here because unbinding clears it, and these callbacks
                // can still fire after that.
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });


        webView.setWebChromeClient(new WebChromeClient() { // Webview进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void initData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onFragmentFirstVisible() {
        // The final address is the stored base, then "cspwii/", then the relative path; nothing
        // inserts a separator, so the stored base has to end with a slash.
        String java_url = SpUtils.getString(MyApplication.getmContext(),
                "BASE_URL_java", "") + "cspwii/";
        webView.loadUrl(java_url + url);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // Teardown order: load a blank page and clear history to drop the current content, detach
        // from the parent, then remove child views and destroy. webView is then set to null so the
        // check above skips a second teardown.
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

}
