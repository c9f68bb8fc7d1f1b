/*
 * Shows vote options as single-choice rows, each showing either an unchecked icon or a checked
 * block, chosen by the option's isCheck flag. The adapter never changes isCheck itself. A row tap
 * is passed by position to the OnSelectListener, which must update the flags in the list given to
 * the constructor and notify the adapter for the rows to redraw.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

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

public class CadreInspectVoteAdapter extends RecyclerView.Adapter<CadreInspectVoteAdapter.ViewHolder> {
    private Context context;
    private List<VoteDetailBean.VoteOptionBean> data;
    /**
     * Optional; taps do nothing until setOnSelectListener is called.
     */
    private OnSelectListener listener;

    public CadreInspectVoteAdapter(Context context, List<VoteDetailBean.VoteOptionBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public CadreInspectVoteAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Reuses the questionnaire single-choice row layout.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_questionnaire_response_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CadreInspectVoteAdapter.ViewHolder holder, final int position) {
        // Exactly one of the two check views is visible after each bind, so a recycled holder
        // never shows both.
        if (data.get(position).isCheck){
            holder.ivNotCheck.setVisibility(View.GONE);
            holder.rlChecked.setVisibility(View.VISIBLE);
        }else {
            holder.rlChecked.setVisibility(View.GONE);
            holder.ivNotCheck.setVisibility(View.VISIBLE);
        }
        if (data.get(position).option_title != null){
            holder.tvOptionName.setText(data.get(position).option_title);
        } else {
            holder.tvOptionName.setText("");
        }


        // The listener field is read at click time, so a listener set after binding still receives
        // taps on existing rows.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position bound to the tapped row.
     */
    public interface OnSelectListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter; ButterKnife.bind fills the
     * annotated views.
     */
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
