/*
 * Feeds a two-level expandable list of departments. Top-level groups come from deptList, and each
 * group's rows are the list stored in deptChildren under that group's getDeptid() key. Group and
 * child views are inflated once and reused through a holder stored as the view's tag, so rebinding
 * only resets the text. Both collections are kept by reference and read on every count and view
 * call, so later changes to them show up in the next layout pass.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.DeptBean;

import java.util.List;
import java.util.Map;

public class MapDeptAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<DeptBean.Data> deptList;
    private Map<String, List<DeptBean.Data>> deptChildren;

    public MapDeptAdapter(Context context, List<DeptBean.Data> deptList, Map<String, List<DeptBean.Data>> deptChildren) {
        this.context = context;
        this.deptList = deptList;
        this.deptChildren = deptChildren;
    }

    @Override
    public int getGroupCount() {
        return deptList == null ? 0 : deptList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no entry in the map has zero children; for example, a deptid absent from
        // deptChildren yields 0 rather than an error.
        if (deptList != null && deptChildren.get(deptList.get(groupPosition).getDeptid()) != null) {
            return deptChildren.get(deptList.get(groupPosition).getDeptid()).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return deptList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same deptid lookup as getChildrenCount, so childPosition must be below that
        // count.
        return deptChildren.get(deptList.get(groupPosition).getDeptid()).get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        // Inflates a new header only when the list offers no recycled view; a recycled one already
        // carries its GroupViewHolder in its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_map_dept_group, null);
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        holder.tvItemMapDeptGroupName.setText(deptList.get(groupPosition).getDeptname());

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_contents2_dept, null);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        // The child's text is the department name at childPosition in the group's child list.
        holder.itemDept.setText(deptChildren.get(deptList.get(groupPosition).getDeptid()).get(childPosition).getDeptname());

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Holds the header's name TextView, which the ButterKnife binding fills when the holder is
     * constructed.
     */
    class GroupViewHolder {
        @BindView(R.id.tv_item_map_dept_group_name)
        TextView tvItemMapDeptGroupName;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ChildViewHolder {
        @BindView(R.id.item_dept)
        TextView itemDept;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
