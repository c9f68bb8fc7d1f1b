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
 * The user's own people groups on the first step of the people picker: a check icon that shows
 * whether all, some or none of the group is chosen (statusLocal 1, 2, 3), the group name and its
 * member count. A tap on the icon chooses or drops the whole group; a tap on the row opens its members.
 */
public class MyPeopleGroupAdapter extends RecyclerView.Adapter<MyPeopleGroupAdapter.ViewHolder> {

    private Context context;
    private List<PeopleGroupBean> data;
    private ItemListener itemListener;

    public MyPeopleGroupAdapter(Context context, List<PeopleGroupBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_people_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeopleGroupBean item = data.get(position);
        holder.tvGroupName.setText(item.getGroupName() == null ? "" : item.getGroupName());
        int count = item.getGroupEmpList() == null ? 0 : item.getGroupEmpList().size();
        holder.tvGroupSort.setText(count + "人");
        // statusLocal stays 0 until the screen has compared the group with the choice; until then
        // the group's own flag tells.
        if (item.getStatusLocal() == 1 || (item.getStatusLocal() == 0 && item.isLocalSelect())) {
            holder.ivSelect.setImageResource(R.mipmap.icon_fenzu_xuanzhong);
        } else if (item.getStatusLocal() == 2) {
            holder.ivSelect.setImageResource(R.mipmap.icon_fenzu_weiquanxuan);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_fenzu_weixuanzhong);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemListener != null && position != RecyclerView.NO_POSITION) {
                    itemListener.onLineClick(position);
                }
            }
        });
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemListener != null && position != RecyclerView.NO_POSITION) {
                    itemListener.onIconClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    public interface ItemListener {
        void onLineClick(int position);

        void onIconClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelect;
        TextView tvGroupName;
        TextView tvGroupSort;

        ViewHolder(View itemView) {
            super(itemView);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvGroupSort = (TextView) itemView.findViewById(R.id.tv_group_sort);
        }
    }
}
