/*
 * Lists publicity notices, one row per NoticeBean2.Data, showing title, publisher and date. Read
 * entries get a grey title and one icon, and other entries get a darker title and another icon.
 * Tapping a row opens the detail screen when its status is 1, or otherwise the add screen with the
 * row id and the adapter-wide noticeId. The list is read by position at both bind and click time,
 * so the caller owns it and must notify the adapter after changing it.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.view.cadreinspect.activity.AddCadreInspectPublicityActivity;
import com.taldedor.intelligentparty.view.cadreinspect.activity.CadreInspectPublicityDetailActivity;

import java.util.List;

public class CadreInspectPublicityAdapter extends RecyclerView.Adapter<CadreInspectPublicityAdapter.ViewHolder> {
    private Context context;
    private List<NoticeBean2.Data> data;
    /**
     * The same for every row; forwarded only when a tap opens AddCadreInspectPublicityActivity.
     */
    private String noticeId;

    public CadreInspectPublicityAdapter(Context context, List<NoticeBean2.Data> data, String noticeId) {
        this.context = context;
        this.data = data;
        this.noticeId = noticeId;
    }

    @Override
    public CadreInspectPublicityAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.item_cadre_inspect_publicity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CadreInspectPublicityAdapter.ViewHolder holder, final int position) {
        // Each text is reset to empty when null, because a recycled holder would otherwise keep
        // the previous row's text.
        if (data.get(position).title != null) {
            holder.tvTitle.setText(data.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }

        if (data.get(position).publisher != null) {
            holder.tvName.setText(data.get(position).publisher);
        } else {
            holder.tvName.setText("");
        }

        if (data.get(position).date != null) {
            holder.tvTime.setText(data.get(position).date);
        } else {
            holder.tvTime.setText("");
        }

        // readstatus 1 is drawn as read, with a #666666 title and the _g icon. Any other value
        // gets #333333 and the _y icon. Both branches set colour and icon, so recycled rows never
        // mix the two styles.
        if (data.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
            holder.ivIcon.setImageResource(R.mipmap.png_gongshi_g);
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
            holder.ivIcon.setImageResource(R.mipmap.png_gongshi_y);
        }

        // A new listener replaces the holder's previous one on every bind; it looks the row up
        // again by the position captured here.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A status of 1 opens the detail screen with only the id. Any other status opens
                // the add screen, which also receives noticeId.
                if (data.get(position).status == 1) {
                    Intent intent1 = new Intent(context, CadreInspectPublicityDetailActivity.class);
                    intent1.putExtra("id", data.get(position).id);
                    context.startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(context, AddCadreInspectPublicityActivity.class);
                    intent2.putExtra("id", data.get(position).id);
                    intent2.putExtra("noticeId", noticeId);
                    context.startActivity(intent2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    /**
     * Static, so holders keep no reference to the adapter; ButterKnife.bind in the constructor
     * fills the annotated fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
