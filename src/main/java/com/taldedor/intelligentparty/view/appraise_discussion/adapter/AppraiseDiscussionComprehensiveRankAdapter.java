/*
 * Shows the overall ranking of an appraise-discussion, one row per TargetScoreAndRanking with its
 * target, its score after "得分 " and its rank after "排名 ". setEvaluationId and setTitle store their
 * value and rebind every row.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;

import java.util.List;

/**
 * One row per TargetScoreAndRanking, showing its TargetInfo, "得分 " + text(ITEM.getTotalScore()), "排名 " + text(ITEM.getRanking()).
 */
public class AppraiseDiscussionComprehensiveRankAdapter extends RecyclerView.Adapter<AppraiseDiscussionComprehensiveRankAdapter.ViewHolder> {

    private Context context;
    private List<ParticipateAppraiseDiscussionBean.TargetScoreAndRanking> data;
    private String evaluationId;
    private String title;

    public AppraiseDiscussionComprehensiveRankAdapter(Context context, List<ParticipateAppraiseDiscussionBean.TargetScoreAndRanking> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise_discussion_comprehensive_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ParticipateAppraiseDiscussionBean.TargetScoreAndRanking item = data.get(position);
        // A null target shows as "".
        holder.tvTargetInfo.setText(text(item.getTargetInfo()));
        // The prefix is always shown: score "87" gives "得分 87", and a null score gives just "得分 ".
        holder.tvTotalScore.setText(text("得分 " + text(item.getTotalScore())));
        // Same as the score: ranking "3" gives "排名 3", and null gives "排名 ".
        holder.tvRanking.setText(text("排名 " + text(item.getRanking())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Stores the id and rebinds all rows.
     */
    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
        notifyDataSetChanged();
    }

    /**
     * Stores the title and rebinds all rows.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTargetInfo;
        TextView tvTotalScore;
        TextView tvRanking;

        ViewHolder(View itemView) {
            super(itemView);
            tvTargetInfo = (TextView) itemView.findViewById(R.id.tv_target_info);
            tvTotalScore = (TextView) itemView.findViewById(R.id.tv_total_score);
            tvRanking = (TextView) itemView.findViewById(R.id.tv_ranking);
        }
    }
}
