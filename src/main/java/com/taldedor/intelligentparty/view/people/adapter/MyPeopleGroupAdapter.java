package com.taldedor.intelligentparty.view.people.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.people.bean.PeopleGroupBean;

import java.util.List;

/**
 * One row per PeopleGroupBean, showing its GroupName, StatusLocal, GroupSort. A tap on a row goes to the click listener.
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
        holder.tvGroupName.setText(text(item.getGroupName()));
        holder.tvStatusLocal.setText(text(item.getStatusLocal()));
        holder.tvGroupSort.setText(text(item.getGroupSort()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemListener.onLineClick(position);
                }
            }
        });
        holder.tvStatusLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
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

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface ItemListener {
        void onLineClick(int position);
        void onIconClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;
        TextView tvStatusLocal;
        TextView tvGroupSort;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvStatusLocal = (TextView) itemView.findViewById(R.id.tv_status_local);
            tvGroupSort = (TextView) itemView.findViewById(R.id.tv_group_sort);
        }
    }
}
