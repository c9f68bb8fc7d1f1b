/*
 * Searches one module's decision-implementation records by keyword and lists the matches. open()
 * passes a page code and a task type as extras, and initView reads them. A page code of "2"
 * selects both the history adapter and the history endpoint; any other value, including a missing
 * one, selects the notice adapter and notice endpoint. Both adapters share the results list, so
 * search() refills that list in place and notifies rather than replacing it. A search starts only
 * from the search button with non-blank text, and onDestroy unsubscribes the latest request so its
 * callbacks stop reaching the views.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementHistoryAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.ToastUtils;

/**
 * Searches the notices of one decision-implementation module (its type, "taskType") by title:
 * page "1" searches the notices, page "2" the history (feedback) records.
 */
public class DecisionImplementSearchActivity extends BaseActivity2 {
    /**
     * Intent extra keys written by open() and read back in initView(); the two sides must use the
     * same keys.
     */
    private static final String PAGE_CODE = "pageCode";
    private static final String TASK_TYPE = "taskType";

    /**
     * Handed to whichever adapter initView creates; it is cleared and refilled but never
     * reassigned, so that adapter keeps seeing the current results.
     */
    private final List<NoticeBean2.Data> results = new ArrayList<>();
    private RecyclerView recycle;
    private EditText etSearch;
    private TextView tvSearchResult;
    private TextView tvNoData;
    private String pageCode;
    private String taskType;
    /**
     * The latest search request, kept so onDestroy can cancel it; each new search overwrites it.
     */
    private Subscription searchSubscription;

    /**
     * Starts this screen from any Context; taskType is sent unchanged with every search, and
     * pageCode picks history ("2") or notices (anything else).
     */
    public static void open(Context context, String pageCode, String taskType) {
        Intent intent = new Intent(context, DecisionImplementSearchActivity.class);
        intent.putExtra(PAGE_CODE, pageCode);
        intent.putExtra(TASK_TYPE, taskType);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        // The extras are read before the adapter is chosen because the choice depends on pageCode;
        // a missing extra reads as null, which falls to the notice branch.
        pageCode = getIntent().getStringExtra(PAGE_CODE);
        taskType = getIntent().getStringExtra(TASK_TYPE);
        etSearch = findViewById(R.id.et_search);
        tvSearchResult = findViewById(R.id.tv_search_result);
        tvNoData = findViewById(R.id.tv_no_data);
        recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Putting the literal first keeps a null pageCode from throwing.
        if ("2".equals(pageCode)) {
            recycle.setAdapter(new DecisionImplementHistoryAdapter(this, results, pageCode));
        } else {
            recycle.setAdapter(new DecisionImplementNoticeAdapter(this, results, pageCode));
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
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is trimmed, so a query of only spaces counts as empty and
                // shows a prompt toast instead of searching.
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show(DecisionImplementSearchActivity.this, "请输入关键字");
                    return;
                }
                search(key);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void search(String key) {
        // Builds a service from the shared Retrofit instance with only the base URL replaced, so
        // these calls go to UrlUtil.getQuestionUrl2() with the rest of that client's setup kept.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class);
        // Both endpoints take the token, sid, keyword, task type and the literal 1, and both pass
        // through SchedulerTransformer; pageCode is tested the same way as in initView, so the
        // rows fetched always match the adapter that shows them.
        Observable<List<NoticeBean2.Data>> call = "2".equals(pageCode)
                ? service.getImplementHistoryList(Constants.getToken(), Constants.getSid(), key, taskType, 1)
                        .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                : service.getImplementNoticeList(Constants.getToken(), Constants.getSid(), key, taskType, 1)
                        .compose(new SchedulerTransformer<List<NoticeBean2.Data>>());
        searchSubscription = call.subscribe(new Subscriber<List<NoticeBean2.Data>>() {
            @Override
            public void onNext(List<NoticeBean2.Data> list) {
                // Clear-then-add keeps the list shared with the adapter; a null response counts as
                // zero results. For example, 3 items give "(3)" and hide the no-data text, while 0
                // items give "(0)" and show it.
                results.clear();
                if (list != null) {
                    results.addAll(list);
                }
                tvNoData.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                tvNoData.setText("暂无数据");
                tvSearchResult.setText("搜索结果 (" + results.size() + ")");
                // The adapter holds a reference to results, so this full notify is what makes it
                // redraw.
                recycle.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message is shown in a short toast using the application context;
                // the results from any earlier search stay on screen.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
