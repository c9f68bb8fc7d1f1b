/*
 * Lists the people to be scored in an appraise-discussion, one row per
 * ParticipantsEvaluationListBean with its state word and target. A tap opens
 * AppraiseDiscussionSystemAppraiseDiscussionActivity with jumpType "1", the row's ticket id, the
 * row's adapter position read at tap time, the whole list as JSON and the title. setTitle,
 * setStartTime and setEndTime each store their value and rebind every row. The title should be set
 * before rows are tapped, since a title that was never set goes out as null.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.appraise_discussion.activity.AppraiseDiscussionSystemAppraiseDiscussionActivity;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;

import java.util.List;

/**
 * One row per ParticipantsEvaluationListBean, showing its State, TargetInfo; a tap opens its ticket.
 */
public class AppraiseDiscussionListAdapter extends RecyclerView.Adapter<AppraiseDiscussionListAdapter.ViewHolder> {

    private Context context;
    private List<ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean> data;
    /**
     * Sent as the "title" extra on each tap; null until setTitle is called.
     */
    private String title;
    private String startTime;
    private String endTime;

    public AppraiseDiscussionListAdapter(Context context, List<ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise_discussion_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ParticipateAppraiseDiscussionBean.ParticipantsEvaluationListBean item = data.get(position);
        // 1: the ticket still waits for my score, 2: handed in (the ticket form reads them so); the module calls them 未完成/已完成
        holder.tvState.setText(item.getState() == 1 ? "未完成" : item.getState() == 2 ? "已完成" : text(item.getState()));
        // A null target shows as "".
        holder.tvTargetInfo.setText(text(item.getTargetInfo()));
        // A tap opens the person's ticket to fill in; the whole list goes along for the form's "next".
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, AppraiseDiscussionSystemAppraiseDiscussionActivity.class)
                .putExtra("jumpType", "1").putExtra("ticketId", item.getTicketId()).putExtra("position", holder.getAdapterPosition())
                .putExtra("list", GsonUtils.toJson(data)).putExtra("title", title)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Stores the title sent with later taps and rebinds all rows.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    /**
     * Stores the start time and rebinds all rows.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyDataSetChanged();
    }

    /**
     * Stores the end time and rebinds all rows.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyDataSetChanged();
    }

    /**
     * null gives "", anything else its String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvState;
        TextView tvTargetInfo;

        ViewHolder(View itemView) {
            super(itemView);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvTargetInfo = (TextView) itemView.findViewById(R.id.tv_target_info);
        }
    }
}
