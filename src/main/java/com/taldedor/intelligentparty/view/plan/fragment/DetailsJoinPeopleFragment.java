/*
 * Shows the people taking part in a plan as a five-column grid and lets them be added or removed
 * through the plan service. Loading is driven by the refresh layout: pull-to-refresh and load-more
 * both call loadJoinPeople, whose result showJoinPeople maps into selectedPeople and hands to the
 * adapter. Adding opens a people picker with request code 100, and onActivityResult turns the
 * picks into a comma-joined ID string for saveJoinPeople. Deleting asks for confirmation in a
 * dialog and then calls deleteJoinPeople. Each save or delete that returns code 0 reloads the list
 * from the server, and edits are allowed only while the isOper argument is 1.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementPeopleAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.plan.bean.PlanJoinPeopleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.SchedulerTransformer;

/**
 * 计划-参与人员
 */
public class DetailsJoinPeopleFragment extends BaseFragment2 {

    /**
     * Plan whose participants are shown, read from the planId argument; while it is null or empty,
     * no load is started.
     */
    private String planId;
    private FragmentActivity activity;
    private Context context;
    /**
     * Copied from the isOper argument. A value of 1 allows adding and deleting; any other value,
     * including 0 when the argument is absent, makes both actions only show a toast.
     */
    private int operType;

