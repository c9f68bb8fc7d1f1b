/*
 * Shows a list of meeting summaries, one row each, titled by author and dated by summary time, and
 * opens the detail screen for a row when it is tapped. The constructor fixes the list, the meeting
 * id and the content type. Every bound row reads them, and the click handler passes the meeting
 * id, the content type and the row's summary fields on as intent extras.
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingSummarizeDetailActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeBean;

import java.util.List;

/**
 * 会议纪要
 */
public class MeetingSummarizeListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows are read from this list as given, and a null list gives an empty adapter through
     * getItemCount.
     */
    private List<MeetingSummarizeBean> items;
    private String meetId;
    private String contentType;//1反馈，其他为心得体会

    public MeetingSummarizeListAdapter(Context context,
                                       List<MeetingSummarizeBean> items, String meetId, String contentType) {
        this.context = context;
        this.items = items;
        this.meetId = meetId;
        this.contentType = contentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_summarize, parent, false);
        return new MeetingSummarizeListAdapter.ViewHolder(view);
    }

    /**
     * The title is the author plus a suffix chosen by contentType, and time is summary_time.
     * Either is cleared when its field is null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (items.get(position).author != null) {
                // contentType is compared only when an author is present, so it must be non-null
                // for any row that has an author.
                if (contentType.equals("1")) {
                    viewHolder.tvTitle.setText(items.get(position).author + "的反馈");
                } else {
                    viewHolder.tvTitle.setText(items.get(position).author + "的心得体会");
                }

            } else {
                viewHolder.tvTitle.setText("");
            }
            if (items.get(position).summary_time != null) {
                viewHolder.tvTime.setText(items.get(position).summary_time);
            } else {
                viewHolder.tvTime.setText("");
            }

            // The listener is replaced on every bind, so a recycled row opens the summary for the
            // position it was last bound to.
            viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MeetingSummarizeDetailActivity.class);
                    intent.putExtra("meet_id", meetId);
                    // The row's is_summary value travels under the key summary_type, next to
                    // summary_id, for the detail activity to read.
                    intent.putExtra("summary_id", items.get(position).summary_id);
                    intent.putExtra("summary_type", items.get(position).is_summary);
                    intent.putExtra("content_type", contentType);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        /**
         * ButterKnife.bind fills the three annotated fields from the row view, and they stay null
         * until this runs.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
