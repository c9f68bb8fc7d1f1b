/*
 * Shows a list of reports, one row per PageDataBean with its name and formatted change date, and
 * opens PartyCommitteeChangeReportDetailActivity for a tapped row. Rows get their views through
 * the ViewHolder's Butter Knife binding. The list given to the constructor is kept as-is, so
 * changes the caller makes to it show once the adapter is notified.
 */
package com.taldedor.intelligentparty.view.party_committee_change.adapter;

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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.party_committee_change.activity.PartyCommitteeChangeReportDetailActivity;
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeCompanyReportBean;

import java.util.Date;
import java.util.List;

/**
 * 换届报告列表
 */
public class PartyCommitteeChangeReportAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<PartyCommitteeChangeCompanyReportBean.PageDataBean> pageData;

    public PartyCommitteeChangeReportAdapter(Context context, List<PartyCommitteeChangeCompanyReportBean.PageDataBean> pageData) {
        this.context = context;
        this.pageData = pageData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_committee_change_report,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Null values become empty text, so a recycled row never shows another row's values.
        if (pageData.get(position).name != null) {
            holder.tvTitle.setText(pageData.get(position).name);
        } else {
            holder.tvTitle.setText("");
        }
        // Null and 0 both give empty text; any other value is taken as milliseconds by Date and
        // shown as yyyy-MM-dd.
        if (pageData.get(position).changeTime != null && pageData.get(position).changeTime != 0) {
            String date = DateUtil.dateToString(new Date(pageData.get(position).changeTime), "yyyy-MM-dd");
            if (date != null) {
                holder.tvTime.setText(date);
            } else {
                holder.tvTime.setText("");
            }
        } else {
            holder.tvTime.setText("");
        }

        // A new listener is set on every bind and captures the position at bind time.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PartyCommitteeChangeReportDetailActivity.class);
                // The name is sent as "title" even when null; "time" and "file" (fileList as JSON)
                // are left out when null.
                intent.putExtra("title", pageData.get(position).name);
                if (pageData.get(position).changeTime != null) {
                    intent.putExtra("time", pageData.get(position).changeTime);
                }
                if (pageData.get(position).fileList != null) {
                    intent.putExtra("file", GsonUtils.toJson(pageData.get(position).fileList));
                }
                // No FLAG_ACTIVITY_NEW_TASK is set, so context needs to be an Activity for this
                // start to succeed.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return pageData == null ? 0 : pageData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
