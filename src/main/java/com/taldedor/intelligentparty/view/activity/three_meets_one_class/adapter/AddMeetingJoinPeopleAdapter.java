/*
 * Shows a list of selected people, each row with a user name and a department, and passes taps on
 * a row's delete link to a listener set by the screen. The adapter never changes the list itself,
 * so whoever owns the list must remove the entry and notify the adapter. A null list shows zero
 * rows, and null fields show as blank text.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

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
 * One row per BaseSelectPeopleBean, showing its userName, deptName. Its "删除" link goes to the listener.
 */
public class AddMeetingJoinPeopleAdapter extends RecyclerView.Adapter<AddMeetingJoinPeopleAdapter.ViewHolder> {

    private Context context;
    private List<BaseSelectPeopleBean> data;
    /**
     * Optional. While it is null, delete taps do nothing. The click handler reads this field when
     * the tap happens, so it can be set before or after rows are bound.
     */
    private PeopleDeleteListener peopleDeleteListener;

    public AddMeetingJoinPeopleAdapter(Context context, List<BaseSelectPeopleBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_meets_one_class_add_meeting_join_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BaseSelectPeopleBean item = data.get(position);
        holder.tvUserName.setText(text(item.userName));
        holder.tvDeptName.setText(text(item.deptName));
        // Visibility is set on every bind, so the delete link shows for each row whatever state
        // the layout started in.
        holder.tvDelete.setVisibility(View.VISIBLE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (peopleDeleteListener != null) {
                    // The position is read when the tap happens, not taken from bind. A row that
                    // has shifted after inserts or removals therefore reports its current index.
                    // NO_POSITION, which means a detached or pending row, is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    peopleDeleteListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    public void setOnDeleteListener(PeopleDeleteListener listener) {
        this.peopleDeleteListener = listener;
    }

    /**
     * Returns "" for null and String.valueOf for anything else, so a missing field shows blank
     * rather than the word "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface PeopleDeleteListener {
        /**
         * Receives the current adapter position of the row whose delete link was tapped.
         */
        void onDelete(int positon);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        TextView tvDeptName;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
