/*
 * Binds a list of PlanDetailBean entries into a RecyclerView, one row each, showing four text
 * fields and a check box that mirrors the bean's isSelectTaskPlan flag. A tap on a row is passed
 * to an optional OnSelectListener as the row's current adapter position. The adapter never changes
 * isSelectTaskPlan itself, so code that changes it must then call refresh for the check box to
 * redraw. The list is kept by reference, so later changes to it show up only after a notify call.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean;

import java.util.List;

/**
 * One row per PlanDetailBean, showing its Title, ResponsibleName, RemindType, CreateTime. A tap on a row goes to the click listener.
 */
public class SelectTaskPlanAdapter extends RecyclerView.Adapter<SelectTaskPlanAdapter.ViewHolder> {

    private Context context;
    private List<PlanDetailBean> data;
    private int type;
    private OnSelectListener onSelectListener;

    public SelectTaskPlanAdapter(Context context, List<PlanDetailBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_task_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position comes from getItemCount's range, so the list must not shrink without a
        // notify call or data.get will throw.
        final PlanDetailBean item = data.get(position);
        holder.tvTitle.setText(text(item.Title));
        holder.tvResponsibleName.setText(text(item.ResponsibleName));
        holder.tvRemindType.setText(text(item.RemindType));
        holder.tvCreateTime.setText(text(item.CreateTime));
        // Visibility and checked state are set on every bind because holders are recycled and
        // would otherwise keep the previous row's state.
        holder.cbChecked.setVisibility(View.VISIBLE);
        holder.cbChecked.setChecked(item.isSelectTaskPlan);
        // A new listener is installed on each bind, and it reads the position when the tap happens
        // rather than using the bound one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    // Inserts or removals after binding can shift the bound position; NO_POSITION
                    // means the row is being removed or is not yet laid out, so the tap is
                    // dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onSelectListener.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Rebinds every row, which is how a changed isSelectTaskPlan reaches the check box.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Null becomes an empty string and any other value goes through String.valueOf, so an Integer
     * 3 shows as "3".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The position indexes data directly, since this adapter adds no header or extra rows.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvResponsibleName;
        TextView tvRemindType;
        TextView tvCreateTime;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvResponsibleName = (TextView) itemView.findViewById(R.id.tv_responsible_name);
            tvRemindType = (TextView) itemView.findViewById(R.id.tv_remind_type);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
