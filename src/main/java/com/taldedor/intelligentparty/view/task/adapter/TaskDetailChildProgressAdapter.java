/*
 * Shows TaskSystemDetailBean.ChildrenTaskProgress entries as plain rows holding title, end time,
 * start time and input count, with no click handling. Each field passes through text, so nulls
 * appear as blanks. The caller's list is held by reference, and refresh rebinds every row after it
 * changes.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;

import java.util.List;

/**
 * One row per ChildrenTaskProgress, showing its title, endTime, startTime, inputNum.
 */
public class TaskDetailChildProgressAdapter extends RecyclerView.Adapter<TaskDetailChildProgressAdapter.ViewHolder> {

    private Context context;
    private List<TaskSystemDetailBean.ChildrenTaskProgress> data;

    public TaskDetailChildProgressAdapter(Context context, List<TaskSystemDetailBean.ChildrenTaskProgress> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_detail_child_progress, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Throws if the list shrank without a notify call, because the position came from the
        // earlier count.
        final TaskSystemDetailBean.ChildrenTaskProgress item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvEndTime.setText(text(item.endTime));
        holder.tvStartTime.setText(text(item.startTime));
        // inputNum goes through String.valueOf, so a count of 5 shows as "5" and null shows as
        // blank.
        holder.tvInputNum.setText(text(item.inputNum));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Rebinds every row; call it after the shared list changes.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Null becomes an empty string, otherwise String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Looks up the four views once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvEndTime;
        TextView tvStartTime;
        TextView tvInputNum;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
            tvStartTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            tvInputNum = (TextView) itemView.findViewById(R.id.tv_input_num);
        }
    }
}
