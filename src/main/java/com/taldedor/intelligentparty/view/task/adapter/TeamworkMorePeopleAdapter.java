/*
 * Lists group members from TaskGroupPeopleListBean.GroupList and, while editable, adds one extra
 * row after the last member that works as an add button. getItemCount adds that row, and
 * onBindViewHolder recognises it because its position equals the list size. Since the extra row is
 * last, each member row's position still indexes data directly, so the delete listener receives a
 * usable list index. setEditable switches both the extra row and the delete labels and then
 * rebinds all rows.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskGroupPeopleListBean;

import java.util.List;

/**
 * One row per GroupList, showing its companyName, deptName, eName, company. While editable, its "删除" link goes to the listener and a last "add" row calls the add listener;
 * the host's own row (isHost == 1) has no "删除": he leaves through 退出群组, which warns him first.
 */
public class TeamworkMorePeopleAdapter extends RecyclerView.Adapter<TeamworkMorePeopleAdapter.ViewHolder> {

    private Context context;
    private List<TaskGroupPeopleListBean.GroupList> data;
    /**
     * Controls two things at once: whether the trailing add row exists and whether delete labels
     * may show.
     */
    private boolean editable;
    private OnAddPeopleListener onAddPeopleListener;
    private OnDeletePeopleListener onDeletePeopleListener;

    /**
     * The list is kept by reference, and the editable flag decides the initial row count.
     */
    public TeamworkMorePeopleAdapter(Context context, List<TaskGroupPeopleListBean.GroupList> data, boolean editable) {
        this.context = context;
        this.data = data;
        this.editable = editable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamwork_more_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // With 3 members and editable set, the count is 4, so position 3 is the add row. With a
        // null list and editable set, the count is 1 and position 0 is the add row. When not
        // editable, positions never reach the list size.
        if (position == (data == null ? 0 : data.size())) {
            // The last row is the "add" entry.
            holder.tvCompanyName.setText("+ 添加");
            // The other fields are blanked because a recycled holder may still show a member's
            // text.
            holder.tvDeptName.setText("");
            holder.tvEName.setText("");
            holder.tvCompany.setText("");
            // The add row never offers delete, even if the holder last showed a deletable member.
            holder.tvDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPeopleListener != null) {
                        onAddPeopleListener.onAdd();
                    }
                }
            });
            // Returning here matters, since data.get at this position would be past the end of the
            // list.
            return;
        }
        // Clears the add action a recycled holder may still carry, so a member row never triggers
        // onAdd.
        holder.itemView.setOnClickListener(null);
        final TaskGroupPeopleListBean.GroupList item = data.get(position);
        holder.tvCompanyName.setText(text(item.companyName));
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvEName.setText(text(item.eName));
        holder.tvCompany.setText(text(item.company));
        // Delete shows only when editable is true and isHost is not 1. For example, editable with
        // isHost 0 shows it, while isHost 1 or a read-only adapter hides it.
        holder.tvDelete.setVisibility(editable && item.isHost != 1 ? View.VISIBLE : View.GONE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeletePeopleListener != null) {
                    // Read at tap time because positions shift after removals; NO_POSITION means
                    // the row is already leaving the list.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onDeletePeopleListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Members plus one add row when editable; for example, 2 members give 3 rows when editable
        // and 2 when not.
        return (data == null ? 0 : data.size()) + (editable ? 1 : 0);
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * The row count changes with the flag, so the whole list is rebound rather than single items.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setOnAddPeopleListener(OnAddPeopleListener listener) {
        this.onAddPeopleListener = listener;
    }

    public void setOnDeletePeopleListener(OnDeletePeopleListener listener) {
        this.onDeletePeopleListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Fired only by the trailing add row, which exists only while editable.
     */
    public interface OnAddPeopleListener {
        void onAdd();
    }

    /**
     * The position is a direct index into data, since the add row always comes after every member.
     */
    public interface OnDeletePeopleListener {
        void onDelete(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompanyName;
        TextView tvDeptName;
        TextView tvEName;
        TextView tvCompany;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvEName = (TextView) itemView.findViewById(R.id.tv_e_name);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
