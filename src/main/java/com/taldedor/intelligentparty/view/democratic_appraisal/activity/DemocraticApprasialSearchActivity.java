/*
 * Search screen that takes a keyword, fetches matching notices from a remote service and lists
 * them vertically. The tab type passed to open decides two things: which adapter initView
 * attaches, and which endpoint onViewClicked calls. Both request methods build a Retrofit service
 * against UrlUtil.getQuestionUrl2() and apply the scheduler transformer. They then hand each
 * received list to showResult, which refills the one shared noticeList and updates the count and
 * no-data labels. Typing only recolors the search button; a request is sent only when that button
 * is tapped.
 */
package com.taldedor.intelligentparty.view.democratic_appraisal.activity;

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
import com.taldedor.intelligentparty.view.democratic_appraisal.adapter.DemocraticAppraisalAdapter;
import com.taldedor.intelligentparty.view.democratic_appraisal.adapter.ReleaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class DemocraticApprasialSearchActivity extends BaseActivity2 {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.et_search)
    CustomEditText etSearch;
    private DemocraticAppraisalAdapter democraticAdapter;
    private ReleaseAdapter releaseAdapter;
    /**
     * The one list both adapters are built on. showResult clears and refills it in place rather
     * than replacing it, so the attached adapter keeps reading the same object.
     */
    private List<NoticeBean2.Data> noticeList;
    /**
     * 1 selects DemocraticAppraisalAdapter and getAllNotice2, 2 selects ReleaseAdapter and
     * getAllHistoryNotice2; read from the intent in initView, defaulting to 1 when absent.
     */
    private int tabType;

    public static String TAB_TYPE = "tabType";
    /**
     * Passed as the type argument on both requests.
     */
    public static String C_TYPE = "12";

    /**
     * Stores tabType under TAB_TYPE, the same key initView reads back.
     */
    public static void open(Context context, int tabType) {
        Intent intent = new Intent(context, DemocraticApprasialSearchActivity.class);
        intent.putExtra(TAB_TYPE,tabType);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_search;
    }

    @Override
    public void initView() {
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);

        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticeList = new ArrayList<>();
        // Only tab types 1 and 2 attach an adapter to the list.
        if (1 == tabType) {
            democraticAdapter = new DemocraticAppraisalAdapter(this, noticeList);
            recycle.setAdapter(democraticAdapter);
        } else if (2 == tabType) {
            releaseAdapter = new ReleaseAdapter(this, noticeList);
            recycle.setAdapter(releaseAdapter);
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
                // Gray when the box is empty and red otherwise, so the search button looks active
                // only when there is text; this does not start a search.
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
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.tv_search: // 搜索
                // Trimmed, so input of only spaces counts as empty: the toast and the no-data text
                // both ask for a keyword, and no request is made.
                String key = etSearch.getText().toString().trim();
                if (android.text.TextUtils.isEmpty(key)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }
                // Same branching as initView, so the endpoint called matches the adapter already
                // attached for this tab type.
                if (1 == tabType) {
                    getAllNotice2(key);
                } else if (2 == tabType) {
                    getAllHistoryNotice2(key);
                }

                break;
        }
    }

    /**
     * A null list shows "暂无数据" and clears the previous rows and count. An empty list clears the
     * rows, hides the no-data text and shows "搜索结果 (0)".
     */
    private void showResult(List<NoticeBean2.Data> list) {
        if (list == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            noticeList.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            noticeList.clear();
            noticeList.addAll(list);
            recycle.getAdapter().notifyDataSetChanged();
            // The count is taken from noticeList after the refill, so a response of 3 items shows
            // 搜索结果 (3).
            tvSearchResult.setText("搜索结果 (" + noticeList.size() + ")");
        }
    }

    /**
     * Identical to getAllNotice2 except that it calls getAllHistoryNotice: same token, sid, key
     * and fixed trailing arguments.
     */
    public void getAllHistoryNotice2(String key) {
        // Each call derives a new Retrofit instance from the shared client with the base URL
        // replaced, then creates the service from it.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getAllHistoryNotice(Constants.getToken(), Constants.getSid(), key, 2, C_TYPE,
                        1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the exception message as a toast; the list and
                        // labels keep what the previous search showed.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        // Each emitted list replaces the displayed results through showResult.
                        handleList(list);
                    }

                    public void handleList(List<NoticeBean2.Data> list) {
                        showResult(list);
                    }
                });
    }

    /**
     * Used for tab type 1; key is the trimmed text that onViewClicked has already checked is
     * non-empty.
     */
    public void getAllNotice2(String key) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .getAllNotice(Constants.getToken(), Constants.getSid(), key, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        handleList(list);
                    }

                    public void handleList(List<NoticeBean2.Data> list) {
                        showResult(list);
                    }
                });
    }


}
