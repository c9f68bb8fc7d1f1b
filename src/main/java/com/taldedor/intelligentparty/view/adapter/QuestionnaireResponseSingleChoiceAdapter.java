/*
 * Lists the options of a single-choice question as rows with option text and a checked or
 * unchecked marker. On bind each row reads its option's answer_content and isCheck from the shared
 * list; on tap it only passes the row position to the registered OnSelectListener. Nothing here
 * clears the other options or sets isCheck, so keeping one choice at a time is up to the listener,
 * which must update the list and rebind the rows for the marker to move.
 */
package com.taldedor.intelligentparty.view.adapter;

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
import com.taldedor.intelligentparty.bean.QuestionnaireResponseBean;

import java.util.List;

/**
 * 问卷调查回复单选
 */

public class QuestionnaireResponseSingleChoiceAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stored by reference, not copied, so the caller and this adapter see the same option objects.
     */
    private List<QuestionnaireResponseBean.ExaminationListBean.OptionsBean> options;

    public QuestionnaireResponseSingleChoiceAdapter(Context context, List<QuestionnaireResponseBean.ExaminationListBean.OptionsBean> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response_single_choice, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseholder, final int position) {
        final ViewHolder holder = (ViewHolder) baseholder;
        // Null text becomes an empty string so recycled rows do not show stale option text.
        if (options.get(position).answer_content != null){
            holder.tvOptionName.setText(options.get(position).answer_content);
        } else {
            holder.tvOptionName.setText("");
        }

        // Both marker views are set in each branch since a recycled holder may be in either state.
        if (options.get(position).isCheck){
            holder.rlChecked.setVisibility(View.VISIBLE);
            holder.ivNotCheck.setVisibility(View.GONE);
        }else {
            holder.rlChecked.setVisibility(View.GONE);
            holder.ivNotCheck.setVisibility(View.VISIBLE);
        }

        // selectListener is looked up at click time, so a listener set after binding still gets
        // taps; position is the value from this bind.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null){
                    selectListener.onSelect(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list, so onBindViewHolder never touches it.
        return options == null ? 0 : options.size();
    }

    /**
     * Left null means taps do nothing.
     */
    public OnSelectListener selectListener;
    public void setOnSelectListener(OnSelectListener selectListener){
        this.selectListener = selectListener;
    }

    public interface OnSelectListener{
        void onSelect(int position);
    }

    /**
     * Holds the row's marker, check layout, text and clickable container found by ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_not_check)
        ImageView ivNotCheck;
        @BindView(R.id.rl_checked)
        RelativeLayout rlChecked;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
