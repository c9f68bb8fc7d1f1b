/*
 * Lists attached files with a name and a type icon, and reports taps by position. Bind shows the
 * file name, picks the icon from the extension via isExt, and wires the row click to the optional
 * open listener. The caller keeps the list and resolves the reported position against it.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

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

public class CadreAssessmentFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BaseFileBean> files;
    /**
     * Null until setOnOpenFileListener is called; taps before then do nothing.
     */
    private OnOpenFileListener listener;

    public CadreAssessmentFileAdapter(Context context, List<BaseFileBean> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the notice detail file row layout, so its ids must match the three bound fields.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        ViewHolder viewHolder = (ViewHolder) vh;
        // A null name is shown as empty text, so the row never displays the word null.
        if (files.get(position).file_name == null) {
            viewHolder.tvFileName.setText("");
        } else {
            viewHolder.tvFileName.setText(files.get(position).file_name);
        }
        String file_ext = files.get(position).file_ext;
        // Rows are recycled, so the icon is cleared first; without this a row could keep the
        // previous file's icon.
        viewHolder.ivFileType.setImageDrawable(null);
        if (file_ext != null) {
            // The test is whether the extension equals the literal with or without its dot, so "doc"
            // and ".doc" both pick the doc icon. A null or unmatched extension shows no icon.
            if (isExt(file_ext, ".doc") || isExt(file_ext, ".docx")) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if (isExt(file_ext, ".pdf")) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if (isExt(file_ext, ".txt")) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if (isExt(file_ext, ".ppt") || isExt(file_ext, ".pptx")) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if (isExt(file_ext, ".xls") || isExt(file_ext, ".xlsx")) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_xls);
            }

        }
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the position captured at bind time, not the file itself.
                    listener.onOpenFile(position);
                }
            }
        });
    }


    public void setOnOpenFileListener(OnOpenFileListener listener) {
        this.listener = listener;
    }

    private static boolean isExt(String fileExt, String literal) {
        // Comparison is exact and case sensitive: for fileExt "pdf", ".pdf" equals ".pdf" and
        // matches, while "PDF" matches nothing.
        return literal.equals(fileExt) || literal.equals("." + fileExt);
    }

    @Override
    public int getItemCount() {
        // A null file list counts as zero rows.
        return files == null ? 0 : files.size();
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

    /**
     * Gets only the tapped row's adapter position.
     */
    public interface OnOpenFileListener {
        void onOpenFile(int position);
    }
}
