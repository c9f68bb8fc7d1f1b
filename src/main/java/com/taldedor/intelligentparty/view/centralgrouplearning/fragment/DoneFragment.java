/*
 * Shows a vertical list of tasks and loads its data from the "task/GetListByType" endpoint through
 * ApiPresenter. The flow is: onResume calls autoRefresh, which fires the onRefresh callback; that
 * callback, like load-more, calls loadData, and the presenter reports back to onRequest or onFail,
 * because the fragment is registered as its RequestListener. Both callbacks stop the refresh and
 * load-more indicators. Before initData can run, ButterKnife must bind the views, since initData
 * uses recycleDone and smartPulished directly.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.DoneFragmentAdapter;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.DistributionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiPresenter;
import unnamed.RequestListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DoneFragment extends Fragment implements RequestListener {


    /**
     * Set by DoneFragment_ViewBinding during ButterKnife.bind, and set back to null when
     * onDestroyView unbinds.
     */
    @BindView(R.id.recycle_done)
    RecyclerView recycleDone;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;
    /**
     * Kept so that onDestroyView can drop the bound view references. It is non-null only after
     * onCreateView.
     */
    Unbinder unbinder;
    private DoneFragmentAdapter adapter;
    /**
     * Refresh sets this to 1 and each load-more gesture adds one.
     */
    private int page;
    private String token;
    private String sid;
    private ApiPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is not used and the fragment
        // framework attaches the returned view.
        View view = View.inflate(getActivity(), R.layout.activity_done_fragment, null);
        // Binding has to come before initData, which reads both bound fields.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The presenter gets this fragment as its listener, so every reply arrives in onRequest or
        // onFail.
        presenter = new ApiPresenter(this);
        recycleDone.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        adapter = new DoneFragmentAdapter(getActivity());
        recycleDone.setAdapter(adapter);
        // Pull-to-refresh and load-more both end in the same loadData call. They differ only in
        // how they change page.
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
        // Token and sid are read once per view creation and fall back to empty strings when the
        // keys are absent. Any later change in the stored values is seen only when the view is
        // created again.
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
        // The reply is parsed as DistributionBean and passed to onRequest, or the error text goes
        // to onFail.
        presenter.post("task/GetListByType", DistributionBean.class, param);
    }

    /**
     * The null check covers a reply that arrives after onDestroyView has set smartPulished to
     * null.
     */
    private void finishLoading() {
        if (smartPulished != null) {
            smartPulished.finishRefresh();
            smartPulished.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, autoRefresh triggers the onRefresh callback, so the list
        // reloads with page reset to 1.
        smartPulished.autoRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onRequest(Object o) {
        // The indicators stop first, whatever the reply holds.
        finishLoading();
        if (o instanceof DistributionBean) {
            DistributionBean distributionBean = (DistributionBean) o;
            // The task list and pie list are replaced together, and only when the pie list is
            // non-null. Otherwise the adapter keeps its earlier contents.
            if (distributionBean.getData().getPie() != null) {
                adapter.setTaskList(distributionBean.getData().getList());
                adapter.setPieList(distributionBean.getData().getPie());
            }
        }
    }


    @Override
    public void onFail(String errorStr) {
        finishLoading();
        // The error text is shown with "暂无数据" ("no data yet") appended and is also logged under
        // the tag "YAG".
        Toast.makeText(getActivity(), errorStr + "暂无数据", Toast.LENGTH_SHORT).show();
        Log.i("YAG", "onFail: " + errorStr);
    }
}
