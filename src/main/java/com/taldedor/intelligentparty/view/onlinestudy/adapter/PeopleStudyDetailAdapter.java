/*
 * Shows a list of resource browsing-history entries, one row per entry, with the resource name,
 * time, score and duration. The adapter keeps the caller's list by reference and never changes it,
 * so after changing the list the caller must notify the adapter. onBindViewHolder fills each text
 * field from the entry at that position and writes an empty string when a value is missing, so
 * recycled rows never show stale text. ivType and ivScore are bound but are not set here, so they
 * show whatever the layout defines.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceBrowsingHistoryBean;

import java.util.List;

/**
 * Uses the base ViewHolder type and casts in onBindViewHolder. That is valid because
 * onCreateViewHolder only creates the nested holder.
 */
public class PeopleStudyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ResourceBrowsingHistoryBean.PageDataBean> pageDataList;

    /**
     * The list is not copied, so the adapter sees the caller's later changes once it has been
     * notified.
     */
    public PeopleStudyDetailAdapter(Context context, List<ResourceBrowsingHistoryBean.PageDataBean> list) {
        this.context = context;
        this.pageDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_people_study_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (this.pageDataList.get(position).resourceName != null) {
            holder.tvResourceName.setText(this.pageDataList.get(position).resourceName);
        } else {
            holder.tvResourceName.setText("");
        }
        // creattime is shown as the entry supplies it, with no reformatting.
        if (this.pageDataList.get(position).creattime != null) {
            holder.tvTime.setText(this.pageDataList.get(position).creattime);
        } else {
            holder.tvTime.setText("");
        }
        // The score needs the nested resourceVo. A missing object or a null score both give an
        // empty text.
        if (this.pageDataList.get(position).resourceVo == null || this.pageDataList.get(position).resourceVo.score == null) {
            holder.tvScore.setText("");
        } else {
            holder.tvScore.setText(this.pageDataList.get(position).resourceVo.score);
        }
        // Integer division truncates. For example, 125 gives 125 / 60 = 2, and anything under 60
        // shows as 0.
        if (this.pageDataList.get(position).duration != null) {
            // Duration is shown in minutes
            holder.tvDuration.setText(String.valueOf(this.pageDataList.get(position).duration.intValue() / 60));
        } else {
            holder.tvDuration.setText("");
        }
    }

    @Override
    public int getItemCount() {
        List<ResourceBrowsingHistoryBean.PageDataBean> list = this.pageDataList;
        // A null list counts as empty, so onBindViewHolder never runs against it.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor. Every id must exist in
     * item_people_study_detail, or construction throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_score)
        ImageView ivScore;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_resource_name)
        TextView tvResourceName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
