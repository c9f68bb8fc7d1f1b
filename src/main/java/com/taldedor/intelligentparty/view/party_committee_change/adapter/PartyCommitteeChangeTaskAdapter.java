/*
 * Shows one row per unit change task: the title gets the department name, a second label gets the
 * responsible employee's name, and two labels get the previous and next times as yyyy-MM-dd dates,
 * with blank text wherever a value is missing. The owning fragment supplies the item list, later
 * changes it and then calls notifyDataSetChanged. Tapping the edit label hands the row position to
 * an optional OnEditListener. Tapping the row opens reportScreen with the unit's deptId.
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
import com.taldedor.intelligentparty.view.party_committee_change.activity.PartyCommitteeChangeCompanyReportActivity;
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeTaskBean;

import java.util.Date;
import java.util.List;

public class PartyCommitteeChangeTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so the fragment's clear and addAll on its own list change
     * what is shown here.
     */
    private List<PartyCommitteeChangeTaskBean> items;

    public PartyCommitteeChangeTaskAdapter(Context context, List<PartyCommitteeChangeTaskBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_party_committee_change_task, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Every text is set on both branches because holders are recycled; skipping the else would
        // leave the previous row's value showing.
        if (items.get(position).deptName != null) {
            holder.tvTitle.setText(items.get(position).deptName);
        } else {
            holder.tvTitle.setText("");
        }

        if (items.get(position).employee != null && items.get(position).employee.Name != null) {
            holder.tvDeptName.setText(items.get(position).employee.Name);
        } else {
            holder.tvDeptName.setText("");
        }

        // The null check must come first, since comparing a null Long with 0 unboxes it and
        // throws. A value of 0 counts as no date and shows blank, while any other value is passed
        // to new Date as milliseconds and formatted.
        if (items.get(position).prevsTime != null && items.get(position).prevsTime != 0) {
            String dateToString = DateUtil.dateToString(new Date(items.get(position).prevsTime), "yyyy-MM-dd");
            if (dateToString != null) {
                holder.tvPreTime.setText(dateToString);
            } else {
                holder.tvPreTime.setText("");
            }
        } else {
            holder.tvPreTime.setText("");
        }

        if (items.get(position).nextTime != null && items.get(position).nextTime != 0) {
            String dateToString = DateUtil.dateToString(new Date(items.get(position).nextTime), "yyyy-MM-dd");
            if (dateToString != null) {
                holder.tvNextTime.setText(dateToString);
            } else {
                holder.tvNextTime.setText("");
            }
        } else {
            holder.tvNextTime.setText("");
        }

        /**
         * 编辑按钮点击，回调给外部处理
         */
        holder.tvEdit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional; without one the edit tap does nothing. The
                        // position is the one passed to this bind call.
                        if (onEditListener != null) {
                            onEditListener.onEdit(position);
                        }
                    }
                }
        );
        /**
         * 点击条目，进入该单位的换届报告页面
         */
        holder.llLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // reportScreen is read at click time, so calling setReportScreen also
                        // affects rows that are already bound.
                        Intent intent = new Intent(context, reportScreen);
                        intent.putExtra("deptId", items.get(position).deptId);
                        context.startActivity(intent);
                    }
                }
        );
    }

    private OnEditListener onEditListener;

    /** The unit's report page: the party committee's, or the branch's where the branch change list sets it. */
    private Class<?> reportScreen = PartyCommitteeChangeCompanyReportActivity.class;

    public void setReportScreen(Class<?> reportScreen) {
        this.reportScreen = reportScreen;
    }


    /**
     * Replaces any earlier listener; passing null turns the edit tap off.
     */
    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_pre_time)
        TextView tvPreTime;
        @BindView(R.id.tv_next_time)
        TextView tvNextTime;
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnEditListener {
        void onEdit(int position);
    }
}
