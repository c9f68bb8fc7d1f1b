/*
 * Shows a task list plus pie data fetched with one post request through ApiPresenter.
 * Pull-to-refresh and load-more both call loadList, and onResume starts a refresh; results arrive
 * in onRequest or onFail, and both end the refresh and load-more indicators. Token and sid are
 * read from the "into" preferences in initView, before the first load can run.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.UnfinishedFragmentAdapter;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.DistributionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import unnamed.ApiPresenter;
import unnamed.RequestListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UnfinishedFragment extends Fragment implements RequestListener {

    Unbinder unbinder;
    @BindView(R.id.recycle_done)
    RecyclerView recycleDone;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;
    /**
     * 页码
     */
    private int pageIndex;
    private ApiPresenter presenter;
    private String token;
    private String sessionId;
    private UnfinishedFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        View inflate = View.inflate(getActivity(), R.layout.activity_unfinished_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        presenter = new ApiPresenter(this);
        recycleDone.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new UnfinishedFragmentAdapter(getActivity());
        recycleDone.setAdapter(adapter);
        smartPulished.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadList();
            }
        });
        // Read before any load can happen, since the first refresh comes from onResume.
        SharedPreferences message = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = message.getString("token", "");
        sessionId = message.getString("sid", "");
    }


    /**
     * Sends the fixed type, taskType and isContainCancel values with the stored token and sid; the
     * reply is parsed as DistributionBean.
     */
    private void loadList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("sid", sessionId);
        map.put("type","6");
        map.put("taskType", "6");
        map.put("isContainCancel", "1");
        presenter.post("task/GetListByType", DistributionBean.class, map);
    }

    private void finishLoading() {
        // The null check covers a reply that arrives after onDestroyView has unbound and cleared
        // the view.
        if (smartPulished != null) {
            smartPulished.finishRefresh();
            smartPulished.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views stay null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        smartPulished.autoRefresh();
    }

    @Override
    public void onRequest(Object obj) {
        // Indicators stop whatever type the reply has.
        finishLoading();
        if (obj instanceof DistributionBean) {
            DistributionBean distributionBean = (DistributionBean) obj;
            // The list and the pie are replaced together only when pie data is present; with a
            // null pie the adapter keeps its previous data.
            if (distributionBean.getData().getPie() != null) {
                adapter.setListData(distributionBean.getData().getList());
                adapter.setPieData(distributionBean.getData().getPie());
            }
        }
    }

    @Override
    public void onFail(String p) {
        // Failures show nothing; only the indicators stop.
        finishLoading();

    }
}
