/*
 * Shows one day's schedules in a RecyclerView, with a placeholder row when there are none.
 * getItemCount and getItemViewType both test for a null or empty list, so the two agree. With no
 * items the adapter reports a single row of type 1, which inflates the no-data layout; otherwise
 * each item is a row of type 2 bound to the schedule layout. Tapping a row's edit area reports its
 * position and item to the listener set by setOnItemClickListener.
 */
package com.taldedor.intelligentparty.view.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;

import java.util.List;

public class ScheduleDay2Adapter extends RecyclerView.Adapter {

    private Context context;
    private List<ScheduleBean> items;
    /**
     * Optional; while it is null, taps on the edit area do nothing.
     */
    public OnItemClickListener itemClickListener;

    public ScheduleDay2Adapter(Context context, List<ScheduleBean> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType only when the list is null or empty.
        if (viewType == 1) {
            View emptyView = LayoutInflater.from(this.context).inflate(R.layout.item_no_data_layout, parent, false);
            return new EmptyViewHolder(emptyView);
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.activity_schedule_item, parent, false);
            return new ScheduleDay2Adapter.ViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has nothing to bind, so only schedule rows are filled.
        if (holder instanceof ViewHolder) {
            ScheduleDay2Adapter.ViewHolder viewHolder = (ScheduleDay2Adapter.ViewHolder) holder;
            // Start and end times are long values formatted as hours and minutes, so a schedule
            // starting at half past two in the afternoon shows "14:30".
            viewHolder.task_start_date.setText(DateUtil.transferLongToDate("HH:mm", items.get(position).startTime));
            viewHolder.task_end_date.setText(DateUtil.transferLongToDate("HH:mm", items.get(position).endTime));
            viewHolder.task_title.setText(items.get(position).name);
            viewHolder.task_address.setText(items.get(position).address);
            // The listener is replaced on every bind, so a recycled view reports the position it
            // was last bound to.
            viewHolder.ivToDoEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        //回调方法
                        itemClickListener.onItemClick(position, items.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 items or a null list gives 1 (the placeholder row), and 3 items gives 3.
        if (items == null || items.size() == 0) {
            return 1;
        } else {
            return items.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_start_date)
        TextView task_start_date;
        @BindView(R.id.task_end_date)
        TextView task_end_date;
        @BindView(R.id.task_title)
        TextView task_title;
        @BindView(R.id.task_address)
        TextView task_address;
        @BindView(R.id.rl_edit)
        RelativeLayout ivToDoEdit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * No fields are bound; the holder only carries the no-data view.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ScheduleBean item);
    }
}
