/*
 * Mirrors SelectDeptPeopleStep2Adapter, but over PeopleByCompanyBean.Dept items, reading deptName
 * and selectStatus and changing neither. A tap on the icon goes to onSelect and a tap elsewhere on
 * the row goes to onJump. Each receives the position the holder has at that moment. Because the
 * icon consumes its own clicks, touching it does not also trigger onJump.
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
import com.taldedor.intelligentparty.view.people.bean.PeopleByCompanyBean;

import java.util.List;

/**
 * The people picker's departments (first step: my own unit's; third step: one unit type's), each with a check icon and its name.
 * The icon shows the screen's selectStatus: 1 all chosen, 2 some, 0 none. A tap on the icon chooses
 * or drops the whole entry (onSelect); a tap on the row goes one level down (onJump).
 */
public class SelectDeptPeopleStep3Adapter extends RecyclerView.Adapter<SelectDeptPeopleStep3Adapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference. A change to an item's selectStatus shows only after the adapter is
     * notified and that row is bound again.
     */
    private List<PeopleByCompanyBean.Dept> data;
    private OnJumpListener onJumpListener;
    private OnSelectListener onSelectListener;

    public SelectDeptPeopleStep3Adapter(Context context, List<PeopleByCompanyBean.Dept> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dept_people_step3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeopleByCompanyBean.Dept item = data.get(position);
        holder.tvName.setText(item.deptName == null ? "" : item.deptName);
        // For example, selectStatus 2 shows the partly chosen icon, while 3 or any other value
        // besides 1 and 2 shows the empty one. Each branch sets an image, so recycled holders are
        // always reset.
        if (item.selectStatus == 1) {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_fenzu_xuanzhong);
        } else if (item.selectStatus == 2) {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_fenzu_weiquanxuan);
        } else {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_fenzu_weixuanzhong);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time: if two rows above were removed since the bind, this returns
                // the shifted index, so the listener indexes the current list. NO_POSITION is
                // skipped.
                int position = holder.getAdapterPosition();
                if (onJumpListener != null && position != RecyclerView.NO_POSITION) {
                    onJumpListener.onJump(position);
                }
            }
        });
        holder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onSelectListener != null && position != RecyclerView.NO_POSITION) {
                    onSelectListener.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Either listener may stay unset, in which case the matching tap is ignored.
     */
    public void setOnJumpListener(OnJumpListener listener) {
        this.onJumpListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public interface OnJumpListener {
        void onJump(int position);
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // The step3 layout must provide both ids, or the bind dereferences null.
            ivSelectIcon = (ImageView) itemView.findViewById(R.id.iv_select_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
