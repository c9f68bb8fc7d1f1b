/*
 * Lists the sections of a questionnaire, each with a numbered title and a nested list of its
 * problems drawn by ComprehensiveAppraisalProblemCommitAdapter. Each bind builds a new inner
 * adapter over that section's own problem list. Scores typed into a nested row are therefore
 * stored on that section's problem objects inside the list passed here, where the caller can read
 * them.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalQuestionDetailBean;

import java.util.List;

public class ComprehensiveAppraisalQuestionCommitAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller. Each element's problem list is handed to an inner adapter as it is.
     */
    private List<ComprehensiveAppraisalQuestionDetailBean.Sonlist> sonlist;
    public ComprehensiveAppraisalQuestionCommitAdapter(Context context, List<ComprehensiveAppraisalQuestionDetailBean.Sonlist> sonlist) {
        this.context = context;
        this.sonlist = sonlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comprehensive_appraisal_question_commit, parent, false);
        return new ComprehensiveAppraisalQuestionCommitAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComprehensiveAppraisalQuestionCommitAdapter.ViewHolder holder = (ViewHolder) viewHolder;
        // Titles are numbered from 1. A null title shows the number alone, for example "3" at
        // position 2.
        if (sonlist.get(position).title != null) {
            holder.tvTitle.setText((position + 1) + "、" + sonlist.get(position).title);
        } else {
            holder.tvTitle.setText("" + (position + 1));
        }
        // Turns off nested scrolling, so the inner list does not take part in nested scrolling
        // with the outer one.
        holder.rvQuestionnaire.setNestedScrollingEnabled(false);
        holder.rvQuestionnaire.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter is made on every bind, which also decodes and scales the icon again.
        // Typed scores survive rebinding because they live in the problem beans, not in the
        // adapter.
        ComprehensiveAppraisalProblemCommitAdapter adapter = new ComprehensiveAppraisalProblemCommitAdapter(context, sonlist.get(position).problem);
        holder.rvQuestionnaire.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return sonlist == null ? 0 : sonlist.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_questionnaire)
        RecyclerView rvQuestionnaire;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
