/*
 * Shows selected people, one row each with name, department, post and remark, plus one extra
 * trailing row that asks for another person. The adapter holds the caller's list by reference.
 * Delete clicks report a row position and add clicks call a separate listener. The owner changes
 * the list and calls notifyDataChanged. The trailing row is always present, so a null or empty
 * list still shows one row.
 */
package com.taldedor.intelligentparty.view.morality_classroom.adapter;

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
 * One row per BaseSelectPeopleBean, showing its userName, deptName, postName, remark. Its "删除" link goes to the listener. A last "add" row calls the add listener.
 */
public class AddDemocracyLivePeopleAdapter extends RecyclerView.Adapter<AddDemocracyLivePeopleAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller. Positions 0 to size-1 map to it, and position size is the add row.
     */
    private List<BaseSelectPeopleBean> data;
    private OnPeopleDeleteListener onPeopleDeleteListener;
    private OnAddListener onAddListener;

    public AddDemocracyLivePeopleAdapter(Context context, List<BaseSelectPeopleBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_morality_classroom_add_democracy_live_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // With 2 people, rows 0 and 1 are people and row 2 is the add row. With null data, row 0
        // is the add row and the only row.
        if (position == (data == null ? 0 : data.size())) {
            // The last row is the "add" entry.
            holder.tvUserName.setText("+ 添加");
            // Cleared because a recycled holder may still show a person's text.
            holder.tvDeptName.setText("");
            holder.tvPostName.setText("");
            holder.tvRemark.setText("");
            // Hidden so the add row cannot report a delete at a position past the end of data.
            holder.tvDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddListener != null) {
                        onAddListener.onAdd();
                    }
                }
            });
            return;
        }
        // Needed because a holder last bound as the add row would otherwise still call onAdd when
        // its whole row is tapped.
        holder.itemView.setOnClickListener(null);
        final BaseSelectPeopleBean item = data.get(position);
        holder.tvUserName.setText(text(item.userName));
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvPostName.setText(text(item.postName));
        holder.tvRemark.setText(text(item.remark));
        holder.tvDelete.setVisibility(View.VISIBLE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPeopleDeleteListener != null) {
                    // The current position is read at click time, so earlier deletions do not send
                    // a stale index. NO_POSITION, for a row being removed, is ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onPeopleDeleteListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add row, so the count is never below 1.
        return (data == null ? 0 : data.size()) + 1;
    }

    /**
     * Redraws every row, including the add row. The caller must call it after changing data.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnPeopleDeleteListener(OnPeopleDeleteListener listener) {
        this.onPeopleDeleteListener = listener;
    }

    /**
     * Only the add row's click uses this listener. Without one, taps on it do nothing.
     */
    public void setOnPeopleAddListener(OnAddListener listener) {
        this.onAddListener = listener;
    }

    /**
     * Returns an empty string for a null field, so a person missing data shows a blank cell
     * instead of "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnPeopleDeleteListener {
        void onDelete(int position);
    }

    public interface OnAddListener {
        void onAdd();
    }

    /**
     * Views are looked up once here and reused on every bind of the same holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        TextView tvDeptName;
        TextView tvPostName;
        TextView tvRemark;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvPostName = (TextView) itemView.findViewById(R.id.tv_post_name);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
