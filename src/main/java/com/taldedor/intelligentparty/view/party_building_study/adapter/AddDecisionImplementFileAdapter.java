/*
 * Keeps one list of attachment beans, holding server files and picked files marked with
 * isLocalFile. The screen adds picked paths with addFiles, can drop earlier picks with
 * removeLocalFiles, and calls refresh to redraw. A delete tap is only reported as a position
 * through OnDeleteListener; the adapter never removes an item by itself. None of the list-changing
 * methods notify the view, so refresh must follow them.
 */
package com.taldedor.intelligentparty.view.party_building_study.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.party_building_study.bean.UpdateFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of a study item: server files and files picked on the phone, each with an
 * underlined delete link. Deleting is left to the listener; the adapter keeps the picked (local)
 * files apart so the screen can upload them and hand their paths back to the picker.
 */
public class AddDecisionImplementFileAdapter extends RecyclerView.Adapter<AddDecisionImplementFileAdapter.ViewHolder> {

    private Context context;
    private List<UpdateFileBean> files;
    private OnDeleteListener onDeleteListener;

    public AddDecisionImplementFileAdapter(Context context, List<UpdateFileBean> files) {
        this.context = context;
        // A null list is replaced with an empty one, so size and loops work. A list that is passed
        // in is kept and changed in place, so the caller's list sees the same changes.
        this.files = files == null ? new ArrayList<UpdateFileBean>() : files;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_decision_implement_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        UpdateFileBean file = files.get(position);
        // OR-ing in the underline flag keeps the other paint flags; doing it on every bind has no
        // added effect.
        holder.tvFileName.setPaintFlags(holder.tvFileName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tvFileName.setText(file.name == null ? "" : file.name);
        holder.tvDelete.setPaintFlags(holder.tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it is
                // still right after items are added or removed. NO_POSITION is skipped.
                int pos = holder.getAdapterPosition();
                if (onDeleteListener != null && pos != RecyclerView.NO_POSITION) {
                    onDeleteListener.onDelete(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter uses, not a copy.
     */
    public List<UpdateFileBean> getFiles() {
        return files;
    }

    /**
     * Builds a new list on each call, keeping the order the local files have in the list.
     */
    public List<UpdateFileBean> getLocalFiles() {
        List<UpdateFileBean> local = new ArrayList<>();
        for (UpdateFileBean file : files) {
            if (file.isLocalFile) {
                local.add(file);
            }
        }
        return local;
    }

    /**
     * Builds the filtered list on each call just to count it.
     */
    public int getLocalFileCount() {
        return getLocalFiles().size();
    }

    /**
     * Paths of the picked files in list order, ready to pass back to a picker.
     */
    public ArrayList<String> getLocalFilePaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (UpdateFileBean file : getLocalFiles()) {
            paths.add(file.contentSourcePath);
        }
        return paths;
    }

    /**
     * Drops the picked files, keeping the server ones; the picker returns the whole new pick.
     */
    public void removeLocalFiles() {
        // Keeps server files and removes every bean equal to a local one, with no notify.
        files.removeAll(getLocalFiles());
    }

    /**
     * A null list is ignored. Each path becomes a local bean added at the end, and the view is not
     * notified.
     */
    public void addFiles(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            UpdateFileBean file = new UpdateFileBean();
            file.contentSourcePath = path;
            file.isLocalFile = true;
            file.setFileName();
            files.add(file);
        }
    }

    /**
     * Only one listener is kept; with none set, delete taps do nothing.
     */
    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
