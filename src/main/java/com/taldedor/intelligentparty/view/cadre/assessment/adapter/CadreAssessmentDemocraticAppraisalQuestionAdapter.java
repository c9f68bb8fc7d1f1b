/*
 * Shows one row per appraisal question. Each row has a title that joins the assessed person's name
 * and post, and its own nested list of that question's options, drawn by the option adapter. The
 * constructor keeps the caller's question list by reference, and a null list counts as zero rows.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalCheckListBean;

import java.util.List;

public class CadreAssessmentDemocraticAppraisalQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DemocraticAppraisalCheckListBean> questions;

    public CadreAssessmentDemocraticAppraisalQuestionAdapter(Context context, List<DemocraticAppraisalCheckListBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cadre_assessment_democratic_appraisal_question, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ViewHolder viewHolder = (ViewHolder) vh;
        // The two label literals are fixed, and the name or post is concatenated as is, so a null
        // field prints as the text null.
        viewHolder.tvTitle.setText("被考核人:" + questions.get(position).name+"   职务:"+questions.get(position).postName);
        // Stops the inner list from taking nested scroll gestures inside the outer list.
        viewHolder.rvOptionList.setNestedScrollingEnabled(false);
        viewHolder.rvOptionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A new option adapter is built on every bind and passed selectable false, so these
        // options are display only and a tap never changes isSelectedLocal here.
        viewHolder.rvOptionList.setAdapter(new CadreAssessmentDemocraticAppraisalQuestionOptionAdapter(context, questions.get(position).options, false));

    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    /**
     * ButterKnife.bind fills the two annotated fields through the matching generated binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_option_list)
        RecyclerView rvOptionList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
