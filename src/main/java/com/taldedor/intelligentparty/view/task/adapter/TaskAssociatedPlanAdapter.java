/*
 * Shows TaskAssociatedPlanBean entries as read-only rows holding title, end time, status and
 * progress, each passed through text so a null field shows as empty. No click handling is
 * attached, so tapping a row does nothing. The caller's list is held by reference; after changing
 * it, refreshList rebinds every row.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskAssociatedPlanBean;

import java.util.List;

/**
 * One row per TaskAssociatedPlanBean, showing its planTitle, planEndTime, planStatus, planProgress.
 */
public class TaskAssociatedPlanAdapter extends RecyclerView.Adapter<TaskAssociatedPlanAdapter.ViewHolder> {

    private Context context;
    private List<TaskAssociatedPlanBean> data;

    public TaskAssociatedPlanAdapter(Context context, List<TaskAssociatedPlanBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_associated_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Throws if the list shrank without a notify call, since the position came from the
        // earlier item count.
        final TaskAssociatedPlanBean item = data.get(position);
        holder.tvPlanTitle.setText(text(item.planTitle));
        holder.tvPlanEndTime.setText(text(item.planEndTime));
        holder.tvPlanStatus.setText(text(item.planStatus));
        // Progress is printed through String.valueOf with no unit added, so a value of 60 shows as
        // "60".
        holder.tvPlanProgress.setText(text(item.planProgress));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Rebinds every row after the shared list has changed.
     */
    public void refreshList() {
        notifyDataSetChanged();
    }

    /**
     * Null becomes an empty string; other values use String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Holds the four views, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPlanTitle;
        TextView tvPlanEndTime;
        TextView tvPlanStatus;
        TextView tvPlanProgress;

        ViewHolder(View itemView) {
            super(itemView);
            tvPlanTitle = (TextView) itemView.findViewById(R.id.tv_plan_title);
            tvPlanEndTime = (TextView) itemView.findViewById(R.id.tv_plan_end_time);
            tvPlanStatus = (TextView) itemView.findViewById(R.id.tv_plan_status);
            tvPlanProgress = (TextView) itemView.findViewById(R.id.tv_plan_progress);
        }
    }
}
