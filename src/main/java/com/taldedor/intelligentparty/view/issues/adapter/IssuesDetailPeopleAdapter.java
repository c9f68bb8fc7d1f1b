/*
 * Renders a read-only list of selected people for an issue detail as RecyclerView rows, one per
 * entry, with user name, department, post and remark. Rows have no click handling. Null fields
 * show as empty text through text(), and a null list yields no rows.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;

import java.util.List;

/**
 * One row per BaseSelectPeopleBean, showing its userName, deptName, postName, remark.
 */
public class IssuesDetailPeopleAdapter extends RecyclerView.Adapter<IssuesDetailPeopleAdapter.ViewHolder> {

    private Context context;
    private List<BaseSelectPeopleBean> data;

    public IssuesDetailPeopleAdapter(Context context, List<BaseSelectPeopleBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issues_detail_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Relies on data being non-null, because getItemCount returns zero otherwise and no bind
        // is requested.
        final BaseSelectPeopleBean item = data.get(position);
        holder.tvUserName.setText(text(item.userName));
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvPostName.setText(text(item.postName));
        holder.tvRemark.setText(text(item.remark));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Only null becomes the empty string; numbers and other objects show their toString text.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        TextView tvDeptName;
        TextView tvPostName;
        TextView tvRemark;

        /**
         * The lookups run once per holder, so rebinding a recycled row skips findViewById.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvPostName = (TextView) itemView.findViewById(R.id.tv_post_name);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
        }
    }
}
