/*
 * Shows one read-only row per item of the given list: its name, its year with a fixed suffix, its
 * creation time and a coloured label for one of three status codes. Tapping a row starts the
 * detail activity with the item's talentPlanId. The isShowAudit extra is true only when the status
 * is "1". The list is read but never changed here.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.organization_develop.activity.OrganizationDevelopDetailActivity;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;

import java.util.Date;
import java.util.List;

public class OrganizationDevelopMyAuditAdapter extends RecyclerView.Adapter {
    private List<OrganizationDevelopBean.PageDataBean> items;
    private Context context;

    public OrganizationDevelopMyAuditAdapter(Context context,List<OrganizationDevelopBean.PageDataBean> items) {
        this.context=context;
        this.items = items;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_develop_my_audit,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (items.get(position).name != null) {
            viewHolder.tvTitle.setText(items.get(position).name);
        } else {
            viewHolder.tvTitle.setText("");
        }
        // The suffix is appended after either branch, so a missing year leaves the suffix on its
        // own.
        if (items.get(position).ofYear != null) {
            viewHolder.tvYearTime.setText(String.valueOf(items.get(position).ofYear));
        } else {
            viewHolder.tvYearTime.setText("");
        }
        viewHolder.tvYearTime.append("年度");

        // createTime is taken as epoch milliseconds. Null and 0 both count as unset and give a
        // blank time, so a value of 0 never shows as the epoch start.
        if (items.get(position).createTime == null || items.get(position).createTime == 0) {
            viewHolder.tvTime.setText("");
        } else {
            String dateStr = DateUtil.dateToString(new Date(items.get(position).createTime), "yyyy-MM-dd HH:mm");
            if (dateStr != null) {
                viewHolder.tvTime.setText(dateStr);
            } else {
                viewHolder.tvTime.setText("");
            }
        }


        // The listener reads the item at the position captured at this bind, and sends isShowAudit
        // as a boolean extra.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrganizationDevelopDetailActivity.class);
                intent.putExtra("id", items.get(position).talentPlanId);
                intent.putExtra("isShowAudit", "1".equals(items.get(position).status));
                context.startActivity(intent);
            }
        });

        // Only status "1", "2" and "3" set a label and colour. Any other value, including null,
        // sets neither, so a reused row keeps what its earlier bind gave it.
        String status = items.get(position).status;
        if ("1".equals(status)) {
            viewHolder.tvStatus.setText("未审核");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.orange));
        } else if ("2".equals(status)) {
            viewHolder.tvStatus.setText("审核通过");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
        } else if ("3".equals(status)) {
            viewHolder.tvStatus.setText("审核驳回");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
    }

    /**
     * Its five view fields are filled by ButterKnife.bind as the row view is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_year_time)
        TextView tvYearTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_status)
        TextView tvStatus;



        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
