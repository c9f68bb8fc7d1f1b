/*
 * Lists postponed tasks in a pull-to-refresh list backed by PostponeFragmentAdapter. initViews
 * reads the token and sid from the "into" shared preferences once. The autoRefresh call in
 * onResume triggers onRefresh, which posts "task/GetListByType" with a fixed type filter.
 * onRequest stops the refresh indicators first. It then hands the task list and pie data to the
 * adapter, or shows a no-data toast.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.PostponeFragmentAdapter;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.DistributionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import unnamed.ApiPresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RequestListener;

/**
 * 延期件
 */

public class PostponeFragment extends Fragment implements RequestListener {
    Unbinder unbinder;
    @BindView(R.id.recycle_done)
    RecyclerView recycleDone;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;
    private ApiPresenter request;
    private PostponeFragmentAdapter adapter;
    private int page;

    private String token;
    private String sessionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout_ attributes on the layout's root view are not
        // applied.
        View view = View.inflate(getActivity(), R.layout.activity_postpone_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;

    }

    private void initViews() {
        request = new ApiPresenter(this);
        recycleDone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new PostponeFragmentAdapter(getActivity());
        recycleDone.setAdapter(adapter);

        smartPulished.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadList();
            }
        });
        // Read only once per view creation, so later refreshes keep using these values even if the
        // stored token changes.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        sessionId = sharedPreferences.getString("sid", "");


    }

    private void loadList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("sid", sessionId);

        //任务类型
        hashMap.put("type", "6");

        hashMap.put("taskType", "6");
        // Every request sends the same filters, so refresh and load-more ask for the same query.
        hashMap.put("isContainCancel", "0");
        request.post("task/GetListByType", DistributionBean.class, hashMap);
    }

    private void finishLoading() {
        if (smartPulished != null) {
            smartPulished.finishRefresh();
            smartPulished.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume through the onRefresh callback, which resets page to 1 before
        // calling loadList.
        smartPulished.autoRefresh();
    }

    @Override
    public void onRequest(Object t) {
        // Stops the indicators before parsing, so they stop even if reading the response below
        // throws.
        finishLoading();
        if (t instanceof DistributionBean) {
            DistributionBean distributionBean = (DistributionBean) t;
            // The pie list needs at least three entries, and the third entry's list decides
            // whether there is anything to show. Example: if that list equals "", only the toast
            // appears and the adapter keeps its old data.
            if (!distributionBean.getData().getPie().get(2).getList().equals("")) {
                adapter.setTaskList(distributionBean.getData().getList());
                adapter.setPieList(distributionBean.getData().getPie());
            } else if (distributionBean.getData().getPie().get(2).getList().equals("")) {
                Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(String errorMsg) {
        // A failed request only stops the indicators; the list keeps whatever it last showed.
        finishLoading();
    }
}
