/*
 * Lets the user pick one target group from a server list and returns its id and name.
 * loadTargetGroups fetches the groups, then showTargetGroups appends those with targetStatus 1 to
 * pageDataList. It also flags the row whose id matches the incoming "indexId" extra and refreshes
 * the adapter. On confirm, saveSelection reads the isSelectedLocal flags back from pageDataList
 * and returns the first flagged row.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.adapter.SelectTargetIndexAdapter;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetGroupBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class SelectTargetIndexActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private SelectTargetIndexAdapter adapter;

    /**
     * Starts as the "indexId" extra so an earlier choice can be preselected; on confirm it is
     * overwritten by the first flagged row.
     */
    private String indexId;
    private String indexName;
    /**
     * Filled only by showTargetGroups, which appends without clearing.
     */
    private List<TargetGroupBean.PageDataBean> pageDataList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_select_target_index;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        tvTitle.setText("选择考核指标");

        indexId = getIntent().getStringExtra("indexId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter receives pageDataList when it is created, and every later addition is
        // followed by adapter.refresh().
        adapter = new SelectTargetIndexAdapter(this, pageDataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadTargetGroups();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                saveSelection();
                break;
        }
    }

    private void saveSelection() {
        // Only the first row with isSelectedLocal set is taken. If no row is flagged, indexId
        // keeps the value from the intent, so that earlier id is returned with indexName null. The
        // toast appears and the screen stays open only when that value is null as well.
        for (int i = 0; i < pageDataList.size(); i++) {
            if (pageDataList.get(i).isSelectedLocal()) {
                indexId = pageDataList.get(i).getTargetGroupId();
                indexName = pageDataList.get(i).getTargetName();
                break;
            }
        }

        if (indexId == null) {
            Toast.makeText(this, "请选择考核指标", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("indexId", indexId);
        intent.putExtra("indexName", indexName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadTargetGroups() {
        // A fresh service is built for this base URL. onNext casts the result to TargetGroupBean,
        // and a failure shows its message in a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getTargetGroupListByPage(1, Integer.MAX_VALUE, null)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleTargetGroups((TargetGroupBean) o);
                    }

                    private void handleTargetGroups(TargetGroupBean bean) {
                        showTargetGroups(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void showTargetGroups(TargetGroupBean bean) {
        // A null bean or null page data adds nothing, but the adapter is still refreshed below.
        if (bean != null && bean.getPageData() != null) {
            List<TargetGroupBean.PageDataBean> pageData = bean.getPageData();
            for (int i = 0; i < pageData.size(); i++) {
                // Groups whose targetStatus is anything other than 1 are left out and cannot be
                // chosen.
                if (pageData.get(i).getTargetStatus() == 1) {
                    pageDataList.add(pageData.get(i));
                }
            }
        }

        // Only the first row whose id equals indexId is flagged; for example, an incoming "7" with
        // rows "3", "7", "7" flags the second row.
        if (indexId != null) {
            for (int i = 0; i < pageDataList.size(); i++) {
                if (indexId.equals(pageDataList.get(i).getTargetGroupId())) {
                    pageDataList.get(i).setSelectedLocal(true);
                    break;
                }
            }
        }

        adapter.refresh();
    }
}
