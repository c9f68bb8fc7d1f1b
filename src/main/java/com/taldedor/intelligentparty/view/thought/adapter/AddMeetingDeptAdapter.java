/*
 * Shows selected departments, one item_thought_add_meeting_dept row each with the name, a check
 * box mirroring isSelected and a delete link. The adapter itself never removes entries: a delete
 * tap only reports the row's current position, and the owner edits the shared list and calls
 * refresh.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;

import java.util.List;

/**
 * One row per SelectDeptBean, showing its deptname. Its "删除" link goes to the listener.
 */
public class AddMeetingDeptAdapter extends RecyclerView.Adapter<AddMeetingDeptAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, not copied; null counts as zero rows.
     */
    private List<SelectDeptBean> data;
    /**
     * Null until setOnDeleteListener; until then delete taps do nothing.
     */
    private OnDeleteListener onDeleteListener;

    public AddMeetingDeptAdapter(Context context, List<SelectDeptBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thought_add_meeting_dept, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SelectDeptBean item = data.get(position);
        holder.tvDeptname.setText(text(item.deptname));
        // Check box and delete link are forced visible on every bind, whatever the layout sets.
        holder.cbChecked.setVisibility(View.VISIBLE);
        // No listener is attached to the check box, so toggling it never writes back to
        // isSelected.
        holder.cbChecked.setChecked(item.isSelected);
        holder.tvDelete.setVisibility(View.VISIBLE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    // Read at tap time, so after earlier removals the row reports where it is now;
                    // NO_POSITION during a pending update drops the tap.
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
        return data == null ? 0 : data.size();
    }

    /**
     * Redraws every row through notifyDataSetChanged, which also gives each delete link a fresh
     * listener.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /**
     * null becomes "", anything else String.valueOf(value).
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnDeleteListener {
        void onDelete(int i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptname;
        CheckBox cbChecked;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeptname = (TextView) itemView.findViewById(R.id.tv_deptname);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
