/*
 * Lists audit records, one row per PageDataBean, showing the auditor's real name, a status label
 * and the audit time. The status code drives both the text and the click. Code 1 means not yet
 * audited: it shows no time and only toasts on tap. Any other code opens
 * OrganizationDevelopAuditRecordDetailActivity with the record's fields as intent extras.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.organization_develop.activity.OrganizationDevelopAuditRecordDetailActivity;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopAuditRecordBean;

import java.util.Date;
import java.util.List;

public class OrganizationDevelopAuditRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Page of records from the caller; null gives zero rows.
     */
    private List<OrganizationDevelopAuditRecordBean.PageDataBean> pageData;

    public OrganizationDevelopAuditRecordAdapter(Context context, List<OrganizationDevelopAuditRecordBean.PageDataBean> pageData) {
        this.context = context;
        this.pageData = pageData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_develop_audit_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;
        if (pageData.get(position).auditUser != null && pageData.get(position).auditUser.realName != null) {
            holder.tvTitle.setText(pageData.get(position).auditUser.realName);
        } else {
            holder.tvTitle.setText("");
        }
        // Status 1 shows a fixed not-yet-audited text in place of a time, whatever auditTime
        // holds.
        if (pageData.get(position).status == 1) {
            holder.tvTime.setText("暂未审核");
        } else {
            // auditTime is read as milliseconds since the epoch; null and 0 both mean no time and
            // leave the field empty.
            if (pageData.get(position).auditTime != null && pageData.get(position).auditTime != 0) {
                Date date = new Date(pageData.get(position).auditTime);
                // The pattern gives year-month-day and hour:minute on a 24-hour clock; a null
                // result from DateUtil leaves the field empty.
                String dateStr = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
                if (dateStr != null) {
                    holder.tvTime.setText(dateStr);
                } else {
                    holder.tvTime.setText("");
                }
            } else {
                holder.tvTime.setText("");
            }
        }
        // Codes 1 to 5 map to not audited, approved, rejected, audit completed and rejection
        // completed; any other code sets no text here.
        switch (pageData.get(position).status) {
            case 1:
                holder.tvAuditStatus.setText("未审核");
                break;
            case 2:
                holder.tvAuditStatus.setText("审核通过");
                break;
            case 3:
                holder.tvAuditStatus.setText("驳回");
                break;
            case 4:
                holder.tvAuditStatus.setText("完成审核");
                break;
            case 5:
                holder.tvAuditStatus.setText("驳回完成");
                break;
        }
        // A new listener is set on each bind and captures this position, so a tap reads whatever
        // record sits at that index in pageData at click time.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageData.get(position).status == 1) {
                    Toast.makeText(context, "暂未审核", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, OrganizationDevelopAuditRecordDetailActivity.class);
                    // The auditor name extra is added only when present, so otherwise the detail
                    // screen gets no auditUserName key.
                    if (pageData.get(position).auditUser != null && pageData.get(position).auditUser.realName != null) {
                        intent.putExtra("auditUserName", pageData.get(position).auditUser.realName);
                    }
                    // Content, status and time are passed as they are, without the formatting used
                    // in the row.
                    intent.putExtra("auditContent", pageData.get(position).auditContent);
                    intent.putExtra("status", pageData.get(position).status);
                    intent.putExtra("auditTime", pageData.get(position).auditTime);
                    context.startActivity(intent);
                }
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
        @BindView(R.id.tv_audit_status)
        TextView tvAuditStatus;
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
