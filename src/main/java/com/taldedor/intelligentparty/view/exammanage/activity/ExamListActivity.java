/*
 * Screen that lists the current user's answer papers that have no score yet, with paging and
 * pull-to-refresh. initView sets up the status bar, header, title and a vertical list backed by
 * examList. initListener maps refresh to page 1 and load-more to the next page, and both call
 * loadData. Each return to the screen starts an automatic refresh, so the list reloads from page
 * 1. Results go into examList, which the adapter shares, and notifyDataSetChanged redraws it.
 */
package com.taldedor.intelligentparty.view.exammanage.activity;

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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.exammanage.adapter.ExamListAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.MyExamListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class ExamListActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ExamListAdapter adapter;
    /**
     * Same list instance handed to ExamListAdapter, so it is cleared and filled in place rather
     * than replaced.
     */
    private List<MyExamListBean.AaData> examList;
    /**
     * Page last requested, starting at 1; load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int pageNumber = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_exam_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        MaterialHeader header = new MaterialHeader(this);
        srlRefreshLayout.setRefreshHeader(header);
        tvTitle.setText("在线考试");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        examList = new ArrayList<>();
        adapter = new ExamListAdapter(this, examList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before loadData because the request reads pageNumber directly.
                ++pageNumber;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the refresh listener, which resets pageNumber to 1, every time the screen becomes
        // visible, including the first time it is shown.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadData() {
        // A client with the Java base URL is built for each call; the response passes through
        // Result2SchedulerTransformer before reaching the callback wrapped in ProgressSubscriber.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getMyAnswerPaperList(Constants.getUserId(), pageNumber, 10, 1,
                        false)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        handleExamList((MyExamListBean) object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops whichever indicator is running; when a load-more fails the page
                        // number is stepped back, so after a failure on page 3 the next load-more
                        // asks for page 3 again.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                            if (pageNumber > 1) {
                                --pageNumber;
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleExamList(MyExamListBean bean) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }

                        // Page 1 means a refresh, so earlier rows are dropped and replaced rather
                        // than appended.
                        if (pageNumber == 1) {
                            examList.clear();
                        }
                        // only exams without a score yet are listed
                        for (int i = 0; i < bean.aaData.size(); i++) {
                            // If a page returns 10 papers and 4 of them have myScore set, only the
                            // other 6 are added.
                            if (bean.aaData.get(i).myScore == null) {
                                examList.add(bean.aaData.get(i));
                            }
                        }
                        // Checked on the accumulated list, so the empty text shows only when no
                        // unscored paper has been loaded on any page so far.
                        if (examList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
}
