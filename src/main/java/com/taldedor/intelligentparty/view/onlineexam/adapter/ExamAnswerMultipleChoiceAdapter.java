/*
 * Shows a question's answer options as rows, each marked checked or unchecked, and reports taps by
 * row index. Every bind reads the shared options list, so a row changes its mark only after that
 * option's isCheck is changed and the row is bound again. The adapter itself never changes
 * isCheck. A tap is passed to the listener given to setOnSelectListener, if one is set.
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

//答题界面多选弹题的adapter
public class ExamAnswerMultipleChoiceAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied, so edits to this list show on the next bind.
     */
    private List<ExaminationPaperBean.Options> options;
    /**
     * May be null; taps are ignored until a listener is set.
     */
    public MultipleChoiceSelectListener listener;

    public ExamAnswerMultipleChoiceAdapter(Context context, List<ExaminationPaperBean.Options> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the same row layout as ExamAnswerSingleChoiceAdapter. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response_single_choice, viewGroup, false);
        ExamAnswerMultipleChoiceAdapter.ViewHolder holder = new ExamAnswerMultipleChoiceAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The bind-time index is captured for the click listener; a row that moves without being
        // bound again reports its old index.
        final int position = i;
        ViewHolder holder = (ViewHolder) viewHolder;
        // A null title shows as empty text, so a recycled row does not keep the previous option's
        // text.
        if (options.get(i).title != null){
            holder.tvOptionName.setText(options.get(i).title);
        } else {
            holder.tvOptionName.setText("");
        }
        //是否记录选中状态
        if (options.get(i).isCheck) {
            // Exactly one of the two marks is visible in each state, and both are set in each
            // branch, so recycled rows never show both marks.
            holder.ivNotCheck.setVisibility(View.GONE);
            holder.rlChecked.setVisibility(View.VISIBLE);
        } else {
            holder.rlChecked.setVisibility(View.GONE);
            holder.ivNotCheck.setVisibility(View.VISIBLE);
        }
        // Setting a new listener on each bind replaces the one left from this row's earlier
        // position.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
    }

    public void setOnSelectListener(MultipleChoiceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return options == null ? 0 : options.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and are null before that call.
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
     * Receives the index of the tapped option within the adapter's options list.
     */
    public interface MultipleChoiceSelectListener {
        void onSelect(int position);
    }
}
