/*
 * Searches notices by keyword and lists the matches under one of two tabs. initView reads the tab
 * index, the notice kind ctype and the detail screen class from the intent. It then attaches
 * either the announcement or the organization adapter, and both share the notices list. Tapping
 * the search text sends the trimmed keyword to getAllNotice2 for tab 1 or to getAllHistoryNotice2
 * for tab 2. Both responses go through showResults, which refills notices and redraws whichever
 * adapter is attached. Typing only recolours the search button; no request runs until it is
 * tapped.
 */
package com.taldedor.intelligentparty.view.democracy.activity;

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
import com.taldedor.intelligentparty.view.democracy.adapter.DemocracyLiveAnnouncementAdapter;
import com.taldedor.intelligentparty.view.democracy.adapter.DemocracyLiveOrganizationAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 搜索通告
 */
public class DemocracyLiveSearchActivity extends BaseActivity2 {
    /**
     * TAB_TYPE is the intent extra key for the tab index. C_TYPE is sent on both searches unless the
     * opener gives another kind as "ctype".
     */
    public static String TAB_TYPE = "tabType";
    public static String C_TYPE = "11";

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
    private List<NoticeBean2.Data> notices;
    private DemocracyLiveAnnouncementAdapter announcementAdapter;// 公告
    private DemocracyLiveOrganizationAdapter organizationAdapter;// 组织
    private int tabIndex;
    /** The notices' kind and the screen a row opens: democracy's unless the opener (another module's search) gives its own. */
    private String ctype;
    private Class<?> detail;

    /**
     * Puts only the tab index in the intent, so initView falls back to C_TYPE and
     * DemocracyLiveDetailActivity.
     */
    public static void open(Context context, int tabIndex) {
        Intent intent = new Intent(context, DemocracyLiveSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabIndex);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Tab 1 is also used when the extra is missing.
        tabIndex = getIntent().getIntExtra(TAB_TYPE, 1);
        ctype = getIntent().hasExtra("ctype") ? getIntent().getStringExtra("ctype") : C_TYPE;
        // Whatever the "detail" extra holds is cast to a Class and handed to the adapter as the
        // screen a row opens.
        detail = getIntent().hasExtra("detail") ? (Class<?>) getIntent().getSerializableExtra("detail") : DemocracyLiveDetailActivity.class;
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives this same list instance, so showResults changes it in place and
        // only notifies. Assigning a new list here later would leave the adapter showing the old
        // one.
        notices = new ArrayList<>();
        if (1 == tabIndex) {
            announcementAdapter = new DemocracyLiveAnnouncementAdapter(this, notices, detail);
            recycle.setAdapter(announcementAdapter);
        } else if (2 == tabIndex) {
            organizationAdapter = new DemocracyLiveOrganizationAdapter(this, notices, detail);
            recycle.setAdapter(organizationAdapter);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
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
                // The button turns red once the box holds at least one character and grey again
                // when it is emptied.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() != 0) {
                    tvSearch.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvSearch.setTextColor(Color.parseColor("#999999"));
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
                // Trimming means a key of only spaces counts as empty and shows the prompt instead
                // of searching.
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show(this, "请输入关键字");
                    // The prompt reuses the no-data text, so it replaces the list's empty message
                    // until a search succeeds.
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                } else {
                    if (1 == tabIndex) {
                        getAllNotice2(key);
                    } else if (2 == tabIndex) {
                        getAllHistoryNotice2(key);
                    }
                }
                break;
        }
    }

    /**
     * Null clears the previous results and count and shows the no-data text. An empty list clears
     * the results and shows "(0)" without that text. With three items the header reads "搜索结果 (3)".
     */
    private void showResults(List<NoticeBean2.Data> data) {
        if (data == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            notices.clear();
            // getAdapter() returns the adapter attached in initView; notifying it is what redraws
            // the rows from the cleared list.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            // Hiding the no-data text here also clears the keyword prompt from an earlier empty
            // search.
            tvNoData.setVisibility(View.GONE);
            notices.clear();
            notices.addAll(data);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + notices.size() + ")");
        }
    }
    /**
     * 获取所有通告
     *
     * @param key 关键字
     */
    public void getAllNotice2(String key) {
        // Each call derives a fresh Retrofit from the shared one, pointed at
        // UrlUtil.getQuestionUrl2(). After the keyword it sends a fixed 2, ctype, 1 and
        // Integer.MAX_VALUE. The history search sends the same values.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getAllNotice(Constants.getToken(),
                        Constants.getSid(),
                        key,
                        Integer.valueOf(2), ctype, 1, Integer.MAX_VALUE)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object result) {
                                // The raw Subscriber hands over an Object, and the cast expects
                                // the notice list. A null list reaches the no-data branch of
                                // showResults.
                                handleResults((List<NoticeBean2.Data>) result);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure only shows a toast, so the previous results and count
                                // stay on screen.
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResults(List<NoticeBean2.Data> data) {
                                showResults(data);
                            }
                        });
    }

    /**
     * 获取历次公告
     *
     * @param key 关键字
     */
    public void getAllHistoryNotice2(String key) {
        // Matches getAllNotice2 except for the service method called, so both tabs share one
        // result display and error handling.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getAllHistoryNotice(Constants.getToken(),
                        Constants.getSid(),
                        key,
                        Integer.valueOf(2), ctype, 1, Integer.MAX_VALUE)
                        .compose(new SchedulerTransformer<>())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object result) {
                                handleResults((List<NoticeBean2.Data>) result);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleResults(List<NoticeBean2.Data> data) {
                                showResults(data);
                            }
                        });
    }
}
