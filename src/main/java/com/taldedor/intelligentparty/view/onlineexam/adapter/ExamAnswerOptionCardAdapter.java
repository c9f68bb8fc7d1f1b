/*
 * Lists the answer card section by section. Each row shows the section title above a six-column
 * grid of that section's question numbers. Every bind builds a fresh
 * ExamAnswerOptionCardItemAdapter over the section's subjects list. The grid therefore shows each
 * subject's isExamSelect as it stands when the row is bound.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.List;

//答题界面 答题卡的主题adapter
public class ExamAnswerOptionCardAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Each paper supplies one row. The paper's title and subjects list are read on every bind.
     */
    private List<ExaminationPaperBean> papers;

    public ExamAnswerOptionCardAdapter(Context context, List<ExaminationPaperBean> papers) {
        this.context = context;
        this.papers = papers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_answer_option_card, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // The layout manager is set once per holder because recycled holders keep it. With 6
        // columns, a section of 14 questions fills rows of 6, 6 and 2.
        holder.rvList.setLayoutManager(new GridLayoutManager(context, 6, RecyclerView.VERTICAL, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A new item adapter replaces any left from the row's earlier position. A null subjects
        // list gives an empty grid, because the item adapter counts null as zero.
        holder.rvList.setAdapter(new ExamAnswerOptionCardItemAdapter(context, papers.get(i).subjects));
        // A null title is shown as empty text so a recycled row does not keep the previous
        // section's title.
        if (papers.get(i).title != null){
            holder.tvTitle.setText(papers.get(i).title);
        }else{
            holder.tvTitle.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null papers list counts as zero sections.
        return papers == null ? 0 : papers.size();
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
