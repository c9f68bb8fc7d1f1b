/*
 * Lets the user mark people from a paged list and returns the marked ones as JSON under "select"
 * with RESULT_OK. The launch intent gives the item id and, under "select", a JSON list of people
 * already chosen. Refresh and load-more both go through loadPeople, showPeople and bindPeople,
 * using the shared pageNum. bindPeople marks each loaded person whose number matches an earlier
 * choice. submitSelection rebuilds the choice from the isSelectedLocal flags.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.SelectCorrectPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteStatisticsTotalBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SelectCorrectPeopleActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private List<VoteStatisticsTotalBean> peopleList;
    private SelectCorrectPeopleAdapter adapter;
    /**
     * Pages start at 1 and hold 10 people each. pageNum always names the page being requested, and
     * bindPeople reads it to decide whether to clear the list.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String itemId;

    /**
     * Starts as the preselection from the intent and is used to mark matches on every page. It is
     * replaced by the flagged people only when the user confirms.
     */
    private List<VoteStatisticsTotalBean> selectedList;
    @Override
    public int getLayout() {
        return R.layout.activity_select_correct_people;
    }

    @Override
    public void initView() {
        itemId = getIntent().getStringExtra("id");
        String people = getIntent().getStringExtra("select");
        selectedList = new ArrayList<>();
        if(people != null) {
            List<VoteStatisticsTotalBean> temp = GsonUtils.fromJsonList(people, VoteStatisticsTotalBean.class);
            // A missing or unparsable "select" extra leaves an empty preselection, so nothing is
            // marked.
            if(temp != null) {
                selectedList.addAll(temp);
            }
        }

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("整改人选择");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        peopleList = new ArrayList<>();
        adapter = new SelectCorrectPeopleAdapter(this, peopleList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before the request, and onError undoes this if
                // the request fails.
                pageNum++;
                loadPeople();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadPeople();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh sets off the onRefresh listener, so the first request is page 1 through the
        // same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitSelection();
                break;
        }
    }

    private void loadPeople() {

        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getQuestionnaireSummaryList(itemId, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<VoteStatisticsTotalBean>>() {

                    @Override
                    public void onNext(List<VoteStatisticsTotalBean> resultList) {
                        showPeople(resultList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the animation that is actually running is stopped. If a load-more
                        // failed, pageNum goes back, so the next load-more asks for the same page
                        // again. For example, with pages 1 and 2 loaded, a failed load-more moves
                        // 3 back to 2.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showPeople(List<VoteStatisticsTotalBean> resultList) {
        // The animations end before binding, so an empty result also stops the spinner.
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
        if(refreshLayout.isLoading()){
            refreshLayout.finishLoadMore();
        }
        bindPeople(resultList);
    }

    private void bindPeople(List<VoteStatisticsTotalBean> resultList) {
        // Page 1 means a refresh, so old rows are dropped. Later pages are appended.
        if (pageNum == 1) {
            peopleList.clear();
        }
        if (resultList != null && resultList.size() > 0) {
            peopleList.addAll(resultList);
        }
        // The empty view depends on the whole accumulated list, not on this page. An empty third
        // page keeps earlier rows visible.
        if (peopleList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        // Every loaded row is matched by number against the preselection, and rows with a null
        // number are skipped. Matching only ever sets the flag to true and never clears it.
        for(int i=0; i<peopleList.size(); i++){
            String number = peopleList.get(i).number;
            if(number != null){
                for(int j=0; j<selectedList.size(); j++){
                    if(number.equals(selectedList.get(j).number)){
                        peopleList.get(i).isSelectedLocal = true;
                        break;
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    private void submitSelection() {
        Log.e("tag", peopleList.size()+"");
        // The new selection is built only from peopleList, that is, from the pages loaded so far.
        // A preselected person on a page never loaded is not carried into the result.
        selectedList.clear();
        for(int i=0; i<peopleList.size(); i++){
            if(peopleList.get(i).isSelectedLocal){
                selectedList.add(peopleList.get(i));
            }
        }
        Intent intent = new Intent();
        // The result uses the same "select" key and JSON form as the launch extra, so it can be
        // passed straight back in as the next preselection.
        intent.putExtra("select", GsonUtils.toJson(selectedList));
        setResult(RESULT_OK, intent);
        finish();
    }
}
