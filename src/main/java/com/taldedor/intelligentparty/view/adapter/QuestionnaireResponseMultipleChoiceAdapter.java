/*
 * Shows a questionnaire's options for a multiple-choice question as rows with option text and a
 * checked or unchecked marker, using the same row layout as the single-choice adapter. Binding
 * only reads each option's isCheck flag and answer_content, and a tap on a row only reports that
 * row's position to the registered OnSelectListener. The adapter never changes any isCheck itself,
 * so whoever handles the selection must update the options in the shared list and have the rows
 * rebound before the marker changes on screen.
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
 * 问卷调查回复多选
 */

public class QuestionnaireResponseMultipleChoiceAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so changes the caller makes to this list show up on the next bind.
     */
    private List<QuestionnaireResponseBean.ExaminationListBean.OptionsBean> options;

    public QuestionnaireResponseMultipleChoiceAdapter(Context context, List<QuestionnaireResponseBean.ExaminationListBean.OptionsBean> options) {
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
        // A null text is replaced by an empty string so a recycled row does not keep the previous
        // option's text.
        if (options.get(position).answer_content != null){
            holder.tvOptionName.setText(options.get(position).answer_content);
        } else {
            holder.tvOptionName.setText("");
        }

        // Both views are set in each branch because a reused holder may arrive in either state.
        if (options.get(position).isCheck){
            holder.ivNotCheck.setVisibility(View.GONE);
            holder.rlChecked.setVisibility(View.VISIBLE);
        }else {
            holder.rlChecked.setVisibility(View.GONE);
            holder.ivNotCheck.setVisibility(View.VISIBLE);
        }

        // The listener field is read when the click happens, so one registered after binding still
        // receives taps; the position reported is the one from this bind.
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
        // A null list yields zero rows, so binding is never asked to read from it.
        return options == null ? 0 : options.size();
    }

    /**
     * Null until set, in which case taps are ignored.
     */
    public OnSelectListener selectListener;
    public void setOnSelectListener(OnSelectListener selectListener){
        this.selectListener = selectListener;
    }

    public interface OnSelectListener{
        void onSelect(int position);
    }

    /**
     * Holds the four views ButterKnife finds in the inflated row.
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
