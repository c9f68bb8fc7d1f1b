/*
 * Lists meetings with title, author and start time, and opens a meeting detail screen for the
 * tapped one. The Intent carries the meeting's own type, id and title, plus a join type fixed when
 * the adapter is built. That same join type is passed for every row, and the two-argument
 * constructor sets it to 1.
 */
package com.taldedor.intelligentparty.view.meeting_manage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetingDetailActivity;

import java.util.List;

/**
 * One row per MeetingListBean, showing its meet_title, author, begin_time. A tap on a row opens MeetingDetailActivity
 * as the list joins the meeting (join_type 1 collected, 2 published).
 */
public class MeetingCollectionAdapter2 extends RecyclerView.Adapter<MeetingCollectionAdapter2.ViewHolder> {

    private Context context;
    private List<MeetingListBean> data;
    /**
     * Fixed for the adapter's whole life, with no setter. A list that needs another value needs a
     * new adapter.
     */
    private int joinType;

    public MeetingCollectionAdapter2(Context context, List<MeetingListBean> data) {
        this(context, data, 1);
    }

    public MeetingCollectionAdapter2(Context context, List<MeetingListBean> data, int joinType) {
        this.context = context;
        this.data = data;
        this.joinType = joinType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_manage_meeting_collection2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so a bind only happens with a non-null list.
        final MeetingListBean item = data.get(position);
        holder.tvTitle.setText(text(item.meet_title));
        holder.tvName.setText(text(item.author));
        holder.tvTime.setText(text(item.begin_time));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), MeetingDetailActivity.class);
                // The bean's values are copied into the Intent as they are, and their declared
                // types pick the putExtra overload. The detail screen must read each one back with
                // the matching getter.
                intent.putExtra("meeting_type", item.meet_type);
                intent.putExtra("meeting_id", item.meet_id);
                intent.putExtra("title", item.meet_title);
                // Sent as an int, so the detail screen must read it with getIntExtra.
                intent.putExtra("join_type", joinType);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Maps null to an empty string so that a missing field leaves its TextView blank.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
