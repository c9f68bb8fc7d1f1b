/*
 * Lists quarterly report entries read-only. Each row shows the publisher, quarter title and title
 * of the entry at its position, and tapping a row opens the report detail screen for that entry's
 * id. Unlike the commit list there is no status handling and no delete, so this adapter never
 * changes the list it was given.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SecretaryQuarterlyReportDetailActivity;

import java.util.List;

public class QuarterlyReportInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Kept by reference; a null list gives a count of zero, so onBindViewHolder is never reached
     * with it.
     */
    private List<NoticeBean2.Data> reports;

    public QuarterlyReportInfoAdapter(Context context, List<NoticeBean2.Data> dataList) {
        this.context = context;
        this.reports = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_quarterly_report_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        ViewHolder holder = (ViewHolder) viewHolder;

        // Each null text field is shown as an empty string, so a recycled row does not keep the
        // text of its previous entry.
        if (reports.get(position).publisher != null) {
            holder.tvPeopleName.setText(reports.get(position).publisher);
        } else {
            holder.tvPeopleName.setText("");
        }

        if (reports.get(position).quarter_title != null) {
            holder.tvTime.setText(reports.get(position).quarter_title);
        } else {
            holder.tvTime.setText("");
        }

        if (reports.get(position).title != null) {
            holder.tvTitle.setText(reports.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry id goes under the extra key id, read from the list at the position
                // captured when this row was bound.
                Intent intent = new Intent(context, SecretaryQuarterlyReportDetailActivity.class);
                intent.putExtra("id", reports.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_people_name)
        TextView tvPeopleName;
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
