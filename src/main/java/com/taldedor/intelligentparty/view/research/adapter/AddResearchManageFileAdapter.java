/*
 * Shows a list of file-name strings as rows, each with an underlined name and an underlined delete
 * label. The owning screen passes the list in the constructor and registers a FileDeleteListener.
 * Tapping delete reports the row position to that listener. The adapter itself never changes the
 * list.
 */
package com.taldedor.intelligentparty.view.research.adapter;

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

public class AddResearchManageFileAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference; a null list gives zero rows, so it is never indexed.
     */
    private List<String> files;
    private FileDeleteListener deleteListener;

    public interface FileDeleteListener {
        void onDelete(int position);
    }

    public AddResearchManageFileAdapter(Context context, List<String> files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_decision_implement_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // ORing in UNDERLINE_TEXT_FLAG keeps the view's other paint flags, and repeating it on
        // every rebind of a recycled row changes nothing further.
        viewHolder.tvFileName.setPaintFlags(viewHolder.tvFileName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (files.get(position) != null) {
            viewHolder.tvFileName.setText(files.get(position));
        } else {
            // Set explicitly so a recycled row does not keep the previous row's file name.
            viewHolder.tvFileName.setText("");
        }

        viewHolder.tvDelete.setPaintFlags(viewHolder.tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // Passes the position this row had when it was bound; the tap is ignored while
                    // no listener is set.
                    deleteListener.onDelete(position);
                }
            }
        });
    }

    public void setOnDeleteListener(FileDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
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
