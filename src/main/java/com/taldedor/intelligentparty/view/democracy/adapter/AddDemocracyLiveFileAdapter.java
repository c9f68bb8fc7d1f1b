/*
 * Lists a String list as text rows, each with a delete link, and reads the list by reference so
 * the owner's changes show once it notifies. Delete taps report the row's adapter position at tap
 * time rather than at bind time, so a pending removal of an earlier row does not shift the
 * reported index.
 */
package com.taldedor.intelligentparty.view.democracy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * One row per entry. Its "删除" link goes to the listener.
 */
public class AddDemocracyLiveFileAdapter extends RecyclerView.Adapter<AddDemocracyLiveFileAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; a null list gives zero rows.
     */
    private List<String> data;
    private OnDeleteListener onDeleteListener;

    public AddDemocracyLiveFileAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_democracy_add_democracy_live_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String item = data.get(position);
        // A null entry shows as empty text.
        holder.tvContent.setText(text(item));
        holder.tvDelete.setVisibility(View.VISIBLE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    // Read at tap time; NO_POSITION means the row is mid-change, and the tap is
                    // dropped instead of reporting an index.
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

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /**
     * A null value becomes empty text instead of the string "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
