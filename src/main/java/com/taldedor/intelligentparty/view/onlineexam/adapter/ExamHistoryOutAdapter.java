/*
 * Shows a past exam as a list of question groups, each row holding a titled nested list of that
 * group's subjects. Question groups and answer groups arrive as two parallel lists matched by
 * index. Row N reads questionGroups[N] and answerGroups[N] and hands both subjects lists to a
 * fresh ExamHistoryInsideAdapter.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.List;

public class ExamHistoryOutAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ExaminationPaperBean> questionGroups;
    /**
     * Must have at least as many entries as questionGroups, because onBindViewHolder indexes it
     * with every question position.
     */
    private List<ExaminationPaperBean> answerGroups;

    public ExamHistoryOutAdapter(Context context, List<ExaminationPaperBean> questionGroups, List<ExaminationPaperBean> answerGroups) {
        this.context = context;
        this.questionGroups = questionGroups;
        this.answerGroups = answerGroups;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_history_out, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The layout manager and scroll setting are applied once per created holder. Recycled
        // holders keep them, so onBindViewHolder only swaps the adapter.
        viewHolder.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // With nested scrolling off, the inner list leaves scrolling to the outer list instead of
        // scrolling on its own.
        viewHolder.rvList.setNestedScrollingEnabled(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position1) {
        final int position = position1;
        ViewHolder holder = (ViewHolder) holder1;
        // The title carries the 1-based group number, so position 0 reads as group 1. A null title
        // clears the text so a recycled row shows no stale title.
        if(questionGroups.get(position).title != null)
            holder.tvTitle.setText("第" + (position+1) + "大题 " + questionGroups.get(position).title);
        else{
            holder.tvTitle.setText("");
        }
        // A new inner adapter is built on every bind, so nothing from the group previously shown
        // in a recycled holder carries over.
        ExamHistoryInsideAdapter adapter = new ExamHistoryInsideAdapter(context, questionGroups.get(position).subjects, answerGroups.get(position).subjects);
        holder.rvList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The row count follows questionGroups alone, and a null list gives zero rows.
        return questionGroups == null ? 0 : questionGroups.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
