/*
 * Binds GroupPeople members to rows showing a name, a combined unit-and-department line and a
 * two-state icon from localSelect. The adapter never toggles localSelect itself. A row tap only
 * passes the current position to the listener. The icon changes once refresh, or another notify,
 * rebinds the row.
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
 * The members of one people group in the picker: a check icon for whether the member is chosen
 * (localSelect), the name, and the unit and department below it. A tap on the row is reported; the
 * screen toggles the choice and refreshes.
 */
public class SelectPeopleGroupPeopleAdapter extends RecyclerView.Adapter<SelectPeopleGroupPeopleAdapter.ViewHolder> {

    private Context context;
    private List<PeopleGroupBean.GroupPeople> data;
    private OnItemListener onItemListener;

    public SelectPeopleGroupPeopleAdapter(Context context, List<PeopleGroupBean.GroupPeople> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_people_group_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeopleGroupBean.GroupPeople item = data.get(position);
        holder.tvName.setText(item.geteName() == null ? "" : item.geteName());
        // Both parts are made null-safe so the join below can test their lengths.
        String unit = item.getCompanyName() == null ? "" : item.getCompanyName();
        String dept = item.getDeptName() == null ? "" : item.getDeptName();
        // A space goes between the parts only when both are non-empty. Unit X and dept Y give X Y,
        // unit X with no dept gives X, and both missing give an empty line.
        holder.tvDeptName.setText(unit.length() > 0 && dept.length() > 0 ? unit + " " + dept : unit + dept);
        // A list-style icon pair, separate from the group icons, chosen afresh on each bind so
        // recycled holders do not keep an old tick.
        holder.ivSelectIcon.setImageResource(item.isLocalSelect() ? R.mipmap.icon_xuanzhong_liebiao : R.mipmap.icon_weixuanzhong_liebiao);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is skipped, so a tap on a row being removed is not reported.
                if (onItemListener != null && position != RecyclerView.NO_POSITION) {
                    onItemListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** Shows the list again after the screen changed it. */
    public void refresh() {
        // Rebinds every row rather than one, so it also covers members added to or removed from
        // the list.
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectIcon;
        TextView tvName;
        TextView tvDeptName;

        ViewHolder(View itemView) {
            super(itemView);
            ivSelectIcon = (ImageView) itemView.findViewById(R.id.iv_select_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
        }
    }
}
