/*
 * Lists meeting participants with their name, status label and sign-in time. Each bind derives
 * both the label and the row's tap behaviour from the same mconfirm string. Only rows whose code
 * is "0" get a tap action, which opens a separate screen and passes it the participant's
 * mconfirmDetail text. That screen is started through the Context given to the constructor.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.meet.activity.NotJoinMeetReasonActivity;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemSignStatisticsBean;

import java.util.List;

/**
 * One row per SignStatistics, showing its Name, Mconfirm, SignTime; a row not signed in opens its not-join reason.
 */
public class MeetSystemSignStatisticsPeopleAdapter extends RecyclerView.Adapter<MeetSystemSignStatisticsPeopleAdapter.ViewHolder> {

    /**
     * This is the Context that builds and starts the reason screen's Intent, rather than the
     * Context of the clicked view.
     */
    private Context context;
    private List<MeetSystemSignStatisticsBean.SignStatistics> data;

    public MeetSystemSignStatisticsPeopleAdapter(Context context, List<MeetSystemSignStatisticsBean.SignStatistics> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meet_system_sign_statistics_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MeetSystemSignStatisticsBean.SignStatistics item = data.get(position);
        holder.tvName.setText(text(item.getName()));
        // as the meetings' attendee lists name them (1 signed in, 2 on leave, 3 late); any other code shows no label there
        holder.tvMconfirm.setText("1".equals(item.getMconfirm()) ? "已签到" : "2".equals(item.getMconfirm()) ? "请假" : "3".equals(item.getMconfirm()) ? "迟到" : "");
        holder.tvSignTime.setText(text(item.getSignTime()));
        // A participant who has not signed in opens the reason they gave for not joining.
        holder.itemView.setOnClickListener("0".equals(item.getMconfirm()) ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NotJoinMeetReasonActivity.class);
                // The receiving screen must read the text under this same "reason" key.
                intent.putExtra("reason", item.getMconfirmDetail());
                context.startActivity(intent);
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Shows null as an empty string and anything else through String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMconfirm;
        TextView tvSignTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMconfirm = (TextView) itemView.findViewById(R.id.tv_mconfirm);
            tvSignTime = (TextView) itemView.findViewById(R.id.tv_sign_time);
        }
    }
}
