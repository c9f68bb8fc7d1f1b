/*
 * Renders a ranking of exactly ten rows from item_study_ranking. The first three positions show a
 * medal image in ivRank and hide the text rank, and each of them sets its own score colour.
 * Positions 3 to 9 hide the image and instead show a two-digit rank number, with the rank and
 * score in one shared colour.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.util.List;

public class StudyRankingAdapter extends RecyclerView.Adapter {

    private Context context;
    private List rankingList;

    public StudyRankingAdapter(Context context, List rankingList) {
        this.context = context;
        this.rankingList = rankingList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every branch sets the visibility of both ivRank and tvRank, because a recycled holder
        // may have shown the other kind of rank before.
        if (position == 0) {
            viewHolder.ivRank.setVisibility(View.VISIBLE);
            viewHolder.tvRank.setVisibility(View.GONE);
            viewHolder.ivRank.setImageResource(R.mipmap.icon_diyiming);
            viewHolder.tvScore.setTextColor(Color.parseColor("#F5B225"));
        } else if (position == 1) {
            viewHolder.ivRank.setImageResource(R.mipmap.icon_dierming);
            viewHolder.ivRank.setVisibility(View.VISIBLE);
            viewHolder.tvRank.setVisibility(View.GONE);
            viewHolder.tvScore.setTextColor(Color.parseColor("#A4ABB5"));
        } else if (position == 2) {
            viewHolder.ivRank.setImageResource(R.mipmap.icon_disanming);
            viewHolder.ivRank.setVisibility(View.VISIBLE);
            viewHolder.tvRank.setVisibility(View.GONE);
            viewHolder.tvScore.setTextColor(Color.parseColor("#DC7E4B"));
        } else {
            viewHolder.ivRank.setVisibility(View.GONE);
            viewHolder.tvRank.setTextColor(Color.parseColor("#999999"));
            viewHolder.tvRank.setVisibility(View.VISIBLE);
            viewHolder.tvScore.setTextColor(Color.parseColor("#999999"));
            // Positions below 9 get a leading zero so that every rank is two digits: position 3
            // shows 04, position 8 shows 09, and position 9 shows 10.
            if (position < 9) {
                viewHolder.tvRank.setText("0" + String.valueOf(position + 1));
            } else {
                viewHolder.tvRank.setText(String.valueOf(position + 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10 and does not depend on rankingList, so positions 0 to 9 are
        // always bound.
        return 10;
    }

    /**
     * Holds the six row views, which ButterKnife.bind fills through
     * StudyRankingAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_rank)
        ImageView ivRank;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;
        @BindView(R.id.tv_score)
        TextView tvScore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
