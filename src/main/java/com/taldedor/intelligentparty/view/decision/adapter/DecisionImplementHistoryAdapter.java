/*
 * Shows decision-implementation history items as RecyclerView rows and opens a screen when one is
 * tapped. Rows are inflated in onCreateViewHolder, and the ViewHolder constructor binds their
 * widgets. onBindViewHolder then sets text, title colour and a status icon from the
 * NoticeBean2.Data item and attaches a click listener. pagerTab is never displayed; it is only
 * forwarded to the detail screen.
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
import com.taldedor.intelligentparty.view.decision.activity.AddDecisionImplementActivity;
import com.taldedor.intelligentparty.view.decision.activity.DecisionImplementDetailActivity;

import java.util.List;

public class DecisionImplementHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NoticeBean2.Data> data;
    private String pagerTab;

    public DecisionImplementHistoryAdapter(Context context, List<NoticeBean2.Data> data,
                                           String pagerTab) {
        this.context = context;
        this.data = data;
        this.pagerTab = pagerTab;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_history, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A fresh listener is set on each bind, so a recycled row never acts on the item it showed
        // before.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 opens the detail screen with the id, a remapped ctype and pagerTab; any
                // other status opens the add screen with the id alone.
                if (data.get(position).status == 1) {
                    Intent intent = new Intent(context, DecisionImplementDetailActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    String ctype = data.get(position).ctype;
                    // This is the same mapping as in the feedback list: "3" to "40", "4" to "41",
                    // "5" to "42" and "9054" to "9056". Other values, including null, add no ctype
                    // extra.
                    if("3".equals(ctype)){
                        intent.putExtra("ctype","40");
                    }else if("4".equals(ctype)){
                        intent.putExtra("ctype","41");
                    }else if("5".equals(ctype)){
                        intent.putExtra("ctype","42");
                    }else if("9054".equals(ctype)){
                        intent.putExtra("ctype","9056");
                    }
                    intent.putExtra("pagerTab",pagerTab);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AddDecisionImplementActivity.class);
                    intent.putExtra("id", data.get(position).id);
                    context.startActivity(intent);
                }
            }
        });

        // Null texts are shown as "" so a reused row is fully overwritten.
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

        // Read items (readstatus 1) get the lighter #666666 title; all others get #333333.
        if (data.get(position).readstatus == 1) {
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        // Unlike the feedback list, this icon ignores readstatus: png_yifabu for status 1 and
        // png_weifabu otherwise.
        if (data.get(position).status == 1) {
            holder.ivIcon.setImageResource(R.mipmap.png_yifabu);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.png_weifabu);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return data == null ? 0 : data.size();
    }

    /**
     * Fields are left non-private so the binding class can assign and clear them directly.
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
