/*
 * Lists a notice's attachments by name and reports a tap on a row to an optional listener as a
 * position. What the tap does is decided by the listener. The owner changes the shared list in
 * place and calls refresh to redraw.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.EnclosureBean;

import java.util.List;

/**
 * One row per EnclosureBean, showing its name. A tap on a row goes to the click listener.
 */
public class AddNoticeEnclosureListAdapter extends RecyclerView.Adapter<AddNoticeEnclosureListAdapter.ViewHolder> {

    private Context context;
    private List<EnclosureBean> data;
    /**
     * Optional. While it is null, a tap on a row does nothing.
     */
    private ItemClickListener itemClickListener;

    public AddNoticeEnclosureListAdapter(Context context, List<EnclosureBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_notice_enclosure_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final EnclosureBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        // Each bind sets a new listener and replaces the one from the holder's previous row, so a
        // recycled view does not report a stale item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the tap happens, so it matches the row's place
                    // after any moves. NO_POSITION from a detached row is ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Redraws all rows with notifyDataSetChanged after the owner changes the shared list.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private static String text(Object value) {
        // Returns "" for null, so a missing name shows blank instead of "null".
        return value == null ? "" : String.valueOf(value);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
