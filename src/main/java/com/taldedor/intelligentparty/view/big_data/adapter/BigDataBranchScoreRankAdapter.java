/*
 * Shows a list of branch average-score records in a RecyclerView, one inflated row per record.
 * onCreateViewHolder inflates the row for each new view and the ViewHolder caches its two
 * TextViews, so onBindViewHolder only fetches the record at the position and writes its fields
 * through text(). The adapter keeps the caller's list itself, not a copy, so changes to that list
 * show only after the caller notifies the adapter.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchAverageScoreBean;

import java.util.List;

/**
 * One row per BigDataBranchAverageScoreBean, showing its Name, AverageScore.
 */
public class BigDataBranchScoreRankAdapter extends RecyclerView.Adapter<BigDataBranchScoreRankAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then returns 0, so onBindViewHolder is never called against it.
     */
    private List<BigDataBranchAverageScoreBean> data;

    public BigDataBranchScoreRankAdapter(Context context, List<BigDataBranchAverageScoreBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_data_branch_score_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BigDataBranchAverageScoreBean item = data.get(position);
        holder.tvName.setText(text(item.getName()));
        // averageScore is a primitive float, so String.valueOf prints it with a decimal point:
        // 87.5 shows as "87.5" and 90 as "90.0".
        holder.tvAverageScore.setText(text(item.getAverageScore()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAverageScore;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAverageScore = (TextView) itemView.findViewById(R.id.tv_average_score);
        }
    }
}
