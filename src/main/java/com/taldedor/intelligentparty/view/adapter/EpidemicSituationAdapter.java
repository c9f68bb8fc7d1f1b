/*
 * Shows one row per region with its name, a single combined line of confirmed, cured and death
 * counts, and an update time. onCreateViewHolder inflates the row, and ViewHolder caches its three
 * text views. onBindViewHolder fills them from the bean at that position, sending each value
 * through text() so that null fields come out blank. There is no click handling, and the list is
 * kept by reference, so the caller must notify the adapter after changing it.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.EpidemicSituationBean;

import java.util.List;

/**
 * One row per EpidemicSituationBean, showing its Name, "确诊 " + text(ITEM.getConfirmedCount()) + "  治愈 " + text(ITEM.getCuredCount()) + "  死亡 " + text(ITEM.getDeadCount()), UpdateTime.
 */
public class EpidemicSituationAdapter extends RecyclerView.Adapter<EpidemicSituationAdapter.ViewHolder> {

    private Context context;
    private List<EpidemicSituationBean> data;

    public EpidemicSituationAdapter(Context context, List<EpidemicSituationBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epidemic_situation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final EpidemicSituationBean item = data.get(position);
        holder.tvName.setText(text(item.getName()));
        // Each count goes through text() before it is joined, so a null count leaves its label
        // with nothing after it. For example, confirmed 10, cured null and dead 2 give "确诊 10  治愈
        // 死亡 2". The outer text() always receives a non-null string, because the concatenation is
        // never null.
        holder.tvConfirmedCount.setText(text("确诊 " + text(item.getConfirmedCount()) + "  治愈 " + text(item.getCuredCount()) + "  死亡 " + text(item.getDeadCount())));
        holder.tvUpdateTime.setText(text(item.getUpdateTime()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Null becomes "", and numbers and strings go through String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvConfirmedCount;
        TextView tvUpdateTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvConfirmedCount = (TextView) itemView.findViewById(R.id.tv_confirmed_count);
            tvUpdateTime = (TextView) itemView.findViewById(R.id.tv_update_time);
        }
    }
}
