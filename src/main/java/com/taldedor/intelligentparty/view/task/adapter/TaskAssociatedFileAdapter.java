/*
 * Lists TaskSystemFileBean entries, one row each, showing file name, creation time and creator
 * name. A tap on a row is forwarded as the row's adapter position to an optional
 * OnOpenFileListener. The list belongs to the caller and is held by reference, so after changing
 * it the caller calls refreshList or setShowDelete to rebind every row.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemFileBean;

import java.util.List;

/**
 * One row per TaskSystemFileBean, showing its fileName, createTime, createEName. A tap on a row goes to the click listener.
 */
public class TaskAssociatedFileAdapter extends RecyclerView.Adapter<TaskAssociatedFileAdapter.ViewHolder> {

    private Context context;
    private List<TaskSystemFileBean> data;
    private boolean showDelete;
    private OnOpenFileListener onOpenFileListener;

    public TaskAssociatedFileAdapter(Context context, List<TaskSystemFileBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_associated_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Positions stay within getItemCount, so the list must not shrink without a notify call or
        // data.get throws.
        final TaskSystemFileBean item = data.get(position);
        holder.tvFileName.setText(text(item.fileName));
        holder.tvCreateTime.setText(text(item.createTime));
        holder.tvCreateEname.setText(text(item.createEName));
        // Holders are recycled, so the listener is replaced on every bind and looks up the
        // position only when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOpenFileListener != null) {
                    // Positions can shift after binding; NO_POSITION means the row is leaving the
                    // list or has no layout yet, and the tap is ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onOpenFileListener.onOpenFile(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Stores the flag and then rebinds every visible row.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    public void refreshList() {
        // Needed after the caller adds, removes or edits entries in the shared list.
        notifyDataSetChanged();
    }

    public void setOnOpenFileListener(OnOpenFileListener listener) {
        this.onOpenFileListener = listener;
    }

    /**
     * Null fields show as an empty string; any other value is converted with String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The position indexes data directly, since no extra rows are added.
     */
    public interface OnOpenFileListener {
        void onOpenFile(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;
        TextView tvCreateTime;
        TextView tvCreateEname;

        ViewHolder(View itemView) {
            super(itemView);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            tvCreateEname = (TextView) itemView.findViewById(R.id.tv_create_ename);
        }
    }
}
