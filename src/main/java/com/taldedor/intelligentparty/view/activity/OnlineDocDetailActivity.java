/*
 * Shows a learning document and reports how long it was viewed. initData records a start time,
 * starts a one-second tick counter, shows the material's content as HTML, and loads the web view
 * from the stored base URL plus "Documents/" and that content. onStop requests a score service
 * when more than ten seconds have passed since the start time, and always sends the viewing
 * progress to SaveDocProgressService. onDestroy stops the counter and releases the web view.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.OnlineMaterialsBean;
import com.taldedor.intelligentparty.service.AddScoreInfoService;
import com.taldedor.intelligentparty.service.SaveDocProgressService;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.LogUtil;

/**
 * 在线学习 文档查看
 */
public class OnlineDocDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.online_doc_detail_content)
    TextView content;
    @BindView(R.id.webview)
    WebView webview;

    private OnlineMaterialsBean.DataList material;
    private String startTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_doc_detail;
    }

    @Override
    public void initData() {
        startTime = DateUtil.getCurrentTime();

        // 开始计时
        handler.postDelayed(timer, 1000);

        material = (OnlineMaterialsBean.DataList) getIntent().getSerializableExtra("data");
        if (material != null && !TextUtils.isEmpty(material.getContent())) {
            content.setText(Html.fromHtml(material.getContent()));
        }

        // 加载文档
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
        baseUrl += "Documents/";

        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.loadUrl(baseUrl + material.getContent());
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Counts timer ticks, about one per second.
     */
    private int elapsedSeconds = 0;
    Handler handler = new Handler();
    Runnable timer = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            // Each run reschedules itself, so ticking continues, even while the page is stopped,
            // until onDestroy removes the handler's callbacks.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("在线学习");
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Uses wall-clock time since startTime, not the tick count; each onStop reports totals
        // since initData, as neither value is reset.
        if (elapsedMillisSince(startTime) > 10 * 1000) {
            startService(new Intent(this, AddScoreInfoService.class));
            LogUtil.d("文档查看超过10s");
        } else {
            LogUtil.d("文档查看未超过10s");
        }

        // 保存文档查看进度，按分钟计，每次至少1分钟
        Intent intent = new Intent(this, SaveDocProgressService.class);
        intent.putExtra("docId", material.getId());
        // The value is whole minutes of ticks plus one: 59 ticks give 0+1 = 1, and 125 ticks give
        // 2+1 = 3.
        intent.putExtra("second", elapsedSeconds / 60 + 1);
        intent.putExtra("start_time", startTime);
        startService(intent);
    }

    private long elapsedMillisSince(String startTime) {
        long elaspeTime = 0;

        // startTime must match this pattern; if parsing fails, the method returns 0, so the
        // ten-second check in onStop fails.
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = f1.parse(startTime);
            elaspeTime = System.currentTimeMillis() - d1.getTime();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return elaspeTime;
    }

    @Override
    public void onDestroy() {
        // Removing all callbacks stops the self-rescheduling timer before the page goes away.
        handler.removeCallbacksAndMessages(null);
        if (webview != null) {
            webview.loadUrl("about:blank");
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
