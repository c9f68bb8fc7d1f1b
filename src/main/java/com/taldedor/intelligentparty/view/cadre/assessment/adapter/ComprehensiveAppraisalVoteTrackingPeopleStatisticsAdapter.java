/*
 * Feeds a RecyclerView with one row per VoteRealtimeStatisticsBean, showing the questionnaire
 * title, the voted and not-voted counts from the bean's model, and an underlined 详情 link. Tapping
 * the link opens ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity with the bean's list
 * field passed through GsonUtils.toJson under the extra "list". Rows are inflated from
 * item_democratic_appraisal_vote_tracking_people_statistics, and ButterKnife fills their views in
 * the ViewHolder. The adapter keeps the caller's list reference rather than a copy, so changes to
 * that list appear only after the caller notifies the adapter.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteRealtimeStatisticsBean;

import java.util.List;

/**
 * 投票跟踪 人数统计 适配器
 */

public class ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held as passed; a null list gives zero items, so onBindViewHolder is never reached for it.
     */
    private List<VoteRealtimeStatisticsBean> voteList;

    public ComprehensiveAppraisalVoteTrackingPeopleStatisticsAdapter(Context context, List<VoteRealtimeStatisticsBean> voteList) {
        this.context = context;
        this.voteList = voteList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_democratic_appraisal_vote_tracking_people_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvStatistics.setText("详情");
        // OR-ing in the underline flag keeps the paint's other flags, and repeating it on a
        // recycled row changes nothing.
        viewHolder.tvStatistics.getPaint().setFlags(viewHolder.tvStatistics.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Both model and title are null-checked, and the else branch clears any title that a
        // recycled row still shows.
        if (voteList.get(position).model != null && voteList.get(position).model.questionnaire_title != null) {
            viewHolder.tvTitle.setText(voteList.get(position).model.questionnaire_title);
        } else {
            viewHolder.tvTitle.setText("");
        }
        // Counts are appended as the bean holds them, with no formatting or default; a missing
        // model leaves them blank.
        viewHolder.tvVoteNum.setText("已投人数:" + (voteList.get(position).model != null ? voteList.get(position).model.questionnaire_sum : ""));
        viewHolder.tvNotVoteNum.setText("未投人数:" + (voteList.get(position).model != null ? voteList.get(position).model.questionnaire_not_sum : ""));
        viewHolder.tvStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ComprehensiveAppraisalVoteTrackingQuestionStatisticsActivity.class);
                // Without a list on the bean, no "list" extra is added and the activity is still
                // started.
                if (voteList.get(position).list != null) {
                    intent.putExtra("list", GsonUtils.toJson(voteList.get(position).list));
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return voteList == null ? 0 : voteList.size();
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
