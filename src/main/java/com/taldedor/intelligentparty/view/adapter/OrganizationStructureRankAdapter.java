/*
 * Shows a ranking list in a RecyclerView with one row per rank entry. Each row holds the
 * department name and the score as plain text. Views are created once per holder and then refilled
 * on each bind, and a null field shows as empty text.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.OrganizationStructureRankBean;

import java.util.List;

/**
 * One row per AaDataBean, showing its deptName, score.
 */
public class OrganizationStructureRankAdapter extends RecyclerView.Adapter<OrganizationStructureRankAdapter.ViewHolder> {

    private Context context;
    private List<OrganizationStructureRankBean.AaDataBean> data;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list reach the
     * rows only once the RecyclerView is notified.
     */
    public OrganizationStructureRankAdapter(Context context, List<OrganizationStructureRankBean.AaDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot applies the parent's layout params while leaving
        // RecyclerView to add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization_structure_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OrganizationStructureRankBean.AaDataBean item = data.get(position);
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvScore.setText(text(item.score));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the screen stays empty instead of failing before
        // data arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * Turns any field value into display text, so a numeric score of 95 becomes "95" and a null
     * field becomes "" rather than "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptName;
        TextView tvScore;

        ViewHolder(View itemView) {
            super(itemView);
            // The lookups run once when the holder is created, and each later bind reuses the
            // cached views.
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}
