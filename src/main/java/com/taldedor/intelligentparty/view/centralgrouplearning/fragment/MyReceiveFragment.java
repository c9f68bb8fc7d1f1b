/*
 * Lists received tasks page by page in a pull-to-refresh list, opens a screen chosen by each
 * task's status, and deletes a task on request. Refresh sets pageNum to 1 and load-more advances
 * it; both then call loadData, whose result goes to showData, which either replaces or extends
 * dataList. dataList is the list the adapter draws from, so it is changed in place. A delete runs
 * through ProgressSubscriber and, on success, starts a refresh, so the list is reloaded from page
 * 1 rather than edited locally.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyDistributionActivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyDistributionExamineActivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.RececiverBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.ReceiverAdapter;

/**
 * 我接收的任务
 */

public class MyReceiveFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.recycler_receive_view)
    RecyclerView recyclerReceiveView;
    @BindView(R.id.swipe_receive_layout)
    SmartRefreshLayout swipeReceiveLayout;
    private RececiverBean receiverData;
    private boolean firstLoad = true;
    /**
     * The page to request. Load-more raises it before the call, and a failed load-more lowers it
     * again, so the page number stays in step with the rows shown.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Created once and shared with the adapter built in initView, so it must never be reassigned.
     */
    private List<RececiverBean.DataBean> dataList = new ArrayList<>();
    private ReceiverAdapter adapter;

    @Override
    public void initView(View view) {
        recyclerReceiveView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ReceiverAdapter(getActivity(), dataList);
        recyclerReceiveView.setAdapter(adapter);
        initListener();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.my_receive_fragment;
    }

    @Override
    public void initListener() {
        swipeReceiveLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request: starting from page 2, load-more asks for page 3,
                // and showData appends because pageNum is not 1.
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
        adapter.setOnItemClickListener(new ReceiverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Status 1 opens the examine screen and status 0 the distribution screen, both
                // with the same extras; any other status does nothing on tap.
                if (dataList.get(position).getTaskStatus() == 1) {
                    Intent intent = new Intent(getActivity(), MyDistributionExamineActivity.class);
                    intent.putExtra("taskid", dataList.get(position).getTaskId());
                    intent.putExtra("name", dataList.get(position).getTaskTitle());
                    intent.putExtra("types", "6");
                    startActivity(intent);
                } else if (dataList.get(position).getTaskStatus() == 0) {
                    Intent intent = new Intent(getActivity(), MyDistributionActivity.class);
                    intent.putExtra("taskid", dataList.get(position).getTaskId());
                    intent.putExtra("name", dataList.get(position).getTaskTitle());
                    intent.putExtra("types", "6");
                    startActivity(intent);
                }
            }
        });
        adapter.setOnDeleteListener(new ReceiverAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // deleteData reads the row at this position again to get the task id, so the
                // position must still point to the same row when the call is built.
                deleteData(position);
            }
        });
    }

    private void deleteData(int position) {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .deleteTaskById(Constants.getToken(), Constants.getSid(), dataList.get(position).getTaskId())
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        NoDataBean noDataBean = (NoDataBean) o;
                        showDeleteResult(noDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showDeleteResult(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // The row is not removed locally; the refresh resets pageNum to 1 and
                        // replaces dataList with the server's list.
                        swipeReceiveLayout.autoRefresh();
                    }
                }));
    }

    @Override
    public void onFragmentResume() {
        // Each resume reloads from page 1 through the refresh listener.
        swipeReceiveLayout.autoRefresh();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskListNotReal(Constants.getToken(), Constants.getSid(), null, null, null, "6", "9999", pageNum, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw subscriber receives an Object, and the cast expects the endpoint
                        // to emit the list of rows directly.
                        List<RececiverBean.DataBean> list = (List<RececiverBean.DataBean>) o;
                        handleResult(list);
                    }

                    @Override
                    public void onCompleted() {
                        // Only the indicator that is running is finished, since a request starts
                        // either from refresh or from load-more.
                        if (swipeReceiveLayout.isRefreshing()) {
                            swipeReceiveLayout.finishRefresh();
                        }
                        if (swipeReceiveLayout.isLoading()) {
                            swipeReceiveLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (swipeReceiveLayout.isRefreshing()) {
                            swipeReceiveLayout.finishRefresh();
                        }
                        // A failed load-more steps pageNum back. If a request for page 3 fails,
                        // pageNum returns to 2, so the next load-more asks for page 3 again
                        // instead of skipping it.
                        if (swipeReceiveLayout.isLoading()) {
                            pageNum--;
                            swipeReceiveLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleResult(List<RececiverBean.DataBean> list) {
                        showData(list);
                    }
                });
    }

    /**
     * 显示
     *
     * @param list
     */
    private void showData(List<RececiverBean.DataBean> list) {
        // Page 1 replaces the rows and any later page appends. A null or empty page adds nothing,
        // so an empty first page leaves the list blank.
        if (pageNum == 1) {
            dataList.clear();
        }
        if (list!=null && list.size()>0){
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
