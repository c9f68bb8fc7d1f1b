/*
 * Lists the questions of a correction content for audit, one row per question showing its measure,
 * commit time and deadline, plus a pass box. The box writes its state into each question's
 * isPassLocal flag, so the decisions live in the list the caller passed in and are read back from
 * it. Each bind detaches the old checked-change listener before restoring the box, so recycling a
 * row does not copy one question's decision onto another.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;

import java.util.List;

/**
 * One row per ContentQuestion, showing its title, measureContentLocal, completeCommitTime, deadlineLocal; its 通过 box
 * passes the measure (isPassLocal), left clear it is rejected.
 */
public class CorrectMeasuresAuditQuestionAdapter extends RecyclerView.Adapter<CorrectMeasuresAuditQuestionAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference. A null list gives zero rows.
     */
    private List<CorrectContentBean.ContentQuestion> data;

    public CorrectMeasuresAuditQuestionAdapter(Context context, List<CorrectContentBean.ContentQuestion> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_correct_measures_audit_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // final so the listener below updates this row's bean.
        final CorrectContentBean.ContentQuestion item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvMeasureContentLocal.setText(text(item.measureContentLocal));
        // completeCommitTime and deadlineLocal are shown as stored, with no date formatting.
        holder.tvCompleteCommitTime.setText(text(item.completeCommitTime));
        holder.tvDeadlineLocal.setText(text(item.deadlineLocal));
        // Without clearing first, setChecked below would fire the previous row's listener and
        // write this row's state into that row's bean.
        holder.cbPass.setOnCheckedChangeListener(null);
        // Restores the stored decision before any new listener exists.
        holder.cbPass.setChecked(item.isPassLocal);
        holder.cbPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Fires for user taps and for any later change to the box while this listener is
                // attached.
                item.isPassLocal = checked;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Null shows as empty text, and other values go through String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMeasureContentLocal;
        TextView tvCompleteCommitTime;
        TextView tvDeadlineLocal;
        CheckBox cbPass;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvMeasureContentLocal = (TextView) itemView.findViewById(R.id.tv_measure_content_local);
            tvCompleteCommitTime = (TextView) itemView.findViewById(R.id.tv_complete_commit_time);
            tvDeadlineLocal = (TextView) itemView.findViewById(R.id.tv_deadline_local);
            cbPass = (CheckBox) itemView.findViewById(R.id.cb_pass);
        }
    }
}
