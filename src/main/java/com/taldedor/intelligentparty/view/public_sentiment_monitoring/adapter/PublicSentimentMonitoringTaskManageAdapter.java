/*
 * Shows task rows from the quarterly report bean: the employee's name and department, the task
 * title, and a year line built from getYear and getCode. There is no click handling. Employee and
 * department data may be missing, so each level is null-checked before it is read. A row without
 * an employee therefore shows an empty name and an empty department.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.QuarterlyReportTaskManageBean;

import java.util.List;

/**
 * One row per PageData, showing its ITEM.getEmployee() == null ? "" : text(ITEM.getEmployee().getName()), ITEM.getEmployee() == null || ITEM.getEmployee().getDeptInfo() == null ? "" : text(ITEM.getEmployee().getDeptInfo().getDeptName()), Year.
 */
public class PublicSentimentMonitoringTaskManageAdapter extends RecyclerView.Adapter<PublicSentimentMonitoringTaskManageAdapter.ViewHolder> {

    private Context context;
    private List<QuarterlyReportTaskManageBean.PageData> data;

    public PublicSentimentMonitoringTaskManageAdapter(Context context, List<QuarterlyReportTaskManageBean.PageData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_sentiment_monitoring_task_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuarterlyReportTaskManageBean.PageData item = data.get(position);
        // The inner text() handles a null name. The outer call then receives a String, or "" when
        // there is no employee.
        holder.tvName.setText(text(item.getEmployee() == null ? "" : text(item.getEmployee().getName())));
        // The employee and its dept info are checked in turn. For example, an employee with no
        // dept info shows the name but an empty department.
        holder.tvDeptName.setText(text(item.getEmployee() == null || item.getEmployee().getDeptInfo() == null ? "" : text(item.getEmployee().getDeptInfo().getDeptName())));
        // a monthly task: its title and its month, as the form hands them out
        holder.tvTitle.setText(text(item.getTitle()));
        // Year goes through text(), so a null year becomes "". The code is appended as-is; a year
        // Y and code C give "Y年C月份".
        holder.tvYear.setText(text(item.getYear()) + "年" + item.getCode() + "月份");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDeptName;
        TextView tvYear;
        TextView tvTitle;

        /**
         * Each view is found once when the row is inflated. The lookup order does not matter
         * because every lookup is independent.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvYear = (TextView) itemView.findViewById(R.id.tv_year);
        }
    }
}
