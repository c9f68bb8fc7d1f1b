/*
 * Lets the user search notices by keyword from one of three tabs, chosen by the tab number passed
 * to open. initView reads that number and attaches one of three adapters, all built on the same
 * notices list. A click on the search button writes a type code into the static C_TYPE and starts
 * a remote request. The response replaces the contents of notices and refreshes whichever adapter
 * is attached. Typing only recolours the search button, and no search runs until that button is
 * clicked.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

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
import com.taldedor.intelligentparty.view.to_be_first.adapter.ReleaseSelectionAdapter2;
import com.taldedor.intelligentparty.view.to_be_first.adapter.SelectionNoticeAdapter2;
import com.taldedor.intelligentparty.view.to_be_first.adapter.SelectionReportAdapter2;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 选题-》搜索界面
 */
public class TBFSearchActivity extends BaseActivity2 {
    //标签页的类型
    public static String TAB_TYPE = "tabType";
    /**
     * Tab number from the launching intent; only 1, 2 and 3 lead to an adapter and a search.
     */
    private int currentTab;
    /**
     * Static and mutable, so its value is shared by every instance; onViewClicked sets it just
     * before each request, and the request methods read it while building the call.
     */
    public static String C_TYPE = "46";
    @BindView(R.id.et_search)
    CustomEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    //搜索结果
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    //内容
    private List<NoticeBean2.Data> notices;

    /**
     * At most one of these is created, by initView, depending on currentTab; the other two stay
     * null.
     */
    private SelectionReportAdapter2 reportAdapter;
    private SelectionNoticeAdapter2 noticeAdapter;
    private ReleaseSelectionAdapter2 releaseAdapter;

    /**
     * Starts the search screen for a tab; for example open(context, 3) makes a later search send
     * type "47" through the notice search.
     */
    public static void open(Context context, int currentTab) {
        Intent intent = new Intent(context, TBFSearchActivity.class);
        intent.putExtra(TAB_TYPE, currentTab);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        //获取选题界面的TAB位置
        currentTab = getIntent().getIntExtra(TAB_TYPE, 1);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);

        // All three adapters get the same notices list, so showSearchResult only has to refill
        // that list and notify; a tab outside 1 to 3 leaves the RecyclerView without an adapter.
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        notices = new ArrayList<>();
        // A missing extra gives 1, which selects the notice adapter.
        if (1 == currentTab) {
            noticeAdapter = new SelectionNoticeAdapter2(this, notices);
            recycle.setAdapter(noticeAdapter);
        } else if (2 == currentTab) {
            releaseAdapter = new ReleaseSelectionAdapter2(this, notices);
            recycle.setAdapter(releaseAdapter);
        } else if (3 == currentTab) {
            reportAdapter = new SelectionReportAdapter2(this, notices);
            recycle.setAdapter(reportAdapter);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_search2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The colour is a cue only: grey for empty text, red otherwise; searching is still
                // gated by the trimmed check in onViewClicked.
                if (TextUtils.isEmpty(charSequence) ||
                        charSequence.length() == 0) {
                    tvSearch.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvSearch.setTextColor(getResources().getColor(R.color.red));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Handles both back and search; the binding class routes their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is trimmed, so input of only spaces counts as empty: it shows a
                // toast and the prompt, and leaves the earlier results and count in place.
                String keyWord = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                } else {
                    // Tabs 1 and 3 both call the notice search and differ only in C_TYPE ("46" and
                    // "47"); tab 2 calls the history search with "46".
                    if (1 == currentTab) {
                        C_TYPE = "46";
                        getAllNotice2(keyWord);
                    } else if (2 == currentTab) {
                        C_TYPE = "46";
                        getAllHistoryNotice2(keyWord);
                    } else if (3 == currentTab) {
                        C_TYPE = "47";
                        getAllNotice2(keyWord);
                    }
                }
                break;
        }
    }

    //显示搜索结果内容
    private void showSearchResult(List<NoticeBean2.Data> listResult) {
        // A null result shows the no-data text and clears the previous list and count.
        // An empty list hides the no-data text and shows a count of 0.
        if (null == listResult) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            notices.clear();
            // An adapter is present here because searches only start for tabs 1 to 3, and initView
            // sets one for each of those tabs.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            notices.clear();
            notices.addAll(listResult);
            recycle.getAdapter().notifyDataSetChanged();
            // For a 5-item response the header becomes 搜索结果 (5).
            tvSearchResult.setText("搜索结果 (" + notices.size() + ")");
        }
    }


    /**
     * 查询历史通知
     */
    public void getAllHistoryNotice2(String title) {
        // Derives a client from the shared Retrofit instance with another base URL, then sends
        // token, user id, keyword and C_TYPE along with the fixed values 2, 1 and
        // Integer.MAX_VALUE.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .searchHistoryNotices(Constants.getToken(), Constants.getUserId(), title,
                        2,
                        C_TYPE,
                        1,
                        Integer.MAX_VALUE
                ).compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable ex) {
                        // A failed request only shows the exception message in a toast; the list
                        // and count keep their previous state.
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object response) {
                        // The raw Subscriber delivers Object, so the response is cast to the
                        // notice list; handleResult passes it on to showSearchResult, which treats
                        // null and empty lists differently.
                        List<NoticeBean2.Data> listResult = (List<NoticeBean2.Data>) response;
                        handleResult(listResult);
                    }

                    public void handleResult(List<NoticeBean2.Data> listResult) {
                        showSearchResult(listResult);
                    }
                });
    }

    /**
     * 查询通知
     */
    public void getAllNotice2(String title) {
        // Same request pipeline as getAllHistoryNotice2 but calls searchNotices; tabs 1 and 3
        // reach it with different C_TYPE values.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .searchNotices(Constants.getToken(), Constants.getUserId(), title,
                        2,
                        C_TYPE,
                        1,
                        Integer.MAX_VALUE
                ).compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object response) {
                        List<NoticeBean2.Data> listResult = (List<NoticeBean2.Data>) response;
                        handleResult(listResult);
                    }

                    public void handleResult(List<NoticeBean2.Data> listResult) {
                        showSearchResult(listResult);
                    }
                });
    }

}
