/*
 * Lists departments from a list the caller owns. The delete link shows only for adapters built as
 * editable. A tap on it reports the row's current position to OnDeleteListener without removing
 * anything, so the caller must change the list and notify the adapter.
 */
package com.taldedor.intelligentparty.view.targetmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.dept.bean.BaseSelectDeptBean;

import java.util.List;

/**
 * One row per BaseDept, showing its deptName. Its "删除" link goes to the listener.
 */
public class SelectDeptAdapter extends RecyclerView.Adapter<SelectDeptAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; size changes must be followed by a notify call before the
     * next layout.
     */
    private List<BaseSelectDeptBean.BaseDept> data;
    private boolean editable;
    private OnDeleteListener onDeleteListener;

    /**
     * This constructor leaves editable false, which hides every delete link.
     */
    public SelectDeptAdapter(Context context, List<BaseSelectDeptBean.BaseDept> data) {
        this.context = context;
        this.data = data;
    }

    public SelectDeptAdapter(Context context, List<BaseSelectDeptBean.BaseDept> data, boolean editable) {
        this.context = context;
        this.data = data;
        this.editable = editable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_target_select_dept, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BaseSelectDeptBean.BaseDept item = data.get(position);
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvDelete.setVisibility((editable) ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, delete taps do nothing.
                if (onDeleteListener != null) {
                    // Taken at tap time so earlier removals do not shift the reported row; taps
                    // that get NO_POSITION are dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onDeleteListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /**
     * String.valueOf on a null object would give "null"; this shows an empty text instead.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * pos is the adapter position of the tapped row.
     */
    public interface OnDeleteListener {
        void onDelete(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptName;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
