/*
 * Searches notices by keyword for one of three tabs, chosen by the TAB_TYPE extra (default 1).
 * initView attaches the adapter for that tab to the shared `notices` list. Pressing search trims
 * the keyword, sets the static C_TYPE for the tab and calls one of two list endpoints.
 * showSearchResult replaces the list contents and updates the count and empty-state label. A text
 * watcher only recolours the search button.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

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
import com.taldedor.intelligentparty.view.integrity_construction.adapter.MeetingNoticeAdapter;
import com.taldedor.intelligentparty.view.integrity_construction.adapter.MeetingReportAdapter;
import com.taldedor.intelligentparty.view.integrity_construction.adapter.OrganizationMeetingAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class IntegrityConstructionSearchActivity extends BaseActivity2 {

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
     * Intent extra key read in initView and written by open.
     */
    public static String TAB_TYPE = "tabType";
    /**
     * Only 1, 2 and 3 attach an adapter and trigger a request. Any other value leaves the list
     * without an adapter, and onViewClicked sends nothing.
     */
    private int tabIndex = 1;

    private List<NoticeBean2.Data> notices;
    private MeetingNoticeAdapter noticeAdapter;
    private OrganizationMeetingAdapter organizationAdapter;
    private MeetingReportAdapter reportAdapter;
    /**
     * Static, so its value is shared by all instances. onViewClicked overwrites it before each
     * request, and the getters read it when they build the call.
     */
    public static String C_TYPE = "36";//通知为36，组织会议记录为36，报告为37

    /**
     * Starts the screen for the given tab; the tab index is read back in initView.
     */
    public static void open(Context context, int tabIndex) {
        Intent intent = new Intent(context, IntegrityConstructionSearchActivity.class);
        intent.putExtra(TAB_TYPE, tabIndex);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_construction_search;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Falls back to tab 1 when the extra is missing.
        tabIndex=intent.getIntExtra(TAB_TYPE,1);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);
        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        notices = new ArrayList<>();
        // Whichever adapter is created wraps the same `notices` list, which showSearchResult
        // mutates in place.
        if(1==tabIndex) {
            noticeAdapter = new MeetingNoticeAdapter(this, (ArrayList<NoticeBean2.Data>) notices);
            recycle.setAdapter(noticeAdapter);
        }else if(2==tabIndex) {
            organizationAdapter = new OrganizationMeetingAdapter(this, (ArrayList<NoticeBean2.Data>) notices);
            recycle.setAdapter(organizationAdapter);
        }else if(3==tabIndex){
            reportAdapter = new MeetingReportAdapter(this, (ArrayList<NoticeBean2.Data>) notices);
            recycle.setAdapter(reportAdapter);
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

                // Empty text turns the button grey and any character turns it red. The click
                // handler trims the text, so a spaces-only query shows red but still gets the
                // enter-keyword prompt.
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
                // Trimmed, so "  abc " is sent as "abc".
                String keywords = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    ToastUtils.show(this, "请输入关键字");
                    // An empty keyword shows the prompt in the empty-state label and returns
                    // without changing the current results.
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                    return;
                }
                // Tab 1 sets "35" and uses the record endpoint, tab 2 sets "35" and uses the plain
                // list endpoint, and tab 3 sets "37" and uses the record endpoint.
                if(1==tabIndex){
                    C_TYPE="35";
                    getAllNotice2(keywords);
                }else if(2==tabIndex){
                    C_TYPE="35";
                    getAllHistoryNotice2(keywords);
                }else if(3==tabIndex){
                    C_TYPE="37";
                    getAllNotice2(keywords);
                }
                break;
        }
    }

    /**
     * A null result clears the list and shows the no-data label. A non-null list replaces the
     * contents and hides that label even when it is empty, so an empty list shows "(0)" with no
     * label.
     */
    private void showSearchResult(List<NoticeBean2.Data> data) {
        if (data == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            notices.clear();
            // getAdapter returns whichever of the three adapters initView attached for the tab.
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            notices.clear();
            notices.addAll(data);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + notices.size() + ")");
        }
    }

    public void getAllHistoryNotice2(String keywords) {
        PartyApiService api = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // Sends the keyword and the current C_TYPE with the fixed arguments shown. onError only
        // toasts the exception message, so the previous results stay visible.
        api.getNoticeListByTitle(Constants.getToken(), Constants.getSid(), keywords, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {

                    // Nothing happens on completion; the list is updated only from onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showSearchResult(data);
                    }
                });
    }

    public void getAllNotice2(String keywords) {
        PartyApiService api = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // Same as getAllHistoryNotice2 except that it calls getNoticeRecordListByTitle.
        api.getNoticeRecordListByTitle(Constants.getToken(), Constants.getSid(), keywords, 2, C_TYPE, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<NoticeBean2.Data> data) {
                        showSearchResult(data);
                    }
                });
    }

}
