/*
 * Rows come from the list passed in, read by reference each time, so refresh() alone shows any
 * additions or removals; nothing here changes the list. Each bind underlines both texts and wires
 * the delete link to the listener with the position that row was bound at.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * The attachments of a form being filled in: one row per file name with a delete link. The screen
 * owns the list; a tap on delete is only reported, and the screen calls refresh() after changing it.
 */
public class AddDecisionImplementFileAdapter extends RecyclerView.Adapter<AddDecisionImplementFileAdapter.ViewHolder> {

    private Context context;
    private List<String> fileNames;
    /**
     * Optional; while none is set, delete taps do nothing.
     */
    private FileDeleteListener deleteListener;

    public interface FileDeleteListener {
        void onDelete(int position);
    }

    public AddDecisionImplementFileAdapter(Context context, List<String> fileNames) {
        this.context = context;
        this.fileNames = fileNames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_decision_implement_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = fileNames.get(position);
        // A null name shows as an empty row instead of failing.
        holder.tvFileName.setText(name != null ? name : "");
        // Flags are OR-ed onto the current ones, so rebinding a recycled row keeps the underline
        // set without dropping any other flag.
        holder.tvFileName.setPaintFlags(holder.tvFileName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tvDelete.setPaintFlags(holder.tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // This is the position from this bind; it changes only when the row is bound again, for
        // example after refresh().
        final int pos = position;
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return fileNames == null ? 0 : fileNames.size();
    }

    public void setOnDeleteListener(FileDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /** Shows the list again after the screen changed it. */
    public void refresh() {
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
