/*
 * Shows the relation list for a task and lets the user open or delete entries in it. Each resume
 * triggers an automatic refresh, and every refresh or load-more re-reads token, sid and the
 * relation id from the "into" preferences and posts task/GetRelationListByTaskId through
 * ApiPresenter. Responses return in onRequest, which stops the loading indicators and stores a
 * DivisionBean that has data before giving its list to the adapter. Item clicks and deletes index
 * into that stored response by position, and a delete reuses the token and sid from the most
 * recent load.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.centralgrouplearning.activity.MyDistributionExamineActivity;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.DivisionAdapter;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.DivisionBean;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.PublicshBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import unnamed.ApiPresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RequestListener;

//分级下达
public class SubtaskFragemnt extends BaseFragment2 implements RequestListener {

    @BindView(R.id.recycler_receive_view)
    RecyclerView recyclerReceiveView;
    @BindView(R.id.swipe_receive_layout)
    SmartRefreshLayout swipeReceiveLayout;

    /**
     * Task type read from preferences and forwarded to the detail screen as a string extra.
     */
    private String taskTypes;
    private ApiPresenter presenter;
    private DivisionAdapter adapter;
    private String relationTaskId;

    /**
     * token and sid are refreshed on each list load and reused by the delete request, so a delete
     * sends the values from the most recent load.
     */
    private String token;
    private String sid;
    /**
     * Last response that had data; clicks and deletes index into its list by adapter position, so
     * it has to match what the adapter shows.
     */
    private DivisionBean divisionBean;

    /**
     * 页码
     */
    int pageIndex = 1;


    @Override
    public void initView() {
        ButterKnife.bind(getActivity());

    }

    @Override
    public void initData() {

        swipeReceiveLayout.setRefreshHeader(new MaterialHeader(getContext()));

        swipeReceiveLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more increments pageIndex and requests the list again; refresh resets it to
                // 1 first.
                pageIndex++;
                loadRelationList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                loadRelationList();
            }
        });
        // The task type is read once here; token, sid and the relation id are re-read on every
        // load.
        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        taskTypes = sharedPreferences2.getString("types", "");


        // The presenter reports results to this fragment through onRequest and onFail.
        presenter = new ApiPresenter(this);
        recyclerReceiveView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new DivisionAdapter(getActivity());
        recyclerReceiveView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DivisionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), MyDistributionExamineActivity.class);
                // Looks up the clicked position in divisionBean and passes the task id, the
                // creator name, the task type and a fixed i of 1.
                intent.putExtra("taskid", divisionBean.getData().getList().get(position).getTaskId());
                intent.putExtra("name", divisionBean.getData().getList().get(position).getCreateEName());
                intent.putExtra("types", "" + taskTypes);
                intent.putExtra("i", 1);
                startActivity(intent);
            }
        });

        adapter.setOnDeleteListener(new DivisionAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The reply to task/DeleteById is a PublicshBean, which onRequest handles only by
                // stopping the indicators.
                String taskId = divisionBean.getData().getList().get(position).getTaskId();

                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                map.put("sid", sid);
                map.put("taskId", taskId);

                presenter.post("task/DeleteById", PublicshBean.class, map);
            }
        });

    }




    @Override
    public int getLayout() {
        return R.layout.activity_subtask_fragemnt;
    }

    @Override
    public void initListener() {

    }

    private void loadRelationList() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        sid = sharedPreferences.getString("sid", "");
        // The relation list is requested with the "id" preference as the taskId parameter.
        relationTaskId = sharedPreferences.getString("id", "");

        Log.i("TASG", "getList: " + relationTaskId);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("sid", sid);
        hashMap.put("taskId", relationTaskId);
        presenter.post("task/GetRelationListByTaskId", DivisionBean.class, hashMap);
    }

    /**
     * Stops both the refresh and the load-more animation, whichever is running; the null check
     * covers calls after the bindings were cleared.
     */
    private void finishLoading() {
        if (swipeReceiveLayout != null) {
            swipeReceiveLayout.finishLoadMore();
            swipeReceiveLayout.finishRefresh();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so every resume resets pageIndex to 1 and reloads the list.
        swipeReceiveLayout.autoRefresh();
    }

    @Override
    public void onRequest(Object o) {
        // Indicators are stopped for every response type, including delete replies.
        finishLoading();

        if (o instanceof DivisionBean) {
            DivisionBean bean = (DivisionBean) o;
            // Only a response with data replaces divisionBean and the adapter items; one without
            // data keeps the old list and shows the no-data toast.
            if (bean.getData() != null) {
                divisionBean = bean;
                adapter.setItems(divisionBean.getData().getList());
            } else if (bean.getData() == null) {
                Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(String s) {
        // A failure only stops the indicators and logs the message; the current list stays.
        finishLoading();
        Log.i("ERROR", "onFail: " + s);
    }
}
