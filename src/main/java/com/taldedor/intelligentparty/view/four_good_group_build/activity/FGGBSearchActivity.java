/*
 * Runs a keyword search for one of three tabs. The opener passes the tab index in the intent, and
 * initView attaches one of three adapters, all built on the same searchResults list. Typing
 * recolors the search button. Tapping it checks the keyword, sets the static C_TYPE for the tab
 * and starts one of two Retrofit queries. Both query subscribers hand their list to
 * showSearchResult, which refills the shared list and notifies whichever adapter is attached.
 */
package com.taldedor.intelligentparty.view.four_good_group_build.activity;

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
import com.taldedor.intelligentparty.view.four_good_group_build.adapter.ReleaseSelectionAdapter;
import com.taldedor.intelligentparty.view.four_good_group_build.adapter.SelectionNoticeAdapter;
import com.taldedor.intelligentparty.view.four_good_group_build.adapter.SelectionReportAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 四好群建-搜索
 */

public class FGGBSearchActivity extends BaseActivity2 {


    /**
     * Static and shared by every instance; onViewClicked sets it before each request, so the query
     * reads the value for the current tab: "23" for tabs 1 and 2, "25" for tab 3.
     */
    public static String C_TYPE = "23";

    public static String TAB_TYPE = "tabType";
    //标签页类型（1、2、3）
    private int tabIndex;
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
    private SelectionNoticeAdapter noticeAdapter;
    private ReleaseSelectionAdapter releaseAdapter;
    private SelectionReportAdapter reportAdapter;

    /**
     * Every adapter is given this same list object, so showSearchResult refills it in place with
     * clear and addAll instead of assigning a new list.
     */
    private List<NoticeBean2.Data> searchResults;

    /**
     * Any of the three tab values opens the screen; the index is read back in initView under the
     * TAB_TYPE key.
     */
    public static void open(Context context, int tabIndex) {
        Intent intent = new Intent(context, FGGBSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabIndex);
        context.startActivity(intent);

    }


    @Override
    public void initView() {
        // With no extra the index defaults to 1, which selects the notice adapter and the
        // searchNotice query.
        tabIndex = getIntent().getIntExtra(TAB_TYPE, 1);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        searchResults = new ArrayList<>();
        // For an index other than 1, 2 or 3 no adapter is set, and the search click also starts no
        // request.
        if (1 == tabIndex) {

            noticeAdapter = new SelectionNoticeAdapter(this, searchResults);
            recycle.setAdapter(noticeAdapter);
        } else if (2 == tabIndex) {

            releaseAdapter = new ReleaseSelectionAdapter(this, searchResults);
            recycle.setAdapter(releaseAdapter);

        } else if (3 == tabIndex) {
            reportAdapter = new SelectionReportAdapter(this, searchResults);
            recycle.setAdapter(reportAdapter);
        }


    }

    @Override
    public int getLayout() {
        return R.layout.activity_four_good_group_search;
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
                // Only the button color changes, grey for empty text and red otherwise; the button
                // stays clickable either way, and the empty case is handled on click.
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


    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is trimmed, so input of only spaces counts as empty. In that case
                // the toast and the no-data label appear, and any earlier results stay in the
                // list.
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }
                // Tabs 1 and 3 both call getAllNotice2 and differ only in C_TYPE, while tab 2
                // calls the history query with the same C_TYPE as tab 1.
                if (1 == tabIndex) {
                    C_TYPE = "23";
                    getAllNotice2(key);
                } else if (2 == tabIndex) {
                    C_TYPE = "23";
                    getAllHistoryNotice2(key);
                } else if (3 == tabIndex) {
                    C_TYPE = "25";
                    getAllNotice2(key);
                }
                break;
        }
    }

    private void showSearchResult(List<NoticeBean2.Data> searchResult) {
        // A null result shows the no-data text and clears the previous list and count. An empty
        // list instead hides that text and shows "搜索结果 (0)".
        if (searchResult == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            searchResults.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
            return;
        }
        tvNoData.setVisibility(View.GONE);
        searchResults.clear();
        searchResults.addAll(searchResult);
        recycle.getAdapter().notifyDataSetChanged();
        tvSearchResult.setText("搜索结果 (" + searchResults.size() + ")");
    }


    /**
     * 获取发布列表
     */
    public void getAllHistoryNotice2(String key) {


        // On error only a toast with the exception message is shown; the list and the result count
        // keep their previous values.
        Subscriber apiSubscriber = new Subscriber<List<NoticeBean2.Data>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                // The application context is used for the toast rather than this activity.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<NoticeBean2.Data> data) {

                showResult(data);

            }

            public void showResult(List<NoticeBean2.Data> data) {
                showSearchResult(data);
            }

        };


        // Builds a new Retrofit instance from the shared client with the base URL from UrlUtil on
        // every call. Unlike searchNotice, this query sends the user id and the token but no sid.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .searchHistoryNotice(Constants.getUserId(), Constants.getToken(), key, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new unnamed.SchedulerTransformer<List<NoticeBean2.Data>>()).subscribe(apiSubscriber);
    }


    /**
     * 按关键字搜索通知列表
     */
    public void getAllNotice2(String key) {


        Subscriber apiSubscriber = new Subscriber<List<NoticeBean2.Data>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<NoticeBean2.Data> data) {

                showResult(data);

            }

            public void showResult(List<NoticeBean2.Data> data) {
                showSearchResult(data);
            }

        };


        // Sends the token and the sid plus the same keyword, C_TYPE and trailing arguments as the
        // history query; the result goes through the same showSearchResult path.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(PartyApiService.class)
                .searchNotice(Constants.getToken(), Constants.getSid(), key, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new unnamed.SchedulerTransformer<List<NoticeBean2.Data>>()).subscribe(apiSubscriber);
    }
}
