/*
 * Shows one work flow, received as a JSON string in the "data" intent extra. The flow appears as a
 * vertical list of steps plus a step-circle view sized to the number of steps. Parsing and view
 * setup all happen in initView, with no network or listener work.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.PartyBranchWorkFlowView;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.branch_work_flow.adapter.PartyBranchWorkFlowAdapter;
import com.taldedor.intelligentparty.view.branch_work_flow.bean.PartyBranchWorkFlowBean;

import java.util.List;

import com.jaeger.library.StatusBarUtil;

//支部工作流详情 活动页
public class PartyBranchWorkFlowActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_work_flow)
    RecyclerView rvWorkFlow;
    @BindView(R.id.work_flow_view)
    PartyBranchWorkFlowView workFlowView;
    //工作流类集合
    private List<PartyBranchWorkFlowBean.WorkFlow> flowList;
    //工作流类对象
    private PartyBranchWorkFlowBean workFlowBean;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // A missing or empty extra, or a parse that yields null, leaves workFlowBean and flowList
        // null.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            workFlowBean = GsonUtils.fromJson(data, PartyBranchWorkFlowBean.class);
            if (workFlowBean != null) {
                flowList = workFlowBean.getFlowList();
            }
        }

        // Without a name, the title keeps whatever text the layout gives it.
        if (workFlowBean != null && workFlowBean.getName() != null) {
            tvTitle.setText(workFlowBean.getName());
        }

        rvWorkFlow.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created even when flowList is null, so the list always has an adapter
        // attached.
        rvWorkFlow.setAdapter(new PartyBranchWorkFlowAdapter(this, flowList));

        // The circle count mirrors the step count: a flow with 4 steps sets 4. With no list, the
        // view keeps its own default.
        if (flowList != null) {
            workFlowView.setTotalCircleNum(flowList.size());
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back button is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_party_branch_work_flow;
    }
}
