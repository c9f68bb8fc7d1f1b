/*
 * Shows the sub-steps of one parent workflow step as rows numbered like "2-3", where the parent's
 * 1-based step number comes first. PartyBranchWorkFlowAdapter creates one instance per parent row
 * and passes in that step's child list and its position. A row that is marked as a jump gets an
 * ARouter navigation on tap. When the step carries a flow id, the tap first searches the workflow
 * list cached under "key_branch_work_flow" for an entry whose type equals that id, and passes the
 * match along as JSON.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Holds no state beyond what the constructor receives, so the parent adapter builds a new instance
 * whenever it needs a different child list or parent position.
 */
public class PartyBranchWorkChildFlowAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Zero-based index of the parent step, used only to build the prefix of each row's number.
     */
    private int parentPosition;
    private List<PartyBranchWorkFlowBean.ChildStep> childSteps;

    public PartyBranchWorkChildFlowAdapter(Context context, List<PartyBranchWorkFlowBean.ChildStep> childSteps, int parentPosition) {
        this.context = context;
        this.childSteps = childSteps;
        this.parentPosition = parentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_branch_work_child_flow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name shows as empty text, so a recycled row never keeps the previous item's name.
        if (childSteps.get(position).getName() != null) {
            viewHolder.tvName.setText(childSteps.get(position).getName());
        } else {
            viewHolder.tvName.setText("");
        }

        // Each row sets the same colour before the number text is rebuilt from scratch.
        viewHolder.tvStepNum.setTextColor(Color.parseColor("#31CA0F"));
        // The label is built by setting and then appending, so it is always replaced in full. For
        // example, parentPosition 1 and position 2 give "2", then "2-", then "2-3".
        viewHolder.tvStepNum.setText(String.valueOf(parentPosition + 1));
        viewHolder.tvStepNum.append("-");
        viewHolder.tvStepNum.append(String.valueOf(position + 1));
        // The jump flag controls both the arrow icon and whether the row reacts to taps.
        if (childSteps.get(position).isJump()) {
            viewHolder.ivJump.setVisibility(View.VISIBLE);
            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The route path comes straight from the child step, and the postcard is built
                    // before any extra data is known.
                    Postcard mPostcard = ARouter.getInstance().build(childSteps.get(position).getPath());
                    String mFlowId = childSteps.get(position).getFlowId();
                    // The cached JSON is read and parsed only when the step has a flow id. An
                    // empty cache or a failed parse skips the extra.
                    if (!TextUtils.isEmpty(mFlowId)) {
                        String json = SpUtils.getString(context, "key_branch_work_flow", "");
                        if (!TextUtils.isEmpty(json)) {
                            List<PartyBranchWorkFlowBean> mList = GsonUtils.fromJsonList(json, PartyBranchWorkFlowBean.class);
                            if (mList != null) {
                                for (int i = 0; i < mList.size(); i++) {
                                    // The first cached workflow whose type equals the flow id is
                                    // sent as JSON under "data". Later matches are ignored because
                                    // of the break.
                                    if (mFlowId.equals(mList.get(i).getType())) {
                                        mPostcard.withString("data", GsonUtils.toJson(mList.get(i)));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Navigation happens whether or not a matching workflow was found, so the
                    // target may receive no "data" extra.
                    mPostcard.navigation();
                }
            });
        } else {
            viewHolder.ivJump.setVisibility(View.GONE);
            // Holders are recycled, so the listener must be removed here. Otherwise a non-jump row
            // could keep the tap action of a jump row shown earlier.
            viewHolder.llLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null child list counts as zero rows instead of failing.
        return childSteps == null ? 0 : childSteps.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_jump)
        ImageView ivJump;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_step_num)
        TextView tvStepNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
