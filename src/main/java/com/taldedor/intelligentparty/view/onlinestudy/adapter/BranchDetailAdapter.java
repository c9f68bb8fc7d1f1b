/*
 * Shows branch statistics as read-only rows. Each bean gives a column name, name, content source
 * type and count, each turned into text with null shown as empty. Rows have no click handling.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.BranchDetailStatisticsBean;

import java.util.List;

/**
 * One row per BranchDetailStatisticsBean, showing its columnName, name, contentSourceType, count.
 */
public class BranchDetailAdapter extends RecyclerView.Adapter<BranchDetailAdapter.ViewHolder> {

    private Context context;
    private List<BranchDetailStatisticsBean> data;

    public BranchDetailAdapter(Context context, List<BranchDetailStatisticsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Looked up by adapter position on every bind; the list is read, never changed.
        final BranchDetailStatisticsBean item = data.get(position);
        holder.tvColumnName.setText(text(item.columnName));
        holder.tvName.setText(text(item.name));
        holder.tvContentSourceType.setText(text(item.contentSourceType));
        // count goes through String.valueOf, so a number such as 12 shows as "12".
        holder.tvCount.setText(text(item.count));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Display text for any value; null becomes "".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvColumnName;
        TextView tvName;
        TextView tvContentSourceType;
        TextView tvCount;

        /**
         * The views are found once per holder, so binding only sets text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvColumnName = (TextView) itemView.findViewById(R.id.tv_column_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContentSourceType = (TextView) itemView.findViewById(R.id.tv_content_source_type);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
