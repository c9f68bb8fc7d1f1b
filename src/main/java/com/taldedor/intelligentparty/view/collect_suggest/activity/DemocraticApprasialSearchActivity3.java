/*
 * Runs a keyword search over notices in one of two modes and lists the matches. open passes the
 * mode as an intent extra, and initView reads it and attaches one of two adapters to a single
 * shared noticeList. A click on the search button trims the keyword and, for mode 1 or 2, sends
 * the matching Retrofit request. Its onNext hands the returned list to showSearchResult, which
 * refills noticeList in place and updates the count and no-data texts. A text watcher only
 * recolours the search button to reflect whether the field is empty.
 */
package com.taldedor.intelligentparty.view.collect_suggest.activity;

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
import com.taldedor.intelligentparty.view.collect_suggest.adapter.DemocraticAppraisalAdapter3;
import com.taldedor.intelligentparty.view.collect_suggest.adapter.ReleaseAdapter3;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * <p>
 * 描述：议事通知搜索界面
 */
public class DemocraticApprasialSearchActivity3 extends BaseActivity2 {

    /**
     * Read once in initView, with 1 used when the extra is missing; it decides both which adapter
     * is attached and which request a search sends.
     */
    private int tabType;
    @BindView(R.id.et_search)
    CustomEditText etSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Extra key shared by open, which writes it, and initView, which reads it.
     */
    public static String TAB_TYPE = "tabType";    //页面类型
    /**
     * Sent as the fifth argument of both search requests.
     */
    public static String C_TYPE = "48";
    /**
     * Created in initView and handed to the chosen adapter; showSearchResult clears and refills
     * this same instance and then notifies the RecyclerView's adapter, instead of assigning a new
     * list.
     */
    private List<NoticeBean2.Data> noticeList;
    private ReleaseAdapter3 releaseAdapter;
    private DemocraticAppraisalAdapter3 democraticAdapter;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * @param type 1：搜索通知，2：搜索历史通知
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, DemocraticApprasialSearchActivity3.class);
        intent.putExtra(TAB_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_democratic_apprasial_search3;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Must run before the adapter choice below, which depends on it.
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        noticeList = new ArrayList<>();
        // Only one adapter is created per screen, so the other adapter field stays null.
        if (1 == tabType) {
            democraticAdapter = new DemocraticAppraisalAdapter3(this, noticeList);
            recycle.setAdapter(democraticAdapter);
        } else if (2 == tabType) {
            releaseAdapter = new ReleaseAdapter3(this, noticeList);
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
                // While the field is empty the button is grey #999999, and the first character
                // turns it red; text made only of spaces still turns it red but is rejected on
                // click after trimming.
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
                // Trimming makes input like "  " empty, so it gets the toast and no-data message
                // and no request is sent.
                String content = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(DemocraticApprasialSearchActivity3.this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }
                // For example, tabType 2 routes the keyword to getAllHistoryNotice2 and its
                // history endpoint.
                if (1 == tabType) {
                    getAllNotice2(content);
                } else if (2 == tabType) {
                    getAllHistoryNotice2(content);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 展示搜索结果
     *
     * @param datas 搜索结果列表
     */
    private void showSearchResult(List<NoticeBean2.Data> datas) {
        // A null result clears the previous items and shows the no-data text. An empty list
        // hides that text and shows "搜索结果 (0)".
        if (datas == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            noticeList.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            noticeList.clear();
            noticeList.addAll(datas);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + noticeList.size() + ")");
        }
    }

    /**
     * 查询历史记录
     */
    public void getAllHistoryNotice2(String name) {
        // A fresh Retrofit instance is derived from the shared one on each search, with its base
        // URL replaced by UrlUtil.getQuestionUrl2; the keyword goes in third, after the token and
        // sid, followed by 2, C_TYPE, 1 and Integer.MAX_VALUE.
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getHistoryNoticeListByTitle(
                        Constants.getToken(),
                        Constants.getSid(),
                        name,
                        Integer.valueOf(2),
                        C_TYPE,
                        1,
                        Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object listObjectApiResult) {
                        // The subscriber is raw, so the result arrives as Object and is cast
                        // unchecked to the notice list; a null result falls into
                        // showSearchResult's no-data branch.
                        showSearchResult((List<NoticeBean2.Data>) listObjectApiResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast with the exception message is shown, so the list
                        // and counters keep the previous search's results.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                    // Nothing happens here because every UI update is done in onNext.
                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 根据标题参数搜索议事通知
     *
     * @param title 标题关键字
     */
    public void getAllNotice2(String title) {
        // Same request chain as getAllHistoryNotice2 with the same argument order, but it calls
        // getNoticeListByTitle; each search sends a new request.
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeListByTitle(Constants.getToken(),
                        Constants.getSid(),
                        title,
                        Integer.valueOf(2),
                        C_TYPE,
                        1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object listObjectApiResult) {
                        // Same unchecked cast as in the history search; the result goes to the
                        // same showSearchResult, so both modes share the display logic.
                        showSearchResult((List<NoticeBean2.Data>) listObjectApiResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Previous results also stay on screen after a failed search in this mode.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
