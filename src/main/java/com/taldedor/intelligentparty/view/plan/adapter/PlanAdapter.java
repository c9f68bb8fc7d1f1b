/*
 * Lists plans in a RecyclerView and opens a plan's details when its row is tapped. Rows are
 * inflated from item_plan and bound through the ButterKnife ViewHolder. onBindViewHolder reads
 * PlanDetailBean's public fields directly to show the title, a labelled end time, the responsible
 * name and a colour-coded progress percentage. Tapping the row's linear layout starts
 * PlanDetailsActivity with progress, id and isOper extras taken from the same list entry.
 */
package com.taldedor.intelligentparty.view.plan.adapter;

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
import com.taldedor.intelligentparty.view.plan.activity.PlanDetailsActivity;
import com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter {

    private Context context;
    private int mode;
    private List<PlanDetailBean> planList;

    public PlanAdapter(Context context, List<PlanDetailBean> planList, int mode) {
        this.context = context;
        this.planList = planList;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Recycled holders are reset on every bind, so the visibility is set each time.
        viewHolder.imgUser.setVisibility(View.VISIBLE);
        if (planList.get(position).Title != null) {
            viewHolder.tvTitle.setText(planList.get(position).Title);
        } else {
            viewHolder.tvTitle.setText("");
        }

        // EndTime is shown as-is after a fixed label. A null EndTime clears the text, label
        // included.
        if (planList.get(position).EndTime != null) {
            viewHolder.tvTime.setText("到期日:" + planList.get(position).EndTime);
        } else {
            viewHolder.tvTime.setText("");
        }
        if (planList.get(position).ResponsibleName != null) {
            viewHolder.tvName.setText(planList.get(position).ResponsibleName);
        } else {
            viewHolder.tvName.setText("");
        }
        viewHolder.tvProgress.setText(planList.get(position).PValue + "%");
        // Exactly 0 gives gray and exactly 100 gives green. Every other value, such as 60, is
        // yellow.
        if (planList.get(position).PValue == 0) {
            viewHolder.tvProgress.setBackgroundResource(R.drawable.rect_rounded_fill_gray);
        } else if (planList.get(position).PValue == 100) {
            viewHolder.tvProgress.setBackgroundResource(R.drawable.rect_rounded_fill_green);
        } else {
            viewHolder.tvProgress.setBackgroundResource(R.drawable.rect_rounded_fill_yellow);
        }


        // Each bind sets a new listener, replacing the one a recycled holder had. The listener
        // reads planList at tap time using the position captured at bind, so the extras reflect
        // the list contents at that moment.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanDetailsActivity.class);
                // putExtra picks its overload from each field's declared type, so the reading side
                // must use the getter for that same type.
                intent.putExtra("progress", planList.get(position).PValue);
                intent.putExtra("id", planList.get(position).PID);
                intent.putExtra("isOper", planList.get(position).IsOper);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return planList == null ? 0 : planList.size();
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
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;
        @BindView(R.id.img_user)
        ImageView imgUser;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
