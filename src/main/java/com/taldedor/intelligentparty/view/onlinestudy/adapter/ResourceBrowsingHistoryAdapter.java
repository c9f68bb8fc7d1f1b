/*
 * Adapter that lists ResourceBrowsingHistoryBean.PageDataBean entries in
 * item_resource_browsing_history rows. Each bind fills the title, column name, viewing date, a
 * type icon and a duration in whole minutes, and it writes every text so that recycled rows keep
 * nothing from an earlier item. Each bind also sets a row click listener that opens the video or
 * the file detail screen for the entry's resourceId. The title, the icon and the click target all
 * come from the nested resourceVo when it is present.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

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
import com.taldedor.intelligentparty.view.onlinestudy.activity.FileResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.VideoResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceBrowsingHistoryBean;

import java.util.List;

public class ResourceBrowsingHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ResourceBrowsingHistoryBean.PageDataBean> dataList;

    public ResourceBrowsingHistoryAdapter(Context context, List<ResourceBrowsingHistoryBean.PageDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resource_browsing_history, parent, false);
        return new ResourceBrowsingHistoryAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // The title prefers resourceVo.name and falls back to resourceName only when resourceVo
        // itself is null; a present resourceVo with a null name gives an empty title.
        if (dataList.get(position).resourceVo != null){
            if (dataList.get(position).resourceVo.name != null){
                holder.tvTitle.setText(dataList.get(position).resourceVo.name);
            }else {
                holder.tvTitle.setText("");
            }
        }else {
            if (dataList.get(position).resourceName != null){
                holder.tvTitle.setText(dataList.get(position).resourceName);
            }else {
                holder.tvTitle.setText("");
            }

        }

        // Each level of the chain is checked, so a missing level anywhere leaves the column name
        // empty.
        if (dataList.get(position).resourceVo != null && dataList.get(position).resourceVo.resourceColumnVo != null && dataList.get(position).resourceVo.resourceColumnVo.name != null){
            holder.tvColumnName.setText(dataList.get(position).resourceVo.resourceColumnVo.name);
        }else {
            holder.tvColumnName.setText("");
        }
        // A null result from DateUtil is shown as an empty date.
        String currentTime = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", dataList.get(position).createDate);
        if (currentTime != null) {
            holder.tvDate.setText(currentTime);
        }else {
            holder.tvDate.setText("");
        }
        // Types 1 to 5 select the video, PDF, Word, PPT and Excel icons. Any other type, or a null
        // resourceVo, leaves the icon cleared.
        holder.ivType.setImageDrawable(null);
        if (dataList.get(position).resourceVo != null) {
            if (dataList.get(position).resourceVo.contentSourceType ==1) {
                holder.ivType.setImageResource(R.mipmap.icon_shipin);
            } else if (dataList.get(position).resourceVo.contentSourceType ==2) {
                holder.ivType.setImageResource(R.mipmap.icon_pdf);
            } else if (dataList.get(position).resourceVo.contentSourceType ==3) {
                holder.ivType.setImageResource(R.mipmap.icon_word);
            } else if (dataList.get(position).resourceVo.contentSourceType ==4) {
                holder.ivType.setImageResource(R.mipmap.icon_ppt);
            } else if (dataList.get(position).resourceVo.contentSourceType ==5) {
                holder.ivType.setImageResource(R.mipmap.icon_excel);
            }
        }

        // duration may be null and is divided by 60 with integer division, so 150 shows as 2分钟, 59
        // as 0分钟, and a null duration also as 0分钟.
        int minute = 0;
        if (dataList.get(position).duration != null){
             minute  = dataList.get(position).duration / 60;
        }
        holder.tvDuration.setText(minute + "分钟");
        // The listener is replaced on every bind and uses the position passed to that bind. Type 1
        // opens VideoResourceDetailActivity, and every other type, including types that get no
        // icon, opens FileResourceDetailActivity. With a null resourceVo the tap does nothing.
        // Both branches pass resourceId under the extra key id.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.get(position).resourceVo != null){
                    if (dataList.get(position).resourceVo.contentSourceType ==1){
                        Intent intent = new Intent(context, VideoResourceDetailActivity.class);
                        intent.putExtra("id", dataList.get(position).resourceId);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, FileResourceDetailActivity.class);
                        intent.putExtra("id", dataList.get(position).resourceId);
                        context.startActivity(intent);
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Zero rows when no list was given.
        return  dataList == null ? 0 :  dataList.size();
    }

    /**
     * Its fields are set by ButterKnife.bind through the generated
     * ResourceBrowsingHistoryAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_column_name)
        TextView tvColumnName;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
