/*
 * Lists the numbered steps of one workflow. Each step can show a nested list of sub-steps and can
 * open a routed page on tap. Each bound step that has children gets a new
 * PartyBranchWorkChildFlowAdapter, given that step's child list and position so that the child
 * numbers continue the parent's number. Tapping a jump step builds an ARouter postcard from the
 * step's path. If the step has a flow id, the tap adds the matching workflow from the cache under
 * "key_branch_work_flow" as a JSON "data" extra, in the same way as the child adapter does.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.branch_work_flow.bean.PartyBranchWorkFlowBean;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class PartyBranchWorkFlowAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PartyBranchWorkFlowBean.WorkFlow> workFlows;

    public PartyBranchWorkFlowAdapter(Context context, List<PartyBranchWorkFlowBean.WorkFlow> workFlows) {
        this.context = context;
        this.workFlows = workFlows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_branch_work_flow, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The layout manager is set once, when the holder is created, so each rebind only has to
        // swap the nested adapter.
        viewHolder.rvChildFlow.setLayoutManager(new LinearLayoutManager(context));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (workFlows.get(position).getName() != null) {
            viewHolder.tvName.setText(workFlows.get(position).getName());
        } else {
            viewHolder.tvName.setText("");
        }
        // A new child adapter is attached on every bind. The parent position is passed so the
        // sub-rows read as, for example, "3-1" and "3-2" under the third step.
        if (workFlows.get(position).isChildStep()) {
            viewHolder.rvChildFlow.setVisibility(View.VISIBLE);
            PartyBranchWorkChildFlowAdapter branchWorkChildFlowAdapter = new PartyBranchWorkChildFlowAdapter(context,
                    workFlows.get(position).getChildStepList(), position);
            viewHolder.rvChildFlow.setAdapter(branchWorkChildFlowAdapter);
        } else {
            // Steps without children only hide the nested list, and whatever adapter it held from
            // an earlier bind stays attached.
            viewHolder.rvChildFlow.setVisibility(View.GONE);
        }
        // The label wraps the 1-based position, so position 0 shows 第1步.
        viewHolder.tvStepNum.setText("第" + (position + 1) + "步");
        // On a recycled holder, the jump flag decides both the arrow visibility and whether a tap
        // listener is set or cleared.
        if (workFlows.get(position).isJump()) {
            viewHolder.ivJump.setVisibility(View.VISIBLE);
            viewHolder.llJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The postcard is created before the optional lookup, so the same navigation
                    // runs whether or not data is attached.
                    Postcard mPostcard = ARouter.getInstance().build(workFlows.get(position).getPath());
                    String mFlowId = workFlows.get(position).getFlowId();
                    if (!TextUtils.isEmpty(mFlowId)) {
                        String json = SpUtils.getString(context, "key_branch_work_flow", "");
                        if (!TextUtils.isEmpty(json)) {
                            // An empty cache string skips parsing, and a null parse result skips
                            // the search.
                            List<PartyBranchWorkFlowBean> mList = GsonUtils.fromJsonList(json, PartyBranchWorkFlowBean.class);
                            if (mList != null) {
                                for (int i = 0; i < mList.size(); i++) {
                                    // The first cached workflow whose type matches the flow id is
                                    // serialized into "data", and the search stops there.
                                    if (mFlowId.equals(mList.get(i).getType())) {
                                        mPostcard.withString("data", GsonUtils.toJson(mList.get(i)));
                                        break;
                                    }
                                }
                            }

                        }
                    }
                    // Navigation still runs when nothing matched, so the target page may receive
                    // no "data" extra.
                    mPostcard.navigation();
                }
            });
        } else {
            viewHolder.ivJump.setVisibility(View.GONE);
            // Removing the listener keeps a recycled non-jump row from firing a previous row's
            // navigation.
            viewHolder.llJump.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null step list gives an empty list view.
        return workFlows == null ? 0 : workFlows.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_step_num)
        TextView tvStepNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_child_flow)
        RecyclerView rvChildFlow;
        @BindView(R.id.ll_jump)
        LinearLayout llJump;
        @BindView(R.id.iv_jump)
        ImageView ivJump;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
