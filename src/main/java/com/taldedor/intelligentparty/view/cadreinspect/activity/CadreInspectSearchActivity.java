/*
 * Lets the user search one of three record lists by keyword, where the tab type from the launching
 * intent picks the kind. initView reads that type and attaches the matching adapter. onViewClicked
 * then starts the request for the same kind, so adapter and request always agree. Notice and
 * publish results go through showSearchResult into the shared dataList, and vote results fill
 * voteList inside getList's callback. Each request overwrites the single subscription field, so
 * onDestroy can cancel only the request started last. While typing, the search button turns gray
 * when the field is empty and red once it holds text.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import rx.Subscriber;
import rx.Subscription;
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
import com.taldedor.intelligentparty.bean.VoteListBean;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.NoticeInspectAdapter;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.PublishInspectAdapter;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.VoteInspectAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * @Description: 干部测评搜索页，按关键字搜索投票、公示或刊登记录
 */
public class CadreInspectSearchActivity extends BaseActivity2 {

    /**
     * Key of the int extra that open writes and initView reads.
     */
    public static String TAB_TYPE = "tabType";
    /**
     * Set once in initView. A value other than 1, 2 or 3 attaches no adapter, and a non-empty
     * search then starts no request.
     */
    private int tabType; // 1 投票 2 公示 3 刊登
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

    private VoteInspectAdapter voteAdapter;
    private NoticeInspectAdapter noticeAdapter;
    private PublishInspectAdapter publishAdapter;
    /**
     * Created only for tab 1. getList's callback clears and refills this same list, so the
     * VoteInspectAdapter that wraps it sees the new rows.
     */
    private List<VoteListBean> voteList; // 投票记录集合
    /**
     * Always created, even for the vote tab. The notice and publish adapters both wrap this same
     * instance, which showSearchResult refills in place.
     */
    private List<NoticeBean2.Data> dataList;
    /**
     * Replaced by every search, so onDestroy can unsubscribe only the request started last.
     */
    private Subscription subscription;

    /**
     * @param context  调用activity
     * @param tabType  1 投票 2 公示 3 刊登
     */
    public static void open(Context context, int tabType) {
        // The tab type is the only input this screen takes from its caller.
        Intent intent = new Intent(context, CadreInspectSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabType);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    @Override
    public void initView() {
        // A missing extra falls back to 1, the vote search.
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created before the branch because both list adapters below are built around this exact
        // object.
        dataList = new ArrayList<>();
        // The adapter set here decides which list the result callbacks fill, because those
        // callbacks call notifyDataSetChanged on whatever adapter recycle holds.
        if (1 == tabType) {
            voteList = new ArrayList<>();
            voteAdapter = new VoteInspectAdapter(this, voteList);
            recycle.setAdapter(voteAdapter);
        } else if (2 == tabType) {
            noticeAdapter = new NoticeInspectAdapter(this, dataList);
            recycle.setAdapter(noticeAdapter);
        } else if (3 == tabType) {
            publishAdapter = new PublishInspectAdapter(this, dataList);
            recycle.setAdapter(publishAdapter);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Passed as a fixed argument to both notice-style queries. The vote query passes the int
     * literal 27 instead of this field.
     */
    public static String C_TYPE = "27";
    @Override
    public void initListener() {
        etSearch.addTextChangedListener(new TextWatcher()     { //给输入框添加监听器
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. One typed space already turns the button red, but
                // onViewClicked trims the text and rejects a blank-only entry.
                if (TextUtils.isEmpty(s) || s.length() == 0) { //判断输入框输入的内容长度
                    tvSearch.setTextColor(Color.parseColor("#999999"));
                } else {
                    tvSearch.setTextColor(getResources().getColor(R.color.red));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both ids reach this method through the debounced click listeners set up by the generated
     * binding.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.tv_search: // 搜索
                // Trimmed, so an input of "  " counts as empty and sends no request.
                String kw = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(kw)) {
                    ToastUtils.show(this, "请输入关键字");
                    // The prompt reuses the no-data label. Earlier results and the count text stay
                    // on screen.
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                } else {
                    // The same tabType test as in initView, so each request feeds the list its
                    // adapter wraps.
                    if (1 == tabType) {
                        getList(kw);
                    } else if (2 == tabType) {
                        getAllNotice2(kw);
                    } else if (3 == tabType) {
                        getAllHistoryNotice2(kw);
                    }
                }
                break;
        }
    }

    /**
     * 显示公示或刊登的搜索结果
     */
    private void showSearchResult(List<NoticeBean2.Data> result) {
        // A null result clears the previous rows and count and shows the label. An empty list
        // hides the label and shows "搜索结果 (0)".
        if (result == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            // Cleared in place rather than replaced, because the attached adapter holds a
            // reference to this list.
            dataList.clear();
            // Refreshes whichever adapter initView attached, the notice one or the publish one.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(result);
            recycle.getAdapter().notifyDataSetChanged();
            // Three returned rows show as "搜索结果 (3)".
            tvSearchResult.setText("搜索结果 (" + dataList.size() + ")");
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no search has been started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 查询 刊登 记录
     */
    public void getAllHistoryNotice2(String kw) {
        // Builds a new Retrofit from the shared client with the question base URL on every call.
        // It sends the token, the sid, the keyword and fixed arguments, matching getAllNotice2
        // except for the endpoint.
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getAllHistoryNotice(Constants.getToken(), Constants.getSid(),
                        kw, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> o) {
                        onResultList(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure only the error message is shown. The list and the count keep
                        // their previous contents.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Forwards the result to the same display path that getAllNotice2 uses.
                    public void onResultList(List<NoticeBean2.Data> result) {
                        showSearchResult(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 查询 公示 记录
     */
    public void getAllNotice2(String kw) {
        // Identical to getAllHistoryNotice2 apart from calling getAllNotice.
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getAllNotice(Constants.getToken(), Constants.getSid(),
                        kw, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> o) {
                        onResultList(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onResultList(List<NoticeBean2.Data> result) {
                        showSearchResult(result);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 查询投票记录
     */
    public void getList(String kw) {
        // The vote endpoint takes its arguments in a different order, with the keyword last.
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getVoteList(Constants.getToken(), Constants.getSid(),
                        27, 1, Integer.MAX_VALUE, kw)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<VoteListBean>>() {
                    @Override
                    public void onNext(List<VoteListBean> o) {
                        onResultList(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onResultList(List<VoteListBean> result) {
                        // Same null and non-null handling as showSearchResult, applied to
                        // voteList. Only tab 1, where voteList exists, calls getList.
                        if (result == null) {
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("暂无数据");
                            voteList.clear();
                            recycle.getAdapter().notifyDataSetChanged();
                            tvSearchResult.setText("搜索结果 (0)");
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            voteList.clear();
                            voteList.addAll(result);
                            recycle.getAdapter().notifyDataSetChanged();
                            tvSearchResult.setText("搜索结果 (" + voteList.size() + ")");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
