/*
 * Fills a ListView with one row per schedule entry, showing its title, content and start time as
 * text. A holder is created with each newly inflated row and kept in the view's tag, and recycled
 * rows reuse it. Null fields show blank through text().
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.AllScheduleBean;

import java.util.List;

/**
 * One row per DataBean, showing its title, content, start_time.
 */
public class SpecifiedScheduleAdapter extends BaseAdapter {

    private Context context;
    private List<AllScheduleBean.DataBean> data;

    /**
     * Holds the passed list as is, so the owner must call notifyDataSetChanged after changing it.
     */
    public SpecifiedScheduleAdapter(Context context, List<AllScheduleBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Returns zero for a null list, which keeps getView from ever reading it.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions and a null list give null rather than an exception.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, which is not stable if entries are reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specified_schedule, parent, false);
            holder = new ViewHolder(convertView);
            // Kept in the tag so the else branch can reuse the holder when the view is recycled.
            convertView.setTag(holder);
        } else {
            // Works because every row inflated above got a holder before being returned.
            holder = (ViewHolder) convertView.getTag();
        }
        final AllScheduleBean.DataBean item = data.get(position);
        holder.tvItemSpecifiedScheduleTitle.setText(text(item.title));
        holder.tvItemSpecifiedScheduleContent.setText(text(item.content));
        // start_time is shown through String.valueOf exactly as stored, with no date formatting.
        holder.tvItemSpecifiedScheduleTime.setText(text(item.start_time));
        return convertView;
    }

    private static String text(Object value) {
        // Returns "" for null so an empty field shows blank instead of the word null.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvItemSpecifiedScheduleTitle;
        TextView tvItemSpecifiedScheduleContent;
        TextView tvItemSpecifiedScheduleTime;

        ViewHolder(View itemView) {
            root = itemView;
            tvItemSpecifiedScheduleTitle = (TextView) itemView.findViewById(R.id.tv_item_specified_schedule_title);
            tvItemSpecifiedScheduleContent = (TextView) itemView.findViewById(R.id.tv_item_specified_schedule_content);
            tvItemSpecifiedScheduleTime = (TextView) itemView.findViewById(R.id.tv_item_specified_schedule_time);
        }
    }
}
