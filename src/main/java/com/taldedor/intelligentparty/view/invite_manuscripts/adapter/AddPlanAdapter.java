/*
 * Shows the plan entries followed by one extra add row, so there is always one more row than
 * entries. Each entry row shows content, start time and end time, plus four clickable labels. Taps
 * on those labels go to host-set listeners along with the row's current adapter position. The add
 * row hides the labels and calls the add listener. The adapter never changes the list itself: any
 * edit made in response to these callbacks is the host's, and the host must then notify the
 * adapter.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.invite_manuscripts.bean.PlanSubBean;

import java.util.List;

/**
 * One row per PlanSubBean, showing its Content, StartTime, EndTime. Its "删除", "开始时间", "结束时间", "编辑标题" links go to their listeners. A last "add" row calls the add listener.
 */
public class AddPlanAdapter extends RecyclerView.Adapter<AddPlanAdapter.ViewHolder> {

    private Context context;
    private List<PlanSubBean> data;
    /**
     * Each listener is optional; every click handler checks for null and does nothing when no
     * listener is set.
     */
    private OnAddClickListener onAddClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnStartTimeClickListener onStartTimeClickListener;
    private OnEndTimeClickListener onEndTimeClickListener;
    private OnPlanTitleClickListener onPlanTitleClickListener;

    public AddPlanAdapter(Context context, List<PlanSubBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both entry rows and the add row; onBindViewHolder sets label
        // visibility to tell them apart.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add row sits at index size(). With a null or empty list it is the only row, at
        // position 0; with three entries it is at position 3.
        if (position == (data == null ? 0 : data.size())) {
            // The last row is the "add" entry.
            holder.tvContent.setText("+ 添加");
            // The time fields are cleared because a holder recycled from an entry row would
            // otherwise still show that entry's times.
            holder.tvStartTime.setText("");
            holder.tvEndTime.setText("");
            holder.tvDeleteClick.setVisibility(View.GONE);
            holder.tvStartTimeClick.setVisibility(View.GONE);
            holder.tvEndTimeClick.setVisibility(View.GONE);
            holder.tvPlanTitleClick.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClickListener != null) {
                        onAddClickListener.onAddClick();
                    }
                }
            });
            return;
        }
        // Removes the add-row listener a recycled holder may still carry, so tapping the
        // background of an entry row does nothing.
        holder.itemView.setOnClickListener(null);
        final PlanSubBean item = data.get(position);
        holder.tvContent.setText(text(item.getContent()));
        holder.tvStartTime.setText(text(item.getStartTime()));
        holder.tvEndTime.setText(text(item.getEndTime()));
        // The labels are made visible again because a holder that last showed the add row has them
        // hidden.
        holder.tvDeleteClick.setVisibility(View.VISIBLE);
        holder.tvStartTimeClick.setVisibility(View.VISIBLE);
        holder.tvEndTimeClick.setVisibility(View.VISIBLE);
        holder.tvPlanTitleClick.setVisibility(View.VISIBLE);
        holder.tvDeleteClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after rows above are inserted or removed. NO_POSITION means
                    // the row is leaving or the data is mid-change, and the click is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onDeleteClickListener.onDeleteClick(position);
                }
            }
        });
        // Start-time, end-time and title taps follow the same pattern as delete, each passing the
        // current position to its own listener.
        holder.tvStartTimeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStartTimeClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onStartTimeClickListener.onStartTimeClick(position);
                }
            }
        });
        holder.tvEndTimeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEndTimeClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onEndTimeClickListener.onEndTimeClick(position);
                }
            }
        });
        holder.tvPlanTitleClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlanTitleClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onPlanTitleClickListener.onPlanTitleClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The added one is the add row, so the count is at least one even for a null list.
        return (data == null ? 0 : data.size()) + 1;
    }

    public void setOnViewAddListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    public void setOnViewDeleteListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setOnStartTimeListener(OnStartTimeClickListener listener) {
        this.onStartTimeClickListener = listener;
    }

    public void setOnEndTimeListener(OnEndTimeClickListener listener) {
        this.onEndTimeClickListener = listener;
    }

    /**
     * Registers the listener that receives taps on the title label of entry rows.
     */
    public void setOnPlanTitleTimeListener(OnPlanTitleClickListener listener) {
        this.onPlanTitleClickListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Fires only from the trailing add row, so it carries no position.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * Since the add row is last, the positions these callbacks receive equal indices into the data
     * list; for example, position 0 is data.get(0).
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface OnStartTimeClickListener {
        void onStartTimeClick(int position);
    }

    public interface OnEndTimeClickListener {
        void onEndTimeClick(int position);
    }

    public interface OnPlanTitleClickListener {
        void onPlanTitleClick(int position);
    }

    /**
     * Holds the three display fields and the four clickable labels, all found once when the row is
     * inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvStartTime;
        TextView tvEndTime;
        TextView tvDeleteClick;
        TextView tvStartTimeClick;
        TextView tvEndTimeClick;
        TextView tvPlanTitleClick;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvStartTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            tvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
            tvDeleteClick = (TextView) itemView.findViewById(R.id.tv_delete_click);
            tvStartTimeClick = (TextView) itemView.findViewById(R.id.tv_start_time_click);
            tvEndTimeClick = (TextView) itemView.findViewById(R.id.tv_end_time_click);
            tvPlanTitleClick = (TextView) itemView.findViewById(R.id.tv_plan_title_click);
        }
    }
}
