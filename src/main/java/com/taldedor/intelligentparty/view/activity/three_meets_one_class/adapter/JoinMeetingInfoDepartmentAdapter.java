/*
 * Shows the departments taking part in a meeting as a read-only list, one department name per row,
 * with no click handling. The list is held by reference, so the owner changes it and then calls
 * refreshData to redraw the rows.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;

import java.util.List;

/**
 * One row per JoinDepartment, showing its dept_name.
 */
public class JoinMeetingInfoDepartmentAdapter extends RecyclerView.Adapter<JoinMeetingInfoDepartmentAdapter.ViewHolder> {

    private Context context;
    /**
     * This is not a copy. Changes the owner makes to the list show only after refreshData or
     * another notify call.
     */
    private List<MeetingDetailBean.JoinDepartment> data;

    public JoinMeetingInfoDepartmentAdapter(Context context, List<MeetingDetailBean.JoinDepartment> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_meets_one_class_join_meeting_info_department, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MeetingDetailBean.JoinDepartment item = data.get(position);
        // A null dept_name shows as blank text instead of "null".
        holder.tvDeptName.setText(text(item.dept_name));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Redraws every row with notifyDataSetChanged. The adapter does no finer change tracking, so
     * the owner calls this after any change to the shared list.
     */
    public void refreshData() {
        notifyDataSetChanged();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptName;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
        }
    }
}
