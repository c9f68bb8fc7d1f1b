/*
 * Lists VoteRealtimeStatisticsBean.StatisticsList items, one row per questionnaire, with the
 * title, the voted and not-voted counts and an underlined 详情 link, reusing the people-statistics
 * row layout. Tapping the link shows a 还没有人投票 toast when the voted count is "0". Otherwise it
 * opens ComprehensiveAppraisalVoteTrackingStatisticsActivity with the item's
 * questionnaire_questions passed through GsonUtils.toJson under "list". ButterKnife binds the
 * views in the ViewHolder, and the adapter keeps the caller's list by reference.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.ComprehensiveAppraisalVoteTrackingStatisticsActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteRealtimeStatisticsBean;

import java.util.List;

/**
 * 投票跟踪 实时统计 适配器
 */

public class ComprehensiveAppraisalVoteTrackingQuestionStatisticsAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<VoteRealtimeStatisticsBean.StatisticsList> statisticsList;

    public ComprehensiveAppraisalVoteTrackingQuestionStatisticsAdapter(Context context, List<VoteRealtimeStatisticsBean.StatisticsList> statisticsList) {
        this.context = context;
        this.statisticsList = statisticsList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same layout as the people-statistics adapter, so both ViewHolders bind the
        // same four ids.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_democratic_appraisal_vote_tracking_people_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvStatistics.setText("详情");
        viewHolder.tvStatistics.getPaint().setFlags(viewHolder.tvStatistics.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // A null title becomes "" so that a recycled row does not keep the previous title.
        if (statisticsList.get(position).questionnaire_title != null) {
            viewHolder.tvTitle.setText(statisticsList.get(position).questionnaire_title);
        } else {
            viewHolder.tvTitle.setText("");
        }
        // Unlike the people-statistics adapter there is no model level here; the counts sit on the
        // item itself and are concatenated as they are.
        viewHolder.tvVoteNum.setText("已投人数:" + statisticsList.get(position).questionnaire_sum);
        viewHolder.tvNotVoteNum.setText("未投人数:" + statisticsList.get(position).questionnaire_not_sum);
        viewHolder.tvStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact string "0" stops navigation: with "0" the toast shows and no
                // activity starts, while any other value, null included, goes on to the activity.
                if ("0".equals(statisticsList.get(position).questionnaire_sum)) {
                    Toast.makeText(context, "还没有人投票", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, ComprehensiveAppraisalVoteTrackingStatisticsActivity.class);
                    // When questionnaire_questions is null, the activity is started without a
                    // "list" extra.
                    if (statisticsList.get(position).questionnaire_questions != null) {
                        intent.putExtra("list", GsonUtils.toJson(statisticsList.get(position).questionnaire_questions));
                    }
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return statisticsList == null ? 0 : statisticsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_vote_num)
        TextView tvVoteNum;
        @BindView(R.id.tv_not_vote_num)
        TextView tvNotVoteNum;
        @BindView(R.id.tv_statistics)
        TextView tvStatistics;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
