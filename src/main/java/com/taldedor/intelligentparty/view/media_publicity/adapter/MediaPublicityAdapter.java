/*
 * Lists media publicity resources in a RecyclerView. Each row shows a title, a file-type icon
 * chosen by contentSourceType and a formatted file size. Tapping a row opens a detail screen with
 * the item's id: the video detail screen for contentSourceType 1 and the general detail screen for
 * every other value. The list is held by reference from the caller, and like any RecyclerView
 * adapter it shows changes only after a notify call.
 */
package com.taldedor.intelligentparty.view.media_publicity.adapter;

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
import com.taldedor.intelligentparty.view.basic_system.BasicSystemDetailActivity;
import com.taldedor.intelligentparty.view.basic_system.BasicSystemVideoDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.util.List;

/**
 * 媒体宣传adapter
 */
public class MediaPublicityAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ResourceListBean.AaDataBean> items;

    public MediaPublicityAdapter(Context context, List<ResourceListBean.AaDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_publicity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener looks up the item through the captured position at tap time, so it uses
        // whatever entry the list holds at that index then.
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only 1 goes to the video screen; 2 to 5 and any unknown value open
                // BasicSystemDetailActivity.
                if (items.get(position).contentSourceType == 1) {
                    Intent intent = new Intent(context, BasicSystemVideoDetailActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, BasicSystemDetailActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    context.startActivity(intent);
                }
            }
        });
        // A null name shows as empty text, so a recycled row never keeps the previous title.
        if (items.get(position).name != null) {
            viewHolder.tvTitle.setText(items.get(position).name);
        } else {
            viewHolder.tvTitle.setText("");
        }
        // Icon by contentSourceType: 2 PDF, 3 Word, 4 PPT, 5 Excel, 1 video; any other clears it.
        if (items.get(position).contentSourceType == 2) {
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_pdf);
        } else if (items.get(position).contentSourceType == 3) {
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_word);
        } else if (items.get(position).contentSourceType == 4) {
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_ppt);
        } else if (items.get(position).contentSourceType == 5) {
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_excel);
        } else if (items.get(position).contentSourceType == 1) {
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_shipin);
        } else {
            // Clearing the image for unknown types keeps a recycled row from showing the previous
            // item's icon.
            viewHolder.ivFileType.setImageDrawable(null);
        }
        // The hot badge is hidden on every row.
        viewHolder.ivHotIcon.setVisibility(View.GONE);
        // Formatter turns the byte count into a short localized string with a unit suffix; a few
        // million bytes, for example, show in MB.
        String fileSize = Formatter.formatFileSize(context, items.get(position).contentSourceSize);
        viewHolder.tvFileSize.setText("文件大小:" + fileSize);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.iv_hot_icon)
        ImageView ivHotIcon;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
