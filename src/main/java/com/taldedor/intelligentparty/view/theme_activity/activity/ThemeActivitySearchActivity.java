/*
 * Keyword search over one of two notice lists, chosen by the int that open() puts under TAB_TYPE
 * (defaulting to 1). Tab 1 pairs EventNotificationAdapter with searchNotices, and tab 2 pairs
 * OrganizeActivitiesAdapter with searchHistoryNotices. Both requests deliver into showResults,
 * which replaces the shared list and updates the result count and empty label. A request is sent
 * only when the search label is tapped; typing only changes that label's colour.
 */
package com.taldedor.intelligentparty.view.theme_activity.activity;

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
import com.taldedor.intelligentparty.view.theme_activity.adapter.EventNotificationAdapter;
import com.taldedor.intelligentparty.view.theme_activity.adapter.OrganizeActivitiesAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class ThemeActivitySearchActivity extends BaseActivity2 {
    /**
     * Intent extra key shared by open() and initView.
     */
    public static String TAB_TYPE = "tabType";
    /**
     * Same literal as the one ThemeActivityResultActivity sends; both searches pass it.
     */
    public static String C_TYPE = "19";

    @BindView(R.id.et_search)
    CustomEditText etSearch;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Only 1 and 2 have meaning: any other value sets no adapter, and tapping search then sends no
     * request.
     */
    private int tabIndex;

    /**
     * Only one of the two adapters is created, and both wrap the same notices list.
     */
    private EventNotificationAdapter eventAdapter;
    private OrganizeActivitiesAdapter organizeAdapter;
    private List<NoticeBean2.Data> notices;

    public static void open(Context activity, int tabIndex) {
        Intent intent = new Intent(activity, ThemeActivitySearchActivity.class);
        intent.putExtra(TAB_TYPE, tabIndex);
        activity.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    @Override
    public void initView() {
        // Defaults to the first tab when the extra is missing.
        tabIndex = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        notices = new ArrayList<>();
        if (1 == tabIndex) {
            eventAdapter = new EventNotificationAdapter(this, notices);
            recycle.setAdapter(eventAdapter);
        } else if (2 == tabIndex) {
            organizeAdapter = new OrganizeActivitiesAdapter(this, notices);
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
                // Red when the field has text, grey when it is empty; no search runs here.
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

    /**
     * Nothing loads on open; results appear only after a search.
     */
    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        String key;
        switch (view.getId()) {
            case R.id.tv_search:
                // Trimmed, so input made only of spaces counts as empty. In that case a prompt is
                // shown and earlier results stay in the list.
                key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }

                // Tab decides the endpoint; it matches the adapter chosen in initView.
                if (1 == tabIndex) {
                    getAllNotice2(key);
                } else if (2 == tabIndex) {
                    getAllHistoryNotice2(key);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }


    }

    private void showResults(List<NoticeBean2.Data> searchSupplierList) {
        // A null response clears the list and shows "暂无数据" with a count of 0. An empty non-null
        // list goes to the else branch, hiding the label while the count still reads 0.
        if (searchSupplierList == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            notices.clear();
            // Whichever adapter initView set; both read the same notices list.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + notices.size() + ")");
        } else {
            tvNoData.setVisibility(View.GONE);
            notices.clear();
            notices.addAll(searchSupplierList);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + notices.size() + ")");
        }
    }

    /**
     * 获取所有的历史活动
     */
    public void getAllHistoryNotice2(String key) {
        // Each search builds its own Retrofit instance with the question base URL. A failure
        // leaves the previous results on screen.
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .searchHistoryNotices(Constants.getToken(), Constants.getSid(),
                        key, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        // This local shadows the field; the field itself is filled inside
                        // showResults.
                        List<NoticeBean2.Data> notices = (List<NoticeBean2.Data>) data;
                        showResults(notices);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取当前的活动
     */
    public void getAllNotice2(String key) {
        // Same request shape as the history search, differing only in the endpoint called.
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .searchNotices(Constants.getToken(), Constants.getSid(),
                        key, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object data) {
                        // Local shadows the field, which showResults updates.
                        List<NoticeBean2.Data> notices = (List<NoticeBean2.Data>) data;
                        showResults(notices);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
