/*
 * Shows a list of notice entries in a RecyclerView and opens a detail screen when one is tapped.
 * Each row is inflated from one layout, and its ViewHolder gets its views through ButterKnife.
 * onBindViewHolder copies title, publisher and date into the row, picks the title colour and icon
 * from the read status and ctype, and attaches a click handler. That handler builds an Intent for
 * DecisionImplementDetailActivity carrying the entry id, a ctype translated from the entry's own
 * ctype, and the pagerTab given to the constructor.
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
import com.taldedor.intelligentparty.view.decision.activity.DecisionImplementDetailActivity;

import java.util.List;

public class DecisionImplementNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, and read by position on every bind and click, so a caller
     * that changes the list must notify the adapter.
     */
    private List<NoticeBean2.Data> notices;
    /**
     * Passed through unchanged as the pagerTab extra of every detail Intent.
     */
    private String pagerTab;

    public DecisionImplementNoticeAdapter(Context context, List<NoticeBean2.Data> notices, String pagerTab) {
        this.context = context;
        this.notices = notices;
        this.pagerTab = pagerTab;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Null text fields are shown as empty strings, so a recycled row never keeps text from an
        // earlier entry.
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

        // Read once and captured by the click handler below; a null ctype matches none of the
        // string comparisons.
        final String ctype = notices.get(position).ctype;
        // readstatus 1 gives the #666666 title and the _g icons, and any other value gives the
        // #333333 title and the _y icons. Within each branch, ctype 3 and 4 have their own icons,
        // and every other ctype, including 5, 9054 and null, gets the guihua icon.
        if (notices.get(position).readstatus == 1) {  // 已读状态
            viewHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
            if ("3".equals(ctype)) {
                viewHolder.ivIcon.setImageResource(R.mipmap.png_juece_g);
            } else if ("4".equals(ctype)) {
                viewHolder.ivIcon.setImageResource(R.mipmap.png_yaoqiu_g);
            } else {
                viewHolder.ivIcon.setImageResource(R.mipmap.png_guihua_g);
            }
        } else {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
            if ("3".equals(ctype)) {
                viewHolder.ivIcon.setImageResource(R.mipmap.png_juece_y);
            } else if ("4".equals(ctype)) {
                viewHolder.ivIcon.setImageResource(R.mipmap.png_yaoqiu_y);
            } else {
                viewHolder.ivIcon.setImageResource(R.mipmap.png_guihua_y);
            }
        }

        // A new listener replaces the old one on each bind, and it reads the list with the
        // position fixed at bind time.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DecisionImplementDetailActivity.class);
                intent.putExtra("id", notices.get(position).id);
                // Example: ctype "4" is sent as "41". A ctype other than 3, 4, 5 or 9054 adds no
                // ctype extra at all.
                if ("3".equals(ctype)) {
                    intent.putExtra("ctype", "40");
                } else if ("4".equals(ctype)) {
                    intent.putExtra("ctype", "41");
                } else if ("5".equals(ctype)) {
                    intent.putExtra("ctype", "42");
                } else if ("9054".equals(ctype)) {
                    intent.putExtra("ctype", "9056");
                }
                intent.putExtra("pagerTab", pagerTab);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor shows no rows instead of failing here.
        return (notices == null) ? 0 : notices.size();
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
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching ViewHolder_ViewBinding class, which assigns the
            // @BindView fields directly, so those fields cannot be private.
            ButterKnife.bind(this, view);
        }
    }
}
