/*
 * Feeds an ExpandableListView whose groups are title strings and whose children are
 * FireControlCarBean.Cars rows showing plate number and status. groupList and childList are
 * parallel: child list i belongs to group i, and every count and lookup indexes both with the same
 * group position. Group and child views are recycled through holders stored in each view's tag.
 * The group arrow icon switches with the expanded state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.FireControlCarBean;

import java.util.List;

public class FireControlCarAdapter extends BaseExpandableListAdapter {

    private List<String> groupList;
    /**
     * Must hold one list per entry of groupList; a shorter childList makes getChildrenCount throw
     * IndexOutOfBoundsException for the trailing groups.
     */
    private List<List<FireControlCarBean.Cars>> childList;
    /**
     * Cast to Activity when inflating rows, so it must be an Activity instance, or getGroupView
     * and getChildView throw ClassCastException.
     */
    private Context context;

    public FireControlCarAdapter(Context  context, List<String> groupList,List<List<FireControlCarBean.Cars>> childList) {
        this.groupList = groupList;
        this.childList = childList;
        this.context  = context;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are bare positions, so child 0 of every group shares id 0. hasStableIds returning
        // false tells the list not to treat them as lasting identities.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {        //避免重复加载
            groupHolder = new GroupHolder();
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.fire_control_car_expand_parent_item, null); //获取父列表布局
            groupHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            groupHolder.iconView = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        groupHolder.titleView.setText(groupList.get(groupPosition));
        // Expanded groups take icon_more from the library's R class, and collapsed ones take
        // icon_less from the app's own. The icon is set on every bind because a recycled header
        // may come from a group in the other state.
        if (isExpanded) { //根据列表的展开或隐藏来改变展开按钮
            groupHolder.iconView.setBackgroundResource(com.calrira.R.drawable.icon_more);
        } else {
            groupHolder.iconView.setBackgroundResource(R.drawable.icon_less);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {      //避免重复加载
            childHolder = new ChildHolder();
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.fire_control_car_expand_child_item, null); //获取子列表布局
            childHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_fire_control_car);
            childHolder.numberView = (TextView) convertView.findViewById(R.id.tv_car_numner);
            childHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Indexes the same nested list as getChild, so both sizes must agree with what
        // getChildrenCount reported.
        FireControlCarBean.Cars cars = childList.get(groupPosition).get(childPosition);
        childHolder.numberView.setText(cars.getCar_numner());
        childHolder.statusView.setText(cars.getStatus());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets ExpandableListView deliver child click events for every car row.
        return true;
    }

    /**
     * An inner, not static, class, so each holder keeps a reference to its adapter; its fields are
     * set once when the row is inflated.
     */
    class GroupHolder {
        private TextView titleView;
        private ImageView iconView;
    }

    class ChildHolder {
        private RelativeLayout itemLayout;
        private TextView numberView;
        private TextView statusView;
    }
}
