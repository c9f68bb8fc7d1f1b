/*
 * Feeds an ExpandableListView with one group per search-result entry and one child per schedule in
 * that entry's dayData. Group headers take their date from the first schedule's start time.
 * Children show the name, a start-to-end time range or the all-day label, and the address. Views
 * are reused through convertView, so every text field is set on each call, with "" for missing
 * values. Ids are plain positions, and hasStableIds reports false, so the list does not rely on
 * them across data changes.
 */
package com.taldedor.intelligentparty.view.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Search results by day: each group is one day (the date of its first schedule), its children the
 * schedules of that day with their time and place. Child taps are handled by the screen.
 */
public class ScheduleSearchAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ScheduleListBean.ScheduleSearchBean> data;

    public ScheduleSearchAdapter(Context context, List<ScheduleListBean.ScheduleSearchBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null dayData counts as zero children. getChild and getChildView then read dayData
        // directly, since the list asks only for child positions below this count.
        List<ScheduleBean> day = data.get(groupPosition).dayData;
        return day == null ? 0 : day.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).dayData.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which is why hasStableIds returns false.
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
        // Inflates only when no recycled view is given. A reused view is fully rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_search_group, parent, false);
        }
        TextView tvDay = (TextView) convertView.findViewById(R.id.tv_day);
        List<ScheduleBean> day = data.get(groupPosition).dayData;
        // A date needs a non-empty day whose first start time is positive. Otherwise "" is set
        // explicitly so a reused header never keeps another day's date. Only the first schedule is
        // read, so every schedule in the group is shown under that date.
        if (day != null && !day.isEmpty() && day.get(0).startTime > 0) {
            tvDay.setText(format("yyyy-MM-dd", day.get(0).startTime));
        } else {
            tvDay.setText("");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_search_child, parent, false);
        }
        ScheduleBean schedule = data.get(groupPosition).dayData.get(childPosition);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_schedule_name);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_schedule_time);
        TextView tvAddress = (TextView) convertView.findViewById(R.id.tv_schedule_address);
        tvName.setText(schedule.name == null ? "" : schedule.name);
        // Only an isAllDay of exactly 1 counts as all day. Any other value shows the time range.
        if (schedule.isAllDay == 1) {
            tvTime.setText("全天");
        } else {
            // Each end is formatted on its own. A start at 09:30 with an endTime of 0 therefore
            // shows "09:30 - " with an empty right side.
            tvTime.setText(format("HH:mm", schedule.startTime) + " - " + format("HH:mm", schedule.endTime));
        }
        tvAddress.setText(schedule.address == null ? "" : schedule.address);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child clicks to the listener the owning screen
        // registers.
        return true;
    }

    /**
     * Shared by group and child views. It makes a new China-locale formatter per call and returns
     * "" for zero or negative times.
     */
    private static String format(String pattern, long time) {
        return time > 0 ? new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time)) : "";
    }
}
