/*
 * Shows one row per TaskGroupBean holding its group name. A tap opens that group's conversation
 * through RongIM, using the group's id and name and the Context passed to the constructor.
 * Navigation happens inside the adapter, so it has no listener interface.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskGroupBean;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * One row per TaskGroupBean, showing its groupName.
 */
public class TeamworkAdapter extends RecyclerView.Adapter<TeamworkAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and indexed directly by position; the adapter has no refresh method, so
     * the caller must notify it after changes.
     */
    private List<TaskGroupBean> data;

    public TeamworkAdapter(Context context, List<TaskGroupBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teamwork, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is captured by the click lambda below; because each bind installs a new lambda,
        // a recycled row always opens the group it currently shows.
        final TaskGroupBean item = data.get(position);
        holder.tvGroupName.setText(text(item.groupName));
        // a group opens its conversation (任务关联群聊), whose more button shows the group's information
        holder.itemView.setOnClickListener(v -> RongIM.getInstance().startGroupChat(context, item.groupId, item.groupName));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Null becomes an empty string; other values use String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Holds the single name view, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
        }
    }
}
