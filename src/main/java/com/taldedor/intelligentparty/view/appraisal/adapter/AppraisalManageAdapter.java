/*
 * Lists appraisals for management, one row per PageData. Each row shows the title, the labels of
 * the pingType and remindType codes looked up in two static tables, and the end time formatted to
 * the minute. A code missing from its table is shown as the bare number, and a missing or
 * non-positive end time as "". A tap opens AppraisalManagePeopleActivity with the item's id and
 * title.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.activity.AppraisalManagePeopleActivity;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManageBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per PageData, showing its title, pingType, remindType, endTime; a tap opens its people.
 */
public class AppraisalManageAdapter extends RecyclerView.Adapter<AppraisalManageAdapter.ViewHolder> {

    private Context context;
    private List<AppraisalManageBean.PageData> data;

    public AppraisalManageAdapter(Context context, List<AppraisalManageBean.PageData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraisal_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AppraisalManageBean.PageData item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        // Example: pingType 2 shows "互评"; 0 or 5 show "0" and "5".
        holder.tvPingType.setText(label(PING_TYPES, item.pingType));
        holder.tvRemindType.setText(label(REMIND_TYPES, item.remindType));
        // A null or non-positive endTime shows as an empty field.
        holder.tvEndTime.setText(text(time(item.endTime)));
        // A tap opens the people this appraisal appraises, ranked by their scores.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, AppraisalManagePeopleActivity.class)
                .putExtra("id", item.id).putExtra("title", item.title)));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    // the codes as the appraisal form and its detail name them
    private static final String[] PING_TYPES = {null, "自评", "互评", "上级评测", "多人评测"};
    /**
     * Index 0 is null and never shown, because label only reads indexes from 1 up; e.g. remindType
     * 3 shows "结束和开始前提醒".
     */
    private static final String[] REMIND_TYPES = {null, "不提醒", "结束前提醒", "结束和开始前提醒"};

    /**
     * Only codes from 1 to length − 1 read the table, which is 1 to 4 for both tables here; 0,
     * negatives and larger codes print as the number.
     */
    private static String label(String[] labels, int code) {
        return code > 0 && code < labels.length ? labels[code] : text(code);
    }

    /**
     * null gives "" and anything else its String.valueOf, e.g. 3 gives "3".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String time(Long millis) {
        // A new formatter per call with the China locale and the device's default time zone; the
        // pattern gives a 24-hour time to the minute.
        return millis == null || millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPingType;
        TextView tvRemindType;
        TextView tvEndTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPingType = (TextView) itemView.findViewById(R.id.tv_ping_type);
            tvRemindType = (TextView) itemView.findViewById(R.id.tv_remind_type);
            tvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
        }
    }
}
