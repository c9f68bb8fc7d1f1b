/*
 * Lists the user's collected resources. Each item carries either a nested resourceVo or flat
 * copies of its name, column and type, and onBindViewHolder prefers resourceVo, falling back to
 * the flat fields when it is null. Deleting is handed to a NoDataListener set by the owner.
 * Tapping a row opens the video or file detail screen for the item's resourceId, or only shows a
 * toast when resourceVo is gone.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.FileResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.VideoResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.CollectionResourceBean;

import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CollectionResourceBean.PageData> items;
    /**
     * Optional; while it is null, taps on the delete text do nothing.
     */
    private NoDataListener listener;

    public MyCollectionAdapter(Context context, List<CollectionResourceBean.PageData> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_my_collection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The underline is added to the existing paint flags, and this is reapplied on every bind.
        holder.tvDelete.setPaintFlags(holder.tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        // Whether resourceVo is present decides where the name and column come from; a missing
        // name or column shows empty text.
        if (items.get(position).resourceVo != null) {
            if (items.get(position).resourceVo.name != null) {
                holder.tvName.setText(items.get(position).resourceVo.name);
            } else {
                holder.tvName.setText("");
            }

            if (items.get(position).resourceVo.resourceColumnVo != null && items.get(position).resourceVo.resourceColumnVo.name != null) {
                holder.tvColumnName.setText(items.get(position).resourceVo.resourceColumnVo.name);
            } else {
                holder.tvColumnName.setText("");
            }
        } else {
            if (items.get(position).resourceName != null) {
                holder.tvName.setText(items.get(position).resourceName);
            } else {
                holder.tvName.setText("");
            }

            if (items.get(position).columnName != null) {
                holder.tvColumnName.setText(items.get(position).columnName);
            } else {
                holder.tvColumnName.setText("");
            }

        }

        // The icon is cleared first, so a recycled row whose type matches none of the cases shows
        // no icon rather than the previous row's.
        holder.ivFileType.setImageDrawable(null);
        if (items.get(position).resourceVo != null) {
            // Icon by contentSourceType: 1 video, 2 pdf, 3 word, 4 ppt, 5 excel. Any other value
            // leaves the image empty.
            if (items.get(position).resourceVo.contentSourceType == 1) {
                holder.ivFileType.setImageResource(R.mipmap.icon_shipin);
            } else if (items.get(position).resourceVo.contentSourceType == 2) {
                holder.ivFileType.setImageResource(R.mipmap.icon_pdf);
            } else if (items.get(position).resourceVo.contentSourceType == 3) {
                holder.ivFileType.setImageResource(R.mipmap.icon_word);
            } else if (items.get(position).resourceVo.contentSourceType == 4) {
                holder.ivFileType.setImageResource(R.mipmap.icon_ppt);
            } else if (items.get(position).resourceVo.contentSourceType == 5) {
                holder.ivFileType.setImageResource(R.mipmap.icon_excel);
            }
        } else {
            // Without resourceVo, the flat contentSourceType picks the icon by the same mapping.
            if (items.get(position).contentSourceType == 1) {
                holder.ivFileType.setImageResource(R.mipmap.icon_shipin);
            } else if (items.get(position).contentSourceType == 2) {
                holder.ivFileType.setImageResource(R.mipmap.icon_pdf);
            } else if (items.get(position).contentSourceType == 3) {
                holder.ivFileType.setImageResource(R.mipmap.icon_word);
            } else if (items.get(position).contentSourceType == 4) {
                holder.ivFileType.setImageResource(R.mipmap.icon_ppt);
            } else if (items.get(position).contentSourceType == 5) {
                holder.ivFileType.setImageResource(R.mipmap.icon_excel);
            }
        }

        // The listener receives the position from this bind; the adapter itself neither removes
        // the item nor refreshes.
        holder.tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(position);
            }
        });

        // A null resourceVo is treated as a deleted resource. Type 1 opens the video screen, and
        // every other type, including unknown ones, opens the file screen. Both screens receive
        // the item's own resourceId as the "id" extra.
        holder.llLayout.setOnClickListener(v -> {
            if (items.get(position).resourceVo == null) {
                Toast.makeText(context, "资料已删除", Toast.LENGTH_SHORT).show();
            } else {
                if (items.get(position).resourceVo.contentSourceType == 1) {
                    Intent intent = new Intent(context, VideoResourceDetailActivity.class);
                    intent.putExtra("id", items.get(position).resourceId);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, FileResourceDetailActivity.class);
                    intent.putExtra("id", items.get(position).resourceId);
                    context.startActivity(intent);
                }
            }
        });

        // createDate is formatted as year-month-day hour:minute, and a null result from DateUtil
        // leaves the time empty.
        String time = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", items.get(position).createDate);
        if (time != null) {
            holder.tvTime.setText(time);
        } else {
            holder.tvTime.setText("");
        }

    }

    /**
     * Replaces any earlier listener; passing null makes delete taps do nothing.
     */
    public void setNoDataListener(NoDataListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the tapped row's position when its delete text is clicked.
     */
    public interface NoDataListener {
        void onDelete(int position);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return items == null ? 0 : items.size();
    }


    /**
     * Its constructor fills the six annotated view fields through ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_column_name)
        TextView tvColumnName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
