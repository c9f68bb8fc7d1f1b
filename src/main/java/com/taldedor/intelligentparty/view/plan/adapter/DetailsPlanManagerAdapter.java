/*
 * Shows plan progress records in a RecyclerView, one row per record. onCreateViewHolder inflates
 * item_detail_manager_plan, and ViewHolder fills its fields through ButterKnife. onBindViewHolder
 * then fills the row from the record at that position: title, formatted time, name, and a
 * percentage whose background colour depends on the value. The list is stored, not copied, so the
 * caller must notify the adapter after changing it.
 */
package com.taldedor.intelligentparty.view.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.plan.bean.PlanProgressBean2;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DetailsPlanManagerAdapter extends RecyclerView.Adapter{

    private Context context;
    private int mode;
    private List<PlanProgressBean2.RecordDataBean> recordList;

    public DetailsPlanManagerAdapter(Context context, List<PlanProgressBean2.RecordDataBean> recordList, int mode) {
        this.context = context;
        this.recordList = recordList;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_manager_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so the visibility is set again on every bind.
        viewHolder.imgUser.setVisibility(View.VISIBLE);
        // A null title gets empty text, so a recycled row does not keep an earlier record's title.
        if (recordList.get(position).getJoinTitle()!=null){
            viewHolder.tvTitle.setText(recordList.get(position).getJoinTitle());
        }else {
            viewHolder.tvTitle.setText("");
        }

        // The pattern puts year, month and day with Chinese separators, then a 24-hour HH:mm time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        viewHolder.tvTime.setText(simpleDateFormat.format(recordList.get(position).getPTime()));
        if (recordList.get(position).getEName()!=null){
            viewHolder.tvName.setText(recordList.get(position).getEName());
        }else {
            viewHolder.tvName.setText("");
        }
        // The value is shown with a percent sign, for example 45 becomes "45%".
        viewHolder.tvProgress.setText(recordList.get(position).getPValue() + "%");
        // Exactly 0 gives gray and exactly 100 gives green. Any other value is yellow, including
        // one below 0 or above 100; for example, 45 is yellow.
        if (recordList.get(position).getPValue() == 0) {
            viewHolder.tvProgress.setBackgroundResource(R.drawable.rect_rounded_fill_gray);
        } else if (recordList.get(position).getPValue() == 100) {
            viewHolder.tvProgress.setBackgroundResource(R.drawable.rect_rounded_fill_green);
        } else {
            viewHolder.tvProgress.setBackgroundResource(R.drawable.rect_rounded_fill_yellow);
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return recordList == null ? 0 : recordList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_user)
        ImageView imgUser;

        ViewHolder(View view) {
            super(view);
            // bind fills the annotated fields from view and throws if a required id is missing
            // from the item layout.
            ButterKnife.bind(this, view);
        }
    }
}
