package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.List;

/**
 * One row per GroupInfo, showing its groupName, groupOrder.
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
        final GroupInfo item = data.get(position);
        holder.tvGroupName.setText(text(item.groupName));
        holder.tvGroupOrder.setText(text(item.groupOrder));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;
        TextView tvGroupOrder;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvGroupOrder = (TextView) itemView.findViewById(R.id.tv_group_order);
        }
    }
}
