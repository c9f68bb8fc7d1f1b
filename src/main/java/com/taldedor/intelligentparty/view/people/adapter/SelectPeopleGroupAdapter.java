/*
 * Shows groups with a member count and, depending on sortMode, either a check icon read from
 * localSelect or a drag handle. sortMode is the one piece of state that binding and the click
 * handlers share. setSortMode stores it and rebinds every row so visibilities swap. The handlers
 * test it again at tap time, so rows bound before the switch also stop responding. The adapter
 * reads localSelect but never changes it.
 */
package com.taldedor.intelligentparty.view.people.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.people.bean.PeopleGroupBean;

import java.util.List;

/**
 * The groups on the group editing screen: a check icon (the group's localSelect, for deleting), the
 * group name and its member count. A tap on the icon toggles the check through the listener, a tap
 * on the row opens the group for editing. In sort mode the check gives way to a drag handle and taps
 * do nothing, as the rows are being dragged.
 */
public class SelectPeopleGroupAdapter extends RecyclerView.Adapter<SelectPeopleGroupAdapter.ViewHolder> {

    private Context context;
    private List<PeopleGroupBean> data;
    private OnItemListener onItemListener;
    /**
     * False by default, so a new adapter starts with check icons and live taps.
     */
    private boolean sortMode;

    public SelectPeopleGroupAdapter(Context context, List<PeopleGroupBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_people_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeopleGroupBean item = data.get(position);
        holder.tvGroupName.setText(item.getGroupName() == null ? "" : item.getGroupName());
        int count = item.getGroupEmpList() == null ? 0 : item.getGroupEmpList().size();
        // Counts groupEmpList entries, using 0 when the list is null; a group of three members
        // shows as 3人.
        holder.tvGroupSort.setText(count + "人");
        // Both views are set on every bind; otherwise a holder recycled from the other mode could
        // show both icons or neither.
        holder.ivSelect.setVisibility(sortMode ? View.GONE : View.VISIBLE);
        holder.ivSort.setVisibility(sortMode ? View.VISIBLE : View.GONE);
        holder.ivSelect.setImageResource(item.isLocalSelect() ? R.mipmap.icon_fenzu_xuanzhong : R.mipmap.icon_fenzu_weixuanzhong);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // sortMode is read here rather than captured at bind, so a mode change governs
                // taps at once, even before rows rebind.
                if (!sortMode && onItemListener != null && position != RecyclerView.NO_POSITION) {
                    onItemListener.onItemClick(position);
                }
            }
        });
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (!sortMode && onItemListener != null && position != RecyclerView.NO_POSITION) {
                    onItemListener.onSelectClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows; without it, existing rows would keep the old icon
     * until scrolled off.
     */
    public void setSortMode(boolean sortMode) {
        this.sortMode = sortMode;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    public interface OnItemListener {
        /**
         * Both callbacks get the adapter position at tap time, and never NO_POSITION.
         */
        void onItemClick(int pos);

        void onSelectClick(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        TextView tvGroupName;
        TextView tvGroupSort;
        ImageView ivSort;

        ViewHolder(View itemView) {
            super(itemView);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvGroupSort = (TextView) itemView.findViewById(R.id.tv_group_sort);
            ivSort = (ImageView) itemView.findViewById(R.id.iv_sort);
        }
    }
}
