/*
 * Shows the options of one question as a list, marking each checked or unchecked from its isCheck
 * flag and labelling it with a letter from its position. It changes no state itself: a tap on a
 * row is passed, as that row's index, to the listener set by setOnSelectListener.
 * RandomExercisesAdapter supplies that listener, changes the flags and then calls
 * notifyDataSetChanged to redraw the rows.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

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
import com.taldedor.intelligentparty.util.NumberUtil;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamOptionBean;

import java.util.List;

public class RandomExercisesOptionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The same list object the outer adapter holds in its exam bean, so flag changes made there
     * show up on the next bind.
     */
    private List<ExamOptionBean> options;
    /**
     * Null until set; while it is null, taps on a row are ignored.
     */
    private OptionSelectListener listener;

    public RandomExercisesOptionAdapter(Context context, List<ExamOptionBean> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response_single_choice, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // isCheck == 1 shows the checked layout; any other value shows the empty marker.
        if (options.get(position).isCheck == 1) {
            viewHolder.rlChecked.setVisibility(View.VISIBLE);
            viewHolder.ivNotCheck.setVisibility(View.GONE);
        } else {
            viewHolder.rlChecked.setVisibility(View.GONE);
            viewHolder.ivNotCheck.setVisibility(View.VISIBLE);
        }
        if (options.get(position).title != null) {
            // Position 0 gets the prefix numberToLetter(1), matching the answer letters the outer
            // adapter prints.
            viewHolder.tvOptionName.setText(NumberUtil.numberToLetter(position + 1) + ". " + options.get(position).title);
        } else {
            // Clears text left by a recycled row when the option has no title.
            viewHolder.tvOptionName.setText("");
        }
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is fixed at bind time; the outer listener's notifyDataSetChanged
                    // rebinds every row, which keeps each row's index current.
                    listener.onSelect(position);
                }
            }
        });
    }

    public void setOnSelectListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null option list shows no rows.
        return options == null ? 0 : options.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_not_check)
        ImageView ivNotCheck;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.rl_checked)
        RelativeLayout rlChecked;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OptionSelectListener {
        void onSelect(int position);
    }
}
