/*
 * Lists the appraisals of the current page as rows with title, type label, deadline and progress,
 * and opens the list of people in an appraisal on tap. Progress is shown as appraised/total
 * counts, and the same comparison chooses between the finished and unfinished icon and badge
 * colour. The page list is held by reference and read at each bind and click.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.appraisal.activity.MyAppraisalPeopleActivity;
import com.taldedor.intelligentparty.view.appraisal.bean.MyAppraisalBean;

import java.util.Date;
import java.util.List;

public class MyAppraisalAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private List<MyAppraisalBean.PageData> pageDataList;

    public MyAppraisalAdapter(Context context, List<MyAppraisalBean.PageData> pageDataList) {
        this.context=context;
        this.pageDataList=pageDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_my_appraisal,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        // Progress text is appraised count, a slash, then total count, so 3 of 5 reads "3/5".
        viewHolder.tvAppraisalCount.setText(pageDataList.get(position).appraisedUserCount
                +"/"+pageDataList.get(position).totalUserCount);
        // Only equal counts count as finished: 5/5 gets the finished icon and a green badge, while
        // 3/5 gets the unfinished icon and an orange badge. A 0/0 appraisal also matches, so it is
        // shown as finished.
        if (pageDataList.get(position).appraisedUserCount==pageDataList.get(position).totalUserCount) {
            viewHolder.ivPublicType.setImageResource(R.mipmap.png_kaoping_yiping);
            viewHolder.tvAppraisalCount.setBackgroundResource(R.drawable.shape_bg_green_corner);
        } else {
            viewHolder.ivPublicType.setImageResource(R.mipmap.png_kaoping_weiping);
            viewHolder.tvAppraisalCount.setBackgroundResource(R.drawable.shape_bg_orange_corner);
        }
        if (pageDataList.get(position).title!=null){
            viewHolder.tvTitle.setText(pageDataList.get(position).title);
        }else {
            viewHolder.tvTitle.setText("");
        }
        // The local variable holds endTime, despite its name, as epoch milliseconds. When it is
        // null, the deadline text is cleared.
        Long createTime = pageDataList.get(position).endTime;
        // The text is cleared before the checks, so a recycled row shows nothing when endTime is
        // null or formatting returns null.
        viewHolder.tvTime.setText("");
        if (createTime!=null) {
            Date date = new Date(createTime);
            // Formats to minute precision, for example "2020-01-31 18:30", and a fixed prefix is
            // added in front.
            String time = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
            if(time!=null){
                viewHolder.tvTime.setText("截止至"+time);
            }
        }
        // pingType values 1 to 4 each select a fixed label. Any other value sets no text, so the
        // view keeps whatever it showed before.
        if (pageDataList.get(position).pingType==1){
            viewHolder.tvName.setText("自评");
        }else if (pageDataList.get(position).pingType==2){
            viewHolder.tvName.setText("互评");
        }else if (pageDataList.get(position).pingType==3){
            viewHolder.tvName.setText("上级评测");
        }else if (pageDataList.get(position).pingType==4) {
            viewHolder.tvName.setText("多人评测");
        }
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appraisal's pingId is the only extra, under the key "id".
                Intent intent=new Intent(context,MyAppraisalPeopleActivity.class);
                intent.putExtra("id",pageDataList.get(position).pingId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pageDataList==null?0:pageDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_public_type)
        ImageView ivPublicType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_appraisal_count)
        TextView tvAppraisalCount;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
