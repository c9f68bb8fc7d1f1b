/*
 * Lists NoticeBean2.Data items as rows whose tap target depends on each item's status.
 * onCreateViewHolder inflates item_decision_implement_history and lets the holder bind its views.
 * onBindViewHolder fills title, publisher and date, tints the title by readstatus, and picks an
 * icon by status. A tap on a row with status 1 opens MeetingManageDetailActivity, and a tap on any
 * other row opens AddMeetingManageActivity. The list passed in is held by reference, and a null
 * list shows no rows.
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
import com.taldedor.intelligentparty.view.meeting.activity.AddMeetingManageActivity;
import com.taldedor.intelligentparty.view.meeting.activity.MeetingManageDetailActivity;

import java.util.List;

public class MeetingPublishAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Shared by reference with the caller. It may be null, which getItemCount treats as empty.
     */
    private List<NoticeBean2.Data> dataList;

    public MeetingPublishAdapter(Context context, List<NoticeBean2.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is created unattached (attachToRoot false), because RecyclerView adds it to
        // parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_history, parent, false);
        MeetingPublishAdapter.ViewHolder holder = new MeetingPublishAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MeetingPublishAdapter.ViewHolder holder = (MeetingPublishAdapter.ViewHolder) viewHolder;
        // Set again on every bind so a recycled row points at its current item rather than the one
        // it showed before.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read when the row is tapped, so it uses the item's value at that
                // moment. A status of 1 sends id with type "2", and any other status, such as 0,
                // sends only id to the other screen.
                if (dataList.get(position).status == 1) {
                    Intent intent = new Intent(context, MeetingManageDetailActivity.class);
                    intent.putExtra("id", dataList.get(position).id);
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AddMeetingManageActivity.class);
                    intent.putExtra("id", dataList.get(position).id);
                    context.startActivity(intent);
                }
            }
        });
        // Each null field becomes empty text so recycled rows do not show stale values.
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
        // A readstatus of 1 gives #666666, a lighter grey than the #333333 used for every other
        // value. Both branches set a colour so recycled rows are reset.
        if (dataList.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        // The same status test as the click handler: 1 selects png_yifabu, and anything else
        // selects png_weifabu. Icon and tap target therefore stay consistent per item.
        if (dataList.get(position).status == 1) {
            holder.ivIcon.setImageResource(R.mipmap.png_yifabu);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.png_weifabu);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return dataList == null ? 0 : dataList.size();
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

        /**
         * ButterKnife.bind assigns the five annotated fields. The binding throws here if the
         * layout lacks any of their ids.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
