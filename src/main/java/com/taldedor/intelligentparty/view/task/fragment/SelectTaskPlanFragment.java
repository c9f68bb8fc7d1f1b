/*
 * Shows a list of plans the user can tick while choosing plans for a task. On each becoming
 * visible it loads every plan of the fragment's type in one request. It then marks as selected the
 * plans whose ids the hosting SelectTaskPlanActivity already holds. Ticking or unticking a row
 * flips that plan's flag and reports the plan id to the activity, so the activity, not this
 * fragment, keeps the combined selection. The adapter shares the plans list with this fragment, so
 * changes to the list show up after adapter.refresh().
 */
package com.taldedor.intelligentparty.view.task.fragment;

import rx.Subscriber;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean;
import com.taldedor.intelligentparty.view.plan.bean.PlanListBean;
import com.taldedor.intelligentparty.view.task.activity.SelectTaskPlanActivity;
import com.taldedor.intelligentparty.view.task.adapter.SelectTaskPlanAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class SelectTaskPlanFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private SelectTaskPlanAdapter adapter;
    private List<PlanDetailBean> plans;
    /**
     * Starts at 1 and is not changed by the code shown, so each load replaces the list rather than
     * appending to it.
     */
    private int pageIndex = 1;
    /**
     * Read from the "type" argument. It stays 0 when there are no arguments or the key is absent,
     * because Bundle.getInt returns 0 for a missing key.
     */
    private int type;

    @Override
    public int getLayout() {
        return R.layout.fragment_select_task_plan;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // type must be read before the adapter is built, because the adapter receives it in
            // its constructor.
            type = getArguments().getInt("type");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        plans = new ArrayList<>();
        adapter = new SelectTaskPlanAdapter(getContext(), plans, type);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // initListener runs after initView, so adapter is already set when the listener is
        // attached.
        adapter.setOnSelectListener(new SelectTaskPlanAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // The flag is flipped first, and its new value decides whether the id is added to
                // or removed from the activity. A tap on a selected row therefore deselects it.
                plans.get(position).isSelectTaskPlan = !plans.get(position).isSelectTaskPlan;
                if (plans.get(position).isSelectTaskPlan) {
                    // When the host is some other activity, only the local flag changes and
                    // nothing records the selection.
                    if (getActivity() instanceof SelectTaskPlanActivity) {
                        ((SelectTaskPlanActivity) getActivity()).addPlan(plans.get(position).PID);
                    }
                } else {
                    if (getActivity() instanceof SelectTaskPlanActivity) {
                        ((SelectTaskPlanActivity) getActivity()).deletePlan(plans.get(position).PID);
                    }
                }
                // Refreshing redraws rows from the shared list, showing the flipped flag.
                adapter.refresh();
            }
        });
    }

    public void loadPlans() {
        UrlUtil.getNetPlanUrl();
        PartyApiService plansService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetPlanUrl()).build().create(PartyApiService.class);
        // Page 1 with size Integer.MAX_VALUE asks for all plans of this type in a single response.
        // The trailing nulls leave the other filters unset.
        plansService.selectPlanList(Constants.getToken(), Constants.getSid(), 1, Integer.MAX_VALUE, type, null, null, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber hands over Object, so the response is cast to
                        // PlanListBean here.
                        onPlansLoaded((PlanListBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The application context is used for the toast, so an error can still be
                        // shown when the fragment has no activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void onPlansLoaded(PlanListBean response) {
                        // Clearing before adding stops plans from doubling when the fragment is
                        // shown again and reloads.
                        if (pageIndex == 1) {
                            plans.clear();
                        }
                        // A null response leaves the list empty, which leads to the no-data view
                        // below.
                        if (response != null) {
                            plans.addAll(response.TaskModel);
                        }
                        if (plans.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        // Mark plans the activity already holds as selected
                        if (getActivity() instanceof SelectTaskPlanActivity) {
                            // Null ids are skipped. The break marks only the first plan with a
                            // matching PID. For example, stored ids ["a","c"] against plans a, b,
                            // c flag a and c and leave b unselected.
                            ArrayList<String> list = ((SelectTaskPlanActivity) getActivity()).getSelectPlanIdList();
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    String id = list.get(i);
                                    if (id != null) {
                                        for (int j = 0; j < plans.size(); j++) {
                                            if (id.equals(plans.get(j).PID)) {
                                                plans.get(j).isSelectTaskPlan = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The refresh runs after selection flags are restored, so rows appear
                        // already ticked for ids the activity holds.
                        adapter.refresh();
                    }
                });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The list loads whenever the fragment becomes visible, not once in initData. Returning to
        // this page fetches the plans again and reapplies the activity's current selection.
        if (isVisible) {
            loadPlans();
        }
    }
}
