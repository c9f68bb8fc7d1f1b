/*
 * Lists meeting feedback entries in a RecyclerView, one row per MeetingSummarizeBean. Each bound
 * row gets a status icon chosen by mode and the entry's status, the author title, the summary time
 * and a divider. Tapping a row opens either the detail screen or the add screen, picked by the
 * entry's status. The list is held by reference, so changes to it show only after the adapter is
 * notified.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeBean;
import com.taldedor.intelligentparty.view.meet.activity.AddMeetSystemFeedbackActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemFeedbackDetailActivity;

import java.util.List;

public class MeetSystemFeedbackAdapter extends RecyclerView.Adapter {

    private List<MeetingSummarizeBean> meetings;
    private Context context;
    /**
     * Mode 1 shows a per-entry status icon; any other value shows one fixed icon for every row.
     */
    private int mode;

    public MeetSystemFeedbackAdapter(Context context, List<MeetingSummarizeBean> meetings, int mode) {
        this.context = context;
        this.meetings = meetings;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached, so the parent's layout params apply and
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meet_system_feedback, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ViewHolder holder = (ViewHolder) viewHolder;


            if(mode == 1){
                if("2".equals(meetings.get(position).status)){
                    holder.ivStatus.setImageResource(R.mipmap.icon_fankui_yifabu);
                }else{
                    holder.ivStatus.setImageResource(R.mipmap.icon_fankui_weifabu);
                }
            }else{
                holder.ivStatus.setImageResource(R.mipmap.icon_fankui_suoyouren);
            }

            if(meetings.get(position).author !=null){
                holder.tvTitle.setText(meetings.get(position).author + "的反馈");
            }else{
                // Text is reset on null because holders are reused and would otherwise keep the
                // previous row's title.
                holder.tvTitle.setText("");
            }

            if(meetings.get(position).summary_time != null){
                holder.tvTime.setText(meetings.get(position).summary_time);
            }else{
                holder.tvTime.setText("");
            }

            // Only the last row hides its divider; INVISIBLE keeps the divider's space, so every
            // row keeps the same height.
            if(position == meetings.size() -1 ){
                holder.viewLine.setVisibility(View.INVISIBLE);
            }else{
                holder.viewLine.setVisibility(View.VISIBLE);
            }

            // position is captured at bind time, so the click reads whatever entry sits at that
            // index when tapped.
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Routing depends only on status, not on mode: status "2" opens the detail
                    // screen by summary_id, and anything else, including null, opens the add
                    // screen with meet_id and the feedback id.
                    if("2".equals(meetings.get(position).status)){
                        Intent intent = new Intent(context, MeetSystemFeedbackDetailActivity.class);
                        intent.putExtra("id", meetings.get(position).summary_id);
                        intent.putExtra("jumpType", "1");
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, AddMeetSystemFeedbackActivity.class);
                        intent.putExtra("id", meetings.get(position).meet_id);
                        intent.putExtra("feedbackId", meetings.get(position).summary_id);
                        context.startActivity(intent);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return meetings == null ?0:meetings.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.view_line)
        View viewLine;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
