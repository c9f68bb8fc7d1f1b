/*
 * Shows a task's milestones read-only, with number, title, date range and a completed or
 * not-completed icon, and with no selection. A tap on a row opens TaskMilestoneDetailActivity. It
 * sends fixed jumpType and fromJumpType values of "1", plus the milestone and task ids, the
 * milestone status and the task status given at construction.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.taldedor.intelligentparty.view.task.activity.TaskMilestoneDetailActivity;
import com.taldedor.intelligentparty.view.task.bean.TaskMilestoneBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 任务里程碑管理Adapter
 */
public class TaskMilestoneManageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TaskMilestoneBean.Milestone> milestones;
    /**
     * Fixed at construction and sent unchanged with every row click.
     */
    private int taskNoViewCompleteStatus;
    public TaskMilestoneManageAdapter(Context context, List<TaskMilestoneBean.Milestone> milestoneList, int taskNoViewCompleteStatus) {
        this.context = context;
        this.milestones = milestoneList;
        this.taskNoViewCompleteStatus = taskNoViewCompleteStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_milestone_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (milestones.get(position).getTitle() != null) {
            viewHolder.tvTitle.setText(milestones.get(position).getTitle());
        } else {
            viewHolder.tvTitle.setText("");
        }
        // A null start or end time prints as the text "null" through MessageFormat.
        viewHolder.tvTime.setText(MessageFormat.format("{0}至{1}", milestones.get(position).getStartTime(), milestones.get(position).getEndTime()));

        // Only status 1 shows the completed icon; any other value shows the not-completed one.
        if (milestones.get(position).getStatus() == 1) {
            viewHolder.ivStatus.setImageResource(R.mipmap.icon_yiwancheng);
        } else {
            viewHolder.ivStatus.setImageResource(R.mipmap.icon_weiwancheng);
        }

        // Only the last row hides its divider; INVISIBLE still reserves the divider's space.
        if (position == milestones.size() - 1) {
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        // Numeric tmNum values get locale grouping from MessageFormat, e.g. 1234 shows as
        // "#1,234".
        viewHolder.tvNumber.setText(MessageFormat.format("#{0}", milestones.get(position).getTmNum()));

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The milestone is read by the position captured at bind time, so the list must
                // not change without notifying the adapter.
                Intent intent = new Intent(context, TaskMilestoneDetailActivity.class);
                intent.putExtra("milestoneId", milestones.get(position).getTmId());
                // Both jump markers are fixed at "1" here, while TaskMilestoneCompleteAdapter
                // forwards its own jumpType and sends fromJumpType "2".
                intent.putExtra("jumpType", "1");
                intent.putExtra("fromJumpType", "1");
                intent.putExtra("taskId", milestones.get(position).getTaskId());
                intent.putExtra("milestoneStatus", milestones.get(position).getStatus());
                intent.putExtra("taskNoViewCompleteStatus",taskNoViewCompleteStatus);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs against it.
        if (milestones == null) {
            return 0;
        }
        return milestones.size();
    }


    /**
     * Static, so holders keep no reference to the adapter; ButterKnife.bind fills the fields from
     * the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
