/*
 * Displays a list of RecordSummary entries, one item_task_complete row each, for the task
 * completion screen. The ViewHolder binds four TextViews through ButterKnife, and onBindViewHolder
 * fills them from the record at that position. The list is kept as passed in, so the activity's
 * in-place edits show up after it calls notifyDataSetChanged.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.util.List;

import unnamed.RecordSummary;

/**
 * 描述：任务完成统计适配器类
 */

public class TaskCompleteCollectionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RecordSummary> items;
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_people_name)
        TextView tvPeopleName;
        @BindView(R.id.tv_belong)
        TextView tvBelong;
        @BindView(R.id.tv_complete_module)
        TextView tvCompleteModule;
        @BindView(R.id.tv_complete_function)
        TextView tvCompleteFunction;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public TaskCompleteCollectionAdapter (Context context , List<RecordSummary> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent passed, the row root's own layout params are discarded, and RecyclerView
        // gives it default ones from the layout manager.
        View view = View.inflate(context, R.layout.item_task_complete, null);
        return new TaskCompleteCollectionAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TaskCompleteCollectionAdapter.ViewHolder holder = (TaskCompleteCollectionAdapter.ViewHolder) viewHolder;
        holder.tvPeopleName.setText(items.get(position).name);
        holder.tvBelong.setText(items.get(position).phone);
        // Two values are joined with "/"; for example, "Sales" and "North" show as "Sales/North".
        // A null part prints as "null" through string concatenation.
        holder.tvCompleteModule.setText(items.get(position).email + "/" + items.get(position).department);
        holder.tvCompleteFunction.setText(items.get(position).position + "/" + items.get(position).avatar);

    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }
}
