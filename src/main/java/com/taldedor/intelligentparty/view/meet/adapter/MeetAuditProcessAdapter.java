/*
 * Shows audit process steps in a RecyclerView, one item_meet_audit_process row per
 * AuditSystemProcessBean. Each bind writes the operator name into the content text and the
 * operator content into the reason text. The icon, the time and the two dashed lines are bound in
 * the holder but never set here, so they keep their layout state. The list is kept by reference,
 * so changes to it show only after the owner notifies the adapter.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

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
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemProcessBean;
import com.fang.dashview.DashView;

import java.util.List;

public class MeetAuditProcessAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AuditSystemProcessBean> items;

    public MeetAuditProcessAdapter(Context context, List<AuditSystemProcessBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_meet_audit_process, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (items.get(position).operatorName != null) {
            viewHolder.tvContent.setText(items.get(position).operatorName);

        } else {
            viewHolder.tvContent.setText(items.get(position).operatorName);

        }

        // A null content clears whatever text the recycled holder already showed.
        if (items.get(position).operatorContent != null){
            viewHolder.tvReason.setText(items.get(position).operatorContent);
        } else {
            viewHolder.tvReason.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_imaginary_line)
        DashView viewImaginaryLine;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.dv_last)
        DashView dvLast;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reason)
        TextView tvReason;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; every id must exist in
            // item_meet_audit_process.
            ButterKnife.bind(this, itemView);
        }
    }
}
