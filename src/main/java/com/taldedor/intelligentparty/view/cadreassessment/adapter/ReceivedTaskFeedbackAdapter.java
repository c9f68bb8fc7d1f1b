/*
 * Fills RecyclerView rows from a list of NoticeBean2.Data entries. onCreateViewHolder inflates
 * item_my_task_feedback and hands the row to ViewHolder, whose constructor has ButterKnife bind
 * the five child views. onBindViewHolder then copies the entry at the given position into those
 * views. Title, publisher and date become text, and readstatus chooses both the title colour and
 * the icon.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.content.Context;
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

import java.util.List;

public class ReceivedTaskFeedbackAdapter extends RecyclerView.Adapter {

    private List<NoticeBean2.Data> data;
    private Context context;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_task_feedback, parent, false);
        return new ReceivedTaskFeedbackAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A null field is written as an empty string rather than skipped. A recycled holder would
        // otherwise keep the text of the row it showed before.
        if (data.get(position).title != null){
            viewHolder.tvTitle.setText(data.get(position).title);
        }else {
            viewHolder.tvTitle.setText("");
        }

        if (data.get(position).publisher != null){
            viewHolder.tvName.setText(data.get(position).publisher);
        }else {
            viewHolder.tvName.setText("");
        }

        if (data.get(position).date != null){
            viewHolder.tvTime.setText(data.get(position).date);
        }else {
            viewHolder.tvTime.setText("");
        }
        // readstatus 1 selects #666666 here and png_fankui_g below. Any other value, including 0,
        // selects #333333 and png_fankui_b. Both branches always set a value, so a recycled row
        // never keeps the previous state.
        if (data.get(position).readstatus == 1){
            viewHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
        }else {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        if (data.get(position).readstatus == 1){
            viewHolder.ivIcon.setImageResource(R.mipmap.png_fankui_g);
        }else {
            viewHolder.ivIcon.setImageResource(R.mipmap.png_fankui_b);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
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
        LinearLayout llLayout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
