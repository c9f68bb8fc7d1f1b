/*
 * Shows a process history as rows of combined operator text and a timestamp, with no click
 * handling. Each row's text is the operator name and the operator content joined by one space. Its
 * time is createTime formatted through DateUtil only when positive.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadProcessRecordBean;

import java.util.Date;
import java.util.List;

/**
 * One row per PrivateAffairsAbroadProcessRecordBean, showing its text(ITEM.operatorName) + " " + text(ITEM.operatorContent), createTime.
 */
public class PrivateAffairsAbroadProcessRecordAdapter extends RecyclerView.Adapter<PrivateAffairsAbroadProcessRecordAdapter.ViewHolder> {

    private Context context;
    private List<PrivateAffairsAbroadProcessRecordBean> data;

    public PrivateAffairsAbroadProcessRecordAdapter(Context context, List<PrivateAffairsAbroadProcessRecordBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_affairs_abroad_process_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PrivateAffairsAbroadProcessRecordBean item = data.get(position);
        // Each half passes through text() before joining, so nulls become "". For example, a null
        // name with content "approved" gives " approved", and the outer text() call never receives
        // null.
        holder.tvContent.setText(text(text(item.operatorName) + " " + text(item.operatorContent)));
        // createTime is tested as a number, so zero or negative gives "" instead of an epoch date.
        // A positive value is formatted to minute precision.
        holder.tvTime.setText(item.createTime > 0 ? DateUtil.dateToString(new Date(item.createTime), "yyyy-MM-dd HH:mm") : "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
