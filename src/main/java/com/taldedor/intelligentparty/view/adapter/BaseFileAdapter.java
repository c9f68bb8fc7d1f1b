/*
 * Lists attached files, each row showing a file name and an icon picked from the extension of the
 * file path, and passes row taps to OnOpenFileListener as a position. Null names show as empty
 * text. Null paths and unknown extensions leave no icon.
 */
package com.taldedor.intelligentparty.view.adapter;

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
import com.taldedor.intelligentparty.bean.BaseFileBean;

import java.util.List;

public class BaseFileAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BaseFileBean> fileList;
    private OnOpenFileListener openFileListener;

    public interface OnOpenFileListener {
        void onOpenFile(int position);
    }

    public BaseFileAdapter(Context context, List<BaseFileBean> list) {
        this.context = context;
        fileList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder u, final int position) {
        ViewHolder holder = (ViewHolder) u;
        if (fileList.get(position).file_name != null) {
            holder.tvFileName.setText(fileList.get(position).file_name);
        } else {
            holder.tvFileName.setText("");
        }

        String file_path = fileList.get(position).file_path;
        // Cleared first so a recycled holder does not keep the icon of its previous file.
        holder.ivFileType.setImageDrawable(null);
        if (file_path != null) {
            // Takes the text after the last dot, lowercased: "Report.PDF" gives "pdf". With no
            // dot, lastIndexOf gives -1, so the whole path is taken and matches no case.
            String file_type = file_path.substring(file_path.lastIndexOf(".") + 1).toLowerCase();
            // Unmatched extensions and null paths set no image, so the view stays cleared.
            if ("doc".equals(file_type) || "docx".equals(file_type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(file_type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(file_type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(file_type) || "pptx".equals(file_type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(file_type) || "xlsx".equals(file_type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_xls);
            }
        }

        // The listener field is read when the tap happens, so one set after binding still gets it.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openFileListener != null) {
                    openFileListener.onOpenFile(position);
                }

            }
        });
    }

    public void setOnOpenFileListener(OnOpenFileListener listener) {
        openFileListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return fileList == null ? 0 : fileList.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
