/*
 * Lists questionnaire entries for picking from an appraisal library, each row with a tick box and
 * a delete link. A tap on the row and a tap on the delete link each report the row's current
 * adapter position. They go to separate listeners, OnSelectListener and OnDeleteListener, which
 * the owner sets after construction. Taps that arrive while the matching listener is null are
 * ignored. On every bind the tick is set from the bean's isSelectLocal flag, so the shown
 * selection follows that flag.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;

import java.util.List;

/**
 * One row per QuestionnairePublishBean, showing its examination_title, creat_time, status, examination_status. A tap on a row goes to the click listener. Its "删除" link goes to the listener.
 */
public class CadreAssessmentAppraisalLibrarySelectAdapter extends RecyclerView.Adapter<CadreAssessmentAppraisalLibrarySelectAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference. A null list shows no rows.
     */
    private List<QuestionnairePublishBean> data;
    private OnDeleteListener onDeleteListener;
    private OnSelectListener onSelectListener;

    public CadreAssessmentAppraisalLibrarySelectAdapter(Context context, List<QuestionnairePublishBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cadre_assessment_appraisal_library_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // final so the anonymous listeners below can see it.
        final QuestionnairePublishBean item = data.get(position);
        holder.tvExaminationTitle.setText(text(item.examination_title));
        holder.tvCreatTime.setText(text(item.creat_time));
        // status and examination_status are shown as stored, with no mapping to labels, so a
        // number appears as its digits.
        holder.tvStatus.setText(text(item.status));
        holder.tvExaminationStatus.setText(text(item.examination_status));
        holder.cbChecked.setVisibility(View.VISIBLE);
        // Set from the bean on each bind, so a recycled holder does not keep another row's tick.
        holder.cbChecked.setChecked(item.isSelectLocal);
        // Shown on every row.
        holder.tvDelete.setVisibility(View.VISIBLE);
        // A tap anywhere on the row reports a select. The delete link has its own listener, which
        // takes taps on that link, so they report a delete instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSelectListener is read when the tap happens, so setting it after binding still
                // works.
                if (onSelectListener != null) {
                    // Read at tap time because the row may have moved since binding. NO_POSITION
                    // means the holder is being removed, and the tap is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onSelectListener.onSelect(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    // Same position check as the row tap, so a holder that no longer shows a row
                    // reports no delete.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onDeleteListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Can be called at any time, since each tap reads the current field.
     */
    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Null becomes an empty string and other values go through String.valueOf, so a Long 3 shows
     * as 3.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * position is the adapter position at the moment of the tap.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvExaminationTitle;
        TextView tvCreatTime;
        TextView tvStatus;
        TextView tvExaminationStatus;
        CheckBox cbChecked;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvExaminationTitle = (TextView) itemView.findViewById(R.id.tv_examination_title);
            tvCreatTime = (TextView) itemView.findViewById(R.id.tv_creat_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvExaminationStatus = (TextView) itemView.findViewById(R.id.tv_examination_status);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
