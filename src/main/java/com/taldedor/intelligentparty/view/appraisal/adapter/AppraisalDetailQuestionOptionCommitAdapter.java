/*
 * Lists the options of one choice question, each with a checked or unchecked mark, and lets at
 * most one option be selected. Each tap rewrites isOptionSelect across the whole list, which is
 * held by reference, and then redraws every row. So the question's stored answer changes as soon
 * as the user taps.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.List;

public class AppraisalDetailQuestionOptionCommitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GroupInfo.OptionInfo> optionList;

    public AppraisalDetailQuestionOptionCommitAdapter(Context context, List<GroupInfo.OptionInfo> optionList) {
        this.context = context;
        this.optionList = optionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraisal_detail_question_option_commit,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name is shown as empty text, so a recycled row does not keep the previous
        // option's name.
        if (optionList.get(position).name != null) {
            viewHolder.tvOptionName.setText(optionList.get(position).name);
        } else {
            viewHolder.tvOptionName.setText("");
        }

        // Exactly one of the two marks is visible at a time.
        if (optionList.get(position).isOptionSelect) {
            viewHolder.rlChecked.setVisibility(View.VISIBLE);
            viewHolder.ivNotCheck.setVisibility(View.GONE);
        } else {
            viewHolder.rlChecked.setVisibility(View.GONE);
            viewHolder.ivNotCheck.setVisibility(View.VISIBLE);
        }

        // A tap toggles the tapped option and clears all the others. With three options where the
        // first is selected, tapping the second leaves only the second selected, and tapping it
        // again leaves none selected.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < optionList.size(); i++) {
                    if (i == position) {
                        optionList.get(position).isOptionSelect = !optionList.get(position).isOptionSelect;
                    } else {
                        optionList.get(i).isOptionSelect = false;
                    }
                }

                // A full refresh is needed because the row that was selected before, which can be
                // anywhere in the list, must now redraw as unchecked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return optionList == null ? 0 : optionList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_not_check)
        ImageView ivNotCheck;
        @BindView(R.id.rl_checked)
        RelativeLayout rlChecked;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
