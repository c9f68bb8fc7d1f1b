/*
 * Lists attached files as RecyclerView rows, each with its name and an icon chosen from the file's
 * type, and hands taps back to the owner. The type comes from the extension of filePath when a
 * path exists, otherwise from documentType. A tap calls the OnOpenFileListener registered through
 * setOnOpenFileListener with the row position, and the listener decides how to open the file.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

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
import com.taldedor.intelligentparty.bean.NoticeBean2;

import java.util.List;

public class DecisionImplementFeedbackDetailFileAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NoticeBean2.File> files;
    /**
     * This is null until setOnOpenFileListener is called. It is read at tap time, so a listener
     * set after rows are bound still receives their clicks.
     */
    private OnOpenFileListener openFileListener;

    public DecisionImplementFeedbackDetailFileAdapter(Context context, List<NoticeBean2.File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (files.get(position).fileName != null) {
            holder.tvFileName.setText(files.get(position).fileName);
        } else {
            // Setting "" rather than skipping keeps a recycled row from showing the old name.
            holder.tvFileName.setText("");
        }
        String type = "";
        if (files.get(position).filePath != null) {
            // The extension is everything after the last dot, lowercased, so "Plan.DOCX" gives
            // "docx" and the doc icon. With no dot, lastIndexOf returns -1, so the whole
            // lowercased path is compared.
            type = files.get(position).filePath.substring(files.get(position).filePath.lastIndexOf(".") + 1).toLowerCase();
            if ("doc".equals(type) || "docx".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(type) || "pptx".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(type) || "xlsx".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                // Unknown types clear the image so a recycled row does not keep the previous
                // file's icon.
                holder.ivFileType.setImageDrawable(null);
            }
        }else {
            // documentType is compared exactly as stored, without lowercasing, so "PDF" gets no
            // icon. A null documentType matches none of the checks and also clears the icon.
            type = files.get(position).documentType;
            if ("doc".equals(type) || "docx".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(type) || "pptx".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(type) || "xlsx".equals(type)) {
                holder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                holder.ivFileType.setImageDrawable(null);
            }
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is registered.
                if (openFileListener != null) {
                    openFileListener.openFile(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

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
     * Callback that receives the adapter position of the tapped row.
     */
    public interface OnOpenFileListener {
        void openFile(int position);
    }

    public void setOnOpenFileListener(OnOpenFileListener listener) {
        this.openFileListener = listener;
    }
}
