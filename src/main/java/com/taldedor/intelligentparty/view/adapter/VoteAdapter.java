/*
 * Shows the options of one vote as a list of single-choice rows, each drawn as checked or
 * unchecked from the option's isCheck flag. A tap on a row is only reported as a position to the
 * OnSelectListener. The adapter never changes isCheck itself, so the selection changes on screen
 * only after the listener's owner updates the shared option list and refreshes the adapter.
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
import com.taldedor.intelligentparty.bean.VoteDetailBean;

import java.util.List;

/**
 * 类描述：投票adapter
 */
public class VoteAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list, used directly. Changes made to it by the selection listener are what the
     * next bind draws.
     */
    private List<VoteDetailBean.VoteOptionBean> options;
    private OnSelectListener selectListener;

    public VoteAdapter(Context context, List<VoteDetailBean.VoteOptionBean> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response_single_choice,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The two views are exclusive: one is shown and the other hidden, so a recycled row never
        // shows both states.
        if (options.get(position).isCheck) {
            viewHolder.ivNotCheck.setVisibility(View.GONE);
            viewHolder.rlChecked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlChecked.setVisibility(View.GONE);
            viewHolder.ivNotCheck.setVisibility(View.VISIBLE);
        }
        // Text is written only when the title is non-null; otherwise the text view keeps whatever
        // it already holds.
        if (options.get(position).option_title != null) {
            viewHolder.tvOptionName.setText(options.get(position).option_title);
        }

        // The position is captured at bind time. It stays current as long as the list is refreshed
        // in full after changes.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tapped before setOnSelectListener is called does nothing.
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // A null option list is treated as empty rather than failing.
        return options == null ? 0 : options.size();
    }

    public interface OnSelectListener {
        void onSelect(int position);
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
