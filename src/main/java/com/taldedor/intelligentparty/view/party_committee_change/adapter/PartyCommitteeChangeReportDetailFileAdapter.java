/*
 * Lists a report's attachments, showing each file's name and an icon picked from its type, and
 * passes taps to one optional listener by position. When file_path is set, the icon comes from the
 * text after its last dot; otherwise it comes from the file_ext field. The list given to the
 * constructor is kept as-is, and a null list shows no rows.
 */
package com.taldedor.intelligentparty.view.party_committee_change.adapter;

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
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeCompanyReportBean;

import java.util.List;

/**
 * 党委换届报告详情的文件
 */
public class PartyCommitteeChangeReportDetailFileAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PartyCommitteeChangeCompanyReportBean.PageDataBean.FileListBean> files;
    /**
     * Only one listener at a time; each setOnOpenFileListener call replaces it, and null makes
     * taps do nothing.
     */
    private OnOpenFileListener listener;

    public PartyCommitteeChangeReportDetailFileAdapter(Context context, List<PartyCommitteeChangeCompanyReportBean.PageDataBean.FileListBean> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the notice-detail file row layout, so the ids bound below must exist in it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Null names become empty text so recycled rows do not keep an old name.
        if (files.get(position).file_name != null) {
            holder.tvFileName.setText(files.get(position).file_name);
        } else {
            holder.tvFileName.setText("");
        }
        String file_path = files.get(position).file_path;
        if (file_path != null) {
            // lastIndexOf gives -1 when there is no dot, so the whole path becomes the extension:
            // "report" gets the unknown icon, and "a/B.PDF" gives "pdf".
            String file_ext = file_path.substring(file_path.lastIndexOf(".") + 1).toLowerCase();
            // This compares the extension exactly with each literal, so "doc" and "docx"
            // both pick the doc icon. Any other extension, including an empty one, gets the
            // unknown-file icon.
            if ("doc".equals(file_ext) || "docx".equals(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(file_ext) || "pptx".equals(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(file_ext) || "xlsx".equals(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                holder.ivFileType.setImageResource(R.drawable.icon_weizhiwenjian);
            }
        } else {
            // Used only when file_path is null.
            String file_ext = files.get(position).file_ext;
            if (".doc".contains(file_ext) || ".docx".contains(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if (".pdf".contains(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if (".txt".contains(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if (".ppt".contains(file_ext) || ".pptx".contains(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if (".xls".contains(file_ext) || ".xlsx".contains(file_ext)) {
                holder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                holder.ivFileType.setImageResource(R.drawable.icon_weizhiwenjian);
            }
        }

        // The listener is read at click time, so one set after binding still gets taps; the
        // position is the one captured at bind time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpen(position);
                }
            }
        });
    }

    public void setOnOpenFileListener(OnOpenFileListener listener) {
        this.listener = listener;
    }

    public interface OnOpenFileListener {
        /**
         * Receives the row's index in the file list.
         */
        void onOpen(int position);
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
