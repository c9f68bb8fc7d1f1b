/*
 * Shows a list of ScheduleBean items as rows with a title, an address line and a start time.
 * onCreateViewHolder inflates the row layout, and Butter Knife fills the ViewHolder's fields.
 * onBindViewHolder copies the bean at the position into those fields, writing empty text for each
 * missing value so that recycled rows are cleared.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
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
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;

import java.util.Date;
import java.util.List;

public class BigDataTodoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference; a null list yields no rows.
     */
    private List<ScheduleBean> items;

    public BigDataTodoAdapter(Context context, List<ScheduleBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_big_data_todo,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (items.get(position).name != null){
            viewHolder.tvTitle.setText(items.get(position).name);
        }else{
            viewHolder.tvTitle.setText("");
        }
        if(items.get(position).address != null){
            viewHolder.tvContent.setText(items.get(position).address);
        }else{
            viewHolder.tvContent.setText("");
        }
        // A startTime of 0 counts as unset and leaves the time blank. Otherwise it is taken as
        // milliseconds since the epoch, turned into a Date and formatted with the pattern "HH:mm",
        // so a start at 14:05 shows "14:05".
        if(items.get(position).startTime != 0){
            String time = DateUtil.dateToString(new Date(items.get(position).startTime),"HH:mm");
            // A null result from DateUtil.dateToString is shown as empty text.
            if(time != null){
                viewHolder.tvTime.setText(time);
            }else {
                viewHolder.tvTime.setText("");
            }
        }else {
            viewHolder.tvTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_content)
        TextView tvContent;
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // BigDataTodoAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);

        }

    }
}
