/*
 * Lists research items like the notice list, but the icon follows the status field and a tap's
 * destination depends on it. Items with status 1 open ResearchDetailActivity with "type" "2" and
 * the id. Any other status opens AddResearchManageActivity with only the id. Title colour still
 * follows readstatus, and the list is held by reference and only read.
 */
package com.taldedor.intelligentparty.view.research.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.view.research.activity.AddResearchManageActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchDetailActivity;

import java.util.List;

public class ResearchPublishAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NoticeBean2.Data> notices;

    public ResearchPublishAdapter(Context context, List<NoticeBean2.Data> notices) {
        this.context = context;
        this.notices = notices;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Blank text for null fields stops a recycled row from showing the previous item's values.
        if (notices.get(position).title != null) {
            viewHolder.tvTitle.setText(notices.get(position).title);
        } else {
            viewHolder.tvTitle.setText("");
        }
        if (notices.get(position).publisher != null) {
            viewHolder.tvName.setText(notices.get(position).publisher);
        } else {
            viewHolder.tvName.setText("");
        }
        if (notices.get(position).date != null) {
            viewHolder.tvTime.setText(notices.get(position).date);
        } else {
            viewHolder.tvTime.setText("");
        }

        // Only the title colour depends on readstatus here: 1 gives #666666, anything else gives
        // #333333.
        if (notices.get(position).readstatus == 1) {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
        } else {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        // The icon depends on status alone: 1 shows png_yifabu, any other value shows png_weifabu.
        if (notices.get(position).status == 1) {
            viewHolder.ivIcon.setImageResource(R.mipmap.png_yifabu);
        } else {
            viewHolder.ivIcon.setImageResource(R.mipmap.png_weifabu);
        }

        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is re-read at click time, so the destination follows whatever item is now
                // at the captured position.
                if (notices.get(position).status == 1) {
                    Intent intent = new Intent(context, ResearchDetailActivity.class);
                    // This differs from the "1" that the notice list sends to the same activity.
                    intent.putExtra("type", "2");
                    intent.putExtra("id", notices.get(position).id);
                    context.startActivity(intent);
                } else {
                    // This branch sends no "type" extra, only the id.
                    Intent intent = new Intent(context, AddResearchManageActivity.class);
                    intent.putExtra("id", notices.get(position).id);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never indexes into it.
        return notices == null ? 0 : notices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        /**
         * Container whose click listener chooses the destination.
         */
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
