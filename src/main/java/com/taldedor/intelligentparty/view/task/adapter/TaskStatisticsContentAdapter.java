/*
 * Shows TaskTreeBean.TaskList entries as read-only statistics rows: task title, creator name, end
 * time, status name and progress with a percent sign appended. No taps are handled. The list is
 * held by reference, and refresh rebinds every row after the caller changes it.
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
 * One row per TaskList, showing its taskTitle, createEName, endTime, taskStatusesName, text(ITEM.taskProgress) + "%".
 */
public class TaskStatisticsContentAdapter extends RecyclerView.Adapter<TaskStatisticsContentAdapter.ViewHolder> {

    private Context context;
    private List<TaskTreeBean.TaskList> data;

    public TaskStatisticsContentAdapter(Context context, List<TaskTreeBean.TaskList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_statistics_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position comes from getItemCount, so the list must not shrink without a notify call.
        final TaskTreeBean.TaskList item = data.get(position);
        // The view names differ from the fields: tvName gets createEName and tvTime gets endTime.
        holder.tvTaskName.setText(text(item.taskTitle));
        holder.tvName.setText(text(item.createEName));
        holder.tvTime.setText(text(item.endTime));
        holder.tvStatus.setText(text(item.taskStatusesName));
        // The inner text turns the progress into a string and "%" is appended, so 45 becomes
        // "45%"; a null progress becomes "" and the row shows just "%". The outer text call
        // receives a non-null string and returns it unchanged.
        holder.tvProgress.setText(text(text(item.taskProgress) + "%"));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Rebinds every row after the shared list changes.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Null becomes an empty string; other values use String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTaskName;
        TextView tvName;
        TextView tvTime;
        TextView tvStatus;
        TextView tvProgress;

        ViewHolder(View itemView) {
            super(itemView);
            tvTaskName = (TextView) itemView.findViewById(R.id.tv_task_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
        }
    }
}
