/*
 * Shows a list of ProgressItem records in a RecyclerView, one item_progress_list row per record.
 * onCreateViewHolder inflates a row, and the ViewHolder binds its six TextViews through
 * ButterKnife. onBindViewHolder then copies the name, start and end time, progress percentage,
 * belong path and leader from the item at that position. The items list is stored as given rather
 * than copied, so a caller that changes it must notify the adapter itself.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ProgressItem;

public class ProgressListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ProgressItem> items;
    /**
     * Holder for one row; ButterKnife fills the annotated fields from the row view in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_belong)
        TextView tvBelong;
        @BindView(R.id.tv_leader)
        TextView tvLeader;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ProgressListAdapter (Context context , List<ProgressItem> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's root take layout params suited to
        // the RecyclerView without being added to it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_progress_list , parent , false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder)holder;

        itemHolder.tvName.setText(items.get(position).name);

        // startTime and endTime are read as epoch milliseconds and formatted in the device's
        // default time zone; for example, 0 gives "1970-01-01 00:00" in UTC. A new formatter is
        // built on each bind.
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String taskdate_start = formatter2.format(new Date(items.get(position).startTime));
        String taskdate_end = formatter2.format(new Date(items.get(position).endTime));
        itemHolder.tvStartTime.setText(taskdate_start);
        itemHolder.tvEndTime.setText(taskdate_end);
        // A progress of 45 shows as "45%".
        itemHolder.tvProgress.setText(items.get(position).progress + "%");
        // type gives the depth of the belong path. 1 shows levelOne, 2 shows "levelOne>levelTwo",
        // and 3 joins all three with ">". Any other type leaves the text empty.
        itemHolder.tvBelong.setText("");
        if(items.get(position).type == 1) {
            // When a level is null the view is left empty.
            if(items.get(position).levelOne != null)
                itemHolder.tvBelong.setText(items.get(position).levelOne);
        } else if(items.get(position).type == 2) {
            if(items.get(position).levelOne != null && items.get(position).levelTwo != null)
                itemHolder.tvBelong.setText(items.get(position).levelOne
                        + ">" + items.get(position).levelTwo);
        } else if(items.get(position).type == 3) {
            if(items.get(position).levelOne != null && items.get(position).levelTwo != null
                    && items.get(position).levelThree != null)
            itemHolder.tvBelong.setText(items.get(position).levelOne
                + ">" + items.get(position).levelTwo + ">" + items.get(position).levelThree);
        }
        // Reset first because rows are recycled: without it, a row whose leader is null would keep
        // the previous item's leader.
        itemHolder.tvLeader.setText("");
        if(items.get(position).leader != null)
            itemHolder.tvLeader.setText(items.get(position).leader);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return items == null ? 0 : items.size();
    }
}
