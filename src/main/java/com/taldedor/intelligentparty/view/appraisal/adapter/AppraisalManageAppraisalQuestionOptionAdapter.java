/*
 * Lists one question's options read-only, with each row showing the option name, its score and a
 * selected or unselected marker. The question adapter creates a new instance on each bind and
 * gives it its own list; this adapter only reads the options and attaches no click handling.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.annotation.SuppressLint;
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

public class AppraisalManageAppraisalQuestionOptionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GroupInfo.OptionInfo> options;

    public AppraisalManageAppraisalQuestionOptionAdapter(Context context, List<GroupInfo.OptionInfo> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_appraisal_manage_appraisal_question_option, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, int position) {
        ViewHolder holder = (ViewHolder) recyclerHolder;
        // A named option reads as the name followed by its score and 分 in parentheses, e.g. name
        // "A" with score 5 gives "A(5分)"; a null name clears the text and leaves out the score as
        // well.
        if (options.get(position).name != null){
            holder.tvOptionName.setText(options.get(position).name + "("+options.get(position).score+"分)");
        }else {
            holder.tvOptionName.setText("");
        }

        // Both branches set both views, so exactly one marker shows whatever a recycled row showed
        // before.
        if (options.get(position).isOptionSelect){
            //选中
            holder.rlChecked.setVisibility(View.VISIBLE);
            holder.ivNotCheck.setVisibility(View.GONE);
        }else {
            //未选中
            holder.rlChecked.setVisibility(View.GONE);
            holder.ivNotCheck.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null options list counts as empty.
        return options == null ? 0: options.size();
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
