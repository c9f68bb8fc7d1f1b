/*
 * Recycler adapter that shows each PageDataBean as a row with a title, a year label and a publish
 * time. Tapping a row opens the completion activity for that entry's talentPlanId.
 * onCreateViewHolder inflates the row, and ButterKnife fills its holder. onBindViewHolder then
 * writes fields from the shared items list at that position. The list is held by reference, so the
 * caller must call notify methods after changing it.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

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
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.organization_develop.activity.CommitOrganizationDevelopCompleteTargetActivity;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;

import java.util.Date;
import java.util.List;

public class OrganizationDevelopReceivedAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Same list object the caller passed in, not a copy. It may be null, which getItemCount treats
     * as empty.
     */
    private List<OrganizationDevelopBean.PageDataBean> items;

    public OrganizationDevelopReceivedAdapter(Context context, List<OrganizationDevelopBean.PageDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_develop_received, parent, false);
        return new OrganizationDevelopReceivedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OrganizationDevelopReceivedAdapter.ViewHolder viewHolder = (OrganizationDevelopReceivedAdapter.ViewHolder) holder;
        OrganizationDevelopBean.PageDataBean item = items.get(position);

        // Every field is set on each bind, with empty text for missing values, because recycled
        // holders otherwise keep a previous row's text.
        if (item.name != null) {
            viewHolder.tvTitle.setText(item.name);
        } else {
            viewHolder.tvTitle.setText("");
        }

        // A null ofYear gives just the suffix '年度'; otherwise the number is followed by the
        // suffix.
        viewHolder.tvYearTime.setText(item.ofYear == null ? "" : String.valueOf(item.ofYear));
        viewHolder.tvYearTime.append("年度");

        // publishTime is taken as epoch milliseconds; null or 0 clears the time instead of
        // formatting it.
        if (item.publishTime != null && item.publishTime != 0) {
            String time = DateUtil.dateToString(new Date(item.publishTime), "yyyy-MM-dd HH:mm");
            if (time != null) {
                viewHolder.tvTime.setText(time);
            } else {
                viewHolder.tvTime.setText("");
            }
        } else {
            viewHolder.tvTime.setText("");
        }

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes talentPlanId, not the row's id, under the extra key "id". The row is
                // looked up by the position captured at bind time.
                Intent intent = new Intent(context, CommitOrganizationDevelopCompleteTargetActivity.class);
                intent.putExtra("id", items.get(position).talentPlanId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_year_time)
        TextView tvYearTime;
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
