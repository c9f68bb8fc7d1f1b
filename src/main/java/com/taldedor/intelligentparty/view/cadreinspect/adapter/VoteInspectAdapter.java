/*
 * Shows votes as rows, filling title, name and deadline from each VoteListBean, and opens
 * CadreInspectVoteActivity with the vote's id when a row is tapped. The adapter stores the list it
 * is given rather than copying it, so the owner changes that same list and then calls
 * notifyDataSetChanged.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.VoteListBean;
import com.taldedor.intelligentparty.view.cadreinspect.activity.CadreInspectVoteActivity;

import java.util.List;

public class VoteInspectAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VoteListBean> voteList;

    public VoteInspectAdapter(Context mContext, List<VoteListBean> questionsBeans) {
        this.context = mContext;
        this.voteList = questionsBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent and false gives the row layout params from the RecyclerView without
        // attaching it; RecyclerView attaches the row itself.
        View item = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_notice, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null text field is set to an empty string, so a recycled row never keeps the text of
        // the item it showed before.
        if (voteList.get(position).title != null) {
            viewHolder.tvTitle.setText(voteList.get(position).title);
        } else {
            viewHolder.tvTitle.setText("");
        }
        if (voteList.get(position).ename != null) {
            viewHolder.tvName.setText(voteList.get(position).ename);
        } else {
            viewHolder.tvName.setText("");
        }
        if (voteList.get(position).deadline != null) {
            viewHolder.tvTime.setText(voteList.get(position).deadline);
        } else {
            viewHolder.tvTime.setText("");
        }
        // Colour and icon are fixed values set on every bind, so all rows look alike whatever
        // their item.
        viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
        viewHolder.ivIcon.setImageResource(R.mipmap.png_toupiao_y);
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CadreInspectVoteActivity.class);
                // The vote id goes to the activity under the key "id". The listener reads the item
                // at the position captured when the row was bound.
                intent.putExtra("id", voteList.get(position).voteId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return voteList == null ? 0 : voteList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
