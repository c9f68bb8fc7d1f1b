/*
 * Shows TaskRemindBean names in a list, with a check icon visible for entries whose isSelectStatus
 * is true. A row tap is reported as its position to an OnSelectListener. The adapter never changes
 * isSelectStatus itself: the listener must update the items and notify the adapter before the icon
 * changes.
 */
package com.taldedor.intelligentparty.view.task.adapter;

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
import com.taldedor.intelligentparty.view.task.bean.TaskRemindBean;

import java.util.List;

/**
 * 任务提醒
 */
public class TaskRemindAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TaskRemindBean> items;
    /**
     * Null until setOnSelectListener is called; taps are ignored while it is null.
     */
    private OnSelectListener selectListener;

    public TaskRemindAdapter(Context context, List<TaskRemindBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_remind, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvName.setText(items.get(position).name);
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or not
        // an entry is selected.
        if (items.get(position).isSelectStatus) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }
        // The whole row layout is the tap target. It reports the position captured at bind time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 选择监听
     */
    public interface OnSelectListener {
        /**
         * Receives the adapter position of the tapped row, which can be used as an index into the
         * adapter's list.
         */
        void onSelect(int position);
    }
}
