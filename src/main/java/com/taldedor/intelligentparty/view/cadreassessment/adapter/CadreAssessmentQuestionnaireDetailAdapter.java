/*
 * Binds each ExaminationListBean's title and type into a row of two text views. It has no click
 * handling and keeps no state beyond the caller's list reference.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseBean;

import java.util.List;

/**
 * One row per ExaminationListBean, showing its title, type.
 */
public class CadreAssessmentQuestionnaireDetailAdapter extends RecyclerView.Adapter<CadreAssessmentQuestionnaireDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller and read on each bind and count.
     */
    private List<QuestionnaireResponseBean.ExaminationListBean> data;

    public CadreAssessmentQuestionnaireDetailAdapter(Context context, List<QuestionnaireResponseBean.ExaminationListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cadre_assessment_questionnaire_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuestionnaireResponseBean.ExaminationListBean item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        // type goes through text, so a numeric type shows as digits and null shows as blank.
        holder.tvType.setText(text(item.type));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return data == null ? 0 : data.size();
    }

    /**
     * Maps null to "" and anything else to String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Caches the two text views found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
