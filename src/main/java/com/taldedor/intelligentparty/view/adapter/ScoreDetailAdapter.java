/*
 * Lists a user's score detail records in a RecyclerView, one item_score_detail row per record.
 * Each row shows the record's LearnNanme, ScoreItem, InsertTime and score fields. A null list
 * counts as zero rows.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.UserScoreDetailBean;

import java.util.List;

/**
 * 积分排名详细
 */
public class ScoreDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<UserScoreDetailBean.AaData> items;


    public ScoreDetailAdapter(Context context, List<UserScoreDetailBean.AaData> strings) {
        this.context = context;
        this.items = strings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 选择布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_detail, parent, false);
        // 创建ViewHolder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 通过holder将数据和视图绑定
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null text field is written as an empty string rather than skipped, because a reused
        // row would otherwise keep the previous record's text.
        if (items.get(position).LearnNanme != null) {
            viewHolder.tvName.setText(items.get(position).LearnNanme);
        } else {
            viewHolder.tvName.setText("");
        }

        if (items.get(position).ScoreItem != null) {
            viewHolder.tvType.setText(items.get(position).ScoreItem);
        } else {
            viewHolder.tvType.setText("");
        }

        if (items.get(position).InsertTime != null) {
            viewHolder.tvTime.setText(items.get(position).InsertTime);
        } else {
            viewHolder.tvTime.setText("");
        }

        // String.valueOf turns the score into text, keeping clear of the setText(int) overload
        // that reads a number as a string resource id.
        viewHolder.tvScore.setText(String.valueOf(items.get(position).score));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are filled by
     * ScoreDetailAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;

        ViewHolder(View view) {
            super(view);
            // super set itemView to view, so binding against itemView reaches the same row.
            ButterKnife.bind(this, itemView);
        }
    }
}
