/*
 * Lists time entries for a single choice stored in each TargetTimeBean's isSelected flag, so the
 * choice lives in the shared data list. A row tap sets the flag on the tapped bean only and
 * redraws every row. refresh redraws after the caller edits the list.
 */
package com.taldedor.intelligentparty.view.targetmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetTimeBean;

import java.util.List;

/**
 * One row per TargetTimeBean, showing its time.
 */
public class SelectTargetTimeAdapter extends RecyclerView.Adapter<SelectTargetTimeAdapter.ViewHolder> {

    private Context context;
    private List<TargetTimeBean> data;

    public SelectTargetTimeAdapter(Context context, List<TargetTimeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_target_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TargetTimeBean item = data.get(position);
        holder.tvTime.setText(text(item.time));
        // Forced visible on each bind, whatever the layout's default.
        holder.cbChecked.setVisibility(View.VISIBLE);
        // Mirrors the bean flag; the box is redrawn from the data, not kept in the holder.
        holder.cbChecked.setChecked(item.isSelected);
        // a tap picks this year alone; the screen sends back the one picked
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identity check: with three rows, tapping the second leaves the flags false,
                // true, false; tapping it again changes nothing.
                for (TargetTimeBean other : data) {
                    other.isSelected = other == item;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Shows "" rather than "null" for a missing time.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
