/*
 * Shows a task's operation log in a pull-to-refresh list backed by OperationLogAdapter.
 * onCreateView binds the views and installs the refresh and load-more callbacks. onResume calls
 * autoRefresh, and the refresh callback runs loadLogs. loadLogs posts to "task/GetLogs" with the
 * token, sid and taskId stored in the "into" shared preferences, and the ApiPresenter answers
 * through onRequest or onFail. Both paths end in finishLoading, so the spinner stops whatever the
 * outcome.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.OperationLogAdapter;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.OperationLogBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import unnamed.ApiPresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RequestListener;

/**
 * 操作日志
 */
public class OperationLogFragment extends Fragment implements RequestListener {
    @BindView(R.id.recycler_openration)
    RecyclerView recyclerOpenration;
    Unbinder unbinder;
    @BindView(R.id.log_swipe_layout)
    SmartRefreshLayout logSwipeLayout;
    private ApiPresenter request;
    int page = 1;
    private OperationLogAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_operation_log_fragment, container, false);
        // Binding has to come before initViews, which uses the bound list and refresh-layout
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // The fragment is its own RequestListener, so every post made through this presenter
        // reports back to onRequest or onFail.
        request = new ApiPresenter(this);
        logSwipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadLogs();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadLogs();
            }
        });
        recyclerOpenration.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new OperationLogAdapter(getActivity());
        recyclerOpenration.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the log through the onRefresh
        // callback.
        logSwipeLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; a response that arrives later is handled by the null
        // check in finishLoading.
        unbinder.unbind();
    }

    private void finishLoading() {
        // The layout is null here when a request completes after onDestroyView has unbound the
        // views.
        if (logSwipeLayout != null) {
            logSwipeLayout.finishLoadMore();
            logSwipeLayout.finishRefresh();
        }
    }

    @Override
    public void onRequest(Object t) {
        if (t instanceof OperationLogBean) {
            OperationLogBean operationLogBean = (OperationLogBean) t;
            if (operationLogBean.getData() != null) {
                adapter.setLogList(operationLogBean.getData());
            }
        }
        // Called for any response, including one that is not an OperationLogBean or has no data,
        // so the indicators never stay spinning.
        finishLoading();
    }

    @Override
    public void onFail(String errorMsg) {
        finishLoading();
    }

    private void loadLogs() {
        // Missing keys fall back to an empty string, so the request is still sent, with empty
        // values.
        String token = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE).getString("token", "");
        String sid = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE).getString("sid", "");
        String taskId = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE).getString("taskId", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sid", sid);
        params.put("taskId", taskId);
        request.post("task/GetLogs", OperationLogBean.class, params);
    }
}
