/*
 * Searches competition notices by title and lists the matches. The tab type passed to open decides
 * both the adapter set in initView and the request sent by the search button. Type 1 calls
 * getNoticeRecordListByTitle and type 2 calls getNoticeListByTitle, and both replies go through
 * showResults, which refills the list shared with the adapter. A text watcher greys the search
 * button while the box is empty. Any other tab type leaves the list without an adapter and sends
 * no request.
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
import com.taldedor.intelligentparty.view.to_be_first.adapter.PublicPublicityAdapter;
import com.taldedor.intelligentparty.view.to_be_first.adapter.PublicityAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class ToBeFirestSearchActivity extends BaseActivity2 {

    /**
     * Type code sent with both title queries. It is public and not final, so any code can change
     * what later searches ask for.
     */
    public static String C_TYPE = "22"; // 争先创优的type值为22

    /**
     * Intent extra key for the tab type; open writes it and initView reads it.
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

    /**
     * Read once in initView, and 1 when the extra is missing.
     */
    private int tabType;

    /**
     * The one list given to whichever adapter initView creates. showResults clears and refills it
     * in place, so it must not be replaced.
     */
    private List<NoticeBean2.Data> searchResults;

    private PublicityAdapter publicityAdapter;
    private PublicPublicityAdapter publicPublicityAdapter;

    /**
     * tabType  1：争先创优查询，2：争先创优历史查询
     */
    public static void open(Context context, int tabType) {
        Intent intent = new Intent(context, ToBeFirestSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);

        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResults = new ArrayList<>();


        // One adapter is created only for tab types 1 and 2. For any other value recycle has no
        // adapter, and onViewClicked then starts no search, so showResults (which calls
        // recycle.getAdapter()) is never reached.
        if (1 == tabType) {
            publicityAdapter = new PublicityAdapter(this, (ArrayList<NoticeBean2.Data>) searchResults);
            recycle.setAdapter(publicityAdapter);
        } else if (2 == tabType) {
            publicPublicityAdapter = new PublicPublicityAdapter(this, (ArrayList<NoticeBean2.Data>) searchResults);
            recycle.setAdapter(publicPublicityAdapter);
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
                // 这里控制搜索字的变色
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

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The keyword is trimmed, so one made only of spaces counts as empty. The user
                // then gets a toast and the no-data text shows the prompt, while earlier results
                // stay in the list.
                String keyword = etSearch.getText().toString().trim();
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
     * A null reply clears the list and shows "暂无数据". A non-null but empty list hides the no-data
     * text and shows "搜索结果 (0)" with an empty list. For example, three matches give "搜索结果 (3)".
     */
    private void showResults(List<NoticeBean2.Data> noticeBeans) {
        if (noticeBeans == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            searchResults.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            searchResults.clear();
            searchResults.addAll(noticeBeans);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + searchResults.size() + ")");
        }
    }

    //争先创优历史条目
    public void getAllHistoryNotice2(String title) {
        // Used for tab type 2, and differs from getAllNotice2 only in the service method it calls.
        // An error shows its message as a toast through the application context and leaves the
        // current results in place.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .getNoticeListByTitle(Constants.getToken(), Constants.getSid(), title, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showResults(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //争先创优
    public void getAllNotice2(String title) {
        // Used for tab type 1, with the same arguments as the history query, including the trimmed
        // title.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class)
                .getNoticeRecordListByTitle(Constants.getToken(), Constants.getSid(), title, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showResults(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
