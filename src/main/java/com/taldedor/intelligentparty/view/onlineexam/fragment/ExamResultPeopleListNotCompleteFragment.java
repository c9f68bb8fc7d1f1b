/*
 * Lists, with pull-to-refresh and paging, the people for one exam whose result status is 2.
 * initView takes the token and user id from Constants and "examId" from the arguments, binds an
 * adapter to peopleList and sets the listener; each resume calls autoRefresh. onRefresh sets
 * pageNum to 1 and onLoadMore increments it before loadData. The callback stops the indicators,
 * replaces or extends the list, shows the no-data text when the list is empty and redraws, while
 * errors undo the page step and show a toast.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExamResultPeopleListAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamResultPeopleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ExamResultPeopleListNotCompleteFragment extends AbstractLazyLoadFragment {

    private String userId, token;
    /**
     * Used as the adapter mode and as the request filter; the complete list uses 1.
     */
    private int status = 2;//1完成  2未完成
    /**
     * One-based; refresh sets it to 1, load-more increments it, and onError undoes a failed
     * increment.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String examId;//考试ID

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ExamResultPeopleListAdapter adapter;
    /**
     * Shared with the adapter, so changes here only need notifyDataSetChanged to appear.
     */
    private List<ExamResultPeopleBean.AaData> peopleList;

    @Override
    public void initView(View view) {
        token = Constants.getToken();
        userId = Constants.getUserId();
        // A missing bundle leaves examId null for both the adapter and the request.
        if (getArguments() != null) {
            examId = getArguments().getString("examId");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        peopleList = new ArrayList<>();
        adapter = new ExamResultPeopleListAdapter(getContext(), peopleList, examId);
        adapter.setMode(status);
        rvList.setAdapter(adapter);
        initListener();
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Fires onRefresh through the listener, so returning to this fragment reloads page 1.
        smartRefreshLayout.autoRefresh();
    }

    private void loadData() {
        // Builds Retrofit against UrlUtil's base URL and asks for page pageNum of size pageSize
        // for this exam and status.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getTrialRunTranscriptList(token, userId, examId, pageNum, pageSize, status).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Assumes the delivered object is an ExamResultPeopleBean; any other type
                        // throws ClassCastException.
                        ExamResultPeopleBean bean = (ExamResultPeopleBean) o;
                        handleResult(bean);
                    }

                    public void handleResult(ExamResultPeopleBean bean) {
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        // Only the first page replaces existing rows; later pages append.
                        if (pageNum == 1) {
                            peopleList.clear();
                        }
                        // Nothing is added when bean or aaData is null, so an empty first page
                        // shows the no-data text.
                        if (bean != null && bean.aaData != null) {
                            peopleList.addAll(bean.aaData);
                        }
                        if (peopleList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: load-more raises 3 to 4, the call fails, and pageNum returns to
                        // 3; a failed refresh stays on 1 and keeps the old rows.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_exam_result_people_list;
    }

}
