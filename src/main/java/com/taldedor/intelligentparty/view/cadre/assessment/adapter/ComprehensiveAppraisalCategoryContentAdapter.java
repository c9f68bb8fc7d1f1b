/*
 * Lists the questions of one appraisal category as rows that can be reordered, deleted and edited.
 * Each row shows the question's title and score, and shows a blank where either is null. The
 * move-up and move-down cells swap the question with its neighbour directly in the list passed to
 * the constructor, then redraw every row. The delete, set-content and set-score taps only pass the
 * row position to whichever listener is registered, so the caller makes those changes. The list is
 * held by reference, so changes the caller makes appear on the next notify.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalQuestionCommitBean;

import java.util.Collections;
import java.util.List;

/**
 * 问题分类内容
 */
public class ComprehensiveAppraisalCategoryContentAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and to resolve colour resources.
     */
    private Context context;
    /**
     * Shared with the caller. The move buttons reorder this list in place.
     */
    private List<ComprehensiveAppraisalQuestionCommitBean.Question> questions;
    /**
     * Any of these three listeners may be null, and then its tap does nothing.
     */
    private ComprehensiveAppraisalCategoryContentAdapter.DeleteListener deleteListener;
    private ComprehensiveAppraisalCategoryContentAdapter.SetContentListener setContentListener;
    private ComprehensiveAppraisalCategoryContentAdapter.SetScoreListener setScoreListener;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_move_up)
        TextView tvMoveUp;
        @BindView(R.id.ll_move_up)
        LinearLayout llMoveUp;
        @BindView(R.id.tv_move_down)
        TextView tvMoveDown;
        @BindView(R.id.ll_move_down)
        LinearLayout llMoveDown;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.ll_set_content)
        LinearLayout llSetContent;
        @BindView(R.id.ll_set_score)
        LinearLayout llSetScore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ComprehensiveAppraisalCategoryContentAdapter(Context context, List<ComprehensiveAppraisalQuestionCommitBean.Question> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent still supplies
        // the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comprehensive_appraisal_category_content, parent, false);
        return new ComprehensiveAppraisalCategoryContentAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComprehensiveAppraisalCategoryContentAdapter.ViewHolder holder = (ComprehensiveAppraisalCategoryContentAdapter.ViewHolder) viewHolder;
        // The first row cannot move up. Its move-up cell is drawn greyed with dimmed text, and
        // this branch clears any click listener left from an earlier bind.
        if (position == 0) {
            holder.llMoveUp.setBackgroundResource(R.color.divider_color);
            holder.tvMoveUp.setTextColor(context.getResources().getColor(R.color.black999));
            holder.llMoveUp.setOnClickListener(null);
        } else {
            holder.tvMoveUp.setTextColor(context.getResources().getColor(R.color.black333));
            holder.llMoveUp.setBackgroundResource(R.color.white);

            holder.llMoveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swapping with position - 1 moves this question up one place. For example,
                    // tapping up on row 2 of [A, B, C] gives [A, C, B]. notifyDataSetChanged then
                    // rebinds every row, so the greyed or active state of the moved rows' buttons
                    // is worked out again.
                    Collections.swap(questions, position, position - 1);
                    notifyDataSetChanged();
                }
            });
        }

        // The last row mirrors the first: its move-down cell is greyed and its listener is
        // cleared. With a single question both branches apply, so neither move button is active.
        if (position == questions.size() - 1) {
            holder.llMoveDown.setBackgroundResource(R.color.divider_color);
            holder.tvMoveDown.setTextColor(context.getResources().getColor(R.color.black999));
            holder.llMoveDown.setOnClickListener(null);
        } else {
            holder.llMoveDown.setBackgroundResource(R.color.white);
            holder.tvMoveDown.setTextColor(context.getResources().getColor(R.color.black333));

            holder.llMoveDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the question down one place. This branch runs only when position + 1
                    // is still inside the list.
                    Collections.swap(questions, position, position + 1);
                    notifyDataSetChanged();
                }
            });
        }

        // Delete, set-content and set-score only report the position. The listener decides what to
        // change and must notify the adapter itself.
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        holder.llSetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setContentListener != null) {
                    setContentListener.onSetContent(position);
                }
            }
        });
        holder.llSetScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setScoreListener != null) {
                    setScoreListener.onSetScore(position);
                }
            }
        });

        // A null title or score is shown as an empty string, so a recycled row does not keep the
        // previous row's text.
        if (questions.get(position).title != null) {
            holder.tvContent.setText(questions.get(position).title);
        } else {
            holder.tvContent.setText("");
        }

        if (questions.get(position).score != null) {
            holder.tvScore.setText(questions.get(position).score);
        } else {
            holder.tvScore.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return questions == null ? 0 : questions.size();
    }

    /**
     * Replaces any earlier delete listener. Passing null turns delete taps into no-ops.
     */
    public void setOnDeleteListener(ComprehensiveAppraisalCategoryContentAdapter.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnSetContentListener(ComprehensiveAppraisalCategoryContentAdapter.SetContentListener setContentListener) {
        this.setContentListener = setContentListener;
    }

    public void setOnSetScoreListener(ComprehensiveAppraisalCategoryContentAdapter.SetScoreListener setScoreListener) {
        this.setScoreListener = setScoreListener;
    }

    /**
     * Callback for the delete cell. position is the adapter position the row had when it was
     * bound.
     */
    public interface DeleteListener {
        void onDelete(int position);
    }

    public interface SetContentListener {
        void onSetContent(int position);
    }

    public interface SetScoreListener {
        void onSetScore(int position);
    }
}
