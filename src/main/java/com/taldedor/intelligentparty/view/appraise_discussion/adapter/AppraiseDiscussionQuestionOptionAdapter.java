/*
 * Shows the options of one appraisal question as rows, each with a selection icon, a label and a
 * background that change with the option's isSelected flag. Each label is the option name plus a
 * suffix chosen by showMode and questionType: a vote count, a min-max score range or a single
 * score. When the adapter is clickable, a tap toggles that option and clears all the others in the
 * shared list. It then redraws every row, reports the tapped row through OnOptionSelectListener
 * and calls onReset on the ScoreListener. Selection state lives only in the option objects, so the
 * caller reads the result from its own list.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.AppraiseDiscussionQuestionBean;

import java.util.List;

public class AppraiseDiscussionQuestionOptionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list is kept by reference, not copied, so the isSelected flags written by taps are
     * visible to whoever passed the list in.
     */
    private List<AppraiseDiscussionQuestionBean.Option> options;
    /**
     * When false, no click listener is attached, and the rows only display the current selection.
     */
    private boolean clickable;
    /**
     * The value "2" makes every row show its vote count, and it takes precedence over
     * questionType.
     */
    private String showMode;
    private AppraiseDiscussionQuestionAdapter.ScoreListener selectionListener;
    /**
     * 3 appends a min-max score range and 1 appends the option's score; any other value adds no
     * suffix unless showMode is "2".
     */
    private int questionType;

    public AppraiseDiscussionQuestionOptionAdapter(Context context, List<AppraiseDiscussionQuestionBean.Option> options,
                                                   boolean clickable, String showMode, int questionType, AppraiseDiscussionQuestionAdapter.ScoreListener selectionListener) {
        this.context = context;
        this.options = options;
        this.clickable = clickable;
        this.showMode = showMode;
        this.selectionListener = selectionListener;
        this.questionType = questionType;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraise_discussion_question_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's own
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        // 判断选项名称是否为null
        if (options.get(position).getName() != null) {
            // 设置选项名称
            viewHolder.tvOptionName.setText(options.get(position).getName());
        } else {
            // 如果选项名称为null，则设置选项名称为空字符串
            viewHolder.tvOptionName.setText("");
        }
        // The setText call above resets the label first, so the appends below do not pile up on a
        // recycled row. For example, name "A" with statNumber 5 becomes "A（5票）".
        if ("2".equals(showMode)) {
            viewHolder.tvOptionName.append("（");
            viewHolder.tvOptionName.append(String.valueOf(options.get(position).getStatNumber()));
            viewHolder.tvOptionName.append("票）");
        } else if (questionType == 3) {
            // 分值题-分值范围
            viewHolder.tvOptionName.append("（");
            // For example, name "B" with min 0 and max 10 becomes "B（0-10分）".
            viewHolder.tvOptionName.append(String.valueOf(options.get(position).getMin()));
            viewHolder.tvOptionName.append("-");
            viewHolder.tvOptionName.append(String.valueOf(options.get(position).getMax()));
            viewHolder.tvOptionName.append("分）");
        } else if (questionType == 1) {
            // 选择题-分值
            viewHolder.tvOptionName.append("（");
            // The score is appended directly, without String.valueOf, unlike the vote count and
            // range branches.
            viewHolder.tvOptionName.append(options.get(position).getScore());
            viewHolder.tvOptionName.append("分）");
        }
        // Only the value 1 counts as selected; 0 or any other value draws the unselected icon, a
        // white background and dark text.
        if (options.get(position).getIsSelected() == 1) {
            viewHolder.ivSelectIcon.setImageResource(R.mipmap.icon_fenzu_weiquanxuan);
            viewHolder.llLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
            viewHolder.tvOptionName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.ivSelectIcon.setImageResource(R.mipmap.icon_fenzu_weixuanzhong);
            viewHolder.llLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.tvOptionName.setTextColor(context.getResources().getColor(R.color.black333));
        }


        // The click handler uses the position captured when the row was bound, not the holder's
        // current position.
        if (clickable) {
            viewHolder.llLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every other option is forced to 0, so after a tap at most one option
                            // is selected, and tapping the selected one leaves none. For example,
                            // flags [0,1,0] with a tap on index 2 become [0,0,1], and the listener
                            // receives (2, 1).
                            for (int i = 0; i < options.size(); i++) {
                                if (i == position) {
                                    if (options.get(position).getIsSelected() == 1) {
                                        options.get(position).setIsSelected(0);
                                        if (optionSelectListener != null) {
                                            // Only the tapped row is reported; the other rows are
                                            // cleared without a callback.
                                            optionSelectListener.onOptionSelected(position, 0);
                                        }
                                    } else {
                                        options.get(position).setIsSelected(1);
                                        if (optionSelectListener != null) {
                                            optionSelectListener.onOptionSelected(position, 1);
                                        }
                                    }
                                } else {
                                    options.get(i).setIsSelected(0);
                                }
                            }
                            // The whole list is redrawn because the flags of several rows may have
                            // changed in a single tap.
                            notifyDataSetChanged();
                            // Called after every tap, whether the tapped option was selected or
                            // cleared.
                            if (selectionListener != null)
                                selectionListener.onReset();
                        }
                    });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return options == null ? 0 : options.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

    // 定义一个回调接口
    public interface OnOptionSelectListener {
        /**
         * isSelected is 1 when the tapped option has just become selected and 0 when it has just
         * been cleared.
         */
        void onOptionSelected(int position, int isSelected);
    }

    // 添加回调接口的变量
    private OnOptionSelectListener optionSelectListener;

    /**
     * The field is read at click time, so the listener can be set after binding, and a null
     * listener just skips the callback.
     */
    public void setOnOptionSelectListener(OnOptionSelectListener optionSelectListener) {
        this.optionSelectListener = optionSelectListener;
    }

}
