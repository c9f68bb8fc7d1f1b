/*
 * Lists a resource's attachments by name and starts a download of the tapped one. The download is
 * handed to the hosting MediaPublicityDetailActivity. Its URL is the server prefix from
 * UrlUtil.getJavaImgUrl() followed by the attachment's path, and the attachment's name is passed
 * with it.
 */
package com.taldedor.intelligentparty.view.media_publicity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.media_publicity.activity.MediaPublicityDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;

import java.util.List;

/**
 * 媒体宣传页面文件适配器
 */
public class MediaPublicityFilesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference; a null list yields no rows.
     */
    private List<ResourceDetailBean.Attachment> attachments;

    public MediaPublicityFilesAdapter(Context context, List<ResourceDetailBean.Attachment> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_publicity_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast means this adapter works only when it is created with a
        // MediaPublicityDetailActivity as its context; any other context throws ClassCastException
        // on tap.
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MediaPublicityDetailActivity) context).downloadFile(UrlUtil.getJavaImgUrl() + attachments.get(position).path, attachments.get(position).name);
            }
        });
        // The same name is passed to downloadFile on tap.
        viewHolder.tvTitle.setText(attachments.get(position).name);
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list so an adapter created before the data arrives shows
        // nothing.
        return attachments == null ? 0 : attachments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
