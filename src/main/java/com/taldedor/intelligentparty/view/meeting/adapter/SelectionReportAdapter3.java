/*
 * Renders NoticeBean2.Data items as report rows, where each item's readstatus sets both the title
 * colour and the icon. onCreateViewHolder inflates item_fragment_selection_report3 and builds a
 * ButterKnife-bound holder. onBindViewHolder writes the text fields first, then colour and icon,
 * then a click listener. Every tap opens MeetingManageDetailActivity with the item id and type
 * "0", whatever the item's status. The caller's list is stored by reference, and a null list
 * yields zero rows.
 */
package com.taldedor.intelligentparty.view.meeting.adapter;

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
import com.taldedor.intelligentparty.view.meeting.activity.MeetingManageDetailActivity;

import java.util.List;

public class SelectionReportAdapter3 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied. Null is allowed and counts as empty.
     */
    private List<NoticeBean2.Data> dataList;

    public SelectionReportAdapter3(Context context, List<NoticeBean2.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only provides layout params and RecyclerView attaches
        // the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_selection_report3, parent, false);
        SelectionReportAdapter3.ViewHolder holder = new SelectionReportAdapter3.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectionReportAdapter3.ViewHolder holder = (SelectionReportAdapter3.ViewHolder) viewHolder;
        // Null title, publisher or date fields become empty text, so a recycled row cannot keep an
        // earlier item's values.
        if (dataList.get(position).title != null) {
            holder.tvTitle.setText(dataList.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }
        if (dataList.get(position).publisher != null) {
            holder.tvName.setText(dataList.get(position).publisher);
        } else {
            holder.tvName.setText("");
        }
        if (dataList.get(position).date != null) {
            holder.tvTime.setText(dataList.get(position).date);
        } else {
            holder.tvTime.setText("");
        }
        // readstatus 1 gives #666666 with png_baogao_g, and any other value, for example 0, gives
        // #333333 with png_baogao_y. Colour and icon always change together.
        if (dataList.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
            holder.ivIcon.setImageResource(R.mipmap.png_baogao_g);
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            holder.ivIcon.setImageResource(R.mipmap.png_baogao_y);
        }
        // Replaced on each bind. The id is fetched from dataList when tapped, using the position
        // captured at bind time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other list adapters, this one sends type "0" and opens the same
                // screen for every item.
                Intent intent = new Intent(context, MeetingManageDetailActivity.class);
                intent.putExtra("id", dataList.get(position).id);
                intent.putExtra("type", "0");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rather than a NullPointerException.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        /**
         * ButterKnife.bind fills tvTitle, tvName, tvTime, ivIcon and linearLayout before the
         * holder is returned to RecyclerView.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
