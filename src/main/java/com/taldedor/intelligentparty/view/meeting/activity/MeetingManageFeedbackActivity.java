/*
 * Lists the feedback for one meeting notice, with the notice id and content type taken from the
 * "id" and "ctype" extras. initData calls getList, which requests one page of ten items and passes
 * the result to showList. showList clears the list when pageNumber is 1, appends the result, shows
 * or hides the no-data text and notifies the adapter. Both the error and the completion callbacks
 * stop any refresh or load-more animation that is running. pageNumber starts at 1 and nothing in
 * this class changes it, so each call to getList replaces the list.
 */
package com.taldedor.intelligentparty.view.meeting.activity;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meeting.adapter.MeetingManageFeedbackAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetingManageFeedbackActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<NoticeBean2.Data> feedbackList;
    private MeetingManageFeedbackAdapter feedbackAdapter;
    /**
     * getList sends this as the page number, and showList clears the list only when it is 1.
     */
    private int pageNumber = 1;
    private String noticeId;
    private String contentType;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage_feedback;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("反馈列表");
        noticeId = getIntent().getStringExtra("id");
        // May be null if the caller left out "ctype"; it is passed to the request as it is.
        contentType = getIntent().getStringExtra("ctype");
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        feedbackList = new ArrayList<>();
        feedbackAdapter = new MeetingManageFeedbackAdapter(this, feedbackList);
        rvList.setAdapter(feedbackAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        getList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void getList() {
        Retrofit retrofit = RetrofitClient.getRetrofit();
        PartyApiService jsonService = retrofit.newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        // The request sends the token, sid, content type, page number, a page size of 10, the
        // notice id, and the fixed values "1" and true.
        jsonService.getMeetingFeedbackList(Constants.getToken(), Constants.getSid(), contentType, pageNumber,
                10, noticeId, "1", true)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {

            @Override
            public void onError(Throwable t) {
                // Each indicator is stopped only if it is running, so an error during a plain
                // first load just shows the message.
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
                Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(Object o) {
                // The unchecked cast assumes the service emits a list of NoticeBean2.Data.
                showList((List<NoticeBean2.Data>) o);
            }
        });
    }

    /**
     * For example, page 1 with 4 items clears the list, adds 4 and hides the no-data text, while
     * page 1 with a null list leaves it empty and shows that text.
     */
    private void showList(List<NoticeBean2.Data> list) {
        if (pageNumber == 1) {
            feedbackList.clear();
        }

        if (list != null) {
            feedbackList.addAll(list);
        }

        if (feedbackList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        feedbackAdapter.notifyDataSetChanged();
    }
}
