/*
 * Shows video resources in a RecyclerView, one row per entry of the list given at construction.
 * Binding a row loads its cover through Glide and shows the name, score, duration and play count.
 * It also sets an icon chosen by whether the score was obtained. Tapping a row starts
 * VideoResourceDetailActivity with that entry's id. contentMetaVo supplies both the cover and the
 * duration, so rows without it show no image and a zeroed time.
 */
package com.taldedor.intelligentparty.view.online_course_management.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.online_course_management.activity.VideoResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class VideoResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; a null list yields zero rows.
     */
    private List<ResourceListBean.AaDataBean> resources;

    public VideoResourceAdapter(Context context, List<ResourceListBean.AaDataBean> resources) {
        this.context = context;
        this.resources = resources;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.iv_icon_jf)
        ImageView ivIconJf;
        @BindView(R.id.iv_video_image)
        ImageView ivVideoImage;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;
        @BindView(R.id.tv_play_cont)
        TextView tvPlayCont;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself, using the
        // parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ocm_video_resource, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        ViewHolder holder = (ViewHolder) rawHolder;
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoResourceAdapter.this.context, VideoResourceDetailActivity.class);
                intent.putExtra("id", VideoResourceAdapter.this.resources.get(position).id);
                VideoResourceAdapter.this.context.startActivity(intent);
            }
        });
        // The cover is loaded only when contentMetaVo exists. Otherwise any pending load is
        // cancelled, which clears the image view.
        if (resources.get(position).contentMetaVo != null) {
            // The cover URL is the image base from UrlUtil followed directly by video_cover, with
            // no separator added here.
            Glide.with(context).load(UrlUtil.getJavaImgUrl() + resources.get(position).contentMetaVo.video_cover).into(holder.ivVideoImage);
        } else {
            Glide.with(context).clear(holder.ivVideoImage);
        }
        if (resources.get(position).name != null) {
            holder.tvTitle.setText(resources.get(position).name);
        } else {
            holder.tvTitle.setText("");
        }
        // score is shown through String.valueOf, with no further formatting.
        holder.tvScore.setText(String.valueOf(resources.get(position).score));
        String time = null;
        if (resources.get(position).contentMetaVo != null) {
            // video_length is multiplied by 1000 before it goes to the millisecond helper, so 90
            // becomes 90000.
            time = DateUtil.MilliSecond2HHmmss(resources.get(position).contentMetaVo.video_length * 1000);
        }
        // time is null when contentMetaVo is absent, and in that case the row shows "00:00".
        if (time != null) {
            holder.tvTime.setText(time);
        } else {
            holder.tvTime.setText("00:00");
        }
        // Only the value 1 selects icon_jifen; every other value, including 0, gets
        // icon_weihuodejifen.
        if (resources.get(position).isGetScore == 1) {
            holder.ivIconJf.setImageResource(R.mipmap.icon_jifen);
        } else {
            holder.ivIconJf.setImageResource(R.mipmap.icon_weihuodejifen);
        }
        // The count is placed before the suffix, so 12 views show as "12次播放".
        holder.tvPlayCont.setText(resources.get(position).videoViewCount + "次播放");
    }

    @Override
    public int getItemCount() {
        if (resources == null) {
            return 0;
        }
        return resources.size();
    }
}
