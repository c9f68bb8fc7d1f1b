package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnaireDetailBean;

import java.util.List;

/**
 * One row per Problem, showing its title, type.
 */
public class DemocraticAppraisalQuestionnaireResponseAdapter extends RecyclerView.Adapter<DemocraticAppraisalQuestionnaireResponseAdapter.ViewHolder> {

    private Context context;
    private List<QuestionnaireDetailBean.Problem> data;

    public DemocraticAppraisalQuestionnaireResponseAdapter(Context context, List<QuestionnaireDetailBean.Problem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_democratic_appraisal_questionnaire_response, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuestionnaireDetailBean.Problem item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvType.setText(text(item.type));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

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
