/*
 * Shows the options of one exam question as a read-only list and marks the options flagged as
 * answers. Each row is inflated from the single-choice questionnaire layout and bound to a
 * ViewHolder through ButterKnife. onBindViewHolder then fills the row from the options list, which
 * the adapter holds by reference and never modifies, so a caller that edits that list must notify
 * the adapter itself.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.NumberUtil;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.List;

public class ExamHistoryOptionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<ExaminationPaperBean.Options> options;

    public ExamHistoryOptionAdapter(Context context, List<ExaminationPaperBean.Options> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position1) {
        final int position = position1;
        ViewHolder holder = (ViewHolder) holder1;
        // Only isAnswer equal to 1 counts as marked; any other value, including 0, shows the
        // unchecked icon. Both branches set both views because a recycled holder keeps the
        // previous row's visibility.
        if(options.get(position).isAnswer == 1){
            holder.rlChecked.setVisibility(View.VISIBLE);
            holder.ivNotCheck.setVisibility(View.GONE);
        }else{
            holder.rlChecked.setVisibility(View.GONE);
            holder.ivNotCheck.setVisibility(View.VISIBLE);
        }
        // The prefix is whatever NumberUtil.numberToLetter returns for the 1-based position, so
        // the first option passes 1. A null title clears the text so a recycled row does not keep
        // an old label.
        if(options.get(position).title != null){
            holder.tvOptionName.setText(NumberUtil.numberToLetter(position+1) + ". " +options.get(position).title);
        }else{
            holder.tvOptionName.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return options == null ? 0 : options.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_not_check)
        ImageView ivNotCheck;
        @BindView(R.id.rl_checked)
        RelativeLayout rlChecked;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        /**
         * ButterKnife.bind fills the four annotated fields, so they must not be read before this
         * constructor returns.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
