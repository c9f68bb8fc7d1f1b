/*
 * Lists meeting experience summaries in a RecyclerView, one item_meet_system_feedback row per
 * MeetingSummarizeBean. listType chooses how the status icon is picked, and the status string
 * decides where a tap leads. Rows with status "2" open the feedback detail screen. Any other
 * status opens the add-experience screen with the meeting and summary ids.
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
import com.taldedor.intelligentparty.view.meet.activity.AddMeetSystemExperienceActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemFeedbackDetailActivity;

import java.util.List;

public class MeetSystemExperienceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MeetingSummarizeBean> meetings;
    /**
     * Only the value 1 is checked: it shows a per-row status icon. Any other value shows one fixed
     * icon on every row.
     */
    private int listType;

    public MeetSystemExperienceAdapter(Context context, List<MeetingSummarizeBean> meetings, int listType) {
        this.context = context;
        this.meetings = meetings;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meet_system_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // "2".equals(...) also treats a null status as not "2", so null falls to the second icon
        // instead of throwing.
        if (listType == 1) {
            if ("2".equals(meetings.get(position).status)) {
                viewHolder.ivStatus.setImageResource(R.mipmap.icon_fankui_yifabu);
            } else {
                viewHolder.ivStatus.setImageResource(R.mipmap.icon_fankui_weifabu);
            }
        } else {
            viewHolder.ivStatus.setImageResource(R.mipmap.icon_xinde_suoyouren);
        }

        if (meetings.get(position).author != null) {
            // The title is the author plus a fixed suffix. A null author clears the title so a
            // recycled row shows no stale text.
            viewHolder.tvTitle.setText(meetings.get(position).author + "的心得");
        } else {
            viewHolder.tvTitle.setText("");
        }

        if (meetings.get(position).summary_time != null) {
            viewHolder.tvTime.setText(meetings.get(position).summary_time);
        } else {
            viewHolder.tvTime.setText("");
        }

        // Only the last row hides its divider. For example, with three items, positions 0 and 1
        // show it and position 2 does not. INVISIBLE rather than GONE keeps the divider's space,
        // so the last row keeps the same height.
        if (position == meetings.size() - 1) {
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind and replaces the one from the holder's previous
        // position. It reads meetings at the captured position when tapped. If the list changes
        // without a rebind, that index can point to a different item or past the end.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(meetings.get(position).status)) {
                    Intent intent = new Intent(context, MeetSystemFeedbackDetailActivity.class);
                    intent.putExtra("id", meetings.get(position).summary_id);
                    // For published entries the detail screen gets the summary id under "id" and
                    // "2" under "jumpType".
                    intent.putExtra("jumpType", "2");
                    context.startActivity(intent);
                } else {
                    // Other entries open the editor with meet_id as "id" and summary_id as
                    // "experienceId".
                    Intent intent = new Intent(context, AddMeetSystemExperienceActivity.class);
                    intent.putExtra("id", meetings.get(position).meet_id);
                    intent.putExtra("experienceId", meetings.get(position).summary_id);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than throwing.
        return meetings == null ? 0 : meetings.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
