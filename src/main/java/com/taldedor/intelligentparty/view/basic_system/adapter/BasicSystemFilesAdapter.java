/*
 * Lists file attachments, one row per attachment showing its name. Tapping a row passes a URL to
 * the hosting BasicSystemDetailActivity's downloadFile. The URL is UrlUtil.getJavaImgUrl() with
 * the attachment's path appended, and the attachment's name is passed along with it. The adapter's
 * context must be that activity, because the cast happens on each tap.
 */
package com.taldedor.intelligentparty.view.basic_system.adapter;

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
import com.taldedor.intelligentparty.view.basic_system.BasicSystemDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;

import java.util.List;

public class BasicSystemFilesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference; a null list shows no rows.
     */
    private List<ResourceDetailBean.Attachment> attachments;

    public BasicSystemFilesAdapter(Context context, List<ResourceDetailBean.Attachment> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return attachments == null ? 0 : attachments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemViews = LayoutInflater.from(context).inflate(R.layout.item_basic_system_file, parent, false);
        return new ViewHolder(itemViews);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Attached again on every bind because holders are recycled; the click uses the position
        // captured at bind time.
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BasicSystemDetailActivity)context).downloadFile(UrlUtil.getJavaImgUrl()+ attachments.get(position).path, attachments.get(position).name);
            }
        });

        // A null name leaves the row's title empty.
        viewHolder.tvTitle.setText(attachments.get(position).name);

    }

    /**
     * Both fields are bound in the constructor, so the holder is ready as soon as it is created.
     */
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
