/*
 * Adapter that shows a dues record's attachments in a RecyclerView, one row per file with its name
 * and a type icon. The owner replaces the whole list with setFiles, which redraws every row.
 * Creation inflates item_notice_detail_file into a ViewHolder whose views ButterKnife binds, and
 * binding fills that holder from the file at the given position.
 */
package com.taldedor.intelligentparty.view.duesturnin.adapter;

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
import com.taldedor.intelligentparty.view.duesturnin.bean.DuesDetailedbean;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:党费详情 附件列表适配器
 */
public class DuesDetaFileAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setFiles is called; setFiles stores the
     * caller's list reference as it is.
     */
    private List<DuesDetailedbean.DataBean.FilesBean> files;

    public DuesDetaFileAdapter(Context context) {
        this.context = context;
        files = new ArrayList<>();
    }

    public void setFiles(List<DuesDetailedbean.DataBean.FilesBean> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemHolder((ViewHolder) viewHolder, position);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; passing
        // parent still lets the layout's params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_file, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemHolder(ViewHolder holder, final int position) {
        // A null name is shown as empty text so a recycled row never keeps the previous file's
        // name.
        if (files.get(position).getFile_name() != null) {
            holder.tvFileName.setText(files.get(position).getFile_name());
        } else {
            holder.tvFileName.setText("");
        }

        String file_path = files.get(position).getFile_path();
        if (file_path != null) {
            // The suffix is the text after the last dot, lowercased: "report.DOCX" gives "docx"
            // and the doc icon. A path without a dot yields the whole path, which matches nothing
            // and gets the fallback icon.
            String fileSuffix = file_path.substring(file_path.lastIndexOf(".") + 1).toLowerCase();
            if ("doc".equals(fileSuffix) || "docx".equals(fileSuffix)) {
                holder.ivFileType.setImageResource(R.drawable.icon_doc);
            } else if ("pdf".equals(fileSuffix)) {
                holder.ivFileType.setImageResource(R.drawable.icon_pdf);
            } else if ("txt".equals(fileSuffix)) {
                holder.ivFileType.setImageResource(R.drawable.icon_txt);
            } else if ("ppt".equals(fileSuffix) || "pptx".equals(fileSuffix)) {
                holder.ivFileType.setImageResource(R.drawable.icon_ppt);
            } else if ("xls".equals(fileSuffix) || "xlsx".equals(fileSuffix)) {
                holder.ivFileType.setImageResource(R.drawable.icon_xls);
            } else {
                holder.ivFileType.setImageResource(R.drawable.icon_weizhiwenjian);
            }
        } else {
            // A null path falls back to icon_weizhiwenjian, the same icon used for an unrecognised
            // suffix.
            holder.ivFileType.setImageResource(R.drawable.icon_weizhiwenjian);
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
