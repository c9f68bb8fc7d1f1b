/*
 * Shows the branch ranking as an HTML table in a web view. initData asks the Java server for the
 * score data in a single request, and showRanking turns the returned rows into a page. Each rank
 * comes from the row's place in the returned list. Unlike the other screens here, it subscribes
 * with a plain Subscriber, so no progress dialog is shown while the data loads.
 */
package com.taldedor.intelligentparty.view.activity;

import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.OrganizationStructureRankBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 组织结构: the branches ranked by score, shown as a page in the web view (rank, branch, score).
 */
public class PartyBranchRankingActivity extends BaseActivity2 {
    /**
     * Passed with a start of 0 to getOrganScoreData; no further pages are requested, so rows past
     * this count are never shown.
     */
    private static final int MAX_ROWS = 1000;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wv_webView)
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_party_branch_ranking;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tv_title.setText("支部排名");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getOrganScoreData(0, MAX_ROWS)
                .compose(new Result2SchedulerTransformer<OrganizationStructureRankBean>())
                .subscribe(new Subscriber<OrganizationStructureRankBean>() {
                    @Override
                    public void onNext(OrganizationStructureRankBean bean) {
                        showRanking(bean);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showRanking(OrganizationStructureRankBean bean) {
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>table{width:100%;border-collapse:collapse}td,th{padding:8px;border-bottom:1px solid #eee;text-align:left}</style>"
                + "</head><body><table><tr><th>排名</th><th>支部</th><th>得分</th></tr>");
        // A null reply, a null list or an empty list gives one "暂无数据" row across all three columns
        // instead of an empty table.
        if (bean == null || bean.aaData == null || bean.aaData.isEmpty()) {
            html.append("<tr><td colspan=\"3\">暂无数据</td></tr>");
        } else {
            for (int i = 0; i < bean.aaData.size(); i++) {
                OrganizationStructureRankBean.AaDataBean row = bean.aaData.get(i);
                // The rank is the list position plus one, so the server's order decides it: the
                // third row returned is shown as rank 3. Names and scores are escaped, so any
                // markup in them shows as text, and a null becomes an empty cell.
                html.append("<tr><td>").append(i + 1).append("</td><td>")
                        .append(Html.escapeHtml(row.deptName == null ? "" : row.deptName)).append("</td><td>")
                        .append(Html.escapeHtml(row.score == null ? "" : row.score)).append("</td></tr>");
            }
        }
        html.append("</table></body></html>");
        // No base address is given; the page is complete in itself, with its style inline.
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
    }

    @OnClick(R.id.img_back)
    public void clickBack(View view) {
        finish();
    }
}
