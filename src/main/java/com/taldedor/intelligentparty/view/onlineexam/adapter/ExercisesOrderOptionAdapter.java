/*
 * Shows a question's options as a read-only list of rows using the single-choice questionnaire
 * layout. Every row is drawn in its unchecked state. Each label is prefixed by the option's
 * 1-based number, converted by NumberUtil.numberToLetter.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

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
import com.taldedor.intelligentparty.util.NumberUtil;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.List;

/**
 * A new instance is made by ExercisesOrderAdapter for each bound detail row, holding that
 * question's parsed options.
 */
public class ExercisesOrderOptionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExaminationPaperBean.Options> options;

    public ExercisesOrderOptionAdapter(Context context, List<ExaminationPaperBean.Options> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every option uses the same row layout, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).rlChecked.setVisibility(View.GONE);
        ((ViewHolder) holder).ivNotCheck.setVisibility(View.VISIBLE);
        // Options are numbered from 1, so the first option's prefix is
        // NumberUtil.numberToLetter(1).
        int num = position + 1;
        if (options.get(position).title != null) {
            ((ViewHolder) holder).tvOptionName.setText(NumberUtil.numberToLetter(num) + ". " + options.get(position).title);
        } else
            ((ViewHolder) holder).tvOptionName.setText("");
    }

    @Override
    public int getItemCount() {
        // Null options, as when the adapter is given none, are treated as an empty list.
        return options == null ? 0 : options.size();
    }

    /**
     * Holds the row's views. The checked and unchecked indicators are toggled by visibility.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_not_check)
        ImageView ivNotCheck;
        @BindView(R.id.rl_checked)
        RelativeLayout rlChecked;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
