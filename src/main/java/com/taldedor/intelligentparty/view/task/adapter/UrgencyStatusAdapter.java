/*
 * Shows UrgencyStatusBean entries, one row each, with name and status, and forwards a row tap as
 * its adapter position to an optional OnSelectListener. The list is held by reference and the
 * adapter has no refresh method, so the caller must notify it after changing the list. With no
 * listener set, taps do nothing.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.UrgencyStatusBean;

import java.util.List;

/**
 * One row per UrgencyStatusBean, showing its name, status. A tap on a row goes to the click listener.
 */
public class UrgencyStatusAdapter extends RecyclerView.Adapter<UrgencyStatusAdapter.ViewHolder> {

    private Context context;
    private List<UrgencyStatusBean> data;
    private OnSelectListener onSelectListener;

    public UrgencyStatusAdapter(Context context, List<UrgencyStatusBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_urgency_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position comes from getItemCount, so the list must not shrink without a notify call.
        final UrgencyStatusBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvStatus.setText(text(item.status));
        // Replaced on every bind because holders are recycled between positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    // Taken when tapped, since inserts and removals after binding shift positions;
                    // NO_POSITION means the holder no longer maps to an entry.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onSelectListener.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * May be called before or after the list is shown, because the click handler reads the field
     * only when a tap happens.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Null shows as blank; a status of 2 shows as "2".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The position indexes data directly, since no extra rows are added.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
