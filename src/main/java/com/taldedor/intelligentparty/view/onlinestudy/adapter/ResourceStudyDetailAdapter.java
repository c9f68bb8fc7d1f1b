/*
 * Shows one row per BranchDetailStatisticsBean: the resource name, the column name, an underlined
 * count of people who have not studied it, and an icon picked by content type. RecyclerView calls
 * onCreateViewHolder to inflate item_branch_study_detail into a ViewHolder whose fields
 * ButterKnife fills. It then calls onBindViewHolder to copy the list entry at a position into that
 * holder. Tapping the count opens UnlearnPeopleActivity for that entry's id. The list is kept by
 * reference, not copied, so changes to it show only after the adapter is notified.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.activity.UnlearnPeopleActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.BranchDetailStatisticsBean;

import java.util.List;

public class ResourceStudyDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BranchDetailStatisticsBean> statisticsList;

    public ResourceStudyDetailAdapter(Context context, List<BranchDetailStatisticsBean> statisticsList) {
        this.context = context;
        this.statisticsList = statisticsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_branch_study_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name is shown as empty text, so a recycled holder never keeps the text of the row
        // it showed before.
        if (statisticsList.get(position).name != null) {
            viewHolder.tvResourceName.setText(statisticsList.get(position).name);
        } else {
            viewHolder.tvResourceName.setText("");
        }
        if (statisticsList.get(position).columnName != null) {
            viewHolder.tvColumnName.setText(statisticsList.get(position).columnName);
        } else {
            viewHolder.tvColumnName.setText("");
        }
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint's other flags, and setting it again on a
        // recycled holder changes nothing.
        viewHolder.tvUnlearnNum.setPaintFlags(viewHolder.tvUnlearnNum.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // unlearnCount is placed before a fixed suffix; for example, a count of 3 shows as 3
        // followed by that text.
        viewHolder.tvUnlearnNum.setText(statisticsList.get(position).unlearnCount + "人未学习");
        viewHolder.tvUnlearnNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UnlearnPeopleActivity.class);
                // The id travels under the extra key resourceId, so the receiving activity must
                // read it with that same key.
                intent.putExtra("resourceId", statisticsList.get(position).id);
                context.startActivity(intent);
            }
        });

        // Content types 1 to 5 each map to one icon. Any other value clears the image so that a
        // recycled holder drops its previous icon.
        if (statisticsList.get(position).contentSourceType == 1) {
            viewHolder.ivResourceType.setImageResource(R.mipmap.icon_shipin);
        } else if (statisticsList.get(position).contentSourceType == 2) {
            viewHolder.ivResourceType.setImageResource(R.mipmap.icon_pdf);
        } else if (statisticsList.get(position).contentSourceType == 3) {
            viewHolder.ivResourceType.setImageResource(R.mipmap.icon_word);
        } else if (statisticsList.get(position).contentSourceType == 4) {
            viewHolder.ivResourceType.setImageResource(R.mipmap.icon_ppt);
        } else if (statisticsList.get(position).contentSourceType == 5) {
            viewHolder.ivResourceType.setImageResource(R.mipmap.icon_excel);
        } else {
            viewHolder.ivResourceType.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return statisticsList == null ? 0 : statisticsList.size();
    }

    /**
     * Holds the four row views, which ButterKnife.bind fills through
     * ResourceStudyDetailAdapter$ViewHolder_ViewBinding, so each bound id must exist in
     * item_branch_study_detail.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_resource_name)
        TextView tvResourceName;
        @BindView(R.id.tv_column_name)
        TextView tvColumnName;
        @BindView(R.id.tv_unlearn_num)
        TextView tvUnlearnNum;
        @BindView(R.id.iv_resource_type)
        ImageView ivResourceType;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
