/*
 * Feeds an expandable list of government cars grouped under titles. Group i takes its header from
 * groupTitles at index i and its cars from childCars at the same index. Group rows show the title
 * and an indicator whose background follows the expanded state. Child rows show a car's number and
 * status. Both kinds of row are inflated only when no recycled view is given, and their views are
 * cached in a holder set as the view's tag.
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
import com.taldedor.jinying.car.bean.GovernmentCarBean;

import java.util.List;

public class GovernmentCarExpandableAdapter extends BaseExpandableListAdapter{
    private Context context;
    private List<String> groupTitles;
    private List<List<GovernmentCarBean.Cars>> childCars;

    /**
     * Both lists are kept as given, and they are read by the same group index. groupTitles alone
     * sets the group count, so childCars needs an entry for every title.
     */
    public GovernmentCarExpandableAdapter(Context context, List<String> groupTitles,List<List<GovernmentCarBean.Cars>> childCars){
        this.groupTitles = groupTitles;
        this.childCars = childCars;
        this.context = context;

    }
    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if childCars has fewer entries than groupTitles, or if the inner list at
        // groupPosition is null.
        return childCars.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childCars.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in each group. For example, the first car of every group has id 0, so
        // an id is unique only together with its group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CarGroupViewHolder holder;
        if(convertView==null){
            holder = new CarGroupViewHolder();
            // The context is cast to Activity to reach its layout inflater, so constructing this
            // adapter with any other kind of context causes a ClassCastException here.
            convertView=((Activity)context).getLayoutInflater().inflate(R.layout.fire_control_car_expand_parent_item,null);
            holder.titleView=(TextView)convertView.findViewById(com.h.R.id.title);
            holder.indicatorView=(ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        }else{
            holder=(CarGroupViewHolder)convertView.getTag();
        }
        holder.titleView.setText(groupTitles.get(groupPosition));
        // The indicator background is set on every bind because a recycled group view may still
        // show the other state. Expanded uses icon_more and collapsed uses icon_less.
        if(isExpanded){
            holder.indicatorView.setBackgroundResource(com.calrira.R.drawable.icon_more);
        }else{
            holder.indicatorView.setBackgroundResource(R.drawable.icon_less);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup parent) {
        CarChildViewHolder holder;
        if (convertView == null) {
            holder = new CarChildViewHolder();
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.fire_control_car_expand_child_item, null);
            holder.containerLayout = (RelativeLayout)convertView.findViewById(R.id.rl_fire_control_car);
            holder.carNumberView = (TextView)convertView.findViewById(R.id.tv_car_numner);
            holder.statusView = (TextView)convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (CarChildViewHolder) convertView.getTag();
        }
        // The car is found by group index first and then by child index, the same lookup that
        // getChild uses.
        GovernmentCarBean.Cars car = childCars.get(groupPosition).get(childPosition);
        holder.carNumberView.setText(car.getCar_numner());
        holder.statusView.setText(car.getStatus());
        return convertView;
    }

    /**
     * Returning true for every child lets taps on any car row reach the list's child-click
     * handling.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class CarGroupViewHolder{
        private TextView titleView;
        private ImageView indicatorView;
    }
    class CarChildViewHolder {
        private RelativeLayout containerLayout;
        private TextView carNumberView;
        private TextView statusView;
    }

}
