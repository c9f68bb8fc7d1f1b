/*
 * Shows a list of file names as underlined rows in a RecyclerView, each with an underlined delete
 * link. Rows read straight from the list passed to the constructor, which the adapter keeps by
 * reference, so callers change that list and then call refresh or setDeletable to redraw. A delete
 * click removes nothing by itself; it only reports the row position to the listener set through
 * setOnDeleteListener.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.util.List;

public class AddFileAdapter extends RecyclerView.Adapter {

    private List<String> fileNames;
    private Context context;
    private OnDeleteListener deleteListener;
    /**
     * Starts true, so delete links show unless setDeletable(false) is called.
     */
    private boolean deletable = true;

    public AddFileAdapter(Context context, List<String> fileNames) {
        this.context = context;
        this.fileNames = fileNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_add_file, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AddFileAdapter.ViewHolder holder = (AddFileAdapter.ViewHolder) viewHolder;
        //设置下划线
        holder.tvFileName.setPaintFlags(holder.tvFileName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //文件名称
        if (fileNames.get(position) != null) {
            holder.tvFileName.setText(fileNames.get(position));
        } else {
            holder.tvFileName.setText("");
        }

        //设置下划线
        holder.tvDelete.setPaintFlags(holder.tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // GONE rather than INVISIBLE, so a hidden delete link takes no space in the row.
        holder.tvDelete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        //删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Reports the position this row had when it was last bound; the listener
                    // decides what to remove from the list and must redraw afterwards.
                    deleteListener.onDelete(position);
                }
            }
        });
    }

    /**
     * 删除接口
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Shows or hides the delete links, e.g. false for a read-only file list.
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    /**
     * Redraws the list after the file names it was given have changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return fileNames == null ? 0 : fileNames.size();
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
