package com.taldedor.intelligentparty.view.notice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.notice.adapter.WaitHandleNoticeAdapter;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 待办通知: the received notices not read yet, paged. "全部已读" marks the loaded ones read; "全部通知"
 * opens all received notices.
 */
public class WaitHandleNoticeActivity extends BaseActivity2 {
    private static final int PAGE_SIZE = 10;
    private static final int UNREAD = 0;

    @BindView(R.id.rv_wait_handle)
    RecyclerView rvWaitHandle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private final List<PartyBuildNoticeBean> notices = new ArrayList<>();
    private WaitHandleNoticeAdapter adapter;
    private int pageNum = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_wait_handle_notice;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("待办通知");
        tvCommit.setText("全部已读");
        tvCommit.setVisibility(View.VISIBLE);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvWaitHandle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WaitHandleNoticeAdapter(this, notices, 1);
        rvWaitHandle.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadNotices();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        srlRefreshLayout.autoRefresh();
    }

    private void loadNotices() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), pageNum, PAGE_SIZE,
                        null, null, null, null, 1, 1, UNREAD)
                .compose(new SchedulerTransformer<List<PartyBuildNoticeBean>>())
                .subscribe(new Subscriber<List<PartyBuildNoticeBean>>() {
                    @Override
                    public void onNext(List<PartyBuildNoticeBean> list) {
                        if (pageNum == 1) {
                            notices.clear();
                        }
                        if (list != null) {
                            notices.addAll(list);
                        }
                        tvNoData.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        finishLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoading();
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void finishLoading() {
        if (srlRefreshLayout.isRefreshing()) {
            srlRefreshLayout.finishRefresh();
        }
        if (srlRefreshLayout.isLoading()) {
            srlRefreshLayout.finishLoadMore();
        }
    }

    private void markAllRead() {
        List<String> ids = new ArrayList<>();
        for (PartyBuildNoticeBean notice : notices) {
            if (notice.getNoticeId() != null) {
                ids.add(notice.getNoticeId());
            }
        }
        if (ids.isEmpty()) {
            Toast.makeText(MyApplication.getmContext(), "暂无待办通知", Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .markNoticesRead(Constants.getToken(), Constants.getSid(), 1, GsonUtils.toJson(ids))
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Toast.makeText(MyApplication.getmContext(), "标记成功", Toast.LENGTH_SHORT).show();
                        srlRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_all_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                markAllRead();
                break;
            case R.id.tv_all_notice:
                startActivity(new Intent(this, PartyBuildReceiveNoticeActivity.class));
                break;
        }
    }
}
