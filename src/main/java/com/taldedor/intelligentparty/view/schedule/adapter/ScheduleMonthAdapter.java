/*
 * Presents a month of schedules in an ExpandableListView. Each ScheduleMonthBean in groups is one
 * group headed by its day, and its dayDataList entries are the children. Group and child views
 * reuse convertView and keep a ButterKnife holder in the view tag, so the lookups run only when a
 * row is first inflated. The groups list is read on every call, not copied, and the adapter keeps
 * no observers, so nothing here notifies the list of changes.
 */
package com.taldedor.intelligentparty.view.schedule.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleMonthBean;

import java.util.List;

import unnamed.DateUtils3;

public class ScheduleMonthAdapter implements ExpandableListAdapter {

    /**
     * Every group's dayDataList must be non-null, since child counts and child rows read it
     * directly.
     */
    private List<ScheduleMonthBean> groups;
    private Context context;

    public ScheduleMonthAdapter(Context context, List<ScheduleMonthBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Holder for the header row, stored in the view's tag and read back when the view is reused.
     */
    static class ViewHolderGroup {
        @BindView(R.id.search_item_title)
        TextView search_item_title;

        ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderChild {
        @BindView(R.id.task_start_date)
        TextView task_start_date;
        @BindView(R.id.task_end_date)
        TextView task_end_date;
        @BindView(R.id.task_title)
        TextView task_title;
        @BindView(R.id.task_address)
        TextView task_address;

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Observers are not kept; changes to groups reach the list only when it next asks the adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).dayDataList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).dayDataList.get(childPosition);
    }

    /**
     * Every group and child id is 0 and hasStableIds returns false, so the list cannot tell rows
     * apart by id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ScheduleMonthAdapter.ViewHolderGroup view;
        // A freshly inflated view gets a new holder in its tag; a reused view supplies the holder
        // stored when it was inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.schedule_search_title_item, parent, false);
            view = new ScheduleMonthAdapter.ViewHolderGroup(convertView);
            convertView.setTag(view);
        } else {
            view = (ScheduleMonthAdapter.ViewHolderGroup) convertView.getTag();
        }
        // The header shows the day field followed by a suffix; for example, day 5 gives "5号".
        view.search_item_title.setText(groups.get(groupPosition).day + "号");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ScheduleMonthAdapter.ViewHolderChild view;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_schedule_item, parent, false);
            view = new ScheduleMonthAdapter.ViewHolderChild(convertView);
            convertView.setTag(view);
        } else {
            view = (ScheduleMonthAdapter.ViewHolderChild) convertView.getTag();
        }
        // Times go through DateUtils3.formatDate, unlike the day adapter, which formats them with
        // "HH:mm".
        ScheduleBean scheduleBean = groups.get(groupPosition).dayDataList.get(childPosition);
        view.task_start_date.setText(DateUtils3.formatDate(scheduleBean.startTime));
        view.task_end_date.setText(DateUtils3.formatDate(scheduleBean.endTime));
        view.task_title.setText(scheduleBean.name);
        view.task_address.setText(scheduleBean.address);
        return convertView;
    }

    /**
     * Children are selectable, so child clicks reach the list's OnChildClickListener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Always false, so the list never treats the adapter as empty, even when there are no groups.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return 0;
    }

}
