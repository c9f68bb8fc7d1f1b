/*
 * Shows per-person meeting attendance statistics, one row per entry, each with a name and three
 * counts: absent, should join and actually joined. Rows are rendered straight from the list passed
 * to the constructor, and a null list yields no rows.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ThreeMeetOneClassPeopleStatisticsBean;

import java.util.List;

/**
 * 三会一课人员参会统计
 */
public class ThreeMeetOneClassPeopleStatisticsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read on every bind, so changes to this list appear once the adapter is notified.
     */
    private List<ThreeMeetOneClassPeopleStatisticsBean> statistics;

    public ThreeMeetOneClassPeopleStatisticsAdapter(Context context, List<ThreeMeetOneClassPeopleStatisticsBean> statistics) {
        this.context = context;
        this.statistics = statistics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_three_meet_one_class_people_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // A null name clears the text left from a recycled row.
        if (statistics.get(position).name != null) {
            holder.tvName.setText(statistics.get(position).name);
        } else {
            holder.tvName.setText("");
        }
        // String.valueOf turns each count into text, so 3 absences show as 3. All three counts are
        // written on every bind, so no recycled value survives.
        holder.tvAbsent.setText(String.valueOf(statistics.get(position).absent));
        holder.tvRealJoin.setText(String.valueOf(statistics.get(position).realJoin));
        holder.tvShouldJoin.setText(String.valueOf(statistics.get(position).shouldJoin));
    }

    @Override
    public int getItemCount() {
        return statistics == null ? 0 : statistics.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the four text views that onBindViewHolder writes
     * to.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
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
