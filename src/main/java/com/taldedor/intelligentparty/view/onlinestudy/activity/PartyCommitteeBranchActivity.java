/*
 * Lists the party branches to choose from. They are fetched once from the Net base URL using the
 * stored token and sid. The branch whose deptId equals the "id" extra is marked as selected.
 * initView reads that id and builds the adapter over branches, initData sends the request, and
 * updateBranches copies the reply into branches, flags the match and toggles the empty text. There
 * is no paging or refresh.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.PartyCommitteeBranchAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyCommitteeBranchBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class PartyCommitteeBranchActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private PartyCommitteeBranchAdapter adapter;
    /**
     * Filled in place by updateBranches, so the adapter keeps pointing at the same list.
     */
    private List<PartyCommitteeBranchBean> branches;
    /**
     * The id of the branch to preselect, read from the "id" extra. It is null when the extra is
     * absent, and then nothing is flagged.
     */
    private String selectedId;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_party_committee_branch;
    }

    @Override
    public void initView() {
        // 初始化沉浸式
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        tvTitle.setText("支部选择");
        // Read in initView, before initData's request can return, so the value is set when
        // updateBranches compares against it.
        selectedId = getIntent().getStringExtra("id");

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        branches = new ArrayList<>();
        adapter = new PartyCommitteeBranchAdapter(this, branches);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Unlike the other screens here, it uses the Net base URL and SchedulerTransformer, and
        // onNext receives the list itself rather than a paged bean.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build()
                .create(PartyApiService.class)
                .getDeptListByType(
                        Constants.getToken(),
                        Constants.getSid()
                )
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked, so the element type is not checked until items
                        // are read as PartyCommitteeBranchBean.
                        handleBranches((List<PartyCommitteeBranchBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list and the empty text keep their previous state.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void handleBranches(List<PartyCommitteeBranchBean> data) {
        updateBranches(data);
    }

    private void updateBranches(List<PartyCommitteeBranchBean> items) {
        // A null reply leaves the previous list and empty text untouched, while an empty list
        // clears the rows and shows the empty text.
        if (items == null) {
            return;
        }
        branches.clear();
        branches.addAll(items);
        if(selectedId != null) {
            // Only the first branch whose deptId matches is flagged. The isSelect flag of the
            // other entries is left as received.
            for (int i = 0; i < branches.size(); i++) {
                if (selectedId.equals(branches.get(i).deptId)) {
                    branches.get(i).isSelect = true;
                    break;
                }
            }
        }
        if (branches.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
