/*
 * Lets the user search notices by keyword and lists the matches. Typing only recolors the search
 * button. A tap on it trims the text and, if anything remains, requests matches of the report kind
 * in C_TYPE. The answer refills the list in place through showResults, because the adapter holds
 * the same list, and the request's subscription is kept so onDestroy can stop it.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.view.company_plan.adapter.EventNotificationAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class MeetReportSearchActivity extends BaseActivity2 {
    @BindView(R.id.et_search)
    CustomEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Shared with the adapter; showResults clears and refills it rather than replacing it.
     */
    private List<NoticeBean2.Data> searchResults;
    private EventNotificationAdapter adapter;
    /**
     * Holds only the most recent search; onDestroy unsubscribes it if it is still running.
     */
    private Subscription searchSubscription;

    /**
     * The report kind searched: the screen that opens this one sets its own (meeting reports "44",
     * party-class reports "51"), and every later search sends it.
     */
    public static String C_TYPE = "44";

    /**
     * Passes no extras; the kind searched comes from C_TYPE as it stands when a search runs.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MeetReportSearchActivity.class));
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        searchResults = new ArrayList<>();
        // The adapter is given this same list, so later changes need only a notify call.
        adapter = new EventNotificationAdapter(this, searchResults, MeetReportDetailActivity.class);
        recycle.setAdapter(adapter);
    }

    /**
     * Nothing loads on open; the list stays empty until the first search.
     */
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
                // The button is grey while the box is empty and red once it has text; the color
                // does not block a tap.
                if (TextUtils.isEmpty(s)||s.length()==0){
                    tvSearch.setTextColor(Color.parseColor("#999999"));
                }else {
                    tvSearch.setTextColor(getResources().getColor(R.color.red));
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
                // The text is trimmed, so input of only spaces counts as empty: a prompt shows, no
                // request is sent, and earlier results stay in the list.
                String searchString = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchString)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                } else {
                    getAllNotice2(searchString);
                }
                break;
        }
    }

    /**
     * A null result shows "暂无数据" and clears earlier matches from the list. A non-null result
     * replaces them, and an empty list hides the no-data text and shows a count of 0.
     */
    private void showResults(List<NoticeBean2.Data> results) {
        if (results == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            searchResults.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            searchResults.clear();
            searchResults.addAll(results);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + searchResults.size() + ")");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a pending search so its callbacks don't update views after the screen is
        // destroyed.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        // The ids bound above must all exist in this layout.
        return R.layout.activity_theme_activity_search;
    }

    /**
     * 按关键字搜索
     */
    public void getAllNotice2(String title) {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // Searches for title with the current C_TYPE; the other numeric arguments are the same on
        // every call.
        searchSubscription = apiService.searchNotice(Constants.getToken(),
                Constants.getUserId(), title, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only toast, and the list keeps the previous results.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        // Each emitted list goes straight to showResults, which replaces what is
                        // shown.
                        handleResults(data);
                    }

                    public void handleResults(List<NoticeBean2.Data> data) {
                        showResults(data);
                    }
                });
    }
}
