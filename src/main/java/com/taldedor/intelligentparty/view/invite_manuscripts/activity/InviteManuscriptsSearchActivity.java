/*
 * Searches invite-manuscript notices by keyword and lists the matches. open puts a tab number in
 * the intent: tab 1 searches current notices through ManuscriptTasksAdapter, and tab 2 searches
 * history through ReleaseTaskAdapter, with both adapters backed by the shared noticeList. Tapping
 * search trims the input, rejects an empty keyword and calls one of the two request methods; their
 * subscribers hand the returned list to showResults. The search label turns red while the box
 * holds any text and grey when it is empty. Nothing loads until the first search.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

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
import com.taldedor.intelligentparty.view.invite_manuscripts.adapter.ManuscriptTasksAdapter;
import com.taldedor.intelligentparty.view.invite_manuscripts.adapter.ReleaseTaskAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 约稿信息搜索
 */
public class InviteManuscriptsSearchActivity extends BaseActivity2 {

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
     * Only one of the two adapters is created, chosen by currentTab in initView.
     */
    private ManuscriptTasksAdapter manuscriptAdapter;
    private ReleaseTaskAdapter releaseAdapter;
    /**
     * Sent unchanged as an argument of both search requests.
     */
    public static String C_TYPE = "14";
    /**
     * Intent extra key under which open stores the tab number.
     */
    public static String TAB_TYPE = "tabType";
    private List<NoticeBean2.Data> noticeList;
    /**
     * Read from the intent in initView; it defaults to 1 when the extra is absent.
     */
    private int currentTab;

    public static void open(Context context, int currentTab) {
        Intent intent = new Intent(context, InviteManuscriptsSearchActivity.class);
        intent.putExtra(TAB_TYPE, currentTab);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        currentTab = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);

        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        noticeList = new ArrayList<>();
        // For a tab other than 1 or 2 no adapter is set, and the search button sends no request.
        if (1 == currentTab) {
            manuscriptAdapter = new ManuscriptTasksAdapter(this, noticeList);
            recycle.setAdapter(manuscriptAdapter);
        } else if (2 == currentTab) {
            releaseAdapter = new ReleaseTaskAdapter(this, noticeList);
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
                // The colour depends only on whether there are any characters. For example, "  "
                // turns the label red, but the click handler trims it to empty and rejects it.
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
                // An empty trimmed keyword shows "请输入关键字" as a toast and in tvNoData, and the
                // current list is left as it is.
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    break;
                }
                if (1 == currentTab) {
                    getAllNotice2(key);
                } else if (2 == currentTab) {
                    getAllHistoryNotice2(key);
                }
                break;
            default:
                break;
        }
    }

    private void showResults(List<NoticeBean2.Data> list) {
        // A null list shows "暂无数据" and clears the earlier results and count. A non-null list,
        // even an empty one, replaces them.
        if (list == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            noticeList.clear();
            // getAdapter() returns whichever adapter initView set, so this works on both tabs.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            noticeList.clear();
            noticeList.addAll(list);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + noticeList.size() + ")");
        }
    }

    /**
     * 根据关键字搜索历史通知
     */
    public void getAllHistoryNotice2(String key) {
        // History search sends userId and token, while searchNotice below sends token and sid. The
        // remaining arguments, ending with Integer.MAX_VALUE, are the same in both calls.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .searchHistoryNotice(Constants.getUserId(), Constants.getToken(),
                        key, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On error only a toast appears, and the previous results stay on screen.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // This helper shadows the activity method inside the subscriber, so it
                    // forwards to the outer showResults.
                    public void showResults(List<NoticeBean2.Data> list) {
                        InviteManuscriptsSearchActivity.this.showResults(list);
                    }

                    @Override
                    public void onNext(Object object) {
                        // The Object is cast to a list; a null emission takes the "暂无数据" branch of
                        // showResults.
                        showResults((List<NoticeBean2.Data>) object);
                    }
                });
    }

    /**
     * 根据关键字搜索约稿信息
     */
    public void getAllNotice2(String key) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class)
                .searchNotice(Constants.getToken(), Constants.getSid(),
                        key, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showResults(List<NoticeBean2.Data> list) {
                        InviteManuscriptsSearchActivity.this.showResults(list);
                    }

                    @Override
                    public void onNext(Object object) {
                        showResults((List<NoticeBean2.Data>) object);
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_manuscripts_search;
    }

    @Override
    public void initData() {
    }
}
