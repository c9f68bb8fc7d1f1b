/*
 * Shows a paged, pull-to-refresh list of received tasks, opens a detail screen when a task is
 * tapped and deletes a task when its delete icon is tapped. initView builds the adapter over the
 * shared dataList and then wires the listeners. Refresh resets pageIndex to 1 and load-more
 * advances it; both call loadData, whose reply reaches updateList. Each resume and each successful
 * delete call autoRefresh, which reloads from page one. pageIndex is shared state: updateList
 * reads it to decide whether to replace or append.
 */
package com.taldedor.intelligentparty.view.SpecialStudy.fragment;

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

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ReceiverAdapter;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class SpecialStudyDistributionFragment extends AbstractLazyLoadFragment {


    @BindView(R.id.swipe_special_layout)
    SmartRefreshLayout swipeSpecialLayout;
    @BindView(R.id.recycler_special_study)
    RecyclerView recyclerSpecialStudy;

    /**
     * Backing list the adapter holds by reference; it is cleared and appended in place rather than
     * reassigned, so notifyDataSetChanged shows every change.
     */
    private List<RececiverBean.DataBean> dataList;
    private ReceiverAdapter adapter;


    private boolean firstLoad = true;
    /**
     * 1-based number of the last requested page; load-more raises it before loading and a failed
     * load-more lowers it again.
     */
    private int pageIndex = 1;


    @Override
    public void initView(View view) {
        recyclerSpecialStudy.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        adapter = new ReceiverAdapter(getActivity(), dataList);
        recyclerSpecialStudy.setAdapter(adapter);
        // Called after the adapter exists because it registers click callbacks on the adapter;
        // calling it earlier would hit a null adapter.
        initListener();
    }

    @Override
    public void initListener() {
        swipeSpecialLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so loadData asks for the next page and updateList appends, e.g.
                // pageIndex 1 becomes 2.
                pageIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, which makes updateList clear dataList before adding the reply.
                pageIndex = 1;
                loadData();
            }
        });
        //item点击事件
        adapter.setOnItemClickListener(new ReceiverAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Status 1 opens the examine screen and status 0 the distribution screen, both
                // with the same task id, title and types extras; any other status does nothing.
                if (dataList.get(position).getTaskStatus() == 1) {
                    Intent intent = new Intent(getActivity(), MyDistributionExamineActivity.class);
                    intent.putExtra("taskid", dataList.get(position).getTaskId());
                    intent.putExtra("name", dataList.get(position).getTaskTitle());
                    intent.putExtra("types", "8");
                    startActivity(intent);
                } else if (dataList.get(position).getTaskStatus() == 0) {
                    Intent intent = new Intent(getActivity(), MyDistributionActivity.class);
                    intent.putExtra("taskid", dataList.get(position).getTaskId());
                    intent.putExtra("name", dataList.get(position).getTaskTitle());
                    intent.putExtra("types", "8");
                    startActivity(intent);
                }
            }
        });
        //删除图标点击事件
        adapter.setOnDeleteListener(new ReceiverAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The id is read at tap time from whatever entry dataList holds at that position.
                String taskId = dataList.get(position).getTaskId();
                deleteTask(taskId);
            }
        });

    }


    //删除任务
    private void deleteTask(String taskId) {
        // Builds a Retrofit client with the base URL from UrlUtil.getQuestionUrl for this call
        // only; the callback receives the reply as a NoDataBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .deleteReceivedTask(Constants.getToken(), Constants.getUserId(), taskId)
                .compose(new SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
            @Override
            public void onNext(Object s) {
                NoDataBean receiverBean = (NoDataBean) s;
                onDeleteSuccess(receiverBean);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }));

    }

    public void onDeleteSuccess(NoDataBean receiverBean) {
        Toast.makeText(MyApplication.getmContext(), "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
        // autoRefresh runs onRefresh, which resets pageIndex to 1 so the list reloads without the
        // deleted task.
        swipeSpecialLayout.autoRefresh();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_special_study_distribution_fragment;
    }

    @Override
    public void onFragmentResume() {
        // Each time the fragment resumes, the list is reloaded from page one through onRefresh.
        swipeSpecialLayout.autoRefresh();
    }

    //加载数据
    private void loadData() {
        // Requests page pageIndex with the stored token and user id plus fixed arguments; the
        // reply arrives as a list of DataBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .getReceivedTaskList(Constants.getToken(), Constants.getUserId(), null, null, null, "8", "9999", pageIndex, 20)
                .compose(new SchedulerTransformer<List<RececiverBean.DataBean>>()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                // This subscriber serves refresh and load-more alike and does not track which one
                // started it, so both are finished.
                swipeSpecialLayout.finishRefresh();
                swipeSpecialLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object receiverBean) {
                List<RececiverBean.DataBean> s = (List<RececiverBean.DataBean>) receiverBean;
                onDataLoaded(s);
            }

            @Override
            public void onError(Throwable e) {
                swipeSpecialLayout.finishRefresh();
                swipeSpecialLayout.finishLoadMore();
                // Undo the load-more increment so the next load-more retries the same page, e.g. a
                // failed request for page 3 leaves pageIndex at 2; a failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void onDataLoaded(List<RececiverBean.DataBean> list) {
                updateList(list);
            }
        });
    }

    private RececiverBean receiverBean;

    /**
     * Page 1 replaces the list and later pages append; a null or empty reply still notifies, so an
     * empty refresh leaves the list empty.
     */
    private void updateList(List<RececiverBean.DataBean> list) {
        if (pageIndex == 1) {
            dataList.clear();
        }
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
