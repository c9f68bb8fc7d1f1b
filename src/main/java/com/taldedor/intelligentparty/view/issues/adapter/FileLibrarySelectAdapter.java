/*
 * Lists library files in a RecyclerView, each row showing a type icon, name, creator, creation
 * time and a select mark that toggles on tap. Selection is stored in the isSelectFile flag of the
 * beans in the list given to the constructor, which the adapter holds by reference, so the caller
 * reads the chosen files from that same list. Each tap flips one flag and redraws the whole list.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.issues.bean.FileLibraryBean;

import java.util.Date;
import java.util.List;

public class FileLibrarySelectAdapter extends RecyclerView.Adapter {

    private List<FileLibraryBean> files;
    private Context context;

    public FileLibrarySelectAdapter(Context context, List<FileLibraryBean> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_file_library_select, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FileLibrarySelectAdapter.ViewHolder holder = (FileLibrarySelectAdapter.ViewHolder) viewHolder;
        //文件名称
        if (files.get(position).name != null) {
            holder.tvFileName.setText(files.get(position).name);
        } else {
            holder.tvFileName.setText("");
        }

        //文件类类型
        String type = files.get(position).type;
        // Putting the constant first means a null type falls through to the no-icon branch without
        // an exception; matching is exact, so for example "DOC" also gets no icon.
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
            // Clears the image so a recycled row does not keep the previous file's icon.
            holder.ivFileType.setImageDrawable(null);
        }

        //选中状态
        if (files.get(position).isSelectFile) {
            holder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }

        //选择监听
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag of the bean at the position captured at bind time;
                // notifyDataSetChanged then rebinds every row so the mark shows the new state.
                if (files.get(position).isSelectFile) {
                    files.get(position).isSelectFile = false;
                } else {
                    files.get(position).isSelectFile = true;
                }
                notifyDataSetChanged();
            }
        });

        //创建时间
        holder.tvTime.setText(DateUtil.dateToString(new Date(files.get(position).createTime), "yyyy-MM-dd HH:mm"));

        //提交人名称
        if (files.get(position).creatorName != null) {
            holder.tvCreateName.setText(files.get(position).creatorName);
        } else {
            holder.tvCreateName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return files == null ? 0 : files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
