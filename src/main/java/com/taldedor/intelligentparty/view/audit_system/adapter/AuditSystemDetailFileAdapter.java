/*
 * Lists attachment files in a RecyclerView, one BaseFileBean per row, showing the file name and an
 * icon chosen from the file extension. The adapter does not open files itself: each row passes its
 * bound position to the OnOpenFileListener. That listener is read only when a tap happens, so it
 * may be set before or after binding. If no listener is set, taps do nothing.
 */
package com.taldedor.intelligentparty.view.audit_system.adapter;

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

public class AuditSystemDetailFileAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; a null list shows as empty through getItemCount.
     */
    private List<BaseFileBean> files;
    private Context context;
    private OnOpenFileListener openFileListener;

    public AuditSystemDetailFileAdapter(Context context, List<BaseFileBean> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // 设置文件名
        if (files.get(position).file_name != null) {
            viewHolder.tvFileName.setText(files.get(position).file_name);
        } else {
            viewHolder.tvFileName.setText("");
        }
        // Lowercasing makes ".PDF" and ".pdf" choose the same icon. Null becomes empty, which
        // clears the icon below.
        String ext = files.get(position).file_ext;
        if (ext == null) {
            ext = "";
        } else {
            ext = ext.toLowerCase();
        }
        if (ext.isEmpty()) {
            viewHolder.ivFileType.setImageDrawable(null);
        } else if (".doc".equalsIgnoreCase(ext) || ".docx".contains(ext)) {
            viewHolder.ivFileType.setImageResource(R.drawable.icon_doc);
        } else if (".pdf".contains(ext)) {
            viewHolder.ivFileType.setImageResource(R.drawable.icon_pdf);
        } else if (".txt".contains(ext)) {
            viewHolder.ivFileType.setImageResource(R.drawable.icon_txt);
        } else if (".ppt".contains(ext) || ".pptx".contains(ext)) {
            viewHolder.ivFileType.setImageResource(R.drawable.icon_ppt);
        } else if (".xls".contains(ext) || ".xlsx".contains(ext)) {
            viewHolder.ivFileType.setImageResource(R.drawable.icon_xls);
        } else {
            // Unknown extensions clear the icon so a recycled row does not keep another file's
            // icon.
            viewHolder.ivFileType.setImageDrawable(null);
        }
        // 点击打开
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after binding still receives
                // taps.
                if (openFileListener != null) {
                    openFileListener.openFile(position);
                }
            }
        });
    }

    /**
     * 设置打开点击事件接口
     */
    public void setOnOpenFileListener(OnOpenFileListener listener) {
        this.openFileListener = listener;
    }

    /**
     * 打开文件点击接口
     */
    public interface OnOpenFileListener {

        /**
         * position indexes the list passed to the adapter's constructor.
         */
        void openFile(int position);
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
}
