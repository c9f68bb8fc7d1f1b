/*
 * Shows file resources in a RecyclerView, one row per entry of the list passed to the constructor,
 * which is kept by reference. onCreateViewHolder inflates the row layout and binds its widgets.
 * onBindViewHolder fills in the title, the file-type icon, the formatted size and the creation
 * time. Tapping a row opens FileResourceDetailActivity with that entry's id.
 */
package com.taldedor.intelligentparty.view.online_course_management.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.online_course_management.activity.FileResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no bind runs.
     */
    private List<ResourceListBean.AaDataBean> resources;

    public FileResourceAdapter(Context context, List<ResourceListBean.AaDataBean> resources) {
        this.context = context;
        this.resources = resources;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.iv_hot_icon)
        ImageView ivHotIcon;
        @BindView(R.id.iv_icon_jf)
        ImageView ivIconJf;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        /**
         * ButterKnife.bind fills the annotated fields through the generated binding and throws if
         * the row layout lacks any of the ids.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ocm_file_resource, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        ViewHolder holder = (ViewHolder) rawHolder;
        // The listener captures the position given at bind time and reads the entry at that index
        // when the row is tapped.
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FileResourceAdapter.this.context, FileResourceDetailActivity.class);
                intent.putExtra("id", FileResourceAdapter.this.resources.get(position).id);
                FileResourceAdapter.this.context.startActivity(intent);
            }
        });
        if (resources.get(position).name != null) {
            holder.tvTitle.setText(resources.get(position).name);
        } else {
            // Recycled holders keep their previous text, so a missing name must overwrite it with
            // an empty title.
            holder.tvTitle.setText("");
        }
        // Types 2, 3, 4 and 5 select the pdf, word, ppt and excel icons. Any other value clears
        // the icon.
        if (resources.get(position).contentSourceType == 2) {
            holder.ivFileType.setImageResource(R.mipmap.icon_pdf);
        } else if (resources.get(position).contentSourceType == 3) {
            holder.ivFileType.setImageResource(R.mipmap.icon_word);
        } else if (resources.get(position).contentSourceType == 4) {
            holder.ivFileType.setImageResource(R.mipmap.icon_ppt);
        } else if (resources.get(position).contentSourceType == 5) {
            holder.ivFileType.setImageResource(R.mipmap.icon_excel);
        } else {
            holder.ivFileType.setImageDrawable(null);
        }
        // contentSourceSize is taken as a byte count and turned by the platform formatter into a
        // short string with a unit, following the device locale.
        String fileSize = Formatter.formatFileSize(context, resources.get(position).contentSourceSize);
        holder.tvFileSize.setText("文件大小:" + fileSize);
        // createDate is read through longValue as milliseconds since the epoch; a null value
        // throws a NullPointerException.
        Date date = new Date(resources.get(position).createDate.longValue());
        // Locale.CHINA fixes the digits and symbols, while the time zone is the device default;
        // the result goes into the view named tvScore.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        holder.tvScore.setText(format.format(date));
    }

    @Override
    public int getItemCount() {
        if (resources == null) {
            return 0;
        }
        return resources.size();
    }
}
