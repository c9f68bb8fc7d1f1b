/*
 * Lists departments with a checkbox each and reports every toggle to the hosting
 * SelectDepartmentActivity through addDept or removeDept. Each item's isSelected flag is the
 * source of the checked state.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.thought.activity.SelectDepartmentActivity;

import java.util.List;

public class SelectDeptAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SelectDeptBean> depts;

    public SelectDeptAdapter(Context context, List<SelectDeptBean> depts) {
        this.context = context;
        this.depts = depts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_dept, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvDeptName.setText(depts.get(position).deptname);
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be a SelectDepartmentActivity, or the cast throws. The flag's
                // value before the toggle decides add versus remove: for example, false leads to
                // addDept and then becomes true.
                if (depts.get(position).isSelected) {
                    ((SelectDepartmentActivity) context).removeDept(depts.get(position));
                } else {
                    ((SelectDepartmentActivity) context).addDept(depts.get(position));
                }
                depts.get(position).isSelected = !depts.get(position).isSelected;
                // Re-applies the model's value so the box matches isSelected after the click.
                holder.cbSelect.setChecked(depts.get(position).isSelected);
            }
        });

        // Set on every bind so that a recycled checkbox shows this item's state, not the previous
        // item's.
        holder.cbSelect.setChecked(depts.get(position).isSelected);
    }

    @Override
    public int getItemCount() {
        return depts == null ? 0 : depts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
