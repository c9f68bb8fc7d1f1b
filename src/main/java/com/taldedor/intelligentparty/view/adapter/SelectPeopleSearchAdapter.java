/*
 * Shows people found by a search in a RecyclerView. Each row has department, post, name, phone and
 * a checkbox that mirrors the bean's isCheck flag. A tap on a row only reports its current adapter
 * position to the registered listener. The adapter never changes isCheck itself, so the checkbox
 * changes only when the owner updates the bean and notifies the adapter.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PeopleSearchBean;

import java.util.List;

/**
 * One row per PeopleSearchBean, showing its deptName, postName, name, phone. A tap on a row goes to the click listener.
 */
public class SelectPeopleSearchAdapter extends RecyclerView.Adapter<SelectPeopleSearchAdapter.ViewHolder> {

    private Context context;
    private List<PeopleSearchBean> data;
    /**
     * Read at click time rather than bind time, so the listener can be set after rows are bound.
     */
    private OnItemSelectListener onItemSelectListener;

    public SelectPeopleSearchAdapter(Context context, List<PeopleSearchBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_people_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeopleSearchBean item = data.get(position);
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvPostName.setText(text(item.postName));
        holder.tvName.setText(text(item.name));
        holder.tvPhone.setText(text(item.phone));
        // Forced visible on every bind, so a recycled row never keeps a hidden checkbox.
        holder.cbChecked.setVisibility(View.VISIBLE);
        // The box only reflects the bean's flag, and a tap does not flip it until the data changes
        // and the row is rebound.
        holder.cbChecked.setChecked(item.isCheck);
        // A new listener is attached on each bind, so the row always reports the holder it belongs
        // to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    // The position is looked up when the tap happens, because the bound position
                    // can be stale after items are inserted or removed.
                    int position = holder.getAdapterPosition();
                    // NO_POSITION means the holder no longer maps to an item, for example during a
                    // pending data change, so the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemSelectListener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return data == null ? 0 : data.size();
    }

    public void setOnSelectListener(OnItemSelectListener listener) {
        // Replaces any earlier listener. Passing null turns off tap reporting without an error.
        this.onItemSelectListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptName;
        TextView tvPostName;
        TextView tvName;
        TextView tvPhone;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvPostName = (TextView) itemView.findViewById(R.id.tv_post_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
