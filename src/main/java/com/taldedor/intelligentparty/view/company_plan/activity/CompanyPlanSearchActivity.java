/*
 * Lets the user search notices by keyword and shows the matches in one list. The tab type passed
 * to open decides which adapter initView attaches and which of two endpoints a search calls. Both
 * endpoints feed showResults, which refills the shared results list that the adapter reads. A text
 * watcher colours the search button to show whether the field holds text. initView must run before
 * any search, because it creates the adapters and the results list.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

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
import androidx.recyclerview.widget.OrientationHelper;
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
import com.taldedor.intelligentparty.view.company_plan.adapter.EventNotificationAdapter;
import com.taldedor.intelligentparty.view.company_plan.adapter.OrganizeActivitiesAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class CompanyPlanSearchActivity extends BaseActivity2 {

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
     * Sent as a type argument with every search request. Because the field is public, static and
     * non-final, a change to it affects all later searches.
     */
    public static String C_TYPE = "33";

    /**
     * Shared with whichever adapter is attached, so it is changed in place and never reassigned
     * after initView. Assigning a new list would leave the adapter showing the old one.
     */
    private List<NoticeBean2.Data> results;
    private EventNotificationAdapter eventAdapter;
    private OrganizeActivitiesAdapter organizeAdapter;
    /**
     * Read from the intent in initView, and 1 when the extra is absent. The values 1 and 2 pick
     * both the adapter and the endpoint.
     */
    private int tabType;
    public static String TAB_TYPE = "tabType";

    /**
     * Puts the tab type into the TAB_TYPE extra, where initView reads it back.
     */
    public static void open(Context context, int tabType) {
        Intent intent = new Intent(context, CompanyPlanSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabType);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        results = new ArrayList<>();
        // Both adapters are given the same results list and the same detail activity class to
        // open.
        if (1 == tabType) {
            eventAdapter = new EventNotificationAdapter(this, results, CompanyPlanDetailActivity.class);
            recycle.setAdapter(eventAdapter);
        } else if (2 == tabType) {
            organizeAdapter = new OrganizeActivitiesAdapter(this, results, CompanyPlanDetailActivity.class);
            recycle.setAdapter(organizeAdapter);
        }
    }

    @Override
    public void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every keystroke: red while the field holds at least one character,
                // and back to grey once it is emptied.
                if (!TextUtils.isEmpty(s) && s.length() != 0) {
                    tvSearch.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvSearch.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The query is trimmed, so input made only of spaces counts as empty and is
                // rejected before any request is sent.
                String name = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "请输入关键字");
                    // An empty query is reported both as a toast and in the no-data label. The
                    // results list and its count are left as they were.
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }
                // The tab type alone chooses the endpoint. Both endpoints get the same keyword and
                // the same other arguments.
                if (1 == tabType) {
                    getAllNotice2(name);
                } else if (2 == tabType) {
                    getAllHistoryNotice2(name);
                }
                break;
        }
    }

    /**
     * A null response shows "暂无数据" and clears the previous list and result count.
     * Otherwise the list is replaced whole, never appended, because each search is a single
     * request with no page counter.
     */
    private void showResults(List<NoticeBean2.Data> res) {
        if (res == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            results.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            results.clear();
            results.addAll(res);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + results.size()+")");
        }
    }

    public void getAllHistoryNotice2(String title) {
        // Builds a client from the shared Retrofit instance with its base URL replaced, then sends
        // the token, the user id, the keyword, C_TYPE, and Integer.MAX_VALUE as the last argument
        // alongside the fixed literals.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getAllHistoryNotice2(Constants.getToken(), Constants.getUserId(),
                title, 2, C_TYPE, 1, Integer.MAX_VALUE).compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                // The emitted object is cast straight to a list of NoticeBean2.Data before
                // showResults replaces the shown list with it.
                showResults((List<NoticeBean2.Data>) o);
            }

            @Override
            public void onError(Throwable e) {
                // A failed search only shows the error message in a toast. The list, the count and
                // the no-data label keep their earlier state.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void getAllNotice2(String title) {
        // Same request shape as getAllHistoryNotice2, but against getAllNotice2. It is called when
        // the tab type is 1.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class).getAllNotice2(Constants.getToken(), Constants.getUserId(),
                title, 2, C_TYPE, 1, Integer.MAX_VALUE).compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                showResults((List<NoticeBean2.Data>) o);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
