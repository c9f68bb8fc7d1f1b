/*
 * Runs a keyword search over plan notices and lists the matches on one screen. The tab number
 * passed in through open() (1 or 2) is read once in initView and fixes both the list adapter and
 * which of the two search requests a click on the search button sends. Both requests go to the
 * base URL from UrlUtil.getQuestionUrl2() and hand their result to showSearchResult. That method
 * refills the single dataList that the chosen adapter was built on, then notifies it.
 */
package com.taldedor.intelligentparty.view.party_arrange.activity;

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

    /**
     * Intent extra key that open() writes and initView reads; when the extra is missing the screen
     * falls back to tab 1.
     */
    public static String TAB_TYPE = "tabType";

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

    private EventNotificationAdapter eventAdapter;
    private OrganizeActivitiesAdapter organizeAdapter;
    /**
     * Whichever adapter is built receives this same list instance, so results must be copied into
     * it in place; assigning a new list would leave the adapter showing old rows.
     */
    private List<NoticeBean2.Data> dataList;
    private int tabType;
    /**
     * Passed as the notice-type argument of both search requests, and also put under "ctype" in
     * PartyArrangeActivity's fragment arguments, so the search and the tab lists query the same
     * kind of notice.
     */
    public static String C_TYPE = "45";

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    @Override
    public void initView() {
        // Read once here; tabType stays fixed for the life of the screen.
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color),
                0);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataList = new ArrayList<>();
        // Only 1 and 2 attach an adapter. For any other value the list has none, and onViewClicked
        // then sends no request, so showSearchResult never calls getAdapter() on an empty list.
        if (1 == tabType) {
            eventAdapter = new EventNotificationAdapter(this, dataList, CompanyPlanDetailActivity.class);
            recycle.setAdapter(eventAdapter);
        } else if (2 == tabType) {
            organizeAdapter = new OrganizeActivitiesAdapter(this, dataList, CompanyPlanDetailActivity.class);
            recycle.setAdapter(organizeAdapter);
        }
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
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Only recolours the search label, grey when empty and red otherwise; the click is
                // still accepted when empty and is checked in onViewClicked.
                if (TextUtils.isEmpty(s) || s.length() == 0) {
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

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Trimming makes whitespace-only input count as empty: "   " becomes "", which
                // shows the prompt instead of searching.
                String keyword = etSearch.getText().toString().trim();
                // On empty input the rows from the last search stay on screen; only the prompt is
                // shown, as a toast and in the no-data text.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }
                if (1 == tabType) {
                    getAllNotice2(keyword);
                } else if (2 == tabType) {
                    getAllHistoryNotice2(keyword);
                }
                break;
        }
    }


    /**
     * Starts the search screen for one tab; callers pass 1 for the event list or 2 for the
     * organize list.
     */
    public static void open(Context context, int tabType) {
        Intent intent = new Intent(context, CompanyPlanSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabType);
        context.startActivity(intent);
    }

    /**
     * A null result shows the "no data" text and clears the previous rows and count. An empty
     * list hides that text and shows a count of 0.
     */
    private void showSearchResult(List<NoticeBean2.Data> dataListFromNet) {
        if (null == dataListFromNet) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            dataList.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
            return;
        }
        tvNoData.setVisibility(View.GONE);
        // Clear-then-add keeps the adapter's list reference; with 3 rows returned the header reads
        // "搜索结果 (3)".
        dataList.clear();
        dataList.addAll(dataListFromNet);
        recycle.getAdapter().notifyDataSetChanged();
        tvSearchResult.setText("搜索结果 (" + dataList.size() + ")");
    }


    /**
     * Search used by tab 2. Page 1 with size Integer.MAX_VALUE asks for every match in one
     * request, so this screen has no paging.
     */
    public void getAllHistoryNotice2(String keyword) {
        String questionUrl = UrlUtil.getQuestionUrl2();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(questionUrl).build().create(PartyApiService.class)
                .getNoticeListByTitle(Constants.getToken(), Constants.getSid(), keyword, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber delivers an Object, and it is cast to the row list here; any
                // other payload type would throw ClassCastException at this line.
                handleResult((List<NoticeBean2.Data>) o);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast through the application context; the list and the
                // result count keep the previous search's values.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }

            public void handleResult(List<NoticeBean2.Data> dataListFromNet) {
                showSearchResult(dataListFromNet);
            }
        });
    }


    /**
     * Search used by tab 1; same arguments and result handling as getAllHistoryNotice2 but through
     * getNoticeRecordListByTitle.
     */
    public void getAllNotice2(String keyword) {
        String questionUrl = UrlUtil.getQuestionUrl2();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(questionUrl).build().create(PartyApiService.class)
                .getNoticeRecordListByTitle(Constants.getToken(), Constants.getSid(), keyword, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
                handleResult((List<NoticeBean2.Data>) o);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT)
                        .show();
            }

            public void handleResult(List<NoticeBean2.Data> dataListFromNet) {
                showSearchResult(dataListFromNet);
            }
        });
    }

}
