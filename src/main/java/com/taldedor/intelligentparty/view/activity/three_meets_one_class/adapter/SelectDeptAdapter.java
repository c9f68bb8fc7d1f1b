/*
 * Lists departments, each with a checkbox, and keeps each entry's isSelected flag in step with the
 * selection held by the hosting SelectDepartmentActivity. A checkbox tap adds or removes that
 * department through the activity and then flips the flag. The context must be that activity,
 * because the click handler casts it.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.SelectDepartmentActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;

import java.util.List;

/**
 * 选择部门适配器
 */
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;
        holder.tvDeptName.setText(depts.get(position).deptname);
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is told the state from before the tap: an unselected department is
                // added and a selected one removed, and only then is the flag inverted.
                if (depts.get(position).isSelected) {
                    ((SelectDepartmentActivity) context).removeDept(depts.get(position));
                } else {
                    ((SelectDepartmentActivity) context).addDept(depts.get(position));
                }
                depts.get(position).isSelected = !depts.get(position).isSelected;
                // Setting the box from the flipped flag means the model, not the checkbox's own
                // toggle, decides what is shown.
                holder.cbSelect.setChecked(depts.get(position).isSelected);
            }
        });
        // Binding restores the check from the model so a recycled row does not keep another
        // department's state. setChecked does not fire the click listener, so this never calls
        // addDept or removeDept.
        holder.cbSelect.setChecked(depts.get(position).isSelected);
    }

    @Override
    public int getItemCount() {
        return depts == null ? 0 : depts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
