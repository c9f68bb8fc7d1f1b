/*
 * Lists NoticeBean2.Data entries in a RecyclerView using the item_fragment_selection_report2 row.
 * It follows the same binding steps as the notice list but uses its own icons and type "0" for the
 * detail screen. onCreateViewHolder builds a row and holder, onBindViewHolder writes text, color
 * and icon from one entry and attaches a click handler, and getItemCount bounds the positions
 * RecyclerView may ask for.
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

public class SelectionReportAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<NoticeBean2.Data> items;

    public SelectionReportAdapter2(Context context, List<NoticeBean2.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row correct layout parameters;
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_selection_report2, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Empty strings replace null fields so that reused rows are fully overwritten.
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

        // Any readstatus other than 1, including 0, takes the #333333 branch with png_gongshi_y;
        // only 1 gets #666666 and png_gongshi_g.
        if (items.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
            holder.ivIcon.setImageResource(R.mipmap.png_gongshi_g);
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            holder.ivIcon.setImageResource(R.mipmap.png_gongshi_y);
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TBFDetailActivity receives the entry id and type "0", unlike the "1" that
                // SelectionNoticeAdapter2 sends to the same activity.
                Intent intent = new Intent(context, TBFDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                intent.putExtra("type", "0");
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from calling onBindViewHolder, which
        // dereferences items without a check.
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
