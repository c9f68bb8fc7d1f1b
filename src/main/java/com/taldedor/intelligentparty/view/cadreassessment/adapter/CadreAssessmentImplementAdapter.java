/*
 * Lists notices and opens one of two screens for each, chosen by its status. Rows show the title,
 * publisher and date, with null fields shown as empty text. Status 1 gives a grey title and one
 * icon; any other status gives a darker title and another icon. Tapping a row passes the notice's
 * id to the chosen activity.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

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
import com.taldedor.intelligentparty.view.cadreassessment.activity.AddCadreAssessmentImplementActivity;
import com.taldedor.intelligentparty.view.cadreassessment.activity.CadreAssessmentDetailActivity;

import java.util.List;

public class CadreAssessmentImplementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and only read. A null list shows no rows.
     */
    private List<NoticeBean2.Data> notices;
    private Context context;

    public CadreAssessmentImplementAdapter(Context context, List<NoticeBean2.Data> noticeList){
        this.context = context;
        this.notices = noticeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_notice, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each text field is set on both branches, so a recycled holder never keeps the previous
        // row's value.
        if(notices.get(position).title != null){
            viewHolder.tvTitle.setText(notices.get(position).title);
        }else {
            viewHolder.tvTitle.setText("");
        }
        if(notices.get(position).publisher != null){
            viewHolder.tvName.setText(notices.get(position).publisher);
        }else {
            viewHolder.tvName.setText("");
        }
        if(notices.get(position).date != null){
            viewHolder.tvTime.setText(notices.get(position).date);
        }else {
            viewHolder.tvTime.setText("");
        }
        // Only status 1 gets the lighter #666666 and the png_yifabu icon. Every other value, 0
        // included, gets #333333 and png_weifabu.
        if(notices.get(position).status == 1){
            viewHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
            viewHolder.ivIcon.setImageResource(R.mipmap.png_yifabu);
        }else {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
            viewHolder.ivIcon.setImageResource(R.mipmap.png_weifabu);
        }
        // A new listener replaces the old one on each bind. It reads the list at the captured
        // position when tapped, so it sees the status at tap time.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notices.get(position).status == 1){
                    Intent intent = new Intent(context, CadreAssessmentDetailActivity.class);
                    intent.putExtra("id",notices.get(position).id);
                    // The detail screen also receives type "2" along with the id. The other screen
                    // gets only the id.
                    intent.putExtra("type","2");
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, AddCadreAssessmentImplementActivity.class);
                    intent.putExtra("id",notices.get(position).id);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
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
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
