/*
 * Runs a keyword search over research notice records for one of three tabs and lists the hits in a
 * single RecyclerView. open() passes the tab number as an intent extra, and initView reads it,
 * picks the matching adapter and sets the shared static C_TYPE that both request methods send. The
 * search button trims the input, then calls getAllNotice2 for tabs 1 and 3 or getAllHistoryNotice2
 * for tab 2. Each request posts its list to showResults, which refills the one results list that
 * the adapter was built on. A text watcher only recolors the search button depending on whether
 * the box is empty.
 */
package com.taldedor.intelligentparty.view.research.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.research.adapter.ResearchNoticeAdapter;
import com.taldedor.intelligentparty.view.research.adapter.ResearchPublishAdapter;
import com.taldedor.intelligentparty.view.research.adapter.ResearchReportAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 搜索
 */
public class ResearchSearchActivity extends BaseActivity2 {

    @BindView(R.id.et_search)
    CustomEditText etSearch;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Static, so there is one value for the whole process: initView sets it to "8" for tabs 1 and
     * 2 and "10" for tab 3, and both request methods read it when a search runs.
     */
    public static String C_TYPE = "";
    /**
     * Single backing list handed to whichever adapter initView creates; it is cleared and refilled
     * in place, so the adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<NoticeBean2.Data> results;
    private ResearchPublishAdapter publishAdapter;
    private ResearchNoticeAdapter noticeAdapter;
    private ResearchReportAdapter reportAdapter;
    /**
     * Expected to be 1, 2 or 3; it decides both the adapter and which request the search button
     * sends.
     */
    private int tabType;
    public static String TAB_TYPE = "tabType";

    /**
     * Starts the screen from any Context; a tabType other than 1, 2 or 3 sets no adapter and makes
     * the search button do nothing.
     */
    public static void open(Context context, int tabType) {
        Intent intent = new Intent(context, ResearchSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // A missing extra falls back to tab 1.
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);

        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        results = new ArrayList<>();
        // Only one of the three adapter fields is created per screen, and each wraps the same
        // results list.
        if (1 == tabType) {
            C_TYPE = "8";
            noticeAdapter = new ResearchNoticeAdapter(this, results);
            recycle.setAdapter(noticeAdapter);
        } else if (2 == tabType) {
            C_TYPE = "8";
            publishAdapter = new ResearchPublishAdapter(this, results);
            recycle.setAdapter(publishAdapter);
        } else if (3 == tabType) {
            C_TYPE = "10";
            reportAdapter = new ResearchReportAdapter(this, results);
            recycle.setAdapter(reportAdapter);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty already covers length 0, so the label turns grey when the box
                // is empty and red once it holds any character, including spaces that the click
                // handler later trims away.
                if (TextUtils.isEmpty(s) || s.length() == 0) {
                    tvSearch.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvSearch.setTextColor(getResources().getColor(R.color.red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimmed, so input of only spaces counts as empty and produces the prompt instead
                // of a request.
                String keyword = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // Tab 3 reuses the record-list request with its own C_TYPE of "10"; only tab 2
                    // calls getNoticeListByTitle.
                    if (1 == tabType) {
                        getAllNotice2(keyword);
                    } else if (2 == tabType) {
                        getAllHistoryNotice2(keyword);
                    } else if (3 == tabType) {
                        getAllNotice2(keyword);
                    }
                } else {
                    ToastUtils.show(this, "请输入关键字");
                    // The no-data label doubles as the prompt; results from an earlier search stay
                    // in the list because nothing is cleared here.
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                }
                break;
        }

    }

    /**
     * A null list shows the no-data label and clears earlier results and the count. An empty
     * list hides the label and shows "搜索结果 (0)".
     */
    private void showResults(List<NoticeBean2.Data> data) {
        if (data == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            // Clearing the shared list before notifying stops the adapter from showing hits for
            // the previous keyword.
            results.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            // Results are replaced rather than appended: a search with 5 hits followed by one with
            // 2 shows 2 rows and "搜索结果 (2)".
            results.clear();
            results.addAll(data);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + results.size() + ")");
        }
    }

    /**
     * Builds a Retrofit client from RetrofitClient with its base URL replaced by
     * UrlUtil.getQuestionUrl2(), then calls getNoticeListByTitle with the token, sid, keyword, the
     * fixed values 2, the current C_TYPE, 1 and Integer.MAX_VALUE, composed with
     * SchedulerTransformer before subscribing.
     */
    public void getAllHistoryNotice2(String keyword) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getNoticeListByTitle(Constants.getToken(),
                Constants.getSid(), keyword, 2, C_TYPE, 1, Integer.MAX_VALUE).compose(new SchedulerTransformer<List<NoticeBean2.Data>>()).subscribe(new Subscriber<List<NoticeBean2.Data>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error only shows the exception message through the application context; the
                // list and labels keep their previous state.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<NoticeBean2.Data> data) {
                showResults(data);
            }
        });
    }

    /**
     * Same flow and arguments as getAllHistoryNotice2, but calls getNoticeRecordListByTitle; tabs
     * 1 and 3 use it.
     */
    public void getAllNotice2(String keyword) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getNoticeRecordListByTitle(Constants.getToken(),
                Constants.getSid(), keyword, 2, C_TYPE, 1, Integer.MAX_VALUE).compose(new SchedulerTransformer<List<NoticeBean2.Data>>()).subscribe(new Subscriber<List<NoticeBean2.Data>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<NoticeBean2.Data> data) {
                showResults(data);
            }
        });
    }

}
