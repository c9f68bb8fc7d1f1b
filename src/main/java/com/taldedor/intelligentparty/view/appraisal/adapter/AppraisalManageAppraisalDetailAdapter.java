/*
 * Shows an appraisal as it was set up, read-only. Each row shows one GroupInfo's name with, under
 * it, a vertical list of the group's pingStandardVOS in an AppraisalManageAppraisalQuestionAdapter
 * that is built on each bind. There are no listeners and nothing is passed back out.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.List;

/**
 * An appraisal as set up: one row per index group with its name, and under it the group's items in
 * an AppraisalManageAppraisalQuestionAdapter.
 */
public class AppraisalManageAppraisalDetailAdapter extends RecyclerView.Adapter<AppraisalManageAppraisalDetailAdapter.ViewHolder> {

    private Context context;
    private List<GroupInfo> data;

    public AppraisalManageAppraisalDetailAdapter(Context context, List<GroupInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraisal_manage_appraisal_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GroupInfo group = data.get(position);
        // A null group name shows as "".
        holder.tvGroupName.setText(group.groupName == null ? "" : group.groupName);
        // The inner list leaves scrolling to the outer list.
        holder.rvQuestionList.setNestedScrollingEnabled(false);
        holder.rvQuestionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // A new inner adapter per bind, so a recycled row never keeps the previous group's items.
        holder.rvQuestionList.setAdapter(new AppraisalManageAppraisalQuestionAdapter(context, group.pingStandardVOS));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;
        RecyclerView rvQuestionList;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            rvQuestionList = (RecyclerView) itemView.findViewById(R.id.rv_question_list);
        }
    }
}
