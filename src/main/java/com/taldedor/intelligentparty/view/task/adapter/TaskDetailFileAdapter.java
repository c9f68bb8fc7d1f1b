/*
 * Shows a list of attached files, one row per entry, each with its name and an icon chosen from
 * the extension of its path. A row tap is passed to an optional listener as the row index, and the
 * caller then finds the file in its own list by that index. The adapter reads straight from the
 * list it was given, so the caller's later changes to that list show up on the next bind.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;

import java.util.List;

public class TaskDetailFileAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference and not copied; it may be null, which getItemCount() treats as empty.
     */
    private List<TaskSystemDetailBean.AddFile> files;
    /**
     * Optional listener that may be set or replaced at any time; while it is null, taps on a row
     * do nothing.
     */
    private OnOpenFileListener openFileListener;

    public TaskDetailFileAdapter(Context context, List<TaskSystemDetailBean.AddFile> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // Recycled holders keep their old text, so a null name writes an empty string to avoid
        // showing a previous row's name.
        if (files.get(position).fileName != null) {
            vh.tvFileName.setText(files.get(position).fileName);
        } else {
            vh.tvFileName.setText("");
        }

        String filePath = files.get(position).filePath;
        if (filePath != null) {
            // The extension is everything after the last dot, lowercased. For example
            // "a/Report.DOCX" gives "docx" and the doc icon. With no dot, lastIndexOf returns -1,
            // so the whole path becomes the "extension", and "readme" gets no icon.
            String fileType = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
            if ("doc".equals(fileType) || "docx".equals(fileType)) {
                vh.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(fileType)) {
                vh.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(fileType)) {
                vh.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(fileType) || "pptx".equals(fileType)) {
                vh.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(fileType) || "xlsx".equals(fileType)) {
                vh.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                // An unknown type or a null path clears the icon, so a recycled row never keeps
                // the icon of a file it no longer shows.
                vh.ivFileType.setImageDrawable(null);
            }
        } else {
            vh.ivFileType.setImageDrawable(null);
        }

        // A new listener is set on every bind, capturing this bind's position, and the listener
        // field is read only at tap time.
        vh.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openFileListener != null) {
                    openFileListener.onFileClick(position);
                }
            }
        });
    }

    public void setOnOpenFileListener(OnOpenFileListener listener) {
        this.openFileListener = listener;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    /**
     * The row's views are filled in by ButterKnife.bind, using the ids named in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback receiving the index of the tapped row in the file list.
     */
    public interface OnOpenFileListener {
        void onFileClick(int position);
    }
}
