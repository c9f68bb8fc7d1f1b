/*
 * Shows vote options read-only, one row per option, each marked checked or unchecked from its
 * isCheck flag. Unlike CadreInspectVoteAdapter, it sets no click handling and binds no row
 * container, so selection cannot change from here. Rows change only when the caller edits the list
 * passed in and notifies the adapter.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.VoteDetailBean;

import java.util.List;

public class CadreInspectVoteDetailAdapter extends RecyclerView.Adapter<CadreInspectVoteDetailAdapter.ViewHolder> {

    private Context context;
    private List<VoteDetailBean.VoteOptionBean> data;


    public CadreInspectVoteDetailAdapter(Context context, List<VoteDetailBean.VoteOptionBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public CadreInspectVoteDetailAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The same row layout as the selectable vote list; its ll_layout view is left unbound
        // here.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_questionnaire_response_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CadreInspectVoteDetailAdapter.ViewHolder holder, final int position) {
        // Both visibilities are set in each branch, so recycled holders never keep a stale check
        // state.
        if (data.get(position).isCheck){
            holder.ivNotCheck.setVisibility(View.GONE);
            holder.rlChecked.setVisibility(View.VISIBLE);
        }else {
            holder.rlChecked.setVisibility(View.GONE);
            holder.ivNotCheck.setVisibility(View.VISIBLE);
        }
        // A null title blanks the row instead of leaving a recycled holder's text.
        if (data.get(position).option_title != null){
            holder.tvOptionName.setText(data.get(position).option_title);
        } else {
            holder.tvOptionName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_not_check)
        ImageView ivNotCheck;
        @BindView(R.id.rl_checked)
        RelativeLayout rlChecked;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
