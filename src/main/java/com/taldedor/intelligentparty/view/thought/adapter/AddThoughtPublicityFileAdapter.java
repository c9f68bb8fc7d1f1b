/*
 * Renders each attachment name in an item_add_decision_implement_file row with an underlined
 * delete link; a null name shows as empty text and a null list as no rows.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * The attachments of a thought publicity being written: one row per file name with a delete link.
 * The screen owns the names; a delete is only reported, and the screen refreshes after changing them.
 */
public class AddThoughtPublicityFileAdapter extends RecyclerView.Adapter<AddThoughtPublicityFileAdapter.ViewHolder> {

    private Context context;
    /**
     * The screen's own list, not copied.
     */
    private List<String> fileNames;
    /**
     * While null, delete taps are ignored.
     */
    private OnDeleteListener deleteListener;

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public AddThoughtPublicityFileAdapter(Context context, List<String> fileNames) {
        this.context = context;
        this.fileNames = fileNames;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so that context must
        // be non-null.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_decision_implement_file, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String name = fileNames.get(position);
        holder.tvFileName.setText(name == null ? "" : name);
        // OR-ing the underline flag into the current flags keeps the others, and repeating it on a
        // recycled row changes nothing.
        holder.tvDelete.setPaintFlags(holder.tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one given to this bind, e.g. 2 for the third row; refresh
                // rebinds every row, so after the screen changes the list each link gets its new
                // position.
                if (deleteListener != null) deleteListener.onDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fileNames == null ? 0 : fileNames.size();
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /** Shows the list again after the screen changed it. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Holds the name and delete views of one row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            tvFileName = view.findViewById(R.id.tv_file_name);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
