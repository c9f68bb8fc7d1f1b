/*
 * Shows the people one user must appraise within a single appraisal, each row with a name and a
 * status badge, and routes a tap by that status. One pingId, given at construction, applies to
 * every row and is passed to both target screens. A status of "2" opens the read-only score
 * detail. Every other status opens the commit screen, which also receives the raw status.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.activity.AppraisalDetailCommitActivity;
import com.taldedor.intelligentparty.view.appraisal.activity.AppraisalManageAppraisalDetailActivity;
import com.taldedor.intelligentparty.view.appraisal.bean.MyAppraisalPeopleListBean;

import java.util.List;

public class MyAppraisalPeopleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyAppraisalPeopleListBean> beans;
    /**
     * Shared by all rows; it is the value sent under "id" whichever screen a click opens.
     */
    private String pingId;

    public MyAppraisalPeopleAdapter(Context context, List<MyAppraisalPeopleListBean> beans, String pingId) {
        this.context = context;
        this.beans = beans;
        this.pingId = pingId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_appraisal_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Status strings "0" and "1" both show the pending icon with an orange badge and differ
        // only in their label, while "2" shows the done icon with a green badge. Comparing from
        // the literal side means a null status throws nothing. A null or unknown status sets no
        // badge, icon or label, so the recycled row keeps its old ones.
        if ("0".equals(beans.get(position).status)) {
            viewHolder.tvAppraisalStatus.setText("待评");
            viewHolder.ivStatus.setImageResource(R.mipmap.png_kaoping_weiping);
            viewHolder.tvAppraisalStatus.setBackgroundResource(R.drawable.shape_bg_orange_corner);
        } else if ("1".equals(beans.get(position).status)) {
            viewHolder.tvAppraisalStatus.setText("待发布");
            viewHolder.tvAppraisalStatus.setBackgroundResource(R.drawable.shape_bg_orange_corner);
            viewHolder.ivStatus.setImageResource(R.mipmap.png_kaoping_weiping);
        } else if ("2".equals(beans.get(position).status)) {
            viewHolder.tvAppraisalStatus.setText("已评");
            viewHolder.tvAppraisalStatus.setBackgroundResource(R.drawable.shape_bg_green_corner);
            viewHolder.ivStatus.setImageResource(R.mipmap.png_kaoping_yiping);
        }
        // A null name is written as empty so that a recycled row drops the previous person's name.
        if (beans.get(position).targetEmpName != null) {
            viewHolder.tvName.setText(beans.get(position).targetEmpName);
        } else {
            viewHolder.tvName.setText("");
        }
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "2" opens the detail screen, and there the appraiser is the signed-in user
                // taken from Constants.getUserId(). Every other value, including null, goes to the
                // commit screen.
                if ("2".equals(beans.get(position).status)) {
                    Intent intent = new Intent(context, AppraisalManageAppraisalDetailActivity.class);
                    intent.putExtra("id", pingId);
                    intent.putExtra("targetUserId", beans.get(position).targetEmpId);
                    intent.putExtra("appraisalUserId", Constants.getUserId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AppraisalDetailCommitActivity.class);
                    intent.putExtra("id", pingId);
                    intent.putExtra("targetEmpId", beans.get(position).targetEmpId);
                    // The raw status string is passed under "publishType", so the commit screen
                    // gets "0", "1" or whatever else the bean holds.
                    intent.putExtra("publishType", beans.get(position).status);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_appraisal_status)
        TextView tvAppraisalStatus;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
