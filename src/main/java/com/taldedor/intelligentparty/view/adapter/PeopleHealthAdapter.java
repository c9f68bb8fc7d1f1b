/*
 * Fills a ListView with one row per person's health record using the view-holder pattern. A row is
 * inflated only when no recycled view is offered, and its holder is stored on the view as its tag
 * so a recycled row skips the id lookups. Most lines of the row join several readings behind fixed
 * labels, and a missing reading leaves its label followed by nothing.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PeopleHealthBean;

import java.util.List;

/**
 * One row per Data, showing its name, "步数 " + text(ITEM.step) + "  心率 " + text(ITEM.heart_rate), "睡眠 " + text(ITEM.sleep_time) + "  体温 " + text(ITEM.temperature), "血压 " + text(ITEM.blood_pressure) + "  血氧 " + text(ITEM.blood_oxygen) + "  呼吸 " + text(ITEM.breathe).
 */
public class PeopleHealthAdapter extends BaseAdapter {

    private Context context;
    private List<PeopleHealthBean.Data> data;

    /**
     * Keeps the caller's list reference, so in-place changes show after notifyDataSetChanged on
     * this adapter.
     */
    public PeopleHealthAdapter(Context context, List<PeopleHealthBean.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, which also stops getView from being called.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null instead of throwing, and a null list counts
        // as size zero.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it is not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_health, parent, false);
            holder = new ViewHolder(convertView);
            // Stores the holder on the row so the getTag branch below can recover it when the list
            // recycles this view.
            convertView.setTag(holder);
        } else {
            // A recycled row always carries a holder because every inflated row received one
            // above.
            holder = (ViewHolder) convertView.getTag();
        }
        final PeopleHealthBean.Data item = data.get(position);
        holder.tvName.setText(text(item.name));
        // For example, step 8000 with heart_rate 72 gives the step label, "8000", two spaces, the
        // heart-rate label and "72". A null heart_rate leaves that label with nothing after it.
        holder.tvStep.setText(text("步数 " + text(item.step) + "  心率 " + text(item.heart_rate)));
        holder.tvSleepTime.setText(text("睡眠 " + text(item.sleep_time) + "  体温 " + text(item.temperature)));
        // Three readings share this one line. The outer text() call receives an already-built
        // string, so it passes it through unchanged.
        holder.tvBloodPressure.setText(text("血压 " + text(item.blood_pressure) + "  血氧 " + text(item.blood_oxygen) + "  呼吸 " + text(item.breathe)));
        return convertView;
    }

    private static String text(Object value) {
        // Turns null into an empty string, so missing readings leave gaps instead of the word
        // null.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvName;
        TextView tvStep;
        TextView tvSleepTime;
        TextView tvBloodPressure;

        ViewHolder(View itemView) {
            root = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStep = (TextView) itemView.findViewById(R.id.tv_step);
            tvSleepTime = (TextView) itemView.findViewById(R.id.tv_sleep_time);
            tvBloodPressure = (TextView) itemView.findViewById(R.id.tv_blood_pressure);
        }
    }
}
