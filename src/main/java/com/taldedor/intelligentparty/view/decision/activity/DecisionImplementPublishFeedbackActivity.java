/*
 * Shows a paged list of feedback for one notice, with pull-to-refresh, load-more and a button that
 * opens AddDecisionImplementFeedbackActivity. initView reads the "id" and "ctype" extras and sets
 * up the list. onResume starts a refresh each time the screen shows, which resets pageIndex to 1
 * and calls getList. getList asks for page pageIndex with 10 items. showList replaces the list on
 * page 1 and appends on later pages. pageIndex is the state shared by the listener and the
 * callbacks: it changes before each request, and a failed load-more moves it back.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.DecisionImplementFeedbackAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class DecisionImplementPublishFeedbackActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Read from the "ctype" extra and passed both to the list request and to the add-feedback
     * screen.
     */
    private String contentType;
    /**
     * Shared with the adapter, so it is changed in place and then notified.
     */
    private List<NoticeBean2.Data> dataList;
    private DecisionImplementFeedbackAdapter feedbackAdapter;
    private String noticeId;
    /**
     * 1-based page number; 1 means the list is replaced rather than extended.
     */
    private int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_decision_implement_feedback;
    }

    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("ctype");

        // Shows the add icon, which opens the screen for adding feedback.
        ivAdd.setVisibility(View.VISIBLE);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        tvTitle.setText("反馈列表");

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        // The cast holds because dataList is created as an ArrayList on the line above.
        feedbackAdapter = new DecisionImplementFeedbackAdapter(this, (ArrayList<NoticeBean2.Data>) dataList, noticeId);
        rvList.setAdapter(feedbackAdapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so showList appends; onError moves it back if
                // the load fails.
                pageIndex++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so showList clears the old rows before adding the new ones.
                pageIndex = 1;
                getList();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so feedback added on the next screen shows up when the user
        // returns.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The id is passed under "noticeId", not the "id" key this screen reads.
                Intent intent = new Intent(this, AddDecisionImplementFeedbackActivity.class);
                intent.putExtra("noticeId", noticeId);
                intent.putExtra("ctype", contentType);

                startActivity(intent);
                break;
        }
    }

    public void getList() {
        // Uses a copy of the shared Retrofit client with only the base URL changed, and asks for
        // 10 items of page pageIndex for this notice and content type.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeListByReply(Constants.getToken(), Constants.getSid(),contentType, pageIndex, 10, noticeId, "1", false)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> value) {
                        showList(value);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops whichever indicator is running, whether it is the refresh or the
                        // load-more.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Only a failed load-more rolls the page back, so the next load-more
                            // asks for the same page again: if page 3 fails, pageIndex goes back
                            // to 2 and the next load-more requests 3.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            srlRefreshLayout.finishLoadMore();
                        }
                        // The error message is shown with the application context, so the toast
                        // does not hold this activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showList(List<NoticeBean2.Data> value) {
        // Page 1 clears the list first, so a refresh replaces the rows instead of duplicating
        // them.
        if (pageIndex == 1) {
            dataList.clear();
        }
        // A null page adds nothing, but on page 1 the list is already cleared.
        if (value != null) {
            dataList.addAll(value);
        }
        // The empty-state text depends on the whole list, not the last page, so an empty later
        // page leaves it hidden.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        feedbackAdapter.notifyDataSetChanged();
    }
}
