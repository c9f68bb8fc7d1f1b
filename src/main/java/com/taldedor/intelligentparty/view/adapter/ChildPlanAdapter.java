/*
 * Feeds a ListView-style widget with child plans, each showing its title, start time and end time.
 * getView reuses a recycled row whenever one is passed in. It keeps that row's ViewHolder in the
 * view's tag, so the findViewById lookups run only when a row is first inflated. getItem and
 * getCount both treat a null list as empty.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PlanDetailBean;

import java.util.List;

/**
 * One row per ChildPlan, showing its plan_title, start_time, end_time.
 */
public class ChildPlanAdapter extends BaseAdapter {

    private Context context;
    private List<PlanDetailBean.ChildPlan> data;

    public ChildPlanAdapter(Context context, List<PlanDetailBean.ChildPlan> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the position is at or past the end or the list is
        // null. With three plans, position 2 returns the last plan and position 3 returns null.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored as the tag. Otherwise the holder stored earlier is read back from the tag,
        // which works only because every row built here gets one.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_plan, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text view is rewritten on each call because a recycled row still shows the
        // previous plan's values.
        final PlanDetailBean.ChildPlan item = data.get(position);
        holder.tvPlanTitle.setText(text(item.plan_title));
        holder.tvStartTime.setText(text(item.start_time));
        holder.tvEndTime.setText(text(item.end_time));
        return convertView;
    }

    /**
     * Null becomes an empty string, so a plan without an end time shows a blank field rather than
     * "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvPlanTitle;
        TextView tvStartTime;
        TextView tvEndTime;

        ViewHolder(View itemView) {
            root = itemView;
            tvPlanTitle = (TextView) itemView.findViewById(R.id.tv_plan_title);
            tvStartTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            tvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
        }
    }
}
