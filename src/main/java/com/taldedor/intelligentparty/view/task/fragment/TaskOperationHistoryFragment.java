/*
 * Lists the operation log of one task. initView takes the task id from the id argument and
 * attaches an adapter to historyList. Each time the fragment resumes, loadHistory requests the
 * logs for that id, and showHistory refills historyList in place and toggles the empty-state text.
 * Errors show as a toast and leave the current rows untouched.
 */
package com.taldedor.intelligentparty.view.task.fragment;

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
import com.taldedor.intelligentparty.view.task.adapter.TaskOperationHistoryAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskOperationHistoryBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 任务管理-操作历史
 */
public class TaskOperationHistoryFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private TaskOperationHistoryAdapter historyAdapter;
    private List<TaskOperationHistoryBean> historyList;
    /**
     * Stays null if the fragment has no arguments; loadHistory still sends the request with it.
     */
    private  String taskId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_operation_history;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View mView) {
        if(getArguments() != null){
            taskId = getArguments().getString("id");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        historyList = new ArrayList<>();
        historyAdapter = new TaskOperationHistoryAdapter(getContext(),historyList);
        rvList.setAdapter(historyAdapter);
    }

    @Override
    public void onFragmentResume() {
        // Reloads on every resume rather than once, replacing the rows each time.
        loadHistory();
    }

    private void loadHistory() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskLogs(Constants.getToken(),Constants.getSid(),taskId,null,null,null,null)
                .compose(new SchedulerTransformer<List<TaskOperationHistoryBean>>())
                .subscribe(new ProgressSubscriber<List<TaskOperationHistoryBean>>(getActivity(), new ResultCallback<List<TaskOperationHistoryBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<TaskOperationHistoryBean> list) {
                       showHistory(list);
                    }
                }));
    }

    private void showHistory(List<TaskOperationHistoryBean> bean) {
        // A null list returns early and keeps the previous rows and empty-state visibility, while
        // an empty list clears the rows and shows tvNoData.
        if(bean == null) return;
        historyList.clear();
        if(bean.size() > 0){
            historyList.addAll(bean);
        }
        if(historyList.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // The adapter was given historyList in initView, so notifying after the refill redraws the
        // new rows.
        historyAdapter.notifyDataSetChanged();
    }

}
