/*
 * Shows a finished exam question by question. Each row has a type icon, the numbered question
 * text, the user's options in a nested list, and a line saying whether the answer was wrong,
 * followed by the letters of the correct options. Two parallel lists are read at the same index:
 * subjects supplies the text, type and correct answers, and results supplies the user's options
 * and isWrong. The three type icons are decoded and scaled once in the constructor, and all rows
 * share them.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.NumberUtil;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.List;

//考试历史详情的adapter
public class ExamHistoryInsideAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExaminationPaperBean.Subjects> subjects; //题目选项合集
    /**
     * Must have at least as many entries as subjects, because the row count comes from subjects
     * and each bind indexes results with the same position.
     */
    private List<ExaminationPaperBean.Subjects> results; //用户答题结果的合集

    //用于对题目类型补充样式的控件
    private ImageSpan singleChoiceIcon;
    /**
     * These spans are built once and set on every row's title.
     */
    private ImageSpan multipleChoiceIcon;
    private ImageSpan judgeIcon;

    public ExamHistoryInsideAdapter(Context context, List<ExaminationPaperBean.Subjects> subjects, List<ExaminationPaperBean.Subjects> results) {
        this.context = context;
        this.subjects = subjects;
        this.results = results;
        //声明补充图标样式
        Bitmap singleChoiceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_danxuanti);
        Bitmap multipleChoiceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_duoxuanti);
        Bitmap judgeBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_panduanti);
        //对图片重新尺寸处理
        int oldWidth = singleChoiceBitmap.getWidth();
        int oldHigh = singleChoiceBitmap.getHeight();
        // The float cast prevents integer division. For example, with a target of 54 px from
        // dip2px and an icon 108 px high, the scale is 0.5 instead of 0, and an 80×108 icon
        // becomes 40×54.
        float scaleHigh = (float) DimensionUtil.dip2px(context, 18) / oldHigh;
        Matrix matrix = new Matrix();
        // Using the same factor on both axes keeps each icon's aspect ratio.
        matrix.postScale(scaleHigh, scaleHigh);
        //重新生成图片
        Bitmap bitmap1 = Bitmap.createBitmap(singleChoiceBitmap, 0, 0, oldWidth, oldHigh, matrix, true);
        Bitmap bitmap2 = Bitmap.createBitmap(multipleChoiceBitmap, 0, 0, oldWidth, oldHigh, matrix, true);
        Bitmap bitmap3 = Bitmap.createBitmap(judgeBitmap, 0, 0, oldWidth, oldHigh, matrix, true);

        // ALIGN_BASELINE places the icon's bottom on the text baseline.
        singleChoiceIcon = new ImageSpan(context, bitmap1, ImageSpan.ALIGN_BASELINE);
        multipleChoiceIcon = new ImageSpan(context, bitmap2, ImageSpan.ALIGN_BASELINE);
        judgeIcon = new ImageSpan(context, bitmap3, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_history, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // Nested scrolling is off, so the inner option list does not scroll on its own inside the
        // outer list.
        holder.rvOption.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.rvOption.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        //重新处理选项列表
        holder.rvOption.setAdapter(new ExamHistoryOptionAdapter(context, results.get(i).options));
        //补充图标样式
        SpannableString ss = new SpannableString("type    ");
        if (subjects.get(i).type == 0) {
            ss.setSpan(singleChoiceIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (subjects.get(i).type == 1) {
            ss.setSpan(multipleChoiceIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (subjects.get(i).type == 2) {
            ss.setSpan(judgeIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // setText resets the title, and append then adds the question text after the icon. For
        // position 2 the title reads icon, spaces, "3. " and the subject.
        holder.tvTitle.setText(ss);
        // With a null subject, the title shows only the icon and spaces.
        if (subjects.get(i).subject != null) { // 设置题目
            holder.tvTitle.append((i + 1) + ". " + subjects.get(i).subject);
        }

        // Wrong answers use colorPrimary and the "wrong" prefix; correct answers use
        // color_notice_looked and the "correct" prefix. Both branches then append the same correct
        // letters.
        if (results.get(i).isWrong) { //如果当前题目被记为是错误用户答案
            //设置错误标识颜色
            holder.tvRightAnswer.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvRightAnswer.setText("此题错误 答案为:"); //并给出正确答案
            if (subjects.get(i).options != null) {
                // Every option of the subject with isAnswer equal to 1 appends its letter, in list
                // order, with no separator. If k=0 and k=2 are correct, the letters from
                // numberToLetter(1) and numberToLetter(3) are appended back to back.
                for (int k = 0; k < subjects.get(i).options.size(); k++) {
                    if (subjects.get(i).options.get(k).isAnswer == 1) {
                        String option = NumberUtil.numberToLetter(k + 1);
                        holder.tvRightAnswer.append(option);
                    }
                }
            }
        } else {
            holder.tvRightAnswer.setTextColor(context.getResources().getColor(R.color.color_notice_looked)); //标识此题正确
            holder.tvRightAnswer.setText("此题正确 答案为:");
            if (subjects.get(i).options != null) {
                // The letter is based on each option's one-based position in subjects, not in the
                // user's results list.
                for (int k = 0; k < subjects.get(i).options.size(); k++) {
                    if (subjects.get(i).options.get(k).isAnswer == 1) {
                        String option = NumberUtil.numberToLetter(k + 1);
                        holder.tvRightAnswer.append(option);
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // Rows are counted from subjects, and a null list gives zero rows.
        return subjects == null ? 0 : subjects.size();
    }

    /**
     * The fields stay null until ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_right_answer)
        TextView tvRightAnswer;
        @BindView(R.id.rv_option)
        RecyclerView rvOption;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
