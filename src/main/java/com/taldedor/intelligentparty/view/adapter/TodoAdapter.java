/*
 * Shows schedule entries as rows with start and end time, title and address, and forwards taps on
 * a row's edit area to an optional listener. The schedules list and context come from the
 * constructor; the listener can be set through setOnItemClickListener or the public field, and is
 * checked for null at tap time.
 */
package com.taldedor.intelligentparty.view.adapter;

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

public class TodoAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference as given; a null list shows zero rows.
     */
    private List<ScheduleBean> schedules;
    private Context context;

    public OnItemClickListener itemClickListener;


    public TodoAdapter(Context context, List<ScheduleBean> schedules) {
        this.context = context;
        this.schedules = schedules;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ScheduleBean bean);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_schedule_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The instanceof check skips any holder type other than this adapter's own.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Start and end times go to DateUtil.transferLongToDate with the HH:mm pattern, so
            // only hour and minute show.
            viewHolder.task_start_date.setText(DateUtil.transferLongToDate("HH:mm", schedules.get(position).startTime));
            viewHolder.task_end_date.setText(DateUtil.transferLongToDate("HH:mm", schedules.get(position).endTime));
            viewHolder.task_title.setText(schedules.get(position).name);
            viewHolder.task_address.setText(schedules.get(position).address);


            // Only the rl_edit area reacts; the listener receives the position captured at bind
            // time and the entry at that position.
            viewHolder.ivToDoEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, schedules.get(position));
                    }
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        return schedules == null ? 0 : schedules.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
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

}
