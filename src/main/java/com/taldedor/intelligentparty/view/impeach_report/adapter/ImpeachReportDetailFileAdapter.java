/*
 * Adapter that lists a report's attached files, each row showing the file name and an icon chosen
 * from the extension in file_path. The caller passes the list at construction and may register an
 * OnOpenFileListener. Tapping a row passes that row's position to the listener. The list is stored
 * by reference, not copied, so later changes to it show only after the caller notifies the
 * adapter.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;

import java.util.List;

/**
 * @Desc : 检举详情页-文件列表适配器
 */
public class ImpeachReportDetailFileAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored as given. A null value is treated as an empty list by getItemCount.
     */
    private List<ImpeachReportManageBean.PageDataBean.FilesListBean> files;
    /**
     * Optional. While it is null, row clicks do nothing.
     */
    private OnOpenFileListener openFileListener;

    public ImpeachReportDetailFileAdapter(Context context, List<ImpeachReportManageBean.PageDataBean.FilesListBean> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows reuse item_notice_detail_file, whose ids iv_file_type, tv_file_name and ll_layout
        // must match the ViewHolder bindings.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //文件名
        if (files.get(position).file_name != null) {
            viewHolder.tvFileName.setText(files.get(position).file_name);
        } else {
            viewHolder.tvFileName.setText("");
        }
        //文件类型图标
        String path = files.get(position).file_path;
        if (path != null) {
            //获取后缀名并转换为小写
            String prefix = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            if ("doc".equals(prefix) || "docx".equals(prefix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(prefix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(prefix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(prefix) || "pptx".equals(prefix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(prefix) || "xlsx".equals(prefix)) {
                viewHolder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                // Any other extension, png included, gets icon_png.
                viewHolder.ivFileType.setImageResource(R.drawable.icon_png);
            }
        } else {
            // A null path gets the same default icon, so every bound row overwrites the icon left
            // by a recycled view.
            viewHolder.ivFileType.setImageResource(R.drawable.icon_png);
        }
        //打开文件
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (openFileListener != null) {
                    // Passes the position captured when this row was last bound.
                    openFileListener.onOpenFile(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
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

    public interface OnOpenFileListener {
        void onOpenFile(int position);
    }

    /**
     * Replaces any earlier listener. Passing null stops click delivery.
     */
    public void setOnOpenFileListener(OnOpenFileListener openFileListener) {
        this.openFileListener = openFileListener;
    }

}
