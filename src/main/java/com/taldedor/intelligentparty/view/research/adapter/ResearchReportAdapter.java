/*
 * Shows NoticeBean2.Data rows inflated from item_decision_implement_notice, filling title,
 * publisher and date. readstatus chooses both the title color and the png_baogao_g or png_baogao_y
 * icon. Tapping a row starts ResearchDetailActivity with the item's id and a fixed "type" extra of
 * "4". The caller's list is kept by reference, and a null list counts as zero rows.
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
import com.taldedor.intelligentparty.view.research.activity.ResearchDetailActivity;

import java.util.List;

public class ResearchReportAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NoticeBean2.Data> items;

    public ResearchReportAdapter(Context context, List<NoticeBean2.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Each text view is always assigned, with an empty string for null, because a recycled
        // holder would otherwise show the previous item's text.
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

        // Only readstatus 1 takes the gray branch; 0 or any other value gets the darker title and
        // png_baogao_y.
        if (items.get(position).readstatus == 1) {//1：已读，0：未读
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
            holder.ivIcon.setImageResource(R.mipmap.png_baogao_g);
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            holder.ivIcon.setImageResource(R.mipmap.png_baogao_y);
        }

        // Each bind replaces the row's previous listener. The new one reads the item at the
        // captured position only when the row is tapped.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ResearchDetailActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("id", items.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * ButterKnife.bind finds ResearchReportAdapter$ViewHolder_ViewBinding by this class's name,
     * and its constructor fills these five fields.
     */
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
