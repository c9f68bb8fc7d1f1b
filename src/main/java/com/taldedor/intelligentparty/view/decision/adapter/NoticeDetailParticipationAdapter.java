/*
 * Shows the people linked to a notice as rows of avatar and name, colouring each name by that
 * person's status. Avatars load through Glide with one RequestOptions built in the constructor, so
 * every image gets the default_header placeholder and a circle crop. Picture paths that contain
 * the value from Constants.getScheme() load as they are; all others are appended to
 * UrlUtil.getHeaderImgBaseUrl().
 */
package com.taldedor.intelligentparty.view.decision.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class NoticeDetailParticipationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NoticeBean2.Emp> emps;
    /**
     * Built once in the constructor and reused for every row, instead of being built on each bind.
     */
    private final RequestOptions options;

    public NoticeDetailParticipationAdapter(Context context, List<NoticeBean2.Emp> emps) {
        this.context = context;
        this.emps = emps;
        options = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_detail_participation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no picture, the default_header resource itself is loaded through Glide, which also
        // replaces any image left in a recycled view.
        if (emps.get(position).eheadpic != null) {
            if (emps.get(position).eheadpic.contains(Constants.getScheme())){
                Glide.with(context).load(emps.get(position).eheadpic).apply(options).into(viewHolder.ivHeader);
            }else {
                // Example: a path "a/b.jpg" loads from the header base URL followed directly by
                // "a/b.jpg", with no separator added between them.
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + emps.get(position).eheadpic).apply(options).into(viewHolder.ivHeader);
            }

        } else {
            Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).apply(options).into(viewHolder.ivHeader);
        }

        if (emps.get(position).ename != null) {
            viewHolder.tvName.setText(emps.get(position).ename);
        } else {
            viewHolder.tvName.setText("");
        }

        // status 1 gives the #45AA0C name colour, and any other value gives #999999.
        if (emps.get(position).status == 1) {  // 查看状态
            viewHolder.tvName.setTextColor(Color.parseColor("#45AA0C"));
        } else {
            viewHolder.tvName.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (emps == null) ? 0 : emps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
