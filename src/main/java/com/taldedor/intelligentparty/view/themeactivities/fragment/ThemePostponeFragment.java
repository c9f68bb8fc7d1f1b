/*
 * Shows a pull-to-refresh task list loaded through an ApiPresenter whose replies come back through
 * this fragment's RequestListener methods. onCreateView inflates and binds the layout, then
 * initView attaches the PostponeFragmentAdapter and the refresh listener and loads token and sid
 * from the "into" preferences. Each onResume triggers an automatic refresh, which fires onRefresh
 * and posts the request. Both reply paths stop the refresh and load-more indicators first, and a
 * successful reply passes the task list and pie list to the adapter.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import unnamed.RequestListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 主题任务
 */
public class ThemePostponeFragment extends Fragment implements RequestListener {
    @BindView(R.id.recycle_done)
    RecyclerView recycleDone;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;
    Unbinder unbinder;
    /**
     * Created with this fragment as its listener, so results arrive in onRequest or onFail.
     */
    private ApiPresenter listLoader;
    private PostponeFragmentAdapter adapter;
    private int pageIndex;
    private String token, sid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.activity_theme_postpone_fragment, null);

        // Must come before initView, which uses the bound views; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        listLoader = new ApiPresenter(this);
        recycleDone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new PostponeFragmentAdapter(getActivity());
        recycleDone.setAdapter(adapter);

        // onLoadMore advances pageIndex and onRefresh resets it to 1. Both then send the same fixed
        // request.
        smartPulished.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                requestList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestList();
            }
        });

        // Read once per view creation, ahead of the first request that onResume triggers; missing
        // keys give empty strings.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        sid = sharedPreferences.getString("sid", "");


    }

    //请求接口数据
    private void requestList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("sid", sid);
        hashMap.put("type", "6");
        hashMap.put("taskType", "5");
        hashMap.put("isContainCancel", "1");
        listLoader.post("task/GetListByType", DistributionBean.class, hashMap);
    }

    private void finishLoading() {
        // The field becomes null after onDestroyView unbinds the views, so a late reply skips the
        // indicators rather than throwing.
        if (smartPulished != null) {
            smartPulished.finishRefresh();
            smartPulished.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, so the list reloads whenever the screen returns; autoRefresh ends
        // in the onRefresh listener.
        smartPulished.autoRefresh();
    }

    @Override
    public void onRequest(Object data) {
        finishLoading();
        if (data instanceof DistributionBean) {
            DistributionBean distributionBean = (DistributionBean) data;
            // The third pie entry decides the branch, so the response needs at least three pie
            // entries or get(2) throws; only the first branch updates the adapter, while the other
            // shows a no-data toast and keeps the current rows.
            if (!distributionBean.getData().getPie().get(2).getList().equals("")){
                adapter.setTaskList(distributionBean.getData().getList());
                adapter.setPieList(distributionBean.getData().getPie());
            }else{
                if (distributionBean.getData().getPie().get(2).getList().equals("")){
                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onFail(String error) {
        finishLoading();
        // Skips the toast when the fragment is detached and getContext returns null.
        if (getContext() != null) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }
}
