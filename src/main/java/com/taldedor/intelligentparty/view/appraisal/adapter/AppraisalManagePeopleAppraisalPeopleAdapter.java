/*
 * Shows the people in an appraisal as rows of icon, name, post and score, and opens a score detail
 * screen when a scored row is tapped. The list of beans is shared by reference with the caller and
 * read again on every bind and click, so changes to it show only after the caller notifies the
 * adapter. A gainedScore of -1 marks a person not yet appraised. Both the row look and the click
 * action branch on that value.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.activity.AppraisalManageAppraisalDetailActivity;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManagePeopleAppraisalBean;

import java.util.List;

public class AppraisalManagePeopleAppraisalPeopleAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never called against a null
     * list.
     */
    private List<AppraisalManagePeopleAppraisalBean> beans;

    public AppraisalManagePeopleAppraisalPeopleAdapter(Context context, List<AppraisalManagePeopleAppraisalBean> beans) {
        this.context=context;
        this.beans=beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_appraisal_manage_people_appraisal_people,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        // Sentinel -1 means not appraised: grey text, plain weight and a fixed label. Any other
        // score is shown in the primary colour and bold with the unit appended, so 85 becomes
        // "85分". Both branches set the bold flag, because a recycled holder keeps the paint state
        // from its last row.
        if(beans.get(position).gainedScore==-1){
            viewHolder.ivIcon.setImageResource(R.mipmap.png_kaopingren_weikaoping);
            viewHolder.tvScore.setTextColor(context.getResources().getColor(R.color.black999));
            viewHolder.tvScore.getPaint().setFakeBoldText(false);
            viewHolder.tvScore.setText("未考评");
        }else {
            viewHolder.ivIcon.setImageResource(R.mipmap.png_kaopingren_yikaoping);
            viewHolder.tvScore.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.tvScore.setText(beans.get(position).gainedScore+"分");
            viewHolder.tvScore.getPaint().setFakeBoldText(true);
        }
        // Null names and posts are written as empty text rather than skipped, so a recycled row
        // does not keep the previous person's text.
        if(beans.get(position).userName!=null){
            viewHolder.tvName.setText(beans.get(position).userName);
        }else {
            viewHolder.tvName.setText("");
        }
        if(beans.get(position).postName!=null){
            viewHolder.tvPost.setText(beans.get(position).postName);
        }else {
            viewHolder.tvPost.setText("");
        }
        // The listener captures the position it was bound with and reads the bean again at click
        // time. If the list changes without a rebind, the click acts on whatever entry now sits at
        // that index.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unscored person only gets a short toast; the detail screen is opened only
                // when a score exists.
                if(beans.get(position).gainedScore==-1){
                    Toast.makeText(context,"还未考评",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(context, AppraisalManageAppraisalDetailActivity.class);
                    // The appraisal's pingId goes under "id", and appraiseUserId goes under the
                    // key "appraisalUserId". These keys are the same ones MyAppraisalPeopleAdapter
                    // uses for the same detail screen.
                    intent.putExtra("id", beans.get(position).pingId);
                    intent.putExtra("targetUserId", beans.get(position).targetUserId);
                    intent.putExtra("appraisalUserId", beans.get(position).appraiseUserId);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans==null ? 0 : beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
