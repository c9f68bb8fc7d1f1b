/*
 * Shows the users the current user follows, one row each with photo, name, department and a follow
 * toggle. onBindViewHolder fills a row from the item's userVo and attaches a click handler to the
 * status text. Tapping it follows straight away or, for an already followed user, asks for
 * confirmation before unfollowing. follow and unfollow send the request through a Retrofit service
 * and, on success, flip the item's isFollow flag and redraw the whole list, so the row's label,
 * color and click behaviour switch together.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyAttentionListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class MyAttentionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MyAttentionListBean.PageData> items;

    /**
     * Built once and reused for every photo load: a circular crop, with the default header image
     * shown until the photo arrives.
     */
    private final RequestOptions requestOptions;

    public MyAttentionAdapter(Context context, List<MyAttentionListBean.PageData> list) {
        this.context = context;
        this.items = list;
        requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_header);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_my_attention, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (items.get(position).userVo != null && items.get(position).userVo.realName != null) {
            holder.tvName.setText(items.get(position).userVo.realName);
        } else {
            holder.tvName.setText("");
        }

        if (items.get(position).userVo != null && items.get(position).userVo.deptNames != null) {
            holder.tvDept.setText(items.get(position).userVo.deptNames);
        } else {
            holder.tvDept.setText("");
        }

        // The photo URL is the header base URL with profilePhoto appended as it is.
        if (items.get(position).userVo != null) {
            Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + items.get(position).userVo.profilePhoto)
                    .apply(requestOptions)
                    .into(holder.ivHeader);
        } else {
            // Clearing cancels any load still pending on this recycled view, so an earlier row's
            // photo cannot land on top of the default image.
            Glide.with(context).clear(holder.ivHeader);
            holder.ivHeader.setImageResource(R.drawable.default_header);
        }

        // Followed users show a grey 已关注; everyone else, including rows without userVo, shows 关注
        // in the primary color.
        if (items.get(position).userVo != null && items.get(position).userVo.isFollow) {
            holder.tvStatus.setText("已关注");
            holder.tvStatus.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.tvStatus.setText("关注");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // The handler reads the item at the position of this bind and returns early when userVo is
        // missing, so such rows ignore taps.
        holder.tvStatus.setOnClickListener(v -> {
            if (items.get(position).userVo == null) {
                return;
            }
            if (items.get(position).userVo.isFollow) {
                // Only unfollowing asks for confirmation; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(context)
                        .setMessage("确定要取消关注吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> unfollow(position)).show();
            } else {
                follow(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Each call builds a fresh service from the shared Retrofit instance with its base URL
     * replaced, then sends the current user's id and the target user's id. The response goes
     * through Result2SchedulerTransformer and a ProgressSubscriber, and only onNext changes state.
     */
    private void follow(int position) {
        if (items.get(position).userVo == null) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class);
        partyApiService.followUser(Constants.getUserId(), items.get(position).userVo.userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast to NoDataBean, but its contents are not read.
                        onFollowSuccess((NoDataBean) o);
                    }

                    public void onFollowSuccess(NoDataBean object1) {
                        Toast.makeText(MyApplication.getmContext(), "关注成功", Toast.LENGTH_SHORT).show();
                        items.get(position).userVo.isFollow = true;
                        // Redrawing every row rebinds this one, so its status label and click
                        // handler now follow the new isFollow value.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the flag is left unchanged and only the error message is
                        // shown.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Takes the same request path as follow, but on success isFollow becomes false and the list is
     * redrawn before the toast appears.
     */
    private void unfollow(int position) {
        if (items.get(position).userVo == null) {
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class);
        partyApiService.unfollowUser(Constants.getUserId(), items.get(position).userVo.userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onUnfollowSuccess((NoDataBean) o);
                    }

                    public void onUnfollowSuccess(NoDataBean object1) {
                        items.get(position).userVo.isFollow = false;
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "取消成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * ButterKnife.bind in the constructor fills the five annotated fields from the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
