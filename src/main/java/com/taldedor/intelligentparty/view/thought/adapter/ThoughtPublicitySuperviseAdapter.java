/*
 * Lists meetings, one row each, with title, author and start time. A tap opens whatever screen
 * class the caller passed in, with the meeting's meet_id as the "id" extra. The same row layout
 * and binding can therefore open a different detail screen from each caller.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;

import java.util.List;

/**
 * One row per MeetingListBean, showing its meet_title, author, begin_time. A tap on a row opens the meeting detail screen passed in.
 */
public class ThoughtPublicitySuperviseAdapter extends RecyclerView.Adapter<ThoughtPublicitySuperviseAdapter.ViewHolder> {

    private Context context;
    /**
     * Read by reference on every bind and count; a null list shows no rows.
     */
    private List<MeetingListBean> data;
    private String meetingId;
    private boolean isMe;
    /** The screen a tap on a row opens: each module passes its own. */
    private Class<?> detail;

    /**
     * detail must be an Activity class, because it is passed straight to an Intent that starts a
     * screen.
     */
    public ThoughtPublicitySuperviseAdapter(Context context, String meetingId, List<MeetingListBean> data, boolean isMe, Class<?> detail) {
        this.detail = detail;
        this.context = context;
        this.meetingId = meetingId;
        this.data = data;
        this.isMe = isMe;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thought_publicity_supervise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is final so the click listener can capture the meeting bound at this position.
        final MeetingListBean item = data.get(position);
        holder.tvMeetTitle.setText(text(item.meet_title));
        holder.tvAuthor.setText(text(item.author));
        holder.tvBeginTime.setText(text(item.begin_time));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent goes to the screen class given at construction, started from the
                // clicked view's context.
                Intent intent = new Intent(v.getContext(), detail);
                // The extra key is "id" whatever the target screen is, and its value is meet_id.
                intent.putExtra("id", item.meet_id);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Returns an empty string for null and String.valueOf for any other value, so missing fields
     * show blank.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMeetTitle;
        TextView tvAuthor;
        TextView tvBeginTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvMeetTitle = (TextView) itemView.findViewById(R.id.tv_meet_title);
            tvAuthor = (TextView) itemView.findViewById(R.id.tv_author);
            tvBeginTime = (TextView) itemView.findViewById(R.id.tv_begin_time);
        }
    }
}
