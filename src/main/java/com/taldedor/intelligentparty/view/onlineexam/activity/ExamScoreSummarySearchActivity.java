/*
 * Searches the current user's exam score summaries by the text typed into a search box and shows
 * the paged results in a pull-to-refresh list. Each non-blank edit resets to page 1 and calls
 * searchScores, and so does a pull-down refresh; pulling up fetches the next page with the same
 * keyword. searchScores cancels any request still held in searchSubscription before starting a new
 * one, so only the latest response reaches showScores. onDestroy cancels the last request.
 * keyword, pageNum and dataList are shared between the listeners and the subscriber.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import rx.Subscriber;
import rx.Subscription;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExamScoreSummaryAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ReportExamBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ExamScoreSummarySearchActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_search_content)
    EditText etSearch;

    private String baseUrl;
    private String userId;
    private int pageNum = 1;
    private int pageSize = 10;
    private List<ReportExamBean.AaDataBean> dataList;
    private ExamScoreSummaryAdapter adapter;

    /**
     * Holds the latest trimmed text from the search box. It stays null until the user types, so a
     * refresh before that sends a null keyword.
     */
    private String keyword;
    /**
     * Handle of the request in flight, or of the last one. It is used to cancel that request when
     * a newer search starts or the screen closes.
     */
    private Subscription searchSubscription;

    @Override
    public int getLayout() {
        return R.layout.activity_exam_score_summary_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        tvTitle.setText("成绩汇总搜索");

        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        userId = SpUtils.getString(this, "user_id", "");

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new ExamScoreSummaryAdapter(this, (ArrayList<ReportExamBean.AaDataBean>) dataList);
        rvList.setAdapter(adapter);
    }

    /**
     * Nothing is loaded when the screen opens; the first request comes from typing or from pulling
     * the list.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                searchScores();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                searchScores();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed so that spaces alone count as empty and send nothing. Typing
                // only spaces leaves keyword empty, while typing one letter resets to page 1 and
                // searches.
                keyword = s.toString().trim();
                // Clearing the box sends no request, so the previous results stay on screen.
                if (!TextUtils.isEmpty(keyword)) {
                    pageNum = 1;
                    searchScores();
                }
            }
        });
    }

    private void searchScores() {
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Cancelling the older request stops a slow earlier response from overwriting results for
        // newer text. Example: typing two characters quickly fires two requests, and only the
        // second one's rows are shown.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = apiService.getReportExamPaperList(userId, keyword, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showScores((ReportExamBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        // A failed load-more from page 2 returns pageNum to 1, so the next pull
                        // asks for page 2 again. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showScores(ReportExamBean data) {
                        // Page 1 replaces the list, since a new keyword or a refresh starts over;
                        // later pages are appended to it.
                        if (pageNum == 1) {
                            dataList.clear();
                        }
                        if (data != null && data.aaData != null) {
                            dataList.addAll(data.aaData);
                        }
                        // No empty-state view is toggled here, so an empty result shows only as an
                        // empty list.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the last request so its callbacks do not touch views after the screen is
        // destroyed.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
