/*
 * Shows meetings in a RecyclerView, one row each with the title, author and begin time. A tap
 * opens one of two screens depending on the meeting's status. joinType is fixed when the adapter
 * is built and is only forwarded to the detail screen.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.AddMeetingActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingDetailActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;

import java.util.List;

public class MeetingListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MeetingListBean> meetings;
    /**
     * This value is never read while binding rows. It is only passed as the join_type extra when
     * the detail screen is opened.
     */
    private int joinType;


    public MeetingListAdapter(Context context, List<MeetingListBean> meetings, int joinType) {
        this.context = context;
        this.meetings = meetings;
        this.joinType = joinType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Null fields are shown as empty text.
            if (meetings.get(position).meet_title != null) {
                viewHolder.tvMeetingTitle.setText(meetings.get(position).meet_title);
            } else {
                viewHolder.tvMeetingTitle.setText("");
            }
            if (meetings.get(position).author != null) {
                viewHolder.tvName.setText(meetings.get(position).author);
            } else {
                viewHolder.tvName.setText("");
            }
            if (meetings.get(position).begin_time != null) {
                viewHolder.tvTime.setText(meetings.get(position).begin_time);
            } else {
                viewHolder.tvTime.setText("");
            }

            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status "1" reopens the meeting in AddMeetingActivity with jump_type "2". Any
                    // other status opens MeetingDetailActivity, which also receives joinType and
                    // the title. Both screens get the meeting type and id.
                    if (meetings.get(position).meeting_status.equals("1")){
                        Intent intent = new Intent(context, AddMeetingActivity.class);
                        intent.putExtra("meeting_type", meetings.get(position).meet_type);
                        intent.putExtra("meeting_id", meetings.get(position).meet_id);
                        intent.putExtra("jump_type", "2");
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, MeetingDetailActivity.class);
                        intent.putExtra("meeting_type", meetings.get(position).meet_type);
                        intent.putExtra("meeting_id", meetings.get(position).meet_id);
                        intent.putExtra("join_type", joinType);
                        intent.putExtra("title", meetings.get(position).meet_title);
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until meetings are supplied.
        return meetings == null ? 0 : meetings.size();
    }

    /**
     * Holds the row's views. ButterKnife.bind fills them through the generated binding class, so
     * item_meeting_list must contain all four ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_meeting_title)
        TextView tvMeetingTitle;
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
