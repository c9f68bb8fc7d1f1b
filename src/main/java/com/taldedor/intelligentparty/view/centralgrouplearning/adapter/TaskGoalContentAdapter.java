/*
 * Shows a list of tasks in a RecyclerView, one row per TaskTreeBean.TaskList entry.
 * onCreateViewHolder inflates the row layout, and its ViewHolder binds the row's views by
 * annotation. onBindViewHolder then fills in the creator name, title, end time, status and a
 * percent progress label from the entry at that position. The list is kept as the caller's own
 * reference, not as a copy.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;

import java.util.List;

/**
 * 任务统计
 */
public class TaskGoalContentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero and no row is bound.
     */
    private List<TaskTreeBean.TaskList> taskList;

    public TaskGoalContentAdapter(Context context, List<TaskTreeBean.TaskList> taskList) {
        this.context = context;
        this.taskList = taskList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_statistics_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null text field becomes an empty string, so a recycled row never keeps the previous
        // entry's text.
        if (null != taskList.get(position).createEName) {
            ((ViewHolder) holder).tvName.setText(taskList.get(position).createEName);
        } else {
            ((ViewHolder) holder).tvName.setText("");
        }
        ((ViewHolder) holder).tvProgress.setText(taskList.get(position).taskProgress + "%");
        // Progress picks one of three backgrounds: exactly 100 uses the max shape and exactly 0
        // the min shape. Any other value, such as 45 shown as "45%", uses the middle shape.
        if (taskList.get(position).taskProgress == 100) {
            ((ViewHolder) holder).tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_max));
        } else if (taskList.get(position).taskProgress == 0) {
            ((ViewHolder) holder).tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_min));
        } else {
            ((ViewHolder) holder).tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_middle));
        }

        if (null != taskList.get(position).taskTitle) {
            ((ViewHolder) holder).tvTaskName.setText(taskList.get(position).taskTitle);
        } else {
            ((ViewHolder) holder).tvTaskName.setText("");
        }

        if (null != taskList.get(position).endTime) {
            ((ViewHolder) holder).tvTime.setText(taskList.get(position).endTime);
        } else {
            ((ViewHolder) holder).tvTime.setText("");
        }

        if (null != (taskList.get(position).taskStatusesName)) {
            ((ViewHolder) holder).tvStatus.setText(taskList.get(position).taskStatusesName);
        } else {
            ((ViewHolder) holder).tvStatus.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return taskList == null ? 0 : taskList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // The annotated fields below must match ids in the inflated layout, because a missing
            // required view makes this bind fail when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
