/*
 * Feeds an ExpandableListView. Each SelectUnitBean in the list is a group row showing its unit
 * name, and the strings from its getSelectSubUnit() are the child rows under it. Both getGroupView
 * and getChildView reuse recycled rows through a holder stored in the view tag. Counts and items
 * are read from the list on every call, so the rows follow the list's current contents when the
 * view refreshes.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.invite_manuscripts.bean.SelectUnitBean;

import java.util.List;

/**
 * 可扩展listView的适配器
 */
public class SelectUnitAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    /**
     * The caller's list is kept by reference, so changes the caller makes show up after
     * notifyDataSetChanged.
     */
    private List<SelectUnitBean> units;
    private int selectedGroup = -1, selectedChild = -1;

    ExpandableListView listView;


    public SelectUnitAdapter(ExpandableListView listView, Activity activity, List<SelectUnitBean> units) {
        this.activity = activity;
        this.units = units;
        this.listView = listView;
    }

    @Override
    public int getGroupCount() {
        return units.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getSelectSubUnit() must return a list for every unit. An empty list gives a group with
        // no children.
        return units.get(groupPosition).getSelectSubUnit().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return units.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return units.get(groupPosition).getSelectSubUnit().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group: the first child of group 0 and the first child of
        // group 1 both get id 0, so an id is unique only within its group.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        SelectUnitBean unit = units.get(groupPosition);
        // Views are inflated and looked up only for a fresh row. A recycled row gets back the
        // holder saved in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_select_unit_group, parent, false);
            holder = new GroupViewHolder();
            holder.root = convertView.findViewById(R.id.ll_root);
            holder.nameView = convertView.findViewById(com.calrira.R.id.tv_name);
            holder.indicator = convertView.findViewById(R.id.img_indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.nameView.setText(unit.getUnitName());
        // The text colour is the same in both branches; only the indicator icon changes.
        if (isExpanded) {
            holder.nameView.setTextColor(activity.getResources().getColor(com.h.R.color.black));
            // icon_zhankai marks an expanded group and icon_jinru a collapsed one. Both branches
            // set the icon, so a recycled row never keeps the previous row's state.
            holder.indicator.setImageResource(R.mipmap.icon_zhankai);
        } else {
            holder.nameView.setTextColor(activity.getResources().getColor(com.h.R.color.black));
            holder.indicator.setImageResource(R.mipmap.icon_jinru);
        }
        return convertView;
    }

    /**
     * Caches the looked-up views of one group row so that rebinding skips findViewById.
     */
    static class GroupViewHolder {
        RelativeLayout root;
        TextView nameView;
        ImageView indicator;
    }

    static class ChildViewHolder {
        LinearLayout root;
        TextView nameView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Sub-units are plain strings, shown as they are.
        String subUnitName = units.get(groupPosition).getSelectSubUnit().get(childPosition);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_select_unit_child, parent, false);
            holder = new ChildViewHolder();
            holder.root = convertView.findViewById(R.id.ll_root);
            holder.nameView = convertView.findViewById(com.calrira.R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.nameView.setText(subUnitName);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child click listener.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
