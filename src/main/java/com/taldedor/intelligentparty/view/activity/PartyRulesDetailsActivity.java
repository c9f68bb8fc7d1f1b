/*
 * Shows one rules document in an embedded WebView. The caller passes a map under the "bean" extra:
 * its "title" fills the header, and its "url" is appended to the production base URL and loaded.
 * The WebView is set up so that followed links stay inside it and scripts run. The header button
 * alternates its label on each tap and calls a script function in the page. The WebView is paused
 * and resumed with the activity and fully torn down when the activity is destroyed.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.HashMap;

public class PartyRulesDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_add)
    TextView iv_add;

    @BindView(R.id.wv_party_rules)
    WebView wvPartyRules;
    private HashMap<String, String> beanMap;
    private Context context;

    @Override
    public void initData() {
        // The extra is cast to a String-to-String map without a check, so the sender must put a
        // HashMap under "bean". initData expects that extra to exist, because the next line reads
        // from the map straight away.
        beanMap = (HashMap<String, String>) getIntent().getSerializableExtra("bean");
        tv_title.setText(beanMap.get("title"));
        // The relative "url" value is joined to the production base URL by plain string
        // concatenation, with no separator added between them.
        wvPartyRules.loadUrl(UrlUtil.getBaseUrlProduce()+beanMap.get("url"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_party_rules_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context=this;
        wvPartyRules.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urls) {
                view.loadUrl(urls); // 根据传入的参数再去加载新的网页
                return true;  // 表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
            }
        });
        wvPartyRules.getSettings().setJavaScriptEnabled(true);//一定要设置支持JavaScript
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    @OnClick({R.id.iv_add})
    public void showDiff(View view){
        // Any label other than "对比" becomes "对比", and "对比" becomes "取消", so repeated taps
        // alternate between the two.
        iv_add.setText(iv_add.getText().toString().equals("对比") ?"取消" :"对比" );
        // The page's script function runs through a javascript: URL on every tap, whichever label
        // was just set, and its argument text is passed exactly as written.
        wvPartyRules.loadUrl("javascript:partyConstitutionRevise($deletContent,$addContent)");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the WebView's own paused state in step with the
        // activity.
        wvPartyRules.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wvPartyRules.onResume();
    }

    @Override
    public void onDestroy() {
        // Teardown order: clear the content and history, detach the view from its parent, then
        // destroy it. Setting the field to null lets this null check skip the block if it is
        // reached again.
        if (wvPartyRules != null) {
            wvPartyRules.loadDataWithBaseURL(null,"", "text/html", "utf-8",null);
            wvPartyRules.clearHistory();
            ((ViewGroup) wvPartyRules.getParent()).removeView(wvPartyRules);
            wvPartyRules.removeAllViews();
            wvPartyRules.destroy();
            wvPartyRules = null;

        }
        super.onDestroy();
    }
}
