/*
 * Fills a ListView with one row per plan, showing its title, creator, due date and status. It
 * recycles rows through a holder stored in each view's tag, so getView only inflates when no view
 * is offered for reuse. The due date is prefixed with a fixed label, and the other fields are
 * shown as they are.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PlanListBean;

import java.util.List;

/**
 * One row per PlanListBean, showing its plan_title, creater, "到期日:" + text(ITEM.end_time), plan_status.
 */
public class PlanAdapter extends BaseAdapter {

    private Context context;
    private List<PlanListBean> data;

    /**
     * The list is kept as passed, so the caller's later edits show once notifyDataSetChanged is
     * called.
     */
    public PlanAdapter(Context context, List<PlanListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Returns zero for a null list, so the ListView shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Past the end, or with a null list, this returns null instead of throwing.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
            holder = new ViewHolder(convertView);
            // The tag holds the holder so a recycled row reuses its cached TextViews instead of
            // searching again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PlanListBean item = data.get(position);
        holder.tvTitle.setText(text(item.plan_title));
        holder.tvName.setText(text(item.creater));
        // With end_time null the label still shows, followed by nothing. With a value, the text is
        // the label directly followed by it.
        holder.tvTime.setText(text("到期日:" + text(item.end_time)));
        // plan_status is shown through String.valueOf, so a numeric status of 2 appears as "2",
        // not as a word.
        holder.tvProgress.setText(text(item.plan_status));
        return convertView;
    }

    private static String text(Object value) {
        // Used for every field so that a null never shows up as the word null.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvProgress;

        ViewHolder(View itemView) {
            root = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
        }
    }
}
