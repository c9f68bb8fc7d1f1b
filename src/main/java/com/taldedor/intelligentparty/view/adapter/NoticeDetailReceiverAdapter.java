/*
 * Lists the people a notice was sent to, with name, department, company and read status, and has
 * no click handling. onCreateViewHolder inflates the row, and ViewHolder caches its four text
 * views. onBindViewHolder fills them from the person at that position, blanking null text fields
 * through text(). The list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoticeBean2;

import java.util.List;

/**
 * One row per Emp, showing its ename, deptName, companyname and whether it has read the notice (status 1).
 */
public class NoticeDetailReceiverAdapter extends RecyclerView.Adapter<NoticeDetailReceiverAdapter.ViewHolder> {

    private Context context;
    private List<NoticeBean2.Emp> data;

    public NoticeDetailReceiverAdapter(Context context, List<NoticeBean2.Emp> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_detail_receiver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NoticeBean2.Emp item = data.get(position);
        holder.tvEname.setText(text(item.ename));
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvCompanyname.setText(text(item.companyname));
        // A status of exactly 1 shows 已读 (read); any other value shows 未读 (unread). The literal is
        // set directly because neither branch can be null.
        holder.tvStatus.setText(item.status == 1 ? "已读" : "未读");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Maps null to "" and other values through String.valueOf, so a missing deptName shows
        // blank.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEname;
        TextView tvDeptName;
        TextView tvCompanyname;
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvEname = (TextView) itemView.findViewById(R.id.tv_ename);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvCompanyname = (TextView) itemView.findViewById(R.id.tv_companyname);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
