/*
 * Lists a task's milestones with number, title, date range and completion icon, and can show a
 * per-row checkbox in select mode. Selection is held in each milestone's localSelect flag, so it
 * belongs to the shared list rather than the adapter. Tapping the checkbox flips that flag and
 * redraws only that row. Tapping elsewhere opens TaskMilestoneDetailActivity with the milestone
 * and task ids, its status, the forwarded jumpType and task status, and fromJumpType "2".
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
 * 任务里程碑完成列表Adapter
 */
public class TaskMilestoneCompleteAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TaskMilestoneBean.Milestone> milestones;
    private String jumpType;
    /**
     * Whether the checkbox is visible; false until setSelectMode is called.
     */
    private boolean selectMode;
    /**
     * Task-level status code given at construction and forwarded unchanged with each row click.
     */
    private int taskNoViewCompleteStatus;

    public TaskMilestoneCompleteAdapter(Context context, List<TaskMilestoneBean.Milestone> milestoneList, String jumpType, int taskNoViewCompleteStatus) {
        this.context = context;
        this.milestones = milestoneList;
        this.jumpType = jumpType;
        this.taskNoViewCompleteStatus = taskNoViewCompleteStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_milestone_complete, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only stores the flag. Rows already on screen keep their old checkbox visibility until they
     * are rebound, so the caller must refresh the list.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (milestones.get(position).getTitle() != null) {
            viewHolder.tvTitle.setText(milestones.get(position).getTitle());
        } else {
            viewHolder.tvTitle.setText("");
        }

        // MessageFormat turns a null argument into the text "null", and numeric arguments get
        // locale grouping, e.g. 1234 becomes "1,234".
        viewHolder.tvNumber.setText(MessageFormat.format("#{0}", milestones.get(position).getTmNum()));


        // Start and end are joined by a fixed separator; either one being null prints as "null".
        viewHolder.tvTime.setText(MessageFormat.format("{0}至{1}", milestones.get(position).getStartTime(), milestones.get(position).getEndTime()));

        // Only status 1 shows the completed icon; any other value shows the not-completed one.
        if (milestones.get(position).getStatus() == 1) {
            viewHolder.ivCompleteStatus.setImageResource(R.mipmap.icon_yiwancheng);
        } else {
            viewHolder.ivCompleteStatus.setImageResource(R.mipmap.icon_weiwancheng);
        }

        if (selectMode) {
            viewHolder.ivIsSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivIsSelected.setVisibility(View.GONE);
        }

        // The checkbox image follows the flag even while hidden, so it is already correct when
        // select mode turns on.
        if (milestones.get(position).isLocalSelect()) {
            viewHolder.ivIsSelected.setImageResource(R.mipmap.icon_fenzu_xuanzhong);
        } else {
            viewHolder.ivIsSelected.setImageResource(R.mipmap.icon_fenzu_weixuanzhong);
        }
        if (position == milestones.size() - 1) {
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        viewHolder.ivIsSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so repeated taps alternate it. notifyItemChanged
                // rebinds just this row, which swaps the icon.
                boolean select = milestones.get(position).isLocalSelect();
                milestones.get(position).setLocalSelect(!select);
                notifyItemChanged(position);
            }
        });

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TaskMilestoneDetailActivity.class);
                intent.putExtra("jumpType", jumpType);
                // Fixed at "2" here, while TaskMilestoneManageAdapter sends "1", so the receiver
                // can tell the two lists apart.
                intent.putExtra("fromJumpType", "2");
                intent.putExtra("milestoneId", milestones.get(position).getTmId());
                intent.putExtra("taskId", milestones.get(position).getTaskId());
                intent.putExtra("milestoneStatus", milestones.get(position).getStatus());
                intent.putExtra("taskNoViewCompleteStatus", taskNoViewCompleteStatus);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs against it.
        if (milestones == null) {
            return 0;
        }
        return milestones.size();
    }


    /**
     * Inner class, so each holder holds a reference to this adapter; ButterKnife.bind fills its
     * fields from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_is_selected)
        ImageView ivIsSelected;
        @BindView(R.id.iv_complete_status)
        ImageView ivCompleteStatus;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
