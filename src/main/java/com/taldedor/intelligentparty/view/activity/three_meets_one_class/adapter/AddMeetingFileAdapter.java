/*
 * Shows the files attached to a meeting, one row per AddMeetingFileBean with its name and a delete
 * link. The adapter works on the caller's own list, and refresh redraws every row after that list
 * changes. A delete tap only passes the row's current position to the FileDeleteListener, which
 * has to remove the entry itself.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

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
 * One row per AddMeetingFileBean, showing its name. Its "删除" link goes to the listener.
 */
public class AddMeetingFileAdapter extends RecyclerView.Adapter<AddMeetingFileAdapter.ViewHolder> {

    private Context context;
    private List<AddMeetingFileBean> data;
    private FileDeleteListener fileDeleteListener;

    public AddMeetingFileAdapter(Context context, List<AddMeetingFileBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_meets_one_class_add_meeting_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AddMeetingFileBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        // Made visible on every bind, so a recycled row shows the link again.
        holder.tvDelete.setVisibility(View.VISIBLE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileDeleteListener != null) {
                    // Read when the tap happens, because an earlier delete may have moved the row
                    // since it was bound; NO_POSITION means the row is on its way out, and the tap
                    // is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    fileDeleteListener.onDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Redraws all rows; call it after entries are added to or removed from the shared list.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(FileDeleteListener listener) {
        this.fileDeleteListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface FileDeleteListener {
        void onDelete(int positon);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
