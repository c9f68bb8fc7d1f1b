/*
 * Shows a list of per-branch statistics for a chosen department and column. The user picks each
 * one on a separate screen that is started for a result. The returned id and name are stored and
 * the name is shown. Once both ids are known, a request is sent and its reply replaces the list
 * contents. Only one request subscription is kept: a new load cancels the previous one and
 * onDestroy cancels any that remains, so an older reply cannot overwrite a newer one.
 */
package com.taldedor.intelligentparty.view.onlinestudy.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.ColumnSelectActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.PartyCommitteeBranchActivity;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.BranchDetailAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.BranchDetailStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class BranchDetailFragment extends BaseFragment2 {
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Each id stays null until its picker returns a result, and statistics load only after both
     * are set.
     */
    private String deptId, deptName;
    private String columnId, columnName;
    /**
     * The fragment owns this list and the adapter reads the same object, so it is changed in place
     * and never replaced.
     */
    private List<BranchDetailStatisticsBean> statisticsList;
    private BranchDetailAdapter adapter;
    /**
     * The request in flight, if any, held so that a later load or onDestroy can cancel it.
     */
    private Subscription statisticsSubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_branch_detail;
    }

    @Override
    public void initView() {
        // Creates the list and adapter that showStatistics fills later; both must exist before any
        // reply arrives.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        statisticsList = new ArrayList<>();
        adapter = new BranchDetailAdapter(getContext(), statisticsList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Request codes 100 and 200 let onActivityResult tell which picker answered. Each picker gets
     * the current id as an extra.
     */
    @OnClick({R.id.ll_dept, R.id.ll_column})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dept:
                Intent intent = new Intent(getContext(), PartyCommitteeBranchActivity.class);
                intent.putExtra("id", deptId);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_column:
                Intent intent1 = new Intent(getContext(), ColumnSelectActivity.class);
                intent1.putExtra("columnId", columnId);
                startActivityForResult(intent1, 200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker was cancelled or sent no data, the previous choice is kept.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                deptId = data.getStringExtra("id");
                deptName = data.getStringExtra("name");
                // A missing name clears the label, so an old name is never shown next to a new id.
                if (deptName != null) {
                    tvDeptName.setText(deptName);
                } else {
                    tvDeptName.setText("");
                }
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                columnId = data.getStringExtra("id");
                columnName = data.getStringExtra("name");
                if (columnName != null) {
                    tvColumnName.setText(columnName);
                } else {
                    tvColumnName.setText("");
                }
            }
        }

        // This runs after any result from either picker, as long as both ids have been set at some
        // point. For example, picking only a department loads nothing until a column is also
        // picked.
        if (deptId != null && columnId != null) {
            loadStatistics();
        }
    }

    @Override
    public void onDestroy() {
        if (statisticsSubscription != null) {
            statisticsSubscription.unsubscribe();
            statisticsSubscription = null;
        }
        super.onDestroy();
    }

    private void loadStatistics() {
        // Unsubscribing stops the old request's onNext, so if the user switches choices quickly,
        // only the reply for the latest pair is shown.
        if (statisticsSubscription != null) {
            statisticsSubscription.unsubscribe();
        }
        statisticsSubscription = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getUserCountByResourceColumnAndDept(columnId, deptId)
                .compose(new Result2SchedulerTransformer<List<BranchDetailStatisticsBean>>())
                .subscribe(new Subscriber<List<BranchDetailStatisticsBean>>() {
                    @Override
                    public void onNext(List<BranchDetailStatisticsBean> statisticsBeans) {
                        showStatistics(statisticsBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast with the exception message, and the list
                        // keeps its previous rows. The toast uses the application context, so it
                        // does not depend on the fragment.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showStatistics(List<BranchDetailStatisticsBean> statisticsBeans) {
        // A null reply is ignored and leaves the list as it was. An empty list clears the rows and
        // shows the no-data label.
        if (statisticsBeans == null) {
            return;
        }
        statisticsList.clear();
        statisticsList.addAll(statisticsBeans);
        if (statisticsList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
