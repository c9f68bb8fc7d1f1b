/*
 * Shows one RecyclerView row per department statistics entry and opens a per-person statistics
 * screen when a row is tapped. onCreateViewHolder inflates the statistics item layout, and the
 * ViewHolder's bound fields give direct access to its text views. onBindViewHolder then copies the
 * department name and four counts into those views. The meeting type passed to the constructor is
 * shared by every row. A click sends it on, together with the clicked row's department id and
 * name.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.ThreeMeetOneClassPeopleStatisticsActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ThreeMeetOneClassStatisticsBean;

import java.util.List;

public class ThreeMeetOneClassStatisticsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ThreeMeetOneClassStatisticsBean> statisticsBeans;
    /**
     * Not shown in any row; it is only forwarded as the "meeting_type" extra when a row is opened.
     */
    private String meetingType;

    public ThreeMeetOneClassStatisticsAdapter(Context context, List<ThreeMeetOneClassStatisticsBean> statisticsBeans, String meetingType) {
        this.context = context;
        this.statisticsBeans = statisticsBeans;
        this.meetingType = meetingType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_three_meet_one_class_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name is shown as empty text, so a recycled row never keeps the previous row's
        // name.
        if (statisticsBeans.get(position).name != null) {
            viewHolder.tvName.setText(statisticsBeans.get(position).name);
        } else {
            viewHolder.tvName.setText("");
        }
        // The counts are ints, so String.valueOf turns 3 into "3". Passing the int straight to
        // setText would make Android treat it as a string resource id.
        viewHolder.tvConvoke.setText(String.valueOf(statisticsBeans.get(position).convoke));
        viewHolder.tvAbsent.setText(String.valueOf(statisticsBeans.get(position).absent));
        viewHolder.tvRealJoin.setText(String.valueOf(statisticsBeans.get(position).realJoin));
        viewHolder.tvShouldJoin.setText(String.valueOf(statisticsBeans.get(position).shouldJoin));

        // A new listener is set at every bind. It opens the people statistics activity with three
        // extras: the meeting type, this row's DeptId and the raw name. Unlike the displayed text,
        // the name extra may be null.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ThreeMeetOneClassPeopleStatisticsActivity.class);
                intent.putExtra("meeting_type", meetingType);
                intent.putExtra("deptId", statisticsBeans.get(position).DeptId);
                intent.putExtra("deptName", statisticsBeans.get(position).name);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives. With
        // zero rows, onBindViewHolder is never called against the null list.
        return statisticsBeans == null ? 0 : statisticsBeans.size();
    }

    /**
     * Holds one row's views. The constructor's ButterKnife.bind call fills these fields through
     * the matching binding class, which looks up each annotated id in the row view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_convoke)
        TextView tvConvoke;
        @BindView(R.id.tv_absent)
        TextView tvAbsent;
        @BindView(R.id.tv_should_join)
        TextView tvShouldJoin;
        @BindView(R.id.tv_real_join)
        TextView tvRealJoin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
