/*
 * Shows each vote option string as an editable row. On every edit, the text is written back into
 * the list entry at the row's current position. The text watcher and the delete listener are
 * attached once per holder and look up the position when they fire, and a per-holder binding flag
 * stops the write-back while onBindViewHolder fills the field.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * The options of a vote as editable rows: what is typed goes straight into the screen's list. The
 * delete link only reports the position; the screen decides whether an option may go.
 */
public class AddVoteOptionAdapter extends RecyclerView.Adapter<AddVoteOptionAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the screen. This adapter only replaces elements with set, so it never changes
     * the list's size.
     */
    private List<String> data;
    private DeleteOptionListener deleteOptionListener;

    public AddVoteOptionAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_vote_option, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Attached once per holder. Adding it in bind would stack a new watcher on each rebind.
        holder.etOption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = holder.getAdapterPosition();
                // Skips the write during a bind, for a detached holder, and for a stale position
                // past the end of the list.
                if (!holder.binding && position != RecyclerView.NO_POSITION && position < data.size()) {
                    data.set(position, s.toString());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A tap is dropped when no listener is set or the holder is detached.
                if (deleteOptionListener != null && position != RecyclerView.NO_POSITION) {
                    deleteOptionListener.onDelete(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The watcher must not write the old row's text back while the row is being rebound.
        holder.binding = true;
        // Hints count from one, so position 0 shows "选项1".
        holder.etOption.setHint("选项" + (position + 1));
        // A null entry shows blank but stays null in the list, because the watcher ignores this
        // setText while binding is true.
        holder.etOption.setText(data.get(position) == null ? "" : data.get(position));
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnDeleteOptionListener(DeleteOptionListener listener) {
        this.deleteOptionListener = listener;
    }

    public interface DeleteOptionListener {
        void onDelete(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        EditText etOption;
        TextView tvDelete;
        /**
         * True only inside onBindViewHolder.
         */
        boolean binding;

        ViewHolder(View itemView) {
            super(itemView);
            etOption = (EditText) itemView.findViewById(R.id.et_option);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
