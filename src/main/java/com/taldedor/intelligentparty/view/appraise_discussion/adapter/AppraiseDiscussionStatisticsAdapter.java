/*
 * Lists appraisal records, each with a status icon, a title, a total score line and a ranking
 * line. A tap on a row opens ParticipateAppraiseDiscussionDetailActivity for that record. The
 * adapter only reads its list and keeps no selection state; labels are built with MessageFormat
 * from the record's values.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraise_discussion.activity.ParticipateAppraiseDiscussionDetailActivity;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;

import java.text.MessageFormat;
import java.util.List;

public class AppraiseDiscussionStatisticsAdapter extends RecyclerView.Adapter {
    /**
     * The list is kept by reference and is never changed by this adapter.
     */
    private List<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData> pageDataList;
    /**
     * Used both to inflate the rows and to start the detail activity from a row tap.
     */
    private Context context;

    public AppraiseDiscussionStatisticsAdapter(Context context, List<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData> pageDataList) {
        this.context = context;
        this.pageDataList = pageDataList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraise_discussion_statistics, parent, false);
        return new ViewHolder(view);
    }

    /**
     * If the score or ranking is a number, MessageFormat applies locale grouping to it, so 1234
     * would show as "1,234". A null score clears the score line, while the ranking is always
     * formatted.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 根据状态设置图标
        if (pageDataList.get(position).getState() == 3) {
            // Only state 3 gets this icon; every other state value gets the one below.
            viewHolder.ivStatus.setImageResource(R.mipmap.icon_yijieshu_lv);
        } else {
            viewHolder.ivStatus.setImageResource(R.mipmap.icon_jinxingzhong);
        }

        // 判断title是否为null
        if (pageDataList.get(position).getTitle() != null) {
            // 设置标题
            viewHolder.tvTitle.setText(pageDataList.get(position).getTitle());
        } else {
            // 设置标题为空字符串
            viewHolder.tvTitle.setText("");
        }

        // 判断综合得分是否为null
        if (pageDataList.get(position).getTotalScore() != null) {
            // 设置综合得分
            viewHolder.tvScore.setText(MessageFormat.format("综合得分：{0}", pageDataList.get(position).getTotalScore()));
        } else {
            // 设置综合得分为空字符串
            viewHolder.tvScore.setText("");
        }

        // 设置排名
        viewHolder.tvRank.setText(MessageFormat.format("综合排名：{0}", pageDataList.get(position).getRanking()));


        // 设置点击事件
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            // position is the one captured at bind time, and the id is read from the list when the
            // tap happens.
            @Override
            public void onClick(View v) {
                // 创建一个Intent
                Intent intent = new Intent(context, ParticipateAppraiseDiscussionDetailActivity.class);
                // 设置businessId
                intent.putExtra("businessId", pageDataList.get(position).getId());
                // This extra is stored as the String "2", not an int, so the receiver has to read
                // it as a string extra.
                intent.putExtra("jumpType", "2");
                // 启动Activity
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return pageDataList == null ? 0 : pageDataList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        /**
         * Bound but never changed in onBindViewHolder, so it keeps whatever the layout defines.
         */
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
