/*
 * Lets the user type a keyword and search notices, showing the matches in a vertical list. open
 * puts a tab type in the intent, and initView reads it once (default 1) and installs one adapter
 * over the shared results list. Tapping the search text sends the trimmed keyword to the endpoint
 * for that tab type. Each response goes through showResults, which refills that same list in place
 * and refreshes the adapter and the count label. The text watcher only recolors the search button
 * as the field switches between empty and non-empty.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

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
import com.taldedor.intelligentparty.view.democracy.adapter.DemocracyLiveOrganizationAdapter;
import com.taldedor.intelligentparty.view.democracy.adapter.DemocracyLiveAnnouncementAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.SchedulerTransformer;
import unnamed.ApiService;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * Search screen whose tabType picks both the list adapter and the endpoint: 1 uses
 * DemocracyLiveOrganizationAdapter with searchNotices, 2 uses DemocracyLiveAnnouncementAdapter with searchHistoryNotices.
 */
public class IntegritySearchActivity extends BaseActivity2 {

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
     * Intent extra key shared by open and initView; if the extra is missing, initView falls back
     * to 1.
     */
    public static String TAB_TYPE= "tabType";
    private int tabType;
    private DemocracyLiveAnnouncementAdapter releaseAdapter;
    private DemocracyLiveOrganizationAdapter dutiesAdapter;
    /**
     * Passed unchanged as a parameter of both search requests.
     */
    public static String C_TYPE = "26";
    /**
     * Backing list handed to whichever adapter initView creates; showResults refills this same
     * instance with clear and addAll, then notifies that adapter.
     */
    private List<NoticeBean2.Data> results;



    /**
     * Callers pass 1 or 2; initView installs an adapter only for those two values.
     */
    public static void open(Context context,int tabType) {
        Intent intent = new Intent(context, IntegritySearchActivity.class);
        intent.putExtra(TAB_TYPE,tabType);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_search;
    }

    @Override
    public void initView() {
        // Read before the adapter choice below; without the extra this becomes 1, the
        // organization-adapter tab.
        tabType = getIntent().getIntExtra(TAB_TYPE,1);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created before either adapter so the adapter receives the list that showResults later
        // refills.
        results = new ArrayList<>();
        if(1==tabType) {
            dutiesAdapter = new DemocracyLiveOrganizationAdapter(this, results, IntegrityDetailActivity.class, "1");
            recycle.setAdapter(dutiesAdapter);
        }else if(2==tabType){
            releaseAdapter = new DemocracyLiveAnnouncementAdapter(this, results, IntegrityDetailActivity.class, "2");
            recycle.setAdapter(releaseAdapter);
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
                // Any non-empty text, including only spaces, turns the button red; clearing the
                // field turns it grey again.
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
                // Trimmed, so a keyword of only spaces counts as empty and is rejected below.
                String trim = etSearch.getText().toString().trim();
                if(TextUtils.isEmpty(trim)){
                    ToastUtils.show(this,"请输入关键字");
                    // Shows the prompt in the no-data label as well, but leaves the previously
                    // shown results in the list.
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }
                // With a tab type other than 1 or 2, no request is sent.
                if(1==tabType) {
                    getAllNotice2(trim);
                }else if(2==tabType){
                    getAllHistoryNotice2(trim);
                }
                break;
        }
    }

    /**
     * A null response shows the no-data text and clears the previous results. An empty
     * list hides the text and shows "搜索结果 (0)". Three items show "搜索结果 (3)".
     */
    private void showResults(List<NoticeBean2.Data> results) {
        if (results == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            this.results.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            this.results.clear();
            this.results.addAll(results);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + this.results.size() + ")");
        }
    }

    /**
     * Handles tab type 2 the same way getAllNotice2 handles type 1, differing only in calling
     * searchHistoryNotices. It builds a Retrofit from the shared client with the question base URL
     * and runs the call through SchedulerTransformer, so onNext and onError run on the schedulers
     * that transformer sets.
     */
    public void getAllHistoryNotice2(String notice) {
        String jsonUrl = UrlUtil.getQuestionUrl2();
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(jsonUrl)
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The arguments after the keyword are fixed and match getAllNotice2's, so the two searches
        // differ only in the endpoint.
        apiService.searchHistoryNotices(Constants.getToken(), Constants.getUserId(), notice,2,C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only toasts the exception message through the application
                        // context; the list, count label and no-data label keep their previous
                        // state.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> response) {
                        // Every emitted list replaces what is displayed; showResults also handles
                        // a null list.
                        showResults(response);
                    }
                });

    }

    /**
     * Handles tab type 1: derives a Retrofit instance from the shared client with the question
     * base URL, creates ApiService and runs searchNotices through SchedulerTransformer, so the
     * results arrive in onNext and go to showResults.
     */
    public void getAllNotice2(String notice) {
        String jsonUrl = UrlUtil.getQuestionUrl2();
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(jsonUrl)
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.searchNotices(Constants.getToken(), Constants.getUserId(), notice,2,C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the history search, an error toasts the message and leaves the
                        // current results in place.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> response) {
                        // Replaces the displayed results with this response and updates the count
                        // label.
                        showResults(response);
                    }
                });

    }


}
