/*
 * Shows target indexes for a single choice kept on the beans themselves through selectedLocal, so
 * the choice survives rebinding and is read back from the data list. A tap marks only the tapped
 * bean and redraws all rows. refresh lets the caller redraw after changing the list it shares with
 * this adapter.
 */
package com.taldedor.intelligentparty.view.targetmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetGroupBean;

import java.util.List;

/**
 * One row per PageDataBean, showing its TargetName, TargetStatus, TargetMsg.
 */
public class SelectTargetIndexAdapter extends RecyclerView.Adapter<SelectTargetIndexAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same list the caller holds; changes to it need refresh() or another notify call.
     */
    private List<TargetGroupBean.PageDataBean> data;

    public SelectTargetIndexAdapter(Context context, List<TargetGroupBean.PageDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_target_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TargetGroupBean.PageDataBean item = data.get(position);
        holder.tvTargetName.setText(text(item.getTargetName()));
        holder.tvTargetStatus.setText(text(item.getTargetStatus()));
        holder.tvTargetMsg.setText(text(item.getTargetMsg()));
        // Drives the row's selected state for drawing; a tapped row stays selected on a second
        // tap.
        holder.itemView.setSelected(item.isSelectedLocal());
        // a tap picks this index alone; the screen sends back the one picked
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity, so two equal-looking beans are still told apart; for
                // example, tapping row 1 of three leaves the flags false, true, false.
                for (TargetGroupBean.PageDataBean other : data) {
                    other.setSelectedLocal(other == item);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return data == null ? 0 : data.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * null becomes "" instead of the text "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTargetName;
        TextView tvTargetStatus;
        TextView tvTargetMsg;

        ViewHolder(View itemView) {
            super(itemView);
            tvTargetName = (TextView) itemView.findViewById(R.id.tv_target_name);
            tvTargetStatus = (TextView) itemView.findViewById(R.id.tv_target_status);
            tvTargetMsg = (TextView) itemView.findViewById(R.id.tv_target_msg);
        }
    }
}
