/*
 * Lists the plans associated with one task and lets the user add a plan or choose plans to
 * associate. taskId comes from the host Activity's intent; every refresh, load-more and successful
 * return from the picker calls loadPlans, which fetches the associated list for that taskId.
 * showPlans replaces the adapter's backing list in place, rebuilds selectedPlanIds from it and
 * switches the empty-state text. selectedPlanIds is passed to SelectTaskPlanActivity as the "ids"
 * extra.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.activity.AddEditActivity;
import com.taldedor.intelligentparty.view.task.activity.SelectTaskPlanActivity;
import com.taldedor.intelligentparty.view.task.adapter.TaskAssociatedPlanAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskAssociatedPlanBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 关联计划
 */

public class TheRelevantPlanFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.smart_relevant)
    SmartRefreshLayout smartRelevant;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_add_plan)
    TextView tvAddPlan;
    @BindView(R.id.tv_associate)
    TextView tvAssociate;
    /**
     * The same list instance is given to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<TaskAssociatedPlanBean> planList;
    private TaskAssociatedPlanAdapter adapter;
    private String taskId;
    /**
     * Plan ids of the list now shown; rebuilt by each showPlans call.
     */
    private ArrayList<String> selectedPlanIds = new ArrayList<>();
    int pageIndex = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_the_relevant_plan_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @OnClick({R.id.tv_add_plan, R.id.tv_associate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_plan:
                //添加计划
                startActivity(new Intent(getContext(), AddEditActivity.class));
                break;
            case R.id.tv_associate:
                //关联计划
                Intent intent = new Intent(getContext(), SelectTaskPlanActivity.class);
                // The picker gets the task id and the ids now associated; request code 100 is the
                // one onActivityResult checks.
                intent.putExtra("id", taskId);
                intent.putExtra("ids", selectedPlanIds);
                startActivityForResult(intent, 100);
                break;
        }
    }

    private void initView() {
        // taskId is null when the host intent has no "taskId" extra.
        taskId = getActivity().getIntent().getStringExtra("taskId");
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        planList = new ArrayList<>();
        adapter = new TaskAssociatedPlanAdapter(getContext(), planList);
        rvList.setAdapter(adapter);

        // Refresh and load-more send the same request, and showPlans replaces the list rather than
        // appending.
        smartRelevant.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                loadPlans();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadPlans();
            }
        });
    }

    private void loadPlans() {
        // Each call builds a fresh Retrofit from the shared client, pointed at the question base
        // URL.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class).getTaskAssociatedPlans(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<List<TaskAssociatedPlanBean>>()).subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
            @Override
            public void onNext(Object obj) {
                // Unchecked cast that assumes the service returns a list of
                // TaskAssociatedPlanBean.
                onPlansLoaded((List<TaskAssociatedPlanBean>) obj);
            }

            public void onPlansLoaded(List<TaskAssociatedPlanBean> list) {
                showPlans(list);
                // Both indicators are ended on success and on error, whichever gesture started the
                // load.
                smartRelevant.finishRefresh();
                smartRelevant.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                smartRelevant.finishRefresh();
                smartRelevant.finishLoadMore();
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so each resume, including coming back from AddEditActivity,
        // reloads the list.
        smartRelevant.autoRefresh();
    }

    private void showPlans(List<TaskAssociatedPlanBean> plans) {
        // Clearing first means a null or empty reply leaves an empty list and shows the no-data
        // text.
        planList.clear();
        selectedPlanIds.clear();
        if (plans != null && plans.size() > 0) {
            planList.addAll(plans);
        }
        // Plans with a null planId stay listed but add no id; for example three plans, one without
        // an id, give two ids.
        for (int i = 0; i < planList.size(); i++) {
            if (planList.get(i).planId != null) {
                selectedPlanIds.add(planList.get(i).planId);
            }
        }
        if (planList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);

        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // One full notify, since the contents may have changed entirely.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 reloads here; the autoRefresh in onResume also runs
        // when the fragment resumes.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadPlans();
        }
    }
}
