/*
 * Lists democratic appraisal check entries, each row showing a title, post name and name and
 * carrying a delete link. A delete tap reports the row's current adapter position to the
 * OnDeleteListener stored by setOnDeleteListener. The adapter itself removes nothing, so after the
 * list changes, refresh redraws every row.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalCheckListBean;

import java.util.List;

/**
 * One row per DemocraticAppraisalCheckListBean, showing its title, postName, name. Its "删除" link goes to the listener.
 */
public class DemocraticAppraisalCheckListAdapter extends RecyclerView.Adapter<DemocraticAppraisalCheckListAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so changes made by the owner show after refresh. A null list gives zero
     * rows.
     */
    private List<DemocraticAppraisalCheckListBean> data;
    private OnDeleteListener onDeleteListener;

    public DemocraticAppraisalCheckListAdapter(Context context, List<DemocraticAppraisalCheckListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached on inflate, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_democratic_appraisal_check_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final DemocraticAppraisalCheckListBean item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvPostName.setText(text(item.postName));
        holder.tvName.setText(text(item.name));
        // Shown on every row.
        holder.tvDelete.setVisibility(View.VISIBLE);
        // Set again on each bind, so a recycled row reports its own position.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made while no listener is set are ignored.
                if (onDeleteListener != null) {
                    // Read at tap time. After a delete and refresh the indexes shift, so removing
                    // row 1 of 3 makes the former row 2 report 1.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onDeleteListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return data == null ? 0 : data.size();
    }

    /**
     * Reports a whole-list change, so all visible rows are rebound and no single-row change is
     * signalled.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /**
     * Null shows as empty text, and other values go through String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnDeleteListener {
        /**
         * position is the adapter position at the moment of the tap.
         */
        void onDelete(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPostName;
        TextView tvName;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPostName = (TextView) itemView.findViewById(R.id.tv_post_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // The delete link is found once per holder, and its listener is replaced on each bind.
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
