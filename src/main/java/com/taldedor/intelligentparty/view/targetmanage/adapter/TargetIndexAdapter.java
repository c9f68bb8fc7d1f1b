/*
 * Lists target indexes from a caller-owned list. A row tap opens AddTargetIndexActivity with the
 * index's group id under "id", as a request for result made by the hosting activity.
 */
package com.taldedor.intelligentparty.view.targetmanage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.targetmanage.activity.AddTargetIndexActivity;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetGroupBean;

import java.util.List;

/**
 * One row per PageDataBean, showing its TargetName, TargetStatus, TargetMsg.
 */
public class TargetIndexAdapter extends RecyclerView.Adapter<TargetIndexAdapter.ViewHolder> {

    /**
     * Must be an Activity: the row click casts it to start a request for result, and any other
     * Context throws ClassCastException on tap.
     */
    private Context context;
    private List<TargetGroupBean.PageDataBean> data;

    public TargetIndexAdapter(Context context, List<TargetGroupBean.PageDataBean> data) {
        this.context = context;
        // Stores the list reference; changes to it must be followed by a notify call.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_target_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // item is captured at bind time; the click uses this bean's group id, not a position
        // looked up later.
        final TargetGroupBean.PageDataBean item = data.get(position);
        holder.tvTargetName.setText(text(item.getTargetName()));
        holder.tvTargetStatus.setText(text(item.getTargetStatus()));
        holder.tvTargetMsg.setText(text(item.getTargetMsg()));
        // an index opens in its form to be edited, enabled or disabled; the list reloads as after an add (request 5)
        holder.itemView.setOnClickListener(v -> ((Activity) context).startActivityForResult(
                new Intent(context, AddTargetIndexActivity.class)
                        .putExtra("id", item.getTargetGroupId()), 5));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Avoids the text "null" for missing fields by showing an empty string.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTargetName;
        TextView tvTargetStatus;
        TextView tvTargetMsg;

        ViewHolder(View itemView) {
            super(itemView);
            tvTargetName = (TextView) itemView.findViewById(R.id.tv_target_name);
            tvTargetStatus = (TextView) itemView.findViewById(R.id.tv_target_status);
            tvTargetMsg = (TextView) itemView.findViewById(R.id.tv_target_msg);
        }
    }
}
