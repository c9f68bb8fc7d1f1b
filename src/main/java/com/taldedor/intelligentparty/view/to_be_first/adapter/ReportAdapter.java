/*
 * Shows NoticeBean2.Data entries as rows in a RecyclerView and opens FGGBDetailActivity when a row
 * is tapped. onCreateViewHolder inflates a row and has ButterKnife fill its holder.
 * onBindViewHolder copies the entry at the given position into that row, and getItemCount tells
 * the list how many rows exist. The constructor keeps the caller's list by reference, so the
 * caller owns its contents.
 */
package com.taldedor.intelligentparty.view.to_be_first.adapter;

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
import com.taldedor.intelligentparty.view.four_good_group_build.activity.FGGBDetailActivity;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NoticeBean2.Data> items;

    public ReportAdapter(Context context, List<NoticeBean2.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout parameters but leaves
        // attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_to_first_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // A null field is written as an empty string rather than skipped, because holders are
        // reused and would otherwise keep the text of the row shown before.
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

        // Only readstatus 1 gets the #666666 title color and ic_four_group_report_gray; any other
        // value, such as 0, gets #333333 and ic_four_group_report_blue. Both branches set both
        // properties, so a reused holder never keeps the previous row's look.
        if (items.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
            holder.ivIcon.setImageResource(R.mipmap.ic_four_group_report_gray);
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            holder.ivIcon.setImageResource(R.mipmap.ic_four_group_report_blue);
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FGGBDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                intent.putExtra("type", "0");
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks onBindViewHolder for a
        // position, which would dereference items unchecked.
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
