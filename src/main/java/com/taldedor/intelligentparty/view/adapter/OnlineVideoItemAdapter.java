/*
 * Lists online videos with a thumbnail, title and play count. onCreateViewHolder inflates the row,
 * and ViewHolder looks up the image and text views once. onBindViewHolder fills the text from the
 * entry at that position, blanking nulls through text(), and asks Glide to load the thumbnail into
 * the image view. There is no click handling, and the list is kept by reference.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.OnlineVideoBean;

import java.util.List;

/**
 * One row per PlayList, showing its Video_title, "播放 " + text(ITEM.getPlay_count()).
 */
public class OnlineVideoItemAdapter extends RecyclerView.Adapter<OnlineVideoItemAdapter.ViewHolder> {

    private Context context;
    private List<OnlineVideoBean.PlayList> data;

    public OnlineVideoItemAdapter(Context context, List<OnlineVideoBean.PlayList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OnlineVideoBean.PlayList item = data.get(position);
        holder.tvVideoTitle.setText(text(item.getVideo_title()));
        // The play count is prefixed with 播放 (plays). A count of 120 shows "播放 120", and a null
        // count shows just the label and a space.
        holder.tvPlayCount.setText(text("播放 " + text(item.getPlay_count())));
        // Glide is tied to the image view's context. Loading into a view replaces any request
        // still pending on that same view, so a recycled row does not end up with the previous
        // video's thumbnail.
        Glide.with(holder.ivImage.getContext()).load(item.getVideo_thumbnail()).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Null becomes "", so a missing title shows blank; other values go through String.valueOf.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvVideoTitle;
        TextView tvPlayCount;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvVideoTitle = (TextView) itemView.findViewById(R.id.tv_video_title);
            tvPlayCount = (TextView) itemView.findViewById(R.id.tv_play_count);
        }
    }
}
