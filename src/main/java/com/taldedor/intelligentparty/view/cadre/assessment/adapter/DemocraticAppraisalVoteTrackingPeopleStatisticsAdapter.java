/*
 * Shows one summary row per StatisticsList, with the voted and not-voted counts and a detail link.
 * Tapping the link serialises that item's questionnaire_questions to JSON with GsonUtils. It
 * passes the result as a String extra under "list" when starting
 * DemocraticAppraisalVoteStatisticsActivity. The adapter keeps the caller's list reference and
 * reads it on every bind and count.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.DemocraticAppraisalVoteStatisticsActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteRealtimeStatisticsBean;

import java.util.List;

/**
 * One row per StatisticsList, showing its questionnaire_title, "已投人数:" + text(ITEM.questionnaire_sum), "未投人数:" + text(ITEM.questionnaire_not_sum).
 * Its "详情" opens the vote statistics of the questionnaire's questions.
 */
public class DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter extends RecyclerView.Adapter<DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter.ViewHolder> {

    /**
     * Used both to build the detail intent and to start it. Starting it from an Activity context
     * avoids the new-task flag that startActivity needs from other contexts.
     */
    private Context context;
    /**
     * Shared with the caller; each row reads questionnaire_title, both counts and
     * questionnaire_questions from its element.
     */
    private List<VoteRealtimeStatisticsBean.StatisticsList> data;

    public DemocraticAppraisalVoteTrackingPeopleStatisticsAdapter(Context context, List<VoteRealtimeStatisticsBean.StatisticsList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_democratic_appraisal_vote_tracking_people_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured as final so the click listener opens the questions of the item bound at this
        // moment.
        final VoteRealtimeStatisticsBean.StatisticsList item = data.get(position);
        holder.tvTitle.setText(text(item.questionnaire_title));
        // The inner text call turns a null count into "", so the row shows only the label.
        // Example: questionnaire_sum 12 shows the label followed by "12". The outer text call
        // always receives a non-null String and returns it unchanged.
        holder.tvVoteNum.setText(text("已投人数:" + text(item.questionnaire_sum)));
        holder.tvNotVoteNum.setText(text("未投人数:" + text(item.questionnaire_not_sum)));
        // The link label is set in code on each bind, replacing any text the layout gives it.
        holder.tvStatistics.setText("详情");
        // A fresh listener replaces the one attached for the holder's previous item, so a recycled
        // row opens the data of the item it now shows.
        holder.tvStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DemocraticAppraisalVoteStatisticsActivity.class);
                // When questionnaire_questions is null, no "list" extra is added, and the activity
                // starts with that key absent.
                if (item.questionnaire_questions != null) {
                    intent.putExtra("list", GsonUtils.toJson(item.questionnaire_questions));
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return data == null ? 0 : data.size();
    }

    /**
     * Maps null to "" and anything else to String.valueOf, which also lets the numeric counts be
     * concatenated and shown as digits.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Caches the four row views found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvVoteNum;
        TextView tvNotVoteNum;
        TextView tvStatistics;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvVoteNum = (TextView) itemView.findViewById(R.id.tv_vote_num);
            tvNotVoteNum = (TextView) itemView.findViewById(R.id.tv_not_vote_num);
            tvStatistics = (TextView) itemView.findViewById(R.id.tv_statistics);
        }
    }
}
