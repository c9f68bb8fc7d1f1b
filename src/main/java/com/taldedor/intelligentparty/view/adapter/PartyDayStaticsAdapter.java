/*
 * Shows party-day statistics in a RecyclerView with one row per statistics bean. Each row holds a
 * name and three count columns. A holder caches the four TextViews when a row is created, and
 * onBindViewHolder refills them from the bean at that position.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PartyDayStatisticsBean;

import java.util.List;

/**
 * One row per PartyDayStatisticsBean, showing its name, declare, approve, approved.
 */
public class PartyDayStaticsAdapter extends RecyclerView.Adapter<PartyDayStaticsAdapter.ViewHolder> {

    private Context context;
    private List<PartyDayStatisticsBean> data;

    /**
     * Stores the caller's list by reference, so rows reflect it only after the owner notifies the
     * adapter.
     */
    public PartyDayStaticsAdapter(Context context, List<PartyDayStatisticsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated into the parent without attaching it, because RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_day_statics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is taken as a direct list index, so it must be below getItemCount.
        final PartyDayStatisticsBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        // Each count goes through text(), so a null value shows blank and a number such as 3 shows
        // as "3".
        holder.tvDeclare.setText(text(item.declare));
        holder.tvApprove.setText(text(item.approve));
        holder.tvApproved.setText(text(item.approved));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the RecyclerView can be set up before the data list
        // exists.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // String.valueOf handles numbers and strings alike, and only null is mapped to an empty
        // string.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDeclare;
        TextView tvApprove;
        TextView tvApproved;

        ViewHolder(View itemView) {
            super(itemView);
            // The view ids must exist in the statistics row layout, or the cached fields stay null
            // and binding fails.
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDeclare = (TextView) itemView.findViewById(R.id.tv_declare);
            tvApprove = (TextView) itemView.findViewById(R.id.tv_approve);
            tvApproved = (TextView) itemView.findViewById(R.id.tv_approved);
        }
    }
}
