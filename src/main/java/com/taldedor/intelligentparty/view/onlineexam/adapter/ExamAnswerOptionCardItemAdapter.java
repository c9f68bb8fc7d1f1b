/*
 * Fills each answer-card cell with a two-digit question number and colours it according to that
 * subject's isExamSelect flag. The number comes from the cell's list position, not from the
 * subject data. A section's numbering therefore restarts at 01.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.List;

//答题界面 答题卡的题目列表adapter
public class ExamAnswerOptionCardItemAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so isExamSelect changes show when the cells are bound again.
     */
    private List<ExaminationPaperBean.Subjects> subjects; //题目选项合集

    public ExamAnswerOptionCardItemAdapter(Context context, List<ExaminationPaperBean.Subjects> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_answer_option_card_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        //按下标设置序号
        int showIndex = i + 1;
        // i below 9 covers numbers 1 to 9, so i=0 gives "01" and i=8 gives "09". From i=9 on the
        // plain number is used: "10", and then "100" at i=99.
        if (i < 9) { //小于10补零
            holder.tvCardNum.setText("0" + showIndex);
        } else {
            holder.tvCardNum.setText(String.valueOf(showIndex));
        }
        //按照是否选中展示不同的背景
        if (subjects.get(i).isExamSelect) {
            holder.tvCardNum.setBackgroundResource(R.drawable.shape_exam_card_check_bg);
            holder.tvCardNum.setTextColor(Color.WHITE);
        } else {
            holder.tvCardNum.setBackgroundResource(R.drawable.shape_exam_card_bg);
            holder.tvCardNum.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        // A null subjects list counts as zero cells.
        return subjects == null ? 0 : subjects.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_num)
        TextView tvCardNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
