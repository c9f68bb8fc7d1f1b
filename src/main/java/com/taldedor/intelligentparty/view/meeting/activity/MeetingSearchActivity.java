/*
 * Searches meeting notices by keyword and lists the results with one of three adapters, chosen by
 * the tab type passed to open. initView reads the tab and builds the shared searchResults list
 * together with the matching adapter. A search click sets C_TYPE and picks one of the two
 * requests. Each request's onNext passes its list to showSearchResults, which refills
 * searchResults in place and refreshes whichever adapter the RecyclerView holds. The text watcher
 * only changes the colour of the search button.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import unnamed.ToastUtils;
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
import com.taldedor.intelligentparty.view.meeting.adapter.MeetingCollectionAdapter;
import com.taldedor.intelligentparty.view.meeting.adapter.MeetingPublishAdapter;
import com.taldedor.intelligentparty.view.meeting.adapter.SelectionReportAdapter3;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ApiService;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class MeetingSearchActivity extends BaseActivity2 {

    /**
     * Intent extra key that open writes and initView reads back.
     */
    public static String TAB_TYPE = "tabType";
    /**
     * Static, so all instances share one value; each search click sets it before the request reads
     * it: "6" for tabs 1 and 2, "7" for tab 3.
     */
    public static String C_TYPE = "6";
    private int tabType;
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
     * The one list instance given to whichever adapter is created; showSearchResults changes its
     * contents rather than replacing it, so the adapter sees the new rows.
     */
    private List<NoticeBean2.Data> searchResults;

    private MeetingCollectionAdapter collectionAdapter;
    private SelectionReportAdapter3 selectionAdapter;


    private MeetingPublishAdapter publishAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    public static void open(Context context, int tabType) {
        Intent intent = new Intent(context, MeetingSearchActivity.class);
        intent.putExtra(MeetingSearchActivity.TAB_TYPE, tabType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        // With no extra the tab defaults to 1, the collection adapter; a value other than 1, 2 or
        // 3 sets no adapter, and the search click then sends no request.
        tabType = getIntent().getIntExtra(MeetingSearchActivity.TAB_TYPE, 1);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);

        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The list must exist before the adapter is built, because every adapter constructor
        // receives this same reference.
        this.searchResults = new ArrayList<>();
        if (1 == tabType) {
            collectionAdapter = new MeetingCollectionAdapter(this, searchResults);
            recycle.setAdapter(collectionAdapter);
        } else if (2 == tabType) {
            publishAdapter = new MeetingPublishAdapter(this, searchResults);
            recycle.setAdapter(publishAdapter);
        } else if (3 == tabType) {
            selectionAdapter = new SelectionReportAdapter3(this, searchResults);
            recycle.setAdapter(selectionAdapter);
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
                // Only the colour reacts to the text: grey when empty, red otherwise. An empty
                // search still reaches onViewClicked, which handles it.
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
                // Trimming makes whitespace-only input count as empty, so "   " shows the prompt
                // and sends no request.
                String searchText = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                } else {
                    // Tabs 1 and 3 call the same getAllNotice2 endpoint and differ only in C_TYPE
                    // ("6" against "7"); tab 2 uses the history endpoint with "6".
                    if (1 == tabType) {
                        C_TYPE = "6";
                        getAllNotice2(searchText);
                    } else if (2 == tabType) {
                        C_TYPE = "6";
                        getAllHistoryNotice2(searchText);
                    } else if (3 == tabType) {
                        C_TYPE = "7";
                        getAllNotice2(searchText);
                    }
                }
                break;
        }
    }


    /**
     * A null list shows the "no data" label and clears the earlier rows. An empty list hides the
     * label, clears the rows and shows a count of 0.
     */
    private void showSearchResults(List<NoticeBean2.Data> data) {
        if (data == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            searchResults.clear();
            // getAdapter() is used instead of a typed field so the same refresh works for
            // whichever of the three adapters initView set.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            // Clear then addAll keeps the list the adapter already holds; for example, 3 results
            // give "搜索结果 (3)" from searchResults.size().
            searchResults.clear();
            searchResults.addAll(data);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + searchResults.size() + ")");
        }
    }


    public void getAllHistoryNotice2(String searchText) {
        // Each call derives a fresh Retrofit from the shared client's builder with a different
        // base URL, so the shared client's other settings are reused without being changed.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        // C_TYPE is read when this call is built, so the value set by the click just before it
        // applies.
        service.getAllHistoryNotice(
                Constants.getToken(),
                Constants.getUserId(),
                searchText,
                2,
                C_TYPE,
                1,
                Integer.MAX_VALUE
        )
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure only a toast with the exception message appears; the list,
                        // count and no-data label keep their previous state.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw emission is cast to the result list without a check; a null
                        // emission goes to the "no data" branch of showSearchResults.
                        showSearchResults((List<NoticeBean2.Data>) o);
                    }

                });
    }

    /**
     * Same request setup as getAllHistoryNotice2 except for the endpoint; used by tabs 1 and 3.
     */
    public void getAllNotice2(String searchText) {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        service.getAllNotice(
                Constants.getToken(),
                Constants.getUserId(),
                searchText,
                2,
                C_TYPE,
                1,
                Integer.MAX_VALUE
        )
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        showSearchResults((List<NoticeBean2.Data>) o);
                    }

                });
    }
}
