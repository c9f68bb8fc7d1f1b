/*
 * Lists publicity notices this user publishes, with a status label on each row. Each bind fills
 * the title, publisher and date (blank when null) and picks one of two labels from status. It also
 * replaces the row's click listener with one bound to the current item. Rows and clicks both read
 * the caller's list as it stands.
 */
package com.taldedor.intelligentparty.view.to_be_first.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.view.to_be_first.activity.ToBeFirstDetailActivity;

import java.util.List;

/**
 * Publicity notices this user publishes: title, publisher, date and whether it is published yet. A tap
 * opens ToBeFirstDetailActivity with type "2", which offers publishing while it is not.
 */
public class PublicPublicityAdapter extends RecyclerView.Adapter<PublicPublicityAdapter.ViewHolder> {

    /**
     * Read by reference on every bind; a null list shows no rows.
     */
    private Context context;
    private List<NoticeBean2.Data> items;

    public PublicPublicityAdapter(Context context, List<NoticeBean2.Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout shared with the other to_be_first adapters, using the stored
        // context.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_to_be_first_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NoticeBean2.Data item = items.get(position);
        // A null field becomes an empty string, so recycled rows never keep stale text.
        holder.tvTitle.setText(item.title == null ? "" : item.title);
        holder.tvName.setText(item.publisher == null ? "" : item.publisher);
        holder.tvTime.setText(item.date == null ? "" : item.date);
        // Only a status of exactly 1 gives the published label; 0, 2 or any other value gives the
        // unpublished one.
        holder.tvStatus.setText(item.status == 1 ? "已发布" : "未发布");
        // The listener is set again on every bind so a recycled row opens its current notice.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the stored context, which has to be able to start an activity.
                Intent intent = new Intent(context, ToBeFirstDetailActivity.class);
                intent.putExtra("id", item.id);
                // Passes "2" as the type extra, where the received-notice list passes "1".
                intent.putExtra("type", "2");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvStatus;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
