/*
 * Shows the user's points detail as a paged list with pull-to-refresh and load-more. initView
 * attaches an adapter to the shared scoreDetails list, initData requests the first page, and the
 * refresh listener sets pageNum before each loadScoreDetails call. Every response goes through
 * showScores, which replaces the rows on page 1 and appends them on later pages. onError rolls
 * pageNum back so a failed page is requested again, and both callbacks end the refresh header's
 * animations and update the no-data label.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.UserScoreDetailBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.ScoreDetailAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 积分明细
 */
public class ScoreDetailActivity extends BaseActivity2{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_score_detail_list)
    RecyclerView rvScoreDetailList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private ScoreDetailAdapter adapter;
    /**
     * Backing list shared with the adapter by reference; it is changed in place and the adapter is
     * notified, never replaced.
     */
    private List<UserScoreDetailBean.AaData> scoreDetails;
    /**
     * One-based page index sent with each request; onLoadMore raises it before loading and onError
     * lowers it again when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int getLayout() {
        return R.layout.activity_score_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("积分明细");
        scoreDetails = new ArrayList<>();
        rvScoreDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvScoreDetailList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new ScoreDetailAdapter(this, scoreDetails);
        rvScoreDetailList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载下一页
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the call so the request asks for the next page: with pageNum at 2,
                // load-more asks for page 3.
                pageNum++;
                loadScoreDetails();
            }

            // 从第一页重新加载
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes showScores clear the old rows before adding the first page
                // again.
                pageNum = 1;
                loadScoreDetails();
            }
        });
    }

    @Override
    public void initData() {
        loadScoreDetails();
    }

    private void loadScoreDetails(){
        // Without a stored base URL the method returns before any request is made, so the list is
        // left as it is.
        String baseUrl = SpUtils.getString(this, "Base_url_net", "");
        String userId = SpUtils.getString(this, "user_id", "");
        if(TextUtils.isEmpty(baseUrl)){
            return;
        }
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        // Builds a client for the base URL from UrlUtil and asks for pageSize rows of pageNum for
        // the stored user id; the response passes through Result2SchedulerTransformer before
        // reaching the subscriber.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getScoreDetailList(userId, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<UserScoreDetailBean>())
                .subscribe(new Subscriber(){
                    @Override
                    public void onNext(Object scores) {
                        showScores((UserScoreDetailBean) scores);
                    }

                    @Override
                    public void onCompleted() {
                        // Both the refresh and the load-more animation are ended, since either
                        // gesture may have started this call; the null check covers views already
                        // cleared by unbinding.
                        if(refreshLayout != null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(refreshLayout != null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // A failed first page shows the no-data label. A later failed page undoes
                        // the increment, so a pageNum of 3 that fails goes back to 2 and the next
                        // load-more asks for page 3 again.
                        if(pageNum == 1){
                            if(tvNoData != null){
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        }else {
                            pageNum--;
                            if(tvNoData != null){
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showScores(UserScoreDetailBean scoreDetailBean){
                        // Page 1 replaces the rows and later pages append. An empty or missing
                        // aaData adds nothing, so a page 4 with no rows leaves the first three
                        // pages in place.
                        if(pageNum == 1){
                            scoreDetails.clear();
                        }
                        if(scoreDetailBean != null && scoreDetailBean.aaData != null && scoreDetailBean.aaData.size() > 0){
                            scoreDetails.addAll(scoreDetailBean.aaData);
                        }
                        if(tvNoData != null){
                            // The label reflects the whole accumulated list, not just this page.
                            if(scoreDetails.size() == 0){
                                tvNoData.setVisibility(View.VISIBLE);
                            }else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void close(){
        finish();
    }

}
