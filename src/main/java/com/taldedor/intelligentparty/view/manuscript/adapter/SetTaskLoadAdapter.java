/*
 * Shows per-department task figures in a RecyclerView and reports row taps back by adapter
 * position. onCreateViewHolder inflates a row, and onBindViewHolder copies four fields of the
 * matching entry into it and installs a click handler. That handler forwards the position to the
 * OnSetTaskListener registered through setOnSetTaskListener. A listener registered after binding
 * still takes effect, because the handler reads the field only when the row is tapped.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.bean.CompleteCollectBean;

import java.util.List;

/**
 * One row per AaData, showing its deptName, task, underway, access. A tap on a row goes to the click listener.
 */
public class SetTaskLoadAdapter extends RecyclerView.Adapter<SetTaskLoadAdapter.ViewHolder> {

    private Context context;
    private List<CompleteCollectBean.AaData> data;
    /**
     * This field is optional. While it is null, row taps do nothing.
     */
    private OnSetTaskListener onSetTaskListener;

    public SetTaskLoadAdapter(Context context, List<CompleteCollectBean.AaData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_task_load, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // getItemCount reports 0 for a null list, so a bind only happens with a non-null list and
        // an in-range position.
        final CompleteCollectBean.AaData item = data.get(position);
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvTask.setText(text(item.task));
        holder.tvUnderway.setText(text(item.underway));
        holder.tvAccess.setText(text(item.access));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetTaskListener != null) {
                    // The position is read at tap time rather than taken from the bind argument,
                    // so a row that moved after an insert or removal reports its current index.
                    // NO_POSITION means the row is being removed or the list is mid-update, and
                    // the tap is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onSetTaskListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnSetTaskListener(OnSetTaskListener listener) {
        this.onSetTaskListener = listener;
    }

    /**
     * Maps null to an empty string. Any other value, whatever its type, is shown through
     * String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Receives only the row index, so the receiver must look the entry up in the same list it
     * handed to this adapter.
     */
    public interface OnSetTaskListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptName;
        TextView tvTask;
        TextView tvUnderway;
        TextView tvAccess;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvTask = (TextView) itemView.findViewById(R.id.tv_task);
            tvUnderway = (TextView) itemView.findViewById(R.id.tv_underway);
            tvAccess = (TextView) itemView.findViewById(R.id.tv_access);
        }
    }
}
