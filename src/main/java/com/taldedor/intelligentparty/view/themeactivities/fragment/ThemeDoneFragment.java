/*
 * Shows a list and pie data from the "task/GetListByType" request, using a plain Fragment that
 * binds its own views. onCreateView inflates the layout and binds the fields with ButterKnife
 * before calling setupViews, which needs the bound views. Refresh and load-more both send the same
 * request through ApiPresenter. The presenter answers through onRequest or onFail, and both end
 * the refresh and load-more animations. token and sid are read once in setupViews and reused for
 * every request.
 */
package com.taldedor.intelligentparty.view.themeactivities.fragment;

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
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.DoneFragmentAdapter;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.DistributionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import unnamed.ApiPresenter;
import unnamed.RequestListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ThemeDoneFragment extends Fragment implements RequestListener {

    @BindView(R.id.recycle_done)
    RecyclerView recycleDone;
    @BindView(R.id.smart_pulished)
    SmartRefreshLayout smartPulished;

    private ApiPresenter presenter;
    private int pageNum;

    Unbinder unbinder;
    private DoneFragmentAdapter adapter;
    /**
     * Read from the "into" preferences file, or an empty string if the key is missing.
     */
    private String token;
    private String sid;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout parameters are applied to the root view.
        View view = View.inflate(getActivity(), R.layout.activity_theme_done_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        // The presenter reports back to this fragment through RequestListener.
        presenter = new ApiPresenter(this);
        recycleDone.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new DoneFragmentAdapter(getActivity());
        recycleDone.setAdapter(adapter);
        smartPulished.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadList();
            }
        });

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        sid = sharedPreferences.getString("sid", "");
    }

    private void loadList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("sid", sid);
        map.put("type", "6");
        map.put("taskType", "6");
        map.put("isContainCancel", "0");
        presenter.post("task/GetListByType", DistributionBean.class, map);
    }

    private void finishLoading() {
        // Views are null after unbind, so a reply that arrives after onDestroyView skips this
        // step.
        if (smartPulished != null) {
            smartPulished.finishRefresh();
            smartPulished.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why finishLoading checks smartPulished for null.
        unbinder.unbind();
    }


    @Override
    public void onRequest(Object o) {
        finishLoading();
        if (o instanceof DistributionBean) {
            DistributionBean distributionBean = (DistributionBean) o;
            // If pie is null, neither the list nor the pie is set, so the rows from the last good
            // reply stay.
            if (distributionBean.getData().getPie() != null) {
                adapter.setTaskList(distributionBean.getData().getList());
                adapter.setPieList(distributionBean.getData().getPie());
            }
        }
    }

    @Override
    public void onFail(String msg) {
        finishLoading();
        // A failure after the fragment is detached shows no toast, since there is no context.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
