/*
 * Shows a list of resources, one row per item with a title, a file-type icon, a formatted size and
 * a column name. Tapping a row opens a detail screen chosen by the item's contentSourceType and
 * passes the item's id as the "id" extra. Rows are recycled, so each bind sets every shown view,
 * including empty or cleared values, so nothing from an earlier item is left behind.
 */
package com.taldedor.intelligentparty.view.basic_system.adapter;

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

public class BasicSystemAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stored by reference, so changes the caller makes later appear once the adapter is notified;
     * a null list counts as empty.
     */
    private List<ResourceListBean.AaDataBean> items;

    public BasicSystemAdapter(Context context, List<ResourceListBean.AaDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemViews = LayoutInflater.from(context).inflate(R.layout.item_basic_system, parent, false);
        return new ViewHolder(itemViews);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Attached again on every bind because holders are reused. The click reads the position
        // captured at bind time.
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A video (contentSourceType 1) opens the video detail page, as in the media list.
                Intent intent = new Intent(context, items.get(position).contentSourceType == 1
                        ? BasicSystemVideoDetailActivity.class : BasicSystemDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                context.startActivity(intent);
            }
        });

        // A null name clears the title, so a recycled row does not keep the text from its previous
        // item.
        if (items.get(position).name != null) {
            viewHolder.tvTitle.setText(items.get(position).name);
        } else {
            viewHolder.tvTitle.setText("");
        }
        // 资源类型 2 pdf 3 word 4 ppt 5 excel
        if (items.get(position).contentSourceType==2){
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_pdf);
        }else if (items.get(position).contentSourceType==3){
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_word);
        }else if (items.get(position).contentSourceType==4){
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_ppt);
        }else if (items.get(position).contentSourceType==5){
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_excel);
        }else {
            // Any other type, including 1 for video, clears the icon so a recycled row does not
            // keep the previous item's icon.
            viewHolder.ivFileType.setImageDrawable(null);
        }
        // Hidden on every row.
        viewHolder.ivHotIcon.setVisibility(View.GONE);
        // Turns the byte count into readable, locale-formatted text, for example 1500000 bytes
        // shows as about 1.5 MB.
        String fileSize = Formatter.formatFileSize(context,items.get(position).contentSourceSize);
        viewHolder.tvFileSize.setText("文件大小:" + fileSize);
        // Both the column object and its name may be null; in either case the text is cleared
        // rather than left from a reused row.
        if (items.get(position).resourceColumnVo != null && items.get(position).resourceColumnVo.name != null){
            viewHolder.tvScore.setText(items.get(position).resourceColumnVo.name);
        }else {
            viewHolder.tvScore.setText("");
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they can be used as soon as
     * onCreateViewHolder returns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_hot_icon)
        ImageView ivHotIcon;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.iv_icon_jf)
        ImageView ivIconJf;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
