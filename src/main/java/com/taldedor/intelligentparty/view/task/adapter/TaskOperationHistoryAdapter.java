/*
 * Shows a list of TaskOperationHistoryBean records in a RecyclerView, one inflated
 * item_task_operation_history row per record. Each row shows the message, a progress percentage on
 * a background chosen by its value, a name and a time. The constructor keeps the caller's list
 * object itself, so the caller must call the adapter's notify methods after changing that list.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskOperationHistoryBean;

import java.util.List;

/**
 * 任务操作历史记录
 */
public class TaskOperationHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to load the three progress background drawables.
     */
    private Context context;
    private List<TaskOperationHistoryBean> items;

    public TaskOperationHistoryAdapter(Context context, List<TaskOperationHistoryBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView but leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_operation_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Null text fields are shown as an empty string, so a recycled row never keeps text from
        // the item it showed before.
        if (items.get(position).lgMessage != null)
            holder.tvTaskName.setText(items.get(position).lgMessage);
        else
            holder.tvTaskName.setText("");
        // The background is chosen by exact value: 100 gets the max shape and 0 the min shape.
        // Anything else gets the middle shape, including values outside 0–100 such as 150 or -5.
        if (items.get(position).taskProgress == 100) {
            holder.tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_max));
        } else if (items.get(position).taskProgress == 0) {
            holder.tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_min));
        } else {
            holder.tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_middle));
        }
        // The number is shown with a percent sign, e.g. 40 becomes "40%".
        holder.tvProgress.setText(items.get(position).taskProgress + "%");
        if (items.get(position).lgEname != null)
            holder.tvName.setText(items.get(position).lgEname);
        else
            holder.tvName.setText("");
        if (items.get(position).lgCreateTime != null)
            holder.tvTime.setText(items.get(position).lgCreateTime);
        else
            holder.tvTime.setText("");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown instead of an exception being thrown.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; after this all five are non-null.
            ButterKnife.bind(this, view);
        }
    }
}
