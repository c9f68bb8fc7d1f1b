/*
 * Shows decision-implementation feedback items as RecyclerView rows and sends a tap to one of two
 * screens. The caller's list of NoticeBean2.Data drives the item count and each bind.
 * onCreateViewHolder inflates a row, and the ViewHolder constructor binds its widgets.
 * onBindViewHolder then fills text, title colour and icon from the item and installs a click
 * listener. noticeId is kept only to pass on to the add-feedback screen.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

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
import com.taldedor.intelligentparty.view.decision.activity.AddDecisionImplementFeedbackActivity;
import com.taldedor.intelligentparty.view.decision.activity.DecisionImplementFeedbackDetailActivity;

import java.util.List;

public class DecisionImplementFeedbackAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NoticeBean2.Data> data;
    private String noticeId;

    public DecisionImplementFeedbackAdapter(Context context, List<NoticeBean2.Data> data,
                                            String noticeId) {
        this.context = context;
        this.data = data;
        this.noticeId = noticeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_feedback, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's handler; at tap time it reads the item at the position it was bound with.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items with status 1 open the detail screen with only their id; any other status
                // opens the add screen, which also receives noticeId and a remapped ctype.
                if (data.get(position).status == 1) {
                    Intent intent = new Intent(context, DecisionImplementFeedbackDetailActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AddDecisionImplementFeedbackActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    intent.putExtra("noticeId", noticeId);
                    // ctype is remapped before sending: "3" becomes "40", "4" becomes "41", "5"
                    // becomes "42" and "9054" becomes "9056". Any other value, including null,
                    // adds no ctype extra.
                    if ("3".equals(data.get(position).ctype)) {
                        intent.putExtra("ctype", "40");
                    } else if ("4".equals(data.get(position).ctype)) {
                        intent.putExtra("ctype", "41");
                    } else if ("5".equals(data.get(position).ctype)) {
                        intent.putExtra("ctype", "42");
                    }else if ("9054".equals(data.get(position).ctype)){
                        intent.putExtra("ctype", "9056");
                    }
                    context.startActivity(intent);
                }
            }
        });

        // Every text is set in both branches, with "" for null, so a recycled row never shows the
        // previous item's text.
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

        // readstatus 1 gives the lighter grey #666666; any other value gives the darker #333333.
        if (data.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        // The icon depends on both flags: status 1 and read gives png_fankui_g, status 1 and
        // unread gives png_fankui_b, and any other status gives png_weifabu whatever readstatus
        // is.
        if (data.get(position).status == 1) {
            if (data.get(position).readstatus == 1) {
                holder.ivIcon.setImageResource(R.mipmap.png_fankui_g);
            } else {
                holder.ivIcon.setImageResource(R.mipmap.png_fankui_b);
            }
        } else {
            holder.ivIcon.setImageResource(R.mipmap.png_weifabu);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Fields are left non-private so the binding class in this package can assign them directly.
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
