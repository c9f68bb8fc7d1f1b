/*
 * Shows submitted advice as read-only rows, each with a name followed by a colon, the advice text
 * and a divider on every row except the last. The adapter only reads its list and attaches no
 * click handling.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.AppraiseDiscussionQuestionBean;

import java.text.MessageFormat;
import java.util.List;

public class AppraiseDiscussionSuggestAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and only read.
     */
    private List<AppraiseDiscussionQuestionBean.Advice> adviceList;
    private Context context;

    public AppraiseDiscussionSuggestAdapter(Context context, List<AppraiseDiscussionQuestionBean.Advice> adviceList) {
        this.context = context;
        this.adviceList = adviceList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraise_discussion_suggest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (adviceList.get(position).getName() != null) {
            // The name is passed as an argument, not as part of the pattern, so it is inserted as
            // it is; for example, name "X" becomes "X:".
            viewHolder.tvSuggestName.setText(MessageFormat.format("{0}:", adviceList.get(position).getName()));
        } else {
            viewHolder.tvSuggestName.setText("");
        }
        // A null advice text clears the label, so a recycled row does not show the previous
        // advice.
        if (adviceList.get(position).getAdvice() != null) {
            viewHolder.tvSuggestContent.setText(adviceList.get(position).getAdvice());
        } else {
            viewHolder.tvSuggestContent.setText("");
        }
        // 设置分割线
        if (position == adviceList.size() - 1) {
            // For a list of four entries, only position 3 hides its divider; INVISIBLE keeps its
            // space in the layout.
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return adviceList == null ? 0 : adviceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_suggest_name)
        TextView tvSuggestName;
        @BindView(R.id.tv_suggest_content)
        TextView tvSuggestContent;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
