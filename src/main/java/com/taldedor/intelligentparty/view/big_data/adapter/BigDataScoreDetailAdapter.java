/*
 * Lists score details in a RecyclerView, one row per record with a learning item name, an insert
 * time, the full score and the score earned. onBindViewHolder reads the bean's fields directly
 * rather than through getters and writes them through text(), with insertTime first turned into a
 * date string by time(). Rows are inflated per recycled view, with the four TextViews cached in
 * the ViewHolder.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataScoreDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per BigDataScoreDetailBean, showing its learnName, insertTime, fullScore, score.
 */
public class BigDataScoreDetailAdapter extends RecyclerView.Adapter<BigDataScoreDetailAdapter.ViewHolder> {

    private Context context;
    private List<BigDataScoreDetailBean> data;

    public BigDataScoreDetailAdapter(Context context, List<BigDataScoreDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_data_score_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BigDataScoreDetailBean item = data.get(position);
        holder.tvLearnName.setText(text(item.learnName));
        // time() gives "" for a null or non-positive insertTime, else yyyy-MM-dd HH:mm in the
        // device's default time zone, so 0 and a missing time look the same.
        holder.tvInsertTime.setText(text(time(item.insertTime)));
        holder.tvFullScore.setText(text(item.fullScore));
        // fullScore and score each print through String.valueOf, so a null shows as "" and a
        // number as its usual text.
        holder.tvScore.setText(text(item.score));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String time(Long millis) {
        return millis == null || millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLearnName;
        TextView tvInsertTime;
        TextView tvFullScore;
        TextView tvScore;

        ViewHolder(View itemView) {
            super(itemView);
            tvLearnName = (TextView) itemView.findViewById(R.id.tv_learn_name);
            tvInsertTime = (TextView) itemView.findViewById(R.id.tv_insert_time);
            tvFullScore = (TextView) itemView.findViewById(R.id.tv_full_score);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}
