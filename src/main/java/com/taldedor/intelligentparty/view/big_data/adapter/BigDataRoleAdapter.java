/*
 * Lists user roles in a RecyclerView, one row per role with its value and label, and reports taps
 * to an optional OnItemClickListener. onBindViewHolder fills the two TextViews cached in the
 * ViewHolder and attaches a click handler that reads the holder's current adapter position when
 * tapped. The listener can be set before or after the rows are bound, since it is read at click
 * time and taps are ignored while it is null.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserRoleBean;

import java.util.List;

/**
 * One row per BigDataUserRoleBean, showing its Value, Lable. A tap on a row goes to the click listener.
 */
public class BigDataRoleAdapter extends RecyclerView.Adapter<BigDataRoleAdapter.ViewHolder> {

    private Context context;
    private List<BigDataUserRoleBean> data;
    private OnItemClickListener onItemClickListener;

    public BigDataRoleAdapter(Context context, List<BigDataUserRoleBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_data_role, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BigDataUserRoleBean item = data.get(position);
        holder.tvValue.setText(text(item.getValue()));
        holder.tvLable.setText(text(item.getLable()));
        // Set on every bind, replacing the handler a recycled view still carries.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Read at tap time, not from the bind-time position, so a moved row reports
                    // its current place; NO_POSITION means the holder has no item now, and the tap
                    // is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Receives only the adapter position; the caller looks the role up in its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;
        TextView tvLable;

        ViewHolder(View itemView) {
            super(itemView);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            tvLable = (TextView) itemView.findViewById(R.id.tv_lable);
        }
    }
}
