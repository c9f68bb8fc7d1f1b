/*
 * Shows one news item: its title goes into a TextView, and its HTML content is spliced into a
 * template read from the assets and loaded into a WebView. The item arrives as a serializable
 * intent extra under "content". initData reads that extra and builds the page. initView sets the
 * WebView up for in-place navigation, JavaScript, zoom and caching. The back image just finishes
 * the activity.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NewsBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NewsDetailActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_news_detail_content)
    WebView wvContent;

    /**
     * Set from the intent in initData; its title feeds the header and its content becomes the page
     * body.
     */
    NewsBean.Data newsData;

    @OnClick(R.id.img_back)
    public void closeActivity(View v){
        finish();
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used; the screen only renders the item it was given.
        return null;
    }

    @Override
    public void initData() {
        // The caller must pass a NewsBean.Data under "content", because its title is read on the
        // next line.
        newsData = (NewsBean.Data) getIntent().getSerializableExtra("content");
        tvTitle.setText(newsData.title);

        // Stays empty if the template cannot be opened, and in that case an empty string is loaded
        // into the WebView below.
        StringBuffer sb = new StringBuffer();
        InputStream is = null;
        try {
            is = getAssets().open("html_template");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            // Copies the asset in 1024-byte chunks until read reports no more bytes, then decodes
            // the whole buffer as UTF-8 at once, so a multi-byte character split across two chunks
            // is still decoded correctly.
            while ((len = is.read(buf)) > 0) {
                bos.write(buf, 0, len);
            }
            sb.append(bos.toString("utf-8"));
            int index = sb.indexOf("{temp}");
            // 6 is the length of "{temp}", and only its first occurrence is replaced; e.g. a
            // template "<div>{temp}</div>" gives index 5, so characters 5 to 11 become the news
            // content.
            sb.replace(index, index + 6, newsData.content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream whether reading succeeded or threw.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The charset in the MIME type makes non-ASCII text in the content decode as UTF-8.
        wvContent.loadData(sb.toString(), "text/html; charset=UTF-8", "utf-8");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        wvContent.setWebViewClient(new WebViewClient() {  //通过webview在本webview加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked link into this same WebView and returns true to mark it
                // handled, so navigation stays on this screen.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//支持放大缩小
        settings.setBuiltInZoomControls(true);//支持缩放（设置为true，显示放大缩小符号，false则不显示）
        settings.setDisplayZoomControls(false);//设置是否展示缩放控件
        // Uses a cached resource whenever one exists, even an expired one, and goes to the network
        // only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);//支持访问本地文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }
}
