/*
 * Shows meeting attachments, one item_thought_add_meeting_file row each with name and type text
 * and a delete link. The adapter never removes an entry itself: a delete tap reports the row's
 * current position, and the owner edits the shared list and calls refresh.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.AddMeetingFileBean;

import java.util.List;

/**
 * One row per AddMeetingFileBean, showing its name, type. Its "删除" link goes to the listener.
 */
public class AddMeetingFileAdapter extends RecyclerView.Adapter<AddMeetingFileAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, not copied; null counts as zero rows.
     */
    private List<AddMeetingFileBean> data;
    /**
     * Null until setOnDeleteListener; until then delete taps do nothing.
     */
    private OnDeleteListener onDeleteListener;

    public AddMeetingFileAdapter(Context context, List<AddMeetingFileBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thought_add_meeting_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AddMeetingFileBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        // type goes through text() like name, so a null or non-string value still shows as text.
        holder.tvType.setText(text(item.type));
        // Forced visible on every bind, whatever the layout sets.
        holder.tvDelete.setVisibility(View.VISIBLE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    // Read at tap time, so after earlier removals the row reports where it is now;
                    // NO_POSITION during a pending update drops the tap.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onDeleteListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Redraws every row through notifyDataSetChanged, which also gives each delete link a fresh
     * listener.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnDeleteListener {
        void onDelete(int i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
