/*
 * Lists the progress records of one plan in pages of ten and lets an operator submit a new
 * progress value. initView takes planId, progress and operMode from the arguments. The refresh
 * layout's refresh and load-more callbacks reset or advance pageNum and call loadProgressList, and
 * appendRecords merges each result into records. The date range picked in PlanSelectTimeActivity
 * is stored in startTime and endTime and applies from the next load, which onResume triggers on
 * return. A successful progress update stores the new value in progress and reloads the list,
 * while failures put the last stored value back on screen.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.activity.PlanSelectTimeActivity;
import com.taldedor.intelligentparty.view.plan.adapter.DetailsPlanManagerAdapter;
import com.taldedor.intelligentparty.view.plan.bean.PlanProgressBean2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 计划监督选项卡
 */
public class DetailsPlanManagerFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.et_progress)
    EditText etProgress;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;

    private DetailsPlanManagerAdapter adapter;
    private List<PlanProgressBean2.RecordDataBean> records;
    /**
     * Page to request next, starting at 1. Load-more raises it before the call and onError lowers
     * it again, so a failed load of page 3 leaves it at 2 and the next pull retries page 3.
     */
    private int pageNum = 1;
    private String searchText = "";
    private String startTime = "";
    private String endTime = "";
    private Context context;
    private FragmentActivity activity;
    private int operMode;//操作模式
    private String planId;
    /**
     * Last progress value confirmed by the server, or the argument value at start. The field and
     * seek bar fall back to it after a rejected or failed update.
     */
    private int progress;


    @Override
    public int getLayout() {
        return R.layout.fragment_plan_manager;
    }

    @Override
    public void initView() {
        activity = getActivity();
        context = getContext();
        if (getArguments() != null) {
            planId = getArguments().getString("planId");
            progress = getArguments().getInt("progress");
            operMode = getArguments().getInt("isOper");
        }
        // Without arguments, progress stays 0 and both controls start at 0.
        etProgress.setText(String.valueOf(progress));
        mSeekBar.setProgress(progress);
        records = new ArrayList<>();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // records is assigned only here. appendRecords clears and refills this same list in place
        // before notifying the adapter.
        adapter = new DetailsPlanManagerAdapter(context, records, operMode);
        rv_list.setAdapter(adapter);

        // The seek bar only displays progress; it is moved from code, not by touch.
        mSeekBar.setEnabled(false);
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载
                // The increment comes first so the request asks for the next page.
                pageNum++;
                loadProgressList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // Going back to page 1 makes appendRecords clear the list before adding results.
                pageNum = 1;
                loadProgressList();
            }
        });

        if (operMode == 1) {
            etProgress.setEnabled(true);
        } else {
            etProgress.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        // autoRefresh fires onRefresh, so each call here and in onResume reloads from page 1 with
        // the current filters.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        srlRefreshLayout.autoRefresh();
    }

    public void loadProgressList() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetProgressUrl()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        Observable<BaseHttpResult<PlanProgressBean2>> observable = service.getProgressDataByTimeAndName(
                Constants.getToken(), Constants.getSid(), planId, String.valueOf(pageNum), String.valueOf(10), searchText, startTime, endTime);
        observable.compose(new SchedulerTransformer<PlanProgressBean2>())
                .subscribe(new Subscriber<PlanProgressBean2>() {
                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }

                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }

                        if (srlRefreshLayout.isLoading()) {
                            // Only a failed load-more rolls pageNum back; a failed refresh leaves
                            // it at 1.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PlanProgressBean2 planOweListBean) {
                        appendRecords(planOweListBean);
                    }

                    public void appendRecords(PlanProgressBean2 planOweListBean) {
                        if (pageNum == 1) {
                            records.clear();
                        }
                        // A null or empty page adds nothing. On page 1 that leaves the list empty
                        // and switches to the no-data text.
                        if (planOweListBean.getRecord_Data() != null && planOweListBean.getRecord_Data().size() > 0) {
                            records.addAll(planOweListBean.getRecord_Data());
                        }

                        if (records.size() == 0) {
                            tv_no_data.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        } else {
                            tv_no_data.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
    }


    @OnClick({R.id.ll_search, R.id.tv_confirm_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                if (operMode == 1) {
                    Intent intent = new Intent(context, PlanSelectTimeActivity.class);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    // Request code 100 is matched in onActivityResult, and the current range goes
                    // along as extras.
                    startActivityForResult(intent, 100);
                } else {
                    Toast.makeText(getContext(), "计划已取消", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_confirm_progress://修改进度
                // Empty or non-numeric text reverts the field to the last confirmed value. No range
                // check is done before sending.
                try {
                    // Numbers beyond the int range also throw NumberFormatException and take the
                    // revert path.
                    int progress = Integer.parseInt(etProgress.getText().toString().trim());
                    updateProgress(progress);
                } catch (NumberFormatException e) {
                    etProgress.setText(String.valueOf(DetailsPlanManagerFragment.this.progress));
                }
                break;
        }
    }

    private void updateProgress(int progress) {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getNetProgressUrl()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        Observable<BaseHttpResult<Boolean>> observable = service.updatePlanProcess(Constants.getToken(), Constants.getSid(), planId, progress);
        observable.compose(new SchedulerTransformer<Boolean>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        onProgressUpdated(aBoolean);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On a network or server error, both controls return to the last confirmed
                        // value.
                        mSeekBar.setProgress(DetailsPlanManagerFragment.this.progress);
                        etProgress.setText(String.valueOf(DetailsPlanManagerFragment.this.progress));
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onProgressUpdated(Boolean aBoolean) {
                        if (Boolean.FALSE.equals(aBoolean)) {
                            mSeekBar.setProgress(DetailsPlanManagerFragment.this.progress);
                            etProgress.setText(String.valueOf(DetailsPlanManagerFragment.this.progress));
                            Toast.makeText(MyApplication.getmContext(), "更新失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(MyApplication.getmContext(), "更新成功", Toast.LENGTH_SHORT).show();
                        // The bare progress is the updateProgress parameter captured by the
                        // callback, and the qualified one is the field. This makes the sent value
                        // the new confirmed value.
                        DetailsPlanManagerFragment.this.progress = progress;
                        mSeekBar.setProgress(DetailsPlanManagerFragment.this.progress);
                        srlRefreshLayout.autoRefresh();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code or missing data leaves the range unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // The range is stored even when an end is empty, but the label changes only when both
            // are set. The list uses the stored values on its next refresh.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {//拿到查询的时间
                tv_time.setText(String.format("%s  -  %s", startTime, endTime));
            }
        }
    }
}
