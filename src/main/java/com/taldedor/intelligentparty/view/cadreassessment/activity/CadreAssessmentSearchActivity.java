/*
 * Offers a keyword search over one of four cadre assessment lists, chosen by the tab number passed
 * to open. initView reads that number and sets the matching adapter on the list. For tabs 2 to 4
 * it also sets the type code used in notice queries. A tap on the search text then sends the
 * trimmed keyword to the request for that tab. Tab 1 fills a questionnaire list and updates its
 * count itself, while tabs 2 to 4 share one notice list that showResult refills; the text watcher
 * only recolors the search button.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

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
import com.taldedor.intelligentparty.bean.QuestionnaireBean;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentImplementAdapter;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentNoticeAdapter;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentReceivedAssessmentAdapter;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentTaskAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class CadreAssessmentSearchActivity extends BaseActivity2 {
    /**
     * Type code sent with notice searches. It is static, so all instances share it and it keeps
     * the last value set by initView: tabs 2 and 3 set "28", tab 4 sets "29".
     */
    public static String C_TYPE = "";
    /**
     * Intent extra key that holds the tab number, 1 to 4.
     */
    public static String TAB_TYPE = "tabType";

    /**
     * Starts the search screen for a tab; tabType picks the list, adapter and request, as traced
     * in initView and onViewClicked.
     */
    public static void open(Context context, int tabType) {
        Intent intent = new Intent(context, CadreAssessmentSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabType);
        context.startActivity(intent);
    }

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
     * Tab number from the intent; it is 1 when the extra is missing.
     */
    private int tabIndex;
    /**
     * Shared result list for tabs 2 to 4. It is created for every tab, so showResult can always
     * clear it.
     */
    private List<NoticeBean2.Data> noticeData;
    /**
     * Created only for tab 1, so getList may run only when tabIndex is 1.
     */
    private List<QuestionnaireBean> questionnaireData;
    private CadreAssessmentReceivedAssessmentAdapter receivedAdapter;
    private CadreAssessmentNoticeAdapter noticeAdapter;
    private CadreAssessmentImplementAdapter implementAdapter;
    private CadreAssessmentTaskAdapter taskAdapter;

    @Override
    public void initView() {
        tabIndex = getIntent().getIntExtra(TAB_TYPE, 1);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        noticeData = new ArrayList<>();
        // The branch taken decides which adapter backs the list. A number outside 1 to 4 leaves
        // the list with no adapter, and a later search then sends no request.
        if (1 == tabIndex) {
            questionnaireData = new ArrayList<>();
            receivedAdapter = new CadreAssessmentReceivedAssessmentAdapter(this, questionnaireData);
            recycle.setAdapter(receivedAdapter);
        } else if (2 == tabIndex) {
            // Tabs 2 and 3 both use type "28" but different adapters and requests; tab 3 searches
            // history notices.
            C_TYPE = "28";
            noticeAdapter = new CadreAssessmentNoticeAdapter(this, noticeData);
            recycle.setAdapter(noticeAdapter);
        } else if (3 == tabIndex) {
            C_TYPE = "28";
            implementAdapter = new CadreAssessmentImplementAdapter(this, noticeData);
            recycle.setAdapter(implementAdapter);
        } else if (4 == tabIndex) {
            C_TYPE = "29";
            taskAdapter = new CadreAssessmentTaskAdapter(this, noticeData);
            recycle.setAdapter(taskAdapter);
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
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text made only of spaces still turns the button red here, but the search trims
                // the text and treats it as empty.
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
                // The keyword is trimmed before the empty check, so "  " counts as no input and
                // shows the prompt instead of searching.
                String s = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                } else {
                    // Example: tabIndex 4 sends the keyword to getAllNotice2 with C_TYPE "29", and
                    // tabIndex 3 sends it to getAllHistoryNotice2 with "28".
                    if (1 == tabIndex) {
                        getList(s);
                    } else if (2 == tabIndex) {
                        getAllNotice2(s);
                    } else if (3 == tabIndex) {
                        getAllHistoryNotice2(s);
                    } else if (4 == tabIndex) {
                        getAllNotice2(s);
                    }
                }
                break;

        }
    }

    /**
     * A null payload shows the no-data message and clears the previous results and count.
     * An empty list clears the results, hides the message and shows a count of 0.
     */
    private void showResult(List<NoticeBean2.Data> observable) {
        if (observable == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            noticeData.clear();
            // getAdapter returns whichever adapter initView set, and each notice adapter was given
            // noticeData, so notifying redraws the cleared list.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            noticeData.clear();
            noticeData.addAll(observable);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + noticeData.size() + ")");
        }
    }

    public void getAllHistoryNotice2(String title) {
        // Each call derives a new Retrofit from the shared client with the question-service base
        // URL and creates the service from it.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // Asks for page 1 with a page size of Integer.MAX_VALUE so that all matches come back in
        // one response.
        apiService.getAllHistoryNotice(Constants.getToken(),
                Constants.getSid(), title, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows a toast; the earlier results, count and no-data
                        // message stay as they were.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object observable) {
                        // The response is cast straight to a list of notice items, and showResult
                        // handles a null list.
                        List<NoticeBean2.Data> dataList = (List<NoticeBean2.Data>) observable;
                        showResult(dataList);
                    }
                });
    }

    /**
     * Same request shape as getAllHistoryNotice2 but calls getAllNotice. Tabs 2 and 4 use it and
     * differ only in C_TYPE and adapter.
     */
    public void getAllNotice2(String title) {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        apiService.getAllNotice(Constants.getToken(), Constants.getSid(), title, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object observable) {
                        List<NoticeBean2.Data> dataList = (List<NoticeBean2.Data>) observable;
                        showResult(dataList);
                    }
                });
    }

    public void getList(String title) {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // Unlike the notice searches, the type code here is fixed at "28" and the page arguments
        // come before the keyword.
        apiService.getQuestionnaireList(Constants.getToken(), Constants.getSid(), 1, Integer.MAX_VALUE,
                title, "28")
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object observable) {
                        List<QuestionnaireBean> dataList = (List<QuestionnaireBean>) observable;
                        // A null response counts as an empty result: the list is cleared and
                        // nothing is added, so the count reads 0 and the no-data message shows.
                        questionnaireData.clear();
                        if (dataList != null) {
                            questionnaireData.addAll(dataList);
                        }
                        if (questionnaireData.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                            tvNoData.setText("暂无数据");
                            tvSearchResult.setText("搜索结果 (" + questionnaireData.size() + ")");
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            tvSearchResult.setText("搜索结果 (" + questionnaireData.size() + ")");
                        }
                        // Notifying after both branches keeps the adapter in step with
                        // questionnaireData, which was cleared even when no rows came back.
                        receivedAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }
}
