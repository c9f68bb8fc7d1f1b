/*
 * Lists TaskTreeBean.TaskList entries, one row each, with two tap targets: the whole row goes to
 * OnJumpListener and the tvSelect label goes to OnSelectListener, both receiving the row's adapter
 * position. tvSelect has its own click listener, so a tap on it is handled there and does not also
 * fire the row's jump listener. Either listener may be left unset, and its tap is then ignored.
 * The list is held by reference and this adapter has no refresh method, so the caller must notify
 * it after changing the list.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;

import java.util.List;

/**
 * One row per TaskList, showing its taskTitle, taskStatusName, taskStatusesName, taskUnAndComplateStatusName. A tap on a row goes to the click listener. Its "选择" link goes to the listener.
 */
public class TaskColumnSelectAdapter extends RecyclerView.Adapter<TaskColumnSelectAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller by reference; each position indexes it directly.
     */
    private List<TaskTreeBean.TaskList> data;
    private OnJumpListener onJumpListener;
    private OnSelectListener onSelectListener;

    public TaskColumnSelectAdapter(Context context, List<TaskTreeBean.TaskList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_column_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is bounded by getItemCount, so removing entries without a notify call makes
        // data.get throw.
        final TaskTreeBean.TaskList item = data.get(position);
        holder.tvTaskTitle.setText(text(item.taskTitle));
        holder.tvTaskStatusName.setText(text(item.taskStatusName));
        holder.tvTaskStatusesName.setText(text(item.taskStatusesName));
        holder.tvTaskUnAndComplateStatusName.setText(text(item.taskUnAndComplateStatusName));
        // Set on every bind so a recycled holder cannot carry over a hidden label.
        holder.tvSelect.setVisibility(View.VISIBLE);
        // The row tap and the label tap are separate listeners, both replaced on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpListener != null) {
                    // Read when tapped rather than when bound, because later inserts or removals
                    // shift positions; NO_POSITION drops the tap.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onJumpListener.onJump(position);
                }
            }
        });
        // Only taps on the label reach the select listener.
        holder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    // Same check as for the row: NO_POSITION means the holder no longer maps to an
                    // entry.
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
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public void setOnJumpListener(OnJumpListener listener) {
        this.onJumpListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Null shows as empty; everything else uses String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Fired by a tap anywhere on the row except the select label.
     */
    public interface OnJumpListener {
        void onJump(int position);
    }

    /**
     * Fired only by the select label.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }

    /**
     * Caches the five views so that binding needs no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTaskTitle;
        TextView tvTaskStatusName;
        TextView tvTaskStatusesName;
        TextView tvTaskUnAndComplateStatusName;
        TextView tvSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvTaskTitle = (TextView) itemView.findViewById(R.id.tv_task_title);
            tvTaskStatusName = (TextView) itemView.findViewById(R.id.tv_task_status_name);
            tvTaskStatusesName = (TextView) itemView.findViewById(R.id.tv_task_statuses_name);
            tvTaskUnAndComplateStatusName = (TextView) itemView.findViewById(R.id.tv_task_un_and_complate_status_name);
            tvSelect = (TextView) itemView.findViewById(R.id.tv_select);
        }
    }
}
