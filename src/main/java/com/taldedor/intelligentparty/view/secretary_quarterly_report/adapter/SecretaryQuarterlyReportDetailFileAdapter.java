/*
 * Shows a report's attached files as rows with a name and a type icon, and hands row taps to a
 * listener. onBindViewHolder sets the name and picks the icon from the file path's extension. It
 * then routes a click to OnOpenFileListener with the row's position; the adapter opens nothing
 * itself.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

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

public class SecretaryQuarterlyReportDetailFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; null counts as empty in getItemCount.
     */
    private List<NoticeBean2.File> files;

    public SecretaryQuarterlyReportDetailFileAdapter(Context context, List<NoticeBean2.File> infoBeans) {
        this.context = context;
        this.files = infoBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_notice_detail_file, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        ViewHolder holder = (ViewHolder) viewHolder;

        // A null fileName shows as empty text, so a recycled row loses its old name.
        if (files.get(position).fileName != null) {
            holder.tvFileName.setText(files.get(position).fileName);
        } else {
            holder.tvFileName.setText("");
        }

        // The icon comes from the text after the last dot in filePath, lowercased. For example,
        // "a/Plan.DOCX" gives "docx" and the doc icon. With no dot, lastIndexOf returns -1, so the
        // whole path is compared and the fallback icon applies. When filePath is null the fallback
        // icon applies as well.
        String fileUrl = files.get(position).filePath;
        if (fileUrl != null) {
            String fileName = fileUrl.substring(fileUrl.lastIndexOf(".") + 1).toLowerCase();
            // Matching uses equals against lowercase literals, which is why the extension is
            // lowercased first. An extension such as jpg, or a path like a/b.tar.gz that gives gz,
            // falls to the last branch.
            if ("doc".equals(fileName) || "docx".equals(fileName)) {
                holder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(fileName)) {
                holder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(fileName)) {
                holder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(fileName) || "pptx".equals(fileName)) {
                holder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(fileName) || "xlsx".equals(fileName)) {
                holder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                holder.ivFileType.setImageResource(R.drawable.icon_png);
            }
        } else {
            holder.ivFileType.setImageResource(R.drawable.icon_png);
        }


        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the tap does nothing. The field is read at click time, so a
                // listener set after binding still receives later taps.
                if (listener != null) {
                    listener.onFileOpen(position);
                }
            }
        });
    }

    /**
     * Single listener; setting a new one replaces the old, and null turns row taps off.
     */
    private OnOpenFileListener listener;

    public void setOnOpenFileListener(OnOpenFileListener listener) {
        this.listener = listener;
    }

    /**
     * The position passed is the adapter position at bind time; the receiver indexes the file list
     * with it.
     */
    public interface OnOpenFileListener {
        void onFileOpen(int pos);
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    /**
     * Static, unlike the other holders here, so it keeps no reference to the adapter.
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
