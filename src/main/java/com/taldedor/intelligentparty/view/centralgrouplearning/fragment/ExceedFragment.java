/*
 * Shows a vertical list of tasks that refreshes on every resume, through pull-to-refresh or
 * load-more, by posting fixed parameters to "task/GetListByType" with ApiPresenter. Replies come
 * back to onRequest and failures to onFail, because the fragment is the presenter's
 * RequestListener. Both callbacks stop the SmartRefreshLayout indicators. Unlike the done list,
 * this one decides what to show from the fifth pie entry in the reply, and it shows nothing when a
 * request fails.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.ExceedFragmentAdapter;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.DistributionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiPresenter;
import unnamed.RequestListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ExceedFragment extends Fragment implements RequestListener {
    /**
     * Set by ExceedFragment_ViewBinding and set to null again in onDestroyView.
     */
    @BindView(R.id.recycle_done)
    RecyclerView recycleDone;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;
    /**
     * Created in onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Refresh resets this to 1 and load-more increments it.
     */
    private int page;
    private String token;
    private String sid;

    private ExceedFragmentAdapter adapter;
    private ApiPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container is ignored.
        View view = View.inflate(getActivity(), R.layout.activity_exceed_fragment, null);
        // Must run before initData, which calls methods on both bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Replies are routed back to this fragment's onRequest and onFail.
        presenter = new ApiPresenter(this);
        recycleDone.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        adapter = new ExceedFragmentAdapter(getActivity());
        recycleDone.setAdapter(adapter);
        // Both gestures reach the same loadData call and differ only in the page update.
        smartPulished.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多中
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新中
                page = 1;
                loadData();
            }
        });
        // Credentials are read once when the view is created, and missing keys become empty
        // strings.
        SharedPreferences verificationcode = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = verificationcode.getString("token", "");
        sid = verificationcode.getString("sid", "");
    }

    private void loadData() {
        Map<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("sid", sid);
        param.put("type", "6");
        param.put("taskType", "6");
        param.put("isContainCancel", "0");
        // The reply is parsed as DistributionBean and delivered to onRequest.
        presenter.post("task/GetListByType", DistributionBean.class, param);
    }

    /**
     * The null check guards against replies that arrive after the view binding was cleared.
     */
    private void finishLoading() {
        if (smartPulished != null) {
            smartPulished.finishRefresh();
            smartPulished.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so each resume requests again with page set to 1.
        smartPulished.autoRefresh();
    }

    @Override
    public void onRequest(Object o) {
        finishLoading();
        if (o instanceof DistributionBean) {
            DistributionBean distributionBean = (DistributionBean) o;
            // The pie list needs at least five entries for get(4). Unless entry 4's list equals
            // "", the adapter gets both lists; otherwise a "暂无数据" ("no data yet") toast appears
            // and the adapter keeps its old data.
            if (!distributionBean.getData().getPie().get(4).getList().equals("")) {
                adapter.setTaskList(distributionBean.getData().getList());
                adapter.setPieList(distributionBean.getData().getPie());
            } else if (distributionBean.getData().getPie().get(4).getList().equals("")) {
                Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(String errorStr) {
        // A failure only stops the indicators. No message appears and the list keeps whatever it
        // showed before.
        finishLoading();
    }
}
