/*
 * Shows a list of NoticeBean2.Data entries, filling in title, publisher and date text, a title
 * color from readstatus and an icon from status. Tapping a row opens one of two screens depending
 * on status, passing the item's id.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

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
import com.taldedor.intelligentparty.view.thought.activity.AddThoughtPublicityActivity;
import com.taldedor.intelligentparty.view.thought.activity.ThoughtPublicityDetailActivity;

import java.util.List;

public class StartStudyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NoticeBean2.Data> items;

    public StartStudyAdapter(Context context, List<NoticeBean2.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Status 1 opens ThoughtPublicityDetailActivity with a type extra of "2"; any other status
        // opens AddThoughtPublicityActivity with only the id.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).status == 1) {
                    Intent intent = new Intent(context, ThoughtPublicityDetailActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AddThoughtPublicityActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    context.startActivity(intent);
                }
            }
        });

        // Null fields are set to empty text rather than skipped, so a recycled row does not keep
        // the previous item's values.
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

        // Readstatus 1 gives the lighter grey #666666; any other value, including 0, gives the
        // darker #333333.
        if (items.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        // Uses the same status == 1 test as the click handler, so the icon and the target screen
        // always agree.
        if(items.get(position).status==1)
        {
            //已发布
            holder.ivIcon.setImageResource(R.mipmap.png_yifabu);
        }
        else
        {
            //未发布
            holder.ivIcon.setImageResource(R.mipmap.png_weifabu);

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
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
