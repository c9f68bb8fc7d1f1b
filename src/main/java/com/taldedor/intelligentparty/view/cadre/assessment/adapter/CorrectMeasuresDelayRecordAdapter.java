/*
 * Lists the delay records of a correction task as read-only rows, showing who operated, who is
 * responsible, the business type and when the record was made. Each bind copies four bean fields
 * into text views through text, which maps null to an empty string. Rows have no listeners, so the
 * adapter only reflects the list it holds, and the owner must notify it after changing that list.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDelayRecordBean;

import java.util.List;

/**
 * One row per CorrectTaskDelayRecordBean, showing its operationUserName, responsibleUserName, businessType, creatTime.
 */
public class CorrectMeasuresDelayRecordAdapter extends RecyclerView.Adapter<CorrectMeasuresDelayRecordAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference and may be null, in which case no rows appear.
     */
    private List<CorrectTaskDelayRecordBean> data;

    public CorrectMeasuresDelayRecordAdapter(Context context, List<CorrectTaskDelayRecordBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached on inflate, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_correct_measures_delay_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind sets every text view, so recycled rows show only the current record.
        final CorrectTaskDelayRecordBean item = data.get(position);
        holder.tvOperationUserName.setText(text(item.operationUserName));
        holder.tvResponsibleUserName.setText(text(item.responsibleUserName));
        // businessType is shown as stored, with no mapping to a label, so a number appears as its
        // digits.
        holder.tvBusinessType.setText(text(item.businessType));
        // creatTime is shown as stored. Unlike throughTime in the completion history, it gets no
        // date formatting here.
        holder.tvCreatTime.setText(text(item.creatTime));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return data == null ? 0 : data.size();
    }

    /**
     * String.valueOf covers non-string fields, so an Integer 2 shows as 2.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOperationUserName;
        TextView tvResponsibleUserName;
        TextView tvBusinessType;
        TextView tvCreatTime;

        ViewHolder(View itemView) {
            super(itemView);
            // The lookups happen once per holder, so binding only sets text.
            tvOperationUserName = (TextView) itemView.findViewById(R.id.tv_operation_user_name);
            tvResponsibleUserName = (TextView) itemView.findViewById(R.id.tv_responsible_user_name);
            tvBusinessType = (TextView) itemView.findViewById(R.id.tv_business_type);
            tvCreatTime = (TextView) itemView.findViewById(R.id.tv_creat_time);
        }
    }
}
