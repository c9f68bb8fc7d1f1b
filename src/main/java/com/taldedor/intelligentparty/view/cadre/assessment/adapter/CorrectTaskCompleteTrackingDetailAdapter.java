/*
 * Shows correction contents for completion tracking, each row holding a title and a nested
 * vertical list of that content's questions. Every bind creates a fresh question adapter over the
 * content's questionList and hands it to the inner RecyclerView. An audit tap inside it is passed
 * up with three values: that inner adapter, the outer row's current position and the question's
 * position. This gives the owner the inner adapter to notify after it changes a question.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;

import java.util.List;

/**
 * One row per correction content: its title and, below it, its questions in a
 * CorrectTaskCompleteTrackingDetailQuestionAdapter. An audit tap on a question is passed on with
 * that question adapter, the content position and the question position.
 */
public class CorrectTaskCompleteTrackingDetailAdapter extends RecyclerView.Adapter<CorrectTaskCompleteTrackingDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference. A null list gives zero rows.
     */
    private List<CorrectContentBean> data;
    /**
     * Read when an audit tap arrives, so setting it after binding still works.
     */
    private OnAuditListener onAuditListener;

    public CorrectTaskCompleteTrackingDetailAdapter(Context context, List<CorrectContentBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_correct_measures_audit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CorrectContentBean item = data.get(position);
        // A null title shows as empty text.
        holder.tvTitle.setText(item.title == null ? "" : item.title);
        // A new inner adapter per bind ties the inner list to this row's questions. A recycled
        // holder therefore never shows the previous row's questions.
        final CorrectTaskCompleteTrackingDetailQuestionAdapter questionAdapter =
                new CorrectTaskCompleteTrackingDetailQuestionAdapter(context, item.questionList);
        questionAdapter.setOnAuditListener(new CorrectTaskCompleteTrackingDetailQuestionAdapter.OnAuditListener() {
            @Override
            public void onAudit(int pos) {
                // The outer position is read at tap time rather than at bind, since contents can
                // move. A tap on a row that is being removed is dropped.
                int contentPosition = holder.getAdapterPosition();
                if (onAuditListener != null && contentPosition != RecyclerView.NO_POSITION) {
                    // questionAdapter is the instance captured for this bind, so the owner gets
                    // the adapter actually showing these questions.
                    onAuditListener.onAudit(questionAdapter, contentPosition, pos);
                }
            }
        });
        // Turned off so the inner list does not take part in nested scrolling with the outer list.
        holder.rvList.setNestedScrollingEnabled(false);
        // A RecyclerView without a layout manager lays out nothing, so one is set together with
        // the adapter. It is vertical and not reversed.
        holder.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.rvList.setAdapter(questionAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    public void setOnAuditListener(OnAuditListener listener) {
        this.onAuditListener = listener;
    }

    public interface OnAuditListener {
        /**
         * position is the content's row in this adapter, and pos is the question's row inside the
         * inner list.
         */
        void onAudit(CorrectTaskCompleteTrackingDetailQuestionAdapter questionAdapter, int position, int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rvList;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            rvList = (RecyclerView) itemView.findViewById(R.id.rv_list);
        }
    }
}
