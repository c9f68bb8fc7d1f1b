/*
 * Feeds a RecyclerView with rows built from NoticeBean2.Data entries in the
 * item_fragment_selection_notice2 layout, and opens TBFDetailActivity with type "1" when a row is
 * tapped. Creating a row inflates the layout and lets ButterKnife fill the holder's fields.
 * Binding copies title, publisher and date into the text views and picks the title color and icon
 * from readstatus. The list reference passed to the constructor is kept as is.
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
import com.taldedor.intelligentparty.view.to_be_first.activity.TBFDetailActivity;

import java.util.List;

/**
 * 通知公告
 */

public class SelectionNoticeAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<NoticeBean2.Data> items;

    public SelectionNoticeAdapter2(Context context, List<NoticeBean2.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_selection_notice2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;

        // A null title, publisher or date becomes an empty string, so a recycled holder does not
        // show the previous row's text.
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

        // readstatus 1 selects #666666 and ic_democratic_read; every other value selects #333333
        // and ic_democratic_no_read. Each branch resets both properties for reused holders.
        if (items.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
            holder.ivIcon.setImageResource(R.mipmap.ic_democratic_read);
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            holder.ivIcon.setImageResource(R.mipmap.ic_democratic_no_read);
        }

        // The listener captures the bound position and reads items at click time. The target
        // screen gets the entry's id under "id" and "1" under "type".
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TBFDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                intent.putExtra("type", "1");
                context.startActivity(intent);
            }
        });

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
