/*
 * Shows one row per AppraiseDiscussionPageData entry in a RecyclerView and opens a detail screen
 * when a row is tapped. The adapter keeps the caller's list by reference and inflates one row per
 * holder. It fills each row from the entry at its position: status icon, title, completed/total
 * count, time range and a divider. A tap starts ParticipateAppraiseDiscussionDetailActivity with
 * the entry id and jumpType "1". Holder fields are filled by ButterKnife in the holder constructor
 * through the binding class.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.appraise_discussion.activity.ParticipateAppraiseDiscussionDetailActivity;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

public class ParticipateAppraiseDiscussionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the caller's list, kept by reference and not copied, so the caller must notify the
     * adapter after changing it. A null list makes getItemCount return 0.
     */
    private List<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData> data;

    public ParticipateAppraiseDiscussionAdapter(Context context,
                                                List<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_participate_appraise_discussion,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The divider under the last row is made INVISIBLE rather than GONE, so it is not drawn
        // but still takes its layout space.
        if (position == data.size() - 1) {
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        // Each bind sets a new listener that replaces the previous one, so a recycled row opens
        // the entry it was last bound to.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ParticipateAppraiseDiscussionDetailActivity.class);
                intent.putExtra("businessId", data.get(position).getId());
                intent.putExtra("jumpType", "1");
                context.startActivity(intent);
            }
        });
        // A state of 2 picks icon_weiwancheng, and any other value picks icon_yiwancheng.
        if (data.get(position).getState() == 2) {
            viewHolder.ivStatus.setImageResource(R.mipmap.icon_weiwancheng);
        } else {
            viewHolder.ivStatus.setImageResource(R.mipmap.icon_yiwancheng);
        }

        String startTimeStr = null;
        String endTimeStr =  null;
        // A null or 0 time counts as missing. A present time is read as epoch milliseconds and
        // formatted as "yyyy-MM-dd HH:mm".
        if (data.get(position).getStartTime() != null && data.get(position).getStartTime() != null && data.get(position).getStartTime() != 0) {
            Date date = new Date(data.get(position).getStartTime());
            startTimeStr = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
        }

        if (data.get(position).getEndTime() != null && data.get(position).getEndTime() != null && data.get(position).getEndTime() != 0) {
            Date date = new Date(data.get(position).getEndTime());
            endTimeStr = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
        }
        // The range is shown only when both ends exist, joined by "至". If either end is missing
        // the text is cleared, so a recycled row does not keep an old range.
        if (startTimeStr != null && endTimeStr != null) {
            viewHolder.tvTime.setText(String.format("%s至%s", startTimeStr, endTimeStr));
        }else {
            viewHolder.tvTime.setText("");
        }
        // The count is shown as completed over total; for example, 3 completed of 10 gives "3/10".
        viewHolder.tvCompleteNum.setText(MessageFormat.format("{0}/{1}", data.get(position).getCompletedNumber(), data.get(position).getTotalNumber()));
        // A null title is set to empty text, for the same reason of recycled rows.
        if (data.get(position).getTitle() != null) {
            viewHolder.tvTitle.setText(data.get(position).getTitle());
        } else {
            viewHolder.tvTitle.setText("");
        }
    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_complete_num)
        TextView tvCompleteNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
