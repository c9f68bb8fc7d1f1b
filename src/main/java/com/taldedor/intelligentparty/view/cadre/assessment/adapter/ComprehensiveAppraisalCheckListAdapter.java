/*
 * Shows a list of published questionnaires, one row each, with the title, creation time and
 * publisher name, and a divider line between rows. A flag fixed at construction decides whether
 * every row shows a delete cell. When the cell is shown, tapping it passes the row position to the
 * registered DeleteListener, which must itself change the list and refresh the adapter. A null
 * text field is shown as blank.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;

import java.util.List;

public class ComprehensiveAppraisalCheckListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller. It is only read here, never modified.
     */
    private List<QuestionnairePublishBean> questions;
    private ComprehensiveAppraisalCheckListAdapter.DeleteListener deleteListener;
    /**
     * Set once in the constructor. No setter changes it later, so all rows agree on it.
     */
    private boolean deletable;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_appraisal_type)
        ImageView ivAppraisalType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_people_name)
        TextView tvPeopleName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ComprehensiveAppraisalCheckListAdapter(Context context, List<QuestionnairePublishBean> questions, boolean deletable) {
        this.context = context;
        this.questions = questions;
        this.deletable = deletable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comprehensive_appraisal_check_list, parent, false);
        return new ComprehensiveAppraisalCheckListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComprehensiveAppraisalCheckListAdapter.ViewHolder holder = (ComprehensiveAppraisalCheckListAdapter.ViewHolder) viewHolder;
        // Only the last row hides its divider. INVISIBLE keeps the space the line takes, unlike
        // GONE, and the else branch restores a line that a recycled last row had hidden.
        if (position == questions.size() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // When deletable is false the delete cell is GONE and takes no space.
        if (deletable) {
            holder.llDelete.setVisibility(View.VISIBLE);
            holder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap made before any listener is set is ignored.
                    if (deleteListener != null) {
                        deleteListener.onDelete(position);
                    }
                }
            });
        } else {
            holder.llDelete.setVisibility(View.GONE);
        }

        // Each null field becomes "" so a recycled row does not show stale text from an earlier
        // item.
        if (questions.get(position).examination_title != null) {
            holder.tvTitle.setText(questions.get(position).examination_title);
        } else {
            holder.tvTitle.setText("");
        }

        if (questions.get(position).creat_time != null) {
            holder.tvTime.setText(questions.get(position).creat_time);
        } else {
            holder.tvTime.setText("");
        }

        if (questions.get(position).publishername != null) {
            holder.tvPeopleName.setText(questions.get(position).publishername);
        } else {
            holder.tvPeopleName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return questions == null ? 0 : questions.size();
    }

    /**
     * Replaces any earlier listener. Passing null makes delete taps do nothing.
     */
    public void setOnDeleteListener(ComprehensiveAppraisalCheckListAdapter.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void onDelete(int position);
    }

}
