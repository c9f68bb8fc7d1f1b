/*
 * Shows a list of NoticeBean2.Data rows in a RecyclerView, each inflated from
 * item_decision_implement_feedback and bound through ViewHolder. onBindViewHolder copies title,
 * publisher and date into text views, takes the title color from readstatus and the icon from
 * status, and makes the row open ResearchReplyDetailActivity with the item's id. The caller's list
 * is kept by reference and not copied, so the caller changes it and sends the notify calls itself.
 */
package com.taldedor.intelligentparty.view.research.adapter;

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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.view.research.activity.ResearchReplyDetailActivity;

import java.util.List;

public class ResearchReplyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * A null list is reported as zero rows by getItemCount.
     */
    private List<NoticeBean2.Data> items;

    public ResearchReplyAdapter(Context context, List<NoticeBean2.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The listener reads items.get(position) only when tapped, with the position captured at
        // bind time, and sends that item's id under the extra key "id".
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResearchReplyDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                context.startActivity(intent);
            }
        });

        // A null field is set to an empty string rather than skipped, so a recycled row does not
        // keep text from the item it showed before.
        if (items.get(position).title != null) {
            holder.tvTitle.setText(items.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }

        if (items.get(position).publisher != null) {
            holder.tvName.setText(items.get(position).publisher);
        } else {
            holder.tvName.setText("");
        }

        if (items.get(position).date != null) {
            holder.tvTime.setText(items.get(position).date);
        } else {
            holder.tvTime.setText("");
        }

        //1：已读，0：未读
        if (items.get(position).readstatus == 1) {
            // Read titles use the lighter gray #666666 and unread ones the darker #333333.
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        // Only status 1 selects the gray reply icon; 0 or any other value selects
        // ic_democratic_a_reply_oriage.
        if (items.get(position).status == 1) {
            holder.ivIcon.setImageResource(R.mipmap.ic_democratic_a_reply_gray);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.ic_democratic_a_reply_oriage);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
