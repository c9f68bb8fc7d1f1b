/*
 * Shows a list of NoticeBean2.Data items as tappable RecyclerView rows that open
 * MeetingFeedbackDetailActivity for the tapped item. onCreateViewHolder inflates
 * item_decision_implement_feedback and builds a holder whose ButterKnife binding fills the view
 * fields. onBindViewHolder then sets text, title colour, icon and click target from the item at
 * that position. The constructor stores the caller's list reference without copying it, so edits
 * to that list become visible once the caller notifies the adapter.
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
import com.taldedor.intelligentparty.view.meeting.activity.MeetingFeedbackDetailActivity;

import java.util.List;

public class MeetingManageFeedbackAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null. getItemCount then reports zero rows, so RecyclerView never asks
     * onBindViewHolder for a position.
     */
    private List<NoticeBean2.Data> dataList;

    public MeetingManageFeedbackAdapter(Context context, List<NoticeBean2.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_feedback, parent, false);
        MeetingManageFeedbackAdapter.ViewHolder holder = new MeetingManageFeedbackAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MeetingManageFeedbackAdapter.ViewHolder holder = (MeetingManageFeedbackAdapter.ViewHolder) viewHolder;
        // Holders are reused, so each bind sets a new listener that replaces the one left by the
        // row's previous item.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MeetingFeedbackDetailActivity.class);
                // The item id is looked up when the row is tapped, not when it is bound, using the
                // position captured here.
                intent.putExtra("id", dataList.get(position).id);
                context.startActivity(intent);
            }
        });
        // Null fields are set to empty text instead of skipped, so a reused row never keeps the
        // text of the item it showed before.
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
        // A readstatus of 1 gives the lighter grey #666666, and any other value gives the darker
        // #333333. Both branches set a colour so reused rows are reset.
        if (dataList.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        // A status of 1 selects icon_meeting2, and any other value, including 0, selects
        // icon_meeting1.
        if (dataList.get(position).status == 1) {
            holder.ivIcon.setImageResource(R.mipmap.icon_meeting2);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.icon_meeting1);
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list by reporting no rows.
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
         * ButterKnife.bind fills the annotated fields from view. They are all set before
         * onBindViewHolder first runs for this holder.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
