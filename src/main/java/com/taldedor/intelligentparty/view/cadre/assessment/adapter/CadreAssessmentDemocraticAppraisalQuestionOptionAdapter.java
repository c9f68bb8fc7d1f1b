/*
 * Lists the options of one question and draws a checked or unchecked mark for each. The mark comes
 * from the option's isSelectedLocal flag, which this adapter changes in place on the caller's
 * objects when selection is allowed. Any tap rewrites the flags of every option, then rebinds all
 * rows.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.DemocraticAppraisalCheckListBean;

import java.util.List;

public class CadreAssessmentDemocraticAppraisalQuestionOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DemocraticAppraisalCheckListBean.Option> options;
    /**
     * Fixed at construction; when false, bind attaches no click listener, so the flags are only
     * read.
     */
    private boolean selectable;

    public CadreAssessmentDemocraticAppraisalQuestionOptionAdapter(Context context, List<DemocraticAppraisalCheckListBean.Option> options, boolean selectable) {
        this.context = context;
        this.options = options;
        this.selectable = selectable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_cadre_assessment_democratic_appraisal_question_option, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ViewHolder viewHolder = (ViewHolder) vh;
        viewHolder.tvOptionName.setText(options.get(position).name);
        // Exactly one of the two indicators is visible per row: ivNotCheck when the flag is false,
        // rlChedked when it is true.
        if (options.get(position).isSelectedLocal) {
            viewHolder.ivNotCheck.setVisibility(View.GONE);
            viewHolder.rlChedked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivNotCheck.setVisibility(View.VISIBLE);
            viewHolder.rlChedked.setVisibility(View.GONE);
        }
        if (selectable) {
            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with options A, B, C where B is set: tapping C clears A and B and
                    // flips C to true. Tapping C again flips it back to false, so at most one
                    // option stays set, and none is also allowed.
                    for (int i = 0; i < options.size(); i++) {
                        if (i == position) {
                            options.get(position).isSelectedLocal = !options.get(position).isSelectedLocal;
                        } else {
                            options.get(i).isSelectedLocal = false;
                        }
                    }
                    // The flags of other rows changed too, so every row is rebound to show its new
                    // mark.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null option list counts as zero rows.
        return options == null ? 0 : options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.iv_not_check)
        ImageView ivNotCheck;
        @BindView(R.id.rl_checked)
        RelativeLayout rlChedked;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