    @BindView(R.id.rv_list)
    RecyclerView rvPeople;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Current participants as shown in the grid. showJoinPeople refills it from the server, and
     * onActivityResult appends picker results to it before saving.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    private AddDecisionImplementPeopleAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_join_people;
    }

    @Override
    public void initView() {
        activity = getActivity();
        context = getContext();
        if (getArguments() != null) {
            planId = getArguments().getString("planId");
            operType = getArguments().getInt("isOper");
        }
        // Five people per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
        rvPeople.setLayoutManager(layoutManager);
        // The adapter is built over selectedPeople, and every later change to that list here is
        // followed by notifyDataSetChanged.
        adapter = new AddDecisionImplementPeopleAdapter(context, selectedPeople);
        rvPeople.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Starts the refresh whose listener, set in initListener, performs the first load.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // Refresh and load-more do the same thing. There is no paging: each call fetches the whole
        // participant list again and replaces what is shown.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(planId)) {
                    loadJoinPeople(planId);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(planId)) {
                    loadJoinPeople(planId);
                }
            }
        });


        adapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Deleting needs both the record ID and a name for the confirmation text. If
                // either is missing, an error toast is shown instead of calling the server.
                if (operType == 1) {
                    // deptId here holds the PID of the participant record, as set in
                    // showJoinPeople, and that is the value deleteJoinPeople sends.
                    String deptId = selectedPeople.get(position).deptId;
                    String userName = selectedPeople.get(position).userName;
                    if (TextUtils.isEmpty(deptId) || TextUtils.isEmpty(userName)){
                        Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
                    }else {
                        new AlertDialog.Builder(context).setTitle("删除").setMessage("确认要删除 " + userName + " 吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteJoinPeople(deptId);
                                    }
                                }).show();
                    }

                } else {
                    Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                }


            }
        });


        adapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                if (operType == 1) {
                    Intent intent = new Intent(context, SelectDeptPeopleStep1Activity.class);
                    // The current selection is passed as JSON under the same select key that
                    // onActivityResult reads back.
                    intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                    startActivityForResult(intent, 100);
                } else {
                    Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * 获取参会人员
     *
     * @param PlanID 计划ID
     */
    private void loadJoinPeople(String PlanID) {
        // Builds a service on the plan base URL from the shared Retrofit client and sends the
        // token and sid along with the plan ID.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getNetPlanUrl())
                .build().create(PartyApiService.class).getPlanJoinPeople(Constants.getToken(), Constants.getSid(), PlanID)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<List<PlanJoinPeopleBean>>(context, new ResultCallback<List<PlanJoinPeopleBean>>() {
                    @Override
                    public void onNext(List<PlanJoinPeopleBean> responseBody) {
                        // Both indicators are closed on success and on error, so whichever of
                        // refresh or load-more started this call stops spinning.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        showJoinPeople(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        // Shows the error message; the list keeps whatever it held before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * Replaces rather than appends, because the list is cleared first. If datas is null, the
     * method returns right after clearing, without updating the title or notifying the adapter.
     */
    private void showJoinPeople(List<PlanJoinPeopleBean> datas) {
        if (selectedPeople != null) {
            this.selectedPeople.clear();
        }
        if (datas == null) {
            return;
        }
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                // Maps each server record field by field: EID to userId, EName to userName,
                // ImgPath to userHead and PID to deptId.
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                bean.userId = datas.get(i).EID;
                bean.userName = datas.get(i).EName;
                bean.userHead = datas.get(i).ImgPath;
                bean.deptId = datas.get(i).PID;
                selectedPeople.add(bean);
            }
        }
        // The title counts the people now in the list; for example, three records give a count of
        // 3.
        tv_title.setText("参与人员（已选" + selectedPeople.size() + "人）");
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 100 and finishing with RESULT_OK is handled;
        // cancelling the picker leaves the list untouched.
        if (requestCode == 100) {
            if (Activity.RESULT_OK == resultCode) {
                String result = data.getStringExtra("select");
                List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(result, BaseSelectPeopleBean.class);

                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each pick is copied into a new bean and appended after the people
                        // already loaded, so the save below sends the old and new participants
                        // together.
                        BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                        bean.userName = list.get(i).userName;
                        bean.userId = list.get(i).userId;
                        bean.deptId = list.get(i).deptId;
                        bean.deptName = list.get(i).deptName;
                        bean.userHead = list.get(i).userHead;
                        bean.company = list.get(i).company;
                        bean.companyname = list.get(i).companyname;
                        this.selectedPeople.add(bean);
                    }

                    if (selectedPeople != null && selectedPeople.size() > 0) {
                        //保存选中成员数据
                        StringBuilder eids = new StringBuilder();

                        // Joins user IDs with commas and no trailing separator; for example, IDs
                        // a, b and c become a,b,c.
                        if (selectedPeople != null && selectedPeople.size() > 0) {
                            for (int i = 0; i < selectedPeople.size(); i++) {
                                if (i == 0) {
                                    eids.append(selectedPeople.get(i).userId);
                                } else {
                                    eids.append("," + selectedPeople.get(i).userId);
                                }
                            }
                        }
                        // The grid is not updated here. saveJoinPeople reloads the list from the
                        // server when the save returns code 0.
                        saveJoinPeople(eids.toString());
                    }
                }
            }
        }
    }

    /**
     * 删除一个参会人员
     */
    private void deleteJoinPeople(String deptId) {
        // Threading is set explicitly here: the request runs on the IO scheduler and its results
        // arrive on the Android main thread.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getNetPlanUrl())
                .build().create(PartyApiService.class).deletePlanJoinPeople(Constants.getToken(), Constants.getSid(), deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseHttpResult>(context, new ResultCallback<BaseHttpResult>() {
                    @Override
                    public void onNext(BaseHttpResult responseBody) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }

                        // Only code 0 triggers a reload; any other code is ignored without a
                        // message.
                        if (responseBody.getCode() == 0) {
                            if (!TextUtils.isEmpty(planId)) {
                                loadJoinPeople(planId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }


    /**
     * 保存选中成员数据
     *
     * @param EIDS 选中成员用户ID
     */
    private void saveJoinPeople(String EIDS) {
        // Sends the comma-joined user IDs together with planId in one request.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getNetPlanUrl())
                .build().create(PartyApiService.class).addPlanProgressData(Constants.getToken(), Constants.getSid(), EIDS, planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<BaseHttpResult>(context, new ResultCallback<BaseHttpResult>() {
                    @Override
                    public void onNext(BaseHttpResult responseBody) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }

                        // On code 0 the list is reloaded, so the grid shows what the server stored
                        // rather than the local picks.
                        if (responseBody.getCode() == 0) {
                            if (!TextUtils.isEmpty(planId)) {
                                loadJoinPeople(planId);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }


}
