/*
 * Lists the files attached to a notice, with each row showing a file name and an icon chosen from
 * the file type. Taps go back to the owner through OnOpenFileListener. The adapter does not open
 * files itself: it only reports the tapped position, and the owner looks up the file in its own
 * list. The listener is optional and may be set or replaced at any time, because it is read when a
 * row is clicked, not when the row is bound.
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

public class NoticeDetailFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; positions sent to the listener index into this same list.
     */
    private List<NoticeBean2.File> files;
    /**
     * Null until setOnOpenFileListener is called, and taps are ignored while it is null.
     */
    private OnOpenFileListener listener;

    public NoticeDetailFileAdapter(Context context, List<NoticeBean2.File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (files.get(position).fileName != null) {
            viewHolder.tvFileName.setText(files.get(position).fileName);
        } else {
            viewHolder.tvFileName.setText("");
        }

        // The icon comes from the extension of filePath when filePath is set, and otherwise from
        // documentType. Both paths use the same mapping, and unknown or null types get
        // icon_weizhiwenjian.
        if (files.get(position).filePath != null) {
            String filePath = files.get(position).filePath;
            // Takes the text after the last dot and lowercases it, so "/docs/Plan.V2.PDF" gives
            // "pdf". With no dot, lastIndexOf returns -1 and the whole path, lowercased, is
            // compared.
            String fileSuffix = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
            if ("doc".equals(fileSuffix) || "docx".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(fileSuffix) || "pptx".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(fileSuffix) || "xlsx".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_weizhiwenjian);
            }
        } else {
            // Unlike the path suffix, documentType is compared as given, without lowercasing, so
            // "PDF" gets the unknown icon.
            String fileSuffix = files.get(position).documentType;
            if ("doc".equals(fileSuffix) || "docx".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(fileSuffix) || "pptx".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(fileSuffix) || "xlsx".equals(fileSuffix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_weizhiwenjian);
            }
        }

        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value fixed when this row was bound.
                if (listener != null) {
                    listener.openFile(position);
                }
            }
        });
    }

    public void setOnOpenFileListener(OnOpenFileListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return (files == null) ? 0 : files.size();
    }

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

    public interface OnOpenFileListener {
        void openFile(int position);
    }
}
