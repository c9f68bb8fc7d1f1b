/*
 * Lists meeting summaries as rows showing a title built from the author and a time, and opens a
 * detail screen when a row is tapped. The meeting id and the content type given to the constructor
 * are shared by every row. The detail intent forwards both of them, along with the tapped row's
 * summary_id and is_summary values. The content type also picks which suffix follows the author's
 * name in each title.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeBean;
import com.taldedor.intelligentparty.view.thought.activity.MeetingSummarizeDetailActivity;

import java.util.List;

public class MeetingSummarizeListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MeetingSummarizeBean> summaries;
    private String meetId;
    /**
     * Compared with "1" when building titles, and forwarded unchanged to the detail screen.
     */
    private String contentType;


    public MeetingSummarizeListAdapter(Context context, List<MeetingSummarizeBean> summaries, String meetId, String contentType) {
        this.context = context;
        this.summaries = summaries;
        this.meetId = meetId;
        this.contentType = contentType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row's layout params,
        // while RecyclerView attaches the view itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meeting_summarize2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ViewHolder viewHolder1 = (ViewHolder) viewHolder;
            if (summaries.get(position).author != null) {
                // contentType "1" selects the first suffix, and every other value selects the
                // second. A null author clears the title.
                if (contentType.equals("1")) {
                    viewHolder1.tvTitle.setText(summaries.get(position).author + "的反馈");
                } else {
                    viewHolder1.tvTitle.setText(summaries.get(position).author + "的心得体会");
                }
            } else {
                viewHolder1.tvTitle.setText("");
            }
            // A null time clears the text, so a recycled row does not show an earlier summary's
            // time.
            if (summaries.get(position).summary_time != null) {
                viewHolder1.tvTime.setText(summaries.get(position).summary_time);
            } else {
                viewHolder1.tvTime.setText("");
            }

            viewHolder1.ll_layout.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The content_type extra carries the same value that chose this row's title
                    // suffix, so the detail screen gets the type the list displayed.
                    Intent intent = new Intent(context, MeetingSummarizeDetailActivity.class);
                    intent.putExtra("meet_id", meetId);
                    intent.putExtra("summary_id", summaries.get(position).summary_id);
                    intent.putExtra("summary_type", summaries.get(position).is_summary);
                    intent.putExtra("content_type", contentType);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return summaries == null ? 0 : summaries.size();
    }

    /**
     * The fields are left package-private so the binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
