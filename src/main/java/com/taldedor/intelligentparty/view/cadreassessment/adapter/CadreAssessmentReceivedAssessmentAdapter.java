/*
 * Lists each QuestionnaireBean with its title, time and ename. A tap on a row starts
 * CadreAssessmentAnswerActivity with the bean's id as the only extra. The adapter only reads the
 * caller's list; it changes no bean and keeps no selection.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnaireBean;
import com.taldedor.intelligentparty.view.cadreassessment.activity.CadreAssessmentAnswerActivity;

import java.util.List;

/**
 * One row per QuestionnaireBean, showing its title, time, ename. A tap on a row opens the questionnaire to answer.
 */
public class CadreAssessmentReceivedAssessmentAdapter extends RecyclerView.Adapter<CadreAssessmentReceivedAssessmentAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller, who must notify the adapter after changing it.
     */
    private List<QuestionnaireBean> data;

    public CadreAssessmentReceivedAssessmentAdapter(Context context, List<QuestionnaireBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cadre_assessment_received_assessment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured as final so the click listener sends the id of the item bound at this moment.
        final QuestionnaireBean item = data.get(position);
        // Each field goes through text, so null values show as blank instead of failing inside
        // setText.
        holder.tvTitle.setText(text(item.title));
        holder.tvTime.setText(text(item.time));
        holder.tvEname.setText(text(item.ename));
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent uses the tapped view's context rather than the stored one.
                Intent intent = new Intent(v.getContext(), CadreAssessmentAnswerActivity.class);
                // The putExtra overload follows the declared type of item.id, so the receiver must
                // read "id" with the matching getter.
                intent.putExtra("id", item.id);
                v.getContext().startActivity(intent);
            }
        });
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
     * Caches the three text views found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvEname;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvEname = (TextView) itemView.findViewById(R.id.tv_ename);
        }
    }
}
