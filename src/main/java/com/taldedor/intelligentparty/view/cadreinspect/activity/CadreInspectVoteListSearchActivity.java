/*
 * Searches the votes by keyword on a single screen with no paging. The text watcher only recolors
 * the search button to show whether there is input. The request runs only when the button is
 * tapped and the trimmed text is not empty. One request fetches every match, and showResults
 * replaces the contents of the results list shared with the adapter and updates the count label.
 * The id from the launching intent is sent with every search.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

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
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.VoteListBean;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.CadreInspectVoteListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class CadreInspectVoteListSearchActivity extends BaseActivity2 {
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
     * This is null if the launcher passed no "id" extra, and it is still sent with the request.
     */
    private String voteId;
    /**
     * Shared by reference with the adapter. It is cleared and refilled, never replaced, so the
     * adapter keeps this same object.
     */
    private List<VoteListBean> results;

    private CadreInspectVoteListAdapter adapter;

    @Override
    public void initView() {
        voteId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);

        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        results = new ArrayList<>();
        adapter = new CadreInspectVoteListAdapter(this, results);
        recycle.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // No request is sent while typing; each edit only changes the button color.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input turns the button red, but the click handler trims it and
                // refuses the search.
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

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_search:          // 搜索
                // After trimming, text of only spaces counts as empty. The search is refused, a
                // toast appears, and the no-data label shows the same prompt, while any earlier
                // results stay in the list.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }
                loadResults();
                break;
        }
    }

    // 一次加载全部投票列表
    private void loadResults() {
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class);
        // This screen has no load-more, so this single request with page 1 and the largest int as
        // size must hold every match. The trimmed keyword goes as the title to match.
        Observable<BaseHttpResult<List<VoteListBean>>> observable = apiService.getMyVoteCreateList(Constants.getToken(), Constants.getSid(), voteId, "1", 1, Integer.MAX_VALUE, etSearch.getText().toString().trim());
        // ProgressSubscriber wraps the callback. An error only shows a toast, leaving the previous
        // results and count on screen.
        observable.compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<VoteListBean>>() {
            @Override
            public void onNext(List<VoteListBean> voteListBeans) {
                handleResults(voteListBeans);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void handleResults(List<VoteListBean> votes) {
        showResults(votes);
    }

    /**
     * Each non-null response fully replaces the list. A response of 3 votes gives "搜索结果 (3)". An
     * empty list hides the no-data label and shows a count of 0.
     */
    private void showResults(List<VoteListBean> votes) {
        // A null response shows "暂无数据" and clears the earlier results and count.
        if (votes == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            results.clear();
            // recycle.getAdapter() returns the same adapter held in the field.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            results.clear();
            results.addAll(votes);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + results.size() + ")");
        }
    }
}
