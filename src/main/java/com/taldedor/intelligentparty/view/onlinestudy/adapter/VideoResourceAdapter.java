/*
 * Shows video resources as rows with a cover, title, duration, points, a hot marker, a
 * points-earned icon and a play count. onBindViewHolder fills a holder from the
 * ResourceListBean.AaDataBean at its position and sets a click listener on the row container. A
 * click opens VideoResourceDetailActivity for the item's id. If the item is not yet marked as
 * scored, the click also calls requestScore, which sends the user id and resource id through
 * PartyApiService. When that call emits a value, the item's isGetScore is set to 1 in the shared
 * list and the row is rebound, which switches its icon and stops further requests from clicks on
 * it.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.VideoResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.util.List;

import retrofit2.Retrofit;
import com.bumptech.glide.Glide;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class VideoResourceAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ResourceListBean.AaDataBean> resourceList;

    public VideoResourceAdapter(Context context, List<ResourceListBean.AaDataBean> resourceList) {
        this.context = context;
        this.resourceList = resourceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each bind installs a new listener, which replaces the one left from the holder's
        // previous row.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoResourceDetailActivity.class);
                intent.putExtra("id", resourceList.get(position).id);
                context.startActivity(intent);
                // The detail screen opens on every click, but only items whose isGetScore is not 1
                // also send the points request.
                if (resourceList.get(position).isGetScore != 1) {
                    requestScore(position);
                }
            }
        });
        // Without contentMetaVo there is no cover, so clear cancels any pending load and removes
        // the previous row's image from a recycled holder.
        if (resourceList.get(position).contentMetaVo != null) {
            Glide.with(context)
                    .load(UrlUtil.getJavaImgUrl() + resourceList.get(position).contentMetaVo.video_cover)
                    .into(viewHolder.ivVideoImage);
        } else {
            Glide.with(context).clear(viewHolder.ivVideoImage);
        }
        if (resourceList.get(position).name != null) {
            viewHolder.tvTitle.setText(resourceList.get(position).name);
        } else {
            viewHolder.tvTitle.setText("");
        }
        viewHolder.tvScore.setText(String.valueOf(resourceList.get(position).score));
        // Only an isHot of exactly 1 shows the marker; every other value hides it.
        if (resourceList.get(position).isHot == 1) {
            viewHolder.ivHot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivHot.setVisibility(View.GONE);
        }
        String endTime = null;
        if (resourceList.get(position).contentMetaVo != null) {
            // video_length is multiplied by 1000 before the conversion, so the helper receives
            // milliseconds; for example, 90 becomes 90000.
            endTime = DateUtil.MilliSecond2HHmmss(resourceList.get(position).contentMetaVo.video_length * 1000);
        }
        // endTime stays null when contentMetaVo is missing, and the row then shows 00:00.
        if (endTime != null) {
            viewHolder.tvTime.setText(endTime);
        } else {
            viewHolder.tvTime.setText("00:00");
        }
        // An isGetScore of 1 shows icon_jifen and anything else shows icon_weihuodejifen.
        // markScored flips this by setting the value to 1 and rebinding the row.
        if (resourceList.get(position).isGetScore == 1) {
            viewHolder.ivIconJf.setImageResource(R.mipmap.icon_jifen);
        } else {
            viewHolder.ivIconJf.setImageResource(R.mipmap.icon_weihuodejifen);
        }
        // videoViewCount is placed before a fixed suffix; for example, 12 followed by that text.
        viewHolder.tvPlayCont.setText(resourceList.get(position).videoViewCount + "次播放");
    }

    //查看视频详情，获取积分，需要调一个接口
    private void requestScore(final int position) {
        // A new Retrofit is derived from the shared RetrofitClient instance with only the base URL
        // replaced, and a service is created from it on each call.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService request = retrofit.create(PartyApiService.class);
        // Sends Constants.getUserId() and the resource id. The response passes through
        // Result2SchedulerTransformer before it reaches the subscriber below.
        request.addResourceScore(Constants.getUserId(), resourceList.get(position).id)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and String.valueOf turns a null message into
                        // the text null. isGetScore stays unchanged, so a later click sends the
                        // request again.
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted value is cast to Integer. markScored only logs it and sets
                        // isGetScore to 1 whatever the value is.
                        markScored((Integer) o);
                    }

                    public void markScored(Integer isGetScore) {
                        resourceList.get(position).isGetScore = 1;
                        // notifyItemChanged makes RecyclerView rebind this position, which swaps
                        // in icon_jifen.
                        VideoResourceAdapter.this.notifyItemChanged(position);
                        Log.e("tag", isGetScore + "");
                    }
                });
    }

    @Override
    public int getItemCount() {
        return resourceList == null ? 0 : resourceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_image)
        ImageView ivVideoImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_play_cont)
        TextView tvPlayCont;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.iv_icon_jf)
        ImageView ivIconJf;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
