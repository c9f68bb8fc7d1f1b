/*
 * Shows a single-choice question's options as rows with a checked or unchecked mark and reports
 * the tapped row's index to a listener. Each bind reads the option's isCheck from the shared list,
 * and the adapter never writes it. Any other option's mark changes only after its isCheck is
 * changed in the list and its row is bound again. The row layout and the flow match
 * ExamAnswerMultipleChoiceAdapter.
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
import com.taldedor.intelligentparty.view.onlineexam.bean.ExaminationPaperBean;

import java.util.List;

//答题界面单选弹题的adapter
public class ExamAnswerSingleChoiceAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied, so changes to isCheck in this list appear on the next bind.
     */
    private List<ExaminationPaperBean.Options> options;
    /**
     * May be null; taps do nothing until setOnSelectListener supplies one.
     */
    public SingleChoiceSelectListener listener; //设置选中监听

    public ExamAnswerSingleChoiceAdapter(Context context, List<ExaminationPaperBean.Options> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same row layout as the multiple-choice adapter. attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response_single_choice, viewGroup, false);
        ExamAnswerSingleChoiceAdapter.ViewHolder holder = new ExamAnswerSingleChoiceAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Final copy of the bind-time index for the click listener. A row that moves without being
        // bound again still reports this index.
        final int position = i;
        ViewHolder holder = (ViewHolder) viewHolder;
        // Null titles become empty text so a recycled row never keeps stale option text.
        if (options.get(i).title != null){
            holder.tvOptionName.setText(options.get(i).title);
        } else {
            holder.tvOptionName.setText("");
        }
        //是否记录选中状态
        if (options.get(i).isCheck) {
            // Both marks are set in each branch, so exactly one is visible even on a recycled row.
            holder.rlChecked.setVisibility(View.VISIBLE);
            holder.ivNotCheck.setVisibility(View.GONE);
        } else {
            holder.rlChecked.setVisibility(View.GONE);
            holder.ivNotCheck.setVisibility(View.VISIBLE);
        }
        // Each bind replaces the click listener left from this row's earlier position.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) { //按下标设置选中监听
                    listener.onSelect(position);
                }
            }
        });
    }

    public void setOnSelectListener(SingleChoiceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null options list counts as zero rows.
        return options == null ? 0 : options.size();
    }

    /**
     * The fields stay null until ButterKnife.bind runs in the constructor.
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the index of the tapped option in the adapter's options list.
     */
    public interface SingleChoiceSelectListener {
        void onSelect(int position);
    }
}
