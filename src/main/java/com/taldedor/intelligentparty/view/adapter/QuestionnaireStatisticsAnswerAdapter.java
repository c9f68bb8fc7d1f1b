/*
 * Lists the written answers to one open question, each row showing the answer text and its insert
 * time; a null value for either is shown as an empty string.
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
import com.taldedor.intelligentparty.bean.QuestionnaireStatisticsBean;

import java.util.List;

public class QuestionnaireStatisticsAnswerAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference from the caller, which passes one question's question_briefanswer list.
     */
    private List<QuestionnaireStatisticsBean.QuestionBriefanswer> answers;

    public QuestionnaireStatisticsAnswerAdapter(Context context, List<QuestionnaireStatisticsBean.QuestionBriefanswer> answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_statistics_answer, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseholder, final int position) {
        final ViewHolder holder = (ViewHolder) baseholder;
        // Null result is shown as empty text so a recycled row does not keep an earlier answer.
        if (answers.get(position).result != null){
            holder.tvAnswer.setText(answers.get(position).result);
        }else {
            holder.tvAnswer.setText("");
        }

        // insertTime is shown as received, without formatting.
        if (answers.get(position).insertTime != null){
            holder.tvTime.setText(answers.get(position).insertTime);
        }else {
            holder.tvTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list, so binding never reads from it.
        return answers == null ? 0 : answers.size();
    }

     /**
      * Holds the answer and time text views found by ButterKnife.
      */
     class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
